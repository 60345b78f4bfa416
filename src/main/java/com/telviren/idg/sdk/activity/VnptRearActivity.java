package com.telviren.idg.sdk.activity;

import ai.icenter.face3d.native_lib.Utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telviren.idg.sdk.BaseEkycActivity;
import com.telviren.idg.sdk.BitmapUtils;
import com.telviren.idg.sdk.FaceMessageListener;
import com.telviren.idg.sdk.HelpCardFragment;
import com.telviren.idg.sdk.ImageAnalyzerAdapter;
import com.telviren.idg.sdk.ImageStorage;
import com.telviren.idg.sdk.IoScheduler;
import com.telviren.idg.sdk.Observable;
import com.telviren.idg.sdk.OcrStep;
import com.telviren.idg.sdk.PermissionDialogListener2;
import com.telviren.idg.sdk.R;
import com.telviren.idg.sdk.RearCardFragment;
import com.telviren.idg.sdk.ResultCallback;
import com.telviren.idg.sdk.ScanCameraFragment;
import com.telviren.idg.sdk.SchedulerHolder;
import com.telviren.idg.sdk.ViewUtils;
import com.telviren.idg.sdk.model.OCRResult;
import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;

import java.io.IOException;

/**
 * Rear card capture screen: captures the back of the card, uploads it for the rear hash and card
 * liveness, and returns the results.
 */
public class VnptRearActivity extends BaseEkycActivity implements RearCardFragment.ResultListener,
        HelpCardFragment.OnUnderstandListener, FaceMessageListener {

    /**
     * permissions[0] is the only permission checked and requested here.
     */
    public final String[] permissions = new String[]{"android.permission.CAMERA"};
    /**
     * Null until setupCapture runs, so callbacks that can come earlier check it for null.
     */
    public ScanCameraFragment cameraController;

    /**
     * Static bridge to the private onValidationMessage, with the same arguments.
     */
    public static void forwardMessageTo(VnptRearActivity activity, int i, Utils.MESSAGE message, boolean z) {
        activity.onValidationMessage(i, message, z);
    }

    /**
     * Static bridge to the private buildRearRequest, with the same arguments.
     */
    public static Observable runOcrFor(VnptRearActivity activity, Bitmap bitmap, Bitmap bitmap2, String str) {
        return activity.buildRearRequest(bitmap, bitmap2, str);
    }

    private Observable buildRearRequest(Bitmap bitmap, Bitmap bitmap2, String str) {
        // The bitmaps are passed for recycling here, so callers must not use them after building
        // the request.
        BitmapUtils.recycleLater(bitmap, bitmap2);
        return ocrProcessor.recognizeWithFragment(str, getDocumentTypeCode(), SDKEnum.UIFragmentEnum.REAR);
    }

    private void onValidationMessage(int i, Utils.MESSAGE message, boolean z) {
        // Card status is forwarded only at the advanced validation level, for the rear side (1).
        if (SdkConfig.validateLevel == SDKEnum.TypeValidateDocument.Advance.getValue() && i == 1 && message != null) {
            RearCardFragment rear_frm = this.rearFragment;
            // Does nothing while rearFragment is null, for example before setupCapture.
            if (rear_frm != null) {
                rear_frm.onCardStatus(message, z);
            }
        }
    }

    /**
     * When called from onResult this runs on the IO scheduler, so the disk writes stay off the
     * main thread.
     */
    private String saveImages(Bitmap bitmap, Bitmap bitmap2) {
        // The preview is saved under "rear_preview"; only the path of the full image is returned.
        ImageStorage.saveImage(this, bitmap, "rear_preview");
        return ImageStorage.saveImage(this, bitmap2, "rear_full");
    }

    /**
     * Makes new help, rear card and camera fragments and makes this activity their listener; the
     * camera scans for the rear side (1) from the start.
     */
    public final void setupCapture() {
        // Each call replaces all three fragments, so a TIME_EXCEED in onMessage starts again with
        // fresh fragment state.
        helpFragment = HelpCardFragment.newInstance();
        helpFragment.listener = this;
        rearFragment = RearCardFragment.newInstance();
        rearFragment.resultListener = this;
        cameraController = ScanCameraFragment.newInstance();
        cameraController.resultListener = this;
        cameraController.cameraFacing.set(1);
        cameraController.setScanning(true);
    }

    /**
     * Releases the camera, builds the result intent from the OCR outcome and stored images, and
     * finishes with RESULT_OK (-1).
     */
    public final void finishWithResult(OCRResult ocr_result) {
        // The camera is released before the result is built; this screen does not scan again after
        // this point.
        releaseCamera();
        Intent intent = new Intent();
        if (ocr_result.getThrowable() != null) {
            // An IOException is reported as "no_connected"; any other error as "timeout".
            if (ocr_result.getThrowable() instanceof IOException) {
                intent.putExtra("NETWORK_PROBLEM", "no_connected");
            } else {
                intent.putExtra("NETWORK_PROBLEM", "timeout");
            }
        }
        // This check comes after the throwable check and overwrites the extra, so an offline
        // device reports "no_connected" even when the error was a timeout.
        if (!ViewUtils.isNetworkConnected(this)) {
            intent.putExtra("NETWORK_PROBLEM", "no_connected");
        }
        intent.putExtra("LIVENESS_CARD_REAR_RESULT", ocr_result.getLivenessCardRearResult());
        // These keys match the names saveImages wrote: the preview goes to REAR_IMAGE and the full
        // image to REAR_IMAGE_FULL.
        intent.putExtra("REAR_IMAGE", ImageStorage.getImagePath(getApplicationContext(), "rear_preview"));
        intent.putExtra("REAR_IMAGE_FULL", ImageStorage.getImagePath(getApplicationContext(), "rear_full"));
        intent.putExtra("HASH_REAR", ocr_result.getHashRearResult());
        // Written as "first,second"; for example 0.5 and 1.2 become "0.5,1.2".
        intent.putExtra("CROP_PARAM", doublePair[0] + "," + doublePair[1]);
        // The assignment marks the shared SdkConfig step as Done first, and that value then goes
        // into the intent.
        intent.putExtra("LAST_STEP", SdkConfig.lastStep = SDKEnum.LastStepEnum.Done.getValue());
        intent.putExtra("CLIENT_SESSION_RESULT", SdkConfig.previousStepName);
        // TOKEN_WATERMARK_RESULT is added only while SdkConfig.isPaused is set; otherwise the
        // extra is absent.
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

    @Override
    public void setupViews() {
        // Without the camera permission the user gets an explanation dialog first; setup continues
        // anyway.
        if (ContextCompat.checkSelfPermission(this, this.permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            DialogUtils.showConfirmDialogWithMessage(this, getResources().getString(R.string.ekyc_request_permission), new PermissionDialogListener2(this));
        }
        setupCapture();
        // In auto capture the help screen comes first and onUnderstood opens the camera.
        if (SdkConfig.isAutoCapture) {
            // onMessage sets the same title when it brings the help screen back.
            helpFragment.titleResId = R.string.ekyc_capture_rear_card;
            navigator.pushFragment(helpFragment);
        } else {
            // Manual capture runs the same two steps as onUnderstood, straight away.
            cameraLayer.attach(cameraController);
            navigator.pushFragment(rearFragment);
        }
    }

    @Override
    public void onUnderstood() {
        cameraLayer.attach(cameraController);
        navigator.pushFragment(rearFragment);
    }

    @Override
    public void onResult(Bitmap originalBitmap, Bitmap previewBitmap) {
        // Null or recycled bitmaps are ignored so that no upload starts with unusable images.
        if (ViewUtils.hasNullOrRecycled(originalBitmap, previewBitmap)) {
            return;
        }
        if (cameraController != null) {
            // Scanning stops before the upload and is not restarted here, because the result
            // finishes the screen.
            cameraController.stopScanning();
        }
        // Stays Processing until finishWithResult sets Done.
        SdkConfig.lastStep = SDKEnum.LastStepEnum.Processing.getValue();
        // Saving and upload run on IO; the result is delivered on the scheduler from
        // SchedulerHolder and finishes the screen.
        ocrProcessor.addSubscription(Observable.fromCallable(() -> saveImages(previewBitmap, originalBitmap))
                .subscribeOn(IoScheduler.instance())
                .flatMap(new OcrStep(5, this, previewBitmap, originalBitmap))
                .observeOn(SchedulerHolder.getScheduler())
                .subscribe((ResultCallback) new ImageAnalyzerAdapter(this, 14)));
    }

    @Override
    public void onMessage(Utils.MESSAGE message, boolean z, int i) {
        // When the time limit runs out, the help screen for the rear side is shown again.
        if (message == Utils.MESSAGE.TIME_EXCEED) {
            // The camera layer is cleared before setupCapture makes a new controller, so the old
            // controller is not left attached.
            cameraLayer.clear();
            setupCapture();
            helpFragment.titleResId = R.string.ekyc_capture_rear_card;
            navigator.showFragment(helpFragment, false, true);
        } else {
            // Other messages may arrive off the main thread, so the rear fragment is updated on
            // the UI thread.
            runOnUiThread(() -> onValidationMessage(i, message, z));
        }
    }

    @Override
    public void onBackPressed() {
        // Scanning is paused while the exit dialog is open and resumes only if the user stays.
        if (cameraController != null) {
            cameraController.setScanning(false);
        }
        DialogUtils.showConfirmExitDialog(this, new DialogUtils.DialogActionListener() {
            @Override
            public void onAction() {
                if (cameraController != null) {
                    cameraController.setScanning(true);
                }
            }

            @Override
            public void onSecondaryAction() {
                cancelAndFinish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 20210 is the request code PermissionDialogListener2 asks with.
        if (requestCode != 20210) {
            return;
        }
        // Stops at the first denied permission: only one dialog is shown and scanning is not
        // resumed.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // While a rationale is still allowed, the same request dialog asks again.
                // Otherwise the user has chosen not to be asked, and only app settings can grant
                // the permission.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                    DialogUtils.showConfirmDialogWithMessage(this, getResources().getString(R.string.ekyc_request_permission), new PermissionDialogListener2(this));
                } else {
                    DialogUtils.showConfirmDialogWithMessage(this, getResources().getString(R.string.ekyc_request_permission_denied), new DialogUtils.DialogActionListener() {
                        @Override
                        public void onAction() {
                            // The screen closes without setResult being called here.
                            releaseCamera();
                            finish();
                        }

                        @Override
                        public void onSecondaryAction() {
                            Intent intent = new Intent();
                            // Opens this app's details page in system settings; this screen stays
                            // open behind it.
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    });
                }
                return;
            }
        }
        // In auto capture the camera is attached only after onUnderstood, so scanning is not
        // resumed here.
        if (cameraController != null && !SdkConfig.isAutoCapture) {
            cameraController.resumeScanning();
        }
    }
}
