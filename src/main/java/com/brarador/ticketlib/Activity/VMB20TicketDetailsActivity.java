/*
 * Shows one booked flight ticket, received as a JSON string extra, and starts payment, online
 * check-in or a flight-status lookup from it. onCreate parses the extra into ticketDetails.
 * initView then binds the views and fills the scroll layout. initListener wires the two pay
 * buttons, and parserDataVCBPay chooses which of the two layouts is visible and fills the compact
 * one. That order matters because each later step reads ticketDetails and the views the earlier
 * steps set. Both pay buttons send the booking as JSON to a payment screen whose result returns
 * through onActivityResult, and each segment's view button asks for flight info that arrives in
 * onSuccess.
 */
package com.brarador.ticketlib.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.brarador.ticketlib.Component.Item_Infor_customer;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.AppConfig;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.BookInformationEntity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightSearchConditionEntity;
import com.brarador.ticketlib.Entity.Respon.TicketDetailsRespon;
import com.brarador.ticketlib.Entity.Respon.TrackingFlightResponse;
import com.brarador.ticketlib.Entity.ThamSoEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.ViewHelpers;
import com.telviren.idg.sdk.StringHelpers;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class VMB20TicketDetailsActivity extends VMB20BaseActivity {

    /**
     * Parsed booking shown by both layouts and copied into the payment payload; it is null when
     * the intent carries no JSON, and every populate step checks for that first.
     */
    private TicketDetailsRespon ticketDetails;
    /**
     * Parameter set read from shared preferences; getParams overwrites it on every call, so it
     * only ever holds the latest read.
     */
    private ThamSoEntity thamSoEntity;
    /**
     * Airline list from the last getParams call, scanned there to map an airline code to a logo
     * URL.
     */
    private ArrayList<ThamSoEntity.Data.airlineEntity> airline;

    private ListView lvDeatil;
    private ListView lvHanhkhach;
    private ScrollView scrDetail;
    /**
     * Duration labels inside the outbound and return segment views; tvDuReturn is only looked up
     * when the booking has exactly two flights.
     */
    private TextView tvDuDepart, tvDuReturn;
    private TextView tvTotalAmount, tvAmountSale, tvAmountPay, tvNgayDangKyVe, tvMaThanhToan;
    private TextView tvTrangThaiGiaoDich, tvHanhKhach;
    private LinearLayout llPromotion;
    private Button btnThanhToan;
    /**
     * Last passenger row built in parserDataVCBPay; it is reassigned on each loop pass and passed
     * to the row view.
     */
    private DetailEntity detailEntity;
    /**
     * Created empty in initView; no code below adds to it.
     */
    private ArrayList<DetailEntity> listDetail;
    /**
     * The included segment layouts for the outbound and return flights; the child views are found
     * inside each one, so both share the same ids such as ivLogo and tvDuration.
     */
    private View vChieuDi, vChieuVe;
    private TextView tvSoTien;
    private ImageView logoDepart, logoReturn;
    /**
     * Root of the compact layout that parserDataVCBPay shows for TEMPLATE05 in place of scrDetail.
     */
    private LinearLayout llDetailVCBpay;
    /**
     * Passenger rows of the compact layout, rebuilt from scratch each time parserDataVCBPay runs.
     */
    private ArrayList<DetailEntity> listPersons;
    private Item_Infor_customer item_info_view;
    private LinearLayout llContainer;
    private TextView tvDateDkve;
    private TextView tvBookCode;
    private TextView tvStatus;
    private TextView tvNgayDi;
    private TextView tvSource;
    private TextView tvDest;
    private TextView tvSohieuChuyenbay;
    private TextView tvTime_chieudi;
    private TextView tvNgayVe;
    private TextView tvDestChieuve;
    private TextView tvSourceChieuve;
    private TextView tvSohieuChuyenbayChieuve;
    private TextView tvTime_chieuve;
    private TextView tvAmountpay;
    private Button btnClose;
    private Button btnPayment;
    /**
     * Return-flight block of the compact layout, hidden for one flight and shown for two.
     */
    private LinearLayout llThongTinChieuVe;


    /**
     * Runs the setup in a fixed order: the extra must be parsed before the views are filled, and
     * the buttons must be found in initView before initListener attaches clicks to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets vector drawables referenced from resources load on older platform versions before
        // the layout is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vmb20_activity_ticket_details);
        getBundle();
        initView();
        initListener();
        parserDataVCBPay();
    }

    /**
     * Gson returns null for a null JSON string, so a missing extra leaves ticketDetails null
     * rather than throwing, and the populate methods then skip their content.
     */
    private void getBundle() {
        ticketDetails = new Gson().fromJson(getIntent().getStringExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")), TicketDetailsRespon.class);
    }

    /**
     * Binds all views of both layouts and fills the scroll layout from ticketDetails: dates,
     * status, passengers, amounts and up to two flight segments.
     */
    private void initView() {
        // TEMPLATE07 and TEMPLATE11 use title bar style 0 with the lookup-result title; every
        // other template uses style 1 with the ticket-details title.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue()) ||
                (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue()))) {
            initTitleBar(0);
            titleBar.setImageRight(-1);
            titleBar.setTitle1(getString(R.string.vmb20_ket_qua_tra_cuu_ve));
        } else {
            initTitleBar(1);
            titleBar.setImageRight(-1);
            titleBar.setTitle1(getString(R.string.vmb20_chi_tiet_ve));
        }
        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        // When the caller passes its own title extra, that text overrides the template title set
        // just above.
        if (getIntent().hasExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))) {
            titleBar.setTitle1(getIntent().getStringExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")));
        }
        llPromotion = (LinearLayout) findViewById(R.id.llPromotion);
        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        tvAmountSale = (TextView) findViewById(R.id.tvAmountSale);
        tvAmountPay = (TextView) findViewById(R.id.tvAmountPay);
        listDetail = new ArrayList<>();
        tvNgayDangKyVe = (TextView) findViewById(R.id.tvNgayDangKyVe);
        tvMaThanhToan = (TextView) findViewById(R.id.tvMaThanhToan);
        tvTrangThaiGiaoDich = (TextView) findViewById(R.id.tvTrangThaiGiaoDich);
        vChieuDi = findViewById(R.id.vChieuDi);
        vChieuVe = findViewById(R.id.vChieuVe);
        logoReturn = (ImageView) vChieuVe.findViewById(R.id.ivLogo);
        logoDepart = (ImageView) vChieuDi.findViewById(R.id.ivLogo);
        tvDuDepart = (TextView) vChieuDi.findViewById(R.id.tvDuration);
        tvHanhKhach = (TextView) findViewById(R.id.tvHanhKhach);
        tvSoTien = (TextView) findViewById(R.id.tvSoTien);
        btnThanhToan = (Button) findViewById(R.id.btnThanhToan);
        scrDetail = (ScrollView) findViewById(R.id.scrDetail);
        llDetailVCBpay = (LinearLayout) findViewById(R.id.llDetailVCBpay);
        listPersons = new ArrayList<>();
        tvDateDkve = (TextView) findViewById(R.id.tvDateDkve);
        tvBookCode = (TextView) findViewById(R.id.tvBookCode);
        tvStatus = (TextView) findViewById(R.id.tvStatus);
        tvNgayDi = (TextView) findViewById(R.id.tvNgayDi);
        tvSource = (TextView) findViewById(R.id.tvSource);
        tvDest = (TextView) findViewById(R.id.tvDest);
        tvSohieuChuyenbay = (TextView) findViewById(R.id.tvSohieuChuyenbay);
        tvTime_chieudi = (TextView) findViewById(R.id.tvTime_chieudi);
        tvNgayVe = (TextView) findViewById(R.id.tvNgayVe);
        tvDestChieuve = (TextView) findViewById(R.id.tvDestChieuve);
        tvSourceChieuve = (TextView) findViewById(R.id.tvSourceChieuve);
        tvSohieuChuyenbayChieuve = (TextView) findViewById(R.id.tvSohieuChuyenbayChieuve);
        tvTime_chieuve = (TextView) findViewById(R.id.tvTime_chieuve);
        tvAmountpay = (TextView) findViewById(R.id.tvAmountpay);
        btnClose = (Button) findViewById(R.id.btnClose);
        btnPayment = (Button) findViewById(R.id.btnPayment);
        llThongTinChieuVe = (LinearLayout) findViewById(R.id.llThongTinChieuVe);
        llContainer = (LinearLayout) findViewById(R.id.llContainer);
        // Only TEMPLATE07 shows the pay button label in capitals.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())) {
            btnThanhToan.setAllCaps(true);
        }
        // Nothing below runs without a parsed booking and a flight list, so a missing extra leaves
        // the layout's default texts.
        if (ticketDetails != null && ticketDetails.data != null && ticketDetails.data.lstFlights != null) {
            String createDate = "";
            // reqDate wins over requestDate; if both are empty, createDate stays empty and the
            // parse below fails.
            if (!Utils_String.isNullOrEmpty(ticketDetails.data.reqDate)) {
                createDate = ticketDetails.data.reqDate;
            } else if (!Utils_String.isNullOrEmpty(ticketDetails.data.requestDate)) {
                createDate = ticketDetails.data.requestDate;
            }

            // Reparses the date from one pattern into a display pattern. If parsing fails, the raw
            // string (or empty text) is shown and the exception is only logged.
            try {
                createDate = new SimpleDateFormat(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")).format(new SimpleDateFormat(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")).parse(createDate));
            } catch (Exception e) {
                LogTicket.e(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), e);
            }
            tvNgayDangKyVe.setText(createDate);
            tvMaThanhToan.setText(ticketDetails.data.bookCode);

            // The status string is compared as an int. The three waiting codes show the pay
            // button, PAID hides it, and EXPIRED hides it with gray text. Any other code leaves
            // the label and button as the layout set them.
            if (!Utils_String.isNullOrEmpty(ticketDetails.data.status)) {
                //Neu chua thanh toan
                if (Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.WAITING_PAY_01.getValue()
                        || Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.WAITING_PAY_02.getValue()
                        || Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.WAITING_PAY_03.getValue()) {
                    tvTrangThaiGiaoDich.setText(R.string.vmb20_cho_thanh_toan);
                    tvTrangThaiGiaoDich.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_text_content_focus));
                    btnThanhToan.setVisibility(View.VISIBLE);

                } else if (Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.PAID.getValue()) {
                    btnThanhToan.setVisibility(View.GONE);
                    tvTrangThaiGiaoDich.setText(R.string.vmb20_da_thanh_toan);
                    tvTrangThaiGiaoDich.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_text_content_focus));
                    // With check-in enabled, a paid ticket reuses the same button for online
                    // check-in. It shows only when the first flight leaves within the window that
                    // checkTime accepts and bookCode contains the given marker.
                    if (AppConfig.isCheckIn){
                        if (ticketDetails != null) {
                            if (ticketDetails.data != null) {
                                if (!Utils_String.isNullOrEmpty(ticketDetails.data.lstFlights.get(0).deptTime) && checkTime(ticketDetails.data.lstFlights.get(0).deptTime)) {
                                    btnThanhToan.setText(VMB20TicketDetailsActivity.this.getString(R.string.lam_thu_tuc_truc_tuyen));
                                    if (!Utils_String.isNullOrEmpty(ticketDetails.data.bookCode)
                                            && ticketDetails.data.bookCode.contains(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))) {
                                        btnThanhToan.setVisibility(View.VISIBLE);
                                    } else {
                                        btnThanhToan.setVisibility(View.GONE);
                                    }
                                } else {
                                    btnThanhToan.setVisibility(View.GONE);
                                }
                            } else {
                                btnThanhToan.setVisibility(View.GONE);
                            }
                        } else {
                            btnThanhToan.setVisibility(View.GONE);
                        }

                    }
                } else if (Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.EXPIRED.getValue()) {
                    tvTrangThaiGiaoDich.setText(R.string.vmb20_het_han_thanh_toan);
                    tvTrangThaiGiaoDich.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_gray));
                    btnThanhToan.setVisibility(View.GONE);
                }
            }

            // Joins the passengers into one numbered line. The first entry has no leading
            // separator, and each later one starts with a separator. For two passengers A and B,
            // the result is 1, separator, A, then separator, 2, separator, B. The number is the
            // passenger's 1-based position from indexOf.
            String personStr = "";
            for (TicketDetailsRespon.DataObj.PersonObj p : ticketDetails.data.lstPersons) {
                if (personStr.length() > 0) {
                    personStr = StringHelpers.newBuilderWith(personStr)
                            .append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
                            .append(ticketDetails.data.lstPersons.indexOf(p) + 1)
                            .append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
                            .append(p.fullName).toString();
                } else {
                    personStr = StringHelpers.newBuilderWith(personStr)
                            .append(ticketDetails.data.lstPersons.indexOf(p) + 1)
                            .append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
                            .append(p.fullName).toString();
                }
            }
            tvHanhKhach.setText(personStr);
            // Both strings stay empty when there is no first flight, and they are still written
            // into the outbound time labels further down.
            String dayDepartDepart = "";
            String dayArriveDepart = "";
            if (ticketDetails != null && ticketDetails.data != null && ticketDetails.data.lstFlights != null &&
                    ticketDetails.data.lstFlights.size() > 0) {
                dayDepartDepart = getDate(ticketDetails.data.lstFlights.get(0).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                dayArriveDepart = getDate(ticketDetails.data.lstFlights.get(0).arriveTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
            }

            // Pay amount labels show the raw amount formatted with the currency suffix; the
            // discount is not subtracted here.
            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(ticketDetails.data.amount))),
                    Constant.CCY, tvSoTien);
            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(ticketDetails.data.amount))),
                    Constant.CCY, tvAmountPay);

            //giam gia
            tvAmountSale.setText(Utils.formatCurrency(String.valueOf(ticketDetails.data.promotionAmount)) + Constant.CCY);
            // Each amount starts from a default parsed from a constant string and is replaced only
            // when the response field is non-empty, so a missing amount or promotion never reaches
            // the BigDecimal constructor as empty text.
            BigDecimal totalAmount = new BigDecimal(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
            BigDecimal promotionAmount = new BigDecimal(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
            BigDecimal amount = new BigDecimal(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
            if (!Utils_String.isNullOrEmpty(ticketDetails.data.amount)) {
                amount = new BigDecimal(ticketDetails.data.amount);
            }
            if (!Utils_String.isNullOrEmpty(ticketDetails.data.promotionAmount)) {
                promotionAmount = new BigDecimal(ticketDetails.data.promotionAmount);
            }
            // The displayed total is amount plus promotion. For example, amount 900000 with
            // promotion 100000 gives a total of 1000000, so amount is treated as what is still due
            // after the discount.
            totalAmount = amount.add(promotionAmount);
            // With promotion codes enabled, the promotion block is shown and the total is built
            // through fj.s. Otherwise the total label repeats the plain amount and the promotion
            // block is hidden.
            if (AppConfig.isPromotionCode) {
                llPromotion.setVisibility(View.VISIBLE);
                tvTotalAmount.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_text_content_level_1));
                StringBuilder totalBuilder = new StringBuilder();
                fj.s(totalAmount, totalBuilder);
                StringHelpers.appendToView(totalBuilder, Constant.CCY, tvTotalAmount);
            } else {
                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(ticketDetails.data.amount)), Constant.CCY,
                        tvTotalAmount);
                llPromotion.setVisibility(View.GONE);
            }

            // Outbound segment always comes from index 0 and shows airport codes, flight number,
            // dates and the duration from getDuration.
            if (ticketDetails != null && ticketDetails.data.lstFlights != null && ticketDetails.data.lstFlights.size() > 0) {
                ((TextView) vChieuDi.findViewById(R.id.tvWay)).setText(getString(R.string.vmb20_label_chieudi));
                ((TextView) vChieuDi.findViewById(R.id.tvNgayBay)).setText(getDate(ticketDetails.data.lstFlights.get(0).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this));
                ((TextView) vChieuDi.findViewById(R.id.tvSoHieuChuyenBay)).setText(ticketDetails.data.lstFlights.get(0).flightNo);
                ((TextView) vChieuDi.findViewById(R.id.tvNgayBayArrival)).setText(getDate(ticketDetails.data.lstFlights.get(0).arriveTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this));
                ((TextView) vChieuDi.findViewById(R.id.tvDst)).setText(ticketDetails.data.lstFlights.get(0).destCode);
                tvDuDepart.setText(getDuration(ticketDetails.data.lstFlights.get(0)));
                ((TextView) vChieuDi.findViewById(R.id.tvSrc)).setText(ticketDetails.data.lstFlights.get(0).origCode);
                // getParams is evaluated twice here, once to test and once to load, and each call
                // rereads the preferences. When no airline matches, the logo is hidden instead of
                // left blank.
                if (!Utils_String.isNullOrEmpty(getParams(ticketDetails.data.lstFlights.get(0).airlineCode))) {
                    Picasso.with(this).load(getParams(ticketDetails.data.lstFlights.get(0).airlineCode)).into(logoDepart);
                } else {
                    logoDepart.setVisibility(View.GONE);
                }
            }

            ((TextView) vChieuDi.findViewById(R.id.tvTimeDst)).setText(dayArriveDepart);
            ((TextView) vChieuDi.findViewById(R.id.tvTimeSrc)).setText(dayDepartDepart);

            // With check-in enabled, the segment's view button sends a flight-info request for
            // that segment's index; the reply is handled in onSuccess.
            if (AppConfig.isCheckIn) {
                vChieuDi.findViewById(R.id.btnView).setVisibility(View.VISIBLE);
                vChieuDi.findViewById(R.id.btnView).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setParams(0);
                    }
                });
            }

            // Return segment is filled only when the list has exactly two flights, taken from
            // index 1; any other count hides the whole return view.
            if (ticketDetails != null && ticketDetails.data.lstFlights != null
                    && ticketDetails.data.lstFlights.size() > 0 && ticketDetails.data.lstFlights.size() == 2) {
                ((TextView) vChieuVe.findViewById(R.id.tvWay)).setText(getString(R.string.vmb20_label_chieuve));
                ((TextView) vChieuVe.findViewById(R.id.tvNgayBay)).setText(getDate(ticketDetails.data.lstFlights.get(1).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this));
                ((TextView) vChieuVe.findViewById(R.id.tvSoHieuChuyenBay)).setText(ticketDetails.data.lstFlights.get(1).flightNo);
                ((TextView) vChieuVe.findViewById(R.id.tvNgayBayArrival)).setText(getDate(ticketDetails.data.lstFlights.get(1).arriveTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this));

                String timeSrc = getDate(ticketDetails.data.lstFlights.get(1).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                String timeDst = getDate(ticketDetails.data.lstFlights.get(1).arriveTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                ((TextView) vChieuVe.findViewById(R.id.tvTimeDst)).setText(timeDst);
                ((TextView) vChieuVe.findViewById(R.id.tvSrc)).setText(ticketDetails.data.lstFlights.get(1).origCode);
                ((TextView) vChieuVe.findViewById(R.id.tvTimeSrc)).setText(timeSrc);
                ((TextView) vChieuVe.findViewById(R.id.tvDst)).setText(ticketDetails.data.lstFlights.get(1).destCode);
                // Looked up here rather than in the view-binding block, so it stays null for
                // one-way bookings.
                tvDuReturn = (TextView) vChieuVe.findViewById(R.id.tvDuration);
                tvDuReturn.setText(getDuration(ticketDetails.data.lstFlights.get(1)));
                if (!Utils_String.isNullOrEmpty(getParams(ticketDetails.data.lstFlights.get(1).airlineCode))) {
                    Picasso.with(this).load(getParams(ticketDetails.data.lstFlights.get(1).airlineCode)).into(logoReturn);
                } else {
                    logoReturn.setVisibility(View.GONE);
                }

                // Same check-in button wiring as the outbound segment, but requesting flight index
                // 1.
                if (AppConfig.isCheckIn) {
                    vChieuVe.findViewById(R.id.btnView).setVisibility(View.VISIBLE);
                    vChieuVe.findViewById(R.id.btnView).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            setParams(1);
                        }
                    });
                }

            } else {
                vChieuVe.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Returns true when the given departure time is between 1 and 24 whole hours ahead of now.
     * Integer division truncates, so 90 minutes ahead gives 1 hour and passes, 30 minutes ahead
     * gives 0 and fails, 24h59m gives 24 and passes, and 25 hours fails. A past time gives a
     * negative or zero count and returns false. If the string does not parse, the exception is
     * logged and isValid's initial true is returned.
     */
    private boolean checkTime(String date) {
        boolean isValid = true;
        Date now = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
        try {
            Date departDate = simpleDateFormat.parse(date);
            long diff = departDate.getTime() - now.getTime();
            // 1000 * 60 * 60 is 3,600,000 milliseconds per hour; the long difference is divided
            // first and then cast to int.
            int hours = (int) (diff / (1000 * 60 * 60));
            if (hours < 0) {
                return false;
            } else {
                return 1 <= hours && hours <= 24;
            }
        } catch (Exception e) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), e.toString());
        }
        return isValid;
    }

    /**
     * Chooses between the two layouts by template and then fills the compact layout from the same
     * booking. The compact layout is filled even when it stays hidden, so its buttons and texts
     * are always ready.
     */
    private void parserDataVCBPay() {
        // TEMPLATE05 shows the compact layout and hides the scroll one; every other template does
        // the reverse.
        if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())) {
            scrDetail.setVisibility(View.GONE);
            llDetailVCBpay.setVisibility(View.VISIBLE);
        } else {
            scrDetail.setVisibility(View.VISIBLE);
            llDetailVCBpay.setVisibility(View.GONE);
        }

        if (ticketDetails != null && ticketDetails.data != null) {

            String createDate = "";
            if (!Utils_String.isNullOrEmpty(ticketDetails.data.reqDate)) {
                createDate = ticketDetails.data.reqDate;
            } else if (!Utils_String.isNullOrEmpty(ticketDetails.data.requestDate)) {
                createDate = ticketDetails.data.requestDate;
            }

            // Unlike initView, the text is only set when the reformat succeeds, so a bad date
            // leaves tvDateDkve at its layout default.
            try {
                createDate = new SimpleDateFormat(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")).format(new SimpleDateFormat(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")).parse(createDate));
                tvDateDkve.setText(createDate);
            } catch (Exception e) {
                LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), e.toString());
            }
            if (!Utils_String.isNullOrEmpty(ticketDetails.data.bookCode)) {
                tvBookCode.setText(ticketDetails.data.bookCode);
            }
            // Same status branching as initView but driving btnPayment and tvStatus. The waiting
            // state uses a fixed color resource and the expired state uses the level-2 theme
            // color.
            if (!Utils_String.isNullOrEmpty(ticketDetails.data.status)) {
                //Neu chua thanh toan
                if (Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.WAITING_PAY_01.getValue()
                        || Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.WAITING_PAY_02.getValue()
                        || Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.WAITING_PAY_03.getValue()) {
                    tvStatus.setText(R.string.vmb20_cho_thanh_toan);
                    tvStatus.setTextColor(getResources().getColor(R.color.vmb20_color_text_total_amount));
                    btnPayment.setVisibility(View.VISIBLE);

                } else if (Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.PAID.getValue()) {
                    tvStatus.setText(R.string.vmb20_da_thanh_toan);
                    tvStatus.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_text_content_focus));
                    btnPayment.setVisibility(View.GONE);
                    // The paid-ticket check-in rule matches initView: btnPayment shows for
                    // check-in only inside checkTime's window and when bookCode contains the
                    // marker.
                    if (AppConfig.isCheckIn) {
                        if (ticketDetails != null) {
                            if (ticketDetails.data != null) {
                                if (!Utils_String.isNullOrEmpty(ticketDetails.data.lstFlights.get(0).deptTime) && checkTime(ticketDetails.data.lstFlights.get(0).deptTime)) {
                                    btnPayment.setText(VMB20TicketDetailsActivity.this.getString(R.string.lam_thu_tuc_truc_tuyen));
                                    if (!Utils_String.isNullOrEmpty(ticketDetails.data.bookCode)
                                            && ticketDetails.data.bookCode.contains(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))) {
                                        btnPayment.setVisibility(View.VISIBLE);
                                    } else {
                                        btnPayment.setVisibility(View.GONE);
                                    }
                                } else {
                                    btnPayment.setVisibility(View.GONE);
                                }
                            } else {
                                btnPayment.setVisibility(View.GONE);
                            }
                        } else {
                            btnPayment.setVisibility(View.GONE);
                        }

                    }
                } else if (Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.EXPIRED.getValue()) {
                    tvStatus.setText(R.string.vmb20_het_han_thanh_toan);
                    tvStatus.setTextColor(Utils.getColorByTheme(this, R.attr.vmb20_color_text_content_level_2));
                    btnPayment.setVisibility(View.GONE);
                }
            }
            // Compact layout shows airport names rather than codes, and joins departure and
            // arrival times with a separator into one line.
            if (ticketDetails.data.lstFlights != null && ticketDetails.data.lstFlights.size() > 0) {
                if (!Utils_String.isNullOrEmpty(ticketDetails.data.lstFlights.get(0).deptTime)) {
                    String createDateDepart = getDate(ticketDetails.data.lstFlights.get(0).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                    tvNgayDi.setText(createDateDepart);
                }

                tvSource.setText(ticketDetails.data.lstFlights.get(0).origName);
                tvDest.setText(ticketDetails.data.lstFlights.get(0).destName);
                tvSohieuChuyenbay.setText(ticketDetails.data.lstFlights.get(0).flightNo);
                String timedi = getDate(ticketDetails.data.lstFlights.get(0).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                String timetoi = getDate(ticketDetails.data.lstFlights.get(0).arriveTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                tvTime_chieudi.setText(StringHelpers.newBuilderWith(timedi)
                        .append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
                        .append(timetoi).toString());
            }
            // A one-flight booking hides the return block; the two-flight branch below turns it
            // back on.
            if (ticketDetails.data.lstFlights != null && ticketDetails.data.lstFlights.size() > 0 && ticketDetails.data.lstFlights.size() == 1) {
                llThongTinChieuVe.setVisibility(View.GONE);
            }

            if (ticketDetails.data.lstFlights != null && ticketDetails.data.lstFlights.size() > 0 && ticketDetails.data.lstFlights.size() == 2) {
                if (!Utils_String.isNullOrEmpty(ticketDetails.data.lstFlights.get(1).deptTime)) {
                    String createDateReturn = getDate(ticketDetails.data.lstFlights.get(1).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                    tvNgayVe.setText(createDateReturn);
                }
                tvSourceChieuve.setText(ticketDetails.data.lstFlights.get(1).origName);
                tvDestChieuve.setText(ticketDetails.data.lstFlights.get(1).destName);
                tvSohieuChuyenbayChieuve.setText(ticketDetails.data.lstFlights.get(1).flightNo);
                String timedi = getDate(ticketDetails.data.lstFlights.get(1).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                String timetoi = getDate(ticketDetails.data.lstFlights.get(1).arriveTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                tvTime_chieuve.setText(StringHelpers.newBuilderWith(timedi)
                        .append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
                        .append(timetoi).toString());
                llThongTinChieuVe.setVisibility(View.VISIBLE);
            }
            // Rebuilds the passenger rows each time. Clearing llContainer first keeps a second
            // call from doubling the rows. Each row is labeled with the passenger label, a
            // separator and a 1-based number, and shows the full name.
            if (ticketDetails.data.lstPersons != null && ticketDetails.data.lstPersons.size() > 0) {
                llContainer.removeAllViews();
                listPersons = new ArrayList<>();
                for (int i = 0; i < ticketDetails.data.lstPersons.size(); i++) {
                    detailEntity = new DetailEntity.builder(getString(R.string.vmb20_label_hanh_khach) + VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + (i + 1)).value(ticketDetails.data.lstPersons.get(i).fullName).build();
                    listPersons.add(detailEntity);
                    // Created as an empty anonymous subclass with the row entity and appended to
                    // the container.
                    item_info_view = new Item_Infor_customer(this, detailEntity) {};
                    llContainer.setPadding(0, 0, 0, 0);
                    llContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    llContainer.addView(item_info_view);
                }
            }
            // Compact total shows the raw amount with the currency suffix.
            StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(ticketDetails.data.amount)),
                    Constant.CCY, tvAmountpay);
        }
    }

    /**
     * Attaches the click handlers of the compact layout's btnPayment and the scroll layout's
     * btnThanhToan. Both can open online check-in or send the booking to the payment screen.
     */
    private void initListener() {
        btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Check-in takes priority when enabled, the first flight has a departure time
                // inside checkTime's window, and the status is PAID. It then opens online check-in
                // and returns without building a payment payload.
                if (AppConfig.isCheckIn && ticketDetails != null && ticketDetails.data != null
                        && ticketDetails.data.lstFlights != null && ticketDetails.data.lstFlights.size() > 0
                        && !Utils_String.isNullOrEmpty(ticketDetails.data.lstFlights.get(0).deptTime)) {
                    if (checkTime(ticketDetails.data.lstFlights.get(0).deptTime)
                            && Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.PAID.getValue()) {
                        ActivityHelper.openCheckInOnlineFromApp(VMB20TicketDetailsActivity.this, "", Enums.ACTIVITY_REQUESTCODE.CheckIn);
                        return;
                    }
                }
                // Any exception while building or starting the payment intent is only logged, so
                // the click then does nothing visible.
                try {
                    Intent intent = new Intent(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
                    // Limiting the intent to this app's package means the action resolves only to
                    // components inside this application.
                    intent.setPackage(getApplicationContext().getPackageName());
                    BookInformationEntity bookInformationEntity = new BookInformationEntity();

                    // Copies bookCode, expireDate and status plus the outbound flight, and the
                    // return flight when there are two, into the payload. Display dates go through
                    // getDate and raw times are kept too.
                    if (ticketDetails != null && ticketDetails.data != null && ticketDetails.data.lstFlights != null) {

                        bookInformationEntity.bookCode = ticketDetails.data.bookCode;
                        bookInformationEntity.expireDate = ticketDetails.data.expireDate;
                        bookInformationEntity.status = ticketDetails.data.status;
                        BookInformationEntity.FlightEntity flightEntity = new BookInformationEntity.FlightEntity();
                        flightEntity.dateOfDepartment = getDate(ticketDetails.data.lstFlights.get(0).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                        flightEntity.flightDepartureCode = ticketDetails.data.lstFlights.get(0).origCode;
                        flightEntity.flightDepartureName = ticketDetails.data.lstFlights.get(0).origName;
                        flightEntity.flightArriveCode = ticketDetails.data.lstFlights.get(0).destCode;
                        flightEntity.flightArriveName = ticketDetails.data.lstFlights.get(0).destName;
                        flightEntity.duration = ticketDetails.data.lstFlights.get(0).duration;
                        flightEntity.deptTime = ticketDetails.data.lstFlights.get(0).deptTime;
                        flightEntity.arriveTime = ticketDetails.data.lstFlights.get(0).arriveTime;
                        flightEntity.flightNo = ticketDetails.data.lstFlights.get(0).flightNo;
                        flightEntity.airlinePlaneName = ticketDetails.data.lstFlights.get(0).airlinePlaneName;
                        flightEntity.timeDeparture = getDate(ticketDetails.data.lstFlights.get(0).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                        flightEntity.timeArrive = getDate(ticketDetails.data.lstFlights.get(0).arriveTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                        bookInformationEntity.flights.add(flightEntity);

                        if (ticketDetails.data.lstFlights.size() == 2) {
                            BookInformationEntity.FlightEntity flightEntityDepart = new BookInformationEntity.FlightEntity();
                            flightEntityDepart.dateOfDepartment = getDate(ticketDetails.data.lstFlights.get(1).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                            flightEntityDepart.flightDepartureCode = ticketDetails.data.lstFlights.get(1).origCode;
                            flightEntityDepart.flightDepartureName = ticketDetails.data.lstFlights.get(1).origName;
                            flightEntityDepart.duration = ticketDetails.data.lstFlights.get(1).duration;
                            flightEntityDepart.deptTime = ticketDetails.data.lstFlights.get(1).deptTime;
                            flightEntityDepart.arriveTime = ticketDetails.data.lstFlights.get(1).arriveTime;
                            flightEntityDepart.flightArriveCode = ticketDetails.data.lstFlights.get(1).destCode;
                            flightEntityDepart.flightArriveName = ticketDetails.data.lstFlights.get(1).destName;
                            flightEntityDepart.flightNo = ticketDetails.data.lstFlights.get(1).flightNo;
                            flightEntityDepart.airlinePlaneName = ticketDetails.data.lstFlights.get(1).airlinePlaneName;
                            flightEntityDepart.timeDeparture = getDate(ticketDetails.data.lstFlights.get(1).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                            flightEntityDepart.timeArrive = getDate(ticketDetails.data.lstFlights.get(1).arriveTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                            bookInformationEntity.flights.add(flightEntityDepart);
                        }


                        ArrayList<String> persons = new ArrayList<>();
                        for (TicketDetailsRespon.DataObj.PersonObj per : ticketDetails.data.lstPersons) {
                            persons.add(per.fullName);
                        }
                        bookInformationEntity.persons = persons;

                        // totalAmount is the formatted display string. The unformatted amount is
                        // also passed as totalAmountNotFormat and totalAmountPayment, and the
                        // promotion fields are passed separately.
                        bookInformationEntity.totalAmount = Utils.formatCurrency(String.valueOf(ticketDetails.data.amount)) + Constant.CCY;
                        bookInformationEntity.totalAmountNotFormat = ticketDetails.data.amount;
                        bookInformationEntity.promotionAmount = ticketDetails.data.promotionAmount;
                        bookInformationEntity.totalAmountPayment = ticketDetails.data.amount;
                        bookInformationEntity.promotionCode = ticketDetails.data.promotionCode;

                        // The payload travels as a JSON string extra. The payment result comes
                        // back to onActivityResult under the payment request code.
                        intent.putExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), new Gson().toJson(bookInformationEntity));
                        LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + intent.getStringExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")));
                        startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
                    }
                } catch (Exception e) {
                    LogTicket.e(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), e);
                }
            }
        });
        // Unlike btnPayment, this button goes to check-in for any PAID ticket when check-in is
        // enabled, with no time check here; initView only shows it for paid tickets inside the
        // window.
        btnThanhToan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (AppConfig.isCheckIn && Integer.parseInt(ticketDetails.data.status) == Constant.TICKET_STATUS.PAID.getValue()) {
                        ActivityHelper.openCheckInOnlineFromApp(VMB20TicketDetailsActivity.this, "", Enums.ACTIVITY_REQUESTCODE.CheckIn);
                    } else {
                        Intent intent = new Intent(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
                        intent.setPackage(getApplicationContext().getPackageName());
                        // This payload also carries airlineCode for each flight but does not set
                        // status.
                        BookInformationEntity bookInformationEntity = new BookInformationEntity();

                        if (ticketDetails != null && ticketDetails.data != null && ticketDetails.data.lstFlights != null) {

                            bookInformationEntity.bookCode = ticketDetails.data.bookCode;
                            bookInformationEntity.expireDate = ticketDetails.data.expireDate;
                            BookInformationEntity.FlightEntity flightEntity = new BookInformationEntity.FlightEntity();
                            flightEntity.dateOfDepartment = getDate(ticketDetails.data.lstFlights.get(0).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                            flightEntity.flightDepartureCode = ticketDetails.data.lstFlights.get(0).origCode;
                            flightEntity.flightDepartureName = ticketDetails.data.lstFlights.get(0).origName;
                            flightEntity.flightArriveCode = ticketDetails.data.lstFlights.get(0).destCode;
                            flightEntity.flightArriveName = ticketDetails.data.lstFlights.get(0).destName;
                            flightEntity.duration = ticketDetails.data.lstFlights.get(0).duration;
                            flightEntity.deptTime = ticketDetails.data.lstFlights.get(0).deptTime;
                            flightEntity.arriveTime = ticketDetails.data.lstFlights.get(0).arriveTime;
                            flightEntity.airlineCode = ticketDetails.data.lstFlights.get(0).airlineCode;
                            flightEntity.flightNo = ticketDetails.data.lstFlights.get(0).flightNo;
                            flightEntity.airlinePlaneName = ticketDetails.data.lstFlights.get(0).airlinePlaneName;
                            flightEntity.timeDeparture = getDate(ticketDetails.data.lstFlights.get(0).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                            flightEntity.timeArrive = getDate(ticketDetails.data.lstFlights.get(0).arriveTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);

                            bookInformationEntity.flights.add(flightEntity);

                            if (ticketDetails.data.lstFlights.size() == 2) {
                                BookInformationEntity.FlightEntity flightEntityDepart = new BookInformationEntity.FlightEntity();
                                flightEntityDepart.dateOfDepartment = getDate(ticketDetails.data.lstFlights.get(1).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                                flightEntityDepart.flightDepartureCode = ticketDetails.data.lstFlights.get(1).origCode;
                                flightEntityDepart.flightDepartureName = ticketDetails.data.lstFlights.get(1).origName;
                                flightEntityDepart.deptTime = ticketDetails.data.lstFlights.get(1).deptTime;
                                flightEntityDepart.arriveTime = ticketDetails.data.lstFlights.get(1).arriveTime;
                                flightEntityDepart.airlineCode = ticketDetails.data.lstFlights.get(1).airlineCode;
                                flightEntityDepart.flightArriveCode = ticketDetails.data.lstFlights.get(1).destCode;
                                flightEntityDepart.flightArriveName = ticketDetails.data.lstFlights.get(1).destName;
                                flightEntityDepart.duration = ticketDetails.data.lstFlights.get(1).duration;
                                flightEntityDepart.flightNo = ticketDetails.data.lstFlights.get(1).flightNo;
                                flightEntityDepart.airlinePlaneName = ticketDetails.data.lstFlights.get(1).airlinePlaneName;
                                flightEntityDepart.timeDeparture = getDate(ticketDetails.data.lstFlights.get(1).deptTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);
                                flightEntityDepart.timeArrive = getDate(ticketDetails.data.lstFlights.get(1).arriveTime, VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20TicketDetailsActivity.this);

                                bookInformationEntity.flights.add(flightEntityDepart);
                            }


                            ArrayList<String> persons = new ArrayList<>();
                            for (TicketDetailsRespon.DataObj.PersonObj per : ticketDetails.data.lstPersons) {
                                persons.add(per.fullName);
                            }
                            bookInformationEntity.persons = persons;

                            bookInformationEntity.totalAmount = Utils.formatCurrency(String.valueOf(ticketDetails.data.amount)) + Constant.CCY;
                            bookInformationEntity.totalAmountNotFormat = ticketDetails.data.amount;
                            bookInformationEntity.promotionAmount = ticketDetails.data.promotionAmount;
                            bookInformationEntity.totalAmountPayment = ticketDetails.data.amount;
                            bookInformationEntity.promotionCode = ticketDetails.data.promotionCode;
                            // In TEMPLATE08 the payload is returned to the caller as this
                            // activity's result and the screen closes, so the caller handles
                            // payment. Other templates open the payment screen directly.
                            if (VMB20TicketConfig.getConfig(VMB20TicketDetailsActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE08.getValue())) {
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), new Gson().toJson(bookInformationEntity));
                                setResult(RESULT_OK, resultIntent);
                                finish();
                            } else {
                                intent.putExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), new Gson().toJson(bookInformationEntity));
                                LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + intent.getStringExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")));
                                startActivityForResult(intent, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
                            }
                        }
                    }
                } catch (Exception e) {
                    LogTicket.e(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), e);
                }
            }
        });
    }

    /**
     * Returns the flight time as whole hours, a separator, the remaining minutes and a suffix. For
     * example, departing 08:15 and arriving 10:05 gives 110 minutes, which is 1 hour and 50
     * minutes. If either time is empty the count stays 0, giving 0 hours and 0 minutes. A parse
     * failure returns a fixed fallback string.
     */
    public String getDuration(TicketDetailsRespon.DataObj.FlightObj flightObjItem) {
        long diffInMinutes = 0;

        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
            if (!Utils_String.isNullOrEmpty(flightObjItem.deptTime) && !Utils_String.isNullOrEmpty(flightObjItem.arriveTime)) {
                Date beginDate = simpleDateFormat.parse(flightObjItem.deptTime);
                Date arriveDateDate = simpleDateFormat.parse(flightObjItem.arriveTime);

                // The millisecond difference is truncated to whole seconds and then to whole
                // minutes, so leftover seconds are dropped.
                long difference = arriveDateDate.getTime() - beginDate.getTime();
                long diffInSeconds = difference / 1000;
                diffInMinutes = diffInSeconds / 60;
            }

            return diffInMinutes / 60 + VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("") + diffInMinutes % 60
                    + VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("");
        } catch (Exception e) {
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), e.toString());
            return VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("");
        }
    }

    /**
     * Maps an airline code to its logo URL. It reads the stored parameter JSON from shared
     * preferences and returns the URL of the first airline whose code matches exactly. It returns
     * an empty string when the preference is missing, the list is empty, the code is empty or no
     * airline matches, and callers treat that as no logo.
     */
    private String getParams(String airLineCode) {
        airline = new ArrayList<>();
        Gson gson = new Gson();
        VMB20TicketDetailsActivity.this.thamSoEntity = gson.fromJson(getSPFInstance().getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")), ThamSoEntity.class);
        if (VMB20TicketDetailsActivity.this.thamSoEntity != null && VMB20TicketDetailsActivity.this.thamSoEntity.data != null && VMB20TicketDetailsActivity.this.thamSoEntity.data.airline != null
                && VMB20TicketDetailsActivity.this.thamSoEntity.data.airline.size() > 0) {
            airline = VMB20TicketDetailsActivity.this.thamSoEntity.data.airline;
            if (airline != null && airline.size() > 0) {
                for (ThamSoEntity.Data.airlineEntity airlineE : airline) {
                    if (airlineE != null && !Utils_String.isNullOrEmpty(airLineCode)) {
                        if (!Utils_String.isNullOrEmpty(airlineE.code) && airLineCode.equals(airlineE.code)) {
                            return airlineE.url;
                        }
                    }
                }
            }
        }
        return "";
    }


    /**
     * Handles only successful results, whatever the request code. TEMPLATE03, 07, 04 and 05 pass
     * the result and its data back to their own caller and close. Other templates go back through
     * onBackPressed and drop the data. Cancelled results leave the screen open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE03.getValue())
                    || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())
                    || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE04.getValue())
                    || VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())
            ) {
                setResult(resultCode, data);
                finish();
            } else {
                onBackPressed();
            }
        }
    }

    /**
     * Receives replies to requests sent by loadRequest and acts only on the flight-info request
     * from setParams. When the reply holds at least one flight, the first one opens the
     * flight-detail screen with the response's trackingID.
     */
    @Override
    public void onSuccess(int requestId, String data) {
        if (requestId == VMB20MessageRequest.LIST_FLIGHT_INFO) {
            TrackingFlightResponse respon = (TrackingFlightResponse) ViewHelpers.fromJson2(data, TrackingFlightResponse.class);
            if (respon != null && respon.data != null && respon.data.flightInfo != null && !respon.data.flightInfo.isEmpty()) {

                FlightDetailInfoEntity flightDetailInfoEntity = respon.data.flightInfo.get(0);
                ActivityHelper.openFlightDetailInfoFromSearchTab(this, respon.data.trackingID, "", flightDetailInfoEntity, Enums.ACTIVITY_REQUESTCODE.getFlightDetailInfoFromSearchTab);
            }
        }
    }

    /**
     * Builds a flight-info search for the segment at the given index, which the view button sets
     * to 0 or 1. The flight number passes through replaceAll, which treats the pattern as a
     * regular expression. The current time in milliseconds is sent as text. The request id
     * LIST_FLIGHT_INFO routes the reply to onSuccess.
     */
    private void setParams(int index) {
        TicketDetailsRespon.DataObj.FlightObj flightObjItem = ticketDetails.data.lstFlights.get(index);
        Re_BaseFlightEntity<Re_FlightSearchConditionEntity> baseEntity = new Re_BaseFlightEntity<>();
        Re_FlightSearchConditionEntity condition = new Re_FlightSearchConditionEntity(flightObjItem.airlineCode, flightObjItem.flightNo.replaceAll(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), ""),
                flightObjItem.origCode, "", 3, "",
                ticketDetails.data.bookCode, System.currentTimeMillis() + "");
        baseEntity.data = condition;
        loadRequest(baseEntity, VMB20MessageRequest.LIST_FLIGHT_INFO);
    }

}
