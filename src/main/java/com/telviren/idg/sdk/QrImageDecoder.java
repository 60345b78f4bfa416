package com.telviren.idg.sdk;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;

import java.io.File;

/**
 * Hosts a CameraPreviewView in a FrameLayout that fills the fragment. Each captured frame goes to
 * the host activity together with a copy cropped to cropRect.
 */
public class QrImageDecoder extends BaseFragment2 {

    public CameraPreviewView cameraView;
    public FrameLayout container;
    public Rect cropRect = null;


    /**
     * Attaches the camera at once if FaceCameraManager is ready. Otherwise attaching is deferred
     * through runWhenReady.
     */
    private void startCamera() {
        if (FaceCameraManager.getInstance().isReady()) {
            attachCamera(container);
        } else {
            FaceCameraManager.getInstance().runWhenReady(this::attachCameraToContainer, false);
        }
    }

    /**
     * Static entry points that reach the private methods below.
     */
    public static void invokeStartCamera(QrImageDecoder fragment) {
        fragment.startCamera();
    }

    public static void invokeCenterPreview(QrImageDecoder fragment) {
        fragment.centerPreview();
    }

    public static void invokeAttachCamera(QrImageDecoder fragment) {
        fragment.attachCameraToContainer();
    }

    public static void invokeReportError(QrImageDecoder fragment) {
        fragment.reportCaptureError();
    }

    public static void invokeProcessBitmap(QrImageDecoder fragment, Bitmap bitmap) {
        fragment.processBitmap(bitmap);
    }

    private void centerPreview() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.cameraView.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        this.cameraView.setLayoutParams(params);
    }

    private void reportCaptureError() {
        showToast(getString(R.string.ekyc_cannot_capture_image));
    }

    private void attachCameraToContainer() {
        attachCamera(this.container);
    }

    private void processBitmap(Bitmap bitmap) {
        handleCapture(bitmap, false);
    }


    /**
     * Does nothing until the camera view and its session exist. It first tries to capture into
     * portrait_full. If captureToFile returns false, it uses the current TextureView frame
     * instead, scaled because fromRecognition is true.
     */
    public void takePicture() {
        CameraPreviewView cameraView = this.cameraView;
        if (cameraView == null || cameraView.getCameraSession() == null) {
            return;
        }
        File file = new File(ImageStorage.getImagePath(getContext(), "portrait_full"));
        if (!FaceCameraManager.getInstance().captureToFile(file, false, this.cameraView.getCameraSession().getSessionToken(), new BitmapCallbackHolder(this))) {
            final Bitmap textureBitmap = this.cameraView.getTextureView().getBitmap();
            handleCapture(textureBitmap, true);
        }
        // The preview is frozen on both paths, whether or not the file capture started.
        this.cameraView.setFrozen(true);
    }

    /**
     * Runs from onResume. If the camera view does not exist yet, it schedules creation instead of
     * resuming.
     */
    public void resumeCamera() {
        CameraPreviewView cameraView = this.cameraView;
        if (cameraView != null) {
            cameraView.resumePreview();
        } else {
            scheduleInit();
        }
    }

    /**
     * Toggles the global SdkConfig.cameraType, and any value other than BACK becomes BACK. The
     * global changes even when no view exists, so the next attachCamera picks it up.
     */
    public void switchCamera() {
        SDKEnum.CameraTypeEnum cameraTypeEnum = SDKEnum.CameraTypeEnum.BACK;
        SdkConfig.cameraType = SdkConfig.cameraType == cameraTypeEnum.getValue() ? SDKEnum.CameraTypeEnum.FRONT.getValue() : cameraTypeEnum.getValue();
        CameraPreviewView cameraView = this.cameraView;
        if (cameraView != null) {
            cameraView.reopen((Runnable) null);
        }
    }

    public final void scheduleInit() {
        // Posted with zero delay instead of running inline.
        AppGlobals.postToMainThreadDelayed(this::startCamera, 0L);
    }

    @Override
    public void onStop() {
        super.onStop();
        CameraPreviewView cameraView = this.cameraView;
        if (cameraView != null) {
            cameraView.close(false, null);
        }
    }

    /**
     * Clears the container first, so repeated calls leave exactly one camera view, at index 0.
     * Front or back facing is read from SdkConfig.cameraType when the view is built.
     */
    public final void attachCamera(FrameLayout container) {
        container.removeAllViews();
        FrameSize portraitSize = new FrameSize(4, 3);

        boolean frontFacing = SdkConfig.cameraType.intValue() == SDKEnum.CameraTypeEnum.FRONT.getValue();

        cameraView = new CameraPreviewView(requireContext(), portraitSize, frontFacing, false, false);
        container.addView(cameraView, 0, LayoutUtil.createParams(-1, -1.0f));
        cameraView.setDelegate(new BitmapCallbackHolder(this));
    }

    /**
     * A null bitmapTemp makes it grab the TextureView frame and scale it to 720x1280. A non-null
     * bitmap is used as is unless fromRecognition is true, in which case it is scaled too.
     * cameraView must be set before this is called.
     */
    public final void handleCapture(Bitmap bitmapTemp, boolean fromRecognition) {
        Bitmap fullFrame;
        if (bitmapTemp == null) {
            Bitmap bitmap = this.cameraView.getTextureView().getBitmap();
            if (bitmap != null) {
                fullFrame = BitmapUtils.scaleBitmap(bitmap, 720, 1280);
            } else {
                fullFrame = null;
            }
        } else {
            fullFrame = !fromRecognition
                    ? bitmapTemp
                    : BitmapUtils.scaleBitmap(bitmapTemp, 720, 1280);
        }

        // With no usable frame, it posts reportCaptureError and delivers nothing.
        if (fullFrame == null || fullFrame.isRecycled()) {
            AppGlobals.postToMainThreadDelayed(this::reportCaptureError, 0L);
            return;
        }

        Bitmap cropped;
        // If cropping throws or returns null, the uncropped frame is delivered instead, so a crop
        // failure never drops the capture.
        try {
            FrameSize previewSize = new FrameSize(cameraView.getWidth(), cameraView.getHeight());
            Pair cropResult = CropUtils.cropBitmapWithRect(fullFrame, previewSize, this.cropRect);
            cropped = cropResult != null ? (Bitmap) cropResult.second : fullFrame;
        } catch (Exception e) {
            cropped = fullFrame;
        }

        // Without a host activity, the frame is dropped.
        if (getHostActivity() != null) {
            getHostActivity().frontBitmap.onCaptured(fullFrame, cropped);
        }
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the empty container is created here. The camera is added later by scheduleInit from
        // onViewCreated.
        this.container = new FrameLayout(requireContext());
        this.container.setLayoutParams(LayoutUtil.createParams(-1, -1.0f));
        return this.container;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCamera();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        scheduleInit();
    }
}
