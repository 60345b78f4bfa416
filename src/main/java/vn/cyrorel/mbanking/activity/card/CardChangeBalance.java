package vn.cyrorel.mbanking.activity.card;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.controller.card.CardChangeBalanceController;
import vn.cyrorel.mbanking.databinding.ActivityCardServiceBalanceBinding;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Pays off a credit card from a current account: the statement balance (first option), the
 * minimum payment (second) or an amount typed (third); after the OTP the controller sends the
 * payment and opens the invoice.
 */
public class CardChangeBalance extends BaseActivity {

    public ActivityCardServiceBalanceBinding binding;
    public CardInfo cardInfo;
    public AccountInfo fromAccount;
    public CardChangeBalanceController controller;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCardServiceBalanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        controller = new CardChangeBalanceController(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The card comes as a Parcelable, or as JSON under CARD_SELECTED when the Parcelable
            // is absent. With neither, the fields stay empty and Next warns.
            cardInfo = extras.getParcelable("KEY_CARD_OBJECT");
            if (cardInfo == null && extras.getString("CARD_SELECTED") != null) {
                cardInfo = new Gson().fromJson(extras.getString("CARD_SELECTED"), CardInfo.class);
            }
        }
        if (cardInfo != null) {
            binding.txtLoaiThe.setText(cardInfo.ProductName);
            binding.txtSoThe.setText(cardInfo.CardNoMask);
            // The statement balance and the current balance are shown in VND.
            binding.txtDuNoSaoKe.setText(BusinessUtils.formatBalance(BusinessUtils.convertToDouble(cardInfo.Tad), "VND"));
            binding.txtDuNoHienTai.setText(BusinessUtils.formatBalance(BusinessUtils.convertToDouble(cardInfo.OutStandingBalance), "VND"));
        }
        binding.selType.setOnCheckedChangeListener((group, checkedId) -> {
            // The third option leaves the amount field untouched so the user can type an amount.
            if (cardInfo == null) return;
            if (checkedId == binding.radioOne.getId()) binding.txtAmount.setText(cardInfo.Tad);
            else if (checkedId == binding.radioTwo.getId()) binding.txtAmount.setText(cardInfo.Mad);
        });
        nextLayout.setOnClickListener(this);
        backIcon.setOnClickListener(this);

        // A pipe-separated command of KEY#value pairs. CIF_NO and TOKEN come from the stored
        // login; ACCT_NO is "ALL", TYPE "001" and CCYCD "VND".
        String params = String.format("CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s",
                Preference.getInstance(this).getString(Preference.KEY_CIF_CODE), "ALL", "001", "VND",
                Preference.getInstance(this).getString(Preference.KEY_TOKEN));
        // The loader runs on the application pool and hands its list to onAccountsLoaded.
        queryTask = new PromoController.GetSourceAccountWorker(this, "GetSourceAccount.txt", this::onAccountsLoaded);
        queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, params);
    }

    private void onAccountsLoaded(ArrayList<AccountInfo> accounts) {
        // With no accounts, fromAccount stays null and Next shows the empty-amount warning.
        if (accounts.isEmpty()) return;
        // The first account returned becomes the source.
        fromAccount = accounts.get(0);
        binding.fromAccountNumber.setText(fromAccount.AccountNo);
        binding.fromAccountAvailBalance.setText(BusinessUtils.formatBalance(fromAccount.AvaiBalance, "VND"));
    }

    @Override
    public void onNextClick() {
        Double amount = BusinessUtils.convertToDouble(binding.txtAmount.getText().toString(), "VND");
        // A missing card, a missing source and a non-positive amount all get the same warning.
        if (cardInfo == null || fromAccount == null || amount <= 0) {
            new DialogMessage(this, getString(R.string.Warning), getString(R.string.empty_saving_amount), null).show();
            return;
        }
        // The amount is checked against the available balance. An amount equal to that balance
        // passes.
        if (amount > fromAccount.AvaiBalance) {
            new DialogMessage(this, getString(R.string.Warning), getString(R.string.less_saving_amount), null).show();
            return;
        }
        String desc = binding.txtDescription.getText().toString();
        NewOTPTransVerificationFlow flow = NewOTPTransVerificationFlow.getInstance(this);
        // The payment is sent only after the OTP flow returns a code, and the flow is dismissed
        // before sending.
        flow.setListener(otp -> {
            flow.dissmiss();
            controller.creditCardPayment(cardInfo, fromAccount.AccountNo, amount, desc, otp, "", "4");
        }).onStart();
    }

    @Override
    public void onClick(View v) {
        // The back arrow finishes the screen directly; every other click goes to BaseActivity.
        if (v.getId() == R.id.imgActionBarBack) finish();
        else super.onClick(v);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.card_service_title);
    }
}
