package com.zenrador.ekyc.eid.activity.liveness;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.device.CameraStandIn;

/**
 * The customer at the selfie screen (LivenessScaleActivity): allows the camera, holds a face in front of it (a plain
 * oval on a light background, the way the face stand-in finds faces) and lets the camera run, frame by frame.
 */
public final class FaceRobot {
    public static final int WIDTH = 360, HEIGHT = 640;
    /** The face far (60% of the frame's width, the first step) and near (80%, the next steps). */
    public static final Rect FAR = new Rect(72, 136, 288, 380), NEAR = new Rect(36, 140, 324, 440);

    private FaceRobot() {
    }

    /** The screen the app started, with the camera allowed and ML Kit started as the device starts it with the app. */
    public static LivenessScaleActivity open(Intent started) {
        return start(started).get();
    }

    /** As open, with the screen's controller (to turn the phone). */
    public static ActivityController<LivenessScaleActivity> start(Intent started) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication()); // what its init provider does at the app's start
        return Robolectric.buildActivity(LivenessScaleActivity.class, started).setup();
    }

    /** The face far, then near: the screen passes its steps, takes the still and hands the capture on. */
    public static void lookIntoTheCamera() throws InterruptedException {
        hold(picture(FAR), 2500);
        hold(picture(NEAR), 4000);
    }

    /** This picture in front of the camera for ms of the clock, a frame every 100 ms. */
    public static void hold(Bitmap picture, long ms) throws InterruptedException {
        CameraStandIn.show(picture);
        for (long passed = 0; passed < ms; passed += 100) {
            CameraStandIn.frame();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** A frame with these faces: skin-coloured ovals in their boxes on a light grey background. */
    public static Bitmap picture(Rect... faces) {
        int[] pixels = new int[WIDTH * HEIGHT];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                int colour = 0xFFE0E0E0;
                for (Rect face : faces) {
                    double dx = (x + 0.5 - face.exactCenterX()) / (face.width() / 2.0);
                    double dy = (y + 0.5 - face.exactCenterY()) / (face.height() / 2.0);
                    if (dx * dx + dy * dy <= 1) {
                        colour = 0xFFC08060;
                    }
                }
                pixels[y * WIDTH + x] = colour;
            }
        }
        return Bitmap.createBitmap(pixels, WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
    }
}
