package vn.cyrorel.mbanking.activity.card.cashback;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.ekyc.IEkyc;
import vn.cyrorel.mbanking.activity.ekyc.Networking;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.adapter.saving.ConfirmAutoSavingAdapter;
import vn.cyrorel.mbanking.databinding.LayoutDialogCashBackBinding;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.mk.token.sdk.SdkNative;

/**
 * Confirms the cashback method chosen on UpdateCashBackActivity (KEY_CARD_INFO, KEY_OLD_CASHBACK,
 * KEY_NEW_CASHBACK, KEY_CASHBACK_METHOD): the card and both methods, then the customer signs as
 * for a transaction (password, SMS OTP or Smart OTP by auth method) and the change is sent to the
 * card service. Success opens UpdateCashBackCompleteActivity.
 */
public class UpdateCashBackConfirmActivity extends BaseActivity {
    private CardInfo cardInfo;
    private String oldCashBack, newCashBack, cashBackMethod;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_cash_back_confirm);
        Bundle bundle = getIntent().getExtras();
        cardInfo = new Gson().fromJson(bundle.getString("KEY_CARD_INFO", ""), CardInfo.class);
        oldCashBack = bundle.getString("KEY_OLD_CASHBACK", "");
        newCashBack = bundle.getString("KEY_NEW_CASHBACK", "");
        cashBackMethod = bundle.getString("KEY_CASHBACK_METHOD", "");

        // The card and account come from the card record. The old and new methods are shown as the
        // display text passed in.
        List<KeyValueDisplay> rows = new ArrayList<>();
        rows.add(new KeyValueDisplay(getString(R.string.fraud_rule_lbl_lock_card), cardInfo.CardNoMask));
        rows.add(new KeyValueDisplay(getString(R.string.AccountNum), cardInfo.AcctNo));
        rows.add(new KeyValueDisplay(getString(R.string.cashback_old_method), oldCashBack));
        rows.add(new KeyValueDisplay(getString(R.string.cashback_new_method), newCashBack));
        ((ListView) findViewById(R.id.lvContent)).setAdapter(new ConfirmAutoSavingAdapter(rows));
        // Nothing is sent until the customer confirms and signs.
        findViewById(R.id.btnConfirm).setOnClickListener(v -> checkVerification());
    }

    /**
     * Auth method 4 signs with the SMS OTP, 5 with the token app; the others with the password.
     */
    private void checkVerification() {
        switch (BusinessUtils.getAuthMethod(this)) {
            case 4:
                // The OTP flow's request id and OTP become requestId and tranPwd.
                OTPTransVerificationFlow.getInstance(this)
                        .setAutoDismiss(true)
                        .setListener((requestId, otpValue) -> updateCashBack(requestId, otpValue))
                        .onStart(BusinessUtils.getCifCode(this), BusinessUtils.getMobile(this), BusinessUtils.getToken(this));
                break;
            case 5:
                // If the token app is not activated, the customer is sent to register it and no
                // update is made. They must confirm again afterwards.
                if (!SdkNative.getInstance().checkAppActivated()) {
                    DialogMessage dialog = new DialogMessage(this, getString(R.string.Warning),
                            getString(R.string.mobile_token_inactive_warning), null);
                    dialog.setListener(() -> {
                        Intent intent = new Intent(this, MobileTokenRegisterActivity.class);
                        intent.putExtra("POSITION", "INSIDE");
                        startActivity(intent);
                    });
                    dialog.show();
                } else {
                    // The flow's token id and auth value become requestId and tranPwd.
                    GetSHBTokenFlow.getInstance(this, "INSIDE")
                            .showProgressbar(false)
                            .setListener((tokenId, authValue) -> updateCashBack(tokenId, authValue))
                            .onStart();
                }
                break;
            default:
                askPassword();
                break;
        }
    }

    private void askPassword() {
        LayoutDialogCashBackBinding pwd = LayoutDialogCashBackBinding.inflate(getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(this).setView(pwd.getRoot()).create();
        pwd.txtTitle.setText(getString(R.string.cashback_enter_password));
        pwd.txtWarning.setVisibility(View.GONE);
        // Toggles whether the typed password is shown in clear.
        pwd.ckbShowPass.setOnCheckedChangeListener((buttonView, isChecked) -> pwd.edtCode.setTransformationMethod(isChecked
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
        pwd.btnAccept.setOnClickListener(v -> {
            String password = pwd.edtCode.getText().toString();
            // An invalid password keeps the dialog open with a warning, and nothing is sent.
            if (!BusinessUtils.isValidPassword(password)) {
                pwd.txtWarning.setText(getString(R.string.transferConfirmDialog_txtInvalidPwd));
                pwd.txtWarning.setVisibility(View.VISIBLE);
                return;
            }
            dialog.dismiss();
            // The password is sent only as its MD5 hash, with an empty requestId.
            updateCashBack("", MD5.toMD5(password));
        });
        dialog.show();
    }

    private void updateCashBack(String requestId, String authValue) {
        // Without a network no request is built or sent.
        if (!UiUtils.isNetworkAvailable(this)) {
            new DialogMessage(this, getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("cardMD5", cardInfo.CardNo);
        map.put("ebToken", BusinessUtils.getToken(this));
        // The method code goes to the server. newCashBack is only its display text.
        map.put("cashBackMethod", cashBackMethod);
        map.put("tranPwd", authValue);
        map.put("requestId", requestId);
        // The same auth method number that chose the signing path, so the server can tell what
        // tranPwd and requestId carry.
        map.put("typeOtp", String.valueOf(BusinessUtils.getAuthMethod(this)));
        Networking.callApiPost(this, "https://apigw.bank.example/external_nhs_card/v1/api/card/update_cashback_method",
                new JSONObject(map), new IEkyc() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        try {
                            String status = response.getString("status");
                            // "0" is success. The complete screen gets the card and both display
                            // texts, and this screen finishes so Back does not come back to it.
                            if (status.equals("0")) {
                                Bundle b = new Bundle();
                                b.putString("KEY_CARD_INFO", new Gson().toJson(cardInfo));
                                b.putString("KEY_OLD_CASHBACK", oldCashBack);
                                b.putString("KEY_NEW_CASHBACK", newCashBack);
                                ActivityUtils.nextActivity(UpdateCashBackConfirmActivity.this, UpdateCashBackCompleteActivity.class, b);
                                finish();
                            } else {
                                // The Vietnamese and English texts come from statusDetail when
                                // present. Otherwise the single "error" field serves both.
                                JSONObject detail = response.optJSONObject("statusDetail");
                                String vi = detail == null ? response.optString("error") : detail.optString("respDescVn");
                                String en = detail == null ? response.optString("error") : detail.optString("respDescEn");
                                Utils.checkErrorFail(UpdateCashBackConfirmActivity.this, status, vi, en);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        // Every transport error is shown as a lost connection, with the same text
                        // for both languages.
                        Utils.checkErrorFail(UpdateCashBackConfirmActivity.this, "error",
                                getString(R.string.alert_NoConnect), getString(R.string.alert_NoConnect));
                    }
                });
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT;
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.cashback_confirm_title);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {
    }
}
