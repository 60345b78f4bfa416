/*
 * Adds a bill-payment beneficiary. The user picks a provider in a search dialog, which hands back
 * a ServiceInfo through finish(Object) and copies it into the shared accountInfo. Then the user
 * enters a bill code and a description. The OK action checks these inputs and looks the bill up:
 * BILL_DAIICHI goes through DaichiBillingHandle, and every other service goes through
 * BillingInfoWorker. A successful lookup fills accountInfo and opens the next payment step with a
 * bundle flagged KEY_SAVE_BEN "1". The Next action repeats the same checks and saves the
 * beneficiary through addAccountInfo without a lookup; both actions require a provider to be
 * picked first.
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
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.payment.BillingAddStep2Type3;
import vn.cyrorel.mbanking.activity.payment.BillingStep2;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSearchTopup;
import vn.cyrorel.mbanking.handler.DaichiBillingHandle;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.ServiceInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/**
 * Implements IDialogDataObject so that DialogSearchTopup can return the chosen provider through
 * finish(Object).
 */
public class BeneficiaryBillingAdd2 extends BaseBeneficiaryUpdate implements IDialogDataObject {

    public EditText billCodeInput, descInput, accountNameInput, accountAliasInput;
    public TextView providerText, billCodeHeader, descCounter;

    /**
     * Holds the DESCRIPTION returned by the last generic lookup. When it is non-empty it is sent
     * instead of the user's TxDesc.
     */
    public String mAccountDesc;
    /**
     * Stays null until a provider is chosen; handleOkClick and onNextClick stop with
     * billing_errCungCap while it is null.
     */
    public ServiceInfo serviceInfo;

    /**
     * Takes the policy number and owner name from record 0 of POLICY_DETAIL and always sets the
     * amount to 0, then opens BillingAddStep2Type3. Any exception, such as a null owner name
     * reaching trim(), is caught and printed, so the user stays on this screen.
     */
    private void daichiBillingHandle(SHBMessage msg) {
        try {
            accountInfo.BillId = msg.getValueForRecordByNamekey("POLICY_DETAIL", 0, "POLICY_NUMBER");
            accountInfo.Balance = Double.parseDouble("0");
            accountInfo.BillName = msg.getValueForRecordByNamekey("POLICY_DETAIL", 0, "POLICY_OWNERNAME");

            accountNameInput.setText(accountInfo.BillName);

            // An owner name of "--" means no usable name, so AccountName is not filled and the
            // name field becomes editable for the user to type it.
            if (accountInfo.BillName.trim().equalsIgnoreCase("--")) {
                accountNameInput.setFocusableInTouchMode(true);
                accountNameInput.requestFocus();
            }
            else {
                accountInfo.AccountName = accountInfo.BillName;
            }

            accountInfo.BillDes = msg.getValue("POLICY_DETAIL");

            // Starts from this activity's launch extras, so keys such as KEY_CATEGORY_ID and
            // KEY_CATEGORY_NAME pass through to the next screen.
            Bundle data = getIntent().getExtras();
            data.putString("KEY_SERVICE_ID", serviceInfo.ServiceId);
            data.putString("KEY_SERVICE_CODE", serviceInfo.ServiceCode);
            data.putString("KEY_CATEGORY_CODE", serviceInfo.CategoryCode);
            data.putString("KEY_PARTNER_ID", serviceInfo.PartnerId);
            data.putString("KEY_PAYCODE_LBL", serviceInfo.PaycodeLBL);
            data.putString("KEY_SERVICE_TYPE", serviceInfo.ServiceType);
            data.putString("KEY_ACCOUNT_NAME", accountInfo.BillName == null ? "" : accountInfo.BillName);
            data.putString("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
            data.putString("KEY_BILL_ID", accountInfo.BillId);
            // Unlike the generic path, KEY_BILL_EXT1 here carries the code typed by the user, not
            // the bill name.
            data.putString("KEY_BILL_EXT1", billCodeInput.getText().toString());
            data.putString("KEY_BILL_EXT2", accountInfo.BillDes == null ? "" : accountInfo.BillDes);
            data.putDouble("KEY_BILL_AMOUNT", accountInfo.Balance);

            data.putString("KEY_SAVE_BEN", "1");

            ActivityUtils.nextActivity(BeneficiaryBillingAdd2.this, BillingAddStep2Type3.class, data);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ignores a null result, so closing the dialog without a choice keeps the previous provider.
     * Otherwise it copies the service identifiers into accountInfo for the later lookup and save.
     */
    @Override
    public void finish(Object data) {

        if (data != null) {
            serviceInfo = (ServiceInfo) data;
            accountInfo.ServiceId = serviceInfo.ServiceId;
            accountInfo.ServiceName = serviceInfo.ServiceName;
            accountInfo.ServiceCode = serviceInfo.ServiceCode;
            accountInfo.CategoryId = serviceInfo.CategoryId;
            accountInfo.CategoryCode = serviceInfo.CategoryCode;
            accountInfo.PartnerId = serviceInfo.PartnerId;
            accountInfo.ServicePriceType = serviceInfo.ServicePriceType;

            providerText.setText(accountInfo.ServiceName);

            // The field label and hint come from PaycodeLBL when the app language is "vi" and from
            // PaycodeLBLen for any other language.
            if (BusinessUtils.getLanguage(this).equals("vi")) {
                billCodeHeader.setText(serviceInfo.PaycodeLBL);
                billCodeInput.setHint(serviceInfo.PaycodeLBL);
            } else {
                billCodeHeader.setText(serviceInfo.PaycodeLBLen);
                billCodeInput.setHint(serviceInfo.PaycodeLBLen);
            }

            // Posted on the view's handler to run 100 ms later, after which the bill-code field
            // takes focus and the keyboard is shown.
            billCodeInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    billCodeInput.requestFocus();
                    UiUtils.showKeyboard(activityRef, billCodeInput);
                }
            }, 100);
        }
    }

    @Override
    public void changeTitleOk(Button btnOk) {
        btnOk.setText(getResources().getString(R.string.queryCasaAccountAcivity_txtButPayment));
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    /**
     * Sends a "Manager.Update" broadcast with KEY_HOLDER_ACCCOUNT = 1, then finishAffinity closes
     * this activity and the ones below it that share its affinity.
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

        ActivityCompat.finishAffinity(BeneficiaryBillingAdd2.this);

    }

    /**
     * Checks the inputs in a fixed order (provider, then bill code, then description) and shows a
     * dialog for the first one that fails. When all pass, it picks the lookup path from the
     * service id.
     */
    @Override
    public void handleOkClick() {
        super.handleOkClick();

        // A new lookup starts from a cleared amount, so a previous result cannot block it.
        accountInfo.Balance = 0;
        // Check số tiền nộp
        if (accountInfo.Balance == 0) {
            if (serviceInfo == null) {
                DialogMessage dialog = new DialogMessage(BeneficiaryBillingAdd2.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errCungCap), null);
                dialog.show();
            } else if (EncodingHelpers.textEqualsIgnoreCase(billCodeInput, "")) {
                DialogMessage dialog = new DialogMessage(BeneficiaryBillingAdd2.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errHoaDon), null);
                dialog.show();
            } else if (ViewHelpers.textEquals(descInput, "")) {
                DialogMessage dialog = new DialogMessage(
                        activityRef, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_NoDesc),
                        null);
                dialog.show();
            } else {
                if (accountInfo != null) {
                    accountInfo.AccountNo = billCodeInput.getText().toString();
                    String cif_no = BusinessUtils.getCifCode(activityRef);
                    String token = BusinessUtils.getToken(activityRef);

                    if (serviceInfo != null) {
                        // Only the BILL_DAIICHI service id takes this path. Its success callback
                        // reaches the private daichiBillingHandle through the static
                        // forwardDaichiBilling.
                        if (serviceInfo.ServiceId.equals("BILL_DAIICHI")) {
                            DaichiBillingHandle.getInstance(BeneficiaryBillingAdd2.this).getDaichiBillInfo(cif_no, token, billCodeInput.getText().toString(),
                                    new DaichiBillingHandle.QueryDaichiBillInfoListener() {
                                        @Override
                                        public void onSuccess(SHBMessage msg) {
                                            forwardDaichiBilling(BeneficiaryBillingAdd2.this, msg);
                                        }
                                    });
                        } else {

                            // Builds a command from pipe-separated KEY#value pairs, for example
                            // CMD#GET_BILL_INFO|CIF_NO#<cif>|BILL_ID#<code>|...|TOKEN#<token>. It
                            // runs on the application's gPool executor and shows the shared
                            // loadingDialog while it works.
                            queryTask = new BillingInfoWorker(activityRef, "");
                            queryTask.setDialogLoading(loadingDialog);
                            queryTask.executeOnExecutor(
                                    SHBApplication.getInstance().gPool,
                                    String.format("CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|PARTNER_ID#%s|TOKEN#%s",
                                            cif_no, accountInfo.AccountNo, serviceInfo.CategoryId, serviceInfo.ServiceId, serviceInfo.CategoryCode, serviceInfo.ServiceCode, serviceInfo.PartnerId, token));
                        }
                    }
                }
            }
        }
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.beneficiary_manager_txtTitleAdd);
    }

    @Override
    public void initUI() {
        // The base setup runs before the layout is set; accountInfo is created below only if it is
        // still null afterwards.
        super.initUI();

        setContentView(R.layout.activity_manager_billing_add);

        String categoryId = getIntent().getExtras().getString("KEY_CATEGORY_ID");

        ViewGroup nhaCungCap = (ViewGroup) findViewById(R.id.holderNhaCungCap);
        // Opens the provider search for BILL_OTHER, limited to the category from the launch
        // extras; the selection comes back in finish(Object).
        nhaCungCap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogSearchTopup dialog = new DialogSearchTopup(BeneficiaryBillingAdd2.this);
                dialog.transType = "BILL_OTHER";
                dialog.CategoryId = getIntent().getExtras().getString("KEY_CATEGORY_ID");
                dialog.setDataInterface(BeneficiaryBillingAdd2.this);
                dialog.show();
            }
        });

        billCodeHeader = (TextView) findViewById(R.id.headerMaHoaDon);

        providerText = (TextView) findViewById(R.id.txtNhaCungCap);

        billCodeInput = (EditText) findViewById(R.id.edtMaHoaDon);
        billCodeInput.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Does nothing until a lookup has set BillId. Once the typed code differs from
                // that id, the id and the displayed name are cleared so a stale owner name is not
                // kept for another code.
                if (s != null && accountInfo.BillId != null) {
                    if (!s.toString().equals(accountInfo.BillId)) {
                        accountInfo.BillId = null;
                        accountNameInput.setText("");
                    }

                }
            }
        });

        accountNameInput = findViewById(R.id.txtAccountName);
        // Kept non-focusable by touch until a lookup returns "--" as the name.
        accountNameInput.setFocusableInTouchMode(false);
        UiUtils.removeSpecialCharacter(accountNameInput);

        accountAliasInput = findViewById(R.id.txtAccountAlias);
        UiUtils.removeSpecialCharacter(accountAliasInput);

        descCounter = (TextView) findViewById(R.id.line2);
        descInput = (EditText) findViewById(R.id.txtDescription);
        descInput.addTextChangedListener(new UnicodeRemoverTextWatcher(descInput) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Shows "count/200". An empty description gives "0/200"; otherwise the count is
                // whatever fj.a returns for the field.
                if (descCounter != null) {
                    int total = ViewHelpers.textEquals(descInput, "") ? 0 : fj.a(descInput);
                    descCounter.setText(String.format("%s/%s", total, 200));
                }
            }
        });

        // Setting the default text runs the watcher above, so the counter shows a value from the
        // start.
        descInput.setText(getString(R.string.default_desc_payment));

        if (accountInfo == null) {
            accountInfo = new AccountInfo();
            accountInfo.TransType = "BILL_OTHER";
            accountInfo.CategoryId = getIntent().getExtras().getString("KEY_CATEGORY_ID");
            accountInfo.CategoryName = getIntent().getExtras().getString("KEY_CATEGORY_NAME");
        }
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        finish();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The soft input mode is set before super.onCreate, so the keyboard starts hidden on
        // entry.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns at once when the network check fails. It uses the same three checks as
     * handleOkClick, then copies the code, alias and description into accountInfo and saves
     * through the inherited addAccountInfo, without needing a prior lookup.
     */
    @Override
    public void onNextClick() {
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }

        if (serviceInfo == null) {
            DialogMessage dialog = new DialogMessage(BeneficiaryBillingAdd2.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errCungCap), null);
            dialog.show();
        } else if (EncodingHelpers.textEqualsIgnoreCase(billCodeInput, "")) {
            DialogMessage dialog = new DialogMessage(BeneficiaryBillingAdd2.this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errHoaDon), null);
            dialog.show();
        } else if (ViewHelpers.textEquals(descInput, "")) {
            DialogMessage dialog = new DialogMessage(
                    activityRef, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_NoDesc),
                    null);
            dialog.show();
        } else {
            if (accountInfo != null) {
                accountInfo.AccountNo = billCodeInput.getText().toString();
                accountInfo.AccountAlias = accountAliasInput.getText().toString();
                accountInfo.TxDesc = descInput.getText().toString();
            }

            addAccountInfo();
        }
    }

    /**
     * Static bridge that lets the anonymous Daiichi listener call the private handler on this
     * activity.
     */
    public static void forwardDaichiBilling(BeneficiaryBillingAdd2 thisRef, SHBMessage msg) {
        thisRef.daichiBillingHandle(msg);
    }


    /**
     * Inner class, so it reads and writes the enclosing activity's accountInfo, serviceInfo and
     * views.
     */
    public class BillingInfoWorker extends QueryAndCheckCodeAsyncTask {
        public BillingInfoWorker(Context c, String t) {
            super(c, t);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // Clears the previous lookup results before the request, so a failed lookup cannot
            // leave old bill data behind.
            accountInfo.BillId = null;
            accountInfo.AvaiBalance = 0;
            accountInfo.BillDes = null;
            accountInfo.BillName = null;
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();

            accountInfo.BillId = message.getValue("BILL_ID");
            // BILL_AMOUNT must parse as a number; for example "150000" gives 150000.0, and a
            // non-numeric value throws NumberFormatException out of this method.
            accountInfo.Balance = Double.parseDouble(message.getValue("BILL_AMOUNT"));
            accountInfo.BillName = message.getValue("BILL_INFO_EXT1");
            accountNameInput.setText(accountInfo.BillName);

            // Same "--" rule as the Daiichi path: the name field becomes editable and AccountName
            // is left unset.
            if (accountInfo.BillName.trim().equalsIgnoreCase("--")) {
                accountNameInput.setFocusableInTouchMode(true);
                accountNameInput.requestFocus();
            }
            else {
                accountInfo.AccountName = accountInfo.BillName;
            }

            accountInfo.BillDes = message.getValue("BILL_INFO_EXT2");
            mAccountDesc = message.getValue("DESCRIPTION");

            UiUtils.hideKeyboard(BeneficiaryBillingAdd2.this, billCodeInput);

            Bundle data = getIntent().getExtras();
            data.putString("KEY_SERVICE_ID", serviceInfo.ServiceId);
            data.putString("KEY_SERVICE_CODE", serviceInfo.ServiceCode);
            data.putString("KEY_CATEGORY_CODE", serviceInfo.CategoryCode);
            data.putString("KEY_PARTNER_ID", serviceInfo.PartnerId);
            data.putString("KEY_PAYCODE_LBL", serviceInfo.PaycodeLBL);
            data.putString("KEY_SERVICE_TYPE", serviceInfo.ServiceType);
            data.putString("KEY_ACCOUNT_NAME", accountInfo.BillName == null ? "" : accountInfo.BillName);
            // Uses the server DESCRIPTION when it is present and non-empty; otherwise it falls
            // back to the user's TxDesc.
            data.putString("KEY_ACCOUNT_DESC", mAccountDesc == null || mAccountDesc.isEmpty() ? accountInfo.TxDesc : mAccountDesc);
            data.putString("KEY_BILL_ID", accountInfo.BillId);
            data.putString("KEY_BILL_EXT1", accountInfo.BillName == null ? "" : accountInfo.BillName);
            data.putString("KEY_BILL_EXT2", accountInfo.BillDes == null ? "" : accountInfo.BillDes);
            data.putDouble("KEY_BILL_AMOUNT", accountInfo.Balance);

            // An amount of zero or less shows billing_errNoData and stays on this screen, although
            // accountInfo already holds the returned data.
            if (accountInfo.Balance <= 0) {
                showAlert(getResources().getString(R.string.dialogTitle_warning), getResources().getString(R.string.billing_errNoData));

                return;
            }

            // Only a positive amount reaches BillingStep2, flagged to save the beneficiary.
            data.putString("KEY_SAVE_BEN", "1");
            ActivityUtils.nextActivity(BeneficiaryBillingAdd2.this, BillingStep2.class, data);
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.billing_errNoData));
        }
    }
}
