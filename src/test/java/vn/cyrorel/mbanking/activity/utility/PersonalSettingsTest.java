package vn.cyrorel.mbanking.activity.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import eu.janmuller.android.simplecropimage.CropImage;
import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: personal settings from the drawer's settings group: the language (the screens change
 * language), the default account (kept at the bank with SETTING) and the picture (cropped square
 * and kept as the avatar).
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingsTest {

    /**
     * Taps settings group 11, then item id, and returns the intent Home started for it.
     */
    private static Intent openSetting(Home home, int id) {
        HomeRobot.tapDrawer(home, 11);
        HomeRobot.tapDrawer(home, id);
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void languageChangesTheScreens() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            Intent toLanguage = openSetting(home, 111);
            ChangeLanguage language = Robolectric.buildActivity(ChangeLanguage.class, toLanguage).setup().get();
            language.binding.langEn.performClick();
            // langEn both returns RESULT_OK and saves "en". Home needs the result to restart.
            assertEquals(Activity.RESULT_OK, shadowOf(language).getResultCode());
            assertEquals("en", Preference.getInstance(language).getString(Preference.KEY_SETTING_LANG));

            // Home starts again, now in English.
            shadowOf(home).receiveResult(toLanguage, Activity.RESULT_OK, null);
            // Home restarts as a new Home activity. That new activity is the one checked for
            // English texts.
            Intent restart = shadowOf(home).getNextStartedActivity();
            assertEquals(Home.class.getName(), restart.getComponent().getClassName());
            Home english = Robolectric.buildActivity(Home.class, restart).setup().get();
            assertTrue(HomeRobot.drawerTexts(english).contains("Settings"));
            // VersionApp is built without an intent, so its English title can only come from the
            // saved language.
            VersionApp version = Robolectric.buildActivity(VersionApp.class).setup().get();
            assertEquals("App version", version.titleText.getText().toString());
        }
    }

    @Test
    public void defaultAccountIsKeptAtTheBank() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            SelectDefaultAccount select = Robolectric.buildActivity(SelectDefaultAccount.class, openSetting(home, 113)).setup().get();
            // At least two accounts are needed so that one other than the current default can be
            // picked.
            AppRobot.settleUntil(() -> select.accounts.size() > 1);
            ListView list = select.binding.listActivitySelectDefaultAccount;
            // Picks whichever of the first two rows is not 1000012345, so the default really
            // changes. The other row is expected to be 1000012346.
            int other = select.accounts.get(0).AccountNo.equals("1000012345") ? 1 : 0;
            list.performItemClick(null, other, other);
            // SETTING and the result are checked only once the screen has finished.
            AppRobot.settleUntil(select::isFinishing);
            assertTrue(bank.commands().contains("SETTING"));
            assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
            // The new default goes back in the result extra and is also saved in the preferences.
            assertEquals("1000012346", shadowOf(select).getResultIntent().getStringExtra("DefaultAccountNo"));
            assertEquals("1000012346", Preference.getInstance(select).getString(Preference.KEY_DEFAUL_ACCOUNT));
        }
    }

    @Test
    public void pictureIsCroppedSquareAndKept() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // Picking a picture needs external storage reported as mounted.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            Home home = HomeRobot.signIn();
            Intent pick = openSetting(home, 112);
            assertEquals(Intent.ACTION_PICK, pick.getAction());

            File photo = new File(AppRobot.app().getCacheDir(), "photo.png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A 40 by 20 picture is wider than tall, so a square avatar shows the crop took
                // place.
                Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            Intent toCrop = shadowOf(home).getNextStartedActivity();
            assertEquals(CropImage.class.getName(), toCrop.getComponent().getClassName());

            CropImage crop = Robolectric.buildActivity(CropImage.class, toCrop).setup().get();
            // The crop's own result is handed back to Home, which saves the avatar.
            shadowOf(home).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
            // The saved avatar is read from avatar0.jpg in the app's "avatars" directory.
            File avatar = new File(AppRobot.app().getDir("avatars", 0), "avatar0.jpg");
            Bitmap kept = BitmapFactory.decodeFile(avatar.getPath());
            assertEquals(kept.getWidth(), kept.getHeight());
            assertEquals(Home.class.getName(), HomeRobot.started(home));
        }
    }
}
