/*
 * Shows a hotel booking payment whose details arrive as a JSON string in the launching intent,
 * lets the user pick a source account, checks the amount and opens TransferConfirmActivity with a
 * filled-in TransferObj. onCreate copies the booking fields into the destination views and starts
 * an asynchronous account query. The query callback, or a pick from the account dialog, goes
 * through setInforSourceAccount, which sets mAccountSelected. Next then runs nextFrm, which does
 * nothing while mAccountSelected is still null and re-reads the same intent JSON to build the
 * transfer.
 */
package vn.cyrorel.mbanking.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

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
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.UiUtils;

public class BillingHotelBookingStep2Transfer extends BaseActivity {
    public TextView destAccountNameView;
    public TextView destAccountNoView;
    public TextView destAccountDescView;
    public TextView fromAccountNumberView;
    public TextView fromAccountBalanceView;
    public TextView fromAccountAvailBalanceView;
    /**
     * Filled from the booking's total price and then disabled, so the value nextFrm validates is
     * the booking price, not user input.
     */
    public EditText amountInput;
    public DialogLoading loadingDialog;

    /**
     * Starts empty and is replaced as a whole by the query callback, so the account-picker
     * listener sees whatever list was last assigned.
     */
    public ArrayList<AccountInfo> accountList;

    /**
     * Stays null until the first account is applied; nextFrm relies on this as its "accounts
     * loaded" guard.
     */
    private AccountInfo mAccountSelected;

    /**
     * Keys read from the JSON object passed under KEY_EXTRA; KEY_FULL_NAME is read only in
     * nextFrm.
     */
    public static String KEY_EXTRA = "EXTRA_DATA";
    public static String KEY_ROM_NAME = "roomName";
    public static String KEY_HOTEL_NAME = "hotelName";
    public static String KEY_TOTAL_PRICE = "totalPrice";
    public static String KEY_PAYMENT_CODE = "paymentCode";
    public static String KEY_FULL_NAME = "fullName";

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_ticket);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        loadingDialog = new DialogLoading(this);
        accountList = new ArrayList<>();

        //init control business
        destAccountNameView = findViewById(R.id.desAccountName);
        destAccountNoView = findViewById(R.id.desAccountNo);
        destAccountDescView = findViewById(R.id.desAccountDes);
        amountInput = findViewById(R.id.txtAmount);
        // Added before the preset price is set below, so that text also passes through the
        // watcher.
        amountInput.addTextChangedListener(new MoneyTextWatcher(amountInput, "VND"));

        destAccountDescView.setVisibility(View.VISIBLE);

        //init control
        fromAccountNumberView = findViewById(R.id.fromAccountNumber);
        fromAccountBalanceView = findViewById(R.id.fromAccountBalance);
        fromAccountAvailBalanceView = findViewById(R.id.fromAccountAvailBalance);
        ViewGroup fromAcctLayout = findViewById(R.id.fromAccountLayout);
        fromAcctLayout.setOnClickListener(fromAcctClickListener);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String data = extras.getString(KEY_EXTRA);
            try {
                // The booking maps onto the transfer layout's views: room name goes in the
                // account-number slot, hotel name in the name slot and payment code in the
                // description. A missing key throws at that read and the later views stay unset,
                // e.g. no totalPrice leaves both the amount and the description empty.
                JSONObject object = new JSONObject(data);
                destAccountNoView.setText(object.getString(KEY_ROM_NAME));
                destAccountNameView.setText(object.getString(KEY_HOTEL_NAME));
                amountInput.setText(object.getString(KEY_TOTAL_PRICE));
                destAccountDescView.setText(object.getString(KEY_PAYMENT_CODE));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Logs the raw payload even when parsing failed.
            LogUtils.LogDebug(data);
        }

        //get source account list
        getBaseController().queryAccountList("001", "ALL", "VND", "ALL",
                new BaseController.QueryPaymentAccountListener() {
                    @Override
                    public void onResult(ArrayList<AccountInfo> infos) {
                        accountList = infos;
                        // The list is reordered in place before the first entry is taken as the
                        // default source.
                        BusinessUtils.arrangeSourceAccount(getBaseContext(), accountList);

                        loadingDialog.dismiss();
                        // Runs only after the account query returns. The sorted list's first entry
                        // becomes the default source when the result is not empty.
                        if (!accountList.isEmpty())
                            setInforSourceAccount(accountList.get(0));
                    }
                });

        //log event
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, this.getClass().getName());
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, this.getClass().getName());
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        // Locked only after the price has been written, which makes the amount read-only for this
        // payment.
        amountInput.setEnabled(false);
        amountInput.setFocusable(false);

        // The 200 ms delay lets the keyboard be hidden once the view is laid out, on top of the
        // window's always-hidden soft input mode.
        amountInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                UiUtils.hideKeyboard(BillingHotelBookingStep2Transfer.this, amountInput);
                amountInput.clearFocus();
            }
        }, 200);
    }

    @Override
    public ActionBarMode getMode() {
        // Tells BaseActivity to show both action bar buttons; the right one is labelled by
        // getTextForNextButton.
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTextForNextButton() {
        return getResources().getString(R.string.transfer);
    }

    @Override
    public String getTitleForActionBar() {
        return getResources().getString(R.string.billing_txtTitleActionBar);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onNextClick() {
        // The right action bar button leads to the validation and hand-off in nextFrm.
        nextFrm();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    //region Click
    private View.OnClickListener fromAcctClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // With exactly one account there is nothing to switch to, so the picker is skipped;
            // with zero accounts the dialog still opens with the empty list.
            if (accountList.size() == 1) return;

            DialogSourceAccount dlg = new DialogSourceAccount(v.getContext(), accountList);
            dlg.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
                @Override
                public void finish(AccountInfo infoSelected) {
                    // The chosen account replaces the current selection and refreshes the source
                    // views.
                    setInforSourceAccount(infoSelected);
                }
            });
            dlg.show();
        }
    };
    //endregion

    //region Internal method
    public void setInforSourceAccount(AccountInfo item) {
        mAccountSelected = item;

        fromAccountNumberView.setText(item.AccountNo);
        fromAccountBalanceView.setText(String.format("%s: %s", getResources().getString(R.string.accountBalance), BusinessUtils.formatBalance(Double.valueOf(item.Balance), item.Currency)));
        fromAccountBalanceView.setTag(Double.valueOf(item.Balance));
        fromAccountAvailBalanceView.setText(String.format("%s: %s", getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(Double.valueOf(item.AvaiBalance), item.Currency)));
        fromAccountAvailBalanceView.setTag(Double.valueOf(item.AvaiBalance));

        // CASA accounts show both the balance and the available balance. Every other type shows
        // only the balance.
        if (!item.infoType.equals("CASA")) {
            fromAccountBalanceView.setVisibility(View.VISIBLE);
            fromAccountAvailBalanceView.setVisibility(View.GONE);
        } else {
            fromAccountBalanceView.setVisibility(View.VISIBLE);
            fromAccountAvailBalanceView.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    private void nextFrm() {
        // Ignores Next until a source account exists, which also covers taps before the account
        // query returns.
        if (mAccountSelected == null) return;
        String stAmount = amountInput.getText().toString();
        String stContent = destAccountDescView.getText().toString();

        String fromAccountNo = fromAccountNumberView.getText().toString();
        String toAccountNo = destAccountNoView.getText().toString();
        String fromAvaiAmount = mAccountSelected.AvaiBalance + "";

        // Compares the source number with the destination-number view, which here holds the room
        // name.
        if (fromAccountNo.equals(toAccountNo)) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_accountsaresame), null).show();
            return;
        } else if (stAmount.equals("")) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_emptyAmt), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (amountInput != null) {
                        UiUtils.showKeyboard(amountInput.getContext(), amountInput);
                        amountInput.requestFocus();
                    }
                }
            }).show();
            return;
        } else if (BusinessUtils.convertToDouble(stAmount, "VND") <= 0) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_emptyAmt), new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
            return;
        } else if (BusinessUtils.convertToDouble(stAmount, "VND") > BusinessUtils.convertToDouble(fromAvaiAmount)) {
            new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_NotEnoughBalance), null).show();
            return;
        }

        // Parses the intent payload again instead of reading the views, so fullName and hotelName
        // come straight from the JSON.
        Bundle extras = getIntent().getExtras();
        String data = extras.getString(KEY_EXTRA);
        try {
            JSONObject json = new JSONObject(data);
            TransferObj transferObj = new TransferObj();

            transferObj.setCategoryName(BillingHotelBookingStep2Transfer.this.getTitleForActionBar());

            // Fixed type, category, service and bank codes identify this as a hotel bill payment
            // in the transfer object.
            transferObj.setTransType(82);
            transferObj.setToName(json.getString(KEY_FULL_NAME));
            transferObj.setToAccount(json.getString(KEY_PAYMENT_CODE));

            transferObj.setFromAccount(fromAccountNo);
            // A card token is attached only for CREDIT sources; other types carry just the account
            // number.
            if (mAccountSelected.infoType.equals("CREDIT"))
                transferObj.setFromCardToken(mAccountSelected.cardToken);

            // Both the available amount and the amount take the entered price, not the source
            // account's balance.
            transferObj.setAvaiAmount(BusinessUtils.convertToDouble(stAmount, "VND"));
            transferObj.setAmount(BusinessUtils.convertToDouble(stAmount, "VND"));
            transferObj.setCategoryId("HOTEL");
            transferObj.setCategoryCode("806901");
            transferObj.setServiceId("BILL_HOTEL");
            transferObj.setServiceCode("806900");
            transferObj.setBankCode("VNPAY");
            transferObj.setBankName("BILL_OTHER");
            transferObj.setTransTypeStr("BILL_OTHER");
            // Reads an optional flag from the same intent extras, defaulting to "0" when absent.
            transferObj.setSaveBenlist(extras.getString("KEY_SAVE_BEN", "0"));
            // The hotel name goes into the branch code field, while the branch name and
            // description get a fixed placeholder.
            transferObj.setBranchCode(json.getString(KEY_HOTEL_NAME));
            transferObj.setBranchName("_NULL_");
            transferObj.setDesc("_NULL_");

            Intent intent = new Intent(BillingHotelBookingStep2Transfer.this, TransferConfirmActivity.class);
            // The whole transfer object travels as a Gson JSON string under this extra key.
            intent.putExtra("FUND_TRANSFER_DATA", new Gson().toJson(transferObj));
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
