package com.telviren.idg.sdk;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

public final class SystemCompat {
    /**
     * Context.startForegroundService exists only from API 26. Callers must check the SDK level
     * first.
     */
    public static void startForegroundService(Context context, Intent info) {
        context.startForegroundService(info);
    }

    /**
     * Files.createSymbolicLink throws if the link path already exists or the file system lacks
     * symbolic links.
     */
    public static void createSymbolicLink(Path link, Path target, FileAttribute<?>[] attrs) throws IOException {
        Files.createSymbolicLink(link, target, attrs);
    }
}
