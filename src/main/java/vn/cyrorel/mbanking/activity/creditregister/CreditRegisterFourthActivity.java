/*
 * Final review and submit step of a credit card registration flow. It shows the form data passed
 * in by the previous screen and lets the user open the terms, change the account, enter a referral
 * code and confirm. Confirming runs createCreditCard, then either an SMS OTP flow or a smart OTP
 * path, which may add face authentication, to get a token. goToSuccess then sends
 * confirmCreateCreditCard and opens the pending or success screen. The confirm button's enabled
 * state depends on three things together: the policy checkbox, errorLayout's visibility and
 * referralCodeVerified. Form data moves to and from child screens through the
 * "CREDIT_REGISTER_FORM_DATA_KEY" extra with request code 0.
 */
package vn.cyrorel.mbanking.activity.creditregister;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.text.HtmlCompat;

import com.android.volley.VolleyError;
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseSupportActivity;
import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogAddBiometric;
import vn.cyrorel.mbanking.activity.biometric2345.dialog.StatusAction;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.BIOMETRIC_TYPE;
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager;
import vn.cyrorel.mbanking.activity.creditregister.v2.ClearableEditText;
import vn.cyrorel.mbanking.activity.creditregister.v2.OnTextClearedListener;
import vn.cyrorel.mbanking.activity.overdraft.OverdraftDataServices;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.CreateCreditResponse;
import vn.cyrorel.mbanking.model.CreditRegisterAccount;
import vn.cyrorel.mbanking.model.CreditRegisterFormData;
import vn.cyrorel.mbanking.model.OverdraftCheckInvitationCode;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LocalBroadcastReceiver;
import vn.cyrorel.mbanking.utility.OrderEnabledLocalBroadcastManager;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.SoftInputAssist;

public class CreditRegisterFourthActivity extends BaseSupportActivity {


    public LinearLayout errorLayout;
    public RelativeLayout clickCheckLayout;
    public CreditRegisterFormData formData;
    /**
     * Starts as the same object as formData and is handed back on back press. onActivityResult
     * swaps formData for a new deserialized object while this field keeps the old one, so edits
     * reach the caller only after onConfirm points this field at formData again.
     */
    public CreditRegisterFormData originalFormData;
    public TextView creditLimitText;
    public TextView policyText;
    public TextView accountNumberText;
    public TextView availableBalanceLegend;
    public TextView availableBalanceText;
    public TextView debitMethodText;
    public TextView receiveAddressText;
    public TextView editAccountText;
    public TextView invitorText;
    public SoftInputAssist softInputAssist;
    public LinearLayout bottomLayout;
    public Button confirmButton;
    public LinearLayout invitorLayout;
    /**
     * Set only in onConfirm's success callback. callSmartOTP, the face authentication steps,
     * getTokenCode and goToSuccess all read it, so they must run only after a create response has
     * arrived.
     */
    public CreateCreditResponse createResponse;
    public CreditRegisterApiServices apiServices;
    public LocalBroadcastReceiver localReceiver;
    public ClearableEditText inviteCodeInput;
    public AppCompatCheckBox confirmCheckBox;
    /**
     * Starts true so an empty referral code never blocks confirming. It goes false while an
     * unchecked code is typed or after a failed check.
     */
    private boolean referralCodeVerified = true;

    @Override
    public void onBackClick() {
        // Ends the screen without setting a result, unlike onBackPressed, which returns
        // originalFormData.
        finish();
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.release_credit_card);
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {

    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    private void initDataOfIntent() {
        // The extra must be present, because initView and bindFormData read formData straight
        // away.
        originalFormData = (CreditRegisterFormData) this.getIntent().getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY");
        formData = originalFormData;
    }

    private void initView() {
        bottomLayout = findViewById(R.id.lblViewBottom);
        clickCheckLayout = findViewById(R.id.rltClickCheck);
        invitorText = findViewById(R.id.txtInvitor);
        errorLayout = findViewById(R.id.errorLayout);
        invitorLayout = findViewById(R.id.invitorView);
        confirmButton = findViewById(R.id.confirmRegisterBtn);
        creditLimitText = findViewById(R.id.txtCreditLimit);
        policyText = findViewById(R.id.txtPolicy);
        accountNumberText = findViewById(R.id.txtAccountNumber);
        availableBalanceLegend = findViewById(R.id.txtAvailableBalanceLegend);
        availableBalanceText = findViewById(R.id.txtAccountAvailable);
        debitMethodText = findViewById(R.id.txtDebitMethod);
        receiveAddressText = findViewById(R.id.txtRecieveAddress);
        editAccountText = findViewById(R.id.txtEditAccount);
        confirmButton.setTypeface(null, Typeface.BOLD);
        inviteCodeInput = findViewById(R.id.edtInviteCode);
        confirmCheckBox = findViewById(R.id.checkBoxConfirm);

        // A new array one slot longer keeps any filters already on the view. With one existing
        // filter the copy has length 2, and AllCaps goes in at index 1.
        InputFilter[] filters = inviteCodeInput.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 1];

        System.arraycopy(filters, 0, newFilters, 0, filters.length);

        // InputFilter to make all text typed in EditText uppercase
        newFilters[newFilters.length - 1] = new InputFilter.AllCaps();
        inviteCodeInput.setFilters(newFilters);
        availableBalanceLegend.setText(getText(R.string.accountAvailBalance) + ": ");

        // The title string is used as a format with the card name filled in, while
        // getTitleForActionBar returns the same resource unformatted.
        titleText.setText(String.format(getString(R.string.release_credit_card), formData.getCardName()));

        // The HTML links in this string become URLSpans, and the loop below swaps each one for an
        // in-app handler.
        Spanned spannedString = HtmlCompat.fromHtml(getString(R.string.str_credit_click_i_agree_credit_register), HtmlCompat.FROM_HTML_MODE_LEGACY);
        Spanned spannedString2 = spannedString;
        SpannableStringBuilder spannable = new SpannableStringBuilder(spannedString2);
        URLSpan[] spans = spannable.getSpans(0, spannedString2.length(), URLSpan.class);
        // Each URLSpan is replaced by a ClickableSpan with the same start, end and flags. The
        // original is then removed, so a tap runs onClick instead of opening the URL.
        for (final URLSpan span : spans) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            int flags = spannable.getSpanFlags(span);
            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Utils.showLog("URL Credit:", span.getURL() + "");
                    // Only the link whose URL is exactly "dieukhoan" opens the term detail screen
                    // for a result. Any other link opens the contract screen with no result
                    // expected.
                    if (span.getURL().equals("dieukhoan")) {
                        Intent i = new Intent(CreditRegisterFourthActivity.this, CreditRegisterTermDetailActivity.class);
                        {
                            i.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
                            // Request code 0 is the one onActivityResult accepts, so the returned
                            // form data and policy flag are applied.
                            startActivityForResult(i, 0);
                        }
                    } else {
                        Intent i = new Intent(CreditRegisterFourthActivity.this, CreditRegisterContractActivity.class);
                        {
                            i.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
                            startActivity(i);
                        }
                    }
                }
            };
            spannable.setSpan(clickable, start, end, flags);
            spannable.removeSpan(span);
        }
        policyText.setText(spannable);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

        backIcon.setImageResource(R.drawable.icon_back_credit);


        bindFormData(formData);
        confirmCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onPolicyCheckedChanged(buttonView, isChecked);

        });

        // This layout is enabled only while the checkbox is unchecked (see
        // onPolicyCheckedChanged), so it becomes the way to reach the terms and come back with the
        // policy checked.
        clickCheckLayout.setOnClickListener(view -> {
            Intent i = new Intent(CreditRegisterFourthActivity.this, CreditRegisterTermDetailActivity.class);
            {
                i.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
                startActivityForResult(i, 0);
            }
        });
    }


    /**
     * The button follows the checkbox only when no referral error is shown and the code counts as
     * verified; otherwise its state is left alone. Unchecking also disables the checkbox itself
     * and enables clickCheckLayout, so the box can be checked again only through the term detail
     * screen. That screen's result sets it in onActivityResult.
     */
    private void onPolicyCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (errorLayout.getVisibility() == View.GONE && referralCodeVerified) {
            confirmButton.setEnabled(isChecked);
        }

        // Stored on the form data so the flag travels to child screens and comes back in their
        // results.
        formData.setCheckPolicy(isChecked);
        if (isChecked) {
            confirmCheckBox.setEnabled(true);
            confirmCheckBox.setClickable(true);
            clickCheckLayout.setEnabled(false);
        } else {
            confirmCheckBox.setEnabled(false);
            confirmCheckBox.setClickable(false);
            clickCheckLayout.setEnabled(true);
        }
    }


    private void initEvent() {
        // Keyboard state arrives as a local broadcast whose "DATA" boolean defaults to false. The
        // receiver is registered here and unregistered in onDestroy.
        localReceiver = new LocalBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean status = intent.getBooleanExtra("DATA", false);
                showKeyBoard(status);
            }
        };
        OrderEnabledLocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, new IntentFilter("UPDATE_KEYBOARD"));

        backIcon.setOnClickListener(this);
        editAccountText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        inviteCodeInput.setOnTextClearedListener(new OnTextClearedListener() {
            @Override
            public void onTextChange(String text) {
                // An empty code counts as valid, since the referral code is optional. Any typed
                // text blocks confirming until checkInvitation succeeds, which happens the next
                // time showKeyBoard receives true with non-empty text.
                if (TextUtils.isEmpty(text)) {
                    isCheckReferralCode(true);
                } else {
                    referralCodeVerified = false;
                    confirmButton.setEnabled(false);
                    confirmButton.setTextColor(getResources().getColor(R.color.color_white));
                }
            }

            @Override
            public void onTextCleared() {
                isCheckReferralCode(true);
            }
        });
    }

    /**
     * Works on the parameter, not the field, so onActivityResult can bind the returned data before
     * storing it. debitLimit, account, debitMethod, address, district and city must be non-null.
     * When AvaiBalance is null, the balance view keeps whatever it showed before.
     */
    public final void bindFormData(CreditRegisterFormData formData) {
        creditLimitText.setText(CreditRegisterUtils.formatMoney(
                getApplicationContext(),
                formData.getDebitLimit().doubleValue()
        ));
        accountNumberText.setText(formData.getAccount().AccountNo);
        if (formData.getAccount().AvaiBalance != null) {
            ViewHelpers.appendBalanceToView(formData.getAccount().AvaiBalance, new StringBuilder(),
                    " vnd", availableBalanceText);
        }

        debitMethodText.setText(formData.getDebitMethod().name);
        String address = "";
        String ward = formData.getAddress().ward != null ? formData.getAddress().ward.name : "";
        // Parts are joined with ", ", and the ward is included only when present. For example,
        // detail "12 a st", no ward, district "d1" and city "hcm" give "12 A ST, D1, HCM" after
        // the uppercase below.
        if (formData.getAddress().ward != null) {
            address = formData.getAddress().getAddressDetail() + ", "
                    + ward + ", "
                    + formData.getAddress().district.name + ", "
                    + formData.getAddress().city.name;
        } else {
            address = formData.getAddress().getAddressDetail() + ", "
                    + formData.getAddress().district.name + ", "
                    + formData.getAddress().city.name;
        }
        receiveAddressText.setText(address.toUpperCase());
    }

    private void goToEdit() {
        Intent i = new Intent(CreditRegisterFourthActivity.this, CreditRegisterEditActivity.class);
        {
            i.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
            // Request code 0 means the edited data comes back through onActivityResult and is
            // rebound.
            this.startActivityForResult(i, 0);
        }
    }

    private void faceAuthenticationInApp() {
        // The liveness result is sent with the reqId of the create response's verifyInfo, and that
        // call's completion callback continues to getTokenCode.
        FptSdkManager.INSTANCE.faceAuthenticationFPTSDK(this, (activity, livenessSDKResponse) -> {
            apiFaceAuthInApp(activity, livenessSDKResponse, createResponse.verifyInfo.reqId);
        });
    }

    private void apiFaceAuthInApp(AppCompatActivity activity, LivenessSDKResponse livenessSDKResponse, String challenCode) {

        FptSdkManager.INSTANCE.apiFaceAuthenticationInApp(activity, livenessSDKResponse, challenCode, () -> {
            getTokenCode();
        }, "IN", null, null, null, null);
    }

    private void getTokenCode() {
        // The challenge code comes from the create response, and the token from the flow's
        // onFinish is passed to goToSuccess.
        String challengeCode = createResponse.verifyInfo.challengeCode;
        NewGetSHBTokenFlow.getInstance(this, "INSIDE").setListener(new NewGetSHBTokenFlow.CreateMBTokenFlowListener() {
            @Override
            public void onFinish(String token) {
                goToSuccess(token);
            }
        }).onStart(challengeCode);
    }

    private boolean keyBiometric() {
        String keyAdded = Preference.getInstance(this).getString(Preference.KEY_BIOMETRIC_ADDED, "");
        // True only when the stored value equals the UNMATCH or FALSE enum name. The default empty
        // string gives false, so face authentication runs.
        return TextUtils.equals(keyAdded, BIOMETRIC_TYPE.UNMATCH.name()) || TextUtils.equals(keyAdded, BIOMETRIC_TYPE.FALSE.name());
    }

    private void showAddNowBiometricDialog() {
        DialogAddBiometric dialogAddBiometric = new DialogAddBiometric(this, getSupportFragmentManager(), StatusAction.CONFIRM.name());
        dialogAddBiometric.showDialog();
    }

    public void callSmartOTP(String customer) {
        // Token generation needs an activated token app, so otherwise the user is offered
        // registration and the flow stops.
        if (!SdkNative.getInstance().checkAppActivated()) {
            DialogMessage dialog = new DialogMessage(this, getResources().getString(R.string.Warning), getResources().getString(R.string.mobile_token_inactive_warning), null);
            dialog.setListener(() -> openMobileTokenRegister());
            dialog.show();
            return;
        }

        String limitType = createResponse.getLimitType();
        // The argument is the challenge code from onConfirm. If it is empty, nothing happens.
        if (!TextUtils.isEmpty(customer)) {
            // Limit types "C" and "D" need face authentication first. When keyBiometric reports a
            // stored UNMATCH or FALSE state, the add-biometric dialog is shown instead and the
            // submission goes no further here. Any other limit type goes straight to the token.
            if (limitType.equals("C") || limitType.equals("D")) {
                if (keyBiometric())
                    showAddNowBiometricDialog();
                else
                    faceAuthenticationInApp();
            } else
                getTokenCode();
        }
    }

    public void goToSuccess(String token) {

        // Step 6 is recorded before the final confirm call, while onConfirm records step 5.
        // originalFormData equals formData at this point because onConfirm assigned it.
        apiServices.saveCustomerStep(originalFormData, 6);
        apiServices.confirmCreateCreditCard(token, createResponse.verifyInfo.reqId, createResponse.reqId, new CreditRegisterApiServices.CreateCreditListener() {
            @Override
            public void onFinish(CreateCreditResponse creditResponse) {
                formData.messageId = creditResponse.messageId;
                // The approval type "PRINCIPLE_APPROVAL" leads to the pending screen, and any
                // other value leads to the success screen. Both get the form data, now carrying
                // messageId, plus the transaction id and customer name.
                Intent intent = creditResponse.approvalType.equals("PRINCIPLE_APPROVAL") ? new Intent(CreditRegisterFourthActivity.this, CreditPendingActivity.class) : new Intent(CreditRegisterFourthActivity.this, CreditRegisterSuccessActivity.class);
                intent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", formData);
                intent.putExtra("CREDIT", creditResponse.ebTranId);
                intent.putExtra("CUST_NAME",creditResponse.custName);
                startActivity(intent);
            }

            @Override
            public void onError(VolleyError error) {
                DialogError dialog = new DialogError(CreditRegisterFourthActivity.this);
                dialog.show();
                error.printStackTrace();
            }
        });
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_register_ver2_fourth);

        softInputAssist = new SoftInputAssist(this);
        // Order matters: the intent data must be loaded before initView formats the title and
        // binds it. apiServices is created in initData before any click can reach onConfirm.
        initDataOfIntent();
        initView();
        initData();
        initEvent();

        // Accounts are fetched only when the form data has no account list yet. The result updates
        // the selected account and balance asynchronously.
        if (formData.getListAccounts() == null) {
            getListAccount(formData);
        }

    }

    private void initData() {
        apiServices = new CreditRegisterApiServices(CreditRegisterFourthActivity.this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (softInputAssist != null) {
            softInputAssist.onResume();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (softInputAssist != null) {
            softInputAssist.onDestroy();
        }
        OrderEnabledLocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, @Nullable Intent result) {
        super.onActivityResult(requestCode, resultCode, result);

        // Both the term detail and edit screens use request code 0. The returned object replaces
        // formData, and setting the checkbox fires onPolicyCheckedChanged only when its state
        // changes, which also writes the policy flag into the new object.
        if (requestCode == 0 && resultCode == RESULT_OK) {
            if (result != null) {
                CreditRegisterFormData formData = (CreditRegisterFormData) result.getSerializableExtra("CREDIT_REGISTER_FORM_DATA_KEY");
                bindFormData(formData);
                this.formData = formData;
                confirmCheckBox.setChecked(formData.isCheckPolicy());

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns originalFormData with RESULT_OK so the previous step keeps its data whether or
        // not a confirm attempt was made.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("CREDIT_REGISTER_FORM_DATA_KEY", originalFormData);
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgActionBarBack:
                onBackPressed();
                break;
            case R.id.txtEditAccount:
                goToEdit();
                break;
            case R.id.confirmRegisterBtn:
                onConfirm();
                break;
        }
    }

    public void onConfirm() {
        // Pointing originalFormData at the current data makes a later back press return what was
        // submitted.
        originalFormData = formData;
        apiServices.saveCustomerStep(formData, 5);
        // The auth method is read before the request so the callback can tell mobile-token users
        // apart when the status is "28".
        int authMethod = BusinessUtils.getAuthMethod(this);

        // The invite code is sent as typed, uppercased by the AllCaps filter, and may be empty.
        this.apiServices.createCreditCard(formData, inviteCodeInput.getText().toString(), new CreditRegisterApiServices.CreateCreditListener() {
            @Override
            public void onFinish(CreateCreditResponse creditResponse) {
                createResponse = creditResponse;
                // Status "0" chooses the verification path. A missing verifyInfo shows the
                // token-inactive dialog, "SMS_OTP" (case-insensitive) runs the OTP flow, and any
                // other verify type takes the smart OTP path with the challenge code.
                if (creditResponse.status.equals("0")) {
                    if (creditResponse.verifyInfo == null) {
                        DialogMessage dialog = new DialogMessage(CreditRegisterFourthActivity.this, getResources().getString(R.string.Warning), getResources().getString(R.string.mobile_token_inactive_warning), null);
                        dialog.setListener(() -> openMobileTokenRegister());
                        dialog.show();
                    } else if (creditResponse.verifyInfo.verifyType.equalsIgnoreCase("SMS_OTP")) {
                        NewOTPTransVerificationFlow otpFlow = NewOTPTransVerificationFlow.getInstance(CreditRegisterFourthActivity.this);
                        otpFlow.setListener(response -> onOtpVerified(otpFlow, response)).onStart();

                    } else {
                        callSmartOTP(creditResponse.verifyInfo.challengeCode);
                    }
                } else if (creditResponse.status.equals("28")) {
                    if (authMethod == AppConst.AUTH_METHOD_MTOKEN) {
                        DialogMessage dialog = new DialogMessage(
                                CreditRegisterFourthActivity.this,
                                getResources().getString(R.string.Warning),
                                getResources().getString(R.string.mobile_token_inactive_warning),
                                null
                        );
                        dialog.setListener(() -> openMobileTokenRegisterInactive());
                        dialog.show();
                    } else {
                        DialogError dialog = new DialogError(CreditRegisterFourthActivity.this, creditResponse.statusDetail.respDescEn, creditResponse.statusDetail.respDescVn);
                        dialog.show();
                    }
                } else {
                    DialogError dialog = new DialogError(CreditRegisterFourthActivity.this, creditResponse.statusDetail.respDescEn, creditResponse.statusDetail.respDescVn);
                    dialog.show();
                }
            }

            @Override
            public void onError(VolleyError error) {
                DialogError dialog = new DialogError(CreditRegisterFourthActivity.this);
                dialog.show();
            }

        });
    }

    /**
     * The OTP dialog is dismissed before submission, and the flow's response string is used as the
     * token for the final confirm.
     */
    private void onOtpVerified(NewOTPTransVerificationFlow otpFlow, String response) {
        otpFlow.dissmiss();
        goToSuccess(response);
    }


    private void openMobileTokenRegister() {
        Intent addMobileTokenActivity = new Intent(CreditRegisterFourthActivity.this, MobileTokenRegisterActivity.class);
        addMobileTokenActivity.putExtra("POSITION", "INSIDE");
        startActivity(addMobileTokenActivity);
    }

    private void openMobileTokenRegisterInactive() {
        Intent addMobileTokenActivity = new Intent(CreditRegisterFourthActivity.this, MobileTokenRegisterActivity.class);
        addMobileTokenActivity.putExtra("POSITION", "INSIDE");
        startActivity(addMobileTokenActivity);
    }

    private void getListAccount(CreditRegisterFormData formData) {
        ArrayList<CreditRegisterAccount> creditAccounts = new ArrayList<>();
        SHBApplication app = SHBApplication.getInstance();
        // The worker's callback passes the fetched accounts to fillAccountList together with the
        // form data and an empty list captured here.
        queryTask = new PromoController.GetSourceAccountWorker(this, "GetSourceAccount.txt",
                accountInfos -> fillAccountList(formData, creditAccounts, accountInfos));

        String value1 = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        String value2 = "ALL";
        String value3 = "001";
        String value4 = "VND";

        String token = Preference.getInstance(this).getString(Preference.KEY_TOKEN);

        // The request is a pipe-separated list of KEY#value fields, giving for example
        // "CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#<cif>|ACCT_NO#ALL|...|OVERDRAFT#1", with the CIF and
        // session token read from preferences.
        String requestStr = String.format("CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s|OVERDRAFT#%s", value1, value2, value3, value4, token, "1");
        queryTask.executeOnExecutor(app.gPool, requestStr);
    }

    public static void fillAccountList(CreditRegisterFourthActivity activity, CreditRegisterFormData creditRegisterFormData, ArrayList creditAccount, ArrayList accountInfos) {
        activity.fillAccountList(creditRegisterFormData, creditAccount, accountInfos);
    }

    /**
     * Each fetched account is wrapped, and a case-insensitive number match replaces the
     * preselected account in both form data fields, bringing in its fresh balance. For example, a
     * preselected "123" with a null balance and fetched ["456", "123"] ends on "123" with its
     * fetched balance. A null preselected number matches nothing, so the fallback below picks
     * "456". An empty result changes nothing.
     */
    private void fillAccountList(CreditRegisterFormData creditRegisterFormData, ArrayList<CreditRegisterAccount> creditAccount, ArrayList<AccountInfo> accountInfos) {
        CreditRegisterAccount defaultAccount = creditRegisterFormData.getAccount();
        if (accountInfos.size() > 0) {
            for (int i = 0; i < accountInfos.size(); i++) {
                CreditRegisterAccount c = new CreditRegisterAccount(accountInfos.get(i).AccountNo, accountInfos.get(i).AvaiBalance);
                creditAccount.add(c);

                if (c.AccountNo.equalsIgnoreCase(defaultAccount.AccountNo)) {
                    formData.setAccount(c);
                    originalFormData.setAccount(c);
                    defaultAccount = c;
                }
            }

            creditRegisterFormData.listAccounts = creditAccount;
            // If the selected account still lacks a number or balance, the first fetched account
            // is used. Index 0 exists because the list is non-empty here.
            if (creditRegisterFormData.getAccount().AccountNo == null || creditRegisterFormData.getAccount().AvaiBalance == null) {
                formData.setAccount(creditAccount.get(0));
                originalFormData.setAccount(creditAccount.get(0));
            }
            ViewHelpers.appendBalanceToView(creditRegisterFormData.getAccount().AvaiBalance, new StringBuilder(),
                    " vnd", availableBalanceText);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back goes through onBackPressed so the result intent is always set before
        // finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showKeyBoard(boolean showKB) {

        // A keyboard-shown broadcast also triggers validation of a non-empty referral code. The
        // bottom layout is visible only while the broadcast reports true.
        if (showKB && !TextUtils.isEmpty(inviteCodeInput.getText())) {
            checkInvitation();
        }

        if (showKB) {
            bottomLayout.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    private void checkInvitation() {
        // On success the invitor name from the response is shown and the code is marked valid. On
        // error the invitor row is hidden and the code is marked invalid, which disables confirm.
        new OverdraftDataServices(this).checkInvitation(inviteCodeInput.getText().toString(), new OverdraftDataServices.CheckInvitationCodeOd() {
            @Override
            public void onError() {
                invitorLayout.setVisibility(View.GONE);
                isCheckReferralCode(false);
            }

            @Override
            public void onFinish(OverdraftCheckInvitationCode response) {
                invitorText.setText(response.data.tenNhanVien);
                invitorLayout.setVisibility(View.VISIBLE);
                isCheckReferralCode(true);
            }
        });
    }


    /**
     * Besides setting the flag, this drives errorLayout's visibility, which onPolicyCheckedChanged
     * checks before letting the checkbox enable the button. When valid, the button follows the
     * checkbox; when invalid, it is disabled and the input gets a red border.
     */
    public void isCheckReferralCode(boolean isCheck) {
        referralCodeVerified = isCheck;
        if (isCheck) {
            inviteCodeInput.setBackground(getResources().getDrawable(R.drawable.bg_white_radius_boder_card_register));
            errorLayout.setVisibility(View.GONE);
            confirmButton.setEnabled(confirmCheckBox.isChecked());
            confirmButton.setTextColor(getResources().getColor(R.color.color_white));
        } else {
            inviteCodeInput.setBackground(getResources().getDrawable(R.drawable.bg_red_stroke_rounded));
            confirmButton.setEnabled(false);
            confirmButton.setTextColor(getResources().getColor(R.color.color_white));
            errorLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch that goes down outside the focused EditText clears its focus and hides the
        // keyboard. Raw screen coordinates are compared with the global visible rectangle, and the
        // event is always passed on afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if ( v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int)ev.getRawX(), (int)ev.getRawY())) {
                    v.clearFocus();
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        return super.dispatchTouchEvent( ev );
    }

    private void setEnableButton(boolean isEnable) {
        confirmButton.setClickable(isEnable);
        confirmButton.setEnabled(isEnable);
        int color = R.drawable.bg_button_orange_rounded;
        if (!isEnable)
            color = R.drawable.bg_rounded_gray;
        confirmButton.setBackground(getResources().getDrawable(color));
    }

    public static void onPolicyCheckedChanged(CreditRegisterFourthActivity activity, CompoundButton buttonView, boolean isChecked) {
        activity.onPolicyCheckedChanged(buttonView, isChecked);
    }
}
