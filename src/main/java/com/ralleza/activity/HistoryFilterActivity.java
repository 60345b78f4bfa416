/*
 * Lets the user edit a booking-history filter that arrives as JSON in EXTRA_FILTER, then returns
 * the edited filter as JSON in EXTRA_DATA with RESULT_OK. onCreate parses the filter, fills the
 * views from it, and only then binds listeners, because initViews reads the filter's fields and
 * the listeners need the views it looks up. Date rows open a picker and write the chosen day as
 * dd/MM/yyyy text. The status menu writes statusKey and statusStringRes straight onto the filter.
 * The search row copies the five text boxes back into the same filter object before finishing.
 */
package com.ralleza.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.ralleza.R;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.DeviceUtils;
import com.ralleza.common.StringUtils;
import com.ralleza.common.VNPConstants;
import com.ralleza.model.BookingQuery;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class HistoryFilterActivity extends BaseActivity2 {

    private EditText transactionCodeEdit;
    private EditText roomCodeEdit;
    private EditText hotelNameEdit;
    private EditText checkinDateEdit;
    private EditText checkoutDateEdit;
    private EditText statusEdit;
    private ImageView clearTransactionCodeIcon;
    private ImageView clearRoomCodeIcon;
    private ImageView clearHotelNameIcon;
    private ImageView clearCheckinDateIcon;
    private ImageView clearCheckoutDateIcon;
    /**
     * The one BookingQuery this screen edits. The status menu changes it at once; the search
     * button changes it from the text boxes. initViews reads its fields without a null check, so
     * the extra must hold a BookingQuery JSON.
     */
    private BookingQuery filter;
    /**
     * Null until a date is picked. The picker's start value comes only from here, not from
     * filter.checkinDate, so the first picker opens at today even when the filter already has a
     * check-in date.
     */
    private Calendar checkinDate;
    private Calendar checkoutDate;

    private void loadFilter() {
        filter = gson.fromJson(getIntent().getStringExtra("EXTRA_FILTER"), BookingQuery.class);
    }

    private void initViews() {
        setupBackButton();
        // Sets this row's height to the status bar height, so the content starts below the status
        // bar made transparent in onCreate.
        findViewById(R.id.llStatusBar).setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.getStatusBarHeight(this)));
        transactionCodeEdit = (EditText) findViewById(R.id.etTransactionCode);
        roomCodeEdit = (EditText) findViewById(R.id.etRoomCode);
        hotelNameEdit = (EditText) findViewById(R.id.etHotelName);
        checkinDateEdit = (EditText) findViewById(R.id.etCheckinDate);
        checkoutDateEdit = (EditText) findViewById(R.id.etCheckoutDate);
        statusEdit = (EditText) findViewById(R.id.etStatus);

        clearTransactionCodeIcon = (ImageView) findViewById(R.id.ivClearTransactionCode);
        clearRoomCodeIcon = (ImageView) findViewById(R.id.ivClearRoomCode);
        clearHotelNameIcon = (ImageView) findViewById(R.id.ivClearHotelName);
        clearCheckinDateIcon = (ImageView) findViewById(R.id.ivClearCheckinDate);
        clearCheckoutDateIcon = (ImageView) findViewById(R.id.ivClearCheckoutDate );
        // The text watchers are added later, in bindListeners, so the setText calls below do not
        // update icon visibility. These checks set the starting state of each clear icon instead.
        if (StringUtils.isEmpty(filter.transactionCode)) clearTransactionCodeIcon.setVisibility(View.GONE);
        if (StringUtils.isEmpty(filter.roomCode)) clearRoomCodeIcon.setVisibility(View.GONE);
        if (StringUtils.isEmpty(filter.hotelName)) clearHotelNameIcon.setVisibility(View.GONE);

        if (StringUtils.isEmpty(filter.checkinDate)) clearCheckinDateIcon.setVisibility(View.GONE);
        if (StringUtils.isEmpty(filter.checkoutDate)) clearCheckoutDateIcon.setVisibility(View.GONE);

        transactionCodeEdit.setText(filter.transactionCode);
        roomCodeEdit.setText(filter.roomCode);
        hotelNameEdit.setText(filter.hotelName);
        checkinDateEdit.setText(filter.checkinDate);
        checkoutDateEdit.setText(filter.checkoutDate);
        // statusStringRes must be a valid string resource id. getString throws
        // Resources.NotFoundException for an id it cannot resolve.
        statusEdit.setText(getString(filter.statusStringRes));
    }

    private void bindListeners() {
        bindClearButton(transactionCodeEdit, clearTransactionCodeIcon);
        bindClearButton(roomCodeEdit, clearRoomCodeIcon);
        bindClearButton(hotelNameEdit, clearHotelNameIcon);
        bindClearButton(checkinDateEdit, clearCheckinDateIcon);
        bindClearButton(checkoutDateEdit, clearCheckoutDateIcon);

        findViewById(R.id.llCheckinDate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker at the last chosen check-in date, or now if none. The callback
                // keeps the Calendar for the next opening and writes the text form. For example,
                // day 5 of month 3 becomes "05/03/" plus the four-digit year.
                DeviceUtils.showDatePicker(BaseActivity2.getActivity(), null, null, checkinDate == null ? Calendar.getInstance() : checkinDate, new DeviceUtils.DateSetCallback() {
                    @Override
                    public void onDateSelected(Calendar date) {
                        checkinDate = date;
                        // Only this text reaches the filter, when search is pressed; the Calendar
                        // is used only to seed the picker. Setting the text also fires the
                        // watcher, which shows the clear icon.
                        checkinDateEdit.setText(new SimpleDateFormat("dd/MM/yyyy").format(checkinDate.getTime()));
                    }
                });
            }
        });

        findViewById(R.id.llCheckoutDate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as check-in, with separate state, so the two pickers remember their
                // own last dates.
                DeviceUtils.showDatePicker(BaseActivity2.getActivity(), null, null, checkoutDate == null ? Calendar.getInstance() : checkoutDate, new DeviceUtils.DateSetCallback() {
                    @Override
                    public void onDateSelected(Calendar date) {
                        checkoutDate = date;
                        checkoutDateEdit.setText(new SimpleDateFormat("dd/MM/yyyy").format(checkoutDate.getTime()));
                    }
                });
            }
        });

        findViewById(R.id.llStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(BaseActivity2.getActivity(), findViewById(R.id.llStatus));
                popup.getMenuInflater().inflate(R.menu.bh_menu_history_status, popup.getMenu());
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The shown text comes from the menu title. statusStringRes is stored so a
                        // later initViews can show the same label through getString. An item id
                        // not in this chain changes the text but leaves statusKey and
                        // statusStringRes as they were.
                        statusEdit.setText(item.getTitle());
                        int itemId = item.getItemId();
                        if (itemId == R.id.menuFilterAll) {
                            filter.statusKey = VNPConstants.HOTEL_STATUS.ALL;
                            filter.statusStringRes = R.string.bh_tat_ca;
                        } else if (itemId == R.id.menuFilterWaitingForPayment) {
                            filter.statusKey = VNPConstants.HOTEL_STATUS.WAITING_FOR_PAYMENT;
                            filter.statusStringRes = R.string.bh_cho_thanh_toan;
                        } else if (itemId == R.id.menuFilterExportPaymentCodeSuccess) {
                            filter.statusKey = VNPConstants.HOTEL_STATUS.EXPORT_PAYMENT_CODE_SUCCESS;
                            filter.statusStringRes = R.string.bh_dat_phong_thanh_cong;
                        } else if (itemId == R.id.menuFilterExportPaymentCodeError) {
                            filter.statusKey = VNPConstants.HOTEL_STATUS.EXPORT_PAYMENT_CODE_ERROR;
                            filter.statusStringRes = R.string.bh_dat_phong_that_bai;
                        } else if (itemId == R.id.menuFilterCanceled) {
                            filter.statusKey = VNPConstants.HOTEL_STATUS.CANCELED;
                            filter.statusStringRes = R.string.bh_da_huy;
                        } else if (itemId == R.id.menuFilterExpiresDate) {
                            filter.statusKey = VNPConstants.HOTEL_STATUS.EXPIRES_DATE;
                            filter.statusStringRes = R.string.bh_het_han_thanh_toan;
                        } else if (itemId == R.id.menuFilterProcessing) {
                            filter.statusKey = VNPConstants.HOTEL_STATUS.PROCESSING;
                            filter.statusStringRes = R.string.bh_cho_xu_ly;
                        }
                        // Returning true marks the menu click as handled.
                        return true;
                    }
                });
                popup.show();
            }
        });

        findViewById(R.id.llSearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Overwrites all five text fields of the filter, so a cleared box becomes "", not
                // the old value. Status needs no copying because the menu already set it on the
                // filter.
                HistoryFilterActivity activity = HistoryFilterActivity.this;
                activity.filter.checkinDate = checkinDateEdit.getText().toString();
                activity.filter.checkoutDate = checkoutDateEdit.getText().toString();
                activity.filter.transactionCode = transactionCodeEdit.getText().toString();
                activity.filter.roomCode = roomCodeEdit.getText().toString();
                activity.filter.hotelName = hotelNameEdit.getText().toString();

                Intent intent = new Intent();
                // The result uses the key EXTRA_DATA, not the EXTRA_FILTER key the input came in
                // on, so the caller must read EXTRA_DATA.
                intent.putExtra("EXTRA_DATA", activity.gson.toJson(activity.filter));
                activity.setResult(RESULT_OK, intent);
                activity.finish();
            }
        });
    }

    /**
     * Hides the icon whenever the box is empty and shows it otherwise, and clears the box when the
     * icon is tapped. Clearing fires the same watcher, so the icon hides itself after a tap.
     */
    public void bindClearButton(final EditText text, final View view) {
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the length from the EditText itself rather than from s; both reflect the
                // new text at this point.
                int length = text.getText().length();
                view.setVisibility(length == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                text.setText("");
            }
        });
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before loadFilter and initViews, since
        // initViews looks up views and reads the filter.
        setTransparentStatusBar(0);
        setContentView(R.layout.bh_activity_history_filter);

        loadFilter();
        initViews();
        bindListeners();
    }
}
