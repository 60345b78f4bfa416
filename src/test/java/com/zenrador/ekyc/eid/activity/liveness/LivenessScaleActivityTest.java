package com.zenrador.ekyc.eid.activity.liveness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import com.zenrador.ekyc.eid.R;
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse;
import com.zenrador.ekyc.eid.preference.ErrorCode;
import com.zenrador.ekyc.eid.preference.FPTAlertBottomSheetDialog;
import com.zenrador.ekyc.eid.preference.LivenessConfigManager;
import com.zenrador.ekyc.eid.preference.LivenessScaleListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import vn.cyrorel.mbanking.AppRobot;

/**
 * Rules of the selfie screen's face steps: the first step wants the face at 55-65% of the frame's width, within the
 * frame's middle, and the guide says what is wrong; the still is handed on only when it shows exactly one face.
 */
@RunWith(RobolectricTestRunner.class)
public class LivenessScaleActivityTest {
    private final List<ArrayList<String>> submitted = new ArrayList<>();

    private LivenessScaleActivity open() {
        LivenessConfigManager.Companion.setScaleListener(new LivenessScaleListener() {
            @Override
            public void onSuccess(File exifFile, ArrayList<String> faceList, LivenessScaleActivity activity, View loadingView,
                                  LivenessSDKResponse livenessRequest, LivenessSDKResponse faceMatchingRequest) {
                submitted.add(faceList);
            }

            @Override
            public void onError(ErrorCode error, File exifFile, ArrayList<String> faceList, LivenessScaleActivity activity) {
            }
        });
        return FaceRobot.open(new Intent(RuntimeEnvironment.getApplication(), LivenessScaleActivity.class));
    }

    private static String guide(LivenessScaleActivity screen) {
        return ((TextView) screen.findViewById(R.id.tvGuide)).getText().toString();
    }

    @Test
    public void theGuideSaysWhenTheFaceIsTooSmallTooBigOrOffCentre() throws Exception {
        LivenessScaleActivity screen = open();
        FaceRobot.hold(FaceRobot.picture(new Rect(130, 200, 230, 330)), 1500); // 28% of the width
        assertEquals(screen.getString(R.string.text_guide_liveness_face_small), guide(screen));
        FaceRobot.hold(FaceRobot.picture(new Rect(30, 150, 330, 370)), 300); // 83%
        assertEquals(screen.getString(R.string.text_guide_liveness_face_big), guide(screen));
        FaceRobot.hold(FaceRobot.picture(new Rect(0, 136, 216, 380)), 300); // 60%, at the left edge
        assertEquals(screen.getString(R.string.text_guide_liveness_face_out), guide(screen));
        assertTrue(submitted.isEmpty());
    }

    @Test
    public void aStillWithASecondFaceIsNotHandedOn() throws Exception {
        open();
        FaceRobot.hold(FaceRobot.picture(FaceRobot.FAR), 2500);
        FaceRobot.hold(FaceRobot.picture(FaceRobot.NEAR, new Rect(290, 540, 350, 620)), 5000);
        assertTrue(submitted.isEmpty());

        FaceRobot.hold(FaceRobot.picture(FaceRobot.NEAR), 4000);
        assertEquals(1, submitted.size());
        assertEquals(2, submitted.get(0).size()); // the first and the matching face; the still goes encrypted
    }

    /** The phone is turned while the selfie screen shows an alert: the screen comes back, without the alert. */
    @Test
    public void theSelfieScreenTurnsWhileAnAlertShows() throws Exception {
        ActivityController<LivenessScaleActivity> screen = FaceRobot.start(
                new Intent(RuntimeEnvironment.getApplication(), LivenessScaleActivity.class));
        LivenessConfigManager.Companion.showBottomAlert(screen.get().getSupportFragmentManager(),
                "Alert", "The session has ended", "E01", "OK", v -> { });
        AppRobot.settle(200);

        screen.recreate();
        AppRobot.settle(200);
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(FPTAlertBottomSheetDialog.class.getCanonicalName()));
    }
}
