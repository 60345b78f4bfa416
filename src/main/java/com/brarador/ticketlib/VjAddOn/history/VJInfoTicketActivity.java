/*
 * Displays one add-on history record in three steps. onCreate reads a VJHistory from the launching
 * intent's extras, switches panels and the header label on its add-on type, and colours the status
 * text. getDetail then sends a DetailHistoryVJ request keyed by the record's rpId. When onSuccess
 * receives that request's JSON, Gson parses it into detailHistoryAddOnVJ, and fillData fills the
 * dates, booking code and amount plus whichever lists the add-on type calls for: name-change
 * passengers, a changed flight with its passengers, or ancillary items grouped per passenger. The
 * ivMore click handler turns the stored detailHistoryAddOnVJ and historyItem into a
 * DetailHistoryResult and a VJBook, then opens the history detail screen through ActivityHelper.
 */
package com.brarador.ticketlib.VjAddOn.history;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJChangeNameMapAdapter;
import com.brarador.ticketlib.Adapter.VjAddOn.VJInfoBaggageAdapter;
import com.brarador.ticketlib.Adapter.VjAddOn.VJInfoCustomerAdapter;
import com.brarador.ticketlib.Adapter.VjAddOn.VJInfoFlightAdapter;
import com.brarador.ticketlib.Entity.GroupBaggageEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_DetailHisAddOnEntity;
import com.brarador.ticketlib.Entity.Respon.DetailHistoryResult;
import com.brarador.ticketlib.Entity.Respon.VJDetailHistoryResult;
import com.brarador.ticketlib.Entity.VJAncillarySeat;
import com.brarador.ticketlib.Entity.VJBook;
import com.brarador.ticketlib.Entity.VJDepartureFlight;
import com.brarador.ticketlib.Entity.VJFlight;
import com.brarador.ticketlib.Entity.VJFlightSegment;
import com.brarador.ticketlib.Entity.VJHistory;
import com.brarador.ticketlib.Entity.VJLstFlight;
import com.brarador.ticketlib.Entity.VJLstPerson;
import com.brarador.ticketlib.Entity.VJMapChangeNameEntity;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Relies on the inherited initTitleBar, titleBar and loadRequest, and overrides onSuccess to
 * receive the detail response that loadRequest starts.
 */
public class VJInfoTicketActivity extends VMB20BaseActivity {
    private RecyclerView rvInfo;
    private TextView
            tvStatus, tvAmount, tvDateBook, tvDateTrans,
            tvBookCode, tvLabel1, tvPnr2;

    private RecyclerView rvCustomer_Flight, rvBaggage, rvFlight;
    private ImageView ivMore;
    /**
     * The record passed in by the caller. It stays null if the extras lack its key. getDetail,
     * fillData and the ivMore handler all read it.
     */
    private VJHistory historyItem;
    private LinearLayout llTitle, llPnr2, llLinePnr, llInfoFlight, llInfoChangeName, llLine;
    /**
     * Null until onSuccess parses the DetailHistoryVJ response. The ivMore handler checks it for
     * null because it can be tapped before the response arrives.
     */
    private VJDetailHistoryResult detailHistoryAddOnVJ;
    /**
     * Ancillary items keyed by passenger id. It is created in initView and filled in fillData,
     * which then turns each entry into one GroupBaggageEntity.
     */
    private HashMap<Long, ArrayList<VJAncillarySeat>> hmapBaggage;
    /**
     * Created only when the intent has extras. In fillData it receives the added-passenger entries
     * first and the edited ones after them.
     */
    private ArrayList<VJMapChangeNameEntity> listPassengers;
    private ArrayList<GroupBaggageEntity> groupBaggages;
    private VJChangeNameMapAdapter mapAdapter;
    private VJInfoFlightAdapter flightAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before initView, because every findViewById there looks up views
        // in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vj_info_ticket_activity);
        initView();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            listPassengers = new ArrayList<>();
            // The extra's key comes from _access$100. historyItem is read only when that key is
            // present.
            if (bundle.containsKey(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {
                historyItem = BundleUtils.getBundleDataObject(bundle,
                        VJDetailTicketActivity$VJDetailTicketActivity._access$100(""), VJHistory.class);
            }

            if (historyItem != null) {
                // The add-on type picks one of four panel setups, each matched against a value
                // from _access$100. A type that matches none of them leaves the layout's default
                // visibility and label.
                if (!Utils_String.isNullOrEmpty(historyItem.getAddonType())) {
                    String addonType = historyItem.getAddonType();
                    if (addonType.equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {
                        // Ancillary setup: shows the baggage list and hides the change-name panel.
                        tvLabel1.setText(getString(R.string.vmb20_info_ancillary_upper));
                        rvBaggage.setVisibility(View.VISIBLE);
                        llInfoChangeName.setVisibility(View.GONE);
                    } else if (addonType.equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {
                        // Change-name setup: shows the title row and the change-name panel and
                        // hides the baggage list.
                        llTitle.setVisibility(View.VISIBLE);
                        llInfoChangeName.setVisibility(View.VISIBLE);
                        rvBaggage.setVisibility(View.GONE);
                        tvLabel1.setText(getString(R.string.vmb20_thong_tin_doi_tin_hanh_khach));
                    } else if (addonType.equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {
                        // Flight-change setup: shows the flight info panel and the flight list and
                        // hides the change-name panel.
                        llInfoChangeName.setVisibility(View.GONE);
                        llInfoFlight.setVisibility(View.VISIBLE);
                        tvLabel1.setText(getString(R.string.vmb20_info_change_flight));
                        rvFlight.setVisibility(View.VISIBLE);
                    } else if (addonType.equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {
                        // Seat-purchase setup: only reveals the title row and sets the label.
                        llTitle.setVisibility(View.VISIBLE);
                        tvLabel1.setText(getString(R.string.vmb20_info_buy_seat_upper));
                    }
                }

                if (!Utils_String.isNullOrEmpty(historyItem.getStatus())) {
                    String status = historyItem.getStatus();
                    // Three status values share the awaiting-payment text in the app's default
                    // colour. One value means paid. Another shows the changed-transaction text in
                    // the paid colour. Any other non-empty status falls through to the expired
                    // text in gray. An empty status leaves tvStatus as the layout set it.
                    if (status.equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))
                            || status.equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))
                            || status.equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {
                        tvStatus.setText(getString(R.string.vmb20_cho_thanh_toan));
                        tvStatus.setTextColor(getResources().getColor(R.color.vmb20_color_default_app));
                    } else if (status.equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {
                        tvStatus.setText(getString(R.string.vmb20_da_thanh_toan));
                        tvStatus.setTextColor(getResources().getColor(R.color.vmb20_payed));
                    } else if (status.equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {
                        tvStatus.setText(getString(R.string.vmb20_change_transaction));
                        tvStatus.setTextColor(getResources().getColor(R.color.vmb20_payed));
                    } else {
                        tvStatus.setText(getString(R.string.vmb20_het_han_thanh_toan));
                        tvStatus.setTextColor(getResources().getColor(R.color.vmb20_gray));
                    }
                }
            }
        }

        // The request runs after the header is set up. Its result arrives later through onSuccess,
        // which calls fillData.
        getDetail();
    }

    private void initView() {
        // Both collections exist before any response, so fillData can add to hmapBaggage without a
        // null check.
        groupBaggages = new ArrayList<>();
        hmapBaggage = new HashMap<>();
        initTitleBar(1);
        titleBar.setImageRight(-1);
        titleBar.setTitle1(getString(R.string.vmb20_thong_tin_cap_nhat));
        rvInfo = (RecyclerView) findViewById(R.id.rvInfo);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the view's own
        // size, so it can skip re-measuring itself. Each list here gets a vertical
        // LinearLayoutManager.
        rvInfo.setHasFixedSize(true);

        ivMore = findViewById(R.id.ivMore);

        tvDateBook = findViewById(R.id.tvDateBook);
        tvBookCode = findViewById(R.id.tvBookCode);
        tvDateTrans = findViewById(R.id.tvDateTrans);
        tvStatus = findViewById(R.id.tvStatus);
        tvAmount = findViewById(R.id.tvAmount);
        tvLabel1 = findViewById(R.id.tvLabel1);

        llTitle = findViewById(R.id.llTitle);

        tvPnr2 = findViewById(R.id.tvPnr2);
        llPnr2 = findViewById(R.id.llPnr2);
        llLinePnr = findViewById(R.id.llLinePnr);
        llInfoFlight = findViewById(R.id.llInfoFlight);
        rvCustomer_Flight = findViewById(R.id.rvCustomer_Flight);
        rvCustomer_Flight = findViewById(R.id.rvCustomer_Flight);
        rvCustomer_Flight.setLayoutManager(new LinearLayoutManager(this));
        rvCustomer_Flight.setHasFixedSize(true);
        llInfoChangeName = findViewById(R.id.llInfoChangeName);
        llLine = findViewById(R.id.llLine);

        rvBaggage = (RecyclerView) findViewById(R.id.rvBaggage);
        rvBaggage.setLayoutManager(new LinearLayoutManager(this));
        rvBaggage.setHasFixedSize(true);

        rvFlight = (RecyclerView) findViewById(R.id.rvFlight);
        rvFlight.setLayoutManager(new LinearLayoutManager(this));
        rvFlight.setHasFixedSize(true);

        // Converts the add-on detail into the shape the shared history detail screen takes.
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This result is created on every tap. When the detail is not loaded, it is passed
                // on with its data left unassigned.
                DetailHistoryResult detailHistoryResult = new DetailHistoryResult();
                // DetailHisData is a non-static inner class, so it needs an enclosing instance. A
                // separate DetailHistoryResult supplies it, and detailHistoryResult only receives
                // the object at the end.
                DetailHistoryResult.DetailHisData detailHisDataEntity = new DetailHistoryResult().new DetailHisData();

                if (detailHistoryAddOnVJ != null && detailHistoryAddOnVJ.data != null) {
                    // Amount, dates, status and promotion amount are copied straight across from
                    // the add-on detail.
                    detailHisDataEntity.setAmount(detailHistoryAddOnVJ.data.getBookAmount());
                    detailHisDataEntity.setRequestDate(detailHistoryAddOnVJ.data.getReqDate());
                    detailHisDataEntity.setBookDate(detailHistoryAddOnVJ.data.getBookDate());
                    detailHisDataEntity.setStatus(detailHistoryAddOnVJ.data.getBookStatus());
                    detailHisDataEntity.setExpireDate(detailHistoryAddOnVJ.data.getExpireDate());
                    detailHisDataEntity.setPromotionAmount(detailHistoryAddOnVJ.data.getPromoAmount());

                    ArrayList<VJLstPerson> persons = new ArrayList<>();
                    // Old passengers become VJLstPerson entries with name and type, and null
                    // entries are skipped. setLstPersons is called only when the list is
                    // non-empty, so otherwise lstPersons stays unset.
                    if (detailHistoryAddOnVJ.data.getOldPassengers() != null && detailHistoryAddOnVJ.data.getOldPassengers().size() > 0) {
                        for (VJPassenger passenger : detailHistoryAddOnVJ.data.getOldPassengers()) {
                            if (passenger != null) {
                                VJLstPerson lstPerson = new VJLstPerson();
                                lstPerson.setFullName(passenger.getFullName());
                                lstPerson.setType(passenger.getType());
                                persons.add(lstPerson);
                            }
                        }
                        detailHisDataEntity.setLstPersons(persons);
                    }

                    ArrayList<VJLstFlight> lstFlights = new ArrayList<>();
                    // The departure leg is added only when it has at least one segment. The flight
                    // number comes from the first segment, even when there are several.
                    if (detailHistoryAddOnVJ.data.getDepartureFlights() != null && detailHistoryAddOnVJ.data.getDepartureFlights().getFlightSegments() != null && detailHistoryAddOnVJ.data.getDepartureFlights().getFlightSegments().size() > 0) {
                        VJDepartureFlight departureFlight = detailHistoryAddOnVJ.data.getDepartureFlights();
                        VJLstFlight lstFlight = new VJLstFlight();
                        lstFlight.setFlightNo(departureFlight.getFlightSegments().get(0).getFlightNumber());
                        lstFlight.setDeptTime(departureFlight.getDepartDate());
                        lstFlight.setArriveTime(departureFlight.getArrivalDate());
                        // No plane name is taken from the flight, so the airline code fills both
                        // the plane-name and code fields.
                        lstFlight.setAirlinePlaneName(departureFlight.getAirlineCode());
                        lstFlight.setAirlineCode(departureFlight.getAirlineCode());
                        lstFlight.setOrigCode(departureFlight.getOriginal());
                        lstFlight.setOrigName(departureFlight.getOriginalName());
                        lstFlight.setDestCode(departureFlight.getDestination());
                        lstFlight.setDestName(departureFlight.getDestinationName());
                        lstFlight.setDuration(departureFlight.getDuration());
                        // PNR choice: for the flight-change type with a new flight present,
                        // isDeparture == 1 takes the departure leg's PNR and any other value takes
                        // the return leg's. In every other case the booking's overall PNR is used.
                        if (!Utils_String.isNullOrEmpty(historyItem.getAddonType())) {
                            if (historyItem.getAddonType().equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100("")) && detailHistoryAddOnVJ.data.getNewFlight() != null) {
                                if (detailHistoryAddOnVJ.data.getNewFlight().getIsDeparture() == 1) {
                                    lstFlight.setPnrCode(detailHistoryAddOnVJ.data.getDepartureFlights().getPnrCode());
                                } else {
                                    lstFlight.setPnrCode(detailHistoryAddOnVJ.data.getReturnFlights().getPnrCode());
                                }
                            } else {
                                lstFlight.setPnrCode(detailHistoryAddOnVJ.data.getPnrCode());
                            }
                        } else {
                            lstFlight.setPnrCode(detailHistoryAddOnVJ.data.getPnrCode());
                        }
                        lstFlights.add(lstFlight);
                    }
                    // The return leg uses the same mapping as the departure leg, but its PNR is
                    // always set to an empty string.
                    if (detailHistoryAddOnVJ.data.getReturnFlights() != null && detailHistoryAddOnVJ.data.getReturnFlights().getFlightSegments() != null && detailHistoryAddOnVJ.data.getReturnFlights().getFlightSegments().size() > 0) {
                        VJDepartureFlight departureFlight = detailHistoryAddOnVJ.data.getReturnFlights();
                        VJLstFlight lstFlight = new VJLstFlight();
                        lstFlight.setFlightNo(departureFlight.getFlightSegments().get(0).getFlightNumber());
                        lstFlight.setDeptTime(departureFlight.getDepartDate());
                        lstFlight.setArriveTime(departureFlight.getArrivalDate());
                        lstFlight.setAirlinePlaneName(departureFlight.getAirlineCode());
                        lstFlight.setAirlineCode(departureFlight.getAirlineCode());
                        lstFlight.setOrigCode(departureFlight.getOriginal());
                        lstFlight.setOrigName(departureFlight.getOriginalName());
                        lstFlight.setDestCode(departureFlight.getDestination());
                        lstFlight.setDestName(departureFlight.getDestinationName());
                        lstFlight.setDuration(departureFlight.getDuration());
                        lstFlight.setPnrCode("");
                        lstFlights.add(lstFlight);
                    }
                    // Set even when no leg qualified, so the detail screen receives an empty list
                    // rather than none.
                    detailHisDataEntity.setLstFlights(lstFlights);

                    detailHistoryResult.data = detailHisDataEntity;
                }

                // detail may not be loaded yet (or its request failed)
                String bookDate = detailHistoryAddOnVJ != null && detailHistoryAddOnVJ.data != null
                        ? detailHistoryAddOnVJ.data.getBookDate() : null;
                // The VJBook is built from historyItem alone, apart from bookDate. rpId is passed
                // as a string and the sixth argument is fixed at 1.
                VJBook book = new VJBook(historyItem.getPayCode(), historyItem.getAmount(),
                        historyItem.getStatus(), String.valueOf(historyItem.getRpId()),
                        historyItem.getReqDate(), 1, bookDate);

                // Opens the detail screen with the Navi request code. onActivityResult here does
                // nothing beyond super with the outcome.
                ActivityHelper.openDetailHistoryVJ(VJInfoTicketActivity.this, book
                        , detailHistoryResult, Enums.ACTIVITY_REQUESTCODE.Navi);
            }
        });
    }

    private void getDetail() {
        // The request carries the current time in milliseconds and the record's rpId as a string.
        Re_DetailHisAddOnEntity data = new Re_DetailHisAddOnEntity(System.currentTimeMillis(), String.valueOf(historyItem.getRpId()));
        Re_BaseFlightEntity<Re_DetailHisAddOnEntity> req = new Re_BaseFlightEntity<>();
        req.data = data;
        // Tagging the call with DetailHistoryVJ lets onSuccess tell this response apart from other
        // requests.
        loadRequest(req, VMB20MessageRequest.DetailHistoryVJ);
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // super runs first so the base activity handles the response before this class parses it.
        super.onSuccess(requestCode, result);
        Gson gson = new Gson();
        if (requestCode == VMB20MessageRequest.DetailHistoryVJ) {
            // Gson maps the JSON fields onto VJDetailHistoryResult. The result is kept in the
            // field so the ivMore handler can reuse it without a new request.
            detailHistoryAddOnVJ = gson.fromJson(result, VJDetailHistoryResult.class);
            fillData(detailHistoryAddOnVJ);
        }
    }

    /**
     * The parameter shadows the field but is the same object onSuccess just stored. When it or its
     * data is null, the method returns without touching any view.
     */
    private void fillData(VJDetailHistoryResult detailHistoryAddOnVJ) {
        if (detailHistoryAddOnVJ != null && detailHistoryAddOnVJ.data != null) {
            // The book date is reformatted by Utils_Date.getDate using two format values from
            // _access$100. An empty date skips the call and leaves the previous text.
            if (!Utils_String.isNullOrEmpty(detailHistoryAddOnVJ.data.getBookDate()))
                tvDateBook.setText(Utils_Date.getDate(detailHistoryAddOnVJ.data.getBookDate(),
                        VJDetailTicketActivity$VJDetailTicketActivity._access$100(""),
                        VJDetailTicketActivity$VJDetailTicketActivity._access$100("")));
            // The transaction date comes from the history record, not from the response.
            if (!Utils_String.isNullOrEmpty(historyItem.getReqDate()))
                tvDateTrans.setText(Utils_Date.getDate(historyItem.getReqDate(),
                        VJDetailTicketActivity$VJDetailTicketActivity._access$100(""),
                        VJDetailTicketActivity$VJDetailTicketActivity._access$100("")));
            // The overall PNR is shown by default. The flight-change branch below replaces it with
            // the PNR of the leg that changed.
            tvBookCode.setText(detailHistoryAddOnVJ.data.getPnrCode());

            ArrayList<VJMapChangeNameEntity> addPassenger = new ArrayList<>();
            ArrayList<VJMapChangeNameEntity> editPassenger = new ArrayList<>();
            if (!Utils_String.isNullOrEmpty(historyItem.getAddonType())) {
                String addonType = historyItem.getAddonType();
                // Change-name branch: map entries are split by type into added and edited lists.
                // Null entries, empty types and unmatched types are dropped.
                if (addonType.equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {

                    if (detailHistoryAddOnVJ.data.getMapChangeNames() != null && detailHistoryAddOnVJ.data.getMapChangeNames().size() > 0) {
                        for (VJMapChangeNameEntity mapItem : detailHistoryAddOnVJ.data.getMapChangeNames()) {
                            if (mapItem != null && !Utils_String.isNullOrEmpty(mapItem.getType())) {
                                if (mapItem.getType().equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {
                                    addPassenger.add(mapItem);
                                } else if (mapItem.getType().equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {
                                    editPassenger.add(mapItem);
                                }
                            }
                        }

                        // The first entry of each group is flagged with 1 for added or 2 for
                        // edited. Example: types [edited, added, edited] give listPassengers =
                        // [added(1), edited(2), edited].
                        if (addPassenger.size() > 0) {
                            addPassenger.get(0).setShowTitle(1);
                            listPassengers.addAll(addPassenger);
                        }
                        if (editPassenger.size() > 0) {
                            editPassenger.get(0).setShowTitle(2);
                            listPassengers.addAll(editPassenger);
                        }

                        // The adapter is attached only when the response has map entries, so an
                        // empty map leaves rvInfo without an adapter.
                        mapAdapter = new VJChangeNameMapAdapter(VJInfoTicketActivity.this, listPassengers);
                        rvInfo.setAdapter(mapAdapter);
                    }
                } else if (addonType.equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {

                    // Flight-change branch: reveals the second PNR row and its divider line, then
                    // shows the new flight's PNR when a new flight exists.
                    llPnr2.setVisibility(View.VISIBLE);
                    llLinePnr.setVisibility(View.VISIBLE);
                    if (detailHistoryAddOnVJ.data.getNewFlight() != null) {
                        tvPnr2.setText(detailHistoryAddOnVJ.data.getNewFlight().getPnrCode());
                    }

                    // Passengers are mapped by full name only. Unlike the ivMore handler, the type
                    // is not copied. The customer adapter is attached even when the list is empty.
                    ArrayList<VJLstPerson> persons = new ArrayList<>();
                    if (detailHistoryAddOnVJ != null && detailHistoryAddOnVJ.data.getPassengers() != null && detailHistoryAddOnVJ.data.getPassengers().size() > 0) {
                        for (VJPassenger it : detailHistoryAddOnVJ.data.getPassengers()) {
                            if (it != null) {
                                VJLstPerson item = new VJLstPerson();
                                item.setFullName(it.getFullName());
                                persons.add(item);
                            }
                        }
                    }

                    VJInfoCustomerAdapter customerAdapter = new VJInfoCustomerAdapter(this, persons);
                    rvCustomer_Flight.setAdapter(customerAdapter);

                    ArrayList<VJFlight> vjFlightModels = new ArrayList<>();
                    if (detailHistoryAddOnVJ.data.getNewFlight() != null) {
                        // The booking code becomes the PNR of the leg that changed: isDeparture ==
                        // 1 selects the departure leg, any other value the return leg. It is
                        // blanked when that leg is absent.
                        if (detailHistoryAddOnVJ.data.getNewFlight().getIsDeparture() == 1) {
                            if (detailHistoryAddOnVJ != null && detailHistoryAddOnVJ.data.getDepartureFlights() != null) {
                                tvBookCode.setText(detailHistoryAddOnVJ.data.getDepartureFlights().getPnrCode());
                            } else {
                                tvBookCode.setText("");
                            }
                        } else {
                            if (detailHistoryAddOnVJ != null && detailHistoryAddOnVJ.data.getReturnFlights() != null) {
                                tvBookCode.setText(detailHistoryAddOnVJ.data.getReturnFlights().getPnrCode());
                            } else {
                                tvBookCode.setText("");
                            }
                        }

                        // A single flight model is built from the new flight, with an empty
                        // carrier code and the RENAME menu type.
                        VJFlight model = new VJFlight();
                        model.setTypeMenu(Enums.MENUS.RENAME);
                        model.setType(String.valueOf(detailHistoryAddOnVJ.data.getNewFlight().getIsDeparture())); // 1: departure, otherwise return
                        model.setDepartDate(detailHistoryAddOnVJ.data.getNewFlight().getDepartDate());
                        model.setArrivalDate(detailHistoryAddOnVJ.data.getNewFlight().getArrivalDate());
                        model.setDuration(detailHistoryAddOnVJ.data.getNewFlight().getDuration());
                        model.setOriginal(detailHistoryAddOnVJ.data.getNewFlight().getOriginal());
                        model.setOriginalName(detailHistoryAddOnVJ.data.getNewFlight().getOriginalName());
                        model.setDestination(detailHistoryAddOnVJ.data.getNewFlight().getDestination());
                        model.setDestinationName(detailHistoryAddOnVJ.data.getNewFlight().getDestinationName());
                        model.setCarrierCode("");
                        // The flight number is set only when segments exist, and then from the
                        // first segment.
                        if (detailHistoryAddOnVJ.data.getNewFlight().getFlightSegments() != null && detailHistoryAddOnVJ.data.getNewFlight().getFlightSegments().size() > 0) {
                            model.setFlightNo(detailHistoryAddOnVJ.data.getNewFlight().getFlightSegments().get(0).getFlightNumber());
                        }
                        model.setShowDetail(true);
                        vjFlightModels.add(model);
                    }

                    // The click callback is empty, so tapping a flight row does nothing.
                    flightAdapter = new VJInfoFlightAdapter(vjFlightModels, VJInfoTicketActivity.this, new IClick() {
                        @Override
                        public void Click(int index, Object item) {

                        }
                    });
                    // The flight list is made visible here as well, since this branch also runs
                    // when onCreate's type check has not already shown it.
                    rvFlight.setVisibility(View.VISIBLE);
                    rvFlight.setAdapter(flightAdapter);
                }
            }

            // Applies to every add-on type. The amount is converted to a string, passed through
            // Utils.formatCurrency, followed by a space, and then handed with Constant.CCY to
            // StringHelpers.appendToView for tvAmount.
            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(detailHistoryAddOnVJ.data.getAmount()))).append(Constant.SPACE), Constant.CCY, tvAmount);

            if (detailHistoryAddOnVJ.data.getAncillarySeats() != null && detailHistoryAddOnVJ.data.getAncillarySeats().size() > 0) {
                // Each response builds a fresh group list. hmapBaggage, however, is the field
                // created in initView.
                groupBaggages = new ArrayList<>();
                for (VJAncillarySeat item : detailHistoryAddOnVJ.data.getAncillarySeats()) {
                    if (item != null) {
                        if (!Utils_String.isNullOrEmpty(historyItem.getAddonType())) {
                            // For the matching add-on type, each item's description replaces its
                            // seat code and its price replaces its total amount before grouping.
                            if (historyItem.getAddonType().equals(VJDetailTicketActivity$VJDetailTicketActivity._access$100(""))) {
                                item.setSeatCode(item.getDescription());
                                item.setTotalAmount(item.getPrice());
                            }
                        }
                        // Items are grouped by passenger id in arrival order. Example: ids 5, 7, 5
                        // for items a, b, c give {5: [a, c], 7: [b]}.
                        if (!hmapBaggage.containsKey(item.getPassengerId())) {
                            ArrayList<VJAncillarySeat> itemsHash = new ArrayList<>();
                            itemsHash.add(item);
                            hmapBaggage.put(item.getPassengerId(), itemsHash);
                        } else {
                            hmapBaggage.get(item.getPassengerId()).add(item);
                        }
                    }
                }

                // One group is made per passenger id, titled with the first item's passenger name.
                // HashMap iteration order is unspecified, so the groups need not follow the
                // response order.
                for (Map.Entry<Long, ArrayList<VJAncillarySeat>> hmapItem : hmapBaggage.entrySet()) {
                    ArrayList<VJAncillarySeat> itemsHash = hmapItem.getValue();
                    groupBaggages.add(new GroupBaggageEntity(itemsHash.get(0).getPassengerFullName(), hmapItem.getKey(), itemsHash));
                }

                // The baggage adapter is attached only when at least one group was built.
                if (groupBaggages != null && groupBaggages.size() > 0) {
                    VJInfoBaggageAdapter baggageAdapter = new VJInfoBaggageAdapter(this, groupBaggages);
                    rvBaggage.setAdapter(baggageAdapter);
                }
            }
        }
    }

    /**
     * Only delegates to super, so results from the detail screen opened by ivMore are not acted on
     * here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
