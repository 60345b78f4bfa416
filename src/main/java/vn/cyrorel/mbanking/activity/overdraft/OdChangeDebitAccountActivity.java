package vn.cyrorel.mbanking.activity.overdraft;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.telviren.idg.sdk.OdChangeDebitAccountClickListener;
import com.telviren.idg.sdk.OdChangeDebitAccountListener;

import java.util.ArrayList;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.adapter.overdraft.OverDraftAccountAdapter;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.databinding.ActivityOdChangeAccDebitSuccessBinding;
import vn.cyrorel.mbanking.databinding.ActivityOdChangeDebitAccountBinding;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.overdraft.OverDraftListDialog;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.OverDraftAccount;
import vn.cyrorel.mbanking.model.OverDraftCreateOTPResponse;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Changes the current account that repays an overdraft: the new account is picked, the change is
 * confirmed by OTP or the mobile token, and the success layout replaces the form.
 */
public class OdChangeDebitAccountActivity extends BaseActivity {

    public ActivityOdChangeDebitAccountBinding binding;
    public LoanAmount loanAmount;
    public OverdraftDataServices dataServices;
    public ArrayList<OverDraftAccount> accounts = new ArrayList<>();
    public OverDraftAccount selectedAccount;
    public OverDraftAccountAdapter accountAdapter;
    public OverDraftListDialog accountDialog;
    public OverDraftCreateOTPResponse otpResponse;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOdChangeDebitAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loanAmount = (LoanAmount) getIntent().getSerializableExtra("OVERDRAFT_FORM_DATA_KEY");
        dataServices = new OverdraftDataServices(this);

        binding.txtDebitDesc.setText(loanAmount.debitInterestAccount);
        binding.layoutWarning.setVisibility(View.GONE);
        binding.btnConfirm.setEnabled(false);
        binding.layoutAccountOd.setOnClickListener(new OdChangeDebitAccountClickListener(this, 0));
        binding.btnConfirm.setOnClickListener(new OdChangeDebitAccountClickListener(this, 2));
        backIcon.setOnClickListener(new OdChangeDebitAccountClickListener(this, 3));

        queryTask = new PromoController.GetSourceAccountWorker(this, "GetSourceAccount.txt", new OdChangeDebitAccountListener(this));
        String cifNumber = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        String token = Preference.getInstance(this).getString(Preference.KEY_TOKEN);
        String params = String.format("CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s|OVERDRAFT#%s", cifNumber, "ALL", "001", "VND", token, "1");
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, params);
    }

    /**
     * The current repaying account is left out: only another account can take its place.
     */
    public static void onAccountsLoaded(OdChangeDebitAccountActivity activity, ArrayList<AccountInfo> list) {
        activity.accounts.clear();
        for (AccountInfo info : list) {
            if (!info.AccountNo.equals(activity.loanAmount.debitInterestAccount)) {
                activity.accounts.add(new OverDraftAccount(info.AccountNo, info.AvaiBalance));
            }
        }
        if (activity.accounts.size() > 0) {
            activity.accountAdapter = new OverDraftAccountAdapter(activity, activity.accounts, new OdChangeDebitAccountListener(activity));
            activity.accountDialog = new OverDraftListDialog(activity, activity.accountAdapter);
            onAccountPicked(activity, 0);
        } else {
            activity.binding.layoutWarning.setVisibility(View.VISIBLE);
        }
    }

    public static void onAccountFieldClick(OdChangeDebitAccountActivity activity, View view) {
        if (activity.accountDialog != null) activity.accountDialog.show();
    }

    public static void onAccountPicked(OdChangeDebitAccountActivity activity, int position) {
        OverDraftAccount account = activity.accounts.get(position);
        activity.selectedAccount = account;
        activity.accountAdapter.selectedAccount = account;
        activity.accountAdapter.notifyDataSetChanged();
        activity.binding.txtOdAccount.setText(account.AccountNo);
        activity.binding.txtOdAccountBalance.setText(BusinessUtils.formatBalance(account.AvaiBalance) + " VND");
        activity.binding.btnConfirm.setEnabled(true);
        if (activity.accountDialog != null && activity.accountDialog.isShowing()) activity.accountDialog.dismiss();
    }

    public static void onSheetAccountSelected(OdChangeDebitAccountActivity activity, View view) {
        if (activity.accountDialog != null) activity.accountDialog.dismiss();
    }

    public static void onConfirmClick(OdChangeDebitAccountActivity activity, View view) {
        if (activity.selectedAccount == null) return;
        activity.dataServices.changeDebitAccount(activity.loanAmount.legacyAc, activity.selectedAccount.AccountNo,
                null, null, null, new ChangeDebitAccountReplyListener(activity));
    }

    public static void onCloseClick(OdChangeDebitAccountActivity activity, View view) {
        activity.finish();
    }

    public static void openMobileTokenRegister(OdChangeDebitAccountActivity activity) {
        Intent intent = new Intent(activity, MobileTokenRegisterActivity.class);
        intent.putExtra("POSITION", "INSIDE");
        activity.startActivity(intent);
    }

    public static void onOtpVerified(OdChangeDebitAccountActivity activity, String otp) {
        activity.confirmChange(otp);
    }

    public void callSmartOTP(String challengeCode) {
        if (!SdkNative.getInstance().checkAppActivated()) {
            DialogMessage dialog = new DialogMessage(this, getString(R.string.Warning), getString(R.string.mobile_token_inactive_warning), null);
            dialog.setListener(new OdChangeDebitAccountListener(this));
            dialog.show();
        } else if (!TextUtils.isEmpty(challengeCode)) {
            NewGetSHBTokenFlow.getInstance(this, "INSIDE")
                    .setListener(new OdChangeDebitAccountListener(this))
                    .onStart(challengeCode);
        }
    }

    public void confirmChange(String otp) {
        dataServices.changeDebitAccount(loanAmount.legacyAc, selectedAccount.AccountNo, otp,
                otpResponse.verifyInfo.reqId, otpResponse.reqTranId, new OverdraftDataServices.OverdraftListener() {
                    @Override
                    public void onError(VolleyError e) {
                        new DialogError(OdChangeDebitAccountActivity.this).show();
                    }

                    @Override
                    public void onFinish(OverDraftCreateOTPResponse response) {
                        if ("0".equals(response.status)) {
                            showSuccess();
                        } else {
                            new DialogError(OdChangeDebitAccountActivity.this, response.statusDetail.respDescEn, response.statusDetail.respDescVn).show();
                        }
                    }
                });
    }

    private void showSuccess() {
        ActivityOdChangeAccDebitSuccessBinding successBinding = ActivityOdChangeAccDebitSuccessBinding.inflate(getLayoutInflater());
        setContentView(successBinding.getRoot());
        successBinding.txtTitle.setText(selectedAccount.AccountNo);
        successBinding.overDraftRegisterBtn.setOnClickListener(v -> finish());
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

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.overdraft);
    }
}
