package vn.cyrorel.mbanking.activity.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.FirebaseTokenShadow;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.news.fragment.ChildNewsFragment;
import vn.cyrorel.mbanking.activity.utility.Promotion;

/**
 * Job: news, notifications and promotions from Home's bell: the notification centre lists the
 * bank's notifications by tab, a tapped one opens its page (VIEW_NEWS), and the bell shows unread
 * news; the drawer's promotions open the bank's page of offers. Also: a news push opens the
 * centre on the others tab, which lists the others' notifications only.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void bellListsNotificationsAndOpensOne() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            ImageView bell = home.getIvNotify();
            // The bell is marked selected once the bank reports unread news, which happens after
            // sign-in, so the test waits.
            AppRobot.settleUntil(bell::isSelected);
            assertTrue(bell.isSelected());

            home.getIbNotify().performClick();
            Intent toNews = shadowOf(home).getNextStartedActivity();
            assertEquals(NewListActivity.class.getName(), toNews.getComponent().getClassName());
            NewListActivity news = Robolectric.buildActivity(NewListActivity.class, toNews).setup().get();
            // Three tabs are expected.
            assertEquals(3, news.binding.mTab.getTabCount());
            // The visible tab is whichever fragment sits in frameContainer.
            ChildNewsFragment tab = (ChildNewsFragment) news.getSupportFragmentManager().findFragmentById(news.binding.frameContainer.getId());
            AppRobot.settleUntil(() -> tab.getLvNewsList().getAdapter() != null && tab.getLvNewsList().getAdapter().getItemCount() > 0);
            RecyclerView list = tab.getLvNewsList();
            // Layout makes the rows exist as child views for texts() and getChildAt(0).
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertTrue(AppRobot.texts(list).contains("Ra mat tinh nang chuyen tien 24/7 moi"));

            list.getChildAt(0).findViewById(R.id.rr_item_news).performClick();
            Intent toDetail = shadowOf(news).getNextStartedActivity();
            assertEquals(NewsDetailActivity.class.getName(), toDetail.getComponent().getClassName());
            // The first row carries its id, N1, to the detail screen.
            assertEquals("N1", toDetail.getStringExtra("NEWS_ID"));
            NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, toDetail).setup().get();
            // The page is loaded with loadDataWithBaseURL after the VIEW_NEWS reply, so the test
            // waits for that call.
            AppRobot.settleUntil(() -> shadowOf(detail.getWebView()).getLastLoadDataWithBaseURL() != null);
            assertTrue(bank.commands().contains("VIEW_NEWS"));
            // the page comes Base64-coded and is shown decoded
            assertTrue(shadowOf(detail.getWebView()).getLastLoadDataWithBaseURL().data.contains("Chuyen tien nhanh 24/7"));

            // The drawer's promotions (9) open the bank's page of offers.
            HomeRobot.tapDrawer(home, 9);
            Promotion promotion = Robolectric.buildActivity(Promotion.class, shadowOf(home).getNextStartedActivity()).setup().get();
            // The drawer's promotions open a web page whose address contains "uu-dai".
            assertTrue(shadowOf(promotion.webView).getLastLoadedUrl().contains("uu-dai"));
        }
    }

    @Test
    public void newsPushOpensTheOthersTab() throws Exception {
        try (BankServer bank = BankServer.start()) {
            HomeRobot.signIn();
            // This PROMO_KEY value makes the centre open on the others tab.
            PreferenceManager.getDefaultSharedPreferences(AppRobot.app()).edit().putString("PROMO_KEY", "KEY_IS_AUTO_REGISTER").commit();
            NewListActivity news = Robolectric.buildActivity(NewListActivity.class).setup().get();
            assertEquals(NewListActivity.TAB_OTHER, news.binding.mTab.getSelectedTabPosition());
            // The key is removed once read, so it acts on this opening only.
            assertFalse(PreferenceManager.getDefaultSharedPreferences(news).contains("PROMO_KEY"));
            // the tab lists its own notifications (tabType KHAC), not the promotions
            ChildNewsFragment tab = (ChildNewsFragment) news.getSupportFragmentManager().findFragmentById(news.binding.frameContainer.getId());
            AppRobot.settleUntil(() -> tab.getLvNewsList().getAdapter() != null && tab.getLvNewsList().getAdapter().getItemCount() > 0);
            RecyclerView list = tab.getLvNewsList();
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertTrue(AppRobot.texts(list).contains("Lich bao tri he thong"));
            // A promotion title must be absent from this tab.
            assertFalse(AppRobot.texts(list).contains("Uu dai gui tiet kiem truc tuyen"));
        }
    }
}
