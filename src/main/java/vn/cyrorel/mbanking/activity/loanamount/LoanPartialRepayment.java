/*
 * Runs a loan repayment screen with three modes held in settlementName. TAT_TOAN pays principal
 * plus revised interest from an account, TRA_NO pays an amount passed in the intent, and
 * SO_TIET_KIEM settles through the saving drop's passbook. onCreate binds the views, reads the
 * loan, saving drop, mode and amount from the intent, turns the dates into milliseconds, and
 * starts the account query and the passbook loan request. Dialog callbacks and the keyboard-hide
 * check then rewrite the shared mode, selected account and totalPayment, and each of them shows or
 * hides the warning and switches the Continue button. Continue sends extras that depend on the
 * mode to ConfirmPaymentInformationActivity.
 */
package vn.cyrorel.mbanking.activity.loanamount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.telviren.idg.sdk.SaveCallback;
import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.StringTokenizer;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.loanamount.LoanListWithPassBookAdapter;
import vn.cyrorel.mbanking.controller.PromoController;
import vn.cyrorel.mbanking.dialog.CheckTwoTitleDialog;
import vn.cyrorel.mbanking.dialog.DebitAccountDialog;
import vn.cyrorel.mbanking.dialog.DialogErrorLoanAmount;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogWaringPassBook;
import vn.cyrorel.mbanking.dialog.SettlementFormDialog;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.SavingDrop;
import vn.cyrorel.mbanking.model.autoBilling.response.ResponseLoanAmountWithPassBook;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.UiUtils;

public class LoanPartialRepayment extends BaseActivity implements DebitAccountDialog.PassDataDebitAccount, OnKeyboardVisibilityListener, SettlementFormDialog.PassDataSettlementForm, DialogWaringPassBook.PassDataWaringPassBook {
    /**
     * Mode values held in settlementName and compared with equals throughout.
     * passDataSettlementForm, checkSettlementForm and the confirmation extras also use the literal
     * "SOTIETKIEM", which equals SO_TIET_KIEM.
     */
    private static final String TAT_TOAN = "TATTOAN";
    private static final String TRA_NO = "TRANO";
    private static final String SO_TIET_KIEM = "SOTIETKIEM";
    private TextView tvOnTheDueDate, tvTitleDebtPaymentForm, tvTitleLoanAmountDetail, tvAccountNoLoanDetail, tvMoneyLoanDetail, tvOriginalDebtLoanDetail,
            tvDebtCollection, tvContinueLoanMortgage, tvDebtPaymentForm,
            tvDebtPaymentAccount, tvBalance, tvInterestDebt, tvTotalAmount, tvWaringAccount,
            tvAmountPaid, tvOneHundred;
    private RecyclerView rcvLoanAmount;
    private LinearLayout btnContinueLoanMortgage, layoutPassBook, layoutSettlement;
    /**
     * setData first sets totalPayment to principal plus revised interest, and in TRA_NO initData
     * replaces it with the amount from the intent. balance is the selected account's balance and
     * stays null until an account is loaded or picked. The two fields ending in Two are running
     * sums from the passbook loan request and start at 0.0 in initView.
     */
    private Double balanceMax, balance, totalPayment, revisedInterestTwo, totalPaymentListWithPassBookTwo, numberEditext;
    private ImageView imgSelectDialog, imgSelectDebtPaymentFormDialog, imgWaringPassBook, imgRbSettlement;
    private ConstraintLayout waringAccount;
    private LoanListWithPassBookAdapter loanListWithPassBookAdapter;
    private SavingDrop savingDrop;
    private LoanAmount loanAmount;
    /**
     * settlementName holds the current mode and must be non-null wherever equals is called on it.
     * paymentAccount is the account number sent to the confirmation screen. accountNo and
     * accountName preselect the account in each new DebitAccountDialog.
     */
    private String loanAccount, settlementName, paymentAccount, accountName, accountNo;
    /**
     * accountInfo is the current pick. accountInfoLegacy is the account whose number matches the
     * loan's legacy account, and it is kept so the display can fall back to it.
     */
    private AccountInfo accountInfo, accountInfoLegacy;
    private DebitAccountDialog debitAccountDialog;
    private SettlementFormDialog settlementFormDialog;
    private ConstraintLayout warling, layoutCheckPassBook;
    /**
     * Epoch milliseconds parsed from dd/MM/yyyy strings. present equal to maturityDateLong, or
     * presentPassBook equal to maturityDateLongPassBook, means both strings named the same day.
     * These fields stay null if parsing failed.
     */
    private Long present, maturityDateLong, presentPassBook, maturityDateLongPassBook;
    private View viewDebtPayment, viewEditText, viewDebtPaymentForm;
    /**
     * checkBalanceLegacyMax becomes true once the legacy account's balance is strictly above
     * totalPayment, and it stops updateAccountList from searching the other accounts.
     * checkRadioButton is passed to every SettlementFormDialog that is built.
     */
    private Boolean checkBalanceLegacyMax = false, checkRadioButton = false;
    /**
     * Count of loans returned by the passbook loan request; it is forwarded to the confirmation
     * screen in the TRA_NO and passbook extras.
     */
    private int totalLoan;
    private LoanAmountApiService loanAmountApiService;
    /**
     * Accounts offered for payment. updateAccountList appends to it, and every DebitAccountDialog
     * receives this same list.
     */
    private ArrayList<AccountInfo> listAccountInfo;


    @Override
    public ActionBarMode getMode() {
        return ActionBarMode.LEFT_RIGHT;
    }

    @Override
    public void setMode(ActionBarMode mode) {

    }

    @Override
    public String getTitleForActionBar() {
        return getString(R.string.pay_lowercase_letters);
    }

    @Override
    public void onBackClick() {
        finish();
    }

    @Override
    public void onNextClick() {

    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // The order matters. initView must run before initData, because initData writes to views
        // and builds dialogs, and because the passbook request adds onto accumulators that
        // initView sets to 0.0. initEvent comes last so that clicks only arrive once the state is
        // loaded.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_partial_repayment);
        initView();
        initData();
        initEvent(this);
    }

    /**
     * Binds the views and creates the helpers. It also registers the keyboard listener and sets
     * the starting values that initData and callApiListWithPassBook build on.
     */
    private void initView() {
        btnContinueLoanMortgage = findViewById(R.id.btnContinueLoanMortgage);
        rcvLoanAmount = findViewById(R.id.rcvLoanAmount);
        layoutPassBook = findViewById(R.id.layoutPassBook);
        viewDebtPayment = findViewById(R.id.viewDebtPayment);
        layoutSettlement = findViewById(R.id.layoutSettlement);
        imgRbSettlement = findViewById(R.id.imgRbSettlement);
        tvTitleDebtPaymentForm = findViewById(R.id.tvTitleDebtPaymentForm);
        tvDebtCollection = findViewById(R.id.tvDebtCollection);
        tvAmountPaid = findViewById(R.id.tvAmountPaid);
        tvContinueLoanMortgage = findViewById(R.id.tvContinueLoanMortgage);
        tvWaringAccount = findViewById(R.id.tvWaringAccount);
        waringAccount = findViewById(R.id.waringAccount);
        viewDebtPaymentForm = findViewById(R.id.viewDebtPaymentForm);
        imgSelectDebtPaymentFormDialog = findViewById(R.id.imgSelectDebtPaymentFormDialog);
        tvOneHundred = findViewById(R.id.tvOneHundred);
        tvDebtPaymentForm = findViewById(R.id.tvDebtPaymentForm);
        tvDebtPaymentAccount = findViewById(R.id.tvDebtPaymentAccount);
        tvBalance = findViewById(R.id.tvBalance);
        tvOnTheDueDate = findViewById(R.id.tvOnTheDueDate);
        imgSelectDialog = findViewById(R.id.imgSelectDialog);
        viewEditText = findViewById(R.id.viewEditText);
        // nextIcon is inherited from the base activity and shows a delete image here. onClick
        // routes its clicks to backToLoanList.
        nextIcon.setImageResource(R.drawable.ic_delete_mortgage_loan);
        loanAmountApiService = new LoanAmountApiService(this);
        listAccountInfo = new ArrayList<>();
        // Must run after setContentView, because the listener reads the first child of the content
        // view.
        setKeyboardVisibilityListener(this);
        // Continue starts disabled, and only the mode and balance checks below turn it on.
        disableButton();
        accountInfo = new AccountInfo();
        accountInfoLegacy = new AccountInfo();
        // Starting values. initData overwrites numberEditext and settlementName from the intent.
        // The two sums must start at zero because callApiListWithPassBook adds to them instead of
        // assigning them.
        numberEditext = 0.0;
        totalPaymentListWithPassBookTwo = 0.0;
        revisedInterestTwo = 0.0;
        settlementName = "";
        loanListWithPassBookAdapter = new LoanListWithPassBookAdapter(this);
        rcvLoanAmount.setAdapter(loanListWithPassBookAdapter);
    }

    private void initData() {
        // The intent must carry an extras bundle with both JSON objects, the mode name and the
        // amount. The mode string must be present, because settlementName.equals is called on it
        // just below and in later checks.
        String loanAmountJson = getIntent().getExtras().getString("KEY_PUSH_OBJECT_LOAN_AMOUNT");
        String savingDropJson = getIntent().getExtras().getString("KEY_PUSH_OBJECT_SAVING_DROP");
        loanAmount = (LoanAmount) ViewHelpers.fromJson2(loanAmountJson, LoanAmount.class);
        savingDrop = (SavingDrop) ViewHelpers.fromJson2(savingDropJson, SavingDrop.class);
        settlementName = getIntent().getExtras().getString("KEY_PUSH_SETTLEMENTNAME");
        savingDrop = (SavingDrop) ViewHelpers.fromJson2(savingDropJson, SavingDrop.class);
        // Bundle.getDouble returns 0.0 for an absent key, so a missing amount reads as zero rather
        // than null.
        numberEditext = getIntent().getExtras().getDouble("KEY_PUSH_MONEY_PAY");
        // Both conversions expect dd/MM/yyyy strings. The passbook conversion compares the loan's
        // core date with the saving drop's valid date instead of the maturity date.
        convertDateToLong(loanAmount.getCoreDate(), loanAmount.getMaturityDate());
        convertDatePassBookToLong(loanAmount.getCoreDate(), savingDrop.getValidDate());
        // setData must run before the TRA_NO override below. For example, principal 10,000,000
        // plus interest 250,000 gives 10,250,000, and in TRA_NO with an amount of 3,000,000
        // totalPayment then becomes 3,000,000.
        setData(loanAmount);
        if (settlementName.equals(TRA_NO)) {
            totalPayment = numberEditext;
        }
        // The account query and the passbook loan request both finish asynchronously, so
        // checkFormOfDebtPayment sets up the form row before either result is known.
        getListAccount(loanAmount.getLegacyAc());
        callApiListWithPassBook();
        checkFormOfDebtPayment();
    }

    private void initEvent(Context context) {
        // Every listener is this activity, so all clicks arrive in onClick and are routed there by
        // view id.
        tvDebtPaymentForm.setOnClickListener(this);
        imgSelectDebtPaymentFormDialog.setOnClickListener(this);
        btnContinueLoanMortgage.setOnClickListener(this);
        imgSelectDialog.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        nextIcon.setOnClickListener(this);
        tvBalance.setOnClickListener(this);
        tvDebtPaymentAccount.setOnClickListener(this);
        enterLoanAmount();
    }

    /**
     * The Continue row opens the confirmation step. Back only finishes this screen, while the next
     * icon resets the task to the loan list. Both pickers hide the keyboard before their dialog
     * opens.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnContinueLoanMortgage:
                checkSettlementForm();
                break;
            case R.id.imgActionBarBack:
                finish();
                break;
            case R.id.imgActionBarNext:
                backToLoanList();
                break;
            case R.id.imgSelectDebtPaymentFormDialog:
            case R.id.tvDebtPaymentForm:
                hideKeyboard(this);
                openSettlementFormDialog();
                break;
            case R.id.imgSelectDialog:
            case R.id.tvBalance:
            case R.id.tvDebtPaymentAccount:
                hideKeyboard(this);
                openDebitAccountDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Callback from DebitAccountDialog with the chosen account. It copies the account into
     * accountInfo, balance and paymentAccount, then checks the amount again against the new
     * balance. TAT_TOAN checks totalPayment, and SO_TIET_KIEM changes nothing more. Any other mode
     * checks numberEditext and also requires at least 100000. For example, an amount of 50,000
     * with a balance of 2,000,000 hides the warning but keeps Continue disabled, while 2,500,000
     * against the same balance shows the warning in red.
     */
    @Override
    public void passDataDebitAccount(AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        tvDebtPaymentAccount.setText(this.accountInfo.getAccountNo());
        tvBalance.setText(BusinessUtils.formatBalance(this.accountInfo.getBalance(), getString(R.string.currency_type)));
        balance = this.accountInfo.getBalance();
        paymentAccount = this.accountInfo.getAccountNo();
        if (settlementName.equals(TAT_TOAN)) {
            // This test is strict, so a balance exactly equal to totalPayment enables Continue.
            if (totalPayment > this.accountInfo.getBalance()) {
                waringAccount.setVisibility(View.VISIBLE);
                tvWaringAccount.setText(getString(R.string.the_amount_of_the_payment_exceeds_the_account_balance));
                tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
                tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
                disableButton();
            } else {
                waringAccount.setVisibility(View.GONE);
                tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
                tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
                enableButton();
            }
        } else if (settlementName.equals(SO_TIET_KIEM)) {

        } else {
            if (numberEditext > this.accountInfo.getBalance()) {
                waringAccount.setVisibility(View.VISIBLE);
                tvWaringAccount.setText(getString(R.string.the_amount_of_the_payment_exceeds_the_account_balance));
                tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
                tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
                disableButton();
            } else {
                // 100000 itself passes this test; only smaller amounts keep Continue disabled, and
                // no warning text is shown for them.
                if (numberEditext < 100000) {
                    waringAccount.setVisibility(View.GONE);
                    disableButton();
                } else {
                    waringAccount.setVisibility(View.GONE);
                    tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
                    tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
                    enableButton();
                }
            }
        }

    }

    /**
     * Callback from SettlementFormDialog. For "SOTIETKIEM" the field settlementName is not written
     * here. checkSelectSettlementDialogPassBook sets it only when the passbook date matches, and
     * otherwise the warning dialog's callbacks decide. Any other name is stored first, so that
     * checkSelectSettlementDialog reads the new mode.
     */
    @Override
    public void passDataSettlementForm(String settlementName) {
        if (Objects.equals(settlementName, "SOTIETKIEM")) {
            this.tvDebtPaymentForm.setTextColor(getResources().getColor(R.color.shb_dark_gray_02));
            checkSelectSettlementDialogPassBook();
            if (present.equals(maturityDateLong)) {
                if (settlementName.equals(TAT_TOAN)) {
                    checkDuplicateDateSettlement();
                }
            }
        } else {
            this.settlementName = settlementName;
            checkSelectSettlementDialog();
            tvDebtPaymentForm.setText(getResources().getString(R.string.money_in_account));
            settlementFormDialog = new SettlementFormDialog(this, this.settlementName, checkRadioButton);
            tvDebtPaymentForm.setTextColor(getResources().getColor(R.color.shb_dark_gray_02));
            // When the core date equals the loan maturity date, choosing TAT_TOAN also runs
            // checkDuplicateDateSettlement. That method locks the account picker and checks the
            // balance against totalPayment again. present must be non-null for this comparison.
            if (present.equals(maturityDateLong)) {
                if (settlementName.equals(TAT_TOAN)) {
                    checkDuplicateDateSettlement();
                }
            }
        }
    }

    public void enterLoanAmount() {
    }


    /**
     * Does nothing until updateAccountList, checkSelectSettlementDialog or
     * validateEditTextWithAccount has built debitAccountDialog. The width is set after show() from
     * a copy of the live window attributes. On a screen 1080 pixels wide the dialog becomes 972
     * pixels wide.
     */
    public void openDebitAccountDialog() {
        if (debitAccountDialog == null) {
            return;
        }
        debitAccountDialog.setData(this);
        debitAccountDialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(debitAccountDialog.getWindow().getAttributes());
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        debitAccountDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * This method does not check for null, so settlementFormDialog must already exist.
     * checkFormOfDebtPayment builds it only for TAT_TOAN and TRA_NO, and the mode-change methods
     * replace it. The width follows the same 90 percent rule as the other dialogs.
     */
    public void openSettlementFormDialog() {
        settlementFormDialog.setData(this);
        settlementFormDialog.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(settlementFormDialog.getWindow().getAttributes());
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        settlementFormDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds a new warning dialog on every call with this activity as listener. Its results come
     * back through passDataWaringPassBook or passDataWaringPassBookBack.
     */
    public void openCheckDialogPassBook() {
        DialogWaringPassBook dialogWaringPassBook = new DialogWaringPassBook(this);
        dialogWaringPassBook.setData(this);
        dialogWaringPassBook.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogWaringPassBook.getWindow().getAttributes());
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        dialogWaringPassBook.getWindow().setAttributes(layoutParams);
    }


    /**
     * totalPayment is the amount due to settle: principal outstanding plus revised interest. For
     * example, 10,000,000 plus 250,000 gives 10,250,000. loanAccount keeps the loan's own account
     * number.
     */
    private void setData(LoanAmount loanAmount) {
        loanAccount = loanAmount.getAccountNo();
        Double revisedInterest = loanAmount.getRevisedInterest();
        totalPayment = loanAmount.getPrinOS() + revisedInterest;
    }

    /**
     * Sets up the form for the mode now in settlementName and rebuilds both dialogs so their
     * preselection matches. TAT_TOAN preselects accountInfo, and TRA_NO preselects accountNo and
     * accountName as left by updateAccountList. Both modes show the account row and enable
     * Continue only when a known balance covers totalPayment.
     */
    private void checkSelectSettlementDialog() {
        if (settlementName.equals(TAT_TOAN)) {
            tvDebtPaymentForm.setText(getString(R.string.money_in_account));
            waringAccount.setVisibility(View.GONE);
            tvOneHundred.setVisibility(View.GONE);
            debitAccountDialog = new DebitAccountDialog(this, listAccountInfo, accountInfo.getAccountNo(), accountInfo.getAccountName());
            settlementFormDialog = new SettlementFormDialog(this, TAT_TOAN, checkRadioButton);
            layoutPassBook.setVisibility(View.GONE);
            tvDebtCollection.setText(getString(R.string.account_get_debit));
            viewDebtPayment.setVisibility(View.VISIBLE);
            imgSelectDialog.setVisibility(View.VISIBLE);
            tvOneHundred.setVisibility(View.GONE);
            viewDebtPayment.setVisibility(View.VISIBLE);
            tvDebtPaymentAccount.setEnabled(true);
            tvBalance.setEnabled(true);
            viewEditText.setVisibility(View.VISIBLE);
            tvDebtCollection.setVisibility(View.VISIBLE);
            tvBalance.setVisibility(View.VISIBLE);
            tvDebtPaymentAccount.setVisibility(View.VISIBLE);
            imgSelectDialog.setVisibility(View.VISIBLE);
            viewDebtPayment.setVisibility(View.VISIBLE);
            // A null balance means no account has been loaded or picked yet, so it counts as not
            // enough. For example, a balance of 9,000,000 against 10,250,000 shows the warning,
            // and exactly 10,250,000 enables Continue.
            if (balance == null || balance < totalPayment) {
                waringAccount.setVisibility(View.VISIBLE);
                disableButton();
            } else {
                waringAccount.setVisibility(View.GONE);
                enableButton();
            }
            tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
            tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        } else if (settlementName.equals(TRA_NO)) {
            waringAccount.setVisibility(View.GONE);
            settlementFormDialog = new SettlementFormDialog(this, TRA_NO, checkRadioButton);
            debitAccountDialog = new DebitAccountDialog(this, listAccountInfo, accountNo, accountName);
            tvDebtPaymentForm.setText(getString(R.string.money_in_account));
            tvOneHundred.setVisibility(View.GONE);
            layoutPassBook.setVisibility(View.GONE);
            tvDebtCollection.setText(getString(R.string.account_get_debit));
            viewDebtPayment.setVisibility(View.VISIBLE);
            imgSelectDialog.setVisibility(View.VISIBLE);
            tvOneHundred.setVisibility(View.GONE);
            viewDebtPayment.setVisibility(View.VISIBLE);
            tvDebtPaymentAccount.setEnabled(true);
            tvBalance.setEnabled(true);
            viewEditText.setVisibility(View.VISIBLE);
            tvDebtCollection.setVisibility(View.VISIBLE);
            tvBalance.setVisibility(View.VISIBLE);
            tvDebtPaymentAccount.setVisibility(View.VISIBLE);
            imgSelectDialog.setVisibility(View.VISIBLE);
            viewDebtPayment.setVisibility(View.VISIBLE);
            if (balance == null || balance < totalPayment) {
                waringAccount.setVisibility(View.VISIBLE);
                disableButton();
            } else {
                waringAccount.setVisibility(View.GONE);
                enableButton();
            }
            tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
            tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        } else if (settlementName.equals(SO_TIET_KIEM)) {
            if (!presentPassBook.equals(maturityDateLongPassBook)) {
                openCheckDialogPassBook();
            } else if (settlementName.equals(SO_TIET_KIEM)) {
                layoutPassBook.setVisibility(View.VISIBLE);
                tvDebtPaymentForm.setText(getString(R.string.finalization_of_passbook_two));
                viewDebtPayment.setVisibility(View.GONE);
                imgSelectDialog.setVisibility(View.GONE);
                tvOneHundred.setVisibility(View.GONE);
                viewDebtPayment.setVisibility(View.GONE);
                tvDebtPaymentAccount.setEnabled(false);
                tvBalance.setEnabled(false);
                waringAccount.setVisibility(View.GONE);
                tvDebtPaymentAccount.setText("--");
                tvBalance.setText("");
                tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
                tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
                tvDebtPaymentAccount.setText(loanAmount.getTideNo());
                tvBalance.setText(BusinessUtils.formatBalance(savingDrop.getValue(), getString(R.string.currency_type)));
                viewEditText.setVisibility(View.GONE);
                tvDebtCollection.setVisibility(View.GONE);
                tvBalance.setVisibility(View.GONE);
                tvDebtPaymentAccount.setVisibility(View.GONE);
                imgSelectDialog.setVisibility(View.GONE);
                viewDebtPayment.setVisibility(View.GONE);
                enableButton();
                if (savingDrop.getTideStatus().equals("BLOCK")) {
                    openCheckDialogTwoTitle();
                    disableButton();
                }
            }
        }
    }

    /**
     * Passbook variant of the mode switch. If the loan's core date differs from the saving drop's
     * valid date, it opens the warning dialog and leaves settlementName unchanged. Otherwise it
     * hides the account row, loads the tide number and saving value into it, and sets
     * settlementName to SO_TIET_KIEM only after the layout is in place.
     */
    private void checkSelectSettlementDialogPassBook() {
        if (!presentPassBook.equals(maturityDateLongPassBook)) {
            openCheckDialogPassBook();
        } else {
            layoutPassBook.setVisibility(View.VISIBLE);
            tvDebtPaymentForm.setText(getString(R.string.finalization_of_passbook_two));
            viewDebtPayment.setVisibility(View.GONE);
            imgSelectDialog.setVisibility(View.GONE);
            tvOneHundred.setVisibility(View.GONE);
            viewDebtPayment.setVisibility(View.GONE);
            tvDebtPaymentAccount.setEnabled(false);
            tvBalance.setEnabled(false);
            waringAccount.setVisibility(View.GONE);
            tvDebtPaymentAccount.setText("--");
            tvBalance.setText("");
            tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            tvDebtPaymentAccount.setText(loanAmount.getTideNo());
            tvBalance.setText(BusinessUtils.formatBalance(savingDrop.getValue(), getString(R.string.currency_type)));
            viewEditText.setVisibility(View.GONE);
            tvDebtCollection.setVisibility(View.GONE);
            tvBalance.setVisibility(View.GONE);
            tvDebtPaymentAccount.setVisibility(View.GONE);
            imgSelectDialog.setVisibility(View.GONE);
            viewDebtPayment.setVisibility(View.GONE);
            // Continue is enabled first and then disabled again when the tide status is "BLOCK",
            // so in this method that status always wins.
            enableButton();
            settlementName = SO_TIET_KIEM;
            if (savingDrop.getTideStatus().equals("BLOCK")) {
                openCheckDialogTwoTitle();
                disableButton();
            }
        }
    }

    /**
     * Shows the notice used when the saving drop's tide status is "BLOCK", at 90 percent of the
     * screen width. Each caller disables Continue right after showing it.
     */
    public void openCheckDialogTwoTitle() {
        Dialog dialogTwoTitle = new CheckTwoTitleDialog(this);
        dialogTwoTitle.show();
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogTwoTitle.getWindow().getAttributes());
        layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
        dialogTwoTitle.getWindow().setAttributes(layoutParams);
    }

    private void checkDuplicateDate() {
        imgSelectDialog.setVisibility(View.GONE);
        viewEditText.setVisibility(View.GONE);
        imgSelectDebtPaymentFormDialog.setColorFilter(getResources().getColor(R.color.shb_dark_gray_02));
        tvTitleDebtPaymentForm.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        tvDebtPaymentForm.setEnabled(true);
        imgSelectDebtPaymentFormDialog.setEnabled(true);
        imgSelectDialog.setEnabled(false);
        tvBalance.setEnabled(false);
        tvDebtPaymentAccount.setEnabled(false);
        settlementFormDialog = new SettlementFormDialog(this, "", checkRadioButton);
        disableButton();
    }

    /**
     * Fills listAccountInfo from the account query result and chooses the debit account. Accounts
     * whose name contains "THAU CHI" or "166" are skipped entirely. The account matching the
     * legacy number becomes the pick and accountInfoLegacy. Entries are appended, so a second call
     * adds them again.
     */
    private void updateAccountList(String accountNumberLegacy, ArrayList<AccountInfo> source) {
        for (int i = 0; i < source.size(); i++) {
            if (source.get(i).getAccountName().contains("THAU CHI") || source.get(i).getAccountName().contains("166")) {
                continue;
            }
            // accountNumberLegacy must be non-null, because equals is called on it. A number that
            // matches no account leaves balance at its earlier value.
            if (accountNumberLegacy.equals(source.get(i).getAccountNo())) {
                accountName = source.get(i).getAccountName();
                accountNo = source.get(i).getAccountNo();
                paymentAccount = source.get(i).getAccountNo();
                balance = source.get(i).getBalance();
                accountInfo = source.get(i);
                accountInfoLegacy = source.get(i);
                // This test is strict. A legacy balance exactly equal to totalPayment leaves
                // checkBalanceLegacyMax false, so the search below still runs, and its check
                // treats equal as enough.
                if (balance > totalPayment) {
                    checkBalanceLegacyMax = true;
                    enableButton();
                }
                tvDebtPaymentAccount.setText(source.get(i).getAccountNo());
                tvBalance.setText(BusinessUtils.formatBalance(source.get(i).getBalance(), getString(R.string.currency_type)));
                debitAccountDialog = new DebitAccountDialog(this, listAccountInfo, accountNo, accountName);
            }
            // Each account that passes the name filter is added, including the legacy account
            // itself, so the dialog lists it with the others.
            listAccountInfo.add(source.get(i));
        }
        // On the maturity day the picker locks on the account chosen above, and Continue depends
        // on that balance being strictly above totalPayment. balance must already be set at this
        // point, by the match or by an earlier pick.
        if (present.equals(maturityDateLong)) {
            tvBalance.setEnabled(false);
            tvDebtPaymentAccount.setEnabled(false);
            imgSelectDialog.setEnabled(false);
            if (balance > totalPayment) {
                waringAccount.setVisibility(View.GONE);
                enableButton();
            } else {
                waringAccount.setVisibility(View.VISIBLE);
                disableButton();
            }
        } else if (!checkBalanceLegacyMax) {
            if (listAccountInfo.size() != 0) {
                balance = listAccountInfo.get(0).getBalance();
                accountName = listAccountInfo.get(0).getAccountName();
                accountNo = listAccountInfo.get(0).getAccountNo();
                paymentAccount = listAccountInfo.get(0).getAccountNo();
                accountInfo = listAccountInfo.get(0);
                tvDebtPaymentAccount.setText(listAccountInfo.get(0).getAccountNo());
                tvBalance.setText(BusinessUtils.formatBalance(listAccountInfo.get(0).getBalance(), getString(R.string.currency_type)));
                debitAccountDialog = new DebitAccountDialog(this, listAccountInfo, accountNo, accountName);
                if (balance < totalPayment) {
                    waringAccount.setVisibility(View.VISIBLE);
                    disableButton();
                } else {
                    waringAccount.setVisibility(View.GONE);
                    enableButton();
                }
                // This loop keeps the highest balance found so far. For example, balances
                // 5,000,000, 12,000,000 and 8,000,000 leave the 12,000,000 account selected. The
                // text views and the selection both read from listAccountInfo.
                for (int i = 0; i < listAccountInfo.size(); i++) {
                    // Only a strictly higher balance replaces the pick, so of two equal balances
                    // the earlier account stays selected.
                    if (balance < listAccountInfo.get(i).getBalance()) {
                        balance = listAccountInfo.get(i).getBalance();
                        accountName = listAccountInfo.get(i).getAccountName();
                        accountNo = listAccountInfo.get(i).getAccountNo();
                        paymentAccount = listAccountInfo.get(i).getAccountNo();
                        accountInfo = listAccountInfo.get(i);
                        tvDebtPaymentAccount.setText(listAccountInfo.get(i).getAccountNo());
                        tvBalance.setText(BusinessUtils.formatBalance(listAccountInfo.get(i).getBalance(), getString(R.string.currency_type)));
                        debitAccountDialog = new DebitAccountDialog(this, listAccountInfo, accountNo, accountName);
                        // Every new highest balance checks coverage again. Once the pick covers
                        // totalPayment, later accounts with lower balances change nothing.
                        if (balance < totalPayment) {
                            waringAccount.setVisibility(View.VISIBLE);
                            disableButton();
                        } else {
                            waringAccount.setVisibility(View.GONE);
                            enableButton();
                        }
                    } else if (balance < totalPayment) {
                        tvDebtPaymentAccount.setText(accountInfoLegacy.getAccountNo());
                        tvBalance.setText(BusinessUtils.formatBalance(accountInfoLegacy.getBalance(), getString(R.string.currency_type)));
                        debitAccountDialog = new DebitAccountDialog(this, listAccountInfo, accountInfoLegacy.getAccountNo(), accountInfoLegacy.getAccountName());
                        waringAccount.setVisibility(View.VISIBLE);
                        disableButton();
                    }
                }
            }
        }
    }


    /**
     * Continue handler that builds the extras for ConfirmPaymentInformationActivity from
     * settlementName. TAT_TOAN sends the loan and paymentAccount. TRA_NO adds the passbook
     * principal sum, the loan count and the typed amount. Any other value, empty included, is sent
     * as "SOTIETKIEM" with the saving drop, both passbook sums and the count. The sums are still
     * 0.0 if the passbook request has not returned yet.
     */
    private void checkSettlementForm() {
        Bundle args = new Bundle();
        if (settlementName.equals(TAT_TOAN)) {
            args.putString("KEY_OBJECT_LOAN_AMOUNT", new Gson().toJson(loanAmount));
            args.putString("KEY_LOAN_ACCOUNT", paymentAccount);
            args.putString("KEY_TAT_TOAN", TAT_TOAN);
            ActivityUtils.nextActivity(this, ConfirmPaymentInformationActivity.class, args);
        } else if (settlementName.equals(TRA_NO)) {
            args.putString("KEY_OBJECT_LOAN_AMOUNT", new Gson().toJson(loanAmount));
            args.putString("KEY_LOAN_ACCOUNT", paymentAccount);
            args.putString("KEY_TAT_TOAN", TRA_NO);
            args.putDouble("KEY_PUSH_TOTAL_PAYMENT_LIST_WITH_PASS_BOOK", totalPaymentListWithPassBookTwo);
            args.putInt("KEY_TOTAL_LOAN", totalLoan);
            args.putDouble("KEY_NUMBER_MONEY", numberEditext);
            ActivityUtils.nextActivity(this, ConfirmPaymentInformationActivity.class, args);
        } else {
            args.putString("KEY_OBJECT_LOAN_AMOUNT", new Gson().toJson(loanAmount));
            args.putString("KEY_PUSH_OBJECT_SAVING_DROP", new Gson().toJson(savingDrop));
            args.putDouble("KEY_PUSH_TOTAL_PAYMENT_LIST_WITH_PASS_BOOK", totalPaymentListWithPassBookTwo);
            args.putDouble("KEY_PUSH_REVISED_INTEREST", revisedInterestTwo);
            args.putString("KEY_TAT_TOAN", "SOTIETKIEM");
            args.putInt("KEY_TOTAL_LOAN", totalLoan);
            ActivityUtils.nextActivity(this, ConfirmPaymentInformationActivity.class, args);
        }
    }

    /**
     * Checks the typed amount against the loan. An amount equal to the loan's total (principal
     * plus interest, which totalPayment no longer holds in TRANO) switches to TATTOAN. Amounts
     * above the revised principal, or above the total, clear the form and disable the button.
     */
    private void validateEditTextWithAccount() {
        if (numberEditext != null) {
            if (settlementName.equals(TAT_TOAN)) {
                // In TAT_TOAN the typed amount is replaced by totalPayment. While totalPayment
                // still holds the setData sum, the equality check below matches and the TAT_TOAN
                // layout is drawn again.
                numberEditext = totalPayment;
            }
            // The boxed sum is compared with equals, so the values must be exactly equal. For
            // example, with principal 10,000,000 and interest 250,000 only 10,250,000.0 matches,
            // and 10,249,999.0 does not.
            if (numberEditext.equals(loanAmount.getPrinOS() + loanAmount.getRevisedInterest())) {
                checkRadioButton = true;
                settlementName = TAT_TOAN;
                imgRbSettlement.setImageResource(R.drawable.ic_radio_button_loan_amount_select);
                tvDebtPaymentForm.setText(getString(R.string.money_in_account));
                waringAccount.setVisibility(View.GONE);
                tvOneHundred.setVisibility(View.GONE);
                // The account dialog is rebuilt with no preselected number and Continue is
                // disabled, so an account must be picked again. passDataDebitAccount then enables
                // Continue if that balance covers totalPayment.
                debitAccountDialog = new DebitAccountDialog(this, listAccountInfo, "", accountName);
                settlementFormDialog = new SettlementFormDialog(this, TAT_TOAN, checkRadioButton);
                layoutPassBook.setVisibility(View.GONE);
                tvDebtCollection.setText(getString(R.string.account_get_debit));
                viewDebtPayment.setVisibility(View.VISIBLE);
                imgSelectDialog.setVisibility(View.VISIBLE);
                tvOneHundred.setVisibility(View.GONE);
                viewDebtPayment.setVisibility(View.VISIBLE);
                tvDebtPaymentAccount.setEnabled(true);
                tvBalance.setEnabled(true);
                enableDebtPaymentForm();
                disableButton();
            } else if ((numberEditext > loanAmount.getRevisedPrincipal() && numberEditext < totalPayment) || numberEditext > totalPayment) {
                tvDebtPaymentForm.setText("--");
                tvDebtPaymentAccount.setText(("--"));
                tvBalance.setText("");
                settlementFormDialog = new SettlementFormDialog(this, "", checkRadioButton);
                disableButton();
            } else if (numberEditext >= loanAmount.getRevisedPrincipal()) {
                tvDebtPaymentForm.setText("--");
                tvDebtPaymentAccount.setText(("--"));
                tvBalance.setText("");
                settlementFormDialog = new SettlementFormDialog(this, "", checkRadioButton);
                disableButton();
            }
        } else if (tvDebtPaymentAccount.getText().toString().matches("--")) {
            if (settlementName.equals(TRA_NO)) {
                settlementFormDialog = new SettlementFormDialog(this, TRA_NO, checkRadioButton);
                enableDebtPaymentForm();
                tvDebtPaymentForm.setText(getString(R.string.money_in_account));
            }
            disableButton();
        } else if (numberEditext > balance) {
            waringAccount.setVisibility(View.VISIBLE);
            tvWaringAccount.setText(getString(R.string.the_amount_of_the_payment_exceeds_the_account_balance));
            tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
            tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_warning_red));
            disableButton();
        } else {
            if (tvDebtPaymentAccount.getText().toString().matches("--")) {
                disableButton();
            } else {
                tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
                tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
                waringAccount.setVisibility(View.GONE);
                enableButton();
            }
        }
    }

    /**
     * Hides the soft keyboard for the focused view. With nothing focused, a throwaway View is used
     * for the call. Any exception is swallowed, so callers carry on either way.
     */
    public static void hideKeyboard(Activity activity) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = new View(activity);
            }
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception exception) {

        }
    }

    /**
     * The layout listener calls this only when the keyboard state changes. Validation runs only on
     * hide and only in TAT_TOAN or TRA_NO, so SO_TIET_KIEM and an empty mode are never checked
     * here.
     */
    @Override
    public void onShowAndHideKeyBoard(boolean isShowKeyBoard) {
        if (!isShowKeyBoard) {
            if (settlementName.equals(TAT_TOAN)) {
                validateEditTextWithAccount();
            } else if (settlementName.equals(TRA_NO)) {
                validateEditTextWithAccount();
            }
        }
    }

    private void settlementListener() {
        checkRadioButton = !checkRadioButton;
        if (checkRadioButton) {
            settlementName = TAT_TOAN;
            imgRbSettlement.setImageResource(R.drawable.ic_radio_button_loan_amount_select);
            tvTitleDebtPaymentForm.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
            tvDebtPaymentForm.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
            imgSelectDebtPaymentFormDialog.setColorFilter(getResources().getColor(R.color.shb_dark_gray_02));
            waringAccount.setVisibility(View.GONE);
            tvOneHundred.setVisibility(View.GONE);
            disableButton();
            layoutPassBook.setVisibility(View.GONE);
            tvDebtCollection.setText(getString(R.string.account_get_debit));
            viewDebtPayment.setVisibility(View.VISIBLE);
            imgSelectDialog.setVisibility(View.VISIBLE);
            tvOneHundred.setVisibility(View.GONE);
            viewDebtPayment.setVisibility(View.VISIBLE);
            tvDebtPaymentAccount.setEnabled(false);
            tvBalance.setEnabled(false);
            imgSelectDialog.setEnabled(false);
            tvDebtPaymentForm.setEnabled(true);
            imgSelectDebtPaymentFormDialog.setEnabled(true);
            viewEditText.setVisibility(View.VISIBLE);
            tvDebtPaymentForm.setText("--");
            tvDebtPaymentAccount.setEnabled(false);
            tvBalance.setEnabled(false);
            imgSelectDialog.setEnabled(false);
            tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            tvDebtCollection.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            imgSelectDialog.setColorFilter(getResources().getColor(R.color.shb_dark_gray_06));
            settlementFormDialog = new SettlementFormDialog(this, TAT_TOAN, checkRadioButton);
            enableDebtPaymentForm();
            tvDebtPaymentForm.setText(getString(R.string.money_in_account));
            debitAccountDialog = new DebitAccountDialog(this, listAccountInfo, "", accountName);
            if (!tvDebtPaymentAccount.getText().toString().matches("--")) {
                tvDebtPaymentAccount.setText(("--"));
                tvBalance.setText("");
                tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
                tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            }
        } else {
            settlementName = "";
            imgRbSettlement.setImageResource(R.drawable.ic_radio_button_loan_amount_no_select);
            waringAccount.setVisibility(View.GONE);
            tvDebtPaymentAccount.setText(("--"));
            tvBalance.setText("");
            numberEditext = 0.0;
            tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
            settlementFormDialog = new SettlementFormDialog(this, "", checkRadioButton);
            debitAccountDialog = new DebitAccountDialog(this, listAccountInfo, "", accountName);
            tvDebtPaymentForm.setText("--");
            layoutPassBook.setVisibility(View.GONE);
            tvDebtCollection.setText(getString(R.string.account_get_debit));
            viewDebtPayment.setVisibility(View.VISIBLE);
            imgSelectDialog.setVisibility(View.VISIBLE);
            tvOneHundred.setVisibility(View.GONE);
            viewDebtPayment.setVisibility(View.VISIBLE);
            viewEditText.setVisibility(View.VISIBLE);
            tvDebtPaymentAccount.setEnabled(true);
            tvBalance.setEnabled(true);
            disableButton();
        }
        tvBalance.setVisibility(View.VISIBLE);
        tvDebtCollection.setVisibility(View.VISIBLE);
        tvDebtPaymentAccount.setVisibility(View.VISIBLE);
        imgSelectDialog.setVisibility(View.VISIBLE);
        viewEditText.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the form row from the mode passed in the intent. Objects.equals accepts a null name.
     * TAT_TOAN sets checkRadioButton and builds a TAT_TOAN form dialog. TRA_NO clears
     * checkRadioButton, hides and disables the form picker so the mode cannot change, and builds a
     * TRA_NO dialog. Any other mode leaves settlementFormDialog unbuilt here.
     */
    public void checkFormOfDebtPayment() {
        if (Objects.equals(settlementName, TAT_TOAN)) {
            tvDebtPaymentForm.setText(getResources().getString(R.string.money_in_account));
            checkRadioButton = true;
            settlementFormDialog = new SettlementFormDialog(this, TAT_TOAN, checkRadioButton);
        } else {
            if (Objects.equals(settlementName, TRA_NO)) {
                checkRadioButton = false;
                imgSelectDebtPaymentFormDialog.setVisibility(View.GONE);
                viewDebtPaymentForm.setVisibility(View.GONE);
                tvDebtPaymentForm.setEnabled(false);
                tvDebtPaymentForm.setText(getResources().getString(R.string.money_in_account));
                settlementFormDialog = new SettlementFormDialog(this, TRA_NO, checkRadioButton);
            }
        }
    }

    private void disableDebtPaymentForm() {
        imgSelectDialog.setColorFilter(getResources().getColor(R.color.shb_dark_gray_06));
        imgSelectDebtPaymentFormDialog.setColorFilter(getResources().getColor(R.color.shb_dark_gray_06));
        tvDebtPaymentForm.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
        viewDebtPaymentForm.setBackgroundColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
        tvDebtCollection.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
        viewEditText.setBackgroundColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
        tvTitleDebtPaymentForm.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
        imgSelectDebtPaymentFormDialog.setEnabled(false);
        tvDebtPaymentForm.setEnabled(false);
        imgSelectDialog.setEnabled(false);
        tvBalance.setEnabled(false);
        tvDebtPaymentAccount.setEnabled(false);
    }

    /**
     * Restores the normal colour to the form and account rows and enables the form picker, account
     * icon and balance text again. tvDebtPaymentAccount gets its colour back but is not enabled
     * here.
     */
    private void enableDebtPaymentForm() {
        tvTitleDebtPaymentForm.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        tvDebtPaymentForm.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        imgSelectDebtPaymentFormDialog.setColorFilter(getResources().getColor(R.color.shb_dark_gray_02));
        tvDebtCollection.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        imgSelectDialog.setColorFilter(getResources().getColor(R.color.shb_dark_gray_02));
        tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        imgSelectDialog.setEnabled(true);
        tvBalance.setEnabled(true);
        tvDebtPaymentForm.setEnabled(true);
        imgSelectDebtPaymentFormDialog.setEnabled(true);
    }

    /**
     * Turns a failed request into a dialog. Without connectivity a plain message shows, and error
     * is not read. Given a server response, a status code whose decimal text contains the digit 5
     * selects the "500" variant, so both 503 and 405 do, while 404 gets the default. With no
     * response at all the "TIMEOUT" variant shows. In each error dialog, onClick finishes this
     * screen and onClickButtonRight returns to the loan list.
     */
    public void checkNetwork(VolleyError error) {
        if (!UiUtils.isNetworkAvailable(this)) {
            DialogMessage dialog = new DialogMessage(this, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null);
            dialog.show();
        } else {
            if (error.networkResponse != null) {
                if (String.valueOf(error.networkResponse.statusCode).contains("5")) {
                    DialogErrorLoanAmount dialogError = new DialogErrorLoanAmount(this, "500");
                    dialogError.setListener(new ErrorViewHandlerListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }

                        @Override
                        public void onClickButtonRight() {
                            backToLoanList();
                        }
                    });
                    dialogError.show();
                } else {
                    DialogErrorLoanAmount dialogError = new DialogErrorLoanAmount(this);
                    dialogError.setListener(new ErrorViewHandlerListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }

                        @Override
                        public void onClickButtonRight() {
                            backToLoanList();
                        }
                    });
                    dialogError.show();
                }
            } else {
                DialogErrorLoanAmount dialogError = new DialogErrorLoanAmount(this, "TIMEOUT");
                dialogError.setListener(new ErrorViewHandlerListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }

                    @Override
                    public void onClickButtonRight() {
                        backToLoanList();
                    }
                });
                dialogError.show();
            }
        }
    }

    /**
     * Detects the soft keyboard from layout changes. On each global layout it measures how much of
     * the root view's height the visible window frame no longer covers, and reports to the
     * listener only when the shown or hidden state flips.
     */
    private void setKeyboardVisibilityListener(OnKeyboardVisibilityListener onKeyboardVisibilityListener) {
        final View parentView = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        parentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean alreadyOpen;
            private final int defaultKeyboardHeightDP = 100;
            private final int EstimatedKeyboardDP = defaultKeyboardHeightDP + 48;
            private final Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                // 148 dp converted to pixels, which is 444 pixels at a density of 3.0. A root view
                // 2400 pixels tall with a visible frame of 1500 pixels gives a difference of 900,
                // which counts as shown.
                int estimatedKeyboardHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, EstimatedKeyboardDP, parentView.getResources().getDisplayMetrics());
                parentView.getWindowVisibleDisplayFrame(rect);
                int heightDiff = parentView.getRootView().getHeight() - (rect.bottom - rect.top);
                boolean isShown = heightDiff >= estimatedKeyboardHeight;

                // Only changes are reported, so repeated layouts while the keyboard stays open do
                // not run validation again. alreadyOpen starts false, so the first report is
                // always a show.
                if (isShown == alreadyOpen) {
                    return;
                }
                alreadyOpen = isShown;
                onKeyboardVisibilityListener.onShowAndHideKeyBoard(isShown);
            }
        });
    }

    /**
     * Requests the loans linked to the saving drop's account. On success the adapter shows them,
     * totalLoan becomes their count, and their principal and revised interest are added onto the
     * two accumulators. For example, principals of 4,000,000 and 6,000,000 add 10,000,000. Because
     * the sums are added, a second response would be counted on top of the first.
     */
    private void callApiListWithPassBook() {
        loanAmountApiService.callApiListWithPassBook(this, "8.5", savingDrop.getAccountNo(), new LoanAmountApiService.GetListLoanAmountWithPassBookListener() {
            @Override
            public void onFinish(ResponseLoanAmountWithPassBook response) {
                // response.data must be non-null. An empty list sets totalLoan to 0 and leaves
                // both sums at their earlier values.
                loanListWithPassBookAdapter.setData(response.data);
                totalLoan = response.data.size();
                for (int i = 0; i < response.data.size(); i++) {
                    totalPaymentListWithPassBookTwo += response.data.get(i).getPrinOS();
                }
                for (int i = 0; i < response.data.size(); i++) {
                    revisedInterestTwo += response.data.get(i).getRevisedInterest();
                }
            }

            @Override
            public void onShowDialogError(ResponseLoanAmountWithPassBook response) {
                DialogErrorLoanAmount dialogError = new DialogErrorLoanAmount(LoanPartialRepayment.this, response.statusDetail.respDescEn, response.statusDetail.respDescVn, null);
                dialogError.setListener(new ErrorViewHandlerListener() {
                    @Override
                    public void onClick() {
                        finish();
                    }

                    @Override
                    public void onClickButtonRight() {
                        backToLoanList();
                    }
                });
                dialogError.show();
            }

            @Override
            public void onError(VolleyError error) {
                checkNetwork(error);
            }

        });
    }

    /**
     * Static accessors let code that holds an instance read or replace private state from outside.
     * processAccountList passes its arguments straight on to updateAccountList.
     */
    public static Double getRevisedInterestTwo(LoanPartialRepayment loanPartialRepayment) {
        return loanPartialRepayment.revisedInterestTwo;
    }

    public static void setRevisedInterestTwo(LoanPartialRepayment loanPartialRepayment, Double revisedInterestTwo) {
        loanPartialRepayment.revisedInterestTwo = revisedInterestTwo;
    }

    public static void processAccountList(LoanPartialRepayment loanPartialRepayment, String accountNumberLegacy, ArrayList<AccountInfo> accountLoan) {
        loanPartialRepayment.updateAccountList(accountNumberLegacy, accountLoan);
    }

    public static LoanListWithPassBookAdapter getLoanListWithPassBookAdapter(LoanPartialRepayment loanPartialRepayment) {
        return loanPartialRepayment.loanListWithPassBookAdapter;
    }

    public static void setTotalLoan(LoanPartialRepayment loanPartialRepayment, int totalLoan) {
        loanPartialRepayment.totalLoan = totalLoan;
    }

    public static Double getTotalPaymentListWithPassBookTwo(LoanPartialRepayment loanPartialRepayment) {
        return loanPartialRepayment.totalPaymentListWithPassBookTwo;
    }

    public static void setTotalPaymentListWithPassBookTwo(LoanPartialRepayment loanPartialRepayment, Double totalPaymentListWithPassBookTwo) {
        loanPartialRepayment.totalPaymentListWithPassBookTwo = totalPaymentListWithPassBookTwo;
    }

    /**
     * Starts the background source-account query on the application's gPool. The command string
     * carries the CIF code and token read from Preference, the account selector "ALL" and fixed
     * type, currency and overdraft fields. The SaveCallback receives 10, this activity and the
     * legacy account number. queryTask is inherited from the base activity.
     */
    private void getListAccount(String accountNumberLegacy) {
        SHBApplication application = SHBApplication.getInstance();
        queryTask = new PromoController.GetSourceAccountWorkerDisbursement(this, "GetSourceAccount.txt", new SaveCallback(10, this, accountNumberLegacy));
        String cifCode = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE);
        String tokenId = Preference.getInstance(this).getString(Preference.KEY_TOKEN);
        queryTask.executeOnExecutor(application.gPool, String.format("CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s|OVERDRAFT#%s", cifCode, "ALL", "001", "VND", tokenId, "1"));
    }

    /**
     * Opens LoanAmountActivity with NEW_TASK and CLEAR_TASK. The current task is cleared, so this
     * screen and everything beneath it are gone and Back leaves from the loan list.
     */
    private void backToLoanList() {
        Intent intent = new Intent(this, LoanAmountActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Parses both dd/MM/yyyy strings in the default time zone and stores their epoch milliseconds.
     * Identical strings give equal values, which is how callers test for the same day. A
     * ParseException is only printed, and the fields keep their earlier value, null on the first
     * call.
     */
    private void convertDateToLong(String present, String maturityDateLong) {
        try {
            String dateString = "dd/MM/yyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(dateString);
            Date datePresent = dateFormat.parse(present);
            Date maturity = dateFormat.parse(maturityDateLong);
            // The parameters shadow the fields of the same name, so the fields are written through
            // the qualified this.
            LoanPartialRepayment.this.present = datePresent.getTime();
            this.maturityDateLong = maturity.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same conversion for the passbook check. present here is the loan's core date and the second
     * string is the saving drop's valid date, and they fill presentPassBook and
     * maturityDateLongPassBook.
     */
    private void convertDatePassBookToLong(String present, String maturityDateLong) {
        try {
            String dateString = "dd/MM/yyyy";
            SimpleDateFormat dateFormat = new SimpleDateFormat(dateString);
            Date datePresent = dateFormat.parse(present);
            Date maturity = dateFormat.parse(maturityDateLong);
            LoanPartialRepayment.this.presentPassBook = datePresent.getTime();
            this.maturityDateLongPassBook = maturity.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts a comma after every three digits of the integer part, counting from the right, and
     * keeps the first fractional part after a dot. For example, "1234567.89" splits into "1234567"
     * and "89" and returns "1,234,567.89", and "1234" returns "1,234". A third part, as in
     * "1.2.3", is dropped, giving "1.2".
     */
    public static String getDecimalFormat(String value) {
        StringTokenizer lst = new StringTokenizer(value, ".");
        String result = "", sourceNumber = value, decimalNumber = "";
        if (lst.countTokens() > 1) {
            sourceNumber = lst.nextToken();
            decimalNumber = lst.nextToken();
        }
        int numLength = sourceNumber.length();
        int counter = 0;
        int i;
        // With a trailing dot the tokenizer yields one token, so sourceNumber is the whole value;
        // the dot is skipped and added back, so "1234." returns "1,234.". An empty value has no
        // last character, and charAt throws StringIndexOutOfBoundsException.
        if (sourceNumber.charAt(sourceNumber.length() - 1) == '.') {
            i = numLength - 2;
            result = ".";
        } else {
            i = numLength - 1;
        }
        // Builds the result from right to left and adds a comma before every fourth digit. For
        // "1234567" the result grows 7, 67, 567, 4,567 and on to 1,234,567.
        for (; i >= 0; i--) {
            if (counter == 3) {
                result = EncodingHelpers.concatStrings(",", result);
                counter = 0;
            }
            result = sourceNumber.charAt(i) + result;
            counter++;
        }
        if (decimalNumber.length() > 0)
            result = ViewHelpers.concatThreeStrings(result, ".", decimalNumber);
        return result;
    }

    /**
     * Callback from DialogWaringPassBook, which is opened when the core date differs from the
     * passbook valid date. It sets settlementName to SO_TIET_KIEM anyway, rebuilds the form
     * dialog, and shows the passbook layout with the account row hidden. Continue is enabled
     * unless the tide status is "BLOCK".
     */
    @Override
    public void passDataWaringPassBook() {
        settlementName = SO_TIET_KIEM;
        settlementFormDialog = new SettlementFormDialog(this, SO_TIET_KIEM, checkRadioButton);
        layoutPassBook.setVisibility(View.VISIBLE);
        tvDebtPaymentForm.setText(getString(R.string.finalization_of_passbook_two));
        viewDebtPayment.setVisibility(View.GONE);
        imgSelectDialog.setVisibility(View.GONE);
        tvOneHundred.setVisibility(View.GONE);
        viewDebtPayment.setVisibility(View.GONE);
        tvDebtPaymentAccount.setEnabled(false);
        tvBalance.setEnabled(false);
        waringAccount.setVisibility(View.GONE);
        tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
        tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_06));
        viewEditText.setVisibility(View.GONE);
        tvDebtCollection.setVisibility(View.GONE);
        tvBalance.setVisibility(View.GONE);
        tvDebtPaymentAccount.setVisibility(View.GONE);
        imgSelectDialog.setVisibility(View.GONE);
        viewDebtPayment.setVisibility(View.GONE);
        enableButton();
        if (savingDrop.getTideStatus().equals("BLOCK")) {
            openCheckDialogTwoTitle();
            disableButton();
        }
    }

    /**
     * The other DialogWaringPassBook callback. The mode stays as it was, and the form dialog is
     * rebuilt so its preselection matches the unchanged settlementName.
     */
    @Override
    public void passDataWaringPassBookBack() {
        settlementFormDialog = new SettlementFormDialog(this, settlementName, checkRadioButton);
    }

    /**
     * Sets the mode to TAT_TOAN when the loan matures on the core date. It shows accountInfo and
     * locks the account picker while keeping the form picker usable. Continue is enabled when the
     * balance is at least totalPayment. For example, with 10,250,000 due, a balance of 10,250,000
     * enables Continue and a balance of 10,000,000 shows the warning.
     */
    private void checkDuplicateDateSettlement() {
        checkRadioButton = true;
        settlementName = TAT_TOAN;
        imgSelectDebtPaymentFormDialog.setColorFilter(getResources().getColor(R.color.shb_dark_gray_02));
        tvTitleDebtPaymentForm.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
        tvDebtPaymentForm.setText(getString(R.string.money_in_account));
        tvBalance.setText(BusinessUtils.formatBalance(accountInfo.getBalance(), getString(R.string.currency_type)));
        tvDebtPaymentAccount.setText(accountInfo.getAccountNo());
        tvDebtPaymentForm.setEnabled(true);
        imgSelectDebtPaymentFormDialog.setEnabled(true);
        imgSelectDialog.setEnabled(false);
        tvBalance.setEnabled(false);
        tvDebtPaymentAccount.setEnabled(false);
        settlementFormDialog = new SettlementFormDialog(this, TAT_TOAN, checkRadioButton);
        if (totalPayment > accountInfo.getBalance()) {
            waringAccount.setVisibility(View.VISIBLE);
            tvWaringAccount.setText(getString(R.string.the_amount_of_the_payment_exceeds_the_account_balance));
            tvDebtPaymentAccount.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
            tvBalance.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_02));
            disableButton();
        } else {
            enableButton();
        }
    }

    /**
     * The Continue row's enabled state and its text colour change together here, and enableButton
     * below reverses both.
     */
    private void disableButton() {
        btnContinueLoanMortgage.setEnabled(false);
        tvContinueLoanMortgage.setTextColor(ContextCompat.getColor(this, R.color.shb_dark_gray_04));
    }

    private void enableButton() {
        btnContinueLoanMortgage.setEnabled(true);
        tvContinueLoanMortgage.setTextColor(ContextCompat.getColor(this, R.color.shb_white));
    }
}
