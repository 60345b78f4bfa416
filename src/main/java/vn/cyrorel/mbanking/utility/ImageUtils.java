package vn.cyrorel.mbanking.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saving images the app made (a QR code) as files.
 */
public class ImageUtils {

    /**
     * Writes the bitmap as a PNG into the app's pictures folder (its files folder when there is no
     * external storage) and returns the file; null when it cannot be written.
     */
    public static File saveBitmapToStorage(Context context, Bitmap bitmap) {
        // This is null when external storage is not available, hence the internal fallback.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // The name is the millisecond time, so two saves in the same millisecond write to the same
        // file.
        File file = new File(dir, "QR_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // When compress returns false nothing usable was written, and null is returned.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                return null;
            }
            out.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
