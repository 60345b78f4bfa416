package com.brarador.qr;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Finds a picked image on the device: its MediaStore row (path and orientation) and its file path.
 */
class MediaResolver {

    // the row of the image with its DATA and ORIENTATION columns; null when the provider has none
    static Cursor queryCursor(Context context, Uri uri) {
        // Unlike resolvePath, errors are not caught here, the result may be null, and the caller
        // must close the cursor.
        return context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION}, null, null, null);
    }

    // the file behind a file:// uri or a media row; null when there is none
    static String resolvePath(Context context, Uri uri) {
        // A file uri carries its path, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // DATA can be null for a row without a file, so null can come from here too.
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        } finally {
            // Closed on every path, the early return included.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
