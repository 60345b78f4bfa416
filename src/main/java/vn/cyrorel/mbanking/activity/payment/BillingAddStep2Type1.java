/*
 * Lets the user look up a mobile postpaid bill by phone number and pass the result to
 * BillingStep2. The number comes from typing or from the SelectPhoneBook picker, and the phone
 * watcher normalises it. When the field loses focus, when a contact is picked, or when the user
 * retries, queryBillInfo sends a GET_BILL_INFO command through BillingInfoWorker. The worker
 * clears the old bill state before the request and fills billId, billAmount and the other fields
 * on success. onNextClick moves on only while billId is non-null, so the typed number, the
 * worker's callbacks and the next step all share that field.
 */
package vn.cyrorel.mbanking.activity.payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.utility.SelectPhoneBook;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.MoneyTextWatcher;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.SpecialRemoverTextWatcher;
import vn.cyrorel.mbanking.utility.UiUtils;

/**********************************************************
 * Adds a mobile postpaid bill: looks up the bill by phone number
 * and passes the bill data on to BillingStep2.
 *********************************************************/
public class BillingAddStep2Type1 extends BaseActivity {

    private SpecialRemoverTextWatcher specialRemoverTextWatcher;

    public EditText phoneEditText;
    public EditText nameEditText;
    public EditText amountEditText;

    public DialogLoading loadingDialog;
    public ToggleButton saveBeneficiaryToggle;

    /**
     * Holds the bill data from the last successful lookup. onPreExecute resets these fields to 0
     * or null before every request, so a failed lookup never leaves an older bill behind.
     */
    public double billAmount;
    public String billDesc;
    public String billName;
    public String billId;

    /**
     * Both serviceID and categoryID are filled from the response's SERVICE_ID, and only categoryID
     * is passed on or checked afterwards.
     */
    private String serviceID;
    private String categoryID;
    /**
     * True while the name field holds a contact's name, so the lookup keeps that name instead of
     * clearing it or overwriting it with the bill's name. The phone watcher sets it back to false
     * when the number moves away from a loaded bill.
     */
    public boolean contactPicked = false;
    public String mAccountDesc;

    //=======================
    //region INIT UI
    //=======================
    private void initData() {

        // Reads the CIF code and token at start-up. queryBillInfo reads them again for each
        // request.
        BusinessUtils.getCifCode(this);
        BusinessUtils.getToken(this);

    }

    private void initUI() {
        // region Init
        this.saveBeneficiaryToggle = (ToggleButton) this
                .findViewById(R.id.chkState);

        loadingDialog = new DialogLoading(this);

        // endregion

        // region Phone
        // Set "Danh bạ"
        ImageView imgPhoneBook = (ImageView) this.findViewById(R.id.imgPhoneBook);
        // Opens the phone-book picker with request code 0. onActivityResult handles the result
        // without checking the code.
        imgPhoneBook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivityForResult(new Intent(BillingAddStep2Type1.this,
                        SelectPhoneBook.class), 0);
            }
        });

        this.phoneEditText = ((EditText) this.findViewById(R.id.txtPhoneNo));

        this.phoneEditText
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Looks up the bill when the user leaves the phone field, but only if no
                        // bill is loaded yet. This avoids a repeat request for the same number.
                        if (!hasFocus && (BillingAddStep2Type1.this.billId == null)) {
                            BillingAddStep2Type1.this.queryBillInfo();
                        }
                    }
                });

        // The watcher is added after phoneEditText is assigned because afterTextChanged reads and
        // rewrites that field.
        this.phoneEditText.addTextChangedListener(this.txtWatcher);
        // endregion

        // Name
        this.nameEditText = ((EditText) this.findViewById(R.id.txtName));
        UiUtils.removeSpecialCharacter(this.nameEditText);
        // Pressing Done on the keyboard in the name field acts like the Next button.
        this.nameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                    KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    BillingAddStep2Type1.this.onNextClick();
                    return true;
                }

                return false;
            }
        });

        // Amount
        this.amountEditText = ((EditText) this.findViewById(R.id.edtSoTien));

        // MoneyTextWatcher formats the amount with the "VND" currency tag. handleWithSuccess also
        // writes a value formatted by formatBalance into this field.
        this.amountEditText
                .addTextChangedListener(new MoneyTextWatcher(this.amountEditText,
                        "VND"));

    }

    // endregion

    // region Watcher
    private TextWatcher txtWatcher = new TextWatcher() {

        // Normalises the phone text each time it changes: it removes spaces, turns a leading "84"
        // into "0" and caps the result at 11 characters. It then clears the loaded bill if the
        // number no longer matches it.
        public void afterTextChanged(Editable s) {

            if (s != null) {
                // Saves the cursor position before setText moves it, so the cursor can be put back
                // near where the user was typing.
                int cursorPos = BillingAddStep2Type1.this.phoneEditText
                        .getSelectionEnd();

                // The watcher detaches itself before calling setText below. Otherwise setText
                // would fire afterTextChanged again and recurse without end.
                BillingAddStep2Type1.this.phoneEditText
                        .removeTextChangedListener(BillingAddStep2Type1.this.txtWatcher);

                // Remove spaces
                String str = s.toString().replaceAll(" ", "");

                // The prefix rule applies only to inputs longer than three characters. For
                // example, "84912345678" has prefix "84" and suffix "912345678", which gives
                // "0912345678". A short "84" is left as typed.
                if (str.length() > 3) {
                    String prefix = str.substring(0, 2);
                    String suffix = str.substring(2, Math.max(2, str.length()));

                    // Convert 84... -> 0...
                    if (prefix.equals("84")) {
                        str = String.format("0%1$s", suffix);
                    }

                    // Caps the number at 11 characters. A 13-character input such as
                    // "0123456789012" becomes "01234567890".
                    if (str.length() > 11) {
                        str = str.substring(0, 11);
                    }
                }

                BillingAddStep2Type1.this.phoneEditText.setText(str);
                // When the cursor was past the start, it is clamped to the new length and to 11,
                // because spaces or the "84" prefix may have been removed. A cursor at position 0
                // goes to the end instead.
                if (cursorPos > 0) {
                    if (cursorPos > str.length()) {
                        cursorPos = str.length();
                    }

                    BillingAddStep2Type1.this.phoneEditText.setSelection(Math
                            .min(cursorPos, 11));
                } else {
                    EncodingHelpers.moveCursorToEnd(BillingAddStep2Type1.this.phoneEditText);
                }

                BillingAddStep2Type1.this.phoneEditText
                        .addTextChangedListener(BillingAddStep2Type1.this.txtWatcher);
            }

            // A number that differs from the loaded billId drops the bill, the amount and the
            // contact flag. Without this, onNextClick could send an old bill for a new number.
            if ((s != null)
                    && ((BillingAddStep2Type1.this.billId != null) && !s.toString()
                    .equals(BillingAddStep2Type1.this.billId))) {
                // Reset BILL_ID
                BillingAddStep2Type1.this.billId = null;
                // Reset Amount
                BillingAddStep2Type1.this.amountEditText.setText("");
                BillingAddStep2Type1.this.contactPicked = false;
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
        }
    };

    // endregion

    // region Override Methods

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful pick from the phone book. A cancelled picker leaves every
        // field as it is.
        if (resultCode == RESULT_OK) {
            this.contactPicked = true;

            Bundle bundle = data.getExtras();

            // Keeps only word characters and whitespace in the contact name. For example, "Anh
            // (Work)!" becomes "Anh Work".
            String name = bundle.getString("Name").replaceAll("[^\\w\\d\\s]", "");

            ViewHelpers.logDebugConcat("name:", name);

            this.nameEditText.setText(name);
            this.nameEditText.setSelection(this.nameEditText.getText()
                    .length());

            String phoneNo = bundle.getString("PhoneNo");
            // Drops '#', '-', '+', '*', '(', ')' and whitespace, so only the digits stay.
            String regex = "[#\\-+*()\\s]";

            // Convert +84 -> 0
            if (phoneNo.contains("+84"))
                phoneNo = phoneNo.replaceAll("\\+84", "0");

            // "+84" is replaced before the symbols are stripped, because stripping first would
            // remove the '+' and leave "84". For example, "+84 91-234 5678" becomes "0 91-234
            // 5678" and then "0912345678".
            phoneNo = phoneNo.replaceAll(regex, "");

            // Setting the text runs the phone watcher, which normalises the number again before
            // the lookup below reads it.
            this.phoneEditText.setText(phoneNo);

            EncodingHelpers.moveCursorToEnd(this.phoneEditText);

            super.onActivityResult(requestCode, resultCode, data);

            // A picked contact starts the lookup at once, without waiting for the phone field to
            // lose focus.
            queryBillInfo();
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing_add_step2_type1);
        // initUI must run after setContentView, because it looks up views in that layout.
        this.initUI();
        this.initData();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    // endregion

    // region Button Click
    @Override
    public void onNextClick() {
        // The empty-number warning appears only when no bill is loaded. A loaded bill lets the
        // user continue even after the field has been cleared.
        if (EncodingHelpers.textEqualsIgnoreCase(this.phoneEditText, "") && this.billId == null) {

            new DialogMessage(this, getResources().getString(
                    R.string.dialogTitle_warning), getResources().getString(
                    R.string.billing_errSDT), null).show();
            return;

        } else if (this.billId == null) {

            // With a number but no bill, a yes/no dialog is shown whose confirm button retries the
            // lookup. The button is relabelled after show(), once the dialog's views exist.
            DialogYesNo dialog = new DialogYesNo(this, getResources()
                    .getString(R.string.dialogTitle_warning), getResources()
                    .getString(R.string.billing_errNoData), null,
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            BillingAddStep2Type1.this.queryBillInfo();
                        }
                    });

            dialog.show();

            // Finds the confirm button by its R.id.OK id inside the dialog's own layout.
            Button OK = (Button) dialog.findViewById(R.id.OK);
            OK.setText(getResources().getString(R.string.Fast247_txtTryAgain));

            return;
        }
        // The name the user edited, not the name from the response, is sent as both
        // KEY_ACCOUNT_NAME and KEY_BILL_EXT1.
        this.billName = this.nameEditText.getText().toString();

        // The bill data is added to the bundle this activity was started with, so the earlier
        // steps' extras travel on to BillingStep2 as well.
        Bundle inputBundle = this.getIntent().getExtras();

        inputBundle.putString("KEY_ACCOUNT_NAME",
                this.billName);
        inputBundle.putString("KEY_BILL_ID", this.billId);
        inputBundle.putDouble("KEY_BILL_AMOUNT",
                this.billAmount);
        inputBundle.putString("KEY_SERVICE_ID",
                this.categoryID);
        // An empty or missing description is sent as the marker string "_NULL_" instead of null or
        // "".
        inputBundle.putString("KEY_ACCOUNT_DESC",
                (this.mAccountDesc != null) && !this.mAccountDesc.isEmpty() ? this.mAccountDesc
                        : "_NULL_");
        inputBundle.putString("KEY_BILL_EXT1",
                this.billName);
        inputBundle.putString("KEY_BILL_EXT2",
                this.billDesc);
        inputBundle.putString("KEY_SERVICE_NAME",
                "MOBILE");

        // The save-beneficiary toggle is encoded as "1" when checked and "0" otherwise.
        inputBundle.putString(
                "KEY_SAVE_BEN",
                this.saveBeneficiaryToggle.isChecked() ? "1"
                        : "0");

        ActivityUtils.nextActivity(this, BillingStep2.class, inputBundle);
    }

    // endregion

    /**
     * Get Bill Info from back-end
     */
    public final void queryBillInfo() {
        String phone = this.phoneEditText.getText().toString();

        // Checks the trimmed number with isMobilePhone before any request. An invalid number shows
        // a warning and sends nothing.
        if (!BusinessUtils.isMobilePhone(phone.trim())) {
            new DialogMessage(
                    this,
                    this.getResources().getString(R.string.dialogTitle_warning),
                    this.getResources().getString(
                            R.string.mobile_topup_errNoMathPhone), null).show();

            return;

        }
        String cifNo = BusinessUtils.getCifCode(this);
        String token = BusinessUtils.getToken(this);
        // Stores a new worker in queryTask before it runs, and gives it the loading dialog to show
        // while the request is in progress.
        QueryAndCheckCodeAsyncTask task = new BillingInfoWorker(this, "");
        this.queryTask = task;
        task.setDialogLoading(this.loadingDialog);

        // @formatter:off
        this.queryTask.executeOnExecutor(SHBApplication.getInstance().gPool,
                new String[]{String.format(
                        "CMD#GET_BILL_INFO|CIF_NO#%s|BILL_ID#%s|" +
                                "CATEGORY_ID#%s|SERVICE_ID#%s|CATEGORY_CODE#%s|SERVICE_CODE#%s|" +
                                "PARTNER_ID#%s|TOKEN#%s",
                        cifNo,
                        phone.trim(),
                        "MOBILE",
                        "_NULL",
                        "_NULL_",
                        "_NULL",
                        "_NULL",
                        token)
                });
        // @formatter:on
    }

    /**
     * Runs the bill lookup in the background and applies the result to the activity. onPreExecute
     * clears the old state, and exactly one of the handleWith callbacks below reacts to the
     * outcome.
     */
    public class BillingInfoWorker extends QueryAndCheckCodeAsyncTask {
        public BillingInfoWorker(Context context,
                String activityIdentifierString) {
            super(context, activityIdentifierString);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();

            // The phone field stops taking touch focus while the request runs, so the user cannot
            // change the number mid-lookup. handleWithSuccess and handleWithErr turn it back on.
            if (BillingAddStep2Type1.this.phoneEditText != null) {
                BillingAddStep2Type1.this.phoneEditText
                        .setFocusableInTouchMode(false);
            }

            // The name is cleared only when it did not come from a contact, so a name picked from
            // the phone book survives the lookup.
            if (!BillingAddStep2Type1.this.contactPicked) {
                BillingAddStep2Type1.this.nameEditText.setText("");
            }

            BillingAddStep2Type1.this.amountEditText.setText("");
            BillingAddStep2Type1.this.billId = null;
            BillingAddStep2Type1.this.billAmount = 0;
            BillingAddStep2Type1.this.billDesc = null;
            BillingAddStep2Type1.this.billName = null;
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();

            // Enable Phone EditText after validated
            BillingAddStep2Type1.this.phoneEditText
                    .setFocusableInTouchMode(true);
            UiUtils.hideKeyboard(BillingAddStep2Type1.this, BillingAddStep2Type1.this.phoneEditText);

            // BILL_AMOUNT is parsed with Double.parseDouble for display and again below for
            // billAmount. A value that is not numeric would throw here.
            BillingAddStep2Type1.this.amountEditText
                    .setText(BusinessUtils.formatBalance(Double
                            .parseDouble(response.getValue("BILL_AMOUNT"))));

            // Setting billId here is what lets onNextClick move on to BillingStep2.
            BillingAddStep2Type1.this.billId = response.getValue("BILL_ID");
            BillingAddStep2Type1.this.billAmount = Double
                    .parseDouble(response.getValue("BILL_AMOUNT"));
            BillingAddStep2Type1.this.billName = response.getValue("BILL_INFO_EXT1");
            BillingAddStep2Type1.this.billDesc = response.getValue("BILL_INFO_EXT2");
            BillingAddStep2Type1.this.serviceID = response.getValue("SERVICE_ID");

            BillingAddStep2Type1.this.mAccountDesc = response.getValue("DESCRIPTION");

            BillingAddStep2Type1.this.categoryID = response.getValue("SERVICE_ID");

            // When the number came from a contact, the contact's name stays in the name field
            // instead of BILL_INFO_EXT1.
            if (!BillingAddStep2Type1.this.contactPicked) {
                BillingAddStep2Type1.this.nameEditText
                        .setText(BillingAddStep2Type1.this.billName);
            }

            // A positive amount is fixed by the bill, so the amount field is made non-focusable.
            // For the BILL_VTEL_MOBILE category the field is also hidden.
            if (BillingAddStep2Type1.this.billAmount > 0) {
                BillingAddStep2Type1.this.amountEditText.setFocusable(false);
                BillingAddStep2Type1.this.amountEditText
                        .setFocusableInTouchMode(false);
                BillingAddStep2Type1.this.amountEditText.requestFocus();

                UiUtils.showKeyboard(BillingAddStep2Type1.this, BillingAddStep2Type1.this.amountEditText);

                if (BillingAddStep2Type1.this.categoryID.equalsIgnoreCase("BILL_VTEL_MOBILE")) {
                    BillingAddStep2Type1.this.amountEditText
                            .setVisibility(View.GONE);
                }
            } else {
                // A zero or negative amount shows a warning. Its button makes the amount field
                // editable and focuses it so the user can enter the amount.
                this.showAlert(
                        BillingAddStep2Type1.this
                                .getResources()
                                .getString(R.string.dialogTitle_warning),
                        BillingAddStep2Type1.this
                                .getString(R.string.billing_txtErrNoFindAmount),
                        new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                BillingAddStep2Type1.this.amountEditText
                                        .setFocusable(true);
                                BillingAddStep2Type1.this.amountEditText
                                        .setFocusableInTouchMode(true);
                                BillingAddStep2Type1.this.amountEditText
                                        .requestFocus();

                                UiUtils.showKeyboard(BillingAddStep2Type1.this, BillingAddStep2Type1.this.amountEditText);
                            }
                        });
            }

            // Moves focus to the name field after 100 ms. This runs after the focus and keyboard
            // changes above and takes precedence over them.
            BillingAddStep2Type1.this.nameEditText.postDelayed(new Runnable() {

                @Override
                public void run() {
                    BillingAddStep2Type1.this.nameEditText.requestFocus();

                    UiUtils.showKeyboard(BillingInfoWorker.this.context, BillingAddStep2Type1.this.nameEditText);
                }
            }, 100);

            LogUtils.LogDebug("BILL_ID:" + BillingAddStep2Type1.this.billId);
            LogUtils.LogDebug("BILL_AMOUNT:"
                    + BillingAddStep2Type1.this.billAmount);

        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();

            // Turns touch focus back on for the phone field after a failed lookup. billId stays
            // null from onPreExecute, so the Next button still cannot continue.
            if (BillingAddStep2Type1.this.phoneEditText != null) {
                BillingAddStep2Type1.this.phoneEditText
                        .setFocusableInTouchMode(true);
            }

            this.showAlert(BillingAddStep2Type1.this
                            .getResources()
                            .getString(R.string.dialogTitle_warning),
                    BillingAddStep2Type1.this.getResources().getString(
                            R.string.billing_errNoData));
        }

        @Override
        public void handleWithInvildToken() {
            super.handleWithInvildToken();

            // An invalid token shows a dialog whose button opens Login. NEW_TASK together with
            // CLEAR_TASK removes the existing activity stack, and this activity finishes.
            new DialogMessage(
                    this.context,
                    "Mobile Banking",
                    this.context
                            .getString(R.string.transferConfirmDialog_txtErrInvalidToken),
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Go to Login Activity
                            Intent loginIntent = new Intent(BillingInfoWorker.this.context,
                                    Login.class);
                            loginIntent
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            BillingInfoWorker.this.context.startActivity(loginIntent);
                            ((BaseActivity) BillingInfoWorker.this.context).finish();
                        }
                    }).show();
        }

        @Override
        public void handleWithNoConnection() {
            // No connection, a client timeout and a server timeout all show the same
            // alert_NoConnect warning.
            super.handleWithNoConnection();

            this.showAlert(BillingAddStep2Type1.this
                            .getResources()
                            .getString(R.string.dialogTitle_warning),
                    BillingAddStep2Type1.this.getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();

            this.showAlert(BillingAddStep2Type1.this
                            .getResources()
                            .getString(R.string.dialogTitle_warning),
                    BillingAddStep2Type1.this.getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();

            this.showAlert(BillingAddStep2Type1.this
                            .getResources()
                            .getString(R.string.dialogTitle_warning),
                    BillingAddStep2Type1.this.getString(R.string.alert_NoConnect));
        }

    }

    // region ActionBar
    @Override
    public String getTitleForActionBar() {
        return this.getString(R.string.billing_txtTitleActionBar);
    }

    @Override
    public ActionBarMode getMode() {
        // LEFT_RIGHT is the mode this screen reports to BaseActivity. setMode below ignores any
        // mode passed in.
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void onBackClick() {
        // The back button only finishes this screen. Any request already started is left running.
        this.finish();
    }

    @Override
    public void setMode(ActionBarMode mode) {
    }

    // endregion

}
