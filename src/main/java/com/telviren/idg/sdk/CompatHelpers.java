/*
 * Static wrappers that set or clear single BitmapFactory.Options colour fields, turn on
 * unbuffered-I/O detection on a StrictMode thread-policy builder, and walk a file tree one level
 * deep while letting its IOException escape without a throws clause.
 */
package com.telviren.idg.sdk;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public final class CompatHelpers {
    public static void resetOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    public static void resetOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static void resetPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace value) {
        options.inPreferredColorSpace = value;
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    /**
     * A depth of 1 visits start and its direct entries only; subdirectories at that depth are
     * passed to visitFile rather than entered.
     */
    public static void walkFileTree(Path start, Set<FileVisitOption> options, FileVisitor<Path> visitor) {
        try {
            Files.walkFileTree(start, options, 1, visitor);
        } catch (IOException e) {
            // sneakyThrow never returns; this throw only satisfies the compiler, and the caller
            // receives the original IOException.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
