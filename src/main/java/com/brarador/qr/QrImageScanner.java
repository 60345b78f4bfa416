/*
 * Reads the text of a QR code from an image given by URI. It tries the Google Play services Vision
 * barcode detector first and falls back to ZXing's MultiFormatReader on the same pixels.
 * scanFromUri works synchronously and returns the text or null. scanImage prefers loading by file
 * path so EXIF rotation can be applied, reports through a ScanCallback, and hands images that
 * neither detector reads to an AsyncBarcodeDecoder together with an orientation value. Bitmaps are
 * shrunk on load, by sample size and by a 1360-pixel width cap, to bound memory use. Callers reach
 * the scanner through one lazily created instance.
 */
package com.brarador.qr;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Display;
import android.view.WindowManager;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.FileDescriptor;
import java.io.InputStream;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class QrImageScanner {

    /**
     * Created by the first getInstance call and then reused.
     */
    private static QrImageScanner instance;

    /**
     * Shared by every scanImage call that falls through to asynchronous decoding.
     */
    AsyncBarcodeDecoder decoder = new AsyncBarcodeDecoder();

    private QrImageScanner() {
    }

    public static QrImageScanner getInstance() {
        if (instance == null) {
            instance = new QrImageScanner();
        }
        return instance;
    }

    /**
     * The ZXing path copies every ARGB pixel into an int array, converts it to luminance,
     * binarizes it with HybridBinarizer and lets MultiFormatReader try its formats. The array
     * holds width × height ints, for example 1360 × 1020 = 1,387,200. Any failure, including
     * finding no code or a null bitmap, yields null.
     */
    private String decodeText(Bitmap bMap) {
        String contents = null;
        try {
            int[] intArray = new int[bMap.getWidth() * bMap.getHeight()];
            bMap.getPixels(intArray, 0, bMap.getWidth(), 0, 0, bMap.getWidth(), bMap.getHeight());

            LuminanceSource source = new RGBLuminanceSource(bMap.getWidth(), bMap.getHeight(), intArray);
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            Reader reader = new MultiFormatReader();

            Result result = reader.decode(bitmap);
            contents = result.getText();
        } catch (Exception e) {
            contents = null;
        }
        return contents;
    }

    public String scanFromUri(Context context, Uri imageUri) {
        String result = null;
        Bitmap bitmap = loadBitmap(context, imageUri);
        if (bitmap == null) {
            return null;
        }
        try {
            int widthDisl = getDisplayWidth(context);
            int heightDis = getDisplayHeight(context);
            // The image is drawn at the top, centred horizontally, on a white canvas the size of
            // the default display; parts wider or taller than the display are cut off.
            bitmap = padToCanvas(bitmap, widthDisl, heightDis);
            BarcodeDetector detector = new BarcodeDetector.Builder(context)
                    .setBarcodeFormats(Barcode.QR_CODE)
                    .build();
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
            SparseArray<Barcode> barcodes = detector.detect(frame);
            if (barcodes != null && barcodes.size() > 0) {
                // Only the first detected code is used.
                return barcodes.valueAt(0).displayValue;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The padded bitmap replaced the loaded one, so the image is loaded again for ZXing. If
        // this load fails, decodeText catches the resulting exception and returns null.
        bitmap = loadBitmap(context, imageUri);
        result = decodeText(bitmap);
        return result;
    }

    private Bitmap loadBitmap(Context context, Uri uri) {
        Bitmap bitmap = null;
        // URIs under this content authority are decoded from a full stream. If the stream doesn't
        // decode, limitWidth throws on the null bitmap inside this try, and the method falls
        // through to the sampled load below.
        if (uri.toString().startsWith("content://com.google.android.apps.photos.content")) {
            try {
                ContentResolver resolver = context.getContentResolver();
                InputStream is = resolver.openInputStream(uri);
                if (is != null) {
                    bitmap = BitmapFactory.decodeStream(is);
                    return limitWidth(bitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        bitmap = loadSampledBitmap(context, uri);
        if (bitmap != null) {
            bitmap = limitWidth(bitmap);
        }
        return bitmap;
    }

    /**
     * Decodes in two passes: first the bounds only, then the pixels with an inSampleSize found by
     * halving. ARGB_4444 is requested to lower memory per pixel. Any exception, such as a URI that
     * can't be opened, gives null.
     */
    private Bitmap loadSampledBitmap(Context context, Uri imageUri) {
        try {
            ParcelFileDescriptor parcelFD = context.getContentResolver().
                    openFileDescriptor(imageUri, "r");
            FileDescriptor imageSource = parcelFD.getFileDescriptor();

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFileDescriptor(imageSource, null, o);

            // the new size we want to scale to
            final int REQUIRED_SIZE = 1024;
            // Find the scale value, one step per halving of the size
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            // The size starts at 4 and grows by one for each halving that leaves both sides at
            // 1024 or more. For 4000 × 3000, one halving gives 2000 × 1500 and size 5; the next
            // half width, 1000, is below 1024, so the loop stops. A 1500 × 1000 image keeps 4.
            int scale = 4;

            while (true) {
                if (width_tmp / 2 < REQUIRED_SIZE
                        || height_tmp / 2 < REQUIRED_SIZE) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale++;
            }

            // decode with inSampleSize
            BitmapFactory.Options bfOptions = new BitmapFactory.Options();
            bfOptions.inSampleSize = scale;
            bfOptions.inPreferredConfig = Bitmap.Config.ARGB_4444;
            Bitmap original = BitmapFactory.decodeFileDescriptor(
                    imageSource, null, bfOptions);
            parcelFD.close();
            return original;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Images narrower than 1360 pixels are returned unchanged. Wider ones are scaled by the same
     * factor on both axes to width 1360, so 2720 × 2040 becomes 1360 × 1020 at factor 0.5. A width
     * of exactly 1360 is rebuilt at factor 1.
     */
    private Bitmap limitWidth(Bitmap bmpOriginal) {
        int width = bmpOriginal.getWidth();
        int height = bmpOriginal.getHeight();
        final int newWidth = 1360;
        if (width < newWidth) {
            return bmpOriginal;
        }
        float scaleWidth = ((float) newWidth) / width;
        // CREATE A MATRIX FOR THE MANIPULATION
        Matrix matrix = new Matrix();
        // RESIZE THE BIT MAP
        matrix.postScale(scaleWidth, scaleWidth);
        // "RECREATE" THE NEW BITMAP
        Bitmap resizedBitmap = Bitmap.createBitmap(
                bmpOriginal, 0, 0, width, height, matrix, false);
        return resizedBitmap;
    }

    private Bitmap padToCanvas(Bitmap logo, int newWidth, int newHeight) {
        int logoWidth = logo.getWidth();
        int top = 0;
        Bitmap finalBitmap = Bitmap.createBitmap(newWidth, newHeight, logo.getConfig());
        Canvas canvas = new Canvas(finalBitmap);
        canvas.drawColor(Color.WHITE);
        // The x offset is (canvas width − image width) / 2. On a 1080-wide display a 1360-wide
        // image gets −140, which crops both sides equally.
        canvas.drawBitmap(logo, (finalBitmap.getWidth() - logoWidth) / 2, top, null);
        return finalBitmap;
    }

    private int getDisplayHeight(Context context) {
        Display display = ((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return display.getHeight();
    }

    /**
     * Loading tries three sources in order: the MediaStore DATA path when the row's orientation is
     * 0, then a path from MediaResolver, then the URI itself with the orientation passed to
     * rotateByExif. Exceptions are printed and the URI load is retried. If no bitmap can be made,
     * or scanning throws, the callback is not invoked.
     */
    public void scanImage(final Context context, Uri photoUri, final ScanCallback callback) {
        Bitmap bitmap = null;
        int orientation = 0;
        try {
            Cursor cursor = MediaResolver.queryCursor(context, photoUri);
            int nameColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (cursor.moveToNext()) {
                String id = cursor.getString(nameColumnIndex);
                orientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION));
                if (orientation == 0) {
                    bitmap = loadFileBitmap(id);
                }
            }
            // Covers a nonzero orientation and a row with no path, as well as an empty cursor.
            if (bitmap == null) {
                String path = MediaResolver.resolvePath(context, photoUri);
                if (!TextUtils.isEmpty(path)) {
                    bitmap = loadFileBitmap(path);
                } else {
                    bitmap = loadBitmap(context, photoUri);
                    if (orientation != 0) {
                        bitmap = rotateByExif(bitmap, orientation);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after a null cursor or a missing column, whose exception lands in the catch
        // above.
        if (bitmap == null) {
            bitmap = loadBitmap(context, photoUri);
        }
        if (bitmap == null) {
            return;
        }
        try {
            final String scannedCode = scanBitmap(context, bitmap);
            if (TextUtils.isEmpty(scannedCode)) {
                // When neither detector finds text on this thread, the asynchronous decoder gets
                // the bitmap and orientation, and its result goes to the callback as given.
                decoder.decodeAsync(bitmap, orientation, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String result) {
                        callback.onSuccess(result);
                        return null;
                    }
                });
            } else {
                callback.onSuccess(scannedCode);
            }

        } catch (final Exception e) {
            e.toString();
        }
    }

    private int getDisplayWidth(Context context) {
        Display display = ((WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return display.getWidth();
    }

    /**
     * Loads a file path at a reduced size, then turns the bitmap upright by its EXIF tag. An empty
     * path gives null.
     */
    private Bitmap loadFileBitmap(String id) {
        Bitmap bitmap;
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(id, options);
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // Each round halves the width and then the height, stopping as soon as either falls below
        // 840, and adds 1 only when both stay at 840 or above. For 4000 × 3000: 2000 × 1500 gives
        // size 2, then width 1000 and height 750 stop the loop, so the size stays 2. Unreadable
        // bounds give width −1, which halves to 0, so the size stays 1.
        while (true) {
            width /= 2;
            if (width < 840) {
                break;
            }
            height /= 2;
            if (height < 840) {
                break;
            }
            inSampleSize++;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = inSampleSize;
        bitmap = BitmapFactory.decodeFile(id, decodeOptions);
        try {
            ExifInterface exif = new ExifInterface(id);
            int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // If reading EXIF or rotating throws, the unrotated bitmap is kept.
            bitmap = rotateByExif(bitmap, exifOrientation);
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * Only the 90, 180 and 270 rotation tags are handled; any other value, mirrored ones included,
     * returns the bitmap unchanged. The filter flag smooths the rotated pixels.
     */
    private Bitmap rotateByExif(Bitmap bitmap, int exif) {
        if (exif == ExifInterface.ORIENTATION_ROTATE_90) {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else if (exif == ExifInterface.ORIENTATION_ROTATE_180) {
            Matrix matrix = new Matrix();
            matrix.postRotate(180);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } else if (exif == ExifInterface.ORIENTATION_ROTATE_270) {
            Matrix matrix = new Matrix();
            matrix.postRotate(270);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Uses the same detector-then-ZXing order as scanFromUri, but on the bitmap as loaded, without
     * padding. Detection errors are printed and ZXing still runs.
     */
    private String scanBitmap(Context context, Bitmap bitmap) {
        String result = null;
        try {
            BarcodeDetector detector = new BarcodeDetector.Builder(context)
                    .setBarcodeFormats(Barcode.QR_CODE)
                    .build();
            Frame frame = new Frame.Builder().setBitmap(bitmap).build();
            SparseArray<Barcode> barcodes = detector.detect(frame);
            if (barcodes != null && barcodes.size() > 0) {
                return barcodes.valueAt(0).displayValue;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        result = decodeText(bitmap);

        return result;
    }

    /**
     * Receives the decoded text, either directly from scanImage or from the asynchronous decoder's
     * result.
     */
    public interface ScanCallback {
        void onSuccess(String s);
    }
}
