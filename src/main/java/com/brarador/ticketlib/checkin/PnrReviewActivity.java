/*
 * Runs the review step of online check-in: it shows the flights and selected passengers of a
 * booking, lets the user pick seats, and then sends the user to the next check-in screen. onCreate
 * reads the booking (and, for a repeat check-in, one passenger) from the intent extras, then calls
 * initView, setData and setEvent in that order. The Continue button either sends an AddSeat
 * request or routes straight to an update or conditions screen; onSuccess continues that chain
 * after AddSeat and ConfirmCheckIn replies. onActivityResult takes new seats back from the seat
 * picker, and it finishes this screen when a child screen returns RESULT_OK.
 */
package com.brarador.ticketlib.checkin;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VNAPassengerAdapter;
import com.brarador.ticketlib.Component.InfoFlightItem;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.ConfirmDialogNormal;
import com.brarador.ticketlib.Entity.CheckinChooseSeatRq;
import com.brarador.ticketlib.Entity.CheckinFlyEntity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.FlightCheckInEntity;
import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_ConfirmCheckInEntity;
import com.brarador.ticketlib.Entity.Respon.ConfirmCheckInResult;
import com.brarador.ticketlib.Entity.Respon.PnrInfoResult;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.widget.CustomButton;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

public class PnrReviewActivity extends VMB20BaseActivity {

    /**
     * Lists the selected passengers; the adapter is attached to it in setData, so initView must
     * run first.
     */
    private RecyclerView rvPassenger;
    /**
     * Passengers this screen works on: the checked passengers of the booking, or the single
     * passenger from the extras in repeat check-in mode.
     */
    private ArrayList<Passenger> passengers;
    private VNAPassengerAdapter adapter;
    /**
     * Booking data from the intent extras; it is replaced when the seat picker returns result code
     * 11111.
     */
    private PnrInfoResult.DataPnrInfo dataPnrInfo;
    private CustomButton btnContinue;
    private LinearLayout llInfo, llDepart, llInfoFlight;
    private ImageView ivMoreInfo;
    /**
     * Starts true; the first tap on ivMoreInfo hides llInfoFlight and flips the flag.
     */
    private boolean isCollapse = true;
    private Button btnChooseSeat;
    /**
     * Parsed AddSeat reply; the ids sent onward after that reply come from it, not from
     * dataPnrInfo.
     */
    private PnrInfoResult addPnrResult;
    /**
     * Set in onCreate when the extras carry a single passenger; it makes setData keep that
     * passenger and makes the Continue and seat buttons behave differently.
     */
    private boolean isReCheckin = false;
    /**
     * Flights whose seat lists are sent with AddSeat; an empty list until the booking data
     * supplies flights.
     */
    private ArrayList<FlightCheckInEntity> flights;
    /**
     * Holds the passenger's seats as they were on arrival, so checkChangeSeat can compare them
     * with the current seats in repeat check-in mode.
     */
    private Passenger passengerCheckin;

    /**
     * Returns true as soon as any passenger's check-in status equals one of two fixed status
     * values; an empty list gives false, and a null status throws a NullPointerException. One of
     * the two values is also tested by NeedUpdateSex, which the callers check first, so a
     * passenger with that status goes to the info update screen.
     */
    private boolean NeedUpdatePassport(ArrayList<Passenger> passengers) {

        new ArrayList<>();
        for (Passenger passenger : passengers) {
            if (passenger.getCheckinStatus().equals(StringDecryptor.decryptStatic("96FAB98AA581237E1FDB260BB90EB64C"))
                    || passenger.getCheckinStatus().equals(StringDecryptor.decryptStatic("09BD5FE685BAE8298AD9AB7D338C25A9"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as NeedUpdatePassport but with its own second status value; the callers test it
     * first, so it takes priority.
     */
    private boolean NeedUpdateSex(ArrayList<Passenger> passengers) {
        for (Passenger passenger : passengers) {
            if (passenger.getCheckinStatus().equals(StringDecryptor.decryptStatic("96FAB98AA581237E1FDB260BB90EB64C"))
                    || passenger.getCheckinStatus().equals(StringDecryptor.decryptStatic("BDF4B40405BA9B80DE6CD6DCCBC1DD75"))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Pairs entries that have the same templateType (the flight index given when the lists are
     * built) and returns true when the old value does not contain the new one. For example, old
     * "012A" and new "014C" with type 0 give true. An empty old list gives false, and so does a
     * list with no matching types.
     */
    private boolean checkChangeSeat(ArrayList<DetailEntity> olds, ArrayList<DetailEntity> news) {
        for (DetailEntity find : olds)
            for (DetailEntity item : news)
                if (find.templateType == (item.templateType) && !find.value.contains(item.value))
                    return true;

        return false;
    }

    /**
     * Returns true when any entry has the given flight_id; a null list gives false.
     */
    private boolean checkExist(ArrayList<CheckinChooseSeatRq.LstSeatRqEntity> flightss, int id) {
        if (flightss != null)
            for (CheckinChooseSeatRq.LstSeatRqEntity item : flightss)
                if (item.flight_id == id)
                    return true;

        return false;
    }

    /**
     * Returns true when any entry has a non-empty ticket_no equal to paxid; a null list gives
     * false.
     */
    private boolean checkSeatExist(ArrayList<CheckinChooseSeatRq.SeatRqEntity> seats, String paxid) {
        if (seats != null)
            for (CheckinChooseSeatRq.SeatRqEntity item : seats)
                if (!TextUtils.isEmpty(item.ticket_no) && item.ticket_no.equals(paxid))
                    return true;

        return false;
    }

    private void initView() {

        // Templates 05 and 07 get title bar style 0, and all other templates get style 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue()) || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            initTitleBar(0);
        } else {
            initTitleBar(1);
        }

        titleBar.setImageRight(-1);
        titleBar.setTitle1(getString(R.string.lam_thu_tuc_truc_tuyen));
        rvPassenger = (RecyclerView) findViewById(R.id.rvPassenger);
        rvPassenger.setLayoutManager(new LinearLayoutManager(this));
        rvPassenger.setHasFixedSize(true);
        llInfoFlight = (LinearLayout) findViewById(R.id.llInfoFlight);
        llDepart = (LinearLayout) findViewById(R.id.llDepart);
        ivMoreInfo = (ImageView) findViewById(R.id.ivMoreInfo);
        btnContinue = (CustomButton) findViewById(R.id.btnContinue);
        btnChooseSeat = (Button) findViewById(R.id.btnSelectSeat);
        btnChooseSeat.setVisibility(View.VISIBLE);
        // Adds one InfoFlightItem row per flight; this depends on dataPnrInfo already being read
        // in onCreate.
        if (dataPnrInfo != null && dataPnrInfo.getFlights() != null && dataPnrInfo.getFlights().size() > 0) {
            for (FlightCheckInEntity child : dataPnrInfo.getFlights()) {

                InfoFlightItem infoFlightItem = new InfoFlightItem(this, child);
                llDepart.addView(infoFlightItem);
            }
        }
    }


    private void setData() {
        // In repeat check-in mode, passengers and their display lists were already built in
        // onCreate, so only the adapter setup below runs.
        if (!isReCheckin) {
            passengers = new ArrayList<>();
            if (dataPnrInfo != null && dataPnrInfo.getPassengers() != null && dataPnrInfo.getPassengers().size() > 0) {
                // Keeps only the passengers marked as checked in the booking data.
                for (Passenger passenger : dataPnrInfo.getPassengers())
                    if (passenger.getChecked())
                        passengers.add(passenger);
            }
            if (passengers != null && passengers.size() > 0) {
                for (Passenger passenger : passengers) {
                    ArrayList<DetailEntity> temps = new ArrayList<>();
                    if (passenger.getCheckedInFlis() != null) {
                        int i = 0;
                        // Builds one line per flight the passenger is checked in on: seat,
                        // from-label, origin, to-label and destination, joined by a fixed
                        // separator. The value holds the raw seat and templateType holds the
                        // running index i, which checkChangeSeat uses to pair old and new entries.
                        for (CheckinFlyEntity checkinFlyEntity : passenger.getCheckedInFlis()) {
                            temps.add(new DetailEntity.builder(getDisplaySeat(checkinFlyEntity.seatValue) + StringDecryptor.decryptStatic("C007BC05CC587F43F3A2D7276DA6D226") + getString(R.string.Labdel_from) + StringDecryptor.decryptStatic("C007BC05CC587F43F3A2D7276DA6D226") + checkinFlyEntity.original + StringDecryptor.decryptStatic("C007BC05CC587F43F3A2D7276DA6D226") + getString(R.string.Label_to) + StringDecryptor.decryptStatic("C007BC05CC587F43F3A2D7276DA6D226") + checkinFlyEntity.destination)
                                    .value(checkinFlyEntity.seatValue).setTemplateType(i).build());
                            i++;
                        }
                        passenger.setListData(temps);
                    }
                }
            }
        }
        // When no passenger is selected, no adapter is created and the list stays empty.
        if (passengers != null && passengers.size() > 0) {
            for (Passenger passenger : passengers) {
                passenger.setTemplate(0);
            }

            adapter = new VNAPassengerAdapter(this, 1, passengers, null);

            LinearLayoutManager linearLayout = new LinearLayoutManager(getApplicationContext());
            linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
            rvPassenger.setAdapter(adapter);
        }

    }

    private void setEvent() {
        ivMoreInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCollapse) {
                    isCollapse = false;
                    llInfoFlight.setVisibility(View.GONE);
                } else {
                    isCollapse = true;
                    llInfoFlight.setVisibility(View.VISIBLE);
                }
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In repeat check-in mode, Continue does nothing unless at least one seat differs
                // from the seats recorded in onCreate.
                if (isReCheckin) {
                    if (!checkChangeSeat(passengers.get(0).getListData(), passengerCheckin.getListData())) {
                        return;
                    }
                }

                Re_BaseFlightEntity addSeatRq = new Re_BaseFlightEntity();
                ArrayList<CheckinChooseSeatRq.LstSeatRqEntity> passners = new ArrayList<>();

                // Collects flights that have a seat list and the fixed status that getCountFlight
                // also counts. Each seat is copied into a new entity that holds only ticket_no and
                // seat_id.
                for (FlightCheckInEntity flight : flights) {
                    if (flight.seats != null && flight.getCheckinStatus().equals(StringDecryptor.decryptStatic("C19745CD8F47A260614B2426CA03B0AA"))) {

                        CheckinChooseSeatRq.LstSeatRqEntity lstPass = new CheckinChooseSeatRq.LstSeatRqEntity();
                        lstPass.flight_id = flight.getFlightId();
                        ArrayList<CheckinChooseSeatRq.SeatRqEntity> seats1 = new ArrayList<>();
                        for (CheckinChooseSeatRq.SeatRqEntity seat : flight.seats) {
                            CheckinChooseSeatRq.SeatRqEntity seatRqEntity = new CheckinChooseSeatRq.SeatRqEntity();
                            seatRqEntity.ticket_no = seat.ticket_no;
                            seatRqEntity.seat_id = seat.seat_id;
                            seats1.add(seatRqEntity);
                        }

                        lstPass.seats = seats1;

                        passners.add(lstPass);
                    }
                }

                // When at least one flight was collected, an AddSeat request is sent with the
                // booking's ids and the collected seats, and onSuccess continues from the reply.
                if (passners.size() > 0) {

                    if (passners.get(0).seats.size() == passengers.size() && passners.size() == getCountFlight(flights))

                    {

                        CheckinChooseSeatRq seatRq = new CheckinChooseSeatRq(String.valueOf(dataPnrInfo.getCkinReqId()), dataPnrInfo.getMbCheckinId(), passners);
                        addSeatRq = new Re_BaseFlightEntity();
                        addSeatRq.data = seatRq;
                        loadRequest(addSeatRq, VMB20MessageRequest.AddSeat);
                    } else {
                        CheckinChooseSeatRq seatRq = new CheckinChooseSeatRq(String.valueOf(dataPnrInfo.getCkinReqId()), dataPnrInfo.getMbCheckinId(), passners);
                        addSeatRq = new Re_BaseFlightEntity();
                        addSeatRq.data = seatRq;
                        loadRequest(addSeatRq, VMB20MessageRequest.AddSeat);
                    }
                } else {
                    // With no seats to send, this routes the same way onSuccess does after
                    // AddSeat: first to the info update screen, then to the passport update
                    // screen, otherwise to the conditions screen. Each gets both booking ids and
                    // the passenger list.
                    if (NeedUpdateSex(passengers)) {
                        Intent chamberId = new Intent(PnrReviewActivity.this, UpdateInfoActivity.class);
                        chamberId.putExtra(StringDecryptor.decryptStatic("88D0168137476B4FC1DC50A36FE81922"), dataPnrInfo.getCkinReqId());
                        chamberId.putExtra(StringDecryptor.decryptStatic("74706F1248D183BBAA01E7E973648452"), dataPnrInfo.getMbCheckinId());
                        BundleUtils.putDataBundle(StringDecryptor.decryptStatic("1BCAC9A72EA1E6D86B35636C3327E310"), passengers, chamberId);
                        startActivityForResult(chamberId, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());

                    } else if (NeedUpdatePassport(passengers)) {
                        Intent chamberId = new Intent(PnrReviewActivity.this, UpdatePassportInfoActivity.class);
                        chamberId.putExtra(StringDecryptor.decryptStatic("88D0168137476B4FC1DC50A36FE81922"), dataPnrInfo.getCkinReqId());
                        chamberId.putExtra(StringDecryptor.decryptStatic("74706F1248D183BBAA01E7E973648452"), dataPnrInfo.getMbCheckinId());
                        BundleUtils.putDataBundle(StringDecryptor.decryptStatic("1BCAC9A72EA1E6D86B35636C3327E310"), passengers, chamberId);
                        startActivityForResult(chamberId, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());

                    } else {
                        Intent chamberId = new Intent(PnrReviewActivity.this, CheckinConditionAcitvity.class);
                        chamberId.putExtra(StringDecryptor.decryptStatic("88D0168137476B4FC1DC50A36FE81922"), dataPnrInfo.getCkinReqId());
                        chamberId.putExtra(StringDecryptor.decryptStatic("74706F1248D183BBAA01E7E973648452"), dataPnrInfo.getMbCheckinId());

                        if (passengers != null)
                            BundleUtils.putDataBundle(StringDecryptor.decryptStatic("1BCAC9A72EA1E6D86B35636C3327E310"), passengers, chamberId);
                        startActivityForResult(chamberId, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());

                    }

                }

            }
        });
        btnChooseSeat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A passenger who is already checked in must confirm in a dialog before
                // reselecting seats; only dialog result type 1 opens the picker.
                if (isReCheckin) {

                    ConfirmDialogNormal confirmDialog = new ConfirmDialogNormal(PnrReviewActivity.this, getString(R.string.Note_da_check_in_chon_lai_ghe), "", "", new IClick() {
                        @Override
                        public void Click(int type, Object data) {
                            if (type == 1) {
                                ActivityHelper.openSelectSeat(PnrReviewActivity.this, dataPnrInfo, passengers, Enums.ACTIVITY_REQUESTCODE.bookSuccess);
                            }
                        }
                    });
                    confirmDialog.show();
                } else {
                    if (validate())
                        ActivityHelper.openSelectSeat(PnrReviewActivity.this, dataPnrInfo, passengers, Enums.ACTIVITY_REQUESTCODE.bookSuccess);
                }

            }
        });


    }

    /**
     * Fails and shows a message when no passenger is selected.
     */
    private boolean validate() {
        if (passengers.size() == 0) {
            showDialog(getString(R.string.vna_vui_long_chon_hanh_khach_lam_thu_tuc));
            return false;
        }
        return true;
    }

    /**
     * Closes with RESULT_OK, so the calling screen gets the same result code it gets after a
     * finished check-in.
     */
    @Override
    public void clickImageRight() {
        super.clickImageRight();
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Counts flights with the same fixed status used to build the AddSeat list; null gives 0.
     */
    public int getCountFlight(ArrayList<FlightCheckInEntity> flights) {
        if (flights == null)
            return 0;

        int count = 0;

        for (FlightCheckInEntity item : flights) {
            if (item.getCheckinStatus().equals(StringDecryptor.decryptStatic("C19745CD8F47A260614B2426CA03B0AA")))
                count += 1;
        }

        return count;
    }

    /**
     * Strings of length 3 or less, and null or empty values, are returned unchanged. Longer
     * strings become the integer value of the first three characters plus the fourth character:
     * "012A" becomes "12A". Characters after the fourth are dropped, and a non-numeric prefix
     * throws NumberFormatException.
     */
    public String getDisplaySeat(String seat) {
        if (Utils_String.isNullOrEmpty(seat) || seat.length() <= 3) {
            return seat;
        } else {
            return new Integer(seat.substring(0, 3)) + seat.substring(3, 4);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK from any screen started with the bookSuccess code is passed on to this
        // screen's caller, and this screen closes.
        if (resultCode == RESULT_OK && requestCode == Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue()) {
            setResult(RESULT_OK, data);
            finish();
        }

        // Result code 11111 brings back seat choices: the button label changes to reselect, and
        // the booking data and flights are replaced when the reply carries them.
        if (resultCode == 11111) {
            btnChooseSeat.setText(R.string.Label_re_select_seat);
            if (data.getExtras().containsKey(StringDecryptor.decryptStatic("1BCAC9A72EA1E6D86B35636C3327E310"))) {
                dataPnrInfo = BundleUtils.getBundleDataObject(data.getExtras(), StringDecryptor.decryptStatic("1BCAC9A72EA1E6D86B35636C3327E310"), PnrInfoResult.DataPnrInfo.class);
                if (dataPnrInfo != null && dataPnrInfo.getFlights() != null && dataPnrInfo.getFlights().size() > 0) {
                    flights = (ArrayList<FlightCheckInEntity>) dataPnrInfo.getFlights();
                }
            }
            // Rebuilds each passenger's display lines from the returned seats whose ticket_no
            // matches the passenger's ticket number. The counter i restarts for each flight, so a
            // passenger with one seat per flight gets templateType 0 on every entry.
            for (Passenger passengers : passengers) {
                ArrayList<DetailEntity> temps = new ArrayList<>();
                for (FlightCheckInEntity flight : flights) {
                    if (flight.seats != null && StringDecryptor.decryptStatic("").equals(flight.getCheckinStatus())) {
                        int i = 0;
                        for (CheckinChooseSeatRq.SeatRqEntity seat : flight.seats) {
                            if (!TextUtils.isEmpty(passengers.getTicketNo()) && passengers.getTicketNo().equals(seat.ticket_no)) {
                                temps.add(new DetailEntity.builder(getDisplaySeat(seat.seat_id) + StringDecryptor.decryptStatic("C007BC05CC587F43F3A2D7276DA6D226") + getString(R.string.Labdel_from) + StringDecryptor.decryptStatic("C007BC05CC587F43F3A2D7276DA6D226") + flight.getOriginal() + StringDecryptor.decryptStatic("C007BC05CC587F43F3A2D7276DA6D226") + getString(R.string.Label_to) + StringDecryptor.decryptStatic("C007BC05CC587F43F3A2D7276DA6D226") + flight.getDestination())
                                        .setTemplateType(i).value(seat.seat_id).build());
                                i++;
                            }
                        }
                    }

                }
                passengers.setListData(temps);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.checkin_continue_activity);
        // Defaults to an empty list, so the Continue handler can loop over it even when the
        // booking has no flights.
        flights = new ArrayList<>();
        BaseBundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey(StringDecryptor.decryptStatic("1BCAC9A72EA1E6D86B35636C3327E310"))) {
                dataPnrInfo = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decryptStatic("1BCAC9A72EA1E6D86B35636C3327E310"), PnrInfoResult.DataPnrInfo.class);
                if (dataPnrInfo != null && dataPnrInfo.getFlights() != null && dataPnrInfo.getFlights().size() > 0) {
                    flights = (ArrayList<FlightCheckInEntity>) dataPnrInfo.getFlights();
                }

            }

            // A passenger extra switches the screen to repeat check-in mode for that one
            // passenger.
            if (extras.containsKey(StringDecryptor.decryptStatic("0E5AE5DAE6916B06697C9212206C87CD"))) {
                Passenger temp = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decryptStatic("0E5AE5DAE6916B06697C9212206C87CD"), Passenger.class);
                if (temp != null) {
                    passengers = new ArrayList<>();
                    passengers.add(temp);
                    // Copies only paxId and fullName; the passenger's seat lines are filled in
                    // just below.
                    passengerCheckin = new Passenger();
                    passengerCheckin.setPaxId(temp.getPaxId());
                    passengerCheckin.setFullName(temp.getFullName());
                }
                ArrayList<DetailEntity> temps1 = new ArrayList<>();
                isReCheckin = true;

                for (Passenger passenger : passengers) {

                    ArrayList<DetailEntity> temps = new ArrayList<>();
                    if (passenger.getCheckedInFlis() != null) {
                        int i = 0;
                        // Builds two identical lists: one shown and later replaced by new seat
                        // choices, and one kept on passengerCheckin as the baseline for
                        // checkChangeSeat.
                        for (CheckinFlyEntity checkinFlyEntity : passenger.getCheckedInFlis()) {
                            temps.add(new DetailEntity.builder(StringDecryptor.decryptStatic("") + getDisplaySeat(checkinFlyEntity.seatValue) + Constant.SPACE + getString(R.string.Labdel_from) + Constant.SPACE + checkinFlyEntity.original + Constant.SPACE + getString(R.string.Label_to) + Constant.SPACE + checkinFlyEntity.destination)
                                    .value(checkinFlyEntity.seatValue).setTemplateType(i).build());

                            temps1.add(new DetailEntity.builder(StringDecryptor.decryptStatic("") + getDisplaySeat(checkinFlyEntity.seatValue) + Constant.SPACE + getString(R.string.Labdel_from) + Constant.SPACE + checkinFlyEntity.original + Constant.SPACE + getString(R.string.Label_to) + Constant.SPACE + checkinFlyEntity.destination)
                                    .value(checkinFlyEntity.seatValue).setTemplateType(i).build());
                            i++;
                        }

                        passenger.setListData(temps);
                        passengerCheckin.setListData(temps1);
                    }
                }
            }
        }

        // initView must come before setData, because setData attaches the adapter to the
        // RecyclerView found in initView.
        initView();
        setData();
        setEvent();
    }

    @Override
    public void onSuccess(int requestType, String data) {
        super.onSuccess(requestType, data);
        Gson gsonBuilder = new Gson();
        switch (requestType) {
            case VMB20MessageRequest.AddSeat: {
                addPnrResult = gsonBuilder.fromJson(data, PnrInfoResult.class);
                // In repeat check-in mode, a successful AddSeat is followed by a ConfirmCheckIn
                // request. It uses the passengers' paxIds parsed as Long (a non-numeric id
                // throws), the ids from the reply, and the current time in milliseconds as a
                // string.
                if (isReCheckin) {

                    Re_BaseFlightEntity<Re_ConfirmCheckInEntity> re = new Re_BaseFlightEntity();

                    ArrayList<Long> paxids = new ArrayList<>();
                    for (Passenger passenger : passengers) {
                        paxids.add(Long.valueOf(passenger.getPaxId()));
                    }
                    re.data = new Re_ConfirmCheckInEntity(addPnrResult.getData().getCkinReqId(), addPnrResult.getData().getMbCheckinId(), paxids, String.valueOf(System.currentTimeMillis()));
                    loadRequest(re, VMB20MessageRequest.ConfirmCheckIn);
                } else {

                    // Uses the same routing as the Continue button, but takes both booking ids
                    // from the AddSeat reply.
                    if (NeedUpdateSex(passengers)) {
                        Intent chamberId = new Intent(PnrReviewActivity.this, UpdateInfoActivity.class);
                        chamberId.putExtra(StringDecryptor.decryptStatic("88D0168137476B4FC1DC50A36FE81922"), addPnrResult.getData().getCkinReqId());
                        chamberId.putExtra(StringDecryptor.decryptStatic("74706F1248D183BBAA01E7E973648452"), addPnrResult.getData().getMbCheckinId());
                        BundleUtils.putDataBundle(StringDecryptor.decryptStatic("1BCAC9A72EA1E6D86B35636C3327E310"), passengers, chamberId);
                        startActivityForResult(chamberId, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());

                    } else if (NeedUpdatePassport(passengers)) {
                        Intent chamberId = new Intent(PnrReviewActivity.this, UpdatePassportInfoActivity.class);
                        chamberId.putExtra(StringDecryptor.decryptStatic("88D0168137476B4FC1DC50A36FE81922"), addPnrResult.getData().getCkinReqId());
                        chamberId.putExtra(StringDecryptor.decryptStatic("74706F1248D183BBAA01E7E973648452"), addPnrResult.getData().getMbCheckinId());
                        BundleUtils.putDataBundle(StringDecryptor.decryptStatic("1BCAC9A72EA1E6D86B35636C3327E310"), passengers, chamberId);
                        startActivityForResult(chamberId, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());

                    } else {
                        Intent chamberId = new Intent(PnrReviewActivity.this, CheckinConditionAcitvity.class);
                        chamberId.putExtra(StringDecryptor.decryptStatic("88D0168137476B4FC1DC50A36FE81922"), addPnrResult.getData().getCkinReqId());
                        chamberId.putExtra(StringDecryptor.decryptStatic("74706F1248D183BBAA01E7E973648452"), addPnrResult.getData().getMbCheckinId());

                        if (passengers != null)
                            BundleUtils.putDataBundle(StringDecryptor.decryptStatic("1BCAC9A72EA1E6D86B35636C3327E310"), passengers, chamberId);
                        startActivityForResult(chamberId, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());

                    }

                }

            }
            break;
            case VMB20MessageRequest.ConfirmCheckIn: {
                // After confirmation, opens the mail screen with the confirmed ids and the
                // passenger list, and stores the raw reply JSON in shared preferences under a
                // fixed key.
                Intent sendmail = new Intent(PnrReviewActivity.this, SendMailActivity.class);
                ConfirmCheckInResult result = (ConfirmCheckInResult) ViewHelpers.fromJson2(data, ConfirmCheckInResult.class);

                sendmail.putExtra(StringDecryptor.decryptStatic("88D0168137476B4FC1DC50A36FE81922"), result.getData().getCkin_req_id());
                sendmail.putExtra(StringDecryptor.decryptStatic("74706F1248D183BBAA01E7E973648452"), result.getData().getMb_checkin_id());
                getSPFInstance().setString(StringDecryptor.decryptStatic("25597A29ED9A7F23E321C21994009807"), data);

                if (passengers != null)
                    BundleUtils.putDataBundle(StringDecryptor.decryptStatic("1BCAC9A72EA1E6D86B35636C3327E310"), passengers, sendmail);
                startActivityForResult(sendmail, Enums.ACTIVITY_REQUESTCODE.bookSuccess.getValue());
            }
            break;
        }
    }

}
