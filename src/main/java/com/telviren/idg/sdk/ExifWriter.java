package com.telviren.idg.sdk;

import android.content.Context;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Sets EXIF tags on an image file already written to disk and saves them back into it.
 */
public final class ExifWriter {
    public final Context context;
    public final File file;
    public final ExifInterface exif;

    /**
     * The stream that image bytes are copied into while the file is rewritten.
     */
    public static final class Output extends FilterOutputStream {
        public final OutputStream stream;

        public Output(OutputStream stream) {
            super(stream);
            this.stream = stream;
        }
    }

    public ExifWriter(Context context, File file) throws IOException {
        this.context = context;
        this.file = file;
        // The file is read now, so an unreadable file fails here with IOException.
        this.exif = new ExifInterface(file.getAbsolutePath());
    }

    public void setAttribute(String tag, String value) {
        // This changes the tag in memory only. Nothing reaches the file until save.
        exif.setAttribute(tag, value);
    }

    public void save() throws IOException {
        // Rewrites the file in place. Tags set without a later save are lost.
        exif.saveAttributes();
    }
}
