/*
 * Runs the second step of an interbank transfer. It shows the beneficiary from the launching
 * intent and lets the user pick a source account, amount, description and fee payer, plus a branch
 * for domestic transfers. It then validates the form and sends a TransferObj as JSON to
 * TransferConfirmActivity. onCreate starts a limit query (GetAmountLimitTransfer) and an
 * account-list query; the first arranged account becomes the source. Changing the source account
 * or transfer type, or confirming the amount, calls executeFeeWorker, whose GetFeeWorker stores
 * TOTAL_FEE in feeText's tag and sets feeFetched. nextFrm refuses to continue until feeFetched is
 * true and reads fee and available balance back from view tags. A branch choice arrives through
 * FillBranchReceiver, registered in onCreate and unregistered in onDestroy.
 */
package vn.cyrorel.mbanking.activity.transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.telviren.idg.sdk.EncodingHelpers;

import java.util.ArrayList;
import java.util.regex.Pattern;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.utility.MoneyRemoveTextWatcher;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.dialog.DialogTransferType;
import vn.cyrorel.mbanking.interfaces.IDialogData;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.TransferObj;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;
import vn.cyrorel.mbanking.utility.UnicodeRemoverTextWatcher;

/**
 * Implements IDialogData so finish(Bundle) can take replies from dialogs: a bundle tagged
 * TYPE_TRANSFER switches the transfer type, and any other non-null bundle is read as a source
 * account.
 */
public class NewInterBenStep2Transfer extends BaseActivity implements IDialogData {

    /**
     * The three listeners are built in the constructor because they capture the outer activity.
     * onCreate attaches them to their holders once the layout has been inflated.
     */
    private View.OnClickListener fromAcctClickListener;
    private View.OnClickListener branchClickListener;
    private View.OnClickListener transferTypeClickListener;

    public TextView branchLabel;
    public FillBranchReceiver branchReceiver;
    public RelativeLayout branchHolder;
    public EditText amountInput;
    public EditText descriptionInput;

    public ProgressBar progressBar;
    public DialogLoading loadingDialog;

    public TextView fromAccountNumber;
    public TextView fromAccountBalance;
    public TextView fromAccountAvailBalance;
    public TextView charCountText;

    public TextView amountMaxInDay;
    public TextView amountMaxInOneTime;

    public TextView desAccountNo;
    public TextView desAccountName;
    public TextView desAccountDes;

    private RadioGroup rdCollectionGroup;
    private RadioButton rdSender;
    private RadioButton rdReceiver;

    /**
     * Parcel taken from the launching intent under KEY_RESULT_OBJECT. finish, nextFrm and
     * FillBranchReceiver rewrite its TransType, BranchCode, BranchName, CityCode and CityName in
     * place, so it doubles as the screen's working transfer state.
     */
    public AccountInfo beneficiaryAccount;
    /**
     * Starts empty and is replaced by the list delivered to the queryAccountList callback; the
     * source-account picker reads this field.
     */
    public ArrayList<AccountInfo> accountList;

    /**
     * Source account whose AccountNo is sent as SRC_ACCT in fee queries; only
     * setInforSourceAccount assigns it.
     */
    private AccountInfo mAccountInfoSelected;

    public ScrollView scrollView;

    public TextView feeText;
    /**
     * feeFetched turns true only when GetFeeWorker succeeds. It turns false again when the amount
     * text changes or a new lookup starts, and nextFrm will not build a transfer while it is
     * false.
     */
    public boolean feeFetched;
    /**
     * Guards against overlapping fee lookups: executeFeeWorker sets it, and
     * GetFeeWorker.onPostExecute, or a failure while launching, clears it.
     */
    public boolean feeWorkerRunning;
    /**
     * Runs the delayed move of focus to the description once a fee has arrived.
     */
    public final Handler focusHandler;
    /**
     * Set in onCreate when the beneficiary's TransType is ACQ_247CARD; together with fastTransfer
     * it picks the transaction type string and the one-time limit.
     */
    public boolean cardTransfer;

    /**
     * Starts as the beneficiary's isFastTransfer and can be switched through DialogTransferType
     * via finish(Bundle).
     */
    public boolean fastTransfer;
    /**
     * REG_USER from the limit query. EKYCBNK users are checked only against monthLimit; everyone
     * else is checked against the one-time limit and then the daily limit.
     */
    public String regUser;

    /**
     * All limits stay at 0 until GetAmountLimitTransfer succeeds. Before then regUser is null, so
     * nextFrm takes the non-EKYCBNK path with a limit of 0, and any amount that passed the 5000
     * minimum is rejected at the one-time check.
     */
    public Double oneTimeLimitAcq = 0d;
    public Double monthLimit = 0d;
    public Double cardOneTimeLimit = 0d;
    public Double domesticOneTimeLimit = 0d;
    public Double dayLimit = 0d;
    private boolean isQrPay;

    /**
     * Sets up only plain state and listeners; no views exist yet, so every view lookup waits for
     * onCreate.
     */
    public NewInterBenStep2Transfer() {
        this.feeFetched = false;
        this.feeWorkerRunning = false;
        this.focusHandler = new Handler();
        this.cardTransfer = false;
        this.isQrPay = false;
        this.fromAcctClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With exactly one account there is nothing to choose, so the picker is not
                // opened.
                if (NewInterBenStep2Transfer.this.accountList.size() == 1) {
                    return;
                }
                // The chosen account goes through setInforSourceAccount, which also refreshes the
                // displayed balances and requests a new fee.
                final DialogSourceAccount dialog = new DialogSourceAccount(view.getContext(), NewInterBenStep2Transfer.this.accountList);
                dialog.setDialogData(new DialogSourceAccount.DialogSourceAccountListener() {
                    @Override
                    public void finish(AccountInfo accountInfo) {
                        NewInterBenStep2Transfer.this.setInforSourceAccount(accountInfo);
                    }
                });
                dialog.show();
            }
        };
        this.branchClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Branch choice happens in InterBenTransferChooseCity, started with startActivity
                // rather than for a result. This screen picks up the choice only through the
                // my.choice.branch broadcast handled by FillBranchReceiver.
                Intent intent = new Intent(NewInterBenStep2Transfer.this, InterBenTransferChooseCity.class);
                intent.putExtra("KEY_BANK_NAME", NewInterBenStep2Transfer.this.beneficiaryAccount.BankName);
                intent.putExtra("KEY_BANK_NAME_EN", NewInterBenStep2Transfer.this.beneficiaryAccount.BankNameEn);
                intent.putExtra("KEY_BANK_CODE", NewInterBenStep2Transfer.this.beneficiaryAccount.BankCode);
                intent.putExtra("KEY_IS_FAST_TRANSFER", false);
                NewInterBenStep2Transfer.this.startActivity(intent);
            }
        };
        this.transferTypeClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only beneficiaries flagged isFastTransfer may switch type; for all others
                // tapping the type holder does nothing.
                if (!NewInterBenStep2Transfer.this.beneficiaryAccount.isFastTransfer) {
                    return;
                }
                final DialogTransferType dialog = new DialogTransferType(NewInterBenStep2Transfer.this);
                // finish(Bundle) on this activity handles the reply when its KEY_RESULT_OBJECT
                // string is TYPE_TRANSFER.
                dialog.setDialogInterface(NewInterBenStep2Transfer.this);
                dialog.setIsFastTransfer(NewInterBenStep2Transfer.this.fastTransfer);
                dialog.show();
            }
        };
    }

    /**
     * Validates the form in a fixed order and stops at the first failure with a warning dialog.
     * The checks are: amount present, at least 5000, fee fetched, balance covering amount and fee,
     * limits, description, and a branch for domestic transfers. Only then does it build the
     * TransferObj and open the confirmation screen. If the fee is not yet fetched, it starts a
     * lookup instead and asks the user to wait.
     */
    private void nextFrm() {
        String amtEntered = this.amountInput.getText().toString();
        // An empty amount skips every other check and goes straight to the alert_emptyAmt dialog
        // at the end.
        if (this.amountInput.getText() != null && !TextUtils.isEmpty(this.amountInput.getText())) {
            // The amount is parsed from the formatted text with convertToDouble in VND each time
            // it is needed; for example, a typed 4,999 is refused here before any fee or balance
            // check.
            double amt = BusinessUtils.convertToDouble(amtEntered, "VND");
            if (amt < 5000d) {
                DialogMessage dialogMessage = new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.amount_less_5000), null);
                dialogMessage.show();
            } else if (this.feeFetched) {
                String desc = this.descriptionInput.getText().toString();
                String fromAcctNo = this.fromAccountNumber.getText().toString();
                String toAcctName = this.desAccountName.getText().toString();
                // The balance is read from the tag that setInforSourceAccount set to the account's
                // AvaiBalance, not from the formatted label.
                String fromBalance = this.fromAccountAvailBalance.getTag().toString();
                if (BusinessUtils.convertToDouble(amtEntered, "VND") <= 0d) {
                    DialogMessage dialogMsg = new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.alert_emptyAmt), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (amountInput != null) {
                                UiUtils.showKeyboard(amountInput.getContext(), amountInput);
                                amountInput.requestFocus();
                            }
                        }
                    });
                    dialogMsg.show();
                } else {
                    // The fee payer decides the balance test. When the sender pays, amount plus
                    // fee must not exceed the available balance: an amount of 1,000,000 with an
                    // 11,000 fee needs at least 1,011,000. When the receiver pays, amount minus
                    // fee is compared instead, so the same inputs need only 989,000.
                    if (this.rdSender.isChecked()) {
                        double enteredAmt = BusinessUtils.convertToDouble(amtEntered, "VND");
                        // The fee is read from feeText's tag, which GetFeeWorker fills with the
                        // raw TOTAL_FEE string; reaching this branch requires feeFetched, which is
                        // set in the same success handler.
                        if (enteredAmt + BusinessUtils.convertToDouble(this.feeText.getTag().toString()) > (BusinessUtils.convertToDouble(fromBalance))) {
                            new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.alert_NotEnoughBalance), null).show();
                            return;
                        }
                    } else if (BusinessUtils.convertToDouble(amtEntered, "VND") - BusinessUtils.convertToDouble(this.feeText.getTag().toString()) > (BusinessUtils.convertToDouble(fromBalance))) {
                        new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.alert_NotEnoughBalance), null).show();
                        return;
                    }
                    // EKYCBNK users face only the monthly limit. Other users face the one-time
                    // limit for the current type first, then the remaining daily limit.
                    if ("EKYCBNK".equalsIgnoreCase(this.regUser)) {
                        if (BusinessUtils.convertToDouble(amtEntered, "VND") > this.monthLimit) {
                            DialogMessage limitDialog = new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.alert_Amount_Limit_In_Month), null);
                            limitDialog.show();
                            return;
                        }
                    } else {
                        // The one-time limit depends on type: a fast card transfer uses
                        // cardOneTimeLimit, a fast account transfer uses oneTimeLimitAcq, and
                        // anything else uses domesticOneTimeLimit. For example, 60,000,000 sent as
                        // a fast card transfer against a cardOneTimeLimit of 50,000,000 stops at
                        // the one-time alert before the daily check runs.
                        Double limit = 0d;
                        if (this.fastTransfer) {
                            if (this.cardTransfer) {
                                limit = this.cardOneTimeLimit;
                            } else {
                                limit = this.oneTimeLimitAcq;
                            }
                        } else {
                            limit = this.domesticOneTimeLimit;
                        }
                        if (BusinessUtils.convertToDouble(amtEntered, "VND") > limit) {
                            DialogMessage dialogLimit = new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.alert_Amount_Limit_One_Time), null);
                            dialogLimit.show();
                            return;
                        }
                        // dayLimit holds REMAIN_LIMIT_PER_DAY from the limit query, so the amount
                        // is compared with what is left for today, not with the full daily cap.
                        if (BusinessUtils.convertToDouble(amtEntered, "VND") > this.dayLimit) {
                            DialogMessage dialogDayLimit = new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.alert_Amount_Limit_In_Day), null);
                            dialogDayLimit.show();
                            return;
                        }
                    }
                    // The description field is prefilled in onCreate, so this fires only when the
                    // user has cleared it.
                    if (desc.equals("")) {
                        DialogMessage dialogDesc = new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.alert_NoDesc), null);
                        dialogDesc.show();
                        return;
                    }
                    // Domestic transfers need a branch, and both null and the marker _NULL_ mean
                    // none was chosen. The dialog's button posts a fullScroll on the ScrollView,
                    // so the scroll runs after the dialog click is handled.
                    if (!this.fastTransfer && this.beneficiaryAccount.BranchCode == null) {
                        DialogMessage dlgBranch = new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.alert_NoBranch), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                scrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollView.fullScroll(130);
                                    }
                                });
                            }
                        });
                        dlgBranch.show();
                    } else if (!this.fastTransfer && this.beneficiaryAccount.BranchCode.equals("_NULL_")) {
                        DialogMessage dialogBranch = new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.alert_NoBranch), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                scrollView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        scrollView.fullScroll(130);
                                    }
                                });
                            }
                        });
                        dialogBranch.show();
                    } else {
                        // Launch extras are read again only for KEY_SAVE_BEN, which defaults to 0
                        // when absent.
                        Bundle bundle = this.getIntent().getExtras();
                        TransferObj transferObj = new TransferObj();
                        transferObj.setCategoryName(this.getTitleForActionBar());
                        // TransType is recomputed from fastTransfer and cardTransfer just before
                        // building the object, so the submitted type follows the current
                        // selection: fast plus card gives ACQ_247CARD, fast alone ACQ_247AC,
                        // otherwise DOMESTIC.
                        if (this.fastTransfer) {
                            this.beneficiaryAccount.TransType = "ACQ_247AC";
                            if (this.cardTransfer) {
                                this.beneficiaryAccount.TransType = "ACQ_247CARD";
                            }
                        } else {
                            this.beneficiaryAccount.TransType = "DOMESTIC";
                        }
                        String transType = this.beneficiaryAccount.TransType;
                        // The numeric type is the same 6 for every transfer built here; only the
                        // string type distinguishes fast account, fast card and domestic.
                        transferObj.setTransType(6);
                        transferObj.setTransTypeStr(transType);
                        // The bank name follows the app language setting: vi selects BankName, and
                        // any other value selects BankNameEn.
                        String lang = Preference.getInstance(NewInterBenStep2Transfer.this).getString(Preference.KEY_SETTING_LANG);
                        if (transType.equals("ACQ_247AC")) {
                            transferObj.setBankCode(this.beneficiaryAccount.BankCode);
                            transferObj.setBankName(this.beneficiaryAccount.BankName);
                            if (lang.equals("vi")) {
                                transferObj.setBankName(this.beneficiaryAccount.BankName);
                            } else {
                                transferObj.setBankName(this.beneficiaryAccount.BankNameEn);
                            }
                        } else if (transType.equals("DOMESTIC")) {
                            // Only domestic transfers carry branch and city, taken from what
                            // FillBranchReceiver or the parcel put on the beneficiary.
                            transferObj.setBankCode(this.beneficiaryAccount.BankCode);
                            if (lang.equals("vi")) {
                                transferObj.setBankName(this.beneficiaryAccount.BankName);
                            } else {
                                transferObj.setBankName(this.beneficiaryAccount.BankNameEn);
                            }
                            transferObj.setBranchName(this.beneficiaryAccount.BranchName);
                            transferObj.setBranchCode(this.beneficiaryAccount.BranchCode);
                            transferObj.setCityName(this.beneficiaryAccount.CityName);
                            transferObj.setCityCode(this.beneficiaryAccount.CityCode);
                        } else if (transType.equals("ACQ_247CARD")) {
                            // For card transfers the bank code is the first six characters of the
                            // beneficiary number, the same derivation executeFeeWorker uses; a
                            // number beginning 123456 yields bank code 123456.
                            String l_BEN_ACCT = this.beneficiaryAccount.AccountNo;
                            String bankCode = l_BEN_ACCT.substring(0, 6);
                            transferObj.setBankCode(bankCode);
                            if (lang.equals("vi")) {
                                transferObj.setBankName(this.beneficiaryAccount.BankName);
                            } else {
                                transferObj.setBankName(this.beneficiaryAccount.BankNameEn);
                            }
                        }
                        transferObj.setToName(this.beneficiaryAccount.AccountName);
                        transferObj.setToAccount(this.beneficiaryAccount.AccountNo);
                        transferObj.setFromAccount(fromAcctNo);
                        transferObj.setAmount(BusinessUtils.convertToDouble(amtEntered, "VND"));
                        // The fee is parsed straight from the raw tag string with
                        // Double.parseDouble, unlike the amount, which goes through
                        // convertToDouble.
                        transferObj.setFee(Double.parseDouble(this.feeText.getTag().toString()));
                        transferObj.setSaveBenlist(bundle.getString("KEY_SAVE_BEN", "0"));
                        transferObj.setDesc(desc);
                        transferObj.setQrPay(isQrPay);
                        // rdSender maps to FEE_ACQ and anything else to FEE_BEN; this value is
                        // what the final check below inspects.
                        if (this.rdSender.isChecked()) {
                            transferObj.setFeeTransferCollectionMethod("FEE_ACQ");
                        } else {
                            transferObj.setFeeTransferCollectionMethod("FEE_BEN");
                        }
                        // By operator precedence this reads as FEE_ACQ, or FEE_BEN with amount
                        // above fee. When the receiver pays, the amount must exceed the fee:
                        // 10,000 with an 11,000 fee is refused. When the sender pays, nothing
                        // further is checked here.
                        if (transferObj.getFeeTransferCollectionMethod().equals("FEE_ACQ") || transferObj.getFeeTransferCollectionMethod().equals("FEE_BEN") && (transferObj.getAmount() > transferObj.getFee())) {
                            Intent confirmInt = new Intent(this, TransferConfirmActivity.class);
                            // The whole TransferObj is serialized with Gson and passed under
                            // FUND_TRANSFER_DATA; this screen stays on the back stack.
                            confirmInt.putExtra("FUND_TRANSFER_DATA", new Gson().toJson(transferObj));
                            startActivity(confirmInt);
                        } else {
                            new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.trans_amount_enough), null).show();
                        }
                    }
                }
            } else {
                // No fee yet: a lookup starts unless one is already running, and the user is told
                // to wait. The dialog button puts focus back on the amount and hides the keyboard.
                if (!this.feeWorkerRunning) {
                    this.executeFeeWorker(Double.toString(BusinessUtils.convertToDouble(amtEntered, "VND")));
                }
                DialogMessage dialog = new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.inter_alertTruyVanPhi), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        amountInput.requestFocus();
                        UiUtils.hideKeyboard(NewInterBenStep2Transfer.this, amountInput);
                    }
                });
                dialog.show();
            }
        } else {
            DialogMessage dialogMessage2 = new DialogMessage(this, this.getResources().getString(R.string.dialogTitle_warning), this.getResources().getString(R.string.alert_emptyAmt), null);
            dialogMessage2.show();
        }
    }

    /**
     * This starts one fee lookup at a time. While feeWorkerRunning is true, further calls do
     * nothing. GetFeeWorker.onPostExecute clears the flag. feeFetched is reset so the old fee
     * cannot be used while the new one loads. Any exception is printed, and in that case
     * feeWorkerRunning is cleared so a later lookup can start.
     */
    public void executeFeeWorker(String amount) {
        // The whole launch is inside the try, so a failure while building the command or starting
        // the task clears feeWorkerRunning instead of leaving it stuck.
        try {
            if (!this.feeWorkerRunning) {
                this.feeWorkerRunning = true;
                this.feeFetched = false;
                GetFeeWorker worker = new GetFeeWorker(this, "");
                worker.setProgressBar(NewInterBenStep2Transfer.this.progressBar);
                String cifCode = BusinessUtils.getCifCode(NewInterBenStep2Transfer.this);
                String token = BusinessUtils.getToken(NewInterBenStep2Transfer.this);
                // Card transfers send the first six characters of the beneficiary number as
                // BANK_CODE; every other type sends the beneficiary's BankCode. The command is a
                // pipe-separated list of KEY#value pairs run on the application's gPool executor.
                if (this.beneficiaryAccount.TransType.equals("ACQ_247CARD")) {
                    String bankCode = this.beneficiaryAccount.AccountNo.substring(0, 6);
                    worker.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#GET_FEE_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|AMOUNT#%s|TOKEN#%s|SRC_ACCT#%s|BEN_ACCT#%s|BANK_CODE#%s", cifCode, this.beneficiaryAccount.TransType, amount, token, this.mAccountInfoSelected.AccountNo, this.beneficiaryAccount.AccountNo, bankCode));
                } else {
                    worker.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#GET_FEE_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|AMOUNT#%s|TOKEN#%s|SRC_ACCT#%s|BEN_ACCT#%s|BANK_CODE#%s", cifCode, this.beneficiaryAccount.TransType, amount, token, this.mAccountInfoSelected.AccountNo, this.beneficiaryAccount.AccountNo, this.beneficiaryAccount.BankCode));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            this.feeWorkerRunning = false;
        }
    }

    /**
     * Dialog callback. A TYPE_TRANSFER bundle resets the fee payer, labels, limit text and branch
     * data for the chosen mode, then requests a fee. Any other non-null bundle becomes the source
     * account. In both cases the fee is requested again at the end when the amount has more than
     * one character.
     */
    @Override
    public void finish(Bundle bundle) {
        if (bundle != null) {
            String tag = bundle.getString("KEY_RESULT_OBJECT", null);
            if (tag != null && tag.equals("TYPE_TRANSFER")) {
                this.fastTransfer = bundle.getBoolean("KEY_IS_FAST_TRANSFER", false);
                TextView contentView = (TextView)this.findViewById(R.id.lbContentTypeTransfer);
                TextView titleView = (TextView)this.findViewById(R.id.lbNoteTransfer);
                // Fast mode preselects the sender as fee payer but leaves the receiver option
                // enabled. It clears all branch and city data, since fast transfers do not use
                // them, and hides the branch holder.
                if (this.fastTransfer == true) {
                    this.rdSender.setChecked(true);
                    this.rdReceiver.setChecked(false);
                    this.rdReceiver.setEnabled(true);
                    this.beneficiaryAccount.TransType = "ACQ_247AC";

                    if (this.cardTransfer == true) {
                        this.beneficiaryAccount.TransType = "ACQ_247CARD";
                    }

                    titleView.setText(this.getResources().getString(R.string.TYPE_TRAN_CONTENT_1));
                    contentView.setText(this.getResources().getString(R.string.TYPE_TRAN_TITLE_1_New));
                    this.branchHolder.setVisibility(View.GONE);
                    String lang = Preference.getInstance(NewInterBenStep2Transfer.this).getString(Preference.KEY_SETTING_LANG, "vi");
                    if (lang.equals("vi")) {
                        this.desAccountDes.setText(String.format("%s", this.beneficiaryAccount.BankName));
                    } else {
                        this.desAccountDes.setText(String.format("%s", this.beneficiaryAccount.BankNameEn));
                    }
                    this.beneficiaryAccount.BranchCode = null;
                    this.beneficiaryAccount.BranchName = null;
                    this.beneficiaryAccount.CityCode = null;
                    this.beneficiaryAccount.CityName = null;

                    // The limit label is chosen the same way
                    // GetAmountLimitTransfer.handleWithSuccess chooses it, so switching type shows
                    // the cap that nextFrm will enforce.
                    if ("EKYCBNK".equalsIgnoreCase(this.regUser)) {
                        this.amountMaxInOneTime.setText(String.format("%s %s", this.getString(R.string.AMOUNT_MAX_IN_MONTH), BusinessUtils.formatBalance(monthLimit, "VND")));
                        this.amountMaxInDay.setVisibility(View.GONE);
                    } else {
                        if (this.beneficiaryAccount.TransType.equals("ACQ_247CARD")) {
                            this.amountMaxInOneTime.setText(String.format("%s %s", this.getString(R.string.AMOUNT_MAX_IN_ONE_TIME_NEW), BusinessUtils.formatBalance(cardOneTimeLimit, "VND")));
                        } else {
                            // The auth method only picks between two label strings; the amount
                            // shown is oneTimeLimitAcq either way.
                            if (BusinessUtils.getAuthMethod(NewInterBenStep2Transfer.this) != AppConst.AUTH_METHOD_MSMS) {
                                this.amountMaxInOneTime.setText(String.format("%s %s", this.getString(R.string.AMOUNT_MAX_IN_ONE_TIME_NEW), BusinessUtils.formatBalance(oneTimeLimitAcq, "VND")));
                            } else {
                                this.amountMaxInOneTime.setText(String.format("%s %s", this.getString(R.string.AMOUNT_MAX_IN_ONE_TIME), BusinessUtils.formatBalance(oneTimeLimitAcq, "VND")));
                            }
                        }
                    }
                } else {
                    // Domestic mode forces the sender to pay by checking rdSender and disabling
                    // rdReceiver.
                    this.rdSender.setChecked(true);
                    this.rdReceiver.setChecked(false);
                    this.rdReceiver.setEnabled(false);
                    this.beneficiaryAccount.TransType = "DOMESTIC";

                    contentView.setText(this.getResources().getString(R.string.TYPE_TRAN_TITLE_2));
                    titleView.setText(this.getResources().getString(R.string.TYPE_TRAN_CONTENT_2));

                    this.amountMaxInOneTime.setText(String.format("%s %s", this.getString(R.string.AMOUNT_MAX_IN_ONE_TIME), BusinessUtils.formatBalance(domesticOneTimeLimit, "VND")));

                    // Without a usable branch the picker holder is shown with its prompt; with
                    // one, the bank, branch and city appear under the beneficiary.
                    if (this.beneficiaryAccount.BranchCode == null || this.beneficiaryAccount.BranchCode.equals("_NULL_")) {
                        this.branchHolder.setVisibility(View.VISIBLE);
                        this.branchLabel.setText(this.getString(R.string.TYPE_TRAN_BRANCH));
                    } else {
                        String lang = Preference.getInstance(NewInterBenStep2Transfer.this).getString(Preference.KEY_SETTING_LANG, "vi");
                        if (lang.equals("vi")) {
                            this.desAccountDes.setText(String.format("%s\n%s - %s", this.beneficiaryAccount.BankName, this.beneficiaryAccount.BranchName, this.beneficiaryAccount.CityName));
                        } else {
                            this.desAccountDes.setText(String.format("%s\n%s - %s", this.beneficiaryAccount.BankNameEn, this.beneficiaryAccount.BranchName, this.beneficiaryAccount.CityName));
                        }
                    }
                }

                if (this.fastTransfer) {
                    this.beneficiaryAccount.TransType = "ACQ_247AC";
                    if (cardTransfer == true) {
                        this.beneficiaryAccount.TransType = "ACQ_247CARD";
                    }
                } else {
                    this.beneficiaryAccount.TransType = "DOMESTIC";
                }

                // An amount of one character or fewer counts as not yet entered, so no fee is
                // requested; for example, a single digit 5 triggers nothing.
                String amount = this.amountInput.getText().toString();
                if (amount.length() > 1) {
                    //fetch fee
                    String rawAmount = Double.toString(BusinessUtils.convertToDouble(amount, "VND"));
                    executeFeeWorker(rawAmount);
                }

            } else {
                // The account is rebuilt from the AccountNo, Balance, Currency and AvaiBalance
                // extras, then handed to setInforSourceAccount.
                AccountInfo info = new AccountInfo();
                info.AccountNo = bundle.getString("AccountNo");
                info.Balance = bundle.getDouble("Balance");
                info.Currency = bundle.getString("Currency");
                info.AvaiBalance = bundle.getDouble("AvaiBalance");
                this.setInforSourceAccount(info);
            }
        }
        // On the TYPE_TRANSFER path this repeats the call above. The first call has already set
        // feeWorkerRunning, so a second lookup starts only if the first failed to launch.
        String amount = this.amountInput.getText().toString();
        if (amount.length() > 1) {
            //fetch fee
            String rawAmount = Double.toString(BusinessUtils.convertToDouble(amount, "VND"));
            executeFeeWorker(rawAmount);
        }
    }

    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public String getTitleForActionBar() {
        return this.getResources().getString(R.string.inter_titleActionBar);
    }

    /**
     * Back closes the screen; nothing entered here is kept.
     */
    @Override
    public void onBackClick() {
        this.finish();
    }

    /**
     * The action bar's next button runs the same validation as the Done key on the description
     * field.
     */
    @Override
    public void onNextClick() {
        this.nextFrm();
    }

    @Override
    public void setMode(ActionBarMode actionBarMode) {

    }

    /**
     * Binds views, starts the limit and account queries, and restores any prefilled amount or
     * description from the beneficiary. It then configures the form for fast or domestic transfer
     * and registers the branch receiver. Later steps dereference beneficiaryAccount
     * unconditionally, so the launching intent must carry it under KEY_RESULT_OBJECT.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

        this.setContentView(R.layout.activity_transfer_newinter_step2);

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.beneficiaryAccount = bundle.getParcelable("KEY_RESULT_OBJECT");
            // fastTransfer starts from the parcel; DialogTransferType can change it later through
            // finish(Bundle).
            this.fastTransfer = this.beneficiaryAccount.isFastTransfer;
            isQrPay = bundle.getBoolean("KEY_IS_QR", false);
        }

        // Both the account-list callback and the limit success handler dismiss this dialog.
        this.loadingDialog = new DialogLoading(this);

        this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        this.tintProgressBar(this.progressBar);

        this.accountList = new ArrayList<>();
        scrollView = (ScrollView) this.findViewById(R.id.scrollView);

        this.desAccountName = this.findViewById(R.id.desAccountName);
        this.desAccountNo = this.findViewById(R.id.desAccountNo);
        this.desAccountDes = this.findViewById(R.id.desAccountDes);
        this.desAccountDes.setVisibility(View.VISIBLE);

        this.amountMaxInDay = this.findViewById(R.id.amount_max_in_day);
        this.amountMaxInOneTime = this.findViewById(R.id.amount_max_in_one_time);

        // The limit query always asks for DOMESTIC_ACC on the MOB channel. Its reply supplies
        // every limit nextFrm uses, whatever the transfer type.
        GetAmountLimitTransfer task = new GetAmountLimitTransfer(this , "");
        String cifCode = BusinessUtils.getCifCode(NewInterBenStep2Transfer.this);
        String token = BusinessUtils.getToken(NewInterBenStep2Transfer.this);

        task.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#GET_LIMIT_TRANSACTION_AMOUNT_V2|CIF_NO#%s|CHANNEL#%s|TRANS_TYPE#%s|TOKEN#%s", cifCode, "MOB", "DOMESTIC_ACC", token));

        this.amountInput = (EditText) this.findViewById(R.id.txtAmount);
        this.descriptionInput = (EditText) this.findViewById(R.id.txtDescription);

        this.feeText = (TextView) this.findViewById(R.id.txtFee);
        // The fee starts at 0 in VND, and its tag stays unset until GetFeeWorker succeeds.
        this.feeText.setText(BusinessUtils.formatBalance(0d, "VND"));

        // Every edit invalidates the fetched fee and shows 0, so nextFrm forces a fresh lookup for
        // the new amount. This includes the text set from moneyTransfer further down.
        this.amountInput.addTextChangedListener(new MoneyRemoveTextWatcher(this.amountInput, "VND") {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                NewInterBenStep2Transfer.this.feeFetched = false;
                NewInterBenStep2Transfer.this.feeText.setText(BusinessUtils.formatBalance(0d, "VND"));
            }

        });
        // Done on the amount keyboard starts the fee lookup and hides the keyboard; an empty field
        // shows the empty-amount alert instead. Returning true consumes the action, and other
        // actions fall through.
        this.amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (textView.getText() == null || TextUtils.isEmpty(textView.getText())) {
                        DialogMessage dialogMessage = new DialogMessage(NewInterBenStep2Transfer.this, NewInterBenStep2Transfer.this.getResources().getString(R.string.dialogTitle_warning), NewInterBenStep2Transfer.this.getResources().getString(R.string.alert_emptyAmt), null);
                        dialogMessage.show();
                    } else {
                        String rawAmount = Double.toString(BusinessUtils.convertToDouble(textView.getText().toString(), "VND"));
                        executeFeeWorker(rawAmount);
                        UiUtils.hideKeyboard(NewInterBenStep2Transfer.this, NewInterBenStep2Transfer.this.amountInput);
                    }
                    return true;
                }
                return false;
            }
        });
        this.amountInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field puts the cursor after the formatted amount.
                EncodingHelpers.moveCursorToEnd(amountInput);
            }
        });

        if (this.beneficiaryAccount != null) {
            this.desAccountNo.setText(this.beneficiaryAccount.AccountNo);
            this.desAccountName.setText(this.beneficiaryAccount.AccountName);
            String lang = Preference.getInstance(NewInterBenStep2Transfer.this).getString(Preference.KEY_SETTING_LANG, "vi");
            if (lang.equals("vi")) {
                this.desAccountDes.setText(this.beneficiaryAccount.BankName);
            } else {
                this.desAccountDes.setText(this.beneficiaryAccount.BankNameEn);
            }
            if (this.beneficiaryAccount.TxDesc != null) {
                this.descriptionInput.setText(this.beneficiaryAccount.TxDesc);
            }
            // A prefilled amount of digits only goes through removeDotDouble; anything else is
            // trimmed and set as it is.
            if (this.beneficiaryAccount.moneyTransfer != null) {
                LogUtils.LogDebug("Amount: " + this.beneficiaryAccount.moneyTransfer);
                if (Pattern.matches("([0-9]*)", this.beneficiaryAccount.moneyTransfer)) {
                    this.amountInput.setText(BusinessUtils.removeDotDouble(this.beneficiaryAccount.moneyTransfer));
                } else {
                    this.amountInput.setText(this.beneficiaryAccount.moneyTransfer.trim());
                }
            }
        }

        this.fromAccountNumber = (TextView) this.findViewById(R.id.fromAccountNumber);
        this.fromAccountBalance = (TextView) this.findViewById(R.id.fromAccountBalance);
        this.fromAccountAvailBalance = (TextView) this.findViewById(R.id.fromAccountAvailBalance);
        this.charCountText = (TextView) this.findViewById(R.id.line2);

        // The description is capped at 200 characters, the same figure the counter shows.
        this.descriptionInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        this.descriptionInput.addTextChangedListener(new UnicodeRemoverTextWatcher(this.descriptionInput) {
            @Override
            public void afterTextChanged(Editable editable) {
                super.afterTextChanged(editable);
                if (NewInterBenStep2Transfer.this.charCountText != null) {
                    try {
                        // The counter reads length/200; an empty description reads 0/200, and a
                        // 35-character one reads 35/200.
                        String text =
                                NewInterBenStep2Transfer.this.descriptionInput.getText().toString().equals("") ? "0" : String.valueOf(NewInterBenStep2Transfer.this.descriptionInput.getText().toString().length());
                        NewInterBenStep2Transfer.this.charCountText.setText(String.format("%s/%s", text, "200"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        });

        // Done on the description runs the full validation in nextFrm.
        this.descriptionInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    NewInterBenStep2Transfer.this.nextFrm();
                    return true;
                }
                return false;
            }
        });

        // Without a TxDesc on the beneficiary, the default description is the customer name, a
        // fixed phrase and the beneficiary name joined by spaces; otherwise TxDesc is set again
        // unchanged.
        String cusName = BusinessUtils.getCusName(this);
        String txDesc = this.beneficiaryAccount.TxDesc;
        if (txDesc == null) {
            txDesc = String.format("%s %s %s", cusName, this.getString(R.string.default_desc_transfer), this.beneficiaryAccount.AccountName);
        }
        this.descriptionInput.setText(txDesc);

        ViewGroup holderView = this.findViewById(R.id.fromAccountLayout);
        holderView.setOnClickListener(this.fromAcctClickListener);

        ViewGroup holderTranferTypeView = this.findViewById(R.id.holderTransferType);
        holderTranferTypeView.setOnClickListener(this.transferTypeClickListener);

        this.branchHolder = this.findViewById(R.id.holderBranch);
        this.branchHolder.setOnClickListener(this.branchClickListener);
        this.branchLabel = (TextView) this.findViewById(R.id.lbBranchTransfer);

        this.rdSender = (RadioButton) this.findViewById(R.id.radio_sender);
        this.rdReceiver = (RadioButton) this.findViewById(R.id.radio_reveiver);
        this.rdCollectionGroup = (RadioGroup) this.findViewById(R.id.radio_collection_method);
        this.rdCollectionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId != 0) {
                    if (checkedId == 1) {
                        rdSender.setChecked(false);
                        rdReceiver.setChecked(true);
                    }
                } else {
                    rdSender.setChecked(true);
                    rdReceiver.setChecked(false);
                }
            }
        });

        // When the list arrives it is sorted by arrangeSourceAccount, and its first entry becomes
        // the selected source; with none, a message closes the screen.
        this.getBaseController().queryAccountList("001", "ALL", "VND", "CASA", new BaseController.QueryPaymentAccountListener() {
            @Override
            public void onResult(ArrayList<AccountInfo> accountInfos) {
                // The queried list replaces the empty placeholder and is arranged in place before
                // the first entry is chosen.
                NewInterBenStep2Transfer.this.accountList = accountInfos;
                BusinessUtils.arrangeSourceAccount(NewInterBenStep2Transfer.this.getBaseContext(), NewInterBenStep2Transfer.this.accountList);
                loadingDialog.dismiss();
                if (NewInterBenStep2Transfer.this.accountList.isEmpty()) {
                    new DialogMessage(NewInterBenStep2Transfer.this, getResources().getString(R.string.dialogTitle_warning),
                            getString(R.string.errTruyVanCasa), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NewInterBenStep2Transfer.this.finish();
                                }
                            }).show();
                    return;
                }
                NewInterBenStep2Transfer.this.setInforSourceAccount(NewInterBenStep2Transfer.this.accountList.get(0));
            }
        });

        if (this.beneficiaryAccount != null) {
            TextView contentView = (TextView)this.findViewById(R.id.lbContentTypeTransfer);
            TextView titleView = (TextView)this.findViewById(R.id.lbNoteTransfer);

            // Sets the initial labels from isFastTransfer. Domestic mode also disables rdReceiver
            // and hides the source-account arrow.
            if (this.beneficiaryAccount.isFastTransfer) {
                this.branchHolder.setVisibility(View.GONE);
                titleView.setText(this.getResources().getString(R.string.TYPE_TRAN_CONTENT_1));
                contentView.setText(this.getResources().getString(R.string.TYPE_TRAN_TITLE_1_New));
            } else {
                rdSender.setChecked(true);
                rdReceiver.setChecked(false);
                rdReceiver.setEnabled(false);
                titleView.setText(this.getResources().getString(R.string.TYPE_TRAN_CONTENT_2));
                contentView.setText(this.getResources().getString(R.string.TYPE_TRAN_TITLE_2));

                View iconView = this.findViewById(R.id.fromAcctselectArrow2);
                if (iconView != null) {
                    iconView.setVisibility(View.GONE);
                }

                // A beneficiary that already has a real branch skips the picker and shows bank,
                // branch and city directly.
                if (this.beneficiaryAccount.BranchCode != null && !this.beneficiaryAccount.BranchCode.equals("_NULL_")) {
                    this.branchHolder.setVisibility(View.GONE);
                    String lang = Preference.getInstance(NewInterBenStep2Transfer.this).getString(Preference.KEY_SETTING_LANG, "vi");
                    if (lang.equals("vi")) {
                        this.desAccountDes.setText(String.format("%s\n%s - %s", this.beneficiaryAccount.BankName, this.beneficiaryAccount.BranchName, this.beneficiaryAccount.CityName));
                    } else {
                        this.desAccountDes.setText(String.format("%s\n%s - %s", this.beneficiaryAccount.BankNameEn, this.beneficiaryAccount.BranchName, this.beneficiaryAccount.CityName));
                    }
                }
            }
        }

        // Card beneficiaries fix the type: cardTransfer is set and the type selector is hidden, so
        // DialogTransferType cannot be opened from this screen.
        if (this.beneficiaryAccount.TransType.equals("ACQ_247CARD")) {
            this.cardTransfer = true;
            holderTranferTypeView.setVisibility(View.GONE);
        }

        // Registered only once per instance. On API 33 and later it is registered with
        // RECEIVER_NOT_EXPORTED.
        if (this.branchReceiver == null) {
            this.branchReceiver = new FillBranchReceiver();
            IntentFilter filter = new IntentFilter("my.choice.branch");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(this.branchReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(this.branchReceiver, filter);
            }
            LogUtils.LogDebug("registerReceiver");
        }
    }

    /**
     * Unregisters the receiver registered in onCreate; the field is never reset, so the check only
     * covers a receiver that was never created.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        FillBranchReceiver receiver = this.branchReceiver;
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Copies city and branch codes and names from the broadcast onto beneficiaryAccount and shows
     * "branch - city". nextFrm then sees a BranchCode and lets a domestic transfer through. Absent
     * extras come back as null, which nextFrm treats as no branch.
     */
    public class FillBranchReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle b = intent.getExtras();
            if (b != null) {
                LogUtils.LogDebug("onReceive transfer");
                NewInterBenStep2Transfer.this.beneficiaryAccount.CityCode = b.getString("KEY_CITY_CODE");
                NewInterBenStep2Transfer.this.beneficiaryAccount.CityName = b.getString("KEY_CITY_NAME");

                NewInterBenStep2Transfer.this.beneficiaryAccount.BranchCode = b.getString("KEY_BRANCH_CODE");
                NewInterBenStep2Transfer.this.beneficiaryAccount.BranchName = b.getString("KEY_BRANCH_NAME");
                String branchStr = String.format("%s - %s", NewInterBenStep2Transfer.this.beneficiaryAccount.BranchName, NewInterBenStep2Transfer.this.beneficiaryAccount.CityName);
                NewInterBenStep2Transfer.this.branchLabel.setText(branchStr);
            }
        }
    }

    /**
     * Makes the account the selected source, shows both balances and stores them as tags; nextFrm
     * reads the available-balance tag. A fee is requested again because SRC_ACCT is part of the
     * fee query.
     */
    public void setInforSourceAccount(AccountInfo accountinfo) {
        this.mAccountInfoSelected = accountinfo;
        this.fromAccountNumber.setText(accountinfo.AccountNo);
        this.fromAccountBalance.setText(String.format("%s: %s", this.getResources().getString(R.string.accountBalance), BusinessUtils.formatBalance(accountinfo.Balance, accountinfo.Currency)));
        this.fromAccountBalance.setTag(accountinfo.Balance);
        this.fromAccountAvailBalance.setText(String.format("%s: %s", this.getResources().getString(R.string.accountAvailBalance), BusinessUtils.formatBalance(accountinfo.AvaiBalance, accountinfo.Currency)));
        this.fromAccountAvailBalance.setTag(accountinfo.AvaiBalance);

        // CASA accounts show both balances; other types hide the available balance, though its tag
        // is still set and still used by nextFrm.
        if (accountinfo.infoType.equals("CASA")) {
            this.fromAccountBalance.setVisibility(View.VISIBLE);
            this.fromAccountAvailBalance.setVisibility(View.VISIBLE);
        } else {
            this.fromAccountBalance.setVisibility(View.VISIBLE);
            this.fromAccountAvailBalance.setVisibility(View.GONE);
        }

        String amount = amountInput.getText().toString();
        if (amount.length() > 1) {
            //fetch fee
            String rawAmount = Double.toString(BusinessUtils.convertToDouble(amount, "VND"));
            executeFeeWorker(rawAmount);
        }
    }

    /**
     * Fee lookup task. The amount field loses focusability while it runs and regains it on success
     * or error.
     */
    public class GetFeeWorker extends QueryAndCheckCodeAsyncTask {

        public GetFeeWorker(Context mContext, String mLoading) {
            super(mContext, mLoading);
        }

        @Override
        public final void onPostExecute(String result) {
            // feeWorkerRunning is cleared before the base class handles the result, so a later
            // lookup can start whatever the outcome.
            NewInterBenStep2Transfer.this.feeWorkerRunning = false;
            super.onPostExecute(result);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
            NewInterBenStep2Transfer.this.amountInput.setFocusable(false);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();
            // TOTAL_FEE is shown formatted and kept raw in the tag; nextFrm parses that tag for
            // the balance check and the TransferObj.
            NewInterBenStep2Transfer.this.feeText.setText(BusinessUtils.formatBalance(Double.parseDouble(this.responseData.getValue("TOTAL_FEE")), "VND"));
            NewInterBenStep2Transfer.this.feeText.setTag(this.responseData.getValue("TOTAL_FEE"));
            NewInterBenStep2Transfer.this.amountInput.setFocusable(true);
            NewInterBenStep2Transfer.this.amountInput.setFocusableInTouchMode(true);
            NewInterBenStep2Transfer.this.feeFetched = true;
            // After a 100 ms delay on focusHandler, focus moves to the description and the
            // keyboard opens.
            NewInterBenStep2Transfer.this.focusHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getOuterActivity().descriptionInput.requestFocus();
                    NewInterBenStep2Transfer newInterBenStep2Transfer = getOuterActivity();
                    UiUtils.showKeyboard(newInterBenStep2Transfer, newInterBenStep2Transfer.descriptionInput);
                }
            }, 100);
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();

            this.showAlert(NewInterBenStep2Transfer.this.getResources().getString(R.string.dialogTitle_warning), NewInterBenStep2Transfer.this.getString(R.string.alert_NoConnect));
        }

        /**
         * On error the amount field becomes editable again. feeFetched stays false, so nextFrm
         * keeps asking for a fee.
         */
        @Override
        public void handleWithErr() {
            super.handleWithErr();

            NewInterBenStep2Transfer.this.amountInput.setFocusable(true);
            NewInterBenStep2Transfer.this.amountInput.setFocusableInTouchMode(true);
        }

        private NewInterBenStep2Transfer getOuterActivity() {
            return NewInterBenStep2Transfer.this;
        }
    }

    /**
     * Loads every limit and REG_USER once, started from onCreate. Success fills the limit labels
     * and error shows zero limits. A server or client timeout shows ErrorTransfer and closes the
     * screen when the dialog button is pressed.
     */
    public class GetAmountLimitTransfer extends QueryAndCheckCodeAsyncTask {

        public GetAmountLimitTransfer(Context mContext, String mLoading) {
            super(mContext, mLoading);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(String result) {
            super.onPostExecute(result);
        }

        @Override
        public void handleWithSuccess() {
            super.handleWithSuccess();

            // The five limits and REG_USER replace the zero and null defaults that nextFrm would
            // otherwise compare against.
            NewInterBenStep2Transfer.this.oneTimeLimitAcq = Double.parseDouble(this.responseData.getValue("LIMIT_247AC"));
            NewInterBenStep2Transfer.this.monthLimit = Double.parseDouble(this.responseData.getValue("LIMIT_AMT_MONTH"));
            NewInterBenStep2Transfer.this.cardOneTimeLimit = Double.parseDouble(this.responseData.getValue("LIMIT_247CARD"));
            NewInterBenStep2Transfer.this.domesticOneTimeLimit = Double.parseDouble(this.responseData.getValue("LIMIT_DOMESTIC"));
            NewInterBenStep2Transfer.this.dayLimit = Double.parseDouble(this.responseData.getValue("REMAIN_LIMIT_PER_DAY"));
            NewInterBenStep2Transfer.this.regUser = this.responseData.getValue("REG_USER");

            // EKYCBNK users see only the monthly cap in the one-time label, and the daily label is
            // hidden.
            if (regUser.equalsIgnoreCase("EKYCBNK")) {
                NewInterBenStep2Transfer.this.amountMaxInOneTime.setText(String.format("%s %s", getString(R.string.AMOUNT_MAX_IN_MONTH), BusinessUtils.formatBalance(monthLimit, "VND")));
                NewInterBenStep2Transfer.this.amountMaxInDay.setVisibility(View.GONE);
            } else {
                // Set text view maximum amount
                if (NewInterBenStep2Transfer.this.beneficiaryAccount.isFastTransfer) {
                    if (NewInterBenStep2Transfer.this.beneficiaryAccount.TransType.equals("ACQ_247CARD")) {
                        NewInterBenStep2Transfer.this.amountMaxInOneTime.setText(String.format("%s %s", getString(R.string.AMOUNT_MAX_IN_ONE_TIME_NEW), BusinessUtils.formatBalance(cardOneTimeLimit, "VND")));
                    } else {
                        if (BusinessUtils.getAuthMethod(NewInterBenStep2Transfer.this) != AppConst.AUTH_METHOD_MSMS) {
                            NewInterBenStep2Transfer.this.amountMaxInOneTime.setText(String.format("%s %s", getString(R.string.AMOUNT_MAX_IN_ONE_TIME_NEW), BusinessUtils.formatBalance(oneTimeLimitAcq, "VND")));
                        } else {
                            NewInterBenStep2Transfer.this.amountMaxInOneTime.setText(String.format("%s %s", getString(R.string.AMOUNT_MAX_IN_ONE_TIME), BusinessUtils.formatBalance(oneTimeLimitAcq, "VND")));
                        }
                    }
                } else {
                    NewInterBenStep2Transfer.this.amountMaxInOneTime.setText(String.format("%s %s", getString(R.string.AMOUNT_MAX_IN_ONE_TIME), BusinessUtils.formatBalance(domesticOneTimeLimit, "VND")));
                }

                // The daily label shows the remaining daily limit, the same value nextFrm checks.
                NewInterBenStep2Transfer.this.amountMaxInDay.setText(String.format("%s %s", getString(R.string.AMOUNT_MAX_IN_DAY), BusinessUtils.formatBalance(dayLimit, "VND")));
            }

            loadingDialog.dismiss();
        }

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();

            this.showAlert(NewInterBenStep2Transfer.this.getResources().getString(R.string.dialogTitle_warning), NewInterBenStep2Transfer.this.getString(R.string.alert_NoConnect));
        }

        @Override
        public void handleWithErr() {
            super.handleWithErr();

            // On error both labels show 0, which matches the field defaults under which nextFrm
            // rejects every amount.
            NewInterBenStep2Transfer.this.amountMaxInOneTime.setText(String.format("%s %s", getString(R.string.AMOUNT_MAX_IN_ONE_TIME), BusinessUtils.formatBalance(0d, "VND")));
            NewInterBenStep2Transfer.this.amountMaxInDay.setText(String.format("%s %s", getString(R.string.AMOUNT_MAX_IN_DAY), BusinessUtils.formatBalance(0d, "VND")));
        }

        @Override
        public void handleWithTimeoutServer() {
            super.handleWithTimeoutServer();

            DialogMessage dlg = new DialogMessage(NewInterBenStep2Transfer.this, getResources().getString(R.string.Warning), getString(R.string.ErrorTransfer), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewInterBenStep2Transfer.this.finish();
                }
            });

            dlg.show();
        }

        @Override
        public void handleWithTimeoutClient() {
            super.handleWithTimeoutClient();

            DialogMessage dlg = new DialogMessage(NewInterBenStep2Transfer.this, getResources().getString(R.string.Warning), getString(R.string.ErrorTransfer), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewInterBenStep2Transfer.this.finish();
                }
            });

            dlg.show();
        }

    }
}
