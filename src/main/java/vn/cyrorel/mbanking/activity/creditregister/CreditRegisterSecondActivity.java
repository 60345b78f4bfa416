/*
 * Second step of the credit card registration flow, where the user picks the automatic-debit
 * method ("MADR" for minimum payment or "TADR" for full payment) and the source account. onCreate
 * reads formData and the saved step from the intent, opening the third screen at once when
 * progress is past this step. It then binds the views and fills the choices, attaching listeners
 * only after the fields are filled. Accounts come from formData.listAccounts when it is set.
 * Otherwise they come from an asynchronous query whose callback builds the list, picks the
 * selection and stores the list in formData. Confirm writes the account and method into formData,
 * opens the third step and saves step 3, while back returns formData with RESULT_OK.
 */
package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.creditregister.CreditRegisterAccountAdapter;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.CreditRegisterListDialog;
import vn.cyrorel.mbanking.dialog.DialogErrorSecureQues;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.CreditMethod;
import vn.cyrorel.mbanking.model.CreditRegisterAccount;
import vn.cyrorel.mbanking.model.CreditRegisterFormData;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.Preference;

public class CreditRegisterSecondActivity extends BaseActivity {

    public RadioGroup debitMethodGroup;
    public RadioButton minPaymentRadio, fullPaymentRadio;
    public TextView minPayDescText, maxPayDescText;
    public Button confirmButton;
    public TextView availableBalanceText, availableBalanceLegendText, accountNumberText;
    public LinearLayout accountSelectorLayout;
    public CreditRegisterListDialog accountListDialog;
    public CreditRegisterAccountAdapter accountAdapter;
    /**
     * Rebuilt empty by initData, then either replaced by the list cached in formData or filled by
     * handleAccountsLoaded.
     */
    public ArrayList<CreditRegisterAccount> accounts;
    public CreditRegisterAccount selectedAccount;
    public CreditMethod debitMethod;
    public CreditRegisterFormData formData;
    /**
     * Index 0 holds the minimum-payment method ("MADR") and index 1 the full-payment method
     * ("TADR"). Rebuilt on each initData call.
     */
    public ArrayList<CreditMethod> creditMethods;
    public final int promoStepThreshold = 3;
    /**
     * Saved progress read from the intent, defaulting to 0. It decides whether a previously saved
     * account is kept when the accounts load.
     */
    public int promoStep = 0;

    /**
     * Builds one command string from pipe-separated KEY#value pairs: the stored CIF, "ALL" for the
     * account number, type CASA, currency VND, the stored token and overdraft "1". The worker runs
     * on the application's pool, and its result is handed to handleAccountsLoaded.
     */
    private void getListAccount() {
        String[] input = new String[1];
        SHBApplication app = SHBApplication.getInstance();
        queryTask = new PromoController.GetSourceAccountWorker(this,
                "GetSourceAccount.txt",
                result -> handleAccountsLoaded((ArrayList) result));
        String cif = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        String gprsToken = Preference.getInstance(this).getString(Preference.KEY_TOKEN);
        input[0] = String.format("CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s|OVERDRAFT#%s",
                cif, "ALL", "CASA",
                "VND", gprsToken, "1");
        queryTask.executeOnExecutor(app.gPool, input);
    }

    private void initEvent() {
        confirmButton.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        // Attached after initData, so the first radio check made in initData does not fire this
        // listener. initData calls setRadioBtnUi itself, which sets the first colouring.
        debitMethodGroup.setOnCheckedChangeListener((group, checkedId) -> handleRadioChecked(group, checkedId));
    }

    /**
     * Shows the balance and number of selectedAccount, or falls back to the first account when
     * none is chosen, which needs a non-empty list. A new adapter and dialog are built on each
     * call, and confirm becomes enabled only here, once accounts exist.
     */
    private void initListAccount() {
        availableBalanceLegendText.setVisibility(View.VISIBLE);
        if (selectedAccount != null) {
            ViewHelpers.appendBalanceToView(selectedAccount.AvaiBalance, new StringBuilder(), " vnd", availableBalanceText);
            ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), selectedAccount.AccountNo, "</b>", accountNumberText);
        } else {
            selectedAccount = accounts.get(0);
            ViewHelpers.appendBalanceToView(accounts.get(0).AvaiBalance, new StringBuilder(), " vnd", availableBalanceText);
            ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), accounts.get(0).AccountNo, "</b>", accountNumberText);
        }
        accountAdapter = new CreditRegisterAccountAdapter(getApplicationContext(), accounts, selectedAccount,
                (position) -> handleAccountSelected(position));
        accountListDialog = new CreditRegisterListDialog(this, accountAdapter);
        accountSelectorLayout.setOnClickListener(this);
        confirmButton.setEnabled(true);
    }

    /**
     * With a promoStep of 4 or more, the third screen starts at once with the form and step, and
     * this screen receives its result on request code 0.
     */
    private void initPreIntent() {
        Intent intent = getIntent();
        this.formData = (CreditRegisterFormData) intent.getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY");
        this.promoStep = intent.getIntExtra("KEY_PROMO_STEP", 0);
        // Skip ahead when the saved progress is already past this step
        if (this.promoStep > promoStepThreshold) {
            Intent intent1 = new Intent(this, CreditRegisterThirdActivity.class);
            intent1.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
            intent1.putExtra("KEY_PROMO_STEP", promoStep);
            startActivityForResult(intent1, 0);
        }
    }

    private void initView() {
        backIcon.setImageResource(R.drawable.icon_back_credit);
        debitMethodGroup = findViewById(R.id.rdGroup);
        minPaymentRadio = findViewById(R.id.rdMin);
        fullPaymentRadio = findViewById(R.id.rdMax);
        maxPayDescText = findViewById(R.id.txtDescMaxPay);
        minPayDescText = findViewById(R.id.txtDescMinPay);
        confirmButton = findViewById(R.id.confirmRegisterBtn);
        availableBalanceText = findViewById(R.id.txtAvailableBalance);
        accountNumberText = findViewById(R.id.txtAccountNumber);
        accountSelectorLayout = findViewById(R.id.ddl_account_selector);
        availableBalanceLegendText = findViewById(R.id.txtAvailableBalanceLegend);
        // Reads formData, so initPreIntent has to run first.
        titleText.setText(String.format(getString(R.string.release_credit_card), formData.getCardName()));
    }

    /**
     * Converts each AccountInfo into a CreditRegisterAccount. For a returning user (promoStep 3 or
     * more), the loaded entry whose number matches the saved account, ignoring case, replaces it
     * so the shown balance is current. Below step 3 the first account is selected, whatever was
     * saved. An empty result shows the English and Vietnamese error dialog, and confirm stays as
     * it was.
     */
    private void handleAccountsLoaded(ArrayList accountInfoList) {
        CreditRegisterAccount currentAccount = this.formData.getAccount();
        if (accountInfoList.size() > 0) {
            for (int i = 0; i < accountInfoList.size(); i++) {
                CreditRegisterAccount account = new CreditRegisterAccount(
                        ((AccountInfo) accountInfoList.get(i)).AccountNo,
                        ((AccountInfo) accountInfoList.get(i)).AvaiBalance);
                accounts.add(account);
                // Refresh the previously chosen account with the loaded balance
                if(promoStep >= promoStepThreshold && account.AccountNo.equalsIgnoreCase(currentAccount.AccountNo)){
                    currentAccount = account;
                    formData.setAccount(account);
                }
            }
            if (accounts.size() > 0) {
                this.selectedAccount = promoStep < promoStepThreshold ? accounts.get(0) : currentAccount;
                initListAccount();
                // Stored in formData so later initData calls, and the screens it travels to, reuse
                // the list instead of querying again.
                formData.listAccounts = accounts;
                return;
            }
            new DialogErrorSecureQues(this, "Do not have a payment account is eligible to register for automatic debit",
                    "Không có tài khoản thanh toán đủ kiều kiện đăng ký trích nợ tự động").show();
            return;
        }
        new DialogErrorSecureQues(this, "Do not have a payment account is eligible to register for automatic debit",
                "Không có tài khoản thanh toán đủ kiều kiện đăng ký trích nợ tự động").show();
    }

    /**
     * Maps the checked radio id onto creditMethods. Any other id leaves debitMethod unchanged. The
     * colours are refreshed afterwards.
     */
    private void handleRadioChecked(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rdMax:
                debitMethod = creditMethods.get(1);
                break;
            case R.id.rdMin:
                debitMethod = creditMethods.get(0);
                break;
        }
        setRadioBtnUi();
    }

    /**
     * The selection comes from the adapter, while the shown number and balance come from accounts
     * at the tapped position. The dialog closes afterwards.
     */
    private void handleAccountSelected(int position) {
        selectedAccount = accountAdapter.getSelectedItem();
        ViewHelpers.appendHtmlToView(new StringBuilder("<b>"), accounts.get(position).AccountNo, "</b>", accountNumberText);
        ViewHelpers.appendBalanceToView(accounts.get(position).AvaiBalance, new StringBuilder(), " vnd", availableBalanceText);
        accountListDialog.dismiss();
    }

    /**
     * Copies the chosen account and method into formData before the intent is built, so the third
     * step receives them. It then saves progress with this screen's step number, 3.
     */
    private void onClickConfirmButton() {
        formData.setAccount(selectedAccount);
        formData.setDebitMethod(debitMethod);
        Intent intent = new Intent(this, CreditRegisterThirdActivity.class);
        intent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
        startActivityForResult(intent, 0);
        new CreditRegisterApiServices(this).saveCustomerStep(formData, promoStepThreshold);
    }

    /**
     * Gives the chosen option and its description one text colour and the other option the second
     * colour, keyed on whether the current method's code is "MADR".
     */
    private void setRadioBtnUi() {
        boolean isMinPayment = debitMethod.code.equalsIgnoreCase("MADR");
        minPaymentRadio.setTextColor(getResources().getColor(isMinPayment ? R.color.shb_dark_gray_01 : R.color.shb_dark_gray_04));
        minPayDescText.setTextColor(getResources().getColor(isMinPayment ? R.color.shb_dark_gray_01 : R.color.shb_dark_gray_04));
        fullPaymentRadio.setTextColor(getResources().getColor(!isMinPayment ? R.color.shb_dark_gray_01 : R.color.shb_dark_gray_04));
        maxPayDescText.setTextColor(getResources().getColor(isMinPayment ? R.color.shb_dark_gray_04 : R.color.shb_dark_gray_01));
    }

    /**
     * Defaults to the minimum-payment method when none is saved. Codes are compared ignoring case,
     * and any code other than "MADR" checks the full-payment button.
     */
    public void initData() {
        debitMethod = formData.getDebitMethod();
        selectedAccount = formData.getAccount();
        creditMethods = new ArrayList();
        accounts = new ArrayList();

        creditMethods.add(new CreditMethod(getString(R.string.minimum_payment), "MADR"));
        creditMethods.add(new CreditMethod(getString(R.string.full_payment), "TADR"));

        if (debitMethod == null) debitMethod = creditMethods.get(0);
        if (debitMethod.code.equalsIgnoreCase(creditMethods.get(0).code)) {
            minPaymentRadio.setChecked(true);
        } else {
            fullPaymentRadio.setChecked(true);
        }

        // Reuse accounts loaded earlier instead of querying again
        ArrayList<CreditRegisterAccount> listAccountsFromFormData = formData.listAccounts;
        if (listAccountsFromFormData != null) {
            this.accounts = listAccountsFromFormData;
            initListAccount();
        } else {
            getListAccount();
        }
        setRadioBtnUi();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) {
            if (resultCode == RESULT_OK && data != null) {
                formData = (CreditRegisterFormData) data.getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY");
                initData();
            }
        }
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.release_credit_card);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmRegisterBtn:
                onClickConfirmButton();
                return;
            case R.id.ddl_account_selector:
                accountListDialog.show();
                return;
            case R.id.imgActionBarBack:
                onBackPressed();
                return;
            default:
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_register_seccond);
        initPreIntent();
        initView();
        initData();
        initEvent();
        minPayDescText.setText(Html.fromHtml("<b><i>" + minPayDescText.getText() + "</i></b>"));
        maxPayDescText.setText(Html.fromHtml("<b><i>" + maxPayDescText.getText() + "</i></b>"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }
}
