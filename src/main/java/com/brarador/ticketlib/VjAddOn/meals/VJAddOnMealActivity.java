/*
 * Screen where the user picks bag, meal and check-in add-ons for each shown passenger, on the
 * departure and return legs of a booking. onCreate calls initView, which reads the search result
 * and booking from the intent extras. initView groups the offered items by type into one map for
 * each leg, keeps the matching passengers, flags what each can buy and attaches the list adapter.
 * Tapping a row opens VJDialogAncillary, and the choice is written into that passenger. The next
 * button validates the choices, builds the fee request and sends it. onSuccess then opens the
 * confirmation screen, and a RESULT_OK reply from that screen closes this one too.
 */
package com.brarador.ticketlib.VjAddOn.meals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJAddMealBagAdapter;
import com.brarador.ticketlib.Dialog.VJDialogAncillary;
import com.brarador.ticketlib.Entity.Request.Re_AncillaryItem;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_ConfirmAddAncillaryEntity;
import com.brarador.ticketlib.Entity.Respon.FeeRenameResult;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.Entity.Respon.VJSearchAncillaryResult;
import com.brarador.ticketlib.Entity.VJAncillary;
import com.brarador.ticketlib.Entity.VJAncillaryFlight;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.iface.IClickAncillary;
import com.brarador.ticketlib.Network.VMB20MessageRequest;

import java.util.ArrayList;
import java.util.HashMap;

public class VJAddOnMealActivity extends VMB20BaseActivity {
    private RecyclerView rvAddOn;
    private Button btnNext;
    private VJAddMealBagAdapter passAdapter;
    private VJSearchAncillaryResult searchAncillary;
    private VJPnrResult pnrInfo;
    /**
     * These are departure-leg offers (typeOfJourney 1) keyed by item type. They are filled once in
     * initView and read again by the adapter callback.
     */
    private HashMap<String, ArrayList<VJAncillaryFlight>> hashMapDepart;
    /**
     * These are return-leg offers (typeOfJourney 2) keyed by item type, filled from either
     * ancillary entry.
     */
    private HashMap<String, ArrayList<VJAncillaryFlight>> hashMapReturn;
    private ArrayList<VJAncillary> ancillaries;
    /**
     * These are the passengers kept by initView. The adapter shows the same objects, the dialog
     * callback writes choices into them, and validate and the request builder read them.
     */
    private ArrayList<VJPassenger> passengers;
    private FeeRenameResult detailFee;
    /**
     * A new entity is built on each next tap. It is kept so onSuccess hands the confirmation
     * screen the request that was just sent.
     */
    Re_BaseFlightEntity entity;

    /**
     * Method  (Counts the bags with a weight greater than the given weight)
     *
     * @param weightExist (Minimum weight)
     * @param baggageList (List baggage)
     * @return the number of bags heavier than weightExist
     */
    private int checkBaggages(int weightExist, ArrayList<VJAncillaryFlight> baggageList) {
        // A null or empty list gives 0. The comparison is strict, so bags of 15, 20 and 25 with
        // weightExist 20 give 1. The count is stored as the passenger's isBaggage flag, so 0 means
        // there is no heavier bag to buy.
        int sum = 0;
        if (baggageList != null && baggageList.size() > 0) {
            for (VJAncillaryFlight baggage :
                    baggageList) {
                if (baggage != null && baggage.getWeight() > weightExist) {
                    sum++;
                }

            }
        }
        return sum;
    }

    /**
     * Method  (Filters the bags offered to a passenger by the weight the passenger already has)
     *
     * @param baggages    (List package)
     * @param valueWeight (the weight the bags must exceed)
     * @return the bags heavier than valueWeight, plus the entries with ancillary id -1
     */
    private ArrayList<VJAncillaryFlight> filterBaggages(ArrayList<VJAncillaryFlight> baggages, int valueWeight) {
        // The two checks exclude each other on the id, so no entry is added twice. The input order
        // is kept.
        ArrayList<VJAncillaryFlight> lstTemp = new ArrayList<>();
        if (baggages != null && baggages.size() > 0) {
            for (VJAncillaryFlight baggage :
                    baggages) {
                if (baggage != null && baggage.getWeight() > valueWeight && baggage.getAncillaryId() != -1) {
                    lstTemp.add(baggage);
                }
                if (baggage.getAncillaryId() == -1) {
                    lstTemp.add(baggage);
                }
            }
        }
        return lstTemp;
    }

    /**
     * Method  (Create an object for request confirm add-ons)
     *
     */
    private void getFeeAddOnAncillary() {
        // lstAnci is filled only after both checks pass; a failing check shows the message and
        // sends nothing.
        entity = new Re_BaseFlightEntity<>();
        ArrayList<Re_AncillaryItem> lstAnci = new ArrayList<>();
        if (!validate()) {
            showDialog(getString(R.string.vmb20_pls_select_at_least_product));
            return;
        }
        // validate needs any chosen item. validate2 adds the rule that, when nobody has a bag or
        // meal, someone must have a check-in id.
        if (!validate2()) {
            showDialog(getString(R.string.vmb20_pls_select_at_least_product));
            return;
        }
        if (passengers != null && passengers.size() > 0) {
            for (VJPassenger pass :
                    passengers) {
                if (pass != null) {
                    // A service counts as chosen when its name is non-empty. Each item carries the
                    // passenger id, that leg's flight id and the item id.
                    if (!Utils_String.isNullOrEmpty(pass.getNameBagDepart())) {
                        Re_AncillaryItem temp = new Re_AncillaryItem(pass.getPassengerId(), pass.getFlightIdDepart(), pass.getBagIdDepart());
                        lstAnci.add(temp);
                    }
                    if (!Utils_String.isNullOrEmpty(pass.getNameBagReturn())) {
                        Re_AncillaryItem temp = new Re_AncillaryItem(pass.getPassengerId(), pass.getFlightIdReturn(), pass.getBagIdReturn());
                        lstAnci.add(temp);
                    }
                    if (!Utils_String.isNullOrEmpty(pass.getNameMealDepart())) {
                        Re_AncillaryItem temp = new Re_AncillaryItem(pass.getPassengerId(), pass.getFlightIdDepart(), pass.getMealIdDepart());
                        lstAnci.add(temp);
                    }
                    if (!Utils_String.isNullOrEmpty(pass.getNameMealReturn())) {
                        Re_AncillaryItem temp = new Re_AncillaryItem(pass.getPassengerId(), pass.getFlightIdReturn(), pass.getMealIdReturn());
                        lstAnci.add(temp);
                    }
                    if (!Utils_String.isNullOrEmpty(pass.getNameCheckInDepart())) {
                        Re_AncillaryItem temp = new Re_AncillaryItem(pass.getPassengerId(), pass.getFlightIdDepart(), pass.getCheckInIdDepart());
                        lstAnci.add(temp);
                    }
                    if (!Utils_String.isNullOrEmpty(pass.getNameCheckInReturn())) {
                        Re_AncillaryItem temp = new Re_AncillaryItem(pass.getPassengerId(), pass.getFlightIdReturn(), pass.getCheckInIdReturn());
                        lstAnci.add(temp);
                    }
                }
            }
            // The request id comes from the current time in milliseconds. passengers is only
            // filled when pnrInfo.data exists, so the non-empty check guards this dereference.
            entity.data = new Re_ConfirmAddAncillaryEntity(String.valueOf(System.currentTimeMillis()), pnrInfo.data.getPnrRequestId(), lstAnci);
            // The reply comes back through onSuccess under FeeAncillaryVJ.
            loadRequest(entity, VMB20MessageRequest.FeeAncillaryVJ);
        }

    }

    /**
     * Method  (View mapping method)
     *
     */
    private void initView() {
        initTitleBar(1);

        titleBar.setTitle1(getString(R.string.vmb20_service_add_on));
        rvAddOn = findViewById(R.id.rvAddOn);
        rvAddOn.setLayoutManager(new LinearLayoutManager(this));
        rvAddOn.setHasFixedSize(true);
        btnNext = findViewById(R.id.btnNext);
        // The maps and lists are created before the extras are read, so the later code and the
        // adapter get empty collections, not null, when the extras are missing.
        hashMapDepart = new HashMap<>();
        hashMapReturn = new HashMap<>();
        ancillaries = new ArrayList<>();
        passengers = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Each bundle key and type name on this screen is produced by StringDecoder.decode at
            // run time.
            if (bundle.containsKey(StringDecoder.decode(""))) {
                searchAncillary = BundleUtils.getBundleDataObject(bundle, StringDecoder.decode(""), VJSearchAncillaryResult.class);
            }
            if (searchAncillary != null && searchAncillary.data != null && searchAncillary.data.getAncillaries() != null && searchAncillary.data.getAncillaries().size() > 0) {
                // The cast requires getAncillaries to return an ArrayList.
                ancillaries = (ArrayList<VJAncillary>) searchAncillary.data.getAncillaries();
                // In the first ancillary entry, items with typeOfJourney 1 go to the depart map
                // and items with 2 go to the return map, grouped by type. Each item is stamped
                // with that entry's flightId, so a chosen item later carries its own flight.
                if (ancillaries != null && ancillaries.size() > 0 && ancillaries.get(0).getAncillaryFlights() != null && ancillaries.get(0).getAncillaryFlights().size() > 0) {
                    for (VJAncillaryFlight item :
                            ancillaries.get(0).getAncillaryFlights()) {
                        if (item != null && !Utils_String.isNullOrEmpty(item.getType()) && item.getTypeOfJourney() == 1) {
                            if (!hashMapDepart.containsKey(item.getType())) {
                                ArrayList<VJAncillaryFlight> lstTemp = new ArrayList<>();
                                item.setFlightId(ancillaries.get(0).getFlightId());
                                lstTemp.add(item);
                                hashMapDepart.put(item.getType(), lstTemp);
                            } else {
                                item.setFlightId(ancillaries.get(0).getFlightId());
                                hashMapDepart.get(item.getType()).add(item);
                            }
                        }
                        if (item != null && !Utils_String.isNullOrEmpty(item.getType()) && item.getTypeOfJourney() == 2 && !Utils_String.isNullOrEmpty(item.getType())) {
                            if (!hashMapReturn.containsKey(item.getType())) {
                                ArrayList<VJAncillaryFlight> lstTemp = new ArrayList<>();
                                item.setFlightId(ancillaries.get(0).getFlightId());
                                lstTemp.add(item);
                                hashMapReturn.put(item.getType(), lstTemp);
                            } else {
                                item.setFlightId(ancillaries.get(0).getFlightId());
                                hashMapReturn.get(item.getType()).add(item);
                            }
                        }
                    }
                }
                // The second entry adds only return-leg items, stamped with its own flightId. Its
                // departure items are ignored. Example: entry 0 supplies departure offers and
                // entry 1 supplies return offers.
                if (ancillaries != null && ancillaries.size() > 1 && ancillaries.get(1).getAncillaryFlights() != null) {
                    for (VJAncillaryFlight item :
                            ancillaries.get(1).getAncillaryFlights()) {
                        if (item != null && !Utils_String.isNullOrEmpty(item.getType()) && item.getTypeOfJourney() == 2) {
                            if (!hashMapReturn.containsKey(item.getType())) {
                                ArrayList<VJAncillaryFlight> lstTemp = new ArrayList<>();
                                item.setFlightId(ancillaries.get(1).getFlightId());
                                lstTemp.add(item);
                                hashMapReturn.put(item.getType(), lstTemp);
                            } else {
                                item.setFlightId(ancillaries.get(1).getFlightId());
                                hashMapReturn.get(item.getType()).add(item);
                            }
                        }
                    }
                }
            }

            if (bundle.containsKey(StringDecoder.decode(""))) {
                pnrInfo = BundleUtils.getBundleDataObject(bundle, StringDecoder.decode(""), VJPnrResult.class);
            }
            // Only passengers whose type equals one of the two decoded strings are kept and shown.
            if (pnrInfo != null && pnrInfo.data != null && pnrInfo.data.getPassengers() != null && pnrInfo.data.getPassengers().size() > 0) {
                for (VJPassenger item :
                        pnrInfo.data.getPassengers()) {
                    if (item != null && !Utils_String.isNullOrEmpty(item.getType()) && (item.getType().equals(StringDecoder.decode("")) || item.getType().equals(StringDecoder.decode("")))) {
                        passengers.add(item);
                    }
                }
                // The lists start empty. A map lookup can replace them with null when that type is
                // missing, which checkBaggages and the size checks below allow for.
                ArrayList<VJAncillaryFlight> listBaggageDepart = new ArrayList<>();
                ArrayList<VJAncillaryFlight> listBaggageReturn = new ArrayList<>();
                ArrayList<VJAncillaryFlight> listMealsDepart = new ArrayList<>();
                ArrayList<VJAncillaryFlight> listMealsReturn = new ArrayList<>();
                ArrayList<VJAncillaryFlight> listPriorityDepart = new ArrayList<>();
                ArrayList<VJAncillaryFlight> listPriorityReturn = new ArrayList<>();
                if (hashMapDepart != null && hashMapDepart.size() > 0) {
                    listBaggageDepart = hashMapDepart.get(StringDecoder.decode(""));
                    listMealsDepart = hashMapDepart.get(StringDecoder.decode(""));
                    listPriorityDepart = hashMapDepart.get(StringDecoder.decode(""));
                }
                if (hashMapReturn != null && hashMapReturn.size() > 0) {
                    listBaggageReturn = hashMapReturn.get(StringDecoder.decode(""));
                    listMealsReturn = hashMapReturn.get(StringDecoder.decode(""));
                    listPriorityReturn = hashMapReturn.get(StringDecoder.decode(""));
                }
                for (VJPassenger pass :
                        passengers) {
                    if (pass != null) {
                        // Each bag flag is the number of offers heavier than the passenger's
                        // allowance on that leg.
                        pass.setIsBaggageDepart(checkBaggages(pass.getAllowBuyDepartBag(), listBaggageDepart));
                        pass.setIsBaggageReturn(checkBaggages(pass.getAllowBuyReturnBag(), listBaggageReturn));
                        // Meal and priority flags are set to 1 only when offers exist. Otherwise
                        // they keep the value the passenger already had.
                        if (listMealsDepart != null && listMealsDepart.size() > 0) {
                            pass.setIsMealDepart(1);
                        }
                        if (listMealsReturn != null && listMealsReturn.size() > 0) {
                            pass.setIsMealReturn(1);
                        }
                        if (listPriorityDepart != null && listPriorityDepart.size() > 0) {
                            pass.setIsPriorityDepart(1);
                        }
                        if (listPriorityReturn != null && listPriorityReturn.size() > 0) {
                            pass.setIsPriorityReturn(1);
                        }
                    }
                }

                passAdapter = new VJAddMealBagAdapter(VJAddOnMealActivity.this, passengers, new IClickAncillary() {
                    @Override
                    public void Clicked(int position, Object object, Enums.ANCILLARY type) {
                        // position is the passenger's index in passengers, and object is that
                        // passenger.
                        VJPassenger pass = (VJPassenger) object;
                        String title = null;
                        ArrayList<VJAncillaryFlight> lstTemp = new ArrayList<>();
                        if (type != null) {
                            switch (type) {
                                case BAG_DEPART:
                                    // Bag offers are narrowed to those heavier than the allowance,
                                    // plus id -1 entries. Meal and check-in offers are shown
                                    // unfiltered.
                                    ArrayList<VJAncillaryFlight> listBaggages = hashMapDepart.get(StringDecoder.decode(""));
                                    lstTemp = filterBaggages(listBaggages, pass.getAllowBuyDepartBag());
                                    title = getString(R.string.vmb20_label_hanhly_chieudi);
                                    break;
                                case BAG_RETURN:
                                    title = getString(R.string.vmb20_label_hanhly_chieuve);
                                    ArrayList<VJAncillaryFlight> list = hashMapReturn.get(StringDecoder.decode(""));
                                    lstTemp = filterBaggages(list, pass.getAllowBuyReturnBag());
                                    break;
                                case MEAL_DEPART:
                                    title = getString(R.string.vmb20_label_suat_an_chieu_di);
                                    lstTemp = hashMapDepart.get(StringDecoder.decode(""));
                                    break;
                                case MEAL_RETURN:
                                    title = getString(R.string.vmb20_label_suat_an_chieu_ve);
                                    lstTemp = hashMapReturn.get(StringDecoder.decode(""));
                                    break;
                                case CHECKIN_DEPART:
                                    title = getString(R.string.vmb20_checkin_fast_depart);
                                    lstTemp = hashMapDepart.get(StringDecoder.decode(""));
                                    break;
                                case CHECKIN_RETURN:
                                    title = getString(R.string.vmb20_checkin_fast_return);
                                    lstTemp = hashMapReturn.get(StringDecoder.decode(""));
                                    break;
                            }

                            // A missing type gives null or an empty list, and then no dialog
                            // opens.
                            if (lstTemp != null && lstTemp.size() > 0) {
                                showDialogAncillary(lstTemp, title, position, type);
                            }
                        }
                    }
                });
                rvAddOn.setAdapter(passAdapter);

            }
        }
    }

    /**
     * Method  (Display select add-on dialog)
     *
     * @param lst          Ancillary list
     * @param title        Dialog title
     * @param positionPass Passenger Index
     * @param type         click event type
     */
    private void showDialogAncillary(ArrayList<VJAncillaryFlight> lst, String title, int positionPass, Enums.ANCILLARY type) {
        new VJDialogAncillary(VJAddOnMealActivity.this, title, lst, new IClick() {
            @Override
            public void Click(int index, Object object) {
                VJAncillaryFlight ancillary = (VJAncillaryFlight) object;
                // A null selection or a position outside passengers is ignored, but the list is
                // still refreshed below.
                if (ancillary != null && passengers != null && passengers.size() > 0 && positionPass < passengers.size()) {
                    if (type != null) {
                        switch (type) {
                            case BAG_DEPART:
                                passengers.get(positionPass).setNameBagDepart(ancillary.getName());
                                passengers.get(positionPass).setBagIdDepart(ancillary.getAncillaryId());
                                passengers.get(positionPass).setAmountBagDepart(ancillary.getTotalAmount());
                                passengers.get(positionPass).setBagweightDepart(ancillary.getWeight());
                                // Each pick on a leg overwrites that leg's flight id. Every
                                // request item for that leg then uses the flight of the last item
                                // chosen.
                                passengers.get(positionPass).setFlightIdDepart(ancillary.getFlightId());
                                break;
                            case BAG_RETURN:
                                passengers.get(positionPass).setNameBagReturn(ancillary.getName());
                                passengers.get(positionPass).setBagIdReturn(ancillary.getAncillaryId());
                                passengers.get(positionPass).setAmountBagReturn(ancillary.getTotalAmount());
                                passengers.get(positionPass).setBagweightReturn(ancillary.getWeight());
                                passengers.get(positionPass).setFlightIdReturn(ancillary.getFlightId());
                                break;
                            case MEAL_DEPART:
                                passengers.get(positionPass).setNameMealDepart(ancillary.getName());
                                passengers.get(positionPass).setMealIdDepart(ancillary.getAncillaryId());
                                passengers.get(positionPass).setAmountMealDepart(ancillary.getTotalAmount());
                                passengers.get(positionPass).setMealweightDepart(ancillary.getWeight());
                                passengers.get(positionPass).setFlightIdDepart(ancillary.getFlightId());
                                break;
                            case MEAL_RETURN:
                                passengers.get(positionPass).setNameMealReturn(ancillary.getName());
                                passengers.get(positionPass).setMealIdReturn(ancillary.getAncillaryId());
                                passengers.get(positionPass).setAmountMealReturn(ancillary.getTotalAmount());
                                passengers.get(positionPass).setMealweightReturn(ancillary.getWeight());
                                passengers.get(positionPass).setFlightIdReturn(ancillary.getFlightId());
                                break;
                            case CHECKIN_DEPART:
                                passengers.get(positionPass).setNameCheckInDepart(ancillary.getName());
                                passengers.get(positionPass).setCheckInIdDepart(ancillary.getAncillaryId());
                                passengers.get(positionPass).setAmountCheckInDepart(ancillary.getTotalAmount());
                                passengers.get(positionPass).setCheckInweightDepart(ancillary.getWeight());
                                passengers.get(positionPass).setFlightIdDepart(ancillary.getFlightId());
                                break;
                            case CHECKIN_RETURN:
                                passengers.get(positionPass).setNameCheckInReturn(ancillary.getName());
                                passengers.get(positionPass).setCheckInIdReturn(ancillary.getAncillaryId());
                                passengers.get(positionPass).setAmountCheckInReturn(ancillary.getTotalAmount());
                                passengers.get(positionPass).setCheckInweightReturn(ancillary.getWeight());
                                passengers.get(positionPass).setFlightIdReturn(ancillary.getFlightId());
                                break;

                        }

                    }
                }
                if (passAdapter != null) {
                    // The adapter holds the same passenger objects, so a redraw is enough to show
                    // the new choice.
                    passAdapter.notifyDataSetChanged();
                }
            }
        }).show();
    }

    /**
     * Method  (Method to validate select adding service)
     *
     * @return true(Select additional services)
     */
    private boolean validate() {
        // This returns true as soon as any passenger has any of the six service names set. An
        // empty list gives false.
        boolean flag = false;
        for (VJPassenger passenger :
                passengers) {
            if (passenger != null) {
                if (!Utils_String.isNullOrEmpty(passenger.getNameBagDepart()) ||
                        !Utils_String.isNullOrEmpty(passenger.getNameBagReturn()) ||
                        !Utils_String.isNullOrEmpty(passenger.getNameMealDepart()) ||
                        !Utils_String.isNullOrEmpty(passenger.getNameMealReturn()) ||
                        !Utils_String.isNullOrEmpty(passenger.getNameCheckInDepart()) ||
                        !Utils_String.isNullOrEmpty(passenger.getNameCheckInReturn())) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * When no passenger has a bag or meal, at least one passenger must have a check-in service.
     *
     * @return false when there are no passengers or the check above fails
     */
    private boolean validate2() {
        // sum counts passengers with no bag or meal on either leg. This check reads ids, while
        // validate reads names.
        if (passengers != null && passengers.size() > 0) {
            int sum = 0;
            for (VJPassenger pass :
                    passengers) {
                if (Utils_String.isNullOrEmpty(pass.getNameBagDepart()) && Utils_String.isNullOrEmpty(pass.getNameBagReturn()) && Utils_String.isNullOrEmpty(pass.getNameMealDepart()) && Utils_String.isNullOrEmpty(pass.getNameMealReturn())) {
                    sum++;
                }
            }
            // When every passenger lacks a bag and meal, at least one needs a check-in id other
            // than 0 or -1 on some leg. Example: of two such passengers, one with checkInIdDepart
            // 5 gives true.
            if(sum!=0 && sum==passengers.size()){
                for (VJPassenger pass:
                        passengers) {
                    if(!((pass.getCheckInIdDepart()==0 || pass.getCheckInIdDepart()==-1) && (pass.getCheckInIdReturn()==0 || pass.getCheckInIdReturn()==-1))){
                        return true;
                    }
                }
                return false;
            }
            // When any passenger has a bag or meal, check-in is not required.
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The confirmation screen is opened with the Navi request code. Its OK result is passed
        // up, and this screen closes as well.
        if (resultCode == RESULT_OK && requestCode == Enums.ACTIVITY_REQUESTCODE.Navi.getValue()) {
            setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vj_add_on_meal_activity);
        // initView must run before setClick, because setClick uses the btnNext that initView looks
        // up.
        initView();
        setClick();
    }

    /**
     * Method  (Handles the fee returned for the selected additional services)
     *
     * @param stt     Status request
     * @param dataApi Data json returned
     */
    @Override
    public void onSuccess(int stt, String dataApi) {
        super.onSuccess(stt, dataApi);
        Gson gson = new Gson();
        switch (stt) {
            // Only the fee reply is handled here; every status is first passed to the base class.
            case VMB20MessageRequest.FeeAncillaryVJ:
                detailFee = gson.fromJson(dataApi, FeeRenameResult.class);
                // The confirmation screen gets the same entity and passengers that built the
                // request, along with the parsed fee.
                ActivityHelper.openConfirmAddOnAncillary(this, Enums.MENUS.BAGGAGE, entity, passengers, detailFee, pnrInfo, Enums.ACTIVITY_REQUESTCODE.Navi);
                break;
        }
    }

    private void setClick() {
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap validates again and sends a new request with a fresh id.
                getFeeAddOnAncillary();
            }
        });
    }
}
