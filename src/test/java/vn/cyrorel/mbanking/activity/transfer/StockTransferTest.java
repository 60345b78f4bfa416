package vn.cyrorel.mbanking.activity.transfer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;

/**
 * Job: pay into a securities account (the saved payee tapped in FragmentStockBenList,
 * StockBenStep2Transfer within the daily limit, TransferConfirmSHSActivity creating the transfer,
 * the SMS OTP, confirmTransferShs); the invoice shows and the account is debited. The customer signs with SMS OTPs, the one kind of code this
 * confirm screen asks for besides the mobile token.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTransferTest {

    @Test
    public void payIntoASecuritiesAccountWithAnOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            // the saved payee 058C12345601: its last two characters are among the lookup's sub-accounts
            StockBenTransfer start = TransferRobot.start(StockBenTransfer.class, new Intent(AppRobot.app(), StockBenTransfer.class));
            ListView payees = start.currentFragment.getView().findViewById(R.id.gridView);
            AppRobot.settleUntil(() -> payees.getAdapter() != null && payees.getAdapter().getCount() > 0);
            payees.performItemClick(payees.getAdapter().getView(0, null, payees), 0, 0);
            StockBenStep2Transfer step2 = TransferRobot.next(start, StockBenStep2Transfer.class);
            assertEquals("058C12345601", step2.getIntent().getStringExtra("KEY_ACCOUNT_NO"));
            AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            AppRobot.settle(500);
            double before = TransferRobot.balance("1000020001");
            ((EditText) step2.findViewById(R.id.txtAmount)).setText("1000000");
            TransferRobot.tapNext(step2);

            TransferConfirmSHSActivity confirm = TransferRobot.next(step2, TransferConfirmSHSActivity.class);
            confirm.findViewById(R.id.btn_fund_transfer_confirm).performClick();
            TransferRobot.enterCode("654321");
            TransferRobot.next(confirm, InvoiceNew.class);
            assertEquals(before - 1000000, TransferRobot.balance("1000020001"), 0.5);

            // a new payee: the six digits typed after the securities prefix find the holder
            start.actionTabTwo();
            AppRobot.settle(200);
            ((EditText) start.findViewById(R.id.txtAccountNo)).setText("123456");
            AppRobot.settleUntil(() -> ((TextView) start.findViewById(R.id.txtAcctName)).getText().toString().equals("NGUYEN VAN AN"));
            assertEquals("NGUYEN VAN AN", ((TextView) start.findViewById(R.id.txtAcctName)).getText().toString());
            assertEquals(".01", ((TextView) start.findViewById(R.id.tv_sub_account)).getText().toString());
        }
    }

    /** The new payee's holder lookup answers after the user has cancelled it with back and left the screen. */
    @Test
    public void leavingTheNewPayeeWhileItsHolderIsLookedUp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            ActivityController<StockBenTransfer> screen = Robolectric.buildActivity(StockBenTransfer.class,
                    new Intent(AppRobot.app(), StockBenTransfer.class)).setup();
            screen.get().actionTabTwo();
            AppRobot.settle(200);
            ((EditText) screen.get().findViewById(R.id.txtAccountNo)).setText("123456");
            AppRobot.shownDialog().cancel();
            screen.pause().stop().destroy();
            AppRobot.settle(2000);
        }
    }
}
