package vn.cyrorel.mbanking.activity.overdraft;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.OverDraftListener;

import java.util.ArrayList;
import java.util.Arrays;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.overdraft.OverDraftAccountAdapter;
import vn.cyrorel.mbanking.adapter.overdraft.OverdraftTextListAdapter;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.databinding.ActivityOverdraftSecondBinding;
import vn.cyrorel.mbanking.dialog.overdraft.OverDraftListDialog;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.OverDraftAccount;
import vn.cyrorel.mbanking.model.OverdraftFormData;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Second step of opening an overdraft: the VND current account the limit is attached to.
 */
public class OverDraftSeccondActivity extends BaseActivity {

    public ActivityOverdraftSecondBinding binding;
    public OverdraftFormData formData;
    public ArrayList<OverDraftAccount> accounts = new ArrayList<>();
    public OverDraftAccountAdapter accountAdapter;
    public OverDraftListDialog accountDialog;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOverdraftSecondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The form data must be present: the list below reads its limit, rate and dates.
        formData = (OverdraftFormData) getIntent().getSerializableExtra("OVERDRAFT_FORM_DATA_KEY");

        // Three lines: limit with VND, rate with "%", and the date range. Example: interest "9.5"
        // shows "9.5%".
        binding.listViewDescription.setAdapter(new OverdraftTextListAdapter(this, new ArrayList<>(Arrays.asList(
                getString(R.string.overdraft) + ": " + BusinessUtils.formatBalance(formData.debitLimit) + " VND",
                formData.interest + "%",
                formData.fromDate + " - " + formData.toDate))));
        // Enabled only once at least one account is loaded.
        binding.overDraftRegisterBtn.setEnabled(false);
        binding.overDraftRegisterBtn.setOnClickListener(this);
        binding.ddlAccountSelector.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        callApiGetListAccount();
    }

    private void callApiGetListAccount() {
        // The same request as OdChangeDebitAccountActivity; keep the parameter strings in step.
        queryTask = new PromoController.GetSourceAccountWorker(this, "GetSourceAccount.txt", new OverDraftListener(this));
        String cifNumber = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        String token = Preference.getInstance(this).getString(Preference.KEY_TOKEN);
        String params = String.format("CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s|OVERDRAFT#%s", cifNumber, "ALL", "001", "VND", token, "1");
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, params);
    }

    /**
     * Public entry points through which the listener reaches the private handlers.
     */
    public static void invokeCallApiGetListAccountLambda(OverDraftSeccondActivity activity, ArrayList<AccountInfo> accountInfos) {
        activity.onAccountListLoaded(accountInfos);
    }

    public static void invokeSetDataOfListAccountLambda(OverDraftSeccondActivity activity, int position) {
        activity.setDataOfListAccount(position);
    }

    /**
     * The first account is chosen until the user picks another; with none, the step cannot go on.
     */
    private void onAccountListLoaded(ArrayList<AccountInfo> accountInfos) {
        // Cleared first so a reload does not duplicate entries.
        accounts.clear();
        for (AccountInfo info : accountInfos) {
            accounts.add(new OverDraftAccount(info.AccountNo, info.AvaiBalance));
        }
        // formData.listAccount holds this same list object, so a later clear also empties it.
        formData.listAccount = accounts;
        // With no account, the register button stays disabled and the selector dialog is never
        // built.
        if (accounts.size() > 0) {
            accountAdapter = new OverDraftAccountAdapter(this, accounts, accounts.get(0), new OverDraftListener(this));
            accountDialog = new OverDraftListDialog(this, accountAdapter);
            showAccount(accounts.get(0));
            binding.overDraftRegisterBtn.setEnabled(true);
        }
    }

    private void setDataOfListAccount(int position) {
        // The position must index into accounts; showAccount also writes formData.account.
        showAccount(accounts.get(position));
        accountAdapter.selectedAccount = accounts.get(position);
        accountAdapter.notifyDataSetChanged();
        if (accountDialog != null) accountDialog.dismiss();
    }

    private void showAccount(OverDraftAccount account) {
        // formData.account is the account the next step receives.
        formData.account = account;
        binding.txtAccountNumber.setText(account.AccountNo);
        binding.txtAvailableBalance.setText(BusinessUtils.formatBalance(account.AvaiBalance) + " VND");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imgActionBarBack) {
            finish();
        } else if (v == binding.ddlAccountSelector) {
            if (accountDialog != null) accountDialog.show();
        } else if (v.getId() == R.id.overDraftRegisterBtn && formData.account != null) {
            Intent intent = new Intent(this, OverDraftThirdActivity.class);
            intent.putExtra("OVERDRAFT_FORM_DATA_KEY", formData);
            startActivity(intent);
        }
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
