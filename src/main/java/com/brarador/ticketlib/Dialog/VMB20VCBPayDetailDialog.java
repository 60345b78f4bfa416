/*
 * Shows one booking's payment-history detail in a centered dialog and turns that booking into
 * click actions for the caller. The constructor stores the context, the DetailHistoryResult and an
 * IClick. onCreate inflates the layout and calls initView, which binds the views, wires the close
 * row and the pay button, and then calls fillData to fill them. fillData sets the status text, its
 * colour and whether the pay button shows, writes the amounts with Constant.CCY, and fills the
 * outbound panel; it fills the return panel only when there are exactly two flights. Clicks reach
 * the caller as IClick codes: 0 and 1 from the view buttons of the two flight panels, and 2 with a
 * built BookInformationEntity from the pay button.
 */
package com.brarador.ticketlib.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Config.AppConfig;
import com.brarador.ticketlib.Entity.BookInformationEntity;
import com.brarador.ticketlib.Entity.Respon.DetailHistoryResult;
import com.brarador.ticketlib.Entity.VJLstPerson;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.StringHelpers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * detailHis and click are set once in the constructor and read later by every click handler, so
 * one instance serves exactly one booking.
 */
public class VMB20VCBPayDetailDialog extends ListDialogBase {
    private DetailHistoryResult detailHis;
    private TextView tvNgayDangKyVe;
    private TextView tvMaThanhToan;
    private TextView tvTrangThaiGiaoDich;
    private TextView tvHanhKhach;
    private TextView tvSoTien;
    private TextView tvTotalAmount;
    private TextView tvAmountSale;
    private TextView tvAmountPay;
    private Button btnThanhToan;
    private LinearLayout llClose;
    private View vChieuDi;
    private View vChieuVe;
    private ImageView logoReturn;
    private ImageView logoDepart;
    private TextView tvDuDepart;
    private TextView tvDuReturn;
    private Button btnView;
    private LinearLayout llPromotion;
    /**
     * Used to inflate the layout and to read strings and colours. The check-in path casts it to
     * VMB20BaseActivity, so the dialog must be built with such an activity whenever check-in can
     * be triggered.
     */
    private Context context;
    /**
     * May be null; each call site checks it before calling.
     */
    private IClick click;

    public VMB20VCBPayDetailDialog(@NonNull Context context, DetailHistoryResult detailHis, IClick click) {
        super(context);
        this.context = context;
        this.detailHis = detailHis;
        this.click = click;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().setGravity(Gravity.CENTER);
        // The (int) cast binds to getWidth() before the multiply, so integer division applies: a
        // width of 1080 gives 9720 / 10 = 972, and 1079 gives 9711 / 10 = 971.
        this.setContentView(LayoutInflater.from(context).inflate(R.layout.vmb20_vcbpay_detail_flight, null, false), new FrameLayout.LayoutParams((int) this.getWidth() * 9 / 10, (int) this.getHeight() * 9 / 10));
        // Must run after setContentView, because the findViewById calls in initView look up views
        // in the content set here.
        initView();
    }

    private void initView() {
        tvNgayDangKyVe = findViewById(R.id.tvNgayDangKyVe);
        tvMaThanhToan = findViewById(R.id.tvMaThanhToan);
        tvTrangThaiGiaoDich = findViewById(R.id.tvTrangThaiGiaoDich);
        tvHanhKhach = findViewById(R.id.tvHanhKhach);
        tvSoTien = findViewById(R.id.tvSoTien);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvAmountSale = findViewById(R.id.tvAmountSale);
        tvAmountPay = findViewById(R.id.tvAmountPay);
        llClose = findViewById(R.id.llClose);
        vChieuDi = findViewById(R.id.vChieuDi);
        vChieuVe = findViewById(R.id.vChieuVe);
        // vChieuDi and vChieuVe reuse one sub-layout with the same ids, so the logo and duration
        // lookups are scoped to each panel; a lookup from the dialog root would return only the
        // first match.
        logoReturn = vChieuVe.findViewById(R.id.ivLogo);
        logoDepart = vChieuDi.findViewById(R.id.ivLogo);
        tvDuDepart = vChieuDi.findViewById(R.id.tvDuration);
        btnThanhToan = findViewById(R.id.btnThanhToan);
        llPromotion = findViewById(R.id.llPromotion);
        tvDuReturn = vChieuVe.findViewById(R.id.tvDuration);
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnThanhToan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When check-in is enabled, the status equals one fixed value and the book code
                // contains a fixed substring, the check-in screen opens with an empty argument and
                // the dialog stays open. Otherwise the ticket-building branch runs, provided the
                // booking data and its flight list exist.
                if(AppConfig.isCheckIn && !Utils_String.isNullOrEmpty(detailHis.data.getStatus()) && detailHis.data.getStatus().equals(StringDecryptor.Click("")) && !Utils_String.isNullOrEmpty(detailHis.data.getBookCode()) && detailHis.data.getBookCode().contains(StringDecryptor.Click(""))){
                    ActivityHelper.openCheckInOnlineFromApp((VMB20BaseActivity) context, "", Enums.ACTIVITY_REQUESTCODE.CheckIn);
                } else if (detailHis != null && detailHis.data != null && detailHis.data.getLstFlights() != null) {
                    // Copies the booking and its first flight into a BookInformationEntity. The
                    // date-style fields are formatted by Utils.getDate with a pattern pair, while
                    // deptTime and arriveTime keep the raw values.
                    BookInformationEntity ticket = new BookInformationEntity();
                    ticket.bookCode = detailHis.data.getBookCode();
                    ticket.expireDate = detailHis.data.getExpireDate();
                    BookInformationEntity.FlightEntity flightEntity = new BookInformationEntity.FlightEntity();
                    flightEntity.dateOfDepartment = Utils.getDate(detailHis.data.getLstFlights().get(0).getDeptTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context);
                    flightEntity.flightDepartureCode = detailHis.data.getLstFlights().get(0).getOrigCode();
                    flightEntity.flightDepartureName = detailHis.data.getLstFlights().get(0).getOrigName();
                    flightEntity.flightArriveCode = detailHis.data.getLstFlights().get(0).getDestCode();
                    flightEntity.flightArriveName = detailHis.data.getLstFlights().get(0).getDestName();
                    flightEntity.duration = detailHis.data.getLstFlights().get(0).getDuration();
                    flightEntity.deptTime = detailHis.data.getLstFlights().get(0).getDeptTime();
                    flightEntity.arriveTime = detailHis.data.getLstFlights().get(0).getArriveTime();
                    flightEntity.airlineCode = detailHis.data.getLstFlights().get(0).getAirlineCode();
                    flightEntity.flightNo = detailHis.data.getLstFlights().get(0).getFlightNo();
                    flightEntity.airlinePlaneName = detailHis.data.getLstFlights().get(0).getAirlinePlaneName();
                    flightEntity.timeDeparture = Utils.getDate(detailHis.data.getLstFlights().get(0).getDeptTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context);
                    flightEntity.timeArrive = Utils.getDate(detailHis.data.getLstFlights().get(0).getArriveTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context);
                    ticket.flights.add(flightEntity);
                    // A second leg is added only when there are exactly two flights; any other
                    // count adds just the first.
                    if (detailHis.data.getLstFlights().size() == 2) {
                        BookInformationEntity.FlightEntity flightEntity1 = new BookInformationEntity.FlightEntity();
                        flightEntity1.dateOfDepartment = Utils.getDate(detailHis.data.getLstFlights().get(1).getDeptTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context);
                        flightEntity1.flightDepartureCode = detailHis.data.getLstFlights().get(1).getOrigCode();
                        flightEntity1.flightDepartureName = detailHis.data.getLstFlights().get(1).getOrigName();
                        flightEntity1.deptTime = detailHis.data.getLstFlights().get(1).getDeptTime();
                        flightEntity1.arriveTime = detailHis.data.getLstFlights().get(1).getArriveTime();
                        flightEntity1.airlineCode = detailHis.data.getLstFlights().get(1).getAirlineCode();
                        flightEntity1.flightArriveCode = detailHis.data.getLstFlights().get(1).getDestCode();
                        flightEntity1.flightArriveName = detailHis.data.getLstFlights().get(1).getDestName();
                        flightEntity1.duration = detailHis.data.getLstFlights().get(1).getDuration();
                        flightEntity1.flightNo = detailHis.data.getLstFlights().get(1).getFlightNo();
                        flightEntity1.airlinePlaneName = detailHis.data.getLstFlights().get(1).getAirlinePlaneName();
                        flightEntity1.timeDeparture = Utils.getDate(detailHis.data.getLstFlights().get(1).getDeptTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context);
                        flightEntity1.timeArrive = Utils.getDate(detailHis.data.getLstFlights().get(1).getArriveTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context);
                        ticket.flights.add(flightEntity1);
                    }
                    ArrayList<String> list = new ArrayList<>();

                    // getLstPersons is iterated without a null check, so it must be non-null here;
                    // names keep the list's order.
                    for (VJLstPerson lstPerson : detailHis.data.getLstPersons()) {
                        list.add(lstPerson.getFullName());
                    }

                    ticket.persons = list;
                    // All three total fields get the same unformatted text of getAmount. The
                    // promotion amount is kept separate and is not subtracted.
                    ticket.totalAmount = String.valueOf(detailHis.data.getAmount());
                    ticket.totalAmountNotFormat = String.valueOf(detailHis.data.getAmount());
                    ticket.promotionAmount = String.valueOf(detailHis.data.getPromotionAmount());
                    ticket.totalAmountPayment = String.valueOf(detailHis.data.getAmount());
                    ticket.promotionCode = detailHis.data.getPromotionCode();
                    // The dialog closes before the callback runs, so the receiver acts with it
                    // already gone.
                    dismiss();
                    if (click != null) {
                        click.Click(2, ticket);
                    }
                }
            }

        });

        fillData();
    }

    private void fillData() {
        // With no booking data or no flights, nothing is filled and every view keeps its layout
        // default.
        if (detailHis != null && detailHis.data != null && detailHis.data.getLstFlights() != null && detailHis.data.getLstFlights().size() > 0) {
            String strSaleOffDate = !Utils_String.isNullOrEmpty(detailHis.data.getRequestDate()) ? detailHis.data.getRequestDate() : "";
            // If the request date is empty or fails to parse, the exception is logged and
            // strSaleOffDate keeps its raw value, because it is reassigned only after a successful
            // format. For example, an empty request date shows as empty text.
            try {
                SimpleDateFormat inputFormat = new SimpleDateFormat(StringDecryptor.Click(""));
                SimpleDateFormat outputFormat = new SimpleDateFormat(StringDecryptor.Click(""));

                Date date = inputFormat.parse(strSaleOffDate);
                strSaleOffDate = outputFormat.format(date);
            } catch (Exception e) {
                LogTicket.e(StringDecryptor.Click(""), e);
            }
            tvNgayDangKyVe.setText(strSaleOffDate);
            tvMaThanhToan.setText(detailHis.data.getBookCode());
            // With an empty status, the status text and the button visibility stay as the layout
            // defines them.
            if (!Utils_String.isNullOrEmpty(detailHis.data.getStatus())) {
                String status = detailHis.data.getStatus();
                // Three status values count as awaiting payment, which shows the pay button.
                if (status.equals(StringDecryptor.Click("")) || status.equals(StringDecryptor.Click("")) || status.equals(StringDecryptor.Click(""))) {
                    btnThanhToan.setVisibility(View.VISIBLE);
                    tvTrangThaiGiaoDich.setText(context.getString(R.string.vmb20_cho_thanh_toan));
                    tvTrangThaiGiaoDich.setTextColor(context.getResources().getColor(R.color.vmb20_color_default_app));
                } else if (status.equals(StringDecryptor.Click("")) || status.equals(StringDecryptor.Click(""))) {
                    if (status.equals(StringDecryptor.Click(""))) {
                        tvTrangThaiGiaoDich.setText(context.getString(R.string.vmb20_change_transaction));
                        tvTrangThaiGiaoDich.setTextColor(context.getResources().getColor(R.color.vmb20_payed));
                        btnThanhToan.setVisibility(View.GONE);
                    } else {
                        btnThanhToan.setVisibility(View.GONE);
                        tvTrangThaiGiaoDich.setText(context.getString(R.string.vmb20_da_thanh_toan));
                        tvTrangThaiGiaoDich.setTextColor(context.getResources().getColor(R.color.vmb20_payed));
                    }
                    // With check-in enabled, the same button is relabelled as online check-in. It
                    // shows only if the first departure time passes Utils.checkTime and the book
                    // code contains the fixed substring. Its click then reaches the check-in
                    // branch in initView only when the status and the code also match that
                    // branch's test.
                    if(AppConfig.isCheckIn){
                        if(!Utils_String.isNullOrEmpty(detailHis.data.getLstFlights().get(0).getDeptTime()) && Utils.checkTime(detailHis.data.getLstFlights().get(0).getDeptTime())){
                            btnThanhToan.setText(context.getString(R.string.lam_thu_tuc_truc_tuyen));
                            if(!Utils_String.isNullOrEmpty(detailHis.data.getBookCode()) && detailHis.data.getBookCode().contains(StringDecryptor.Click(""))){
                                btnThanhToan.setVisibility(View.VISIBLE);
                            } else {
                                btnThanhToan.setVisibility(View.GONE);
                            }
                        } else {
                            btnThanhToan.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Any other status is shown as payment expired, in gray, with no button.
                    btnThanhToan.setVisibility(View.GONE);
                    tvTrangThaiGiaoDich.setText(context.getString(R.string.vmb20_het_han_thanh_toan));
                    tvTrangThaiGiaoDich.setTextColor(context.getResources().getColor(R.color.vmb20_gray));
                }

            }

            // tvSoTien and tvAmountPay show the same formatted amount followed by the currency
            // suffix.
            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(detailHis.data.getAmount()))), Constant.CCY, tvSoTien);
            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(detailHis.data.getAmount()))), Constant.CCY, tvAmountPay);
            tvAmountSale.setText(Utils.formatCurrency(String.valueOf(detailHis.data.getPromotionAmount())) + Constant.CCY);
            String strGiaGoc = StringDecryptor.Click("");
            String strGiaSale = StringDecryptor.Click("");
            String strTotal = StringDecryptor.Click("");
            BigDecimal bigGiagoc = new BigDecimal(strGiaGoc);
            BigDecimal bigGiasale = new BigDecimal(strGiaSale);
            BigDecimal bigTotal = new BigDecimal(strTotal);
            // The displayed total is the amount plus the promotion amount. For example, an amount
            // of 900000 with a promotion of 100000 gives 1000000.
            bigGiagoc = new BigDecimal(detailHis.data.getAmount());
            bigGiasale = new BigDecimal(detailHis.data.getPromotionAmount());
            bigTotal = bigGiagoc.add(bigGiasale);

            // With promotion codes enabled, the promotion row shows and the summed total goes
            // through fj.s into the builder before the currency is appended. Otherwise the total
            // is just the formatted amount, and the promotion row is hidden.
            if (AppConfig.isPromotionCode) {
                llPromotion.setVisibility(View.VISIBLE);
                tvTotalAmount.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_text_content_level_1));
                StringBuilder builder = new StringBuilder();
                fj.s(bigTotal, builder);
                StringHelpers.appendToView(builder, Constant.CCY, tvTotalAmount);
            } else {
                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(detailHis.data.getAmount()))), Constant.CCY, tvTotalAmount);
                llPromotion.setVisibility(View.GONE);
            }
            ((TextView) vChieuDi.findViewById(R.id.tvWay)).setText(context.getString(R.string.vmb20_label_chieudi));
            ((TextView) vChieuDi.findViewById(R.id.tvNgayBay)).setText(Utils.getDate(detailHis.data.getLstFlights().get(0).getDeptTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context));
            ((TextView) vChieuDi.findViewById(R.id.tvSoHieuChuyenBay)).setText(detailHis.data.getLstFlights().get(0).getFlightNo());
            ((TextView) vChieuDi.findViewById(R.id.tvNgayBayArrival)).setText(Utils.getDate(detailHis.data.getLstFlights().get(0).getArriveTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context));
            ((TextView) vChieuDi.findViewById(R.id.tvDst)).setText(detailHis.data.getLstFlights().get(0).getDestCode());
            // The duration comes from the flight's display string rather than from the raw
            // duration used when the ticket is built.
            tvDuDepart.setText(detailHis.data.getLstFlights().get(0).getDispDuration());
            ((TextView) vChieuDi.findViewById(R.id.tvSrc)).setText(detailHis.data.getLstFlights().get(0).getOrigCode());
            // The logo is chosen by comparing the airline code with four fixed values. An
            // unmatched code keeps the layout's default image.
            if (!Utils_String.isNullOrEmpty(detailHis.data.getLstFlights().get(0).getAirlineCode())) {
                if (detailHis.data.getLstFlights().get(0).getAirlineCode().equals(StringDecryptor.Click(""))) {
                    logoDepart.setImageResource(R.drawable.logo_viejet);
                } else if (detailHis.data.getLstFlights().get(0).getAirlineCode().equals(StringDecryptor.Click(""))) {
                    logoDepart.setImageResource(R.drawable.logo_vnairline);
                } else if (detailHis.data.getLstFlights().get(0).getAirlineCode().equals(StringDecryptor.Click(""))) {
                    logoDepart.setImageResource(R.drawable.logo_jetstar);
                }else if (detailHis.data.getLstFlights().get(0).getAirlineCode().equals(StringDecryptor.Click(""))) {
                    logoDepart.setImageResource(R.drawable.logo_bamboo);
                }
            }
            // Each passenger gets a number from indexOf + 1, which is the position of the first
            // entry equal to hk under equals. Entries after the first are preceded by an extra
            // separator. For example, two passengers give number 1, separator, name, then
            // separator, number 2, separator, name.
            String strHanhKhach = "";
            for (VJLstPerson hk : detailHis.data.getLstPersons()) {
                if (strHanhKhach.length() > 0) {
                    strHanhKhach = StringHelpers.newBuilderWith(strHanhKhach).append(StringDecryptor.Click("")).append(detailHis.data.getLstPersons().indexOf(hk) + 1).append(StringDecryptor.Click("")).append(hk.getFullName()).toString();
                } else {
                    strHanhKhach = StringHelpers.newBuilderWith(strHanhKhach).append(detailHis.data.getLstPersons().indexOf(hk) + 1).append(StringDecryptor.Click("")).append(hk.getFullName()).toString();
                }
            }
            tvHanhKhach.setText(strHanhKhach);

            // Both times come from the first leg. backTime is that leg's arrival and is shown on
            // the destination side, not the return flight's time.
            String goTime = Utils.getDate(detailHis.data.getLstFlights().get(0).getDeptTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context);
            String backTime = Utils.getDate(detailHis.data.getLstFlights().get(0).getArriveTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context);
            ((TextView) vChieuDi.findViewById(R.id.tvTimeDst)).setText(backTime);
            ((TextView) vChieuDi.findViewById(R.id.tvTimeSrc)).setText(goTime);
            if(AppConfig.isCheckIn){
                // The outbound view button appears only when check-in is enabled. It closes the
                // dialog and reports code 0 with no data.
                vChieuDi.findViewById(R.id.btnView).setVisibility(View.VISIBLE);
                vChieuDi.findViewById(R.id.btnView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                        if(click != null){
                            click.Click(0, null);
                        }
                    }
                });
            }
            // The return panel is filled only for exactly two flights; index 1 is treated as the
            // return leg.
            if (detailHis.data.getLstFlights().size() == 2) {
                ((TextView) vChieuVe.findViewById(R.id.tvWay)).setText(context.getString(R.string.vmb20_label_chieuve));
                ((TextView) vChieuVe.findViewById(R.id.tvNgayBay)).setText(Utils.getDate(detailHis.data.getLstFlights().get(1).getDeptTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context));
                ((TextView) vChieuVe.findViewById(R.id.tvSoHieuChuyenBay)).setText(detailHis.data.getLstFlights().get(1).getFlightNo());

                ((TextView) vChieuVe.findViewById(R.id.tvNgayBayArrival)).setText(Utils.getDate(detailHis.data.getLstFlights().get(1).getArriveTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context));

                // Same departure and arrival display as the outbound panel, taken from the second
                // leg.
                String goTimes = Utils.getDate(detailHis.data.getLstFlights().get(1).getDeptTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context);
                String backTimes = Utils.getDate(detailHis.data.getLstFlights().get(1).getArriveTime(), StringDecryptor.Click(""), StringDecryptor.Click(""), context);
                ((TextView) vChieuVe.findViewById(R.id.tvTimeDst)).setText(backTimes);
                ((TextView) vChieuVe.findViewById(R.id.tvDst)).setText(detailHis.data.getLstFlights().get(1).getDestCode());
                ((TextView) vChieuVe.findViewById(R.id.tvSrc)).setText(detailHis.data.getLstFlights().get(1).getOrigCode());
                ((TextView) vChieuVe.findViewById(R.id.tvTimeSrc)).setText(goTimes);
                tvDuReturn.setText(detailHis.data.getLstFlights().get(1).getDispDuration());

                // Same four-way logo choice as the outbound leg, applied to the return logo.
                if (!Utils_String.isNullOrEmpty(detailHis.data.getLstFlights().get(1).getAirlineCode())) {
                    if (detailHis.data.getLstFlights().get(1).getAirlineCode().equals(StringDecryptor.Click(""))) {
                        logoReturn.setImageResource(R.drawable.logo_viejet);
                    } else if (detailHis.data.getLstFlights().get(1).getAirlineCode().equals(StringDecryptor.Click(""))) {
                        logoReturn.setImageResource(R.drawable.logo_vnairline);
                    } else if (detailHis.data.getLstFlights().get(1).getAirlineCode().equals(StringDecryptor.Click(""))) {
                        logoReturn.setImageResource(R.drawable.logo_jetstar);
                    }else if (detailHis.data.getLstFlights().get(1).getAirlineCode().equals(StringDecryptor.Click(""))) {
                        logoReturn.setImageResource(R.drawable.logo_bamboo);
                    }
                }
                if(AppConfig.isCheckIn){
                    // The return view button reports code 1, so the caller can tell which leg was
                    // tapped.
                    vChieuVe.findViewById(R.id.btnView).setVisibility(View.VISIBLE);
                    vChieuVe.findViewById(R.id.btnView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismiss();
                            if(click != null){
                                click.Click(1, null);
                            }
                        }
                    });
                }
            } else {
                // Any flight count other than two hides the whole return panel, including for more
                // than two flights.
                vChieuVe.setVisibility(View.GONE);
            }
        }
    }
}
