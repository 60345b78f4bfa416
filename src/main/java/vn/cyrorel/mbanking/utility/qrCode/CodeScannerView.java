package vn.cyrorel.mbanking.utility.qrCode;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * The area of a scanning screen that holds the camera preview of the QR scanner: the rear camera
 * (CameraX) shows here and each of its frames is read for a QR code (zxing), as a picture is.
 */
public class CodeScannerView extends FrameLayout {

    /** Told the text of each code read (on the main thread): once, until another code is read. */
    public interface DecodeCallback {
        void onDecoded(String text);
    }

    /**
     * The last text reported. It is read and written only inside the posted block, on the main
     * thread.
     */
    private String lastRead;

    public CodeScannerView(Context context) {
        super(context);
    }

    public CodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CodeScannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Binds the camera to the screen's lifecycle (asking for the camera first where it is not
     * allowed yet): its preview shows here and its frames are read while the screen is started.
     */
    public void startScan(final ComponentActivity activity, final DecodeCallback callback) {
        // The answer goes to the activity's onRequestPermissionsResult with request code 0.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
        }
        final PreviewView previewView = new PreviewView(getContext());
        // Index 0 puts the preview beneath any views already in this layout.
        addView(previewView, 0);
        final ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(getContext());
        // Run on the main executor: CameraX binds use cases on the main thread.
        future.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    Preview preview = new Preview.Builder().build();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());
                    // Frames that arrive during a decode are dropped and only the newest waits, so
                    // slow decodes skip frames instead of queueing them.
                    ImageAnalysis analysis = new ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build();
                    // Decoding runs on a shared background pool, off the main thread.
                    analysis.setAnalyzer(AsyncTask.THREAD_POOL_EXECUTOR, image -> {
                        final String text = decode(image.toBitmap());
                        // The frame is closed once its bitmap is taken; CameraX delivers no
                        // further frame until the current one is closed.
                        image.close();
                        // Back on the main thread, where lastRead is compared. A null result,
                        // meaning no code, reports nothing.
                        post(() -> {
                            // A code held steady before the camera is reported once. It is
                            // reported again only after a different code has been read.
                            if (text != null && !text.equals(lastRead)) {
                                lastRead = text;
                                callback.onDecoded(text);
                            }
                        });
                    });
                    // Tied to the activity's lifecycle: frames flow only while it is started, and
                    // the camera is released when it is destroyed.
                    future.get().bindToLifecycle(activity, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
                } catch (Exception e) {
                    // On failure the stack trace is printed and nothing is scanned.
                    e.printStackTrace();
                }
            }
        }, ContextCompat.getMainExecutor(getContext()));
    }

    /**
     * The text of the QR code in a picture, or null when it holds none.
     */
    public static String decode(Bitmap bitmap) {
        try {
            // ARGB pixels row by row, with the stride equal to the width: a 640x480 picture gives
            // 307200 ints.
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
            // With no hints the reader tries every format it knows. Any exception, including
            // finding no code, ends in null.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}
