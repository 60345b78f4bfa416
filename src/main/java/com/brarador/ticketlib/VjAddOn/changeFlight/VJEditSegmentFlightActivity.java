/*
 * Lets the user choose a new departure place, arrival place and date for one segment of an
 * existing booking, pick which passengers move, and then search for replacement flights. onCreate
 * builds the views, and getData reads the booking and the segment from intent extras under keys
 * returned by decrypt. Tapping a place field either reuses a cached list or requests one through
 * loadRequest. The reply comes back in onSuccess, which opens a picker, and the picked place or
 * date returns through onActivityResult into departEntity, arrivalEntity or dateFlightEntity. The
 * Next button validates these picks, checks date order for two-segment bookings, and then calls
 * getListFlight. The search reply opens the flight list, and when that screen returns OK this
 * activity finishes with RESULT_OK.
 */
package com.brarador.ticketlib.VjAddOn.changeFlight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJInfoFlightAdapter;
import com.brarador.ticketlib.Adapter.VjAddOn.VJPassengerAdapter;
import com.brarador.ticketlib.Component.VMB20ThongTinDropBox;
import com.brarador.ticketlib.Dialog.ConfirmDialogNormal;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.DienDenNoiBoEntity;
import com.brarador.ticketlib.Entity.MoneyEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_GetListFlight;
import com.brarador.ticketlib.Entity.Respon.VJListFlight;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.Entity.Serializable.MoneyDeserializer;
import com.brarador.ticketlib.Entity.ThamSoEntity;
import com.brarador.ticketlib.Entity.VJFlight;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.brarador.ticketlib.Network.VMB20SyntaxBusiness;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class VJEditSegmentFlightActivity extends VMB20BaseActivity {

    private RecyclerView rvInfo;
    private VJInfoFlightAdapter adapterFlight;

    private RecyclerView rvCustomer;
    private VJPassengerAdapter passAdapter;

    private List<VJFlight> flights;
    private List<VJPassenger> passengers;

    private VMB20ThongTinDropBox depart;
    private VMB20ThongTinDropBox arrival;
    private VMB20ThongTinDropBox dateFlight;
    private Button btnNext;

    /**
     * Records which place field was tapped last. onActivityResult reads it to decide whether a
     * picked place is the departure or the arrival.
     */
    private Enums.DiaDiem location = Enums.DiaDiem.DiemDi;
    /**
     * Set from the segment's domestic flag in getData and passed to the place picker; it stays
     * null if no segment was passed in.
     */
    private Enums.CHANGBAY changbay;

    /**
     * These three stay null until the user picks a value, and they are set only in
     * onActivityResult.
     */
    private DetailEntity departEntity;
    private DetailEntity arrivalEntity;
    private DetailEntity dateFlightEntity;

    /**
     * Cached departure list; later taps on the departure field reuse it without a new request.
     */
    private ArrayList<DetailEntity> departs;
    private ArrayList<DetailEntity> arrivals;
    private ArrayList<Date> arrDates;
    private VJFlight vjFlight;
    private VJPnrResult infoFlight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vj_edit_flight_activity);

        initView();

        initTitleBar(1);
        titleBar.setTitle1(getString(R.string.vmb20_change_flight));
        // Runs after initView because it attaches adapters to rvInfo and rvCustomer.
        getData();
    }

    private void getData() {
        arrDates = new ArrayList<>();
        flights = new ArrayList<>();
        passengers = new ArrayList<>();
        arrivals = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Both extras are optional; when one is missing, its field stays null and the parts
            // that depend on it are skipped.
            if (bundle.containsKey(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt("")))
                infoFlight = BundleUtils.getBundleDataObject(bundle, VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""), VJPnrResult.class);
            if (bundle.containsKey(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""))) {
                vjFlight = BundleUtils.getBundleDataObject(bundle, VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""), VJFlight.class);
            }
            if (null != vjFlight) {
                changbay = vjFlight.getDomestic() ? Enums.CHANGBAY.NoiDia : Enums.CHANGBAY.QuocTe;
                flights.add(vjFlight);
                if (null != flights && flights.size() > 0) {
                    // The one segment is shown in the RENAME menu type with its details open.
                    flights.get(0).setTypeMenu(Enums.MENUS.RENAME);
                    flights.get(0).setShowDetail(true);
                    adapterFlight = new VJInfoFlightAdapter(flights, this, new IClick() {
                        @Override
                        public void Click(int position, Object object) {

                        }
                    });
                    rvInfo.setAdapter(adapterFlight);
                }
            }
            if (null != infoFlight && null != infoFlight.data.getPassengers() && infoFlight.data.getPassengers().size() > 0) {

                // When the booking cannot be split, every passenger is checked and the check is
                // locked, so the whole booking always moves together.
                if (!infoFlight.data.getAllowSplitBooking()) {
                    for (VJPassenger passenger : infoFlight.data.getPassengers()) {
                        passenger.setChecked(true);
                        passenger.setDisableCheck(true);
                    }
                }

                // The checked flags on these same passenger objects are what getListFlight, the
                // Next button and onSuccess read later.
                passengers = infoFlight.data.getPassengers();
                if (null != passengers && passengers.size() > 0) {
                    for (VJPassenger passenger : passengers) {
                        passenger.setViewType(3);
                    }
                    passAdapter = new VJPassengerAdapter(passengers, this, new IClick() {
                        @Override
                        public void Click(int position, Object object) {

                        }
                    });
                    rvCustomer.setAdapter(passAdapter);
                }
            }
        }
    }

    private void getListFlight() {
        Re_BaseFlightEntity baseFlightEntity = new Re_BaseFlightEntity();
        ArrayList<String> listIdPassenger = new ArrayList<>();

        // Nothing is sent unless there is at least one passenger and a date has been picked.
        if (null != passengers && passengers.size() != 0 && null != dateFlightEntity && null != dateFlightEntity.date) {
            for (VJPassenger passenger : passengers) {
                if (null != passenger && passenger.getChecked()) {
                    listIdPassenger.add(String.valueOf(passenger.getPassengerId()));
                }
            }
            // The picked date is formatted with a pattern returned by decrypt.
            String date = Utils_Date.convertformDate(dateFlightEntity.date, VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""));
            // The request id is the current time in milliseconds. The body pairs the booking's
            // request id and the old segment's flight id with the codes of the picked places and
            // the ids of the checked passengers.
            Re_GetListFlight body = new Re_GetListFlight(String.valueOf(System.currentTimeMillis()), infoFlight.data.getPnrRequestId(), vjFlight.getFlightId(), departEntity.value, arrivalEntity.value, date, listIdPassenger);
            baseFlightEntity.data = body;
            loadRequest(baseFlightEntity, VMB20MessageRequest.SearchFlightVJ);
        }
    }

    @Override
    public void onSuccess(int requestCode, String responseData) {
        super.onSuccess(requestCode, responseData);
        Gson gson = new Gson();
        switch (requestCode) {
            case VMB20MessageRequest.FlightThamSo:
            case VMB20MessageRequest.FlightThamSoQuocTe:
                // Both departure request codes carry the same reply shape.
                setDataDepart(responseData);
                break;
            case VMB20MessageRequest.FlightThamSoQuocTeChieuVe:
            case VMB20MessageRequest.FlightDienDenNoiDia:
                // Both arrival request codes are parsed as DienDenNoiBoEntity.
                showArrivalDomestic(responseData);
                break;

            case VMB20MessageRequest.SearchFlightVJ:
                // Only checked passengers are kept, and they replace the booking's passenger list
                // before it is passed on.
                ArrayList<VJPassenger> listPas = new ArrayList<>();
                if (null != passengers && passengers.size() > 0) {
                    for (VJPassenger passenger : passengers) {
                        if (null != passenger && passenger.getChecked())
                            listPas.add(passenger);
                    }
                }
                VJListFlight data = gson.fromJson(responseData, VJListFlight.class);
                if (null != data) {
                    infoFlight.data.setPassengers(listPas);
                    // The date shown on the date field is copied onto the segment.
                    vjFlight.setDateFlight(dateFlight.getContent());
                    // Opened with the Navi code, so this activity closes when that screen later
                    // returns OK.
                    ActivityHelper.openListFlightVJ(VJEditSegmentFlightActivity.this, data, vjFlight, infoFlight, Enums.ACTIVITY_REQUESTCODE.Navi);
                }
                break;
        }
    }

    private void initView() {
        rvInfo = findViewById(R.id.rvInfo);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setHasFixedSize(true);

        rvCustomer = findViewById(R.id.rvCustomer);
        rvCustomer.setLayoutManager(new LinearLayoutManager(this));
        rvCustomer.setHasFixedSize(true);

        // With no segment, tapping does nothing. Otherwise the cached list opens at once, or a
        // request is sent and setDataDepart opens the picker when the reply arrives.
        depart = new VMB20ThongTinDropBox(getWindow().getDecorView(), R.id.depart) {
            @Override
            public void onClickContent() {
                location = Enums.DiaDiem.DiemDi;
                if (null != vjFlight) {
                    if (null != departs && departs.size() > 0) {
                        showViewDepart(departs);
                    } else {
                        requestDepart();
                    }
                }
            }
        };
        depart.setTvInfoContent(getString(R.string.vmb20_Khoi_hanh));

        arrival = new VMB20ThongTinDropBox(getWindow().getDecorView(), R.id.arrival) {
            @Override
            public void onClickContent() {
                location = Enums.DiaDiem.DiemDen;
                // An arrival can be picked only after a departure, because arrival lists are
                // requested by the departure code.
                if (null != departEntity && !Utils_String.isNullOrEmpty(departEntity.name)) {
                    if (null != vjFlight) {
                        if (vjFlight.getDomestic()) {
                            requestArrivalDomestic();
                        } else {
                            requestArrivalInternational();
                        }
                    }
                } else {
                    showDialog(getString(R.string.vmb20_pls_date_departure));
                }
            }
        };
        arrival.setTvInfoContent(getString(R.string.vmb20_lable_DiemDen));

        dateFlight = new VMB20ThongTinDropBox(getWindow().getDecorView(), R.id.dateFlight) {
            @Override
            public void onClickContent() {
                openDateFlight();
            }
        };
        dateFlight.setTvInfoContent(getString(R.string.vmb20_date_flight));

        btnNext = findViewById(R.id.btnNext);
        // Each check stops at the first failure and shows its message; a search starts only when
        // every check passes.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils_String.isNullOrEmpty(depart.getContent())) {
                    showDialog(getString(R.string.vmb20_lable_VuiLongChonDiemKhoiHanh));
                    return;
                }

                if (Utils_String.isNullOrEmpty(arrival.getContent())) {
                    showDialog(getString(R.string.vmb20_lable_VuiLongChonDiemDen));
                    return;
                }

                // This compares the displayed names, not the place codes.
                if (depart.getContent().equals(arrival.getContent())) {
                    showDialog(getString(R.string.vmb20_lable_DiemKhoiHanhTrungDiemDi));
                    return;
                }

                if (Utils_String.isNullOrEmpty(dateFlight.getContent())) {
                    showDialog(getString(R.string.vmb20_lable_VuiLongChonThoiGian));
                    return;
                }

                boolean isChoosePass = false;
                for (VJPassenger passenger : passengers) {
                    if (null != passenger && passenger.getChecked()) {
                        isChoosePass = true;
                        break;
                    }
                }

                if (!isChoosePass) {
                    showDialog(getString(R.string.vmb20_pls_select_passenger_to_edit_flight));
                    return;
                }

                boolean isDureAdult = false;
                for (VJPassenger passenger : passengers) {
                    // At least one checked passenger must have the type string returned by
                    // decrypt.
                    if (null != passenger && passenger.getChecked() && !Utils_String.isNullOrEmpty(passenger.getType()) && passenger.getType().equals(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""))) {
                        isDureAdult = true;
                        break;
                    }
                }

                if (!isDureAdult) {
                    showDialog(getString(R.string.vmb20_pls_slect_at_least));
                    return;
                }

                // Date order is checked only when the booking has exactly two segments; any other
                // booking goes straight to the search.
                if (infoFlight != null && infoFlight.data != null && infoFlight.data.getFlights() != null && infoFlight.data.getFlights().size() == 2) {
                    DateFormat dateFormat;
                    if (!Utils_String.isNullOrEmpty(infoFlight.data.getFlights().get(1).getDepartDate())) {
                        // The second segment's date is rewritten into the same pattern the date
                        // field shows, so that one SimpleDateFormat can parse both.
                        String departDate = Utils_Date.getDate(infoFlight.data.getFlights().get(1).getDepartDate(), VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""), VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""), VJEditSegmentFlightActivity.this);
                        dateFormat = new SimpleDateFormat(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""));
                        try {
                            Date dateDepartFly = dateFormat.parse(dateFlight.getContent());
                            Calendar calDepartFly = Calendar.getInstance();
                            calDepartFly.setTime(dateDepartFly);
                            calDepartFly.set(Calendar.HOUR, 0);
                            calDepartFly.set(Calendar.MINUTE, 0);
                            calDepartFly.set(Calendar.SECOND, 0);
                            dateDepartFly = calDepartFly.getTime();

                            Date fly = dateFormat.parse(departDate);
                            Calendar calDetailDi = Calendar.getInstance();
                            calDetailDi.setTime(fly);
                            calDetailDi.set(Calendar.HOUR, 0);
                            calDetailDi.set(Calendar.MINUTE, 0);
                            calDetailDi.set(Calendar.SECOND, 0);
                            fly = calDetailDi.getTime();
                            // A positive status means the new date falls after the second
                            // segment's date.
                            int status = dateDepartFly.compareTo(fly);

                            // One segment type warns when the new date is after the second
                            // segment. The other type is checked at 608, against the first
                            // segment's date.
                            if (vjFlight != null && !Utils_String.isNullOrEmpty(vjFlight.getType()) && vjFlight.getType().equals(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt("")) && status > 0) {
                                showDialogCheckDate();
                            } else {
                                if (vjFlight != null && !Utils_String.isNullOrEmpty(vjFlight.getType()) && vjFlight.getType().equals(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""))) {
                                    Date date = dateFormat.parse(Utils_Date.getDate(infoFlight.data.getFlights().get(0).getDepartDate(), VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""), VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""), VJEditSegmentFlightActivity.this));
                                    Calendar cal1 = Calendar.getInstance();
                                    cal1.setTime(date);
                                    cal1.set(Calendar.HOUR, 0);
                                    cal1.set(Calendar.MINUTE, 0);
                                    cal1.set(Calendar.SECOND, 0);
                                    date = cal1.getTime();

                                    status = dateDepartFly.compareTo(date);
                                    // A new date earlier than the first segment's date shows the
                                    // warning; otherwise the search starts.
                                    if (status < 0) {
                                        showDialogCheckDate();
                                    } else {
                                        getListFlight();
                                    }
                                } else {
                                    getListFlight();
                                }
                            }
                        } catch (Exception e) {
                            // A date that fails to parse is only logged, and no search is started.
                            LogTicket.d(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""), e.toString());
                        }
                    }
                } else {
                    getListFlight();
                }
            }
        });
    }

    private void openDateFlight() {
        // If a date was already picked, it is passed in as the preselection for a one-way,
        // departure-date picker.
        arrDates = new ArrayList<>();

        if (dateFlightEntity != null && dateFlightEntity.date != null) {
            arrDates.add(dateFlightEntity.date);
        }

        ActivityHelper.openThoiGianActivity(this, Enums.KIEUDICHUYEN.MotChieu, Enums.KIEUNGAY.NgayDi, arrDates, Enums.ACTIVITY_REQUESTCODE.getParamenterTime);
    }

    private void requestArrivalDomestic() {
        Re_BaseFlightEntity baseFlightEntity = new Re_BaseFlightEntity();
        // The domestic and international arrival requests build the same body from the departure
        // code and differ only in request code.
        baseFlightEntity.data = VMB20SyntaxBusiness.getThamSoQuocTeChieuVeMayBay(this, departEntity != null ? departEntity.value : "");
        loadRequest(baseFlightEntity, VMB20MessageRequest.FlightDienDenNoiDia);
    }

    private void requestArrivalInternational() {
        Re_BaseFlightEntity baseFlightEntity = new Re_BaseFlightEntity();
        baseFlightEntity.data = VMB20SyntaxBusiness.getThamSoQuocTeChieuVeMayBay(this, departEntity != null ? departEntity.value : "");
        loadRequest(baseFlightEntity, VMB20MessageRequest.FlightThamSoQuocTeChieuVe);
    }

    private void requestDepart() {
        Re_BaseFlightEntity baseFlightEntity = new Re_BaseFlightEntity();
        // The body is built before the segment check, but it is sent only when a segment exists.
        baseFlightEntity.data = VMB20SyntaxBusiness.getThamSoMayBay(this, "");
        if (null == vjFlight)
            return;
        if (vjFlight.getDomestic()) {
            loadRequest(baseFlightEntity, VMB20MessageRequest.FlightThamSo);
        } else {
            loadRequest(baseFlightEntity, VMB20MessageRequest.FlightThamSoQuocTe);
        }
    }

    /**
     * Parses the departure list and caches it in departs. Each display name is the local-language
     * city name when a stored preference matches R.string.vmb20_vi_Flight, and the English name
     * otherwise.
     */
    public void setDataDepart(String response) {
        if (!Utils_String.isNullOrEmpty(response)) {
            departs = new ArrayList<>();
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.registerTypeAdapter(MoneyEntity.class
                    , new MoneyDeserializer()).disableHtmlEscaping().create();
            ThamSoEntity entity = gson.fromJson(response, ThamSoEntity.class);
            for (ThamSoEntity.Data.airportEntity item : entity.data.airport) {
                DetailEntity detailEntity = new DetailEntity.builder(getSPFInstance().getString(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt("")).equals(getString(R.string.vmb20_vi_Flight)) ? item.cityName : item.cityNameEn).value(item.code).desc("").build();
                departs.add(detailEntity);
            }
            // Stores the reply's tETAG value and the raw reply in preferences under keys returned
            // by decrypt.
            getSPFInstance().setString(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""), entity.data.tETAG);
            getSPFInstance().setString(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""), response);
            if (null != vjFlight)
                showViewDepart(departs);
        }
    }

    /**
     * Builds arrivals from the reply and opens the picker only when the list has entries.
     */
    public void showArrivalDomestic(String response) {
        if (!Utils_String.isNullOrEmpty(response)) {
            arrivals = new ArrayList<>();

            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.registerTypeAdapter(MoneyEntity.class
                    , new MoneyDeserializer()).disableHtmlEscaping().create();
            DienDenNoiBoEntity entity = gson.fromJson(response, DienDenNoiBoEntity.class);
            for (DienDenNoiBoEntity.DataDiemDenNoBo.airwaysEntity item : entity.data.airways) {
                DetailEntity detailEntity = new DetailEntity.builder(item.cityName).value(item.code).desc("").build();
                arrivals.add(detailEntity);
            }
            if (null != arrivals && arrivals.size() > 0) {
                showViewDepart(arrivals);
            }
        }
    }

    /**
     * Serves both place fields; location tells the picker, and later onActivityResult, which field
     * the choice is for.
     */
    private void showViewDepart(ArrayList<DetailEntity> lists) {
        ActivityHelper.openDiaDiemActivity(VJEditSegmentFlightActivity.this, location, changbay, lists, Enums.ACTIVITY_REQUESTCODE.getParamenterPlace);
    }

    /**
     * A click at any position other than 0 runs the search, so the warning can be accepted to
     * continue.
     */
    private void showDialogCheckDate() {
        ConfirmDialogNormal confirmDialogNormal = new ConfirmDialogNormal(VJEditSegmentFlightActivity.this, getString(R.string.vmb20_note_date_flight_change), getString(R.string.vmb20_label_agree_1),
                getString(R.string.vmb20_label_cancel_huy), new IClick() {
            @Override
            public void Click(int position, Object object) {
                if (position != 0) {
                    getListFlight();
                }
            }
        });
        confirmDialogNormal.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so cancelling a picker leaves the earlier
        // choice in place.
        if (resultCode == RESULT_OK) {
            if (requestCode == Enums.ACTIVITY_REQUESTCODE.getParamenterPlace.getValue()) {
                if (null != location) {
                    // The picked place is read once, then stored in departEntity or arrivalEntity
                    // depending on which field opened the picker.
                    DetailEntity detailEntity = BundleUtils.getBundleDataObject(data.getExtras(), VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""), DetailEntity.class);
                    switch (location) {
                        case DiemDi:
                            this.departEntity = detailEntity;
                            depart.setTextTvContent(this.departEntity.name);
                            break;
                        case DiemDen:
                            this.arrivalEntity = detailEntity;
                            arrival.setTextTvContent(this.arrivalEntity.name);
                            break;
                    }
                }
            } else if (requestCode == Enums.ACTIVITY_REQUESTCODE.getParamenterTime.getValue()) {
                // The picked date is stored, and its name is shown on the date field.
                this.dateFlightEntity = BundleUtils.getBundleDataObject(data.getExtras(), VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity.decrypt(""), DetailEntity.class);
                dateFlight.setTextTvContent(dateFlightEntity.name);
            } else if (requestCode == Enums.ACTIVITY_REQUESTCODE.Navi.getValue()) {
                // The flight list finished successfully, so the result is passed up and this
                // screen closes.
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
