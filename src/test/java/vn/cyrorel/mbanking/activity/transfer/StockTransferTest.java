package vn.cyrorel.mbanking.activity.transfer;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;

/**
 * Job: pay into a securities account (StockBenStep2Transfer within the daily limit,
 * TransferConfirmSHSActivity creating the transfer, the SMS OTP, confirmTransferShs); the invoice
 * shows and the account is debited. The customer signs with SMS OTPs, the one kind of code this
 * confirm screen asks for besides the mobile token.
 */
@RunWith(RobolectricTestRunner.class)
public class StockTransferTest {

    @Test
    public void payIntoASecuritiesAccountWithAnOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            // a new payee: the six digits typed after the securities prefix find the holder
            StockBenTransfer start = TransferRobot.start(StockBenTransfer.class, new Intent(AppRobot.app(), StockBenTransfer.class));
            start.actionTabTwo();
            AppRobot.settle(200);
            ((EditText) start.findViewById(R.id.txtAccountNo)).setText("123456");
            AppRobot.settleUntil(() -> ((TextView) start.findViewById(R.id.txtAcctName)).getText().toString().equals("NGUYEN VAN AN"));
            assertEquals("NGUYEN VAN AN", ((TextView) start.findViewById(R.id.txtAcctName)).getText().toString());

            Intent intent = new Intent(AppRobot.app(), StockBenStep2Transfer.class)
                    .putExtra("KEY_ACCOUNT_NO", "058C1234561").putExtra("KEY_ACCOUNT_NAME", "NGUYEN VAN AN")
                    .putExtra("KEY_SAVE_BEN", "0").putExtra("KEY_TRANSTYPE", "TOPUP_SHS");
            StockBenStep2Transfer step2 = TransferRobot.start(StockBenStep2Transfer.class, intent);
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
        }
    }
}
