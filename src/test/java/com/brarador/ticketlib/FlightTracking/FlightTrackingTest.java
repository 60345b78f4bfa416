package com.brarador.ticketlib.FlightTracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;


import com.brarador.ticketlib.Activity.FlightScreensTest;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_Remove_Follow;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.brarador.ticketlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The flight tracking screens: the search (its tabs) and a flight's detail (follow, unfollow).
 * Each stops at its first hidden string in VMB20BaseActivity.onCreate, so each is built without it
 * and given what its onCreate would have set.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTrackingTest {

    private static final String NO_FLIGHTS = "{\"data\":{\"trackingID\":\"1\",\"flightInfo\":[]}}";

    @Test
    public void paymentCodeSearchWithNoFlightsSaysSo() throws Exception {
        FlightSearchingActivity search = FlightScreensTest.stoppedScreen(FlightSearchingActivity.class);
        assertEquals(FlightSearchingActivity.PAYMENT_CODE_TAB, search.currentTab);

        search.onSuccess(VMB20MessageRequest.LIST_FLIGHT_INFO, NO_FLIGHTS);

        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(search.getString(R.string.search_payment_code_no_result),
                ((TextView) shown.findViewById(R.id.tvTitle)).getText().toString());
    }

    /** A flight's detail whose requests are kept here instead of being sent. */
    public static class SentDetail extends FlightDetailActivity {
        Re_BaseFlightEntity sent;
        int service;

        @Override
        public void loadRequest(Re_BaseFlightEntity request, int service) {
            this.sent = request;
            this.service = service;
        }
    }

    /** The detail of a followed flight, as its initData leaves it. */
    private static SentDetail followedFlightDetail(String followID) {
        SentDetail detail = Robolectric.buildActivity(SentDetail.class).get();
        detail.followFlight = new Button(detail);
        detail.followFlight.setId(R.id.follow_flight);
        detail.entityData = new FlightDetailInfoEntity();
        detail.followID = followID;
        detail.isFollowed = true;
        return detail;
    }

    @Test
    public void unfollowingAFlightWhoseDetailOpenedBeforeAnothersSendsItsOwnFollowId() {
        SentDetail first = followedFlightDetail("11");
        followedFlightDetail("22");

        first.onClick(first.followFlight);

        assertEquals(VMB20MessageRequest.FLIGHT_REMOVE_FOLLOW, first.service);
        assertEquals(11, ((Re_Remove_Follow) first.sent.data).followID);
    }
}
