package com.telviren.idg.sdk;

import android.media.Image;

import java.nio.ByteBuffer;

/**
 * Copies camera images out of their planes.
 */
public final class ImageUtils2 {
    private ImageUtils2() {
    }

    /**
     * Packs a YUV_420_888 image as NV21: the full Y plane row by row (row stride removed), then V
     * and U interleaved at quarter resolution. A luminance reader may use only the first
     * width*height bytes.
     */
    public static byte[] toByteArray(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        // For 640x480 the buffer is 307200 Y bytes plus 153600 chroma bytes, 460800 in all. Odd
        // sizes drop the last chroma row and column.
        byte[] out = new byte[width * height * 3 / 2];
        int pos = copyPlane(planes[0], width, height, out, 0, 1);
        // With fewer than three planes, the chroma half stays zero.
        if (planes.length >= 3) {
            int chromaWidth = width / 2;
            int chromaHeight = height / 2;
            // V first, then U, each written every other byte.
            copyPlane(planes[2], chromaWidth, chromaHeight, out, pos, 2);
            // U starts one byte after V and both step by 2, so they interleave as VUVU.
            copyPlane(planes[1], chromaWidth, chromaHeight, out, pos + 1, 2);
        }
        return out;
    }

    private static int copyPlane(Image.Plane plane, int width, int height, byte[] out, int offset, int outStep) {
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        int pos = offset;
        for (int row = 0; row < height; row++) {
            // These are absolute reads, so the buffer's position is never moved.
            int rowStart = row * rowStride;
            for (int col = 0; col < width; col++) {
                int index = rowStart + col * pixelStride;
                // The last row is often shorter than the row stride, so reads past the limit are
                // skipped and leave 0.
                if (index < buffer.limit() && pos < out.length) {
                    out[pos] = buffer.get(index);
                }
                pos += outStep;
            }
        }
        return pos;
    }
}
