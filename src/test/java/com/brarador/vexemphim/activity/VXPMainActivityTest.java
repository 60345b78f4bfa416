package com.brarador.vexemphim.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.config.VXPDefaultConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;

/**
 * Job: movie tickets from the drawer (Payments, item 163). Home builds the movie configuration from
 * the bank's licence keys, which are empty: the licence check refuses them and the configuration
 * stays unset. VXPMainActivity opens all the same, says its input is not valid and closes with
 * EXTRA_ERROR.
 */
@RunWith(RobolectricTestRunner.class)
public class VXPMainActivityTest {

    @Test
    public void moviesStopAtTheLicenceCheck() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Intent toMovies = moviesFromTheDrawer();
            assertEquals(VXPMainActivity.class.getName(), toMovies.getComponent().getClassName());
            assertNull(VXPDefaultConfig.getConfig());

            // the screen goes on to lay out its tabs behind the dialog
            ActivityController<VXPMainActivity> controller = Robolectric.buildActivity(VXPMainActivity.class, toMovies).setup();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            String expected = RuntimeEnvironment.getApplication().getString(R.string.vxp_thong_tin_dau_vao_khong_hop_le);
            assertTrue(texts(dialog.getWindow().getDecorView()).contains(expected));
            findButton(dialog.getWindow().getDecorView()).performClick();
            assertTrue(controller.get().isFinishing());
            assertEquals(android.app.Activity.RESULT_CANCELED, Shadows.shadowOf(controller.get()).getResultCode());
            assertNotNull(Shadows.shadowOf(controller.get()).getResultIntent().getStringExtra("EXTRA_ERROR"));
        }
    }

    @Test
    public void turningThePhoneOnTheLicenceDialogKeepsTheScreen() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Intent toMovies = moviesFromTheDrawer();
            ActivityController<VXPMainActivity> controller = Robolectric.buildActivity(VXPMainActivity.class, toMovies).setup();

            // the configuration saved with the screen is unset, as it was when the screen opened
            controller.recreate();
            assertNull(VXPDefaultConfig.getConfig());
            Dialog dialog = ShadowDialog.getLatestDialog();
            String expected = RuntimeEnvironment.getApplication().getString(R.string.vxp_thong_tin_dau_vao_khong_hop_le);
            assertTrue(texts(dialog.getWindow().getDecorView()).contains(expected));
            findButton(dialog.getWindow().getDecorView()).performClick();
            assertTrue(controller.get().isFinishing());
        }
    }

    /** Signs in and taps the movie item of the drawer's Payments group; the intent Home starts. */
    private static Intent moviesFromTheDrawer() throws Exception {
        Home home = HomeRobot.signIn();
        HomeRobot.tapDrawer(home, 5);
        // the group opens once the bank has answered its check (is-collection)
        AppRobot.settleUntil(() -> home.headerLeftDrawer.getVisibility() == View.VISIBLE);
        HomeRobot.tapDrawer(home, 163);
        return Shadows.shadowOf(home).getNextStartedActivity();
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button b = findButton(((ViewGroup) view).getChildAt(i));
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
