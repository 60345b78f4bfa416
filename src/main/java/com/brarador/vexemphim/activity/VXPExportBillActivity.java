/*
 * Collects company and invoice-delivery details for a bill and hands them to a confirmation
 * screen. onCreate picks a layout by the configured template and stops with a cancelled result
 * when the config is absent. Otherwise it starts a background contact load, reads the bill and
 * service codes from the intent, binds views and wires click handlers, in that order. One channel
 * field decides which input group is shown, which fields isInputValid requires, and what goes into
 * the serialized InvoiceInfo. Contacts reach the phone field through an autocomplete list and a
 * system contact picker, and confirmation results are passed back to this screen's caller.
 */
package com.brarador.vexemphim.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brarador.vexemphim.R;
import com.brarador.vexemphim.activity2.BaseActivity2;
import com.brarador.vexemphim.adapter.ContactAutoCompleteAdapter;
import com.brarador.vexemphim.adapter.ListDialogAdapter;
import com.brarador.vexemphim.common.DeviceInfo;
import com.brarador.vexemphim.common.StringUtils;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.config.VXPDefaultConfig;
import com.brarador.vexemphim.custom.dialog.ChannelDialog;
import com.brarador.vexemphim.data.AuthInfo;
import com.brarador.vexemphim.data.Result;
import com.brarador.vexemphim.model.invoice.InvoiceInfo;

import java.util.ArrayList;

public class VXPExportBillActivity extends BaseActivity2 {
    /**
     * Serves two roles: ContactLoadTask uses it as the query projection, and onActivityResult
     * reads the column names at index 1 and 2 from it, so reordering the entries changes which
     * columns are read there.
     */
    private static final String[] PROJECTION = new String[]{
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER
    };

    private EditText   companyNameInput, taxCodeInput, companyAddressInput, receiverChannelInput, receiverNameInput, receiverAddressInput, emailInput;

    private AutoCompleteTextView phoneInput;
    /**
     * Filled on the background thread by ContactLoadTask and handed to the autocomplete adapter
     * only in onPostExecute, after the loop has finished.
     */
    private ArrayList<AuthInfo> contacts = new ArrayList<>();
    private ContactAutoCompleteAdapter contactAdapter;

    private TextView sendInfoView;
    private LinearLayout pickPhoneLayout;

    private LinearLayout billReceiverChannelLayout;
    private LinearLayout expressChannelLayout;
    private LinearLayout emailChannelLayout;

    private ChannelDialog channelDialog;

    /**
     * Stays null until initViews sets it to the EMAIL value; isInputValid, updateChannelView and
     * the channel dialog call compareTo on it, so none of them may run before initViews.
     */
    private String channel = null;

    /**
     * Stays empty when the intent has no EXTRA_BILL_CODE, which makes onCreate show the
     * invalid-input dialog and finish with RESULT_CANCELED.
     */
    public String billCode = "";
    public String serviceCode = "";

    /**
     * Loads contacts only when READ_CONTACTS is already granted; without it the autocomplete gets
     * no adapter. The progress dialog opened here is closed in ContactLoadTask.onPostExecute.
     */
    private void loadContacts() {
        if (DeviceInfo.hasPermission(VXPExportBillActivity.this, Manifest.permission.READ_CONTACTS)) {
            startProgressDialog();
            new ContactLoadTask().execute();
        }
    }

    /**
     * Runs before initViews so that billCode and serviceCode are set before any click handler can
     * read them.
     */
    private void readIntentExtras() {
        if (getIntent().hasExtra("EXTRA_BILL_CODE")) {
            try {
                billCode = getIntent().getStringExtra("EXTRA_BILL_CODE");
            } catch (Exception ex) {
                showDialogNormal(getString(R.string.vxp_thong_tin_dau_vao_khong_hop_le), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent();
                        data.putExtra("EXTRA_ERROR", "EXTRA_BILL_CODE error format");
                        setResult(RESULT_CANCELED, data);
                        finish();
                    }
                });
            }
        }

        if (getIntent().hasExtra("EXTRA_SERVICE_CODE")) {
            try {
                serviceCode = getIntent().getStringExtra("EXTRA_SERVICE_CODE");
            } catch (Exception ex) {
                // A failed read and a missing extra both fall back to the same fixed service code.
                serviceCode = "000002";
            }
        } else {
            serviceCode = "000002";
        }
    }

    private void initViews() {
        initTitleBar();
        View viewStatusBar = findViewById(R.id.llStatusBar);
        // Sizes the placeholder view to the device status bar height, so content starts below the
        // bar in the full-screen layouts chosen in onCreate.
        LinearLayout.LayoutParams layoutParamsStatusBar = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DeviceInfo.getStatusBarHeight(this));
        viewStatusBar.setLayoutParams(layoutParamsStatusBar);

        billReceiverChannelLayout = findViewById(R.id.llBillReceiverChanel);
        ((View) billReceiverChannelLayout.getParent()).setVisibility(View.GONE);

        expressChannelLayout = findViewById(R.id.llExpressChanel);
        emailChannelLayout = findViewById(R.id.llEmailChanel);
        companyNameInput = findViewById(R.id.etCompanyName);
        taxCodeInput = findViewById(R.id.etTaxCode);
        companyAddressInput = findViewById(R.id.etCompanyAddress);
        receiverChannelInput = findViewById(R.id.etBillReceiverChanel);
        receiverNameInput = findViewById(R.id.etPeopleReceiverName);
        receiverAddressInput = findViewById(R.id.etAddressReciverBill);
        phoneInput = findViewById(R.id.etPhoneNumber);
        emailInput = findViewById(R.id.etEmail);
        sendInfoView = findViewById(R.id.tvSendInfo);
        pickPhoneLayout = findViewById(R.id.llPickPhoneNumber);

        // Limits the email field to letters, digits and the characters @, _ and . while typing;
        // isInputValid still checks the full address format on submit.
        DeviceInfo.restrictInputChars(emailInput, "0123456789qwertyuiopasdfghjklzxcvbnmQWERTYUIOPASDFGHJKLZXCVBNM@_.", true);

        // This text is overwritten by updateChannelView at the end of this method, because the
        // starting channel is EMAIL.
        receiverChannelInput.setText(getString(R.string.vxp_chuyen_phat_nhanh));
        channel = VXPConstants.CHANEL_EXPORT_BILL.EMAIL.getValue();

        if (!StringUtils.isEmpty(VXPDefaultConfig.getConfig().getPhone())) {
            String phone = VXPDefaultConfig.getConfig().getPhone();
            // Turns an international number into the local form, for example "+84901234567"
            // becomes "0901234567".
            if (phone.contains("+84")) {
                phone = phone.replace("+84", "0");
            }
            phoneInput.setText(phone);
        }

        updateChannelView(channel);
    }

    private void setListeners() {
        pickPhoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickContact();
            }
        });

        // Builds the InvoiceInfo only after validation passes, serializes it to JSON and opens the
        // confirmation screen with request code 109, which onActivityResult handles.
        sendInfoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInputValid()) {
                    InvoiceInfo invoiceInfo = new InvoiceInfo();

                    // The channel value goes into both channelExportBill and billMethod.
                    invoiceInfo.channelExportBill = channel;
                    // phone comes from the config, while billPhone below comes from the editable
                    // field; the two can differ.
                    invoiceInfo.phone = VXPDefaultConfig.getConfig().getPhone();
                    invoiceInfo.paymentCode = billCode;
                    invoiceInfo.companyName = companyNameInput.getText().toString();
                    invoiceInfo.companyTaxCode = taxCodeInput.getText().toString();
                    invoiceInfo.companyAddress = companyAddressInput.getText().toString();
                    invoiceInfo.billMethod = channel;
                    invoiceInfo.billAddress = receiverAddressInput.getText().toString();
                    invoiceInfo.billPhone = phoneInput.getText().toString();
                    invoiceInfo.billReceiver = receiverNameInput.getText().toString();
                    invoiceInfo.billEmail = emailInput.getText().toString();
                    invoiceInfo.serviceCode = serviceCode;

                    Intent intent = new Intent(VXPExportBillActivity.this, VXPExportBillConfirmActivity.class);
                    intent.putExtra("EXTRA_DATA", gson.toJson(invoiceInfo));
                    startActivityForResult(intent, 109);
                }
            }
        });
    }

    /**
     * Returns false at the first empty or malformed field after showing that field's message, so
     * only one message appears per tap. Company fields are always required, and TEMPLATE02 checks
     * the tax code before the company name. Channel-specific fields are then checked only for the
     * active channel.
     */
    private boolean isInputValid() {
        int id = R.string.vxp_quy_khach_vui_long_nhap_ma_so_thue;

        if (VXPDefaultConfig.getConfig().getTemplate().compareTo(VXPConstants.TEMPLATE.TEMPLATE02.getValue()) == 0) {
            if (StringUtils.isEmpty(taxCodeInput.getText().toString().trim())) {
                showDialogNormal(getString(id));
                return false;
            }
            if (StringUtils.isEmpty(companyNameInput.getText().toString().trim())) {
                showDialogNormal(getString(R.string.vxp_quy_khach_vui_long_nhap_ten_cong_ty));
                return false;
            }
            if (StringUtils.isEmpty(companyAddressInput.getText().toString().trim())) {
                showDialogNormal(getString(R.string.vxp_quy_khach_vui_long_nhap_dia_chi_cong_ty));
                return false;
            }
        } else {
            if (StringUtils.isEmpty(companyNameInput.getText().toString().trim())) {
                showDialogNormal(getString(R.string.vxp_quy_khach_vui_long_nhap_ten_cong_ty));
                return false;
            }

            if (StringUtils.isEmpty(taxCodeInput.getText().toString().trim())) {
                showDialogNormal(getString(id));
                return false;
            }

            if (StringUtils.isEmpty(companyAddressInput.getText().toString().trim())) {
                showDialogNormal(getString(R.string.vxp_quy_khach_vui_long_nhap_dia_chi_cong_ty));
                return false;
            }
        }

        if (channel.compareTo(VXPConstants.CHANEL_EXPORT_BILL.EXPRESS.getValue()) == 0) {
            if (StringUtils.isEmpty(receiverNameInput.getText().toString().trim())) {
                showDialogNormal(getString(R.string.vxp_quy_khach_vui_long_nhap_ho_ten_nguoi_nhan));
                return false;
            }
            if (StringUtils.isEmpty(receiverAddressInput.getText().toString().trim())) {
                showDialogNormal(getString(R.string.vxp_quy_khach_vui_long_nhap_dia_chi_nhan_hoa_don));
                return false;
            }
            if (StringUtils.isEmpty(phoneInput.getText().toString().trim())) {
                showDialogNormal(getString(R.string.vxp_quy_khach_vui_long_nhap_so_dien_thoai));
                return false;
            }

            // Uses the untrimmed text. The number must start with "0" and be 10 or 11 characters
            // long: "0901234567" passes, while "901234567" and "090123456" fail.
            if (!(phoneInput.getText().toString().startsWith("0")
                    && (phoneInput.getText().toString().length() == 10 || phoneInput.getText().toString().length() == 11))) {
                showDialogNormal(getString(R.string.vxp_so_dien_thoai_khong_hop_le));
                return false;
            }
        } else if (channel.compareTo(VXPConstants.CHANEL_EXPORT_BILL.EMAIL.getValue()) == 0) {
            if (StringUtils.isEmpty(emailInput.getText().toString().trim())) {
                showDialogNormal(getString(R.string.vxp_quy_khach_vui_long_nhap_email_nhan_hoa_don));
                return false;
            }

            if (!emailInput.getText().toString().isEmpty()) {
                String emailPattern = "^[a-zA-Z0-9_+&*-]+(?:\\." +
                        "[a-zA-Z0-9_+&*-]+)*@" +
                        "(?:[a-zA-Z0-9-]+\\.)+[a-z" +
                        "A-Z]{2,7}$";
                if (!emailInput.getText().toString().matches(emailPattern)) {
                    showDialogNormal(getString(R.string.vxp_email_khong_dung_dinh_dang));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * With READ_CONTACTS granted it opens the system picker with request code 107. Without it, the
     * code either sends the user to app settings or asks again with request code 108.
     */
    private void pickContact() {
        if (!DeviceInfo.hasPermission(VXPExportBillActivity.this, Manifest.permission.READ_CONTACTS)) {
            // The stored flag is set to true after a denied request code 108. When the system
            // will no longer show a rationale and the flag is true, the user is sent to the
            // app settings screen instead of being asked again.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS) && dataSharedPreferences.getBoolean(Manifest.permission.READ_CONTACTS)) {
                showDialogTwoButton(getString(R.string.vxp_ban_can_cap_quen_doc_danh_ba_cho_chuc_nang_nay), getString(R.string.vxp_ok), getString(R.string.vxp_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                return;
            }
            // The answer arrives in onRequestPermissionsResult, which calls pickContact again when
            // the permission was granted.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 108);
        } else {
            try {
                Intent phoneIntent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts/people"));
                // Any failure to start the picker is swallowed, so the tap has no visible effect.
                startActivityForResult(phoneIntent, 107);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Dismisses any earlier dialog before making a new one, so at most one channel dialog is held
     * in channelDialog.
     */
    private void showChannelDialog() {
        if (channelDialog != null) {
            channelDialog.dismiss();
        }

        channelDialog = new ChannelDialog(BaseActivity2.getCurrentScreen()) {
            @Override
            public void onItemSelected(String text, String description, int id, Object bonusData) {
                dismiss();

                // Clears the inputs of the channel being left before switching, so hidden fields
                // never carry stale values into the InvoiceInfo.
                if (channel.compareTo(VXPConstants.CHANEL_EXPORT_BILL.EXPRESS.getValue()) == 0) {
                    emailInput.setText("");
                } else if (channel.compareTo(VXPConstants.CHANEL_EXPORT_BILL.EMAIL.getValue()) == 0) {
                    receiverNameInput.setText("");
                    receiverAddressInput.setText("");
                    phoneInput.setText("");
                }

                // bonusData carries the channel value of the chosen Result item;
                // updateChannelView matches it against the EXPRESS and EMAIL values.
                channel = (String) bonusData;
                updateChannelView(channel);
            }
        };
        ArrayList<Result> listItems = new ArrayList<>();

        listItems.add(new Result(getString(R.string.vxp_chuyen_phat_nhanh), null, VXPConstants.CHANEL_EXPORT_BILL.EXPRESS));
        listItems.add(new Result(getString(R.string.vxp_email), null, VXPConstants.CHANEL_EXPORT_BILL.EMAIL));

        channelDialog.setTitle(getString(R.string.vxp_kenh_nhan_hoa_don));

        ListDialogAdapter adapter = new ListDialogAdapter(VXPExportBillActivity.this, listItems);
        channelDialog.setAdapter(adapter);
        channelDialog.show();
    }

    /**
     * Channel values other than EXPRESS and EMAIL leave the layouts and label as they were.
     */
    public void updateChannelView(String channel) {
        if (channel.compareTo(VXPConstants.CHANEL_EXPORT_BILL.EXPRESS.getValue()) == 0) {
            expressChannelLayout.setVisibility(View.VISIBLE);
            emailChannelLayout.setVisibility(View.GONE);
            receiverChannelInput.setText(getString(R.string.vxp_chuyen_phat_nhanh));
        } else if (channel.compareTo(VXPConstants.CHANEL_EXPORT_BILL.EMAIL.getValue()) == 0) {
            expressChannelLayout.setVisibility(View.GONE);
            emailChannelLayout.setVisibility(View.VISIBLE);
            receiverChannelInput.setText(getString(R.string.vxp_email));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Counts granted READ_CONTACTS entries, so a match of exactly one means this request
        // granted it.
        int countPermissionSuccess = 0;
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].compareTo(Manifest.permission.READ_CONTACTS) == 0) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    countPermissionSuccess++;
                }
            }
        }
        if (countPermissionSuccess == 1) {
            pickContact();
        } else {
            // Only a refusal of request 108 sets the stored flag that pickContact reads to decide
            // on the settings redirect.
            if (requestCode == 108) {
                dataSharedPreferences.putBoolean(Manifest.permission.READ_CONTACTS, true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 107:
                // Get the URI and query the content provider for the phone number.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Uri contactData = data.getData();
                        // Reads the contact id from the picked URI, then looks up that contact's
                        // phone rows and keeps the name and number of the first row only.
                        @SuppressLint("Recycle") Cursor c = managedQuery(contactData, null, null, null, null);
                        ContentResolver cr = getContentResolver();
                        if (c.moveToFirst()) {
                            String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                            String phoneNumber = "";
                            // If the cursor returned is valid, get the phone number
                            Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
                            if (cursor.moveToFirst()) {
                                String name = cursor.getString(cursor.getColumnIndex(PROJECTION[1]));
                                phoneNumber = cursor.getString(cursor.getColumnIndex(PROJECTION[2]));
                            }

                            // Strips separators and localizes the number, for example "+84
                            // 90-123.4567" becomes "+84 901234567", then "0 901234567", then
                            // "0901234567".
                            while (phoneNumber.contains("-"))
                                phoneNumber = phoneNumber.replace("-", "");

                            while (phoneNumber.contains("."))
                                phoneNumber = phoneNumber.replace(".", "");

                            // The "+84" replacement runs after dashes and dots are removed but
                            // before spaces, which the example above depends on.
                            while (phoneNumber.contains("+84"))
                                phoneNumber = phoneNumber.replace("+84", "0");

                            while (phoneNumber.contains(" "))
                                phoneNumber = phoneNumber.replace(" ", "");

                            phoneInput.setText(phoneNumber);
                        }
                    } catch (Exception e) {
                    }
                }
                break;
            case 109:
                // A confirmed export finishes this screen with RESULT_OK for its own caller.
                if (resultCode == RESULT_OK) {
                    setResult(Activity.RESULT_OK);
                    finish();
                } else if (resultCode == RESULT_CANCELED) {
                    // A cancellation carrying EXTRA_ERROR is forwarded unchanged to the caller; a
                    // plain cancellation keeps the user on this form.
                    if (data != null && data.hasExtra("EXTRA_ERROR")) {
                        setResult(RESULT_CANCELED, data);
                        finish();
                    }
                }
                break;
            default:
                break;

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is chosen by the template value; a missing config and any other template both
        // fall through to the default layout.
        if (VXPDefaultConfig.getConfig() != null && VXPDefaultConfig.getConfig().getTemplate().compareTo(VXPConstants.TEMPLATE.TEMPLATE05.getValue()) == 0) {
            setFullScreen(getResources().getColor(R.color.vxp_black_transparent_8));
            setContentView(R.layout.vxp_activity_export_bill_template05);
        } else if (VXPDefaultConfig.getConfig() != null && VXPDefaultConfig.getConfig().getTemplate().compareTo(VXPConstants.TEMPLATE.TEMPLATE06.getValue()) == 0) {
            setFullScreen(Color.TRANSPARENT);
            setContentView(R.layout.vxp_activity_export_bill_template06);
        } else if (VXPDefaultConfig.getConfig() != null && VXPDefaultConfig.getConfig().getTemplate().compareTo(VXPConstants.TEMPLATE.TEMPLATE02.getValue()) == 0) {
            setFullScreen(Color.TRANSPARENT);
            setContentView(R.layout.vxp_activity_export_bill_template02);
        } else {
            setFullScreen(Color.TRANSPARENT);
            setContentView(R.layout.vxp_activity_export_bill);
        }

        // With no config the screen stops after the dialog, so no contacts load and no views are
        // bound, and the caller gets RESULT_CANCELED with an EXTRA_ERROR text.
        if (VXPDefaultConfig.getConfig() == null) {
            showDialogNormal(getString(R.string.vxp_thong_tin_dau_vao_khong_hop_le), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    data.putExtra("EXTRA_ERROR", "VXPDefaultConfig.setConfig() does not initialized, you need init before call VXPExportBillActivity");
                    setResult(RESULT_CANCELED, data);
                    finish();
                }
            });
            return;
        }

        // loadContacts can start first because onPostExecute runs on the main thread only after
        // onCreate returns, by which time initViews has assigned phoneInput.
        loadContacts();
        readIntentExtras();
        initViews();
        setListeners();

        // Checked after setup, so the form is already built behind the dialog; tapping it finishes
        // with RESULT_CANCELED.
        if (StringUtils.isEmpty(billCode)) {
            showDialogNormal(getString(R.string.vxp_thong_tin_dau_vao_khong_hop_le), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent data = new Intent();
                    data.putExtra("EXTRA_ERROR", StringUtils.isEmpty(billCode) ? "paymentCode don't null or empty" : "");
                    setResult(RESULT_CANCELED, data);
                    finish();
                }
            });
        }
    }

    /**
     * Reads every phone row off the main thread into contacts, then attaches the autocomplete
     * adapter and closes the progress dialog opened by loadContacts.
     */
    public class ContactLoadTask extends AsyncTask<Void, Void, Void> {
        private ContactLoadTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // A null cursor skips the loop, so the adapter is still created, just with an empty
            // list.
            Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, PROJECTION, null, null, null);
            if (phones != null) {
                try {

                    int nameIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    int phoneIndex = phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    while (phones.moveToNext()) {
                        String phoneNumber = phones.getString(phoneIndex);
                        // Normalizes to local digits, for example "84 90 123 4567" becomes "0 90
                        // 123 4567", then "0901234567" once non-digits are stripped.
                        if (phoneNumber.startsWith("+84")) phoneNumber = phoneNumber.replace("+84", "0");
                        // Only the leading country code is replaced
                        if (phoneNumber.startsWith("84")) phoneNumber = "0" + phoneNumber.substring(2);
                        phoneNumber = phoneNumber.replaceAll("\\D", "");
                        AuthInfo authInfo = new AuthInfo(phones.getString(nameIndex), phoneNumber, false);
                        contacts.add(authInfo);
                    }

                } finally {
                    // Closing in finally releases the cursor even if a row fails to convert.
                    phones.close();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread, so binding the adapter to phoneInput here is allowed.
            contactAdapter = new ContactAutoCompleteAdapter(VXPExportBillActivity.this, R.layout.vxp_item_autocomplete_contact, contacts);
            phoneInput.setAdapter(contactAdapter);

            finishProgressDialog();
        }
    }
}
