/*
 * Shows the results of a one-way international flight search and lets the user filter, sort and
 * pick one flight to price and book. initialize parses the search response passed in the Intent
 * and groups its flights by airline and by plane. From those groups it builds the airline and
 * plane filter lists and the main flight list. A tap on a flight starts a fee request, and
 * onSuccess fills in the price panel, which the book or next actions hand on to the booking
 * screen. Filters in panel ll2 always work on a fresh copy of listflightBuff, so each Apply or
 * Reset starts from the full result set.
 */
package com.brarador.ticketlib.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.brarador.ticketlib.Adapter.AdapterConditionFilter;
import com.brarador.ticketlib.Adapter.AirlineAdapter;
import com.brarador.ticketlib.Adapter.TimeDepartureAdapter;
import com.brarador.ticketlib.Adapter.VMB20AdapterFlightOneWayInternational;
import com.brarador.ticketlib.Component.ControlPrice;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.DataCommonEntity;
import com.brarador.ticketlib.Entity.DataItemEntity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.FeeQuocTeEntity;
import com.brarador.ticketlib.Entity.FlightOneWayInternationalEntity;
import com.brarador.ticketlib.Entity.InformationEntity;
import com.brarador.ticketlib.Entity.ListFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.ThamSoEntity;
import com.brarador.ticketlib.Network.VMB20SyntaxBusiness;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class VMB20FlightOnewWayInternationalActivity extends VMB20BaseActivity {
    /**
     * One reused flight summary passed on to later screens; convertData overwrites its fields on
     * each selection instead of making a new object.
     */
    private ListFlightEntity.dataFlight.flightEntity itemconvert;
    private ImageView ivLeftClose;
    private TextView tv_flightName;
    private TextView tv_flightCode, tv_timeFlight, tv_amount, tv_thu, tvSource, tvSourceDeatil, tvDest, tvDestDetail;
    private TextView tv_viewDetail_one_way, tv_viewDetail_one_way2;
    private View view_line;
    private LinearLayout ll_infoflight;
    private Button btn_book;
    private ControlPrice price_oneway;
    private AirlineAdapter airlineAdapter;
    private AirlineAdapter planeAdapter;
    private TimeDepartureAdapter durationAdapter;
    private AdapterConditionFilter sortAdapter;
    private Button btnApply;
    private Button tvSettings;
    private LinearLayout ll1, ll2;
    private DataCommonEntity timeDeparture;

    private RecyclerView recyclerView;
    private ArrayList<DetailEntity> listAirlines;
    private Re_BaseFlightEntity entity;
    /**
     * The list the screen works on; filterFlight and the Reset button replace it with fresh copies
     * of listflightBuff.
     */
    private ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> listflight;
    /**
     * Unfiltered copy of every flight in the search response, filled once in initialize; filters
     * and Reset rebuild their lists from it.
     */
    private ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> listflightBuff;
    /**
     * The flight last tapped in the list; setupDataRequest and convertData read it, so it must be
     * set before either runs.
     */
    private FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity flightEntity;
    private VMB20AdapterFlightOneWayInternational adapter;
    private InformationEntity informationEntity;
    private Enums.KIEUDICHUYEN kieudichuyen;
    private Enums.CHANGBAY changbay;
    /**
     * Raw fee response from onSuccess, handed unchanged to the price-detail and booking screens;
     * it stays null until the first fee request succeeds.
     */
    private String listFee;
    private int index;
    private FlightOneWayInternationalEntity flightOneWayInternationalEntity;
    private ImageView iv_flight_selected;
    private LinearLayout llEmpty;
    private LinearLayout llFlight;

    /**
     * Airline reference entries used to attach a logo URL and display name to each flight;
     * replaced by informationEntity.airlineEntities when that list is non-empty.
     */
    ArrayList<ThamSoEntity.Data.airlineEntity> ListairlineEntities;
    private ThamSoEntity thamSoEntity;
    private ThamSoEntity thamSoEntity1;
    /**
     * Flights grouped by plane name; only its keys are used, to build the plane filter options.
     */
    private HashMap<String, ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity>> hPlanes = new HashMap<>();
    /**
     * Airline code mapped to one list entry per flight with that code; only the keys are read, to
     * collect the distinct airline codes into listArr.
     */
    private HashMap<String, ArrayList<String>> listHashMap;
    /**
     * Distinct airline codes found in the results; HashMap iteration gives them no set order.
     */
    private ArrayList<String> listArr = new ArrayList<>();
    private ArrayList<DataItemEntity> conditions;
    private ArrayList<DataCommonEntity> airlines;
    private ArrayList<DataCommonEntity> planes;
    private LinearLayout llPlane;

    @Override
    public void clickImageLeft() {
        onBackPressed();
        super.clickImageLeft();
    }

    @Override
    public void clickImageRight() {
        super.clickImageRight();
        if (ll2 != null && ll2.getVisibility() == View.VISIBLE) {
            return;
        } else {
            if (VMB20TicketConfig.getConfig(VMB20FlightOnewWayInternationalActivity.this).getTemplate()
                    .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue()))
                ActivityHelper.OpenInfoBookTecket(this, changbay, kieudichuyen, informationEntity, listFee, Enums.ACTIVITY_REQUESTCODE.searchFlight);

        }
    }

    private RecyclerView rvDuration, rvAirline, rvPlance;
    private RecyclerView rvSort;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout uses vector drawables, so compat vector loading is switched on before the
        // content view is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vmb20_flight_activity);
        if (!VMB20TicketConfig.getConfig(VMB20FlightOnewWayInternationalActivity.this).getTemplate()
                .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())
                && !VMB20TicketConfig.getConfig(VMB20FlightOnewWayInternationalActivity.this).getTemplate()
                .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue()))
            initTitleBar(1);
        else
            initTitleBar(0);
        // initViews must run before initialize. It creates listflightBuff and listHashMap, which
        // initialize writes into, and it looks up the views initialize fills.
        initViews();
        initialize();

        // TEMPLATE10 replaces the Book button with the right title-bar icon and shows the second
        // detail link; the other templates keep the Book button and the first link.
        if (VMB20TicketConfig.getConfig(VMB20FlightOnewWayInternationalActivity.this).getTemplate()
                .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
            btn_book.setVisibility(View.GONE);
            tv_viewDetail_one_way.setVisibility(View.GONE);
            tv_viewDetail_one_way2.setVisibility(View.VISIBLE);
            titleBar.setImageRight(-1);
        } else {
            tv_viewDetail_one_way.setVisibility(View.VISIBLE);
            tv_viewDetail_one_way2.setVisibility(View.GONE);
            btn_book.setVisibility(View.VISIBLE);

        }
        titleBar.setTitle1(getString(R.string.vmb20_title_list_flight));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        // Each header field is set only when its part of informationEntity is present, so missing
        // parts leave the layout's default text.
        if (informationEntity != null) {
            if (informationEntity.Thoigian != null) {
                tv_thu.setText(informationEntity.Thoigian.name);
            }
        }
        if (informationEntity != null) {
            if (informationEntity.diaDiemCode != null) {
                tvSource.setText(informationEntity.diaDiemCode.name);
                tvDest.setText(informationEntity.diaDiemCode.value);
            }
        }
        if (informationEntity != null) {
            if (informationEntity.diaDiemString != null) {
                tvSourceDeatil.setText(informationEntity.diaDiemString.name);
                tvDestDetail.setText(informationEntity.diaDiemString.value);
            }
        }
    }

    /**
     * Reads the Intent extras and stored parameters, then parses the search response into
     * listflight. It adds the airline logo and name to each flight and builds the filter lists and
     * the main adapter. Everything runs in one try block: any exception is logged, and the steps
     * after it are skipped. If no response text was passed, the method returns before the filter
     * lists and the adapter are built, so the list stays empty.
     */
    private void initialize() {
        try {
            listAirlines = new ArrayList<>();
            listflight = new ArrayList<>();
            ListairlineEntities = new ArrayList<>();
            thamSoEntity = new Gson().fromJson(getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")), ThamSoEntity.class);
            thamSoEntity1 = new Gson().fromJson(getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")), ThamSoEntity.class);
            // Created here once and reused by convertData for every selection.
            itemconvert = new ListFlightEntity.dataFlight.flightEntity();
            if (getIntent().hasExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))) {
                kieudichuyen = (Enums.KIEUDICHUYEN) getIntent().getSerializableExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
            }
            if (getIntent().hasExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))) {
                changbay = (Enums.CHANGBAY) getIntent().getSerializableExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));

            }
            if (getIntent().hasExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))) {
                informationEntity = BundleUtils.getBundleDataObject(getIntent().getExtras(), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), InformationEntity.class);
            }

            // informationEntity is dereferenced without a null check; if it is absent the
            // exception goes to the catch block and nothing below runs.
            tv_flightName.setText(informationEntity.diaDiemCode.name + VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + informationEntity.diaDiemCode.value);
            String responseData = "";
            if (getIntent().hasExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))) {

                responseData = getIntent().getStringExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
            }
            // The airline list from the previous screen takes priority, but only when it has
            // entries; otherwise the empty list created above is kept.
            if (informationEntity.airlineEntities != null && informationEntity.airlineEntities.size() > 0) {
                ListairlineEntities = informationEntity.airlineEntities;
            }
            if (Utils_String.isNullOrEmpty(responseData)) {
                return;
            }
            // The search id is copied onto informationEntity so later screens get it along with
            // the other trip details.
            flightOneWayInternationalEntity = new Gson().fromJson(responseData, FlightOneWayInternationalEntity.class);
            if (flightOneWayInternationalEntity != null && flightOneWayInternationalEntity.data != null)
                informationEntity.sid = flightOneWayInternationalEntity.data.sid;

            if (flightOneWayInternationalEntity != null && flightOneWayInternationalEntity.data != null
                    && flightOneWayInternationalEntity.data.flights != null && flightOneWayInternationalEntity.data.flights.size() > 0) {
                listflight = flightOneWayInternationalEntity.data.flights;
                if (listflight != null && listflight.size() > 0) {
                    // Kept as a separate copy so that reassigning listflight during filtering
                    // never loses the full results.
                    listflightBuff.addAll(listflight);
                }
                ////get airline
                for (FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity flightEntity : listflight) {
                    // Only flights with a non-empty departure airline code are counted. For
                    // example, three flights with codes A, A and B leave two keys, with lists of
                    // sizes two and one.
                    if (flightEntity != null && flightEntity.fDepart != null && !Utils_String.isNullOrEmpty(flightEntity.fDepart.airlineCode)) {
                        if (!listHashMap.containsKey(flightEntity.fDepart.airlineCode)) {
                            ArrayList<String> arr = new ArrayList<>();
                            arr.add(flightEntity.fDepart.airlineCode);
                            listHashMap.put(flightEntity.fDepart.airlineCode, arr);
                        } else {
                            listHashMap.get(flightEntity.fDepart.airlineCode).add(flightEntity.fDepart.airlineCode);

                        }
                    }
                }
                if (listHashMap != null && listHashMap.size() > 0) {
                    for (Map.Entry<String, ArrayList<String>> entry : listHashMap.entrySet()) {
                        String key = entry.getKey();
                        listArr.add(key);
                    }

                }
                // The list is ordered by departure date before it is shown, which is also the
                // default order that Reset restores.
                sortAssendingNearestTimeQuocte(listflight);

                for (FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity flight : listflight) {
                    if (flight != null) {
                        // Groups flights by plane name here; getPlanes also adds to hPlanes, but
                        // only its key set is used to build filter options.
                        if (!hPlanes.containsKey(flight.fDepart.plane)) {
                            ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> arr = new ArrayList<>();
                            arr.add(flight);
                            hPlanes.put(flight.fDepart.plane, arr);
                        } else {
                            hPlanes.get(flight.fDepart.plane).add(flight);
                        }

                    }
                    // Matches each flight to a reference airline by exact code and copies in the
                    // logo URL and display name that the list and the selected-flight panel show.
                    for (ThamSoEntity.Data.airlineEntity airLine : ListairlineEntities) {
                        if (flight != null && flight.fDepart != null
                                && airLine != null
                                && !Utils_String.isNullOrEmpty(flight.fDepart.airlineCode)
                                && !Utils_String.isNullOrEmpty(airLine.code)
                                && flight.fDepart.airlineCode.equals(airLine.code)) {
                            flight.url = airLine.url;
                            flight.fDepart.airlineName = airLine.name;
                        }
                    }
                }

            }
            // Both filter builders need listArr and hPlanes, which the loops above fill.
            getAirlines();
            getPlanes();

            adapter = new VMB20AdapterFlightOneWayInternational(this, listflight, new IClick() {
                @Override
                public void Click(int position, Object data) {
                    // On a tap, the selected-flight panel shows the flight code and the formatted
                    // departure and arrival times, plus the airline logo when a URL is set.
                    flightEntity = (FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity) data;
                    if (flightEntity != null) {
                        tv_flightCode.setText(flightEntity.fDepart.flightNo);
                        tv_timeFlight.setText(Utils.formatDate(flightEntity.fDepart.deptTime)
                                + VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + Utils.formatDate(flightEntity.fDepart.arriveTime));
                        if (!Utils_String.isNullOrEmpty(flightEntity.url)) {
                            Picasso.with(VMB20FlightOnewWayInternationalActivity.this).load(flightEntity.url).into(iv_flight_selected);
                            iv_flight_selected.setVisibility(View.VISIBLE);
                        } else {
                            iv_flight_selected.setVisibility(View.GONE);
                        }
                        // The request is built after flightEntity is assigned, because
                        // setupDataRequest reads its flight id.
                        setupDataRequest();
                        // A new list is made on each tap, so flightEntities holds only the flight
                        // that convertData adds next.
                        informationEntity.flightEntities = new ArrayList<>();
                        convertData(flightEntity);
                        // The price panel stays hidden until onSuccess receives the fee for this
                        // flight.
                        view_line.setVisibility(View.GONE);
                        ll_infoflight.setVisibility(View.GONE);
                        LoadRequestFlight(entity, 53);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + e.toString());
        }
    }

    /**
     * Builds one plane filter option per distinct plane name. Each option's name and value both
     * hold the plane name. A tap on an option toggles its checked flag and redraws the grid. If
     * hPlanes has no keys, neither branch runs and llPlane keeps its layout visibility.
     */
    private void getPlanes() {
        planes = new ArrayList<>();
        for (FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity flights : listflight) {
            // Unlike the grouping loop in initialize, this one skips flights with no departure
            // data or an empty plane name.
            if (flights != null && flights.fDepart != null && !Utils_String.isNullOrEmpty(flights.fDepart.plane)) {
                if (!hPlanes.containsKey(flights.fDepart.plane)) {
                    ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> arr = new ArrayList<>();
                    arr.add(flights);
                    hPlanes.put(flights.fDepart.plane, arr);
                } else {
                    hPlanes.get(flights.fDepart.plane).add(flights);
                }
            }
        }
        if (hPlanes != null && hPlanes.size() > 0) {
            for (Map.Entry<String, ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity>> entry : hPlanes.entrySet()) {
                String key = entry.getKey();
                planes.add(new DataCommonEntity(key, key, false, 1));
            }

            if (planes != null && planes.size() > 0) {
                planeAdapter = new AirlineAdapter(this, planes, new IClick() {
                    @Override
                    public void Click(int position, Object data) {
                        DataCommonEntity entity = (DataCommonEntity) data;
                        if (entity != null && !entity.checked) {
                            entity.checked = true;
                        } else {
                            entity.checked = false;
                        }
                        planeAdapter.notifyDataSetChanged();
                    }
                });
                rvPlance.setAdapter(planeAdapter);
                llPlane.setVisibility(View.VISIBLE);
            } else {
                llPlane.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds the airline filter options from the stored airline parameters, keeping only those
     * whose code appears among the flight results. The outer loop runs over the parameter list, so
     * options follow that list's order, not listArr's. Each option carries the airline name as
     * name and the code as value, and filterFlight matches on value. No adapter is made when
     * listArr is empty.
     */
    private void getAirlines() {

        if (listArr != null && listArr.size() > 0) {
            airlines = new ArrayList<>();
            if (thamSoEntity1 != null && thamSoEntity1.data != null && thamSoEntity1.data.airline != null && thamSoEntity1.data.airline.size() > 0) {
                //  convert to data common item
                for (ThamSoEntity.Data.airlineEntity entity : thamSoEntity1.data.airline) {

                    for (String code : listArr) {
                        if (entity != null
                                && !Utils_String.isNullOrEmpty(entity.code)
                                && !Utils_String.isNullOrEmpty(code)
                                && code.equals(entity.code)) {
                            airlines.add(new DataCommonEntity(entity.name, entity.code, false, 1));
                        }
                    }
                }
            }
            airlineAdapter = new AirlineAdapter(this, airlines, new IClick() {
                @Override
                public void Click(int position, Object data) {
                    // Each tap flips the checked flag of the tapped option; getSelected later
                    // supplies the checked ones to filterFlight.
                    DataCommonEntity entity = (DataCommonEntity) data;
                    if (entity != null && !entity.checked) {
                        entity.checked = true;
                    } else {
                        entity.checked = false;
                    }
                    airlineAdapter.notifyDataSetChanged();
                }
            });
            rvAirline.setAdapter(airlineAdapter);
        }
    }



    /**
     * Copies the selected flight's departure fields into the shared itemconvert and adds it to
     * informationEntity.flightEntities. Times are reformatted with Utils.formatDate, and dtDept
     * with formatDate2. The amount and logo URL come from the flight itself. When the flight or
     * its departure part is null, nothing is added and the list stays empty.
     */
    private void convertData(FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity mDataFlight) {
        try {
            if (mDataFlight != null && mDataFlight.fDepart != null) {
                itemconvert.deptTime = Utils.formatDate(mDataFlight.fDepart.deptTime);
                itemconvert.dtDept = Utils.formatDate2(mDataFlight.fDepart.deptTime);
                itemconvert.airlineCode = mDataFlight.fDepart.airlineCode;
                itemconvert.airlinePlaneName = mDataFlight.fDepart.airlineName;
                itemconvert.dtArrival = mDataFlight.fDepart.dtArrival;
                itemconvert.duration = mDataFlight.fDepart.duration;
                itemconvert.amount = mDataFlight.amount;
                itemconvert.arriveTime = Utils.formatDate(mDataFlight.fDepart.arriveTime);

                itemconvert.flightId = mDataFlight.fDepart.flightId;
                itemconvert.flightNo = mDataFlight.fDepart.flightNo;
                itemconvert.url = mDataFlight.url;
                informationEntity.flightEntities.add(itemconvert);
            }
        } catch (Exception e) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), e.toString());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    @Override
    public void onSuccess(int function, String response) {
        super.onSuccess(function, response);
        if (!Utils_String.isNullOrEmpty(response)) {
            this.listFee = response;
            view_line.setVisibility(View.VISIBLE);
            ll_infoflight.setVisibility(View.VISIBLE);

            FeeQuocTeEntity feeQuocTeEntity = new Gson().fromJson(response, FeeQuocTeEntity.class);
            if (feeQuocTeEntity != null && feeQuocTeEntity.data != null && !Utils_String.isNullOrEmpty(feeQuocTeEntity.data.totalPrice)) {
                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(feeQuocTeEntity.data.totalPrice)), Constant.CCY, tv_amount);
                informationEntity.tongSoTien = Utils.formatCurrency(feeQuocTeEntity.data.totalPrice) + Constant.CCY;
            }
            // Only now does TEMPLATE10 show the next icon, so clickImageRight cannot open booking
            // before a fee exists.
            if (VMB20TicketConfig.getConfig(VMB20FlightOnewWayInternationalActivity.this).getTemplate()
                    .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue()))
                titleBar.setImageRight(R.drawable.vmb20_icon_next_shb);
        }
    }

    /**
     * Creates the working collections and binds all views. It sets up the duration, airline, plane
     * and sort lists and attaches every click handler. initDataSort runs before the duration and
     * sort adapters are built, since they take listDurations and listSorts.
     */
    private void initViews() {
        listflightBuff = new ArrayList<>();
        ListairlineEntities = new ArrayList<>();
        conditions = new ArrayList<>();
        listHashMap = new HashMap<>();
        ListairlineEntities = new ArrayList<>();

        conditions.add(new DataItemEntity(1, getString(R.string.vmb20_label_price_low_hight)));
        conditions.add(new DataItemEntity(2, getString(R.string.vmb20_label_hight_low)));
        conditions.add(new DataItemEntity(3, getString(R.string.vmb20_label_hang_khong)));
        conditions.add(new DataItemEntity(4, getString(R.string.vmb20_label_time_nearest)));

        btnApply = (Button) findViewById(R.id.btnApply);
        llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
        llFlight = (LinearLayout) findViewById(R.id.llFlight);
        tvSettings = (Button) findViewById(R.id.tvSettings);
        ivLeftClose = (ImageView) findViewById(R.id.ivLeftClose);
        llPlane = (LinearLayout) findViewById(R.id.llPlane);

        llEmpty.setVisibility(View.GONE);
        llFlight.setVisibility(View.VISIBLE);
        rvSort = (RecyclerView) findViewById(R.id.rvSort);

        rvSort.setLayoutManager(new LinearLayoutManager(this));
        rvSort.setHasFixedSize(true);

        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll2 = (LinearLayout) findViewById(R.id.ll2);

        // The filter panel starts hidden; price_oneway opens it and ivLeftClose, tvSettings and
        // btnApply close it.
        ll2.setVisibility(View.GONE);

        rvDuration = (RecyclerView) findViewById(R.id.rvDuration);
        // Duration options scroll horizontally, while airlines and planes use two-column grids.
        rvDuration.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvDuration.setHasFixedSize(true);


        rvAirline = (RecyclerView) findViewById(R.id.rvAirline);
        rvAirline.setLayoutManager(new GridLayoutManager(this, 2));
        rvAirline.setHasFixedSize(true);


        rvPlance = (RecyclerView) findViewById(R.id.rvPlance);
        rvPlance.setLayoutManager(new GridLayoutManager(this, 2));
        rvPlance.setHasFixedSize(true);


        //init Adapter
        initDataSort();
        durationAdapter = new TimeDepartureAdapter(this, listDurations, new IClick() {
            @Override
            public void Click(int position, Object data) {
                DataCommonEntity entity = (DataCommonEntity) data;
                if (entity != null && !entity.checked) {
                    entity.checked = true;
                } else {
                    entity.checked = false;
                }
                durationAdapter.notifyDataSetChanged();
            }
        });
        rvDuration.setAdapter(durationAdapter);
        // refresh is called before the tapped option is marked, and the tapped option is kept in
        // timeSortEntity, which filterFlight reads to choose the price sort.
        sortAdapter = new AdapterConditionFilter(this, listSorts, new IClick() {
            @Override
            public void Click(int position, Object data) {
                final DataCommonEntity entity = (DataCommonEntity) data;
                sortAdapter.refresh();
                if (entity != null && !entity.checked) {
                    entity.checked = true;
                }
                timeSortEntity = entity;
                sortAdapter.notifyDataSetChanged();
            }
        });
        rvSort.setAdapter(sortAdapter);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_one);

        tv_flightCode = (TextView) findViewById(R.id.tv_flight_code);
        tv_timeFlight = (TextView) findViewById(R.id.tv_timeflight_selected);
        tv_amount = (TextView) findViewById(R.id.tv_amount_flight_selected);
        view_line = findViewById(R.id.view_line);
        ll_infoflight = (LinearLayout) findViewById(R.id.ll_infoflight);
        btn_book = (Button) findViewById(R.id.btn_book);

        tv_flightName = (TextView) findViewById(R.id.tv_flightName);

        tv_viewDetail_one_way = (TextView) findViewById(R.id.tv_viewDetail_one_way);
        tv_viewDetail_one_way2 = (TextView) findViewById(R.id.tv_viewDetail_one_way2);
        // Under the Constant.isNA setting, the first detail link uses the title-bar button text
        // color.
        if (Constant.isNA)
            tv_viewDetail_one_way.setTextColor(getResources().getColor(R.color.vmb20_color_text_button_titlebar));

        price_oneway = (ControlPrice) findViewById(R.id.price_oneway);
        price_oneway.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        tv_thu = (TextView) findViewById(R.id.tv_thu);
        iv_flight_selected = (ImageView) findViewById(R.id.iv_flight_selected);
        tvSource = (TextView) findViewById(R.id.tv_source);
        tvSourceDeatil = (TextView) findViewById(R.id.tv_sourceDetail);
        tvDest = (TextView) findViewById(R.id.tv_Dest);
        tvDestDetail = (TextView) findViewById(R.id.tv_DestDetail);


        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        // Tapping the price control swaps the results view ll1 for the filter panel ll2 and hides
        // the selected-flight info.
        price_oneway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ll_infoflight.setVisibility(View.GONE);
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
            }
        });
        // Both detail links open the same price-detail screen with the stored fee response.
        tv_viewDetail_one_way2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.OpenDetailPriceFlight(VMB20FlightOnewWayInternationalActivity.this, listFee, changbay, kieudichuyen, informationEntity, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });
        tv_viewDetail_one_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.OpenDetailPriceFlight(VMB20FlightOnewWayInternationalActivity.this, listFee, changbay, kieudichuyen, informationEntity, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });
        // The request code lets onActivityResult pass on a successful result from the booking
        // screen.
        btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.OpenInfoBookTecket(VMB20FlightOnewWayInternationalActivity.this, changbay, kieudichuyen, informationEntity, listFee, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });
        ivLeftClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll2.setVisibility(View.GONE);
                ll1.setVisibility(View.VISIBLE);
            }
        });
        // Reset clears every filter and sort choice and restores listflight from the full copy. It
        // re-sorts that copy by departure date and shows it with no row selected. It also hides
        // the empty-state view.
        tvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll2.setVisibility(View.GONE);
                ll1.setVisibility(View.VISIBLE);
                if (airlineAdapter != null)
                    airlineAdapter.refreshData();
                if (planeAdapter != null)
                    planeAdapter.refreshData();
                if (durationAdapter != null) durationAdapter.refresh();
                if (sortAdapter != null) sortAdapter.refresh();
                if (listflightBuff != null && listflightBuff.size() > 0) {
                    listflight = new ArrayList<>();
                    listflight.addAll(listflightBuff);
                }
                showDefault();
                if (adapter != null) {
                    adapter.updateData(listflight);
                    adapter.row_index = -1;
                }

                llEmpty.setVisibility(View.GONE);
                llFlight.setVisibility(View.VISIBLE);
            }
        });
        // Apply rebuilds the shown list from the current choices and clears the selected row;
        // adapter.row_index -1 marks no row selected.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterFlight();
                if (adapter != null) adapter.row_index = -1;
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Applies three filters in a fixed order: departure-duration ranges, then airlines, then
     * planes. Each stage feeds its result to the next, and a stage with no selections passes
     * everything through. The result is sorted by departure date and re-sorted by price when the
     * stored sort option matches. Nothing changes on screen when there are no flights at all.
     */
    private void filterFlight() {
        try {

            // Starting from a fresh copy of the full results means filters never narrow an earlier
            // filtered list.
            listflight = new ArrayList<>();
            if (listflightBuff != null && listflightBuff.size() > 0) {
                listflight.addAll(listflightBuff);
            }
            if (listflight != null && listflight.size() > 0) {

                ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> listduration = new ArrayList<>();
                ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> listairline = new ArrayList<>();
                ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> listplane = new ArrayList<>();
                /////filter duration
                if (durationAdapter != null && durationAdapter.getSelected() != null && durationAdapter.getSelected().size() > 0) {

                    for (FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity flights : listflight) {
                        for (DataCommonEntity dura : durationAdapter.getSelected()) {
                            // Each range's bounds come from the option's name and value strings.
                            // For example, name 6,0 gives 360 and value 12,0 gives 720 minutes. A
                            // flight whose departure getMinute is 360 or 720 passes, and 721 does
                            // not.
                            int durationStart = getTotalMinute(dura.name);
                            int durationEnd = getTotalMinute(dura.value);
                            if (flights != null && durationStart <= flights.fDepart.getMinute()
                                    && flights.fDepart.getMinute() <= durationEnd) {
                                listduration.add(flights);
                            }
                        }
                    }


                } else {
                    listduration.addAll(listflight);
                }
                ///////////////////////////Filter airline
                if (airlineAdapter != null && airlineAdapter.getSelected() != null && airlineAdapter.getSelected().size() > 0) {

                    for (FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity flightEntity : listduration) {
                        for (DataCommonEntity item : airlineAdapter.getSelected()) {
                            // Airline options hold the code in value, so the match is on value
                            // rather than the display name.
                            if (flightEntity != null
                                    && item != null
                                    && !Utils_String.isNullOrEmpty(flightEntity.fDepart.airlineCode)
                                    && !Utils_String.isNullOrEmpty(item.value)
                                    && flightEntity.fDepart.airlineCode.equals(item.value)
                            ) {
                                listairline.add(flightEntity);
                            }
                        }
                    }
                } else {
                    listairline.addAll(listduration);
                }

                ///////////////////////////Filter plane
                if (planeAdapter != null && planeAdapter.getSelected() != null && planeAdapter.getSelected().size() > 0) {

                    for (FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity flightEntity : listairline) {
                        for (DataCommonEntity item : planeAdapter.getSelected()) {
                            // Plane options hold the plane name in both fields; this match uses
                            // name.
                            if (flightEntity != null
                                    && item != null
                                    && !Utils_String.isNullOrEmpty(flightEntity.fDepart.plane)
                                    && !Utils_String.isNullOrEmpty(item.name)
                                    && flightEntity.fDepart.plane.equals(item.name)
                            ) {
                                listplane.add(flightEntity);
                            }
                        }
                    }
                } else {
                    listplane.addAll(listairline);
                }

                // sort
                if (listplane.size() > 0) {

                    // Date order is applied first, so it is the order used when no price sort is
                    // chosen.
                    sortAssendingNearestTimeQuocte(listplane);
                }
                // The price sort runs only when a sort option was tapped and its value equals the
                // expected key; other sort choices keep the date order.
                if (timeSortEntity != null && listplane.size() > 0
                        && !Utils_String.isNullOrEmpty(timeSortEntity.value)
                        && timeSortEntity.value.equals(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))) {
                    sortAmountAssendingInternational(listplane);
                }
                if (adapter != null) {
                    adapter.updateData(listplane);
                }
                // An empty result swaps the list for the empty-state layout; Reset swaps it back.
                if (listplane.size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                    llFlight.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    llFlight.setVisibility(View.GONE);
                }
            }


        } catch (Exception e) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), e.toString());
        }

    }


    // converts a time text of two parts (hours, minutes) into minutes
    private int getTotalMinute(String value) {
        if (!Utils_String.isNullOrEmpty(value)) {
            String[] arr = value.split(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
            return Integer.parseInt(arr[0]) * 60 + Integer.parseInt(arr[1]);
        }
        return 0;
    }


    /**
     * Builds the detail-request body from the selected flight's id, the search sid, a stored
     * preference value and the config's getOttToken value. It requires flightEntity and the parsed
     * search data to be non-null.
     */
    public void setupDataRequest() {
        entity = new Re_BaseFlightEntity<>();
        entity.data = VMB20SyntaxBusiness.flightDetailInternational(flightEntity.fDepart.flightId, "", flightOneWayInternationalEntity.data.sid, getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")), VMB20TicketConfig.getConfig(this).getOttToken());
    }

    /**
     * Restores the default order by departure date on the current listflight, in place.
     */
    private void showDefault() {
        sortAssendingNearestTimeQuocte(listflight);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sorts the given list in place by departure date, earliest first. Every element and its
     * fDepart must be non-null, or the comparator throws.
     */
    public void sortAssendingNearestTimeQuocte(ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> arr) {
        Collections.sort(arr, new Comparator<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity>() {
            @Override
            public int compare(FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity l, FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity r) {
                return l.fDepart.getDate().compareTo(r.fDepart.getDate());
            }
        });
    }
}
