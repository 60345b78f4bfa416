package com.brarador.ticketlib.Adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The lists of the flight tracking screens: the search result (FlightTrackingAdapter, its group
 * headers and flights).
 */
@RunWith(RobolectricTestRunner.class)
public class FlightTrackingAdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aFlightWithAnEmptyStatusIsShownAsAFlightUnderItsGroup() {
        ArrayList<FlightDetailInfoEntity> flights = new ArrayList<>();
        FlightDetailInfoEntity header = new FlightDetailInfoEntity();
        header.flightStatus = activity.getString(R.string.chua_cap_nhat);
        flights.add(header);
        FlightDetailInfoEntity flight = new FlightDetailInfoEntity();
        flight.airlineCode = "VN";
        flight.flightNumber = "213";
        flight.departName = "Ha Noi";
        flight.arrivalName = "Ho Chi Minh";
        flight.flightStatus = "";
        flights.add(flight);
        FlightTrackingAdapter adapter = new FlightTrackingAdapter(activity, flights);
        FrameLayout parent = new FrameLayout(activity);

        View[] rows = new View[flights.size()];
        for (int i = 0; i < flights.size(); i++) {
            FlightTrackingAdapter.MyViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows[i] = holder.itemView;
        }

        assertEquals(activity.getString(R.string.chua_cap_nhat), text(rows[0], R.id.header_content));
        assertEquals("VN213", text(rows[1], R.id.flight_code));
        assertEquals("Ha Noi", text(rows[1], R.id.departure_location));
        assertEquals("Ho Chi Minh", text(rows[1], R.id.arrived_location));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
