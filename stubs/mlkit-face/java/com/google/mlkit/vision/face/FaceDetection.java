package com.google.mlkit.vision.face;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stands in for ML Kit's face detection (com.google.mlkit:face-detection is not served). There is
 * no recognition: every image is answered with the faces that the device driver (or a test) put in
 * {@link #faces} for the scene in front of the camera; none by default.
 */
public final class FaceDetection {
    public static volatile List<Face> faces = Collections.emptyList();

    private FaceDetection() {
    }

    public static FaceDetector getClient() {
        return new FaceDetector() {
            @Override
            public Task<List<Face>> process(InputImage image) {
                return Tasks.forResult(new ArrayList<>(faces));
            }

            @Override
            public void close() {
            }
        };
    }
}
