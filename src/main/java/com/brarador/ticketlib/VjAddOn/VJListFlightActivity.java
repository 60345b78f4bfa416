/*
 * Shows the departure flights a booking can be changed to, lets the user filter and sort them, and
 * fetches the change fee for the flight they tap. onCreate runs initView, getData and setClick in
 * that order: initView finds the views and builds the filter and sort lists, getData reads the
 * booking, the current flight and the flight list from the Intent extras, and setClick wires the
 * buttons. Tapping a row sends a fee request, and onSuccess shows the returned total in the bottom
 * bar. The chosen flight and its fee are kept in fields that the detail, book and onActivityResult
 * paths later read.
 */
package com.brarador.ticketlib.VjAddOn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.AdapterConditionFilter;
import com.brarador.ticketlib.Adapter.AirlineAdapter;
import com.brarador.ticketlib.Adapter.TimeDepartureAdapter;
import com.brarador.ticketlib.Adapter.VjAddOn.VJListFlightAdapter;
import com.brarador.ticketlib.Entity.DataCommonEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_GetFeeChangeFlightEntity;
import com.brarador.ticketlib.Entity.Respon.GetFeeResult;
import com.brarador.ticketlib.Entity.Respon.VJListFlight;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.Entity.VJDepartureFlight;
import com.brarador.ticketlib.Entity.VJFlight;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.CommonData;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.widget.CustomTextView;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Reads several fields and helpers from VMB20BaseActivity (titleBar, loadRequest, listSorts,
 * listDurations, timeSortEntity, timeDeparture), so they are used here without being declared.
 */
public class VJListFlightActivity extends VMB20BaseActivity {
    private LinearLayout llFilter, llBottom, llEmpty;
    private CustomTextView btnBook;
    private TextView tvDetail;
    private TextView tvAmount;
    private TextView tvDate;
    private TextView tvSettings;
    private TextView tvSrcName, tvDstName, tvSrc, tvDst, tvFlight, tvTime;
    private RecyclerView rvList;
    private RecyclerView rvAirline;
    private RecyclerView rvPlane;
    private RecyclerView rvSort;
    private RecyclerView rvDuration;
    /**
     * listFlights holds every departure flight from the Intent, sorted by departure date;
     * listFlight is the working copy that filterFlight rebuilds on each Apply.
     */
    public ArrayList<VJDepartureFlight> listFlight, listFlights;
    private LinearLayout ll1, ll2;
    private AirlineAdapter airlineAdapter;
    private AirlineAdapter planeAdapter;
    private TimeDepartureAdapter durationAdapter;
    private ImageView ivLeftClose;
    private VJFlight vjFLight;
    /**
     * Booking data whose request id and passenger ids go into each fee request.
     */
    private VJPnrResult vjPnrInfo;
    private VJListFlight vjListflight;
    private Button btnApply;
    private VJListFlightAdapter adapter;
    private ArrayList<DataCommonEntity> airlines;
    private ArrayList<DataCommonEntity> planes;
    /**
     * Last fee response; the detail screen, the confirm screen and onActivityResult all read it.
     */
    private GetFeeResult detailFee;
    private AdapterConditionFilter sortAdapter;
    /**
     * Flight last tapped in the list; getConfirmChangeFlight and the confirm screen need it to be
     * set.
     */
    private VJDepartureFlight flightItemEntity;

    /**
     * Sorts in place by ascending total price. Since Collections.sort is stable, flights with
     * equal prices keep their earlier order, so after sortNearestTime they stay ordered by
     * departure.
     */
    public void sortAmount(ArrayList<VJDepartureFlight> listData) {
        Collections.sort(listData, new Comparator<VJDepartureFlight>() {
            @Override
            public int compare(VJDepartureFlight itemFrom, VJDepartureFlight itemTo) {
                // Compares with < and > instead of subtracting, which gives -1, 1 or 0. For prices
                // 500 and 300 it returns 1, so the 300 flight comes first.
                if (itemFrom.getTotalPrice() < itemTo.getTotalPrice())
                    return -1;
                else if (itemFrom.getTotalPrice() > itemTo.getTotalPrice())
                    return 1;
                else return 0;
            }
        });
    }

    /**
     * Must run after setContentView and before getData, because getData writes into tvDate, tvSrc
     * and the other views found here and sets an adapter on rvPlane.
     */
    private void initView() {
        initTitleBar(1);
        planes = new ArrayList<>();
        tvSrc = findViewById(R.id.tvSrc);
        tvDst = findViewById(R.id.tvDst);
        tvDstName = findViewById(R.id.tvDstName);
        tvSrcName = findViewById(R.id.tvSrcName);
        llBottom = findViewById(R.id.llBottom);
        // The bottom bar with the fee and the book button stays hidden until a fee response
        // arrives in onSuccess.
        llBottom.setVisibility(View.GONE);
        titleBar.setTitle1(getString(R.string.vmb20_title_list_flight));
        rvList = findViewById(R.id.rvList);
        btnBook = findViewById(R.id.btnBook);
        tvFlight = findViewById(R.id.tvFlight);
        tvTime = findViewById(R.id.tvTime);
        tvDetail = findViewById(R.id.tvDetail);
        tvAmount = findViewById(R.id.tvAmount);
        llFilter = findViewById(R.id.llFilter);
        btnApply = findViewById(R.id.btnApply);
        llEmpty = findViewById(R.id.llEmpty);
        ivLeftClose = findViewById(R.id.ivLeftClose);
        tvSettings = findViewById(R.id.tvSettings);
        tvDate = findViewById(R.id.tvDate);
        ll1 = findViewById(R.id.ll1);
        ll2 = findViewById(R.id.ll2);
        // ll1 is the list view and ll2 the filter panel; only one of them is shown at a time.
        ll2.setVisibility(View.GONE);
        rvSort = findViewById(R.id.rvSort);
        rvSort.setLayoutManager(new LinearLayoutManager(this));
        rvSort.setHasFixedSize(true);
        //Init Data
        airlines = new ArrayList<>();
        // Starts the airline filter with a single entry that is already checked.
        airlines.add(new DataCommonEntity(getString(R.string.vmb20_label_vietjet),
                VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""), true, 1));
        initDataSort();
        // Closing the filter panel only switches back to the list. Nothing is filtered until Apply
        // is pressed.
        ivLeftClose.setOnClickListener(v -> {
            ll2.setVisibility(View.GONE);
            ll1.setVisibility(View.VISIBLE);
        });
        // Tapping a sort option calls refresh before marking the tapped entry as checked, then
        // stores it in timeSortEntity, which filterFlight reads to decide whether to sort by
        // price.
        sortAdapter = new AdapterConditionFilter(this, listSorts, new IClick() {
            @Override
            public void Click(int position, Object entity) {
                DataCommonEntity data = (DataCommonEntity) entity;
                sortAdapter.refresh();
                if (data != null) {
                    if (!data.checked)
                        data.checked = true;
                }
                // If the tapped entity is null, timeSortEntity becomes null and filterFlight keeps
                // the date order.
                timeSortEntity = data;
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
        rvPlane = findViewById(R.id.rvPlance);
        rvPlane.setLayoutManager(new GridLayoutManager(this, 2));
        rvPlane.setHasFixedSize(true);
        // Departure time ranges; filterFlight reads the checked ones through
        // durationAdapter.getSelected().
        durationAdapter = new TimeDepartureAdapter(this, listDurations, new IClick() {
            @Override
            public void Click(int position, Object entity) {
                DataCommonEntity data = (DataCommonEntity) entity;
                timeDeparture = data;
                // Each tap flips checked, so a second tap deselects the range.
                if (data != null && !data.checked)
                    data.checked = true;
                else data.checked = false;
                durationAdapter.notifyDataSetChanged();
            }
        });
        rvDuration.setAdapter(durationAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setHasFixedSize(true);

        // Opens the filter panel in place of the list.
        llFilter.setOnClickListener(v -> {
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.VISIBLE);
        });
        // The airline grid has no click action of its own; its checked state is read only through
        // getSelected in filterFlight.
        airlineAdapter = new AirlineAdapter(this, airlines, new IClick() {
            @Override
            public void Click(int position, Object entity) {

            }
        });
        rvAirline.setAdapter(airlineAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vj_list_flight_activity);
        // getData needs the views from initView, and setClick's handlers read fields that getData
        // sets.
        initView();
        getData();
        setClick();
    }

    /**
     * Applies the chosen filters to a fresh copy of listFlights in three stages (time range, then
     * airline, then aircraft type), sorts the result and hands it to the list adapter. Any
     * exception is logged and leaves the list as it was.
     */
    private void filterFlight() {
        try {
            // Rebuilt from listFlights on each call, so earlier filters never narrow later ones.
            listFlight = new ArrayList<>();
            if (listFlights != null && listFlights.size() > 0)
                listFlight.addAll(listFlights);
            // With no flights loaded, the method does nothing, and the empty view and list keep
            // their current visibility.
            if (listFlight != null && listFlight.size() > 0) {
                ArrayList<VJDepartureFlight> secondList = new ArrayList<>();
                ArrayList<VJDepartureFlight> tempListTime = new ArrayList<>();
                ArrayList<VJDepartureFlight> firstList = new ArrayList<>();

                //Lọc theo giờ bay
                if (durationAdapter != null && durationAdapter.getSelected() != null &&
                        durationAdapter.getSelected().size() > 0) {
                    // A flight is kept when its minutes fall inside a selected range, with both
                    // ends included. If a range converts to 360 and 720, flights at 360 and at 720
                    // both pass and one at 721 does not.
                    for (VJDepartureFlight item : listFlight) {
                        for (DataCommonEntity child : durationAdapter.getSelected()) {
                            int timeFrom = Utils.getTotalMinute(child.name);
                            int timeTo = Utils.getTotalMinute(child.value);
                            if (item != null && timeFrom <= item.getMinutes() && item.getMinutes() <= timeTo)
                                tempListTime.add(item);
                        }
                    }
                } else
                    tempListTime.addAll(listFlight);
                //Lọc theo hãng bay
                if (airlineAdapter != null && airlineAdapter.getSelected() != null &&
                        airlineAdapter.getSelected().size() > 0) {
                    // Runs only on the flights that passed the time stage. The airline code must
                    // equal the entry's value exactly, and empty or null codes never match.
                    for (VJDepartureFlight item : tempListTime) {
                        for (DataCommonEntity child : airlineAdapter.getSelected()) {
                            if (item != null && child != null && !Utils_String.isNullOrEmpty(item.getAirlineCode())
                                    && !Utils_String.isNullOrEmpty(child.value) && item.getAirlineCode().equals(child.value))
                                firstList.add(item);
                        }
                    }
                } else {
                    firstList.addAll(tempListTime);
                }
                //Lọc theo loại máy bay
                if (planeAdapter != null && planeAdapter.getSelected() != null &&
                        planeAdapter.getSelected().size() > 0) {
                    secondList.addAll(firstList);
                } else {
                    secondList.addAll(firstList);
                }

                // Date order is always set first, so that a later price sort keeps departures in
                // time order among equal prices.
                if (secondList.size() > 0) {
                    sortNearestTime(secondList);
                }
                // Switches to price order only when the chosen sort entry's value equals the
                // price-sort key.
                if (timeSortEntity != null && secondList.size() > 0) {
                    //Sort theo giá vé
                    if (!Utils_String.isNullOrEmpty(timeSortEntity.value)
                            && timeSortEntity.value.equals(VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800("")))
                        sortAmount(secondList);
                }
                // The adapter exists only if getData found departure flights, so an empty Intent
                // leaves the list unset.
                if (adapter != null)
                    adapter.updateData(secondList);
                // An empty result shows llEmpty in place of the list.
                if (secondList != null && secondList.size() > 0) {
                    llEmpty.setVisibility(View.GONE);
                    rvList.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                    rvList.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Errors are only logged; the user sees no message.
            LogTicket.d(VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""), e.toString());
        }
    }

    /**
     * Sorts in place by the departure date values' own compareTo; a null date on the left-hand
     * flight would throw.
     */
    public void sortNearestTime(ArrayList<VJDepartureFlight> listData) {
        Collections.sort(listData, new Comparator<VJDepartureFlight>() {
            @Override
            public int compare(VJDepartureFlight itemFrom, VJDepartureFlight itemTo) {
                return itemFrom.getDepartDate().compareTo(itemTo.getDepartDate());
            }
        });
    }

    /**
     * Reads the booking, the current flight and the candidate flights from the Intent extras,
     * fills the route header, builds the aircraft filter and sets up the list adapter with its row
     * tap handler.
     */
    private void getData() {
        // Starts from an empty list each time, so a missing or empty flight list leaves
        // listFlights empty but not null.
        listFlights = new ArrayList<>();
        planes = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""))) {
                vjPnrInfo = BundleUtils.getBundleDataObject(bundle,
                        VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""), VJPnrResult.class);
            }
            if (bundle.containsKey(VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""))) {
                vjFLight = BundleUtils.getBundleDataObject(bundle,
                        VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""), VJFlight.class);
            }
            // The date header is shown only when the current flight was found in the extras.
            if (vjFLight != null) {
                tvDate.setText(Utils_Date.getDate(vjFLight.getDateFlight(),
                        VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""),
                        VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""), this));
            }
            if (bundle.containsKey(VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""))) {
                vjListflight = BundleUtils.getBundleDataObject(bundle,
                        VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""), VJListFlight.class);
            }
            // Every step of the flight data chain is null-checked, and the list must be non-empty,
            // because the header below reads element 0.
            if (vjListflight != null && vjListflight.data != null && vjListflight.data.getFlightData() != null
                    && vjListflight.data.getFlightData().getDepartureFlights() != null &&
                    vjListflight.data.getFlightData().getDepartureFlights().size() > 0) {
                // The origin and destination labels come from the first departure flight only.
                tvSrc.setText(vjListflight.data.getFlightData().getDepartureFlights().get(0).getOriginalName());
                tvSrcName.setText(VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800("")
                        + vjListflight.data.getFlightData().getDepartureFlights().get(0).getOriginal()
                        + VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""));
                tvDst.setText(vjListflight.data.getFlightData().getDepartureFlights().get(0).getDestinationName());
                tvDstName.setText(VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800("")
                        + vjListflight.data.getFlightData().getDepartureFlights().get(0).getDestination()
                        + VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""));
                // A separate copy is kept so that filtering and the settings reset can rebuild
                // from it.
                listFlights.addAll(vjListflight.data.getFlightData().getDepartureFlights());
                sortNearestTime(listFlights);
                // The aircraft filter gets one checked entry built from the response's aircraft
                // model, used as both name and value.
                planes.add(new DataCommonEntity(vjListflight.data.getFlightData().getAircraftModel(),
                        vjListflight.data.getFlightData().getAircraftModel(), true, 1));
                if (planes != null && planes.size() > 0) {
                    planeAdapter = new AirlineAdapter(this, planes, new IClick() {
                        @Override
                        public void Click(int position, Object entity) {

                        }
                    });
                    rvPlane.setAdapter(planeAdapter);
                }
                // The adapter is given the response list itself, not listFlights, so this list is
                // sorted by date too.
                sortNearestTime(vjListflight.data.getFlightData().getDepartureFlights());
                adapter = new VJListFlightAdapter(this, vjListflight.data.getFlightData().getDepartureFlights(),
                        vjListflight.data.getFlightData().getAircraftModel(), new IClick() {
                    @Override
                    public void Click(int position, Object entity) {
                        //Request api lay chi tiet thay doi chuyen bay
                        VJDepartureFlight departureFlight = (VJDepartureFlight) entity;
                        // Stored so that the detail and book buttons act on the last tapped
                        // flight.
                        flightItemEntity = departureFlight;
                        if (flightItemEntity == null)
                            return;
                        // Hides the previous flight's fee until the new fee response arrives.
                        llBottom.setVisibility(View.GONE);
                        adapter.setIndex(position);
                        // The time text is updated only when the first segment has both a
                        // departure and an arrival date; otherwise it keeps the previous flight's
                        // text.
                        if (!Utils_String.isNullOrEmpty(departureFlight.getFlightSegments().get(0).getDepartDate())
                                && !Utils_String.isNullOrEmpty(departureFlight.getFlightSegments().get(0).getArrivalDate())) {
                            tvTime.setText(Utils_Date.getDate(departureFlight.getFlightSegments().get(0).getDepartDate(),
                                    VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""),
                                    VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""))
                                    + VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800("")
                                    + Utils_Date.getDate(departureFlight.getFlightSegments().get(0).getArrivalDate(),
                                    VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800(""),
                                    VMB20SearchPnrActivity$VJInfoFlightActivity$5._access$800("")));
                        }
                        // The flight label is the airline code followed by the first segment's
                        // flight number.
                        tvFlight.setText(departureFlight.getAirlineCode() + departureFlight.getFlightSegments().get(0).getFlightNumber());
                        adapter.notifyDataSetChanged();
                        // The response comes back through onSuccess with action FeeChangeFlightVJ.
                        requestFeeChangeFlight(departureFlight);
                    }
                });
                rvList.setAdapter(adapter);
            }
        }
    }

    /**
     * Builds the same fee request body as requestFeeChangeFlight, but for flightItemEntity, to
     * pass to the fee detail screen. It reads vjPnrInfo.data, vjFLight and flightItemEntity's
     * first segment without checks, so a flight must have been tapped first.
     */
    private Re_GetFeeChangeFlightEntity getConfirmChangeFlight() {
        Re_BaseFlightEntity<Re_GetFeeChangeFlightEntity> requestEntity = new Re_BaseFlightEntity<>();
        ArrayList<Long> passengerIds = new ArrayList<>();
        // Null passengers are skipped, so the id list can be shorter than the passenger list, or
        // empty.
        if (vjPnrInfo != null && vjPnrInfo.data != null && vjPnrInfo.data.getPassengers() != null && vjPnrInfo.data.getPassengers().size() > 0) {
            for (VJPassenger child : vjPnrInfo.data.getPassengers()) {
                if (child != null)
                    passengerIds.add((long) child.getPassengerId());
            }
        }
        // The timestamp comes from System.currentTimeMillis at call time, so each call builds a
        // new value.
        return new Re_GetFeeChangeFlightEntity(System.currentTimeMillis(), vjPnrInfo.data.getPnrRequestId(),
                vjFLight.getFlightId(), flightItemEntity.getFlightSegments().get(0).getFlightId(), passengerIds);
    }

    /**
     * Wires the bottom bar buttons and the filter panel buttons.
     */
    private void setClick() {
        tvDetail.setOnClickListener(v -> {
            // Marks that the detail screen was opened, so that onActivityResult goes on to the
            // confirm screen when it returns RESULT_OK.
            CommonData.isBackForward = true;
            ActivityHelper.openDetailFeeVJ(this, null, null, false, getConfirmChangeFlight(),
                    Enums.MENUS.EDITBOOK2, detailFee, null, null, Enums.ACTIVITY_REQUESTCODE.Navi);
        });
        btnBook.setOnClickListener(v -> {
            // Clears the flag so that a RESULT_OK from the confirm screen finishes this activity
            // instead of opening confirm again.
            CommonData.isBackForward = false;
            ActivityHelper.openConfirmChangeFlight(this, vjFLight, flightItemEntity, vjPnrInfo, detailFee, Enums.ACTIVITY_REQUESTCODE.Navi);
        });
        // Clears the row highlight and hides the bottom bar before filtering, so that no fee is
        // shown for a flight that may no longer be in the list.
        btnApply.setOnClickListener(v -> {
            llBottom.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll1.setVisibility(View.VISIBLE);
            if (adapter != null)
                adapter.setIndex(-1);
            filterFlight();
        });
        // Resets the list to every loaded flight without running filterFlight. The filter
        // selections in the panel are left as they are.
        tvSettings.setOnClickListener(v -> {
            if (adapter != null)
                adapter.setIndex(-1);
            llBottom.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
            ll1.setVisibility(View.VISIBLE);
            if (adapter != null)
                adapter.updateData(listFlights);
        });
    }

    /**
     * Sends the change-fee request for the tapped flight: the booking's request id, the current
     * flight id, the new flight's first segment id and every non-null passenger id.
     */
    private void requestFeeChangeFlight(VJDepartureFlight departureFlight) {
        Re_BaseFlightEntity<Re_GetFeeChangeFlightEntity> requestEntity = new Re_BaseFlightEntity<>();
        ArrayList<Long> passengerIds = new ArrayList<>();
        if (vjPnrInfo != null && vjPnrInfo.data != null && vjPnrInfo.data.getPassengers() != null && vjPnrInfo.data.getPassengers().size() > 0) {
            for (VJPassenger child : vjPnrInfo.data.getPassengers()) {
                if (child != null)
                    passengerIds.add((long) child.getPassengerId());
            }
        }
        // The body is wrapped in requestEntity.data; vjPnrInfo.data and the first segment are read
        // without null checks.
        requestEntity.data = new Re_GetFeeChangeFlightEntity(System.currentTimeMillis(), vjPnrInfo.data.getPnrRequestId(),
                vjFLight.getFlightId(), departureFlight.getFlightSegments().get(0).getFlightId(), passengerIds);
        loadRequest(requestEntity, VMB20MessageRequest.FeeChangeFlightVJ);
    }

    /**
     * Both screens opened from here use the Navi request code, and isBackForward tells which one
     * returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // A RESULT_OK from the detail screen leads on to the confirm screen with the same
            // chosen flight and fee.
            if (CommonData.isBackForward) {
                CommonData.isBackForward = false;
                ActivityHelper.openConfirmChangeFlight(this, vjFLight, flightItemEntity,
                        vjPnrInfo, detailFee, Enums.ACTIVITY_REQUESTCODE.Navi);
            } else {
                // A RESULT_OK from the confirm screen passes RESULT_OK back to this activity's
                // caller and closes it.
                if (requestCode == Enums.ACTIVITY_REQUESTCODE.Navi.getValue()) {
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        }
    }

    /**
     * Handles responses from loadRequest by their action code; only the change-fee response is
     * handled.
     */
    @Override
    public void onSuccess(int action, String msg) {
        super.onSuccess(action, msg);
        Gson gson = new Gson();
        switch (action) {
            // The JSON reply is parsed with Gson into detailFee, which then backs the detail and
            // book buttons.
            case VMB20MessageRequest.FeeChangeFlightVJ: {
                detailFee = gson.fromJson(msg, GetFeeResult.class);
                if (detailFee != null) {
                    llBottom.setVisibility(View.VISIBLE);
                    // Shows the total as the formatted amount plus Constant.SPACE, with
                    // Constant.CCY appended into tvAmount. detailFee.data is read without a null
                    // check.
                    StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(detailFee.data.getTotalAmount()))).append(Constant.SPACE),
                            Constant.CCY, tvAmount);
                }
            }
            break;
        }
    }
}
