package vn.cyrorel.mbanking.activity.autobilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.dialog.DialogSourceAccount;
import vn.cyrorel.mbanking.model.autoBilling.responseList.TranAutoRegsItem;
import vn.cyrorel.mbanking.fragment.autobilling.FragmentBillListAuto;

/**
 * Job: register an automatic monthly bill payment (the registration FragmentAutoRegistration hands
 * to TransferConfirmAutoActivity: create-tran-auto, the SMS OTP, confirm-tran-auto); the invoice
 * shows the bill and the day of the month; the registration is then listed (AutoBilling's second
 * tab), its day changed (EditDateAutoBill, update-tran-auto) and it is cancelled from the list
 * (delete-tran-auto). A wrong OTP is refused with the bank's wrong-code answer. A registration's source account is
 * changed from the accounts list.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoBillingTest {

    /** Binh's monthly electricity bill on the 15th, on its confirm screen. */
    private static TransferConfirmAutoActivity confirmRegistration() throws Exception {
        TransferRobot.loginBinh();
        String registration = "{\"transType\":83,\"categoryName\":\"Bill\",\"toName\":\"TRAN THI BINH\","
                + "\"toAccount\":\"PD01000999999\",\"fromAccount\":\"1000020001\",\"categoryId\":\"ELECTRICITY\","
                + "\"categoryCode\":\"ELECTRIC\",\"serviceId\":\"EVN_HANOI\",\"serviceCode\":\"EVNHN\",\"partnerId\":\"EVNHN\","
                + "\"desc\":\"TIEN DIEN HANG THANG\",\"dateAuto\":15}";
        Intent intent = new Intent(AppRobot.app(), TransferConfirmAutoActivity.class).putExtra("FUND_TRANSFER_DATA", registration);
        return TransferRobot.start(TransferConfirmAutoActivity.class, intent);
    }

    @Test
    public void aWrongOtpIsRefused() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferConfirmAutoActivity confirm = confirmRegistration();
            confirm.findViewById(R.id.btn_fund_transfer_confirm).performClick();
            TransferRobot.enterCode("111111");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.forgot_pwd_confirm_error)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.forgot_pwd_confirm_error)));
        }
    }

    /**
     * NGUYEN VAN AN signs with his password (auth method 2), which the registration has no code
     * step for: he is warned, rather than left behind the loading spinner.
     */
    @Test
    public void aCustomerWithoutAnOtpMethodIsWarned() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            String registration = "{\"transType\":83,\"categoryName\":\"Bill\",\"toName\":\"NGUYEN VAN AN\","
                    + "\"toAccount\":\"NUOC0001\",\"fromAccount\":\"1000012345\",\"categoryId\":\"WATER\","
                    + "\"categoryCode\":\"WATER\",\"serviceId\":\"NUOC_HANOI\",\"serviceCode\":\"NUOCHN\",\"partnerId\":\"NUOCHN\","
                    + "\"desc\":\"TIEN NUOC HANG THANG\",\"dateAuto\":15}";
            TransferConfirmAutoActivity confirm = TransferRobot.start(TransferConfirmAutoActivity.class,
                    new Intent(AppRobot.app(), TransferConfirmAutoActivity.class).putExtra("FUND_TRANSFER_DATA", registration));
            confirm.findViewById(R.id.btn_fund_transfer_confirm).performClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.ErrorTransfer)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.ErrorTransfer)));
        }
    }

    @Test
    public void registrationIsConfirmedWithTheOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferConfirmAutoActivity confirm = confirmRegistration();
            assertTrue(AppRobot.texts(confirm.getListContent()).contains("PD01000999999"));
            confirm.findViewById(R.id.btn_fund_transfer_confirm).performClick();
            TransferRobot.enterCode("654321");

            InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
            assertTrue(TransferRobot.invoice(invoice).contains("PD01000999999"));

            AutoBilling auto = TransferRobot.start(AutoBilling.class, new Intent(AppRobot.app(), AutoBilling.class));
            AppRobot.settle(1500); // the registration tab has its saved bills
            auto.actionTabTwo();
            AppRobot.settle(200);
            FragmentBillListAuto list = (FragmentBillListAuto) auto.currentFragment;
            AppRobot.settleUntil(() -> list.adapter != null && list.adapter.getCount() == 1);
            assertTrue(AppRobot.texts(list.adapter.getView(0, null, list.listView)).contains("PD01000999999"));

            // the day of the month changes from the 15th to the 20th
            list.adapter.getView(0, null, list.listView).findViewById(R.id.img_edit).performClick();
            EditDateAutoBill edit = TransferRobot.next(auto, EditDateAutoBill.class);
            java.util.ArrayList<String> days = new java.util.ArrayList<>();
            for (int day = 1; day < 32; day++) {
                days.add(AppRobot.app().getString(R.string.date_choose, String.format("%02d", day)));
            }
            EditDateAutoBill.onDatePicked(edit, days, 19, 0, 0);
            edit.btnNext.performClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.autobill_txtUpdateSuccess)));
            auto.actionTabTwo();
            AppRobot.settle(200);
            FragmentBillListAuto updated = (FragmentBillListAuto) auto.currentFragment;
            AppRobot.settleUntil(() -> updated.adapter != null && updated.adapter.getCount() == 1);
            View row = updated.adapter.getView(0, null, updated.listView);
            assertTrue(((android.widget.TextView) row.findViewById(R.id.tv_date_auto)).getText().toString().contains("20"));
            assertTrue(!((android.widget.TextView) row.findViewById(R.id.tv_date_auto)).getText().toString().contains("15"));

            row.findViewById(R.id.img_delete).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.btn_confirm) != null);
            AppRobot.shownDialog().findViewById(R.id.btn_confirm).performClick();
            AppRobot.settleUntil(() -> updated.adapter.getCount() == 0);
            assertEquals(0, updated.adapter.getCount());
        }
    }

    @Test
    public void theSourceAccountIsPickedFromTheAccounts() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // NGUYEN VAN AN's electricity bill is paid automatically from 1000012345 (seed)
            TransferRobot.loginAn();
            AutoBilling auto = TransferRobot.start(AutoBilling.class, new Intent(AppRobot.app(), AutoBilling.class));
            AppRobot.settle(1500);
            auto.actionTabTwo();
            AppRobot.settle(200);
            FragmentBillListAuto list = (FragmentBillListAuto) auto.currentFragment;
            AppRobot.settleUntil(() -> list.adapter != null && list.adapter.getCount() == 1);
            list.adapter.getView(0, null, list.listView).findViewById(R.id.img_edit).performClick();
            EditDateAutoBill edit = TransferRobot.next(auto, EditDateAutoBill.class);
            edit.findViewById(R.id.fromAccountLayout).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() instanceof DialogSourceAccount);
            DialogSourceAccount accounts = (DialogSourceAccount) AppRobot.shownDialog();
            for (int i = 0; i < accounts.accounts.size(); i++) {
                if (accounts.accounts.get(i).AccountNo.equals("1000012346")) {
                    accounts.accountList.performItemClick(null, i, i);
                }
            }
            edit.btnNext.performClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.autobill_txtUpdateSuccess)));
            // the bank's list has the registration on the picked account
            auto.actionTabTwo();
            AppRobot.settle(200);
            FragmentBillListAuto updated = (FragmentBillListAuto) auto.currentFragment;
            AppRobot.settleUntil(() -> updated.adapter != null && updated.adapter.getCount() == 1);
            assertEquals("1000012346", ((TranAutoRegsItem) updated.adapter.getItem(0)).getSrcAcct());
        }
    }
}
