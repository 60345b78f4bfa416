/*
 * Runs a camera-driven face capture. onViewCreated creates a native Face3D session and starts a
 * chain of posted FaceScanStepRunnable steps that builds the preview, sizes it in setupCamera and
 * starts the frame loop. Each frame goes from the preview TextureView through onFrame, which crops
 * it to a guide rectangle chosen by captureMode, runs Face3DWrapper.process and counts how long
 * the result stays FIT. After enough fitting frames it captures and saves a still, and
 * toggleCaptureMode moves from mode 0 to 1 to 2. Work alternates between the main thread and the
 * ScanCamera HandlerThread, which share the atomic flags and counters. onScanDone may pass the
 * saved images through CardWrapper.validate before reporting their paths to resultCallback.
 */
package com.telviren.idg.sdk;

import ai.icenter.face3d.native_lib.CardConfig;
import ai.icenter.face3d.native_lib.CardWrapper;
import ai.icenter.face3d.native_lib.Face3DConfig;
import ai.icenter.face3d.native_lib.Face3DWrapper;
import ai.icenter.face3d.native_lib.Utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telviren.idg.sdk.utils.DialogUtils;
import com.telviren.idg.sdk.utils.SDKEnum;
import com.telviren.idg.sdk.utils.SdkConfig;
import com.telviren.idg.sdk.view.CameraV2Preview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class FaceScanFragment extends BaseFragment2 {
    public static final int DEFAULT_MODE = 0;
    /**
     * Receives the preview geometry in setupCamera and is completed in onDestroy.
     */
    public final BehaviorSubject<CameraV2Preview.Config> configStore = BehaviorSubject.createEmpty();
    /**
     * Holds absolute paths in capture order: the mode-0 image, then the mode-1 image and, if its
     * write succeeded, the 3D object file; onScanDone reads them by index.
     */
    public final List<String> capturedFiles = new ArrayList<>();
    /**
     * Set when a frame returns FIT and cleared after more than four later non-FIT frames; while it
     * is set, frames are paced on the scan thread instead of polled from the main thread.
     */
    public final AtomicBoolean faceFitFlag = new AtomicBoolean(false);
    /**
     * Counts non-FIT frames since the last FIT while faceFitFlag is set.
     */
    public final AtomicInteger fitCount = new AtomicInteger(0);
    /**
     * Counts frames processed while faceFitFlag was already set; a capture needs at least 6 of
     * them.
     */
    public final AtomicInteger captureCount = new AtomicInteger(0);
    /**
     * Running average of per-frame processing time in milliseconds, subtracted from the pacing
     * interval in onFrame.
     */
    public final RunningAverage frameTimer = new RunningAverage(0f);
    public final AtomicLong totalFrames = new AtomicLong(0);
    /**
     * Mode 0 crops to faceRect and names files "far", mode 1 crops to cardRect and names them
     * "near", and mode 2 leads to finishRecording.
     */
    public final AtomicInteger captureMode = new AtomicInteger(0);
    public final AtomicBoolean scanning = new AtomicBoolean(false);
    public final Runnable scanRunnable = new PreviewCaptureTask(this);
    public RetryCallback listener;
    public ImageCallback resultCallback;
    public FrameLayout rootLayout;
    /**
     * scanThread and scanHandler stay null until setupCamera runs; stopCamera and
     * setScanning(false) catch the resulting exception.
     */
    public HandlerThread scanThread;
    public Handler scanHandler;
    public CameraPreviewView cameraView;
    /**
     * Used only when SdkConfig.isFinished is set.
     */
    public BitmapQueueEncoder videoRecorder = null;
    public List<Bitmap> videoFrames = null;
    public int fps;
    public FrameSize previewSize;
    public Rect faceRect;
    public Rect cardRect;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The native session is created before any camera work and deleted in onDestroy.
        Face3DWrapper.createInstance(requireContext(), new Face3DConfig(SdkConfig.recordDurationSeconds));
        int tier = DeviceUtil.detectDeviceTier();
        // Tier 0 gives 8 fps, tier 1 gives 24, and any other value 40; at 24 the paced interval in
        // onFrame is 1000 / 24 = 41 ms.
        this.fps = tier == 0 ? 8 : (tier == 1 ? 24 : 40);
        // onFrame adds 240x320 video frames under the same flag, matching the size passed here.
        if (SdkConfig.isFinished) {
            this.startRecording(240, 320);
        }

        this.scheduleStart();
    }

    public final void scheduleStart() {
        AppGlobals.postToMainThreadDelayed(new FaceScanStepRunnable(this, 5), 0L);
    }

    private void initPreview() {
        // Builds the view at once if the camera manager is ready; otherwise prepare receives a
        // step-6 runnable to continue with.
        if (FaceCameraManager.getInstance().isReady()) {
            this.createCameraView(this.rootLayout);
        } else {
            FaceCameraManager.getInstance().prepare(new FaceScanStepRunnable(this, 6), false);
        }
    }

    private void attachCameraView() {
        this.createCameraView(this.rootLayout);
    }

    public final void createCameraView(FrameLayout container) {
        // Removing earlier children keeps a single CameraPreviewView in the container.
        container.removeAllViews();
        Context ctx = this.requireContext();
        boolean isFront = SdkConfig.cameraType == SDKEnum.CameraTypeEnum.FRONT.getValue();
        FrameSize size4by3 = new FrameSize(4, 3);
        // The front/back choice is read from SdkConfig.cameraType at creation; switchCamera
        // changes that setting and restarts the view.
        this.cameraView = new CameraPreviewView(ctx, size4by3, true, isFront);
        // Index 0 keeps the preview beneath the container's other children.
        container.addView(this.cameraView, 0, LayoutUtil.createFrame(-1, -1.0F));
        this.cameraView.setDelegate(new CallbackDispatcher(this, 0));
    }

    private void setupCamera() {
        Context context = this.requireContext();
        this.scanThread = new HandlerThread("ScanCamera");
        this.scanThread.start();
        // Frame captures posted through scanHandler run on this looper thread, not on the main
        // thread.
        this.scanHandler = new Handler(this.scanThread.getLooper());
        // Scanning is switched on before the first frame is posted, because onFrame only calls
        // Face3DWrapper.process while it is set.
        this.scanning.set(true);
        FrameSize rawSize = this.cameraView.getPreviewSize();
        DispatchQueue executor = AppGlobals.globalQueue;
        int width = rawSize.width;
        int height = rawSize.height;
        int orientation = context.getResources().getConfiguration().orientation;
        boolean isPortrait = orientation == Configuration.ORIENTATION_PORTRAIT;
        // In portrait, width and height are swapped so the aspect matches the screen; for example,
        // 1280x720 becomes 720x1280.
        if (isPortrait) {
            int temp = width;
            width = height;
            height = temp;
        }

        int maxWidth;
        // On tablets the preview is limited to two thirds of the screen width.
        if (ViewUtils.isTabletScreen(context)) {
            maxWidth = AppGlobals.getScreenWidth(context) * 2 / 3;
        } else {
            maxWidth = AppGlobals.getScreenWidth(context);
        }

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point screenSize = new Point();
        display.getSize(screenSize);
        int displayHeight = screenSize.y;
        // Height that keeps the preview aspect at maxWidth: with maxWidth 1080 and 720x1280 this
        // is 1080 / 720 * 1280 = 1920.
        int scaledHeight = (int) ((float) maxWidth / (float) width * (float) height);
        // If that is taller than the display, the width is scaled down so the height fills it; on
        // a 1600 px display the width becomes 1600 / 1280 * 720 = 900.
        if (scaledHeight > displayHeight) {
            maxWidth = (int) ((float) displayHeight / (float) height * (float) width);
            scaledHeight = displayHeight;
        }

        // The top offset is a fifth of the leftover height, e.g. (2000 - 1920) * 0.2 = 16.
        CameraV2Preview.Config previewConfig = new CameraV2Preview.Config(
                maxWidth, scaledHeight, (int) ((displayHeight - scaledHeight) * 0.2)
        );
        this.previewSize = new FrameSize(previewConfig.cameraWidth, previewConfig.cameraHeight);

        // Guide regions are given as fractions of the preview size and turned into pixels below;
        // on a 1080-wide preview the face's left edge is (int)(0.2413 * 1080) = 260.
        RectF faceBounds = new RectF(0.2413F, 0.2101F, 0.7587F, 0.7899F);
        RectF cardBounds = new RectF(0.0163F, 0.0935F, 0.9837F, 0.9065F);

        float cw = previewConfig.cameraWidth;
        float ch = previewConfig.cameraHeight;
        this.faceRect = new Rect(
                (int) (faceBounds.left * cw), (int) (faceBounds.top * ch),
                (int) (faceBounds.right * cw), (int) (faceBounds.bottom * ch)
        );
        this.cardRect = new Rect(
                (int) (cardBounds.left * cw), (int) (cardBounds.top * ch),
                (int) (cardBounds.right * cw), (int) (cardBounds.bottom * ch)
        );

        // The view is resized to the computed preview so the guide rectangles match the pixels of
        // the bitmaps onFrame crops.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.cameraView.getLayoutParams();
        params.gravity = 1;
        params.width = previewConfig.cameraWidth;
        params.height = previewConfig.cameraHeight;
        params.topMargin = previewConfig.topOffset;
        this.cameraView.setLayoutParams(params);
        this.configStore.onSuccess(previewConfig);

        // Starts the frame loop; scanRunnable hands each capture to the scan thread.
        AppGlobals.postToMainThreadDelayed(this.scanRunnable, 0L);
    }

    public final void onScanDone() {
        // The loop is stopped and the camera released before any file work.
        this.scanning.set(false);
        this.stopCamera();
        if (this.cameraView != null) {
            this.cameraView.release(false, null);
        }

        CardConfig emptyConfig = new CardConfig(false, 0);
        // Without a result callback nothing is validated or reported.
        if (this.resultCallback != null) {
            if (!this.capturedFiles.isEmpty()) {
                // Only when SdkConfig.isPaused is set are the saved images run through
                // CardWrapper.validate and overwritten with the returned pixels; a null result
                // leaves the file as it was.
                if (SdkConfig.isPaused) {
                    if (SdkConfig.faceOvalMode == SDKEnum.ModeVersionFaceOval.FACE_FAR.getValue()) {
                        Bitmap b0 = BitmapFactory.decodeFile(this.capturedFiles.get(0));
                        CardWrapper.Result result0 = CardWrapper.validate(ViewUtils.bitmapToPixelArray(b0), emptyConfig);
                        BitmapUtils.recycleLater(b0);
                        // endpointName is taken from the first validated result only if it is
                        // still empty.
                        if (StringUtils.isEmpty(SdkConfig.endpointName) && result0 != null) {
                            SdkConfig.endpointName = result0.getTk();
                        }

                        if (result0 != null) {
                            Bitmap re0 = ViewUtils.createBitmapFromPixels(result0.getArray());
                            if (!re0.isRecycled()) {
                                ImageStorage.writeBitmap(this.getContext(), this.capturedFiles.get(0), re0);
                                BitmapUtils.recycleLater(re0);
                            }
                        }
                    } else if (this.capturedFiles.size() >= 3) {
                        Bitmap b0 = BitmapFactory.decodeFile(this.capturedFiles.get(1));
                        Bitmap b1 = BitmapFactory.decodeFile(this.capturedFiles.get(0));
                        CardWrapper.Result result0 = CardWrapper.validate(ViewUtils.bitmapToPixelArray(b0), emptyConfig);
                        CardWrapper.Result result1 = CardWrapper.validate(ViewUtils.bitmapToPixelArray(b1), emptyConfig);
                        BitmapUtils.recycleLater(b0, b1);
                        if (StringUtils.isEmpty(SdkConfig.endpointName) && result0 != null) {
                            SdkConfig.endpointName = result0.getTk();
                        }

                        if (result0 != null && result1 != null) {
                            Bitmap re0 = ViewUtils.createBitmapFromPixels(result0.getArray());
                            Bitmap re1 = ViewUtils.createBitmapFromPixels(result1.getArray());
                            // If either rebuilt bitmap is null or recycled, both files stay
                            // unchanged.
                            if (!ViewUtils.hasNullOrRecycled(re0, re1)) {
                                ImageStorage.writeBitmap(this.getContext(), this.capturedFiles.get(1), re0);
                                ImageStorage.writeBitmap(this.getContext(), this.capturedFiles.get(0), re1);
                                BitmapUtils.recycleLater(re0, re1);
                            }
                        }
                    } else {
                        this.clearCaptures();
                    }
                }

                // FACE_FAR reports only the first image, in the second slot; the other mode needs
                // both images plus the 3D file and passes them as (index 1, index 0, index 2).
                if (SdkConfig.faceOvalMode == SDKEnum.ModeVersionFaceOval.FACE_FAR.getValue() && this.resultCallback != null) {
                    this.resultCallback.onResult(null, this.capturedFiles.get(0), null);
                } else if (this.capturedFiles.size() >= 3 && this.resultCallback != null) {
                    this.resultCallback.onResult(this.capturedFiles.get(1), this.capturedFiles.get(0), this.capturedFiles.get(2));
                } else {
                    this.clearCaptures();
                }
            } else {
                this.clearCaptures();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Same teardown as onScanDone, but nothing is reported.
        this.scanning.set(false);
        this.stopCamera();
        if (this.cameraView != null) {
            this.cameraView.release(false, null);
        }
    }

    public final void startRecording(int width, int height) {
        // Output goes to video_face.mp4; the width and height are stored in encodedCount and
        // pendingCount before encoding starts.
        this.videoRecorder = new VideoRecorderImpl();
        this.videoRecorder.outputName = ImageStorage.getVideoPath(
                this.getHostActivity(), "video_face.mp4"
        );
        this.videoRecorder.encodedCount = width;
        this.videoRecorder.pendingCount = height;
        this.videoRecorder.startEncoding();
        this.videoRecorder.listener = new CallbackDispatcher(this, 1);
        // Wrapped with Collections.synchronizedList so that each single call is synchronized;
        // ResetCallback also clears this list.
        this.videoFrames = Collections.synchronizedList(new ArrayList<Bitmap>());
        this.videoFrames.clear();
    }

    private void captureFrame() {
        if (this.cameraView != null) {
            Bitmap rawFrame = this.cameraView.getTextureView().getBitmap();
            this.onFrame(rawFrame);
        }
    }

    public void onFrame(Bitmap inputBitmap) {
        if (this.cameraView != null && this.previewSize != null) {
            // While an SDK dialog is showing, the frame is dropped and scanning stops until
            // setScanning(true) posts the loop again.
            Dialog dialog = DialogUtils.currentDialog;
            if (dialog != null && dialog.isShowing()) {
                BitmapUtils.recycleLater(inputBitmap);
                this.setScanning(false);
            } else {
                long start = SystemClock.elapsedRealtime();
                Bitmap cropped = inputBitmap;
                int mode = this.captureMode.get();
                // Mode 0 crops to faceRect, mode 1 to cardRect, and any other mode keeps the full
                // frame.
                if (mode == 0) {
                    cropped = CropUtils.cropBitmapToGuide(inputBitmap, this.previewSize, this.faceRect);
                } else if (mode == 1) {
                    cropped = CropUtils.cropBitmapToGuide(inputBitmap, this.previewSize, this.cardRect);
                }

                // A failed crop drops the frame and retries from the main thread after 50 ms.
                if (cropped == null) {
                    BitmapUtils.recycleLater(inputBitmap);
                    AppGlobals.postToMainThreadDelayed(this.scanRunnable, 50L);
                } else {
                    Bitmap scaledCopy = BitmapUtils.resizeBitmap(cropped, 240, true);
                    if (SdkConfig.isFinished) {
                        // The video frame is copied before the source bitmap is recycled below.
                        Bitmap finalBitmap = BitmapUtils.fitBitmapIntoSize(inputBitmap.copy(Bitmap.Config.ARGB_8888, false), 240, 320);
                        this.videoFrames.add(finalBitmap);
                    }

                    Utils.MESSAGE result = null;
                    // When scanning is off, the result stays null and counts as a non-FIT frame.
                    if (this.scanning.get()) {
                        result = Face3DWrapper.process(scaledCopy);
                    }

                    BitmapUtils.recycleLater(inputBitmap, scaledCopy, cropped, inputBitmap);
                    // Incremented before this frame's result is checked, so the frame that first
                    // sets the flag is not counted.
                    if (this.faceFitFlag.get()) {
                        this.captureCount.incrementAndGet();
                    }

                    // A FIT resets the miss count. While fitting, the fifth miss in a row (count
                    // above 4) clears the flag, zeroes captureCount and returns to main-thread
                    // polling without posting this result.
                    if (result == Utils.MESSAGE.FIT) {
                        this.fitCount.set(0);
                        if (!this.faceFitFlag.get()) {
                            this.faceFitFlag.set(true);
                        }
                    } else if (this.faceFitFlag.get() && this.fitCount.incrementAndGet() > 4) {
                        this.faceFitFlag.set(false);
                        this.captureCount.set(0);
                        AppGlobals.postToMainThreadDelayed(this.scanRunnable, 50L);
                        return;
                    }

                    // Every processed result, null included, is posted to the main thread.
                    AppGlobals.postToMainThreadDelayed(new CropRectAction(27, this, result), 0L);
                    // setScanning(false) runs first so that no more frames are processed while the
                    // still is captured.
                    if (this.captureCount.get() >= 6 && result == Utils.MESSAGE.FIT && this.scanning.get()) {
                        this.setScanning(false);
                        Face3DWrapper.notifyCapture();
                        this.captureAndSave();
                    } else {
                        if (this.faceFitFlag.get()) {
                            // Pacing example: at 24 fps with a 20 ms average, delay = max(16, 41 -
                            // 20) = 21 ms; with a 40 ms average it is floored at 16 ms.
                            long interval = (long) (1000 / this.fps);
                            long elapsed = (long) this.frameTimer.get();
                            long delay = Math.max(16L, interval - elapsed);
                            if (this.scanHandler != null) {
                                this.scanHandler.postDelayed(new FaceScanStepRunnable(this, 0), delay);
                            }
                        }

                        long frameTime = SystemClock.elapsedRealtime() - start;
                        RunningAverage timer = this.frameTimer;
                        // Incremental mean: with an average of 20, 30 samples and a 51 ms frame,
                        // (51 + 20 * 30) / 31 = 21.
                        float newAvg = ((float) frameTime + timer.get() * (float) this.totalFrames.get()) / (float) this.totalFrames.incrementAndGet();
                        timer.bits.set(Float.floatToIntBits(newAvg));
                        AtomicLong counter = this.totalFrames;
                        // After the first frame the sample count is raised to 30, so a single slow
                        // frame later moves the average by only about a thirty-first of its
                        // excess.
                        counter.set(Math.max(counter.get(), 30L));
                        // A non-fitting loop polls from the main thread every 50 ms instead of
                        // using the paced scan-thread post above.
                        if (!this.faceFitFlag.get()) {
                            AppGlobals.postToMainThreadDelayed(this.scanRunnable, 50L);
                        }
                    }
                }
            }
        }
    }

    public void setScanning(boolean scanning) {
        this.scanning.set(scanning);
        if (scanning) {
            // Resuming waits 500 ms before the next frame.
            AppGlobals.postToMainThreadDelayed(this.scanRunnable, 500L);
        } else {
            // Stopping removes pending main-thread and scan-thread work; an exception here, such
            // as a still-null scanHandler, is logged instead of thrown.
            try {
                AppGlobals.removeFromMainThread(this.scanRunnable);
                this.scanHandler.removeCallbacksAndMessages(null);
            } catch (Exception e) {
                Logger.logError(e);
            }
        }
    }

    private void dispatchMessage(Utils.MESSAGE message) {
        // TIME_EXCEED restarts the scan instead of being forwarded, and null messages are dropped.
        if (message == Utils.MESSAGE.TIME_EXCEED) {
            this.restartScan();
        } else if (this.listener != null && message != null) {
            this.listener.onMessage(message);
        }
    }

    public final void restartScan() {
        this.setScanning(false);
        // Scanning stops before step 4 is posted, so no frame is processed in between.
        AppGlobals.postToMainThreadDelayed(new FaceScanStepRunnable(this, 4), 0L);
    }

    public final void captureAndSave() {
        // A live camera session is required; otherwise nothing is captured and the flow does not
        // advance.
        if (this.cameraView != null && this.cameraView.getCameraSession() != null) {
            File outputFile = this.getOutputFile("jpg");
            // When takePicture returns false, the current preview frame is grabbed and written
            // instead.
            boolean usedNative = FaceCameraManager.getInstance().takePicture(
                    outputFile, false, this.cameraView.getCameraSession().getCaptureConfig(),
                    new SaveCallback(6, this, outputFile)
            );
            if (!usedNative) {
                Bitmap bitmap = this.cameraView.getTextureView().getBitmap();
                this.saveBitmap(outputFile, bitmap, true);
            }
        }
    }

    private void save3DObject(File captureFile) {
        // The image path is added before the 3D file so it comes first in capturedFiles.
        this.capturedFiles.add(captureFile.getAbsolutePath());
        // Only the mode-1 capture also writes Face3DWrapper.get3DScan output to a 3dobj file; its
        // path is recorded only if the write completed without an IOException.
        if (this.captureMode.get() == 1) {
            String data3D = Face3DWrapper.get3DScan(SdkConfig.logBuffer);
            File output3D = this.getOutputFile("3dobj");

            boolean saved3D;
            try {
                Writer writer = new FileWriter(output3D);
                writer.append(data3D);
                writer.flush();
                writer.close();
                saved3D = true;
            } catch (IOException e) {
                saved3D = false;
                Logger.logError(e);
            }

            if (saved3D) {
                this.capturedFiles.add(output3D.getAbsolutePath());
                Logger.log("3DObject saved: " + output3D.getAbsolutePath());
            }
        }

        // Step 7 is posted whether or not the 3D file was saved.
        AppGlobals.postToMainThreadDelayed(new FaceScanStepRunnable(this, 7), 0L);
    }

    private void saveFrame(File outputFile, Bitmap bitmap) {
        this.saveBitmap(outputFile, bitmap, false);
    }

    public final void saveBitmap(File outputFile, Bitmap bitmap, boolean isFromNative) {
        if (bitmap != null) {
            // A non-null bitmap is written, scaled to 720x1280, only when isFromNative is true; a
            // null bitmap is replaced by a fresh TextureView grab.
            if (isFromNative) {
                this.writeJpeg(outputFile, BitmapUtils.scaleBitmap(bitmap, 720, 1280));
            }
        } else {
            bitmap = this.cameraView.getTextureView().getBitmap();
            if (bitmap != null) {
                this.writeJpeg(outputFile, BitmapUtils.scaleBitmap(bitmap, 720, 1280));
            }
        }

        // The file is scheduled in every case, even when nothing was written.
        this.scheduleFileSave(outputFile);
    }

    public final void writeJpeg(File outputFile, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(outputFile);
            // JPEG at quality 80; failures are printed and the stream is still closed in finally.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public final void scheduleFileSave(File file) {
        // The file is handed to the background global queue.
        AppGlobals.globalQueue.post(new CropRectAction(28, this, file));
    }

    public final void clearCaptures() {
        // Clearing also reports an all-null result to resultCallback.
        this.capturedFiles.clear();
        if (this.resultCallback != null) {
            this.resultCallback.onResult(null, null, null);
        }
    }

    public void switchCamera() {
        // BACK becomes FRONT, and any other value becomes BACK.
        SdkConfig.cameraType = SdkConfig.cameraType == SDKEnum.CameraTypeEnum.BACK.getValue() ? SDKEnum.CameraTypeEnum.FRONT.getValue() : SDKEnum.CameraTypeEnum.BACK.getValue();
        this.scanning.set(false);
        this.stopCamera();
        if (this.cameraView != null) {
            this.cameraView.restart((Runnable) null);
        }
    }

    public final void stopCamera() {
        try {
            // Removes pending frames and stops the scan looper and its thread; before setupCamera,
            // the null handler throws and the error is only logged.
            AppGlobals.removeFromMainThread(this.scanRunnable);
            this.scanHandler.removeCallbacksAndMessages(null);
            this.scanHandler.getLooper().quit();
            this.scanThread.quitSafely();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public final File getOutputFile(String suffix) {
        // Mode 0 names outputs "far" and any other mode "near"; other suffixes go to a fixed
        // "3DFace_portrait" name.
        String len = this.captureMode.get() == 0 ? "far" : "near";
        if (suffix.equals("jpg")) {
            String fileName = len + "_portrait_preview";
            return new File(ImageStorage.getImagePath(this.getContext(), fileName));
        } else {
            return new File(ImageStorage.getFilePath(this.getContext(), "3DFace_portrait", suffix));
        }
    }

    private void toggleCaptureMode() {
        // Each completed capture advances the mode by one; a mode of 2 or more does nothing here.
        switch (this.captureMode.get()) {
            case 0:
                this.captureMode.set(1);
                if (this.listener != null) {
                    this.listener.onProgress(this.captureMode.get());
                }

                // Outside FACE_FAR, a second capture starts with every counter reset.
                if (SdkConfig.faceOvalMode != SDKEnum.ModeVersionFaceOval.FACE_FAR.getValue()) {
                    this.setScanning(true);
                    this.faceFitFlag.set(false);
                    this.captureCount.set(0);
                    this.fitCount.set(0);
                    AppGlobals.postToMainThreadDelayed(this.scanRunnable, 50L);
                    break;
                }
                // FACE_FAR ends after the single mode-0 capture.
                this.finishRecording();
                break;
            case 1:
                this.captureMode.set(2);
                if (this.listener != null) {
                    this.listener.onProgress(this.captureMode.get());
                }
                this.finishRecording();
                break;
        }

    }

    private void prepareFace3D() {
        // The dialog's actions are handled by ResetCallback.
        DialogUtils.showProcessResetDialog(this.getHostActivity(), new ResetCallback(this));
    }

    public final void recordFrames() {
        if (this.videoFrames != null && this.videoRecorder != null) {
            for (int i = 0; i < this.videoFrames.size(); ++i) {
                // The encoder state is set to 2 on reaching the last index, and frames are queued
                // only while the state is 1.
                if (i == this.videoFrames.size() - 1) {
                    this.videoRecorder.state = 2;
                }

                BitmapQueueEncoder streamWriter = this.videoRecorder;
                Bitmap frame = this.videoFrames.get(i);
                if (streamWriter.state == 1) {
                    streamWriter.bitmapQueue.add(frame);
                }
            }

        }
    }

    public final void finishRecording() {
        DispatchQueue executor;
        FaceScanStepRunnable finishAction;
        // Picks a step by whether video is enabled and whether any frames were buffered, then
        // posts it to the background queue after 500 ms.
        if (SdkConfig.isFinished) {
            if (this.videoFrames != null && !this.videoFrames.isEmpty()) {
                executor = AppGlobals.globalQueue;
                finishAction = new FaceScanStepRunnable(this, 1);
            } else {
                executor = AppGlobals.globalQueue;
                finishAction = new FaceScanStepRunnable(this, 2);
            }
        } else {
            executor = AppGlobals.globalQueue;
            finishAction = new FaceScanStepRunnable(this, 3);
        }

        executor.postDelayed(finishAction, 500L);
    }

    @Override
    @Nullable
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root container is built in code; createCameraView later places the preview inside
        // it.
        this.rootLayout = new FrameLayout(this.requireContext());
        this.rootLayout.setLayoutParams(LayoutUtil.createFrame(-1, -1.0F));
        return this.rootLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.cameraView != null) {
            this.cameraView.resumePreview();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completes the config subject and releases the native session created in onViewCreated.
        this.configStore.onComplete();
        Face3DWrapper.deleteInstance();
    }

    // Static entry points used by the callback runnables.
    public static void invokeSave3DObject(FaceScanFragment fragment, File file) {
        fragment.save3DObject(file);
    }

    public static void invokeSetupCamera(FaceScanFragment fragment) {
        fragment.setupCamera();
    }

    public static void invokeToggleCaptureMode(FaceScanFragment fragment) {
        fragment.toggleCaptureMode();
    }

    public static void invokeInitPreview(FaceScanFragment fragment) {
        fragment.initPreview();
    }

    public static void invokePrepareFace3D(FaceScanFragment fragment) {
        fragment.prepareFace3D();
    }

    public static void invokeCaptureFrame(FaceScanFragment fragment) {
        fragment.captureFrame();
    }

    public static void invokeAttachCameraView(FaceScanFragment fragment) {
        fragment.attachCameraView();
    }

    public static void invokeDispatchMessage(FaceScanFragment fragment, Utils.MESSAGE message) {
        fragment.dispatchMessage(message);
    }

    public static void invokeSaveFrame(FaceScanFragment fragment, File file, Bitmap bitmap) {
        fragment.saveFrame(file, bitmap);
    }
}
