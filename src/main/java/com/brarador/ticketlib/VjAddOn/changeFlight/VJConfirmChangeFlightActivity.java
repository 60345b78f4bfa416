/*
 * Shows a confirmation screen for moving a booking to another flight: the old flight, the chosen
 * new flight, one fee row per passenger and the amount to pay, all read from the launching
 * intent's extras. onCreate runs initView, then getData, then sumTotalFee, so the views exist
 * before adapters are attached and fee data is loaded before the amount is shown. With the terms
 * box ticked and the dialog confirmed, a ConfirmChangeFlight request is sent, built from the PNR,
 * the old flight and the new flight's first segment. onSuccess turns the reply into a booking
 * summary and starts a payment screen; a RESULT_OK from any screen started here closes this one
 * and passes RESULT_OK back.
 */
package com.brarador.ticketlib.VjAddOn.changeFlight;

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
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJExpanderCustomer;
import com.brarador.ticketlib.Adapter.VjAddOn.VJInfoFlightAdapter;
import com.brarador.ticketlib.Dialog.ConfirmDialogNormal;
import com.brarador.ticketlib.Entity.BookInformationEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_GetFeeChangeFlightEntity;
import com.brarador.ticketlib.Entity.Respon.ChangeFlightResult;
import com.brarador.ticketlib.Entity.Respon.GetFeeResult;
import com.brarador.ticketlib.Entity.Respon.VJPnrResult;
import com.brarador.ticketlib.Entity.VJCharge;
import com.brarador.ticketlib.Entity.VJDepartureFlight;
import com.brarador.ticketlib.Entity.VJFeeTaxEntity;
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
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.VjAddOn.VJTermActivity;
import com.brarador.ticketlib.iface.IClick;
import com.brarador.ticketlib.Network.VMB20MessageRequest;

import java.math.BigDecimal;
import java.util.ArrayList;

public class VJConfirmChangeFlightActivity extends VMB20BaseActivity {
    /**
     * getData adds at most one flight to each list; the lists exist because VJInfoFlightAdapter
     * takes a list.
     */
    private ArrayList<VJFlight> oldFlights;
    private ArrayList<VJFlight> newFlights;
    /**
     * Flight being replaced. Its id goes into both request builders, and its type is copied onto
     * the new flight row, so it must be loaded before either of those runs.
     */
    private VJFlight oldFlight;
    private RecyclerView rvOld;
    private RecyclerView rvNew;
    private RecyclerView rvCustomer;
    private Button btnCancel;
    private Button btnPayNow;
    private TextView tvCondition;
    private TextView tvViewDetail;
    private TextView tvAmount;
    private CheckBox ivCheck;
    private VJExpanderCustomer customerAdapter;
    /**
     * One fee row per passenger whose type matches one of the three fare types in getData; other
     * passengers get no row.
     */
    private ArrayList<VJFeeTaxEntity> infoCustomers;
    /**
     * New flight chosen by the user. Of its segments, only the first is read for the flight id,
     * number and duration.
     */
    private VJDepartureFlight vjDepartureFlight;
    private VJInfoFlightAdapter oldFlightAdapter;
    private VJInfoFlightAdapter newFLightAdapter;
    /**
     * Fee quote passed in from the previous screen. It feeds the passenger rows, the discount
     * lookup and the amount shown.
     */
    private GetFeeResult feeDetail;
    /**
     * Booking record whose passengers and PNR request id go into the change request.
     */
    private VJPnrResult vjPnrInfo;

    /**
     * Builds the wrapped request used both to confirm the change and to open the fee detail
     * screen. It needs vjPnrInfo.data, oldFlight and a new flight with at least one segment; if
     * any of these is absent, the call throws.
     */
    private Re_BaseFlightEntity getConfirmChangeFlight() {
        Re_BaseFlightEntity requestEntity = new Re_BaseFlightEntity();
        // Null passengers are skipped, so the list is empty when there are no passengers.
        // Duplicate ids are kept as they come.
        ArrayList<Long> passengerIDs = new ArrayList<>();
        if (vjPnrInfo != null && vjPnrInfo.data != null && vjPnrInfo.data.getPassengers() != null && vjPnrInfo.data.getPassengers().size() > 0) {
            for (VJPassenger passenger : vjPnrInfo.data.getPassengers()) {
                if (passenger == null) continue;
                passengerIDs.add((long) passenger.getPassengerId());
            }
        }
        // The current time in milliseconds is stamped on each call, so two calls made moments
        // apart give requests that differ in that field.
        requestEntity.data = new Re_GetFeeChangeFlightEntity(
                System.currentTimeMillis(), vjPnrInfo.data.getPnrRequestId(), oldFlight.getFlightId(), vjDepartureFlight.getFlightSegments().get(0).getFlightId(), passengerIDs);
        return requestEntity;
    }

    /**
     * Gives the same payload as getConfirmChangeFlight without the Re_BaseFlightEntity wrapper;
     * the fee detail screen receives both forms.
     */
    private Re_GetFeeChangeFlightEntity getConfirmChangeFlight2() {
        Re_BaseFlightEntity requestEntity = new Re_BaseFlightEntity();
        ArrayList<Long> passengerIDs = new ArrayList<>();
        if (vjPnrInfo != null && vjPnrInfo.data != null && vjPnrInfo.data.getPassengers() != null && vjPnrInfo.data.getPassengers().size() > 0) {
            for (VJPassenger passenger : vjPnrInfo.data.getPassengers()) {
                if (passenger == null) continue;
                passengerIDs.add((long) passenger.getPassengerId());
            }
        }
        return new Re_GetFeeChangeFlightEntity(System.currentTimeMillis(), vjPnrInfo.data.getPnrRequestId(), oldFlight.getFlightId(), vjDepartureFlight.getFlightSegments().get(0).getFlightId(), passengerIDs);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The three steps below must keep this order: getData attaches adapters to the
        // RecyclerViews that initView finds, and sumTotalFee reads the feeDetail that getData
        // loads.
        super.onCreate(bundle);
        setContentView(R.layout.vj_confirm_change_flight_activity);
        initView();
        getData();
        sumTotalFee();
        CommonData.isBackForward = false;
    }

    private void initView() {
        // The title bar is set up by the base activity; titleBar is only usable after this call.
        initTitleBar(1);
        titleBar.setTitle1(getString(R.string.vmb20_lable_XacNhanChuyenBay));

        rvOld = findViewById(R.id.rvOld);
        rvOld.setLayoutManager(new LinearLayoutManager(this));
        rvOld.setHasFixedSize(true);
        rvNew = findViewById(R.id.rvNew);
        rvNew.setLayoutManager(new LinearLayoutManager(this));
        rvNew.setHasFixedSize(true);
        tvCondition = findViewById(R.id.tvCondition);
        // Builds the HTML for the terms line from helper strings, theme colours and two string
        // resources. Masking a colour with 0xffffff keeps only its red, green and blue bytes and
        // drops alpha; for example, 0xFF112233 becomes 0x112233.
        StringBuffer sendStr = new StringBuffer(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200("")
                + String.format(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""), Utils.getColorByTheme(this, R.attr.vmb20_black) & 0xffffff)
                + VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200("")
                + getString(R.string.vmb20_label_term_condition_book_1)
                + VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""));
        sendStr.append(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""))
                .append(new StringBuilder()
                        .append(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""))
                        .append(String.format(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""), Utils.getColorByTheme(this, Constant.isNA ? R.attr.vmb20_color_text_button_titlebar : R.attr.vmb20_color_default_app) & 0xffffff))
                        .append(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""))
                        .append(getString(R.string.vmb20_label_term_condition_book_2))
                        .append(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""))
                        .toString());
        // Html.fromHtml parses the built string, so markup in the helper strings or resources is
        // rendered rather than shown as text.
        tvCondition.setText(Html.fromHtml(sendStr.toString()));
        rvCustomer = findViewById(R.id.rvCustomer);
        rvCustomer.setLayoutManager(new LinearLayoutManager(this));
        rvCustomer.setHasFixedSize(true);
        btnCancel = findViewById(R.id.btnCancel);
        btnPayNow = findViewById(R.id.btnPayNow);
        tvAmount = findViewById(R.id.tvAmount);
        tvViewDetail = findViewById(R.id.tvViewDetail);
        ivCheck = findViewById(R.id.ivCheck);
        tvViewDetail.setText(Html.fromHtml(getString(R.string.vmb20_view_detail_fee), Html.FROM_HTML_MODE_COMPACT));
        tvViewDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the fee detail screen with both request forms, the current checkbox state,
                // the fee quote, the new flight and the PNR. It returns under request code Navi; a
                // RESULT_OK from it is handled in onActivityResult.
                ActivityHelper.openDetailFeeVJ(VJConfirmChangeFlightActivity.this, null, getConfirmChangeFlight(), ivCheck.isChecked(), getConfirmChangeFlight2(), Enums.MENUS.EDITBOOK2, feeDetail, vjDepartureFlight, vjPnrInfo, Enums.ACTIVITY_REQUESTCODE.Navi);
            }
        });
        btnPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change is confirmed only when the terms box is ticked; otherwise a message
                // about the terms is shown and nothing is sent.
                if (ivCheck.isChecked()) {
                    ConfirmDialogNormal confirmDialogNormal = new ConfirmDialogNormal(VJConfirmChangeFlightActivity.this, getString(R.string.vmb20_confirm_rename_noti)
                            , getString(R.string.vmb20_label_agree), getString(R.string.vmb20_label_cancel), new IClick() {
                        @Override
                        public void Click(int position, Object data) {
                            // Only a dialog click reported with position 1 sends the request; any
                            // other position leaves the screen as it is.
                            if (position == 1) {
                                // The reply arrives in onSuccess with the same request code, which
                                // is how it is matched.
                                loadRequest(getConfirmChangeFlight(), VMB20MessageRequest.ConfirmChangeFlight);
                            }
                        }
                    });
                    confirmDialogNormal.show();
                } else if (!ivCheck.isChecked()) {
                    showDialog(getString(R.string.vmb20_dieu_khoan_dv_vj));
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also asks for confirmation first. Confirming returns RESULT_OK, the
                // same result a completed flow returns, so the caller closes too.
                ConfirmDialogNormal confirmDialogNormal = new ConfirmDialogNormal(VJConfirmChangeFlightActivity.this, getString(R.string.vmb20_sure_cancel_trans)
                        , getString(R.string.vmb20_label_agree), getString(R.string.vmb20_label_cancel), new IClick() {
                    @Override
                    public void Click(int position, Object data) {
                        if (position == 1) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
                confirmDialogNormal.show();
            }
        });
        tvCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the terms text opens the terms screen without a result callback, so the
                // checkbox is not changed.
                Intent intent = new Intent(VJConfirmChangeFlightActivity.this, VJTermActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Lấy dữ liệu truyền vào màn hình
     */
    private void getData() {
        // The lists are created before the null-bundle return, so later code never sees them as
        // null even when there are no extras.
        infoCustomers = new ArrayList<>();
        oldFlights = new ArrayList<>();
        newFlights = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return;
        // Extras are read in a fixed order: the fee quote first, because the passenger rows read
        // its fees, and the old flight before the new flight, because the new flight row copies
        // the old flight's type.
        if (bundle.containsKey(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""))) {
            feeDetail = BundleUtils.getBundleDataObject(bundle, VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""), GetFeeResult.class);
        }
        if (bundle.containsKey(ActivityHelper.Key_DATA3)) {
            vjPnrInfo = BundleUtils.getBundleDataObject(bundle, ActivityHelper.Key_DATA3, VJPnrResult.class);
        }
        if (vjPnrInfo != null && vjPnrInfo.data != null && vjPnrInfo.data.getPassengers() != null && vjPnrInfo.data.getPassengers().size() > 0) {
            for (VJPassenger passenger : vjPnrInfo.data.getPassengers()) {
                // Passengers with a null or empty type are skipped. Each remaining passenger is
                // matched against three type keys, and the matching adult, child or infant fees
                // are used.
                if (passenger == null || Utils_String.isNullOrEmpty(passenger.getType())) continue;
                // totalAmount is created for each passenger but nothing is added to it.
                ArrayList<BigDecimal> totalAmount = new ArrayList<>();
                String type = passenger.getType();
                if (type.equals(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""))) {
                    // Row text is last name, a space, then first name; the three fee columns are
                    // the fare, markup and VNPay fee for the passenger's type.
                    infoCustomers.add(new VJFeeTaxEntity(passenger.getLastName() + Constant.SPACE + passenger.getFirstName(), passenger.getBirthday(),
                            String.valueOf(feeDetail.data.getFeeFaADT()), String.valueOf(feeDetail.data.getFeeMdADT()), String.valueOf(feeDetail.data.getVnpayFeeADT())));
                } else if (type.equals(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""))) {
                    infoCustomers.add(new VJFeeTaxEntity(passenger.getLastName() + Constant.SPACE + passenger.getFirstName(), passenger.getBirthday(),
                            String.valueOf(feeDetail.data.getFeeFaCHD()), String.valueOf(feeDetail.data.getFeeMdCHD()), String.valueOf(feeDetail.data.getVnpayFeeCHD())));
                } else if (type.equals(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""))) {
                    infoCustomers.add(new VJFeeTaxEntity(passenger.getLastName() + Constant.SPACE + passenger.getFirstName(), passenger.getBirthday(),
                            String.valueOf(feeDetail.data.getFeeFaINF()), String.valueOf(feeDetail.data.getFeeMdINF()), String.valueOf(feeDetail.data.getVnpayFeeINF())));
                }
            }
            // The adapter is only set when at least one row was built, so an empty list leaves
            // rvCustomer without an adapter.
            if (infoCustomers != null && infoCustomers.size() > 0) {
                customerAdapter = new VJExpanderCustomer(infoCustomers);
                rvCustomer.setAdapter(customerAdapter);
            }
        }
        if (bundle.containsKey(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""))) {
            oldFlight = BundleUtils.getBundleDataObject(bundle, VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""), VJFlight.class);
        }
        if (oldFlight != null) {
            oldFlights.add(oldFlight);//thêm chuyến bay cũ để render ra màn hình
            if (oldFlights != null && oldFlights.size() > 0) {
                // The click callback is empty, so taps on a flight row do nothing here.
                oldFlightAdapter = new VJInfoFlightAdapter(oldFlights, this, new IClick() {
                    @Override
                    public void Click(int position, Object data) {
                    }
                });
                rvOld.setAdapter(oldFlightAdapter);
            }
        }
        if (bundle.containsKey(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""))) {
            vjDepartureFlight = BundleUtils.getBundleDataObject(bundle, VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""), VJDepartureFlight.class);
        }
        // The new flight row is only built when the new flight has at least one segment; otherwise
        // rvNew stays empty.
        if (vjDepartureFlight != null && vjDepartureFlight.getFlightSegments() != null && vjDepartureFlight.getFlightSegments().size() > 0) {
            //add thêm thông tin chuyến bay mới vào
            VJFlight segment = new VJFlight();
            segment.setArrivalDate(vjDepartureFlight.getArrivalDate());
            segment.setDepartDate(vjDepartureFlight.getDepartDate());
            segment.setOriginal(vjDepartureFlight.getOriginal());
            segment.setOriginalName(vjDepartureFlight.getOriginalName());
            segment.setDestinationName(vjDepartureFlight.getDestinationName());
            segment.setDestination(vjDepartureFlight.getDestination());
            // Duration and flight number come from the first segment, while the dates, airports
            // and carrier come from the flight itself.
            segment.setDuration(vjDepartureFlight.getFlightSegments().get(0).getDuration());
            segment.setCarrierCode(vjDepartureFlight.getAirlineCode());
            segment.setFlightNo(vjDepartureFlight.getFlightSegments().get(0).getFlightNumber());
            segment.setType(oldFlight.getType());
            // The new flight row is set to show its details.
            segment.setShowDetail(true);
            newFlights.add(segment); // thêm vào để render
            newFLightAdapter = new VJInfoFlightAdapter(newFlights, this, new IClick() {
                @Override
                public void Click(int position, Object data) {
                }
            });
            rvNew.setAdapter(newFLightAdapter);
        }
    }

    /**
     * Returns the first charge whose key equals the helper key, skipping null charges and empty
     * keys. It returns null when there is no fee data or no match.
     */
    private VJCharge getDisCount() {
        if (feeDetail != null && feeDetail.data != null && feeDetail.data.getCharges() != null && feeDetail.data.getCharges().size() > 0) {
            for (VJCharge vjCharge : feeDetail.data.getCharges()) {
                if (vjCharge == null || Utils_String.isNullOrEmpty(vjCharge.getKey()))
                    continue;
                if (vjCharge.getKey().equals(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200("")))
                    return vjCharge;
            }
        }
        return null;
    }

    /**
     * Does nothing without fee data. Each passenger type adds count × fare plus count × markup
     * plus count × VNPay fee; for example, 2 adults with fees 100, 20 and 5 give 200 + 40 + 10 =
     * 250.
     */
    private void sumTotalFee() {
        if (feeDetail != null && feeDetail.data != null) {
            BigDecimal totalFeeAdult = new BigDecimal(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""));
            BigDecimal totalFeeChild = new BigDecimal(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""));
            BigDecimal totalFeeInfant = new BigDecimal(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""));
            BigDecimal totalFee = new BigDecimal(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""));

            //tổng tiền người lớn
            if (feeDetail.data.getAdult() > 0) {
                BigDecimal totalFeeSystemADT = new BigDecimal(String.valueOf(feeDetail.data.getAdult())).multiply(new BigDecimal(String.valueOf(feeDetail.data.getFeeFaADT())));
                BigDecimal totalFeeMarkUpADT = new BigDecimal(String.valueOf(feeDetail.data.getAdult())).multiply(new BigDecimal(String.valueOf(feeDetail.data.getFeeMdADT())));
                BigDecimal totalFeeVnppayADT = new BigDecimal(String.valueOf(feeDetail.data.getAdult())).multiply(new BigDecimal(String.valueOf(feeDetail.data.getVnpayFeeADT())));
                BigDecimal totalFeeAdt = totalFeeSystemADT.add(totalFeeMarkUpADT).add(totalFeeVnppayADT);
                totalFee = totalFeeAdt;
            }
            //tổng tiền tre em
            if (feeDetail.data.getChild() > 0) {
                BigDecimal totalFeeSystemCHD = new BigDecimal(String.valueOf(feeDetail.data.getChild())).multiply(new BigDecimal(String.valueOf(feeDetail.data.getFeeFaCHD())));
                BigDecimal totalFeeMarkUpCHD = new BigDecimal(String.valueOf(feeDetail.data.getChild())).multiply(new BigDecimal(String.valueOf(feeDetail.data.getFeeMdCHD())));
                BigDecimal totalFeeVnppayCHD = new BigDecimal(String.valueOf(feeDetail.data.getChild())).multiply(new BigDecimal(String.valueOf(feeDetail.data.getVnpayFeeCHD())));
                BigDecimal totalFeeChd = totalFeeSystemCHD.add(totalFeeMarkUpCHD).add(totalFeeVnppayCHD);
                totalFeeChild = totalFeeChd;
            }
            //tổng tiền infant
            if (feeDetail.data.getInfant() > 0) {
                BigDecimal totalFeeSystemInfant = new BigDecimal(String.valueOf(feeDetail.data.getInfant())).multiply(new BigDecimal(String.valueOf(feeDetail.data.getFeeFaINF())));
                BigDecimal totalFeeMarkUpInfant = new BigDecimal(String.valueOf(feeDetail.data.getInfant())).multiply(new BigDecimal(String.valueOf(feeDetail.data.getFeeMdINF())));
                BigDecimal totalFeeVnppayInfant = new BigDecimal(String.valueOf(feeDetail.data.getInfant())).multiply(new BigDecimal(String.valueOf(feeDetail.data.getVnpayFeeINF())));
                BigDecimal totalFeeInf = totalFeeSystemInfant.add(totalFeeMarkUpInfant).add(totalFeeVnppayInfant);
                totalFeeInfant = totalFeeInf;
            }

            VJCharge charge = getDisCount();
            if (charge != null) {
                // When a matching charge exists, its total amount is subtracted from the sum of
                // the three types.
                BigDecimal totalNeedPay = totalFee.add(totalFeeChild).add(totalFeeInfant).subtract(new BigDecimal(String.valueOf(charge.getTotalAmount())));
            } else {
                BigDecimal totalNeedPay = totalFee.add(totalFeeChild).add(totalFeeInfant);
            }
            // The amount shown is the quote's own total amount, formatted and followed by its
            // currency code.
            tvAmount.setText(Utils.formatCurrency(String.valueOf(feeDetail.data.getTotalAmount())) + Constant.SPACE + feeDetail.data.getCurrencyCode());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen returning RESULT_OK ends this screen with RESULT_OK, whatever the
        // request code, so both the fee detail screen and the payment screen close the flow.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onSuccess(int requestCode, String result) {
        // Only the ConfirmChangeFlight reply is handled here; other request codes only reach the
        // base class.
        super.onSuccess(requestCode, result);
        Gson g = new Gson();
        if (requestCode == VMB20MessageRequest.ConfirmChangeFlight) {
            CommonData.isBackForward = false;
            ChangeFlightResult resultData = g.fromJson(result, ChangeFlightResult.class);
            if (resultData != null) {
                try {
                    // Builds the booking summary that the payment screen receives as JSON:
                    // typeService 2, one flight taken from the new flight, the pay code, the
                    // amount due and the passenger names.
                    BookInformationEntity entity = new BookInformationEntity();
                    entity.typeService = 2;
                    BookInformationEntity.FlightEntity entityFlight = new BookInformationEntity.FlightEntity();
                    entityFlight.timeDeparture = vjDepartureFlight.getDepartDate();
                    entityFlight.timeArrive = vjDepartureFlight.getArrivalDate();
                    entityFlight.flightDepartureCode = vjDepartureFlight.getOriginal();
                    entityFlight.flightDepartureName = vjDepartureFlight.getOriginalName();
                    entityFlight.flightArriveCode = vjDepartureFlight.getDestination();
                    entityFlight.flightArriveName = vjDepartureFlight.getDestinationName();
                    entityFlight.airlineCode = vjDepartureFlight.getAirlineCode();
                    entityFlight.duration = vjDepartureFlight.getDuration();
                    if (vjDepartureFlight.getFlightSegments() != null && vjDepartureFlight.getFlightSegments().size() > 0) {
                        // The flight number is the airline code joined to the first segment's
                        // number, so code XY and number 123 give XY123; without segments, flightNo
                        // is left unset.
                        entityFlight.flightNo = vjDepartureFlight.getAirlineCode() + vjDepartureFlight.getFlightSegments().get(0).getFlightNumber();
                    }
                    entity.bookCode = resultData.data.getPayCode();
                    entity.totalAmountPayment = String.valueOf(resultData.data.getAmountNeedToPay());
                    // A helper-given substring is removed from the payment amount text, while
                    // amount keeps the unchanged value.
                    if (!Utils_String.isNullOrEmpty(entity.totalAmountPayment) && entity.totalAmountPayment.contains(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""))) {
                        entity.totalAmountPayment = entity.totalAmountPayment.replace(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""), "");
                    }
                    entity.amount = String.valueOf(resultData.data.getAmountNeedToPay());
                    entity.flights.add(entityFlight);
                    ArrayList<String> persons = new ArrayList<>();
                    // Every passenger is added by full name here, including those that got no fee
                    // row in getData.
                    if (vjPnrInfo != null && vjPnrInfo.data.getPassengers() != null) {
                        for (VJPassenger passenger : vjPnrInfo.data.getPassengers()) {
                            persons.add(passenger.getFullName());
                        }
                    }
                    entity.persons = persons;
                    Intent intentFeature = new Intent(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""));
                    // setPackage limits the implicit intent to activities in this app's own
                    // package.
                    intentFeature.setPackage(getApplicationContext().getPackageName());
                    intentFeature.putExtra(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""), new Gson().toJson(entity));
                    LogTicket.d(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""), VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200("") + intentFeature.getStringExtra(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200("")));
                    // The payment screen starts for a result; its RESULT_OK is handled in
                    // onActivityResult, which closes this screen.
                    startActivityForResult(intentFeature, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
                } catch (Exception e) {
                    // Any exception while building the summary is only logged, so the payment
                    // screen is not opened and this screen stays open.
                    LogTicket.d(VJEditSegmentFlightActivity$VJConfirmChangeFlightActivity._access$200(""), e.toString());
                }
            }
        }
    }
}
