package vn.cyrorel.mbanking.activity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;

/**
 * Job: transfer to another customer of the bank, to a saved payee and to a new one (FUNDTRANSFER_INTRA
 * signed with the password); the invoice shows and the money has moved. Also: an amount over the
 * available balance is refused, and a new payee whose holder was not found cannot go on.
 */
@RunWith(RobolectricTestRunner.class)
public class IntraBenTransferTest {

    private static IntraBenTransfer open() {
        return TransferRobot.start(IntraBenTransfer.class, new Intent(AppRobot.app(), IntraBenTransfer.class));
    }

    private static IntraBenStep2Transfer amountStep(IntraBenTransfer start) throws Exception {
        IntraBenStep2Transfer step2 = TransferRobot.next(start, IntraBenStep2Transfer.class);
        AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
        return step2;
    }

    @Test
    public void transferToASavedPayee() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            IntraBenTransfer start = open();
            // the payees' list of the saved-payees tab (the screen's own tab bar is a GridView of the same id)
            ListView payees = start.currentFragment.getView().findViewById(R.id.gridView);
            AppRobot.settleUntil(() -> payees.getAdapter() != null && payees.getAdapter().getCount() > 0);
            payees.performItemClick(payees.getAdapter().getView(0, null, payees), 0, 0);

            IntraBenStep2Transfer step2 = amountStep(start);
            assertEquals("TRAN THI BINH", ((TextView) step2.findViewById(R.id.desAccountName)).getText().toString());
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            ((EditText) step2.findViewById(R.id.txtAmount)).setText("250000");
            TransferRobot.tapNext(step2);

            TransferConfirmActivity confirm = TransferRobot.next(step2, TransferConfirmActivity.class);
            TransferRobot.confirmWithPassword(confirm, TransferRobot.AN_PASSWORD);
            InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
            assertTrue(TransferRobot.invoice(invoice).contains("1000020001"));
            assertEquals(before - 250000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }

    @Test
    public void transferToANewPayeeAndTheBalanceRule() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            IntraBenTransfer start = open();
            start.actionTabTwo();
            AppRobot.settle(200);
            EditText accountNo = start.findViewById(R.id.txtAccountNo);
            accountNo.setText("1000030001");
            accountNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            AppRobot.settleUntil(() -> ((EditText) start.findViewById(R.id.txtAcctName)).getText().length() > 0);
            assertEquals("LE VAN CUONG", ((EditText) start.findViewById(R.id.txtAcctName)).getText().toString());
            TransferRobot.tapNext(start);

            IntraBenStep2Transfer step2 = amountStep(start);
            ((EditText) step2.findViewById(R.id.txtAmount)).setText("900000000");
            TransferRobot.tapNext(step2);
            AppRobot.settle(300);
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.alert_NotEnoughBalance)));
            assertNull(AppRobot.nextStarted(step2));

            AppRobot.shownDialog().dismiss();
            ((EditText) step2.findViewById(R.id.txtAmount)).setText("");
            ((EditText) step2.findViewById(R.id.txtAmount)).setText("100000");
            TransferRobot.tapNext(step2);
            TransferConfirmActivity confirm = TransferRobot.next(step2, TransferConfirmActivity.class);
            TransferRobot.confirmWithPassword(confirm, TransferRobot.AN_PASSWORD);
            TransferRobot.next(confirm, InvoiceNew.class);
        }
    }

    @Test
    public void aWrongPasswordIsShownInTheDialogAndNothingMoves() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            IntraBenTransfer start = open();
            start.actionTabTwo();
            AppRobot.settle(200);
            TransferRobot.tapNext(start);
            AppRobot.settle(200);
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.alert_NoDesAcct)));

            TransferConfirmActivity confirm = confirmToBinh();
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            TransferRobot.confirmWithPassword(confirm, "Wrong@999");
            AppRobot.settle(1500);

            assertNull(AppRobot.nextStarted(confirm));
            assertEquals(before, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }

    @Test
    public void aTooShortPasswordIsRefusedAndTheSpinnerCloses() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            TransferConfirmActivity confirm = confirmToBinh();
            TransferRobot.confirmWithPassword(confirm, "12345");
            AppRobot.settle(300);

            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.transferConfirmDialog_txtInvalidPwd)));
            assertFalse(confirm.getProgressbarDialog().mWarningDialog.isShowing());
        }
    }

    /** Step 2 opened for Binh's account, 100,000 typed and Next tapped: the confirm screen. */
    private static TransferConfirmActivity confirmToBinh() throws Exception {
        Intent intent = new Intent(AppRobot.app(), IntraBenStep2Transfer.class)
                .putExtra("KEY_ACCOUNT_NO", "1000020001").putExtra("KEY_ACCOUNT_NAME", "TRAN THI BINH");
        IntraBenStep2Transfer step2 = TransferRobot.start(IntraBenStep2Transfer.class, intent);
        AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
        ((EditText) step2.findViewById(R.id.txtAmount)).setText("100000");
        TransferRobot.tapNext(step2);
        return TransferRobot.next(step2, TransferConfirmActivity.class);
    }
}
