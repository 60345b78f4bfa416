/*
 * Runs a camera-based document capture flow inside an Android activity. It checks camera
 * permission, then picks the first step: a QR scan for a chip identity card when
 * SdkConfig.isCancelled is set, or the front side otherwise. As each step ends, it swaps help, QR,
 * front, rear and camera fragments between the UI and camera layers. Captured bitmaps are saved
 * and sent through AsyncStream chains. The front-side output goes to resultSubject, which the
 * rear-side chain in onResult is built from, and a QR value goes to qrCodeSubject.
 * finishWithResult packs OCR output, stored image paths, network status and SdkConfig fields into
 * the RESULT_OK Intent.
 */
package com.telviren.idg.sdk.activity;

import ai.icenter.face3d.native_lib.Utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telviren.idg.sdk.ActivityCallback;
import com.telviren.idg.sdk.ActivityMessageTask;
import com.telviren.idg.sdk.AsyncStream;
import com.telviren.idg.sdk.BaseEkycActivity;
import com.telviren.idg.sdk.BaseFragment2;
import com.telviren.idg.sdk.BitmapUtils;
import com.telviren.idg.sdk.CardFrontFragment;
import com.telviren.idg.sdk.BehaviorSubject;
import com.telviren.idg.sdk.DisposableBag;
import com.telviren.idg.sdk.FaceMessageListener;
import com.telviren.idg.sdk.HelpCardFragment;
import com.telviren.idg.sdk.ImageSaveTask;
import com.telviren.idg.sdk.ImageStorage;
import com.telviren.idg.sdk.InstallationCallable;
import com.telviren.idg.sdk.IoScheduler;
import com.telviren.idg.sdk.OcrConsumer;
import com.telviren.idg.sdk.OcrRequestMapper;
import com.telviren.idg.sdk.OcrResultCallback;
import com.telviren.idg.sdk.OcrResultCallback2;
import com.telviren.idg.sdk.OptionalValue;
import com.telviren.idg.sdk.PermissionDialogListener;
import com.telviren.idg.sdk.QrCodeFragment;
import com.telviren.idg.sdk.R;
import com.telviren.idg.sdk.RearCardFragment;
import com.telviren.idg.sdk.Mapper;
import com.telviren.idg.sdk.ScanCameraFragment;
import com.telviren.idg.sdk.SchedulerHolder;
import com.telviren.idg.sdk.StringUtils;
import com.telviren.idg.sdk.ViewUtils;
import com.telviren.idg.sdk.VnptOcrCallback;
import com.telviren.idg.sdk.model.OCRResult;
import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements five listener interfaces so that the help, QR, front, rear and camera fragments built
 * in initControllers can all report back to this one activity.
 */
public class VnptOcrActivity extends BaseEkycActivity
        implements CardFrontFragment.OnCaptureListener, RearCardFragment.ResultListener, HelpCardFragment.OnUnderstandListener, QrCodeFragment.Callback2, FaceMessageListener {

    // Capture steps
    private static final int CARD_QR_CODE = 1;
    private static final int CARD_FRONT = 2;
    private static final int CARD_REAR = 3;

    /**
     * Only index 0 is ever checked, in setupViews and showCollectOcrDialog.
     */
    public final String[] permissions = {Manifest.permission.CAMERA};
    /**
     * Starts as CARD_FRONT, but setupViews overwrites it before any step is shown.
     */
    public int captureStep = 2;
    /**
     * Holds the front-side and QR subscriptions so onDestroy can dispose of them. The processing
     * chains go to ocrProcessor instead.
     */
    public final DisposableBag disposables = new DisposableBag();
    /**
     * Seeded with an empty OptionalValue, unlike resultSubject. finishWithResult can therefore
     * read a value even when no QR code was scanned.
     */
    public final BehaviorSubject<OptionalValue<String>> qrCodeSubject = BehaviorSubject.of(OptionalValue.empty());
    public final BehaviorSubject<OCRResult> resultSubject = BehaviorSubject.create();
    /**
     * Set once and never reset here, so the offline consent dialog appears at most once per
     * activity instance.
     */
    public boolean permissionDialogShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.ekyc_activity_vnpt_identity;
    }

    @Override
    public void setupViews() {
        // The permission prompt does not block: setup below continues whatever the user answers,
        // and the grant is handled in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            DialogUtils.showConfirmDialogWithMessage(
                    VnptOcrActivity.this,
                    getResources().getString(R.string.ekyc_request_permission),
                    new PermissionDialogListener(this)
            );
        }
        // The fragments must exist before the showFragment calls below reference them.
        initControllers();
        // Example: a chip identity card with isCancelled true gives CARD_QR_CODE (1). Any other
        // document type, or isCancelled false, gives CARD_FRONT (2).
        captureStep = SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() && SdkConfig.isCancelled ?
                CARD_QR_CODE : CARD_FRONT;
        // With auto capture, only the help screen is shown here, and onUnderstood later shows the
        // step's screen. Without it, the step's screen shows at once, followed by the consent
        // dialog.
        if (SdkConfig.isAutoCapture) {
            uiLayer.showFragment(helpFragment);
        } else {
            if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() && SdkConfig.isCancelled) {
                uiLayer.showFragment(qrFragment);
            } else {
                cameraLayer.showFragment(captureController);
                uiLayer.showFragment(cardFrontFragment);
            }
            showCollectOcrDialog();
        }
    }

    /**
     * Creates new fragment instances on every call and points each listener back at this activity,
     * so references from an earlier call are replaced. It is called from setupViews and again from
     * setCaptureStep.
     */
    public final void initControllers() {
        helpFragment = HelpCardFragment.newInstance();
        helpFragment.listener = this;
        qrFragment = QrCodeFragment.newInstance();
        qrFragment.listener = this;
        cardFrontFragment = CardFrontFragment.newInstance();
        cardFrontFragment.callback = this;
        rearFragment = RearCardFragment.newInstance();
        rearFragment.resultListener = this;
        captureController = ScanCameraFragment.newInstance();
        captureController.resultListener = this;
        // Scanning is enabled on the fresh camera fragment. showCollectOcrDialog and onBackPressed
        // toggle this flag later.
        captureController.setScanning(true);
    }

    /**
     * Restarts a step by rebuilding every fragment and showing the help screen with a matching
     * title. Example: position 3 clears the camera layer and uses ekyc_capture_rear_card. Position
     * 1 keeps the camera layer and uses ekyc_btn_qr_code_scan.
     */
    public void setCaptureStep(int position) {
        this.captureStep = position;
        // The camera layer is emptied for every step except the QR step.
        if (this.captureStep != CARD_QR_CODE) cameraLayer.clear();
        initControllers();
        helpFragment.titleResId = this.captureStep == CARD_REAR ? R.string.ekyc_capture_rear_card :
        this.captureStep == CARD_QR_CODE ? R.string.ekyc_btn_qr_code_scan :
        R.string.ekyc_capture_front_card;
        uiLayer.showFragmentWithOptions(helpFragment, false, true);
    }

    /**
     * Does nothing unless camera permission is granted, offline mode is on and the dialog has not
     * been shown before. Scanning is paused while the dialog is open. The primary action calls
     * showPreviewFront, and the secondary action turns scanning back on.
     */
    public final void showCollectOcrDialog() {
        if (ContextCompat.checkSelfPermission(this, permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            if ((SdkConfig.isOffline) && !permissionDialogShown) {
                permissionDialogShown = true;
                if (captureController != null) {
                    captureController.setScanning(false);
                }
                DialogUtils.showConfirmDialogWithMessage(this, getString(R.string.ekyc_tv_allow_collect_ocr), new DialogUtils.DialogActionListener() {
                    @Override
                    public void onAction() {
                        showPreviewFront();
                    }

                    @Override
                    public void onSecondaryAction() {
                        if (captureController != null) {
                            captureController.setScanning(true);
                        }
                    }
                });
            }
        }
    }

    /**
     * A TIME_EXCEED message restarts the side it came from: page 0 goes back to the front step,
     * and any other page goes to the rear step. All other messages are handled by
     * ActivityMessageTask (mode 2) on the main thread via runOnUiThread.
     */
    @Override
    public void onMessage(Utils.MESSAGE message, boolean isOcrValid, int page) {
        if (message == Utils.MESSAGE.TIME_EXCEED) {
            setCaptureStep(page == 0 ?  CARD_FRONT : CARD_REAR);
        } else {
            runOnUiThread(new ActivityMessageTask(this, page, message, isOcrValid, 2));
        }
    }

    /**
     * Returns early if either bitmap is null or recycled. Otherwise it stops scanning, saves
     * camera frames when the camera is ready and marks lastStep as Processing. It then builds the
     * processing chain from resultSubject, so it depends on what onCaptured pushed there for
     * two-sided documents.
     */
    @Override
    public void onResult(Bitmap face, Bitmap card) {
        boolean isValid = !ViewUtils.hasNullOrRecycled(face, card);
        if (!isValid) return;
        captureController.stopScanning();
        if (SdkConfig.isCameraReady) {
            captureController.saveFrames();
        }
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Processing.getValue();
        // ActivityCallback modes 0 and 1 run on subscribe and on finish, and the outcome is
        // delivered on SchedulerHolder's scheduler to VnptOcrCallback mode 0.
        ocrProcessor.addSubscription(resultSubject.asObservable()
                .flatMap(new OcrResultCallback2(this, card, face, 0))
                .doOnSubscribe(new ActivityCallback(this, 0))
                .doFinally(new ActivityCallback(this, 1))
                .observeOn(SchedulerHolder.getScheduler())
                .subscribe((OcrConsumer) new VnptOcrCallback(this, 0)));
    }

    /**
     * Returns early if either bitmap is null or recycled, or if the camera fragment is missing.
     * Passports and driver licences are single-sided: frames are saved, and the capture goes
     * straight to processing. Other types re-arm scanning with cameraFacing set to 1 for the rear
     * side.
     */
    @Override
    public void onCaptured(Bitmap face, Bitmap card) {
        boolean isValid = !ViewUtils.hasNullOrRecycled(face, card) && captureController != null;
        if (!isValid) return;
        if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.PASSPORT.getValue() || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.DRIVER_LICENSE.getValue()) {
            if (SdkConfig.isCameraReady) {
                captureController.saveFrames();
            }
        } else {
            captureController.setScanning(true);
            captureController.cameraFacing.set(1);
            captureController.resumeScanning();
        }
        // Saves the images on the IO scheduler, then maps the result through OcrResultCallback2
        // mode 1. Nothing runs until one of the branches below subscribes.
        final AsyncStream observable = AsyncStream.fromCallable(new ImageSaveTask(this, card, face, 1))
                .subscribeOn(IoScheduler.get()).flatMap(new OcrResultCallback2(this, card, face, 1));
        // Two-sided documents (identity card, chip identity card, military card) send the front
        // output to resultSubject through OcrResultCallback mode 5 and then show the rear
        // fragment.
        if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD.getValue() || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.MILITARY_CARD.getValue()) {
            disposables.add(observable.subscribe(new OcrResultCallback(resultSubject, 5)));
            uiLayer.showFragment(rearFragment);
        } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.PASSPORT.getValue() || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.DRIVER_LICENSE.getValue()) {
            // lastStep is marked Processing before the chain starts, as in onResult. The stream is
            // then mapped by VnptOcrCallback mode 1, wrapped by ActivityCallback modes 2 and 3,
            // and consumed by VnptOcrCallback mode 2.
            SdkConfig.lastStep = SDKEnum.LastStepEnum.Processing.getValue();
            ocrProcessor.addSubscription(observable
                    .flatMap((Mapper) new VnptOcrCallback(this, 1))
                    .doOnSubscribe(new ActivityCallback(this, 2))
                    .doFinally(new ActivityCallback(this, 3))
                    .observeOn(SchedulerHolder.getScheduler())
                    .subscribe((OcrConsumer) new VnptOcrCallback(this, 2)));
        }
    }

    /**
     * Switches the screen to front capture, then runs InstallationCallable mode 4 on the IO
     * scheduler. Its output is mapped by VnptOcrCallback mode 3 and stored into qrCodeSubject via
     * OcrResultCallback mode 6, where finishWithResult reads it as HASH_QRCODE.
     */
    @Override
    public void onTimeout() {
        cameraLayer.showFragment(captureController);
        uiLayer.showFragment(cardFrontFragment);
        AsyncStream observable = AsyncStream
                .fromCallable(new InstallationCallable(this, 4)).subscribeOn(IoScheduler.get())
                .flatMap((Mapper) new VnptOcrCallback(this, 3));
        disposables.add(observable.subscribe(new OcrResultCallback(qrCodeSubject, 6)));
    }

    /**
     * Hides loading, fills the result Intent, sets lastStep to Done, returns RESULT_OK and
     * finishes the activity.
     */
    public final void finishWithResult(OCRResult result) {
        hideLoading();
        Intent intent = new Intent();
        intent.putExtra("INFO_RESULT", result.getOcrFullResult());
        // An IOException gives "no_connected", and any other throwable gives "timeout". Example: a
        // SocketTimeoutException is an IOException, so it is reported as "no_connected", not
        // "timeout".
        if (result.getThrowable() != null) {
            if (result.getThrowable() instanceof IOException) {
                intent.putExtra("NETWORK_PROBLEM", "no_connected");
            } else {
                intent.putExtra("NETWORK_PROBLEM", "timeout");
            }
        }
        // Runs after the throwable check, so a device with no network always ends with
        // "no_connected", even when no error was recorded.
        if (!ViewUtils.isNetworkConnected(VnptOcrActivity.this)) {
            intent.putExtra("NETWORK_PROBLEM", "no_connected");
        }
        intent.putExtra("LIVENESS_CARD_FRONT_RESULT", result.getLivenessCardFrontResult());
        intent.putExtra("LIVENESS_CARD_REAR_RESULT", result.getLivenessCardRearResult());
        intent.putExtra("FRONT_IMAGE", ImageStorage.load(this.getApplicationContext(), "front_preview"));
        intent.putExtra("FRONT_IMAGE_FULL", ImageStorage.load(this.getApplicationContext(), "front_full"));
        intent.putExtra("HASH_FRONT", result.getHashFrontResult());
        intent.putExtra("QRCODE_IMAGE", ImageStorage.load(this.getApplicationContext(), "qr_code"));
        intent.putExtra("QRCODE_IMAGE", ImageStorage.load(this.getApplicationContext(), "qr_code_cropped"));
        // The subject may hold no value. Falling back to an empty OptionalValue keeps HASH_QRCODE
        // defined, with "" as its default.
        OptionalValue<String> qrCode = qrCodeSubject.getValue();
        if (qrCode == null) {
            qrCode = OptionalValue.empty();
        }
        intent.putExtra("HASH_QRCODE", StringUtils.orDefault(qrCode.value, ""));

        // Rear images and the rear hash are added only for the two-sided document types that
        // onCaptured routes to the rear step.
        if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD.getValue() || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.MILITARY_CARD.getValue()) {
            intent.putExtra("REAR_IMAGE", ImageStorage.load(this.getApplicationContext(), "rear_preview"));
            intent.putExtra("REAR_IMAGE_FULL", ImageStorage.load(this.getApplicationContext(), "rear_full"));
            intent.putExtra("HASH_REAR", result.getHashRearResult());
        }
        double[] cropParams = BaseEkycActivity.cropParams;
        // Requires cropParams to have at least two entries. Example: {0.1, 0.2} is sent as
        // "0.1,0.2".
        intent.putExtra("CROP_PARAM", cropParams[0] + "," + cropParams[1]);
        // Matches the saveFrames calls, which also run only when isCameraReady is set.
        if (SdkConfig.isCameraReady) {
            intent.putExtra("VIDEO_RECORDING_OCR_PATH", ImageStorage.path(this, "video_ocr.mp4"));
        }
        intent.putExtra("CLIENT_SESSION_RESULT", SdkConfig.previousStepName);
        if (!StringUtils.isEmpty(SdkConfig.resultMessage)) {
            intent.putExtra("QR_CODE_RESULT", SdkConfig.resultMessage);
        }
        // Set before being written, so the caller always receives Done.
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Done.getValue();
        intent.putExtra("LAST_STEP", SdkConfig.lastStep);

        if (SdkConfig.isPaused) {
            intent.putExtra("TOKEN_WATERMARK_RESULT", SdkConfig.watermarkToken);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Called after the user dismisses the help screen. A chip identity card with isCancelled set
     * on the QR step goes to QR scanning. Otherwise the camera is shown with the front fragment
     * for CARD_FRONT, or with cameraFacing set to 1 and the rear fragment for any other step.
     */
    @Override
    public void onUnderstood() {
        if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() && SdkConfig.isCancelled && this.captureStep == CARD_QR_CODE) {
            uiLayer.showFragment(qrFragment);
        } else {
            this.cameraLayer.showFragment(captureController);
            if (this.captureStep == CARD_FRONT) {
                uiLayer.showFragment(cardFrontFragment);
            } else {
                this.captureController.cameraFacing.set(1);
                uiLayer.showFragment(rearFragment);
            }
        }
        // Called on every path, but the dialog itself appears only under the conditions checked
        // inside showCollectOcrDialog.
        showCollectOcrDialog();
    }

    /**
     * When the shared UI state is RESULT, pressing back returns at once with an empty OCRResult.
     * Otherwise scanning pauses behind an exit dialog: the primary action resumes scanning, and
     * the secondary action calls showPreviewFront.
     */
    @Override
    public void onBackPressed() {
        if (BaseFragment2.initialUiState == SDKEnum.UIFragmentEnum.RESULT.getValue()) {
            finishWithResult(new OCRResult());
        } else {
            if (captureController != null) {
                captureController.setScanning(false);
            }
            DialogUtils.showConfirmExitDialog(this, new DialogUtils.DialogActionListener() {
                @Override
                public void onAction() {
                    if (captureController != null) {
                        captureController.setScanning(true);
                    }
                }

                @Override
                public void onSecondaryAction() {
                    showPreviewFront();
                }
            });
        }
    }

    /**
     * Clears both subjects and the stored subscriptions before the base class tears down the
     * activity.
     */
    @Override
    public void onDestroy() {
        qrCodeSubject.clear();
        resultSubject.clear();
        disposables.clear();
        super.onDestroy();
    }

    /**
     * Handles only request code 20190, the same code used when asking again below. Denied entries
     * are collected by name. If none were denied and auto capture is off, scanning resumes and the
     * consent dialog may follow; with auto capture, the flow continues from onUnderstood instead.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 20190) {
            Map<String, Integer> deniedPermissions = new HashMap<>();
            int deniedCount = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    deniedPermissions.put(permissions[i], grantResults[i]);
                    deniedCount++;
                }
            }
            if (deniedCount == 0) {
                if (captureController != null) {
                    if (!SdkConfig.isAutoCapture) {
                        captureController.resumeScanning();
                        showCollectOcrDialog();
                    }
                }

            } else {
                // Only the first denied permission is reported to the user
                for (Map.Entry<String, Integer> entry : deniedPermissions.entrySet()) {
                    String permName = entry.getKey();
                    // A true value means the user can still be asked in-app, so the dialog offers
                    // to request again. Otherwise the dialog offers to open this app's system
                    // settings page. In both dialogs the primary action closes the activity.
                    boolean isHasInvalidPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permName);
                    if (isHasInvalidPermission) {
                        DialogUtils.showConfirmDialogWithMessage(this, getResources().getString(R.string.ekyc_request_permission), new DialogUtils.DialogActionListener() {
                            @Override
                            public void onAction() {
                                VnptOcrActivity.this.hideLoading();
                                VnptOcrActivity.this.finish();
                            }

                            @Override
                            public void onSecondaryAction() {
                                // Uses the callback's own permissions parameter, not the field, so
                                // the same list is asked for again.
                                ActivityCompat.requestPermissions(VnptOcrActivity.this, permissions, 20190);
                            }
                        });
                    } else {
                        DialogUtils.showConfirmDialogWithMessage(this, getResources().getString(R.string.ekyc_request_permission_denied), new DialogUtils.DialogActionListener() {
                            @Override
                            public void onAction() {
                                VnptOcrActivity.this.hideLoading();
                                VnptOcrActivity.this.finish();
                            }

                            @Override
                            public void onSecondaryAction() {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        });
                    }
                    return;
                }
            }
        }
    }

    /**
     * Reached through both requestOcrData and fetchDataByKey, which behave the same.
     */
    private AsyncStream fetchOcrData(String clientSession) {
        return ocrProcessor.service.request(clientSession);
    }

    /**
     * Saves the images on the IO scheduler with ImageSaveTask mode 0, then maps the result through
     * OcrRequestMapper mode 2 together with the given OCRResult.
     */
    private AsyncStream runFrontOcr(Bitmap face, Bitmap card, OCRResult result) {
        return AsyncStream.fromCallable(new ImageSaveTask(this, face, card, 0))
                .subscribeOn(IoScheduler.get()).flatMap(new OcrRequestMapper(this, face, card, result, 2));
    }

    /**
     * Hands both bitmaps to BitmapUtils.recycleLater. The processing call that follows uses only
     * the previous result, the session and the processing options.
     */
    private AsyncStream runOcrWithSession(Bitmap face, Bitmap card, OCRResult lastResult, String clientSession) {
        BitmapUtils.recycleLater(face, card);
        return ocrProcessor.processWithSession(lastResult, clientSession, getProcessingOptions());
    }

    private AsyncStream runOcrForResult(OCRResult result) {
        return ocrProcessor.processResult(result, getProcessingOptions());
    }

    /**
     * Like runOcrWithSession, but it processes the front card by session alone, with no earlier
     * result.
     */
    private AsyncStream runFrontOcrBySession(Bitmap face, Bitmap card, String clientSession) {
        BitmapUtils.recycleLater(face, card);
        return ocrProcessor.processCard(clientSession, getProcessingOptions(), SDKEnum.UIFragmentEnum.FRONT);
    }

    /**
     * Stores the card bitmap under "front_preview" and the face bitmap under "front_full", which
     * finishWithResult later loads as FRONT_IMAGE and FRONT_IMAGE_FULL. It returns the value from
     * the second save.
     */
    private String saveFrontImages(Bitmap card, Bitmap face) {
        ImageStorage.save(this, card, "front_preview");
        return ImageStorage.save(this, face, "front_full");
    }

    /**
     * Rear counterpart of saveFrontImages, using the keys that finishWithResult reads for
     * REAR_IMAGE and REAR_IMAGE_FULL.
     */
    private String saveRearImages(Bitmap card, Bitmap face) {
        ImageStorage.save(this, card, "rear_preview");
        return ImageStorage.save(this, face, "rear_full");
    }

    private String getQrCodePath() {
        return ImageStorage.load(this, "qr_code");
    }

    /**
     * Acts only at the Advance validation level. Page 0 goes to the front fragment and page 1 to
     * the rear fragment. Other pages, or a null message, are ignored.
     */
    private void forwardValidation(int page, Utils.MESSAGE message, boolean isValid) {
        if (SdkConfig.validateLevel != SDKEnum.TypeValidateDocument.Advance.getValue()) return;
        if (page == 0 && message != null && cardFrontFragment != null) {
            cardFrontFragment.onCardStatus(message, isValid);
        }
        if (page == 1 && message != null && rearFragment != null) {
            rearFragment.onCardStatus(message, isValid);
        }
    }

    // Static entry points used by the task classes
    public static AsyncStream requestOcrWithSession(VnptOcrActivity activity, Bitmap face, Bitmap card, OCRResult lastResult, String clientSession) {
        return activity.runOcrWithSession(face, card, lastResult, clientSession);
    }

    /**
     * Same result as fetchDataByKey; both call fetchOcrData.
     */
    public static AsyncStream requestOcrData(VnptOcrActivity activity, String clientSession) {
        return activity.fetchOcrData(clientSession);
    }

    public static String storeFrontImages(VnptOcrActivity activity, Bitmap card, Bitmap face) {
        return activity.saveFrontImages(card, face);
    }

    public static void dispatchValidation(VnptOcrActivity activity, int page, Utils.MESSAGE message, boolean isValid) {
        activity.forwardValidation(page, message, isValid);
    }

    public static AsyncStream requestFrontOcrBySession(VnptOcrActivity activity, Bitmap face, Bitmap card, String clientSession) {
        return activity.runFrontOcrBySession(face, card, clientSession);
    }

    public static String storeRearImages(VnptOcrActivity activity, Bitmap card, Bitmap face) {
        return activity.saveRearImages(card, face);
    }

    public static AsyncStream requestFrontOcr(VnptOcrActivity activity, Bitmap face, Bitmap card, OCRResult result) {
        return activity.runFrontOcr(face, card, result);
    }

    /**
     * Same result as requestOcrForResult; both call runOcrForResult.
     */
    public static AsyncStream processResult(VnptOcrActivity activity, OCRResult result) {
        return activity.runOcrForResult(result);
    }

    public static AsyncStream fetchDataByKey(VnptOcrActivity activity, String clientSession) {
        return activity.fetchOcrData(clientSession);
    }

    public static AsyncStream requestOcrForResult(VnptOcrActivity activity, OCRResult result) {
        return activity.runOcrForResult(result);
    }

    public static String qrCodePathOf(VnptOcrActivity activity) {
        return activity.getQrCodePath();
    }
}
