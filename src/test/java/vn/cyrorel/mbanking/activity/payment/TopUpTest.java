package vn.cyrorel.mbanking.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.activity.manager.BeneficiaryList;
import vn.cyrorel.mbanking.activity.payment.topupprepay.BeneficiaryListTopupPrepayVC;
import vn.cyrorel.mbanking.activity.payment.topupprepay.UpdatePrepayActivity;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.Preference;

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

    /** A prepaid card added from the saved prepaid cards shows in their list when the add screen closes. */
    @Test
    public void aPrepaidCardAddedShowsInTheSavedCards() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            BeneficiaryListTopupPrepayVC cards = TransferRobot.start(BeneficiaryListTopupPrepayVC.class,
                    new Intent(AppRobot.app(), BeneficiaryListTopupPrepayVC.class));
            AppRobot.settle(500);
            cards.onNextClick();
            ShadowActivity.IntentForResult add = shadowOf(cards).getNextStartedActivityForResult();
            // Android hands the add screen's result back only to a screen that asked for one
            assertTrue(add.requestCode >= 0);
            UpdatePrepayActivity update = TransferRobot.start(UpdatePrepayActivity.class, add.intent);
            ((EditText) update.findViewById(R.id.edtCardNumber)).setText("9704990011112222");
            update.onNextClick();
            AppRobot.settleUntil(() -> ((EditText) update.findViewById(R.id.edtCardHolder)).length() > 0);
            update.onNextClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null);
            AppRobot.shownDialog().findViewById(R.id.btnClose).performClick();
            shadowOf(cards).receiveResult(add.intent, shadowOf(update).getResultCode(), shadowOf(update).getResultIntent());
            RecyclerView list = cards.findViewById(R.id.rvPrepay);
            AppRobot.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            assertEquals(1, list.getAdapter().getItemCount());
        }
    }

    /** The edit screen opened from a saved prepaid card shows that card. */
    @Test
    public void editingASavedPrepaidCardShowsIt() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            savePrepaidCard();
            BeneficiaryListTopupPrepayVC cards = TransferRobot.start(BeneficiaryListTopupPrepayVC.class,
                    new Intent(AppRobot.app(), BeneficiaryListTopupPrepayVC.class));
            RecyclerView list = cards.findViewById(R.id.rvPrepay);
            AppRobot.settleUntil(() -> list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.grid_item_imageedit).performClick();
            UpdatePrepayActivity edit = TransferRobot.next(cards, UpdatePrepayActivity.class);
            assertEquals("9704990011112222", ((EditText) edit.findViewById(R.id.edtCardNumber)).getText().toString());
        }
    }

    /** A prepaid card's edit from the saved payees hands its result back, on which the payees reload. */
    @Test
    public void editingAPrepaidCardFromThePayeesReloadsThem() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            savePrepaidCard();
            BeneficiaryList payees = TransferRobot.start(BeneficiaryList.class,
                    new Intent(AppRobot.app(), BeneficiaryList.class).putExtra("KEY_TRANSTYPE", "TOPUP_PREPAID_CARD"));
            ListView list = payees.findViewById(R.id.gridView);
            AppRobot.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
            list.getAdapter().getView(0, null, list).findViewById(R.id.grid_item_imageedit).performClick();
            // the list reloads on request code 123 answered with RESULT_OK
            assertEquals(123, shadowOf(payees).getNextStartedActivityForResult().requestCode);
        }
    }

    /** Saves Binh's prepaid card among An's payees. */
    private static void savePrepaidCard() throws Exception {
        new SHBMessage().Send("CMD#HANDLE_BENLIST|ACTION#ADDNEW|CIF_NO#1000001|TRAN_TYPE#TOPUP_PREPAID_CARD|ACCTNO#9704990011112222"
                + "|ACCTNAME#TRAN THI BINH|ACCT_NICK#Binh|TOKEN#" + Preference.getInstance(AppRobot.app()).getString(Preference.KEY_TOKEN));
    }
}
