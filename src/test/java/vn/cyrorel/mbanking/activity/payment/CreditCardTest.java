package vn.cyrorel.mbanking.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.fragment.payment.FragmentCreditCardAdd;
import vn.cyrorel.mbanking.fragment.payment.FragmentCreditCardList;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: pay a credit card (CreditCard's new-card form, the holder looked up, CreditCardStep2,
 * CREDIT_CARD_PAYMENT signed with the password); the invoice shows and the account is debited.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

    @Test
    public void aCardIsFoundAndPaid() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CreditCard card = TransferRobot.start(CreditCard.class, new Intent(AppRobot.app(), CreditCard.class));
            card.actionTabTwo();
            AppRobot.settle(200);
            ((EditText) card.findViewById(R.id.edtSoTaiKhoanThe)).setText("4123450000006789");
            ((FragmentCreditCardAdd) card.currentFragment).queryInfo();
            AppRobot.settleUntil(() -> ((FragmentCreditCardAdd) card.currentFragment).hasInfo);
            TransferRobot.tapNext(card);

            CreditCardStep2 step2 = TransferRobot.next(card, CreditCardStep2.class);
            AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            ((EditText) step2.findViewById(R.id.txtAmount)).setText("2000000");
            TransferRobot.tapNext(step2);

            TransferConfirmActivity confirm = TransferRobot.next(step2, TransferConfirmActivity.class);
            TransferRobot.confirmWithPassword(confirm, TransferRobot.AN_PASSWORD);
            InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
            assertTrue(TransferRobot.invoice(invoice).contains("2,000,000 VND"));
            assertEquals(before - 2000000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }

    @Test
    public void leavingTheCardListOfflineBeforeItLoads() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            shadowOf(AppRobot.network()).setActiveNetworkInfo(null);
            // a slow network: the card list's request waits until the user has gone back
            CountDownLatch slow = AppRobot.slowNetwork();
            Robolectric.buildActivity(CreditCard.class, new Intent(AppRobot.app(), CreditCard.class)).setup().pause().stop().destroy();
            slow.countDown();
            AppRobot.settle(1000);
        }
    }

    /** The grouped card list shows the customer's saved credit card. */
    @Test
    public void theGroupedCardListShowsASavedCard() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            new SHBMessage().Send("CMD#HANDLE_BENLIST|ACTION#ADDNEW|CIF_NO#1000001|TRAN_TYPE#CREDIT_PAYMENT|ACCTNO#4123450000006789"
                    + "|ACCTNAME#NGUYEN VAN AN|TOKEN#" + Preference.getInstance(AppRobot.app()).getString(Preference.KEY_TOKEN));
            CreditCard card = TransferRobot.start(CreditCard.class, new Intent(AppRobot.app(), CreditCard.class));
            FragmentCreditCardList list = new FragmentCreditCardList();
            card.changeFrag(list);
            AppRobot.settleUntil(() -> list.listView != null && list.listView.getExpandableListAdapter() != null);
            assertEquals("4123450000006789", ((AccountInfo) list.listView.getExpandableListAdapter().getChild(0, 0)).AccountNo);
        }
    }

    /** Typing in the grouped card list's search while its cards still load. */
    @Test
    public void searchingTheGroupedCardListWhileItLoads() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            CreditCard card = TransferRobot.start(CreditCard.class, new Intent(AppRobot.app(), CreditCard.class));
            CountDownLatch slow = AppRobot.slowNetwork();
            FragmentCreditCardList list = new FragmentCreditCardList();
            card.changeFrag(list);
            AppRobot.settle(100);
            ((EditText) list.getView().findViewById(R.id.txtFindBen)).setText("AN");
            slow.countDown();
            AppRobot.settle(500);
        }
    }
}
