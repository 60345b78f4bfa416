/*
 * Runs the second step of adding a bill payment: the user picks a provider (or, for the
 * ELECTRICITY category, needs none), types a bill code, and the screen looks the bill up and then
 * forwards the details to BillingStep2. Each lookup builds a '|'-separated list of KEY#value pairs
 * and runs it on a new BillingInfoWorker. The worker's onPreExecute clears billId, billAmount,
 * billDesc and billName. Its handleWithSuccess fills them in, along with partnerId, listData, the
 * amount and holder-name fields, and for ELECTRICITY also serviceInfo. The bill-code text watcher
 * discards a loaded bill whenever the code is edited. onNextClick reads the shared state, so a
 * successful lookup must come before it for most partners.
 */
package vn.cyrorel.mbanking.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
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
import vn.cyrorel.mbanking.activity.ekyc.ElectricApdater;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSearchTopup;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.ElectricInfo;
import vn.cyrorel.mbanking.model.ServiceInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Implements IDialogDataObject so that DialogSearchTopup can return the chosen ServiceInfo through
 * finish(Object).
 */
public class BillingAddStep2Type2 extends BaseActivity implements IDialogDataObject {
    public static final int ZERO_VALUE = 0;
    public EditText billCodeInput;
    public EditText accountNameInput;
    public EditText amountInput;
    public TextView providerNameView;
    public ToggleButton saveBeneficiaryToggle;
    public DialogLoading loadingDialog;
    public TextView billCodeHeaderView;
    /**
     * Holds DESCRIPTION from the last successful response; onNextClick sends "_NULL_" instead when
     * this is null or empty.
     */
    public String mAccountDesc;
    /**
     * Set when the keyboard search key starts a lookup, so that the field losing focus afterwards
     * does not send a second request; the text watcher clears it when the bill code changes.
     */
    public boolean isClickedOnSearchKeyboard = false;
    /**
     * Provider picked in DialogSearchTopup, or built from the response for ELECTRICITY; null until
     * one of these happens, and read by onNextClick for most bundle entries.
     */
    public ServiceInfo serviceInfo;
    /**
     * Null means no bill is loaded: onPreExecute and the text watcher set it to null, and only a
     * successful response (or onNextClick for the list partners) sets it.
     */
    public String billId;
    /**
     * For list partners, the sum of the selected bills; otherwise BILL_AMOUNT from the response.
     * Reset to 0 before each request.
     */
    public double billAmount;
    public String billDesc;
    public String billName;
    /**
     * PARTNER_ID from the last successful response, "" before any. "EVNSPC" and "EVNCPC" switch
     * both the response handling and onNextClick to the multi-bill list path.
     */
    public String partnerId = "";
    public String categoryID;
    private LinearLayout llDetail;
    private ListView lvFee;
    /**
     * Rows from the last list-partner response; each row's isChoose flag marks it for payment and
     * feeds bill1/bill2 and billAmount.
     */
    private ArrayList<ElectricInfo> listData = new ArrayList<>();
    private ElectricApdater apdater;
    /**
     * bill1 and bill2 are rebuilt by onNextClick from the selected rows and sent as KEY_BILL_EXT1
     * and KEY_BILL_EXT2.
     */
    private String bill1 = "";
    private String bill2 = "";

    /**
     * The returned CIF code and token are not stored; every lookup calls these getters again.
     */
    private void initData() {
        BusinessUtils.getCifCode(this);
        BusinessUtils.getToken(this);
    }

    /**
     * Expects the intent extras to hold KEY_CATEGORY_ID; categoryID is compared with equals right
     * away, so a missing key or missing extras throws here. KEY_CODE_BILL is optional.
     */
    private void initUI() {
        llDetail = findViewById(R.id.llDetail);
        categoryID = getIntent().getExtras().getString("KEY_CATEGORY_ID");
        String billCode = getIntent().getExtras().getString("KEY_CODE_BILL");

        billCodeInput = findViewById(R.id.edtMaHoaDon);

        // Created before any lookup can start, because each BillingInfoWorker is handed this
        // dialog.
        loadingDialog = new DialogLoading(this);
        // For ELECTRICITY the provider row is hidden and labels change. A bill code passed in the
        // intent is looked up at once, with serviceInfo still null, so the category-only request
        // is sent. The setText here runs before the text watcher below is attached, so it cannot
        // reset any state.
        if (categoryID.equals("ELECTRICITY")) {
            if (billCode != null && !billCode.isEmpty()) {
                billCodeInput.setText(billCode);
                loadBillInfo();
            }

            lvFee = findViewById(R.id.lvFee);

            LinearLayout linearLayout = findViewById(R.id.linearlayout_provider);
            linearLayout.setVisibility(View.GONE);

            TextView textView = findViewById(R.id.billing_lblOwner);
            textView.setText(R.string.EVN_HEADER_OWNER);

            TextView textView1 = findViewById(R.id.bill_lblSoTienCanThanhToan);
            textView1.setText(R.string.EVN_HEADER_AMOUNT);
        }

        billCodeHeaderView = findViewById(R.id.headerMaHoaDon);
        ((ViewGroup) findViewById(R.id.holderNhaCungCap))
                .setOnClickListener(new View.OnClickListener() {
                    // Opens the provider search filtered by this category; the selection comes
                    // back through finish(Object) because this activity is set as the data
                    // interface.
                    public void onClick(View arg0) {
                        DialogSearchTopup dialogSearchTopup = new DialogSearchTopup(
                                BillingAddStep2Type2.this);
                        dialogSearchTopup.transType = "BILL_MOBILE_OTHER";
                        dialogSearchTopup.CategoryId = getIntent().getExtras().getString("KEY_CATEGORY_ID");
                        dialogSearchTopup.setDataInterface(BillingAddStep2Type2.this);
                        dialogSearchTopup.show();
                    }
                });

        providerNameView = findViewById(R.id.txtNhaCungCap);

        billCodeInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            // Resets only when a bill is loaded and the text no longer equals billId. For example,
            // with billId "PD01", typing "PD012" clears partnerId, the amount, the detail list and
            // the holder name, and re-arms the focus-loss lookup. setText calls from
            // finish(Object) and onNextClick pass through here too.
            public void afterTextChanged(Editable s) {
                if (s != null && billId != null && billId != null) {
                    if (!s.toString().equals(billId)) {
                        billId = null;
                        partnerId = "";
                        amountInput.setText("");
                        llDetail.setVisibility(View.GONE);
                        isClickedOnSearchKeyboard = false;
                        if (BillingAddStep2Type2.this.accountNameInput != null) {
                            BillingAddStep2Type2.this.accountNameInput.setFocusableInTouchMode(false);
                            BillingAddStep2Type2.this.accountNameInput.setText("");
                        }
                    }
                }
            }
        });

        billCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving a non-empty bill-code field starts a lookup, unless the search key has
                // already sent one for this code.
                if (!hasFocus && !isClickedOnSearchKeyboard) {
                    UiUtils.hideKeyboard(BillingAddStep2Type2.this, billCodeInput);
                    if (!billCodeInput.getText().toString().isEmpty()) {
                        loadBillInfo();
                    }
                }
            }
        });

        billCodeInput
                .setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    public boolean onEditorAction(TextView v, int actionId,
                                                  KeyEvent event) {
                        // Handles the keyboard search key. It sends the same three request shapes
                        // as loadBillInfo, but first refuses with a warning when no provider is
                        // chosen outside ELECTRICITY. Returning true consumes the action, so the
                        // IME does not handle it further.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                            String cifCode = BusinessUtils.getCifCode(BillingAddStep2Type2.this);
                            String mToken = BusinessUtils.getToken(BillingAddStep2Type2.this);
                            // A new worker is built for each request, since an AsyncTask instance
                            // can execute only once.
                            queryTask = new BillingInfoWorker(BillingAddStep2Type2.this, "");
                            ((BillingInfoWorker) queryTask).setDialogLoading(loadingDialog);
                            if (serviceInfo == null && !categoryID.equals("ELECTRICITY")) {
                                new DialogMessage(BillingAddStep2Type2.this
                                        , getResources().getString(R.string.dialogTitle_warning)
                                        , getResources().getString(R.string.billing_errCungCap), null)
                                        .show();
                                return true;
                            } else if (serviceInfo != null) {
                                // Marks the search as sent, so the focus-change listener will not
                                // repeat it when the field loses focus.
                                isClickedOnSearchKeyboard = true;

                                if (categoryID.equals("ELECTRICITY")) {
                                    isClickedOnSearchKeyboard = true;
                                    // For ELECTRICITY the chosen provider is ignored: only
                                    // categoryID is sent, and "_NULL_" fills the four service
                                    // fields. For example, the request becomes
                                    // CIF_NO#<cif>|BILL_ID#<typed
                                    // code>|CATEGORY_ID#ELECTRICITY|SERVICE_ID#_NULL_….
                                    queryTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                                            new String[]{String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                                                    cifCode, v.getText().toString(), categoryID,
                                                    "_NULL_",
                                                    "_NULL_",
                                                    "_NULL_",
                                                    "_NULL_",
                                                    mToken)});
                                } else {
                                    queryTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                                            new String[]{String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                                                    cifCode,
                                                    v.getText().toString(),
                                                    serviceInfo.CategoryId,
                                                    serviceInfo.ServiceId,
                                                    serviceInfo.CategoryCode,
                                                    serviceInfo.ServiceCode,
                                                    serviceInfo.PartnerId,
                                                    mToken)});
                                }
                            } else {
                                // Reached only when serviceInfo is null in the ELECTRICITY
                                // category, because the first branch returns for every other
                                // category.
                                queryTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                                        new String[]{String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                                                cifCode, v.getText().toString(), categoryID,
                                                "_NULL_",
                                                "_NULL_",
                                                "_NULL_",
                                                "_NULL_",
                                                mToken)});
                            }
                            return true;
                        }
                        return false;
                    }
                });
        accountNameInput = findViewById(R.id.txtAccountName);
        // The holder name stays read-only until a response brings an empty or "--" name; the text
        // watcher locks it again when the bill code changes.
        accountNameInput.setFocusableInTouchMode(false);
        UiUtils.removeSpecialCharacter(accountNameInput);
        amountInput = findViewById(R.id.edtSoTien);
        // MoneyTextWatcher formats the amount for VND, and onNextClick parses the formatted text
        // back with BusinessUtils.convertToDouble.
        amountInput.addTextChangedListener(new MoneyTextWatcher(amountInput,
                "VND"));
        saveBeneficiaryToggle = findViewById(R.id.chkState);
    }


    /**
     * Callback from DialogSearchTopup. It takes an Object argument, so it overloads the
     * no-argument Activity.finish() rather than closing the screen. Clearing the bill code fires
     * the text watcher, which drops a loaded bill. The provider name follows the KEY_SETTING_LANG
     * preference, while the bill-code label follows BusinessUtils.getLanguage.
     */
    public void finish(Object info) {
        accountNameInput.setText("");
        billCodeInput.setText("");
        amountInput.setText("");
        if (info != null) {
            serviceInfo = (ServiceInfo) info;
            if (Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG).equals("vi")) {
                providerNameView.setText(((ServiceInfo) info).ServiceName);
            } else {
                providerNameView.setText(((ServiceInfo) info).ServiceNameEn);
            }
            if (BusinessUtils.getLanguage(this).equals("vi")) {
                billCodeHeaderView.setText(((ServiceInfo) info).PaycodeLBL);
            } else {
                billCodeHeaderView.setText(((ServiceInfo) info).PaycodeLBLen);
            }
            // Posting with a 100 ms delay lets the current event finish before the field takes
            // focus and the keyboard opens.
            billCodeInput.postDelayed(new Runnable() {
                public void run() {
                    billCodeInput.requestFocus();
                    UiUtils.showKeyboard(BillingAddStep2Type2.this, billCodeInput);
                }
            }, 100L);
        } else if (categoryID.equals("ELECTRICITY")) {
            if (Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG).equals("vi")) {
                providerNameView.setText("NULL");
            } else {
                providerNameView.setText("NULL");
            }
            billCodeHeaderView.setText(R.string.EVN_HEADER_MAHOADON);
            billCodeInput.postDelayed(new Runnable() {
                public void run() {
                    billCodeInput.requestFocus();
                    UiUtils.showKeyboard(BillingAddStep2Type2.this, billCodeInput);
                }
            }, 100L);
        }
    }

    /**
     * The layout must be set before initUI, because initUI looks up its views. The soft keyboard
     * starts hidden, and finish(Object) later opens it on purpose.
     */
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
        setContentView(R.layout.activity_billing_add_step2_type2);
        initUI();
        initData();
    }

    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    public String getTitleForActionBar() {
        return getString(R.string.billing_txtTitleActionBar);
    }

    /**
     * Checks, in order: a provider is chosen (except in ELECTRICITY), a bill code or loaded bill
     * exists, a bill is loaded (for non-list partners), and the amount is positive (except
     * HABECO). Only then does it forward. Upper-casing goes through the text watcher: if the
     * response BILL_ID was "AB12" and the user typed "ab12", the new text equals billId and the
     * bill stays loaded; if the two differ after upper-casing, the bill is dropped.
     */
    public void onNextClick() {
        billCodeInput.setText(billCodeInput.getText().toString().toUpperCase());
        billCodeInput.setSelection(billCodeInput.getText().toString().length());
        if (serviceInfo == null && !categoryID.equals("ELECTRICITY")) {
            new DialogMessage(this, getResources().getString(
                    R.string.dialogTitle_warning),
                    getResources().getString(R.string.billing_errCungCap), null)
                    .show();
            return;
        } else if (EncodingHelpers.textEqualsIgnoreCase(billCodeInput, "") && BillingAddStep2Type2.this.billId == null) {
            new DialogMessage(this, getResources().getString(
                    R.string.dialogTitle_warning),
                    getResources().getString(R.string.billing_errHoaDon), null)
                    .show();
            return;
        } else if (!(partnerId.equalsIgnoreCase("EVNSPC") || partnerId.equalsIgnoreCase("EVNCPC"))) {
            if (BillingAddStep2Type2.this.billId == null
                    && !BillingAddStep2Type2.this.billCodeInput.hasFocus()) {
                DialogYesNo dialog = new DialogYesNo(
                        BillingAddStep2Type2.this,
                        getResources().getString(
                                R.string.dialogTitle_warning),
                        getResources().getString(R.string.billing_errNoData),
                        null, new View.OnClickListener() {
                    public void onClick(View v) {
                        loadBillInfo();
                    }
                });
                dialog.show();
                ((Button) dialog.findViewById(R.id.OK))
                        .setText(getResources().getString(
                                R.string.Fast247_txtTryAgain));
                return;
            } else if (BillingAddStep2Type2.this.billId == null
                    && BillingAddStep2Type2.this.billCodeInput.hasFocus()) {
                BillingAddStep2Type2.this.billCodeInput.clearFocus();
                return;
            }
        }
        // serviceInfo is read here, so every path that reaches this line depends on it being set.
        // A HABECO partner may go on with a zero amount.
        if (BillingAddStep2Type2.this.billAmount <= 0.0
                && !serviceInfo.PartnerId.equals("HABECO")) {
            new DialogMessage(this, getResources().getString(
                    R.string.dialogTitle_warning),
                    getResources().getString(R.string.billing_errNoData), null)
                    .show();
            return;
        } else {
            // For list partners the typed code becomes billId. bill1 and bill2 are reset before
            // the loop, so repeated taps do not add to them. For example, selected rows A (100000)
            // and B (50000), with C unselected, give bill1 "A$B" and bill2 "100000$50000".
            if (partnerId.equalsIgnoreCase("EVNSPC") || partnerId.equalsIgnoreCase("EVNCPC")) {
                billId = billCodeInput.getText().toString();
                // Selected bill codes and amounts are joined with '$'
                bill1 = "";
                bill2 = "";
                for (int i = 0; i < listData.size(); i++) {
                    if (listData.get(i).isChoose()) {
                        if (bill1.length() == 0) {
                            bill1 = listData.get(i).getBillCode();
                        } else {
                            bill1 = bill1 + "$" + listData.get(i).getBillCode();
                        }
                        if (bill2.length() == 0) {
                            bill2 = listData.get(i).getAmount() + "";
                        } else {
                            bill2 = bill2 + "$" + listData.get(i).getAmount();
                        }
                    }
                }
            }

            // Extends the incoming extras, so KEY_CODE_BILL and any other keys received are
            // forwarded along with the entries below.
            Bundle bundle = getIntent().getExtras();
            bundle.putString("KEY_SERVICE_ID", serviceInfo.ServiceId);
            bundle.putString("KEY_SERVICE_CODE", serviceInfo.ServiceCode);
            bundle.putString("KEY_CATEGORY_CODE", serviceInfo.CategoryCode);
            bundle.putString("KEY_SERVICE_NAME", serviceInfo.ServiceName);
            bundle.putString("KEY_PARTNER_ID", serviceInfo.PartnerId);
            bundle.putString("KEY_PAYCODE_LBL", serviceInfo.PaycodeLBL);
            bundle.putString("KEY_SERVICE_TYPE", serviceInfo.ServiceType);
            bundle.putString("KEY_ACCOUNT_NAME", accountNameInput
                    .getText().toString());
            bundle.putString("KEY_ACCOUNT_DESC",
                    mAccountDesc == null || mAccountDesc.isEmpty() ? "_NULL_" : mAccountDesc);
            bundle.putString("KEY_BILL_ID", billId);

            // KEY_BILL_EXT1 and KEY_BILL_EXT2 carry the '$' lists for list partners; otherwise
            // they carry the holder name and BILL_INFO_EXT2.
            if (partnerId.equalsIgnoreCase("EVNSPC") || partnerId.equalsIgnoreCase("EVNCPC")) {
                bundle.putString("KEY_BILL_EXT1", bill1);
                bundle.putString("KEY_BILL_EXT2", bill2);
            } else {
                bundle.putString("KEY_BILL_EXT1", accountNameInput.getText().toString());
                bundle.putString("KEY_BILL_EXT2", billDesc);
            }
            // The amount is read from the field, not from billAmount, so an amount the user typed
            // after the field was unlocked is the one sent.
            bundle.putDouble("KEY_BILL_AMOUNT", BusinessUtils.convertToDouble(amountInput.getText().toString(), "VND"));
            bundle.putString("KEY_SAVE_BEN",
                    saveBeneficiaryToggle.isChecked() ? "1" : "0");
            bundle.putString("KEY_CATEGORY_ID", categoryID);

            ActivityUtils.nextActivity(BillingAddStep2Type2.this, BillingStep2.class, bundle);
        }
    }

    /**
     * Sends the lookup without the provider check that the search key makes. With serviceInfo
     * null, any category falls through to the category-only request with "_NULL_" placeholders.
     * Callers include initUI, the focus-change listener and the retry dialog.
     */
    public final void loadBillInfo() {
        String cifCode = BusinessUtils.getCifCode(BillingAddStep2Type2.this);
        String mToken = BusinessUtils.getToken(BillingAddStep2Type2.this);
        queryTask = new BillingInfoWorker(BillingAddStep2Type2.this, "");
        ((BillingInfoWorker) queryTask).setDialogLoading(loadingDialog);
        if (serviceInfo != null) {
            // ELECTRICITY uses categoryID even when serviceInfo holds provider codes, which
            // matches the request from the search key.
            if (categoryID.equals("ELECTRICITY")) {
                queryTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                        new String[]{String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                                cifCode, billCodeInput.getText()
                                        .toString(), categoryID,
                                "_NULL_",
                                "_NULL_",
                                "_NULL_", "_NULL_", mToken)});
            } else {
                queryTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                        new String[]{String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                                cifCode, billCodeInput.getText()
                                        .toString(), serviceInfo.CategoryId,
                                serviceInfo.ServiceId,
                                serviceInfo.CategoryCode,
                                serviceInfo.ServiceCode,
                                serviceInfo.PartnerId, mToken)});
            }
        } else {
            queryTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                    new String[]{String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                            cifCode, billCodeInput.getText().toString(),
                            categoryID, "_NULL_",
                            "_NULL_", "_NULL_", "_NULL_",
                            mToken)});
        }
    }

    /**
     * Calls the no-argument Activity.finish(), not the finish(Object) callback above.
     */
    public void onBackClick() {
        finish();
    }

    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Checks substrings in a fixed order, and the first match wins: DD, DC, TC, CD, otherwise TD.
     * For example, "XDCCD" contains both DC and CD and maps to the DC text. A null code throws.
     */
    public int getTextEVNCPC(String code) {
        int textId;
        if (code.contains("DD")) {
            textId = R.string.EVN_ELECTRICITY_EVNCPC_DD;
        } else if (code.contains("DC")) {
            textId = R.string.EVN_ELECTRICITY_EVNCPC_DC;
        } else if (code.contains("TC")) {
            textId = R.string.EVN_ELECTRICITY_EVNCPC_TC;
        } else if (code.contains("CD")) {
            textId = R.string.EVN_ELECTRICITY_EVNCPC_CD;
        } else {
            textId = R.string.EVN_ELECTRICITY_EVNCPC_TD;
        }
        return textId;
    }

    /**
     * Checks in the order TD, VC, DC, CD, DD, TC; a code with none of these gets the same text as
     * TD. For example, "DDTC" matches DD before TC is tested.
     */
    public int getTextEVNSPC(String code) {
        int textId;
        if (code.contains("TD")) {
            textId = R.string.EVN_ELECTRICITY;
        } else if (code.contains("VC")) {
            textId = R.string.EVN_ELECTRICITY_VC;
        } else if (code.contains("DC")) {
            textId = R.string.EVN_ELECTRICITY_DC;
        } else if (code.contains("CD")) {
            textId = R.string.EVN_ELECTRICITY_CD;
        } else if (code.contains("DD")) {
            textId = R.string.EVN_ELECTRICITY_DD;
        } else if (code.contains("TC")) {
            textId = R.string.EVN_ELECTRICITY_TC;
        } else {
            textId = R.string.EVN_ELECTRICITY;
        }
        return textId;
    }

    public void setMode(ActionBarMode mode) {

    }

    /**
     * Runs one GET_BILL_INFO request. The constructor gets an empty command, and the real command
     * arrives as the execute parameter. Its callbacks run on the activity and change its fields
     * directly.
     */
    public class BillingInfoWorker extends
            QueryAndCheckCodeAsyncTask {
        public final static int WORKER_ZERO_VALUE = 0;

        public BillingInfoWorker(Context context, String cmd) {
            super(context, cmd);
        }

        /**
         * Restores touch focus on the bill code, which onPreExecute removed, then branches on
         * PARTNER_ID: list partners return several bills, and all others return a single
         * BILL_AMOUNT.
         */
        public void handleWithSuccess() {
            super.handleWithSuccess();
            BillingAddStep2Type2.this.billCodeInput.setFocusableInTouchMode(true);
            partnerId = response.getValue("PARTNER_ID");
            if (partnerId.equalsIgnoreCase("EVNSPC") || partnerId.equalsIgnoreCase("EVNCPC")) {
                // EVN partners return a list of bills, all selected by default
                int record = response.getLengthRowForRecord("RECORD");
                listData.clear();
                ElectricInfo electricInfo;
                for (int i = 0; i < record; i++) {
                    electricInfo = new ElectricInfo();
                    // In ELECTRICITY the row name is a localized label chosen from the bill code;
                    // in other categories it is column 1 as sent.
                    if (categoryID.equals("ELECTRICITY")) {
                        if (partnerId.equalsIgnoreCase("EVNCPC")) {
                            int resource = getTextEVNCPC(response.getValueForRecord("RECORD", i, 0));
                            electricInfo.setName(getResources().getString(resource));
                        }
                        if (partnerId.equalsIgnoreCase("EVNSPC")) {
                            int resource = getTextEVNSPC(response.getValueForRecord("RECORD", i, 0));
                            electricInfo.setName(getResources().getString(resource));
                        }
                    } else {
                        electricInfo.setName(response.getValueForRecord("RECORD", i, 1));
                    }

                    electricInfo.setBillCode(response.getValueForRecord("RECORD", i, 0));
                    electricInfo.setPeriod(response.getValueForRecord("RECORD", i, 2));
                    electricInfo.setDate(response.getValueForRecord("RECORD", i, 4));
                    electricInfo.setChoose(true);
                    electricInfo.setAmount(Integer.parseInt(response.getValueForRecord("RECORD", i, 3)));
                    electricInfo.setPaidAmount(Integer.parseInt(response.getValueForRecord("RECORD", i, 3)));
                    billAmount += Double.parseDouble(response.getValueForRecord("RECORD", i, 3));
                    listData.add(electricInfo);
                }
                // A HABECOBILLING service code unlocks the amount field and focuses it, so the
                // user can change the total.
                if (response.getValue("SERVICE_CODE") != null && response.getValue("SERVICE_CODE").equalsIgnoreCase("HABECOBILLING")) {
                    amountInput.setFocusable(true);
                    amountInput.setFocusableInTouchMode(true);
                    amountInput.requestFocus();
                }
                // billId is taken from the field text, not from the response.
                billId = billCodeInput.getText().toString();
                amountInput
                        .setText(BusinessUtils.formatBalance(Double.valueOf(billAmount)));
                // The adapter is built only when rows exist; its boolean argument marks EVNCPC. A
                // click adds or subtracts the clicked row's paidAmount according to its isChoose
                // flag. For example, a total of 200000 with an 80000 row now unselected becomes
                // 120000. A total of 0 shows an empty field.
                if (listData.size() > 0) {
                    llDetail.setVisibility(View.VISIBLE);
                    apdater = new ElectricApdater(listData, partnerId.equalsIgnoreCase("EVNCPC"),
                            new IOnItemClick() {
                                @Override
                                public void onClickItem(int versionLocal, int position) {
                                    if (listData.get(position).isChoose()) {
                                        billAmount += listData.get(position).getPaidAmount();
                                    } else {
                                        billAmount -= listData.get(position).getPaidAmount();
                                    }
                                    if (billAmount == 0) {
                                        amountInput.setText("");
                                    } else {
                                        amountInput.setText(BusinessUtils.formatBalance(billAmount));
                                    }
                                }

                                @Override
                                public void onClickToolTip(int linkType, int position) {

                                }
                            });
                    lvFee.setAdapter(apdater);
                }
            } else {
                // The amount field shows BILL_AMOUNT, except that a SERVICE_ID of BILL_VTEL_MOBILE
                // leaves it empty; billAmount is still parsed from BILL_AMOUNT below, and that
                // parse throws if BILL_AMOUNT is missing or not numeric.
                if (!response.isHasKey("SERVICE_ID")) {
                    amountInput
                            .setText(BusinessUtils.formatBalance(Double.valueOf(Double
                                    .parseDouble(response
                                            .getValue("BILL_AMOUNT")))));
                } else {
                    if (response.getValue("SERVICE_ID").equalsIgnoreCase("BILL_VTEL_MOBILE")) {
                        amountInput
                                .setText("");
                    } else {
                        amountInput
                                .setText(BusinessUtils.formatBalance(Double.valueOf(Double
                                        .parseDouble(response
                                                .getValue("BILL_AMOUNT")))));
                    }
                }

                billId = response.getValue("BILL_ID");

                billAmount = Double.parseDouble(response
                        .getValue("BILL_AMOUNT"));

                // A positive amount locks the field. Zero or less shows an alert whose button
                // unlocks and focuses the field for manual entry.
                if (billAmount > 0.0) {
                    amountInput.setFocusable(false);
                    amountInput.setFocusableInTouchMode(false);
                } else {
                    showAlert(getResources().getString(
                            R.string.dialogTitle_warning),
                            getString(R.string.billing_txtErrNoFindAmount),
                            new View.OnClickListener() {
                                public void onClick(View v) {
                                    amountInput.setFocusable(true);
                                    amountInput.setFocusableInTouchMode(true);
                                    amountInput.requestFocus();
                                    UiUtils.showKeyboard(
                                            BillingAddStep2Type2.this,
                                            amountInput);
                                }
                            });
                }

            }

            // Applies to both response shapes. The holder name is BILL_INFO_EXT1, or BILL_ID when
            // that is empty. A blank or "--" name makes the holder field editable and focuses it.
            if (response.getValue("BILL_INFO_EXT1").isEmpty()){
                billName = response.getValue("BILL_ID");
            } else {
                billName = response.getValue("BILL_INFO_EXT1");
            }
            billDesc = response.getValue("BILL_INFO_EXT2");
            mAccountDesc = response.getValue("DESCRIPTION");
            accountNameInput.setText(billName);
            if (billName.trim().equalsIgnoreCase("--") || billName.trim().isEmpty()) {
                accountNameInput.setFocusableInTouchMode(true);
                accountNameInput.requestFocus();
            }

            // For ELECTRICITY, serviceInfo is replaced from the response on each success, whether
            // or not one was chosen, so onNextClick forwards the service codes that the server
            // returned.
            if (serviceInfo == null && categoryID.equals("ELECTRICITY")) {
                serviceInfo = new ServiceInfo();
                serviceInfo.ServiceId = response.getValue("SERVICE_ID");
                serviceInfo.CategoryCode = response.getValue("CATEGORY_CODE");
                serviceInfo.PartnerId = response.getValue("PARTNER_ID");
                serviceInfo.ServiceCode = response.getValue("SERVICE_CODE");
                serviceInfo.ServiceType = "BILL_OTHER";
            } else if (categoryID.equals("ELECTRICITY")) {
                serviceInfo = new ServiceInfo();
                serviceInfo.ServiceId = response.getValue("SERVICE_ID");
                serviceInfo.CategoryCode = response.getValue("CATEGORY_CODE");
                serviceInfo.PartnerId = response.getValue("PARTNER_ID");
                serviceInfo.ServiceCode = response.getValue("SERVICE_CODE");
                serviceInfo.ServiceType = "BILL_OTHER";
            }


            UiUtils.hideKeyboard(BillingAddStep2Type2.this, billCodeInput);
        }

        /**
         * No connection, client timeout and server timeout all show the same no-connection alert.
         * Unlike success and error, they leave the bill-code field as onPreExecute set it.
         */
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        /**
         * billId stays null from onPreExecute, so onNextClick will not forward after an error.
         */
        public void handleWithErr() {
            super.handleWithErr();
            BillingAddStep2Type2.this.billCodeInput.setFocusableInTouchMode(true);
            amountInput.setText("");
            showAlert(getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.billing_errNoData));
        }

        /**
         * On an invalid token, OK starts Login with NEW_TASK and CLEAR_TASK, which replaces the
         * task's back stack, and then closes this activity.
         */
        public void handleWithInvildToken() {
            super.handleWithInvildToken();
            new DialogMessage(
                    context,
                    "ExampleBank",
                    context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                    new View.OnClickListener() {
                        public void onClick(View v) {
                            Intent intent = new Intent(context,
                                    Login.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            outerActivity().startActivity(intent);
                            outerActivity().finish();
                        }
                    }).show();
        }

        /**
         * Clears the previous bill before the request is sent, so a stale billId or amount cannot
         * be submitted while the lookup is running or after it fails.
         */
        public final void onPreExecute() {
            super.onPreExecute();
            if (BillingAddStep2Type2.this.billCodeInput != null)
                BillingAddStep2Type2.this.billCodeInput.setFocusableInTouchMode(false);
            BillingAddStep2Type2.this.billId = null;
            BillingAddStep2Type2.this.billAmount = 0;
            BillingAddStep2Type2.this.billDesc = null;
            BillingAddStep2Type2.this.billName = null;
        }

        /**
         * Lets the anonymous click listener in handleWithInvildToken reach the enclosing activity.
         */
        final BillingAddStep2Type2 outerActivity() {
            return BillingAddStep2Type2.this;
        }
    }
}
