package com.brarador.ticketlib.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Activity.FlightScreensTest;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.Entity.Respon.FollowingFlightResponse.FollowingFlightList.FollowingFlightEntity;
import com.brarador.ticketlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists of the flight tracking screens: the search result (FlightTrackingAdapter, its group
 * headers and flights) and the followed flights (FollowingFlightAdapter, a tap shows a flight).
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

    @Test
    public void afterAFlightIsRemovedATapOnARowBelowShowsThatRowsFlight() {
        ArrayList<FollowingFlightEntity> flights = new ArrayList<>();
        flights.add(followed(1, "VN", "213", "HAN", "SGN"));
        flights.add(followed(2, "VJ", "122", "SGN", "DAD"));
        flights.add(followed(3, "QH", "101", "DAD", "HAN"));
        List<FollowingFlightEntity> shown = new ArrayList<>();
        FollowingFlightAdapter adapter = new FollowingFlightAdapter(activity, flights, new FollowingFlightAdapter.ItemClickListener() {
            @Override
            public void onForegroundClick(int position) {
                shown.add(flights.get(position));
            }

            @Override
            public void onBackgroundClick(int position) {
            }
        });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        FlightScreensTest.layOut(list, 480, 1600);

        adapter.removeItem(0);
        FlightScreensTest.layOut(list, 480, 1600);

        for (int position = 0; position < flights.size(); position++) {
            FollowingFlightAdapter.MyViewHolder row = (FollowingFlightAdapter.MyViewHolder) list.findViewHolderForAdapterPosition(position);
            assertEquals(flights.get(position).getFlightTitle(), text(row.itemView, R.id.flight_code));
            row.swipeLayout.getSurfaceView().performClick();
        }

        assertEquals(2, shown.size());
        assertSame(flights.get(0), shown.get(0));
        assertSame(flights.get(1), shown.get(1));
    }

    private static FollowingFlightEntity followed(int id, String airline, String number, String from, String to) {
        FollowingFlightEntity flight = new FollowingFlightEntity();
        flight.followID = id;
        flight.airlineCode = airline;
        flight.flightNumber = number;
        flight.departureCode = from;
        flight.arrivalCode = to;
        return flight;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
