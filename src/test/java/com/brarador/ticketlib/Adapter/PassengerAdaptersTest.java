package com.brarador.ticketlib.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Activity.FlightScreensTest;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJAddMealBagAdapter;
import com.brarador.ticketlib.Adapter.VjAddOn.VJPassengerAdapter;
import com.brarador.ticketlib.Entity.DataItemEntity;
import com.brarador.ticketlib.Entity.ListFlightEntity;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.Entity.PassengerObj;
import com.brarador.ticketlib.Entity.Respon.GetMobifoneMemberResult;
import com.brarador.ticketlib.Entity.UpgradeSectorEntity;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Passenger lists of the booking and check-in screens. No run from the start reaches them (every
 * screen of the library stops at a hidden string in VMB20BaseActivity.onCreate), so each adapter is
 * built here on a screen that is attached but not created, with the library's theme, and its rows are
 * created and bound as a list would, then acted on.
 */
@RunWith(RobolectricTestRunner.class)
public class PassengerAdaptersTest {

    private FragmentActivity host;
    private VMB20BaseActivity screen;

    @Before
    public void configureAsHome() {
        host = FlightScreensTest.configuredHost();
        screen = FlightScreensTest.themedScreen(host);
    }

    private RecyclerView listOn(FragmentActivity activity) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        return list;
    }

    @Test
    public void recycledPassportRowStoresTypedNameAndCardOnlyForItsNewPassenger() {
        ArrayList<DataItemEntity> passengers = new ArrayList<>();
        passengers.add(new DataItemEntity(1, "Nguoi lon 1", Enums.NGUOI.NguoiLon, "", "", "", ""));
        passengers.add(new DataItemEntity(2, "Nguoi lon 2", Enums.NGUOI.NguoiLon, "", "", "", ""));
        ArrayList<ListFlightEntity.dataFlight.flightEntity> flights = new ArrayList<>();
        ListFlightEntity.dataFlight.flightEntity flight = new ListFlightEntity.dataFlight.flightEntity();
        flight.airlineCode = "VN";
        flights.add(flight);
        VMB20AdapterInfoBookQuocte adapter = new VMB20AdapterInfoBookQuocte(host, passengers,
                Enums.KIEUDICHUYEN.MotChieu, flights, false, false, false, false, false);

        // one row scrolled from the first passenger to the second
        VMB20AdapterInfoBookQuocte.QuocteHolder row = adapter.createViewHolder(listOn(host), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        ((EditText) row.itemView.findViewById(R.id.edt_hoten)).setText("TRAN THI BINH");
        ((EditText) row.itemView.findViewById(R.id.edtCardNo)).setText("VN123456");

        assertNull(passengers.get(0).getFullName());
        assertNull(passengers.get(0).getCardNo());
        assertEquals("TRAN THI BINH", passengers.get(1).getFullName());
        assertEquals("VN123456", passengers.get(1).getCardNo());
    }

    @Test
    public void tappedSectorCountsAsSelectedUntilTappedAgain() {
        ArrayList<UpgradeSectorEntity> sectors = new ArrayList<>();
        UpgradeSectorEntity sector = new UpgradeSectorEntity();
        sector.From = "HAN";
        sector.To = "SGN";
        sectors.add(sector);
        VNACustomerInfoBranchAdapter adapter = new VNACustomerInfoBranchAdapter(screen, sectors);
        VNACustomerInfoBranchAdapter.Holder row = adapter.createViewHolder(listOn(screen), 0);
        adapter.bindViewHolder(row, 0);
        View sectorRow = row.itemView.findViewById(R.id.lnUpgradeInfo);

        sectorRow.performClick();
        assertTrue(sector.Checked);
        assertTrue(adapter.hasSelected());
        // the passenger's row makes a new sector list each time it is bound
        assertTrue(new VNACustomerInfoBranchAdapter(screen, sectors).hasSelected());

        adapter.bindViewHolder(row, 0);
        sectorRow.performClick();
        assertFalse(sector.Checked);
        assertFalse(adapter.hasSelected());
    }

    @Test
    public void infantRowGetsItsBirthDateField() {
        ArrayList<Passenger> passengers = new ArrayList<>();
        Passenger infant = new Passenger();
        infant.setType("INF");
        infant.setFullName("NGUYEN VAN BE");
        passengers.add(infant);
        VNAExpInfoAdapter adapter = new VNAExpInfoAdapter(passengers, screen, null);

        View row = adapter.getView(0, null, new ListView(screen));

        View birthDate = row.findViewById(R.id.layoutNgaySinh);
        TextView label = birthDate.findViewById(R.id.tvInfoContent);
        assertEquals(screen.getString(R.string.Label_ngay_sinh), label.getText().toString());
        // the birth date that validate() asks of every passenger can be picked
        birthDate.findViewById(R.id.llContent).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
    }

    @Test
    public void scrolledPassportListKeepsEachPassengersOwnNumber() {
        ArrayList<Passenger> passengers = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            Passenger adult = new Passenger();
            adult.setType("ADT");
            adult.setExpander(true);
            passengers.add(adult);
        }
        ListView list = new ListView(screen);
        list.setAdapter(new VNAExpInfoAdapter(passengers, screen, null));

        // scrolled down passenger by passenger
        FlightScreensTest.layOut(list, 1080, 10);
        passengers.get(0).viewHolder.layoutSoHC.edtContent.setText("B1234567");
        for (int i = 1; i < passengers.size(); i++) {
            list.setSelection(i);
            FlightScreensTest.layOut(list, 1080, 10);
        }

        assertEquals("B1234567", passengers.get(0).viewHolder.layoutSoHC.getContent());
        assertEquals("", passengers.get(2).viewHolder.layoutSoHC.getContent());
    }

    @Test
    public void passportListWithRowNotYetShownAsksForItsPassengersBirthDate() {
        ArrayList<Passenger> passengers = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            Passenger adult = new Passenger();
            adult.setType("ADT");
            adult.setPrefix("MR");
            adult.setExpander(true);
            passengers.add(adult);
        }
        VNAExpInfoAdapter adapter = new VNAExpInfoAdapter(passengers, screen, null);
        ListView list = new ListView(screen);
        list.setAdapter(adapter);

        // only the first passenger's row is on screen, and it is filled in
        FlightScreensTest.layOut(list, 1080, 10);
        VNAExpInfoAdapter.ChHolder first = passengers.get(0).viewHolder;
        first.layoutNgaySinh.setTextTvContent("01/01/1990");
        first.layoutQuocTich.setTextTvContent("Viet Nam");
        first.layoutSoHC.edtContent.setText("B1234567");
        first.layoutQuocGia.setTextTvContent("Viet Nam");
        first.layoutNgayHetHan.setTextTvContent("01/01/2030");

        assertFalse(adapter.validate());
    }

    @Test
    public void recycledRowOfPassengerNotSelectableDoesNothingOnTap() {
        ArrayList<Passenger> passengers = new ArrayList<>();
        Passenger open = new Passenger();
        open.setTemplate(0);
        open.setType("");
        open.setCheckinStatus("");
        passengers.add(open);
        Passenger checkedIn = new Passenger();
        checkedIn.setTemplate(0);
        checkedIn.setType("");
        checkedIn.setCheckinStatus("CKIN");
        passengers.add(checkedIn);
        List<Passenger> chosen = new ArrayList<>();
        VNAPassengerAdapter adapter = new VNAPassengerAdapter(host, 0, passengers, chosen::add);

        // one row scrolled from the selectable passenger to the checked-in one
        RecyclerView.ViewHolder row = adapter.createViewHolder(listOn(host), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.llParent).performClick();

        assertTrue(chosen.isEmpty());
    }

    @Test
    public void rebindKeepsVerifiedTicketUntilItsNumberIsTyped() {
        GetMobifoneMemberResult member = new Gson().fromJson(
                "{\"data\":{\"Tier\":\"GOLD\",\"Dob\":\"1990-01-01\",\"EmbossName\":\"NGUYEN VAN AN\"}}",
                GetMobifoneMemberResult.class);
        ArrayList<PassengerObj> passengers = new ArrayList<>();
        PassengerObj verified = new PassengerObj();
        verified.passengerName = "NGUYEN VAN AN";
        verified.EconomyTicketNumber = "7382100000001";
        verified.Checked = true;
        verified.isCheckTicket = true;
        passengers.add(verified);
        VNAPassengerExcessBaggageAdapter adapter = new VNAPassengerExcessBaggageAdapter(screen, passengers, null, member, true);

        // bound, then bound again as notifyDataSetChanged does after another passenger's check is toggled
        VNAPassengerExcessBaggageAdapter.ViewHolder row = adapter.createViewHolder(listOn(screen), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 0);
        assertTrue(verified.isCheckTicket);

        row.tvTicketCode.setText("7382100000002");
        assertFalse(verified.isCheckTicket);
    }

    @Test
    public void scrolledExcessBaggageListHandsEachPassengerItsOwnPackage() {
        GetMobifoneMemberResult member = new Gson().fromJson("{\"data\":{\"Tier\":\"GOLD\"}}", GetMobifoneMemberResult.class);
        ArrayList<PassengerObj> passengers = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            PassengerObj passenger = new PassengerObj();
            passenger.Checked = true;
            passenger.NomineeName = "NGUYEN VAN " + i;
            passenger.ExcessBaggageAward = 10 + i;
            passengers.add(passenger);
        }
        VNAPassengerExcessBaggageAdapter adapter = new VNAPassengerExcessBaggageAdapter(screen, passengers, null, member, true);
        RecyclerView list = listOn(screen);
        list.setAdapter(adapter);

        // scrolled down passenger by passenger
        FlightScreensTest.layOut(list, 1080, 10);
        for (int i = 1; i < passengers.size(); i++) {
            list.scrollToPosition(i);
            FlightScreensTest.layOut(list, 1080, 10);
        }
        adapter.getPassengers();

        assertEquals(10, passengers.get(0).Pack);
        assertEquals("NGUYEN VAN 0", passengers.get(0).NomineeName);
    }

    @Test
    public void recycledMealRowShowsPriorityAndMealsOfPassengerAllowedToBuyThem() {
        ArrayList<VJPassenger> passengers = new ArrayList<>();
        VJPassenger without = new VJPassenger();
        without.setAllowBuyMeal(1);
        passengers.add(without);
        VJPassenger allowed = new VJPassenger();
        allowed.setAllowBuyMeal(3);
        allowed.setIsMealDepart(1);
        allowed.setIsMealReturn(1);
        allowed.setAllowBuyPriority(1);
        passengers.add(allowed);
        VJAddMealBagAdapter adapter = new VJAddMealBagAdapter(screen, passengers, null);

        // one row scrolled from a passenger shown neither priority nor departing meal to one who may buy both
        VJAddMealBagAdapter.Holder row = adapter.createViewHolder(listOn(screen), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);

        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.llPriorityAll).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.departMeal).getVisibility());
    }

    /** Two passengers to rename, NGUYEN AN and NGUYEN BINH. */
    private static ArrayList<VJPassenger> renamedPassengers() {
        ArrayList<VJPassenger> passengers = new ArrayList<>();
        for (String first : new String[]{"AN", "BINH"}) {
            VJPassenger passenger = new VJPassenger();
            passenger.setViewType(1);
            passenger.setLastName("NGUYEN");
            passenger.setFirstName(first);
            passengers.add(passenger);
        }
        return passengers;
    }

    @Test
    public void recycledRenameRowTypesOnlyTheNewNameOfItsPassenger() {
        ArrayList<VJPassenger> passengers = renamedPassengers();
        VJPassengerAdapter adapter = new VJPassengerAdapter(passengers, screen, null);

        // one row scrolled from the first passenger to the second
        VJPassengerAdapter.ViewHolder row = adapter.createViewHolder(listOn(screen), 1);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        ((EditText) row.itemView.findViewById(R.id.edtName)).setText("TRAN BINH");

        assertEquals("NGUYEN AN", passengers.get(0).getNewName());
        assertEquals("TRAN BINH", passengers.get(1).getNewName());
    }

    @Test
    public void renameRowScrolledAwayAndBackKeepsAndShowsTheTypedName() {
        ArrayList<VJPassenger> passengers = renamedPassengers();
        VJPassengerAdapter adapter = new VJPassengerAdapter(passengers, screen, null);
        VJPassengerAdapter.ViewHolder row = adapter.createViewHolder(listOn(screen), 1);
        EditText name = row.itemView.findViewById(R.id.edtName);

        // a new name typed for the first passenger, then the row scrolled to the second and back
        adapter.bindViewHolder(row, 0);
        name.setText("TRAN AN");
        adapter.bindViewHolder(row, 1);
        assertEquals("NGUYEN BINH", name.getText().toString());
        adapter.bindViewHolder(row, 0);

        assertEquals("TRAN AN", name.getText().toString());
        assertEquals("TRAN AN", passengers.get(0).getNewName());
    }

    @Test
    public void recycledGenderRowOfCheckedInPassengerLeavesEarlierPassengerAsIs() {
        ArrayList<Passenger> passengers = new ArrayList<>();
        Passenger open = new Passenger();
        open.setType("");
        open.setGender("F");
        open.setCheckinStatus("");
        passengers.add(open);
        Passenger checkedIn = new Passenger();
        checkedIn.setType("");
        checkedIn.setGender("F");
        checkedIn.setCheckinStatus("CKIN");
        passengers.add(checkedIn);
        VNAUpdateSexInfoAdapter adapter = new VNAUpdateSexInfoAdapter(screen, passengers, null);

        // one row scrolled from the passenger who may change gender to the checked-in one
        VNAUpdateSexInfoAdapter.ViewHolder row = adapter.createViewHolder(listOn(screen), 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.lnMale).performClick();

        assertEquals("F", open.getGender());
        assertEquals("F", checkedIn.getGender());
    }
}
