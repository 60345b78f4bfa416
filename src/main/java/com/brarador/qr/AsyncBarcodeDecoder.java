package com.brarador.qr;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The last try on a picked image, off the calling thread: ZXing with TRY_HARDER, also on the
 * inverted image, turned by the MediaStore orientation and then by each quarter turn. The text
 * found, or null when there is none, goes to the callback.
 */
class AsyncBarcodeDecoder {

    public void decodeAsync(final Bitmap bitmap, final int orientation, final Function1<String, Unit> callback) {
        // A new thread per call; the callback runs on that thread, not the main one, so UI work in
        // it must be posted.
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.invoke(decode(bitmap, orientation));
            }
        }).start();
    }

    String decode(Bitmap bitmap, int orientation) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.ALSO_INVERTED, Boolean.TRUE);
        // ALSO_INVERTED lets light-on-dark codes decode; UTF-8 is the hint for byte-mode text.
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        for (int turn = 0; turn < 4; turn++) {
            // Orientation 90 tries 90, 180, 270 and 360 degrees; 360 is treated as no turn.
            Bitmap rotated = rotate(bitmap, orientation + 90 * turn);
            int w = rotated.getWidth();
            int h = rotated.getHeight();
            // One int per pixel: a 4000x3000 image needs 48 MB for each try.
            int[] pixels = new int[w * h];
            rotated.getPixels(pixels, 0, w, 0, 0, w, h);
            try {
                // A new reader per try; any failure to find or read a code moves on to the next
                // quarter turn.
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))), hints);
                return result.getText();
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    private static Bitmap rotate(Bitmap bitmap, int degrees) {
        // Any multiple of 360 returns the same bitmap without a copy.
        if (degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
