/*
 * Shows the one-way flight results passed in through the launching Intent, lets the user pick a
 * flight, and loads that flight's detail so its price can be shown and the booking or price-detail
 * screens opened. initData parses the flight JSON into listFlight and keeps a separate unfiltered
 * list in listFlightBuff. onCreate then sorts listFlight and binds it to the flight adapter.
 * Tapping a row builds a request in setupRequest and sends it with LoadRequestFlight, and
 * onSuccess parses the reply to show the price. A filter panel (ll2) takes turns with the list
 * panel (ll1): Apply rebuilds the list from listFlightBuff through the departure-time, airline and
 * plane filters, while tvSettings clears every selection and restores the full list. Several
 * branches depend on the template that VMB20TicketConfig returns.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.brarador.ticketlib.Adapter.AdapterConditionFilter;
import com.brarador.ticketlib.Adapter.AirlineAdapter;
import com.brarador.ticketlib.Adapter.TimeDepartureAdapter;
import com.brarador.ticketlib.Adapter.VMB20AdapterFlight;
import com.brarador.ticketlib.Component.ControlPrice;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20FontConfig;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.DataCommonEntity;
import com.brarador.ticketlib.Entity.InformationEntity;
import com.brarador.ticketlib.Entity.ListFlightDetailEntity;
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
import java.util.HashMap;
import java.util.Map;

/**
 * Activity hiển thị danh sách các chuyến bay
 */
public class VMB20ListFlightActivity extends VMB20BaseActivity {
    /**
     * Flight detail rows from the last successful detail response; onSuccess prices only the first
     * element.
     */
    private ArrayList<ListFlightDetailEntity.FlightDetailEntity.flightDetailEntity> listInfoTecket = new ArrayList<>();
    private RecyclerView recyclerView, rvSort, rvDuration, rvAirline, rvPlance;
    private Button btnApply;
    /**
     * Holds the last departure-time option tapped; filterFlight does not read it and uses
     * durationAdapter.getSelected() instead.
     */
    private DataCommonEntity timeDeparture;
    private LinearLayout llEmpty, llFlight;
    private Button tvSettings;
    private ImageView ivLeftClose;
    private VMB20AdapterFlight adapter;
    /**
     * Parsed search result; its data.sid is sent again with every flight detail request built in
     * setupRequest.
     */
    private ListFlightEntity listFlightEntity;
    /**
     * Unfiltered flights, filled once in initData. filterFlight and the reset button rebuild
     * listFlight from this list, so filters applied one after another do not narrow each other's
     * results.
     */
    private ArrayList<ListFlightEntity.dataFlight.flightEntity> listFlightBuff;
    /**
     * The list shown at start. The reset button and filterFlight replace it with new lists instead
     * of editing it in place.
     */
    private ArrayList<ListFlightEntity.dataFlight.flightEntity> listFlight;
    private AdapterConditionFilter sortAdapter;
    public InformationEntity informationEntity;
    private TimeDepartureAdapter durationAdapter;
    private ThamSoEntity thamSoEntity;
    private AirlineAdapter airlineAdapter, planeAdapter;
    private Enums.KIEUDICHUYEN kieudichuyen;
    private Enums.CHANGBAY changbay;
    private ArrayList<DataCommonEntity> airlines;
    private TextView tv_amount, tv_thu, tv_viewDetail_one_way, tv_flightCode, tv_timeFlight, tv_flightName, tvSource, tvSourceDeatil, tvDest, tvDestDetail;
    private Button btn_book;
    private ImageView iv_flight_selected;
    private LinearLayout llPlane, ll1, ll2, ll_infoflight;
    private View view_line;
    private TextView tv_viewDetail_one_way2;
    private ControlPrice price_oneway;
    /**
     * Raw JSON of the last flight detail response, passed as it is to the booking and price-detail
     * screens.
     */
    private String dataFlightDetail;
    /**
     * Request body for the selected flight, rebuilt by setupRequest on each row tap.
     */
    private Re_BaseFlightEntity entity;
    private ListFlightEntity.dataFlight.flightEntity flightEntity;
    private ArrayList<DataCommonEntity> planes;
    /**
     * Maps each plane value to the flights that use it; getPlanes fills it, and its keys become
     * the plane filter options.
     */
    private HashMap<String, ArrayList<ListFlightEntity.dataFlight.flightEntity>> hPlanes = new HashMap<>();

    /**
     * The left title bar icon behaves like the system back action.
     */
    @Override
    public void clickImageLeft() {
        onBackPressed();
        super.clickImageLeft();
    }

    /**
     * Does nothing while the filter panel is open. In TEMPLATE10, where btn_book is hidden, the
     * right icon opens booking with the last detail response instead.
     */
    @Override
    public void clickImageRight() {
        super.clickImageRight();
        if (ll2 != null && ll2.getVisibility() == View.VISIBLE) {
            return;
        }
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
            ActivityHelper.OpenInfoBookTecket(this, changbay, kieudichuyen, informationEntity, dataFlightDetail, Enums.ACTIVITY_REQUESTCODE.searchFlight);
        }
    }


    /**
     * Any RESULT_OK from a screen opened here is passed on to this activity's caller, and this
     * screen then closes. A completed booking therefore unwinds back through the list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(resultCode, data);
            finish();
        }
    }

    /**
     * initViews must run before initData, because getAirlines and getPlanes attach adapters to
     * rvAirline and rvPlance and initData writes to tv_flightName. The route labels below read
     * informationEntity, which is set only when the Intent carries it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vmb20_flight_activity);
        // TEMPLATE07 and TEMPLATE11 use title bar style 0 with a phone icon on the right; every
        // other template uses style 1.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())
                || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())) {
            initTitleBar(0);
            titleBar.setImageRight(R.drawable.vmb20_phone_ico);
        } else {
            initTitleBar(1);
        }
        titleBar.setTitle1(getString(R.string.vmb20_title_list_flight));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        initViews();
        // TEMPLATE10 hides the book button and the first detail link and clears the right icon.
        // onSuccess sets the right icon to a next arrow once a detail has loaded.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
            btn_book.setVisibility(View.GONE);
            tv_viewDetail_one_way.setVisibility(View.GONE);
            titleBar.setImageRight(-1);
        } else {
            tv_viewDetail_one_way2.setVisibility(View.GONE);
            tv_viewDetail_one_way.setVisibility(View.VISIBLE);
            btn_book.setVisibility(View.VISIBLE);
        }
        initData();
        tv_thu.setText(informationEntity.Thoigian.name);
        if (Constant.isNA) {
            tv_thu.setTextColor(ContextCompat.getColor(this, R.color.vmb20_color_text_button_titlebar));
        }
        tvSource.setText(informationEntity.diaDiemCode.name);
        tvSourceDeatil.setText(informationEntity.diaDiemString.name);
        tvDest.setText(informationEntity.diaDiemCode.value);
        tvDestDetail.setText(informationEntity.diaDiemString.value);
        // The adapter is created only when there are flights. Without one, the filter and reset
        // handlers skip their list updates because of their null checks.
        if (listFlight != null && listFlight.size() > 0) {
            sortAssendingNearestTime2(listFlight);
            // Tapping a flight replaces informationEntity.flightEntities with a one-element list
            // that holds that flight, so later screens always receive exactly the latest choice.
            adapter = new VMB20AdapterFlight(this, listFlight, new IClick() {
                @Override
                public void Click(int type, Object object) {
                    ListFlightEntity.dataFlight.flightEntity item = (ListFlightEntity.dataFlight.flightEntity) object;
                    if (item != null) {
                        informationEntity.flightEntities = new ArrayList<>();
                        informationEntity.flightEntities.add(item);
                        tv_flightCode.setText(item.flightNo);
                        // giờ đi và giờ đến của chuyến bay đã chọn
                        StringHelpers.appendToView(new StringBuilder().append(item.deptTime).append(StringDecryptor.decrypt("")), item.arriveTime, tv_timeFlight);
                        // The logo url was attached in initData by matching the airline code
                        // against the stored parameters. If a flight has no url, the logo view is
                        // hidden so the previous choice's logo does not stay on screen.
                        if (!Utils_String.isNullOrEmpty(item.url)) {
                            Picasso.with(VMB20ListFlightActivity.this).load(item.url).into(iv_flight_selected);
                            iv_flight_selected.setVisibility(View.VISIBLE);
                        } else {
                            iv_flight_selected.setVisibility(View.GONE);
                        }
                        // The price panel stays hidden until the detail response arrives and
                        // onSuccess shows it again. The request is sent with request code 211.
                        setupRequest(item);
                        view_line.setVisibility(View.GONE);
                        ll_infoflight.setVisibility(View.GONE);
                        LoadRequestFlight(entity, 211);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Builds the detail request from the flight's id and fare class plus the session id of the
     * search, passing two empty strings for the remaining arguments. It reads
     * listFlightEntity.data, which initData has set whenever listFlight holds flights.
     */
    private void setupRequest(ListFlightEntity.dataFlight.flightEntity item) {
        entity = new Re_BaseFlightEntity();
        String fclass = item.fclass;
        String flightId = item.flightId;
        Object dataServices = VMB20SyntaxBusiness.flightDetail(this, flightId, fclass, "", "", listFlightEntity.data.sid);
        entity.data = dataServices;
    }

    /**
     * Handles every success reply without checking requestCode. The raw JSON is stored before
     * parsing, so the booking and price-detail screens receive it even when it holds no flights.
     * The price panel appears only if at least one detail flight is present; the amount is
     * Calculate2 of the first entry, formatted, with Constant.CCY appended.
     */
    @Override
    public void onSuccess(int requestCode, String data) {
        super.onSuccess(requestCode, data);
        dataFlightDetail = data;
        final ListFlightDetailEntity listFlightDetailEntity = new Gson().fromJson(dataFlightDetail, ListFlightDetailEntity.class);
        if (listFlightDetailEntity != null && listFlightDetailEntity.data != null && listFlightDetailEntity.data.flight != null && listFlightDetailEntity.data.flight.size() > 0) {
            view_line.setVisibility(View.VISIBLE);
            ll_infoflight.setVisibility(View.VISIBLE);
            listInfoTecket = listFlightDetailEntity.data.flight;
            tv_amount.setText(Utils.formatCurrency(Calculate2(listInfoTecket.get(0))) + Constant.CCY);

            if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
                tv_viewDetail_one_way2.setVisibility(View.VISIBLE);
                titleBar.setImageRight(R.drawable.vmb20_icon_next_shb);
            }
        }
    }

    /**
     * Looks up views and wires the sort and departure-time adapters plus the buttons that switch
     * between the list panel (ll1) and the filter panel (ll2).
     */
    private void initViews() {
        btnApply = findViewById(R.id.btnApply);
        llEmpty = findViewById(R.id.llEmpty);
        llFlight = findViewById(R.id.llFlight);
        tvSettings = findViewById(R.id.tvSettings);
        ivLeftClose = findViewById(R.id.ivLeftClose);
        llPlane = findViewById(R.id.llPlane);
        tv_viewDetail_one_way2 = findViewById(R.id.tv_viewDetail_one_way2);
        llEmpty.setVisibility(View.GONE);
        llFlight.setVisibility(View.VISIBLE);
        rvSort = findViewById(R.id.rvSort);
        rvSort.setLayoutManager(new LinearLayoutManager(this));
        rvSort.setHasFixedSize(true);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        // The filter panel starts hidden; price_oneway opens it.
        ll2.setVisibility(View.GONE);
        initDataSort();
        // The tapped option is marked checked after sortAdapter.refresh() and kept in
        // timeSortEntity, which filterFlight reads when Apply is pressed.
        sortAdapter = new AdapterConditionFilter(this, listSorts, new IClick() {
            @Override
            public void Click(int type, Object object) {
                DataCommonEntity item = (DataCommonEntity) object;
                sortAdapter.refresh();
                if (item != null && !item.checked) {
                    item.checked = true;
                }
                timeSortEntity = item;
                sortAdapter.notifyDataSetChanged();
            }
        });
        rvSort.setAdapter(sortAdapter);
        rvDuration = findViewById(R.id.rvDuration);
        rvDuration.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDuration.setHasFixedSize(true);
        rvAirline = findViewById(R.id.rvAirline);
        rvAirline.setLayoutManager(new GridLayoutManager(this, 2));
        rvAirline.setHasFixedSize(true);
        rvPlance = findViewById(R.id.rvPlance);
        rvPlance.setLayoutManager(new GridLayoutManager(this, 2));
        rvPlance.setHasFixedSize(true);
        // Tapping a departure-time option flips its checked flag, so more than one can be checked
        // at once; filterFlight reads the checked ones through getSelected().
        durationAdapter = new TimeDepartureAdapter(this, listDurations, new IClick() {
            @Override
            public void Click(int type, Object object) {
                DataCommonEntity item = (DataCommonEntity) object;
                timeDeparture = item;
                if (item != null && !item.checked) {
                    item.checked = true;
                } else {
                    item.checked = false;
                }
                durationAdapter.notifyDataSetChanged();
            }
        });
        rvDuration.setAdapter(durationAdapter);
        // The flight list uses a vertical LinearLayoutManager with fixed size, set further down
        // once the remaining views are found.
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_one);
        tv_flightCode = (TextView) findViewById(R.id.tv_flight_code);
        tv_timeFlight = (TextView) findViewById(R.id.tv_timeflight_selected);
        tv_flightName = (TextView) findViewById(R.id.tv_flightName);
        tv_amount = (TextView) findViewById(R.id.tv_amount_flight_selected);
        tv_thu = (TextView) findViewById(R.id.tv_thu);
        view_line = findViewById(R.id.view_line);
        ll_infoflight = (LinearLayout) findViewById(R.id.ll_infoflight);
        btn_book = (Button) findViewById(R.id.btn_book);
        iv_flight_selected = (ImageView) findViewById(R.id.iv_flight_selected);
        tv_viewDetail_one_way = (TextView) findViewById(R.id.tv_viewDetail_one_way);
        if (Constant.isNA) {
            tv_viewDetail_one_way.setTextColor(ContextCompat.getColor(this, R.color.vmb20_color_text_button_titlebar));
        }
        tvSource = findViewById(R.id.tv_source);
        tvSource.setTypeface(VMB20FontConfig.typeface1);
        tvSourceDeatil = findViewById(R.id.tv_sourceDetail);
        tvSourceDeatil.setTypeface(VMB20FontConfig.typeface1);
        tvDest = findViewById(R.id.tv_Dest);
        tvDest.setTypeface(VMB20FontConfig.typeface1);
        tvDestDetail = findViewById(R.id.tv_DestDetail);
        tvDestDetail.setTypeface(VMB20FontConfig.typeface1);
        price_oneway = findViewById(R.id.price_oneway);
        price_oneway.setVisibleFilter(View.VISIBLE);
        price_oneway.setTextColor(this, R.attr.vmb20_color_default_app);
        price_oneway.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Opening the filters clears the adapter's row_index and hides the price panel, because
        // applying a filter replaces the list and the old highlighted position would point at a
        // different flight.
        price_oneway.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.row_index = -1;
                }
                ll_infoflight.setVisibility(View.GONE);
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
            }
        });
        // tv_viewDetail_one_way and tv_viewDetail_one_way2 open the same price-detail screen.
        // Which of them is visible depends on the template and, in TEMPLATE10, on whether a detail
        // has loaded.
        tv_viewDetail_one_way.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.OpenDetailPriceFlight(VMB20ListFlightActivity.this, dataFlightDetail, changbay, kieudichuyen, informationEntity, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });
        tv_viewDetail_one_way2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.OpenDetailPriceFlight(VMB20ListFlightActivity.this, dataFlightDetail, changbay, kieudichuyen, informationEntity, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });
        btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityHelper.OpenInfoBookTecket(VMB20ListFlightActivity.this, changbay, kieudichuyen, informationEntity, dataFlightDetail, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });
        // TEMPLATE07 shows the book button text in capitals.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            btn_book.setAllCaps(true);
        }
        // Apply clears the row highlight, rebuilds the list through filterFlight and returns to
        // the list panel.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter != null) {
                    adapter.row_index = -1;
                }
                filterFlight();
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
            }
        });
        // Closing the panel returns to the list without filtering, and the checked options stay as
        // they are for the next time the panel opens.
        ivLeftClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll2.setVisibility(View.GONE);
                ll1.setVisibility(View.VISIBLE);
            }
        });
        // Clears all four filter adapters, rebuilds listFlight from listFlightBuff, sorts it again
        // and shows the list panel. If listFlightBuff is empty, listFlight keeps its current
        // contents.
        tvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll2.setVisibility(View.GONE);
                ll1.setVisibility(View.VISIBLE);
                if (airlineAdapter != null) {
                    airlineAdapter.refreshData();
                }
                if (planeAdapter != null) {
                    planeAdapter.refreshData();
                }
                if (durationAdapter != null) {
                    durationAdapter.refresh();
                }
                if (sortAdapter != null) {
                    sortAdapter.refresh();
                }
                if (listFlightBuff != null && listFlightBuff.size() > 0) {
                    listFlight = new ArrayList<>();
                    listFlight.addAll(listFlightBuff);
                }
                showDefault();
                if (adapter != null) {
                    adapter.updateData(listFlight);
                }
                llEmpty.setVisibility(View.GONE);
                llFlight.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * initialize Data
     */
    private void initData() {
        // Reads the travel type, route type, trip info and flight JSON from the Intent. If the
        // flight JSON is empty, the method returns early: listFlight stays null and the airline
        // and plane options are never built. Any exception is only logged, so fields set after the
        // failing step stay at their earlier values.
        try {
            listFlightBuff = new ArrayList<>();
            if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
                kieudichuyen = (Enums.KIEUDICHUYEN) getIntent().getSerializableExtra(StringDecryptor.decrypt(""));
            }
            if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
                changbay = (Enums.CHANGBAY) getIntent().getSerializableExtra(StringDecryptor.decrypt(""));
            }
            if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
                informationEntity = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""), InformationEntity.class);
            }
            String dataFlight = "";
            planes = new ArrayList<>();
            if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
                dataFlight = getIntent().getStringExtra(StringDecryptor.decrypt(""));
            }
            if (Utils_String.isNullOrEmpty(dataFlight)) {
                return;
            }
            listFlightEntity = new Gson().fromJson(dataFlight, ListFlightEntity.class);
            if (listFlightEntity != null && listFlightEntity.data != null) {
                // The search session id is copied into informationEntity so that later screens
                // receive it together with the trip info.
                informationEntity.sid = listFlightEntity.data.sid;
                listFlight = listFlightEntity.data.flight;
                if (listFlight != null && listFlight.size() > 0) {
                    // Filled from listFlight only once, so listFlightBuff keeps the original
                    // server order and contents.
                    listFlightBuff.addAll(listFlight);
                }
            }
            // Airline parameters are read as JSON from shared preferences; they supply names,
            // codes and logo urls.
            thamSoEntity = new Gson().fromJson(getSPFInstance().getString(StringDecryptor.decrypt("")), ThamSoEntity.class);
            // Logos are attached only when both flights and parameter airlines exist. Each flight
            // is compared with every airline and takes the url of the airline whose code equals
            // its airlineCode; if several airlines match, the last match in parameter order wins.
            if (listFlight != null && listFlight.size() > 0 && thamSoEntity != null && thamSoEntity.data != null && thamSoEntity.data.airline != null && thamSoEntity.data.airline.size() > 0) {
                showDefault();
                for (ListFlightEntity.dataFlight.flightEntity ft : listFlight) {
                    for (ThamSoEntity.Data.airlineEntity type : thamSoEntity.data.airline) {
                        if (!Utils_String.isNullOrEmpty(ft.airlineCode) && !Utils_String.isNullOrEmpty(type.code) && ft.airlineCode.equals(type.code)) {
                            ft.url = type.url;
                        }
                    }
                }
            }
            // Both filter option lists are built only after listFlight and thamSoEntity are set,
            // because getPlanes reads listFlight and getAirlines reads thamSoEntity.
            getAirlines();
            getPlanes();
            tv_flightName.setText(informationEntity.diaDiemCode.name + StringDecryptor.decrypt("") + informationEntity.diaDiemCode.value);

        } catch (Exception e) {
            LogTicket.d(StringDecryptor.decrypt(""), e.toString());
        }
    }

    /**
     * Sorts listFlight in place with sortAssendingNearestTime2. Because onCreate sorts the same
     * list again, the list is sorted twice at start.
     */
    private void showDefault() {
        sortAssendingNearestTime2(listFlight);
    }

    /**
     * Init List Airline
     */
    private void getAirlines() {
        // If a saved airline string exists, it is split, and only the parameter airlines whose
        // code equals one of its parts are listed, in parameter order. For example, parameters A,
        // B, C and saved parts C, A give the options A and C. Without a saved string, every
        // non-null parameter airline is listed. Each option keeps the airline name as name and the
        // code as value; filterFlight compares the value with airlineCode.
        airlines = new ArrayList<>();
        String airlinesBuff = getSPFInstance().getString(StringDecryptor.decrypt(""));
        if (!Utils_String.isNullOrEmpty(airlinesBuff)) {
            String[] value = airlinesBuff.split(StringDecryptor.decrypt(""));
            if (thamSoEntity != null && thamSoEntity.data != null && thamSoEntity.data.airline != null && thamSoEntity.data.airline.size() > 0) {
                for (ThamSoEntity.Data.airlineEntity airlineEntity : thamSoEntity.data.airline) {
                    if (airlineEntity != null) {
                        for (String v : value) {
                            if (!Utils_String.isNullOrEmpty(airlineEntity.code) && !Utils_String.isNullOrEmpty(v) && airlineEntity.code.equals(v)) {
                                airlines.add(new DataCommonEntity(airlineEntity.name, airlineEntity.code, false, 1));
                            }
                        }
                    }
                }
            }
        } else {
            if (thamSoEntity != null && thamSoEntity.data != null && thamSoEntity.data.airline != null && thamSoEntity.data.airline.size() > 0) {
                for (ThamSoEntity.Data.airlineEntity airlineEntity : thamSoEntity.data.airline) {
                    if (airlineEntity != null) {
                        airlines.add(new DataCommonEntity(airlineEntity.name, airlineEntity.code, false, 1));
                    }
                }
            }
        }
        // Tapping an airline option flips its checked flag, so any number of airlines can be
        // checked at once.
        airlineAdapter = new AirlineAdapter(this, airlines, new IClick() {
            @Override
            public void Click(int type, Object object) {
                DataCommonEntity item = (DataCommonEntity) object;
                if (item != null && !item.checked) {
                    item.checked = true;
                } else {
                    item.checked = false;
                }
                airlineAdapter.notifyDataSetChanged();
            }
        });
        rvAirline.setAdapter(airlineAdapter);
    }

    /**
     * Groups the flights by their non-empty plane value and creates one option per distinct plane.
     * Options follow HashMap order, not flight order. For example, flights with planes X, Y, X
     * give X holding the first and third flights and Y holding the second, so there are two
     * options. If no flight has a plane, the map is empty and llPlane's visibility is left as it
     * was.
     */
    private void getPlanes() {
        planes = new ArrayList<>();
        for (ListFlightEntity.dataFlight.flightEntity item : listFlight) {
            if (item != null && !Utils_String.isNullOrEmpty(item.plane)) {
                if (!hPlanes.containsKey(item.plane)) {
                    ArrayList<ListFlightEntity.dataFlight.flightEntity> list = new ArrayList<>();
                    list.add(item);
                    hPlanes.put(item.plane, list);
                } else {
                    hPlanes.get(item.plane).add(item);
                }
            }
        }
        if (hPlanes != null && hPlanes.size() > 0) {
            for (Map.Entry<String, ArrayList<ListFlightEntity.dataFlight.flightEntity>> entrys : hPlanes.entrySet()) {
                String key = entrys.getKey();
                planes.add(new DataCommonEntity(key, key, false, 1));
            }
            if (planes != null && planes.size() > 0) {
                planeAdapter = new AirlineAdapter(this, planes, new IClick() {
                    @Override
                    public void Click(int type, Object object) {
                        DataCommonEntity item = (DataCommonEntity) object;
                        if (item != null && !item.checked) {
                            item.checked = true;
                        } else {
                            item.checked = false;
                        }
                        planeAdapter.notifyDataSetChanged();
                    }
                });
                rvPlance.setAdapter(planeAdapter);
                // The plane section appears only when at least one plane option exists.
                llPlane.setVisibility(View.VISIBLE);
            } else {
                llPlane.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Runs a chain of stages: copy listFlightBuff, then filter by departure time, then by airline,
     * then by plane, then sort by time, optionally sort by price, and display. A stage with no
     * selected options passes its input through unchanged. For example, 10 flights, a time filter
     * that keeps 6, no airline selected, and a plane that matches 2 of those 6 leave 2 flights.
     */
    private void filterFlight() {
        try {
            listFlight = new ArrayList<>();
            if (listFlightBuff != null && listFlightBuff.size() > 0) {
                listFlight.addAll(listFlightBuff);
            }
            if (listFlight != null && listFlight.size() > 0) {
                ArrayList<ListFlightEntity.dataFlight.flightEntity> airlinesBuff = new ArrayList<>();
                ArrayList<ListFlightEntity.dataFlight.flightEntity> planeBuff = new ArrayList<>();
                ArrayList<ListFlightEntity.dataFlight.flightEntity> listBuff = new ArrayList<>();
                // Each selected time option gives its bounds through Utils.getTotalMinute of its
                // name and value, and item.getMinute() must lie between them with both ends
                // included. A flight that matches two overlapping options is added once for each
                // match.
                if (durationAdapter != null && durationAdapter.getSelected() != null && durationAdapter.getSelected().size() > 0) {
                    int timeFrom, timeTo;
                    for (ListFlightEntity.dataFlight.flightEntity item : listFlight) {
                        for (DataCommonEntity duration : durationAdapter.getSelected()) {
                            timeFrom = Utils.getTotalMinute(duration.name);
                            timeTo = Utils.getTotalMinute(duration.value);
                            if (item != null) {
                                if (timeFrom <= item.getMinute() && item.getMinute() <= timeTo) {
                                    airlinesBuff.add(item);
                                }
                            }
                        }
                    }
                } else {
                    airlinesBuff.addAll(listFlight);
                }
                // The airline stage keeps a flight when its airlineCode equals the value, meaning
                // the code, of a selected airline option.
                if (airlineAdapter != null && airlineAdapter.getSelected() != null && airlineAdapter.getSelected().size() > 0) {
                    for (ListFlightEntity.dataFlight.flightEntity item : airlinesBuff) {
                        for (DataCommonEntity duration : airlineAdapter.getSelected()) {
                            if (item != null && duration != null && !Utils_String.isNullOrEmpty(item.airlineCode) && !Utils_String.isNullOrEmpty(duration.value) && item.airlineCode.equals(duration.value)) {
                                planeBuff.add(item);
                            }
                        }
                    }
                } else {
                    planeBuff.addAll(airlinesBuff);
                }
                // The plane stage keeps a flight when its plane equals the name of a selected
                // plane option, which is the map key from getPlanes.
                if (planeAdapter != null && planeAdapter.getSelected() != null && planeAdapter.getSelected().size() > 0) {
                    for (ListFlightEntity.dataFlight.flightEntity item : planeBuff) {
                        for (DataCommonEntity duration : planeAdapter.getSelected()) {
                            if (item != null && duration != null && !Utils_String.isNullOrEmpty(item.plane) && !Utils_String.isNullOrEmpty(duration.name) && item.plane.equals(duration.name)) {
                                listBuff.add(item);
                            }
                        }
                    }
                } else {
                    listBuff.addAll(planeBuff);
                }
                // The time sort always runs. The price sort runs only when the chosen sort
                // option's value equals the expected key, and then it is applied to the list that
                // is already in time order.
                if (listBuff.size() > 0) {
                    sortAssendingNearestTime2(listBuff);
                }
                if (timeSortEntity != null && listBuff != null && listBuff.size() > 0 && !Utils_String.isNullOrEmpty(timeSortEntity.value) && timeSortEntity.value.equals(StringDecryptor.decrypt(""))) {
                    sortAmountAssending(listBuff);
                }
                // The adapter receives the filtered list, but the listFlight field still holds the
                // unfiltered copy made at the top of this method.
                if (adapter != null) {
                    adapter.updateData(listBuff);
                }
                // An empty result shows llEmpty in place of the flight list. If listFlightBuff was
                // empty, this whole block is skipped and the panels stay as they were.
                if (listBuff != null && listBuff.size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                    llFlight.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    llFlight.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            LogTicket.d(StringDecryptor.decrypt(""), e.toString());
        }
    }

    /**
     * Only calls the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
