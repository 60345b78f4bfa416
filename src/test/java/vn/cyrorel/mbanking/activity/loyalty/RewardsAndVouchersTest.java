package vn.cyrorel.mbanking.activity.loyalty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.utility.RewardActivity;
import vn.cyrorel.mbanking.model.Voucher;

/**
 * Job: rewards (drawer 15, the loyalty page the bank gives an address for) and loyalty vouchers:
 * the vouchers of a top-up are listed (GET_VOUCHER_LIST), one is read in full and one is picked.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsAndVouchersTest {

    /**
     * Builds the voucher screen straight from an intent and checks the three things it does:
     * listing a top-up's vouchers, opening one's detail and returning a picked one.
     */
    @Test
    public void vouchersOfATopUpAreListedReadAndPicked() throws Exception {
        try (BankServer bank = BankServer.start()) {
            HomeRobot.signIn();
            // The vouchers are listed for this transaction type and amount, so both extras must be
            // present.
            Intent intent = new Intent(AppRobot.app(), VoucherListActivity.class)
                    .putExtra("TRANS_TYPE", "TOPUP_MOBILE").putExtra("TRANS_AMOUNT", "100000");
            VoucherListActivity vouchers = Robolectric.buildActivity(VoucherListActivity.class, intent).setup().get();
            RecyclerView list = vouchers.getLvVouchesList();
            // The list is filled from the bank's reply some time after setup, so the wait is for
            // rows, not just for an adapter.
            AppRobot.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
            // Measuring and laying out at 1080x1920 makes the list create its rows as child views;
            // without it getChildAt(0) and texts() find none.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            // Upper-cased so the match holds whatever case the row shows the code in.
            assertTrue(AppRobot.texts(list).toUpperCase().contains("GIAM10K"));

            // "View more" only opens the detail and leaves the list running; picking the row,
            // below, finishes it.
            list.getChildAt(0).findViewById(R.id.btn_view_more).performClick();
            Intent toDetail = shadowOf(vouchers).getNextStartedActivity();
            assertEquals(VoucherDetailActivity.class.getName(), toDetail.getComponent().getClassName());
            Robolectric.buildActivity(VoucherDetailActivity.class, toDetail).setup();

            list.getChildAt(0).findViewById(R.id.ln_item_voucher).performClick();
            assertTrue(vouchers.isFinishing());
            // The picked voucher comes back as Gson JSON under VOUCHER_SELECTED and must parse
            // into a Voucher.
            Voucher picked = new Gson().fromJson(shadowOf(vouchers).getResultIntent().getStringExtra("VOUCHER_SELECTED"), Voucher.class);
            assertEquals("GIAM10K", picked.getVoucherCode());
        }
    }

    @Test
    public void rewardsAskTheBankForTheLoyaltyPage() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            HomeRobot.tapDrawer(home, 15);
            Intent toReward = shadowOf(home).getNextStartedActivity();
            assertEquals(RewardActivity.class.getName(), toReward.getComponent().getClassName());
            RewardActivity reward = Robolectric.buildActivity(RewardActivity.class, toReward).setup().get();
            // The page opens at the address the bank gives; a refusal is shown and closes the screen.
            AppRobot.settleUntil(() -> shadowOf(reward.binding.webViewReward).getLastLoadedUrl() != null || AppRobot.shownDialog() != null);
            assertTrue(shadowOf(reward.binding.webViewReward).getLastLoadedUrl() != null || AppRobot.shownDialog() != null);
        }
    }
}
