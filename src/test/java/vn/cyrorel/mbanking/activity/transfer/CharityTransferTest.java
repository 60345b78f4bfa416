package vn.cyrorel.mbanking.activity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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

/** Job: a charity donation (CharityTransfer, CHARITY_TRANSFER); the invoice shows and the account is debited. */
@RunWith(RobolectricTestRunner.class)
public class CharityTransferTest {

    @Test
    public void donationIsDebitedAndInvoiced() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CharityTransfer charity = TransferRobot.start(CharityTransfer.class, new Intent(AppRobot.app(), CharityTransfer.class));
            ListView funds = charity.findViewById(R.id.gridView);
            AppRobot.settleUntil(() -> funds.getAdapter() != null && funds.getAdapter().getCount() > 0);
            // Clicks fund 0 through the list's own item click, which opens step 2 for that fund.
            funds.performItemClick(funds.getAdapter().getView(0, null, funds), 0, 0);

            CharityStep2Transfer step2 = TransferRobot.next(charity, CharityStep2Transfer.class);
            AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            // Read once step 2 shows its source account, before anything is paid, so the
            // difference is the donation alone.
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            ((EditText) step2.findViewById(R.id.txtAmount)).setText("300000");
            ((EditText) step2.findViewById(R.id.txtOrganization)).setText("CONG TY AN BINH");
            TransferRobot.tapNext(step2);

            TransferConfirmActivity confirm = TransferRobot.next(step2, TransferConfirmActivity.class);
            // This flow is confirmed with the password, not an OTP.
            TransferRobot.confirmWithPassword(confirm, TransferRobot.AN_PASSWORD);
            InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
            assertTrue(TransferRobot.invoice(invoice).contains("300,000 VND"));
            // Exactly 300,000 leaves the account: the donation, with no fee.
            assertEquals(before - 300000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }
}
