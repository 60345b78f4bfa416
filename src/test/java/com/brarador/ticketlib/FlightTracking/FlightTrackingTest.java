package com.brarador.ticketlib.FlightTracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brarador.ticketlib.Activity.FlightScreensTest;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.brarador.ticketlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/**
 * The flight tracking screens: the search (its tabs).
 * Each stops at its first hidden string in VMB20BaseActivity.onCreate, so each is built without it
 * and given what its onCreate would have set.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTrackingTest {

    private static final String NO_FLIGHTS = "{\"data\":{\"trackingID\":\"1\",\"flightInfo\":[]}}";

    /** The screen started from a configured host, stopped at its hidden string, with the library's theme. */
    private static <T extends VMB20BaseActivity> T stoppedScreen(Class<T> screenClass) throws Exception {
        FragmentActivity host = FlightScreensTest.configuredHost();
        ActivityController<T> controller = Robolectric.buildActivity(screenClass, new Intent(host, screenClass));
        try {
            controller.create();
            fail(screenClass.getName() + " passed its hidden string");
        } catch (NullPointerException stop) {
            // the language's hidden string
        }
        T screen = controller.get();
        screen.setTheme(VMB20TicketConfig.getConfig(host).getTheme());
        Field context = VMB20BaseActivity.class.getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(screen, screen);
        return screen;
    }

    @Test
    public void paymentCodeSearchWithNoFlightsSaysSo() throws Exception {
        FlightSearchingActivity search = stoppedScreen(FlightSearchingActivity.class);
        assertEquals(FlightSearchingActivity.PAYMENT_CODE_TAB, search.currentTab);

        search.onSuccess(VMB20MessageRequest.LIST_FLIGHT_INFO, NO_FLIGHTS);

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(search.getString(R.string.search_payment_code_no_result),
                ((TextView) shown.findViewById(R.id.tvTitle)).getText().toString());
    }
}
