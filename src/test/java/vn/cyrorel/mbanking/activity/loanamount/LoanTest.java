package vn.cyrorel.mbanking.activity.loanamount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;


import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.dialog.CityProvinceDialog;
import vn.cyrorel.mbanking.dialog.DistrictDialog;
import vn.cyrorel.mbanking.dialog.FinalSettlementBottomSheet;
import vn.cyrorel.mbanking.dialog.TransactionOfficeDialog;
import vn.cyrorel.mbanking.model.Branches;
import vn.cyrorel.mbanking.model.Districts;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.Provinces;
import vn.cyrorel.mbanking.model.SavingInfo;

/**
 * Jobs: a loan secured by the customer's savings book, through its four steps (the saving and the
 * branch, the amount and accounts, the terms and the SMS OTP) to the success screen, the money paid
 * into the account; repaying part of a loan from the loan list (detail, amount, confirmation, OTP),
 * or settling it whole by closing its savings book; a loan waiting for disbursement moved to another office.
 * Also the rule the repayment rests on: less than 100,000 is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {
    private static final String CIF = "1000001";

    @Test
    public void savingsBookLoanIsBookedAndPaidIntoTheAccount() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            double before = TransferRobot.balance("1000012345");
            SavingInfo saving = new SavingInfo();
            saving.AccountNo = "1900001001";
            MortgageLoanRegistrationOneActivity one = TransferRobot.start(MortgageLoanRegistrationOneActivity.class,
                    new Intent(AppRobot.app(), MortgageLoanRegistrationOneActivity.class)
                            .putExtra("KEY_TIETKIEM_SAVING_INFO", new Gson().toJson(saving)));
            AppRobot.settle(500);
            one.findViewById(R.id.btnRegisterNowOnlineLoanMortgage).performClick();

            MortgageLoanRegistrationTwoActivity two = TransferRobot.next(one, MortgageLoanRegistrationTwoActivity.class);
            AppRobot.settleUntil(() -> ((RadioGroup) two.findViewById(R.id.rgSavingDrop)).getCheckedRadioButtonId() > 0);
            // the lists open only once the bank has sent them: the user taps again until they do
            AppRobot.settleUntil(() -> AppRobot.shownDialog() instanceof CityProvinceDialog
                    || !two.findViewById(R.id.tvCityProvince).performClick());
            ((CityProvinceDialog) AppRobot.shownDialog()).onItemClicked(0, new Provinces());
            AppRobot.settle(500);
            AppRobot.settleUntil(() -> AppRobot.shownDialog() instanceof DistrictDialog
                    || !two.findViewById(R.id.tvDistrictTown).performClick());
            ((DistrictDialog) AppRobot.shownDialog()).onItemClicked(0, new Districts());
            AppRobot.settle(500);
            AppRobot.settleUntil(() -> AppRobot.shownDialog() instanceof TransactionOfficeDialog
                    || !two.findViewById(R.id.tvTransactionPoint).performClick());
            ((TransactionOfficeDialog) AppRobot.shownDialog()).onItemClicked(0, new Branches());
            assertEquals("HOI SO", ((TextView) two.findViewById(R.id.tvTransactionPoint)).getText().toString());
            two.findViewById(R.id.btnContinueLoanMortgage).performClick();

            MortgageLoanRegistrationThreeActivity three = TransferRobot.next(two, MortgageLoanRegistrationThreeActivity.class);
            AppRobot.settleUntil(() -> ((EditText) three.findViewById(R.id.edtEnterLoanAmount)).getText().length() > 0
                    && three.findViewById(R.id.btnContinueLoanMortgage).isEnabled());
            three.findViewById(R.id.btnContinueLoanMortgage).performClick();

            MortgageLoanRegistrationFourActivity four = TransferRobot.next(three, MortgageLoanRegistrationFourActivity.class);
            assertTrue(AppRobot.texts(four.getWindow().getDecorView()).contains("60,000,000"));
            ((CheckBox) four.findViewById(R.id.cbTermsAndConditions)).setChecked(true);
            four.findViewById(R.id.btnRegisterNowOnlineLoanMortgage).performClick();
            TransferRobot.enterCode(bank.otp(CIF));

            TransferRobot.next(four, SignUpSuccessActivity.class);
            assertEquals(before + 60000000, TransferRobot.balance("1000012345"), 0.5);
        }
    }

    /** New registration tapped on the loan list: the sheet of loan products, once it shows. */
    private static LoanProductListBottomSheet openProductSheet(ActivityController<LoanAmountActivity> loans) throws Exception {
        loans.get().findViewById(R.id.btnNewRegistration).performClick();
        AppRobot.settleUntil(() -> loans.get().getSupportFragmentManager().findFragmentByTag(LoanProductListBottomSheet.TAG) != null);
        return (LoanProductListBottomSheet) loans.get().getSupportFragmentManager().findFragmentByTag(LoanProductListBottomSheet.TAG);
    }

    /** The phone is turned while the loan products sheet shows: the loan list comes back, without the sheet. */
    @Test
    public void theLoanListTurnsWhileItsProductSheetShows() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            ActivityController<LoanAmountActivity> loans = LoanRobot.loadedLoanList();
            openProductSheet(loans);
            loans.recreate();
            AppRobot.settle(200);
            assertEquals(null, loans.get().getSupportFragmentManager().findFragmentByTag(LoanProductListBottomSheet.TAG));
        }
    }

    /** The connection drops while the loan products sheet checks the customer, and the phone is turned: the loan list comes back, without the sheet. */
    @Test
    public void theLoanListTurnsWhileItsProductSheetChecksTheCustomer() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            ActivityController<LoanAmountActivity> loans = LoanRobot.loadedLoanList();
            // the notice before the check has been shown its three times
            PreferenceManager.getDefaultSharedPreferences(AppRobot.app()).edit().putInt("KEY_COUNT_SHOW_POPUP_16", 3).commit();
            LoanProductListBottomSheet sheet = openProductSheet(loans);
            sheet.savingsBookMortgageLayout.performClick();
            bank.close();
            loans.recreate();
            AppRobot.settle(1000);
            assertEquals(null, loans.get().getSupportFragmentManager().findFragmentByTag(LoanProductListBottomSheet.TAG));
        }
    }

    /** The phone is turned while the sheet of a loan's two ways to repay shows: the loan list comes back, without the sheet. */
    @Test
    public void theLoanListTurnsWhileItsRepaymentSheetShows() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            ActivityController<LoanAmountActivity> loans = LoanRobot.loadedLoanList();
            LoanAmount loan = new Gson().fromJson("{\"coreDate\":\"17/12/2026\",\"maturityDate\":\"01/01/2030\"}", LoanAmount.class);
            new FinalSettlementBottomSheet(loans.get(), loan).show(loans.get().getSupportFragmentManager(), FinalSettlementBottomSheet.TAG);
            AppRobot.settle(200);
            loans.recreate();
            AppRobot.settle(200);
            assertEquals(null, loans.get().getSupportFragmentManager().findFragmentByTag(FinalSettlementBottomSheet.TAG));
        }
    }

    private static LoanPartialRepaymentOne openRepayment() throws Exception {
        LoanAmountActivity loans = TransferRobot.start(LoanAmountActivity.class, new Intent(AppRobot.app(), LoanAmountActivity.class));
        LoanRobot.tapRow(loans.findViewById(R.id.rcvLoanList), 0);
        LoanAmountDetailActivity detail = TransferRobot.next(loans, LoanAmountDetailActivity.class);
        AppRobot.settleUntil(() -> detail.binding.layoutPayLowercaseLetters.isEnabled());
        detail.binding.layoutPayLowercaseLetters.performClick();
        return TransferRobot.next(detail, LoanPartialRepaymentOne.class);
    }

    /** The repayment screen of this part of the first loan, ready to go on. */
    private static LoanPartialRepayment repaymentOf(String amount) throws Exception {
        LoanPartialRepaymentOne one = openRepayment();
        typeAmount(one, amount);
        one.findViewById(R.id.btnContinueLoanMortgage).performClick();
        LoanPartialRepayment repayment = TransferRobot.next(one, LoanPartialRepayment.class);
        AppRobot.settleUntil(() -> repayment.findViewById(R.id.btnContinueLoanMortgage).isEnabled());
        return repayment;
    }

    private static void typeAmount(LoanPartialRepaymentOne one, String amount) {
        EditText money = one.findViewById(R.id.edtNumberMoney);
        money.requestFocus();
        money.setText(amount);
        money.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void partOfALoanIsRepaidWithTheOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            LoanPartialRepayment repayment = repaymentOf("5000000");
            repayment.findViewById(R.id.btnContinueLoanMortgage).performClick();

            ConfirmPaymentInformationActivity confirm = TransferRobot.next(repayment, ConfirmPaymentInformationActivity.class);
            assertTrue(AppRobot.texts(confirm.getWindow().getDecorView()).contains("5,000,000"));
            confirm.findViewById(R.id.btnContinueLoanMortgage).performClick();
            TransferRobot.enterCode(bank.otp(CIF));

            TransferRobot.next(confirm, PartialRepaymentSuccessfulActivity.class);
            assertEquals(25000000, bank.loanOutstanding(CIF, "LD1001"));
        }
    }

    /** The keyboard of the amount closes on the next screen: the part of the loan stays a partial repayment. */
    @Test
    public void aPartialRepaymentStaysPartialWhenTheKeyboardCloses() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            LoanPartialRepayment repayment = repaymentOf("5000000");
            repayment.onShowAndHideKeyBoard(false);
            assertTrue(repayment.findViewById(R.id.btnContinueLoanMortgage).isEnabled());
        }
    }

    @Test
    public void aLoanIsSettledByClosingItsSavingsBook() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            double before = TransferRobot.balance("1000012345");
            LoanPartialRepaymentOne one = openRepayment();
            one.findViewById(R.id.layoutSettlement).performClick();
            one.findViewById(R.id.btnContinueLoanMortgage).performClick();

            // the whole loan, paid with the savings book that secures it (the form dialog's second choice)
            LoanPartialRepayment repayment = TransferRobot.next(one, LoanPartialRepayment.class);
            AppRobot.settle(500);
            repayment.findViewById(R.id.tvDebtPaymentForm).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.btnChoose) != null);
            AppRobot.shownDialog().findViewById(R.id.pay).performClick();
            AppRobot.shownDialog().findViewById(R.id.btnChoose).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.btnConfirm) != null);
            AppRobot.settle(2100); // its buttons show after 2 s
            AppRobot.shownDialog().findViewById(R.id.btnConfirm).performClick();
            repayment.findViewById(R.id.btnContinueLoanMortgage).performClick();

            ConfirmPaymentInformationActivity confirm = TransferRobot.next(repayment, ConfirmPaymentInformationActivity.class);
            confirm.findViewById(R.id.btnContinueLoanMortgage).performClick();
            TransferRobot.enterCode(bank.otp(CIF));

            TransferRobot.next(confirm, SuccessConfirmFinalizationOfPassbookActivity.class);
            assertEquals(0, bank.loanOutstanding(CIF, "LD1001"));
            assertTrue(TransferRobot.balance("1000012345") > before + 60000000);
        }
    }

    @Test
    public void aLoanWaitingForDisbursementMovesToAnotherOffice() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            LoanAmountActivity loans = TransferRobot.start(LoanAmountActivity.class, new Intent(AppRobot.app(), LoanAmountActivity.class));
            LoanRobot.tapRow(loans.findViewById(R.id.rcvLoanPending), 0);
            LoanDetailWaitingForDisbursementActivity detail = TransferRobot.next(loans, LoanDetailWaitingForDisbursementActivity.class);
            detail.binding.cardChangeTransactionLocation.performClick();

            ChangeTransactionLocationActivity change = TransferRobot.next(detail, ChangeTransactionLocationActivity.class);
            AppRobot.settle(500);
            change.findViewById(R.id.tvCityProvince).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() instanceof CityProvinceDialog);
            ((CityProvinceDialog) AppRobot.shownDialog()).onItemClicked(0, new Provinces());
            AppRobot.settle(500);
            change.findViewById(R.id.tvDistrictTown).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() instanceof DistrictDialog);
            ((DistrictDialog) AppRobot.shownDialog()).onItemClicked(1, new Districts()); // HAI BA TRUNG
            AppRobot.settle(500);
            change.findViewById(R.id.tvTransactionPoint).performClick();
            ((TransactionOfficeDialog) AppRobot.shownDialog()).onItemClicked(0, new Branches());
            change.findViewById(R.id.btnRegisterNowOnlineLoanMortgage).performClick();

            SignUpSuccessPaperActivity done = TransferRobot.next(change, SignUpSuccessPaperActivity.class);
            assertTrue(AppRobot.texts(done.getWindow().getDecorView()).contains("CHI NHANH HAI BA TRUNG"));
        }
    }

    @Test
    public void aRepaymentUnderOneHundredThousandIsRefused() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            LoanPartialRepaymentOne one = openRepayment();
            typeAmount(one, "50000");

            assertFalse(one.findViewById(R.id.btnContinueLoanMortgage).isEnabled());
            assertTrue(AppRobot.texts(one.getWindow().getDecorView())
                    .contains(AppRobot.string(R.string.the_repayment_amount_must_not_be_less_than)));
        }
    }

    @Test
    public void aClearedRepaymentAmountDoesNotKeepTheOldOne() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            LoanPartialRepaymentOne one = openRepayment();
            typeAmount(one, "5000000");
            typeAmount(one, "");

            assertFalse(one.findViewById(R.id.btnContinueLoanMortgage).isEnabled());
        }
    }
}
