package com.ralleza.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralleza.R;
import com.ralleza.config.VNPDefaultConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;

/**
 * Job: hotel booking from the drawer (Payments, item 165). Home builds the hotel configuration
 * from the bank's licence, which is empty: the library refuses it and the configuration stays
 * unset. The hotel screen opens all the same; on a phone with its location off the user declines
 * to turn it on, the screen opens its session from no position, and the library answers that its
 * input is not valid and closes with EXTRA_ERROR.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingHotelMainActivityTest {

    @Test
    public void hotelBookingStopsAtTheLicenceCheck() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            LocationManager location = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
            shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

            HomeRobot.tapDrawer(home, 5);
            // the group opens once the bank has answered its check (is-collection)
            AppRobot.settleUntil(() -> home.headerLeftDrawer.getVisibility() == View.VISIBLE);
            HomeRobot.tapDrawer(home, 165);
            Intent toHotel = shadowOf(home).getNextStartedActivity();
            assertEquals(BookingHotelMainActivity.class.getName(), toHotel.getComponent().getClassName());
            assertNull(VNPDefaultConfig.getConfig());

            BookingHotelMainActivity hotel = Robolectric.buildActivity(BookingHotelMainActivity.class, toHotel).setup().get();
            tap(AppRobot.string(R.string.bh_ok));
            tap(AppRobot.string(R.string.bh_huy));
            AppRobot.settle(200);

            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.bh_thong_tin_dau_vao_khong_hop_le)));
            tap(AppRobot.string(R.string.bh_ok));
            assertTrue(hotel.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(hotel).getResultCode());
            assertNotNull(shadowOf(hotel).getResultIntent().getStringExtra("EXTRA_ERROR"));
        }
    }

    /**
     * Behind the licence check the screen still takes the stay: a room holds one to eight guests,
     * and a count the rules accept goes to the search session, which redraws the screen.
     */
    @Test
    public void aRoomTakesOneToEightGuests() {
        BookingHotelMainActivity hotel = Robolectric.buildActivity(BookingHotelMainActivity.class).setup().get();
        tap(AppRobot.string(R.string.bh_ok));
        hotel.findViewById(R.id.llSelectPassengerAndRoom).performClick();
        Dialog passengers = ShadowDialog.getLatestDialog();
        View rooms = passengers.findViewById(R.id.wdRoomNumber);
        View guests = passengers.findViewById(R.id.wdPassengerNumber);
        for (int i = 0; i < 7; i++) {
            guests.findViewById(R.id.tvPlus).performClick();
        }
        passengers.findViewById(R.id.tvConfirm).performClick();
        assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.bh_1_phong_toi_da_8_khach)));
        tap(AppRobot.string(R.string.bh_ok));

        rooms.findViewById(R.id.tvPlus).performClick();
        passengers.findViewById(R.id.tvConfirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(passengers.isShowing());
        assertEquals("2", ((TextView) hotel.findViewById(R.id.tvRoomNumber)).getText().toString());
        assertEquals("9", ((TextView) hotel.findViewById(R.id.tvPassengerNumber)).getText().toString());
    }

    /** The user declines the location prompt: the screen opens its session from no position. */
    @Test
    public void decliningLocationStillOpensTheSession() throws Exception {
        BookingHotelMainActivity hotel = Robolectric.buildActivity(BookingHotelMainActivity.class).setup().get();
        tap(AppRobot.string(R.string.bh_ok));
        String[] asked = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        hotel.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        AppRobot.settle(200);

        assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.bh_thong_tin_dau_vao_khong_hop_le)));
    }

    /** The phone has no Google location service to connect to: the screen opens its session from no position. */
    @Test
    public void withoutTheLocationServiceTheSessionStillOpens() throws Exception {
        shadowOf((android.app.Application) AppRobot.app()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(BookingHotelMainActivity.class).setup();
        AppRobot.settle(200);

        assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.bh_thong_tin_dau_vao_khong_hop_le)));
    }

    /** Taps the button with this text on the dialog shown last that has one. */
    private static void tap(String text) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            Button button = dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
            if (button != null) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + text);
    }

    private static Button find(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = find(((ViewGroup) view).getChildAt(i), text);
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
