package com.brarador.ticketlib.Dialog;

import static org.junit.Assert.assertEquals;

import com.brarador.ticketlib.Activity.FlightScreensTest;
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

    @Test
    public void seatMapDoneAgainHandsEachPassengerOnce() {
        ArrayList<VNAPassengerEntity> passengers = new ArrayList<>();
        VNAPassengerEntity passenger = new VNAPassengerEntity();
        passenger.pax_index = 1;
        passenger.full_name = "NGUYEN VAN AN";
        passenger.seat_id = "12A";
        passengers.add(passenger);
        List<Integer> handed = new ArrayList<>();
        DialogCheckinChooseSeat dialog = new DialogCheckinChooseSeat(FlightScreensTest.themedScreen(FlightScreensTest.configuredHost()), passengers, null, new ArrayList<>(), null,
                (d, data) -> handed.add(data.size()));
        dialog.create();

        dialog.findViewById(R.id.btnDone).performClick();
        dialog.findViewById(R.id.btnDone).performClick();

        assertEquals(List.of(1, 1), handed);
    }
}
