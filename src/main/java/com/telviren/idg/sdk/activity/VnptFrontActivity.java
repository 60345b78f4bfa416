/*
 * Runs the card-capture step. setupViews builds the help, card-frame, QR and camera fragments,
 * shows either the QR fragment or the camera with the card frame depending on SdkConfig, and
 * checks camera permission. onTimeout moves from the QR step to card capture and uploads a QR
 * image in the background, storing the result in resultSubject. onCaptured runs image loading and
 * an OcrStep off the main thread, and finishWithResult packs the OCR result, saved image paths, QR
 * hash, crop values and SdkConfig fields into the returned intent. onDestroy releases the subject
 * and the background subscriptions.
 */
package com.telviren.idg.sdk.activity;

import ai.icenter.face3d.native_lib.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telviren.idg.sdk.ActivityMessageTask;
import com.telviren.idg.sdk.BaseEkycActivity;
import com.telviren.idg.sdk.BaseFragment2;
import com.telviren.idg.sdk.BitmapUtils;
import com.telviren.idg.sdk.CardFrontFragment;
import com.telviren.idg.sdk.BehaviorSubject;
import com.telviren.idg.sdk.DisposableBag;
import com.telviren.idg.sdk.FaceMessageListener;
import com.telviren.idg.sdk.FragmentNavigator;
import com.telviren.idg.sdk.FrontPermissionCallback;
import com.telviren.idg.sdk.HelpCardFragment;
import com.telviren.idg.sdk.ImageLoaderTask;
import com.telviren.idg.sdk.ImageStorage;
import com.telviren.idg.sdk.IndexedCallable;
import com.telviren.idg.sdk.IoScheduler;
import com.telviren.idg.sdk.Mapper;
import com.telviren.idg.sdk.Observable;
import com.telviren.idg.sdk.OcrStep;
import com.telviren.idg.sdk.OptionalValue;
import com.telviren.idg.sdk.QrCodeFragment;
import com.telviren.idg.sdk.R;
import com.telviren.idg.sdk.ResultCallback;
import com.telviren.idg.sdk.ScanCameraFragment;
import com.telviren.idg.sdk.SchedulerHolder;
import com.telviren.idg.sdk.StringUtils;
import com.telviren.idg.sdk.ValueSetterAction;
import com.telviren.idg.sdk.ViewUtils;
import com.telviren.idg.sdk.VnptFrontCallback;
import com.telviren.idg.sdk.VnptFrontClickTask;
import com.telviren.idg.sdk.model.OCRResult;
import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VnptFrontActivity extends BaseEkycActivity implements CardFrontFragment.OnCaptureListener, HelpCardFragment.OnUnderstandListener, QrCodeFragment.Callback2, FaceMessageListener {
    /**
     * The camera is the only permission this screen checks, and it is always read at index 0.
     */
    public final String[] permissions = new String[]{"android.permission.CAMERA"};
    /**
     * Mode 1 means the QR step and 3 gives the rear-card title. Any other value gives the
     * front-card title. 2 is both the default and the value TIME_EXCEED resets to.
     */
    public int captureMode = 2;
    /**
     * Set once the collection-consent dialog has been shown, so requestCameraPermissionIfNeeded
     * shows it at most once per activity instance.
     */
    public boolean permissionRequested = false;
    /**
     * Holds the QR upload subscription started in onTimeout, and onDestroy disposes it.
     */
    public final DisposableBag disposables = new DisposableBag();
    /**
     * Holds the latest QR hash and starts empty. finishWithResult reads it and sends an empty
     * string if nothing was stored.
     */
    public final BehaviorSubject<OptionalValue<String>> resultSubject = BehaviorSubject.create(OptionalValue.empty());

    /**
     * These static forwarders expose the private methods below to classes outside this one that
     * hold an activity reference.
     */
    public static Observable createFlowFor(VnptFrontActivity activity, String str) {
        return activity.createFlow(str);
    }

    public static Observable createSessionFor(VnptFrontActivity activity, Bitmap bitmap, Bitmap bitmap2, String str) {
        return activity.buildHashRequest(bitmap, bitmap2, str);
    }

    public static void forwardValidationMessage(VnptFrontActivity activity, int i, Utils.MESSAGE message, boolean z) {
        activity.onValidationMessage(i, message, z);
    }

    public static String getQrCodePath(VnptFrontActivity activity) {
        return activity.getQrCodeImage();
    }

    public static String saveImagesFor(VnptFrontActivity activity, Bitmap bitmap, Bitmap bitmap2) {
        return activity.saveImages(bitmap, bitmap2);
    }

    private Observable buildHashRequest(Bitmap bitmap, Bitmap bitmap2, String str) {
        BitmapUtils.recycleLater(bitmap, bitmap2);
        // Only the string and the document type code reach the upload; the bitmaps are not part of
        // the request.
        return ocrProcessor.uploadImage(str, getDocumentTypeCode());
    }

    private Observable createFlow(String str) {
        return ocrProcessor.service.request(str);
    }

    private String getQrCodeImage() {
        return ImageStorage.getImagePath(this, "qr_code");
    }

    private void onValidationMessage(int i, Utils.MESSAGE message, boolean z) {
        // Card-status feedback is forwarded only under the Advance validation level, only for code
        // 0 with a non-null message, and only once the card-frame fragment exists. Otherwise the
        // message is dropped.
        if (SdkConfig.validateLevel == SDKEnum.TypeValidateDocument.Advance.getValue() && i == 0 && message != null) {
            CardFrontFragment card_frm = this.frameProcessor;
            if (card_frm != null) {
                card_frm.onCardStatus(message, z);
            }
        }
    }

    private String saveImages(Bitmap bitmap, Bitmap bitmap2) {
        // The preview is stored under front_preview and the full image under front_full. Only the
        // full image's path is returned, and finishWithResult later looks up both paths by these
        // names.
        ImageStorage.saveImage(this, bitmap, "front_preview");
        return ImageStorage.saveImage(this, bitmap2, "front_full");
    }

    /**
     * Creates new instances of all four fragments on every call, makes this activity their
     * listener and turns on scanning for the new camera fragment. Because setCaptureMode calls
     * this again, any earlier fragment references are replaced.
     */
    public final void bindControllers() {
        HelpCardFragment help_card_frm = HelpCardFragment.newInstance();
        this.ovalOverlay = help_card_frm;
        help_card_frm.listener = this;
        CardFrontFragment card_frm = CardFrontFragment.newInstance();
        this.frameProcessor = card_frm;
        card_frm.callback = this;
        QrCodeFragment qr_code_frm = QrCodeFragment.newInstance();
        this.sessionManager = qr_code_frm;
        qr_code_frm.listener = this;
        ScanCameraFragment scan_camera_frm = ScanCameraFragment.newInstance();
        this.captureController = scan_camera_frm;
        scan_camera_frm.resultListener = this;
        scan_camera_frm.setScanning(true);
    }

    public final void finishWithResult(OCRResult ocr_result) {
        // The camera is released before the result is assembled and the activity finishes.
        releaseCamera();
        Intent intent = new Intent();
        intent.putExtra("INFO_RESULT", ocr_result.getOcrFrontResult());
        // A throwable becomes a network flag: an IOException maps to no_connected and any other
        // throwable maps to timeout.
        if (ocr_result.getThrowable() != null) {
            if (ocr_result.getThrowable() instanceof IOException) {
                intent.putExtra("NETWORK_PROBLEM", "no_connected");
            } else {
                intent.putExtra("NETWORK_PROBLEM", "timeout");
            }
        }
        // A lack of connectivity at this moment overrides the earlier flag. For example, a timeout
        // error while offline is reported as no_connected.
        if (!ViewUtils.isNetworkConnected(this)) {
            intent.putExtra("NETWORK_PROBLEM", "no_connected");
        }
        intent.putExtra("LIVENESS_CARD_FRONT_RESULT", ocr_result.getLivenessCardFrontResult());
        intent.putExtra("FRONT_IMAGE", ImageStorage.getImagePath(getApplicationContext(), "front_preview"));
        intent.putExtra("FRONT_IMAGE_FULL", ImageStorage.getImagePath(getApplicationContext(), "front_full"));
        intent.putExtra("HASH_FRONT", ocr_result.getHashFrontResult());
        intent.putExtra("QRCODE_IMAGE", ImageStorage.getImagePath(getApplicationContext(), "qr_code"));
        intent.putExtra("QRCODE_IMAGE", ImageStorage.getImagePath(getApplicationContext(), "qr_code_cropped"));
        // A null subject value is treated as empty, and the string then goes through
        // StringUtils.orDefault with an empty-string default.
        OptionalValue<String> hashQrCode = this.resultSubject.getValue();
        OptionalValue empty = OptionalValue.empty();
        intent.putExtra("HASH_QRCODE", StringUtils.orDefault((String) (hashQrCode == null ? empty : hashQrCode).value, ""));
        // CROP_PARAM joins the first two entries of the inherited doublePair with a comma, so 0.1
        // and 0.25 give "0.1,0.25". The array must hold at least two values.
        double[] dArr = doublePair;
        intent.putExtra("CROP_PARAM", dArr[0] + "," + dArr[1]);
        // This assignment also sets SdkConfig.lastStep to Done globally, in addition to sending
        // that value.
        intent.putExtra("LAST_STEP", SdkConfig.lastStep = SDKEnum.LastStepEnum.Done.getValue());
        intent.putExtra("CLIENT_SESSION_RESULT", SdkConfig.previousStepName);
        // The watermark token is added only while SdkConfig.isPaused is set.
        if (SdkConfig.isPaused) {
            intent.putExtra("TOKEN_WATERMARK_RESULT", SdkConfig.endpointName);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ekyc_activity_vnpt_identity;
    }

    // After the QR code step: show front card capture and upload the QR image in the background.
    @Override
    public void onTimeout() {
        this.cameraLayer.show(this.captureController);
        this.uiLayer.show(this.frameProcessor);
        DisposableBag disposables = this.disposables;
        // IndexedCallable with index 2 runs on the IO scheduler, and its output is flat-mapped
        // through a VnptFrontCallback. The result is subscribed with a ValueSetterAction bound to
        // resultSubject.
        Observable observable = Observable.fromCallable(new IndexedCallable(this, 2)).subscribeOn(IoScheduler.instance()).flatMap((Mapper) new VnptFrontCallback(this));
        BehaviorSubject<OptionalValue<String>> resultSubject = this.resultSubject;
        // The subscription is kept in disposables so that onDestroy disposes it if it is still
        // running.
        disposables.add(observable.subscribe(new ValueSetterAction(resultSubject, 0)));
    }

    @Override
    public void onCaptured(Bitmap bitmap, Bitmap bitmap2) {
        // Missing or recycled bitmaps end the capture without any feedback, and so does a missing
        // camera fragment.
        if (ViewUtils.hasNullOrRecycled(bitmap, bitmap2)) {
            return;
        }
        ScanCameraFragment scan_camera_frm = this.captureController;
        if (scan_camera_frm == null) {
            return;
        }
        // The global step is marked as Processing before any work starts.
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Processing.getValue();
        // The chain runs in this order: ImageLoaderTask on the IO scheduler, VnptFrontClickTask 0
        // on subscribe, OcrStep 3 with the bitmaps in swapped order (bitmap2, then bitmap),
        // VnptFrontClickTask 1 when the chain ends either way, and delivery on SchedulerHolder's
        // scheduler to a VnptFrontCallback. This subscription is held by ocrProcessor, not by
        // disposables.
        ocrProcessor.addSubscription(Observable.fromCallable(new ImageLoaderTask(this, bitmap2, bitmap, 1)).subscribeOn(IoScheduler.instance()).doOnSubscribe(new VnptFrontClickTask(this, 0)).flatMap(new OcrStep(3, this, bitmap2, bitmap)).doFinally(new VnptFrontClickTask(this, 1)).observeOn(SchedulerHolder.getScheduler()).subscribe((ResultCallback) new VnptFrontCallback(this)));
    }

    @Override
    public void onMessage(Utils.MESSAGE message, boolean z, int i) {
        // TIME_EXCEED resets to mode 2, which rebuilds the fragments and reshows the help overlay.
        // Every other message is passed to an ActivityMessageTask run on the UI thread.
        if (message == Utils.MESSAGE.TIME_EXCEED) {
            setCaptureMode(2);
        } else {
            runOnUiThread(new ActivityMessageTask(this, i, message, z, 0));
        }
    }

    @Override
    public void onUnderstood() {
        FragmentNavigator frame_layout;
        BaseFragment2 card_frm;
        // The QR fragment is shown only for a chip identity card with SdkConfig.isCancelled set
        // while in mode 1; otherwise the camera and card frame are shown. The consent check runs
        // in both cases.
        if (SdkConfig.documentType.intValue() == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() && SdkConfig.isCancelled && this.captureMode == 1) {
            frame_layout = this.uiLayer;
            card_frm = this.sessionManager;
        } else {
            this.cameraLayer.show(this.captureController);
            frame_layout = this.uiLayer;
            card_frm = this.frameProcessor;
        }
        frame_layout.show(card_frm);
        requestCameraPermissionIfNeeded();
    }

    @Override
    public void onBackPressed() {
        // Scanning pauses while the exit dialog is open: the primary action resumes scanning and
        // the secondary action cancels and finishes. super is not called, so the back key never
        // closes this screen directly.
        ScanCameraFragment scan_camera_frm = this.captureController;
        if (scan_camera_frm != null) {
            scan_camera_frm.setScanning(false);
        }
        DialogUtils.showConfirmExitDialog(this, new DialogUtils.DialogActionListener() {
            @Override
            public void onAction() {
                ScanCameraFragment card_front_camera_frm = VnptFrontActivity.this.captureController;
                if (card_front_camera_frm != null) {
                    card_front_camera_frm.setScanning(true);
                }
            }

            @Override
            public void onSecondaryAction() {
                VnptFrontActivity.this.cancelAndFinish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After the base class teardown, the QR hash subject is released and the QR upload
        // subscription is disposed.
        this.resultSubject.release();
        this.disposables.dispose();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 20190 is handled, and the dialogs below appear only if at least one
        // permission was denied.
        if (requestCode == 20190) {
            HashMap map = new HashMap();
            int denied_count = 0;
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                // Only denied permissions are collected.
                if (result == PackageManager.PERMISSION_DENIED) {
                    map.put(permissions[i], Integer.valueOf(result));
                    denied_count++;
                }
            }
            // When everything is granted, scanning resumes and the consent check runs, but only if
            // a camera fragment exists and auto capture is off.
            if (denied_count == 0) {
                ScanCameraFragment card_front_camera_frm = this.captureController;
                if (card_front_camera_frm != null && !SdkConfig.isAutoCapture) {
                    card_front_camera_frm.resumeScanning();
                    requestCameraPermissionIfNeeded();
                    return;
                }
                return;
            }
            // Only the first denied entry decides which dialog appears, because both branches
            // return. If a rationale would be shown, the dialog offers a retry; otherwise it
            // offers the app's settings page. In both dialogs the primary action releases the
            // camera and finishes.
            for (Map.Entry entry : (Iterable<Map.Entry>) map.entrySet()) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, (String) entry.getKey())) {
                    DialogUtils.showConfirmDialogWithMessage((Context) this, getResources().getString(R.string.ekyc_request_permission), (DialogUtils.DialogActionListener) new DialogUtils.DialogActionListener() {
                        @Override
                        public void onAction() {
                            VnptFrontActivity.this.releaseCamera();
                            VnptFrontActivity.this.finish();
                        }

                        @Override
                        public void onSecondaryAction() {
                            // Here, permissions is the method parameter, which shadows the field,
                            // so the retry asks again for exactly the set reported in this result.
                            ActivityCompat.requestPermissions(VnptFrontActivity.this, permissions, 20190);
                        }
                    });
                    return;
                } else {
                    DialogUtils.showConfirmDialogWithMessage((Context) this, getResources().getString(R.string.ekyc_request_permission_denied), (DialogUtils.DialogActionListener) new DialogUtils.DialogActionListener() {
                        @Override
                        public void onAction() {
                            VnptFrontActivity.this.releaseCamera();
                            VnptFrontActivity.this.finish();
                        }

                        @Override
                        public void onSecondaryAction() {
                            Intent intent = new Intent();
                            // Opens this package's details screen in system settings; this is the
                            // path taken when no rationale would be shown.
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", VnptFrontActivity.this.getPackageName(), null));
                            VnptFrontActivity.this.startActivity(intent);
                        }
                    });
                    return;
                }
            }
        }
    }

    public final void requestCameraPermissionIfNeeded() {
        // The consent dialog appears only when the camera is already granted, SdkConfig.isOffline
        // is set and the dialog has not been shown on this instance. Scanning is paused while it
        // is open.
        if (ContextCompat.checkSelfPermission(this, this.permissions[0]) == PackageManager.PERMISSION_GRANTED && SdkConfig.isOffline && !this.permissionRequested) {
            this.permissionRequested = true;
            ScanCameraFragment card_front_camera_frm = this.captureController;
            if (card_front_camera_frm != null) {
                card_front_camera_frm.setScanning(false);
            }
            DialogUtils.showDecreeThirteenDialog(this, getString(R.string.ekyc_tv_allow_collect_ocr), new DialogUtils.DialogActionListener() {
                @Override
                public void onAction() {
                    // Declining the consent cancels the whole flow.
                    VnptFrontActivity.this.cancelAndFinish();
                }

                @Override
                public void onSecondaryAction() {
                    // Accepting the consent resumes scanning on the current camera fragment.
                    ScanCameraFragment card_front_frm = VnptFrontActivity.this.captureController;
                    if (card_front_frm != null) {
                        card_front_frm.setScanning(true);
                    }
                }
            });
        }
    }

    /**
     * Any mode other than 1 clears the camera layer first. The fragments are then recreated, so
     * the title is set on the new HelpCardFragment. For example, mode 3 clears the camera and
     * gives the overlay the rear-card title.
     */
    public void setCaptureMode(int i) {
        this.captureMode = i;
        if (i != 1) {
            this.cameraLayer.clear();
        }
        bindControllers();
        HelpCardFragment card_overlay_frm = this.ovalOverlay;
        int i2 = this.captureMode;
        if (i2 == 3) {
            card_overlay_frm.titleResId = R.string.ekyc_capture_rear_card;
        } else if (i2 == 1) {
            card_overlay_frm.titleResId = R.string.ekyc_btn_qr_code_scan;
        } else {
            card_overlay_frm.titleResId = R.string.ekyc_capture_front_card;
        }
        this.uiLayer.showFragment(card_overlay_frm, false, true);
    }

    @Override
    public void setupViews() {
        // The permission dialog is only shown here, with FrontPermissionCallback handling its
        // buttons, and the rest of setup continues regardless.
        if (ContextCompat.checkSelfPermission(this, this.permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            DialogUtils.showConfirmDialogWithMessage((Context) this, getResources().getString(R.string.ekyc_request_permission), (DialogUtils.DialogActionListener) new FrontPermissionCallback(this));
        }
        bindControllers();
        // Starts in mode 1, the QR step, for a chip identity card with SdkConfig.isCancelled set,
        // and in mode 2 otherwise.
        this.captureMode = SdkConfig.documentType.intValue() == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() && SdkConfig.isCancelled ? 1 : 2;
        // With auto capture on, only the help overlay is shown and the fragment choice waits for
        // onUnderstood. Otherwise the same choice is made immediately, without onUnderstood's
        // check on the mode.
        if (SdkConfig.isAutoCapture) {
            this.uiLayer.show(this.ovalOverlay);
        } else {
            FragmentNavigator frame_layout;
            BaseFragment2 card_frm;
            if (SdkConfig.documentType.intValue() == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() && SdkConfig.isCancelled) {
                frame_layout = this.uiLayer;
                card_frm = this.sessionManager;
            } else {
                this.cameraLayer.show(this.captureController);
                frame_layout = this.uiLayer;
                card_frm = this.frameProcessor;
            }
            frame_layout.show(card_frm);
            requestCameraPermissionIfNeeded();
        }
    }
}
