package vn.cyrorel.mbanking.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;

/**
 * Job: pay a saved bill (Billing, the bill looked up with GET_BILL_INFO, BILLING signed with the
 * password); the invoice shows the bill and the amount due leaves the account.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    @Test
    public void savedBillIsLookedUpAndPaid() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            Billing billing = TransferRobot.start(Billing.class, new Intent(AppRobot.app(), Billing.class));
            ListView bills = billing.currentFragment.getView().findViewById(R.id.gridView);
            // The bill list fills in asynchronously, so the test waits for at least one row before
            // clicking. Clicking earlier would hit an empty adapter.
            AppRobot.settleUntil(() -> bills.getAdapter() != null && bills.getAdapter().getCount() > 0);
            bills.performItemClick(bills.getAdapter().getView(0, null, bills), 0, 0);

            BillingStep2 step2 = TransferRobot.next(billing, BillingStep2.class);
            // An all-digit source account number means step 2 has loaded the debit account. The
            // balance is read only after that.
            AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            assertTrue(AppRobot.texts(step2.getWindow().getDecorView()).contains("PD01000123456"));
            // The balance is read just before Next, so the final check sees only this bill's
            // debit.
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            TransferRobot.tapNext(step2);

            TransferConfirmActivity confirm = TransferRobot.next(step2, TransferConfirmActivity.class);
            TransferRobot.confirmWithPassword(confirm, TransferRobot.AN_PASSWORD);
            InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
            assertTrue(TransferRobot.invoice(invoice).contains("PD01000123456"));
            // 456000 is the saved bill's amount due. The 0.5 tolerance absorbs rounding in the
            // double balances.
            assertEquals(before - 456000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }
}
