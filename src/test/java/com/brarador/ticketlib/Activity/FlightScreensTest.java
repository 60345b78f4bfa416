package com.brarador.ticketlib.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.VjAddOn.VJHistoryActivity;
import com.brarador.ticketlib.checkin.UpdatePassportInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.config.ListAPI;

/**
 * Jobs behind the flight-ticket home: search, the other entries and paying a booking. From the
 * app's start none is reached (Home stops at the empty licence, see FlightHomeTest), so each
 * screen is started here with the Intent the library's own launcher (ActivityHelper, or Home for
 * the ticket home) gives it. Every screen of the library first sets its language in
 * VMB20BaseActivity.onCreate through a hidden string, and the decoder (Activity.StringDecryptor)
 * throws: its caller hash matches no frame and its seed words are empty. Each job ends there,
 * before any chooser or server request.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightScreensTest {

    private FragmentActivity host;

    @Before
    public void configureAsHome() {
        host = configuredHost();
    }

    /** A screen of the app that has configured the library as Home does. */
    public static FragmentActivity configuredHost() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VMB20TicketConfig config = new VMB20TicketConfig.VMB20TicketInputBuilder(ListAPI.KEY_LICENSE_VNPAY, HomeRobot.MOBILE)
                .setLanguage(VMB20TicketConfig.LANGUAGE.VN)
                .setTemplate(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())
                .build();
        config.configure(host, config);
        return host;
    }

    /** A flight screen attached to the configured host but not created, both with the library's theme. */
    public static VMB20BaseActivity themedScreen(FragmentActivity host) {
        int theme = VMB20TicketConfig.getConfig(host).getTheme();
        host.setTheme(theme);
        VMB20BaseActivity screen = Robolectric.buildActivity(UpdatePassportInfoActivity.class).get();
        screen.setTheme(theme);
        return screen;
    }

    /**
     * The screen started from a configured host and stopped at its first hidden string in
     * VMB20BaseActivity.onCreate, with the library's theme and its own context, as onCreate would set them.
     */
    public static <T extends VMB20BaseActivity> T stoppedScreen(Class<T> screenClass) {
        FragmentActivity host = configuredHost();
        ActivityController<T> controller = Robolectric.buildActivity(screenClass, new Intent(host, screenClass));
        try {
            controller.create();
            fail(screenClass.getName() + " passed its hidden string");
        } catch (NullPointerException stop) {
            assertEquals(StringDecryptor.class.getName(), stop.getStackTrace()[0].getClassName());
        }
        T screen = controller.get();
        screen.setTheme(VMB20TicketConfig.getConfig(host).getTheme());
        screen.mContext = screen;
        return screen;
    }

    /** Measures and lays the list out at this size, as a screen of that size shows it. */
    public static void layOut(View list, int width, int height) {
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
    }

    /** The screen the host just started, built as the system would; it must stop at the decoder. */
    private void assertNextStopsAtHiddenString() {
        Intent next = shadowOf(host).getNextStartedActivity();
        try {
            Robolectric.buildActivity(classOf(next), next).setup();
            fail(next.getComponent().getClassName() + " opened");
        } catch (NullPointerException stop) {
            assertEquals(StringDecryptor.class.getName(), stop.getStackTrace()[0].getClassName());
            assertEquals(VMB20BaseActivity.class.getName(), stop.getStackTrace()[1].getClassName());
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void searchFormStopsAtItsFirstHiddenString() {
        ActivityHelper.openTimChuyenBayActivity(host, Enums.CHANGBAY.NoiDia, Enums.ACTIVITY_REQUESTCODE.searchFlight);
        assertNextStopsAtHiddenString();
    }

    @Test
    public void ticketHomeAndItsEntriesStopAtTheirFirstHiddenString() {
        // the ticket home as Home starts it, then its entries as their menu items start them
        host.startActivity(new Intent(host, VMB20MainActivity.class));
        assertNextStopsAtHiddenString();
        List<Runnable> entries = new ArrayList<>();
        entries.add(() -> ActivityHelper.openBookHistory(host, "{}", Enums.ACTIVITY_REQUESTCODE.bookHistory));
        entries.add(() -> host.startActivity(new Intent(host, VJHistoryActivity.class)));
        entries.add(() -> ActivityHelper.openPnrVJ(host, Enums.MENUS.RENAME, Enums.ACTIVITY_REQUESTCODE.Navi));
        entries.add(() -> ActivityHelper.openCheckIn(host, null, Enums.ACTIVITY_REQUESTCODE.CheckIn));
        entries.add(() -> ActivityHelper.openFlightTrackingFromApp(host, Enums.ACTIVITY_REQUESTCODE.getFollowFlight));
        for (Runnable entry : entries) {
            entry.run();
            assertNextStopsAtHiddenString();
        }
    }

    @Test
    public void bookingToPayStopsBeforeItsPayButton() {
        String booking = "{\"data\":{\"amount\":\"1500000\",\"bookCode\":\"VN123456\",\"status\":\"0\","
                + "\"lstFlights\":[{\"origCode\":\"HAN\",\"destCode\":\"SGN\",\"deptTime\":\"2030-01-02T06:30:00\"}],"
                + "\"lstPersons\":[{\"fullName\":\"NGUYEN VAN AN\"}]}}";
        ActivityHelper.openTicketDetails(host, booking, Enums.ACTIVITY_REQUESTCODE.ticketDetails);
        assertNextStopsAtHiddenString();
        // nothing reached the bank's transfer confirm
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }
}
