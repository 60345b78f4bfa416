/*
 * Lets the user pick check-in seats for each flight segment of a booking and returns the booking
 * to the calling screen. onCreate reads the booking and the passengers checking in from the
 * intent. setData pre-fills segments with the first passenger's already checked-in seats and binds
 * them to a vertical list. Tapping a segment either fetches the seat map through loadMap or reuses
 * the map already kept in pnrSeatResult. Both onSuccess and later taps flatten the matching
 * flight's cabins into rows of SeatObj before opening the seat dialog. Seats confirmed in the
 * dialog are written back onto the tapped segment object, and the list is refreshed.
 */
package com.brarador.ticketlib.checkin;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VNAChooseSeatAdapter;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.DialogCheckinChooseSeat;
import com.brarador.ticketlib.Entity.CabinEntity;
import com.brarador.ticketlib.Entity.CheckinChooseSeatRq;
import com.brarador.ticketlib.Entity.FlightCheckInEntity;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.Entity.PassengerRqEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_GetSeatEntity;
import com.brarador.ticketlib.Entity.Respon.PnrInfoResult;
import com.brarador.ticketlib.Entity.SeatObj;
import com.brarador.ticketlib.Entity.VNAPassengerEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;
import java.util.Iterator;

public class InitChooseSeatActivity extends VMB20BaseActivity {
    private FlightCheckInEntity selectedSegment;
    private VNAChooseSeatAdapter VNAChooseSeatAdapter;
    /**
     * Seat-map response from the GetSeat request. It stays null until the first successful load,
     * and that decides whether a tap calls loadMap or opens the dialog straight away.
     */
    private PnrInfoResult pnrSeatResult;
    /**
     * Segments taken from dataPnrInfo. It is left null when the booking has no flights; setData
     * then skips pre-filling and the adapter receives null.
     */
    private ArrayList<FlightCheckInEntity> flights;
    private ArrayList<Passenger> passengersCheckin = new ArrayList<>();
    private ArrayList<VNAPassengerEntity> passengers = new ArrayList<>();
    private ArrayList<CabinEntity.Cabin> cabins;
    /**
     * One inner list per seat-map row across all cabins of the chosen flight, rebuilt each time a
     * dialog is prepared.
     */
    ArrayList<ArrayList<SeatObj>> arrayLists = new ArrayList<>();
    private RecyclerView recyclerView;
    private DialogCheckinChooseSeat vnaDialogChooseSeat;
    private Button btnContinue;
    private PnrInfoResult.DataPnrInfo dataPnrInfo;

    private boolean isReload;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.init_choose_seat_activity);
        // Templates 05 and 07 get title bar style 0; every other template gets style 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())
                || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }
        titleBar.setImageRight(-1);
        titleBar.setTitle1(getString(R.string.lam_thu_tuc_truc_tuyen));
        titleBar.setImageRight(-1);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The booking is read only when its key is present, and isReload is set at the same
            // time.
            if (bundle.containsKey(StringDecryptor.decrypt(""))) {
                isReload = true;
                dataPnrInfo = BundleUtils.getBundleDataObject(getIntent().getExtras(),
                        StringDecryptor.decrypt(""), PnrInfoResult.DataPnrInfo.class);
                // flights stays null unless the booking holds at least one segment.
                if (dataPnrInfo != null && dataPnrInfo.getFlights() != null
                        && dataPnrInfo.getFlights().size() > 0) {
                    flights = (ArrayList<FlightCheckInEntity>) dataPnrInfo.getFlights();
                }
            }
            // Without this key, passengersCheckin keeps its empty initial list.
            if (bundle.containsKey(StringDecryptor.decrypt(""))) {
                passengersCheckin = BundleUtils.getBundleDataArrayList(getIntent().getExtras(),
                        StringDecryptor.decrypt(""), ArrayList.class, new TypeToken<ArrayList<Passenger>>() {
                        }.getType());
            }
        }
        // Views must be looked up before setData binds the adapter and before setEvent attaches
        // the button listener.
        initView();
        setData();
        setEvent();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        btnContinue = (Button) findViewById(R.id.btnContinue);
    }

    private void loadMap() {
        Re_BaseFlightEntity re = new Re_BaseFlightEntity<>();
        // The request carries an empty first field, the current time in milliseconds as a string,
        // and the check-in request id and mobile check-in id from the booking. dataPnrInfo must
        // therefore be set before a segment is tapped.
        re.data = new Re_GetSeatEntity("", String.valueOf(System.currentTimeMillis()), dataPnrInfo.getCkinReqId(), dataPnrInfo.getMbCheckinId());
        // The reply arrives asynchronously in onSuccess under request code GetSeat.
        loadRequest(re, VMB20MessageRequest.GetSeat);
    }

    private void setData() {
        if (flights != null && flights.size() > 0) {
            // Only segments with no selected seats are pre-filled, and only the first entry of
            // passengersCheckin is consulted. That entry must exist whenever flights is non-empty.
            for (FlightCheckInEntity flightCheckInEntity : flights) {
                // Gán sẵn ghế đã check-in của hành khách đầu tiên cho chặng tương ứng
                if (flightCheckInEntity.seatSelectedCount <= 0
                        && passengersCheckin.get(0).getCheckedInFlis() != null) {
                    flightCheckInEntity.seats = new ArrayList<>();

                    for (int j = 0; j < passengersCheckin.get(0).getCheckedInFlis().size(); j++) {
                        // A checked-in flight matches only when both its origin and its
                        // destination equal the segment's; the first match wins and the loop
                        // breaks.
                        if (flightCheckInEntity.getOriginal().equals(passengersCheckin.get(0).
                                getCheckedInFlis().get(j).original)
                                && flightCheckInEntity.getDestination().equals(passengersCheckin.get(0).
                                getCheckedInFlis().get(j).destination)) {
                            flightCheckInEntity.seatSelectedCount = 1;
                            flightCheckInEntity.setSeatSelected(StringDecryptor.decrypt("")
                                    + passengersCheckin.get(0).getCheckedInFlis().get(j).seatValue);

                            // The pre-filled request entry uses sequence number 1 and the first
                            // passenger's id and ticket number, with the label just set serving as
                            // the seat id.
                            CheckinChooseSeatRq.SeatRqEntity re = new CheckinChooseSeatRq.SeatRqEntity();
                            re.STT = 1;
                            re.pax_index = (passengersCheckin.get(0).getPaxId());
                            re.ticket_no = (passengersCheckin.get(0).getTicketNo());
                            re.seat_id = (flightCheckInEntity.getSeatSelected());
                            flightCheckInEntity.seats.add(re);
                            break;
                        }
                    }

                }
            }
        }

        // The adapter is given the same segment objects, so later edits to a segment show up after
        // notifyDataSetChanged.
        VNAChooseSeatAdapter = new VNAChooseSeatAdapter(this.flights, this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(VNAChooseSeatAdapter);
        VNAChooseSeatAdapter.setOnChooseItemListener(new VNAChooseSeatAdapter.onChooseItemListener() {
            @Override
            public void ChooseItem(FlightCheckInEntity data) {
                // The tapped segment is stored so that onSuccess and the dialog callback can read
                // it later.
                selectedSegment = data;
                // Once a seat map has loaded with flights, it is reused for every tap without
                // another request. If no returned flight matches the tapped segment, nothing is
                // shown.
                if (pnrSeatResult != null && pnrSeatResult.getData() != null &&
                        pnrSeatResult.getData().getFlights() != null && pnrSeatResult.getData().getFlights().size() > 0) {
                    for (FlightCheckInEntity flightCheckInEntity : pnrSeatResult.getData().getFlights()) {
                        // Flights are matched by origin alone, so the first returned flight with
                        // the same origin is used.
                        if (selectedSegment.getOriginal().equals(flightCheckInEntity.getOriginal())) {
                            cabins = flightCheckInEntity.getCabin();
                            passengers.clear();
                            // passengers is rebuilt from passengersCheckin on every tap. The
                            // dialog therefore receives new entity objects, not ones handed to an
                            // earlier dialog.
                            for (Passenger passenger : passengersCheckin) {
                                VNAPassengerEntity passengerEntity = new VNAPassengerEntity();
                                passengerEntity.cloneData(passenger);
                                passengers.add(passengerEntity);
                            }

                            if (cabins != null && cabins.size() > 0) {

                                // Rows of every cabin are appended in cabin order. For example,
                                // two cabins with 3 and 2 seat-map rows give five inner lists, the
                                // first three from the first cabin. If cabins is null or empty,
                                // arrayLists keeps the rows used by the previous dialog.
                                arrayLists = new ArrayList<>();
                                for (CabinEntity.Cabin cabin : cabins) {

                                    for (int j = 0; j < cabin.seat_map.size(); j++) {
                                        ArrayList<SeatObj> arrays = new ArrayList<>();
                                        for (int i = 0; i < cabin.seat_map.get(j).size(); i++) {
                                            SeatObj obj = new SeatObj();
                                            obj.seat = cabin.seat_map.get(j).get(i);
                                            arrays.add(obj);
                                        }
                                        arrayLists.add(arrays);
                                    }
                                }
                            }
                            InitChooseSeatActivity.this.showSeatDialog(passengers, cabins, arrayLists);
                            return;
                        }
                    }
                } else {
                    // Chưa có sơ đồ ghế: gọi API tải sơ đồ ghế
                    InitChooseSeatActivity.this.loadMap();
                }
            }
        });
    }

    private void showSeatDialog(ArrayList<VNAPassengerEntity> passengers, ArrayList<CabinEntity.Cabin> cabins,
                                ArrayList<ArrayList<SeatObj>> arrayLists) {

        // The dialog receives the tapped segment and the flattened rows, and its listener copies
        // the user's choice back onto the segment when confirmed.
        vnaDialogChooseSeat = new DialogCheckinChooseSeat(InitChooseSeatActivity.this, passengers, cabins,
                arrayLists, selectedSegment,
                new DialogCheckinChooseSeat.OnButtonClickListener() {
                    @Override
                    public void Onclick(DialogCheckinChooseSeat dialog, ArrayList<PassengerRqEntity> data) {
                        // An empty selection leaves the segment's earlier seats untouched; the
                        // dialog is dismissed either way.
                        if (vnaDialogChooseSeat.listSeatSelected.size() > 0) {
                            selectedSegment.seatSelectedCount =
                                    vnaDialogChooseSeat.listSeatSelected.size();
                            selectedSegment.seats = new ArrayList<>();
                            // k collects each selected seat's display label, each followed by the
                            // separator, in the dialog's selection order.
                            String k = "";
                            for (SeatObj obj : vnaDialogChooseSeat.listSeatSelected) {
                                k = StringHelpers.newBuilderWith(k)
                                        .append(obj.getDisplaySeat())
                                        .append(StringDecryptor.decrypt("")).toString();
                                // Each request entry keeps the ticket number, seat, passenger
                                // index and sequence number that the dialog recorded on the
                                // SeatObj.
                                CheckinChooseSeatRq.SeatRqEntity re =
                                        new CheckinChooseSeatRq.SeatRqEntity(obj.ticket_no, obj.seat);
                                re.pax_index = obj.pax_index;
                                re.STT = obj.STT;
                                selectedSegment.seats.add(re);
                            }
                            // Bỏ ký tự phân cách cuối cùng
                            selectedSegment.setSeatSelected(k.substring(0, k.length() - 1));
                            // The adapter shares the segment objects, so a refresh is enough to
                            // show the new labels.
                            VNAChooseSeatAdapter.notifyDataSetChanged();
                        }
                        dialog.dismiss();
                    }
                });
        vnaDialogChooseSeat.show();
    }

    @Override
    public void clickImageRight() {
        super.clickImageRight();
        // The title bar's right action closes the screen with RESULT_OK and no data.
        setResult(RESULT_OK);
        finish();
    }

    private void setEvent() {
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Continue returns the booking under a bundle key with result code 11111, which
                // lets the caller tell it apart from the RESULT_OK used on the other exits.
                BundleUtils.putDataBundle(StringDecryptor.decrypt(""), dataPnrInfo, intent);
                setResult(11111, intent);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Only a successful bookSuccess result closes this screen, and it passes RESULT_OK up
            // to the caller.
            if (requestCode == Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue()) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        super.onSuccess(requestCode, response);
        // HTML escaping only affects Gson's serialization; here the instance is used just for
        // parsing.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // Responses to other requests and empty bodies are ignored.
        if (requestCode == VMB20MessageRequest.GetSeat && !Utils_String.isNullOrEmpty(response)) {
            // The response is kept in a field so later taps reuse this map without sending another
            // request.
            pnrSeatResult = gson.fromJson(response, PnrInfoResult.class);
            if (pnrSeatResult != null && pnrSeatResult.getData() != null &&
                    pnrSeatResult.getData().getFlights() != null && pnrSeatResult.getData().getFlights().size() > 0) {
                for (FlightCheckInEntity flightCheckInEntity : pnrSeatResult.getData().getFlights()) {
                    // selectedSegment is the segment whose tap triggered loadMap, matched by
                    // origin as in the tap handler.
                    if (selectedSegment.getOriginal().equals(flightCheckInEntity.getOriginal())) {
                        cabins = flightCheckInEntity.getCabin();
                        passengers.clear();
                        for (Passenger passenger : passengersCheckin) {
                            VNAPassengerEntity data = new VNAPassengerEntity();
                            data.cloneData(passenger);
                            passengers.add(data);
                        }

                        // Unlike the tap path, an empty cabin list still resets arrayLists here,
                        // so the dialog receives no rows.
                        if (cabins != null) {
                            arrayLists = new ArrayList<>();
                            for (CabinEntity.Cabin cabin : cabins) {
                                int size = cabin.seat_map.size();
                                for (int j = 0; j < size; j++) {
                                    ArrayList<SeatObj> arrays = new ArrayList<>();
                                    for (int i = 0; i < cabin.seat_map.get(j).size(); i++) {
                                        SeatObj obj = new SeatObj();
                                        obj.seat = cabin.seat_map.get(j).get(i);
                                        arrays.add(obj);
                                    }
                                    arrayLists.add(arrays);
                                }
                            }
                        }
                        // The return stops at the first matching flight, so only one dialog opens
                        // per response.
                        showSeatDialog(passengers, cabins, arrayLists);
                        return;
                    }
                }
            }
        }
    }

}
