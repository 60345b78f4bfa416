/*
 * Runs the identity-document capture flow as one Android activity, from the camera permission
 * check through help screens, front and rear card capture, portrait or 3D face capture, to a
 * result Intent. Fragments are rebuilt by setupFragments before each major screen change, and the
 * navigator and cameraLayer swap them in. The front-card chain passes ocrStore to its result
 * callback, and the rear-card chain flat-maps from ocrStore, so the rear work builds on the front
 * result. The portrait chain zips its own hash step with resultStore, and the QR chain feeds
 * qrStore. sendResult reads all three stores and the image files saved under fixed names, then
 * finishes the activity. Much of the branching is driven by static SdkConfig flags rather than by
 * per-instance state.
 */
package com.telviren.idg.sdk.activity;

import ai.icenter.face3d.native_lib.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Pair;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telviren.idg.sdk.ActivityMessageTask;
import com.telviren.idg.sdk.ActivityPermissionCallback;
import com.telviren.idg.sdk.ApiCallbackAdapter;
import com.telviren.idg.sdk.BaseEkycActivity;
import com.telviren.idg.sdk.BaseFragment2;
import com.telviren.idg.sdk.BitmapRecycler;
import com.telviren.idg.sdk.CameraCallback;
import com.telviren.idg.sdk.CameraSwitchHost;
import com.telviren.idg.sdk.Cancellable;
import com.telviren.idg.sdk.CardCaptureFragment;
import com.telviren.idg.sdk.CardFrontFragment;
import com.telviren.idg.sdk.BehaviorSubject;
import com.telviren.idg.sdk.DisposableBag;
import com.telviren.idg.sdk.FaceMessageListener;
import com.telviren.idg.sdk.FaceScanFragment;
import com.telviren.idg.sdk.HelpCardFragment;
import com.telviren.idg.sdk.HelpOvalFragmentV1;
import com.telviren.idg.sdk.HelpOvalFragmentV2;
import com.telviren.idg.sdk.IdentityCallbacks;
import com.telviren.idg.sdk.IdentityTaskCallable;
import com.telviren.idg.sdk.ImageAnalyzerAdapter;
import com.telviren.idg.sdk.ImageCallback;
import com.telviren.idg.sdk.ImageMapper;
import com.telviren.idg.sdk.ImageStorage;
import com.telviren.idg.sdk.InstallationCallable;
import com.telviren.idg.sdk.IoScheduler;
import com.telviren.idg.sdk.Observable;
import com.telviren.idg.sdk.OcrRequestMapper;
import com.telviren.idg.sdk.OcrResultCallback;
import com.telviren.idg.sdk.OptionalValue;
import com.telviren.idg.sdk.ProgressFragment;
import com.telviren.idg.sdk.QrCodeFragment;
import com.telviren.idg.sdk.R;
import com.telviren.idg.sdk.RearCardFragment;
import com.telviren.idg.sdk.ResultMapper;
import com.telviren.idg.sdk.ResultObserver;
import com.telviren.idg.sdk.RetryCallback;
import com.telviren.idg.sdk.ScanCameraFragment;
import com.telviren.idg.sdk.SchedulerHolder;
import com.telviren.idg.sdk.ServiceHelper;
import com.telviren.idg.sdk.StepCallback;
import com.telviren.idg.sdk.StringUtils;
import com.telviren.idg.sdk.Mapper;
import com.telviren.idg.sdk.ViewUtils;
import com.telviren.idg.sdk.fragment3d.PortraitOvalFragment;
import com.telviren.idg.sdk.model.FaceResult;
import com.telviren.idg.sdk.model.OCRResult;
import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class VnptIdentityActivity extends BaseEkycActivity implements CardFrontFragment.OnCaptureListener,
        RearCardFragment.ResultListener, CardCaptureFragment.CaptureCallback, CameraSwitchHost,
        Cancellable, HelpCardFragment.OnUnderstandListener, RetryCallback, ImageCallback,
        CameraCallback,
        QrCodeFragment.Callback2, HelpOvalFragmentV1.HelpOvalCallback, HelpOvalFragmentV2.HelpOvalListener, FaceMessageListener {

    /**
     * Only the camera permission is listed, and index 0 is the value checked in startFlow and
     * showCollectPermissionDialog.
     */
    public final String[] CollectPermission = {"android.permission.CAMERA"};
    /**
     * Holds the front, rear and QR subscriptions so onDestroy can dispose them together; chains
     * handed to ocrProcessor.submit are not added here.
     */
    public final DisposableBag disposables = new DisposableBag();
    /**
     * Seeded with an empty optional so that, before any QR result arrives, sendResult reads an
     * empty value and writes an empty HASH_QRCODE rather than failing.
     */
    public final BehaviorSubject<OptionalValue<String>> qrStore = BehaviorSubject.of(OptionalValue.empty());
    /**
     * Starts with no value at all; the rear-side chain in onResult flat-maps from
     * ocrStore.observe(), so that chain has nothing to map until the front chain hands its result
     * to this subject.
     */
    public final BehaviorSubject<OCRResult> ocrStore = BehaviorSubject.empty();
    /**
     * Seeded with a blank OCRResult so the portrait and name-validation chains, which observe this
     * subject, have a value to start from.
     */
    public final BehaviorSubject<OCRResult> resultStore = BehaviorSubject.of(new OCRResult());
    /**
     * Guards the data-collection dialog so it is shown at most once per activity instance; it is
     * set before the dialog opens.
     */
    public boolean isShowPermissionCollect = false;
    /**
     * Card step selector: setCardMode maps 1 to the QR-scan title, 3 to the rear-card title and
     * any other value to the front-card title; 2 means front card and is the default.
     */
    public int mMode = 2;

    @Override
    public int getLayoutId() {
        return R.layout.ekyc_activity_vnpt_identity;
    }

    @Override
    public void startFlow() {
        // When the camera is not yet granted, a confirm dialog is raised, but the flow below still
        // runs without waiting for the user's answer.
        if (ContextCompat.checkSelfPermission(this, CollectPermission[0]) != PackageManager.PERMISSION_GRANTED) {
            DialogUtils.showConfirmDialogWithMessage(
                    (Context) this,
                    getResources().getString(R.string.ekyc_request_permission),
                    (DialogUtils.DialogActionListener) new ActivityPermissionCallback(this)
            );
        }
        // Must run before any pushFragment below, because the pushes read the fragment fields that
        // setupFragments assigns.
        setupFragments();
        // Example: a chip identity card with SdkConfig.isCancelled set gives mode 1 (QR scan
        // first); every other combination gives mode 2 (front card).
        mMode = SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() && SdkConfig.isCancelled ? 1 : 2;
        // With auto capture the help screen comes first, and the collection dialog waits until
        // onUnderstood; otherwise the card screen is shown directly and the dialog is checked
        // right away.
        if (SdkConfig.isAutoCapture) {
            navigator.pushFragment(helpFragment);
        } else {
            // Same test that set mMode to 1 above, so in this branch mode 1 always means the QR
            // screen.
            if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() && SdkConfig.isCancelled) {
                navigator.pushFragment(qrFragment);
            } else {
                // The scanning camera is attached under the overlay before the front-card screen
                // is pushed, so the overlay sits on a live preview.
                cameraLayer.attach(scanCameraFragment);
                navigator.pushFragment(cardFrontFragment);
            }
            showCollectPermissionDialog();
        }
    }

    /**
     * Builds fresh instances each time it is called, overwriting the previous fields and wiring
     * this activity in as each one's listener. Callers clear cameraLayer first so that no old
     * fragment stays attached. Fragments tied to a configuration value are replaced only when that
     * value matches; otherwise they keep whatever instance an earlier call left.
     */
    public final void setupFragments() {
        Bundle bundle = new Bundle();
        ProgressFragment progress = new ProgressFragment();
        progress.setArguments(bundle);
        progressFragment = progress;
        // The progress screen reports help requests back through this activity as a RetryCallback.
        progress.helpListener = this;
        (helpFragment = HelpCardFragment.newInstance()).listener = this;
        (cardFrontFragment = CardFrontFragment.newInstance()).callback = this;
        (rearFragment = RearCardFragment.newInstance()).resultListener = this;
        // The standard version captures the portrait with CardCaptureFragment, and every other
        // version uses the 3D oval PortraitOvalFragment; showCaptureStep relies on the matching
        // field being set.
        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
            Bundle captureBundle = new Bundle();
            CardCaptureFragment capture = new CardCaptureFragment();
            capture.setArguments(captureBundle);
            cardCaptureFragment = capture;
            capture.callback = this;
            capture.cameraSwitcher = this;
        } else {
            Bundle portraitBundle = new Bundle();
            PortraitOvalFragment portrait = new PortraitOvalFragment();
            portrait.setArguments(portraitBundle);
            portraitFragment = portrait;
            portrait.cameraSwitcher = this;
            portrait.supportCallback = this;
        }
        (qrFragment = QrCodeFragment.newInstance()).listener = this;
        // The V1 help screen also serves the DEFAULT setting. Any other value leaves both
        // help-oval fields as they were, so showHelpOval would then push nothing.
        if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V1.getValue()
            || SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.DEFAULT.getValue()) {
            Bundle helpBundle = new Bundle();
            HelpOvalFragmentV1 helpOval = new HelpOvalFragmentV1();
            helpOval.setArguments(helpBundle);
            helpOvalV1Fragment = helpOval;
            helpOval.helpOvalCallback = this;
        } else if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V2.getValue()) {
            Bundle helpBundle = new Bundle();
            HelpOvalFragmentV2 helpOval = new HelpOvalFragmentV2();
            helpOval.setArguments(helpBundle);
            helpOvalV2Fragment = helpOval;
            helpOval.listener = this;
        }
        ScanCameraFragment scanFragment = ScanCameraFragment.newInstance();
        scanCameraFragment = scanFragment;
        scanFragment.resultListener = this;
        // Scanning is enabled from creation so the front card is detected as soon as the camera is
        // attached.
        scanFragment.setScanning(true);
        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
            // Only the standard version creates a ServiceHelper, which showCaptureStep and
            // onCameraReady use as the camera source. Only ADVANCED creates a FaceScanFragment;
            // any other version leaves both fields as they were.
            serviceHelper = new ServiceHelper();
        } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
            Bundle faceBundle = new Bundle();
            FaceScanFragment faceScan = new FaceScanFragment();
            faceScan.setArguments(faceBundle);
            faceScanFragment = faceScan;
            faceScan.listener = this;
            faceScan.resultCallback = this;
        }
    }

    /**
     * Builds the activity result from an OCR/face pair plus the image and video files saved during
     * the flow, then returns RESULT_OK and finishes. The camera is released first so that the
     * capture source stops before the activity ends.
     */
    public final void sendResult(Pair<OCRResult, FaceResult> pair) {
        releaseCamera();
        Intent intent = new Intent();
        intent.putExtra("INFO_RESULT", pair.first.getOcrFullResult());
        intent.putExtra("COMPARE_RESULT", pair.second.getCompareResult());
        intent.putExtra("LIVENESS_FACE_RESULT", pair.second.getLivenessResult());
        intent.putExtra("MASKED_FACE_RESULT", pair.second.getMaskedResult());
        intent.putExtra("LIVENESS_CARD_FRONT_RESULT", pair.first.getLivenessCardFrontResult());
        intent.putExtra("LIVENESS_CARD_REAR_RESULT", pair.first.getLivenessCardRearResult());
        intent.putExtra("CLIENT_SESSION_RESULT", SdkConfig.previousStepName);
        // The OCR error takes precedence over the face error. An IOException is reported as
        // no_connected and any other error as timeout.
        Throwable throwable = pair.first.getThrowable();
        Throwable faceThrowable = pair.second.getThrowable();
        if (throwable == null) {
            throwable = faceThrowable;
        }
        if (throwable != null) {
            if (throwable instanceof IOException) {
                intent.putExtra("NETWORK_PROBLEM", "no_connected");
            } else {
                intent.putExtra("NETWORK_PROBLEM", "timeout");
            }
        }
        // Connectivity is checked last and overrides the error mapping; for example, a timeout
        // error while the device is offline ends up as no_connected.
        if (!ViewUtils.isNetworkConnected(this)) {
            intent.putExtra("NETWORK_PROBLEM", "no_connected");
        }

        // These names must match the ones passed to ImageStorage.saveImage in saveFrontImages, or
        // the paths point at files that were never written.
        String frontPreview = ImageStorage.getImagePath(getApplicationContext(), "front_preview");
        String frontFull = ImageStorage.getImagePath(getApplicationContext(), "front_full");

        intent.putExtra("FRONT_IMAGE", frontPreview);
        intent.putExtra("FRONT_IMAGE_FULL", frontFull);
        intent.putExtra("HASH_FRONT", pair.first.getHashFrontResult());

        String qrCode = ImageStorage.getImagePath(getApplicationContext(), "qr_code");
        intent.putExtra("QRCODE_IMAGE", qrCode);

        String qrCode3 = ImageStorage.getImagePath(getApplicationContext(), "qr_code_cropped");
        intent.putExtra("QRCODE_IMAGE", qrCode3);

        // The null guard covers a cleared subject; orDefault turns a missing hash into "".
        OptionalValue<String> qrHash = qrStore.get();
        intent.putExtra("HASH_QRCODE", StringUtils.orDefault(
                (String) (qrHash == null ? OptionalValue.empty() : qrHash).value,
                ""
        ));

        // Only two-sided document types go through the rear step, so only they have rear images
        // and a rear hash to report.
        if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD.getValue()
                || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue()
                || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.MILITARY_CARD.getValue()
        ) {
            String rearPreview = ImageStorage.getImagePath(getApplicationContext(), "rear_preview");
            String rearFull = ImageStorage.getImagePath(getApplicationContext(), "rear_full");
            intent.putExtra("REAR_IMAGE", rearPreview);
            intent.putExtra("REAR_IMAGE_FULL", rearFull);
            intent.putExtra("HASH_REAR", pair.first.getHashRearResult());
        }
        // Assumes at least two crop values; for example, 0.5 and 1.25 are sent as the text
        // "0.5,1.25".
        double[] cropParams = BaseEkycActivity.cropParams;
        intent.putExtra("CROP_PARAM", cropParams[0] + "," + cropParams[1]);

        // Standard capture yields one portrait pair. ADVANCED yields a near portrait, a far
        // portrait and a 3D object file. Any other version adds no portrait extras.
        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
            intent.putExtra("HASH_PORTRAIT", pair.second.getHashPortraitResult());
            String portraitPreview = ImageStorage.getImagePath(getApplicationContext(), "portrait_preview");
            String portraitFull = ImageStorage.getImagePath(getApplicationContext(), "portrait_full");

            intent.putExtra("PORTRAIT_IMAGE", portraitPreview);
            intent.putExtra("PORTRAIT_IMAGE_FULL", portraitFull);

        } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
            intent.putExtra("HASH_NEAR_PORTRAIT", pair.second.getHashNearResult());
            String nearPortraitPreview = ImageStorage.getImagePath(getApplicationContext(), "near_portrait_preview");
            intent.putExtra("PORTRAIT_NEAR_IMAGE", nearPortraitPreview);

            intent.putExtra("HASH_FAR_PORTRAIT", pair.second.getHashFarResult());
            String farPortraitPreview = ImageStorage.getImagePath(getApplicationContext(), "far_portrait_preview");
            intent.putExtra("PORTRAIT_FAR_IMAGE", farPortraitPreview);

            intent.putExtra("HASH_SCAN3D_PORTRAIT", pair.second.getHash3DResult());
            String portraitScad = ImageStorage.getFilePath(getApplicationContext(), "3DFace_portrait", "3dobj");
            intent.putExtra("PORTRAIT_SCAN3D", portraitScad);
        }

        //set QR code message result
        if (!StringUtils.isBlank(SdkConfig.resultMessage)) intent.putExtra("QR_CODE_RESULT", SdkConfig.resultMessage);
        //get video face
        if (SdkConfig.isFinished) intent.putExtra("VIDEO_RECORDING_PATH", ImageStorage.getVideoPath(this, "video_face.mp4"));
        //get video ocr
        if (SdkConfig.isCameraReady) intent.putExtra("VIDEO_RECORDING_OCR_PATH", ImageStorage.getVideoPath(this, "video_ocr.mp4"));
        // The step is marked Done in the shared config before it is copied into the Intent, so
        // later readers of SdkConfig also see the flow as finished.
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Done.getValue();
        intent.putExtra("LAST_STEP", SdkConfig.lastStep);
        if (SdkConfig.isPaused) intent.putExtra("TOKEN_WATERMARK_RESULT", SdkConfig.endpointName);
        // The result must be set before finish() for the calling activity to receive it.
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Restarts a card step from its help screen. Mode 1 (QR) keeps the current camera layer, and
     * other modes clear it before the fragments are rebuilt. The help title is chosen from the
     * mode, and onUnderstood later routes to the matching screen.
     */
    public void setCardMode(int mode) {
        mMode = mode;
        if (mMode != 1) {
            // Clearing here, before setupFragments, detaches the old camera fragment that the
            // rebuild is about to replace.
            cameraLayer.clear();
        }
        setupFragments();
        helpFragment.titleResId = mMode == 3
                ? R.string.ekyc_capture_rear_card
                : mMode == 1 ? R.string.ekyc_btn_qr_code_scan : R.string.ekyc_capture_front_card;
        navigator.showFragment(helpFragment, false, true);
    }

    @Override
    public void onUnderstood() {
        // QR scanning is chosen only when the document and cancel conditions from startFlow still
        // hold and the mode is 1; otherwise the camera is attached and a card screen is pushed.
        if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue() && SdkConfig.isCancelled && mMode == 1) {
            navigator.pushFragment(qrFragment);
        } else {
            cameraLayer.attach(scanCameraFragment);
            // Any mode other than 2 goes to the rear screen, including mode 1 when the QR
            // conditions above fail.
            if (mMode != 2) {
                // The rear step uses camera facing 1, the same value onCaptured sets after the
                // front side.
                scanCameraFragment.cameraFacing.set(1);
                navigator.pushFragment(rearFragment);
            } else {
                navigator.pushFragment(cardFrontFragment);
            }
        }
        showCollectPermissionDialog();
    }

    @Override
    public void onCaptured(Bitmap portrait, Bitmap card) {
        // Returns early on a missing or recycled bitmap, or when no scan fragment exists, so no
        // chain is started and no navigation happens.
        if (ViewUtils.hasNullOrRecycled(portrait, card) || scanCameraFragment == null) return;
        // Two-sided documents keep the scanner running for the rear side. Passports and driver
        // licenses instead save the recorded frames when isCameraReady is set.
        if (SdkConfig.documentType != SDKEnum.DocumentTypeEnum.PASSPORT.getValue() && SdkConfig.documentType != SDKEnum.DocumentTypeEnum.DRIVER_LICENSE.getValue()) {
            scanCameraFragment.setScanning(true);
            scanCameraFragment.cameraFacing.set(1);
            scanCameraFragment.resumeScanning();
        } else if (SdkConfig.isCameraReady) {
            scanCameraFragment.saveFrames();
        }
        // Cold chain: the hashing callable and ImageMapper run on the IO scheduler only when one
        // of the branches below subscribes. Any other document type subscribes to nothing and
        // stays on the current screen.
        Observable hashObservable = Observable.fromCallable(new IdentityTaskCallable(this, card, portrait, 1))
                .subscribeOn(IoScheduler.get())
                .flatMap(new ImageMapper(this, card, portrait, 1));
        if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD.getValue()
                || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.getValue()
                || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.MILITARY_CARD.getValue()) {
            // The front result is passed to ocrStore, so the rear chain in onResult can build on
            // it.
            disposables.add(hashObservable.subscribe(
                    new OcrResultCallback(
                            ocrStore,
                            2
                    )
            ));
            // The rear screen is pushed right away, without waiting for the front chain to finish.
            navigator.pushFragment(rearFragment);
        } else if (SdkConfig.documentType == SDKEnum.DocumentTypeEnum.PASSPORT.getValue()
                || SdkConfig.documentType == SDKEnum.DocumentTypeEnum.DRIVER_LICENSE.getValue()) {
            // Single-sided documents have no rear step, so an extra IdentityCallbacks stage runs
            // and the outcome goes straight to resultStore before portrait capture.
            disposables.add(
                    hashObservable.flatMap((Mapper) new IdentityCallbacks(this, 2))
                            .subscribe(new OcrResultCallback(
                                    resultStore,
                                    1
                            ))
            );
            // Auto capture shows the recognition or help screen first; manual capture goes
            // straight to portrait capture.
            if (SdkConfig.isAutoCapture) showRecognitionStep();
            else showCaptureStep();
        }
    }

    /**
     * Rear-side result. Scanning stops so the camera does not report another card, and the
     * recorded frames are kept when enabled.
     */
    @Override
    public void onResult(Bitmap portrait, Bitmap card) {
        if (ViewUtils.hasNullOrRecycled(portrait, card)) return;
        scanCameraFragment.stopScanning();
        if (SdkConfig.isCameraReady) {
            scanCameraFragment.saveFrames();
        }
        // Starts from ocrStore, so the rear images are processed together with the stored front
        // result before the combined outcome is passed to resultStore.
        disposables.add(
                ocrStore.observe()
                        .flatMap(new ImageMapper(this, card, portrait, 2))
                        .subscribe(new OcrResultCallback(
                                resultStore,
                                4
                        ))
        );
        if (SdkConfig.isAutoCapture) showRecognitionStep();
        else showCaptureStep();
    }

    /**
     * Runs name validation if at least one of the three fields is non-blank; for example, blank
     * names with birthday "01/01/1990" still submit. All three blank goes straight to the portrait
     * help screen.
     */
    @Override
    public void onResult(String firstName, String lastName, String birthday) {
        if (!StringUtils.isBlank(firstName) || !StringUtils.isBlank(lastName) || !StringUtils.isBlank(birthday)) {
            SdkConfig.lastStep = SDKEnum.LastStepEnum.Processing.getValue();
            // Work runs on the IO scheduler and delivers on the scheduler from SchedulerHolder.
            // StepCallback 0 fires on subscribe and 1 on completion, around the request built from
            // resultStore.
            ocrProcessor.submit(
                    resultStore.observe()
                            .flatMap(new OcrRequestMapper(this, firstName, lastName, birthday, 0))
                            .subscribeOn(IoScheduler.get())
                            .doOnSubscribe(new StepCallback(this, 0))
                            .doOnComplete(new StepCallback(this, 1))
                            .observeOn(SchedulerHolder.getScheduler())
                            .subscribe((ResultObserver) new IdentityCallbacks(this, 0))
            );
        } else {
            showHelpOval();
        }
    }

    @Override
    public void onAction(String code) {
        // The code is not inspected; every QR callback leads to the portrait help screen.
        showHelpOval();
    }

    @Override
    public void onCameraReady() {
        // Acts only with the CAMERA2 camera type, resetting the standard capture source or
        // switching the ADVANCED face-scan camera.
        if (SdkConfig.cameraType == SDKEnum.CameraEnum.CAMERA2.getValue()) {
            if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
                serviceHelper.reset();
            } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
                faceScanFragment.switchCamera();
            }
        }
    }

    /**
     * Portrait step. The hash of the new images is zipped with the latest resultStore value so the
     * portrait request carries the card result, and then it is submitted through ocrProcessor.
     */
    @Override
    public void onImagesCaptured(Bitmap portrait, Bitmap card) {
        if (ViewUtils.hasNullOrRecycled(portrait, card)) return;
        // Marked Processing before the network work, so a result sent while this runs reports this
        // step.
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Processing.getValue();
        Observable hashObservable = Observable.fromCallable(new IdentityTaskCallable(this, card, portrait, 0))
                .subscribeOn(IoScheduler.get());
        ocrProcessor.submit(
                Observable.zip(hashObservable, resultStore.observe(), new ApiCallbackAdapter(9))
                        .subscribeOn(IoScheduler.get())
                        .doOnSubscribe(new StepCallback(this, 2))
                        .flatMap(new ImageMapper(this, card, portrait, 0))
                        .doOnComplete(new StepCallback(this, 3))
                        .observeOn(SchedulerHolder.getScheduler())
                        .subscribe((ResultObserver) new IdentityCallbacks(this, 1))
        );
    }

    /**
     * Null-safe because only non-standard versions create portraitFragment.
     */
    @Override
    public void onProgress(int step) {
        if (portraitFragment != null) {
            portraitFragment.setScanStep(step);
        }
    }

    @Override
    public void onMessage(Utils.MESSAGE message) {
        if (portraitFragment != null) {
            portraitFragment.showFeedback(message);
        }
    }

    /**
     * Restarts portrait capture after the capture fragment reports it is finished.
     */
    public void onCaptureFinished() {
        showCaptureStep();
    }

    @Override
    public void onMessage(Utils.MESSAGE code, boolean wrongSide, int type) {
        // A timeout on the front (type 0) restarts mode 2, and any other type restarts mode 3
        // (rear). Other messages are posted to the UI thread because this callback may arrive on
        // another thread.
        if (code == Utils.MESSAGE.TIME_EXCEED) {
            setCardMode(type == 0 ? 2 : 3);
        } else {
            runOnUiThread(new ActivityMessageTask(this, type, code, wrongSide, 1));
        }
    }

    @Override
    public void onRestartCapture() {
        showCaptureStep();
    }

    @Override
    public void onTimeout() {
        // Goes back to front-card scanning and in parallel starts the QR chain, whose result is
        // passed to qrStore for sendResult.
        cameraLayer.attach(scanCameraFragment);
        navigator.pushFragment(cardFrontFragment);
        disposables.add(
                Observable.fromCallable(new InstallationCallable(this, 3))
                        .subscribeOn(IoScheduler.get())
                        .flatMap((Mapper) new IdentityCallbacks(this, 3))
                        .subscribe(
                                new OcrResultCallback(
                                        qrStore,
                                        3
                                )
                        )
        );
    }

    @Override
    public void onSupportRequested() {
        // The camera is cleared and the fragments rebuilt so the progress screen replaces the
        // capture UI on fresh instances.
        cameraLayer.clear();
        setupFragments();
        navigator.replaceFragment(progressFragment);
    }

    @Override
    public void cancel() {
        showCaptureStep();
    }

    @Override
    public void onBackPressed() {
        // On the result screen, back sends whatever OCR data exists with an empty FaceResult
        // instead of asking; a null store value becomes a blank OCRResult.
        if (BaseFragment2.initialUiState == SDKEnum.UIFragmentEnum.RESULT.getValue()) {
            OCRResult data = resultStore.get();
            if (data == null) data = new OCRResult();
            FaceResult faceResult = new FaceResult();
            sendResult(new Pair<>(data, faceResult));
        } else {
            // Scanning pauses while the exit dialog is open so no capture fires behind it; the
            // primary action resumes it.
            if (scanCameraFragment != null) {
                scanCameraFragment.setScanning(false);
            }
            if (faceScanFragment != null) {
                faceScanFragment.setScanning(false);
            }
            DialogUtils.showConfirmExitDialog(this, new DialogUtils.DialogActionListener() {
                @Override
                public void onAction() {
                    // Resume the help video if the help oval screen is on top
                    if (navigator.fragmentManager.findFragmentById(navigator.containerHolder.getContainer().getId()) instanceof HelpOvalFragmentV1) {
                        VideoView videoView = helpOvalV1Fragment.videoView;
                        if (videoView != null) {
                            videoView.start();
                        }
                    }
                    // Null checks are needed because which scan fragments exist depends on the SDK
                    // version.
                    if (scanCameraFragment != null) scanCameraFragment.setScanning(true);
                    if (faceScanFragment != null) faceScanFragment.setScanning(true);
                }

                @Override
                public void onSecondaryAction() {
                    // The secondary action leaves the flow through the base activity's
                    // finishWithResult.
                    finishWithResult();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // The stores are cleared and subscriptions disposed before super.onDestroy(), so no
        // callback writes into a store after teardown.
        resultStore.clear();
        qrStore.clear();
        ocrStore.clear();
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull final String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 20190 is the same request code used when re-requesting below, so repeated requests come
        // back here.
        if (requestCode == 20190) {
            HashMap<String, Integer> dictionary = new HashMap<>();
            // Counts denied entries and records each one by permission name for the dialog step
            // below.
            int perNotGranted_Count = 0;
            //get permission rejected
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    dictionary.put(permissions[i], grantResults[i]);
                    perNotGranted_Count++; //check denied permission
                }
            }
            //granted
            if (perNotGranted_Count == 0) {
                // On full grant, scanning resumes only in manual mode; auto capture is still on
                // its help screen, and onUnderstood starts the camera there.
                if (scanCameraFragment != null && !SdkConfig.isAutoCapture) {
                    scanCameraFragment.resumeScanning();
                    showCollectPermissionDialog();
                }

            } else {
                // The loop breaks after its first entry, so at most one dialog appears however
                // many permissions were denied.
                for (Map.Entry<String, Integer> entry : dictionary.entrySet()) {
                    // A true rationale means the user can still be asked, so the secondary action
                    // re-requests. False usually means the permission was permanently denied, so
                    // the secondary action opens system settings instead.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, entry.getKey())) {
                        DialogUtils.showConfirmDialogWithMessage(
                                (Context) this,
                                getResources().getString(R.string.ekyc_request_permission),
                                new DialogUtils.DialogActionListener() {
                                    @Override
                                    public void onAction() {
                                        // The primary action in both dialogs gives up: it releases
                                        // the camera and closes the activity without a result.
                                        releaseCamera();
                                        finish();
                                    }

                                    @Override
                                    public void onSecondaryAction() {
                                        ActivityCompat.requestPermissions(VnptIdentityActivity.this, permissions, 20190);
                                    }
                                }
                        );
                        break;
                    } else {
                        DialogUtils.showConfirmDialogWithMessage(
                                (Context) this,
                                getResources().getString(R.string.ekyc_request_permission_denied),
                                new DialogUtils.DialogActionListener() {
                                    @Override
                                    public void onAction() {
                                        releaseCamera();
                                        finish();
                                    }

                                    @Override
                                    public void onSecondaryAction() {
                                        //Open Setting
                                        Intent intent = new Intent();
                                        // Opens this app's own details page in system settings,
                                        // where the user can grant the camera manually.
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                }
                        );
                        break;
                    }
                }
            }
        }
    }

    /**
     * Clears the camera and rebuilds the fragments, then replaces the screen with the help-oval
     * version chosen by config. An unmatched version shows nothing new.
     */
    public final void showHelpOval() {
        cameraLayer.clear();
        setupFragments();
        //init help oval
        if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V1.getValue()
                || SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.DEFAULT.getValue()) {
            navigator.replaceFragment(helpOvalV1Fragment);
        } else if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V2.getValue()) {
            navigator.replaceFragment(helpOvalV2Fragment);
        }
    }

    /**
     * Shown only when the camera is granted, offline mode is on and the dialog has not appeared
     * yet. Scanning pauses while it is open; the primary action finishes the flow, and the
     * secondary action resumes scanning.
     */
    public final void showCollectPermissionDialog() {
        if (ContextCompat.checkSelfPermission(this, CollectPermission[0]) == PackageManager.PERMISSION_GRANTED
                && SdkConfig.isOffline && !isShowPermissionCollect
        ) {
            isShowPermissionCollect = true;
            if (scanCameraFragment != null) {
                scanCameraFragment.setScanning(false);
            }
            final DialogUtils.DialogActionListener listener = new DialogUtils.DialogActionListener() {
                @Override
                public void onAction() {
                    finishWithResult();
                }

                @Override
                public void onSecondaryAction() {
                    if (null != scanCameraFragment) {
                        scanCameraFragment.setScanning(true);
                    }
                }
            };
            DialogUtils.showDecreeThirteenDialog(
                    VnptIdentityActivity.this,
                    getString(R.string.ekyc_tv_allow_collect_full),
                    listener);
        }
    }

    /**
     * Standard builds show the progress screen, and ADVANCED shows the help oval chosen by config.
     * Both branches get freshly built fragments, because the camera is cleared and setupFragments
     * runs first.
     */
    public final void showRecognitionStep() {
        cameraLayer.clear();
        setupFragments();
        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
            navigator.replaceFragment(progressFragment);
        } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
            if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V1.getValue()
                    || SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.DEFAULT.getValue()) {
                navigator.replaceFragment(helpOvalV1Fragment);
            } else if (SdkConfig.helpOvalVersion == SDKEnum.ModelHelpOvalEnum.HELP_V2.getValue()) {
                navigator.replaceFragment(helpOvalV2Fragment);
            }
        }
    }

    /**
     * Attaches the portrait capture source and pushes its screen. This depends on setupFragments
     * having created the matching pair for the current version, and does nothing for other
     * versions.
     */
    public final void showCaptureStep() {
        if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.STANDARD.getValue()) {
            cameraLayer.attach(serviceHelper);
            navigator.pushFragment(cardCaptureFragment);
        } else if (SdkConfig.sdkVersion == SDKEnum.VersionSDKEnum.ADVANCED.getValue()) {
            cameraLayer.attach(faceScanFragment);
            navigator.pushFragment(portraitFragment);
        }
    }

    /**
     * Schedules both bitmaps for recycling, then sends pair.first as a string together with the
     * front hash from pair.second. ImageAnalyzerAdapter 13 maps the reply together with the
     * original pair.
     */
    private Observable recognizeFrontPair(@Nullable Bitmap portrait, @Nullable Bitmap card, Pair pair) {
        BitmapRecycler.recycleLater(portrait, card);
        return ocrProcessor.recognizeFront(
                        (String) pair.first,
                        ((OCRResult) pair.second).getHashFrontResult()
                )
                .map(new ImageAnalyzerAdapter(pair, 13));
    }

    /**
     * Delegates straight to the processor's service with the raw string.
     */
    private Observable fetch(String data) {
        return ocrProcessor.service.request(data);
    }

    /**
     * Hashes the images on the IO scheduler, then builds the follow-up request from them and the
     * given OCR response.
     */
    private Observable processCardImages(@Nullable Bitmap portrait, @Nullable Bitmap card, OCRResult response) {
        return Observable.fromCallable(new IdentityTaskCallable(this, portrait, card, 2))
                .subscribeOn(IoScheduler.get())
                .flatMap(new OcrRequestMapper(this, portrait, card, response, 1));
    }

    /**
     * The bitmaps are queued for recycling before the rear recognition call; they are not used
     * past this point.
     */
    private Observable recognizeRear(@Nullable Bitmap portrait, @Nullable Bitmap card, OCRResult response, String encoded) {
        BitmapRecycler.recycleLater(portrait, card);
        return ocrProcessor.recognizeCard(response, encoded, getDocumentTypeCode());
    }

    /**
     * Recognizes the front side with the current document type code; the bitmaps are queued for
     * recycling first.
     */
    private Observable recognizeFrontSide(@Nullable Bitmap portrait, @Nullable Bitmap card, String encoded) {
        BitmapRecycler.recycleLater(portrait, card);
        return ocrProcessor.recognizeSide(
                encoded,
                getDocumentTypeCode(),
                SDKEnum.UIFragmentEnum.FRONT
        );
    }

    private Observable recognizeResult(OCRResult response) {
        return ocrProcessor.recognizeResult(response, getDocumentTypeCode());
    }

    /**
     * Checks the entered fields against the front hash, then maps the reply together with the
     * original response.
     */
    private Observable validateFields(String firstName, String lastName, String birthday, OCRResult response) {
        return ocrProcessor.validateIdentity(firstName, lastName, birthday, response.getHashFrontResult())
                .map(new ResultMapper(response, 0));
    }

    public static Pair createPair(OCRResult response, FaceResult result) {
        return new Pair<>(
                response,
                result);
    }

    /**
     * Takes the OCR result from pair.second and drops pair.first.
     */
    public static Pair createPair(Pair pair, FaceResult result) {
        return new Pair<>(
                (OCRResult) pair.second,
                result);
    }

    // Static entry points used by the SDK's callable and callback classes
    public static Observable callRecognizeRear(VnptIdentityActivity activity, Bitmap portrait, Bitmap card, OCRResult response, String encoded) {
        return activity.recognizeRear(portrait, card, response, encoded);
    }

    public static Observable callProcessCardImages(VnptIdentityActivity activity, Bitmap portrait, Bitmap card, OCRResult response) {
        return activity.processCardImages(portrait, card, response);
    }

    public static Observable callRecognizeFrontPair(VnptIdentityActivity activity, Bitmap portrait, Bitmap card, Pair pair) {
        return activity.recognizeFrontPair(portrait, card, pair);
    }

    public static Observable callFetch(VnptIdentityActivity activity, String data) {
        return activity.fetch(data);
    }

    public static Observable handleOcrResult(VnptIdentityActivity activity, OCRResult response) {
        return activity.recognizeResult(response);
    }

    /**
     * Same call as callFetch under another name.
     */
    public static Observable handleStringResult(VnptIdentityActivity activity, String data) {
        return activity.fetch(data);
    }

    /**
     * Ends the flow with the given OCR/face pair via sendResult.
     */
    public final void handlePairResult(Pair pair) {
        sendResult(pair);
    }

    public static Observable callRecognizeResult(VnptIdentityActivity activity, OCRResult response) {
        return activity.recognizeResult(response);
    }

    public static Observable callRecognizeFrontSide(VnptIdentityActivity activity, Bitmap portrait, Bitmap card, String encoded) {
        return activity.recognizeFrontSide(portrait, card, encoded);
    }

    public static String callSaveRearImages(VnptIdentityActivity activity, Bitmap preview, Bitmap full) {
        return activity.saveRearImages(preview, full);
    }

    public static String callSaveFrontImages(VnptIdentityActivity activity, Bitmap preview, Bitmap full) {
        return activity.saveFrontImages(preview, full);
    }

    public static String callGetQrCodePath(VnptIdentityActivity activity) {
        return activity.getQrCodePath();
    }

    public static String callSavePortraitImages(VnptIdentityActivity activity, Bitmap preview, Bitmap full) {
        return activity.savePortraitImages(preview, full);
    }

    public static void callDispatchMessage(VnptIdentityActivity activity, int type, Utils.MESSAGE code, boolean wrongSide) {
        activity.dispatchMessage(type, code, wrongSide);
    }

    public static Observable callValidateFields(VnptIdentityActivity activity, String firstName, String lastName, String birthday, OCRResult response) {
        return activity.validateFields(firstName, lastName, birthday, response);
    }

    /**
     * Forwards card-status feedback only when the validation level is Advance: type 0 goes to the
     * front screen and type 1 to the rear screen. A null code or missing fragment is ignored.
     */
    private void dispatchMessage(int type, @Nullable Utils.MESSAGE code, boolean wrongSide) {
        if (SdkConfig.validateLevel == SDKEnum.TypeValidateDocument.Advance.getValue()) { // only active on Advance mode
            if (type == 0 && code != null && cardFrontFragment != null) {
                cardFrontFragment.onCardStatus(code, wrongSide);
            }
            if (type == 1 && code != null && rearFragment != null) {
                rearFragment.onCardStatus(code, wrongSide);
            }
        }
    }

    /**
     * Saves the preview and then the full image under the names sendResult reads back, and returns
     * only the full image's result.
     */
    private String saveFrontImages(@Nullable Bitmap preview, @Nullable Bitmap full) {
        ImageStorage.saveImage(this, preview, "front_preview");
        return ImageStorage.saveImage(this, full, "front_full");
    }

    /**
     * Same pattern as the front images, under the rear names read back for two-sided documents.
     */
    private String saveRearImages(@Nullable Bitmap preview, @Nullable Bitmap full) {
        ImageStorage.saveImage(this, preview, "rear_preview");
        return ImageStorage.saveImage(this, full, "rear_full");
    }

    /**
     * Same pattern for the standard-version portrait, under the names read back for the standard
     * build.
     */
    private String savePortraitImages(@Nullable Bitmap preview, @Nullable Bitmap full) {
        ImageStorage.saveImage(this, preview, "portrait_preview");
        return ImageStorage.saveImage(this, full, "portrait_full");
    }

    /**
     * Looks up the stored path under the same "qr_code" name that sendResult reads.
     */
    private String getQrCodePath() {
        return ImageStorage.getImagePath(this, "qr_code");
    }
}
