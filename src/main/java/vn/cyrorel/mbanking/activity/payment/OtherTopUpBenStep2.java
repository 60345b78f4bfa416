package vn.cyrorel.mbanking.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.PrepayDetail;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/**
 * Amount step of a top-up to another account (transfer type 7, TOPUP): the account and its
 * provider come as extras (KEY_ACCOUNT_NO, KEY_ACCOUNT_NAME, KEY_ACCOUNT_DESC, KEY_SAVE_BEN,
 * KEY_PARTNER_ID, KEY_CATEGORY_ID/CODE, KEY_SERVICE_ID/CODE). Given a prepaid card as JSON under
 * "PREPAYDETAIL" instead, it tops up that card (transfer type 11, DO_TOPUP_PREPAID_CARD) and hands
 * the card on to the confirm screen.
 */
public class OtherTopUpBenStep2 extends BaseActivity {

    public TextView desAccountNameText;
    public TextView desAccountNoText;
    public TextView fromAccountNumberText;
    public TextView fromAccountBalanceText;
    public TextView fromAccountAvailBalanceText;
    public TextView descCounterText;
    public EditText amountInput;
    public EditText descriptionInput;
    /**
     * Starts empty, so the source picker does nothing until the account list arrives.
     */
    public ArrayList<AccountInfo> sourceAccounts = new ArrayList<>();
    public AccountInfo mAccountSelected;
    /**
     * Non-null only when a prepaid card came in as "PREPAYDETAIL"; nextFrm then builds a type 11
     * transfer instead of type 7.
     */
    public PrepayDetail prepayDetail;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_othertopup_transfer_step2);

        desAccountNameText = findViewById(R.id.desAccountName);
        desAccountNoText = findViewById(R.id.desAccountNo);
        fromAccountNumberText = findViewById(R.id.fromAccountNumber);
        fromAccountBalanceText = findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalanceText = findViewById(R.id.fromAccountAvailBalance);
        descCounterText = findViewById(R.id.line2);
        amountInput = findViewById(R.id.edtSoTien);
        // The amount is formatted as VND while typed; nextFrm converts it back with
        // convertToDouble using the same currency.
        amountInput.addTextChangedListener(new MoneyTextWatcher(amountInput, "VND"));
        descriptionInput = findViewById(R.id.txtDescription);
        // Added before the description is prefilled below, so the prefilled text is already
        // counted.
        descriptionInput.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionInput) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                // Guarded because the counter view may be absent; a 37-character description shows
                // "37/200".
                if (descCounterText != null) {
                    descCounterText.setText(String.format("%s/%s", descriptionInput.getText().length(), 200));
                }
            }
        });

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A prepaid card takes precedence: when it is present, the account extras are not read
            // here.
            String prepay = extras.getString("PREPAYDETAIL");
            if (prepay != null) {
                prepayDetail = new Gson().fromJson(prepay, PrepayDetail.class);
                desAccountNoText.setText(prepayDetail.getCardNum());
                desAccountNameText.setText(prepayDetail.getEmBossName());
                // A null or empty card description falls back to the default top-up text.
                descriptionInput.setText(prepayDetail.getPrepayDescription() != null && !prepayDetail.getPrepayDescription().isEmpty()
                        ? prepayDetail.getPrepayDescription() : getString(R.string.default_desc_topup));
            } else {
                desAccountNoText.setText(extras.getString("KEY_ACCOUNT_NO"));
                desAccountNameText.setText(extras.getString("KEY_ACCOUNT_NAME"));
                // A missing key and the literal "_NULL_" both end in the default top-up text.
                String desc = extras.getString("KEY_ACCOUNT_DESC", "_NULL_");
                descriptionInput.setText(desc == null || desc.equals("_NULL_") ? getString(R.string.default_desc_topup) : desc);
            }
        }

        findViewById(R.id.fromAccountLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With one account or none there is nothing to choose, so the picker is not
                // opened.
                if (sourceAccounts.size() <= 1) {
                    return;
                }
                DialogSourceAccount dialog = new DialogSourceAccount(view.getContext(), sourceAccounts);
                dialog.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
                    @Override
                    public void finish(AccountInfo accountInfo) {
                        setInforSourceAccount(accountInfo);
                    }
                });
                dialog.show();
            }
        });

        // The result replaces sourceAccounts; after arrangeSourceAccount, the first entry is
        // preselected.
        getBaseController().queryAccountList("001", "ALL", "VND", "CASA", new BaseController.QueryPaymentAccountListener() {
            @Override
            public void onResult(ArrayList<AccountInfo> list) {
                sourceAccounts = list;
                BusinessUtils.arrangeSourceAccount(getBaseContext(), sourceAccounts);
                if (!sourceAccounts.isEmpty()) {
                    setInforSourceAccount(sourceAccounts.get(0));
                }
                // Called even when the list is empty, after the first account, if any, is shown.
                onSourceAccountsLoaded();
            }
        });
    }

    /**
     * Called once the source accounts are shown; the fixed-price step looks up its amount here.
     */
    public void onSourceAccountsLoaded() {
    }

    public void setInforSourceAccount(AccountInfo acct) {
        mAccountSelected = acct;
        fromAccountNumberText.setText(acct.AccountNo);
        fromAccountBalanceText.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance), BusinessUtils.formatBalance(acct.Balance, acct.Currency)));
        fromAccountAvailBalanceText.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(acct.AvaiBalance, acct.Currency)));
        // The available-balance line is shown only for CASA accounts.
        fromAccountAvailBalanceText.setVisibility("CASA".equals(acct.infoType) ? View.VISIBLE : View.GONE);
    }

    private void warn(int message) {
        new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(message), null).show();
    }

    /**
     * Checks in order: an amount, at least 5,000, covered by the available balance, a description;
     * then opens the confirm screen.
     */
    public void nextFrm() {
        String strAmount = amountInput.getText().toString();
        String desc = descriptionInput.getText().toString().trim();
        // With no account selected (list not loaded or empty), nothing happens and no warning is
        // shown.
        if (mAccountSelected == null) {
            return;
        }
        // Checked before conversion, so an empty field gets its own warning.
        if (strAmount.equals("")) {
            warn(R.string.alert_emptyAmt);
            return;
        }
        double amount = BusinessUtils.convertToDouble(strAmount, "VND");
        // 5,000 itself passes; anything below is rejected.
        if (amount < 5000) {
            warn(R.string.amount_less_5000);
            return;
        }
        // Checked against the available balance, not the ledger balance; an amount equal to it
        // passes.
        if (amount > mAccountSelected.AvaiBalance) {
            warn(R.string.alert_NotEnoughBalance);
            return;
        }
        // The description was trimmed, so one made only of spaces counts as empty.
        if (desc.equals("")) {
            warn(R.string.alert_NoDesc);
            return;
        }

        TransferObj transferObj = new TransferObj();
        // The category name sent on is this screen's action bar title.
        transferObj.setCategoryName(getTitleForActionBar());
        transferObj.setFromAccount(mAccountSelected.AccountNo);
        transferObj.setAmount(amount);
        // The available amount is set to the amount itself.
        transferObj.setAvaiAmount(amount);
        transferObj.setDesc(desc);
        Intent intent = new Intent(this, TransferConfirmActivity.class);
        if (prepayDetail != null) {
            transferObj.setTransType(11);
            transferObj.setTransTypeStr("TOPUP_PREPAID_CARD");
            transferObj.setToAccount(prepayDetail.getCardNum());
            transferObj.setToName(prepayDetail.getEmBossName());
            // Changes the field itself; the card goes on as JSON with the amount, so the confirm
            // screen has both.
            prepayDetail.setAmountPay(amount);
            intent.putExtra("PREPAYDETAIL", new Gson().toJson(prepayDetail));
        } else {
            // Reads the same extras onCreate showed, so what is sent matches what was displayed.
            Bundle extras = getIntent().getExtras();
            transferObj.setTransType(7);
            transferObj.setTransTypeStr("TOPUP_OTHER");
            transferObj.setToAccount(extras.getString("KEY_ACCOUNT_NO"));
            // A missing name goes on as "_NULL_", and a missing save flag as "0".
            transferObj.setToName(extras.getString("KEY_ACCOUNT_NAME", "_NULL_"));
            transferObj.setSaveBenlist(extras.getString("KEY_SAVE_BEN", "0"));
            transferObj.setPartnerId(extras.getString("KEY_PARTNER_ID"));
            transferObj.setCategoryId(extras.getString("KEY_CATEGORY_ID"));
            transferObj.setCategoryCode(extras.getString("KEY_CATEGORY_CODE"));
            transferObj.setServiceId(extras.getString("KEY_SERVICE_ID"));
            transferObj.setServiceCode(extras.getString("KEY_SERVICE_CODE"));
        }
        intent.putExtra("FUND_TRANSFER_DATA", new Gson().toJson(transferObj));
        startActivity(intent);
    }

    @Override
    public void onNextClick() {
        // nextFrm runs only when checkNetworkDisconnect returns true.
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }
        nextFrm();
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    /**
     * Ignored: this screen always uses LEFT_RIGHT.
     */
    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.othertopup_titleActionBar);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
