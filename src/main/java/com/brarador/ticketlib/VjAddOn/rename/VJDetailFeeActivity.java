/*
 * Shows an itemised fee breakdown for a booking change and, once the user confirms, sends a
 * confirm request and opens a payment screen. onCreate binds the views in initView and sets up the
 * title bar. It then calls getData, which reads the Intent extras into fields and, according to
 * the Enums.MENUS value, fills infoFees with header rows and per-passenger-type rows for
 * VJDetailFeeAdapter. The next-button listener reads those same fields later: menus picks the
 * request, checkd decides between sending it and showing a notice, and entity or dataChangeFlight
 * becomes the payload. onSuccess turns each confirm response into a BookInformationEntity for a
 * payment Intent, and onActivityResult passes a RESULT_OK from a started activity back to this
 * screen's caller.
 */
package com.brarador.ticketlib.VjAddOn.rename;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJDetailFeeAdapter;
import com.brarador.ticketlib.Dialog.ConfirmDialogNormal;
import com.brarador.ticketlib.Dialog.DialogNotification;
import com.brarador.ticketlib.Dialog.DialogTraCuu;
import com.brarador.ticketlib.Entity.BookInformationEntity;
import com.brarador.ticketlib.Entity.DataCommonEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_GetFeeChangeFlightEntity;
import com.brarador.ticketlib.Entity.Respon.ChangeFlightResult;
import com.brarador.ticketlib.Entity.Respon.ConfirmAddOnResult;
import com.brarador.ticketlib.Entity.Respon.FeeRenameResult;
import com.brarador.ticketlib.Entity.Respon.GetFeeResult;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.Entity.VJCharge;
import com.brarador.ticketlib.Entity.VJDepartureFlight;
import com.brarador.ticketlib.Entity.VJFlightSegment;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.CommonData;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.MiscUtils;
import com.telviren.idg.sdk.ViewHelpers;
import com.telviren.idg.sdk.StringHelpers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VJDetailFeeActivity extends VMB20BaseActivity {
    /**
     * Mode read from the extras: it selects which breakdown getData builds and which request the
     * next button sends. When it is null, getData adds no rows and a tap on the button does
     * nothing.
     */
    private Enums.MENUS menus;
    /**
     * Request payload for the RENAME, BAGGAGE and SEAT confirm calls. Its presence decides whether
     * btnNext starts out visible. The EDITBOOK2 confirm replaces it with a new instance that wraps
     * dataChangeFlight.
     */
    private Re_BaseFlightEntity entity;
    /**
     * Booking data used only when a change-flight confirm succeeds, to copy the passengers' full
     * names into the payment info.
     */
    private VJPnrResult vjPnrInfo;
    /**
     * Fee source for every mode except EDITBOOK2, which reads feeChangeFlight instead.
     */
    private FeeRenameResult feeDetail;
    /**
     * Change-flight request body, parsed from a JSON string extra. If it is non-null, btnNext is
     * shown, and the EDITBOOK2 confirm sends it wrapped in a fresh Re_BaseFlightEntity.
     */
    private Re_GetFeeChangeFlightEntity dataChangeFlight;
    /**
     * Fee source read only by the EDITBOOK2 branch of getData.
     */
    private GetFeeResult feeChangeFlight;
    /**
     * Rows handed to VJDetailFeeAdapter. When a mode sums these rows into a total, any row whose
     * price is null or empty is skipped.
     */
    private ArrayList<DataCommonEntity> infoFees;
    /**
     * Flight details copied into the payment info after a change-flight confirm succeeds. If this
     * extra was never supplied, the resulting exception is caught and logged in onSuccess, and no
     * payment screen opens.
     */
    private VJDepartureFlight vjDepartureFlight;
    /**
     * Gate for every confirm path. When it is false, including when its extra is absent, a notice
     * dialog is shown and no request is sent.
     */
    private boolean checkd;
    /**
     * Set only in getData, and only when at least one row was built.
     */
    private VJDetailFeeAdapter adapter;
    private DialogNotification dialog;
    private RecyclerView rvFee;
    private LinearLayout llSum, llFeeVnpay, llDiscount;
    private Button btnNext;
    private TextView tvTotal, tvFee, tvDiscount;

    /**
     * Reads every extra and builds the rows for the current mode. It must run after initView,
     * because it changes the visibility and text of views bound there. Each mode that sums its own
     * rows computes line totals as count × unit amount. The BAGGAGE and SEAT modes take their
     * grand total straight from the response instead.
     */
    private void getData() {
        // Starts from an empty list, so rows from an earlier run never add up in the adapter.
        infoFees = new ArrayList<>();
        // Without extras, no field is filled, no rows are built and no adapter is set.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key leaves checkd at false, which sends every later confirm tap to the
            // notice dialog.
            if (bundle.containsKey(StringDecoder.onClick(""))) {
                checkd = bundle.getBoolean(StringDecoder.onClick(""));
            }
            // Key_DATA3 carries the change-flight fee response, used only by EDITBOOK2.
            if (bundle.containsKey(ActivityHelper.Key_DATA3))
                feeChangeFlight = BundleUtils.getBundleDataObject(bundle, ActivityHelper.Key_DATA3, GetFeeResult.class);
            // The payload is read before the visibility line below, which depends on it.
            if (bundle.containsKey(StringDecoder.onClick(""))) {
                entity = BundleUtils.getBundleDataObject(bundle, StringDecoder.onClick(""), Re_BaseFlightEntity.class);
            }
            // This runs before the dataChangeFlight check, so that check can still turn the button
            // visible when no entity was passed. Swapping the order would hide a button that the
            // change-flight flow needs.
            btnNext.setVisibility(entity != null ? View.VISIBLE : View.GONE);
            if (bundle.containsKey(StringDecoder.onClick(""))) {
                // The mode arrives as a Serializable enum value, not as a JSON string like the
                // other objects.
                menus = (Enums.MENUS) bundle.getSerializable(StringDecoder.onClick(""));
            }
            if (bundle.containsKey(StringDecoder.onClick("")))
                feeDetail = BundleUtils.getBundleDataObject(bundle, StringDecoder.onClick(""), FeeRenameResult.class);
            if (bundle.containsKey(StringDecoder.onClick(""))) {
                // Unlike the other objects, this one is stored as a raw JSON string and parsed
                // with ViewHelpers.fromJson2.
                dataChangeFlight = (Re_GetFeeChangeFlightEntity) ViewHelpers.fromJson2(bundle.getString(StringDecoder.onClick("")), Re_GetFeeChangeFlightEntity.class);
                if (dataChangeFlight != null)
                    btnNext.setVisibility(View.VISIBLE);
            }
            // The departure flight and the booking data are needed only later, in onSuccess, when
            // the change-flight payment info is built.
            if (bundle.containsKey(ActivityHelper.Key_DATA4))
                vjDepartureFlight = BundleUtils.getBundleDataObject(bundle, ActivityHelper.Key_DATA4, VJDepartureFlight.class);
            if (bundle.containsKey(ActivityHelper.Key_DATA5))
                vjPnrInfo = BundleUtils.getBundleDataObject(bundle, ActivityHelper.Key_DATA5, VJPnrResult.class);
            // Each case below appends rows in display order: a header row, then adult, child and
            // infant rows for that section.
            if (menus != null) {
                switch (menus) {
                    case RENAME:
                        // The separate agent-fee line is hidden, because this mode lists those
                        // fees as rows instead.
                        llFeeVnpay.setVisibility(View.GONE);
                        // With no fee data, RENAME builds no rows, leaves tvTotal unset, and no
                        // adapter is attached.
                        if (feeDetail != null && feeDetail.data != null) {
                            // Only the getFeeMd* section depends on a non-empty charges list. The
                            // getFeeFa* and agent sections below are checked on their own.
                            if (feeDetail.data.getCharges() != null && feeDetail.data.getCharges().size() > 0) {
                                // A header row is built from a label alone, and the per-type rows
                                // follow it.
                                infoFees.add(new DataCommonEntity(getString(R.string.vmb20_fee_change_name)));
                                // A row needs both a positive passenger count and a positive unit
                                // fee. For example, 2 adults at 150000 give a row with unit price
                                // 150000 and line total 300000.
                                if (feeDetail.data.getAdult() > 0 && feeDetail.data.getFeeMdADT() > 0) {
                                    // The count goes through String.valueOf into BigDecimal and is
                                    // multiplied by the unit fee, so the line total is computed in
                                    // BigDecimal.
                                    BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getAdult())).multiply(new BigDecimal(feeDetail.data.getFeeMdADT()));
                                    // The row takes four values: a label with the count formatted
                                    // in, the unit price, the line total as a string, and the
                                    // constant 1.
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_adult_x), String.valueOf(feeDetail.data.getAdult())), String.valueOf(feeDetail.data.getFeeMdADT()), String.valueOf(value), 1));
                                }
                                if (feeDetail.data.getChild() > 0 && feeDetail.data.getFeeMdCHD() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getChild())).multiply(new BigDecimal(feeDetail.data.getFeeMdCHD()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_child_x), String.valueOf(feeDetail.data.getChild())), String.valueOf(feeDetail.data.getFeeMdCHD()), String.valueOf(value), 1));
                                }
                                if (feeDetail.data.getInfant() > 0 && feeDetail.data.getFeeMdINF() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getInfant())).multiply(new BigDecimal(feeDetail.data.getFeeMdINF()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_infant_x), String.valueOf(feeDetail.data.getInfant())), String.valueOf(feeDetail.data.getFeeMdINF()), String.valueOf(value), 1));
                                }
                            }
                            // The header appears when any of the three fees is positive. Each row
                            // also needs its passenger count above zero, so the header can appear
                            // with no rows under it.
                            if (feeDetail.data.getFeeFaADT() > 0 || feeDetail.data.getFeeFaCHD() > 0 || feeDetail.data.getFeeFaINF() > 0) {
                                infoFees.add(new DataCommonEntity(getString(R.string.vmb20_fee_difference_price)));
                                if (feeDetail.data.getAdult() > 0 && feeDetail.data.getFeeFaADT() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getAdult())).multiply(new BigDecimal(feeDetail.data.getFeeFaADT()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_adult_x), String.valueOf(feeDetail.data.getAdult())), String.valueOf(feeDetail.data.getFeeFaADT()), String.valueOf(value), 1));
                                }
                                if (feeDetail.data.getChild() > 0 && feeDetail.data.getFeeFaCHD() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getChild())).multiply(new BigDecimal(feeDetail.data.getFeeFaCHD()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_child_x), String.valueOf(feeDetail.data.getChild())), String.valueOf(feeDetail.data.getFeeFaCHD()), String.valueOf(value), 1));
                                }
                                if (feeDetail.data.getInfant() > 0 && feeDetail.data.getFeeFaINF() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getInfant())).multiply(new BigDecimal(feeDetail.data.getFeeFaINF()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_infant_x), String.valueOf(feeDetail.data.getInfant())), String.valueOf(feeDetail.data.getFeeFaINF()), String.valueOf(value), 1));
                                }
                            }
                            // Unlike the sections above, this header check is separate from the
                            // rows. Each row still needs its own fee above zero, which makes this
                            // condition true, so a row never appears without the header.
                            if (feeDetail.data.getVnpayFeeADT() > 0 || feeDetail.data.getVnpayFeeCHD() > 0 || feeDetail.data.getVnpayFeeINF() > 0) {
                                infoFees.add(new DataCommonEntity(getString(R.string.vmb20_phi_dai_ly)));
                            }
                            if (feeDetail.data.getVnpayFeeADT() > 0 && feeDetail.data.getAdult() > 0) {
                                BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getAdult())).multiply(new BigDecimal(feeDetail.data.getVnpayFeeADT()));
                                infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_adult_x), String.valueOf(feeDetail.data.getAdult())), String.valueOf(feeDetail.data.getVnpayFeeADT()), String.valueOf(value), 1));
                            }
                            if (feeDetail.data.getChild() > 0 && feeDetail.data.getVnpayFeeCHD() > 0) {
                                BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getChild())).multiply(new BigDecimal(feeDetail.data.getVnpayFeeCHD()));
                                infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_child_x), String.valueOf(feeDetail.data.getChild())), String.valueOf(feeDetail.data.getVnpayFeeCHD()), String.valueOf(value), 1));
                            }
                            if (feeDetail.data.getInfant() > 0 && feeDetail.data.getVnpayFeeINF() > 0) {
                                BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getInfant())).multiply(new BigDecimal(feeDetail.data.getVnpayFeeINF()));
                                infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_infant_x), String.valueOf(feeDetail.data.getInfant())), String.valueOf(feeDetail.data.getVnpayFeeINF()), String.valueOf(value), 1));
                            }
                        }
                        // Sums the price of every row. For example, line totals of 300000 and
                        // 50000 give 350000, and header rows with no price add nothing.
                        if (infoFees != null && infoFees.size() > 0) {
                            // The sum starts from a BigDecimal parsed from a StringDecoder.onClick
                            // value.
                            BigDecimal sum = new BigDecimal(StringDecoder.onClick(""));
                            for (DataCommonEntity i : infoFees) {
                                if (i != null && !Utils_String.isNullOrEmpty(i.price)) {
                                    sum = sum.add(new BigDecimal(i.price));
                                }
                            }
                            StringBuilder builder = new StringBuilder();
                            // MiscUtils.appendAmount writes the formatted sum into the builder. A
                            // space and Constant.CCY are then added before the text is set.
                            MiscUtils.appendAmount(sum, builder);
                            String s = builder.append(Constant.SPACE).append(Constant.CCY).toString();
                            tvTotal.setText(s);
                        }
                        break;
                    // CHANGE_NAME_STEP_ONE and EDITBOOK share one layout: base fare, then tax,
                    // then agent fee, each split by passenger type. This branch reads
                    // feeDetail.data without a null check, so the caller must supply the fee extra
                    // for these modes.
                    case CHANGE_NAME_STEP_ONE:
                    case EDITBOOK:
                        llFeeVnpay.setVisibility(View.GONE);
                        // This title replaces the one set in onCreate, which works only because
                        // getData runs after the title bar is set up.
                        titleBar.setTitle1(getString(R.string.vmb20_label_detail_price));
                        // The sum container is hidden, yet tvTotal is still filled below.
                        llSum.setVisibility(View.GONE);
                        infoFees.add(new DataCommonEntity(getString(R.string.vmb20_lbale_price_base_upper)));
                        // Same rule as in RENAME: the count and the fare must both be positive.
                        // For example, 1 child at 900000 gives a line total of 900000.
                        if (feeDetail.data.getAdult() > 0 && feeDetail.data.getFareAdult() > 0) {
                            BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getAdult())).multiply(new BigDecimal(feeDetail.data.getFareAdult()));
                            infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_adult_x), String.valueOf(feeDetail.data.getAdult())), String.valueOf(feeDetail.data.getFareAdult()), String.valueOf(value), 1));
                        }
                        if (feeDetail.data.getChild() > 0 && feeDetail.data.getFareChild() > 0) {
                            BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getChild())).multiply(new BigDecimal(feeDetail.data.getFareChild()));
                            infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_child_x), String.valueOf(feeDetail.data.getChild())), String.valueOf(feeDetail.data.getFareChild()), String.valueOf(value), 1));
                        }
                        if (feeDetail.data.getInfant() > 0 && feeDetail.data.getFareInfant() > 0) {
                            BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getInfant())).multiply(new BigDecimal(feeDetail.data.getFareInfant()));
                            infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_infant_x), String.valueOf(feeDetail.data.getInfant())), String.valueOf(feeDetail.data.getFareInfant()), String.valueOf(value), 1));
                        }
                        // The tax header shows when any of the three tax amounts is positive. Each
                        // row below also needs a positive passenger count.
                        if (feeDetail.data.getFeeAdult() > 0 || feeDetail.data.getFeeChild() > 0 || feeDetail.data.getFeeInfant() > 0) {
                            infoFees.add(new DataCommonEntity(getString(R.string.vmb20_fee_tax)));
                        }
                        if (feeDetail.data.getAdult() > 0 && feeDetail.data.getFeeAdult() > 0) {
                            BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getAdult())).multiply(new BigDecimal(feeDetail.data.getFeeAdult()));
                            infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_adult_x), String.valueOf(feeDetail.data.getAdult())), String.valueOf(feeDetail.data.getFeeAdult()), String.valueOf(value), 1));
                        }
                        if (feeDetail.data.getChild() > 0 && feeDetail.data.getFeeChild() > 0) {
                            BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getChild())).multiply(new BigDecimal(feeDetail.data.getFeeChild()));
                            infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_child_x), String.valueOf(feeDetail.data.getChild())), String.valueOf(feeDetail.data.getFeeChild()), String.valueOf(value), 1));
                        }
                        if (feeDetail.data.getInfant() > 0 && feeDetail.data.getFeeInfant() > 0) {
                            BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getInfant())).multiply(new BigDecimal(feeDetail.data.getFeeInfant()));
                            infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_infant_x), String.valueOf(feeDetail.data.getInfant())), String.valueOf(feeDetail.data.getFeeInfant()), String.valueOf(value), 1));
                        }
                        // The rows below need their own fee to be positive, so they only ever
                        // appear under this header.
                        if (feeDetail.data.getVnpayFeeADT() > 0 || feeDetail.data.getVnpayFeeCHD() > 0 || feeDetail.data.getVnpayFeeINF() > 0) {
                            infoFees.add(new DataCommonEntity(getString(R.string.vmb20_label_phi_dai_ly_ban_ve)));
                        }
                        if (feeDetail.data.getAdult() > 0 && feeDetail.data.getVnpayFeeADT() > 0) {
                            BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getAdult())).multiply(new BigDecimal(feeDetail.data.getVnpayFeeADT()));
                            infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_adult_x), String.valueOf(feeDetail.data.getAdult())), String.valueOf(feeDetail.data.getVnpayFeeADT()), String.valueOf(value), 1));
                        }
                        if (feeDetail.data.getChild() > 0 && feeDetail.data.getVnpayFeeCHD() > 0) {
                            BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getChild())).multiply(new BigDecimal(feeDetail.data.getVnpayFeeCHD()));
                            infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_child_x), String.valueOf(feeDetail.data.getChild())), String.valueOf(feeDetail.data.getVnpayFeeCHD()), String.valueOf(value), 1));
                        }
                        if (feeDetail.data.getInfant() > 0 && feeDetail.data.getVnpayFeeINF() > 0) {
                            BigDecimal value = new BigDecimal(String.valueOf(feeDetail.data.getInfant())).multiply(new BigDecimal(feeDetail.data.getVnpayFeeINF()));
                            infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_infant_x), String.valueOf(feeDetail.data.getInfant())), String.valueOf(feeDetail.data.getVnpayFeeINF()), String.valueOf(value), 1));
                        }
                        // Same summing as in RENAME. Here StringHelpers.appendToView adds
                        // Constant.CCY and writes the text to tvTotal, while RENAME builds that
                        // string by hand.
                        if (infoFees != null && infoFees.size() > 0) {
                            BigDecimal sum = new BigDecimal(StringDecoder.onClick(""));
                            for (DataCommonEntity i : infoFees) {
                                if (i != null && !Utils_String.isNullOrEmpty(i.price)) {
                                    sum = sum.add(new BigDecimal(i.price));
                                }
                            }
                            StringBuilder builder = new StringBuilder();
                            MiscUtils.appendAmount(sum, builder);
                            StringHelpers.appendToView(builder.append(Constant.SPACE), Constant.CCY, tvTotal);
                        }
                        break;
                    // EDITBOOK2 builds its breakdown from feeChangeFlight and relabels the button
                    // as the payment action.
                    case EDITBOOK2:
                        llFeeVnpay.setVisibility(View.GONE);
                        btnNext.setText(getString(R.string.vmb20_lable_ThanhToan));
                        if (feeChangeFlight != null && feeChangeFlight.data != null) {
                            // The discount is shown only when it is positive. It uses
                            // Utils.formatCurrency and the response's own currency code, not
                            // Constant.CCY. It is shown for display only and is not subtracted
                            // from the total built below.
                            if (feeChangeFlight.data.getDiscount() > 0) {
                                llDiscount.setVisibility(View.VISIBLE);
                                tvDiscount.setText(StringDecoder.onClick("") + Utils.formatCurrency(String.valueOf(feeChangeFlight.data.getDiscount())) + Constant.SPACE + feeChangeFlight.data.getCurrencyCode());
                            }
                            // The header check uses != 0, so a negative amount still shows it. The
                            // rows below still need an amount above zero.
                            if (feeChangeFlight.data.getFeeMdADT() != 0 || feeChangeFlight.data.getFeeMdCHD() != 0 || feeChangeFlight.data.getFeeMdINF() != 0) {
                                infoFees.add(new DataCommonEntity(getString(R.string.vmb20_fee_change_flight)));
                                if (feeChangeFlight.data.getAdult() > 0 && feeChangeFlight.data.getFeeMdADT() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeChangeFlight.data.getAdult())).multiply(new BigDecimal(feeChangeFlight.data.getFeeMdADT()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_adult_x), String.valueOf(feeChangeFlight.data.getAdult())), String.valueOf(feeChangeFlight.data.getFeeMdADT()), String.valueOf(value), 1));
                                }
                                if (feeChangeFlight.data.getChild() > 0 && feeChangeFlight.data.getFeeMdCHD() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeChangeFlight.data.getChild())).multiply(new BigDecimal(feeChangeFlight.data.getFeeMdCHD()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_child_x), String.valueOf(feeChangeFlight.data.getChild())), String.valueOf(feeChangeFlight.data.getFeeMdCHD()), String.valueOf(value), 1));
                                }
                                if (feeChangeFlight.data.getInfant() > 0 && feeChangeFlight.data.getFeeMdINF() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeChangeFlight.data.getInfant())).multiply(new BigDecimal(feeChangeFlight.data.getFeeMdINF()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_infant_x), String.valueOf(feeChangeFlight.data.getInfant())), String.valueOf(feeChangeFlight.data.getFeeMdINF()), String.valueOf(value), 1));
                                }
                            }
                            // The price-difference section follows the same pattern, with its
                            // header tied to any positive getFeeFa* amount.
                            if (feeChangeFlight.data.getFeeFaADT() > 0 || feeChangeFlight.data.getFeeFaCHD() > 0 || feeChangeFlight.data.getFeeFaINF() > 0) {
                                infoFees.add(new DataCommonEntity(getString(R.string.vmb20_fee_difference_price)));
                                if (feeChangeFlight.data.getAdult() > 0 && feeChangeFlight.data.getFeeFaADT() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeChangeFlight.data.getAdult())).multiply(new BigDecimal(feeChangeFlight.data.getFeeFaADT()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_adult_x), String.valueOf(feeChangeFlight.data.getAdult())), String.valueOf(feeChangeFlight.data.getFeeFaADT()), String.valueOf(value), 1));
                                }
                                if (feeChangeFlight.data.getChild() > 0 && feeChangeFlight.data.getFeeFaCHD() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeChangeFlight.data.getChild())).multiply(new BigDecimal(feeChangeFlight.data.getFeeFaCHD()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_child_x), String.valueOf(feeChangeFlight.data.getChild())), String.valueOf(feeChangeFlight.data.getFeeFaCHD()), String.valueOf(value), 1));
                                }
                                if (feeChangeFlight.data.getInfant() > 0 && feeChangeFlight.data.getFeeFaINF() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeChangeFlight.data.getInfant())).multiply(new BigDecimal(feeChangeFlight.data.getFeeFaINF()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_infant_x), String.valueOf(feeChangeFlight.data.getInfant())), String.valueOf(feeChangeFlight.data.getFeeFaINF()), String.valueOf(value), 1));
                                    // These extra charge rows are added only when the infant
                                    // price-difference row is added. A charge matches when its
                                    // key, lower-cased, equals a StringDecoder.onClick value.
                                    for (VJCharge c : feeChangeFlight.data.getCharges()) {
                                        if (c != null && !Utils_String.isNullOrEmpty(c.getKey()) && c.getKey().toLowerCase().equals(StringDecoder.onClick(""))) {
                                            // The value field is left empty. The price is a
                                            // decoded prefix joined to the charge's total amount.
                                            // The sum below parses this price with new BigDecimal,
                                            // so the joined string must be a valid decimal, or a
                                            // NumberFormatException is thrown.
                                            infoFees.add(new DataCommonEntity(StringDecoder.onClick(""), "", StringDecoder.onClick("") + String.valueOf(c.getTotalAmount()), 1));
                                        }
                                    }
                                }
                            }
                            // The agent-fee header also uses != 0, while its rows need amounts
                            // above zero.
                            if (feeChangeFlight.data.getVnpayFeeADT() != 0 || feeChangeFlight.data.getVnpayFeeCHD() != 0 || feeChangeFlight.data.getVnpayFeeINF() != 0) {
                                infoFees.add(new DataCommonEntity(getString(R.string.vmb20_phi_dai_ly)));
                                if (feeChangeFlight.data.getAdult() > 0 && feeChangeFlight.data.getVnpayFeeADT() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeChangeFlight.data.getAdult())).multiply(new BigDecimal(feeChangeFlight.data.getVnpayFeeADT()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_adult_x), String.valueOf(feeChangeFlight.data.getAdult())), String.valueOf(feeChangeFlight.data.getVnpayFeeADT()), String.valueOf(value), 1));
                                }
                                if (feeChangeFlight.data.getChild() > 0 && feeChangeFlight.data.getVnpayFeeCHD() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeChangeFlight.data.getChild())).multiply(new BigDecimal(feeChangeFlight.data.getVnpayFeeCHD()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_child_x), String.valueOf(feeChangeFlight.data.getChild())), String.valueOf(feeChangeFlight.data.getVnpayFeeCHD()), String.valueOf(value), 1));
                                }
                                if (feeChangeFlight.data.getInfant() > 0 && feeChangeFlight.data.getVnpayFeeINF() > 0) {
                                    BigDecimal value = new BigDecimal(String.valueOf(feeChangeFlight.data.getInfant())).multiply(new BigDecimal(feeChangeFlight.data.getVnpayFeeINF()));
                                    infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_infant_x), String.valueOf(feeChangeFlight.data.getInfant())), String.valueOf(feeChangeFlight.data.getVnpayFeeINF()), String.valueOf(value), 1));
                                }
                            }
                            // The total covers the Md, Fa, extra-charge and agent rows built
                            // above, but the discount is left out.
                            if (infoFees != null && infoFees.size() > 0) {
                                BigDecimal sum = new BigDecimal(StringDecoder.onClick(""));
                                for (DataCommonEntity i : infoFees) {
                                    if (i != null && !Utils_String.isNullOrEmpty(i.price)) {
                                        sum = sum.add(new BigDecimal(i.price));
                                    }
                                }
                                StringBuilder builder = new StringBuilder();
                                MiscUtils.appendAmount(sum, builder);
                                StringHelpers.appendToView(builder.append(Constant.SPACE), Constant.CCY, tvTotal);
                            }
                        }
                        break;
                    // BAGGAGE builds up to four sections from feeDetail's charges: bag-fee
                    // difference, luggage, meals, and one more grouped by journey. The total and
                    // the agent fee are read directly from the response.
                    case BAGGAGE:
                        infoFees = new ArrayList<>();
                        HashMap<String, ArrayList<VJCharge>> groupData = new HashMap<>();
                        // Only feeDetail is checked for null, so feeDetail.data must be present
                        // whenever the fee extra is passed in this mode.
                        if (feeDetail != null) {
                            ArrayList<VJCharge> listChangeDiff = new ArrayList<>();
                            if (feeDetail.data.getCharges() != null && feeDetail.data.getCharges().size() > 0) {
                                for (VJCharge item : feeDetail.data.getCharges()) {
                                    // Only charges whose key exactly equals a
                                    // StringDecoder.onClick value and whose getChangeBagFee() is 1
                                    // go into the difference section.
                                    if (item != null && !Utils_String.isNullOrEmpty(item.getKey()) && item.getKey().equals(StringDecoder.onClick(""))) {
                                        if (item.getChangeBagFee() == 1)
                                            listChangeDiff.add(item);
                                    }
                                }
                            }
                            if (listChangeDiff.size() > 0) {
                                // Groups the difference charges by weight, so each weight becomes
                                // one row. Charges with weight 0 are skipped.
                                HashMap<Integer, ArrayList<VJCharge>> groupByNumber = new HashMap<>();
                                infoFees.add(new DataCommonEntity(getString(R.string.vmb20_chenh_lech_phi_hanh_ly)));
                                for (VJCharge item : listChangeDiff) {
                                    if (item != null && item.getWeight() != 0) {
                                        if (!groupByNumber.containsKey(item.getWeight())) {
                                            ArrayList<VJCharge> data = new ArrayList<>();
                                            data.add(item);
                                            groupByNumber.put(item.getWeight(), data);
                                        } else {
                                            groupByNumber.get(item.getWeight()).add(item);
                                        }
                                    }
                                }
                                // HashMap iteration order is not defined, so rows within a section
                                // may come out in any order.
                                for (Map.Entry<Integer, ArrayList<VJCharge>> map : groupByNumber.entrySet()) {
                                    ArrayList<VJCharge> data = map.getValue();
                                    if (data != null && data.size() > 0) {
                                        // The price is the group size × the first item's total
                                        // amount, on the premise that all items of a weight share
                                        // one price. For example, 3 items at 200000 show count 3
                                        // and 600000.
                                        BigDecimal price = new BigDecimal(data.size()).multiply(new BigDecimal(data.get(0).getTotalAmount()));
                                        infoFees.add(new DataCommonEntity(data.get(0).getName(), data.size(), String.valueOf(price), 1, true));
                                    }
                                }
                            }
                            // Both figures come straight from the response's totalAmount and vnpay
                            // fee, not from a sum of the rows.
                            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(feeDetail.data.getTotalAmount()))).append(Constant.SPACE), Constant.CCY, tvTotal);
                            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(feeDetail.data.getVnpayFee()))).append(Constant.SPACE), Constant.CCY, tvFee);

                            // Groups every charge with a non-empty key by that key. Each section
                            // below then reads one group by its own decoded key.
                            if (feeDetail.data.getCharges() != null && feeDetail.data.getCharges().size() > 0) {
                                for (VJCharge item : feeDetail.data.getCharges()) {
                                    if (item != null && !Utils_String.isNullOrEmpty(item.getKey())) {
                                        if (!groupData.containsKey(item.getKey())) {
                                            ArrayList<VJCharge> data = new ArrayList<>();
                                            data.add(item);
                                            groupData.put(item.getKey(), data);
                                        } else {
                                            groupData.get(item.getKey()).add(item);
                                        }
                                    }
                                }
                                if (groupData.size() > 0) {
                                    if (groupData.containsKey(StringDecoder.onClick(""))) {
                                        ArrayList<VJCharge> listLuggages = groupData.get(StringDecoder.onClick(""));
                                        ArrayList<VJCharge> dataLuggage = new ArrayList<>();
                                        if (listLuggages != null && listLuggages.size() > 0) {
                                            for (VJCharge item : listLuggages) {
                                                if (item != null && item.getChangeBagFee() == 0 || item.getChangeBagFee() == 0) {
                                                    dataLuggage.add(item);
                                                }
                                            }
                                        }
                                        // Unlike the difference section, weight 0 is not skipped
                                        // here, so those items form a group of their own.
                                        if (dataLuggage.size() > 0) {
                                            infoFees.add(new DataCommonEntity(getString(R.string.vmb20_phi_hanh_ly)));
                                            HashMap<Integer, ArrayList<VJCharge>> groupByNumber = new HashMap<>();
                                            for (VJCharge item : dataLuggage) {
                                                if (!groupByNumber.containsKey(item.getWeight())) {
                                                    ArrayList<VJCharge> data = new ArrayList<>();
                                                    data.add(item);
                                                    groupByNumber.put(item.getWeight(), data);
                                                } else {
                                                    groupByNumber.get(item.getWeight()).add(item);
                                                }
                                            }
                                            for (Map.Entry<Integer, ArrayList<VJCharge>> map : groupByNumber.entrySet()) {
                                                ArrayList<VJCharge> data = map.getValue();
                                                if (data != null && data.size() > 0) {
                                                    BigDecimal price = new BigDecimal(data.size()).multiply(new BigDecimal(data.get(0).getTotalAmount()));
                                                    infoFees.add(new DataCommonEntity(data.get(0).getName(), data.size(), String.valueOf(price), 1, true));
                                                }
                                            }
                                        }
                                    }
                                    // Meal charges are grouped by name. Each row is labelled with
                                    // that name and shows count × the first item's amount.
                                    if (groupData.containsKey(StringDecoder.onClick(""))) {
                                        ArrayList<VJCharge> listMeals = groupData.get(StringDecoder.onClick(""));
                                        if (listMeals != null && listMeals.size() > 0) {
                                            infoFees.add(new DataCommonEntity(getString(R.string.vmb20_phi_suat_an)));
                                            HashMap<String, ArrayList<VJCharge>> group = new HashMap<>();
                                            for (VJCharge item : listMeals) {
                                                if (!group.containsKey(item.getName())) {
                                                    ArrayList<VJCharge> data = new ArrayList<>();
                                                    data.add(item);
                                                    group.put(item.getName(), data);
                                                } else {
                                                    group.get(item.getName()).add(item);
                                                }
                                            }
                                            for (Map.Entry<String, ArrayList<VJCharge>> map : group.entrySet()) {
                                                ArrayList<VJCharge> data = map.getValue();
                                                if (data != null && data.size() > 0) {
                                                    BigDecimal price = new BigDecimal(data.size()).multiply(new BigDecimal(data.get(0).getTotalAmount()));
                                                    infoFees.add(new DataCommonEntity(map.getKey(), data.size(), String.valueOf(price), 1, true));
                                                }
                                            }
                                        }
                                    }
                                    // This group is split by getTypeOfJourney(). A key of 1 uses
                                    // the vmb20_label_chieudi label, and any other value uses
                                    // vmb20_label_chieuve.
                                    if (groupData.containsKey(StringDecoder.onClick(""))) {
                                        ArrayList<VJCharge> listTobs = groupData.get(StringDecoder.onClick(""));
                                        if (listTobs != null && listTobs.size() > 0) {
                                            infoFees.add(new DataCommonEntity(getString(R.string.vmb20_lam_thu_tuc_nhanh)));
                                            HashMap<Integer, ArrayList<VJCharge>> group = new HashMap<>();
                                            for (VJCharge item : listTobs) {
                                                if (!group.containsKey(item.getTypeOfJourney())) {
                                                    ArrayList<VJCharge> data = new ArrayList<>();
                                                    data.add(item);
                                                    group.put(item.getTypeOfJourney(), data);
                                                } else {
                                                    group.get(item.getTypeOfJourney()).add(item);
                                                }
                                            }
                                            for (Map.Entry<Integer, ArrayList<VJCharge>> map : group.entrySet()) {
                                                ArrayList<VJCharge> data = map.getValue();
                                                int key = map.getKey();
                                                if (data != null && data.size() > 0) {
                                                    BigDecimal price = new BigDecimal(data.size()).multiply(new BigDecimal(data.get(0).getTotalAmount()));
                                                    // Each row shows the number of charges for that
                                                    // journey and count × the first item's total amount.
                                                    infoFees.add(new DataCommonEntity(key == 1 ? getString(R.string.vmb20_label_chieudi) : getString(R.string.vmb20_label_chieuve), data.size(), String.valueOf(price), 1, true));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    // SEAT groups charges by journey type. Only types 1 and 2 get sections, and
                    // charges with any other type are dropped. This branch reads
                    // feeDetail.data.getCharges() without null checks, so the fee extra must carry
                    // a charges list.
                    case SEAT:
                        HashMap<Integer, ArrayList<VJCharge>> groupSeat = new HashMap<>();
                        for (VJCharge item : feeDetail.data.getCharges()) {
                            if (item != null) {
                                if (!groupSeat.containsKey(item.getTypeOfJourney())) {
                                    ArrayList<VJCharge> listCharges = new ArrayList<>();
                                    listCharges.add(item);
                                    groupSeat.put(item.getTypeOfJourney(), listCharges);
                                } else {
                                    groupSeat.get(item.getTypeOfJourney()).add(item);
                                }
                            }
                        }
                        // Within each journey the charges are grouped by pax type, and a charge
                        // with an empty pax type is left out.
                        if (groupSeat.size() > 0) {
                            if (groupSeat.containsKey(1)) {
                                //chieu di
                                ArrayList<VJCharge> listChargeDep = groupSeat.get(1);
                                HashMap<String, ArrayList<VJCharge>> groupPax = new HashMap<>();
                                if (listChargeDep != null && listChargeDep.size() > 0) {
                                    for (VJCharge item : listChargeDep) {
                                        if (item != null && !Utils_String.isNullOrEmpty(item.getPaxType())) {
                                            if (!groupPax.containsKey(item.getPaxType())) {
                                                ArrayList<VJCharge> listCharges = new ArrayList<>();
                                                listCharges.add(item);
                                                groupPax.put(item.getPaxType(), listCharges);
                                            } else {
                                                groupPax.get(item.getPaxType()).add(item);
                                            }
                                        }
                                    }
                                    if (groupPax.size() > 0) {
                                        // The section header total combines the first pax group
                                        // with a second one merged in below. The adult row shows
                                        // only the first group's count and sum. For example, 2
                                        // charges of 100000 plus 1 of 50000 give a header of
                                        // 250000 and an adult row of 200000.
                                        if (groupPax.containsKey(StringDecoder.onClick(""))) {
                                            ArrayList<VJCharge> listChargesCov = groupPax.get(StringDecoder.onClick(""));
                                            ArrayList<VJCharge> listChargeAdt = new ArrayList<>();
                                            if (listChargesCov != null && listChargesCov.size() > 0) {
                                                listChargeAdt.addAll(listChargesCov);
                                            }
                                            if (groupPax.containsKey(StringDecoder.onClick(""))) {
                                                ArrayList<VJCharge> listChargesDtc = groupPax.get(StringDecoder.onClick(""));
                                                if (listChargesDtc != null && listChargesDtc.size() > 0) {
                                                    listChargeAdt.addAll(listChargesDtc);
                                                }
                                            }
                                            DataCommonEntity data = new DataCommonEntity();
                                            // The section is skipped when the string form of the
                                            // sum equals a StringDecoder.onClick value.
                                            // BigDecimal.toString keeps the scale, so sums that
                                            // are numerically equal but differ in scale do not
                                            // match.
                                            if (!String.valueOf(getSumAmount(listChargeAdt)).equals(StringDecoder.onClick(""))) {
                                                // The header row carries a name and a formatted
                                                // value but no price.
                                                data.name = getString(R.string.vmb20_phi_chon_cho_chieu_di);
                                                StringBuilder builder = new StringBuilder();
                                                MiscUtils.appendAmount(getSumAmount(listChargeAdt), builder);
                                                data.value = builder.append(Constant.SPACE).append(Constant.CCY).toString();
                                                infoFees.add(data);
                                                infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_adult_x), String.valueOf(listChargesCov.size())), "", String.valueOf(getSumAmount(listChargesCov)), 1));
                                            }
                                        }
                                        // The child row is built from its own pax group, whose sum
                                        // must likewise differ from the decoded string.
                                        if (groupPax.containsKey(StringDecoder.onClick(""))) {
                                            ArrayList<VJCharge> listChargesChd = groupPax.get(StringDecoder.onClick(""));
                                            if (!String.valueOf(getSumAmount(listChargesChd)).equals(StringDecoder.onClick(""))) {
                                                infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_child_x), String.valueOf(listChargesChd.size())), "", String.valueOf(getSumAmount(listChargesChd)), 1));
                                            }
                                        }
                                    }
                                }
                            }
                            // Journey type 2 follows the same steps as journey type 1, with the
                            // return-direction header label.
                            if (groupSeat.containsKey(2)) {
                                //chieu ve
                                ArrayList<VJCharge> listChargeDep = groupSeat.get(2);
                                HashMap<String, ArrayList<VJCharge>> groupPax = new HashMap<>();
                                if (listChargeDep != null && listChargeDep.size() > 0) {
                                    for (VJCharge item : listChargeDep) {
                                        if (item != null && !Utils_String.isNullOrEmpty(item.getPaxType())) {
                                            if (!groupPax.containsKey(item.getPaxType())) {
                                                ArrayList<VJCharge> listCharges = new ArrayList<>();
                                                listCharges.add(item);
                                                groupPax.put(item.getPaxType(), listCharges);
                                            } else {
                                                groupPax.get(item.getPaxType()).add(item);
                                            }
                                        }
                                    }
                                    if (groupPax.size() > 0) {
                                        if (groupPax.containsKey(StringDecoder.onClick(""))) {
                                            ArrayList<VJCharge> listChargesCov = new ArrayList<>();
                                            ArrayList<VJCharge> listChargesCovData = groupPax.get(StringDecoder.onClick(""));
                                            if (listChargesCovData != null && listChargesCovData.size() > 0) {
                                                listChargesCov.addAll(listChargesCovData);
                                            }
                                            if (groupPax.containsKey(StringDecoder.onClick(""))) {
                                                ArrayList<VJCharge> listChargesDtc = groupPax.get(StringDecoder.onClick(""));
                                                if (listChargesDtc != null && listChargesDtc.size() > 0) {
                                                    listChargesCov.addAll(listChargesDtc);
                                                }
                                            }
                                            DataCommonEntity data = new DataCommonEntity();
                                            if (!String.valueOf(getSumAmount(listChargesCov)).equals(StringDecoder.onClick(""))) {
                                                data.name = getString(R.string.vmb20_phi_chon_cho_chieu_ve);
                                                StringBuilder builder = new StringBuilder();
                                                MiscUtils.appendAmount(getSumAmount(listChargesCov), builder);
                                                data.value = builder.append(Constant.SPACE).append(Constant.CCY).toString();
                                                infoFees.add(data);
                                                // The adult row again counts only the first pax
                                                // group, while the header includes the merged group.
                                                infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_adult_x), String.valueOf(listChargesCovData.size())), "", String.valueOf(getSumAmount(listChargesCovData)), 1));
                                            }
                                        }
                                        if (groupPax.containsKey(StringDecoder.onClick(""))) {
                                            ArrayList<VJCharge> listChargesChd = groupPax.get(StringDecoder.onClick(""));
                                            if (!String.valueOf(getSumAmount(listChargesChd)).equals(StringDecoder.onClick(""))) {
                                                infoFees.add(new DataCommonEntity(String.format(getString(R.string.vmb20_child_x), String.valueOf(listChargesChd.size())), "", String.valueOf(getSumAmount(listChargesChd)), 1));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // The separate agent-fee line is shown only when the fee is positive, and
                        // it is hidden otherwise.
                        if (feeDetail.data.getVnpayFee() > 0) {
                            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(feeDetail.data.getVnpayFee()))).append(Constant.SPACE), Constant.CCY, tvFee);
                            llFeeVnpay.setVisibility(View.VISIBLE);
                        } else {
                            llFeeVnpay.setVisibility(View.GONE);
                        }
                        // As in BAGGAGE, the total shown comes from the response's totalAmount and
                        // not from the rows.
                        StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(feeDetail.data.getTotalAmount())).append(Constant.SPACE), Constant.CCY, tvTotal);
                        break;
                }
            }
            // With no rows built, no adapter is attached and the RecyclerView stays empty.
            if (infoFees != null && infoFees.size() > 0) {
                adapter = new VJDetailFeeAdapter(this, infoFees);
                rvFee.setAdapter(adapter);
            }
        }
    }

    /**
     * Adds up the total amounts of a charge list, starting from a value parsed from a
     * StringDecoder.onClick string. A null or empty list returns that starting value, and each
     * element is read without a null check. For example, amounts 100000 and 50000 add 150000 to
     * the start.
     */
    private BigDecimal getSumAmount(ArrayList<VJCharge> listChargeDep) {
        BigDecimal sum = new BigDecimal(StringDecoder.onClick(""));
        if (listChargeDep != null && listChargeDep.size() > 0) {
            for (VJCharge i : listChargeDep) {
                sum = sum.add(new BigDecimal(i.getTotalAmount()));
            }
        }
        return sum;
    }

    /**
     * Binds the views and wires the next button, and it must run before getData, which uses these
     * references. The click handler does not read the mode or the flags until a tap happens.
     */
    private void initView() {
        rvFee = (RecyclerView) findViewById(R.id.rvFee);
        rvFee.setLayoutManager(new LinearLayoutManager(this));
        // The list uses a vertical LinearLayoutManager and declares a fixed size.
        rvFee.setHasFixedSize(true);
        llSum = (LinearLayout) findViewById(R.id.llSum);
        btnNext = (Button) findViewById(R.id.btnNext);
        tvTotal = (TextView) findViewById(R.id.tvTotal);
        tvFee = (TextView) findViewById(R.id.tvFee);
        llFeeVnpay = (LinearLayout) findViewById(R.id.llFeeVnpay);
        llDiscount = (LinearLayout) findViewById(R.id.llDiscount);
        tvDiscount = (TextView) findViewById(R.id.tvDiscount);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a mode, a tap does nothing. CHANGE_NAME_STEP_ONE and EDITBOOK have no
                // case here, so a tap in those modes also does nothing.
                if (menus != null) {
                    switch (menus) {
                        case RENAME:
                            // RENAME asks for confirmation first. Only callback type 1 goes on;
                            // any other type closes the dialog with no request.
                            new ConfirmDialogNormal(VJDetailFeeActivity.this, getString(R.string.vmb20_confirm_rename_noti), getString(R.string.vmb20_label_agree_1), getString(R.string.vmb20_label_cancel_huy), new IClick() {
                                @Override
                                public void Click(int type, Object obj) {
                                    if (type == 1) {
                                        // With checkd set, the rename confirm is sent with the
                                        // entity from the extras. Otherwise a terms notice is
                                        // shown, and its OK button leaves the screen.
                                        if (checkd) {
                                            loadRequest(entity, VMB20MessageRequest.ConfirmRename);
                                        } else {
                                            new DialogNotification(VJDetailFeeActivity.this, getString(R.string.vmb20_dieu_khoan_dv_vj), "", "", new DialogTraCuu.ClickButton() {
                                                @Override
                                                public void OKClickButton(String outputText, int type) {
                                                    onBackPressed();
                                                }
                                            }).show();
                                        }
                                    }
                                }
                            }).show();
                            break;
                        // EDITBOOK2 also asks for confirmation first, with different button
                        // labels.
                        case EDITBOOK2:
                            new ConfirmDialogNormal(VJDetailFeeActivity.this, getString(R.string.vmb20_confirm_rename_noti), getString(R.string.vmb20_label_agree), getString(R.string.vmb20_label_cancel), new IClick() {
                                @Override
                                public void Click(int type, Object obj) {
                                    if (type == 1) {
                                        if (checkd) {
                                            // A fresh payload is built around dataChangeFlight,
                                            // replacing any entity that came from the extras.
                                            entity = new Re_BaseFlightEntity();
                                            entity.data = dataChangeFlight;
                                            loadRequest(entity, VMB20MessageRequest.ConfirmChangeFlight);
                                        } else {
                                            new DialogNotification(VJDetailFeeActivity.this, getString(R.string.vmb20_dieu_khoan_dv_vj), "", "", new DialogTraCuu.ClickButton() {
                                                @Override
                                                public void OKClickButton(String outputText, int type) {
                                                    // CommonData.isBackForward decides how the notice
                                                    // closes the screen. When it is set, RESULT_OK is
                                                    // returned to the caller; otherwise the screen
                                                    // simply goes back.
                                                    if (CommonData.isBackForward) {
                                                        setResult(RESULT_OK);
                                                        finish();
                                                    } else {
                                                        onBackPressed();
                                                    }
                                                }
                                            }).show();
                                        }
                                    }
                                }
                            }).show();
                            break;
                        // BAGGAGE and SEAT send their request with no confirm dialog, and they
                        // still show the terms notice when checkd is false.
                        case BAGGAGE:
                            if (checkd) {
                                loadRequest(entity, VMB20MessageRequest.ConfirmAddAncillaryVJ);
                            } else {
                                new DialogNotification(VJDetailFeeActivity.this, getString(R.string.vmb20_dieu_khoan_dv_vj), "", "", new DialogTraCuu.ClickButton() {
                                    @Override
                                    public void OKClickButton(String outputText, int type) {
                                        onBackPressed();
                                    }
                                }).show();
                            }
                            break;
                        case SEAT:
                            if (checkd) {
                                loadRequest(entity, VMB20MessageRequest.GetConnfirmSeatVJ);
                            } else {
                                new DialogNotification(VJDetailFeeActivity.this, getString(R.string.vmb20_dieu_khoan_dv_vj), "", "", new DialogTraCuu.ClickButton() {
                                    @Override
                                    public void OKClickButton(String outputText, int type) {
                                        onBackPressed();
                                    }
                                }).show();
                            }
                            break;
                    }
                }
            }
        });
    }

    /**
     * Any RESULT_OK, including one from the payment screen started in onSuccess, is passed to this
     * screen's caller and the screen closes. Other result codes leave it open.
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
     * The order matters here. The layout must be set before initView binds its views. The title
     * bar must be set up before getData, which may replace its title. getData comes last, because
     * it needs every view in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vj_detail_fee_activity);
        initView();
        initTitleBar(1);
        titleBar.setTitle1(getString(R.string.vmb20_chi_tiet_phi));
        titleBar.setImageLeft(-1);
        // The close icon on the right is handled by clickImageRight.
        titleBar.setImageRight(R.drawable.ic_close_white);
        getData();
    }

    // Request codes: 304 rename, 306 change flight, 313 baggage, 317 seat
    @Override
    public void onSuccess(int requestCode, String jsonResult) {
        // The base class handles the response first. Each branch then parses the JSON with Gson,
        // and a null result skips the branch. A null response.data, or any other exception, is
        // caught and logged, and no payment screen opens.
        super.onSuccess(requestCode, jsonResult);
        Gson gson = new Gson();
        if (requestCode == VMB20MessageRequest.ConfirmRename) {
            ConfirmAddOnResult response = gson.fromJson(jsonResult, ConfirmAddOnResult.class);
            if (response != null) {
                try {
                    // typeService labels the flow for the payment screen: 1 here, 2 for change
                    // flight, 3 for baggage and 4 for seat.
                    BookInformationEntity info = new BookInformationEntity();
                    info.bookCode = response.data.getPayCode();
                    info.typeService = 1;
                    info.totalAmountPayment = String.valueOf(response.data.getAmountNeedToPay());
                    // Every occurrence of a StringDecoder.onClick substring is removed from the
                    // amount string before it is passed on.
                    if (!Utils_String.isNullOrEmpty(info.totalAmountPayment) && info.totalAmountPayment.contains(StringDecoder.onClick(""))) {
                        info.totalAmountPayment = info.totalAmountPayment.replace(StringDecoder.onClick(""), "");
                    }
                    // The Intent action comes from a decoded string. setPackage limits resolution
                    // to this app's own components.
                    Intent intent = new Intent(StringDecoder.onClick(""));
                    intent.setPackage(getApplicationContext().getPackageName());
                    // The payment screen gets the whole BookInformationEntity as one JSON string
                    // extra.
                    intent.putExtra(StringDecoder.onClick(""), new Gson().toJson(info));
                    LogTicket.d(StringDecoder.onClick(""), StringDecoder.onClick("") + intent.getStringExtra(StringDecoder.onClick("")));
                    // Uses the payment request code, so the payment screen's RESULT_OK comes back
                    // through onActivityResult.
                    startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
                } catch (Exception e) {
                    LogTicket.d(StringDecoder.onClick(""), e.toString());
                }
            }
        } else if (requestCode == VMB20MessageRequest.ConfirmChangeFlight) {
            // The flag is cleared before parsing, so a later EDITBOOK2 notice goes back instead of
            // returning RESULT_OK.
            CommonData.isBackForward = false;
            ChangeFlightResult response = gson.fromJson(jsonResult, ChangeFlightResult.class);
            if (response != null) {
                try {
                    BookInformationEntity info = new BookInformationEntity();
                    info.typeService = 2;
                    // The flight entry is copied field by field from vjDepartureFlight.
                    BookInformationEntity.FlightEntity data = new BookInformationEntity.FlightEntity();
                    data.timeDeparture = vjDepartureFlight.getDepartDate();
                    data.timeArrive = vjDepartureFlight.getArrivalDate();
                    data.flightDepartureCode = vjDepartureFlight.getOriginal();
                    data.flightDepartureName = vjDepartureFlight.getOriginalName();
                    data.flightArriveCode = vjDepartureFlight.getDestination();
                    data.flightArriveName = vjDepartureFlight.getDestinationName();
                    data.airlineCode = vjDepartureFlight.getAirlineCode();
                    data.duration = vjDepartureFlight.getDuration();
                    if (vjDepartureFlight.getFlightSegments() != null && vjDepartureFlight.getFlightSegments().size() > 0) {
                        // The flight number is only set when segments exist. It is the airline
                        // code joined to the first segment's number, for example "AB" and "123"
                        // give "AB123".
                        data.flightNo = vjDepartureFlight.getAirlineCode() + vjDepartureFlight.getFlightSegments().get(0).getFlightNumber();
                    }
                    info.bookCode = response.data.getPayCode();
                    info.totalAmountPayment = String.valueOf(response.data.getAmountNeedToPay());
                    if (!Utils_String.isNullOrEmpty(info.totalAmountPayment) && info.totalAmountPayment.contains(StringDecoder.onClick(""))) {
                        info.totalAmountPayment = info.totalAmountPayment.replace(StringDecoder.onClick(""), "");
                    }
                    // Only this flow also sets amount, from the same unformatted
                    // getAmountNeedToPay value.
                    info.amount = String.valueOf(response.data.getAmountNeedToPay());
                    info.flights.add(data);
                    ArrayList<String> persons = new ArrayList<>();
                    // Without vjPnrInfo, or without its passenger list, persons is left as an
                    // empty list.
                    if (vjPnrInfo != null && vjPnrInfo.data.getPassengers() != null) {
                        for (VJPassenger i : vjPnrInfo.data.getPassengers()) {
                            persons.add(i.getFullName());
                        }
                    }
                    info.persons = persons;
                    Intent intent = new Intent(StringDecoder.onClick(""));
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.putExtra(StringDecoder.onClick(""), new Gson().toJson(info));
                    LogTicket.d(StringDecoder.onClick(""), StringDecoder.onClick("") + intent.getStringExtra(StringDecoder.onClick("")));
                    startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
                } catch (Exception e) {
                    LogTicket.d(StringDecoder.onClick(""), e.toString());
                }
            }
        } else if (requestCode == VMB20MessageRequest.ConfirmAddAncillaryVJ) {
            // Same steps as the rename branch, differing only in the typeService value.
            ConfirmAddOnResult response = gson.fromJson(jsonResult, ConfirmAddOnResult.class);
            if (response != null) {
                try {
                    BookInformationEntity info = new BookInformationEntity();
                    info.bookCode = response.data.getPayCode();
                    info.typeService = 3;
                    info.totalAmountPayment = String.valueOf(response.data.getAmountNeedToPay());
                    if (!Utils_String.isNullOrEmpty(info.totalAmountPayment) && info.totalAmountPayment.contains(StringDecoder.onClick(""))) {
                        info.totalAmountPayment = info.totalAmountPayment.replace(StringDecoder.onClick(""), "");
                    }
                    Intent intent = new Intent(StringDecoder.onClick(""));
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.putExtra(StringDecoder.onClick(""), new Gson().toJson(info));
                    LogTicket.d(StringDecoder.onClick(""), StringDecoder.onClick("") + intent.getStringExtra(StringDecoder.onClick("")));
                    startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
                } catch (Exception e) {
                    LogTicket.d(StringDecoder.onClick(""), e.toString());
                }
            }
        } else if (requestCode == VMB20MessageRequest.GetConnfirmSeatVJ) {
            // The seat confirm also follows the rename steps, with typeService 4.
            ConfirmAddOnResult response = gson.fromJson(jsonResult, ConfirmAddOnResult.class);
            if (response != null) {
                try {
                    BookInformationEntity info = new BookInformationEntity();
                    info.bookCode = response.data.getPayCode();
                    info.typeService = 4;
                    info.totalAmountPayment = String.valueOf(response.data.getAmountNeedToPay());
                    if (!Utils_String.isNullOrEmpty(info.totalAmountPayment) && info.totalAmountPayment.contains(StringDecoder.onClick(""))) {
                        info.totalAmountPayment = info.totalAmountPayment.replace(StringDecoder.onClick(""), "");
                    }
                    Intent intent = new Intent(StringDecoder.onClick(""));
                    intent.setPackage(getApplicationContext().getPackageName());
                    intent.putExtra(StringDecoder.onClick(""), new Gson().toJson(info));
                    LogTicket.d(StringDecoder.onClick(""), StringDecoder.onClick("") + intent.getStringExtra(StringDecoder.onClick("")));
                    startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
                } catch (Exception e) {
                    LogTicket.d(StringDecoder.onClick(""), e.toString());
                }
            }
        }
    }

    /**
     * The close icon behaves like the back button.
     */
    @Override
    public void clickImageRight() {
        onBackPressed();
    }
}
