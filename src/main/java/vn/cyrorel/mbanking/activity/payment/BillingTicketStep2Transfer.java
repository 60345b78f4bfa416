/*
 * Shows a ticket booking, passed as JSON in the "DATA" extra, as a bill to pay from one of the
 * user's accounts, then hands a filled TransferObj to TransferConfirmActivity. onCreate parses the
 * booking and stops with a non-cancelable dialog that closes the screen when its status is "04" or
 * "12". Otherwise it fills in the booking code, passengers, flight numbers and amount, then
 * queries the source accounts asynchronously and shows the first one. setInforSourceAccount is the
 * single place that sets mAccountSelected, and nextFrm does nothing until it has run; both the
 * query callback and the account picker call it. onNextClick runs nextFrm, which validates,
 * rebuilds the booking from the intent and navigates.
 */
package vn.cyrorel.mbanking.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.brarador.ticketlib.Entity.BookInformationEntity;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.UiUtils;

public class BillingTicketStep2Transfer extends BaseActivity {
    /** Source account number text view */
    public TextView fromAccountNumberText;
    /** Destination label: passengers and flights */
    public TextView destAccountNameText;
    /** Destination number: booking code */
    public TextView destAccountNoText;
    /** Amount to transfer */
    public EditText amountInput;
    /**
     * Shows the labelled, formatted balance; its tag holds the raw Double set in
     * setInforSourceAccount.
     */
    public TextView fromAccountBalanceText;
    /**
     * Shows the labelled available balance; setInforSourceAccount hides it for accounts whose
     * infoType is not "CASA".
     */
    public TextView fromAccountAvailBalanceText;

    /** Loading */
    public DialogLoading loadingDialog;
    /** Source accounts */
    public ArrayList<AccountInfo> sourceAccounts;
    /** current account selected*/
    private AccountInfo mAccountSelected;
    /** Source Acct Click Listener */
    private View.OnClickListener fromAcctClickListener = new View.OnClickListener() {
        @Override
        // Action when user click on Source Account Section
        public void onClick(View arg0) {
            // nothing to choose when there is a single account
            if (sourceAccounts.size() == 1) {
                return;
            }
            // An empty list, as before the account query returns, passes the size check above and
            // still reaches this picker; the chosen account goes through setInforSourceAccount, so
            // the shown number and mAccountSelected change together.
            DialogSourceAccount dlgSoureAcc = new DialogSourceAccount(arg0.getContext(), sourceAccounts);

            dlgSoureAcc.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {

                @Override
                public void finish(AccountInfo itemSelected) {
                    setInforSourceAccount(itemSelected);
                }
            });
            dlgSoureAcc.show();
        }
    };

    /**
     * Checks run in this order: same account, empty amount, amount not above zero, amount above
     * available balance. Each failure shows a warning and stops before any navigation.
     * Does nothing until the account query has set mAccountSelected.
     */
    private void nextFrm() {
        if (mAccountSelected == null) {
            return;
        }
        // The amount text carries MoneyTextWatcher's formatting, which is why it is parsed below
        // with the "VND" variant of convertToDouble.
        String amountStr = amountInput.getText().toString();
        String fromAccountStr = fromAccountNumberText.getText().toString();
        String toAccountStr = destAccountNoText.getText().toString();
        // The available balance is turned into text here and parsed back for the comparison in
        // check 3.
        String avaiBalance = String.valueOf(mAccountSelected.AvaiBalance);

        // The destination shown is the booking code, so this compares the selected account number
        // with that code.
        if (fromAccountStr.equals(toAccountStr)) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_accountsaresame), null).show();
            return;
        }

        // 1/ inputed amount is not "" ?
        if (amountStr.equals("")) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_emptyAmt),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View arg0) {
                            if (amountInput != null) {
                                UiUtils.showKeyboard(amountInput.getContext(), amountInput);
                                amountInput.requestFocus();
                            }
                        }
                    }).show();
            return;
        }

        // 2/ inputed amount > 0 ?
        double amount = BusinessUtils.convertToDouble(amountStr, "VND");
        // Reached when the text is not empty but parses to zero or less; it shows the same
        // empty-amount message, but its listener does nothing, so focus is not moved.
        if (amount <= 0) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_emptyAmt),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
            return;
        }

        // 3/ inputed amount > balance
        if (amount > BusinessUtils.convertToDouble(avaiBalance)) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_NotEnoughBalance), null).show();
            return;
        }

        // The booking is parsed again from the intent rather than kept from onCreate; if "DATA" is
        // absent or bookCode is empty, nothing happens after the checks pass.
        Bundle bundleIntent = getIntent().getExtras();
        if (bundleIntent != null) {
            if (bundleIntent.containsKey("DATA")) {
                Gson gson = new Gson();
                BookInformationEntity dataConfirm = gson.fromJson(getIntent().getStringExtra("DATA"), BookInformationEntity.class);
                if (dataConfirm != null && !TextUtils.isEmpty(dataConfirm.bookCode)) {
                    StringBuilder persons = new StringBuilder();
                    // Each name gets a leading space, so persons ["A", "B"] give " A B".
                    for (String personName : dataConfirm.persons) persons.append(" " + personName);
                    TransferObj trfObj = new TransferObj();
                    trfObj.setCategoryName(getTitleForActionBar());
                    // The transaction type and the category, service and bank codes below are
                    // fixed literals, the same for every booking.
                    trfObj.setTransType(81);
                    trfObj.setToName(persons.toString());
                    trfObj.setToAccount(dataConfirm.bookCode);
                    trfObj.setFromAccount(fromAccountStr);
                    // Both amount fields get the same parsed value of the entered text.
                    trfObj.setAvaiAmount(BusinessUtils.convertToDouble(amountStr, "VND"));
                    trfObj.setAmount(BusinessUtils.convertToDouble(amountStr, "VND"));
                    trfObj.setCategoryId("TICKET");
                    trfObj.setCategoryCode("804901");
                    trfObj.setServiceId("BILL_VNTICKET");
                    trfObj.setServiceCode("804900");
                    trfObj.setBankCode("VNPAY");
                    trfObj.setBankName("BILL_OTHER");
                    trfObj.setTransTypeStr("BILL_OTHER");

                    // Carries the save flag from the incoming extras, "0" when the key is absent.
                    trfObj.setSaveBenlist(bundleIntent.getString("KEY_SAVE_BEN", "0"));
                    String flight1, flight2;
                    // Needs at least one flight; an empty list throws IndexOutOfBoundsException
                    // here.
                    BookInformationEntity.FlightEntity flightEntity = dataConfirm.flights.get(0);
                    // Flight number, departure code and date, e.g. "F1", "AAA", "d" give "F1 -
                    // AAA, d".
                    flight1 = String.format("%s - %s, %s", flightEntity.flightNo, flightEntity.flightDepartureCode, flightEntity.dateOfDepartment);
                    if (dataConfirm.flights.size() > 1) {
                        BookInformationEntity.FlightEntity flightEntity2 = dataConfirm.flights.get(1);
                        flight2 = String.format("%s - %s, %s", flightEntity2.flightNo, flightEntity2.flightDepartureCode, flightEntity2.dateOfDepartment);
                    } else {
                        // A booking with one flight sends the literal "_NULL_" as the second
                        // flight line.
                        flight2 = "_NULL_";
                    }
                    // The two flight lines travel in the branch code and branch name fields of
                    // TransferObj.
                    trfObj.setBranchCode(flight1);
                    trfObj.setBranchName(flight2);
                    // For booking code "ABC" the description is "THANH TOAN HOA DON ABC".
                    trfObj.setDesc("THANH TOAN HOA DON " + dataConfirm.bookCode);
                    Intent it = new Intent(this, TransferConfirmActivity.class);
                    // The confirmation screen receives the whole TransferObj as JSON under
                    // "FUND_TRANSFER_DATA".
                    it.putExtra("FUND_TRANSFER_DATA", new Gson().toJson(trfObj));
                    startActivity(it);
                }
            }

        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_ticket);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        loadingDialog = new DialogLoading(this);
        sourceAccounts = new ArrayList<AccountInfo>();
        destAccountNameText = (TextView) findViewById(R.id.desAccountName);
        destAccountNoText = (TextView) findViewById(R.id.desAccountNo);
        amountInput = (EditText) findViewById(R.id.txtAmount);
        // The watcher formats the amount as VND as its text changes, including the booking total
        // set below.
        amountInput.addTextChangedListener(new MoneyTextWatcher(amountInput, "VND"));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("DATA")) {
                Gson gson = new Gson();
                BookInformationEntity dataConfirm = gson.fromJson(getIntent().getStringExtra("DATA"), BookInformationEntity.class);
                if (dataConfirm != null && !TextUtils.isEmpty(dataConfirm.bookCode)) {
                    //04 thanh toán thành công
                    //12 hết hạn
                    if (dataConfirm.status != null && dataConfirm.status.equals("04")) {
                        // Not cancelable by back or outside touch, so its button's finish() is the
                        // only way out; the same holds for the status "12" dialog.
                        DialogMessage dialog = new DialogMessage(this,
                                getResources().getString(R.string.dialogTitle_warning),
                                getResources().getString(R.string.TRANSFER_VE_MAY_BAY_DA_THANH_TOAN),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        finish();
                                    }
                                });
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        // Returning here skips the rest of onCreate: the source account views are
                        // never looked up, their click listener is not set and no account query
                        // runs.
                        return;
                    }
                    if (dataConfirm.status != null && dataConfirm.status.equals("12")) {
                        DialogMessage dialog = new DialogMessage(this,
                                getResources().getString(R.string.dialogTitle_warning),
                                getResources().getString(R.string.TRANSFER_VE_MAY_BAY_HET_HAN),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View arg0) {
                                        finish();
                                    }
                                });
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                        return;
                    }
                    destAccountNoText.setText(dataConfirm.bookCode);
                    StringBuilder persons = new StringBuilder();
                    for (String personName : dataConfirm.persons) persons.append(" " + personName);
                    StringBuilder flightsValue = new StringBuilder();
                    // Flight numbers are joined with ", " and no trailing separator, e.g. two
                    // flights give "F1, F2".
                    for (int i = 0; i < dataConfirm.flights.size(); i++) {
                        flightsValue.append(dataConfirm.flights.get(i).flightNo);
                        if (i != dataConfirm.flights.size() - 1)
                            flightsValue.append(", ");
                    }

                    // Passengers on the first line, flight numbers on the second.
                    String body = String.format("%s\n%s", persons.toString(), flightsValue.toString());
                    destAccountNameText.setText(body);
                    // The booking's total, passed through removeDotDouble, fills the amount field,
                    // which is made read-only further down.
                    String totalAmount = BusinessUtils.removeDotDouble(dataConfirm.totalAmount);
                    amountInput.setText(totalAmount);
                }
            }
        }

        // These views are looked up only after the booking block, so they stay null if it returned
        // early.
        fromAccountNumberText = (TextView) findViewById(R.id.fromAccountNumber);
        fromAccountBalanceText = (TextView) findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalanceText = (TextView) findViewById(R.id.fromAccountAvailBalance);
        ViewGroup fromAccountLayout = (ViewGroup) findViewById(R.id.fromAccountLayout);
        fromAccountLayout.setOnClickListener(fromAcctClickListener);

        // Get account of this user
        getBaseController().queryAccountList("001", "ALL", "VND", "ALL", new BaseController.QueryPaymentAccountListener() {
            @Override
            public void onResult(ArrayList<AccountInfo> accountList) {
                // The result replaces the empty list created above; it is ordered by
                // arrangeSourceAccount before the first entry is taken as the default.
                sourceAccounts = accountList;
                BusinessUtils.arrangeSourceAccount(getBaseContext(), sourceAccounts);
                loadingDialog.dismiss();
                // Set info of first account on list to view
                if (!sourceAccounts.isEmpty()) {
                    AccountInfo ai = sourceAccounts.get(0);
                    setInforSourceAccount(ai);
                }
            }
        });

        // Log select content
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle firebaseBundle = new Bundle();
        firebaseBundle.putString(FirebaseAnalytics.Param.ITEM_ID, getClass().getName());
        firebaseBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, getClass().getName());
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, firebaseBundle);

        // The user cannot change the booking total; the amount always comes from the booking.
        amountInput.setEnabled(false);
        amountInput.setFocusable(false);
        if(amountInput != null){
            // After 200 ms, clears focus and hides the keyboard once more, after the layout has
            // settled.
            amountInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    amountInput.clearFocus();
                    UiUtils.hideKeyboard(BillingTicketStep2Transfer.this, amountInput);
                }
            },200);
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Sets the selection that nextFrm checks and shows the account number plus both balances as
     * "label: value", keeping the raw amounts as view tags.
     */
    public void setInforSourceAccount(AccountInfo accInfo) {
        mAccountSelected = accInfo;
        fromAccountNumberText.setText(accInfo.AccountNo);

        String currencyStrForBalance = accInfo.Currency;
        String currencyStrForAvailBalance = accInfo.Currency;

        String balanceStr = "";
        String availBalanceStr = "";

        String balanceStrRes = getResources().getString(R.string.accountBalance);
        String availBalanceStrRes = getResources().getString(R.string.accountAvailBalance);

        // For example, the label resource followed by the formatted balance gives "<label>:
        // <formatted amount>".
        balanceStr = BusinessUtils.formatBalance(Double.valueOf(accInfo.Balance), currencyStrForBalance);
        balanceStr = String.format("%s: %s", balanceStrRes, balanceStr);
        fromAccountBalanceText.setText(balanceStr);

        fromAccountBalanceText.setTag(Double.valueOf(accInfo.Balance));

        availBalanceStr = BusinessUtils.formatBalance(Double.valueOf(accInfo.AvaiBalance), currencyStrForAvailBalance);
        availBalanceStr = String.format("%s: %s", availBalanceStrRes, availBalanceStr);
        fromAccountAvailBalanceText.setText(availBalanceStr);

        fromAccountAvailBalanceText.setTag(Double.valueOf(accInfo.AvaiBalance));

        // only CASA accounts display AvailBalance
        String infoTypeSent = accInfo.infoType;
        // Only "CASA" accounts show both balances; every other type shows the balance alone.
        if (infoTypeSent.equals("CASA")) {
            fromAccountBalanceText.setVisibility(View.VISIBLE);
            fromAccountAvailBalanceText.setVisibility(View.VISIBLE);
        } else {
            fromAccountBalanceText.setVisibility(View.VISIBLE);
            fromAccountAvailBalanceText.setVisibility(View.GONE);
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    /**
     * Ignores every request, so the action bar stays in the LEFT_RIGHT mode returned by getMode.
     */
    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.billing_txtTitleActionBar);
    }

    // what text will be set on the Next Button
    @Override
    public String getTextForNextButton() {
        return getResources().getString(R.string.transfer);
    }


    // what activity will do when click on Left Action Bar button
    @Override
    public void onBackClick() {
        finish();
    }

    // what activity will do when click on Next button
    @Override
    public void onNextClick() {
        // The Next button validates and moves to confirmation through nextFrm.
        nextFrm();
    }
}
