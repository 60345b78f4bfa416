package com.telviren.idg.sdk;

import android.annotation.SuppressLint;
import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IoUtils {
    /**
     * Copies until end of stream and returns the byte count. The int total overflows beyond 2 GiB.
     * Neither stream is closed.
     */
    public static int copyStream(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[8192];
        int total = 0;
        while (true) {
            int read = inputStream.read(buffer);
            if (read != -1) {
                total += read;
                outputStream.write(buffer, 0, read);
            } else {
                return total;
            }
        }
    }

    /**
     * A null argument is a no-op. Checked close errors are swallowed, but RuntimeException is
     * rethrown.
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ignored) {
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    /**
     * Every read must fill the requested chunk, or an IOException is thrown. For count 10000 that
     * means reads of 8192 and then 1808. outputStream must be an ExifWriter.Output.
     */
    public static void copyBytes(InputStream inputStream, OutputStream outputStream, int count) throws IOException {
        byte[] buffer = new byte[8192];
        while (count > 0) {
            int min = Math.min(count, 8192);
            int read = inputStream.read(buffer, 0, min);
            if (read == min) {
                count -= read;
                ((ExifWriter.Output) outputStream).stream.write(buffer, 0, read);
            } else {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }
        }
    }

    @SuppressLint("NewApi")
    public static void closeFileDescriptor(FileDescriptor fileDescriptor) {
        try {
            Os.close(fileDescriptor);
        } catch (ErrnoException ignored) {
            // errors on close are ignored
        }
    }

    /**
     * Returns false for a null or empty prefix, for empty data, or when data is shorter than
     * prefix. A null data argument throws.
     */
    public static boolean startsWithBytes(byte[] data, byte[] prefix) {
        if (prefix == null) {
            return false;
        }
        if (data.length >= prefix.length && data.length != 0 && prefix.length != 0) {
            for (int i = 0; i < prefix.length; i++) {
                if (data[i] != prefix[i]) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * An int[] is widened into a new long[]. A long[] is returned itself, and any other type gives
     * null.
     */
    public static long[] toLongArray(Object obj) {
        if (obj instanceof int[]) {
            int[] ints = (int[]) obj;
            long[] longs = new long[ints.length];
            for (int i = 0; i < ints.length; i++) {
                longs[i] = ints[i];
            }
            return longs;
        }
        if (obj instanceof long[]) {
            return (long[]) obj;
        }
        return null;
    }

    /**
     * Writes two lowercase hex digits per byte, so {0x0A, (byte) 0xFF} becomes "0aff".
     */
    public static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            sb.append(String.format("%02x", Byte.valueOf(value)));
        }
        return sb.toString();
    }
}
