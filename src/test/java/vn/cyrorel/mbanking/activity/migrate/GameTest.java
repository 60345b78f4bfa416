package vn.cyrorel.mbanking.activity.migrate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;

/**
 * Job: the mini-game. A game push routes Home to the game screen, which asks the bank for the
 * customer's game token (api/game/token); Home's game button follows the campaign (show-popup).
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

    @Test
    public void gamePushOpensTheGameWithItsToken() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            // The push's key is stored under PROMO_KEY, where a Home started with
            // KEY_IS_CHECK_PROMO is expected to read it and route to the game.
            PreferenceManager.getDefaultSharedPreferences(AppRobot.app()).edit().putString("PROMO_KEY", "PUSH_GAME_INTRO").commit();
            Intent fromLogin = new Intent(AppRobot.app(), Home.class).putExtra("KEY_IS_CHECK_PROMO", true);
            // A second Home, started as the login starts it, so the routing runs on its creation.
            Home routed = Robolectric.buildActivity(Home.class, fromLogin).setup().get();
            Intent toGame = shadowOf(routed).getNextStartedActivity();
            assertEquals(GameSHBActivity.class.getName(), toGame.getComponent().getClassName());

            Robolectric.buildActivity(GameSHBActivity.class, toGame).setup();
            // The game screen fetches its token after it starts, so the test waits for the bank to
            // receive api/game/token.
            AppRobot.settleUntil(() -> bank.commands().contains("api/game/token"));
            assertTrue(bank.commands().contains("api/game/token"));
        }
    }
}
