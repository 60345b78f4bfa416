/*
 * Lets a user confirm a seat or baggage add-on for an existing booking and then pay for it. The
 * menu type in the launching bundle picks the branch. Seat data is turned into per-passenger seat
 * groups, and the fee is fetched from the network. Baggage data comes with its fee in the bundle
 * and is compared against what the booking already holds. Both branches fill one RecyclerView and
 * the amount label. Paying needs the terms box to be ticked; it sends a confirm request, and a
 * successful reply starts a payment screen for result. A RESULT_OK coming back from any child
 * screen closes this screen with RESULT_OK as well.
 */
package com.brarador.ticketlib.VjAddOn.meals;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJInfoBaggageAdapter;
import com.brarador.ticketlib.Dialog.ConfirmDialogNormal;
import com.brarador.ticketlib.Dialog.DialogNotification;
import com.brarador.ticketlib.Entity.BookInformationEntity;
import com.brarador.ticketlib.Entity.GroupBaggageEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_ConfirmSeatEntity;
import com.brarador.ticketlib.Entity.Respon.ConfirmAddOnResult;
import com.brarador.ticketlib.Entity.Respon.FeeRenameResult;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.Entity.SeatMapVJ;
import com.brarador.ticketlib.Entity.VJAncillaryPurchase;
import com.brarador.ticketlib.Entity.VJAncillarySeat;
import com.brarador.ticketlib.Entity.VJCharge;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.VjAddOn.VJTermActivity;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Holds state across three points: bundle parsing in getData, button handlers set in onCreate, and
 * network replies in onSuccess. Fields filled by one are read by the others, so a field may still
 * be null or empty when a button is pressed.
 */
public class VJConfirmAddOnActivity extends VMB20BaseActivity {

    private RecyclerView rvInfo;
    private Button btnCancel, btnPayNow;
    private TextView tvViewDetail, tvCondition, tvAmount;
    private CheckBox checkBoxCondition;
    private VJInfoBaggageAdapter adapter, baggageAdapter;
    private DialogNotification dialog;
    private Enums.MENUS type;
    /**
     * Baggage items already bought on the booking, built from pnrInfo and kept only when their
     * type matches the keyed value.
     */
    private ArrayList<VJAncillarySeat> listPurchases;
    /**
     * purChasesFee holds the new baggage charges, filtered by key. listCompares holds those
     * charges that matched an existing purchase, with amountDiff set. It is handed to the
     * fee-detail screen.
     */
    private ArrayList<VJCharge> purChasesFee, listCompares;
    /**
     * In the baggage branch this comes from the bundle. In the seat branch it is only set when the
     * GetFeeSeatVJ reply arrives. Until then the detail link does nothing.
     */
    private FeeRenameResult fee;
    private ArrayList<GroupBaggageEntity> groups;
    private ArrayList<VJPassenger> passengers;
    /**
     * dataSeat is the flat list of seat items; seatGroups is the same data grouped by passenger
     * for the adapter.
     */
    private ArrayList<VJAncillarySeat> dataSeat;
    private ArrayList<GroupBaggageEntity> seatGroups;
    private VJPnrResult pnrInfo;
    /**
     * Seat request payload from the bundle. It is wrapped in confirmSeatEntity, which is sent both
     * for the fee request and for the final seat confirmation.
     */
    private Re_ConfirmSeatEntity confirmSeat;
    private ArrayList<SeatMapVJ> lstSeats;
    /**
     * entity is the baggage request taken from the bundle and sent unchanged when paying for
     * baggage.
     */
    private Re_BaseFlightEntity confirmSeatEntity, entity;

    /**
     * Resets every list first, so a missing extra leaves an empty list rather than null. It writes
     * to rvInfo and tvAmount, so getView must already have run. If there are no extras, or the
     * menu type is null or neither SEAT nor BAGGAGE, nothing is shown and the pay button sends
     * nothing.
     */
    private void getData() {
        seatGroups = new ArrayList<>();
        dataSeat = new ArrayList<>();
        confirmSeatEntity = new Re_BaseFlightEntity();
        lstSeats = new ArrayList<>();
        listPurchases = new ArrayList<>();
        purChasesFee = new ArrayList<>();
        listCompares = new ArrayList<>();
        groups = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(StringDecoder.onClick(""))) {
                type = ((Enums.MENUS) bundle.getSerializable(StringDecoder.onClick("")));
                if (type != null) {
                    switch (type) {
                        case SEAT:
                            if (bundle.containsKey(StringDecoder.onClick(""))) {
                                // The seat list is read through BundleUtils with a Gson TypeToken,
                                // so the generic element type SeatMapVJ survives the read.
                                lstSeats = BundleUtils.getBundleDataArrayList(bundle, StringDecoder.onClick(""), ArrayList.class, new TypeToken<ArrayList<SeatMapVJ>>() {
                                }.getType());
                                dataSeat = new ArrayList<>();
                                if (lstSeats != null && lstSeats.size() > 0) {
                                    for (SeatMapVJ i : lstSeats) {
                                        if (i != null) {
                                            // Each seat becomes one item whose price and total
                                            // both come from the seat's total amount. Null seats
                                            // are skipped.
                                            final VJAncillarySeat ii = new VJAncillarySeat();
                                            ii.setPassengerId(i.getPassengerId());
                                            ii.setTypeOfJourney(i.getTypeOfJourney());
                                            ii.setBagType(StringDecoder.onClick(""));
                                            ii.setFullName(i.getFullName());
                                            ii.setPrice(i.getTotalAmount());
                                            ii.setSeatCode(i.getSeatCode());
                                            ii.setSeatKey(i.getSeatKey());
                                            ii.setTotalAmount(i.getTotalAmount());
                                            dataSeat.add(ii);
                                        }
                                    }
                                }

                                // Groups seat items by passenger id. For example, an outbound seat
                                // and a return seat for passenger 7 end up in one list under key
                                // 7. A HashMap keeps no insertion order, so groups may appear in a
                                // different order from the seats.
                                HashMap<Long, ArrayList<VJAncillarySeat>> checkDuplicate = new HashMap<>();
                                for (VJAncillarySeat item : dataSeat) {
                                    if (item != null) {
                                        if (!checkDuplicate.containsKey(item.getPassengerId())) {
                                            // nếu chưa có thì thêm key và value
                                            ArrayList<VJAncillarySeat> tmp = new ArrayList<>();
                                            tmp.add(item);
                                            checkDuplicate.put(item.getPassengerId(), tmp);
                                        } else {
                                            // nếu đã tồn tại key thì thêm vào list
                                            checkDuplicate.get(item.getPassengerId()).add(item);
                                        }
                                    }
                                }

                                if (checkDuplicate.size() > 0) {
                                    for (Map.Entry<Long, ArrayList<VJAncillarySeat>> bb : checkDuplicate.entrySet()) {
                                        ArrayList<VJAncillarySeat> ll = bb.getValue();
                                        // The group name comes from the first item, which always
                                        // exists because each list is created with one element.
                                        // Seat groups pass 2 to the adapter, where baggage groups
                                        // pass 1.
                                        seatGroups.add(new GroupBaggageEntity(ll.get(0).getFullName(), bb.getKey(), ll, 2));
                                    }
                                }
                                // The adapter is set only when at least one group exists;
                                // otherwise the list stays without an adapter.
                                if (seatGroups != null && seatGroups.size() > 0) {
                                    baggageAdapter = new VJInfoBaggageAdapter(this, seatGroups);
                                    rvInfo.setAdapter(baggageAdapter);
                                }
                                if (bundle.containsKey(StringDecoder.onClick(""))) {
                                    pnrInfo = BundleUtils.getBundleDataObject(bundle, StringDecoder.onClick(""), VJPnrResult.class);
                                }
                                if (bundle.containsKey(StringDecoder.onClick(""))) {
                                    confirmSeat = BundleUtils.getBundleDataObject(bundle, StringDecoder.onClick(""), Re_ConfirmSeatEntity.class);
                                }
                                // Wraps confirmSeat, which is null if its extra was missing, as
                                // the payload of a new request.
                                confirmSeatEntity = new Re_BaseFlightEntity<>();
                                confirmSeatEntity.data = confirmSeat;
                                // requests the fee for the selected seats
                                loadRequest(confirmSeatEntity, VMB20MessageRequest.GetFeeSeatVJ);
                            }
                            break;
                        case BAGGAGE:
                            if (bundle.containsKey(ActivityHelper.Key_DATA3)) {
                                pnrInfo = BundleUtils.getBundleDataObject(bundle, ActivityHelper.Key_DATA3, VJPnrResult.class);
                                // Each link of the chain is checked, so a missing PNR, missing
                                // data or empty purchase list simply leaves listPurchases empty.
                                if (pnrInfo != null && pnrInfo.data != null && pnrInfo.data.getAncillaryPurchases() != null && pnrInfo.data.getAncillaryPurchases().size() > 0) {
                                    for (VJAncillaryPurchase i : pnrInfo.data.getAncillaryPurchases()) {
                                        if (i != null && !Utils_String.isNullOrEmpty(i.getType()) && i.getType().equals(StringDecoder.onClick(""))) {
                                            final VJAncillarySeat ii = new VJAncillarySeat();
                                            ii.setBagType(i.getType());
                                            ii.setPassengerId(i.getPassengerId());
                                            ii.setFlight_id(i.getFlightId());
                                            ii.setPrice(i.getTotalAmount());
                                            ii.setDescription(i.getName());
                                            ii.setPassengerFullName(i.getFullName());
                                            ii.setUpgradable(i.getUpgradable());
                                            ii.setTypeOfJourney(i.getTypeOfJourney());
                                            ii.setBagWeight(i.getWeight());
                                            listPurchases.add(ii);
                                        }
                                    }
                                }
                            }

                            if (bundle.containsKey(StringDecoder.onClick(""))) {
                                entity = BundleUtils.getBundleDataObject(bundle, StringDecoder.onClick(""), Re_BaseFlightEntity.class);
                            }
                            if (bundle.containsKey(StringDecoder.onClick(""))) {
                                fee = BundleUtils.getBundleDataObject(bundle, StringDecoder.onClick(""), FeeRenameResult.class);
                            }
                            if (fee != null) {
                                if (fee.data != null && fee.data.getCharges() != null && fee.data.getCharges().size() > 0) {
                                    for (VJCharge p : fee.data.getCharges()) {
                                        // Keeps only charges whose key equals the keyed value.
                                        // Charges with a null or empty key are skipped.
                                        if (p != null && !Utils_String.isNullOrEmpty(p.getKey()) && p.getKey().equals(StringDecoder.onClick(""))) {
                                            purChasesFee.add(p);
                                        }
                                    }
                                }
                            }

                            // Every charge is compared with every existing purchase. A match needs
                            // the same journey type and passenger id, and its amountDiff becomes
                            // tax amount minus the existing total. For example, a tax of 300000
                            // against an existing 200000 gives 100000. A charge that matches two
                            // purchases is added twice, and its diff holds the last match.
                            if (purChasesFee != null && purChasesFee.size() > 0) {
                                if (listPurchases != null && listPurchases.size() > 0) {
                                    for (VJCharge purchase : purChasesFee) {
                                        for (VJAncillarySeat i : listPurchases) {
                                            if (purchase != null && i != null) {
                                                if (purchase.getTypeOfJourney() == i.getTypeOfJourney() && i.getPassengerId() == purchase.getPaxId()) {
                                                    purchase.setAmountDiff(purchase.getTaxAmount() - i.getTotalAmount());
                                                    listCompares.add(purchase);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            if (bundle.containsKey(StringDecoder.onClick(""))) {
                                passengers = BundleUtils.getBundleDataArrayList(bundle, StringDecoder.onClick(""), ArrayList.class, new TypeToken<ArrayList<VJPassenger>>() {
                                }.getType());
                            }
                            // Shows the fee total formatted as currency, followed by a space and
                            // then the currency code.
                            if (fee != null && fee.data != null) {
                                StringHelpers.appendToView((new StringBuilder().append(Utils.formatCurrency(String.valueOf(fee.data.getTotalAmount()))).append(Constant.SPACE)), Constant.CCY, tvAmount);
                            }

                            // For each passenger and each charge for that passenger flagged with
                            // change-bag fee 1, the leg amount is replaced by the charge total.
                            // Journey type 1 updates the departure amount and 2 the return amount.
                            // The update happens only when the passenger already had a nonzero
                            // amount for that leg, so a leg with amount 0 stays 0.
                            if (passengers != null && passengers.size() > 0) {
                                for (VJPassenger i : passengers) {
                                    for (VJCharge o : purChasesFee) {
                                        if (i != null && o != null) {
                                            if (i.getPassengerId() == o.getPaxId() && o.getChangeBagFee() == 1) {
                                                if (o.getTypeOfJourney() == 1 && i.getAmountBagDepart() != 0) {
                                                    i.setAmountBagDepart(o.getTotalAmount());
                                                }
                                                if (o.getTypeOfJourney() == 2 && i.getAmountBagReturn() != 0) {
                                                    i.setAmountBagReturn(o.getTotalAmount());
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Passengers without baggage get no group. The display name is last
                            // name, a keyed separator, then first name.
                            if (passengers != null && passengers.size() > 0) {
                                for (VJPassenger p : passengers) {
                                    if (p != null) {
                                        if (p.getBaggages() != null && p.getBaggages().size() > 0) {
                                            groups.add(new GroupBaggageEntity(p.getLastName() + StringDecoder.onClick("") + p.getFirstName(), p.getPassengerId(), p.getBaggages(), 1));

                                        }
                                    }
                                }
                                if (groups != null && groups.size() > 0) {
                                    adapter = new VJInfoBaggageAdapter(this, groups);
                                    rvInfo.setAdapter(adapter);
                                }
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Binds the views and configures the list with a vertical LinearLayoutManager and fixed size.
     * It must run before getData, which uses rvInfo and tvAmount.
     */
    private void getView() {
        rvInfo = findViewById(R.id.rvInfo);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setHasFixedSize(true);
        btnCancel = findViewById(R.id.btnCancel);
        btnPayNow = findViewById(R.id.btnPayNow);
        tvViewDetail = findViewById(R.id.tvViewDetail);
        tvCondition = findViewById(R.id.tvCondition);
        checkBoxCondition = findViewById(R.id.ivCheck);
        tvAmount = findViewById(R.id.tvAmount);
        initTitleBar(1);
        titleBar.setTitle1(getString(R.string.vmb20_label_confirm));
    }

    /**
     * The request code is not checked, so a RESULT_OK from the payment screen or the fee-detail
     * screen closes this screen. RESULT_OK is passed on to its own caller too, which lets a chain
     * of screens close together.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The order matters: layout first, then view binding, then listeners, and getData last,
     * because getData may set the adapter and start a network request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vj_confirm_add_on_activity);
        getView();

        // Builds an HTML string in two coloured parts. The mask 0xFFFFFF drops the alpha byte so
        // the colour formats as RGB; for example, 0xFF112233 becomes 0x112233. The second part's
        // colour depends on Constant.isNA.
        StringBuffer builderString = new StringBuffer(StringDecoder.onClick("") + String.format(StringDecoder.onClick(""), 0xFFFFFF & Utils.getColorByTheme(this, R.attr.vmb20_black))
                + StringDecoder.onClick("") + getString(R.string.vmb20_label_term_condition_book_1) + StringDecoder.onClick("")).
                append(StringDecoder.onClick(""))
                .append(StringDecoder.onClick("") + String.format(StringDecoder.onClick(""), 0xFFFFFF & Utils.getColorByTheme(this, Constant.isNA ? R.attr.vmb20_color_text_button_titlebar : R.attr.vmb20_color_default_app)) + StringDecoder.onClick("") + getString(R.string.vmb20_label_term_condition_book_2) + StringDecoder.onClick(""));
        tvCondition.setText(Html.fromHtml(builderString.toString()));
        // Opens the terms screen with startActivity, not for result, so reading the terms never
        // ticks the box and never reaches onActivityResult.
        tvCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(VJConfirmAddOnActivity.this, VJTermActivity.class);
                startActivity(intent);

            }
        });
        tvViewDetail.setText(Html.fromHtml(getString(R.string.vmb20_view_detail_fee), Html.FROM_HTML_MODE_LEGACY));
        tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until fee is loaded. In the seat branch that means until the
                // GetFeeSeatVJ reply has arrived.
                if (fee != null && fee.data != null && type != null) {
                    switch (type) {
                        case SEAT:
                            ActivityHelper.openDetailFeeVJ(VJConfirmAddOnActivity.this, fee, confirmSeatEntity, checkBoxCondition.isChecked(), null, Enums.MENUS.SEAT, null, null, null, Enums.ACTIVITY_REQUESTCODE.Navi);
                            break;
                        case BAGGAGE:
                            // Attaches the matched charge differences to the fee data before it is
                            // passed on, so the detail screen can show them.
                            fee.data.setListDiff(listCompares);
                            ActivityHelper.openDetailFeeVJ(VJConfirmAddOnActivity.this, fee, entity, checkBoxCondition.isChecked(), null, Enums.MENUS.BAGGAGE, null, null, null, Enums.ACTIVITY_REQUESTCODE.Navi);
                            break;
                    }
                }
            }
        });
        btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paying is blocked with a dialog while the terms box is unticked, and no request
                // is sent.
                if (!checkBoxCondition.isChecked()) {
                    showDialog(getString(R.string.vmb20_dieu_khoan_dv_vj));
                    return;
                }
                if (type != null) {
                    switch (type) {
                        case BAGGAGE:
                            // Baggage confirms with the request taken from the bundle; seats
                            // confirm with the same wrapper used for the fee request.
                            loadRequest(entity, VMB20MessageRequest.ConfirmAddAncillaryVJ);
                            break;

                        case SEAT:
                            loadRequest(confirmSeatEntity, VMB20MessageRequest.GetConnfirmSeatVJ);
                            break;

                        default:
                            break;
                    }
                }

            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only value 1 from the dialog closes the screen. Cancelling also returns
                // RESULT_OK, so the caller closes the same way it does after a payment.
                new ConfirmDialogNormal(VJConfirmAddOnActivity.this, getString(R.string.vmb20_sure_cancel_trans), getString(R.string.vmb20_label_agree), getString(R.string.vmb20_label_cancel), new IClick() {
                    @Override
                    public void Click(int value, Object value2) {
                        if (value == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                }).show();
            }
        });
        // Runs after all views and listeners exist, because it may set the adapter and start the
        // seat-fee request.
        getData();
    }


    /**
     * Dispatches on the request code that loadRequest was given. The two confirm replies lead to
     * payment, and the seat-fee reply fills in the amount.
     */
    @Override
    public void onSuccess(int requestCode, String result) {
        super.onSuccess(requestCode, result);
        final Gson gson = new Gson();
        switch (requestCode) {

            // baggage payment
            case VMB20MessageRequest.ConfirmAddAncillaryVJ:
                // Parsing happens outside the try block. The try covers only the later steps, such
                // as reading data when it is null; such an error is logged, and no payment screen
                // opens.
                ConfirmAddOnResult transInfoResult = gson.fromJson(result, ConfirmAddOnResult.class);
                if (transInfoResult != null) {
                    try {
                        BookInformationEntity entity = new BookInformationEntity();
                        entity.bookCode = transInfoResult.data.getPayCode();
                        // The baggage path sets service type 3, and the seat path below sets 4.
                        entity.typeService = 3;
                        entity.totalAmountPayment = String.valueOf(transInfoResult.data.getAmountNeedToPay());
                        // Removes every occurrence of a keyed substring from the amount text, but
                        // only when the text is non-empty and contains it.
                        if (!Utils_String.isNullOrEmpty((entity.totalAmountPayment)) && entity.totalAmountPayment.contains(StringDecoder.onClick(""))) {
                            entity.totalAmountPayment = entity.totalAmountPayment.replace(StringDecoder.onClick(""), "");
                        }

                        // The intent is limited to this app's own package, so only a component of
                        // this app can handle it. The booking entity goes along as a JSON string
                        // extra.
                        Intent intent = new Intent(StringDecoder.onClick(""));
                        intent.setPackage(getApplicationContext().getPackageName());
                        intent.putExtra(StringDecoder.onClick(""), new Gson().toJson(entity));
                        LogTicket.d(StringDecoder.onClick(""), StringDecoder.onClick("") + intent.getStringExtra(StringDecoder.onClick("")));
                        // Started for result, so a RESULT_OK from payment reaches onActivityResult
                        // and closes this screen.
                        startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
                    } catch (Exception ex) {
                        LogTicket.d(StringDecoder.onClick(""), ex.toString());
                    }
                }
                break;
            // seat payment
            case VMB20MessageRequest.GetConnfirmSeatVJ:
                // Same steps as the baggage confirmation, except for the service type.
                ConfirmAddOnResult confirmSeatResult = gson.fromJson(result, ConfirmAddOnResult.class);
                if (confirmSeatResult != null) {
                    try {
                        BookInformationEntity entity = new BookInformationEntity();
                        entity.bookCode = confirmSeatResult.data.getPayCode();
                        entity.typeService = 4;
                        entity.totalAmountPayment = String.valueOf(confirmSeatResult.data.getAmountNeedToPay());
                        if (!Utils_String.isNullOrEmpty((entity.totalAmountPayment)) && entity.totalAmountPayment.contains(StringDecoder.onClick(""))) {
                            entity.totalAmountPayment = entity.totalAmountPayment.replace(StringDecoder.onClick(""), "");
                        }

                        Intent intent = new Intent(StringDecoder.onClick(""));
                        intent.setPackage(getApplicationContext().getPackageName());
                        intent.putExtra(StringDecoder.onClick(""), new Gson().toJson(entity));
                        LogTicket.d(StringDecoder.onClick(""), StringDecoder.onClick("") + intent.getStringExtra(StringDecoder.onClick("")));
                        startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
                    } catch (Exception ex) {
                        LogTicket.d(StringDecoder.onClick(""), ex.toString());
                    }
                }
                break;
            // seat fee
            case VMB20MessageRequest.GetFeeSeatVJ:
                // Replaces fee with the server reply. From then on the detail link works for seats
                // and the amount label shows the total.
                fee = gson.fromJson(result, FeeRenameResult.class);
                if (fee != null) {
                    if (fee.data != null)
                        StringHelpers.appendToView((new StringBuilder().append(Utils.formatCurrency(String.valueOf(fee.data.getTotalAmount()))).append(Constant.SPACE)), Constant.CCY, tvAmount);
                }
                break;
            default:
                break;
        }
    }
}
