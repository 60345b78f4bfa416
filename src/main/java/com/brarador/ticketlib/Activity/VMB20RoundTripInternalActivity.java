/*
 * Shows a round-trip flight picker: flights parsed from an intent extra are split by their
 * isReturn value into a chieudi list and a chieuve list, each with its own RecyclerView and its
 * own filter panel (ll2 for chieudi, ll3 for chieuve) laid over the main list panel ll1. onCreate
 * runs initialize, initViews, setupData and setDateflight in that order, then builds the two list
 * adapters; along the way it sets up the filter adapters and the full-list copies that the filters
 * rebuild from. Once a flight has been picked on both sides, showInfoTicket builds a detail
 * request and LoadRequestFlight sends it. onSuccess then parses the reply, shows the summed price
 * and keeps the raw JSON for the detail and booking screens. A RESULT_OK that comes back from
 * those screens is handed to this activity's caller, and this screen closes.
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
import com.brarador.ticketlib.Adapter.VMB20AdapterRoundTripInternal;
import com.brarador.ticketlib.Component.ControlPrice;
import com.brarador.ticketlib.Component.TitleBar;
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
import com.brarador.ticketlib.widget.CustomButton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Extends VMB20BaseActivity, which supplies titleBar, initTitleBar, getSPFInstance,
 * LoadRequestFlight, Calculate2, the sort helpers, the sort and duration option lists (listSorts,
 * listDurations and their 3 variants) and the shared filter state timeSortEntity and
 * timeDeparture. The fields below hold the per-side flight lists, the flight chosen on each side
 * and the views of the three panels. State is mutable and touched only from UI callbacks.
 */
public class VMB20RoundTripInternalActivity extends VMB20BaseActivity {

    /**
     * Each flag is set to true when a row on its side is tapped with a non-null flight, and
     * nothing here sets it back. showInfoTicket acts only once both are true.
     */
    private boolean isChieudi, isChieuve;
    private VMB20AdapterRoundTripInternal adapter_chieudi, adapter_chieuve;
    /**
     * The Buff lists are filled once in setupData with every flight on their side. The apply and
     * reset handlers copy from them, so each filter run starts from the full set and never from a
     * list that was already filtered.
     */
    private ArrayList<ListFlightEntity.dataFlight.flightEntity> listFlightChieudi, listFlightChieudiBuff, listFlightChieuve, listFlightChieuveBuff;
    private ListFlightEntity listFlightEntity;
    private Re_BaseFlightEntity entity;
    /**
     * The flight last tapped on each side. setupParameterRequest reads the flightId and fclass of
     * both, and the settingDefault methods and btnApply3 set them back to null.
     */
    private ListFlightEntity.dataFlight.flightEntity flightEntityChieudi, flightEntityChieuve;
    /**
     * Every flight from the parsed intent payload, before the split into the two sides. It stays
     * null when the payload is missing or empty.
     */
    private ArrayList<ListFlightEntity.dataFlight.flightEntity> listFlight;
    private RecyclerView recy_chieudi, recy_chieuve;
    private ControlPrice price_chieudi, price_chieuve;
    private Enums.CHANGBAY changbay;
    private Enums.KIEUDICHUYEN kieudichuyen;
    /**
     * Read from the intent in initialize. It supplies the place and date texts shown on screen,
     * receives the search sid, and gets the two chosen flights in showInfoTicket before it is
     * passed to the detail and booking screens.
     */
    public InformationEntity informationEntity;
    private ArrayList<ListFlightDetailEntity.FlightDetailEntity.flightDetailEntity> listInfoTectkits = new ArrayList<>();
    /**
     * Raw JSON of the last flight-detail reply. It is stored before parsing, so the detail and
     * booking screens get the exact text the server returned.
     */
    private String dataParamsFee;
    /**
     * Shown in place of the matching RecyclerView when a filter run leaves that side with no
     * flights.
     */
    private LinearLayout llDepartEmpty, llReturnEmpty;

    /**
     * Wraps the plane-type filter. getPlanes shows it or hides it depending on whether any plane
     * codes were found.
     */
    private LinearLayout llPlane;
    private Button btnApply, btnApply3;
    /**
     * ll1 holds the two flight lists, ll2 the filter panel for the chieudi side, and ll3 the
     * filter panel for the chieuve side. At most one filter panel is visible at a time.
     */
    private LinearLayout ll1, ll2, ll3;
    /**
     * Tells the apply and reset handlers which panel opened the filter. The price_chieudi and
     * price_chieuve clicks set it, and each handler acts only when it holds the side that handler
     * belongs to.
     */
    private Enums.CHIEU journey;
    private RecyclerView rvAirline, rvDuration, rvSort;
    private RecyclerView rvPlance, rvAirline3, rvDuration3, rvSort3;
    private RecyclerView rvPlance3;
    private CustomButton tvSettings, tvSettings3;
    /**
     * Adapters without a suffix drive the ll2 widgets, and those with 3 drive the ll3 widgets.
     * filterFlight reads only the first group and filterFlight3 only the second.
     */
    private AirlineAdapter airlineAdapter, planeAdapter, airlineAdapter3, planeAdapter3;
    private ArrayList<DataCommonEntity> airlines, planes, airlines3, planes3;
    private AdapterConditionFilter sortAdapter, sortAdapter3;
    private TimeDepartureAdapter durationAdapter, durationAdapter3;
    private ThamSoEntity thamSoEntity;
    /**
     * Plane code mapped to the flights that use it, one map per side, built in setupData.
     * getPlanes uses only the keys to make the plane filter chips, so the order of the chips
     * follows HashMap iteration order, which is unspecified.
     */
    private HashMap<String, ArrayList<ListFlightEntity.dataFlight.flightEntity>> hPlanesDeparture = new HashMap<>();
    private HashMap<String, ArrayList<ListFlightEntity.dataFlight.flightEntity>> hPlanesReturn= new HashMap<>();
    private TextView tv_label_chieudi, tv_label_chieuve, flightCode_internal_chieudi, flightCode_internal_chieuve;
    private TextView time_internal_chieudi, time_internal_chieuve, amount_flight_selected, tv_detail_tecket, tv_detail_tecket2;
    private Button btn_book;
    private TextView tv_date_ngaydi, tv_date_ngayve, tvSource, tvDest, tvDestDetail, tvSourceDeatil;
    private LinearLayout ll_info_ticket_selected;
    private ImageView iv_flight_internal_chieudi, iv_flight_internal_chieuve, ivLeftClose, ivLeftClose3;

    /**
     * Calls onBackPressed before super.clickImageLeft, so the back navigation starts before
     * whatever the base class does for the left title-bar image.
     */
    @Override
    public void clickImageLeft() {
        onBackPressed();
        super.clickImageLeft();
    }

    /**
     * The right title-bar image is the way to booking on TEMPLATE10. onCreate clears that image
     * there, and onSuccess sets it again once a price has been loaded.
     */
    @Override
    public void clickImageRight() {
        super.clickImageRight();
        // While the chieudi filter panel is open, a tap on the right image is ignored, so booking
        // cannot start from the filter view.
        if (ll2 != null && ll2.getVisibility() == View.VISIBLE) {
            return;
        }

        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue()))
            ActivityHelper.OpenInfoBookTecket(this, this.changbay, this.kieudichuyen, this.informationEntity, this.dataParamsFee, Enums.ACTIVITY_REQUESTCODE.searchFlight);

    }

    /**
     * Every screen opened from here uses the searchFlight request code. Any RESULT_OK is forwarded
     * unchanged to this activity's caller and closes this screen, so a finished booking unwinds
     * the chain of screens. Other result codes leave the screen open.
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
     * The order of steps matters. initialize must fill the four lists, listFlight and
     * informationEntity before setupData reads them. initViews must look up rvAirline, rvPlance
     * and llPlane before setupData's getAirlines and getPlanes attach adapters to them. The
     * adapters of the two lists are created last, after setupData has split the flights.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Allows vector drawables from resources on older platform versions, for the icons in this
        // layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vmb20_flight_rountrip_internal_activity);

        // TEMPLATE07 and TEMPLATE11 get title-bar style 0, and every other template gets style 1.
        if (!VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()) && !VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue()))
            initTitleBar(1);
        else
            initTitleBar(0);

        // The chieudi side is the default until a price header is tapped.
        journey = Enums.CHIEU.ChieuDi;

        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        titleBar.setTitle1(getString(R.string.vmb20_title_list_flight));
        initialize();
        initViews();

        // TEMPLATE10 has no book button or detail link, and its right image starts cleared (-1);
        // the right image added after a price loads then leads to booking through clickImageRight.
        // Other templates show btn_book and tv_detail_tecket and hide the second detail link.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue())) {
            btn_book.setVisibility(View.GONE);
            tv_detail_tecket.setVisibility(View.GONE);
            titleBar.setImageRight(-1);
        } else {
            btn_book.setVisibility(View.VISIBLE);
            tv_detail_tecket.setVisibility(View.VISIBLE);
            tv_detail_tecket2.setVisibility(View.GONE);
        }

        setupData();
        setDateflight();


        // diaDiemCode and diaDiemString each hold a name/value pair: name fills the source texts
        // and value the destination texts. informationEntity must be non-null here, because no
        // check is made.
        tvSource.setText(informationEntity.diaDiemCode.name);
        tvSourceDeatil.setText(informationEntity.diaDiemString.name);
        tvDest.setText(informationEntity.diaDiemCode.value);
        tvDestDetail.setText(informationEntity.diaDiemString.value);

        // When a side has no flights, no adapter is created for it and its RecyclerView stays
        // empty. adapter_chieudi then stays null, which the later null checks allow for.
        if (listFlightChieudi != null && listFlightChieudi.size() > 0) {
            sortAssendingNearestTime2(listFlightChieudi);
            // The row click hands back the tapped flight. Storing it and setting the flag comes
            // first, so showInfoTicket can see whether the other side has been chosen too.
            adapter_chieudi = new VMB20AdapterRoundTripInternal(this, listFlightChieudi, new IClick() {
                @Override
                public void Click(int position, Object object) {
                    flightEntityChieudi = (ListFlightEntity.dataFlight.flightEntity) object;

                    if (flightEntityChieudi != null) {
                        isChieudi = true;
                        // A logo URL is present only when setupData found an airline in the
                        // parameter data with a code matching the flight's airlineCode. Without
                        // one, the image view is hidden instead of showing a stale logo.
                        if (!Utils_String.isNullOrEmpty(flightEntityChieudi.url)) {
                            Picasso.with(VMB20RoundTripInternalActivity.this).load(flightEntityChieudi.url).into(iv_flight_internal_chieudi);
                            iv_flight_internal_chieudi.setVisibility(View.VISIBLE);
                        } else
                            iv_flight_internal_chieudi.setVisibility(View.GONE);

                        // Called on every pick, so changing either side after both are chosen
                        // sends a new detail request and then refreshes the total.
                        showInfoTicket();
                    }
                }
            });
            recy_chieudi.setAdapter(adapter_chieudi);
        }

        // Built the same way as the chieudi adapter, but writes to the chieuve fields and image
        // view.
        if (listFlightChieuve != null && listFlightChieuve.size() > 0) {
            sortAssendingNearestTime2(listFlightChieuve);
            adapter_chieuve = new VMB20AdapterRoundTripInternal(this, listFlightChieuve, new IClick() {
                @Override
                public void Click(int position, Object object) {
                    flightEntityChieuve = (ListFlightEntity.dataFlight.flightEntity) object;

                    if (flightEntityChieuve != null) {
                        isChieuve = true;
                        if (!Utils_String.isNullOrEmpty(flightEntityChieuve.url)) {
                            Picasso.with(VMB20RoundTripInternalActivity.this).load(flightEntityChieuve.url).into(iv_flight_internal_chieuve);
                            iv_flight_internal_chieuve.setVisibility(View.VISIBLE);
                        } else
                            iv_flight_internal_chieuve.setVisibility(View.GONE);

                        showInfoTicket();
                    }
                }
            });
            recy_chieuve.setAdapter(adapter_chieuve);
        }
    }

    /**
     * Handles the flight-detail reply that LoadRequestFlight started. The apiCode is not checked
     * here, so every success reaching this override is parsed as a detail reply.
     */
    @Override
    public void onSuccess(int apiCode, String params) {
        super.onSuccess(apiCode, params);
        try {
            BigDecimal sumTotalPrice = new BigDecimal(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""));
            BigDecimal sumSU = new BigDecimal(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""));
            BigDecimal sumT = new BigDecimal(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""));

            // Kept before parsing, so the detail and booking screens get the raw reply even if
            // later steps throw.
            dataParamsFee = params;
            final ListFlightDetailEntity sc = new Gson().fromJson(dataParamsFee, ListFlightDetailEntity.class);

            // Only a reply with at least one flight updates the total. Otherwise the summary panel
            // stays hidden, as showInfoTicket left it.
            if (sc != null && sc.data != null && sc.data.flight != null && sc.data.flight.size() > 0) {
                listInfoTectkits = sc.data.flight;

                // Calculate2 is called on each of the first two detail entries, one per leg, and
                // an empty result falls back to a fixed default. For example, results of "1200000"
                // and "950000" give a sumSU of 2150000, which is then formatted and followed by
                // Constant.CCY.
                BigDecimal prodtuct0 = !Utils_String.isNullOrEmpty(Calculate2(listInfoTectkits.get(0))) ? new BigDecimal(Calculate2(listInfoTectkits.get(0))) : new BigDecimal(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""));
                BigDecimal prodtuct1 = !Utils_String.isNullOrEmpty(Calculate2(listInfoTectkits.get(1))) ? new BigDecimal(Calculate2(listInfoTectkits.get(1))) : new BigDecimal(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""));

                // BigDecimal addition keeps the amounts exact, with no floating-point rounding,
                // before formatting.
                sumSU = prodtuct0.add(prodtuct1);

                String amount = String.valueOf(sumSU);

                // The summary was hidden when the request went out and is shown again only once a
                // total exists.
                ll_info_ticket_selected.setVisibility(View.VISIBLE);

                // On TEMPLATE10 the right title-bar image becomes the next arrow, and
                // clickImageRight then opens booking.
                if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE10.getValue()))
                    titleBar.setImageRight(R.drawable.vmb20_icon_next_shb);

                amount_flight_selected.setText(Utils.formatCurrency(amount) + Constant.CCY);
            }


        } catch (Exception ex) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""), ex.toString());
        }

    }

    /**
     * Does nothing until both sides have a pick. It then shows both flight numbers and their
     * departure and arrival times, saves the pair in informationEntity, and sends the detail
     * request. Any exception is logged and swallowed, so the UI keeps its previous state.
     */
    public void showInfoTicket() {
        try {
            if (isChieudi && isChieuve) {
                flightCode_internal_chieudi.setText(flightEntityChieudi.flightNo);
                // The time text is deptTime, a separator, and arriveTime.
                time_internal_chieudi.setText(flightEntityChieudi.deptTime + VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode("") + flightEntityChieudi.arriveTime);

                flightCode_internal_chieuve.setText(flightEntityChieuve.flightNo);
                time_internal_chieuve.setText(flightEntityChieuve.deptTime + VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode("") + flightEntityChieuve.arriveTime);

                // A new two-element list is made each time, in the order chieudi then chieuve, so
                // repeated picks replace the stored pair instead of adding to it.
                informationEntity.flightEntities = new ArrayList<ListFlightEntity.dataFlight.flightEntity>();
                informationEntity.flightEntities.add(flightEntityChieudi);
                informationEntity.flightEntities.add(flightEntityChieuve);

                // Hides the total until onSuccess fills in the price for the new pair, so an old
                // total is never shown next to new flights.
                ll_info_ticket_selected.setVisibility(View.GONE);
                setupParameterRequest();
                // The request built just above is sent with api code 211, and the reply comes back
                // through onSuccess.
                LoadRequestFlight(entity, 211);
            }

        } catch (Exception ex) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""), ex.toString());
        }
    }

    /**
     * Reads everything this screen needs from the intent and from shared preferences. It must run
     * before setupData. An exception is only logged, so a bad extra leaves the lists empty instead
     * of crashing.
     */
    private void initialize() {
        try {
            // The four lists are created before any early return, so later code can add to them
            // and read their size without null checks.
            listFlightChieudi = new ArrayList<ListFlightEntity.dataFlight.flightEntity>();
            listFlightChieudiBuff = new ArrayList<ListFlightEntity.dataFlight.flightEntity>();
            listFlightChieuve = new ArrayList<ListFlightEntity.dataFlight.flightEntity>();
            listFlightChieuveBuff = new ArrayList<ListFlightEntity.dataFlight.flightEntity>();

            // Each extra is read only when present, so a missing changbay or kieudichuyen stays
            // null and is passed on as null to the screens opened later.
            if (getIntent().hasExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode("")))
                this.changbay = (Enums.CHANGBAY) getIntent().getSerializableExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""));

            if (getIntent().hasExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode("")))
                this.kieudichuyen = (Enums.KIEUDICHUYEN) getIntent().getSerializableExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""));

            if (getIntent().hasExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode("")))
                this.informationEntity = BundleUtils.getBundleDataObject(getIntent().getExtras(), VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""), InformationEntity.class);

            // The parameter data, including the airline list with codes, names and logo URLs, is
            // parsed from a JSON string in shared preferences.
            thamSoEntity = new Gson().fromJson(getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode("")), ThamSoEntity.class);
            String data = "";
            if (getIntent().hasExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode("")))
                data = getIntent().getStringExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""));

            // With no flight payload, the method stops here: listFlight stays null, setupData
            // skips the split, and both lists end up without adapters.
            if (Utils_String.isNullOrEmpty(data)) return;

            listFlightEntity = new Gson().fromJson(data, ListFlightEntity.class);

            if (listFlightEntity != null && listFlightEntity.data != null) {
                listFlight = listFlightEntity.data.flight;
                // Copies the search sid into informationEntity so the screens opened later carry
                // it. This assumes informationEntity was present in the intent.
                informationEntity.sid = listFlightEntity.data.sid;
            }


        } catch (Exception e) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""), e.toString());
        }


    }

    /**
     * Looks up every view and wires the handlers for the filter panels, price headers and booking
     * links. The sort and duration adapters are built here, while the airline and plane adapters
     * are built later in setupData, once the flights are known.
     */
    private void initViews() {
        llDepartEmpty = findViewById(R.id.llDepartEmpty);
        llReturnEmpty = findViewById(R.id.llReturnEmpty);
        llPlane = findViewById(R.id.llPlane);
        btnApply = findViewById(R.id.btnApply);
        btnApply3 = findViewById(R.id.btnApply3);
        // Apply on the chieuve panel: clears the row highlight on both lists, forgets both picks,
        // goes back to ll1, and filters a new copy of the full chieuve list. The filter runs only
        // if the chieuve panel was the one opened.
        btnApply3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //apply
                if (VMB20RoundTripInternalActivity.this.adapter_chieuve != null) {
                    VMB20RoundTripInternalActivity.this.adapter_chieuve.row_index = -1;
                    VMB20RoundTripInternalActivity.this.adapter_chieuve.notifyDataSetChanged();
                }
                if (VMB20RoundTripInternalActivity.this.adapter_chieudi != null) {
                    VMB20RoundTripInternalActivity.this.adapter_chieudi.row_index = -1;
                    VMB20RoundTripInternalActivity.this.adapter_chieudi.notifyDataSetChanged();
                }
                // Both picks are set to null, but isChieudi and isChieuve stay as they were.
                flightEntityChieudi = null;
                flightEntityChieuve = null;
                VMB20RoundTripInternalActivity.this.ll1.setVisibility(View.VISIBLE);
                VMB20RoundTripInternalActivity.this.ll2.setVisibility(View.GONE);
                VMB20RoundTripInternalActivity.this.ll3.setVisibility(View.GONE);

                // The copy is made from the Buff list, so this filter run starts from every
                // chieuve flight and not from the result of the last run.
                if (journey != null) {
                    switch (journey) {
                        case ChieuVe: {
                            if (listFlightChieuveBuff != null && listFlightChieuveBuff.size() > 0) {
                                listFlightChieuve = new ArrayList<>();
                                listFlightChieuve.addAll(listFlightChieuveBuff);
                                filterFlight3(listFlightChieuve);
                            }

                        }
                        break;
                    }
                }
            }
        });

        // Apply on the chieudi panel: clears the row highlight on both lists, goes back to ll1,
        // and re-filters a new copy of the full chieudi list. Unlike the chieuve apply, this does
        // not clear the chosen flights.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //apply
                if (VMB20RoundTripInternalActivity.this.adapter_chieuve != null) {
                    VMB20RoundTripInternalActivity.this.adapter_chieuve.row_index = -1;
                    VMB20RoundTripInternalActivity.this.adapter_chieuve.notifyDataSetChanged();
                }
                if (VMB20RoundTripInternalActivity.this.adapter_chieudi != null) {
                    VMB20RoundTripInternalActivity.this.adapter_chieudi.row_index = -1;
                    VMB20RoundTripInternalActivity.this.adapter_chieudi.notifyDataSetChanged();
                }
                VMB20RoundTripInternalActivity.this.ll1.setVisibility(View.VISIBLE);
                VMB20RoundTripInternalActivity.this.ll2.setVisibility(View.GONE);

                if (journey != null) {
                    switch (journey) {
                        case ChieuDi: {
                            if (listFlightChieudiBuff != null && listFlightChieudiBuff.size() > 0) {
                                listFlightChieudi = new ArrayList<>();
                                listFlightChieudi.addAll(listFlightChieudiBuff);
                                filterFlight(listFlightChieudi);
                            }

                        }
                        break;
                    }
                }
            }
        });
        tvSettings = findViewById(R.id.tvSettings);
        tvSettings3 = findViewById(R.id.tvSettings3);
        ivLeftClose = findViewById(R.id.ivLeftClose);
        ivLeftClose3 = findViewById(R.id.ivLeftClose3);
        // Both close icons only switch back to the list panel. Filter choices stay as they are and
        // the lists are not changed.
        ivLeftClose3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VMB20RoundTripInternalActivity.this.ll1.setVisibility(View.VISIBLE);
                VMB20RoundTripInternalActivity.this.ll3.setVisibility(View.GONE);
                VMB20RoundTripInternalActivity.this.ll2.setVisibility(View.GONE);
            }

        });
        ivLeftClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VMB20RoundTripInternalActivity.this.ll1.setVisibility(View.VISIBLE);
                VMB20RoundTripInternalActivity.this.ll2.setVisibility(View.GONE);
                VMB20RoundTripInternalActivity.this.ll3.setVisibility(View.GONE);
            }

        });
        // Reset on the chieudi panel: settingDefaultDepart clears the chieudi filter choices and
        // both picks, and the full chieudi list is then sorted again and shown, undoing any
        // earlier filtering.
        tvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VMB20RoundTripInternalActivity.this.ll2.setVisibility(View.GONE);
                VMB20RoundTripInternalActivity.this.ll3.setVisibility(View.GONE);
                VMB20RoundTripInternalActivity.this.ll1.setVisibility(View.VISIBLE);

                // settingDefaultDepart runs whenever journey is set, even if the list restore
                // below is skipped because the journey is not ChieuDi.
                if (journey != null) {
                    settingDefaultDepart();
                    switch (journey) {
                        case ChieuDi: {
                            if(listFlightChieudiBuff != null && listFlightChieudiBuff.size() > 0) {
                                listFlightChieudi = new ArrayList<>();
                                listFlightChieudi.addAll(listFlightChieudiBuff);
                                // The restored list goes through the same default sort used when
                                // the screen first opens, so a reset shows the original order.
                                sortAssendingNearestTime2(listFlightChieudi);
                                if(adapter_chieudi != null) {
                                    adapter_chieudi.updateData(listFlightChieudi);
                                }
                                recy_chieudi.setVisibility(View.VISIBLE);
                                llDepartEmpty.setVisibility(View.GONE);
                            }
                        }
                        break;
                    }
                }

            }
        });
        // Reset on the chieuve panel, the same as the chieudi reset but using settingDefaultReturn
        // and the chieuve list.
        tvSettings3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VMB20RoundTripInternalActivity.this.ll2.setVisibility(View.GONE);
                VMB20RoundTripInternalActivity.this.ll3.setVisibility(View.GONE);
                VMB20RoundTripInternalActivity.this.ll1.setVisibility(View.VISIBLE);

                if (journey != null) {
                    settingDefaultReturn();
                    switch (journey) {
                        case ChieuVe: {
                            if(listFlightChieuveBuff != null && listFlightChieuveBuff.size() > 0) {
                                listFlightChieuve= new ArrayList<>();
                                listFlightChieuve.addAll(listFlightChieuveBuff);
                                sortAssendingNearestTime2(listFlightChieuve);
                                if(adapter_chieuve != null) {
                                    adapter_chieuve.updateData(listFlightChieuve);
                                }
                                recy_chieuve.setVisibility(View.VISIBLE);
                                llReturnEmpty.setVisibility(View.GONE);
                            }
                        }
                        break;
                    }
                }

            }
        });
        // The sort options are a vertical list, the departure-time options a horizontal strip, and
        // the airline and plane options two-column grids, on both panels.
        rvSort = findViewById(R.id.rvSort);
        rvSort.setLayoutManager(new LinearLayoutManager((this)));
        rvSort.setHasFixedSize(true);

        rvSort3 = findViewById(R.id.rvSort3);
        rvSort3.setLayoutManager(new LinearLayoutManager((this)));
        rvSort3.setHasFixedSize(true);

        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        ll3 = findViewById(R.id.ll3);

        // Both filter panels start hidden, so only the flight lists show at first.
        this.ll2.setVisibility(View.GONE);
        this.ll3.setVisibility(View.GONE);

        // initDataSort must fill listSorts and listSorts3 before the sort adapters are built
        // around them.
        initDataSort();
        // The sort list allows a single choice: refresh is called first and then the tapped item
        // is marked checked, so a tap never unchecks. timeSortEntity is shared with the ll3 sort
        // list, so the last choice on either panel is the one both filter methods read.
        sortAdapter = new AdapterConditionFilter(this, listSorts, new IClick() {
            @Override
            public void Click(int position, Object data) {
                DataCommonEntity item = (DataCommonEntity) data;
                sortAdapter.refresh();
                if (item != null && !item.checked) {
                    item.checked = true;
                }

                timeSortEntity = item;

                sortAdapter.notifyDataSetChanged();
            }
        });
        rvSort.setAdapter(sortAdapter);

        // Same single-choice behaviour as the ll2 sort list, and it writes to the same shared
        // timeSortEntity.
        sortAdapter3 = new AdapterConditionFilter(this, listSorts3, new IClick() {
            @Override
            public void Click(int position, Object data) {
                DataCommonEntity item = (DataCommonEntity) data;
                sortAdapter3.refresh();
                if (item != null && !item.checked) {
                    item.checked = true;
                }

                timeSortEntity = item;

                sortAdapter3.notifyDataSetChanged();
            }
        });
        rvSort3.setAdapter(sortAdapter3);

        rvDuration = findViewById(R.id.rvDuration);
        rvDuration.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDuration.setHasFixedSize(true);

        rvDuration3 = findViewById(R.id.rvDuration3);
        rvDuration3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDuration3.setHasFixedSize(true);

        rvAirline = findViewById(R.id.rvAirline);
        rvAirline.setLayoutManager(new GridLayoutManager(this, 2));
        rvAirline.setHasFixedSize(true);

        rvAirline3 = findViewById(R.id.rvAirline3);
        rvAirline3.setLayoutManager(new GridLayoutManager(this, 2));
        rvAirline3.setHasFixedSize(true);

        rvPlance = findViewById(R.id.rvPlance);
        rvPlance.setLayoutManager(new GridLayoutManager(this, 2));
        rvPlance.setHasFixedSize(true);

        rvPlance3 = findViewById(R.id.rvPlance3);
        rvPlance3.setLayoutManager(new GridLayoutManager(this, 2));
        rvPlance3.setHasFixedSize(true);

        // Departure-time ranges toggle on each tap, so several ranges can be selected at once.
        // This adapter also saves the tapped item in timeDeparture, which the settingDefault
        // methods clear.
        durationAdapter = new TimeDepartureAdapter(this, listDurations, new IClick() {
            @Override
            public void Click(int position, Object data) {
                DataCommonEntity item = (DataCommonEntity) data;
                timeDeparture = item;
                if (item != null && !item.checked) {
                    item.checked = true;
                } else item.checked = false;
                durationAdapter.notifyDataSetChanged();
            }
        });
        rvDuration.setAdapter(durationAdapter);

        // Toggles the same way as the ll2 time list but does not write timeDeparture, so this
        // panel only uses the adapter's own selection.
        durationAdapter3 = new TimeDepartureAdapter(this, listDurations3, new IClick() {
            @Override
            public void Click(int position, Object data) {
                DataCommonEntity item = (DataCommonEntity) data;
                if (item != null && !item.checked) {
                    item.checked = true;
                } else item.checked = false;
                durationAdapter3.notifyDataSetChanged();
            }
        });
        rvDuration3.setAdapter(durationAdapter3);

        // When Constant.isNA is set, the flight codes, detail link and dates take the title-bar
        // text color.
        flightCode_internal_chieudi = findViewById(R.id.tv_flightCode_internal_chieudi);
        if (Constant.isNA)
            flightCode_internal_chieudi.setTextColor(ContextCompat.getColor(this, R.color.vmb20_color_text_button_titlebar));

        flightCode_internal_chieuve = findViewById(R.id.tv_flightCode_internal_chieuve);
        if (Constant.isNA)
            flightCode_internal_chieuve.setTextColor(ContextCompat.getColor(this, R.color.vmb20_color_text_button_titlebar));

        time_internal_chieudi = findViewById(R.id.tv_time_internal_chieudi);
        time_internal_chieuve = findViewById(R.id.tv_time_internal_chieuve);

        amount_flight_selected = findViewById(R.id.tv_Sum_amount_flight_selected);
        tv_detail_tecket = findViewById(R.id.tv_detail_tecket);
        if (Constant.isNA)
            tv_detail_tecket.setTextColor(ContextCompat.getColor(this, R.color.vmb20_color_text_button_titlebar));

        iv_flight_internal_chieudi = findViewById(R.id.iv_flight_internal_chieudi);
        iv_flight_internal_chieuve = findViewById(R.id.iv_flight_internal_chieuve);

        recy_chieudi = findViewById(R.id.recy_chieudi);
        recy_chieuve = findViewById(R.id.recy_chieuve);

        // Both price headers are set up the same way: the filter icon is shown, the arrow is
        // hidden, and a down-arrow select icon is used. The headers open the filter panels.
        price_chieudi = findViewById(R.id.price_chieudi);
        price_chieudi.setVisibleFilter(View.VISIBLE);
        price_chieudi.setVisibleArrow(View.GONE);
        price_chieudi.setTextColor(this, R.attr.vmb20_color_default_app);
        price_chieudi.setTextColorTitle(ContextCompat.getColor(this, R.color.vmb20_gray));

        price_chieuve = findViewById(R.id.price_chieuve);
        price_chieuve.setVisibleFilter(View.VISIBLE);
        price_chieuve.setVisibleArrow(View.GONE);
        price_chieuve.setTextColor(this, R.attr.vmb20_color_default_app);
        price_chieuve.setTextColorTitle(getResources().getColor(R.color.vmb20_gray));

        price_chieuve.setIconSelect(R.drawable.vmb20_arrow_down_ico);
        price_chieudi.setIconSelect(R.drawable.vmb20_arrow_down_ico);

        tv_date_ngayve = findViewById(R.id.tv_date_ngayve);
        tv_date_ngaydi = findViewById(R.id.tv_date_ngaydi);
        tvSource = findViewById(R.id.tv_source);
        tvSourceDeatil = findViewById(R.id.tv_sourceDetail);
        tvDest = findViewById(R.id.tv_Dest);
        tvDestDetail = findViewById(R.id.tv_DestDetail);
        tv_detail_tecket2 = findViewById(R.id.tv_detail_tecket2);

        btn_book = findViewById(R.id.btn_book);
        ll_info_ticket_selected = findViewById(R.id.ll_info_ticket_selected);

        recy_chieudi.setHasFixedSize(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recy_chieudi.setLayoutManager(layoutManager);

        recy_chieuve.setHasFixedSize(true);
        final LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        recy_chieuve.setLayoutManager(layoutManager2);

        // Opens the chieudi filter panel and hides the price summary. Setting journey here tells
        // btnApply and tvSettings that they act on the chieudi side.
        price_chieudi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                journey = Enums.CHIEU.ChieuDi;
                ll3.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                ll_info_ticket_selected.setVisibility(View.GONE);
            }
        });
        // Opens the chieuve filter panel and hides the price summary. Setting journey here tells
        // btnApply3 and tvSettings3 that they act on the chieuve side.
        price_chieuve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                journey = Enums.CHIEU.ChieuVe;
                ll3.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                ll_info_ticket_selected.setVisibility(View.GONE);
            }
        });
        // Both detail links open the price-detail screen with the raw reply in dataParamsFee.
        // Before any reply it is still null.
        tv_detail_tecket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.OpenDetailPriceFlight(VMB20RoundTripInternalActivity.this, dataParamsFee, changbay, kieudichuyen, informationEntity, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });

        tv_detail_tecket2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.OpenDetailPriceFlight(VMB20RoundTripInternalActivity.this, dataParamsFee, changbay, kieudichuyen, informationEntity, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });

        // Opens booking with the current informationEntity and the raw detail reply, using
        // searchFlight as the request code, so onActivityResult can close this screen on success.
        btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityHelper.OpenInfoBookTecket(VMB20RoundTripInternalActivity.this, changbay, kieudichuyen, informationEntity, dataParamsFee, Enums.ACTIVITY_REQUESTCODE.searchFlight);
            }
        });

        // Only TEMPLATE07 shows the book button text in capitals.
        if( com.brarador.ticketlib.Config.VMB20TicketConfig.getConfig(this).getTemplate().equals(com.brarador.ticketlib.Config.VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())){
            btn_book.setAllCaps(true);
        }
    }

    /**
     * Puts the ll3 filters back to their defaults: clears the row highlight on both lists,
     * refreshes the ll3 sort, time, airline and plane adapters, forgets both picks, and clears the
     * shared time and sort state. The ll2 filter adapters are left alone.
     */
    private void settingDefaultReturn() {
        if (VMB20RoundTripInternalActivity.this.adapter_chieuve != null) {
            VMB20RoundTripInternalActivity.this.adapter_chieuve.row_index = -1;
            VMB20RoundTripInternalActivity.this.adapter_chieuve.notifyDataSetChanged();
        }

        if (VMB20RoundTripInternalActivity.this.adapter_chieudi != null) {
            VMB20RoundTripInternalActivity.this.adapter_chieudi.row_index = -1;
            VMB20RoundTripInternalActivity.this.adapter_chieudi.notifyDataSetChanged();
        }

        // Each adapter is null-checked, because airlineAdapter3 and planeAdapter3 are created only
        // when setupData finds data for them.
        if (sortAdapter3 != null) {
            sortAdapter3.refresh();
            sortAdapter3.notifyDataSetChanged();
        }

        if (durationAdapter3 != null) {
            durationAdapter3.refresh();
            durationAdapter3.notifyDataSetChanged();
        }

        if (airlineAdapter3 != null) {
            airlineAdapter3.refreshData();
            airlineAdapter3.notifyDataSetChanged();
        }

        if (planeAdapter3 != null) {
            planeAdapter3.refreshData();
            planeAdapter3.notifyDataSetChanged();
        }

        flightEntityChieuve = null;
        flightEntityChieudi = null;

        // timeDeparture and timeSortEntity are shared with the chieudi side, so resetting this
        // panel clears them for both sides.
        timeDeparture = null;//Thời gian cất cánh
        timeSortEntity = null;
    }

    /**
     * Puts the ll2 filters back to their defaults, the same as settingDefaultReturn but for the
     * adapters without a suffix. It also clears both picks and the shared time and sort state.
     */
    private void settingDefaultDepart() {
        if (VMB20RoundTripInternalActivity.this.adapter_chieuve != null) {
            VMB20RoundTripInternalActivity.this.adapter_chieuve.row_index = -1;
            VMB20RoundTripInternalActivity.this.adapter_chieuve.notifyDataSetChanged();
        }

        if (VMB20RoundTripInternalActivity.this.adapter_chieudi != null) {
            VMB20RoundTripInternalActivity.this.adapter_chieudi.row_index = -1;
            VMB20RoundTripInternalActivity.this.adapter_chieudi.notifyDataSetChanged();
        }

        if (sortAdapter != null) {
            sortAdapter.refresh();
            sortAdapter.notifyDataSetChanged();
        }

        if (durationAdapter != null) {
            durationAdapter.refresh();
            durationAdapter.notifyDataSetChanged();
        }

        if (airlineAdapter != null) {
            airlineAdapter.refreshData();
            airlineAdapter.notifyDataSetChanged();
        }

        if (planeAdapter != null) {
            planeAdapter.refreshData();
            planeAdapter.notifyDataSetChanged();
        }

        flightEntityChieuve = null;
        flightEntityChieudi = null;

        timeDeparture = null;//Thời gian cất cánh
        timeSortEntity = null;
    }

    /**
     * Splits informationEntity.Thoigian.name into the outbound and return date texts. When the
     * name is empty, both date views keep their layout text.
     */
    private void setDateflight() {
        try {
            if (Utils_String.isNullOrEmpty(informationEntity.Thoigian.name)) return;

            String item = informationEntity.Thoigian.name;

            // Splitting on the separator gives the date parts in order. With two parts, the
            // trimmed first part goes to tv_date_ngaydi and the second to tv_date_ngayve. With one
            // part, only ngaydi is set.
            String[] flydate = item.split(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""));

            if (flydate != null && flydate.length > 0) {
                tv_date_ngaydi.setText(flydate[0].trim());
            }

            if (Constant.isNA)
                tv_date_ngaydi.setTextColor(ContextCompat.getColor(this, R.color.vmb20_color_text_button_titlebar));

            if (flydate != null && flydate.length > 1) {
                tv_date_ngayve.setText(flydate[1].trim());
            }

            if (Constant.isNA)
                tv_date_ngayve.setTextColor(ContextCompat.getColor(this, R.color.vmb20_color_text_button_titlebar));

        } catch (Exception ex) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""), ex.toString());
        }
    }

    /**
     * Builds the airline filter chips for both panels from the airline list in the parameter data.
     * Each side gets its own DataCommonEntity objects, so checking an airline on one panel does
     * not check it on the other.
     */
    private void getAirlines() {
        airlines = new ArrayList<>();
        airlines3 = new ArrayList<>();
        // A preference string may list allowed airline codes. When it is present, it limits which
        // airlines get chips.
        String parameterAirlines = this.getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""));

        // With an allowed list, an airline gets a chip only if its code equals one of the split
        // codes, and the chips keep the order of the parameter data's airline list.
        if (!Utils_String.isNullOrEmpty(parameterAirlines)) {
            String[] lines = parameterAirlines.split(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""));
            for (ThamSoEntity.Data.airlineEntity airline : this.thamSoEntity.data.airline) {
                if(airline != null) {
                    for (String code : lines) {
                        if (!Utils_String.isNullOrEmpty(airline.code) && !Utils_String.isNullOrEmpty(code) && airline.code.equals(code)) {
                            airlines.add(new DataCommonEntity(airline.name, airline.code, false, 1));
                            airlines3.add(new DataCommonEntity(airline.name, airline.code, false, 1));
                        }
                    }
                }
            }
        } else {
            // Without an allowed list, every non-null airline in the parameter data gets a chip.
            // When the parameter data is missing, this branch leaves both lists empty.
            if (this.thamSoEntity != null && this.thamSoEntity.data != null && this.thamSoEntity.data.airline != null && this.thamSoEntity.data.airline.size() > 0) {
                for (ThamSoEntity.Data.airlineEntity airline : this.thamSoEntity.data.airline) {
                    if (airline != null) {
                        airlines.add(new DataCommonEntity(airline.name, airline.code, false, 1));
                        airlines3.add(new DataCommonEntity(airline.name, airline.code, false, 1));
                    }
                }
            }
        }

        // Airline chips toggle on each tap, so several airlines can be selected at once, and
        // filterFlight keeps flights that match any of them.
        airlineAdapter = new AirlineAdapter(this, airlines, new IClick() {
            @Override
            public void Click(int position, Object data) {
                DataCommonEntity item = (DataCommonEntity) data;
                if (item != null && !item.checked) {
                    item.checked = true;
                } else item.checked = false;
                airlineAdapter.notifyDataSetChanged();
            }
        });
        rvAirline.setAdapter(airlineAdapter);

        // The ll3 copy of the airline chips toggles in the same way, and filterFlight3 reads it.
        airlineAdapter3 = new AirlineAdapter(this, airlines3, new IClick() {
            @Override
            public void Click(int position, Object data) {
                DataCommonEntity item = (DataCommonEntity) data;

                if (item != null && !item.checked) {
                    item.checked = true;
                } else item.checked = false;
                airlineAdapter3.notifyDataSetChanged();
            }
        });
        rvAirline3.setAdapter(airlineAdapter3);
    }

    /**
     * Builds the plane-type chips from the keys of hPlanesDeparture and hPlanesReturn. Each plane
     * code is used both as the label and as the value, and filterFlight matches it against
     * flight.plane.
     */
    private void getPlanes() {
        planes = new ArrayList<>();
        planes3 = new ArrayList<>();

        // With an empty map no adapter is created, planeAdapter stays null, and the plane stage of
        // filterFlight passes every flight through.
        if (hPlanesDeparture != null && hPlanesDeparture.size() > 0) {
            for (HashMap.Entry<String, ArrayList<ListFlightEntity.dataFlight.flightEntity>> entry : hPlanesDeparture.entrySet()) {
                String planeCode = entry.getKey();
                planes.add(new DataCommonEntity(planeCode, planeCode, false, 1));
            }
            // A non-empty map always produces chips, so in practice this shows llPlane and the
            // else branch is not reached.
            if (this.planes != null && this.planes.size() > 0) {
                planeAdapter = new AirlineAdapter(this, planes, new IClick() {
                    @Override
                    public void Click(int position, Object data) {
                        DataCommonEntity item = (DataCommonEntity) data;
                        if (item != null && !item.checked) {
                            item.checked = true;
                        } else item.checked = false;
                        planeAdapter.notifyDataSetChanged();
                    }
                });
                rvPlance.setAdapter(planeAdapter);

                llPlane.setVisibility(View.VISIBLE);
            }
            else
                llPlane.setVisibility(View.GONE);
        }

        // This block runs after the chieudi one and sets the same llPlane, so when both maps have
        // codes, this block decides llPlane's final visibility.
        if (hPlanesReturn != null && hPlanesReturn.size() > 0) {
            for (HashMap.Entry<String, ArrayList<ListFlightEntity.dataFlight.flightEntity>> entry : hPlanesReturn.entrySet()) {
                String planeCode = entry.getKey();

                planes3.add(new DataCommonEntity(planeCode, planeCode, false, 1));
            }

            if (this.planes3 != null && this.planes3.size() > 0) {
                llPlane.setVisibility(View.VISIBLE);
                planeAdapter3 = new AirlineAdapter(this, planes3, new IClick() {
                    @Override
                    public void Click(int position, Object data) {
                        DataCommonEntity item = (DataCommonEntity) data;
                        if (item != null && !item.checked) {
                            item.checked = true;
                        } else item.checked = false;
                        planeAdapter3.notifyDataSetChanged();
                    }
                });
                rvPlance3.setAdapter(planeAdapter3);
            }
            else
                llPlane.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares the data behind both lists and their filters: adds logos to flights, splits them by
     * side, fills the Buff copies and the plane maps, then builds the airline and plane chips. An
     * exception is only logged, so part of this setup may be left undone.
     */
    private void setupData() {
        airlines = new ArrayList<>();
        planes = new ArrayList<>();

        airlines3 = new ArrayList<>();
        planes3 = new ArrayList<>();

        try {
            // Nothing is split when initialize found no flights. The lists and Buff copies stay
            // empty and both list adapters are skipped in onCreate.
            if (listFlight != null && listFlight.size() > 0) {
                if (this.thamSoEntity != null && this.thamSoEntity.data != null && this.thamSoEntity.data.airline != null && this.thamSoEntity.data.airline.size() > 0) {
                    // For each flight, the logo URL is taken from the parameter airline whose code
                    // equals the flight's airlineCode. If several airlines match, the last one
                    // wins.
                    for (ListFlightEntity.dataFlight.flightEntity flight : listFlight) {
                        for (ThamSoEntity.Data.airlineEntity airline : this.thamSoEntity.data.airline) {
                            if (flight != null && airline != null && !Utils_String.isNullOrEmpty(flight.airlineCode) && !Utils_String.isNullOrEmpty(airline.code) && flight.airlineCode.equals(airline.code)) {
                                flight.url = airline.url;
                            }
                        }
                    }
                }

                // A flight whose isReturn equals the decoded marker goes to the chieudi list.
                // Every other flight goes to chieuve, including one with an empty isReturn.
                for (ListFlightEntity.dataFlight.flightEntity item : listFlight) {
                    if (!Utils_String.isNullOrEmpty(item.isReturn) && item.isReturn.equals(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode("")))
                        listFlightChieudi.add(item);
                    else
                        listFlightChieuve.add(item);
                }

                // The Buff copies are filled only here, once, so later filtering always rebuilds
                // from these full lists.
                if (this.listFlightChieudi != null && this.listFlightChieudi.size() > 0) {
                    listFlightChieudiBuff.addAll(listFlightChieudi);
                }
                if (this.listFlightChieuve != null && this.listFlightChieuve.size() > 0) {
                    listFlightChieuveBuff.addAll(listFlightChieuve);
                }
            }


            // The parameter data is parsed again from shared preferences before getAirlines reads
            // it.
            thamSoEntity = new Gson().fromJson(getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode("")), ThamSoEntity.class);

            // Groups chieudi flights by plane code, creating the list for a code the first time it
            // appears. For example, three flights on two plane types give two keys, with one list
            // of two flights and one of a single flight.
            if (this.listFlightChieudi != null && this.listFlightChieudi.size() > 0) {
                for (ListFlightEntity.dataFlight.flightEntity flischieudi : this.listFlightChieudi) {
                    if (flischieudi != null && !Utils_String.isNullOrEmpty(flischieudi.plane)) {
                        if (!hPlanesDeparture.containsKey(flischieudi.plane)) {
                            ArrayList<ListFlightEntity.dataFlight.flightEntity> buff = new ArrayList<>();
                            buff.add(flischieudi);
                            hPlanesDeparture.put(flischieudi.plane, buff);
                        } else {
                            hPlanesDeparture.get(flischieudi.plane).add(flischieudi);
                        }
                    }
                }
            }

            // Same grouping for chieuve flights, but a flight is grouped here even when its plane
            // code is empty or null.
            if (this.listFlightChieuve != null && this.listFlightChieuve.size() > 0) {
                for (ListFlightEntity.dataFlight.flightEntity flischieuve : this.listFlightChieuve) {
                    if (flischieuve != null) {
                        if (!hPlanesReturn.containsKey(flischieuve.plane)) {
                            ArrayList<ListFlightEntity.dataFlight.flightEntity> buff = new ArrayList<>();
                            buff.add(flischieuve);
                            hPlanesReturn.put(flischieuve.plane, buff);
                        } else {
                            hPlanesReturn.get(flischieuve.plane).add(flischieuve);
                        }
                    }
                }
            }

            // Called only after both plane maps are built, because getPlanes makes its chips from
            // their keys.
            getAirlines();
            getPlanes();
        } catch (Exception ex) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""), ex.toString());
        }
    }

    /**
     * Builds the detail request from the flightId and fclass of both picked flights and the search
     * sid. This needs both picks and listFlightEntity to be non-null, which showInfoTicket's flag
     * check is meant to ensure.
     */
    private void setupParameterRequest() {
        entity = new Re_BaseFlightEntity();

        entity.data = VMB20SyntaxBusiness.flightDetail(this, flightEntityChieudi.flightId, flightEntityChieudi.fclass, flightEntityChieuve.flightId, flightEntityChieuve.fclass, listFlightEntity.data.sid);
    }

    /**
     * Filters the chieudi list with the ll2 choices in three stages: departure-time range, then
     * airline, then plane type. Each stage passes every flight through when nothing is selected
     * for it. The result is sorted, shown in the chieudi list, and replaced by the empty view when
     * nothing matches.
     */
    private void filterFlight(ArrayList<ListFlightEntity.dataFlight.flightEntity> arrFilter) {
        try {
            // An empty input returns at once and leaves the current list and views unchanged.
            if (arrFilter == null || arrFilter.size() <= 0) return;

            ArrayList<ListFlightEntity.dataFlight.flightEntity> arrFilterBuff = new ArrayList<>();
            ArrayList<ListFlightEntity.dataFlight.flightEntity> arrFilterBuff1 = new ArrayList<>();
            ArrayList<ListFlightEntity.dataFlight.flightEntity> arrFilterBuff2 = new ArrayList<>();

            // For each selected time range, the chip's name is the lower bound and its value the
            // upper bound, both turned into minutes by Utils.getTotalMinute. For example, bounds
            // of 360 and 720 keep a flight whose getMinute is 480 and drop one at 780.
            if (durationAdapter != null && durationAdapter.getSelected() != null && durationAdapter.getSelected().size() > 0) {
                for (ListFlightEntity.dataFlight.flightEntity item : arrFilter) {
                    for (DataCommonEntity flightChoice : durationAdapter.getSelected()) {
                        int departTimeFrom = Utils.getTotalMinute(flightChoice.name);
                        int departTimeTo = Utils.getTotalMinute(flightChoice.value);

                        if (item != null && departTimeFrom <= item.getMinute() && item.getMinute() <= departTimeTo) {
                            arrFilterBuff.add(item);
                        }
                    }
                }
            } else
                arrFilterBuff.addAll(arrFilter);


            // The airline stage keeps flights whose airlineCode equals a selected chip's value,
            // which is the airline code set in getAirlines.
            if (airlineAdapter != null && airlineAdapter.getSelected() != null && airlineAdapter.getSelected().size() > 0) {
                for (ListFlightEntity.dataFlight.flightEntity item : arrFilterBuff) {
                    for (DataCommonEntity flightChoice : airlineAdapter.getSelected()) {
                        if (item != null && flightChoice != null && !Utils_String.isNullOrEmpty(item.airlineCode) && !Utils_String.isNullOrEmpty(flightChoice.value) && item.airlineCode.equals(flightChoice.value))
                            arrFilterBuff1.add(item);
                    }
                }
            } else
                arrFilterBuff1.addAll(arrFilterBuff);


            // The plane stage compares flight.plane with the chip's name, and for plane chips the
            // name and the value are both the plane code.
            if (planeAdapter != null && planeAdapter.getSelected() != null && planeAdapter.getSelected().size() > 0) {
                for (ListFlightEntity.dataFlight.flightEntity item : arrFilterBuff1) {
                    for (DataCommonEntity flightChoice : planeAdapter.getSelected()) {
                        if (item != null && flightChoice != null && !Utils_String.isNullOrEmpty(item.plane) && !Utils_String.isNullOrEmpty(flightChoice.name) && item.plane.equals(flightChoice.name))
                            arrFilterBuff2.add(item);
                    }
                }
            } else
                arrFilterBuff2.addAll(arrFilterBuff1);


            // The default order from sortAssendingNearestTime2 is applied first. When the shared
            // sort choice's value matches the decoded key, sortAmountAssending is applied on top
            // of it.
            if (arrFilterBuff2 != null && arrFilterBuff2.size() > 0) {
                sortAssendingNearestTime2(arrFilterBuff2);
            }

            if (timeSortEntity != null && arrFilterBuff2.size() > 0 && !Utils_String.isNullOrEmpty(timeSortEntity.value) && timeSortEntity.value.equals(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""))) {
                sortAmountAssending(arrFilterBuff2);
            }


            // This only updates the list when the chieudi panel was the one opened. The filter
            // panel is hidden whenever journey is set.
            if (journey != null) {
                ll2.setVisibility(View.GONE);
                ll1.setVisibility(View.VISIBLE);
                switch (journey) {
                    case ChieuDi: {
                        if(adapter_chieudi != null) {
                            adapter_chieudi.updateData(arrFilterBuff2);
                        }
                        // The list and the empty view are swapped according to whether anything
                        // matched, so an empty result shows llDepartEmpty instead of a blank list.
                        if(arrFilterBuff2.size() > 0) {
                            llDepartEmpty.setVisibility(View.GONE);
                            recy_chieudi.setVisibility(View.VISIBLE);
                        }
                        else {
                            llDepartEmpty.setVisibility(View.VISIBLE);
                            recy_chieudi.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
            }

        } catch (Exception ex) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""), ex.toString());
        }
    }


    /**
     * The chieuve counterpart of filterFlight. It runs the same three stages with the ll3
     * adapters, applies the same sort, and updates the chieuve list and llReturnEmpty, hiding both
     * filter panels afterwards.
     */
    private void filterFlight3(ArrayList<ListFlightEntity.dataFlight.flightEntity> arrFilter) {
        try {
            if (arrFilter == null || arrFilter.size() <= 0) return;

            ArrayList<ListFlightEntity.dataFlight.flightEntity> arrFilterBuff = new ArrayList<>();
            ArrayList<ListFlightEntity.dataFlight.flightEntity> arrFilterBuff1 = new ArrayList<>();
            ArrayList<ListFlightEntity.dataFlight.flightEntity> arrFilterBuff2 = new ArrayList<>();

            // The same range test as filterFlight, using durationAdapter3's selected ranges as
            // from and to bounds in minutes.
            if (durationAdapter3 != null && durationAdapter3.getSelected() != null && durationAdapter3.getSelected().size() > 0) {
                for (ListFlightEntity.dataFlight.flightEntity item : arrFilter) {
                    for (DataCommonEntity flightChoice : durationAdapter3.getSelected()) {
                        int departTimeFrom = Utils.getTotalMinute(flightChoice.name);
                        int departTimeTo = Utils.getTotalMinute(flightChoice.value);

                        if (item != null && departTimeFrom <= item.getMinute() && item.getMinute() <= departTimeTo) {
                            arrFilterBuff.add(item);
                        }
                    }
                }
            } else
                arrFilterBuff.addAll(arrFilter);


            // The airline stage uses airlineAdapter3, whose chips are separate objects from the
            // ll2 ones, so only choices made on this panel count.
            if (airlineAdapter3 != null && airlineAdapter3.getSelected() != null && airlineAdapter3.getSelected().size() > 0) {
                for (ListFlightEntity.dataFlight.flightEntity item : arrFilterBuff) {
                    for (DataCommonEntity flightChoice : airlineAdapter3.getSelected()) {
                        if (item != null && flightChoice != null && !Utils_String.isNullOrEmpty(item.airlineCode) && !Utils_String.isNullOrEmpty(flightChoice.value) && item.airlineCode.equals(flightChoice.value))
                            arrFilterBuff1.add(item);
                    }
                }
            } else
                arrFilterBuff1.addAll(arrFilterBuff);


            // The plane stage uses planeAdapter3, built from hPlanesReturn. When it is null, every
            // flight passes through.
            if (planeAdapter3 != null && planeAdapter3.getSelected() != null && planeAdapter3.getSelected().size() > 0) {
                for (ListFlightEntity.dataFlight.flightEntity item : arrFilterBuff1) {
                    for (DataCommonEntity flightChoice : planeAdapter3.getSelected()) {
                        if (item != null && flightChoice != null && !Utils_String.isNullOrEmpty(item.plane) && !Utils_String.isNullOrEmpty(flightChoice.name) && item.plane.equals(flightChoice.name))
                            arrFilterBuff2.add(item);
                    }
                }
            } else
                arrFilterBuff2.addAll(arrFilterBuff1);


            if (arrFilterBuff2 != null && arrFilterBuff2.size() > 0) {
                sortAssendingNearestTime2(arrFilterBuff2);
            }

            // timeSortEntity is shared, so a sort chosen on the ll2 panel also affects this side
            // when filterFlight3 runs.
            if (timeSortEntity != null && arrFilterBuff2.size() > 0 && !Utils_String.isNullOrEmpty(timeSortEntity.value) && timeSortEntity.value.equals(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""))) {
                sortAmountAssending(arrFilterBuff2);
            }


            // All panels except ll1 are hidden before the list is updated, and the update happens
            // only when the chieuve panel was the one opened.
            if (journey != null) {
                ll2.setVisibility(View.GONE);
                ll3.setVisibility(View.GONE);
                ll1.setVisibility(View.VISIBLE);
                switch (journey) {
                    case ChieuVe: {
                        if(adapter_chieuve != null) {
                            adapter_chieuve.updateData(arrFilterBuff2);
                        }
                        if(arrFilterBuff2.size() > 0) {
                            llReturnEmpty.setVisibility(View.GONE);
                            recy_chieuve.setVisibility(View.VISIBLE);
                        }
                        else {
                            llReturnEmpty.setVisibility(View.VISIBLE);
                            recy_chieuve.setVisibility(View.GONE);
                        }
                    }
                    break;
                }
            }

        } catch (Exception ex) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$StringDecoder.decode(""), ex.toString());
        }
    }

    /**
     * Passes straight to the default back behaviour, which closes this screen without setting a
     * result.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
