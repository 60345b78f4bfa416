package com.telviren.idg.sdk;

import java.util.ArrayDeque;

/**
 * Trace lines for the camera and encoder code. A caller gets a builder that already holds the
 * message start and appends the rest; the last {@link #CAPACITY} lines are kept in {@link #lines}
 * so they can be read back when a capture goes wrong.
 */
public final class Logger2 {
    public static final int CAPACITY = 64;
    public static final ArrayDeque<StringBuilder> lines = new ArrayDeque<>(CAPACITY);

    private Logger2() {
    }

    public static StringBuilder builder(String start) {
        StringBuilder line = new StringBuilder(start);
        synchronized (lines) {
            if (lines.size() == CAPACITY) {
                lines.removeFirst();
            }
            lines.addLast(line);
        }
        return line;
    }
}
