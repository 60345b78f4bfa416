/*
 * Wraps a QR-only BarcodeDetector so detection can be limited to a region of the camera preview
 * and only unambiguous results pass. Once setCropRegion has supplied a rectangle, each frame is
 * cropped by JPEG-encoding that part of its NV21 data and decoding it into a bitmap frame with the
 * original rotation. detect then returns a result only when exactly one barcode is found.
 */
package com.brarador.qr;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.ByteArrayOutputStream;

public class CroppingBarcodeDetector extends Detector<Barcode> {
    private BarcodeDetector detector;

    private Rect cropRect;
    private int previewHeight;
    private int previewWidth;

    public CroppingBarcodeDetector(Context context) {
        this.detector = new BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.QR_CODE).build();
    }

    private Frame cropFrame(Frame frame) {
        if (cropRect == null) {
            return frame;
        } else {
            try {
                int frameWidth = frame.getMetadata().getWidth();
                int frameHeight = frame.getMetadata().getHeight();

                YuvImage yuv = new YuvImage(frame.getGrayscaleImageData().array(),
                        ImageFormat.NV21, frameWidth, frameHeight, null);
                // The crop rectangle is in preview coordinates and is scaled to frame pixels; e.g.
                // a 1280x720 frame with a 640x360 preview gives factor 2, so a left edge of 100
                // becomes 200.
                float factorX = (float) frameWidth / this.previewWidth;
                float factorY = (float) frameHeight / this.previewHeight;
                int right = (int) (cropRect.right * factorX);
                int left = (int) (cropRect.left * factorX);
                int bottom = (int) (cropRect.bottom * factorY);
                int top = (int) (cropRect.top * factorY);

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                yuv.compressToJpeg(new Rect(left, top, right, bottom),
                        90, baos);
                byte[] cmprsBytes = baos.toByteArray();
                Bitmap croppedBmp =
                        BitmapFactory.decodeByteArray(cmprsBytes, 0, cmprsBytes.length);
                // The frame variable is replaced only after every step succeeds, so any exception
                // leaves the original uncropped frame to be returned.
                frame = new Frame.Builder().setBitmap(croppedBmp).setRotation(frame.getMetadata().getRotation()).build();
            } catch (Exception e) {
                // fall back to the uncropped frame
            }
            return frame;
        }
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        frame = cropFrame(frame);
        SparseArray<Barcode> barcodes = detector.detect(frame);
        if (barcodes == null) {
            return new SparseArray<Barcode>();
        } else {
            // Zero codes and several codes both yield an empty array, so callers never have to
            // choose between competing codes.
            if (barcodes.size() != 0) {
                if (barcodes.size() > 1)
                    return new SparseArray<Barcode>();
                else {return barcodes;
                }
            } else {
                return new SparseArray<Barcode>();
            }
        }
    }

    public void setCropRegion(Rect cropRect, int previewWidth, int previewHeight) {
        this.cropRect = cropRect;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
    }
}
