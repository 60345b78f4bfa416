/*
 * Shows a looked-up booking and adapts the screen to the menu type the booking carries: rename,
 * edit booking, baggage or seat. The booking arrives as a VJPnrResult in the launching Intent.
 * getData reads it and fills three RecyclerViews: flights, passengers, and per-passenger ancillary
 * groups. Flight taps and btnNext send requests through loadRequest. onSuccess parses each reply
 * with Gson and opens the next screen under request code Navi. When that screen returns RESULT_OK,
 * this activity returns RESULT_OK too and finishes, so the whole chain closes at once.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJInfoBaggageAdapter;
import com.brarador.ticketlib.Adapter.VjAddOn.VJInfoFlightAdapter;
import com.brarador.ticketlib.Adapter.VjAddOn.VJPassengerAdapter;
import com.brarador.ticketlib.Entity.GroupBaggageEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_DetailPriceVJ;
import com.brarador.ticketlib.Entity.Request.Re_GetSeatVJEntity;
import com.brarador.ticketlib.Entity.Respon.FeeRenameResult;
import com.brarador.ticketlib.Entity.Respon.VJListSeatResult;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.Entity.Respon.VJSearchAncillaryResult;
import com.brarador.ticketlib.Entity.VJAncillaryPurchase;
import com.brarador.ticketlib.Entity.VJAncillarySeat;
import com.brarador.ticketlib.Entity.VJFlight;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.Network.VMB20MessageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VJInfoFlightActivity extends VMB20BaseActivity {
    private ImageView ivInfoCustomer, ivInfoFlight;
    private LinearLayout llInfoCustomer, llInfo, llTitleContact, llContact, llNote;
    private TextView tvNote;
    private RecyclerView rvInfoFlight, rvInfoCustomer, rvInfoAncillary;
    private VJPassengerAdapter passAdapter;
    private List<VJPassenger> passengers;
    private List<VJFlight> flights;
    private VJInfoFlightAdapter adapter;
    private VJInfoBaggageAdapter baggageAdapter;
    /**
     * Rows for the baggage or seat adapter. Each passenger who has items gets one group holding
     * those items. Each passenger without items gets an empty group with id 0 and a null list.
     */
    private ArrayList<GroupBaggageEntity> ancillaries;
    /**
     * Passenger id mapped to that passenger's baggage or seat items. It is filled while grouping
     * in getData and is not read after grouping.
     */
    private HashMap<Long, ArrayList<VJAncillarySeat>> hData;
    /**
     * Baggage purchases converted to VJAncillarySeat so that baggage and seat rows can share
     * GroupBaggageEntity and VJInfoBaggageAdapter.
     */
    private ArrayList<VJAncillarySeat> anciBuffers;
    private TextView tvPhone, tvLastName, tvEmail;
    /**
     * The flight most recently passed to the flight adapter's click callback. It is set before the
     * position check, so it holds the last tapped flight even for the -1000 action.
     */
    private VJFlight vjFlight;

    /**
     * Menu type taken from the booking. It selects the layout in getData and the action of
     * btnNext. While it is null, the inflated layout stays as is and btnNext does nothing.
     */
    private Enums.MENUS menus;
    private Button btnNext;
    /**
     * Stays null when the Intent lacks the extra, in which case getData leaves every list empty
     * and sets no adapters.
     */
    private VJPnrResult infoFlight;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmb20_vj_info_flight_activity);
        initTitleBar(1);
        titleBar.setTitle1(this.getString(R.string.vmb20_info_pnr_code));
        // initView must come first, because getData changes the visibility of the views it looks
        // up and attaches adapters to its RecyclerViews.
        initView();
        getData();
    }

    private void getData() {
        // All collections are recreated on each call, so the branches below can add to them
        // without null checks.
        flights = new ArrayList<>();
        passengers = new ArrayList<>();
        anciBuffers = new ArrayList<>();
        ancillaries = new ArrayList<>();
        hData = new HashMap<>();
        // The booking is read only when the extra exists. Otherwise infoFlight stays null and
        // everything after the next check is skipped.
        if (getIntent().hasExtra(StringDecryptor.decrypt(""))) {
            infoFlight = BundleUtils.getBundleDataObject(getIntent().getExtras(), StringDecryptor.decrypt(""), VJPnrResult.class);
        }
        if (infoFlight != null && infoFlight.data != null) {
            menus = infoFlight.data.getType();
            if (menus != null) {
                switch (menus) {
                    // Rename keeps the passenger list open and collapses the flight list. Both
                    // toggle icons and the next button stay visible, so the user can tick
                    // passengers and continue.
                    case RENAME:
                        rvInfoFlight.setVisibility(View.GONE);
                        ivInfoFlight.setImageResource(R.drawable.ic_chung_morong_1);
                        btnNext.setVisibility(View.VISIBLE);
                        ivInfoFlight.setVisibility(View.VISIBLE);
                        ivInfoCustomer.setVisibility(View.VISIBLE);
                        break;
                    // Edit booking hides the toggles, btnNext and llInfo. Its action then comes
                    // only from the flight adapter's -1000 callback below.
                    case EDITBOOK:
                        ivInfoCustomer.setVisibility(View.GONE);
                        ivInfoFlight.setVisibility(View.GONE);
                        btnNext.setVisibility(View.GONE);
                        llInfo.setVisibility(View.GONE);
                        break;
                    // Baggage shows only the ancillary list, hides contact and note, and relabels
                    // btnNext as add-on. Any exception here is logged and swallowed, which can
                    // leave the list partly built or without an adapter.
                    case BAGGAGE:
                        try {
                            rvInfoFlight.setVisibility(View.GONE);
                            llInfoCustomer.setVisibility(View.GONE);
                            rvInfoAncillary.setVisibility(View.VISIBLE);
                            ivInfoFlight.setImageResource(R.drawable.ic_chung_morong_1);
                            rvInfoCustomer.setVisibility(View.GONE);
                            btnNext.setText(getString(R.string.vmb20_add_on));
                            llTitleContact.setVisibility(View.GONE);
                            llContact.setVisibility(View.GONE);
                            llNote.setVisibility(View.GONE);
                            anciBuffers = new ArrayList<>();
                            if (infoFlight != null && infoFlight.data != null) {
                                if (infoFlight.data.getAncillaryPurchases() != null && infoFlight.data.getAncillaryPurchases().size() > 0) {
                                    // Each purchase is copied field by field into a
                                    // VJAncillarySeat. This includes type, passenger, flight,
                                    // weight, amount, name and journey type.
                                    for (VJAncillaryPurchase item : infoFlight.data.getAncillaryPurchases()) {
                                        VJAncillarySeat data = new VJAncillarySeat();
                                        data.setBagType(item.getType());
                                        data.setPassengerId(item.getPassengerId());
                                        data.setFlight_id(item.getFlightId());
                                        data.setBagWeight(item.getWeight());
                                        data.setPrice(item.getTotalAmount());
                                        data.setDescription(item.getName());
                                        data.setPassengerFullName(item.getFullName());
                                        data.setUpgradable(item.getUpgradable());
                                        data.setTypeOfJourney(item.getTypeOfJourney());
                                        anciBuffers.add(data);
                                    }
                                    // Groups items by passenger id, and the first item for an id
                                    // creates its list. For example, items for passengers 7, 7 and
                                    // 9 give {7: [a, b], 9: [c]}.
                                    for (VJAncillarySeat _item : anciBuffers) {
                                        if (_item != null) {
                                            if (!hData.containsKey(_item.getPassengerId())) {
                                                ArrayList<VJAncillarySeat> _temp = new ArrayList<>();
                                                _temp.add(_item);
                                                hData.put(_item.getPassengerId(), _temp);
                                            } else {
                                                hData.get(_item.getPassengerId()).add(_item);
                                            }
                                        }
                                    }
                                    if (hData != null && hData.size() > 0) {
                                        // One group per passenger, titled with the first item's
                                        // passenger full name and given kind value 1. HashMap
                                        // iteration order is not guaranteed, so group order need
                                        // not follow purchase order.
                                        for (Map.Entry<Long, ArrayList<VJAncillarySeat>> entry : hData.entrySet()) {
                                            ArrayList<VJAncillarySeat> vals = entry.getValue();
                                            ancillaries.add(new GroupBaggageEntity(vals.get(0).getPassengerFullName(), entry.getKey(), vals, 1));
                                        }
                                        // Passengers with no purchase are appended as empty groups
                                        // so that every passenger still appears. For example,
                                        // passengers 7, 9 and 12 with purchases only for 7 and 9
                                        // add an empty row for 12.
                                        List<VJPassenger> _tempPassengers = new ArrayList<>();
                                        if (ancillaries != null && ancillaries.size() > 0 && infoFlight.data.getPassengers() != null && infoFlight.data.getPassengers().size() > 0) {
                                            for (VJPassenger _p : infoFlight.data.getPassengers()) {
                                                if (!checkPassengerExist(_p.getPassengerId(), ancillaries)) {
                                                    _tempPassengers.add(_p);
                                                }
                                            }
                                        }
                                        if (_tempPassengers.size() > 0) {
                                            for (VJPassenger _p : _tempPassengers) {
                                                ancillaries.add(new GroupBaggageEntity(_p.getFullName(), 0, null, 1));
                                            }
                                        }
                                    }
                                } else {
                                    // With no purchases at all, every non-null passenger gets an
                                    // empty group.
                                    if (infoFlight.data.getPassengers() != null && infoFlight.data.getPassengers().size() > 0) {
                                        for (VJPassenger _p : infoFlight.data.getPassengers()) {
                                            if (_p != null) {
                                                ancillaries.add(new GroupBaggageEntity(_p.getFullName(), 0, null, 1));
                                            }
                                        }
                                    }
                                }
                                // An adapter is attached only when at least one group exists.
                                // Otherwise rvInfoAncillary keeps no adapter.
                                if (ancillaries != null && ancillaries.size() > 0) {
                                    baggageAdapter = new VJInfoBaggageAdapter(this, ancillaries);
                                    rvInfoAncillary.setAdapter(baggageAdapter);
                                }
                            }
                        } catch (Exception ex) {
                            LogTicket.d(StringDecryptor.decrypt(""), ex.toString());
                        }
                        break;
                    // Seat uses the same layout as baggage, with a select-seat label. Seat
                    // selections are already VJAncillarySeat, so they are grouped directly without
                    // conversion.
                    case SEAT:
                        rvInfoFlight.setVisibility(View.GONE);
                        ivInfoFlight.setImageResource(R.drawable.ic_chung_morong_1);
                        llInfoCustomer.setVisibility(View.GONE);
                        rvInfoAncillary.setVisibility(View.VISIBLE);
                        rvInfoCustomer.setVisibility(View.GONE);
                        btnNext.setText(getString(R.string.vmb20_select_seat));
                        llTitleContact.setVisibility(View.GONE);
                        llContact.setVisibility(View.GONE);
                        llNote.setVisibility(View.GONE);
                        // The map is reset here so that the seat grouping starts empty.
                        hData = new HashMap<>();
                        if (infoFlight.data.getSeatSelections() != null && infoFlight.data.getSeatSelections().size() > 0) {
                            for (VJAncillarySeat _item : infoFlight.data.getSeatSelections()) {
                                if (_item != null) {
                                    if (!hData.containsKey(_item.getPassengerId())) {
                                        ArrayList<VJAncillarySeat> _temp = new ArrayList<>();
                                        _temp.add(_item);
                                        hData.put(_item.getPassengerId(), _temp);
                                    } else {
                                        hData.get(_item.getPassengerId()).add(_item);
                                    }
                                }
                            }
                            for (Map.Entry<Long, ArrayList<VJAncillarySeat>> entry : hData.entrySet()) {
                                ArrayList<VJAncillarySeat> vals = entry.getValue();
                                if (vals != null && vals.size() > 0) {
                                    // Every grouped seat item's bag type is overwritten with one
                                    // fixed value before it reaches the adapter.
                                    for (VJAncillarySeat item : vals) {
                                        item.setBagType(StringDecryptor.decrypt(""));
                                    }
                                }
                                // Seat groups take their title from getFullName, not
                                // getPassengerFullName, and use kind value 2. Empty fill-in groups
                                // below still use 1.
                                ancillaries.add(new GroupBaggageEntity(vals.get(0).getFullName(), entry.getKey(), vals, 2));
                            }
                            // Passengers with no seat selection get empty groups, matched by
                            // passenger id through checkPassengerExist.
                            List<VJPassenger> _tempPassengers = new ArrayList<>();
                            if (ancillaries != null && ancillaries.size() > 0 && infoFlight.data.getPassengers() != null && infoFlight.data.getPassengers().size() > 0) {
                                for (VJPassenger _p : infoFlight.data.getPassengers()) {
                                    if (!checkPassengerExist(_p.getPassengerId(), ancillaries)) {
                                        _tempPassengers.add(_p);
                                    }
                                }
                            }
                            if (_tempPassengers.size() > 0) {
                                for (VJPassenger _p : _tempPassengers) {
                                    ancillaries.add(new GroupBaggageEntity(_p.getFullName(), 0, null, 1));
                                }
                            }

                        } else {
                            // With no seat selections, every non-null passenger gets an empty
                            // group.
                            if (infoFlight.data.getPassengers() != null && infoFlight.data.getPassengers().size() > 0) {
                                for (VJPassenger _p : infoFlight.data.getPassengers()) {
                                    if (_p != null) {
                                        ancillaries.add(new GroupBaggageEntity(_p.getFullName(), 0, null, 1));
                                    }
                                }
                            }
                        }
                        if (ancillaries != null && ancillaries.size() > 0) {
                            baggageAdapter = new VJInfoBaggageAdapter(this, ancillaries);
                            rvInfoAncillary.setAdapter(baggageAdapter);
                        }
                        break;
                    // Other menu types keep the layout as inflated.
                    default:
                }
            }

            // The booking's flight list is adopted only when it is non-empty. Otherwise flights
            // stays the empty list created above, and no flight adapter is set.
            if (infoFlight.data.getFlights() != null && infoFlight.data.getFlights().size() > 0) {
                flights = infoFlight.data.getFlights();
            }
            if (flights != null && flights.size() > 0) {
                // Each flight is tagged with the menu type, so the click callback can dispatch on
                // the flight itself.
                for (VJFlight item : flights) {
                    item.setTypeMenu(infoFlight.data.getType());
                }
                // Position -1000 is the adapter's signal for the change-booking action and only
                // acts under EDITBOOK. Any other position requests a detail price for the tapped
                // flight, for all four known types. Other types do nothing.
                adapter = new VJInfoFlightAdapter(flights, this, new IClick() {
                    @Override
                    public void Click(int position, Object pObject) {
                        vjFlight = (VJFlight) pObject;
                        if (position == -1000) {
                            if (menus != null) {
                                switch (menus) {
                                    case EDITBOOK:
                                        ActivityHelper.openChangeBooking(VJInfoFlightActivity.this, infoFlight, vjFlight, Enums.ACTIVITY_REQUESTCODE.Navi);
                                        break;
                                }
                            }
                        } else {
                            if (vjFlight != null && vjFlight.getTypeMenu() != null) {
                                switch (vjFlight.getTypeMenu()) {
                                    case RENAME:
                                        getDetailPrice(vjFlight.getFlightId());
                                        break;
                                    case EDITBOOK:
                                        getDetailPrice(vjFlight.getFlightId());
                                        break;
                                    case BAGGAGE:
                                        getDetailPrice(vjFlight.getFlightId());
                                        break;
                                    case SEAT:
                                        getDetailPrice(vjFlight.getFlightId());
                                        break;
                                }
                            }
                        }
                    }
                });
                rvInfoFlight.setAdapter(adapter);
            }
            // Contact and passenger data are filled for every known type except BAGGAGE, whose
            // contact views are hidden. When menus is null this block is skipped.
            if (menus != null && menus != Enums.MENUS.BAGGAGE) {
                if (infoFlight.data.getContact() != null) {
                    tvEmail.setText(infoFlight.data.getContact().getContactEmail());
                    tvLastName.setText(infoFlight.data.getContact().getLastName() + Constant.SPACE + infoFlight.data.getContact().getFirstName());
                    tvPhone.setText(infoFlight.data.getContact().getPhone());
                }
                if (infoFlight.data.getPassengers() != null && infoFlight.data.getPassengers().size() > 0) {
                    // The adapter receives the booking's own passenger list. btnNext's rename
                    // branch later reads the checked flags from this same list.
                    passengers = infoFlight.data.getPassengers();
                    for (VJPassenger x : passengers) {
                        // View type 0 is set on every passenger before binding. The adapter's
                        // click callback below is left empty.
                        x.setViewType(0);
                    }
                    passAdapter = new VJPassengerAdapter(passengers, this, new IClick() {
                        @Override
                        public void Click(int position, Object pObject) {
                        }
                    });
                    rvInfoCustomer.setAdapter(passAdapter);
                }
            }
        }
    }

    // True as soon as one matching passenger is allowed to buy a seat
    private boolean checkBuyAllPassenger() {
        // Keeps passengers whose type equals either of two fixed values, then returns true at the
        // first one with a nonzero allow-buy-seat flag. It returns false when the booking, its
        // data or its passengers are missing, or when none match.
        boolean flag = false;
        List<VJPassenger> adultPassenger = new ArrayList<>();
        if (infoFlight != null) {
            if (infoFlight.data != null && infoFlight.data.getPassengers() != null && infoFlight.data.getPassengers().size() > 0) {
                for (VJPassenger item : infoFlight.data.getPassengers()) {
                    if (item != null && !Utils_String.isNullOrEmpty(item.getType()) && (item.getType().equals(StringDecryptor.decrypt("")) || item.getType().equals(StringDecryptor.decrypt("")))) {
                        adultPassenger.add(item);
                    }
                }
                if (adultPassenger != null && adultPassenger.size() > 0) {
                    for (VJPassenger val : adultPassenger) {
                        if (val != null && val.getAllowBuySeat() != 0) {
                            flag = true;
                            break;
                        }
                    }
                }
            }
        }
        return flag;
    }

    /**
     * Linear scan that stops at the first group whose passenger id equals id. It returns false for
     * a null or empty list.
     */
    private boolean checkPassengerExist(int id, ArrayList<GroupBaggageEntity> data) {
        boolean flag = false;
        if (data != null && data.size() > 0) {
            for (GroupBaggageEntity entity : data) {
                if (entity != null && entity.getPassengerId() == id) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * Builds a detail-price request from the current time in milliseconds, the pnr request id, and
     * the flight id, all as strings. The id is an empty string when the booking is missing. The
     * reply arrives in onSuccess under DetailPriceVJ.
     */
    private void getDetailPrice(long flightId) {
        Re_BaseFlightEntity reRename = new Re_BaseFlightEntity();
        reRename.data = new Re_DetailPriceVJ(String.valueOf(System.currentTimeMillis()), infoFlight != null && infoFlight.data != null ? String.valueOf(infoFlight.data.getPnrRequestId()) : "", String.valueOf(flightId));
        loadRequest(reRename, VMB20MessageRequest.DetailPriceVJ);
    }

    /**
     * Looks up every view used by getData and the click handlers. Each RecyclerView gets a
     * vertical LinearLayoutManager and a fixed size.
     */
    private void initView() {
        ivInfoCustomer = findViewById(R.id.ivInfoCustomer);
        ivInfoFlight = findViewById(R.id.ivInfoFlight);
        llInfo = findViewById(R.id.llInfo);
        llTitleContact = findViewById(R.id.llTitleContact);
        llContact = findViewById(R.id.llContact);
        tvNote = findViewById(R.id.tvNote);
        llInfoCustomer = findViewById(R.id.llInfoCustomer);
        llNote = findViewById(R.id.llNote);
        rvInfoFlight = findViewById(R.id.rvInfoFlight);
        rvInfoFlight.setLayoutManager(new LinearLayoutManager(this));
        rvInfoFlight.setHasFixedSize(true);
        rvInfoCustomer = findViewById(R.id.rvInfoCustomer);
        rvInfoCustomer.setLayoutManager(new LinearLayoutManager(this));
        rvInfoCustomer.setHasFixedSize(true);
        rvInfoAncillary = findViewById(R.id.rvInfoAncillary);
        rvInfoAncillary.setLayoutManager(new LinearLayoutManager(this));
        rvInfoAncillary.setHasFixedSize(true);
        tvPhone = findViewById(R.id.tvPhone);
        tvLastName = findViewById(R.id.tvLastName);
        tvEmail = findViewById(R.id.tvEmail);
        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's action depends on menus. EDITBOOK and other types have no case
                // here, so a tap does nothing for them.
                if (menus != null) {
                    switch (menus) {
                        case BAGGAGE:
                            // Searches offers only when the booking allows buying ancillaries, and
                            // shows a notice dialog otherwise. This branch reads infoFlight.data
                            // without a null check.
                            if (infoFlight.data.isAllowBuyAncillary()) {
                                searchAncillary();
                            } else {
                                showDialog(getString(R.string.vmb20_notice_buy_all_ancillary));
                            }
                            break;
                        case SEAT:
                            if (infoFlight != null) {
                                if (infoFlight.data != null && infoFlight.data.getFlights() != null && infoFlight.data.getFlights().size() > 0) {
                                    // Collects the ids of every non-null flight in the booking. A
                                    // single seat request for all of them is sent only when
                                    // checkBuyAllPassenger passes. Otherwise a dialog explains
                                    // why.
                                    Re_BaseFlightEntity request = new Re_BaseFlightEntity<Re_GetSeatVJEntity>();
                                    ArrayList<String> _s = new ArrayList<>();
                                    for (VJFlight f : infoFlight.data.getFlights()) {
                                        if (f != null) {
                                            _s.add(String.valueOf(f.getFlightId()));
                                        }
                                    }
                                    if (checkBuyAllPassenger()) {
                                        request.data = new Re_GetSeatVJEntity(String.valueOf(System.currentTimeMillis()), infoFlight.data.getPnrRequestId(), _s);
                                        loadRequest(request, VMB20MessageRequest.GetSeatVJ);
                                    } else {
                                        showDialog(getString(R.string.vmb20_buy_seat_all_flight));
                                    }
                                }
                            }
                            break;
                        case RENAME:
                            // Gathers the passengers ticked in the passenger adapter. At least one
                            // is required before the rename screen opens. With none ticked, a
                            // dialog asks the user to pick one.
                            ArrayList<VJPassenger> temp = new ArrayList<>();
                            for (VJPassenger item : passengers) {
                                if (item != null && item.getChecked()) {
                                    temp.add(item);
                                }
                            }
                            if (temp.size() != 0) {
                                ActivityHelper.openRename(VJInfoFlightActivity.this, temp, infoFlight, Enums.ACTIVITY_REQUESTCODE.Navi);
                            } else {
                                showDialog(getString(R.string.vmb20_pls_customer_to_do_change));
                            }
                            break;
                        default:
                    }
                }
            }
        });
        // Toggles the passenger list. ic_chung_morong_1 is shown while the list is hidden and
        // ic_chung_thugon_1 while it is visible, matching the icon getData sets when it collapses
        // a list.
        ivInfoCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvInfoCustomer.getVisibility() == View.VISIBLE) {
                    rvInfoCustomer.setVisibility(View.GONE);
                    ivInfoCustomer.setImageResource(R.drawable.ic_chung_morong_1);
                } else {
                    ivInfoCustomer.setImageResource(R.drawable.ic_chung_thugon_1);
                    rvInfoCustomer.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same toggle for the flight list, so the rename, baggage and seat layouts, which start it
        // collapsed, can reveal it.
        ivInfoFlight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvInfoFlight.getVisibility() == View.VISIBLE) {
                    ivInfoFlight.setImageResource(R.drawable.ic_chung_morong_1);
                    rvInfoFlight.setVisibility(View.GONE);
                } else {
                    ivInfoFlight.setImageResource(R.drawable.ic_chung_thugon_1);
                    rvInfoFlight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reuses the detail-price request shape with a fixed value in place of a flight id. It reads
     * infoFlight.data directly, so callers need a loaded booking. The reply arrives in onSuccess
     * under SearchAncillaryVJ.
     */
    private void searchAncillary() {
        Re_BaseFlightEntity search = new Re_BaseFlightEntity<>();
        search.data = new Re_DetailPriceVJ(String.valueOf(System.currentTimeMillis()), String.valueOf(infoFlight.data.getPnrRequestId()), StringDecryptor.decrypt(""));
        loadRequest(search, VMB20MessageRequest.SearchAncillaryVJ);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from a screen opened with Navi closes this one. Other results leave it
        // open so the user can choose again.
        if (resultCode == Activity.RESULT_OK && requestCode == Enums.ACTIVITY_REQUESTCODE.Navi.getValue()) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSuccess(int requestCode, String datas) {
        // The base class handles the reply first. The switch then picks a parser by request code,
        // and unknown codes are ignored.
        super.onSuccess(requestCode, datas);
        Gson gson = new Gson();
        switch (requestCode) {
            case VMB20MessageRequest.DetailPriceVJ:
                FeeRenameResult res = gson.fromJson(datas, FeeRenameResult.class);
                if (res != null) {
                    // Opens the fee screen with EDITBOOK when the menu is EDITBOOK and with
                    // CHANGE_NAME_STEP_ONE in every other case. For example, menus = SEAT passes
                    // CHANGE_NAME_STEP_ONE.
                    ActivityHelper.openDetailFeeVJ(this, res, null, false, null, menus == null || menus != Enums.MENUS.EDITBOOK ? Enums.MENUS.CHANGE_NAME_STEP_ONE : menus, null, null, null, Enums.ACTIVITY_REQUESTCODE.Navi);
                }
                break;
            case VMB20MessageRequest.SearchAncillaryVJ:
                VJSearchAncillaryResult result = gson.fromJson(datas, VJSearchAncillaryResult.class);
                // The parsed offers and the current booking go to the ancillary search screen
                // under Navi. Unlike the other two cases, this one has no null check before
                // opening.
                ActivityHelper.openSearchAncillary(this, result, infoFlight, Enums.ACTIVITY_REQUESTCODE.Navi);
                break;
            case VMB20MessageRequest.GetSeatVJ:
                VJListSeatResult listSeatResult = gson.fromJson(datas, VJListSeatResult.class);
                // The seat screen opens only when the parse yields an object, and it receives the
                // booking under Navi.
                if (listSeatResult != null) {
                    ActivityHelper.openListSeatVJ(this, listSeatResult, infoFlight, Enums.ACTIVITY_REQUESTCODE.Navi);
                }
                break;
        }
    }
}
