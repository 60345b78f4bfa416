package com.telviren.idg.sdk;

import java.io.IOException;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

/**
 * Bọc lời gọi Files.walkFileTree để duyệt cây thư mục.
 */
public final class FileTreeWalker {

    /**
     * This passes straight to Files.walkFileTree. A maxDepth of 0 visits only the start path
     * itself.
     */
    public static void walk(Path start, Set options, int maxDepth, FileVisitor visitor) throws IOException {
        Files.walkFileTree(start, options, maxDepth, visitor);
    }
}
