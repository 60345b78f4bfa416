/*
 * Thin static wrappers over java.nio.file Paths and Files that pass their arguments through
 * unchanged and let IOException propagate to the caller.
 */
package com.telviren.idg.sdk;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.OpenOption;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class FileUtils2 {
    public static Path parentPath(String[] strArr) {
        // Joins the parts under the parent directory, so {"a","b"} gives ../a/b relative to the
        // working directory.
        return Paths.get("..", strArr);
    }

    public static Path path(String[] strArr) {
        return Paths.get("", strArr);
    }

    public static void deleteIfExists(Path path) throws IOException {
        Files.deleteIfExists(path);
    }

    public static void write(Path path, byte[] bArr, OpenOption[] openOptionArr) throws IOException {
        Files.write(path, bArr, openOptionArr);
    }
}
