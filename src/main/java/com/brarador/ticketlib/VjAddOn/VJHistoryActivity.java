/*
 * Shows two paged lists of the user's bookings, ordinary booking history and add-on change
 * history, and switches between them with a tab control. Each list asks for pages through
 * loadRequest under its own request code; onSuccess parses the JSON reply with Gson, appends the
 * rows to a backing list, and either builds the adapter on the first page or pushes the new rows
 * into the existing one. Scrolling to the last fully visible row asks for the next page. A
 * per-list flag is cleared before each such request and set again only when a reply brings rows.
 * Tapping a booking fetches its detail, which opens either a full-screen dialog or a detail screen
 * depending on the configured template; the dialog can start a flight-tracking search or a payment
 * step.
 */
package com.brarador.ticketlib.VjAddOn;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.Adapter.VjAddOn.VJHistoryAdapter;
import com.brarador.ticketlib.Adapter.VjAddOn.VJHistoryChangeAdapter;
import com.brarador.ticketlib.Component.TabHistorySelected;
import com.brarador.ticketlib.Config.VMB20TicketConfig;
import com.brarador.ticketlib.Dialog.VMB20VCBPayDetailDialog;
import com.brarador.ticketlib.Entity.BookInformationEntity;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;
import com.brarador.ticketlib.Entity.Request.Re_BaseFlightEntity;
import com.brarador.ticketlib.Entity.Request.Re_FlightSearchConditionEntity;
import com.brarador.ticketlib.Entity.Request.Re_HistoryAddOnEntity;
import com.brarador.ticketlib.Entity.Respon.DetailHistoryResult;
import com.brarador.ticketlib.Entity.Respon.TrackingFlightResponse;
import com.brarador.ticketlib.Entity.Respon.VJHistoryChangeResult;
import com.brarador.ticketlib.Entity.Respon.VJHistoryResult;
import com.brarador.ticketlib.Entity.VJBook;
import com.brarador.ticketlib.Entity.VJHistory;
import com.brarador.ticketlib.Entity.VJLstFlight;
import com.brarador.ticketlib.Network.VMB20MessageRequest;
import com.brarador.ticketlib.Network.VMB20SyntaxBusiness;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.ActivityHelper;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.iface.IClick;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;
import java.util.List;

public class VJHistoryActivity extends VMB20BaseActivity {

    private RecyclerView rvHis, rvEdit;
    private VJHistoryAdapter adapter;
    private VJHistoryChangeAdapter adapterChange;
    private VJHistoryResult historyResult;
    private VJHistoryChangeResult historyChangeResult;
    private TextView tvLabel;
    private TabHistorySelected tab;
    /**
     * Set true only after a reply carries at least one row. The scroll listeners reset a flag to
     * false before each request, so a burst of scroll events sends one request, and paging for
     * that list stops once a page comes back empty.
     */
    private boolean isLoadMoreHis, isLoadMoreHisChange;
    /**
     * Pages count from 1, matching the first requests made at start-up and on tab selection.
     */
    private int pageIndexHis = 1, pageIndexHisChange = 1;
    /**
     * Both backing lists accumulate every row received; their sizes tell the scroll listeners
     * which position is the last row, while the adapters get each new page separately through
     * updateData.
     */
    private List<VJBook> listDatas;
    private ArrayList<VJHistory> listDataChanges;
    /**
     * Latest detail reply; setParams reads its flight list when the detail dialog reports position
     * 0 or 1.
     */
    private DetailHistoryResult his;
    /**
     * Booking last tapped in the history list, later passed with the detail reply to the detail
     * screen.
     */
    private VJBook bookItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vmb20_vj_history_activity);
        initView();
    }

    private void initView() {
        listDataChanges = new ArrayList<>();
        listDatas = new ArrayList<>();
        initTitleBar(1);
        titleBar.setTitle1(getString(R.string.vmb20_history_book_change_ticket));

        tab = new TabHistorySelected(this, getWindow().getDecorView(), R.id.tab) {
            @Override
            public void TabSelected(Enums.TAB_HIS selected) {
                // Selecting a tab fetches page 1 only if that list has had no reply yet, so
                // switching back and forth does not refetch.
                if (selected != null) {
                    switch (selected) {
                        case History:
                            tvLabel.setText(getString(R.string.vmb20_label_note_book_history));
                            rvEdit.setVisibility(View.GONE);
                            rvHis.setVisibility(View.VISIBLE);
                            // historyResult is overwritten by every history reply, including empty
                            // ones, so a non-null value only means some reply was parsed.
                            if (historyResult == null) {
                                getHistory(1);
                            }
                            break;
                        case Modify:
                            tvLabel.setText(getString(R.string.vmb20_his_change_service_add_on));
                            if (historyChangeResult == null)
                                getHistoryDoChange(1);
                            rvEdit.setVisibility(View.VISIBLE);
                            rvHis.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            }
        };

        tvLabel = findViewById(R.id.tvLabel);
        rvHis = findViewById(R.id.rvHis);
        rvHis.setLayoutManager(new LinearLayoutManager(this));
        rvHis.setHasFixedSize(true);

        rvEdit = findViewById(R.id.rvEdit);
        rvEdit.setLayoutManager(new LinearLayoutManager(this));
        rvEdit.setHasFixedSize(true);
        // The history list is shown and its first page requested at start-up; the change list
        // loads only when its tab is chosen.
        rvHis.setVisibility(View.VISIBLE);
        onListenner();
        getHistory(pageIndexHis);
    }

    private void onListenner() {
        rvHis.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (isLoadMoreHis && layoutManager != null) {
                    // With 20 rows loaded, reaching position 19 moves pageIndexHis from 1 to 2 and
                    // requests page 2.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == listDatas.size() - 1) {
                        isLoadMoreHis = false;
                        pageIndexHis = pageIndexHis + 1;
                        getHistory(pageIndexHis);
                    }
                }

            }

        });
        rvEdit.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (isLoadMoreHisChange && layoutManager != null) {
                    // Same rule as the history list, measured against listDataChanges.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == listDataChanges.size() - 1) {
                        isLoadMoreHisChange = false;
                        pageIndexHisChange = pageIndexHisChange + 1;
                        getHistoryDoChange(pageIndexHisChange);
                    }
                }

            }

        });
    }

    private void createDialog() {
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.vmb20_vcbpay_detail_flight);
        dialog.show();
    }

    private void getDetailHistory(VJBook book) {
        Re_BaseFlightEntity re = new Re_BaseFlightEntity();
        // The detail request is keyed by the booking's transaction id.
        re.data = VMB20SyntaxBusiness.getBookHistoryDetails(this, book.getTxnId());
        loadRequest(re, VMB20MessageRequest.FlightHistoryDetail);
    }

    // request codes: 259 history page, 260 history detail, 300 flight tracking, 310 add-on change history
    @Override
    public void onSuccess(int requestCode, String sJson) {
        // Each reply is handled by its request code; codes outside these four cases are ignored
        // here.
        super.onSuccess(requestCode, sJson);
        Gson gson = new Gson();
        switch (requestCode) {
            case VMB20MessageRequest.FlightBookHistory:
                historyResult = gson.fromJson(sJson, VJHistoryResult.class);
                if (historyResult != null && historyResult.data.getBooks() != null && historyResult.data.getBooks().size() > 0) {
                    isLoadMoreHis = true;
                    // Rows are appended before the adapter is built or updated, so the next scroll
                    // check counts the new page.
                    listDatas.addAll(historyResult.data.getBooks());
                    // The first page creates the adapter from that page's list; later pages are
                    // cast to ArrayList and handed to updateData.
                    if (adapter == null) {
                        updateViewHistory(historyResult);
                    } else adapter.updateData((ArrayList<VJBook>) historyResult.data.getBooks());
                } else isLoadMoreHis = false;
                break;
            case VMB20MessageRequest.FlightHistoryDetail:
                his = gson.fromJson(sJson, DetailHistoryResult.class);
                if (his != null && his.data != null) {
                    // The TEMPLATE05 configuration shows the detail in a dialog on this screen;
                    // any other template opens a separate detail screen with the tapped booking.
                    if (VMB20TicketConfig.getConfig(this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE05.getValue())) {
                        VMB20VCBPayDetailDialog d = new VMB20VCBPayDetailDialog(this, his, new IClick() {
                            @Override
                            public void Click(int position, Object data) {
                                try {
                                    // The dialog callback is moved onto the UI thread because it
                                    // may start requests, activities or finish this one.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Positions 0 and 1 select a flight from the detail's
                                            // flight list to look up; position 2 carries a
                                            // BookInformationEntity to pay for.
                                            switch (position) {
                                                case 0:
                                                case 1:
                                                    setParams(position);
                                                    break;
                                                case 2:
                                                    BookInformationEntity entity = (BookInformationEntity) data;
                                                    Intent i = new Intent(StringDecryptor.decrypt(""));
                                                    // Under TEMPLATE08 the booking info is returned to
                                                    // the caller as JSON and this screen closes; other
                                                    // templates start the payment activity with the
                                                    // payment request code.
                                                    if (VMB20TicketConfig.getConfig(VJHistoryActivity.this).getTemplate().equals(VMB20TicketConfig.TEMPLATE.TEMPLATE08.getValue())) {
                                                        i.setPackage(VJHistoryActivity.this.getApplicationContext().getPackageName());
                                                        Intent intent = new Intent();
                                                        intent.putExtra(StringDecryptor.decrypt(""), new Gson().toJson(entity));
                                                        setResult(RESULT_OK, intent);
                                                        finish();
                                                    } else {
                                                        i.putExtra(StringDecryptor.decrypt(""), new Gson().toJson(entity));
                                                        LogTicket.d(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + i.getStringExtra(StringDecryptor.decrypt("")));
                                                        startActivityForResult(i, Enums.ACTIVITY_REQUESTCODE.payment.getValue());
                                                    }
                                                    break;
                                            }
                                        }
                                    });
                                } catch (Exception e) {
                                    // Exceptions from posting the callback are only logged.
                                    LogTicket.d(StringDecryptor.decrypt(""), e.toString());
                                }
                            }
                        });
                        d.show();
                    } else {
                        ActivityHelper.openDetailHistoryVJ(this, bookItem, his, Enums.ACTIVITY_REQUESTCODE.Navi);
                    }
                }
                break;
            case VMB20MessageRequest.LIST_FLIGHT_INFO:
                TrackingFlightResponse response = (TrackingFlightResponse) ViewHelpers.fromJson2(sJson, TrackingFlightResponse.class);
                // Only the first flight info entry of a tracking reply is opened.
                if (response != null && response.data != null && response.data.flightInfo != null && response.data.flightInfo.size() > 0) {
                    FlightDetailInfoEntity info = response.data.flightInfo.get(0);
                    ActivityHelper.openFlightDetailInfoFromSearchTab(this, response.data.trackingID, "", info, Enums.ACTIVITY_REQUESTCODE.getFlightDetailInfoFromSearchTab);
                }
                break;
            case VMB20MessageRequest.HistoryFlightVJ:
                historyChangeResult = gson.fromJson(sJson, VJHistoryChangeResult.class);
                // Unlike the history branch there is no else; the flag keeps the false value set
                // by the scroll listener, which also stops paging.
                if (historyChangeResult != null && historyChangeResult.data.getData() != null && historyChangeResult.data.getData().size() > 0) {
                    isLoadMoreHisChange = true;
                    listDataChanges.addAll(historyChangeResult.data.getData());
                    if (adapterChange == null) {
                        updateChangeView(historyChangeResult);
                    } else
                        adapterChange.updateData((ArrayList<VJHistory>) historyChangeResult.data.getData());
                }
                break;
        }
    }

    private void setParams(int position) {
        // The position is used directly as the index into the flight list, so position 1 needs at
        // least two flights.
        if (his != null && his.data.getLstFlights() != null && his.data.getLstFlights().size() > 0) {
            VJLstFlight flight = his.data.getLstFlights().get(position);

            Re_BaseFlightEntity search = new Re_BaseFlightEntity();
            // The search uses the flight's airline code, its number with a pattern removed, its
            // origin code, a fixed 3, the booking code, and the current time in milliseconds as a
            // string.
            Re_FlightSearchConditionEntity s = new Re_FlightSearchConditionEntity(flight.getAirlineCode(),
                    flight.getFlightNo().replaceAll(StringDecryptor.decrypt(""), ""),
                    flight.getOrigCode(), "", 3,
                    "", his.data.getBookCode(), System.currentTimeMillis() + "");
            search.data = s;
            loadRequest(search, VMB20MessageRequest.LIST_FLIGHT_INFO);
        }
    }

    private void updateChangeView(VJHistoryChangeResult result) {
        // Tapping a change entry opens its detail screen; null items are ignored.
        adapterChange = new VJHistoryChangeAdapter(this, (ArrayList<VJHistory>) result.data.getData(), new IClick() {
            @Override
            public void Click(int position, Object item) {
                VJHistory history = (VJHistory) item;
                if (history != null) {
                    ActivityHelper.openDetailHistory(VJHistoryActivity.this, history, Enums.ACTIVITY_REQUESTCODE.Navi);
                }
            }
        });
        rvEdit.setAdapter(adapterChange);
    }

    private void updateViewHistory(VJHistoryResult result) {
        // The tapped booking is stored before the detail request so the reply handler can pass it
        // on; a null item sends no request.
        adapter = new VJHistoryAdapter(this, (ArrayList<VJBook>) result.data.getBooks(), new IClick() {
            @Override
            public void Click(int position, Object item) {
                VJBook book = (VJBook) item;
                bookItem = book;
                if (book == null) return;
                getDetailHistory(book);
            }
        });
        rvHis.setAdapter(adapter);
    }

    private void getHistory(int page) {
        Re_BaseFlightEntity re = new Re_BaseFlightEntity();
        // The history payload for the given page comes from VMB20SyntaxBusiness.
        re.data = (VMB20SyntaxBusiness.getBookHistory(this, page));
        loadRequest(re, VMB20MessageRequest.FlightBookHistory);
    }

    private void getHistoryDoChange(int page) {
        Re_BaseFlightEntity re = new Re_BaseFlightEntity();
        // The add-on history payload is the current time in milliseconds plus the page number.
        re.data = new Re_HistoryAddOnEntity(System.currentTimeMillis(), page);
        loadRequest(re, VMB20MessageRequest.HistoryFlightVJ);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // No result is handled here; everything is passed to the base class.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
