/*
 * Shows a booking's flights and passengers for online check-in and lets the user pick which
 * passengers who have not checked in go forward. onCreate reads a PnrInfoResult.DataPnrInfo from
 * the intent extras, initView binds the views and click handlers, and setData builds the list that
 * VNAPassengerAdapter shows. Continue opens PnrReviewActivity, the per-passenger ticket action
 * opens ReCheckinActivity, and the seat button sends a GetSeat request whose success opens seat
 * selection. All three children are started with the bookSuccess request code, and a RESULT_OK
 * from any of them closes this screen with RESULT_OK as well.
 */
package com.brarador.ticketlib.checkin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.AdapterPassengerCheckin;
import com.brarador.ticketlib.Adapter.VNAPassengerAdapter;
import com.brarador.ticketlib.Component.InfoFlightItem;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.FlightCheckInEntity;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_GetSeatEntity;
import com.brarador.ticketlib.Entity.Respon.PnrInfoResult;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.CommonData;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Network.VMB20MessageRequest;

import java.util.ArrayList;

public class PnrInfoActivity extends VMB20BaseActivity {

    private LinearLayout llInfoFlight;
    private LinearLayout llDepart;
    private ImageView ivMoreInfo;
    private RecyclerView rvPassenger;
    private RecyclerView rvSelected;
    private Button btnSelectSeat;
    private Button btnContinue;
    /**
     * Created in setData, so it stays null when no booking data arrived in the intent.
     */
    private VNAPassengerAdapter adapter;
    /**
     * Stays null when the intent lacks the expected extra; then no flights or passengers are
     * shown.
     */
    private PnrInfoResult.DataPnrInfo dataPnrInfo;
    private AdapterPassengerCheckin adapterSelected;


    /**
     * Counts list entries not flagged as checked in; a null list counts as zero.
     */
    private int countItemCanCheckin(ArrayList<Passenger> data) {
        if (data == null) {
            return 0;
        }
        int count = 0;
        for (Passenger passenger : data) {
            if (!passenger.getCheckin()) {
                count++;
            }
        }
        return count;
    }

    private int step = 1;

    /**
     * The reply arrives in onSuccess under the GetSeat request id, which then opens seat
     * selection.
     */
    private void getSeat() {
        Re_BaseFlightEntity re_flightInfo = new Re_BaseFlightEntity();
        // Uses the current time in milliseconds as one field, plus the check-in request id and
        // mobile check-in id taken from the booking data.
        re_flightInfo.data = new Re_GetSeatEntity("", String.valueOf(System.currentTimeMillis()), dataPnrInfo.getCkinReqId(), dataPnrInfo.getMbCheckinId());
        loadRequest(re_flightInfo, VMB20MessageRequest.GetSeat);
    }


    private void initView() {
        // Templates 05 and 07 get title bar style 0; every other template gets style 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setTitle1(getString(R.string.lam_thu_tuc_truc_tuyen));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        titleBar.setImageRight(-1);

        llInfoFlight = (LinearLayout) findViewById(R.id.llInfoFlight);
        llDepart = (LinearLayout) findViewById(R.id.llDepart);
        ivMoreInfo = (ImageView) findViewById(R.id.ivMoreInfo);
        rvPassenger = (RecyclerView) findViewById(R.id.rvPassenger);
        rvSelected = (RecyclerView) findViewById(R.id.rvSelected);
        rvSelected.setLayoutManager(new LinearLayoutManager(this));
        rvSelected.setHasFixedSize(true);
        rvPassenger.setLayoutManager(new LinearLayoutManager(this));
        rvPassenger.setHasFixedSize(true);
        btnSelectSeat = (Button) findViewById(R.id.btnSelectSeat);
        btnContinue = (Button) findViewById(R.id.btnContinue);
        // The seat button starts hidden, so getSeat runs only after something makes it visible.
        btnSelectSeat.setVisibility(View.GONE);

        setClick();
    }

    // The list holds one header item besides the passengers once someone has checked in
    private boolean isAllCheckin(ArrayList<Passenger> data) {
        if (data == null) {
            return false;
        }
        int count = 0;
        for (Passenger passenger : data) {
            if (passenger.getCheckin()) {
                count++;
            }
        }
        if (count == 0) {
            return false;
        }
        // With the header included, "all checked in" means every entry but one is flagged.
        // Example: three passengers, all checked in, give a list of four entries with a count of
        // three, so this returns true. With none checked in there is no header, and the zero count
        // above returns false.
        if (count == data.size()-1) {
            return true;
        }
        return false;
    }

    private void setClick() {
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The adapter decides whether enough passengers are selected; if not, the user
                // sees a prompt and nothing is started.
                if (!adapter.validate()) {
                    showDialog(getString(R.string.vmb20_pls_select_passenger_checkin));
                    return;
                }
                Intent intent = new Intent(PnrInfoActivity.this, PnrReviewActivity.class);
                if (dataPnrInfo != null) {
                    // Hands the whole booking, including each passenger's checked flag, to the
                    // review screen.
                    BundleUtils.putDataBundle(UpdateInfoActivity$CheckinActivity$7._access$902(""), dataPnrInfo, intent);
                }
                startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());

            }
        });
        ivMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flight detail panel between shown and gone.
                if (llInfoFlight.getVisibility() == View.VISIBLE) {
                    llInfoFlight.setVisibility(View.GONE);
                } else {
                    llInfoFlight.setVisibility(View.VISIBLE);
                }
            }
        });
        btnSelectSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSeat();
            }
        });
    }


    /**
     * Orders the list as passengers still to check in (template 0), then, only if someone has
     * already checked in, a blank header passenger (template 2) followed by the checked-in
     * passengers (template 1). Example: A checked in, B and C not, gives [B, C, header, A].
     */
    private void setData() {
        ArrayList<Passenger> passengerSelecteds = new ArrayList<>();
        if (dataPnrInfo != null) {
            if (dataPnrInfo.getPassengers() != null && dataPnrInfo.getPassengers().size() > 0) {
                for (Passenger passenger : dataPnrInfo.getPassengers()) {
                    if (!passenger.getCheckin()) {
                        passengerSelecteds.add(passenger);
                        passenger.setTemplate(0);
                    }
                }
                if (passengerSelecteds.size() < dataPnrInfo.getPassengers().size()) {
                    Passenger passenger1 = new Passenger();
                    passenger1.setTemplate(2);
                    passengerSelecteds.add(passenger1);
                    for (Passenger passenger : dataPnrInfo.getPassengers()) {
                        if (passenger.getCheckin()) {
                            passenger.setTemplate(1);
                            passengerSelecteds.add(passenger);
                        }
                    }
                }
            }
        }
        // When everyone is already checked in, Continue is hidden, since there is nobody left to
        // submit.
        if (isAllCheckin(passengerSelecteds))btnContinue.setVisibility(View.GONE);
        // With a single entry left to check in, it is preselected so the user can continue without
        // tapping it.
        if (countItemCanCheckin(passengerSelecteds) == 1) {
            for (Passenger passenger : dataPnrInfo.getPassengers()) {
                if (!passenger.getCheckin()) {
                    passenger.setChecked(true);
                }
            }
        }
        adapter = new VNAPassengerAdapter(this, 0, passengerSelecteds, new VNAPassengerAdapter.onChooseItemListener() {
            @Override
            public void ChooseItem(Passenger passenger) {
                // Tapping a passenger clears the shared re-check-in flag and flips that
                // passenger's selection, then redraws the list.
                CommonData.isReCheckin = false;
                passenger.setChecked(!passenger.getChecked());
                adapter.notifyDataSetChanged();
            }
        });
        rvPassenger.setAdapter(adapter);
        adapter.setOnCheckTicketCodeListener(new VNAPassengerAdapter.onChooseItemListener() {
            @Override
            public void ChooseItem(Passenger passenger) {
                // Passes the check-in request id, the booking and the tapped passenger to
                // ReCheckinActivity; the passenger bundle is skipped when the adapter supplies
                // null.
                Intent intent = new Intent(PnrInfoActivity.this, ReCheckinActivity.class);
                intent.putExtra(UpdateInfoActivity$CheckinActivity$7._access$902(""), dataPnrInfo.getCkinReqId());
                if (dataPnrInfo != null) {
                    BundleUtils.putDataBundle(ActivityHelper.Key_DATA3, dataPnrInfo, intent);
                }
                if (passenger != null) {
                    BundleUtils.putDataBundle(UpdateInfoActivity$CheckinActivity$7._access$902(""), passenger, intent);
                }
                startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());
                // The shared flag is set after the child is started, and the item-tap listener
                // above clears it again.
                CommonData.isReCheckin = true;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful child result with the bookSuccess code closes this screen; cancels and
        // other codes leave it open.
        if (resultCode == RESULT_OK) {
            if (requestCode == Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue()) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because initView looks up views by id.
        setContentView(R.layout.checkin_continue_activity);
        if (getIntent().hasExtra(UpdateInfoActivity$CheckinActivity$7._access$902(""))) {
            dataPnrInfo = BundleUtils.getBundleDataObject(getIntent().getExtras(), UpdateInfoActivity$CheckinActivity$7._access$902(""), PnrInfoResult.DataPnrInfo.class);
        }
        initView();
        // initView runs first so setData can use the recycler view and the Continue button it
        // binds.
        if (dataPnrInfo != null) {
            if (dataPnrInfo.getFlights() != null && dataPnrInfo.getFlights().size() > 0) {
                for (FlightCheckInEntity flight : dataPnrInfo.getFlights()) {
                    InfoFlightItem infoFlightItem = new InfoFlightItem(this, flight);
                    llDepart.addView(infoFlightItem);
                }
            }
            setData();
        }
    }

    @Override
    public void onSuccess(int requestId, String response) {
        super.onSuccess(requestId, response);
        Gson gson = new Gson();

        if (requestId == VMB20MessageRequest.GetSeat) {
            // Seat selection gets the booking and the passengers currently selected in the
            // adapter, and reports back through the bookSuccess code.
            ActivityHelper.openSelectSeat(this, dataPnrInfo, adapter.getListSelected(), Enums.ACTIVITY_REQUESTCODE.bookSuccess);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
