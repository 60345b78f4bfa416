/*
 * Drives the second step of adding a bill payment whose bill details arrive in intent extras.
 * initUI splits the KEY_BILL_EXT2 extra into records on '^' and fields on '$', turns each record
 * into an InsuranceItem, and binds the shared insuranceItems list to a ListView through
 * InsuranceTypeAdapter. Row checkbox and amount edits write back into those items and call
 * totalAmount, which sets billAmount and rebuilds billDesc_EXT1. onNextClick checks that state. It
 * then either offers a GET_BILL_INFO lookup through BillingInfoWorker, which needs a ServiceInfo
 * delivered earlier to finish(Object), or forwards everything to BillingStep2.
 */
package vn.cyrorel.mbanking.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.EncodingHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.InsuranceItem;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.ServiceInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Implements IDialogDataObject so a dialog can hand a selected ServiceInfo back through
 * finish(Object).
 */
public class BillingAddStep2Type3 extends BaseActivity implements IDialogDataObject {
    //region UI
    public TextView billCodeLabel;
    /**
     * Shows the formatted sum from totalAmount; its row is visible only for the "BILL_DAIICHI"
     * service.
     */
    public TextView daiichiTotalView;
    public TextView partnerNameView;
    public EditText billCodeField;
    public EditText accountNameField;
    public EditText phoneNumField;
    public EditText amountField;
    /**
     * Handed to each BillingInfoWorker through setDialogLoading, so every lookup reuses this one
     * loading dialog.
     */
    public DialogLoading loadingDialog;
    /**
     * Read from the KEY_SERVICE_ID extra; the value "BILL_DAIICHI" switches the layout to the
     * per-item list, the total row and the phone number row.
     */
    public String serviceID;
    public ToggleButton saveStateToggle;
    public boolean isClickedOnSearchKeyboard = false;

    public ListView insuranceListView;
    /**
     * Holds "_NULL_" until totalAmount first runs, then the '$'- and '^'-joined selection string;
     * sent on as KEY_BILL_EXT1.
     */
    public String billDesc_EXT1 = "_NULL_";
    public LinearLayout phoneNumLayout;

    /**
     * Null until finish(Object) receives one; the lookup in onNextClick sends its request only
     * when this is set.
     */
    public ServiceInfo serviceInfo;
    /**
     * A null billId is how onNextClick tells that no bill is loaded yet.
     */
    public String billId;// mã hóa đơn
    public String billDesc;
    /**
     * Overwritten by totalAmount with the sum of checked paid amounts, or by a lookup with
     * BILL_AMOUNT; onNextClick requires it above zero.
     */
    public double billAmount;
    /**
     * Grows by the listed amount of every parsed item, both in initUI and in daichiBillingHanle;
     * forwarded as KEY_TRAN_AMOUNT_TOTAL.
     */
    public double billAmount_Daiichi;
    public String billName;// tên chủ hóa đơn
    public String mAccountDesc;// Nội dung
    public boolean isChangeValue = true;
    //endregion

    public static final int ZERO_CODE = 0;
    /**
     * The adapter holds this same list object, so row edits change these items, which totalAmount
     * and validateAmount then read.
     */
    public ArrayList<InsuranceItem> insuranceItems = new ArrayList<>();

    /**
     * Cleared after the first warning so the alert in initUI appears at most once per activity
     * instance.
     */
    private boolean isDaichiAlert = true;

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        // the super call must be first!
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard hidden on entry; focus and keyboard are requested explicitly
        // later, in finish(Object) and the lookup callbacks.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // The layout must be set before initUI looks up its views.
        setContentView(R.layout.activity_billing_add_step2_type3);
        initUI();
        initData();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Reads the intent extras directly, so getExtras() and the KEY_SERVICE_ID and KEY_BILL_EXT2
     * strings must be non-null or a NullPointerException follows.
     */
    private void initUI() {
        serviceID = getIntent().getExtras().getString("KEY_SERVICE_ID");
        serviceID = getIntent().getExtras().getString("KEY_SERVICE_ID");
        if (serviceID.equals("BILL_DAIICHI")) {
            ((LinearLayout) findViewById(R.id.linearInsuranceType)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.linearBillAmount)).setVisibility(View.GONE);
            ((LinearLayout) findViewById(R.id.linearTongSoTienDaiichi)).setVisibility(View.VISIBLE);
            // The ListView is looked up in both branches because the parsing below binds an
            // adapter to it either way.
            insuranceListView = (ListView) findViewById(R.id.listView_InsuranceType);
        } else {
            ((LinearLayout) findViewById(R.id.linearInsuranceType)).setVisibility(View.GONE);
            insuranceListView = (ListView) findViewById(R.id.listView_InsuranceType);
            ((LinearLayout) findViewById(R.id.linearBillAmount)).setVisibility(View.VISIBLE);
            ((LinearLayout) findViewById(R.id.linearTongSoTienDaiichi)).setVisibility(View.GONE);
        }
        billId = getIntent().getExtras().getString("KEY_BILL_ID");
        billName = getIntent().getExtras().getString("KEY_ACCOUNT_NAME");
        // Starts at zero so Next is refused until totalAmount or a lookup sets a positive amount.
        billAmount = 0;
        billDesc = getIntent().getExtras().getString("KEY_BILL_EXT2");
        loadingDialog = new DialogLoading(this);

        billCodeLabel = (TextView) findViewById(R.id.headerMaHoaDon);
        daiichiTotalView = (TextView) findViewById(R.id.daiichi_totalAmount);
        partnerNameView = (TextView) findViewById(R.id.txtNhaCungCap);
        billCodeField = (EditText) findViewById(R.id.edtMaHoaDon);
        partnerNameView.setText(getIntent().getExtras().getString("KEY_PARTNER_ID"));
        billCodeField.setText(getIntent().getExtras().getString("KEY_BILL_EXT1"));
        // Code and owner name are shown read-only here; the lookup callbacks re-enable touch
        // focus.
        billCodeField.setFocusableInTouchMode(false);
        accountNameField = (EditText) findViewById(R.id.txtAccountName);
        accountNameField.setText(getIntent().getExtras().getString("KEY_ACCOUNT_NAME"));
        accountNameField.setFocusableInTouchMode(false);

        phoneNumLayout = (LinearLayout) findViewById(R.id.view_phone_num);
        phoneNumField = (EditText) findViewById(R.id.edtPhoneNum);
        UiUtils.removeSpecialCharacter(accountNameField);
        String billInfo = getIntent().getExtras().getString("KEY_BILL_EXT2");
        // String.split takes a regex, hence the escaped '^' and '$'. Each record must carry at
        // least 30 fields: index 3 is the listed amount and index 29 the item name, and a shorter
        // record throws ArrayIndexOutOfBoundsException. For example, "r1^r2" gives two records and
        // so two list rows.
        String[] listResponseDaichi = billInfo.split("\\^");
        for (int i = 0; i < listResponseDaichi.length; i++) {
            String[] listInfo = listResponseDaichi[i].split("\\$");

            final InsuranceItem item = new InsuranceItem();
            item.NameInsurance = listInfo[29].toString();
            // The amount is stored formatted with its currency; the adapter strips "VND" and
            // commas again to prefill the paid amount.
            item.SoTien = BusinessUtils.formatBalance(Double.parseDouble(listInfo[3].toString()), "VND");

            // Every item starts unchecked with a paid amount of "0", so the total stays zero until
            // the user picks rows.
            item.SoTienThanhToan = "0";
            item.CheckInsurance = false;

            insuranceItems.add(item);
            // Converts the formatted text back to a number to add it to the running total of
            // listed amounts.
            billAmount_Daiichi += BusinessUtils.convertToDouble(
                    item.SoTien
                    , "VND");
        }
        InsuranceTypeAdapter insuranceTypeAdapter = new InsuranceTypeAdapter(insuranceItems);
        insuranceListView.setAdapter(insuranceTypeAdapter);
        // Sizes the ListView to the height of all its rows.
        UiUtils.setListViewHeightBasedOnChildren(insuranceListView);

        amountField = (EditText) findViewById(R.id.edtSoTien);
        // MoneyTextWatcher formats what is typed into the single amount field.
        amountField.addTextChangedListener(new MoneyTextWatcher(amountField, "VND"));
        //cheked save
        saveStateToggle = (ToggleButton) findViewById(R.id.chkState);

        if (serviceID != null && serviceID.equals("BILL_DAIICHI")) {
            phoneNumLayout.setVisibility(View.VISIBLE);
            // The stored mobile number prefills the phone field; when the call returns null the
            // field stays empty.
            String phoneNum = BusinessUtils.getMobile(this);
            if (phoneNum != null)
                phoneNumField.setText(phoneNum);
            if (isDaichiAlert) {
                DialogMessage dialog = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_daichi_alert), null);
                dialog.show();
                isDaichiAlert = false;
            }
        } else
            phoneNumLayout.setVisibility(View.GONE);
    }

    private void initData() {
        // BUSINESS
        BusinessUtils.getCifCode(this);
        BusinessUtils.getToken(this);
    }

    // region INTERNAL HANDLE
    public class BillingInfoWorker extends QueryAndCheckCodeAsyncTask {
        public static final int DEFAULT_CODE = 0;

        /**
         * Inner class so its callbacks can write billId, billAmount and the screen fields
         * directly; onNextClick creates one per retry with the GET_BILL_INFO command string. Each
         * override below calls super first, then updates this screen.
         */
        public BillingInfoWorker(final Context context, final String formatDesc) {
            super(context, formatDesc);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // Locks the code field while the request runs and clears the bill data, so a failed
            // lookup leaves billId null and onNextClick keeps blocking.
            if (billCodeField != null)
                billCodeField.setFocusableInTouchMode(false);
            // Reset data
            billId = null;
            billAmount = 0;
            billDesc = null;
            billName = null;
        }

        @Override
        public final void handleWithSuccess() {
            super.handleWithSuccess();

            billCodeField.setFocusableInTouchMode(true);
            // BILL_AMOUNT is parsed with Double.parseDouble, so a missing or non-numeric value
            // throws here.
            amountField.setText(BusinessUtils.formatBalance(Double.parseDouble(responseMessage.getValue("BILL_AMOUNT"))));
            billId = responseMessage.getValue("BILL_ID");
            billAmount = Double.parseDouble(responseMessage.getValue("BILL_AMOUNT"));
            // A positive amount locks the amount field; zero or less, for example "0", shows a
            // warning whose OK button unlocks the field, focuses it and opens the keyboard for
            // manual entry.
            if (billAmount > 0) {
                amountField.setFocusable(false);
                amountField.setFocusableInTouchMode(false);
            } else {
                showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.billing_txtErrNoFindAmount), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        amountField.setFocusable(true);
                        amountField.setFocusableInTouchMode(true);
                        amountField.requestFocus();
                        UiUtils.showKeyboard(getOuter(), amountField);
                    }
                });
            }

            billName = responseMessage.getValue("BILL_INFO_EXT1");
            billDesc = responseMessage.getValue("BILL_INFO_EXT2");
            mAccountDesc = responseMessage.getValue("DESCRIPTION");

            accountNameField.setText(billName);
            // "--" marks an unknown owner, so the name field becomes editable and takes focus; a
            // null BILL_INFO_EXT1 would throw here.
            if (billName.trim().equalsIgnoreCase("--")) {
                accountNameField.setFocusableInTouchMode(true);
                accountNameField.requestFocus();
            }

            LogUtils.LogDebug("BILL_ID:" + billId);
            LogUtils.LogDebug("BILL_AMOUNT:" + billAmount);

            UiUtils.hideKeyboard(getOuter(), billCodeField);

        }

        @Override
        public final void handleWithInvildToken() {
            super.handleWithInvildToken();
            // On OK the invalid-token message opens Login with FLAG_ACTIVITY_NEW_TASK and
            // FLAG_ACTIVITY_CLEAR_TASK, which clears the activities of the existing task, and
            // finishes this screen.
            DialogMessage alert = new DialogMessage(context, "MBank", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int code = DEFAULT_CODE;
                    Intent intent = new Intent(context, Login.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    getOuter().startActivity(intent);
                    getOuter().finish();
                }
            });
            alert.show();
        }

        @Override
        public final void handleWithNoConnection() {
            // The three network failure cases here all show the same no-connection warning.
            super.handleWithNoConnection();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public final void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public final void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // Re-enables code entry and blanks the amount so a new code can be looked up.
            billCodeField.setFocusableInTouchMode(true);
            amountField.setText("");
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.billing_errNoData));
        }

        /**
         * Anonymous listeners inside the worker use this to reach the activity, since their own
         * this is the listener.
         */
        final BillingAddStep2Type3 getOuter() {
            return BillingAddStep2Type3.this;
        }
     }

    @Override
    public final void onBackClick() {
        finish();
    }

    @Override
    public final void onNextClick() {
        if (EncodingHelpers.textEqualsIgnoreCase(billCodeField, "") && billId == null) {
            DialogMessage dialog = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errHoaDon), null);
            dialog.show();
        } else {
            if (billId == null && !billCodeField.hasFocus()) {
                String errContent = getResources().getString(R.string.billing_errNoData);

                DialogYesNo dialog = new DialogYesNo(this, getResources().getString(R.string.dialogTitle_warning), errContent,
                        null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // CIF code and token are read when OK is pressed, not when the dialog
                        // opens.
                        String cifCode = BusinessUtils.getCifCode(BillingAddStep2Type3.this);
                        String token = BusinessUtils.getToken(BillingAddStep2Type3.this);

                        BillingInfoWorker worker = new BillingInfoWorker(BillingAddStep2Type3.this, "");
                        // Stored in the inherited queryTask field before running.
                        queryTask = worker;
                        worker.setDialogLoading(loadingDialog);
                        if (serviceInfo != null) {
                            // Runs on the application's gPool executor. The command is
                            // pipe-separated KEY#value pairs; with code text "ABC" the pair reads
                            // BILL_ID#ABC.
                            queryTask.executeOnExecutor(
                                    SHBApplication.getInstance().gPool,
                                    String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                                            cifCode,
                                            billCodeField.getText().toString(),
                                            serviceInfo.CategoryId,
                                            serviceInfo.ServiceId,
                                            serviceInfo.CategoryCode,
                                            serviceInfo.ServiceCode,
                                            serviceInfo.PartnerId,
                                            token));
                        }
                    }
                });
                dialog.show();

                Button btSubmit = (Button) dialog.findViewById(R.id.OK);

                // Relabels the dialog's OK button with the try-again text.
                btSubmit.setText(getResources().getString(R.string.Fast247_txtTryAgain));
            } else if (billId == null && billCodeField.hasFocus()) {
                // Dropping focus means the next Next tap, with billId still null, reaches the
                // retry branch above.
                billCodeField.clearFocus();
                return;
            } else if (billAmount <= 0 || !validateAmount()) {
                DialogMessage errMessage = new DialogMessage(BillingAddStep2Type3.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errNoData_daiichi), null);
                errMessage.show();
            } else if (EncodingHelpers.textEqualsIgnoreCase(accountNameField, "")) {
                DialogMessage errMessage = new DialogMessage(BillingAddStep2Type3.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errOwner), null);
                errMessage.show();
            } else {
                // Starts from the incoming extras, so keys not rewritten below pass through to
                // BillingStep2 unchanged.
                Bundle pData = getIntent().getExtras();
                pData.putString("KEY_SERVICE_ID", getIntent().getExtras().getString("KEY_SERVICE_ID"));
                pData.putString("KEY_SERVICE_CODE", getIntent().getExtras().getString("KEY_SERVICE_CODE"));
                pData.putString("KEY_CATEGORY_CODE", getIntent().getExtras().getString("KEY_CATEGORY_CODE"));
                pData.putString("KEY_SERVICE_NAME", "Insurer");
                pData.putString("KEY_PARTNER_ID", getIntent().getExtras().getString("KEY_PARTNER_ID"));
                pData.putString("KEY_PAYCODE_LBL", getIntent().getExtras().getString("KEY_PAYCODE_LBL"));
                pData.putString("KEY_SERVICE_TYPE", getIntent().getExtras().getString("KEY_SERVICE_TYPE"));
                pData.putString("KEY_ACCOUNT_NAME", accountNameField.getText().toString());
                // "_NULL_" stands in when the lookup gave no description.
                pData.putString("KEY_ACCOUNT_DESC", mAccountDesc != null && !mAccountDesc.isEmpty() ? mAccountDesc : "_NULL_");
                pData.putString("KEY_BILL_ID", billId);
                pData.putString("KEY_BILL_EXT1", billDesc_EXT1);
                pData.putDouble("KEY_TRAN_AMOUNT_TOTAL", billAmount_Daiichi);
                pData.putString("KEY_BILL_EXT2", billDesc);
                // The save toggle is sent as "1" when checked, else "0".
                String isSaveBen = saveStateToggle.isChecked() ? "1" : "0";
                pData.putString("KEY_SAVE_BEN", isSaveBen);
                pData.putDouble("KEY_BILL_AMOUNT", billAmount);

                ActivityUtils.nextActivity(BillingAddStep2Type3.this, BillingStep2.class, pData);
            }
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.billing_txtTitleActionBar);
    }

    @Override
    public void finish(Object dataObject) {
        // Casts to ServiceInfo, so any other non-null type throws ClassCastException; null is
        // ignored.
        if (dataObject != null) {
            serviceInfo = (ServiceInfo) dataObject;
            // The partner name follows the KEY_SETTING_LANG preference and the code label follows
            // BusinessUtils.getLanguage; "vi" picks the local text, anything else the English one.
            if (Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG).equals("vi")) {
                partnerNameView.setText(serviceInfo.ServiceName);
            } else {
                partnerNameView.setText(serviceInfo.ServiceNameEn);
            }

            //gan caption
            if (BusinessUtils.getLanguage(this).equals("vi")) {
                billCodeLabel.setText(serviceInfo.PaycodeLBL);
            } else {
                billCodeLabel.setText(serviceInfo.PaycodeLBLen);
            }

            // Posts the focus and keyboard request to run 100 ms later on the field's message
            // queue.
            billCodeField.postDelayed(new Runnable() {
                @Override
                public void run() {
                    billCodeField.requestFocus();
                    UiUtils.showKeyboard(BillingAddStep2Type3.this, billCodeField);
                }
            }, 100);
        }
    }

    /**
     * Wraps the activity's list object itself, so checkbox and amount edits land in insuranceItems
     * directly.
     */
    public class InsuranceTypeAdapter extends BaseAdapter {
        public final ArrayList<InsuranceItem> items;

        public InsuranceTypeAdapter(final ArrayList<InsuranceItem> arrayList) {
            items = arrayList;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int i) {
            return items.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_insurance_type, null);
            }

            TextView v = (TextView) convertView.findViewById(R.id.header_name_insurance);
            TextView xx = (TextView) convertView.findViewById(R.id.txt_Sotien);
            final EditText sotienThanhToan = (EditText) convertView.findViewById(R.id.txt_SoTienThanhToan);
            final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkbox_insurance);

            final InsuranceItem insuranceItem = items.get(position);
            checkBox.setTag(Integer.valueOf(position));
            v.setText(insuranceItem.NameInsurance);
            xx.setText(insuranceItem.SoTien);

            sotienThanhToan.setTag(Integer.valueOf(position));
            // Listed amount minus "VND" and commas, used to prefill the paid amount; e.g.
            // "1,500,000 VND" becomes "1500000" after the trim below.
            final String sotien = insuranceItem.SoTien.replaceAll("VND", "").replaceAll(",", "");
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean arg1) {
                    int pos = ((Integer) buttonView.getTag()).intValue();
                    items.get(pos).CheckInsurance = arg1;
                    if (sotienThanhToan.getText().toString().isEmpty())
                        sotienThanhToan.setText(sotien.trim());
                    if (!arg1) {
                        items.get(position).SoTienThanhToan = "0";
                        sotienThanhToan.setText("");
                    }
                    getOuter().totalAmount();
                    getOuter().isChangeValue = false;
                }
            });
            sotienThanhToan.addTextChangedListener(new MoneyTextWatcher(sotienThanhToan, "VND") {
                @Override
                public void afterTextChanged(Editable arg0) {
                    if (arg0 != null) {
                        items.get(position).SoTienThanhToan = arg0.toString();
                        items.get(position).CheckInsurance = true;
                        if (!checkBox.isChecked()) {
                            checkBox.setChecked(true);
                        }

                        getOuter().totalAmount();
                    }
                    if (arg0.toString().equals("") || arg0.toString().equals("0")) {
                        items.get(position).SoTienThanhToan = "0";
                        items.get(position).CheckInsurance = false;
                        checkBox.setChecked(false);
                        getOuter().isChangeValue = false;
                        getOuter().totalAmount();
                    }
                }
            });


            return convertView;
        }

        /**
         * Gives anonymous listeners the activity, as in the worker.
         */
        final BillingAddStep2Type3 getOuter() {
            return BillingAddStep2Type3.this;
        }
    }

    private boolean validateAmount() {
        // every checked item needs a positive amount
        boolean isOk = true;
        // If convertToDouble throws, the loop ends and whatever isOk held at that moment is
        // returned.
        try {
            for (int i = 0; i < insuranceItems.size(); i++) {
                if (insuranceItems.get(i).CheckInsurance
                        && BusinessUtils.convertToDouble(insuranceItems.get(i).SoTienThanhToan, "VND") <= 0) {
                    isOk = false;
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return isOk;
    }

    public void clearInfo() {
        // Swaps in a new, empty list and leaves any bound adapter on the old one, so a new adapter
        // must be set afterwards. billAmount_Daiichi and billDesc_EXT1 are not reset.
        insuranceItems = new ArrayList<>();
        accountNameField.setText("");
        billId = null;
        billAmount = 0;
        billDesc = null;
        billName = null;
    }

    /**
     * Rebuilds the bill from a message's POLICY_DETAIL records: row 0 gives the bill id and owner
     * name, and every row gives one list item from PREM_TYPE and AMOUNT. Any exception is printed
     * and ends the method, leaving whatever was set before it.
     */
    private void daichiBillingHanle(SHBMessage message) {
        try {
            this.clearInfo();
            billCodeField.setFocusableInTouchMode(true);
            // The amount field shows a formatted zero and billAmount stays zero until the user
            // checks rows.
            amountField.setText(BusinessUtils.formatBalance(Double.parseDouble("0")));
            billId = message.getValueForRecordByNamekey("POLICY_DETAIL", 0, "POLICY_NUMBER");

            billAmount = Double.parseDouble("0");

            billName = message.getValueForRecordByNamekey("POLICY_DETAIL", 0, "POLICY_OWNERNAME");
            billDesc = message.getValue("POLICY_DETAIL");

            accountNameField.setText(billName);
            if (billName.trim().equalsIgnoreCase("--")) {
                accountNameField.setFocusableInTouchMode(true);
                accountNameField.requestFocus();
            }

            int leng = message.getLengthRowForRecord("POLICY_DETAIL");
            for (int i = 0; i < leng; i++) {
                final InsuranceItem item = new InsuranceItem();
                item.NameInsurance = message.getValueForRecordByNamekey("POLICY_DETAIL", i, "PREM_TYPE");
                item.SoTien = BusinessUtils.formatBalance(Double.parseDouble(message.getValueForRecordByNamekey("POLICY_DETAIL", i, "AMOUNT")), "VND");
                item.SoTienThanhToan = "0";
                item.CheckInsurance = false;
                insuranceItems.add(item);
                billAmount_Daiichi += BusinessUtils.convertToDouble(
                        item.SoTien
                        , "VND");
            }
            // A fresh adapter is needed because clearInfo replaced the list the old one held.
            InsuranceTypeAdapter insuranceTypeAdapter = new InsuranceTypeAdapter(insuranceItems);
            insuranceListView.setAdapter(insuranceTypeAdapter);
            UiUtils.setListViewHeightBasedOnChildren(insuranceListView);

            LogUtils.LogDebug("BILL_AMOUNT:" + billAmount);

            UiUtils.hideKeyboard(this, billCodeField);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums the paid amounts of checked rows and builds one name$flag$amount^ entry per row, flag
     * "0" for checked and "1" for unchecked. Example: A checked with "1,000" and B unchecked with
     * "0" give the string "A$0$1000^B$1$0^" and a total of A's converted amount.
     */
    public void totalAmount() {
        double total = 0.0;
        String textBenefit = "";
        for (int i = 0; i < insuranceItems.size(); i++) {
            String checkItem = "0";
            if (insuranceItems.get(i).CheckInsurance) {
                checkItem = "0";

                // An empty paid amount adds nothing to the total and is written as "0".
                if (!insuranceItems.get(i).SoTienThanhToan.isEmpty())
                    total += BusinessUtils.convertToDouble(
                            insuranceItems.get(i).SoTienThanhToan
                            , "VND");
            } else {
                checkItem = "1";
            }
            textBenefit = new StringBuilder().append(textBenefit)
                    .append(insuranceItems.get(i).NameInsurance).append('$')
                    .append(checkItem).append('$')
                    .append(insuranceItems.get(i).SoTienThanhToan.isEmpty() ? "0" : insuranceItems.get(i).SoTienThanhToan.replaceAll("VND", "").replaceAll(",", "")).append('^').toString();
        }

        // Overwrites any lookup amount, so a positive billAmount needs a checked row with a
        // positive paid amount.
        billAmount = total;
        daiichiTotalView.setText(String.valueOf(BusinessUtils.formatBalance(total, "VND")));
        billDesc_EXT1 = textBenefit;
    }
}
