package vn.cyrorel.mbanking.activity.autobilling;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;

/**
 * Job: register an automatic monthly bill payment (the registration FragmentAutoRegistration hands
 * to TransferConfirmAutoActivity: create-tran-auto, the SMS OTP, confirm-tran-auto); the invoice
 * shows the bill and the day of the month.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoBillingTest {

    @Test
    public void registrationIsConfirmedWithTheOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            String registration = "{\"transType\":83,\"categoryName\":\"Bill\",\"toName\":\"TRAN THI BINH\","
                    + "\"toAccount\":\"PD01000999999\",\"fromAccount\":\"1000020001\",\"categoryId\":\"ELECTRICITY\","
                    + "\"categoryCode\":\"ELECTRIC\",\"serviceId\":\"EVN_HANOI\",\"serviceCode\":\"EVNHN\",\"partnerId\":\"EVNHN\","
                    + "\"desc\":\"TIEN DIEN HANG THANG\",\"dateAuto\":15}";
            Intent intent = new Intent(AppRobot.app(), TransferConfirmAutoActivity.class).putExtra("FUND_TRANSFER_DATA", registration);
            TransferConfirmAutoActivity confirm = TransferRobot.start(TransferConfirmAutoActivity.class, intent);
            assertTrue(AppRobot.texts(confirm.getListContent()).contains("PD01000999999"));
            confirm.findViewById(R.id.btn_fund_transfer_confirm).performClick();
            TransferRobot.enterCode("654321");

            InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
            assertTrue(TransferRobot.invoice(invoice).contains("PD01000999999"));
        }
    }
}
