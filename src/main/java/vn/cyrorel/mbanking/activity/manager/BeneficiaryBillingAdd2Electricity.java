/*
 * Adds a bill-payment beneficiary from a form with a bill code, alias and description. For the
 * ELECTRICITY category the provider row is hidden. Pressing next sends a GET_BILL_INFO request,
 * and its response fills accountInfo before addAccountInfo starts an ADDNEW request. Other
 * categories first need a provider picked in DialogSearchTopup, which reports back through
 * finish(Object), and then go straight to addAccountInfo. accountInfo, selectedService,
 * mAccountDesc, loadingDialog and queryTask are shared by the activity and its inner workers.
 * handleOkClick passes the looked-up bill data on to BillingStep2 only when a nonzero amount was
 * found.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.payment.BillingStep2;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSearchTopup;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.ServiceInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/**
 * Implements IDialogDataObject so the provider search dialog can hand its selection back through
 * finish(Object).
 */
public class BeneficiaryBillingAdd2Electricity extends BaseBeneficiaryUpdate implements IDialogDataObject {

    /**
     * Bill code input. Its watcher clears a fetched BillId as soon as the text no longer matches
     * it.
     */
    public EditText edtMaHoaDon;
    /**
     * Read once in initUI from the KEY_CATEGORY_ID extra and compared with "ELECTRICITY"
     * throughout, so it must be non-null before any of those comparisons run.
     */
    public String mCategoryId;

    /**
     * super.initUI runs before setContentView, and every findViewById below depends on the layout
     * being set first.
     */
    @Override
    public void initUI() {
        super.initUI();
        setContentView(R.layout.activity_manager_billing_add);

        // Assumes the launching intent has extras. A missing key leaves mCategoryId null, and the
        // equals call on the next line then throws.
        mCategoryId = getIntent().getExtras().getString("KEY_CATEGORY_ID");
        // Electricity needs no provider choice because the service identifiers come back from the
        // bill lookup, so the picker row is hidden.
        if (mCategoryId.equals("ELECTRICITY")) {
            ((LinearLayout) findViewById(R.id.linearlayout_provider)).setVisibility(View.GONE);
        }
        // add event
        ViewGroup view_txtProvider = (ViewGroup) findViewById(R.id.holderNhaCungCap);
        // Tapping the provider holder opens the service search, filtered by transaction type and
        // category.
        view_txtProvider.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                DialogSearchTopup dialog = new DialogSearchTopup(BeneficiaryBillingAdd2Electricity.this);
                dialog.transType = "BILL_OTHER";
                // Takes the category from the intent again, which gives the same value as
                // mCategoryId.
                dialog.CategoryId = getIntent().getExtras().getString("KEY_CATEGORY_ID");
                // The dialog reports the chosen ServiceInfo to finish(Object) on this activity.
                dialog.setDataInterface(BeneficiaryBillingAdd2Electricity.this);
                dialog.show();
            }
        });

        headerMaHoaDon = findViewById(R.id.headerMaHoaDon);

        txtProvider = (TextView) findViewById(R.id.txtNhaCungCap);
        edtMaHoaDon = findViewById(R.id.edtMaHoaDon);
        edtMaHoaDon.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // A lookup result belongs to one bill code. If the code is edited, for example
                    // from fetched BillId "AB12" to "AB123", BillId becomes null and the shown
                    // name is cleared so a stale result is not reused. The uppercasing in
                    // onNextClick also passes through here.
                    if (accountInfo.BillId != null) {

                        if (!s.toString().equals(accountInfo.BillId)) {
                            accountInfo.BillId = null;
                            txtAccountName.setText("");
                        }
                    }
                }
            }
        });


        txtAccountName = (EditText) findViewById(R.id.txtAccountName);
        // The name is filled from the lookup, so the field cannot be edited by touch until a
        // lookup returns the "--" placeholder.
        txtAccountName.setFocusableInTouchMode(false);
        UiUtils.removeSpecialCharacter(txtAccountName);

        txtAccountAlias = (EditText) findViewById(R.id.txtAccountAlias);
        UiUtils.removeSpecialCharacter(txtAccountAlias);

        txtDescriptionCounter = (TextView) findViewById(R.id.line2);
        txtDescription = (EditText) findViewById(R.id.txtDescription);
        // Extends the unicode-removing watcher; super runs first so the counter reflects the text
        // after it has been processed.
        txtDescription.addTextChangedListener(new UnicodeRemoverTextWatcher(txtDescription) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (txtDescriptionCounter != null) {
                    // An empty field counts as 0, otherwise the value comes from fj.a. The counter
                    // reads like "12/200" against a fixed limit of 200.
                    int currentLength = ViewHelpers.textEquals(txtDescription, "") ? 0 : fj.a(txtDescription);
                    txtDescriptionCounter.setText(String.format("%s/%s", currentLength, 200));
                }
            }
        });
        // The default description is set after the watcher is attached, so the counter is filled
        // in on first display.
        txtDescription.setText(getString(R.string.default_desc_payment));

        // accountInfo may already be set by the base class, so it is only created when null.
        // TransType "BILL_OTHER" is later passed to getAPI by addAccountInfo.
        if (accountInfo == null) {
            accountInfo = new AccountInfo();
            accountInfo.TransType = "BILL_OTHER";
            accountInfo.CategoryId = getIntent().getExtras().getString("KEY_CATEGORY_ID");
            accountInfo.CategoryName = getIntent().getExtras().getString("KEY_CATEGORY_NAME");
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The soft input mode is set before super.onCreate so the keyboard stays hidden when the
        // screen first opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.beneficiary_manager_txtTitleAdd);
    }

    @Override
    public void changeTitleOk(Button btnOk) {
        btnOk.setText(getResources().getString(R.string.queryCasaAccountAcivity_txtButPayment));
    }

    /**
     * The base handling runs first. After that, Balance is 0 whenever no lookup has succeeded,
     * because the electricity worker resets it before each request and only sets it from
     * BILL_AMOUNT.
     */
    @Override
    public void handleOkClick() {
        super.handleOkClick();

        if (accountInfo.Balance == 0) {
            (new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errNoData), null)).show();
            return;
        }

        // Next activity
        Bundle bundle = getIntent().getExtras();

        bundle.putString("KEY_SERVICE_ID", accountInfo.ServiceId);
        bundle.putString("KEY_SERVICE_CODE", accountInfo.ServiceCode);
        bundle.putString("KEY_CATEGORY_CODE", accountInfo.CategoryCode);
        bundle.putString("KEY_PARTNER_ID", accountInfo.PartnerId);
        // Fixed "_NULL_" label, where the picker flow in BillingInfoWorker passes the service's
        // PaycodeLBL.
        bundle.putString("KEY_PAYCODE_LBL", "_NULL_");
        bundle.putString("KEY_SERVICE_TYPE", "BILL_OTHER");
        bundle.putString("KEY_ACCOUNT_NAME", accountInfo.BillName != null ? accountInfo.BillName : "");
        // A non-empty DESCRIPTION from the server wins; otherwise the description the user typed
        // is sent.
        bundle.putString("KEY_ACCOUNT_DESC", ((mAccountDesc != null) && (!mAccountDesc.isEmpty())) ? mAccountDesc : accountInfo.TxDesc);
        bundle.putString("KEY_BILL_ID", accountInfo.BillId);
        bundle.putString("KEY_BILL_EXT1", accountInfo.BillName != null ? accountInfo.BillName : "");
        bundle.putString("KEY_BILL_EXT2", accountInfo.BillDes != null ? accountInfo.BillDes : "");
        bundle.putDouble("KEY_BILL_AMOUNT", accountInfo.Balance);
        // Marks the payment as coming from beneficiary creation; BillingInfoWorker sets the same
        // flag.
        bundle.putString("KEY_SAVE_BEN", "1");

        ActivityUtils.nextActivity(this, BillingStep2.class, bundle);
    }

    /**
     * Checks run in order: network, provider (non-electricity only), bill code, then description.
     * The first failure shows a warning and stops before the loading dialog appears.
     */
    @Override
    public void onNextClick() {
        // Uppercases the code in place and moves the cursor to the end. Because this fires the
        // bill-code watcher, a fetched BillId that differs after uppercasing is cleared.
        edtMaHoaDon.setText(edtMaHoaDon.getText().toString().toUpperCase());
        edtMaHoaDon.setSelection(edtMaHoaDon.getText().toString().length());

        // Stops when the network check returns false; any message is left to that utility.
        if (!UiUtils.checkNetworkDisconnect(this))
            return;
        if (selectedService == null && !mCategoryId.equals("ELECTRICITY")) {
            (new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errCungCap), null)).show();
            return;
        }

        if (EncodingHelpers.textEqualsIgnoreCase(edtMaHoaDon, "")) {
            (new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errHoaDon), null)).show();
            return;
        }

        if (ViewHelpers.textEquals(txtDescription, "")) {
            (new DialogMessage(activityRef, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.alert_NoDesc), null)).show();
            return;
        }

        // The loading dialog is shown before branching. The electricity worker dismisses it in
        // each of its callbacks, and the ADDNEW path passes it to its worker through
        // setDialogLoading.
        loadingDialog.show();
        if (accountInfo != null) {
            // The form values are copied into accountInfo so that getAPI and the later bundle can
            // read them.
            accountInfo.AccountNo = edtMaHoaDon.getText().toString();
            accountInfo.AccountAlias = txtAccountAlias.getText().toString();
            accountInfo.TxDesc = txtDescription.getText().toString();
        }
        // Only electricity performs a lookup first; other categories already hold their service
        // identifiers from the picker.
        if (mCategoryId.equals("ELECTRICITY")) {
            String med = edtMaHoaDon.getText().toString();
            String mCifCode = BusinessUtils.getCifCode(activityRef);
            String mToken = BusinessUtils.getToken(activityRef);

            BillingInfoWorkerElectricity task = new BillingInfoWorkerElectricity(activityRef, "");
            // Builds a pipe-separated list of KEY#VALUE pairs. For bill code "AB12" it contains
            // "|BILL_ID#AB12|CATEGORY_ID#ELECTRICITY|SERVICE_ID#_NULL_|..." because the service
            // fields are not known until the response arrives.
            String api = String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                    mCifCode, med, mCategoryId, "_NULL_", "_NULL_", "_NULL_", "_NULL_", mToken);
            // Runs on the application's shared executor rather than the default serial one.
            task.executeOnExecutor(SHBApplication.getInstance().gPool, api);
        } else {
            addAccountInfo();
        }

    }

    /**
     * Description returned by the last successful lookup, or null before one. It takes precedence
     * over the typed description in the bundles.
     */
    public String mAccountDesc;

    /**
     * Electricity lookup. Both success and a server error that still carries PARTNER_ID continue
     * into addAccountInfo with the identifiers from the response.
     */
    public class BillingInfoWorkerElectricity extends QueryAndCheckCodeAsyncTask {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // Clears the previous result before the request, so a failed lookup leaves Balance at
            // 0 and handleOkClick refuses to continue.
            accountInfo.BillId = null;
            accountInfo.AvaiBalance = 0;
            accountInfo.Balance = 0;
            accountInfo.BillDes = null;
            accountInfo.BillName = null;
        }

        public BillingInfoWorkerElectricity(Context context, String title) {
            super(context, title);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            loadingDialog.dismiss();

            accountInfo.BillId = responseData.getValue("BILL_ID");
            // A missing BILL_AMOUNT gives 0, which blocks handleOkClick. A present but non-numeric
            // value makes parseDouble throw.
            if ((null != responseData.getValue("BILL_AMOUNT"))) {
                accountInfo.Balance = Double.parseDouble(responseData.getValue("BILL_AMOUNT"));
            } else {
                accountInfo.Balance = 0;
            }

            accountInfo.BillName = responseData.getValue("BILL_INFO_EXT1");
            txtAccountName.setText(accountInfo.BillName);
            accountInfo.AccountName = accountInfo.BillName;
            // Requires BILL_INFO_EXT1 to be present, because trim is called on it. A "--" name
            // means the holder is unknown, so the name field becomes editable and takes focus.
            if (accountInfo.AccountName.trim().equalsIgnoreCase("--")) {
                txtAccountName.setFocusableInTouchMode(true);
                txtAccountName.requestFocus();
            } else {
                accountInfo.AccountName = accountInfo.BillName;
            }
            accountInfo.BillDes = responseData.getValue("BILL_INFO_EXT2");
            mAccountDesc = responseData.getValue("DESCRIPTION");


            // Close keyboard
            UiUtils.hideKeyboard(BeneficiaryBillingAdd2Electricity.this, edtMaHoaDon);


            // Copies the service identifiers from the response so the ADDNEW request built in
            // addAccountInfo carries them.
            accountInfo.CategoryId = mCategoryId;
            accountInfo.ServiceId = responseData.getValue("SERVICE_ID");
            accountInfo.PartnerId = responseData.getValue("PARTNER_ID");
            accountInfo.CategoryCode = responseData.getValue("CATEGORY_CODE");
            accountInfo.ServiceCode = responseData.getValue("SERVICE_CODE");
            addAccountInfo();

        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            loadingDialog.dismiss();
            // If the error response still names a partner, its identifiers are used and the add
            // goes ahead. Otherwise PartnerId becomes "_NULL_", which makes addAccountInfo show
            // the no-data warning and stop.
            if (responseData.isHasKey("PARTNER_ID")) {
                accountInfo.CategoryId = mCategoryId;
                accountInfo.ServiceId = responseData.getValue("SERVICE_ID");
                accountInfo.PartnerId = responseData.getValue("PARTNER_ID");
                accountInfo.CategoryCode = responseData.getValue("CATEGORY_CODE");
                accountInfo.ServiceCode = responseData.getValue("SERVICE_CODE");
            } else {
                accountInfo.PartnerId = "_NULL_";
            }
            addAccountInfo();
        }

        /**
         * Client timeout, server timeout and no connection all end with the same no-connection
         * alert after the dialog is dismissed.
         */
        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            loadingDialog.dismiss();
            String title = getResources().getString(R.string.dialogTitle_warning);
            String message = getString(R.string.alert_NoConnect);
            showAlert(title, message);
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            loadingDialog.dismiss();
            String title = getResources().getString(R.string.dialogTitle_warning);
            String message = getString(R.string.alert_NoConnect);
            showAlert(title, message);
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            loadingDialog.dismiss();
            String title = getResources().getString(R.string.dialogTitle_warning);
            String message = getString(R.string.alert_NoConnect);
            showAlert(title, message);
        }
    }

    /**
     * Lookup variant that goes straight to BillingStep2 on success instead of adding the
     * beneficiary. It does not reset Balance beforehand and does not dismiss the loading dialog
     * itself.
     */
    public class BillingInfoWorker extends QueryAndCheckCodeAsyncTask {

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            accountInfo.BillId = null;
            accountInfo.AvaiBalance = 0;
            accountInfo.BillDes = null;
            accountInfo.BillName = null;
        }

        public BillingInfoWorker(Context context, String title) {
            super(context, title);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();

            accountInfo.BillId = responseData.getValue("BILL_ID");
            // Here BILL_AMOUNT must be present and numeric, because there is no null check.
            accountInfo.Balance = Double.parseDouble(responseData.getValue("BILL_AMOUNT"));

            accountInfo.BillName = responseData.getValue("BILL_INFO_EXT1");
            txtAccountName.setText(accountInfo.BillName);
            accountInfo.AccountName = accountInfo.BillName;
            if (accountInfo.AccountName.trim().equalsIgnoreCase("--")) {
                txtAccountName.setFocusableInTouchMode(true);
                txtAccountName.requestFocus();
            } else {
                accountInfo.AccountName = accountInfo.BillName;
            }
            accountInfo.BillDes = responseData.getValue("BILL_INFO_EXT2");
            mAccountDesc = responseData.getValue("DESCRIPTION");
            // Close keyboard
            UiUtils.hideKeyboard(BeneficiaryBillingAdd2Electricity.this, edtMaHoaDon);


            // For ELECTRICITY, selectedService is rebuilt from the response whether or not one
            // existed, and accountInfo gets the same identifiers. For other categories the service
            // chosen in the picker is kept.
            if (selectedService == null && mCategoryId.equals("ELECTRICITY")) {
                selectedService = new ServiceInfo();
                selectedService.ServiceId = responseData.getValue("SERVICE_ID");
                selectedService.CategoryCode = responseData.getValue("CATEGORY_CODE");
                selectedService.PartnerId = responseData.getValue("PARTNER_ID");
                selectedService.ServiceCode = responseData.getValue("SERVICE_CODE");
                selectedService.ServiceType = "BILL_OTHER";
                accountInfo.CategoryId = mCategoryId;
                accountInfo.ServiceId = responseData.getValue("SERVICE_ID");
                accountInfo.PartnerId = responseData.getValue("PARTNER_ID");
                accountInfo.CategoryCode = responseData.getValue("CATEGORY_CODE");
                accountInfo.ServiceCode = responseData.getValue("SERVICE_CODE");
            } else if (mCategoryId.equals("ELECTRICITY")) {
                selectedService = new ServiceInfo();
                selectedService.ServiceId = responseData.getValue("SERVICE_ID");
                selectedService.CategoryCode = responseData.getValue("CATEGORY_CODE");
                selectedService.PartnerId = responseData.getValue("PARTNER_ID");
                selectedService.ServiceCode = responseData.getValue("SERVICE_CODE");
                selectedService.ServiceType = "BILL_OTHER";
                accountInfo.CategoryId = mCategoryId;
                accountInfo.ServiceId = responseData.getValue("SERVICE_ID");
                accountInfo.PartnerId = responseData.getValue("PARTNER_ID");
                accountInfo.CategoryCode = responseData.getValue("CATEGORY_CODE");
                accountInfo.ServiceCode = responseData.getValue("SERVICE_CODE");
            }


            // Next activity
            Bundle bundle = getIntent().getExtras();

            // selectedService must be non-null here. For non-electricity categories that depends
            // on a provider having been picked.
            bundle.putString("KEY_SERVICE_ID", selectedService.ServiceId);
            bundle.putString("KEY_SERVICE_CODE", selectedService.ServiceCode);
            bundle.putString("KEY_CATEGORY_CODE", selectedService.CategoryCode);
            bundle.putString("KEY_PARTNER_ID", selectedService.PartnerId);
            bundle.putString("KEY_PAYCODE_LBL", selectedService.PaycodeLBL);
            bundle.putString("KEY_SERVICE_TYPE", selectedService.ServiceType);
            bundle.putString("KEY_ACCOUNT_NAME", accountInfo.BillName != null ? accountInfo.BillName : "");
            bundle.putString("KEY_ACCOUNT_DESC", ((mAccountDesc != null) && (!mAccountDesc.isEmpty())) ? mAccountDesc : accountInfo.TxDesc);
            bundle.putString("KEY_BILL_ID", accountInfo.BillId);
            bundle.putString("KEY_BILL_EXT1", accountInfo.BillName != null ? accountInfo.BillName : "");
            bundle.putString("KEY_BILL_EXT2", accountInfo.BillDes != null ? accountInfo.BillDes : "");
            bundle.putDouble("KEY_BILL_AMOUNT", accountInfo.Balance);

            // The bundle is filled first, but a zero or negative amount shows the no-data warning
            // and nothing is opened. KEY_SAVE_BEN is added only after this check passes.
            if (accountInfo.Balance <= 0) {
                showAlert(getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errNoData));
                return;
            }
            bundle.putString("KEY_SAVE_BEN", "1");
            ActivityUtils.nextActivity(BeneficiaryBillingAdd2Electricity.this, BillingStep2.class, bundle);

        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // Non-electricity errors only warn. Electricity errors follow the same partner
            // fallback as the electricity worker, also taking the holder name from BILL_INFO_EXT1.
            if (!mCategoryId.equals("ELECTRICITY")) {
                String title = getResources().getString(R.string.dialogTitle_warning);
                String message = getString(R.string.billing_errNoData);
                showAlert(title, message);
            } else {
                if (responseData.isHasKey("PARTNER_ID")) {
                    accountInfo.CategoryId = mCategoryId;
                    accountInfo.ServiceId = responseData.getValue("SERVICE_ID");
                    accountInfo.PartnerId = responseData.getValue("PARTNER_ID");
                    accountInfo.CategoryCode = responseData.getValue("CATEGORY_CODE");
                    accountInfo.ServiceCode = responseData.getValue("SERVICE_CODE");
                    accountInfo.AccountName = responseData.getValue("BILL_INFO_EXT1");
                } else {
                    accountInfo.PartnerId = "_NULL_";
                }
                addAccountInfo();
            }
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();

            String title = getResources().getString(R.string.dialogTitle_warning);
            String message = getString(R.string.alert_NoConnect);
            showAlert(title, message);
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();

            String title = getResources().getString(R.string.dialogTitle_warning);
            String message = getString(R.string.alert_NoConnect);
            showAlert(title, message);
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();

            String title = getResources().getString(R.string.dialogTitle_warning);
            String message = getString(R.string.alert_NoConnect);
            showAlert(title, message);
        }
    }

    /**
     * Only one ADDNEW request is kept in flight: any earlier queryTask is cancelled and replaced.
     * PartnerId must already be set, by the picker or a lookup, since equals is called on it.
     */
    @Override
    public void addAccountInfo() {
        if (accountInfo != null) {
            // Cancel the running AsyncTask if any
            if (queryTask != null) {
                queryTask.cancel(true);
                queryTask = null;
            }
            // "_NULL_" is the marker the lookup error handlers set when the server returned no
            // partner, and it ends the flow here with a warning.
            if (accountInfo.PartnerId.equals("_NULL_")) {
                (new DialogMessage(BeneficiaryBillingAdd2Electricity.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errNoData), null)).show();
                return;
            }
            // Start a new one
            QueryAndCheckCodeAsyncTask task = new AddAccountInfoWorker(activityRef, "", 0);
            // Stored in queryTask so that the next call can cancel it.
            queryTask = task;
            task.setDialogLoading(loadingDialog);
            // The request body comes from getAPI with the "ADDNEW" action and the TransType set in
            // initUI.
            queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, getAPI("ADDNEW", accountInfo.TransType, accountInfo));
        }
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        finish();
    }

    /**
     * Sends a "Manager.Update" broadcast carrying KEY_HOLDER_ACCCOUNT = 1 so listening screens can
     * refresh. finishAffinity then closes this activity together with the ones below it in the
     * same affinity.
     */
    @Override
    public void handleCancelClick() {
        super.handleCancelClick();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_HOLDER_ACCCOUNT", 1);
        intent.setAction("Manager.Update");
        intent.putExtras(bundle);
        sendBroadcast(intent);

        LogUtils.LogDebug("sendBroadcast");
        ActivityCompat.finishAffinity(this);
    }

    /**
     * Callback from the provider search dialog. A null selection changes nothing, and any other
     * object is cast to ServiceInfo.
     */
    @Override
    public void finish(Object Selection) {
        if (Selection != null) {
            ServiceInfo dialog_service = (ServiceInfo) Selection;
            selectedService = dialog_service;

            // Every service identifier is copied, which sets the PartnerId that addAccountInfo
            // later checks.
            accountInfo.ServiceId = selectedService.ServiceId;
            accountInfo.ServiceName = selectedService.ServiceName;
            accountInfo.ServiceCode = selectedService.ServiceCode;
            accountInfo.CategoryId = selectedService.CategoryId;
            accountInfo.CategoryCode = selectedService.CategoryCode;
            accountInfo.PartnerId = selectedService.PartnerId;
            accountInfo.ServicePriceType = selectedService.ServicePriceType;

            txtProvider.setText(accountInfo.ServiceName);

            // The Vietnamese label is used when the app language is "vi"; the English label is
            // used for every other language.
            if (BusinessUtils.getLanguage(this).equals("vi")) {
                headerMaHoaDon.setText(selectedService.PaycodeLBL);
                edtMaHoaDon.setHint(selectedService.PaycodeLBL);
            } else {
                headerMaHoaDon.setText(selectedService.PaycodeLBLen);
                edtMaHoaDon.setHint(selectedService.PaycodeLBLen);
            }

            // Focusing the bill code field and opening the keyboard are posted to run 100 ms later
            // on the UI thread, not immediately.
            edtMaHoaDon.postDelayed(new Runnable() {

                @Override
                public void run() {
                    edtMaHoaDon.requestFocus();
                    UiUtils.showKeyboard(activityRef, edtMaHoaDon);
                }
            }, 100);
        }

    }

    /**
     * Chosen provider, set by finish(Object) or rebuilt by BillingInfoWorker for electricity. It
     * stays null for electricity until such a rebuild.
     */
    public ServiceInfo selectedService;
    public TextView headerMaHoaDon;
    public TextView txtProvider;
    /**
     * Holder name from the lookup. It becomes editable only when the name is "--".
     */
    public EditText txtAccountName;
    public EditText txtAccountAlias;
    public EditText txtDescription;
    public TextView txtDescriptionCounter;

}
