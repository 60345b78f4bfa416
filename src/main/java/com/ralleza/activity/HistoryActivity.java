/*
 * Shows the user's booking history as a paged list that is filtered on the device. On create, the
 * screen wires up its views, fetches page one through loadHistory and binds listeners, and
 * scrolling to the bottom calls loadNextPage to append later pages. Both loaders parse the JSON
 * reply into BookingOrder rows, pass them through filterBookings against the shared filter and
 * update the shared bookings list on the UI thread. showState switches between the loading, empty,
 * list and retry views. A filter returned from the filter screen resets paging and reloads from
 * page one.
 */
package com.ralleza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralleza.R;
import com.ralleza.adapter.BookingListAdapter;
import com.ralleza.activity.launch.Navigator;
import com.ralleza.api.LocationHelper;
import com.ralleza.api.model.BookingOrder;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.StringUtils;
import com.ralleza.config.VNPDefaultConfig;
import com.ralleza.model.BookingQuery;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public class HistoryActivity extends BaseActivity2 {
    /**
     * The same list instance is handed to every adapter built by setupAdapter, so it is changed in
     * place and followed by notifyDataSetChanged rather than replaced.
     */
    private ArrayList<BookingOrder> bookings = new ArrayList<>();
    private BookingListAdapter adapter;
    /**
     * page is 1-based and is sent to the API as a string together with pageSize.
     */
    public int page = 1, pageSize = 20;
    /**
     * loading stops overlapping page requests while scrolling; noMoreData is set by an empty page
     * or error code "89" and is cleared only when a new filter arrives.
     */
    public boolean loading = false, noMoreData = false;
    /**
     * Counts rows the server returned before filtering, so the end-of-data check in loadNextPage
     * is not thrown off by rows the filter hid.
     */
    private int fetchedCount = 0;
    /**
     * Applied only on the device in filterBookings; its text fields are read with length(), so
     * they must not be null.
     */
    public BookingQuery filter = new BookingQuery();

    private TextView emptyView;
    private LinearLayout loadingLayout;
    private ListView listView;
    private LinearLayout retryLayout;
    private TextView errorView;
    private TextView retryView;

    private void initViews() {
        initHeader();

        // Sizes the spacer view to the device's status bar height.
        findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusBarHeight(this)));

        emptyView = findViewById(R.id.tvEmpty);
        errorView = findViewById(R.id.tvError);
        retryView = findViewById(R.id.tvRetry);
        retryLayout = findViewById(R.id.llRetry);
        loadingLayout = findViewById(R.id.llLoading);
        listView = findViewById(R.id.lvList);
        setupAdapter(bookings);
        loadHistory();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(0);
        setContentView(R.layout.bh_activity_history);
        initViews();
        bindListeners();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 11 with RESULT_OK carries a new filter as JSON in EXTRA_DATA. Paging state
        // and the list are reset so the reload starts again from page one.
        if (requestCode == 11 && resultCode == RESULT_OK) {
            filter = gson.fromJson(intent.getStringExtra("EXTRA_DATA"), BookingQuery.class);
            page = 1;
            noMoreData = false;
            bookings.clear();
            loadHistory();
            return;
        }

        // A child screen that reports a cancelled booking through EXTRA_CANCEL_BOOKING has its
        // result and intent passed on to whoever opened this screen, which then closes.
        if (resultCode == 0 && intent != null && intent.hasExtra("EXTRA_CANCEL_BOOKING") && intent.getBooleanExtra("EXTRA_CANCEL_BOOKING", false)) {
            setResult(resultCode, intent);
            finish();
        }
    }

    private void bindListeners() {
        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadHistory();
            }
        });

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last row is visible, for example first 15 plus 5 visible equals 20
                // total. onScroll fires many times, so loadNextPage's guards stop repeat requests.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    if (adapter != null) {
                        loadNextPage();
                    }
                }
            }

        });

        findViewById(R.id.ivFilter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the current filter to the filter screen so it can open prefilled.
                Navigator.openHistoryFilter(BaseActivity2.getActivity(), filter);
            }
        });
    }

    /**
     * Paging runs only when the list is not empty and the rows fetched before filtering are a whole
     * multiple of pageSize, so with pageSize 20 a fetch of 20 or 40 rows fetches more, while 35
     * stops because the last page came back short.
     */
    private void loadNextPage() {
        if (loading || noMoreData || bookings.size() <= 0 || fetchedCount % pageSize > 0)
            return;
        loading = true;
        // The page number is raised before the request, and the error branch puts it back to 1.
        page++;
        String phone = VNPDefaultConfig.getConfig().getPhone();
        String sourcebook = VNPDefaultConfig.getConfig().getSourcebook();

        apiClient.getBookingHistory(true, phone, sourcebook, String.valueOf(page), String.valueOf(pageSize), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int code, final String content) {
                loading = false;
                final ArrayList<BookingOrder> arr = gson.fromJson(content, new TypeToken<ArrayList<BookingOrder>>() {
                }.getType());
                // An empty page marks the end, so later scrolls return early at the noMoreData
                // check.
                if (arr.size() == 0)
                    noMoreData = true;
                else
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                            // Adds the unfiltered size, keeping fetchedCount a count of server
                            // rows. For example 20 plus a full page of 20 gives 40, which still
                            // allows another fetch.
                            fetchedCount += arr.size();
                            bookings.addAll(filterBookings(arr));
                            adapter.notifyDataSetChanged();
                        }
                    });
            }

            @Override
            public void onResponse(int code, final String message, String errorCode, String errorDesc) {
                loading = false;

                // Error code "89" is treated as the end of the data, not as a failure, so no error
                // view is shown.
                if (errorCode.compareTo("89") == 0) {
                    noMoreData = true;
                } else {
                    // Any other error resets paging, so Retry, which calls loadHistory, fetches
                    // page one again.
                    page = 1;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            errorView.setText(message);
                        }
                    });
                    showState(LoadState.ERROR);
                }
            }
        });
    }

    public void loadHistory() {
        String phone = VNPDefaultConfig.getConfig().getPhone();
        String sourcebook = VNPDefaultConfig.getConfig().getSourcebook();
        showState(LoadState.RUNNING);

        // Uses the current page, which is 1 on first load, after a filter change and after a
        // paging error.
        apiClient.getBookingHistory(false, phone, sourcebook, String.valueOf(page), String.valueOf(pageSize), new LocationHelper.ResponseCallback() {
            @Override
            public void onResponse(int code, final String content) {
                // Rows are cleared and refilled on the UI thread; filtering happens before the
                // count check, so a page where every row is filtered out shows the empty view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bookings.clear();
                        adapter.notifyDataSetChanged();
                    }
                });
                ArrayList<BookingOrder> fetched = gson.fromJson(content, new TypeToken<ArrayList<BookingOrder>>() {
                }.getType());
                // Set, not added, because this call starts the list over.
                fetchedCount = fetched.size();
                final ArrayList<BookingOrder> arr = filterBookings(fetched);
                LoadState state = LoadState.COMPLETE;
                if (arr.size() == 0)
                    state = LoadState.EMPTY;
                else
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            bookings.addAll(arr);
                            if (bookings.size() == 0) {
                                showState(LoadState.EMPTY);
                            }
                            // Builds a fresh adapter over the same refilled list so the ListView
                            // shows the new rows.
                            setupAdapter(bookings);
                        }
                    });

                showState(state);
            }

            @Override
            public void onResponse(int code, final String message, String errorCode, String errorDesc) {
                LoadState state = LoadState.COMPLETE;
                // The same "89" code that ends paging shows the empty view here.
                if (errorCode.compareTo("89") == 0) {
                    state = LoadState.EMPTY;
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            errorView.setText(message);
                        }
                    });
                    state = LoadState.ERROR;
                }

                showState(state);
            }
        });
    }

    /**
     * Sets all four views on every call, so exactly one of them is visible for the given state and
     * the previous state's view is hidden. RUNNING hides the list itself.
     */
    public void showState(final LoadState state) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                emptyView.setVisibility(state == LoadState.EMPTY ? View.VISIBLE : View.GONE);
                loadingLayout.setVisibility(state == LoadState.RUNNING ? View.VISIBLE : View.GONE);
                listView.setVisibility(state == LoadState.COMPLETE ? View.VISIBLE : View.GONE);
                retryLayout.setVisibility(state == LoadState.ERROR ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setupAdapter(ArrayList<BookingOrder> bookings) {
        // Each row's details action opens the details screen for that booking.
        adapter = new BookingListAdapter(this, bookings) {
            @Override
            public void onDetailsClicked(BookingOrder booking) {
                Navigator.openHistoryDetails(BaseActivity2.getActivity(), booking);
            }
        };
        listView.setAdapter(adapter);
    }

    /**
     * Returns a new list holding only the bookings that pass every criterion, and leaves the input
     * list unchanged. A criterion with length 0 is skipped. Text criteria match case-insensitively
     * as substrings; for example transactionCode "ab12" keeps a payCode of "XAB123". A null or
     * empty booking field fails any active text criterion.
     */
    public ArrayList<BookingOrder> filterBookings(ArrayList<BookingOrder> list) {
        ArrayList<BookingOrder> bookings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            BookingOrder booking = list.get(i);
            boolean canShow = true;
            if (filter.transactionCode.length() > 0) {
                if (StringUtils.isNullOrEmpty(booking.payCode) || booking.payCode.toLowerCase().indexOf(filter.transactionCode.toLowerCase()) == -1) {
                    canShow = false;
                }
            }

            if (filter.roomCode.length() > 0) {//Ma don dat phong
                if (StringUtils.isNullOrEmpty(booking.supplierOrderNumber) || booking.supplierOrderNumber.toLowerCase().indexOf(filter.roomCode.toLowerCase()) == -1) {
                    canShow = false;
                }
            }

            if (filter.hotelName.length() > 0) {
                if (StringUtils.isNullOrEmpty(booking.hotelName) || booking.hotelName.toLowerCase().indexOf(filter.hotelName.toLowerCase()) == -1) {
                    canShow = false;
                }
            }

            if (filter.statusKey.length > 0) {//Tinh trang
                // The booking status must equal one of the selected keys exactly, with no case
                // folding.
                if (!Arrays.asList(filter.statusKey).contains(booking.status)) {
                    canShow = false;
                }
            }

            // Keeps bookings whose check-in day is on or after the filter date. Only the text
            // before the first space of checkInDate is parsed, so a time part is ignored. A null
            // or unparsable date fails the booking through the catch.
            if (filter.checkinDate.length() > 0) {//Ngay checkin
                try {
                    Date date = new SimpleDateFormat("dd/MM/yyyy").parse(filter.checkinDate);
                    Date bookingDate = new SimpleDateFormat("dd/MM/yyyy").parse(booking.checkInDate.split(" ")[0]);
                    if (bookingDate.compareTo(date) < 0)
                        canShow = false;
                } catch (Exception e) {
                    canShow = false;
                }
            }

            // Drops bookings whose check-in day, not a checkout field, falls after the filter
            // date. Equal dates pass, and parse failures hide the booking.
            if (filter.checkoutDate.length() > 0) {//Ngay checkout
                try {
                    Date date = new SimpleDateFormat("dd/MM/yyyy").parse(filter.checkoutDate);
                    Date bookingDate = new SimpleDateFormat("dd/MM/yyyy").parse(booking.checkInDate.split(" ")[0]);
                    if (bookingDate.compareTo(date) > 0)
                        canShow = false;
                } catch (Exception e) {
                    canShow = false;
                }
            }
            // canShow only moves from true to false, so one failed criterion is enough to drop the
            // booking.
            if (canShow)
                bookings.add(booking);
        }
        return bookings;
    }
}
