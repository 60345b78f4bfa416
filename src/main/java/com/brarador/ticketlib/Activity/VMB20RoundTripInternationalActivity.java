/*
 * Lists round-trip international flight pairs parsed from a JSON string in the launching Intent.
 * The user can filter them by outbound departure time range, airline and aircraft, and sort them;
 * tapping a pair requests its fare and shows the total. onCreate runs initViews to bind views and
 * build the sort and duration adapters, then initialize, which reads the extras, adds airline
 * names and logos to each pair, fills the airline and plane filter options and creates the list
 * adapter. listfilghtRoundtripBuff keeps the full list, and every apply or reset works on a fresh
 * copy of it. A fare response stored in listFee is later passed to the price-detail and booking
 * screens, and their RESULT_OK is passed back so this screen closes too.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.brarador.ticketlib.Adapter.AdapterConditionFilter;
import com.brarador.ticketlib.Adapter.AirlineAdapter;
import com.brarador.ticketlib.Adapter.TimeDepartureAdapter;
import com.brarador.ticketlib.Adapter.VMB20AdapterRoundTripInternational;
import com.brarador.ticketlib.Component.ControlPrice;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.DataCommonEntity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.FeeQuocTeEntity;
import com.brarador.ticketlib.Entity.FlightRoundTripEntity;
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
import com.telviren.idg.sdk.fj;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class VMB20RoundTripInternationalActivity extends VMB20BaseActivity {

    private TextView tvSource;
    private TextView tvSourceDeatil;
    private TextView tvDestDetail;
    private TextView tvDest;
    private TextView tv_date_ngaydi;
    private TextView tv_date_ngayve;
    private TextView tv_flightName;
    private LinearLayout ll_infoflight_internaltional;
    private ControlPrice price;
    private RecyclerView recy_inter;
    private VMB20AdapterRoundTripInternational adapter;
    private AppCompatTextView tvDetailRoundTripQUocTe;

    /**
     * Both read from Intent extras in initialize and passed unchanged to the price-detail and
     * booking screens.
     */
    private Enums.CHANGBAY changbay;
    private Enums.KIEUDICHUYEN kieudichuyen;
    private InformationEntity informationEntity;
    private FlightRoundTripEntity flightRoundTripEntity;

    /**
     * Copied from informationEntity in initialize when it is present; otherwise they stay 0.
     */
    private int adult, child, infant;
    private AppCompatImageView iv_flightIcon_chieudi, iv_flightIcon_chieuve;
    private AppCompatButton btn_book_Quocte;
    private AppCompatTextView tv_fligtCode_chieudi,
            tv_flightCode_chieuve,
            tv_time_Ex_chieudi,
            tv_time_ex_chieuve,
            tv_amount_flight_selected;
    private View view_line_international;
    private ImageView ivLeftClose;
    private AppCompatTextView tvDetailRoundTripQUocTe2;
    /**
     * ll1 holds the flight list and ll2 the filter panel. The price control, ivLeftClose, btnApply
     * and tvSettings switch between them so that only one is visible.
     */
    private LinearLayout ll1, ll2, llEmpty, llFlight;
    private Button btnApply, tvSettings;
    private int index;
    private RecyclerView rvAirline, rvPlance, rvSort, rvDuration;
    //Quoc te
    private boolean isFirst;
    private ArrayList<DetailEntity> listAirlines;
    /**
     * Full unfiltered result list. It is filled once in initialize and only read afterwards, so
     * filters can be reset or reapplied from it.
     */
    private ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> listfilghtRoundtripBuff;
    /**
     * Working list. It starts as the parsed flights and is replaced by a new copy of the buffer on
     * apply or reset.
     */
    private ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> listfilghtRoundtrip;
    /**
     * Airline reference entries taken from informationEntity; initialize matches them by code to
     * fill each leg's airlineName and url.
     */
    ArrayList<ThamSoEntity.Data.airlineEntity> ListairlineEntities;
    private ThamSoEntity thamSoEntity;
    /**
     * getAirlines reads this parse's airline list to give display names to the distinct outbound
     * airline codes.
     */
    private ThamSoEntity thamSoEntity1;
    private ListFlightEntity.dataFlight.flightEntity itemConvert_chieudi;
    /**
     * The same two instances are reused for every selection. convertData overwrites their fields,
     * so any earlier reference to them sees the latest pair.
     */
    private ListFlightEntity.dataFlight.flightEntity itemConvert_chieuve;
    private ArrayList<DataCommonEntity> airlines;
    private ArrayList<DataCommonEntity> planes;
    private AdapterConditionFilter sortAdapter;
    private TimeDepartureAdapter durationAdapter;
    private AirlineAdapter airlineAdapter;
    private AirlineAdapter planeAdapter;
    /**
     * The pair most recently tapped in the list; it feeds setupRequest and convertData.
     */
    private FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity roundTripItem;
    private LinearLayout llPlane;
    private int selectMode = 0;

    /**
     * Fare-detail request built by setupRequest just before LoadRequestFlight is called with it.
     */
    private Re_BaseFlightEntity entity;
    /**
     * Raw fare response text from onSuccess. It stays null until the first non-empty response
     * arrives.
     */
    private String listFee;

    private ArrayList<FeeQuocTeEntity.Objectdata.FeeQuocteItemEntity> listInfoTeckits = new ArrayList<>();

    /**
     * Pairs grouped by their outbound plane string; each distinct key becomes one plane filter
     * option in getPlanes.
     */
    private HashMap<String, ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity>> hPlanes = new HashMap<>();
    /**
     * Keyed by outbound airline code. Only the keys are used: they are copied into listArr as the
     * distinct codes offered by the airline filter.
     */
    private HashMap<String, ArrayList<String>> listHashMap = new HashMap<>();
    private ArrayList<String> listArr = new ArrayList<>();

    /**
     * Runs this class's onBackPressed first and then the base handler.
     */
    @Override
    public void clickImageLeft() {
        onBackPressed();
        super.clickImageLeft();
    }

    /**
     * Does nothing while the filter panel is open. Only TEMPLATE10 opens booking from here,
     * because that template hides btn_book_Quocte and onSuccess shows the right icon there once a
     * fare is loaded.
     */
    @Override
    public void clickImageRight() {
        super.clickImageRight();
        if (ll2 != null && ll2.getVisibility() == View.VISIBLE) {
            return;
        }
        if(VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())){
            ActivityHelper.OpenInfoBookTecket(this, changbay, kieudichuyen, informationEntity, listFee, Enums.ACTIVITY_REQUESTCODE.searchFlight);
        }
    }

    /**
     * A RESULT_OK from the detail or booking screen is returned to this screen's caller with the
     * same data, and this screen finishes, so a completed flow unwinds through it. Other result
     * codes leave the list open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            this.setResult(resultCode, data);
            finish();
        }
    }

    /**
     * Order matters. initViews allocates listfilghtRoundtripBuff and binds the views that
     * initialize writes to, so it must run first. The route and date texts are set after
     * initialize has read informationEntity from the Intent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vmb20_roundtrip_international_activity);

        // Templates 07 and 11 get title bar layout 0 with a phone icon on the right; every other
        // template uses layout 1.
        if (!VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()) && !VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())) {
            this.initTitleBar(1);
        } else {
            this.initTitleBar(0);
            titleBar.setImageRight(R.drawable.vmb20_phone_ico);
        }
        titleBar.setTitle1(getString(R.string.vmb20_title_list_flight));
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        initViews();
        // TEMPLATE10 hides the book button, shows the alternate detail link and clears the right
        // icon until onSuccess sets it. Other templates show the book button and the standard
        // detail link.
        if(VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())){
            btn_book_Quocte.setVisibility(View.GONE);
            tvDetailRoundTripQUocTe2.setVisibility(View.VISIBLE);
            tvDetailRoundTripQUocTe.setVisibility(View.GONE);
            titleBar.setImageRight(-1);
        }else{
            btn_book_Quocte.setVisibility(View.VISIBLE);
            tvDetailRoundTripQUocTe2.setVisibility(View.GONE);
            tvDetailRoundTripQUocTe.setVisibility(View.VISIBLE);
        }
        initDataSort();
        initialize();
        // diaDiemCode.name is shown as the origin and .value as the destination. Each pair of
        // texts is set only when its part of informationEntity is present.
        if (informationEntity != null) {
            if (informationEntity.diaDiemCode != null) {
                tvSource.setText(informationEntity.diaDiemCode.name);
                tvDest.setText(informationEntity.diaDiemCode.value);
            }
        }
        if(informationEntity != null)
        {
            if(informationEntity.diaDiemString != null) {
                tvSourceDeatil.setText(informationEntity.diaDiemString.name);
                tvDestDetail.setText(informationEntity.diaDiemString.value);
            }
        }
        setDateflight();
    }

    private void initViews() {
        // Two separate Gson parses of stored preference strings. Only thamSoEntity1 is read later
        // in the shown code, in getAirlines.
        thamSoEntity = new Gson().fromJson(getSPFInstance().getString(StringLookup.lookup("")), ThamSoEntity.class);
        thamSoEntity1 = new Gson().fromJson(getSPFInstance().getString(StringLookup.lookup("")), ThamSoEntity.class);
        // It must exist before initialize runs, because initialize adds the parsed flights to it.
        listfilghtRoundtripBuff = new ArrayList<>();
        recy_inter = (RecyclerView) findViewById(R.id.recycle_international);
        recy_inter.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(VMB20RoundTripInternationalActivity.this);
        recy_inter.setLayoutManager(layoutManager);

        tv_flightName = (TextView) findViewById(R.id.tv_flightName);
        price = (ControlPrice) findViewById(R.id.price_International);

        price.setVisibleFilter(View.VISIBLE);
        tv_fligtCode_chieudi = (AppCompatTextView) findViewById(R.id.tv_flightCode_External_chieudi);
        tv_flightCode_chieuve = (AppCompatTextView) findViewById(R.id.tv_flightCode_External_chieuve);
        tv_time_Ex_chieudi = (AppCompatTextView) findViewById(R.id.tv_time_External_chieudi);
        tv_time_ex_chieuve = (AppCompatTextView) findViewById(R.id.tv_time_External_chieuve);
        tvDetailRoundTripQUocTe = (AppCompatTextView) findViewById(R.id.tvDetailRoundTripQUocTe);

        tvSource = (TextView) findViewById(R.id.tv_source);
        tv_date_ngaydi = (TextView) findViewById(R.id.tv_date_ngaydi_quocte);
        tv_date_ngayve = (TextView) findViewById(R.id.tv_date_ngayve_quocte);
        tvSourceDeatil = (TextView) findViewById(R.id.tv_sourceDetail);
        tvDest = (TextView) findViewById(R.id.tv_Dest);
        tvDestDetail = (TextView) findViewById(R.id.tv_DestDetail);
        iv_flightIcon_chieudi = (AppCompatImageView) findViewById(R.id.iv_flight_External_chieudi);
        iv_flightIcon_chieuve = (AppCompatImageView) findViewById(R.id.iv_flight_External_chieuve);
        btn_book_Quocte = (AppCompatButton) findViewById(R.id.btn_book_Quocte);
        tv_amount_flight_selected = (AppCompatTextView) findViewById(R.id.tv_amount_flight_selected);
        ivLeftClose = (ImageView) findViewById(R.id.ivLeftClose);
        tvDetailRoundTripQUocTe2 = (AppCompatTextView) findViewById(R.id.tvDetailRoundTripQUocTe2);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        // The filter panel starts hidden, so the list is what the user sees first.
        ll2.setVisibility(View.GONE);

        btnApply = findViewById(R.id.btnApply);
        llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
        llFlight = (LinearLayout) findViewById(R.id.llFlight);
        tvSettings = (Button) findViewById(R.id.tvSettings);
        ivLeftClose = (ImageView) findViewById(R.id.ivLeftClose);
        llPlane = (LinearLayout) findViewById(R.id.llPlane);


        llEmpty.setVisibility(View.GONE);
        llFlight.setVisibility(View.VISIBLE);

        // Closes the filter panel without applying anything; the checked options keep their state
        // for the next apply.
        ivLeftClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll2.setVisibility(View.GONE);
                ll1.setVisibility(View.VISIBLE);
            }
        });

        // Reset handler. It clears the selections in all four filter adapters and shows a fresh
        // copy of the full list in departure order. When the buffer is empty, the shown list is
        // left unchanged.
        tvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                llEmpty.setVisibility(View.GONE);
                llFlight.setVisibility(View.VISIBLE);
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
                if (listfilghtRoundtripBuff != null && listfilghtRoundtripBuff.size() > 0) {
                    listfilghtRoundtrip = new ArrayList<>();
                    listfilghtRoundtrip.addAll(listfilghtRoundtripBuff);
                    sortAssendingNearestTimeQuocte(listfilghtRoundtrip);
                    if (adapter != null) {
                        adapter.updateData(listfilghtRoundtrip);
                    }
                }
            }
        });

        // Clearing row_index drops the list's selected row, and the summary panel is hidden
        // because the selected pair may no longer be in the filtered result. filterFlight then
        // works on a new copy, so the buffer keeps its order and contents.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adapter != null) {
                    adapter.row_index = -1;
                }
                ll_infoflight_internaltional.setVisibility(View.GONE);
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                if (listfilghtRoundtripBuff != null && listfilghtRoundtripBuff.size() > 0) {
                    listfilghtRoundtrip = new ArrayList<>();
                    listfilghtRoundtrip.addAll(listfilghtRoundtripBuff);
                    filterFlight();
                }
            }
        });
        rvSort = (RecyclerView) findViewById(R.id.rvSort);
        rvSort.setLayoutManager(new LinearLayoutManager(VMB20RoundTripInternationalActivity.this));
        rvSort.setHasFixedSize(true);
        ll1 = (LinearLayout) findViewById(R.id.ll1);
        ll2 = (LinearLayout) findViewById(R.id.ll2);
        ll2.setVisibility(View.GONE);
        initDataSort();
        // Sort choice. refresh runs before the tapped entry is checked, and timeSortEntity keeps
        // the latest tap; filterFlight reads it only when Apply is pressed.
        sortAdapter = new AdapterConditionFilter(VMB20RoundTripInternationalActivity.this, listSorts, new IClick() {
            @Override
            public void Click(int position, Object item) {
                DataCommonEntity entity = (DataCommonEntity) item;
                sortAdapter.refresh();
                if (entity != null && !entity.checked) {
                    entity.checked = true;
                }
                timeSortEntity = entity;
                sortAdapter.notifyDataSetChanged();
            }
        });
        rvSort.setAdapter(sortAdapter);
        rvDuration = (RecyclerView) findViewById(R.id.rvDuration);
        rvDuration.setLayoutManager(new LinearLayoutManager(VMB20RoundTripInternationalActivity.this, RecyclerView.HORIZONTAL, false));
        rvDuration.setHasFixedSize(true);
        rvAirline = (RecyclerView) findViewById(R.id.rvAirline);
        rvAirline.setLayoutManager(new GridLayoutManager(VMB20RoundTripInternationalActivity.this, 2));
        rvAirline.setHasFixedSize(true);
        rvPlance = (RecyclerView) findViewById(R.id.rvPlance);
        rvPlance.setLayoutManager(new GridLayoutManager(VMB20RoundTripInternationalActivity.this, 2));
        rvPlance.setHasFixedSize(true);

        // Departure-time ranges toggle independently, so several can be selected; filterFlight
        // reads them through getSelected.
        durationAdapter = new TimeDepartureAdapter(this, listDurations, new IClick() {
            @Override
            public void Click(int position, Object item) {
                DataCommonEntity dura = (DataCommonEntity) item;
                if (dura != null && !dura.checked) {
                    dura.checked = true;
                } else {
                    dura.checked = false;
                }
                durationAdapter.notifyDataSetChanged();
            }
        });
        rvDuration.setAdapter(durationAdapter);

        price.setIconSelect(R.drawable.vmb20_arrow_down_ico);

        view_line_international = findViewById(R.id.view_line_international);
        ll_infoflight_internaltional = (LinearLayout) findViewById(R.id.ll_infoflight_internaltional);

        // Tapping the price control opens the filter panel in place of the list.
        price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
            }
        });
        // Both detail links open the same price-detail screen with the fare stored in listFee; the
        // template decides which link is visible.
        tvDetailRoundTripQUocTe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.OpenDetailPriceFlight(VMB20RoundTripInternationalActivity.this, listFee, changbay, kieudichuyen, informationEntity, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });

        tvDetailRoundTripQUocTe2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.OpenDetailPriceFlight(VMB20RoundTripInternationalActivity.this, listFee, changbay, kieudichuyen, informationEntity, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });

        // Starts booking with the current informationEntity, which convertData fills with the
        // selected legs, and the stored fare.
        btn_book_Quocte.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.OpenInfoBookTecket(VMB20RoundTripInternationalActivity.this, changbay, kieudichuyen, informationEntity, listFee, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });

        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            btn_book_Quocte.setAllCaps(true);
        }
    }

    /**
     * Any exception inside is logged and the remaining steps are skipped, so the list and filters
     * may stay empty.
     */
    private void initialize() {
        try {
            ListairlineEntities = new ArrayList<>();
            itemConvert_chieudi = new ListFlightEntity.dataFlight.flightEntity();
            itemConvert_chieuve = new ListFlightEntity.dataFlight.flightEntity();
            listfilghtRoundtrip = new ArrayList<>();
            // When the flight-list extra is absent or empty, the method returns before the adapter
            // is created. getPlanes and getAirlines are then not run, and the click handlers find
            // null adapters.
            String listFlight = "";
            if (this.getIntent().hasExtra(StringLookup.lookup(""))) {
                kieudichuyen = (Enums.KIEUDICHUYEN) getIntent().getSerializableExtra(StringLookup.lookup(""));
            }
            if (this.getIntent().hasExtra(StringLookup.lookup(""))) {
                changbay = (Enums.CHANGBAY) getIntent().getSerializableExtra(StringLookup.lookup(""));
            }
            if (getIntent().hasExtra(StringLookup.lookup(""))) {
                listFlight = getIntent().getStringExtra(StringLookup.lookup(""));
            }
            if (getIntent().hasExtra(StringLookup.lookup(""))) {
                informationEntity = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringLookup.lookup(""), InformationEntity.class);

            }
            if (informationEntity != null) {
                adult = informationEntity.Adult;
                child = informationEntity.Child;
                infant = informationEntity.Infant;
            }
            // The reference list is replaced only by a non-empty list; otherwise it stays the
            // empty list created above.
            if (informationEntity != null && informationEntity.airlineEntities != null && informationEntity.airlineEntities.size() > 0) {
                ListairlineEntities = informationEntity.airlineEntities;
            }

            if (informationEntity != null) {
                if (informationEntity != null && informationEntity.diaDiemCode != null) {
                    // Route label: origin code, a separator text, then destination code.
                    String source = informationEntity.diaDiemCode.name + StringLookup.lookup("") + informationEntity.diaDiemCode.value;
                    tv_flightName.setText(source);
                }
            }
            if (Utils_String.isNullOrEmpty(listFlight)) {
                return;
            }
            flightRoundTripEntity = new Gson().fromJson(listFlight, FlightRoundTripEntity.class);
            if (flightRoundTripEntity != null && flightRoundTripEntity.data != null) {
                informationEntity.sid = flightRoundTripEntity.data.sid;
                // The working list becomes the parsed list object itself, and the buffer takes the
                // same element references. The name and logo enrichment below therefore shows up
                // in both.
                listfilghtRoundtrip = flightRoundTripEntity.data.flights;
                if (listfilghtRoundtrip != null && listfilghtRoundtrip.size() > 0) {
                    listfilghtRoundtripBuff.addAll(listfilghtRoundtrip);
                }
                // Each pair is checked against each airline entry, for example 20 pairs and 15
                // entries make 300 checks. A matching code fills airlineName and url on that leg.
                // Legs with no matching entry keep their parsed values, and the list shows no logo
                // for them when url is empty.
                for (FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity roundTripEntity : listfilghtRoundtrip) {
                    for (ThamSoEntity.Data.airlineEntity airline : ListairlineEntities) {
                        if (roundTripEntity != null && airline != null &&
                                roundTripEntity.fRet != null &&
                                !Utils_String.isNullOrEmpty(roundTripEntity.fRet.airlineCode) &&
                                !Utils_String.isNullOrEmpty(airline.code) &&
                                roundTripEntity.fRet.airlineCode.equals(airline.code)) {
                            roundTripEntity.fRet.airlineName = airline.name;
                            roundTripEntity.fRet.url = airline.url;
                        }
                        if (roundTripEntity != null && airline != null &&
                                roundTripEntity.fDepart != null &&
                                !Utils_String.isNullOrEmpty(roundTripEntity.fDepart.airlineCode) &&
                                !Utils_String.isNullOrEmpty(airline.code) &&
                                roundTripEntity.fDepart.airlineCode.equals(airline.code)) {
                            roundTripEntity.fDepart.airlineName = airline.name;
                            roundTripEntity.fDepart.url = airline.url;
                        }
                    }
                }
                // Groups pairs by outbound airline code. For outbound codes A, A, B the map
                // becomes {A:[A,A], B:[B]}, and listArr gets A and B in HashMap order, not flight
                // order.
                for (FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity roundTripEntity : listfilghtRoundtrip) {
                    if (roundTripEntity != null && roundTripEntity.fDepart != null && !Utils_String.isNullOrEmpty(roundTripEntity.fDepart.airlineCode)) {
                        if (!listHashMap.containsKey(roundTripEntity.fDepart.airlineCode)) {
                            ArrayList<String> nn = new ArrayList<>();
                            nn.add(roundTripEntity.fDepart.airlineCode);
                            listHashMap.put(roundTripEntity.fDepart.airlineCode, nn);
                        } else {
                            listHashMap.get(roundTripEntity.fDepart.airlineCode).add(roundTripEntity.fDepart.airlineCode);
                        }
                    }
                }
                if (listHashMap != null && listHashMap.size() > 0) {
                    for (Map.Entry<String, ArrayList<String>> entry : listHashMap.entrySet()) {
                        String key = entry.getKey();
                        listArr.add(key);
                    }
                }

                // The first display is ordered by outbound departure date. The adapter is created
                // only for a non-empty list, so an empty search leaves recy_inter without an
                // adapter.
                if (listfilghtRoundtrip != null && listfilghtRoundtrip.size() > 0) {
                    sortAssendingNearestTimeQuocte(listfilghtRoundtrip);
                    adapter = new VMB20AdapterRoundTripInternational(listfilghtRoundtrip, VMB20RoundTripInternationalActivity.this, new IClick() {
                        @Override
                        public void Click(int position, Object item) {
                            try {
                                // A tap fills the summary: both flight numbers, each leg as
                                // formatted departure, a separator, then formatted arrival, and
                                // the logos loaded with Picasso. A logo view is hidden when its
                                // leg has no url.
                                roundTripItem = (FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity) item;
                                if (roundTripItem != null) {
                                    tv_fligtCode_chieudi.setText(roundTripItem.fDepart.flightNo);
                                    tv_flightCode_chieuve.setText(roundTripItem.fRet.flightNo);
                                    tv_time_Ex_chieudi.setText(Utils.formatDate(roundTripItem.fDepart.deptTime.trim()) + StringLookup.lookup("") + Utils.formatDate(roundTripItem.fDepart.arriveTime.trim()));
                                    tv_time_ex_chieuve.setText(Utils.formatDate(roundTripItem.fRet.deptTime.trim()) + StringLookup.lookup("") + Utils.formatDate(roundTripItem.fRet.arriveTime.trim()));
                                    if (!Utils_String.isNullOrEmpty(roundTripItem.fDepart.url)) {
                                        Picasso.with(VMB20RoundTripInternationalActivity.this).load(roundTripItem.fDepart.url).into(iv_flightIcon_chieudi);
                                        iv_flightIcon_chieudi.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_flightIcon_chieudi.setVisibility(View.GONE);
                                    }
                                    if (!Utils_String.isNullOrEmpty(roundTripItem.fRet.url)) {
                                        Picasso.with(VMB20RoundTripInternationalActivity.this).load(roundTripItem.fRet.url).into(iv_flightIcon_chieuve);
                                        iv_flightIcon_chieuve.setVisibility(View.VISIBLE);
                                    } else {
                                        iv_flightIcon_chieuve.setVisibility(View.GONE);
                                    }
                                    // setupRequest must run first because LoadRequestFlight sends
                                    // the entity it builds. The summary stays hidden until
                                    // onSuccess shows it with the new fare, and convertData then
                                    // records the chosen legs in informationEntity.
                                    setupRequest(roundTripItem);
                                    ll_infoflight_internaltional.setVisibility(View.GONE);
                                    LoadRequestFlight(entity, 53);
                                    convertData(roundTripItem);

                                }
                            } catch (Exception e) {
                                LogTicket.d(StringLookup.lookup(""), e.toString());
                            }

                        }
                    });
                    recy_inter.setAdapter(adapter);
                }
            }
            // Builds the plane options and then the airline options from the full parsed list;
            // both are skipped when the method returns early above.
            getPlanes();
            getAirlines();
        } catch (Exception e) {
            LogTicket.d(StringLookup.lookup(""), e.toString());
        }
    }

    /**
     * Copies a pair's two legs into the flightEntity shape held in
     * informationEntity.flightEntities, outbound first and return second. Without both legs it
     * returns and leaves the previous list untouched; otherwise the list is replaced by a new one
     * on each call.
     */
    private void convertData(FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity flightRoundTripEntity) {

        try {
            if (flightRoundTripEntity == null || flightRoundTripEntity.fDepart == null || flightRoundTripEntity.fRet == null) {
                return;
            }
            informationEntity.flightEntities = new ArrayList<>();
            // The departure text is converted twice, by formatDate for deptTime and formatDate2
            // for dtDept. Arrival is only formatted into arriveTime, and dtArrival is copied as
            // received.
            itemConvert_chieudi.deptTime = Utils.formatDate(flightRoundTripEntity.fDepart.deptTime);
            itemConvert_chieudi.dtDept = Utils.formatDate2(flightRoundTripEntity.fDepart.deptTime);
            itemConvert_chieudi.arriveTime = Utils.formatDate(flightRoundTripEntity.fDepart.arriveTime);
            itemConvert_chieudi.airlineCode = flightRoundTripEntity.fDepart.airlineCode;
            itemConvert_chieudi.airlinePlaneName = flightRoundTripEntity.fDepart.airlineName;
            itemConvert_chieudi.dtArrival = flightRoundTripEntity.fDepart.dtArrival;
            itemConvert_chieudi.flightId = flightRoundTripEntity.fDepart.flightId;
            itemConvert_chieudi.flightNo = flightRoundTripEntity.fDepart.flightNo;
            itemConvert_chieudi.url = flightRoundTripEntity.fDepart.url;
            itemConvert_chieudi.duration = flightRoundTripEntity.fDepart.duration;


            itemConvert_chieuve.deptTime = Utils.formatDate(flightRoundTripEntity.fRet.deptTime);
            itemConvert_chieuve.dtDept = Utils.formatDate2(flightRoundTripEntity.fRet.deptTime);
            itemConvert_chieuve.arriveTime = Utils.formatDate(flightRoundTripEntity.fRet.arriveTime);
            itemConvert_chieuve.airlineCode = flightRoundTripEntity.fRet.airlineCode;
            itemConvert_chieuve.dtArrival = flightRoundTripEntity.fRet.dtArrival;
            itemConvert_chieuve.airlinePlaneName = flightRoundTripEntity.fRet.airlineName;
            itemConvert_chieuve.flightId = flightRoundTripEntity.fRet.flightId;
            itemConvert_chieuve.flightNo = flightRoundTripEntity.fRet.flightNo;
            itemConvert_chieuve.url = flightRoundTripEntity.fRet.url;
            itemConvert_chieuve.duration = flightRoundTripEntity.fRet.duration;

            informationEntity.flightEntities.add(itemConvert_chieudi);
            informationEntity.flightEntities.add(itemConvert_chieuve);
        } catch (Exception e) {
            LogTicket.d(StringLookup.lookup(""), e.toString());
        }
    }

    /**
     * Thoigian.name is split on a separator. The first part is the outbound date and the second,
     * if present, the return date, so a name without the separator fills only the outbound date.
     * Constant.isNA switches both texts to the title bar text color.
     */
    private void setDateflight() {
        if (informationEntity != null &&
                informationEntity.Thoigian != null &&
                !Utils_String.isNullOrEmpty(informationEntity.Thoigian.name)) {
            String[] date = informationEntity.Thoigian.name.split(StringLookup.lookup(""));
            tv_date_ngaydi.setText(date[0].trim());
            if (Constant.isNA) {
                tv_date_ngaydi.setTextColor(ContextCompat.getColor(this, R.color.vmb20_color_text_button_titlebar));
            }

            if (date.length > 1) {
                tv_date_ngayve.setText(date[1].trim());
            }
            if (Constant.isNA) {
                tv_date_ngayve.setTextColor(ContextCompat.getColor(this, R.color.vmb20_color_text_button_titlebar));
            }
        }
    }

    /**
     * Three stages run in sequence: outbound departure time, then airline, then plane. A stage
     * with no selected options passes its whole input on. The survivors are sorted by departure
     * date and, when the chosen sort option has the matching value, sorted again by amount. An
     * empty result switches to the empty-state view.
     */
    private void filterFlight() {
        try {
            if (listfilghtRoundtrip == null || listfilghtRoundtrip.size() <= 0) {
                return;
            }
            ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> listDeleteTime = new ArrayList<>();
            ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> listFliterAirline = new ArrayList<>();
            ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> listFliterPlane = new ArrayList<>();
            //filter time
            if (durationAdapter != null && durationAdapter.getSelected() != null && durationAdapter.getSelected().size() > 0) {
                for (FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity roundTripItem : listfilghtRoundtrip) {
                    for (DataCommonEntity duration : durationAdapter.getSelected()) {
                        // Both ends are inclusive. If the range's name converts to 360 and its
                        // value to 720, pairs whose outbound getMinute() is 360, 500 or 720 pass
                        // and 721 does not. Each pair is tested against every selected range.
                        int valueFilterStart = Utils.getTotalMinute(duration.name);
                        int valueFilterEnd = Utils.getTotalMinute(duration.value);
                        if (roundTripItem != null && valueFilterStart <= roundTripItem.fDepart.getMinute() && roundTripItem.fDepart.getMinute() <= valueFilterEnd) {
                            listDeleteTime.add(roundTripItem);
                        }

                    }
                }
            } else {
                listDeleteTime.addAll(listfilghtRoundtrip);
            }
            // Filter Airline
            if (airlineAdapter != null && airlineAdapter.getSelected() != null && airlineAdapter.getSelected().size() > 0) {
                for (FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity roundTripItem : listDeleteTime) {
                    // airline.value holds the airline code, because getAirlines builds each option
                    // with the name as its display text and the code as its value. Only the
                    // outbound leg's airline is compared.
                    for (DataCommonEntity airline : airlineAdapter.getSelected()) {
                        if (roundTripItem != null && airline != null &&
                                !Utils_String.isNullOrEmpty(roundTripItem.fDepart.airlineCode) &&
                                !Utils_String.isNullOrEmpty(airline.value) &&
                                roundTripItem.fDepart.airlineCode.equals(airline.value)
                        ) {
                            listFliterAirline.add(roundTripItem);
                        }
                    }

                }
            } else {
                listFliterAirline.addAll(listDeleteTime);
            }
            //Filter plane
            if (planeAdapter != null && planeAdapter.getSelected() != null && planeAdapter.getSelected().size() > 0) {
                for (FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity roundTripEntity : listFliterAirline) {
                    // Plane options carry the plane string in both name and value, so comparing
                    // with name matches the outbound leg's plane exactly.
                    for (DataCommonEntity planeItem : planeAdapter.getSelected()) {
                        if (roundTripEntity != null && planeItem != null &&

                                !Utils_String.isNullOrEmpty(roundTripEntity.fDepart.plane) &&
                                !Utils_String.isNullOrEmpty(planeItem.name) &&
                                roundTripEntity.fDepart.plane.equals(planeItem.name)) {
                            listFliterPlane.add(roundTripEntity);

                        }
                    }

                }
            } else {
                listFliterPlane.addAll(listFliterAirline);
            }
            // The date sort runs first; any later amount sort works on the date-ordered list.
            if (listFliterPlane.size() > 0) {
                sortAssendingNearestTimeQuocte(listFliterPlane);
            }
            // Sorting by amount happens only when the sort option chosen in the filter panel has
            // this fixed value; any other choice keeps departure-date order.
            if (timeSortEntity != null && listFliterPlane.size() > 0 && !Utils_String.isNullOrEmpty(timeSortEntity.value) && timeSortEntity.value.equals(StringLookup.lookup(""))) {
                sortAmountAssendingQuocteHaiChieu(listFliterPlane);
            }
            if (adapter != null) {
                adapter.updateData(listFliterPlane);
            }
            // The empty view replaces the list only when no pair survived all three stages.
            if (listFliterPlane.size() > 0) {
                llEmpty.setVisibility(View.GONE);
                llFlight.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.VISIBLE);
                llFlight.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            LogTicket.d(StringLookup.lookup(""), e.toString());
        }
    }

    /**
     * Builds the airline options by joining the distinct outbound codes in listArr with the
     * reference airlines from thamSoEntity1. Options follow the reference list order, and codes
     * with no reference entry get no option. With no codes the adapter is never created, and
     * filterFlight then skips the airline stage.
     */
    private void getAirlines() {
        if (listArr != null && listArr.size() > 0) {
            airlines = new ArrayList<>();
            if (thamSoEntity1 != null && thamSoEntity1.data != null && thamSoEntity1.data.airline != null && thamSoEntity1.data.airline.size() > 0) {
                for (ThamSoEntity.Data.airlineEntity airline : thamSoEntity1.data.airline) {
                    for (String inHash : listArr) {
                        if (airline != null && !Utils_String.isNullOrEmpty(airline.code) && !Utils_String.isNullOrEmpty(inHash) && inHash.equals(airline.code)) {
                            // Display name, code as value, unchecked; the final argument is passed
                            // through to AirlineAdapter as given.
                            airlines.add(new DataCommonEntity(airline.name, airline.code, false, 1));
                        }
                    }
                }
            }
            airlineAdapter = new AirlineAdapter(VMB20RoundTripInternationalActivity.this, airlines, new IClick() {
                @Override
                public void Click(int position, Object item) {
                    // Tapping toggles the option's checked flag; several airlines can be selected
                    // at once.
                    DataCommonEntity data = (DataCommonEntity) item;
                    if (data != null && !data.checked) {
                        data.checked = true;
                    } else {
                        data.checked = false;
                    }
                    airlineAdapter.notifyDataSetChanged();
                }
            });
            rvAirline.setAdapter(airlineAdapter);
        }

    }

    /**
     * Groups pairs by outbound plane into hPlanes and offers each distinct plane as an option
     * whose name and value are the plane string. The plane section is shown only when options
     * exist; with no planes at all its visibility is left as it was.
     */
    private void getPlanes() {
        planes = new ArrayList<>();
        for (FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity roundTripEntity : listfilghtRoundtrip) {
            if (roundTripEntity != null && roundTripEntity.fDepart != null && !Utils_String.isNullOrEmpty(roundTripEntity.fDepart.plane)) {
                if (!hPlanes.containsKey(roundTripEntity.fDepart.plane)) {
                    ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> nn = new ArrayList<>();
                    nn.add(roundTripEntity);
                    hPlanes.put(roundTripEntity.fDepart.plane, nn);
                } else {
                    hPlanes.get(roundTripEntity.fDepart.plane).add(roundTripEntity);
                }
            }
        }
        if (hPlanes != null && hPlanes.size() > 0) {
            for (Map.Entry<String, ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity>> entry : hPlanes.entrySet()) {
                String key = entry.getKey();
                planes.add(new DataCommonEntity(key, key, false, 1));
            }
            if (planes != null && planes.size() > 0) {
                planeAdapter = new AirlineAdapter(VMB20RoundTripInternationalActivity.this, planes, new IClick() {
                    @Override
                    public void Click(int position, Object item) {
                        DataCommonEntity data = (DataCommonEntity) item;
                        if (data != null && !data.checked) {
                            data.checked = true;
                        } else {
                            data.checked = false;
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
     * Sorts the given list in place by outbound departure date, earliest first. Collections.sort
     * is stable, so pairs with the same date keep their previous relative order.
     */
    public void sortAssendingNearestTimeQuocte(ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> inputList) {
        Collections.sort(inputList, new Comparator<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity>() {
            public int compare(FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity roundTripItem1, FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity roundTripItem2) {
                return roundTripItem1.fDepart.getDate().compareTo(roundTripItem2.fDepart.getDate());
            }
        });
    }

    /**
     * The request carries both leg flight ids, the sid from the parsed search response, a stored
     * preference value and the OTT token from the ticket config.
     */
    private void setupRequest(FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity roundTripItem) {
        entity = new Re_BaseFlightEntity();
        entity.data = VMB20SyntaxBusiness.flightDetailInternational(roundTripItem.fDepart.flightId,
                roundTripItem.fRet.flightId,
                flightRoundTripEntity.data.sid,
                getSPFInstance().getString(StringLookup.lookup("")),
                VMB20TicketConfig.getConfig(this).getOttToken());
    }

    /**
     * Any non-empty result is stored in listFee and the summary panel is shown, even when it has
     * no flight items. The amount text and the stored fee items change only when the parsed
     * response lists at least one flight.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        BigDecimal sumAmount = new BigDecimal(StringLookup.lookup(""));
        if (!Utils_String.isNullOrEmpty(result)) {
            listFee = result;
            ll_infoflight_internaltional.setVisibility(View.VISIBLE);
            FeeQuocTeEntity feeQuocTeEntity = new Gson().fromJson(listFee, FeeQuocTeEntity.class);
            if (feeQuocTeEntity != null &&
                    feeQuocTeEntity.data != null &&
                    feeQuocTeEntity.data.flight != null
                    && feeQuocTeEntity.data.flight.size() > 0) {
                listInfoTeckits = feeQuocTeEntity.data.flight;
                // totalPrice is parsed from text into a BigDecimal, so the amount keeps its exact
                // decimal digits.
                sumAmount = new BigDecimal(feeQuocTeEntity.data.totalPrice);
                StringBuilder builder = new StringBuilder();
                // The total is passed to fj.s with the builder; whatever the builder then holds,
                // followed by Constant.CCY, becomes the amount text.
                fj.s(sumAmount, builder);
                tv_amount_flight_selected.setText(builder.append(Constant.CCY).toString());
                if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
                    // In TEMPLATE10 the right title bar icon appears only once a fare has been
                    // loaded, and clickImageRight then opens booking.
                    titleBar.setImageRight(R.drawable.vmb20_icon_next_shb);
                }
            }

        }
    }

    /**
     * Only delegates to the base implementation.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
