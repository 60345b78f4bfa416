/*
 * Shows the details of one booked ticket from the history. initView, run from onCreate after
 * setContentView, reads a VJBook and a DetailHistoryResult from the launching intent's extras. It
 * fills the booking date, booking code, status, amounts and two RecyclerViews, and sets what the
 * bottom button does. Tapping the button either opens online check-in, or serializes a
 * BookInformationEntity built from the detail with Gson and then returns it as the result or
 * starts the payment screen, depending on the configured template. Literal strings all come
 * through StringDecoder.decode.
 */
package com.brarador.ticketlib.VjAddOn.history;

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
import com.brarador.ticketlib.Adapter.VjAddOn.VJInfoCustomerAdapter;
import com.brarador.ticketlib.Adapter.VjAddOn.VJInfoFlightHistoryAdapter;
import com.brarador.ticketlib.Config.AppConfig;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Entity.BookInformationEntity;
import com.brarador.ticketlib.Entity.Respon.DetailHistoryResult;
import com.brarador.ticketlib.Entity.VJBook;
import com.brarador.ticketlib.Entity.VJLstFlight;
import com.brarador.ticketlib.Entity.VJLstPerson;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.BundleUtils;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;

import java.math.BigDecimal;
import java.util.ArrayList;

public class VJDetailTicketActivity extends VMB20BaseActivity {
    private RecyclerView rvCustomer;
    private RecyclerView rvInfo;
    private VJInfoCustomerAdapter cusAdapter;
    private VJInfoFlightHistoryAdapter infoAdapter;
    private TextView tvDateBook, tvBookCode, tvStatus, tvTotalAmount, tvAmountSale, tvAmountPay;
    private LinearLayout llAmountPromotion;
    private Button btnNext;

    /**
     * Both fields are read from the extras in initView and stay null when their extra is absent;
     * the click handler reads detailHistory when the button is tapped.
     */
    private VJBook bookItem;
    private DetailHistoryResult detailHistory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vj_detail_ticket_activity);
        initView();
    }

    private void initView() {
        initTitleBar(1);
        titleBar.setImageRight(-1);
        titleBar.setTitle1(getString(R.string.vmb20_thong_tin_chi_tiet_ve));

        rvCustomer = findViewById(R.id.rvCustomer);
        rvCustomer.setLayoutManager(new LinearLayoutManager(this));
        rvCustomer.setHasFixedSize(true);

        rvInfo = findViewById(R.id.rvInfo);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        rvInfo.setHasFixedSize(true);

        tvDateBook = findViewById(R.id.tvDateBook);
        tvBookCode = findViewById(R.id.tvBookCode);
        tvStatus = findViewById(R.id.tvStatus);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvAmountSale = findViewById(R.id.tvAmountSale);
        tvAmountPay = findViewById(R.id.tvAmountPay);
        llAmountPromotion = findViewById(R.id.llAmountPromotion);

        btnNext = findViewById(R.id.btnNext);
        // Any exception thrown in this handler, such as one from a null detailHistory, an empty
        // flight list or a null person list, is caught at the end and logged, so a failed tap
        // leaves the screen as it is.
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Check-in needs the AppConfig flag, a non-empty status equal to one decoded
                    // value, and a booking code containing another decoded value; otherwise the
                    // booking and payment path below runs.
                    if (AppConfig.isCheckIn && !Utils_String.isNullOrEmpty(detailHistory.data.getStatus()) && detailHistory.data.getStatus().equals(StringDecoder.decode("")) && !Utils_String.isNullOrEmpty(detailHistory.data.getBookCode()) && detailHistory.data.getBookCode().contains(StringDecoder.decode(""))) {
                        ActivityHelper.openCheckInOnlineFromApp(VJDetailTicketActivity.this, "", Enums.ACTIVITY_REQUESTCODE.CheckIn);
                    } else {
                        Intent inputData = new Intent(StringDecoder.decode(""));
                        // setPackage limits resolution of the decoded action to components inside
                        // this app.
                        inputData.setPackage(getApplicationContext().getPackageName());
                        BookInformationEntity dataBook = new BookInformationEntity();
                        // Without a flight list, nothing further happens after the tap: the intent
                        // is built but never started.
                        if (detailHistory != null && detailHistory.data != null && detailHistory.data.getLstFlights() != null) {
                            dataBook.bookCode = detailHistory.data.getBookCode();
                            dataBook.expireDate = detailHistory.data.getExpireDate();

                            // Index 0 is treated as the outbound leg; dateOfDepartment and
                            // timeDeparture both come from the same departure time, formatted with
                            // the decoded pattern arguments.
                            BookInformationEntity.FlightEntity flight = new BookInformationEntity.FlightEntity();
                            flight.dateOfDepartment = Utils.getDate(detailHistory.data.getLstFlights().get(0).getDeptTime(), StringDecoder.decode(""), StringDecoder.decode(""), VJDetailTicketActivity.this);

                            flight.flightDepartureCode = detailHistory.data.getLstFlights().get(0).getOrigCode();
                            flight.flightDepartureName = detailHistory.data.getLstFlights().get(0).getOrigName();

                            flight.flightArriveCode = detailHistory.data.getLstFlights().get(0).getDestCode();
                            flight.flightArriveName = detailHistory.data.getLstFlights().get(0).getDestName();

                            flight.duration = detailHistory.data.getLstFlights().get(0).getDuration();
                            flight.deptTime = detailHistory.data.getLstFlights().get(0).getDeptTime();
                            flight.arriveTime = detailHistory.data.getLstFlights().get(0).getArriveTime();
                            flight.airlineCode = detailHistory.data.getLstFlights().get(0).getAirlineCode();
                            flight.flightNo = detailHistory.data.getLstFlights().get(0).getFlightNo();
                            flight.airlinePlaneName = detailHistory.data.getLstFlights().get(0).getAirlinePlaneName();

                            flight.timeDeparture = Utils.getDate(detailHistory.data.getLstFlights().get(0).getDeptTime(), StringDecoder.decode(""), StringDecoder.decode(""), VJDetailTicketActivity.this);

                            flight.timeArrive = Utils.getDate(detailHistory.data.getLstFlights().get(0).getArriveTime(), StringDecoder.decode(""), StringDecoder.decode(""), VJDetailTicketActivity.this);

                            dataBook.flights.add(flight);

                            //reFlight
                            if (detailHistory.data.getLstFlights().size() == 2) {
                                BookInformationEntity.FlightEntity reFlight = new BookInformationEntity.FlightEntity();

                                reFlight.dateOfDepartment = Utils.getDate(detailHistory.data.getLstFlights().get(1).getDeptTime(), StringDecoder.decode(""), StringDecoder.decode(""), VJDetailTicketActivity.this);

                                reFlight.flightDepartureCode = detailHistory.data.getLstFlights().get(1).getOrigCode();
                                reFlight.flightDepartureName = detailHistory.data.getLstFlights().get(1).getOrigName();
                                reFlight.deptTime = detailHistory.data.getLstFlights().get(1).getDeptTime();
                                reFlight.arriveTime = detailHistory.data.getLstFlights().get(1).getArriveTime();
                                reFlight.airlineCode = detailHistory.data.getLstFlights().get(1).getAirlineCode();

                                reFlight.flightArriveCode = detailHistory.data.getLstFlights().get(1).getDestCode();
                                reFlight.flightArriveName = detailHistory.data.getLstFlights().get(1).getDestName();

                                reFlight.duration = detailHistory.data.getLstFlights().get(1).getDuration();
                                reFlight.flightNo = detailHistory.data.getLstFlights().get(1).getFlightNo();
                                reFlight.airlinePlaneName = detailHistory.data.getLstFlights().get(1).getAirlinePlaneName();

                                reFlight.timeDeparture = Utils.getDate(detailHistory.data.getLstFlights().get(1).getDeptTime(), StringDecoder.decode(""), StringDecoder.decode(""), VJDetailTicketActivity.this);
                                reFlight.timeArrive = Utils.getDate(detailHistory.data.getLstFlights().get(1).getArriveTime(), StringDecoder.decode(""), StringDecoder.decode(""), VJDetailTicketActivity.this);

                                dataBook.flights.add(reFlight);
                            }

                            // Passenger names are copied in list order.
                            ArrayList<String> list = new ArrayList<>();
                            for (VJLstPerson item : detailHistory.data.getLstPersons()) {
                                list.add(item.getFullName());
                            }
                            dataBook.persons = list;

                            // The three total fields all get the same raw amount through
                            // String.valueOf, unformatted; the promotion amount is passed
                            // separately and is not subtracted here.
                            dataBook.totalAmount = String.valueOf(detailHistory.data.getAmount());
                            dataBook.totalAmountNotFormat = String.valueOf(detailHistory.data.getAmount());
                            dataBook.promotionAmount = String.valueOf(detailHistory.data.getPromotionAmount());
                            dataBook.totalAmountPayment = String.valueOf(detailHistory.data.getAmount());
                            dataBook.promotionCode = detailHistory.data.getPromotionCode();

                            // Under TEMPLATE08 the JSON goes back to the caller as RESULT_OK and
                            // this screen closes; every other template starts the payment activity
                            // with the payment request code.
                            if (VMB20TicketConfig.getConfig(VJDetailTicketActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE08.getValue())){
                                Intent intent = new Intent();
                                intent.putExtra(StringDecoder.decode(""), new Gson().toJson(dataBook));
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                inputData.putExtra(StringDecoder.decode(""), new Gson().toJson(dataBook));
                                // The extra is read back from the intent only to log it.
                                LogTicket.d(StringDecoder.decode(""), StringDecoder.decode("") + inputData.getStringExtra(StringDecoder.decode("")));
                                startActivityForResult(inputData, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
                            }
                        }
                    }

                } catch (Exception ex) {
                    LogTicket.d(StringDecoder.decode(""), ex.toString());
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        // With no extras, the views keep their layout defaults and the button keeps its click
        // handler.
        if (bundle != null){
            // Each object is read only when its key is present, so a missing key leaves the field
            // null.
            if (bundle.containsKey(StringDecoder.decode(""))) {
                bookItem = BundleUtils.getBundleDataObject(bundle, StringDecoder.decode(""), VJBook.class);
            }
            if (bundle.containsKey(StringDecoder.decode(""))){
                detailHistory = BundleUtils.getBundleDataObject(bundle, StringDecoder.decode(""), DetailHistoryResult.class);
            }
            if (bookItem != null){
                // Type 1 takes the date from the VJBook and swaps the left icon for a close icon
                // on the right, which leads to clickImageRight; type 0 takes the date from the
                // detail's request date further down.
                if (bookItem.getType() == 1) {
                    titleBar.setTitle1(getString(R.string.vmb20_chi_tiet_ve));
                    titleBar.setImageLeft(-1);
                    titleBar.setImageRight(R.drawable.ic_close_white);
                    tvDateBook.setText(Utils_Date.getDate(bookItem.getBookDate(), StringDecoder.decode(""), StringDecoder.decode("")));
                }

                if (detailHistory != null && detailHistory.data != null && !Utils_String.isNullOrEmpty(detailHistory.data.getStatus())){
                    String status = detailHistory.data.getStatus();
                    // map the status code to a display case
                    int statusIndex = -1;
                    // The hash cases narrow the choice, and equals confirms it, since different
                    // strings can share a hash; a status matching none of them keeps index -1 and
                    // falls to the default branch.
                    switch (status.hashCode()) {
                        case 1537:
                            if (status.equals(StringDecoder.decode(""))) {
                                statusIndex = 0;
                            }
                            break;
                        case 1538:
                            if (status.equals(StringDecoder.decode(""))) {
                                statusIndex = 1;
                            }
                            break;
                        case 1539:
                            if (status.equals(StringDecoder.decode(""))) {
                                statusIndex = 2;
                            }
                            break;
                        case 1540:
                            if (status.equals(StringDecoder.decode(""))) {
                                statusIndex = 4;
                            }
                            break;
                        case 1545:
                            if (status.equals(StringDecoder.decode(""))) {
                                statusIndex = 3;
                            }
                            break;
                        default:
                            break;
                    }
                    // Indexes 0 to 2 show the pending-payment state with the button; 3 shows a
                    // changed transaction, 4 shows paid, and anything else shows expired, all
                    // three without the button.
                    switch (statusIndex) {
                        case 0:
                        case 1:
                        case 2:
                            btnNext.setVisibility(View.VISIBLE);
                            tvStatus.setText(getString(R.string.vmb20_cho_thanh_toan));
                            tvStatus.setTextColor(getResources().getColor(R.color.vmb20_color_default_app));
                            break;
                        case 3:
                            tvStatus.setText(getString(R.string.vmb20_change_transaction));
                            tvStatus.setTextColor(getResources().getColor(R.color.vmb20_payed));
                            btnNext.setVisibility(View.GONE);
                            break;
                        case 4:
                            btnNext.setVisibility(View.GONE);
                            tvStatus.setText(getString(R.string.vmb20_da_thanh_toan));
                            tvStatus.setTextColor(getResources().getColor(R.color.vmb20_payed));
                            // When check-in is enabled, a paid booking shows the button,
                            // relabelled for online check-in, only if the first flight's departure
                            // time is non-empty, passes Utils.checkTime, and the booking code
                            // passes the same decoded contains test the click handler uses.
                            if (AppConfig.isCheckIn) {
                                if (!Utils_String.isNullOrEmpty(detailHistory.data.getLstFlights().get(0).getDeptTime()) && Utils.checkTime(detailHistory.data.getLstFlights().get(0).getDeptTime())) {
                                    btnNext.setText(getString(R.string.lam_thu_tuc_truc_tuyen));
                                    if (!Utils_String.isNullOrEmpty(detailHistory.data.getBookCode()) && detailHistory.data.getBookCode().contains(StringDecoder.decode(""))) {
                                        btnNext.setVisibility(View.VISIBLE);
                                    } else {
                                        btnNext.setVisibility(View.GONE);
                                    }
                                } else {
                                    btnNext.setVisibility(View.GONE);
                                }
                            }
                            break;
                        default:
                            btnNext.setVisibility(View.GONE);
                            tvStatus.setText(getString(R.string.vmb20_het_han_thanh_toan));
                            tvStatus.setTextColor(getResources().getColor(R.color.vmb20_gray));
                            break;
                    }
                }
            }
            // This block runs even when bookItem is null, but the getType call then throws into
            // the catch below, which skips all remaining fields and both lists.
            if (detailHistory != null && detailHistory.data != null){
                try {
                    if (!Utils_String.isNullOrEmpty(detailHistory.data.getRequestDate()) && bookItem.getType() == 0) {
                        tvDateBook.setText(Utils_Date.getDate(detailHistory.data.getRequestDate(), StringDecoder.decode(""), StringDecoder.decode("")));
                    }
                    // One flight shows its PNR or nothing. Two flights show the first PNR alone
                    // when only the second is empty, both joined by a decoded separator when both
                    // are present, and nothing otherwise, including when only the second is
                    // present. Other list sizes leave the code text unchanged.
                    if (detailHistory.data.getLstFlights().size() == 1){
                        if (!Utils_String.isNullOrEmpty(detailHistory.data.getLstFlights().get(0).getPnrCode())) {
                            tvBookCode.setText(detailHistory.data.getLstFlights().get(0).getPnrCode());
                        } else {
                            tvBookCode.setText("");
                        }
                    } else if (detailHistory.data.getLstFlights().size() == 2){
                        if (!Utils_String.isNullOrEmpty(detailHistory.data.getLstFlights().get(0).getPnrCode()) && Utils_String.isNullOrEmpty(detailHistory.data.getLstFlights().get(1).getPnrCode())) {
                            tvBookCode.setText(detailHistory.data.getLstFlights().get(0).getPnrCode());
                        } else if (!Utils_String.isNullOrEmpty(detailHistory.data.getLstFlights().get(0).getPnrCode()) && !Utils_String.isNullOrEmpty(detailHistory.data.getLstFlights().get(1).getPnrCode())){
                            tvBookCode.setText(detailHistory.data.getLstFlights().get(0).getPnrCode() + StringDecoder.decode("") + detailHistory.data.getLstFlights().get(1).getPnrCode());
                        } else {
                            tvBookCode.setText("");
                        }
                    }

                    llAmountPromotion.setVisibility(View.VISIBLE);

                    tvAmountSale.setText(Utils.formatCurrency(String.valueOf(detailHistory.data.getPromotionAmount())) + Constant.SPACE + Constant.CCY);
                    tvAmountPay.setText(Utils.formatCurrency(String.valueOf(detailHistory.data.getAmount())) + Constant.SPACE + Constant.CCY);

                    // The first BigDecimal is replaced at once; the shown total is amount plus
                    // promotion, so an amount of 900000 with a promotion of 100000 displays
                    // 1000000.
                    BigDecimal totalAmount = new BigDecimal(StringDecoder.decode(""));
                    totalAmount = new BigDecimal(detailHistory.data.getAmount()).add(new BigDecimal(detailHistory.data.getPromotionAmount()));

                    tvTotalAmount.setText(Utils.formatCurrency(String.valueOf(totalAmount)) + Constant.SPACE + Constant.CCY);

                    // The cast requires the list to be an ArrayList at runtime; any other List
                    // type throws into the catch.
                    infoAdapter = new VJInfoFlightHistoryAdapter((ArrayList<VJLstFlight>) detailHistory.data.getLstFlights(), this);
                    rvInfo.setAdapter(infoAdapter);

                    cusAdapter = new VJInfoCustomerAdapter(this, detailHistory.data.getLstPersons());
                    rvCustomer.setAdapter(cusAdapter);
                } catch (Exception ex) {
                    LogTicket.d(StringDecoder.decode(""), ex.toString());
                }
            }
        }
    }

    @Override
    public void clickImageRight() {
        onBackPressed();
    }
}
