package vn.cyrorel.mbanking.activity.payment;

import android.content.Intent;
import android.os.Bundle;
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
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/**
 * Amount step of a payment to a credit card (transfer type 9, CREDIT_CARD_PAYMENT): the card
 * account comes as KEY_ACCOUNT_NO with its holder in KEY_ACCOUNT_NAME and KEY_SAVE_BEN; the amount
 * is paid from a current account.
 */
public class CreditCardStep2 extends BaseActivity {

    public TextView desAccountNameText;
    public TextView desAccountNoText;
    public TextView fromAccountNumberText;
    public TextView fromAccountBalanceText;
    public TextView fromAccountAvailBalanceText;
    public EditText amountInput;
    public EditText descriptionInput;
    public ArrayList<AccountInfo> sourceAccounts = new ArrayList<>();
    public AccountInfo mAccountSelected;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intratx);

        TextView header = findViewById(R.id.headerBen);
        // The header is set only when the layout has headerBen.
        if (header != null) {
            header.setText(getString(R.string.creditcard_txtThanhToanChoThe));
        }
        desAccountNameText = findViewById(R.id.desAccountName);
        desAccountNoText = findViewById(R.id.desAccountNo);
        fromAccountNumberText = findViewById(R.id.fromAccountNumber);
        fromAccountBalanceText = findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalanceText = findViewById(R.id.fromAccountAvailBalance);
        amountInput = findViewById(R.id.txtAmount);
        // The amount is shown formatted as VND, which is why nextFrm parses it back with
        // convertToDouble and the same currency.
        amountInput.addTextChangedListener(new MoneyTextWatcher(amountInput, "VND"));
        descriptionInput = findViewById(R.id.txtDescription);
        descriptionInput.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionInput));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            desAccountNoText.setText(extras.getString("KEY_ACCOUNT_NO"));
            desAccountNameText.setText(extras.getString("KEY_ACCOUNT_NAME"));
        }
        // The description starts filled with the customer name followed by the payment title. The
        // user may edit it, and nextFrm trims it before checking.
        descriptionInput.setText(String.format("%s %s", BusinessUtils.getCusName(this), getString(R.string.creditcard_txtThanhToanChoThe)));

        findViewById(R.id.fromAccountLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With zero or one source account, no picker opens; a single account is already
                // selected when the list arrives.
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

        // Only VND CASA accounts are offered as sources. Until this reply arrives,
        // mAccountSelected is null and nextFrm does nothing.
        getBaseController().queryAccountList("001", "ALL", "VND", "CASA", new BaseController.QueryPaymentAccountListener() {
            @Override
            public void onResult(ArrayList<AccountInfo> list) {
                sourceAccounts = list;
                BusinessUtils.arrangeSourceAccount(getBaseContext(), sourceAccounts);
                if (!sourceAccounts.isEmpty()) {
                    // The first account after arrangeSourceAccount is preselected; an empty list
                    // leaves nothing selected.
                    setInforSourceAccount(sourceAccounts.get(0));
                }
            }
        });
    }

    public void setInforSourceAccount(AccountInfo acct) {
        mAccountSelected = acct;
        fromAccountNumberText.setText(acct.AccountNo);
        // Both balances are formatted in the selected account's own currency.
        fromAccountBalanceText.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance), BusinessUtils.formatBalance(acct.Balance, acct.Currency)));
        fromAccountAvailBalanceText.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(acct.AvaiBalance, acct.Currency)));
    }

    private void warn(int message) {
        new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getResources().getString(message), null).show();
    }

    /**
     * Checks in order: an amount, at least 5,000, covered by the available balance, a description.
     */
    public void nextFrm() {
        // This returns silently, with no warning, while no source account has been selected yet.
        if (mAccountSelected == null) {
            return;
        }
        String strAmount = amountInput.getText().toString();
        String desc = descriptionInput.getText().toString().trim();
        if (strAmount.equals("")) {
            warn(R.string.alert_emptyAmt);
            return;
        }
        double amount = BusinessUtils.convertToDouble(strAmount, "VND");
        // The minimum is 5,000: an amount of 4,999 is refused and 5,000 passes.
        if (amount < 5000) {
            warn(R.string.amount_less_5000);
            return;
        }
        // The check uses the available balance, not Balance; an amount equal to it passes.
        if (amount > mAccountSelected.AvaiBalance) {
            warn(R.string.alert_NotEnoughBalance);
            return;
        }
        if (desc.equals("")) {
            warn(R.string.alert_NoDesc);
            return;
        }
        Bundle extras = getIntent().getExtras();
        TransferObj transferObj = new TransferObj();
        transferObj.setCategoryName(getTitleForActionBar());
        // Type 9 and "CREDIT_PAYMENT" travel together to TransferConfirmActivity and are not
        // checked against each other here.
        transferObj.setTransType(9);
        transferObj.setTransTypeStr("CREDIT_PAYMENT");
        transferObj.setToAccount(extras.getString("KEY_ACCOUNT_NO"));
        transferObj.setToName(extras.getString("KEY_ACCOUNT_NAME"));
        // A missing KEY_SAVE_BEN is treated as "0".
        transferObj.setSaveBenlist(extras.getString("KEY_SAVE_BEN", "0"));
        transferObj.setFromAccount(mAccountSelected.AccountNo);
        transferObj.setAmount(amount);
        transferObj.setDesc(desc);
        Intent intent = new Intent(this, TransferConfirmActivity.class);
        // The transfer travels as Gson JSON under FUND_TRANSFER_DATA, so the confirm screen must
        // read it back into TransferObj.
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
     * Calls are ignored; getMode always reports LEFT_RIGHT.
     */
    @Override
    public void setMode(ActionBarMode mode) {
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.creditcard_txtTitleActionBar);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
