/*
 * Stands in for ML Kit's face detection (com.google.mlkit:face-detection is not served). A plain
 * finder: on a bitmap image each separate region that differs from the picture's background (the
 * median colour of its border) is a face, its box the region's bounds, largest first; specks under
 * 1/500 of the picture are ignored. A flat region shows no pose, so every face looks straight ahead
 * (yaw 0). Images given as buffers or media images (no bitmap) show no face.
 */
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public final class FaceDetection {
    private static final int DIFFERS = 38; // per colour channel, 0..255

    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new FaceDetector() {
            @Override
            public Task<List<Face>> process(InputImage image) {
                // The returned task is already complete, unlike ML Kit, which runs detection in
                // the background and completes the task later.
                return Tasks.forResult(find(image.getBitmapInternal()));
            }

            @Override
            public void close() {
            }
        };
    }

    /** The faces on the picture: its separate regions off the background, largest first. */
    private static List<Face> find(Bitmap picture) {
        List<Face> faces = new ArrayList<>();
        if (picture == null) {
            return faces;
        }
        int width = picture.getWidth();
        int height = picture.getHeight();
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        int background = border(pixels, width, height);
        boolean[] seen = new boolean[pixels.length];
        List<int[]> regions = new ArrayList<>(); // {left, top, right, bottom, pixels}
        int[] stack = new int[pixels.length];
        for (int start = 0; start < pixels.length; start++) {
            if (seen[start] || !differs(pixels[start], background)) {
                continue;
            }
            int[] region = {width, height, -1, -1, 0};
            int top = 0;
            stack[top++] = start;
            seen[start] = true;
            while (top > 0) {
                int i = stack[--top];
                int x = i % width;
                int y = i / width;
                region[0] = Math.min(region[0], x);
                region[1] = Math.min(region[1], y);
                region[2] = Math.max(region[2], x);
                region[3] = Math.max(region[3], y);
                region[4]++;
                int[] next = {x > 0 ? i - 1 : -1, x < width - 1 ? i + 1 : -1, y > 0 ? i - width : -1, y < height - 1 ? i + width : -1};
                for (int n : next) {
                    if (n >= 0 && !seen[n] && differs(pixels[n], background)) {
                        seen[n] = true;
                        stack[top++] = n;
                    }
                }
            }
            if (region[4] * 500L >= pixels.length) {
                regions.add(region);
            }
        }
        regions.sort((a, b) -> Integer.compare(b[4], a[4]));
        for (int[] region : regions) {
            faces.add(new Face(new Rect(region[0], region[1], region[2] + 1, region[3] + 1), 0f));
        }
        return faces;
    }

    /** The background: the median of each colour channel along the picture's border. */
    private static int border(int[] pixels, int width, int height) {
        int[] edge = new int[2 * width + 2 * height];
        int n = 0;
        for (int x = 0; x < width; x++) {
            edge[n++] = pixels[x];
            edge[n++] = pixels[(height - 1) * width + x];
        }
        for (int y = 0; y < height; y++) {
            edge[n++] = pixels[y * width];
            edge[n++] = pixels[y * width + width - 1];
        }
        int colour = 0xFF000000;
        for (int shift = 0; shift <= 16; shift += 8) {
            int[] channel = new int[n];
            for (int i = 0; i < n; i++) {
                channel[i] = (edge[i] >> shift) & 0xFF;
            }
            java.util.Arrays.sort(channel);
            colour |= channel[n / 2] << shift;
        }
        return colour;
    }

    private static boolean differs(int pixel, int background) {
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs(((pixel >> shift) & 0xFF) - ((background >> shift) & 0xFF)) > DIFFERS) {
                return true;
            }
        }
        return false;
    }
}
