/*
 * Screen where the user enters a QPay code request, then validates it and hands it to QpayShow.
 * The KEY_TRANSTYPE extra picks the mode. Type 1 shows a typed account number field. Type 2 shows
 * a source account picker, filled from an account-list query, which displays the first returned
 * account and offers a dialog to switch. Both modes check the amount and description and format
 * the amount for display. They then pass the account, amount, description and a FIXED/UNFIXED flag
 * to the next screen in a Bundle.
 */
package vn.cyrorel.mbanking.activity.qpay;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class QpayInput extends BaseActivity {
    public TextView fromAccountNumberView;
    public TextView fromAccountBalanceView;
    public TextView fromAccountAvailBalanceView;

    public ViewGroup sourceAccountHolder;
    public ViewGroup accountNumberInputHolder;

    public EditText accountNumberInput;
    public EditText amountInput;
    public EditText descriptionInput;

    public CheckBox saveCheckBox;

    public TextView descriptionCounterView;

    public DialogLoading loadingDialog;

    /**
     * Set only by the account-list callback in type-2 mode and null until then. The picker dialog
     * opened from the source layout lists these accounts.
     */
    public ArrayList<AccountInfo> sourceAccounts;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qpay_input);

        sourceAccountHolder = this.findViewById(R.id.holder1);
        accountNumberInputHolder = this.findViewById(R.id.holder2);

        accountNumberInput = this.findViewById(R.id.edtTaiKhoan);
        saveCheckBox = this.findViewById(R.id.rabSave);

        amountInput = this.findViewById(R.id.edtSoTien);
        amountInput.addTextChangedListener(new MoneyTextWatcher(amountInput, "VND"));

        descriptionInput = this.findViewById(R.id.edtDienGiai);
        descriptionCounterView = this.findViewById(R.id.line3);
        // On top of the parent watcher's handling, this rewrites the counter as "length/200" after
        // each change. An empty field reports 0 without calling fj.a.
        descriptionInput.addTextChangedListener(new UnicodeRemoverTextWatcher(descriptionInput) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (descriptionCounterView != null) {
                    int len = ViewHelpers.textEquals(descriptionInput, "")
                            ? 0 : fj.a(descriptionInput);
                    descriptionCounterView.setText(
                            String.format("%s/%s", len, 200));
                }
            }
        });

        loadingDialog = new DialogLoading(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when the key is absent, so a missing type falls to the default
            // branch and leaves both holders as the layout declares them.
            int transType = extras.getInt("KEY_TRANSTYPE");

            switch (transType) {
                case 1:
                    sourceAccountHolder.setVisibility(View.GONE);
                    accountNumberInputHolder.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    sourceAccountHolder.setVisibility(View.VISIBLE);
                    accountNumberInputHolder.setVisibility(View.GONE);

                    BaseController controller = getBaseController();
                    // Queries accounts with these fixed filter values. The listener stores the
                    // list, lets BusinessUtils arrange it and dismisses the loading dialog. It
                    // then shows the first account, but only when the list is non-empty, so an
                    // empty result leaves the source views blank.
                    controller.queryAccountList(
                            "001",
                            "ALL",
                            "VND",
                            "CASA",
                            new BaseController.QueryPaymentAccountListener() {
                                @Override
                                public void onResult(ArrayList<AccountInfo> accounts) {
                                    sourceAccounts = accounts;
                                    BusinessUtils.arrangeSourceAccount(QpayInput.this, accounts);
                                    loadingDialog.dismiss();

                                    if (!sourceAccounts.isEmpty()) {
                                        setInforSourceAccount(sourceAccounts.get(0));
                                    }
                                }
                            });
                    break;
                default:
                    break;
            }
        }

        // These views are looked up after the switch, yet setInforSourceAccount writes to them, so
        // it must not run before this point.
        fromAccountNumberView = this.findViewById(R.id.fromAccountNumber);
        fromAccountBalanceView = this.findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalanceView = this.findViewById(R.id.fromAccountAvailBalance);

        ViewGroup fromAccountLayout = this.findViewById(R.id.fromAccountLayout);
        fromAccountLayout.setOnClickListener(fromAcctClickListener);
    }

    @Override
    public void setMode(ActionBarMode mode) {
        // Ignores the requested mode; getMode keeps the action bar at LEFT_RIGHT.
        return;
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return this.getString(R.string.qpay_txtTaoMaQpay);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * Validates the fields for the current type and opens QpayShow. Every failed check shows a
     * warning dialog and returns before anything is passed on.
     */
    @Override
    public void onNextClick() {
        if (!UiUtils.checkNetworkDisconnect(this)) {
            return;
        }

        // Reads the extras again, here assuming they exist. A type other than 1 or 2 matches
        // neither branch below, so the click does nothing.
        int intType = getIntent().getExtras().getInt("KEY_TRANSTYPE");

        if (intType == 2) {
            // The source account is whatever setInforSourceAccount last wrote. This is empty if no
            // account was loaded.
            String strFrom = fromAccountNumberView.getText().toString();

            if (amountInput.getText() == null) {
                new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning ),
                        getResources().getString(R.string.alert_emptyAmt), null).show();
                return;
            }

            // The null check and this empty-text check show the same warning. Both must pass
            // before getText().toString() is used below.
            if (ViewHelpers.textEquals(amountInput, "")) {
                new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_emptyAmt), null).show();
                return;
            }

            if (descriptionInput.getText() == null) {
                new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_NoDesc), null).show();
                return;
            }

            if (EncodingHelpers.textEqualsIgnoreCase(descriptionInput, "")) {
                new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning ),
                        getResources().getString(R.string.alert_NoDesc), null).show();
                return;
            }

            String strAmount = amountInput.getText().toString();
            String strDescript = descriptionInput.getText().toString();

            // The amount is parsed as VND and reformatted. This formatted string, not the raw
            // input, becomes KEY_ACCOUNT_AMOUNT.
            String strDisplayValue = BusinessUtils.formatBalance2(
                    BusinessUtils.convertToDouble(strAmount, "VND"));
            LogUtils.LogDebug("atm: " + strDisplayValue);

            // Open next screen
            Bundle bundle = new Bundle();
            bundle.putString("KEY_ACCOUNT_NO", strFrom);
            bundle.putString("KEY_ACCOUNT_AMOUNT", strDisplayValue);
            bundle.putString("KEY_ACCOUNT_DESC", strDescript);

            // Checked maps to UNFIXED, unchecked to FIXED; the same mapping is used in type 1.
            if (saveCheckBox.isChecked()) {
                bundle.putString("KEY_ACCOUNT_FIXED", "UNFIXED");
            } else {
                bundle.putString("KEY_ACCOUNT_FIXED", "FIXED");
            }

            ActivityUtils.nextActivity(this, QpayShow.class, bundle);
        }

        // Type 1 takes the account from the text field, which must be at least 10 characters long.
        // A 9-digit entry, for example, shows the length warning and stops.
        if (intType == 1) {
            String strAccount;
            String strAmount;
            String strDescript;

            // Check validity
            if (accountNumberInput.getText() == null) {
                new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_NoAccount), null).show();
                return;
            }

            strAccount = accountNumberInput.getText().toString();
            if (strAccount.length() < 10) {
                new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning ),
                        getResources().getString(R.string.alert_maxLengthAccount), null).show();
                return;
            }

            if (amountInput.getText() == null) {
                new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_emptyAmt), null).show();
                return;
            }

            if (EncodingHelpers.textEqualsIgnoreCase(amountInput, ""))  {
                new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_emptyAmt), null).show();
                return;
            }

            if (EncodingHelpers.textEqualsIgnoreCase(descriptionInput, ""))   {
                new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                        getResources().getString(R.string.alert_NoDesc), null).show();
                return;
            }

            strAmount = amountInput.getText().toString();
            // The amount makes a round trip: parsed to double, turned into a Double.toString
            // string such as "50000.0", then parsed again below for formatting.
            strAmount = Double.toString(BusinessUtils.convertToDouble(strAmount, "VND"));

            strDescript = descriptionInput.getText().toString();

            String strDisplayValue = BusinessUtils.formatBalance2(
                    BusinessUtils.convertToDouble(strAmount, "VND"));
            LogUtils.LogDebug("atm: " + strDisplayValue);

            // Open next screen
            Bundle bundle = new Bundle();
            bundle.putString("KEY_ACCOUNT_NO", strAccount);
            bundle.putString("KEY_ACCOUNT_AMOUNT", strDisplayValue);
            bundle.putString("KEY_ACCOUNT_DESC", strDescript);

            if (saveCheckBox.isChecked())
                bundle.putString("KEY_ACCOUNT_FIXED", "UNFIXED");
            else
                bundle.putString("KEY_ACCOUNT_FIXED", "FIXED");

            ActivityUtils.nextActivity(this, QpayShow.class, bundle);
        }

        return;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        return;
    }

    /**
     * Shows the account number, plus the balance and available balance, each with a localized
     * label and formatted in the account currency. The parsed values are stored as Double view
     * tags. Double.valueOf throws on null or non-numeric balance text, so both fields must hold
     * numbers.
     */
    public void setInforSourceAccount(AccountInfo inforAccount) {
        fromAccountNumberView.setText(inforAccount.AccountNo);

        fromAccountBalanceView.setText(String.format("%s: %s",
                getResources().getString(R.string.accountBalance),
                BusinessUtils.formatBalance(Double.valueOf(inforAccount.Balance), inforAccount.Currency)));
        fromAccountBalanceView.setTag(Double.valueOf(inforAccount.Balance));

        fromAccountAvailBalanceView.setText(String.format("%s: %s",
                getResources().getString(R.string.accountAvailBalance),
                BusinessUtils.formatBalance(Double.valueOf(inforAccount.AvaiBalance), inforAccount.Currency)));
        fromAccountAvailBalanceView.setTag(Double.valueOf(inforAccount.AvaiBalance));

        // Only CASA accounts show the available balance. Any other infoType keeps the balance and
        // hides the available balance.
        if (inforAccount.infoType.equals("CASA")) {
            fromAccountBalanceView.setVisibility(View.VISIBLE);
            fromAccountAvailBalanceView.setVisibility(View.VISIBLE);
        } else {
            fromAccountBalanceView.setVisibility(View.VISIBLE);
            fromAccountAvailBalanceView.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a picker over sourceAccounts; the chosen account replaces the displayed source through
     * setInforSourceAccount. It is registered on the source layout in onCreate.
     */
    private View.OnClickListener fromAcctClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogSourceAccount dialogAccount
                    = new DialogSourceAccount(v.getContext(), sourceAccounts);
            dialogAccount.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
                @Override
                public void finish(AccountInfo information) {
                    setInforSourceAccount(information);
                }
            });
            dialogAccount.show();
        }
    };
}
