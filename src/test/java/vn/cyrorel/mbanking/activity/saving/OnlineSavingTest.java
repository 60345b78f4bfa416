package vn.cyrorel.mbanking.activity.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceSaving;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Jobs: open an online saving (fixed, SavingOnlineOpen and DialogSaving, TIDEBOOKING; flexible,
 * SavingOnlineFlexOpen, FLEXTIDEBOOKING) and see it
 * in the list with its maturity and interest; close one with the SMS OTP (SavingOnlineClose, TIDEWDL)
 * and see the money back. Also the rule the opening rests on: less than the minimum is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSavingTest {

    private static SavingOnlineOpen openForm() throws Exception {
        SavingOnlineOpen open = TransferRobot.start(SavingOnlineOpen.class,
                new Intent(AppRobot.app(), SavingOnlineOpen.class).putExtra("KEY_PRODUCT_CODE", "500"));
        AppRobot.settleUntil(() -> ((TextView) open.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+")
                && ((Spinner) open.findViewById(R.id.spinnerPeriod)).getCount() > 0);
        return open;
    }

    private static String listTexts(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            sb.append(AppRobot.texts(list.getAdapter().getView(i, null, list))).append(" # ");
        }
        return sb.toString();
    }

    @Test
    public void fixedSavingIsOpenedAndListedWithItsMaturityAndInterest() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            SavingOnlineOpen open = openForm();
            String from = ((TextView) open.findViewById(R.id.fromAccountNumber)).getText().toString();
            double before = TransferRobot.balance(from);
            ((EditText) open.findViewById(R.id.edtSavingAmount)).setText("5000000");
            open.findViewById(R.id.rabSavingOption1).performClick(); // at maturity: roll it all over
            ((CheckBox) open.findViewById(R.id.chb_saving_policy)).setChecked(true);
            TransferRobot.tapNext(open);
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.OK) != null);
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();

            TransferRobot.next(open, InvoiceSaving.class);
            assertEquals(2, bank.savings("1000001").size());
            assertEquals(before - 5000000, TransferRobot.balance(from), 0.5);

            SavingOnline list = TransferRobot.start(SavingOnline.class, new Intent(AppRobot.app(), SavingOnline.class));
            ListView rows = list.findViewById(R.id.listViewSavingnline);
            AppRobot.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
            String shown = listTexts(rows);
            String opened = bank.savings("1000001").get(1);
            assertTrue(shown, shown.contains(opened) && shown.contains("5,000,000"));
            // its maturity a month on, and the interest the one-month rate (3.0 %) earns by then
            String maturity = LocalDate.now().plusMonths(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
            assertTrue(shown, shown.contains(maturity) && shown.contains("12,500"));
        }
    }

    @Test
    public void theReceiptIsSharedFromTheAppsOwnFilesNotThePhonesStorage() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            SavingOnlineOpen open = openForm();
            ((EditText) open.findViewById(R.id.edtSavingAmount)).setText("5000000");
            open.findViewById(R.id.rabSavingOption1).performClick();
            ((CheckBox) open.findViewById(R.id.chb_saving_policy)).setChecked(true);
            TransferRobot.tapNext(open);
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.OK) != null);
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            InvoiceSaving invoice = TransferRobot.next(open, InvoiceSaving.class);
            AppRobot.settle(300);
            invoice.backLayout.performClick(); // share
            AppRobot.assertSharedFromOwnFiles(invoice);
        }
    }

    @Test
    public void theNormalOptionOpensTheFixedSavingForm() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            SavingOnlineOptionsActivity options = TransferRobot.start(SavingOnlineOptionsActivity.class,
                    new Intent(AppRobot.app(), SavingOnlineOptionsActivity.class));
            options.findViewById(R.id.v_option_normal).performClick(); // opens the form with no product code
            SavingOnlineOpen open = TransferRobot.next(options, SavingOnlineOpen.class);
            AppRobot.settleUntil(() -> ((TextView) open.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            assertTrue(((TextView) open.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
        }
    }

    @Test
    public void flexibleSavingIsOpenedFromTheAccount() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            SavingOnlineFlexOpen open = TransferRobot.start(SavingOnlineFlexOpen.class,
                    new Intent(AppRobot.app(), SavingOnlineFlexOpen.class));
            AppRobot.settleUntil(() -> ((TextView) open.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+")
                    && ((Spinner) open.findViewById(R.id.spinnerPeriod)).getCount() > 0);
            String from = ((TextView) open.findViewById(R.id.fromAccountNumber)).getText().toString();
            double before = TransferRobot.balance(from);
            ((EditText) open.findViewById(R.id.edtSavingAmount)).setText("20000000"); // its minimum
            AppRobot.settle(700);
            open.findViewById(R.id.rabSavingOption2).performClick(); // at maturity: the interest paid out
            ((CheckBox) open.findViewById(R.id.chb_saving_policy)).setChecked(true);
            TransferRobot.tapNext(open);
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.OK) != null);
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();

            TransferRobot.next(open, InvoiceSaving.class);
            assertEquals(2, bank.savings("1000001").size());
            assertEquals(before - 20000000, TransferRobot.balance(from), 0.5);
        }
    }

    @Test
    public void lessThanTheMinimumIsRefusedBeforeAnyBooking() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            SavingOnlineOpen open = openForm();
            ((EditText) open.findViewById(R.id.edtSavingAmount)).setText("500000");
            ((CheckBox) open.findViewById(R.id.chb_saving_policy)).setChecked(true);
            TransferRobot.tapNext(open);
            AppRobot.settle(300);

            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.alert_MinOpen)));
            assertEquals(1, bank.savings("1000001").size());
        }
    }

    @Test
    public void closingASavingPaysItBackWithTheSmsOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            Preference prefs = Preference.getInstance(AppRobot.app());
            String session = "|CIF_NO#1000002|TOKEN#" + prefs.getString(Preference.KEY_TOKEN);
            new SHBMessage().Send("CMD#TIDEBOOKING" + session + "|SRC_ACCT#1000020001|AMOUNT#2000000|TXDESC#MO SO TIET KIEM"
                    + "|TENURE#1|TENURE_UNIT#M|MAT_INSTRUCTION#ROLL*ROLL|PRODCD#500|TOKEN_ENCR#x|SALE_CD#");
            double before = TransferRobot.balance("1000020001");

            SavingOnline savings = TransferRobot.start(SavingOnline.class, new Intent(AppRobot.app(), SavingOnline.class));
            ListView rows = savings.findViewById(R.id.listViewSavingnline);
            AppRobot.settleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
            rows.getAdapter().getView(0, null, rows).findViewById(R.id.v_saving_item).performClick();
            SavingOnlineDetail detail = TransferRobot.next(savings, SavingOnlineDetail.class);
            AppRobot.settle(500);
            detail.findViewById(R.id.btnCloseSaving).performClick();
            SavingOnlineClose close = TransferRobot.next(detail, SavingOnlineClose.class);
            AppRobot.settleUntil(() -> ((TextView) close.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            TransferRobot.tapNext(close);
            TransferRobot.enterCode(bank.otp("1000002"));

            TransferRobot.next(close, InvoiceSaving.class);
            assertTrue(bank.savings("1000002").isEmpty());
            assertEquals(before + 2000000, TransferRobot.balance("1000020001"), 0.5);
        }
    }
}
