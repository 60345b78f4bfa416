package com.brarador.ticketlib.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Adapter.VMB20SearchDetailEntityAdapter;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.FlightTracking.FlightSearchingActivity;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.VjAddOn.VJHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * The flight search form (VMB20TimChuyenBayActivity). Its onCreate stops at the first hidden
 * string (see FlightScreensTest), after the system part of the screen is created and before it
 * reads the kind of search from its intent; the form is then laid out and its fields wired by its
 * own initView, for an international search. The flight tracking search and the booking history
 * stop the same way; their answers to a tracking request are handed to them as the request would.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    private static VMB20TimChuyenBayActivity internationalSearchForm() throws Exception {
        VMB20TimChuyenBayActivity form = FlightScreensTest.stoppedScreen(VMB20TimChuyenBayActivity.class);
        form.setContentView(R.layout.vmb20_activity_timchuyenbay);
        Field changbay = VMB20TimChuyenBayActivity.class.getDeclaredField("CHANGBAY");
        changbay.setAccessible(true);
        changbay.set(form, Enums.CHANGBAY.QuocTe);
        Method initView = VMB20TimChuyenBayActivity.class.getDeclaredMethod("initView");
        initView.setAccessible(true);
        initView.invoke(form);
        return form;
    }

    private static final String NO_FLIGHTS = "{\"data\":{\"trackingID\":\"1\",\"flightInfo\":[]}}";

    private static DetailEntity city(String name, String code) {
        return new DetailEntity.builder(name).value(code).desc("").build();
    }

    /** The preferred-airline list with these airlines, its rows laid out 400 px high. */
    private static VMB20HangHangKhongActivity airlineList(ArrayList<DetailEntity> airlines) throws Exception {
        VMB20HangHangKhongActivity screen = FlightScreensTest.stoppedScreen(VMB20HangHangKhongActivity.class);
        // the theme Home gives the library
        screen.setTheme(R.style.BambooTheme);
        screen.setContentView(R.layout.vmb20_activity_hanghangkhong);
        screen.listFlight.addAll(airlines);
        for (String step : new String[]{"initView", "setUI"}) {
            Method method = VMB20HangHangKhongActivity.class.getDeclaredMethod(step);
            method.setAccessible(true);
            method.invoke(screen);
        }
        FlightScreensTest.layOut(screen.recycler_view, 480, 400);
        return screen;
    }

    private static DetailEntity airline(String name, String code) {
        return new DetailEntity.builder(name).value(code).typeRecycle(Enums.TYPERECYCLE.bodyCheckBox).build();
    }

    private static void tap(Activity form, int field) {
        form.findViewById(field).findViewById(R.id.llContains).performClick();
    }

    @Test
    public void arrivalListOpenedAfterACancelledDepartureListPicksTheArrival() throws Exception {
        VMB20TimChuyenBayActivity form = internationalSearchForm();
        form.listDiaDiem = new ArrayList<>();
        form.listDiaDiem.add(city("Ha Noi", "HAN"));
        form.listDiaDiemQuocTeDen = new ArrayList<>();
        form.listDiaDiemQuocTeDen.add(city("Bangkok", "BKK"));
        form.listDiaDiemQuocTeDen.add(city("Singapore", "SIN"));
        // departure and arrival already chosen
        form.findViewById(R.id.wdDepartFlight).setTag(form.listDiaDiem.get(0));
        form.findViewById(R.id.wdArriveFlight).setTag(form.listDiaDiemQuocTeDen.get(0));
        form.diaDiem = Enums.DiaDiem.DiemDen;

        // the departure list is opened and left without a pick
        tap(form, R.id.wdDepartFlight);
        Intent departures = shadowOf(form).getNextStartedActivity();
        assertEquals(VMB20DiaDiemActivity.class.getName(), departures.getComponent().getClassName());
        form.onActivityResult(Enums.ACTIVITY_REQUESTCODE.getParamenterPlace.getValue(), Activity.RESULT_CANCELED, null);

        // the arrival list is opened: the city picked there is the arrival
        tap(form, R.id.wdArriveFlight);
        Intent arrivals = shadowOf(form).getNextStartedActivity();
        assertEquals(VMB20DiaDiemActivity.class.getName(), arrivals.getComponent().getClassName());
        assertEquals(Enums.DiaDiem.DiemDen, form.diaDiem);
    }

    @Test
    public void flightNumberSearchWithNoFlightsSaysSo() {
        FlightSearchingActivity search = FlightScreensTest.stoppedScreen(FlightSearchingActivity.class);
        search.currentTab = FlightSearchingActivity.FLIGHT_TAB;

        search.onSuccess(VMB20MessageRequest.LIST_FLIGHT_INFO, NO_FLIGHTS);

        assertNull(shadowOf(search).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void trackingAFlightOfAHistoryBookingWithNoFlightsOpensNothing() {
        VJHistoryActivity history = FlightScreensTest.stoppedScreen(VJHistoryActivity.class);

        history.onSuccess(VMB20MessageRequest.LIST_FLIGHT_INFO, NO_FLIGHTS);

        assertNull(shadowOf(history).getNextStartedActivity());
    }

    @Test
    public void emptyArrivalPlacesReplyLeavesTheFormAsItWas() throws Exception {
        VMB20TimChuyenBayActivity form = internationalSearchForm();

        form.onSuccess(VMB20MessageRequest.FlightThamSoQuocTeChieuVe, "");

        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void historyAtItsEndWhileAPageLoadsAsksNoFurtherPage() throws Exception {
        VMB20BookHistoryActivity history = FlightScreensTest.stoppedScreen(VMB20BookHistoryActivity.class);
        Method loadMore = VMB20BookHistoryActivity.class.getDeclaredMethod("loadMore");
        loadMore.setAccessible(true);
        Field pageIndex = VMB20BookHistoryActivity.class.getDeclaredField("pageIndex");
        pageIndex.setAccessible(true);
        // the second page is asked and its reply not yet in
        pageIndex.set(history, 2);
        history.isLoad = true;

        // the list still shows its end while the page loads
        loadMore.invoke(history);
        loadMore.invoke(history);

        assertEquals(2, pageIndex.get(history));
    }

    @Test
    public void airlineTappedFurtherDownTheListIsTicked() throws Exception {
        ArrayList<DetailEntity> airlines = new ArrayList<>();
        for (int i = 10; i < 40; i++) {
            airlines.add(airline("Airline " + i, "A" + i));
        }
        VMB20HangHangKhongActivity screen = airlineList(airlines);
        screen.recycler_view.scrollToPosition(25);
        FlightScreensTest.layOut(screen.recycler_view, 480, 400);

        RecyclerView.ViewHolder row = screen.recycler_view.findViewHolderForAdapterPosition(25);
        row.itemView.performClick();

        assertTrue(((CheckBox) row.itemView.findViewById(R.id.checkBox)).isChecked());
        assertTrue(airlines.get(25).isCheck);
    }

    @Test
    public void airlineTappedInASearchIsTheOneTapped() throws Exception {
        ArrayList<DetailEntity> airlines = new ArrayList<>();
        airlines.add(airline("Bamboo Airways", "QH"));
        airlines.add(airline("Vietjet Air", "VJ"));
        airlines.add(airline("Vietnam Airlines", "VN"));
        VMB20HangHangKhongActivity screen = airlineList(airlines);
        VMB20SearchDetailEntityAdapter.SearchFilter search =
                ((VMB20SearchDetailEntityAdapter) screen.recycler_view.getAdapter()).getFilter();

        // "vn" typed in the search box
        search.publishResults("vn", search.performFiltering("vn"));
        FlightScreensTest.layOut(screen.recycler_view, 480, 400);
        screen.recycler_view.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertTrue(airlines.get(2).isCheck);
        assertFalse(airlines.get(0).isCheck);
    }
}
