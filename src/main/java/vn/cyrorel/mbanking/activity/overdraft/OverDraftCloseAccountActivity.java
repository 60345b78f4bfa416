/*
 * Shows what is owed on an overdraft (principal, interest and fees), lets the user pick a debit
 * account, and closes the overdraft through an OTP check. onCreate reads the currency and form
 * data from the intent, binds the views, fills in the amounts, starts loading the account list and
 * then wires the clicks. On confirm, the selected account's available balance is checked against
 * the outstanding total. If it is enough, onConfirm requests an OTP and routes to either the SMS
 * OTP flow or the smart OTP token flow. The resulting pass reaches goToSuccess, which confirms the
 * close, sends the email and opens the success screen. otpResponse, stored by onConfirm, is read
 * again in goToSuccess, so those calls must run in that order.
 */
package vn.cyrorel.mbanking.activity.overdraft;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.telviren.idg.sdk.OverDraftCloseListener;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.adapter.overdraft.OdAccountAdapter;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.overdraft.CloseOdConfirmDialog;
import vn.cyrorel.mbanking.dialog.overdraft.CloseOdErrorDialog;
import vn.cyrorel.mbanking.dialog.overdraft.CloseOdSelectAccDialog;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.OdDetailFormData;
import vn.cyrorel.mbanking.model.OverDraftAccount;
import vn.cyrorel.mbanking.model.OverDraftCreateOTPResponse;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

public class OverDraftCloseAccountActivity extends BaseActivity {

    public Button confirmButton;
    public TextView confirmText, currencyTypeText, availableBalanceText, accountBalanceText, accountTitleText,
            accountTypeText, accountNumberText, interestAmountText, principleAmountText, feesOwedText;
    public LinearLayout accountSelectorLayout;

    /**
     * Total owed, set in initData as interest plus principal plus fees. Every candidate account's
     * available balance is compared with it, both on confirm and on selection.
     */
    public Double outstandingAmount = 0D;
    /**
     * Filled by onAccountListLoaded, in the same order as the list the request returns.
     * onAccountSelected indexes into it by adapter position.
     */
    public ArrayList<OverDraftAccount> accounts;
    /**
     * Stays null until a non-empty account list arrives, and onClick checks for that. The selector
     * dialog below is created at the same moment.
     */
    public OdAccountAdapter accountAdapter;
    public CloseOdSelectAccDialog selectAccountDialog;
    public String currency;
    public OdDetailFormData formData;
    /**
     * Starts as an empty response and is replaced by the create-OTP result in onConfirm.
     * goToSuccess reads verifyInfo.reqId and reqTranId from it.
     */
    public OverDraftCreateOTPResponse otpResponse;
    public OverdraftDataServices dataServices;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overdraft_close_account);

        initPreIntent();
        initView();
        initData();
        initEvent();
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {}

    @Override
    public void setMode(ActionBarMode mode) {}

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.close_od_limit);
    }


    private void initEvent() {
        backIcon.setOnClickListener(this);
        accountSelectorLayout.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id, since initEvent registers this activity as the click listener for
        // the back icon, the selector and the button.
        switch (v.getId()) {
            case R.id.imgActionBarBack:
                finish();
                break;
            case R.id.layoutOdSelector:
                if (selectAccountDialog != null) selectAccountDialog.show();
                break;
            case R.id.btnConfirm:
                // Until the account list has loaded, the adapter is null and the confirm button
                // does nothing.
                if (accountAdapter != null) {
                    OverDraftAccount item  = accountAdapter.getSelectedItem();
                    // Only a strictly lower balance is rejected. For example, a balance of 500,000
                    // against 750,000 owed opens the error dialog, whose button reopens the
                    // selector, while equal amounts go on to confirmation.
                    if (item.AvaiBalance < outstandingAmount) {
                        new CloseOdErrorDialog(this,
                                item.AccountNo,
                                view -> onConfirmSelectorClick(view))
                                .show();
                    } else {
                        // The confirm dialog shows the formatted overdraft limit with the
                        // currency, and its callback starts the OTP request.
                        new CloseOdConfirmDialog(this,
                                BusinessUtils.formatBalance(formData.odLimit) + " " + currency,
                                closeOd -> onConfirm())
                                .show();
                    }
                }
                break;
        }
    }

    private void initData() {
        // Interest combines expected interest money with overdue interest, and fees combine the
        // fee with its VAT. Example: principal 1,000,000, interest 20,000 + 5,000 and fees 10,000
        // + 1,000 give an outstanding amount of 1,036,000.
        Double interestAmount = formData.odExpectRateMoney + formData.overdureIntAmt;
        Double feesOwed = formData.amountOdFee + formData.amountOdVatFee ;

        otpResponse = new OverDraftCreateOTPResponse();
        dataServices = new OverdraftDataServices(this);
        accounts = new ArrayList<>();

        StringHelpers.appendToView(new StringBuilder().append(BusinessUtils.formatBalance(formData.principleAmount)).append(" "), currency, principleAmountText);
        StringHelpers.appendToView(new StringBuilder().append(BusinessUtils.formatBalance(interestAmount)).append(" "), currency, interestAmountText);

        accountTitleText.setText(formData.legacyAcc);
        accountTypeText.setText(formData.legacyAccType);
        // The total is written to the view named availableBalanceText. The fee line below shows
        // the absolute fee value, while this sum uses the signed value.
        outstandingAmount = interestAmount + formData.principleAmount + feesOwed;
        availableBalanceText.setText(BusinessUtils.formatBalance(outstandingAmount));
        StringHelpers.appendToView(new StringBuilder().append(BusinessUtils.formatBalance(Math.abs(feesOwed))).append(" "), currency, feesOwedText);
        currencyTypeText.setText(currency);

        setPolicyTextStyle();

        // The request runs asynchronously, so the account views and selector dialog are filled in
        // later, after initEvent has already run.
        callApiGetListAccount();

        // The button label changes only when something is owed; at exactly zero it keeps the
        // layout's text.
        if (outstandingAmount != 0D) confirmButton.setText(getString(R.string.payment_outstanding));
    }
    private void initPreIntent() {
        Intent intent = getIntent();
        // Both extras are read without checks, and initData reads fields of formData straight
        // away.
        currency = intent.getStringExtra("KEY_CURRENCY");
        formData = (OdDetailFormData) intent.getSerializableExtra("OVERDRAFT_FORM_DATA_KEY");
    }

    private void callApiGetListAccount() {
        queryTask = new PromoController.GetSourceAccountWorker(this, "GetSourceAccount.txt", new OverDraftCloseListener(this));
        final String cifNumber = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        final String token = Preference.getInstance(this).getString(Preference.KEY_TOKEN);
        // Builds a pipe-separated key#value command string from the stored CIF code and session
        // token. The account, type, currency and overdraft fields are fixed literals.
        String params = String.format("CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s|OVERDRAFT#%s", cifNumber, "ALL", "001", "VND", token, "1");
        // Runs on the application's shared executor rather than the default serial one.
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, params);
    }

    private void initView() {
        confirmButton = findViewById(R.id.btnConfirm);
        confirmText = findViewById(R.id.txtOdConfirm);

        currencyTypeText = findViewById(R.id.txtCurrencyType);
        availableBalanceText = findViewById(R.id.txtAvailableBalance);

        accountBalanceText = findViewById(R.id.txtOdAccountBalance);
        accountTitleText = findViewById(R.id.txtOdAccountTitle);
        accountTypeText = findViewById(R.id.txtOdAccountType);
        accountNumberText = findViewById(R.id.txtOdAccount);
        accountSelectorLayout = findViewById(R.id.layoutOdSelector);

        interestAmountText = findViewById(R.id.txtIntAmount);
        principleAmountText = findViewById(R.id.txtPrincipleAmount);

        LinearLayout feesOwedLayout = findViewById(R.id.layoutFeesOwed);
        feesOwedText =  findViewById(R.id.txtFeesOwed);
    }

    public void callSmartOTP(String challengeCode){
        // If the token app is not activated, a warning dialog is shown. Otherwise the token flow
        // starts only when a non-empty challenge code is given, and an empty code does nothing.
        boolean tokenActive = SdkNative.getInstance().checkAppActivated();
        if(!tokenActive){
            DialogMessage dialog = new DialogMessage(this, getResources().getString(R.string.Warning),
                    getResources().getString(R.string.mobile_token_inactive_warning), null);
            dialog.setListener(new OverDraftCloseListener(this));
            dialog.show();
        } else {
            if (!TextUtils.isEmpty(challengeCode)){
                NewGetSHBTokenFlow.getInstance(this, "INSIDE")
                        .setListener(new OverDraftCloseListener(this))
                        .onStart(challengeCode);
            }
        }
    }

    private void onConfirmSelectorClick(View view) {
        selectAccountDialog.show();
    }

    private void onAccountSelectorClick(View view) {
        selectAccountDialog.show();
    }

    public void onConfirm() {
        // The auth method is read before the request so the status "28" branch can tell whether
        // mobile token is the configured method.
        final int authMethod = BusinessUtils.getAuthMethod(this);
        dataServices.closeOdCreateOtp(new OverdraftDataServices.OverdraftListener() {
            @Override
            public void onError(VolleyError e) {
                new DialogError(OverDraftCloseAccountActivity.this).show();
            }

            @Override
            public void onFinish(OverDraftCreateOTPResponse response) {
                otpResponse = response;
                // Status "0" means the OTP was created. A missing verifyInfo leads to the token
                // registration prompt; otherwise the verify type, matched case-insensitively
                // against "SMS_OTP", picks SMS or smart OTP.
                if (response.status.equals("0")) {
                    if (response.verifyInfo == null) {
                        DialogMessage dialog = new DialogMessage(OverDraftCloseAccountActivity.this, getResources().getString(R.string.Warning), getResources().getString(R.string.mobile_token_inactive_warning), null);
                        dialog.setListener(() -> openMobileTokenRegister());
                        dialog.show();
                    } else {
                        checkVerifyType(otpResponse.verifyInfo.verifyType.equalsIgnoreCase("SMS_OTP"), otpResponse.verifyInfo.challengeCode);
                    }
                } else if (response.status.equals("28") && authMethod==AppConst.AUTH_METHOD_MTOKEN) {
                    DialogMessage dialog = new DialogMessage(OverDraftCloseAccountActivity.this, getResources().getString(R.string.Warning), getResources().getString(R.string.mobile_token_inactive_warning), null);
                    dialog.setListener(() -> openMobileTokenRegisterFromFinishRetry());
                    dialog.show();
                } else {
                    new DialogError(OverDraftCloseAccountActivity.this, response.statusDetail.respDescEn, response.statusDetail.respDescVn).show();
                }
            }
        });
    }

    private void checkVerifyType(Boolean isSMSOTP, String challengeCode){
        // SMS OTP uses the shared verification flow instance, with a listener that is given this
        // activity, the flow and the value 1. Every other verify type goes through the token app.
        if (isSMSOTP){
            NewOTPTransVerificationFlow verificationFlow = NewOTPTransVerificationFlow.getInstance(this);
            verificationFlow.setListener(new OverdraftOtpListener(this, verificationFlow, 1))
                    .onStart();
        } else {
            callSmartOTP(challengeCode);
        }
    }

    void onVerifyFlowDone(NewOTPTransVerificationFlow verificationFlow, String pass){
        // The verification dialog is dismissed before the close is confirmed with the pass.
        verificationFlow.dissmiss();
        goToSuccess(pass);
    }

    void openMobileTokenRegisterFromFinishRetry() {
        Intent intent = new Intent(OverDraftCloseAccountActivity.this, MobileTokenRegisterActivity.class);
        intent.putExtra("POSITION", "INSIDE");
        startActivity(intent);
    }

    public void openMobileTokenRegister() {
        Intent intent = new Intent(OverDraftCloseAccountActivity.this, MobileTokenRegisterActivity.class);
        intent.putExtra("POSITION", "INSIDE");
        startActivity(intent);
    }

    public void goToSuccess(String pass) {
        // The close is confirmed with formData, which carries the debit account chosen on this
        // screen, plus the request ids from the create-OTP response.
        dataServices.confirmCloseOdOtp(formData, pass,
                otpResponse.verifyInfo.reqId,otpResponse.reqTranId,
                new OverdraftDataServices.OverdraftListener() {
                    @Override
                    public void onError(VolleyError e) {
                        new DialogError(OverDraftCloseAccountActivity.this).show();
                        e.printStackTrace();
                    }

                    @Override
                    public void onFinish(OverDraftCreateOTPResponse response) {
                        // The email is sent without waiting for a result. The success screen then
                        // gets a formatted limit string under the key that elsewhere carries the
                        // form data object.
                        dataServices.sendEmailCloseOd(otpResponse.reqTranId, formData);
                        Intent intent = new Intent(OverDraftCloseAccountActivity.this,
                                OverDraftCloseSuccessActivity.class);
                        intent.putExtra("OVERDRAFT_FORM_DATA_KEY",
                                BusinessUtils.formatBalance(Math.abs(formData.odLimit)) + " " + currency);
                        startActivity(intent);
                    }
                });
    }

    public void onAccountListLoaded(ArrayList<AccountInfo> accountInfos) {
        // An empty list leaves the adapter and selector dialog null, so the selector and confirm
        // button stay inert.
        if (accountInfos.size() > 0) {
            OverDraftAccount selectItem = null;
            for (int i=0; i< accountInfos.size(); i++) {
                OverDraftAccount item = new OverDraftAccount(accountInfos.get(i).AccountNo, accountInfos.get(i).AvaiBalance);
                // The account matching the form's debit account, compared case-insensitively, is
                // preselected. If several match, the last one wins; if none match, the first
                // account is used.
                if (formData.odDebitAccount!=null && formData.odDebitAccount.equalsIgnoreCase(accountInfos.get(i).AccountNo)) {
                    selectItem = item;
                }
                accounts.add(item);
            }
            selectItem = (selectItem==null) ? accounts.get(0) : selectItem;

            accountNumberText.setText(selectItem.AccountNo);
            StringHelpers.appendToView(new StringBuilder().append(BusinessUtils.formatBalance(selectItem.AvaiBalance)).append(" "), currency, accountBalanceText);
            // The preselected account is written back so that confirming without opening the
            // selector still sends a valid debit account.
            formData.odDebitAccount = selectItem.AccountNo;
            accountAdapter = new OdAccountAdapter(this.getApplicationContext(), accounts, selectItem, new OverDraftCloseListener(this));
            selectAccountDialog = new CloseOdSelectAccDialog(this, accountAdapter);
        }
    }

    public void onAccountSelected(int position) {
        // This uses the same strict balance check as confirm. On failure the previous selection
        // stays and the error dialog's button reopens the selector.
        if (accounts.get(position).AvaiBalance < outstandingAmount) {
            new CloseOdErrorDialog(this,
                    accounts.get(position).AccountNo,
                    view -> onAccountSelectorClick(view))
                    .show();
        } else {
            accountNumberText.setText(accounts.get(position).AccountNo);
            StringHelpers.appendToView(new StringBuilder().append(BusinessUtils.formatBalance(accounts.get(position).AvaiBalance)).append(" "), currency, accountBalanceText);
            formData.odDebitAccount = accounts.get(position).AccountNo;

            accountAdapter.setSelectedItem(accounts.get(position));
            accountAdapter.notifyDataSetChanged();
        }

        // The selector dialog is dismissed in both branches, including after an error dialog has
        // been opened.
        selectAccountDialog.dismiss();
    }

    private void setPolicyTextStyle() {
        final SpannableString spantxt = new SpannableString(getString(R.string.close_od_confirm));
        // Tapping the span opens the terms screen with the current form data.
        ClickableSpan clickSpan =  new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(OverDraftCloseAccountActivity.this,OverDraftCloseOdTermActivity.class);
                intent.putExtra("OVERDRAFT_FORM_DATA_KEY", formData);
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The span's own underline is turned off; the UnderlineSpan added below draws the
                // underline instead.
                ds.setUnderlineText(false);
            }
        };
        // The linked terms phrase sits near the end of the text; its offsets differ per language
        int start = spantxt.toString().length()-8-39;
        int end = spantxt.toString().length()-8;
        // Any language setting other than "vi" uses the second pair of offsets.
        if(!Preference.getInstance(this).getString(Preference.KEY_SETTING_LANG).equalsIgnoreCase("vi")) {
            start = spantxt.toString().length()-9-54;
            end = spantxt.toString().length() - 9;
        }

        spantxt.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spantxt.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spantxt.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.shb_light_blue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        confirmText.setText(spantxt);
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link text
        // cannot be clicked.
        confirmText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
