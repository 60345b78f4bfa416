package vn.cyrorel.mbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.activity.qrchange.CreateQRDeviceActivity;
import vn.cyrorel.mbanking.activity.query.QueryAccount;
import vn.cyrorel.mbanking.activity.utility.ChangeLanguage;
import vn.cyrorel.mbanking.activity.utility.ExchangeRate;
import vn.cyrorel.mbanking.activity.utility.Faq;
import vn.cyrorel.mbanking.activity.utility.FavMenu;
import vn.cyrorel.mbanking.activity.utility.FavMenuChange;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.model.MenuLeftItem;

/**
 * Job: Home's grid and drawer open what their entries name, and a change of the favourite menu
 * lasts. Also the drawer's rules: a group lists its children under its title, and the old
 * phone's QR item of the change of device (100) only shows with login v2 without decision 2345.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {

    @Test
    public void gridAndDrawerOpenTheirScreens() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            GridView grid = home.findViewById(R.id.gridView);
            // The default grid starts with account query (funcID 8).
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            assertEquals(QueryAccount.class.getName(), HomeRobot.started(home));

            HomeRobot.tapDrawer(home, 12);
            assertEquals(Faq.class.getName(), HomeRobot.started(home));

            HomeRobot.tapDrawer(home, 11);
            assertEquals(View.VISIBLE, home.headerLeftDrawer.getVisibility());
            assertTrue(home.txtHeaderLeftDrawer.getText().length() > 0);
            HomeRobot.tapDrawer(home, 111);
            assertEquals(ChangeLanguage.class.getName(), HomeRobot.started(home));
        }
    }

    @Test
    public void favouriteMenuChangeLasts() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            HomeRobot.tapDrawer(home, 11);
            HomeRobot.tapDrawer(home, 115);
            Intent toFav = shadowOf(home).getNextStartedActivity();
            assertEquals(FavMenu.class.getName(), toFav.getComponent().getClassName());

            FavMenu fav = Robolectric.buildActivity(FavMenu.class, toFav).setup().get();
            fav.gridView.performItemClick(null, 0, 0);
            Intent toChange = shadowOf(fav).getNextStartedActivity();
            assertEquals(FavMenuChange.class.getName(), toChange.getComponent().getClassName());
            FavMenuChange change = Robolectric.buildActivity(FavMenuChange.class, toChange).setup().get();
            // The functions not yet on the grid are offered; exchange rates (2) is one of them.
            int exchange = -1;
            for (int i = 0; i < change.mnuList.size(); i++) {
                if (change.mnuList.get(i).funcID == 2) {
                    exchange = i;
                }
            }
            change.gridView.performItemClick(null, exchange, exchange);
            shadowOf(fav).receiveResult(toChange, Activity.RESULT_OK, shadowOf(change).getResultIntent());
            assertEquals("2#4#12#10#13#14", Utils.getSettings(fav, Utils.SETTING_MAINMENU_KEY, ""));

            // A new Home shows the change and opens the chosen screen from it.
            Home again = Robolectric.buildActivity(Home.class).setup().get();
            assertEquals(2, again.mnuList.get(0).funcID);
            GridView grid = again.findViewById(R.id.gridView);
            grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
            assertEquals(ExchangeRate.class.getName(), HomeRobot.started(again));
        }
    }

    @Test
    public void favouriteMenuChangeLastsAcrossARotation() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            HomeRobot.tapDrawer(home, 11);
            HomeRobot.tapDrawer(home, 115);
            org.robolectric.android.controller.ActivityController<FavMenu> controller =
                    Robolectric.buildActivity(FavMenu.class, shadowOf(home).getNextStartedActivity()).setup();
            controller.get().gridView.performItemClick(null, 1, 1);
            Intent toChange = shadowOf(controller.get()).getNextStartedActivity();
            // the phone is turned while the change screen is open
            controller.recreate();
            FavMenu fav = controller.get();
            shadowOf(fav).receiveResult(toChange, Activity.RESULT_OK, new Intent().putExtra("KEY_ACCOUNT_NO", 2));
            assertEquals("8#2#12#10#13#14", Utils.getSettings(fav, Utils.SETTING_MAINMENU_KEY, ""));
        }
    }

    @Test
    public void deviceChangeItemFollowsLoginV2() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // The bank manages devices (GET_CUR_VER: login v2) and has not enabled decision 2345.
            Home home = HomeRobot.signIn();
            assertTrue(hasRow(home, 100));
            HomeRobot.tapDrawer(home, 100);
            assertEquals(CreateQRDeviceActivity.class.getName(), HomeRobot.started(home));
            AppConst.IS_2345_ENABLED = true;
            home.setDrawerMenu();
            assertFalse(hasRow(home, 100));
        } finally {
            AppConst.IS_2345_ENABLED = false;
        }
    }

    private static boolean hasRow(Home home, int id) {
        AdapterView<?> list = home.leftDrawerListView;
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof MenuLeftItem && ((MenuLeftItem) item).id == id) {
                return true;
            }
        }
        return false;
    }
}
