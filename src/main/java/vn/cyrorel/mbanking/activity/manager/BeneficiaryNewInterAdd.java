/*
 * Lets the user add a new beneficiary at another bank, either by account number with a chosen bank
 * (the first radio option) or by a fast-transfer card number looked up on the server (the second
 * option). Both modes write into one shared accountInfo object. Bank details arrive through a
 * local broadcast handled by FillBankReceiver, and card details arrive through Fast247CardWorker.
 * The flags isQuerying, isHasInfor, isFastTransfer and lastAccountNo coordinate the text watchers,
 * the lookup task and the mode switch. onNextClick validates the active mode, copies its fields
 * into accountInfo and calls addAccountInfo; handleOkClick then opens the next transfer step.
 */
package vn.cyrorel.mbanking.activity.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff.Mode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.core.content.ContextCompat;

import com.telviren.idg.sdk.fj;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.transfer.InterBenTransferChooseBank;
import vn.cyrorel.mbanking.activity.transfer.NewInterBenStep2Transfer;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

public class BeneficiaryNewInterAdd extends BaseBeneficiaryUpdate {

    /**
     * Holds the account-number form; contentLayout2 holds the card form. showContent cross-fades
     * between them, so only one is visible at a time.
     */
    public LinearLayout contentLayout1;
    public LinearLayout contentLayout2;

    // Check xem hien Dialog Loading duoc khong
    public boolean isQuerying = false;
    /**
     * Set true only after a card lookup returns a beneficiary name; while it is true, queryCard
     * returns at once. It is cleared when the card text moves away from lastAccountNo, on a
     * cancelled or empty lookup, and on every mode switch.
     */
    public boolean isHasInfor = false;

    /**
     * Read in initUI from the platform's short animation time; showContent uses it for both fades.
     */
    public int animationDuration;

    // Control for Content Layout 1
    public EditText accountNoEdit;
    public EditText accountNameEdit;
    public EditText accountAliasEdit;
    public EditText descriptionEdit;
    public TextView descriptionCounter;
    public TextView accountNameLabel;
    public TextView placeText;

    // Control for Content Layout 2
    public EditText cardNumberEdit;
    public EditText benNameEdit;
    public EditText bankNameEdit;
    public EditText descriptionEdit2;
    public EditText accountAliasEdit2;
    public TextView descriptionCounter2;

    public RadioGroup radioType;

    /**
     * Copied from the last bank broadcast. When false, the account-number watcher leaves the name
     * and bank in place.
     */
    public boolean isFastTransfer;
    /**
     * The account or card number that the current accountInfo belongs to. It is set by the
     * receiver and by a successful card lookup. The watchers compare new text against it, so only
     * a real change clears the fetched details.
     */
    public String lastAccountNo;

    public static final int NO_FLAG = 0;
    /*
     * Cau abstract class
     */
    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.beneficiary_manager_txtTitleAdd);
    }

    @Override
    public void handleOkClick() {
        super.handleOkClick();

        // Both radio branches pass the same extras: the filled accountInfo and a save flag of "1".
        Intent i = new Intent(BeneficiaryNewInterAdd.this, NewInterBenStep2Transfer.class);
        if (radioType.getCheckedRadioButtonId() == R.id.radio_one) {
            // 1 account No
            i.putExtra("KEY_RESULT_OBJECT", accountInfo);
            i.putExtra("KEY_SAVE_BEN", "1");
        } else {
            // 24/7 Card
            i.putExtra("KEY_RESULT_OBJECT", accountInfo);
            i.putExtra("KEY_SAVE_BEN", "1");
        }

        // Reports RESULT_OK and closes this screen before the next step starts, so this form does
        // not stay on the back stack.
        setResult(RESULT_OK);
        finish();
        startActivity(i);

    }

    @Override
    public void handleCancelClick() {
        super.handleCancelClick();

        // Cancel also reports RESULT_OK to the caller before closing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void initUI() {
        super.initUI();

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_manager_newinter_add);

        // Find control
        contentLayout1 = (LinearLayout) this.findViewById(R.id.content1);
        contentLayout2 = (LinearLayout) this.findViewById(R.id.content2);
        // The screen starts in account-number mode, matching the first radio option.
        contentLayout1.setVisibility(View.VISIBLE);
        contentLayout2.setVisibility(View.GONE);

        accountNoEdit = (EditText) findViewById(R.id.txtAccountNo);
        accountNoEdit
                .addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s,
                                              int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(
                            Editable s) {
                        String currentString = s.toString();
                        // Runs only for fast transfers whose number now differs from
                        // lastAccountNo. In that case the name fetched for the old number no
                        // longer applies, so the label, name box, bank text and accountInfo are
                        // cleared. For example, if lastAccountNo is "111" and the user types
                        // "1112", everything resets.
                        if (!currentString.equals(lastAccountNo) && isFastTransfer) {
                            isHasInfor = false;
                            // Reset name
                            accountNameLabel.setText("");
                            accountNameEdit.setText("");
                            // Reset bank place
                            placeText.setText(getString(R.string.Fast247_txtChooseBank));
                            accountInfo.reset();
                        }
                    }
                });
        accountNoEdit
                .setOnEditorActionListener(new OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v,
                                                  int actionId, KeyEvent event) {
                        // Only the Done action is consumed (returns true). Any other action
                        // returns false so the default handling runs.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            UiUtils.hideKeyboard(activityRef, accountNoEdit);
                            return true;
                        }
                        return false;
                    }
                });
        accountNameLabel = (TextView) findViewById(R.id.lbAccountName);

        benNameEdit = (EditText) findViewById(R.id.txtAcctName2);
        bankNameEdit = (EditText) findViewById(R.id.txtBankName2);
        cardNumberEdit = (EditText) findViewById(R.id.txtCardNumber);

        cardNumberEdit
                .addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s,
                                              int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(
                            Editable s) {
                        String currentString = s.toString();
                        // Any card text that is not the last looked-up number clears the fetched
                        // name and bank and re-allows a lookup. Equal text, such as the value
                        // written back by a successful lookup, leaves them in place.
                        if (!currentString.equals(lastAccountNo)) {
                            isHasInfor = false;
                            // Reset AccountName and BankName
                            bankNameEdit.setText("");
                            benNameEdit.setText("");
                        }
                    }
                });
        cardNumberEdit
                .setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // On losing focus, the keyboard is hidden only in card mode; in account
                        // mode the listener returns without doing anything.
                        if (!hasFocus) {
                            if (radioType.getCheckedRadioButtonId() == R.id.radio_one) {
                                return;
                            }
                            UiUtils.hideKeyboard(activityRef, cardNumberEdit);
                        }
                    }
                });
        // Trigger to next step
        cardNumberEdit
                .setOnEditorActionListener(new OnEditorActionListener() {

                    @Override
                    public boolean onEditorAction(TextView v,
                                                  int actionId, KeyEvent event) {
                        // The keyboard's Search action is the only thing that starts a card
                        // lookup. The typed number goes to queryCard, and then the keyboard is
                        // hidden.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            String accountNo = v.getText().toString();;
                            queryCard(accountNo);
                            UiUtils.hideKeyboard(activityRef, cardNumberEdit);
                            return true;
                        }
                        return false;
                    }
                });

        accountNameEdit = (EditText) findViewById(R.id.txtAcctName);

        accountNameEdit
                .addTextChangedListener(new UnicodeRemoverTextWatcher(
                        accountNameEdit));

        // Khoi tao mau cho progressDialog
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressBar);
        Drawable progressDrawable = progressBar.getIndeterminateDrawable();
        // SRC_IN tints the indeterminate spinner drawable with the orange colour resource; the
        // same tint is applied to the second form's spinner.
        progressDrawable.setColorFilter(ContextCompat.getColor(activityRef, R.color.shb_orange),
                Mode.SRC_IN);
        ProgressBar progressBar2 = (ProgressBar) findViewById(R.id.progressBar2);
        Drawable progressDrawable2 = progressBar2.getIndeterminateDrawable();
        progressDrawable2.setColorFilter(ContextCompat.getColor(activityRef, R.color.shb_orange),
                Mode.SRC_IN);

        accountAliasEdit = (EditText) findViewById(R.id.txtAccountAlias);
        // Both alias boxes get the same character filter from UiUtils.
        UiUtils.removeSpecialCharacter(accountAliasEdit);

        accountAliasEdit2 = (EditText) findViewById(R.id.txtAccountAlias2);
        UiUtils.removeSpecialCharacter(accountAliasEdit2);

        // Setup number of character for descriptionEdit
        descriptionCounter = (TextView) findViewById(R.id.line2);
        descriptionEdit = (EditText) findViewById(R.id.txtDescription);
        // This subclass keeps the parent watcher's work by calling super first, then refreshes the
        // counter.
        descriptionEdit.addTextChangedListener(new UnicodeRemoverTextWatcher(
                descriptionEdit) {

            @Override
            public void afterTextChanged(Editable s) {
                // Show number character for description
                super.afterTextChanged(s);
                // show lenth after
                if (descriptionCounter != null) {
                    // The count is 0 for an empty box and otherwise comes from the SDK helper; the
                    // counter shows it against a fixed 200, e.g. "35/200".
                    int length = 0;
                    if (ViewHelpers.textEquals(descriptionEdit, "")) {
                        length = 0;
                    } else {
                        length = fj.a(descriptionEdit);
                    }
                    descriptionCounter.setText(String.format("%s/%s", length,
                            200));
                }

            }
        });

        descriptionCounter2 = (TextView) findViewById(R.id.line22);
        descriptionEdit2 = (EditText) findViewById(R.id.txtDescription2);
        descriptionEdit2.addTextChangedListener(new UnicodeRemoverTextWatcher(
                descriptionEdit2) {

            @Override
            public void afterTextChanged(Editable s) {
                // Show number character for description
                super.afterTextChanged(s);
                // show lenth after
                if (descriptionCounter2 != null) {
                    // Same counter logic as the first description box, for the card form.
                    int length = 0;
                    if (ViewHelpers.textEquals(descriptionEdit2, "")) {
                        length = 0;
                    } else {
                        length = fj.a(descriptionEdit2);
                    }
                    descriptionCounter2.setText(String.format("%s/%s", length,
                            200));
                }

            }
        });

        // Set default text for descriptionEdit
        String defaultDescription = String.format("%s %s", BusinessUtils.getCusName(this),
                getString(R.string.default_desc_transfer));
        // Both forms start with "<customer name> <default transfer text>". The radio listener
        // restores this text when a mode is left.
        descriptionEdit.setText(defaultDescription);
        descriptionEdit2.setText(defaultDescription);

        radioType = (RadioGroup) this.findViewById(R.id.selType);

        placeText = (TextView) this.findViewById(R.id.txtPlace);
        // Control button Choose Bank
        RelativeLayout btnChooseBank = (RelativeLayout) findViewById(R.id.relChooseBank);
        btnChooseBank.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The typed account number is sent to the bank chooser. If it is empty, a dialog
                // is shown and the chooser is not opened.
                Intent i = new Intent(BeneficiaryNewInterAdd.this, InterBenTransferChooseBank.class);
                // Truyen them thong tin ve so tai khoan de validate vao lan
                // cuoi
                String lastNo = accountNoEdit.getText().toString();
                if (lastNo.equals("")) {
                    DialogMessage dialog = new DialogMessage(
                            BeneficiaryNewInterAdd.this,
                            "Bank",
                            getString(R.string.alert_NoAccount),
                            null);
                    dialog.show();
                    return;
                }
                i.putExtra("KEY_ACCOUNT_NO", lastNo);
                startActivity(i);

            }
        });

        // Switching mode clears the form being left and resets its description to the default, so
        // stale input from one mode never reaches accountInfo in the other.
        radioType.setOnCheckedChangeListener((group, checkedId) -> {
            final String defaultDesc = String
                    .format("%s %s", BusinessUtils.getCusName(BeneficiaryNewInterAdd.this),
                            getString(R.string.default_desc_transfer));
                 // The customer-name call above uses this activity directly, while the keyboard
                 // calls below use activityRef.
                 BaseBeneficiaryUpdate activity = activityRef;
                 // Account-number mode: show content1 and clear the card form.
                 if (checkedId == R.id.radio_one) {
                     // 1
                     showContent(true);
                     cardNumberEdit.setText("");
                     benNameEdit.setText("");
                     bankNameEdit.setText("");
                     accountAliasEdit2.setText("");
                     descriptionEdit2.setText(defaultDesc);
                     UiUtils.hideKeyboard(activity, cardNumberEdit);
                 } else if (checkedId == R.id.radio_two) {
                     // 2
                     placeText.setTag(R.id.radio_one, null);
                     // reset all
                     accountNoEdit.setText("");
                     accountNameEdit.setText("");
                     accountAliasEdit.setText("");
                     descriptionEdit.setText(defaultDesc);
                     //show content2
                     showContent(false);
                     UiUtils.hideKeyboard(activity, accountNoEdit);
                     // showContent has already made the card form visible, so 100 ms later the
                     // card box can take focus and open the keyboard.
                     cardNumberEdit.postDelayed(new Runnable() {

                         @Override
                         public void run() {
                             cardNumberEdit.requestFocus();
                             UiUtils.showKeyboard(activityRef, cardNumberEdit);
                         }
                     }, 100);
                 }
                 // Vi co su thay doi vua xong roi
                 if (queryTask != null) {
                     queryTask.cancel(true);
                 }
                 // Cho phep query lai the moi
                 isHasInfor = false;
                 // The bank or card data belonged to the previous mode
                 placeText.setText(getString(R.string.Fast247_txtChooseBank));
                 // Runs for either choice, so the bank text and accountInfo always start empty
                 // after a switch.
                 accountInfo.reset();
        });

        // Moi gia tri them vao cho cac value
        animationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);

        // Only created when null, so an accountInfo that already exists here is kept.
        if (accountInfo == null) {
            accountInfo = new AccountInfo();
        }


        // Dismissing the loading dialog cancels the running card lookup and clears queryTask and
        // isQuerying, so a new Search can start another query.
        loadingDialog.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                LogUtils.LogDebug("dimiss dialog");
                if (queryTask != null) {
                    queryTask.cancel(true);
                    queryTask = null;
                    isQuerying = false;
                }
            }
        });
        // Registered only once per instance, for the "my.choice.bank" action and not exported.
        // onDestroy unregisters it.
        if (fillBankReceiver == null) {
            fillBankReceiver = new FillBankReceiver();
            IntentFilter filter = new IntentFilter("my.choice.bank");
            ContextCompat.registerReceiver(this, fillBankReceiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);
            LogUtils.LogDebug("registerReceiver");
        }
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
        // Back closes the screen with no result set here.
        finish();
    }
    // Receives the chosen bank details.
    public class FillBankReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no extras are ignored, and accountInfo stays unchanged.
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Luu lai cac gia tri duoc truyen ve
                getIntent().putExtras(extras);

                Preference preference = Preference
                        .getInstance(context);
                // The language setting, default "vi", picks which bank name is shown:
                // KEY_BANK_NAME for "vi", KEY_BANK_NAME_EN otherwise.
                String lang = preference.getString(
                        Preference.KEY_SETTING_LANG, "vi");
                isFastTransfer = extras
                        .getBoolean("KEY_IS_FAST_TRANSFER", false);
                // Ngan hang noi
                if (placeText != null) {
                    // Regular transfer: the place text is built as "bank\nbranch - city", e.g.
                    // "Bank A\nBranch 1 - City X". Branch and city codes are stored, and the user
                    // must type the account name.
                    if (!isFastTransfer) {
                        if (lang.equals("vi")) {
                            // Value for Place Text
                            String bankName = extras
                                    .getString("KEY_BANK_NAME");
                            String branchName = extras
                                    .getString("KEY_BRANCH_NAME");
                            String cityName = extras
                                    .getString("KEY_CITY_NAME");
                            String placeValue = String.format("%s\n%s - %s",
                                    bankName, branchName, cityName);
                            placeText.setText(placeValue);
                        } else {
                            // Value for Place Text
                            String bankName = extras
                                    .getString("KEY_BANK_NAME_EN");
                            String branchName = extras
                                    .getString("KEY_BRANCH_NAME");
                            String cityName = extras
                                    .getString("KEY_CITY_NAME");
                            String placeValue = String.format("%s\n%s - %s",
                                    bankName, branchName, cityName);
                            placeText.setText(placeValue);
                        }
                        // The literal "DOMESTIC" is what onNextClick compares against to decide
                        // whether the typed name is required and copied.
                        accountInfo.TransType = "DOMESTIC";
                        accountInfo.BranchName = extras
                                .getString("KEY_BRANCH_NAME");
                        accountInfo.BranchCode = extras
                                .getString("KEY_BRANCH_CODE");
                        accountInfo.CityName = extras
                                .getString("KEY_CITY_NAME");
                        accountInfo.CityCode = extras
                                .getString("KEY_CITY_CODE");

                        // reset EditText AccountName
                        accountNameLabel.setVisibility(View.GONE);
                        accountNameEdit.setVisibility(View.VISIBLE);

                    } else {
                        // Fast 24/7 transfer
                        accountInfo.TransType = "ACQ_247AC";
                        // Show Edit Text, set Bank Name based on lang
                        if (lang.equals("vi")) {
                            placeText.setText(extras
                                    .getString("KEY_BANK_NAME"));
                        } else {
                            placeText.setText(extras
                                    .getString("KEY_BANK_NAME_EN"));
                        }

                        if (accountNameLabel != null) {
                            accountNameLabel.setText(extras
                                    .getString("KEY_ACCOUNT_NAME"));
                            accountInfo.AccountName = extras
                                    .getString("KEY_ACCOUNT_NAME");
                            // Show Text extra EditText
                            accountNameLabel.setVisibility(View.VISIBLE);
                            accountNameEdit.setVisibility(View.GONE);

                            accountAliasEdit.requestFocus();
                            UiUtils.showKeyboard(BeneficiaryNewInterAdd.this, accountAliasEdit);
                        }
                    }

                }

                // Bank code, names, fast flag and account number are stored for both transfer
                // types. A non-null BankCode is what onNextClick checks to accept that a bank was
                // chosen.
                accountInfo.BankCode = extras
                        .getString("KEY_BANK_CODE");
                accountInfo.BankName = extras
                        .getString("KEY_BANK_NAME");
                accountInfo.BankNameEn = extras
                        .getString("KEY_BANK_NAME_EN");
                accountInfo.isFastTransfer = isFastTransfer;
                accountInfo.AccountNo = extras
                        .getString("KEY_ACCOUNT_NO");
                // Recording the number lets the account-number watcher tell an unchanged number
                // from an edited one.
                lastAccountNo = accountInfo.AccountNo;
                // Moves focus to the name box 100 ms later, after the receiver has returned.
                accountNameEdit.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        accountNameEdit.requestFocus();
                        UiUtils.showKeyboard(BeneficiaryNewInterAdd.this, accountNameEdit);

                    }
                }, 100);
            }
        }
    }

    /**
     * Null until initUI registers it; onDestroy unregisters only when it is set.
     */
    public FillBankReceiver fillBankReceiver;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistered only when initUI created and registered it.
        if (fillBankReceiver != null) {
            unregisterReceiver(fillBankReceiver);
        }
    }

    @Override
    public void onNextClick() {
        super.onNextClick();
        // Validate
        if (!UiUtils.checkNetworkDisconnect(this))
            return;
        // Checks run in a fixed order and the first failure shows one warning dialog and stops:
        // account number (account mode), bank code, account name (account mode and DOMESTIC), then
        // the description of the active mode.
        BaseBeneficiaryUpdate activity = activityRef;
        if (ViewHelpers.textEquals(accountNoEdit, "")
                && radioType.getCheckedRadioButtonId() == R.id.radio_one) {
            DialogMessage dialog = new DialogMessage(
                    activity,
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources().getString(
                            R.string.alert_NoAccount),
                    null);
            dialog.show();
            return;
        }
        if (accountInfo.BankCode == null) {
            DialogMessage dialog = new DialogMessage(
                    activity,
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources().getString(R.string.alert_NoBank),
                    null);
            dialog.show();
            return;
        }
        // Because && short-circuits, TransType is only read when the box is empty and account mode
        // is selected.
        if (ViewHelpers.textEquals(accountNameEdit, "")
                && radioType.getCheckedRadioButtonId() == R.id.radio_one
                && accountInfo.TransType.equals("DOMESTIC")) {
            DialogMessage dialog = new DialogMessage(
                    activity,
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources()
                            .getString(R.string.alert_NoDesName),
                    null);
            dialog.show();
            return;
        }
        if (ViewHelpers.textEquals(descriptionEdit, "")
                && radioType.getCheckedRadioButtonId() == R.id.radio_one) {
            DialogMessage dialog = new DialogMessage(
                    activity,
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources()
                            .getString(R.string.alert_NoDesc), null);
            dialog.show();
            return;
        }
        if (ViewHelpers.textEquals(descriptionEdit2, "")
                && radioType.getCheckedRadioButtonId() == R.id.radio_two) {
            DialogMessage dialog = new DialogMessage(
                    activity,
                    getResources().getString(
                            R.string.dialogTitle_warning),
                    getResources()
                            .getString(R.string.alert_NoDesc), null);
            dialog.show();
            return;
        }
        // Luu lai thong tin
        if (radioType.getCheckedRadioButtonId() == R.id.radio_one) {
            accountInfo.AccountAlias = accountAliasEdit.getText()
                    .toString();
            accountInfo.TxDesc = descriptionEdit.getText().toString();
        } else {
            accountInfo.AccountAlias = accountAliasEdit2.getText()
                    .toString();
            accountInfo.TxDesc = descriptionEdit2.getText().toString();
        }

        // AccountName
        if (radioType.getCheckedRadioButtonId() == R.id.radio_one
                && accountInfo.TransType.equals("DOMESTIC")) {
            accountInfo.AccountName = accountNameEdit.getText()
                    .toString();
            accountInfo.AccountNo = accountNoEdit.getText().toString();
        }
        // Hands the completed accountInfo to addAccountInfo.
        addAccountInfo();
    }

    // Truy van ve tai khoan 24/7 Card
    public void queryCard(String cardNo) {
        // Skips the network call when the current card number has already been resolved.
        if (isHasInfor){
            return;
        }
        BaseBeneficiaryUpdate activity = activityRef;
        // The CIF code is sent as CIF_NO, even though the variable is named mobileNo.
        String mobileNo = BusinessUtils.getCifCode(activity);
        String token = BusinessUtils.getToken(activity);
        if (cardNo.equalsIgnoreCase("")) {
            DialogMessage dialog = new DialogMessage(activity,
                    getResources().getString(
                            R.string.dialogTitle_warning), getResources()
                    .getString(R.string.alert_NoCard),
                    null);
            dialog.show();
            return;
        }

        // Show Loading Dialog
        if (!isQuerying) {
            isQuerying = true;
            Fast247CardWorker task = new Fast247CardWorker(activity, "");
            queryTask = task;
            task.setDialogLoading(loadingDialog);
            // Runs on the application's gPool executor. With CIF "C1", card "1234" and token "T",
            // the command is "CMD#GET_247_CARD_HOLDER|CIF_NO#C1|CARD_NO#1234|TOKEN#T".
            queryTask
                    .executeOnExecutor(

                            SHBApplication.getInstance().gPool,
                            String.format(
                                    "CMD#GET_247_CARD_HOLDER|CIF_NO#%s|CARD_NO#%s|TOKEN#%s",
                                    mobileNo, cardNo, token));
        }

    }

    /**
     * The card-holder lookup task. Its callbacks run against this activity's fields, filling or
     * clearing the card form and accountInfo depending on the outcome.
     */
    public class Fast247CardWorker extends QueryAndCheckCodeAsyncTask {

        /**
         * Any exception from the parent's dismissLoading is caught and printed, so it does not
         * stop the callbacks that follow.
         */
        @Override
        public final void dismissLoading() {
            try {
                super.dismissLoading();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public Fast247CardWorker(Context context, String authCode) {
            super(context, authCode);
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();
            // An error clears the name and bank boxes and shows the "no card info" warning.
            benNameEdit.setText("");
            bankNameEdit.setText("");
            showAlert(getString(R.string.dialogTitle_warning),
                    getString(R.string.Fast247_txtNoCardInfo));
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // An empty BEN_NAME counts as a failed lookup: isHasInfor is cleared and the error
            // path runs, so nothing is stored in accountInfo.
            if (response.getValue("BEN_NAME").equalsIgnoreCase("")) {
                isHasInfor = false;
                handleWithErr();
                return;
            }
            // The current card text is stored in lastAccountNo before the boxes are filled. The
            // card watcher then sees unchanged text and keeps the new values.
            lastAccountNo = cardNumberEdit.getText().toString();
            benNameEdit.setText(response.getValue("BEN_NAME"));
            bankNameEdit.setText(response.getValue("BANK_NAME"));

            accountInfo.AccountNo = lastAccountNo;
            accountInfo.TransType = "ACQ_247CARD";
            accountInfo.AccountName = response.getValue("BEN_NAME");
            accountInfo.BankName = response.getValue("BANK_NAME");
            // The bank code is the first six characters of the card number; e.g.
            // "1234567890123456" gives "123456".
            accountInfo.BankCode = lastAccountNo.substring(0, 6);
            // Set last, after accountInfo is filled. A repeated Search on the same card now
            // returns early in queryCard.
            isHasInfor = true;
            // Focus moves to the alias box 100 ms later so the user can go on typing.
            accountAliasEdit2.postDelayed(new Runnable() {

                @Override
                public void run() {
                    accountAliasEdit2.requestFocus();
                    UiUtils.showKeyboard(context,
                            accountAliasEdit2);
                }
            }, 100);

        }

        @Override
        public final void handleWithCancel() {
            super.handleWithCancel();
            // A cancelled lookup leaves nothing resolved, so the same card can be queried again.
            isHasInfor = false;
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(
                    getResources().getString(R.string.dialogTitle_warning),
                    getString(R.string.alert_NoConnect));
        }

        @Override
        public final void onPostExecute(String result) {
            // Cleared before the parent's handling so a new query can start regardless of the
            // outcome.
            isQuerying = false;
            super.onPostExecute(result);
            // An ERR_CODE of "14" or "54" shows the same "no card info" warning. Each alert is
            // shown only when context is not null.
            if (response.isHasKey("ERR_CODE")) {
                if (response.getValue("ERR_CODE")
                        .equalsIgnoreCase("14")) {
                    if (context != null) {
                        showAlert(
                                getString(R.string.dialogTitle_warning),
                                getString(R.string.Fast247_txtNoCardInfo));
                    }
                }
                if (response.getValue("ERR_CODE")
                        .equalsIgnoreCase("54")) {
                    if (context != null) {
                        showAlert(
                                getString(R.string.dialogTitle_warning),
                                getString(R.string.Fast247_txtNoCardInfo));
                    }
                }

            }

        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();
            // Both timeout kinds clear the card fields, so no partial result stays on screen.
            benNameEdit.setText("");
            bankNameEdit.setText("");
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();
            benNameEdit.setText("");
            bankNameEdit.setText("");
        }

    }

    /**
     * Cross-fades between the two forms: true shows content1 and hides content2, false does the
     * reverse.
     */
    private void showContent(final boolean first) {
        final View showView = first ? contentLayout1 : contentLayout2;
        final View hideView = first ? contentLayout2 : contentLayout1;

        // Set the content view to 0% opacity but visible, so that it is
        // visible
        // (but fully transparent) during the animation.
        showView.setAlpha(0f);
        // The view is made visible at alpha 0 so it can fade in instead of appearing suddenly.
        showView.setVisibility(View.VISIBLE);

        // Animate the content view to 100% opacity, and clear any animation
        // listener set on the view.
        showView.animate().alpha(1f).setDuration(animationDuration)
                .setListener(null);

        // Animate the other content view to 0% opacity. After the animation ends,
        // set its visibility to GONE.
        hideView.animate().alpha(0f).setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Set to GONE only when the fade ends, so the hidden form stops taking
                        // layout space only after it has faded out.
                        hideView.setVisibility(View.GONE);
                    }
                });
    }
}
