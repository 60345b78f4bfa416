/*
 * Shows a paged list of the user's flight bookings and lets the user open one booking's details,
 * either in an inline panel or on a separate screen, depending on the configured template.
 * onCreate reads the first history page as JSON from the launching Intent, builds the list with a
 * header note and wires the listeners. Reaching the bottom of the list calls loadMore for the next
 * page, and onSuccess routes each network response by its API tag: it appends history pages, fills
 * the detail panel, or opens the details screen. The fields pageIndex, isEndData, isUpdate and
 * isClear are shared by the scroll handler, onActivityResult and the network callbacks, and decide
 * whether a page is appended or replaces the list after a refresh. For TEMPLATE05, the inline
 * panel's Payment button builds a booking summary from the loaded details and starts a payment
 * screen for a result.
 */
package com.brarador.ticketlib.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.gson.Gson;
import com.brarador.ticketlib.Adapter.VMB20BookHistoryAdapter;
import com.brarador.ticketlib.Component.Item_Infor_customer;
import com.brarador.ticketlib.Component.TitleBar;
import com.brarador.ticketlib.Config.VMB20FontConfig;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.BookInformationEntity;
import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Respon.BookHistoryRespon;
import com.brarador.ticketlib.Entity.Respon.TicketDetailsRespon;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.brarador.ticketlib.Network.VMB20SyntaxBusiness;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.telviren.idg.sdk.ViewHelpers;
import com.telviren.idg.sdk.StringHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Relies on members inherited from VMB20BaseActivity: loadRequest, the isLoad flag, titleBar,
 * initTitleBar, getDate, showDialog, getSPFInstance, and the success and error callbacks
 * overridden below.
 */
public class VMB20BookHistoryActivity extends VMB20BaseActivity {
    private ListView lvList;
    /**
     * Holds one label/value entry per passenger of the booking shown inline, and is rebuilt from
     * scratch on each fillDataDetail call.
     */
    private ArrayList<DetailEntity> listPersons;
    private VMB20BookHistoryAdapter bookHistoryAdapter;
    private LinearLayout llDetailVCBpay;
    private LinearLayout llHistory;
    /**
     * Backing data for the list. The adapter is built from data.books, and onSuccess edits that
     * same list in place and then notifies the adapter, so data.books must stay the same list
     * instance after initView.
     */
    private BookHistoryRespon bookHistoryRespon;
    /**
     * Holds the last booking-details response. Payment reads it, so a FlightHistoryDetail response
     * must have arrived before the payment button does anything useful.
     */
    private TicketDetailsRespon ticketDetails;

    private TextView tvDateDkve,tvBookCode,tvStatus,tvNgayDi,tvSource
            ,tvDest,tvSohieuChuyenbay,tvTime_chieudi,tvDestChieuve
            ,tvSourceChieuve,tvNgayVe,tvSohieuChuyenbayChieuve,tvTime_chieuve;
    private LinearLayout llContainer,llThongTinChieuVe,llClose;
    private TextView tvAmountpay;
    private Button btnClose,btnPayment;
    private Item_Infor_customer item_info_view;

    /**
     * Number of the last history page requested. It starts at 1 because page 1 comes in through
     * the Intent, so the first loadMore asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * isEndData stops paging once a page comes back empty or a history request fails. isUpdate and
     * isClear together make the first page after a refresh replace the list instead of being
     * appended to it.
     */
    private boolean isEndData = false,isUpdate,isClear;
    /**
     * Reformatted request date for the detail panel. It is assigned only when the response's
     * requestDate is present and parses.
     */
    private String requestDate;
    /**
     * Index into data.books of the tapped row: the ListView position minus one, because the header
     * note sits at position 0.
     */
    private int positionClick;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        setContentView(R.layout.vmb20_activity_book_history);
        // Both flags start false, so history responses are appended until a TEMPLATE07 result in
        // onActivityResult marks a refresh.
        isUpdate = false;
        isClear = false;
        // getBundle must run before initView, because initView passes bookHistoryRespon.data.books
        // to the adapter, and getBundle guarantees that list exists even when the Intent carries
        // no history.
        getBundle();
        initView();
        // Listeners are attached last because they reference views that initView looks up.
        initListener();
    }

    /**
     * Copies ticketDetails into a BookInformationEntity, serialises it with Gson into the Intent,
     * and starts the payment screen with the payment request code. Any exception, for example when
     * ticketDetails or its flight list is missing, is only logged, and no screen is started.
     */
    private void Payment(){

        try {
            // Tạo Intent
            Intent i = new Intent(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""));
            // Chi goi intent trong app hien tai
            i.setPackage(getApplicationContext().getPackageName());
            // Khoi tao entity hoa don bay

            BookInformationEntity bookInformationEntity = new BookInformationEntity();
            bookInformationEntity.bookCode = ticketDetails.data.bookCode;
            bookInformationEntity.expireDate = ticketDetails.data.expireDate;
            bookInformationEntity.status = ticketDetails.data.status;
            // Keyhistory is set from a fixed string. The payment screen receives it inside the
            // JSON, along with the booking code, expiry and status.
            bookInformationEntity.Keyhistory = VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("");
            // Update Flights
            BookInformationEntity.FlightEntity itemflight = new BookInformationEntity.FlightEntity();

            // dateOfDepartment and timeDeparture both come from the first leg's deptTime. getDate
            // converts it from one pattern string to another, and each field uses its own pair of
            // patterns.
            itemflight.dateOfDepartment = getDate(ticketDetails.data.lstFlights.get(0).deptTime,
                    VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                    VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),VMB20BookHistoryActivity.this);
            itemflight.flightDepartureCode = ticketDetails.data.lstFlights.get(0).origCode;
            itemflight.flightDepartureName = ticketDetails.data.lstFlights.get(0).origName;
            itemflight.flightArriveCode = ticketDetails.data.lstFlights.get(0).destCode;
            itemflight.flightArriveName = ticketDetails.data.lstFlights.get(0).destName;
            itemflight.flightNo = ticketDetails.data.lstFlights.get(0).flightNo;
            itemflight.airlinePlaneName = ticketDetails.data.lstFlights.get(0).airlinePlaneName;
            itemflight.timeDeparture = getDate(ticketDetails.data.lstFlights.get(0).deptTime,
                    VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                    VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),VMB20BookHistoryActivity.this);
            itemflight.timeArrive = getDate(ticketDetails.data.lstFlights.get(0).arriveTime,
                    VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                    VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),VMB20BookHistoryActivity.this);
            bookInformationEntity.flights.add(itemflight);
            // A second leg is copied only when there are exactly two flights. With one flight only
            // the outbound leg is sent, and any legs beyond the second are not copied.
            if(ticketDetails.data.lstFlights.size() == 2){
                BookInformationEntity.FlightEntity itemflight1 = new BookInformationEntity.FlightEntity();

                itemflight1.dateOfDepartment = getDate(ticketDetails.data.lstFlights.get(1).deptTime,
                        VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                        VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20BookHistoryActivity.this);
                itemflight1.flightDepartureCode = ticketDetails.data.lstFlights.get(1).origCode;
                itemflight1.flightDepartureName = ticketDetails.data.lstFlights.get(1).origName;
                itemflight1.flightArriveCode = ticketDetails.data.lstFlights.get(1).destCode;
                itemflight1.flightArriveName = ticketDetails.data.lstFlights.get(1).destName;
                itemflight1.flightNo = ticketDetails.data.lstFlights.get(1).flightNo;
                itemflight1.airlinePlaneName = ticketDetails.data.lstFlights.get(1).airlinePlaneName;
                itemflight1.timeDeparture = getDate(ticketDetails.data.lstFlights.get(1).deptTime,
                        VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                        VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),VMB20BookHistoryActivity.this);
                itemflight1.timeArrive = getDate(ticketDetails.data.lstFlights.get(1).arriveTime,
                        VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                        VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),VMB20BookHistoryActivity.this);
                bookInformationEntity.flights.add(itemflight1);
            }

            // Passengers are passed only as their full names, in response order.
            ArrayList<String> listpersons = new ArrayList<>();
            for (TicketDetailsRespon.DataObj.PersonObj item:ticketDetails.data.lstPersons
                 ) {
                listpersons.add(item.fullName);
            }
            bookInformationEntity.persons = listpersons;
            // totalAmount is the display text, made of the formatted amount followed by
            // Constant.CCY. totalAmountNotFormat and totalAmountPayment both keep the raw amount
            // for the payment step.
            bookInformationEntity.totalAmount = Utils.formatCurrency(String.valueOf(ticketDetails.data.amount)) + Constant.CCY;
            bookInformationEntity.totalAmountNotFormat = bookInformationEntity.totalAmountPayment = ticketDetails.data.amount;

            // truyen gia tri entity hoa don bay
            i.putExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                    new Gson().toJson(bookInformationEntity));
            LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                    VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")
                    + i.getStringExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")));
            // Khoi tao request code
            startActivityForResult(i, Enums.ACTIVITY_REQUESTCODE.payment.getValue());

        }catch (Exception e){
            LogTicket.e(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), e);
        }
    }

    /**
     * Fills the inline detail panel from a details response and does nothing when the response or
     * its data is null. The status code picks the status label, its colour and which of Payment or
     * Close is shown. One flight hides the return block and two flights fill and show it.
     * Passenger rows are cleared and rebuilt on every call, because the same panel is reused for
     * each booking opened.
     */
    private void fillDataDetail(TicketDetailsRespon ticketDetails){
        String date = "";
        if(ticketDetails != null && ticketDetails.data != null){
            if(!Utils_String.isNullOrEmpty(ticketDetails.data.requestDate)){
                // Re-parses the server request date with one pattern and formats it with another.
                // If parsing fails, the error is only logged and requestDate keeps its earlier
                // value.
                try {
                    requestDate = new SimpleDateFormat(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
                            .format(new SimpleDateFormat(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
                                    .parse(ticketDetails.data.requestDate));

                }catch (Exception e){
                    LogTicket.d(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), e.toString());
                }

            }

            tvDateDkve.setText(requestDate);

            if(!Utils_String.isNullOrEmpty(ticketDetails.data.bookCode)){
                tvBookCode.setText(ticketDetails.data.bookCode);
            }
            if(!Utils_String.isNullOrEmpty(ticketDetails.data.status)){
                // Status is a numeric string. Any of the three waiting-for-payment codes shows
                // Payment and hides Close, while PAID and EXPIRED show Close and hide Payment. Any
                // other code leaves the label and both buttons as they were.
                if(Integer.parseInt(ticketDetails.data.status) ==
                        Constant.TICKET_STATUS.WAITING_PAY_01.getValue()   //Cho thanh toan
                        || Integer.parseInt(ticketDetails.data.status) ==
                        Constant.TICKET_STATUS.WAITING_PAY_02.getValue()
                        || Integer.parseInt(ticketDetails.data.status) ==
                        Constant.TICKET_STATUS.WAITING_PAY_03.getValue()){
                    tvStatus.setText(R.string.vmb20_cho_thanh_toan);
                    tvStatus.setTextColor(Utils.getColorByTheme(VMB20BookHistoryActivity.this,
                            R.attr.vmb20_color_text_total_amount));
                    btnPayment.setVisibility(View.VISIBLE);
                    btnClose.setVisibility(View.GONE);
                }else
                if(Integer.parseInt(ticketDetails.data.status) ==
                        Constant.TICKET_STATUS.PAID.getValue()   //Da thanh toan
                ){
                    tvStatus.setText(R.string.vmb20_da_thanh_toan);
                    tvStatus.setTextColor(Utils.getColorByTheme(VMB20BookHistoryActivity.this,
                            R.attr.vmb20_color_text_content_focus));
                    btnPayment.setVisibility(View.GONE);
                    btnClose.setVisibility(View.VISIBLE);
                }else
                if(Integer.parseInt(ticketDetails.data.status) ==
                        Constant.TICKET_STATUS.EXPIRED.getValue()   //Het han thanh toan
                ){
                    tvStatus.setText(R.string.vmb20_het_han_thanh_toan);
                    tvStatus.setTextColor(Utils.getColorByTheme(VMB20BookHistoryActivity.this,
                            R.attr.vmb20_color_text_content_level_2));
                    btnClose.setVisibility(View.VISIBLE);
                    btnPayment.setVisibility(View.GONE);
                }
            }
            ArrayList<TicketDetailsRespon.DataObj.FlightObj> lstFlight = ticketDetails.data.lstFlights;
            if(lstFlight != null && lstFlight.size() > 0){
                // The departure date label is set only when deptTime is present, but the time
                // range below formats deptTime and arriveTime either way.
                if(!Utils_String.isNullOrEmpty(ticketDetails.data.lstFlights.get(0).deptTime)){
                    date = getDate(ticketDetails.data.lstFlights.get(0).deptTime,
                            VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                            VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20BookHistoryActivity.this);
                    tvNgayDi.setText(date);
                }
                tvSource.setText(ticketDetails.data.lstFlights.get(0).origName);
                tvDest.setText(ticketDetails.data.lstFlights.get(0).destName);
                tvSohieuChuyenbay.setText(ticketDetails.data.lstFlights.get(0).flightNo);

                String dateStartTime = getDate(ticketDetails.data.lstFlights.get(0).deptTime,
                        VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                        VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20BookHistoryActivity.this);
                String dateEndTime = getDate(ticketDetails.data.lstFlights.get(0).arriveTime,
                        VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                        VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20BookHistoryActivity.this);
                // The time range is the departure time, a separator string, then the arrival time.
                tvTime_chieudi.setText(StringHelpers.newBuilderWith(dateStartTime)
                        .append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
                        .append(dateEndTime).toString());

            }

            ArrayList<TicketDetailsRespon.DataObj.FlightObj> lstFlight1 = ticketDetails.data.lstFlights;
            if(lstFlight1 != null && lstFlight1.size() > 0){
                // A one-way booking hides the return section.
                if(ticketDetails.data.lstFlights.size() == 1){
                    llThongTinChieuVe.setVisibility(View.GONE);
                }
             }

            ArrayList<TicketDetailsRespon.DataObj.FlightObj> lstFlight2 = ticketDetails.data.lstFlights;
            if(lstFlight2 != null && lstFlight2.size() > 0) {
                // The return section is filled only for exactly two flights, with index 1 being
                // the return leg.
                if (ticketDetails.data.lstFlights.size() == 2) {
                    if(!Utils_String.isNullOrEmpty(ticketDetails.data.lstFlights.get(1).deptTime)){
                        date = getDate(ticketDetails.data.lstFlights.get(1).deptTime,
                                VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                                VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20BookHistoryActivity.this);
                        tvNgayVe.setText(date);
                    }

                    tvSourceChieuve.setText(ticketDetails.data.lstFlights.get(1).origName);
                    tvDestChieuve.setText(ticketDetails.data.lstFlights.get(1).destName);
                    tvSohieuChuyenbayChieuve.setText(ticketDetails.data.lstFlights.get(1).flightNo);
                    String dateStartTime = getDate(ticketDetails.data.lstFlights.get(1).deptTime,
                            VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                            VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20BookHistoryActivity.this);
                    String dateEndTime = getDate(ticketDetails.data.lstFlights.get(1).arriveTime,
                            VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),
                            VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""), VMB20BookHistoryActivity.this);
                    tvTime_chieuve.setText(StringHelpers.newBuilderWith(dateStartTime)
                            .append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""))
                            .append(dateEndTime).toString());

                    // Shown explicitly because an earlier one-way booking in the same panel may
                    // have hidden it.
                    llThongTinChieuVe.setVisibility(View.VISIBLE);
                }
            }
            if(ticketDetails.data.lstPersons != null){
                listPersons =  new ArrayList<DetailEntity>();
                // Removes the previous booking's passenger rows, so reopening details does not
                // stack rows.
                llContainer.removeAllViews();
                for (int i = 0; i < ticketDetails.data.lstPersons.size(); i++) {
                    // Each label is the passenger caption, a separator string and a 1-based
                    // number. For example, the entry at i = 2 is numbered 3.
                    DetailEntity item = new DetailEntity.builder(
                            getString(R.string.vmb20_label_hanh_khach)
                                    + VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")
                                    + String.valueOf(i + 1))
                            .value(ticketDetails.data.lstPersons.get(i).fullName).build();
                    listPersons.add(item);
                    item_info_view = new Item_Infor_customer(VMB20BookHistoryActivity.this, item) {

                    };
                    // Padding and layout params get the same values on every pass, so the
                    // container always wraps its rows at full width.
                    llContainer.setPadding(0,0,0,0);
                    llContainer.setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    llContainer.addView(item_info_view);
                }
            }
            // Total amount: the formatted amount plus a separator string, with Constant.CCY,
            // written into tvAmountpay by StringHelpers.appendToView.
            StringHelpers.appendToView(new StringBuilder()
                    .append(Utils.formatCurrency(ticketDetails.data.amount))
                    .append(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")),
                    Constant.CCY, tvAmountpay);
        }
    }
    /**
     * Reads the first history page from the Intent as JSON. If it is absent, unparsable as data,
     * or has no books, a no-history dialog is shown and an empty response is put in its place, so
     * later code can always use data.books as a non-null list.
     */
    private void getBundle() {
        bookHistoryRespon = new Gson().fromJson(
                getIntent().getStringExtra(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")),
                BookHistoryRespon.class);

        if (bookHistoryRespon == null || bookHistoryRespon.data == null
                || bookHistoryRespon.data.books == null || bookHistoryRespon.data.books.size() == 0) {
            showDialog(getString(R.string.vmb20_khong_co_lich_su));
            bookHistoryRespon = new BookHistoryRespon();
            // DataObj is a non-static inner class, so it must be created through an outer instance
            // using this qualified new syntax.
            bookHistoryRespon.data = bookHistoryRespon.new DataObj();
            bookHistoryRespon.data.books = new ArrayList<>();
        }
    }

    private void initView() {
        // TEMPLATE05, TEMPLATE11 and TEMPLATE07 use title bar style 0, and every other template
        // uses style 1.
        if(VMB20TicketConfig.getConfig(this).getTemplate()
                .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())
          ||VMB20TicketConfig.getConfig(this).getTemplate()
                .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE11.getValue())
          ||VMB20TicketConfig.getConfig(this).getTemplate()
                .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())){
            initTitleBar(0);
        }else {
            initTitleBar(1);
        }

        titleBar.setLayout(TitleBar.LAYOUTTYPE.oneText);
        titleBar.setTitle1(getString(R.string.vmb20_label_lich_su_dat_ve_may_bay));
        titleBar.setImageRight(-1);

        lvList = (ListView) findViewById(R.id.lvList);
        listPersons =  new ArrayList<DetailEntity>();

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

        llDetailVCBpay = (LinearLayout) findViewById(R.id.llDetailVCBpay);
        llHistory = (LinearLayout) findViewById(R.id.llHistory);
        llClose = (LinearLayout) findViewById(R.id.llClose);
        llThongTinChieuVe = (LinearLayout) findViewById(R.id.llThongTinChieuVe);
        llContainer = (LinearLayout) findViewById(R.id.llContainer);

        // The screen starts on the list. The inline detail panel stays hidden until a TEMPLATE05
        // detail response arrives.
        llHistory.setVisibility(View.VISIBLE);
        llDetailVCBpay.setVisibility(View.GONE);

        // Only TEMPLATE05 shows the two panel buttons in upper case.
        if(VMB20TicketConfig.getConfig(this).getTemplate()
                .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())) {
            btnPayment.setAllCaps(true);
            btnClose.setAllCaps(true);
        }
        TextView txtNote = new TextView(VMB20BookHistoryActivity.this);
        txtNote.setTypeface(null, Typeface.BOLD);
        // The header note text depends on the template: one text for TEMPLATE05, one for
        // TEMPLATE06, and a default for all others.
        if(VMB20TicketConfig.getConfig(this).getTemplate()
                .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())) {
            txtNote.setText(R.string.label_notice_ve_may_bay_vcb_pay);
        }else  if(VMB20TicketConfig.getConfig(this).getTemplate()
                .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE06.getValue())) {
            txtNote.setText(R.string.vmb20_label_note_book_history_BIDV);
        } else {
            txtNote.setText(R.string.vmb20_label_note_book_history);
        }
        txtNote.setGravity(Gravity.CENTER);
        TypedValue tv = new TypedValue();
        // applyDimension with COMPLEX_UNIT_PX returns 13 unchanged, and setTextSize(float) reads
        // that number as scaled pixels (sp).
        txtNote.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 13,
                getResources().getDisplayMetrics()));
        txtNote.setTextColor(Utils.getColorByTheme(VMB20BookHistoryActivity.this,
                R.attr.vmb20_color_text_content_level_1));
        txtNote.setTypeface(VMB20FontConfig.typeface1);
        int padding = (int) getResources().getDimension(R.dimen._10sdp);
        txtNote.setPadding(padding, padding, padding, padding);
        // The header takes position 0 in the ListView, which is why the item click handler
        // subtracts one from the position.
        lvList.addHeaderView(txtNote);

        // The adapter's IClick callback receives the tapped booking object and opens check-in for
        // its book code, with the CheckIn request code.
        bookHistoryAdapter = new VMB20BookHistoryAdapter(VMB20BookHistoryActivity.this, bookHistoryRespon.data.books,
                new IClick() {
                    @Override
                    public void Click(int pos, Object obj) {
                        BookHistoryRespon.DataObj.BookObj book = (BookHistoryRespon.DataObj.BookObj)obj;
                        DetailEntity branchProcessEntity = new DetailEntity.builder("")
                                .value(book.bookCode).build();
                        ActivityHelper.openCheckIn(VMB20BookHistoryActivity.this,
                                branchProcessEntity, Enums.ACTIVITY_REQUESTCODE.CheckIn);
                    }
                });
        lvList.setAdapter(bookHistoryAdapter);
    }

    private void initListener() {
        llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // llClose and btnClose do the same thing: they hide the inline detail panel and
                // return to the list.
                llDetailVCBpay.setVisibility(View.GONE);
                llHistory.setVisibility(View.VISIBLE);
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llDetailVCBpay.setVisibility(View.GONE);
                llHistory.setVisibility(View.VISIBLE);
            }
        });

        btnPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Payment();
            }
        });

        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True whenever the last row is visible. This includes the first layout of a list
                // short enough to fit on screen, for example a header plus 5 rows all visible
                // gives 0 + 6 == 6. It also fires repeatedly while the list rests at the bottom,
                // so loadMore's isLoad and isEndData checks are what prevent overlapping or
                // endless requests.
                if (firstVisibleItem + visibleItemCount == totalItemCount && bookHistoryAdapter != null) {
                    loadMore();
                }
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
                // position 0 is the header note view
                positionClick = position -1;
                // Tapping the header gives -1 and is ignored.
                if(positionClick != -1){

                    // Details are requested by the booking's txnId. The response is handled in
                    // onSuccess under FlightHistoryDetail, which also sets ticketDetails.
                    entity.data = VMB20SyntaxBusiness.getBookHistoryDetails(VMB20BookHistoryActivity.this,
                            bookHistoryRespon.data.books.get(positionClick).txnId);
                    loadRequest(entity, VMB20MessageRequest.FlightHistoryDetail);

                }

            }
        });
    }

    /**
     * Requests the next history page unless paging has ended or a request is already in progress.
     * pageIndex is advanced before the request, so pages go 2, 3, and so on. A failed request
     * leaves the index advanced but sets isEndData, which stops further paging.
     */
    private void loadMore() {
        if (!isEndData && !isLoad) {
            pageIndex++;
            Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
            entity.data = VMB20SyntaxBusiness.getBookHistory(VMB20BookHistoryActivity.this, pageIndex);
            loadRequest(entity, VMB20MessageRequest.FlightBookHistory);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, and the template decides the reaction. TEMPLATE05
        // and TEMPLATE04 close this screen after any result. TEMPLATE08 closes only after the
        // ticket-details screen and passes its data back to the caller. TEMPLATE07 reloads the
        // history from page 1.
        if (resultCode == Activity.RESULT_OK) {
            if(VMB20TicketConfig.getConfig(this).getTemplate()
                    .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())
                    ||VMB20TicketConfig.getConfig(this).getTemplate()
                    .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE04.getValue())){
                finish();
            }
            if(VMB20TicketConfig.getConfig(this).getTemplate()
                    .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE08.getValue())){
                if(requestCode == Enums.ACTIVITY_REQUESTCODE.ticketDetails.getValue()) {
                    setResult(Activity.RESULT_OK, data);
                    finish();

                }
            }

            if(VMB20TicketConfig.getConfig(this).getTemplate()
                    .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE07.getValue())){
                // Marks a refresh and resets paging. With isUpdate true and isClear false, the
                // next history response clears the list before adding, and isEndData false lets
                // scrolling load pages again.
                isUpdate = true;
                isClear = false;
                pageIndex = 1;
                isEndData = false;
                // If the preference string read here is non-empty, page 1 is requested directly.
                // Otherwise requestData fetches parameters first, and their success handler then
                // requests page 1.
                if(!Utils_String.isNullOrEmpty(getSPFInstance()
                        .getString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000("")))){
                    Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
                    entity.data = VMB20SyntaxBusiness.getBookHistory(VMB20BookHistoryActivity.this, 1);
                    loadRequest(entity, VMB20MessageRequest.FlightBookHistory);
                }else {
                    requestData();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {  // Back button handler
            // Under TEMPLATE05, Back first closes an open detail panel and only leaves the screen
            // when the list is showing.
            if (VMB20TicketConfig.getConfig(this).getTemplate()
                    .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())) {
                if (llDetailVCBpay.getVisibility() == View.VISIBLE) {
                    llDetailVCBpay.setVisibility(View.GONE);
                    llHistory.setVisibility(View.VISIBLE);
                } else {
                    super.onBackPressed();
                }

            } else {
                super.onBackPressed();
            }

    }

    @Override
    public void onErrorMessage(int apiTag, String errorMsg) {
        super.onErrorMessage(apiTag, errorMsg);
        // Any error on a history request stops paging. isEndData stays set until a TEMPLATE07
        // refresh resets it. The two overloads below do the same.
        if (apiTag == VMB20MessageRequest.FlightBookHistory) {
            isEndData = true;
        }
    }

    @Override
    public void onErrorMessageHasErrorCode(int apiTag, String errorCode, String errorMsg) {
        super.onErrorMessageHasErrorCode(apiTag, errorCode, errorMsg);
        if (apiTag == VMB20MessageRequest.FlightBookHistory) {
            isEndData = true;
        }
    }

    @Override
    public void onErrorMessageHasErrorCode(int apiTag, String errorCode, String title, String errorMsg) {
        super.onErrorMessageHasErrorCode(apiTag, errorCode, title, errorMsg);
        if (apiTag == VMB20MessageRequest.FlightBookHistory) {
            isEndData = true;
        }
    }

    @Override
    public void onSuccess(int apiTag, String response) {
        super.onSuccess(apiTag, response);
        // A parameter response is stored in preferences, and then history page 1 is requested,
        // continuing the reload that requestData starts.
        if (apiTag == VMB20MessageRequest.FlightThamSo
                ) {
            getSPFInstance().setString(VMB20LoadingActivity$VMB20InfoBookTecketActivity$10._access$000(""),response);
            Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
            entity.data = VMB20SyntaxBusiness.getBookHistory(VMB20BookHistoryActivity.this, 1);
            loadRequest(entity, VMB20MessageRequest.FlightBookHistory);
        }else if (apiTag == VMB20MessageRequest.FlightBookHistory) {

            // An empty page marks the end of the data but still goes through the merge below,
            // where it adds nothing.
            BookHistoryRespon obj = (BookHistoryRespon) ViewHelpers.fromJson2(response, BookHistoryRespon.class);
            if (obj.data.books.size() == 0) {
                isEndData = true;
            }
            // During a refresh, only the first page clears the old list, because isClear then
            // stays true, and later pages append as usual. For example, after a TEMPLATE07 result,
            // page 1 replaces the list, and scrolling down later appends page 2.
            if(isUpdate){
                if(!isClear){
                    isClear =true;
                    bookHistoryRespon.data.books.clear();
                }
                bookHistoryRespon.data.books.addAll(obj.data.books);

            }else {
                bookHistoryRespon.data.books.addAll(obj.data.books);
            }


            bookHistoryAdapter.notifyDataSetChanged();
        } else if(apiTag == VMB20MessageRequest.FlightHistoryDetail) {
            // TEMPLATE05 shows the details in the inline panel. Every other template opens the
            // details screen with the response re-serialised as JSON, under the ticketDetails
            // request code that onActivityResult checks for TEMPLATE08.
            ticketDetails = (TicketDetailsRespon) ViewHelpers.fromJson2(response,
                    TicketDetailsRespon.class);
            if(VMB20TicketConfig.getConfig(this).getTemplate()
                    .equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())){
                llHistory.setVisibility(View.GONE);
                llDetailVCBpay.setVisibility(View.VISIBLE);
                fillDataDetail(ticketDetails);

            }else {
                ActivityHelper.openTicketDetails(VMB20BookHistoryActivity.this,
                        new Gson().toJson(ticketDetails), Enums.ACTIVITY_REQUESTCODE.ticketDetails);
            }


        }
    }

    /**
     * Starts a full reload by requesting flight parameters (FlightThamSo) with an empty argument.
     * Its success handler stores the response and then requests history page 1.
     */
    public void requestData() {
        Re_BaseFlightEntity entity = new Re_BaseFlightEntity();
        entity.data = VMB20SyntaxBusiness.getThamSoMayBay(VMB20BookHistoryActivity.this, "");
        loadRequest(entity, VMB20MessageRequest.FlightThamSo);
    }

}
