package com.zenrador.ekyc.eid.activity.ocr;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrador.ekyc.eid.R;
import com.zenrador.ekyc.eid.view.SubtractFocusView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.device.CameraStandIn;
import stub.device.CardDetectorStandIn;
import vn.cyrorel.mbanking.AppRobot;

/**
 * The ID card capture screen keeps a side only when the camera's picture shows the card whole inside the screen's
 * card frame and without glare: a glared card gets the glare message, a card running off the frame's edge is
 * refused, and the front then taken inside the frame moves the screen on to the back.
 */
@RunWith(RobolectricTestRunner.class)
public class CardCaptureTest {

    /** The capture screen the app starts with this intent, the camera allowed. */
    public static OCRActivity open(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return Robolectric.buildActivity(OCRActivity.class, intent).setup().get();
    }

    /** The customer holds the card's front, then its back, in the frame, captures each, then taps Next. */
    public static void captureBothSides(OCRActivity ocr) throws InterruptedException {
        capture(ocr, Color.BLUE, 0, "front");
        capture(ocr, Color.GRAY, 0, "rear");
        ocr.findViewById(R.id.buttonNext).performClick();
    }

    /**
     * The screen is drawn (as the phone does, which places its card frame), the camera sees a card of this colour
     * on a dark table, 12 px inside the frame, moved right by shift px, the customer says which side it is, and
     * taps capture.
     */
    private static void capture(OCRActivity ocr, int color, int shift, String side) throws InterruptedException {
        SubtractFocusView frame = drawnFrame(ocr);
        Bitmap picture = Bitmap.createBitmap(frame.frameWidth, frame.frameHeight, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xFF303030);
        int w = (int) frame.cardDrawWidth - 24;
        int h = (int) frame.cardDrawHeight - 24;
        int[] card = new int[w * h];
        Arrays.fill(card, color);
        picture.setPixels(card, 0, w, frame.cardX + 12 + shift, frame.cardY + 12, w, h);
        CameraStandIn.show(picture);
        CardDetectorStandIn.side(side);
        ocr.findViewById(R.id.imageCapture).performClick();
        AppRobot.settle(200);
    }

    private static SubtractFocusView drawnFrame(OCRActivity ocr) {
        View screen = ocr.getWindow().getDecorView();
        screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
        return (SubtractFocusView) ((ViewGroup) ocr.findViewById(R.id.focusView1)).getChildAt(0);
    }

    @Test
    public void onlyACardWholeInTheFrameAndWithoutGlareIsKept() throws Exception {
        OCRActivity ocr = open(new Intent(AppRobot.app(), OCRActivity.class));
        assertEquals(View.GONE, ocr.findViewById(R.id.buttonNext).getVisibility());

        capture(ocr, Color.BLUE, 0, "glare");
        assertEquals(ocr.getString(R.string.message_image_glared), drawnFrame(ocr).getTextView().getText().toString());

        capture(ocr, Color.BLUE, -20, "front");
        assertEquals(ocr.getString(R.string.error_card_capture_not_in_frame), drawnFrame(ocr).getTextView().getText().toString());
        assertEquals(ocr.getString(R.string.title_ocr_header), ((TextView) ocr.findViewById(R.id.tvTitleHeader)).getText().toString());

        capture(ocr, Color.BLUE, 0, "front");
        assertEquals(ocr.getString(R.string.text_rear_capture), ((TextView) ocr.findViewById(R.id.tvTitleHeader)).getText().toString());
        assertEquals(View.GONE, ocr.findViewById(R.id.buttonNext).getVisibility());
    }

    @Test
    public void aBackRunningOffTheFramesRightEdgeIsRefused() throws Exception {
        OCRActivity ocr = open(new Intent(AppRobot.app(), OCRActivity.class));
        capture(ocr, Color.BLUE, 0, "front");
        capture(ocr, Color.GRAY, 20, "rear");
        assertEquals(ocr.getString(R.string.error_card_capture_not_in_frame), drawnFrame(ocr).getTextView().getText().toString());
        assertEquals(View.GONE, ocr.findViewById(R.id.buttonNext).getVisibility());
    }
}
