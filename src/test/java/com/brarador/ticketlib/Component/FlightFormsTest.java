package com.brarador.ticketlib.Component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Activity.FlightScreensTest;
import com.brarador.ticketlib.Adapter.VjAddOn.VJListFlightAdapter;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.VJDepartureFlight;
import com.brarador.ticketlib.R;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Forms and lists of the flight search: their screens stop at a hidden string in
 * VMB20BaseActivity.onCreate, so each part is built here on the configured host with the library's
 * theme and used as its screen would.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightFormsTest {

    private FragmentActivity host;

    @Before
    public void configureAsHome() {
        host = FlightScreensTest.configuredHost();
        // the theme Home gives the library
        host.setTheme(R.style.BambooTheme);
    }

    @Test
    public void flightWithoutSegmentsIsListedWithItsDuration() {
        List<VJDepartureFlight> flights = new ArrayList<>();
        flights.add(new Gson().fromJson("{\"airlineCode\":\"VJ\",\"duration\":125}", VJDepartureFlight.class));
        VJListFlightAdapter adapter = new VJListFlightAdapter(host, flights, "A321", null);
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));

        VJListFlightAdapter.ViewHolder row = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(row, 0);

        assertEquals("2h05", ((TextView) row.itemView.findViewById(R.id.tvDuration)).getText().toString());
    }

    @Test
    public void airlineWithoutEconomyClassGivesNoClass() {
        ArrayList<DetailEntity> classes = new ArrayList<>();
        classes.add(new DetailEntity.builder("Deluxe").value("DL").build());
        classes.add(new DetailEntity.builder("SkyBoss").value("SB").build());
        item_vertical_checkbox_child airline = new item_vertical_checkbox_child(host, classes, "VJ") {
            @Override
            public void onCheckedChange(CheckBox checkBox, item_horizontal_Checkbox classes, boolean isCheckedChange) {
            }
        };

        // ticked as the search form lists it: only an economy class is checked by default
        airline.setCheckBox("Vietjet Air", true);

        assertNull(airline.getChildValue());
    }

    @Test
    public void ticketClassPickedIsTheClassGiven() {
        ArrayList<DetailEntity> classes = new ArrayList<>();
        classes.add(new DetailEntity.builder("Deluxe").value("DL").build());
        classes.add(new DetailEntity.builder("SkyBoss").value("SB").build());
        View row = LayoutInflater.from(host).inflate(R.layout.vmb20_item_vertical_checbox_child, null);
        item_horizontal_Checkbox picker = new item_horizontal_Checkbox(host, row, R.id.horizontal_checkbox, classes) {
        };

        ViewGroup buttons = (ViewGroup) ((ViewGroup) row.findViewById(R.id.LinearLayout01)).getChildAt(0);
        buttons.getChildAt(1).performClick();

        assertEquals("SB", picker.getValue().value);
    }

    @Test
    public void flightSegmentHeadersShareOneImageLoader() {
        LinearLayout segment = new LinearLayout(host);
        LinearLayout header = new LinearLayout(host);
        header.setId(R.id.Header);
        segment.addView(header);
        int before = imageLoaderThreads();

        for (int i = 0; i < 3; i++) {
            new item_ThongtinmaybayHeader(host, segment, R.id.Header) {
            };
        }

        assertTrue(imageLoaderThreads() - before <= 1);
    }

    private static int imageLoaderThreads() {
        int count = 0;
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("Picasso-Dispatcher")) {
                count++;
            }
        }
        return count;
    }
}
