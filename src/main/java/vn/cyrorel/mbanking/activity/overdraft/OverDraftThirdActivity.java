package vn.cyrorel.mbanking.activity.overdraft;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.telviren.idg.sdk.OverDraftThirdCallbacks;

import java.util.ArrayList;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.adapter.overdraft.OverDraftAccountAdapter;
import vn.cyrorel.mbanking.databinding.ActivityOverdraftFourthBinding;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.overdraft.OverDraftListDialog;
import vn.cyrorel.mbanking.flow.NewGetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.OverDraftAccount;
import vn.cyrorel.mbanking.model.OverDraftCreateOTPResponse;
import vn.cyrorel.mbanking.model.OverdraftCheckInvitationCode;
import vn.cyrorel.mbanking.model.OverdraftFormData;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Last step of opening an overdraft: the limit and account are confirmed, an optional invitation
 * code is checked, and the request is sent and confirmed by OTP or the mobile token.
 */
public class OverDraftThirdActivity extends BaseActivity {

    public ActivityOverdraftFourthBinding binding;
    public OverdraftFormData formData;
    public OverdraftDataServices dataServices;
    public OverDraftCreateOTPResponse otpResponse;
    public OverDraftAccountAdapter accountAdapter;
    public OverDraftListDialog accountDialog;
    public boolean invitationValid = true;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverdraftFourthBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        formData = (OverdraftFormData) getIntent().getSerializableExtra("OVERDRAFT_FORM_DATA_KEY");
        dataServices = new OverdraftDataServices(this);

        binding.txtDebitLimit.setText(BusinessUtils.formatBalance(formData.debitLimit) + " VND");
        showAccount(formData.account);
        binding.invitorView.setVisibility(View.GONE);
        binding.errorLayout.setVisibility(View.GONE);
        binding.edtInviteCode.setBackInterface(new OverDraftThirdCallbacks(this));
        binding.edtInviteCode.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) checkInvitation();
        });
        if (formData.listAccount != null && formData.listAccount.size() > 0) {
            accountAdapter = new OverDraftAccountAdapter(this, formData.listAccount, formData.account, new OverDraftThirdCallbacks(this));
            accountDialog = new OverDraftListDialog(this, accountAdapter);
        }

        backIcon.setOnClickListener(this);
        binding.txtEditAccount.setOnClickListener(this);
        binding.iconClear.setOnClickListener(this);
        binding.overDraftRegisterBtn.setOnClickListener(this);
    }

    private void showAccount(OverDraftAccount account) {
        if (account == null) return;
        binding.txtAccountNumber.setText(account.AccountNo);
        binding.txtAvailableBalance.setText(BusinessUtils.formatBalance(account.AvaiBalance) + " VND");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgActionBarBack) {
            finish();
        } else if (v.getId() == R.id.txtEditAccount) {
            if (accountDialog != null) accountDialog.show();
        } else if (v.getId() == R.id.iconClear) {
            binding.edtInviteCode.setText("");
            checkInvitation();
        } else if (v.getId() == R.id.overDraftRegisterBtn) {
            if (invitationValid) createOd();
        }
    }

    /**
     * An empty code is valid; any other code must name an employee.
     */
    public void checkInvitation() {
        String code = binding.edtInviteCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            setInvitation(true, null);
            return;
        }
        dataServices.checkInvitation(code, new OverdraftDataServices.CheckInvitationCodeOd() {
            @Override
            public void onError() {
                setInvitation(false, null);
            }

            @Override
            public void onFinish(OverdraftCheckInvitationCode response) {
                setInvitation(true, response.data.tenNhanVien);
            }
        });
    }

    private void setInvitation(boolean valid, String invitor) {
        invitationValid = valid;
        binding.errorLayout.setVisibility(valid ? View.GONE : View.VISIBLE);
        binding.invitorView.setVisibility(invitor != null ? View.VISIBLE : View.GONE);
        if (invitor != null) binding.txtInvitor.setText(invitor);
        binding.overDraftRegisterBtn.setEnabled(valid);
    }

    private void createOd() {
        dataServices.createOdOtp(formData, binding.edtInviteCode.getText().toString().trim(), new OverDraftOpenReplyListener(this));
    }

    /**
     * SMS OTP goes through the in-app OTP dialog; any other verify type through the mobile token.
     */
    public void verify(OverDraftCreateOTPResponse response) {
        otpResponse = response;
        if (response.verifyInfo.verifyType != null && response.verifyInfo.verifyType.equalsIgnoreCase("SMS_OTP")) {
            NewOTPTransVerificationFlow verificationFlow = NewOTPTransVerificationFlow.getInstance(this);
            verificationFlow.setListener(new OverdraftOtpListener(this, verificationFlow, 2)).onStart();
        } else if (!SdkNative.getInstance().checkAppActivated()) {
            DialogMessage dialog = new DialogMessage(this, getString(R.string.Warning), getString(R.string.mobile_token_inactive_warning), null);
            dialog.setListener(new OverDraftThirdCallbacks(this));
            dialog.show();
        } else if (!TextUtils.isEmpty(response.verifyInfo.challengeCode)) {
            NewGetSHBTokenFlow.getInstance(this, "INSIDE")
                    .setListener(new OverDraftThirdCallbacks(this))
                    .onStart(response.verifyInfo.challengeCode);
        }
    }

    public static void invokeFinishOtpVerification(OverDraftThirdActivity activity, NewOTPTransVerificationFlow flow, String otp) {
        flow.dissmiss();
        activity.proceedToSuccess(otp);
    }

    public static void invokeProceedToSuccess(OverDraftThirdActivity activity, String otp) {
        activity.proceedToSuccess(otp);
    }

    public static void invokeOpenTokenRegister(OverDraftThirdActivity activity) {
        activity.openTokenRegister();
    }

    public static void invokeCheckInvitation(OverDraftThirdActivity activity) {
        activity.checkInvitation();
    }

    public static void invokeApplyAccountList(OverDraftThirdActivity activity, ArrayList<AccountInfo> list) {
        ArrayList<OverDraftAccount> accounts = new ArrayList<>();
        for (AccountInfo info : list) {
            accounts.add(new OverDraftAccount(info.AccountNo, info.AvaiBalance));
        }
        activity.formData.listAccount = accounts;
        if (activity.accountAdapter != null) activity.accountAdapter.setData(accounts);
    }

    public static void invokeSelectAccountAt(OverDraftThirdActivity activity, int position) {
        OverDraftAccount account = activity.formData.listAccount.get(position);
        activity.formData.account = account;
        activity.showAccount(account);
        activity.accountAdapter.selectedAccount = account;
        activity.accountAdapter.notifyDataSetChanged();
        activity.accountDialog.dismiss();
    }

    public void openTokenRegister() {
        Intent intent = new Intent(this, MobileTokenRegisterActivity.class);
        intent.putExtra("POSITION", "INSIDE");
        startActivity(intent);
    }

    /**
     * Confirms the request with the OTP; the new overdraft account comes back and the success
     * screen shows it.
     */
    public void proceedToSuccess(String otp) {
        dataServices.confirmOdOtp(otp, otpResponse.verifyInfo.reqId, otpResponse.reqTranId, new OverdraftDataServices.OverdraftListener() {
            @Override
            public void onError(VolleyError e) {
                new DialogError(OverDraftThirdActivity.this).show();
            }

            @Override
            public void onFinish(OverDraftCreateOTPResponse response) {
                if ("0".equals(response.status)) {
                    Intent intent = new Intent(OverDraftThirdActivity.this, OverDraftSuccessActivity.class);
                    intent.putExtra("OVERDRAFT_FORM_DATA_KEY", formData);
                    intent.putExtra("KEY_OD_ACCOUNT", response.accountOd);
                    intent.putExtra("keyRegisterCreditAble", Boolean.TRUE.equals(response.registerCreditAble));
                    startActivity(intent);
                    finish();
                } else {
                    new DialogError(OverDraftThirdActivity.this, response.statusDetail.respDescEn, response.statusDetail.respDescVn).show();
                }
            }
        });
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
