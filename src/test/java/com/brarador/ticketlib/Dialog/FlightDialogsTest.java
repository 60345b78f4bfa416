package com.brarador.ticketlib.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.brarador.ticketlib.Activity.FlightScreensTest;
import com.brarador.ticketlib.Entity.CabinEntity;
import com.brarador.ticketlib.Entity.VNAPassengerEntity;
import com.brarador.ticketlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialogs of the flight screens, created on a screen that is attached but not created
 * (FlightScreensTest.themedScreen), and acted on as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public class FlightDialogsTest {

    /** One passenger checking in, holding this seat (or none). */
    private static ArrayList<VNAPassengerEntity> onePassenger(String seat) {
        VNAPassengerEntity passenger = new VNAPassengerEntity();
        passenger.pax_index = 1;
        passenger.full_name = "NGUYEN VAN AN";
        passenger.seat_id = seat;
        return new ArrayList<>(List.of(passenger));
    }

    @Test
    public void seatMapDoneAgainHandsEachPassengerOnce() {
        ArrayList<VNAPassengerEntity> passengers = onePassenger("12A");
        List<Integer> handed = new ArrayList<>();
        DialogCheckinChooseSeat dialog = new DialogCheckinChooseSeat(FlightScreensTest.themedScreen(FlightScreensTest.configuredHost()), passengers, null, new ArrayList<>(), null,
                (d, data) -> handed.add(data.size()));
        dialog.create();

        dialog.findViewById(R.id.btnDone).performClick();
        dialog.findViewById(R.id.btnDone).performClick();

        assertEquals(List.of(1, 1), handed);
    }

    @Test
    public void seatMapTapCancelledHandsPassengersEarlierSeat() {
        ArrayList<VNAPassengerEntity> passengers = onePassenger("11C");
        CabinEntity.Cabin cabin = new CabinEntity().new Cabin();
        cabin.seat_map = new ArrayList<>(List.of(new ArrayList<>(List.of("12A"))));
        List<String> handed = new ArrayList<>();
        DialogCheckinChooseSeat dialog = new DialogCheckinChooseSeat(FlightScreensTest.themedScreen(FlightScreensTest.configuredHost()), passengers,
                new ArrayList<>(List.of(cabin)), new ArrayList<>(), null, (d, data) -> handed.add(data.get(0).seat_id));
        dialog.create();

        // tap seat 12A, then tap outside its popup instead of choosing it
        ViewGroup seatRow = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.lnSeat)).getChildAt(0)).getChildAt(0);
        seatRow.getChildAt(0).performClick();
        dialog.findViewById(R.id.lnOutSide).performClick();
        dialog.findViewById(R.id.btnDone).performClick();

        assertEquals(List.of("11C"), handed);
    }

    @Test
    public void seatTappedInTheFirstOfTwoCabinsIsNotedByItsOwnRow() {
        ArrayList<VNAPassengerEntity> passengers = onePassenger(null);
        CabinEntity.Cabin business = new CabinEntity().new Cabin();
        business.seat_map = new ArrayList<>(List.of(new ArrayList<>(List.of("02A", "02B", "02C"))));
        CabinEntity.Cabin economy = new CabinEntity().new Cabin();
        economy.seat_map = new ArrayList<>(List.of(new ArrayList<>(List.of("20A", "20B"))));
        DialogCheckinChooseSeat dialog = new DialogCheckinChooseSeat(FlightScreensTest.themedScreen(FlightScreensTest.configuredHost()), passengers,
                new ArrayList<>(List.of(business, economy)), new ArrayList<>(), null, (d, data) -> { });
        dialog.create();

        // tap the middle seat 02B of the first cabin
        ViewGroup seatRow = (ViewGroup) ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.lnSeat)).getChildAt(0)).getChildAt(0);
        seatRow.getChildAt(1).performClick();

        String note = ((TextView) dialog.findViewById(R.id.tvSeatNote)).getText().toString();
        assertTrue(note, note.endsWith(dialog.getContext().getString(R.string.DC_BOK_lbl_center_seat)));
    }
}
