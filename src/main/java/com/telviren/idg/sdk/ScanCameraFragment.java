package com.telviren.idg.sdk;

import ai.icenter.face3d.native_lib.CardConfig;
import ai.icenter.face3d.native_lib.CardWrapper;
import ai.icenter.face3d.native_lib.Utils;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Scans document frames from a camera preview: a main-thread task hands each capture to a
 * background handler thread, frames are cropped to cropRect and validated, and optional frames are
 * kept for a video.
 */
public class ScanCameraFragment extends BaseFragment2 {
    public CameraPreviewView camera;
    public final Runnable captureTask = new CaptureTask(this);
    public Handler cameraHandler;
    public HandlerThread cameraThread;
    public FrameLayout container;
    public List<Bitmap> frames;
    public Rect cropRect = null;
    public FaceMessageListener resultListener = null;
    public BitmapQueueEncoder recorder;
    /**
     * 0 is the front side and 1 the rear; other values skip result delivery in processCapture.
     */
    public final AtomicInteger cameraFacing = new AtomicInteger(0);
    /**
     * Only written here; it is refreshed on each scanning toggle when recording is enabled.
     */
    public final AtomicLong lastFrameTime = new AtomicLong(System.currentTimeMillis());
    public final AtomicBoolean scanning = new AtomicBoolean(false);

    public static ScanCameraFragment newInstance() {
        Bundle bundle = new Bundle();
        ScanCameraFragment scanCameraFragment = new ScanCameraFragment();
        scanCameraFragment.setArguments(bundle);
        return scanCameraFragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        this.container = new FrameLayout(requireContext());
        this.container.setLayoutParams(LayoutUtil.createLayoutParams(-1, -1.0f));
        return this.container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Recording only exists when this flag is set; frames and recorder stay null otherwise, so
        // every later use checks the same flag.
        if (SdkConfig.isCameraReady) {
            this.recorder = new VideoRecorderImpl();
            BitmapQueueEncoder bitmapQueueEncoder = this.recorder;
            bitmapQueueEncoder.outputName = ImageStorage.getVideoPath(getHostActivity(), "video_ocr.mp4");
            // 180 by 320 matches the size frames are fitted into before being stored.
            bitmapQueueEncoder.encodedCount = 180;
            bitmapQueueEncoder.pendingCount = 320;
            this.recorder.startEncoding();
            this.recorder.listener = null;
            // Synchronized because frames are added on the camera thread and read from elsewhere.
            this.frames = Collections.synchronizedList(new ArrayList<>());
            this.frames.clear();
        }
        postCapture();
    }

    @Override
    public void onPause() {
        super.onPause();
        setScanning(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeScanning();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopScanning();
    }

    /**
     * Each call ends by scheduling the next capture 50 ms later on the camera handler, so the loop
     * continues until that handler is cleared or gone.
     */
    public void onFrameCaptured(Bitmap bitmap) {
        if (this.camera == null) {
            return;
        }
        Dialog dialog = DialogUtils.currentDialog;
        // A visible dialog pauses scanning and drops the frame, and does not schedule the next
        // capture.
        if (dialog != null && dialog.isShowing()) {
            BitmapUtils.recycleLater(bitmap);
            setScanning(false);
            return;
        }
        // Without a guide rectangle there is nothing to crop to, so the frame is dropped and the
        // loop stops until restarted.
        if (this.cropRect == null) {
            BitmapUtils.recycleLater(bitmap);
            return;
        }
        Bitmap croppedBitmap;
        try {
            Rect rectC = CropUtils.computeCropRect(bitmap, new FrameSize(this.camera.getWidth(), this.camera.getHeight()), this.cropRect);
            // A guide outside the view bounds gives a null rect; the whole frame is then used
            // uncropped, as it is when cropping throws.
            croppedBitmap = rectC != null ? CropUtils.cropBitmap(bitmap, rectC) : bitmap;
        } catch (Exception unused) {
            croppedBitmap = bitmap;
        }
        if (croppedBitmap == null) {
            BitmapUtils.recycleLater(bitmap);
            return;
        }
        // Validation works on a 180-pixel downscale of the cropped region.
        Bitmap bitmapResizeBitmap = BitmapUtils.resizeBitmap(croppedBitmap, 180, true);
        if (bitmapResizeBitmap == null) {
            BitmapUtils.recycleLater(croppedBitmap, bitmap);
            return;
        }
        if (SdkConfig.isCameraReady) {
            // The stored frame comes from a copy of the full uncropped bitmap, because the source
            // is recycled below.
            this.frames.add(BitmapUtils.fitBitmapIntoSize(bitmap.copy(Bitmap.Config.ARGB_8888, false), 180, 320));
        }
        if (SdkConfig.validateLevel == SDKEnum.TypeValidateDocument.Advance.getValue()) {
            CardConfig cardConfig = new CardConfig(true, this.cameraFacing.get());
            // Both checks are skipped when scanning stopped meanwhile, which yields false and a
            // null message that deliverResult ignores.
            boolean zValidate = this.scanning.get() ? CardWrapper.validate(bitmapResizeBitmap, cardConfig) : false;
            Utils.MESSAGE message = this.scanning.get() ? CardWrapper.validateV2(bitmapResizeBitmap, cardConfig) : null;
            AppGlobals.postToMainThreadDelayed(new ScanResultAction(2, this, message, zValidate), 0L);
        }
        BitmapUtils.recycleLater(bitmap);
        Handler handler = this.cameraHandler;
        if (handler != null) {
            handler.postDelayed(new ScanCameraAction(this, 2), 50L);
        }
    }

    /**
     * Nothing is delivered without a listener or with a null message.
     */
    private void deliverResult(Utils.MESSAGE message, boolean z) {
        FaceMessageListener faceMessageListener = this.resultListener;
        if (faceMessageListener != null && message != null) {
            faceMessageListener.onMessage(message, z, this.cameraFacing.get());
        }
    }

    private void processFrame(Bitmap bitmap) {
        processCapture(bitmap, false);
    }

    public final void postCapture() {
        AppGlobals.postToMainThreadDelayed(new ScanCameraAction(this, 0), 0L);
    }

    /**
     * Scanning stops first so the preview loop does not compete with the still capture; if
     * takePicture cannot start, the current preview bitmap is used instead.
     */
    public void captureImage() {
        setScanning(false);
        CameraPreviewView cameraView = this.camera;
        if (cameraView == null || cameraView.getCameraSession() == null) {
            return;
        }
        String str = this.cameraFacing.get() == 0 ? "front" : "rear";
        File file = new File(ImageStorage.getImagePath(getContext(), str + "_full"));
        if (!FaceCameraManager.getInstance().takePicture(file, false, this.camera.getCameraSession().getCamera(), new CaptureResultHandler(this))) {
            processCapture(this.camera.getTextureView().getBitmap(), true);
        }
        this.camera.setPaused(true);
    }

    /**
     * z marks a bitmap that still needs scaling to 720 by 1280; a null bitmap is replaced by a
     * scaled preview frame.
     */
    public final void processCapture(Bitmap bitmap, boolean z) {
        if (bitmap == null) {
            Bitmap bitmap2 = this.camera.getTextureView().getBitmap();
            if (bitmap2 != null) {
                bitmap = BitmapUtils.scaleBitmap(bitmap2, 720, 1280);
            }
        } else if (z) {
            bitmap = BitmapUtils.scaleBitmap(bitmap, 720, 1280);
        }
        // A missing or recycled bitmap reports failure through action 3 on the main thread.
        if (bitmap == null || bitmap.isRecycled()) {
            AppGlobals.postToMainThreadDelayed(new ScanCameraAction(this, 3), 0L);
            return;
        }
        Pair pair;
        try {
            Rect rectC = CropUtils.computeCropRect(bitmap, new FrameSize(this.camera.getWidth(), this.camera.getHeight()), this.cropRect);
            // The padded crop grows the tight crop by 30 px per side, clamped to the bitmap; e.g.
            // left 10 becomes 0, not -20.
            Rect rectPadded = new Rect(Math.max(0, rectC.left - 30), Math.max(0, rectC.top - 30),
                    Math.min(rectC.right + 30, bitmap.getWidth()), Math.min(rectC.bottom + 30, bitmap.getHeight()));
            // top and bottom margins of the crop, as fractions of the frame height
            float topFraction = (float) rectC.top / bitmap.getHeight();
            float bottomFraction = (float) rectC.bottom / bitmap.getHeight();
            // Rounded up to two decimals: top 130 of 1280 gives 0.1016, stored as 0.11.
            BaseEkycActivity.doublePair[0] = Math.ceil(topFraction * 100.0f) / 100.0d;
            BaseEkycActivity.doublePair[1] = Math.ceil((1.0f - bottomFraction) * 100.0f) / 100.0d;
            pair = new Pair<>(CropUtils.cropBitmap(bitmap, rectC), CropUtils.cropBitmap(bitmap, rectPadded));
        } catch (Exception unused) {
            BaseEkycActivity.doublePair[0] = 0.0d;
            BaseEkycActivity.doublePair[1] = 1.0d;
            pair = new Pair<>(bitmap, bitmap);
        }
        if (this.cameraFacing.get() == 0) {
            getHostActivity().frontCapture.onImagesCaptured(bitmap, (Bitmap) pair.first, (Bitmap) pair.second);
        } else if (this.cameraFacing.get() == 1) {
            getHostActivity().rearCapture.processCapture(bitmap, (Bitmap) pair.first, (Bitmap) pair.second);
        }
    }

    /**
     * Ends the camera thread; after this, startScanning must run again, since setScanning reuses
     * the same handler.
     */
    public void stopScanning() {
        this.scanning.set(false);
        try {
            AppGlobals.removeFromMainThread(this.captureTask);
            this.cameraHandler.removeCallbacksAndMessages(null);
            // Quitting the looper and then quitSafely on the thread is redundant but harmless; any
            // failure, such as null fields before start, is only logged.
            this.cameraHandler.getLooper().quit();
            this.cameraThread.quitSafely();
        } catch (Exception e) {
            Logger.log(e);
        }
        CameraPreviewView cameraView = this.camera;
        if (cameraView != null) {
            cameraView.close(false, null);
        }
    }

    /**
     * Needs camera to be attached already, since its layout params are read directly.
     */
    public final void startScanning() {
        this.cameraThread = new HandlerThread("ScanCamera");
        this.cameraThread.start();
        this.cameraHandler = new Handler(this.cameraThread.getLooper());
        this.scanning.set(true);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.camera.getLayoutParams();
        // Gravity 1 centers the preview horizontally.
        layoutParams.gravity = 1;
        this.camera.setLayoutParams(layoutParams);
        AppGlobals.postToMainThreadDelayed(this.captureTask, 0L);
    }

    public void resumeScanning() {
        CameraPreviewView cameraView = this.camera;
        if (cameraView != null) {
            cameraView.resumePreview();
        } else {
            postCapture();
        }
    }

    /**
     * Turning on waits 500 ms before the first capture; turning off removes the pending main task
     * and all camera-thread work.
     */
    public void setScanning(boolean z) {
        if (SdkConfig.isCameraReady) {
            this.lastFrameTime.set(System.currentTimeMillis());
        }
        this.scanning.set(z);
        if (z) {
            AppGlobals.postToMainThreadDelayed(this.captureTask, 500L);
            return;
        }
        try {
            AppGlobals.removeFromMainThread(this.captureTask);
            this.cameraHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    public final void attachCameraView(FrameLayout frameLayout) {
        frameLayout.removeAllViews();
        // The camera view is inserted at index 0 so it sits under any later overlays.
        this.camera = new CameraPreviewView(requireContext(), new FrameSize(16, 9), false, false, false);
        frameLayout.addView(this.camera, 0, LayoutUtil.createLayoutParams(-1, -1.0f));
        this.camera.setDelegate(new CaptureResultHandler(this));
    }

    private void showCaptureError() {
        showToast(getString(R.string.ekyc_cannot_capture_image));
    }

    private void attachContainer() {
        attachCameraView(this.container);
    }

    /**
     * Defers attaching until the camera manager reports ready, retrying through action 1.
     */
    private void attachCameraWhenReady() {
        if (FaceCameraManager.getInstance().isReady()) {
            attachCameraView(this.container);
        } else {
            FaceCameraManager.getInstance().runWhenReady(new ScanCameraAction(this, 1), false);
        }
    }

    private void captureCurrentFrame() {
        CameraPreviewView cameraView = this.camera;
        if (cameraView != null) {
            onFrameCaptured(cameraView.getTextureView().getBitmap());
        }
    }

    /**
     * The last frame switches the recorder to state 2 before its own check, so with state 1
     * meaning accepting, the final frame is not queued; an empty list changes nothing.
     */
    public void saveFrames() {
        for (int i = 0; i < this.frames.size(); i++) {
            if (i == this.frames.size() - 1) {
                this.recorder.state = 2;
            }
            BitmapQueueEncoder bitmapQueueEncoder = this.recorder;
            Bitmap bitmap = this.frames.get(i);
            if (bitmapQueueEncoder.state == 1) {
                bitmapQueueEncoder.bitmapQueue.add(bitmap);
            }
        }
    }

    public static void deliverResultFor(ScanCameraFragment scanCameraFragment, Utils.MESSAGE message, boolean z) {
        scanCameraFragment.deliverResult(message, z);
    }

    public static void attachContainerFor(ScanCameraFragment scanCameraFragment) {
        scanCameraFragment.attachContainer();
    }

    public static void showCaptureErrorFor(ScanCameraFragment scanCameraFragment) {
        scanCameraFragment.showCaptureError();
    }

    public static void attachCameraWhenReadyFor(ScanCameraFragment scanCameraFragment) {
        scanCameraFragment.attachCameraWhenReady();
    }

    public static void captureCurrentFrameFor(ScanCameraFragment scanCameraFragment) {
        scanCameraFragment.captureCurrentFrame();
    }

    public static void processFrameFor(ScanCameraFragment scanCameraFragment, Bitmap bitmap) {
        scanCameraFragment.processFrame(bitmap);
    }
}
