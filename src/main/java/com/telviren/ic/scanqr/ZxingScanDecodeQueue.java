/*
 * Runs ZXing QR decoding of camera frames on one background thread and delivers hits on the main
 * thread. write starts a DecodeTask only when no earlier task is still running. The task decodes
 * the full frame, retries on the inverted image if nothing is found, and posts a non-empty result
 * list to handler. The handler, tied to the owner's lifecycle, passes the first text to the
 * QrCodeFragment behind the downstream view's callback and stops the camera capture when that
 * fragment is armed.
 */
package com.telviren.ic.scanqr;

import android.graphics.Rect;
import android.media.Image;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.telviren.ic.scanqr.camera.CameraController;
import com.telviren.idg.sdk.ByteSink;
import com.telviren.idg.sdk.DecodeResult;
import com.telviren.idg.sdk.Marker2;
import com.telviren.idg.sdk.MessageCodes;
import com.telviren.idg.sdk.QrCodeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class ZxingScanDecodeQueue extends ByteSink
        implements LifecycleObserver {
    public FutureTask<List<DecodeResult>> pendingTask = null;
    /**
     * A single worker thread means decodes never overlap, so the shared reader is used by one task
     * at a time.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final LifecycleOwner lifecycleOwner;
    /**
     * Shared by all DecodeTasks and hinted to look only for QR codes.
     */
    public final MultiFormatReader reader;

    public ZxingScanDecodeQueue(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(this);

        EnumMap<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

        hints.put(DecodeHintType.POSSIBLE_FORMATS,
                Collections.singletonList(BarcodeFormat.QR_CODE));

        reader = new MultiFormatReader();
        reader.setHints(hints);
    }

    @Override
    public void write(byte[] data, int width, int height) {
        // only one decode runs at a time; frames arriving meanwhile are dropped
        if (pendingTask == null || pendingTask.isDone()) {
            pendingTask = new FutureTask<>(new DecodeTask(data, width, height));
            // Example: while frame A is decoding, frames B and C are discarded; the first frame
            // that arrives after A finishes starts a new task.
            executor.execute(pendingTask);
        }
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public void onCreate() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public void onStop() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Drops any result still queued for the main thread, so none is handled after destruction.
        handler.removeCallbacksAndMessages(null);
        lifecycleOwner.getLifecycle().removeObserver(this);
    }

    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Covers a message that is already being dispatched when the owner reaches DESTROYED.
            if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                return;
            }
            if (msg.what == MessageCodes.getCode(MessageCodes.DECODE_SUCCEEDED)) {
                if (msg.obj instanceof List) {
                    List<DecodeResult> results = (List<DecodeResult>) msg.obj;

                    Marker2 target = downstream;
                    if (target != null) {
                        // Assumes downstream is a ScanQRCodeView and its callback a
                        // QrCodeFragment; any other type throws ClassCastException here.
                        ScanQRCodeView.ScanCallback callback = ((ScanQRCodeView) target).callback;
                        if (callback != null) {
                            QrCodeFragment scanListener = (QrCodeFragment) callback;

                            if (!results.isEmpty()) {
                                String data = results.get(0).text;
                                // Every result updates scanData with the first decoded text,
                                // whether or not the fragment is armed.
                                scanListener.scanData = data;

                                // needsRestart acts as a one-shot arm. It is cleared before
                                // handling, so later results still update scanData but do not call
                                // handleScannedCode again until something sets it back to true.
                                if (scanListener.needsRestart) {
                                    scanListener.needsRestart = false;
                                    DecodeResult output = results.get(0);
                                    scanListener.handleScannedCode();
                                    ScanQRCodeView scanner = scanListener.scanner;
                                    Image image = scanner.image;
                                    // Any frame still held by the view is closed so its buffer
                                    // goes back to the reader.
                                    if (image != null) {
                                        image.close();
                                        scanner.image = null;
                                    }
                                    CameraController controller = scanner.cameraController;
                                    if (controller != null) {
                                        try {
                                            // Ends the repeating request and discards captures in
                                            // flight; any exception from either call is caught and
                                            // ignored.
                                            controller.captureSession.stopRepeating();
                                            controller.captureSession.abortCaptures();
                                        } catch (Exception e) {
                                            e.toString();
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
            }
        }
    };

    /**
     * Turns four corner points into a Rect by sorting a copy by x: the leftmost point gives left
     * and top, and the rightmost gives right and bottom. Example: points at x 10, 50, 12, 48 sort
     * to 10, 12, 48, 50, so the Rect spans from the x=10 point to the x=50 point. Returns null for
     * anything but exactly four points.
     */
    public final Rect toBounds(ResultPoint[] points) {
        if (points == null || points.length != 4) {
            return null;
        }
        ResultPoint[] clone = points.clone();
        Arrays.sort(clone, ZxingScanDecodeQueue::compareByX);
        return new Rect(
                (int) clone[0].getX(),
                (int) clone[0].getY(),
                (int) clone[3].getX(),
                (int) clone[3].getY()
        );
    }

    public static int compareByX(final ResultPoint a, final ResultPoint b) {
        return Float.compare(a.getX(), b.getX());
    }

    /**
     * Holds one frame's bytes and size; call returns the decoded results, which are empty when
     * nothing was found or decoding failed.
     */
    public class DecodeTask implements Callable {
        public final byte[] data;
        public final int height;
        public final int width;

        public DecodeTask(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }

        @Override
        public List<DecodeResult> call() {
            List<DecodeResult> results = new ArrayList<>();
            try {
                long start = System.currentTimeMillis();

                // The crop covers the whole frame, so the entire image is searched.
                Rect rect = new Rect(
                        0, 0,
                        width, height);
                LuminanceSource source = null;
                try {
                    // Treats the first width*height bytes as luminance; if construction throws,
                    // source stays null and no decode is attempted.
                    source = new PlanarYUVLuminanceSource(
                            data, width, height,
                            rect.left, rect.top, rect.width(), rect.height(),
                            false);
                } catch (Exception e) {
                    //ignore
                }
                Result result = null;
                if (source != null) {
                    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                    try {
                        // decodeWithState reuses the QR-only hints set in the constructor, and
                        // reset in finally clears reader state whether or not decoding succeeded.
                        result = reader.decodeWithState(bitmap);
                    } catch (ReaderException | NullPointerException | ArrayIndexOutOfBoundsException re) {
                        //ignore
                    } finally {
                        reader.reset();
                    }
                    // The second pass on the inverted image finds codes printed light on dark.
                    if (result == null) {
                        // Invert the source.
                        source = source.invert();
                        bitmap = new BinaryBitmap(new HybridBinarizer(source));
                        // Now decode it as if it were inverted.
                        try {
                            // Only NotFoundException is caught on this pass; any other failure
                            // goes to the outer catch, and the task returns an empty list.
                            result = reader.decodeWithState(bitmap);
                        } catch (NotFoundException nfe) {
                            //ignore
                        } finally {
                            reader.reset();
                        }
                    }
                }
                if (result != null && !TextUtils.isEmpty(result.getText())) {
                    ResultPoint[] points = result.getResultPoints();
                    // Only four-point results get bounds; any other point count gets an empty
                    // Rect.
                    if (points != null && points.length == 4) {
                        results.add(new DecodeResult(result.getText(), toBounds(points)));
                    } else {
                        results.add(new DecodeResult(result.getText(), new Rect()));
                    }
                }

                long diff = System.currentTimeMillis();

                // Nothing is posted for frames without a code, so the handler only sees successes.
                if (!results.isEmpty()) {
                    Message m = Message.obtain(handler, MessageCodes.getCode(MessageCodes.DECODE_SUCCEEDED), results);
                    handler.sendMessage(m);
                }
            } catch (Throwable error) {
                // Any throwable ends the decode here; the message text is built, and the results
                // gathered so far are returned.
                StringBuilder s = new StringBuilder();
                s.append("decode failed, ");
                s.append(Log.getStackTraceString(error));
            }
            return results;
        }
    }
}
