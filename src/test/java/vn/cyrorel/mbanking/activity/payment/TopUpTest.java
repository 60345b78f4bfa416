package vn.cyrorel.mbanking.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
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

/**
 * Job: top up a mobile phone (MobileTopUpBen's saved number, a price of GET_LIST_MOBILE_PRICE,
 * TOPUP) and a prepaid card (OtherTopUpBenStep2 with the card the prepaid screen found,
 * DO_TOPUP_PREPAID_CARD); each is invoiced and debited.
 */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    private static void confirm(android.app.Activity step2) throws Exception {
        TransferRobot.tapNext(step2);
        TransferConfirmActivity confirm = TransferRobot.next(step2, TransferConfirmActivity.class);
        TransferRobot.confirmWithPassword(confirm, TransferRobot.AN_PASSWORD);
        TransferRobot.next(confirm, InvoiceNew.class);
    }

    @Test
    public void mobileTopUpOfASavedNumber() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // the drawer's Payments group, then Mobile top-up
            MobileTopUpBen start = TransferRobot.fromHome(MobileTopUpBen.class, 5, 51);
            ListView numbers = start.currentFragment.getView().findViewById(R.id.gridView);
            AppRobot.settleUntil(() -> numbers.getAdapter() != null && numbers.getAdapter().getCount() > 0);
            numbers.performItemClick(numbers.getAdapter().getView(0, null, numbers), 0, 0);

            MobileTopUpBenStep2 step2 = TransferRobot.next(start, MobileTopUpBenStep2.class);
            GridView prices = step2.findViewById(R.id.gridTypeCard);
            AppRobot.settleUntil(() -> prices.getAdapter() != null && prices.getAdapter().getCount() > 0);
            prices.performItemClick(prices.getAdapter().getView(0, null, prices), 0, 0);
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            confirm(step2);
            assertEquals(before - 9800, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }

    @Test
    public void otherTopUpOfASavedWalletAtTheProvidersAmount() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // the drawer's Payments group, then Other top-up: the saved MoMo wallet
            OtherTopUpBen start = TransferRobot.fromHome(OtherTopUpBen.class, 5, 52);
            ListView wallets = start.currentFragment.getView().findViewById(R.id.gridView);
            AppRobot.settleUntil(() -> wallets.getAdapter() != null && wallets.getAdapter().getCount() > 0);
            wallets.performItemClick(wallets.getAdapter().getView(0, null, wallets), 0, 0);

            OtherTopUpBenStep2Type2 step2 = TransferRobot.next(start, OtherTopUpBenStep2Type2.class);
            // the provider sets the amount (price type 1): looked up with GET_BILL_INFO, not editable
            EditText amount = step2.findViewById(R.id.edtSoTien);
            AppRobot.settleUntil(() -> amount.getText().toString().startsWith("300,000"));
            assertTrue(!amount.isEnabled());
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            confirm(step2);
            assertEquals(before - 300000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }

    /** A new account's provider: typing in the search while the providers still load is taken, and the list then shows them. */
    @Test
    public void providerSearchTakesTypingWhileTheListLoads() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            OtherTopUpBen start = TransferRobot.start(OtherTopUpBen.class, new Intent(AppRobot.app(), OtherTopUpBen.class));
            start.actionTabTwo();
            AppRobot.settle(100);
            start.currentFragment.getView().findViewById(R.id.holderNhaCungCap).performClick();
            ListView providers = AppRobot.shownDialog().findViewById(R.id.lvNhaDichVu);
            ((EditText) AppRobot.shownDialog().findViewById(R.id.edtTimKiem)).setText("MoMo");
            AppRobot.settleUntil(() -> providers.getAdapter() != null);
            assertEquals(4, providers.getAdapter().getCount());
        }
    }

    @Test
    public void prepaidCardTopUp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            String card = "{\"cardNum\":\"9704990011112222\",\"cardMd5\":\"5D41402ABC4B2A76B9719D911017C592\","
                    + "\"emBossName\":\"TRAN THI BINH\",\"cardTypeDesc\":\"THE TRA TRUOC\",\"nameMemory\":\"Binh\"}";
            Intent intent = new Intent(AppRobot.app(), OtherTopUpBenStep2.class).putExtra("PREPAYDETAIL", card);
            OtherTopUpBenStep2 step2 = TransferRobot.start(OtherTopUpBenStep2.class, intent);
            AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            assertTrue(AppRobot.texts(step2.getWindow().getDecorView()).contains("9704990011112222"));
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            ((EditText) step2.findViewById(R.id.edtSoTien)).setText("200000");
            confirm(step2);
            assertEquals(before - 200000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }

    @Test
    public void leavingTheSavedWalletsOfflineBeforeTheyLoad() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            shadowOf(AppRobot.network()).setActiveNetworkInfo(null);
            // a slow network: the saved wallets' request waits until the user has gone back
            CountDownLatch slow = AppRobot.slowNetwork();
            Robolectric.buildActivity(OtherTopUpBen.class, new Intent(AppRobot.app(), OtherTopUpBen.class)).setup().pause().stop().destroy();
            slow.countDown();
            AppRobot.settle(1000);
        }
    }
}
