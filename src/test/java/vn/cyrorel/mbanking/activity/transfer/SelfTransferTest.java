package vn.cyrorel.mbanking.activity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;

/**
 * Job: transfer between the customer's own accounts (SelfTransfer, the confirm screen needing no
 * code for this type, FUND_TRANSFER_SELF); the invoice shows the transaction and the money has
 * moved at the bank. Also the rule it rests on: more than the available balance is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfTransferTest {

    private static SelfTransfer open() throws Exception {
        // the drawer's Transfers group, then Between own accounts
        SelfTransfer self = TransferRobot.fromHome(SelfTransfer.class, 3, 31);
        // the receiving accounts have come (the number replaces the layout's text)
        AppRobot.settleUntil(() -> ((TextView) self.findViewById(R.id.toAccountNumber)).getText().toString().matches("\\d+"));
        // the destination starts on the first account, as the source does: the customer picks another one
        self.findViewById(R.id.toAccountLayout).performClick();
        AppRobot.settleUntil(() -> AppRobot.shownDialog() instanceof DialogSourceAccount);
        DialogSourceAccount accounts = (DialogSourceAccount) AppRobot.shownDialog();
        String from = ((TextView) self.findViewById(R.id.fromAccountNumber)).getText().toString();
        for (int i = 0; i < accounts.accounts.size(); i++) {
            if (!accounts.accounts.get(i).AccountNo.equals(from)) {
                accounts.accountList.performItemClick(null, i, i);
                break;
            }
        }
        AppRobot.settle(200);
        return self;
    }

    @Test
    public void ownTransferMovesTheMoneyAndShowsTheInvoice() throws Exception {
        try (BankServer bank = BankServer.start()) {
            SelfTransfer self = open();
            String from = ((TextView) self.findViewById(R.id.fromAccountNumber)).getText().toString();
            String to = ((TextView) self.findViewById(R.id.toAccountNumber)).getText().toString();
            double fromBefore = TransferRobot.balance(from);
            double toBefore = TransferRobot.balance(to);
            ((EditText) self.findViewById(R.id.txtAmount)).setText("1500000");
            TransferRobot.tapNext(self);

            TransferConfirmActivity confirm = TransferRobot.next(self, TransferConfirmActivity.class);
            assertTrue(AppRobot.texts(confirm.getListContent()).contains("1,500,000 VND"));
            confirm.findViewById(R.id.btn_fund_transfer_confirm).performClick();

            InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
            assertTrue(TransferRobot.invoice(invoice).contains("1,500,000 VND"));
            assertEquals(fromBefore - 1500000, TransferRobot.balance(from), 0.5);
            assertEquals(toBefore + 1500000, TransferRobot.balance(to), 0.5);
        }
    }

    @Test
    public void moreThanTheAvailableBalanceIsRefusedBeforeAnyCall() throws Exception {
        try (BankServer bank = BankServer.start()) {
            SelfTransfer self = open();
            ((EditText) self.findViewById(R.id.txtAmount)).setText("900000000");
            TransferRobot.tapNext(self);
            AppRobot.settle(300);

            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.alert_NotEnoughBalance)));
            assertEquals(null, AppRobot.nextStarted(self));
        }
    }

    @Test
    public void deletingADigitInsideTheAmountRemovesThatDigit() throws Exception {
        try (BankServer bank = BankServer.start()) {
            SelfTransfer self = open();
            EditText amount = self.findViewById(R.id.txtAmount);
            amount.setText("1500000");
            assertEquals("1,500,000 VND", amount.getText().toString());
            // the customer deletes the 5
            amount.getText().delete(2, 3);
            assertEquals("100,000 VND", amount.getText().toString());
        }
    }
}
