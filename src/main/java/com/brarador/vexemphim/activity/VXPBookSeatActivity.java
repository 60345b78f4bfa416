/*
 * Shows the details of a seat booking received as JSON, collects the buyer's name, phone and
 * email, and after validation sends a BookingRequest whose reply is forwarded to a payment screen.
 * onCreate picks a layout and, only when the booking extra is present, runs initViews,
 * bindListeners and loadContacts in that order, because the later two use views that initViews
 * looks up. Suggestions for the phone field come from a background contacts query that fills the
 * contacts list and then contactAdapter. A single number can also be chosen in the system contact
 * picker behind a READ_CONTACTS permission flow. Results return through request codes 106
 * (payment), 107 (contact pick) and 108 (permission request).
 */
package com.brarador.vexemphim.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.adapter.ContactAutoCompleteAdapter;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.common.LinkClickMethod;
import com.brarador.vexemphim.config.VXPDefaultConfig;
import com.brarador.vexemphim.data.showtime.BookingResponse;
import com.brarador.vexemphim.data.showtime.SeatItem;
import com.brarador.vexemphim.data.AuthInfo;
import com.brarador.vexemphim.data.TicketInfo;
import com.brarador.vexemphim.network.BookingRequest;
import com.brarador.vexemphim.activity2.BaseActivity2;

import java.util.ArrayList;

/**
 * Fields such as gson and dataSharedPreferences, and helpers such as showDialogNormal and
 * startProgressDialog, are not declared in this class, so they are inherited from BaseActivity2.
 */
public class VXPBookSeatActivity extends BaseActivity2 {

    // Host view declarations
    private LinearLayout pickPhoneLayout;
    /**
     * This TextView acts as the submit button; its click handler starts validation and booking.
     */
    private TextView paymentButton;

    private TextView filmNameText, sessionTimeText, filmDurationText, cinemaNameText, cinemaAddressText, ticketPriceText, countSeatText, listSeatText, termText;
    private EditText customerNameInput, emailInput;
    private AutoCompleteTextView phoneInput;
    private CheckBox termCheckBox;
    /**
     * Stays null until readBookingInfoExtra parses it. Before the request it receives the customer
     * fields, after the reply the payment code and bill, and then it is serialized into the
     * payment intent.
     */
    private TicketInfo bookingInfo ;
    /**
     * Stays null until LoadContactsTask finishes. While it is null, each edit of the phone field
     * tries to load contacts again.
     */
    private ContactAutoCompleteAdapter contactAdapter;
    /**
     * Filled on the background thread of LoadContactsTask and handed to the adapter only in
     * onPostExecute, on the main thread.
     */
    private ArrayList<AuthInfo> contacts = new ArrayList<>();
    /**
     * Columns requested from the phone table. The task reads only the name and number, locating
     * them by column index.
     */
    private static final String[] contactProjection = new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER};

    // Logic reading any of the supplied booking showtime info
    private boolean readBookingInfoExtra()
    {
        // The key "EXTRA_DATA" is also used for the outgoing intents to the terms and payment
        // screens.
        if (getIntent() != null && getIntent().hasExtra("EXTRA_DATA"))
        {
            // The JSON must map onto TicketInfo, because initViews reads filmSeats and the display
            // fields from it without checks.
            bookingInfo = gson.fromJson(getIntent().getStringExtra("EXTRA_DATA"), TicketInfo.class);
            // Tells onCreate it may go on and build the screen.
            return true;
        }
        // Booking cannot be done, NULL data
        return false;
    }

    // Initialize view drawing
    private void initViews()
    {
        // Title drawn first
        initTitleBar();
        // Fill basics
        View statusbar = findViewById(R.id.llStatusBar);
        // The placeholder view at the top is given the device's status bar height and full width.
        int statusBarHeight = DeviceInfo.getStatusBarHeight(this);

        statusbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        // Seek customer information fields
        customerNameInput = (EditText) findViewById(R.id.etCustomerName);
        phoneInput = (AutoCompleteTextView) findViewById(R.id.etPhoneNumber);
        emailInput = (EditText) findViewById(R.id.etEmail);
        pickPhoneLayout = (LinearLayout) findViewById(R.id.llPickPhoneNumber);
        // Payment button causes processing
        paymentButton = (TextView) findViewById(R.id.tvPayment);
        // Other display-only elements
        filmNameText = (TextView) findViewById(R.id.tvFilmName);
        sessionTimeText = (TextView) findViewById(R.id.tvSessionTime);
        filmDurationText = (TextView) findViewById(R.id.tvFilmDuration);
        cinemaNameText = (TextView) findViewById(R.id.tvCinemaName);
        cinemaAddressText = (TextView) findViewById(R.id.tvCinemaAddress);
        ticketPriceText = (TextView) findViewById(R.id.tvTicketPrice);
        countSeatText = (TextView) findViewById(R.id.tvCountSeat);
        listSeatText = (TextView) findViewById(R.id.tvListSeat);
        termText = (TextView) findViewById(R.id.tvTerm);
        // View population code, showing all info from bookingInfo
        filmNameText.setText(bookingInfo.filmName);
        sessionTimeText.setText(bookingInfo.filmDateTime);
        filmDurationText.setText(bookingInfo.filmDurationDisplay);
        cinemaNameText.setText(bookingInfo.filmCinemaName);
        cinemaAddressText.setText(bookingInfo.filmCinemaAddress);
        ticketPriceText.setText(bookingInfo.filmMoneyDisplay);
        termCheckBox = (CheckBox) findViewById(R.id.cbTerm);

        // Count seat
        countSeatText.setText(String.valueOf(bookingInfo.filmSeats.size()));

        // List of seats by Html
        StringBuffer sb = new StringBuffer();
        // Masking with 0x00ffffff drops the alpha byte so "#%06X" yields six hex digits, for
        // example 0xFF1A2B3C becomes "#1A2B3C".
        int seatColor = getResources().getColor(R.color.vxp_color_text_list_seat) & 0x00ffffff;
        sb.append("<font color='" + String.format("#%06X", seatColor) + "'>");
        for (SeatItem s : bookingInfo.filmSeats) {
            sb.append("<b>"+s.code+"</b>");
            // indexOf finds the seat's position so that a separator goes after every seat but the
            // last, for example A1, A2, A3 becomes "A1 | A2 | A3" in bold.
            if(bookingInfo.filmSeats.indexOf(s)<bookingInfo.filmSeats.size()-1)
                sb.append(" | ");
        }
        sb.append("</font>");
        // Html.fromHtml turns the color and bold tags into styled text.
        listSeatText.setText(Html.fromHtml(sb.toString()));

        // Term message
        int colorDefault = getResources().getColor(R.color.vxp_color_text_content_level_1) & 0x00ffffff;
        StringBuffer sbHtml = new StringBuffer();
        // The terms line has three parts: a lead-in in the default color, the link text in the
        // focus color, and a trailing part in the default color, with spaces between them.
        sbHtml.append("<font color='" + String.format("#%06X", colorDefault) + "'>");
        sbHtml.append(getString(R.string.vxp_toi_dong_y_voi_cac));
        sbHtml.append("</font>");
        sbHtml.append(" ");

        int colorSlogan = getResources().getColor(R.color.vxp_color_text_content_focus) & 0x00ffffff;
        // The anchor makes only the middle part clickable. onUrlClick below builds its own address
        // from resources and does not read the url argument.
        sbHtml.append("<a href='http://google.com'><font color='" + String.format("#%06X", colorSlogan) + "'>");
        sbHtml.append(getString(R.string.vxp_dieu_khoan_dieu_le));
        sbHtml.append("</font></a>");
        sbHtml.append(" ");

        sbHtml.append("<font color='" + String.format("#%06X", colorDefault) + "'>");
        sbHtml.append(getString(R.string.vxp_quy_dinh));
        sbHtml.append("</font>");

        termText.setText(Html.fromHtml(sbHtml.toString()));
        // LinkClickMethod passes taps on the link to onUrlClick.
        termText.setMovementMethod(new LinkClickMethod() {
            @Override
            public void onUrlClick(String url) {
                Intent it = new Intent(VXPBookSeatActivity.this, VXPTermActivity.class);
                // An exact match on the English language value picks the English link; any other
                // language gets the other link. Both append branch set to the bank name and color
                // set to the app's default color as six hex digits without '#', for example
                // 0xFF0066CC gives "0066CC".
                if(VXPDefaultConfig.getConfig().getLanguage().compareTo(VXPConstants.LANGUAGE.EN.getValue()) == 0)
                    it.putExtra("EXTRA_DATA", getString(R.string.vxp_link_dieu_khoan_dieu_le_en) + "?branch=" + VXPDefaultConfig.getConfig().getBankName() + "&color=" + String.format("%06X", 0xFFFFFF & getResources().getColor(R.color.vxp_color_default_app)));
                else
                    it.putExtra("EXTRA_DATA", getString(R.string.vxp_link_dieu_khoan_dieu_le_vi) + "?branch=" + VXPDefaultConfig.getConfig().getBankName() + "&color=" + String.format("%06X", 0xFFFFFF & getResources().getColor(R.color.vxp_color_default_app)));
                // The terms screen receives the built address under EXTRA_DATA.
                startActivity(it);
            }
        });



        //Lọc kí tự cho trường nhập tên
        DeviceInfo.restrictInputChars(customerNameInput, "0123456789 qwertyuiopasdfghjklzxcvbnm\u0111\u00ea\u1ebf\u1ec1\u1ec7\u1ec3\u1ec5\u00e9\u00e8\u1eb9\u1ebb\u1ebd\u00fd\u1ef3\u1ef5\u1ef7\u1ef9\u01b0\u1ee9\u1eeb\u1ef1\u1eed\u1eef\u00fa\u00f9\u1ee5\u1ee7\u0169\u00f4\u1ed1\u1ed3\u1ed9\u1ed5\u1ed7\u01a1\u1edb\u1edd\u1edf\u1ee3\u1ee1\u00f3\u00f2\u1ecd\u1ecf\u00f5\u00e2\u1ea5\u1ea7\u1ead\u1ea9\u1eab\u0103\u1eaf\u1eb1\u1eb7\u1eb3\u1eb5\u00e1\u00e0\u1ea1\u1ea3\u00e3\u00ed\u00ec\u1ecb\u1ec9\u0129QWERTYUIOPASDFGHJKLZXCVBNM\u0110\u00ca\u1ebe\u1ec0\u1ec6\u1ec2\u1ec4\u00c9\u00c8\u1eb8\u1eba\u1ebc\u00dd\u1ef2\u1ef4\u1ef6\u1ef8\u01af\u1ee8\u1eea\u1ef0\u1eec\u1eee\u00da\u00d9\u1ee4\u1ee6\u0168\u00d4\u1ed0\u1ed2\u1ed8\u1ed4\u1ed6\u01a0\u1eda\u1edc\u1ede\u1ee2\u1ee0\u00d3\u00d2\u1ecc\u1ece\u00d5\u00c2\u1ea4\u1ea6\u1eac\u1ea8\u1eaa\u0102\u1eae\u1eb0\u1eb6\u1eb2\u1eb4\u00c1\u00c0\u1ea0\u1ea2\u00c3\u00cd\u00cc\u1eca\u1ec8\u0128", true);

        //Nếu không rỗng thì hiển thị customerName lên màn hình
        if(!StringUtils.isNullOrEmpty(VXPDefaultConfig.getConfig().getCustomerName())) {
            // Prefills the name from the stored config, but only when it is not empty.
            customerNameInput.setText(VXPDefaultConfig.getConfig().getCustomerName());
        }

        //Nếu số DT không rỗng thì đổi từ +84 -> 0
        if(!StringUtils.isNullOrEmpty(VXPDefaultConfig.getConfig().getPhone())) {
            String pNumber = VXPDefaultConfig.getConfig().getPhone();
            // replace rewrites every "+84" into "0", so "+84912345678" shows as "0912345678".
            if(pNumber.contains("+84"))
                pNumber = pNumber.replace("+84", "0");

            phoneInput.setText(pNumber);
        }
        //Lấy email
        if(!StringUtils.isNullOrEmpty(VXPDefaultConfig.getConfig().getCustomerEmail())) {
            // Prefills the email when the config has one, so the buyer can usually submit without
            // typing.
            emailInput.setText(VXPDefaultConfig.getConfig().getCustomerEmail());
        }
    }

    // VALIDATE INPUT.
    private boolean validateInput()
    {
        // Kiểm tra nhập đúng tên người nhận
        if(StringUtils.isNullOrEmpty(customerNameInput.getText().toString())){
            // The checks run in a fixed order: name, phone present, phone format, email present,
            // email format, terms accepted. The first one that fails shows its message and stops
            // the rest.
            showDialogNormal(getString(R.string.vxp_vui_long_nhap_ho_ten_nguoi_nhan));
            return false;
        }
        // Kiểm tra nhập đúng sđt
        if(StringUtils.isNullOrEmpty(phoneInput.getText().toString())){
            showDialogNormal(getString(R.string.vxp_vui_long_nhap_so_dien_thoai));
            return false;
        }

        // The phone must start with "0" and be 10 or 11 characters long. "0912345678" passes;
        // "912345678" and "+84912345678" fail.
        if(phoneInput.getText().toString().startsWith("0") &&
                (phoneInput.getText().toString().length() == 10 || phoneInput.getText().toString().length() == 11)){
            //Kiểm tra nhập đúng email

            if(StringUtils.isNullOrEmpty(emailInput.getText().toString())){
                showDialogNormal(getString(R.string.vxp_vui_long_nhap_email));
                return false;
            }

            // A valid email moves on to the terms check; an invalid one shows the format message.
            if(StringUtils.isValidEmail(emailInput.getText().toString())
                    || StringUtils.isValidEmail(emailInput.getText().toString())){
                //Kiểm tra đồng ý điều khoản
                if (!termCheckBox.isChecked()) {
                    showDialogNormal(getString(R.string.vxp_chua_dong_y_dieu_khoan_dieu_le));
                    return false;
                }
            }else {
                showDialogNormal(getString(R.string.vxp_email_khong_dung_dinh_dang));
                return false;
            }

            // Reached only when every check above has passed.
            return true;
        }else {
            showDialogNormal(getString(R.string.vxp_so_dien_thoai_khong_hop_le));
            return false;
        }
    }

    // Initialize listeners
    private void bindListeners()
    {
        // The watcher also covers a permission granted after onCreate. loadContacts returns at
        // once without permission, so the load is retried on each edit until the adapter exists.
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-null adapter means suggestions are already loaded, so later edits do
                // nothing here.
                if(contactAdapter == null){
                    loadContacts();
                }
            }
        });

        // Pick contact button

        pickPhoneLayout.setOnClickListener(
				new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
                        // Runs the permission flow, or the contact picker directly if permission
                        // is already granted.
                        pickContact();
					}
				});

        // Payment button triggers booking and payment sequence
        paymentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Booking starts only after validation. The form values are copied into
                // bookingInfo first, so they go out with the request.
                if (validateInput()) {
                    bookingInfo.customerName = VXPBookSeatActivity.this.customerNameInput.getText().toString();
                    bookingInfo.customerEmail = VXPBookSeatActivity.this.emailInput.getText().toString();
                    bookingInfo.customerPhone = VXPBookSeatActivity.this.phoneInput.getText().toString();

                    // The anonymous subclass supplies the callbacks. The object itself is not kept
                    // by this activity.
                    new BookingRequest(VXPBookSeatActivity.this, VXPBookSeatActivity.this.bookingInfo, true) {

                        @Override
                        public boolean onNoNetwork() {
                            return false;
                        }

                        @Override
                        public boolean onErrorCode(int errCode, String message) {
                            return false;
                        }

                        @Override
                        public boolean onServerError(String message) {
                            return false;
                        }

                        @Override
                        public void onSuccess(String rawData) {
                            try {
                                // The reply JSON is parsed as ExportBillResponse, and its
                                // paymentCode and exportBill are copied onto bookingInfo before it
                                // is serialized.
                                BookingResponse.ExportBillResponse exportBillRequest = VXPBookSeatActivity.this.gson.fromJson(rawData, BookingResponse.ExportBillResponse.class);
                                bookingInfo.paymentCode = exportBillRequest.paymentCode;
                                bookingInfo.exportBill = exportBillRequest.exportBill;

                                // The action name embeds the bank code, for example code "X" gives
                                // "appX_vexemphim_payment". setPackage limits the match to this
                                // app's own package.
                                Intent intent = new Intent("app"+VXPDefaultConfig.getConfig().getBankCode() +"_vexemphim_payment");
                                intent.setPackage(getPackageName());
                                intent.putExtra("EXTRA_DATA", VXPBookSeatActivity.this.gson.toJson(bookingInfo));
                                // Start Payment Activity of the bank
                                try {
                                    // Request code 106 brings the payment result back to
                                    // onActivityResult. If starting the activity throws, for
                                    // example because no activity matches, the same intent is sent
                                    // as a broadcast instead.
                                    startActivityForResult(intent, 106);
                                }
                                catch (Exception e) {
                                    sendBroadcast(intent);
                                }
                            }
                            catch (Exception e) {
                            }
                        }
                    };
                }
            }
        });
    }

    // Chọn số điện thoại từ danh bạ
    private void pickContact(){
        // With permission granted, the system contact picker opens under code 107. Otherwise the
        // branches below choose between asking again and pointing the user to settings.
        boolean allowed = DeviceInfo.hasPermission(this, Manifest.permission.READ_CONTACTS);
        if (allowed)
        {
            try
            {
                Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                startActivityForResult(intent, 107);
            }
            catch (Exception e)
            {
                //SKIP
            }
        }
        else
        {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again. The stored flag, set after a denied 108
            // request, tells these two cases apart.
            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)){
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 108);
            } else if(dataSharedPreferences.getBoolean(Manifest.permission.READ_CONTACTS)){
                // OK opens this app's details page in system settings; Cancel only closes the
                // dialog.
                showDialogTwoButton(getString(R.string.vxp_ban_can_cap_quen_doc_danh_ba_cho_chuc_nang_nay), getString(R.string.vxp_ok), getString(R.string.vxp_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The "package" URI tells the settings screen which app's details to show.
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
            } else {
                // First request, when no denial has been recorded yet; the result arrives in
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 108);
            }
        }
    }

    // Load danh bạ trên thiết bị lên trường nhập sdt
    public class LoadContactsTask extends AsyncTask<Void, Void, Void> {
        /**
         * The private constructor means only this activity creates the task, through loadContacts.
         */
        private LoadContactsTask() {}

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            // Each row of the phone table is one number, so a contact with two numbers gives two
            // entries.
            Cursor contactCursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    contactProjection, null, null, null);

            if(contactCursor != null) {
                try {
                    int nameIdx = contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int phoneIdx = contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);

                    // Normalization in steps: "+84 91-234.5678" loses '-' and '.', becomes "0
                    // 912345678", and then "0912345678" once spaces go.
                    while (contactCursor.moveToNext()) {
                        String phone = contactCursor.getString(phoneIdx);
                        if(phone.contains("-")){
                            phone = phone.replace("-", "");
                        }
                        if(phone.contains(".")){
                            phone = phone.replace(".", "");
                        }
                        // This must run before the non-digit strip below, otherwise '+' would be
                        // dropped and the number would keep a leading "84".
                        if(phone.contains("+84")){
                            phone = phone.replace("+84", "0");
                        }
                        if(phone.contains(" ")){
                            phone = phone.replaceAll(" ", "");
                        }
                        // Removes any non-digit characters that are left, such as brackets.
                        phone = phone.replaceAll("\\D+", "");
                        AuthInfo selectContact = new AuthInfo(contactCursor.getString(nameIdx), phone, false);
                        contacts.add(selectContact);
                    }

                } finally {
                    // The finally block closes the cursor even if reading a row throws.
                    contactCursor.close();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter is built on the main thread after the background fill, then attached to
            // the phone field.
            contactAdapter = new ContactAutoCompleteAdapter(VXPBookSeatActivity.this, R.layout.vxp_item_autocomplete_contact, contacts);
            phoneInput.setAdapter(contactAdapter);
            // Closes the dialog opened by startProgressDialog in loadContacts.
            finishProgressDialog();
        }
    }

    private void loadContacts(){
        // Without permission, no dialog, task or adapter is created, so contactAdapter stays null.
        if(!DeviceInfo.hasPermission(this, Manifest.permission.READ_CONTACTS)) return;
        // The progress dialog stays up until onPostExecute dismisses it.
        startProgressDialog();
        // execute runs doInBackground off the main thread and onPostExecute back on it.
        new LoadContactsTask().execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // TEMPLATE05 gets its own layout and a translucent black passed to setFullScreen; every
        // other template passes 0.
        if(VXPDefaultConfig.getConfig().getTemplate().compareTo(VXPConstants.TEMPLATE.TEMPLATE05.getValue())==0) {
            setFullScreen(getResources().getColor(R.color.vxp_black_transparent_8));
            setContentView(R.layout.vxp_activity_book_seat_template05);
        } else {
            setFullScreen(0);
            setContentView(R.layout.vxp_activity_book_seat);
        }

        // Without the booking extra, the layout is shown but no views are filled and no listeners
        // are set.
        if(readBookingInfoExtra())
        {
            initViews();
            bindListeners();
            // Loads suggestions at once when permission is already granted. Otherwise the phone
            // watcher retries later.
            loadContacts();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode)
        {
            case 107:
            {
                if (resultCode == Activity.RESULT_OK)
                {
                    try
                    {
                        // A null data or a failed query throws here and is caught below, leaving
                        // the phone field unchanged.
                        Uri uri = data.getData();

                        Cursor cursor = managedQuery(uri, null, null, null, null);

                        ContentResolver contentResolver = getContentResolver();

                        if(cursor.moveToFirst()) {
                            // Reads the picked contact's id, then looks up its phone rows and
                            // takes only the first one.
                            String contactId = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                            Cursor phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                            // Stays "" when the contact has no phone row, so the field is then
                            // cleared.
                            String phoneNumber = "";
                            if (phoneCursor.moveToFirst()) {
                                String contactName = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                                phoneNumber = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            }
                            // Same normalization as LoadContactsTask, so a picked number matches
                            // the suggestion format.
                            if(phoneNumber.contains("-")){
                                phoneNumber = phoneNumber.replace("-", "");
                            }
                            if(phoneNumber.contains(".")){
                                phoneNumber = phoneNumber.replace(".", "");
                            }
                            if(phoneNumber.contains("+84")){
                                phoneNumber = phoneNumber.replace("+84", "0");
                            }
                            if(phoneNumber.contains(" ")){
                                phoneNumber = phoneNumber.replaceAll(" ", "");
                            }
                            phoneNumber = phoneNumber.replaceAll("\\D+", "");
                            // The result is shown for the buyer to check; it is validated only on
                            // submit.
                            phoneInput.setText(phoneNumber);
                        }


                    }
                    catch (Exception e)
                    {

                        //SKIP
                    }
                }
                // Without this break, control would fall into the payment case.
                break;
            }

            case 106:
            {
                // Passes the result up and closes when payment succeeded, or when it was cancelled
                // with EXTRA_CANCEL_TICKET set to true. Any other cancel keeps the buyer here to
                // try again.
                if (resultCode == Activity.RESULT_OK
                        || (resultCode == Activity.RESULT_CANCELED && (data != null
                        && data.hasExtra("EXTRA_CANCEL_TICKET")
                        && data.getBooleanExtra("EXTRA_CANCEL_TICKET", false))))
                {
                    // The data intent is handed back to this screen's caller as it is.
                    setResult(resultCode, data);
                    finish();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts the READ_CONTACTS entries that were granted. One grant means pickContact can now
        // open the picker.
        int grantedCount = 0;
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].compareTo(Manifest.permission.READ_CONTACTS) == 0 && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                grantedCount++;
            }
        }

        if (grantedCount == 1) {
            // Calling pickContact again after the grant opens the picker without a second tap.
            pickContact();
        } else {
            if(requestCode == 108){
                // Records the denial, so that the next pickContact without a rationale shows the
                // settings dialog instead of asking again.
                dataSharedPreferences.putBoolean(Manifest.permission.READ_CONTACTS, true);
            }
        }
    }
}
