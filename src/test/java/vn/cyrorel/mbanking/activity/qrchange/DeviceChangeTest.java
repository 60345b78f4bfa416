package vn.cyrorel.mbanking.activity.qrchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.qrcode.ScannerQrActivityTest;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: change of device. The old phone shows a QR code from Home's drawer (100, CREATE_QR_DEVICE);
 * on the new phone, activation by phone and password finds the account bound elsewhere
 * (ACTIVE_MOB_V2, IS_OLD_DEVICE False), the notice's Verify opens the scan screen, and the old
 * phone's QR held to its camera, once confirmed, binds the new phone (ACTIVE_MOB_CONFIRM_V2) and
 * opens Home. Also: a QR whose code is not the old phone's is refused. The seed customer LE VAN
 * CUONG is bound to android-old-phone-3.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceChangeTest {

    /**
     * The test tells the two phones apart only by ANDROID_ID. This lets one process play the old
     * phone and then the new one.
     */
    private static void onPhone(String androidId) {
        Settings.Secure.putString(AppRobot.app().getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    /** The new phone: nothing stored, activation by phone and password, the notice's Verify to the scan screen. */
    private static ScanDeviceChangeActivity newPhone() throws Exception {
        // commit() writes synchronously, so nothing stored survives into the fresh app that
        // follows.
        PreferenceManager.getDefaultSharedPreferences(AppRobot.app()).edit().clear().commit();
        onPhone("android-new-phone");
        AppRobot.freshApp();
        Login login = AppRobot.startAtLogin();
        ((EditText) login.findViewById(R.id.edtUserName)).setText("0909000111");
        ((EditText) login.findViewById(R.id.edtPassword)).setText("Cuong@123");
        login.findViewById(R.id.relLogin).performClick();
        // Login goes to the device-change notice, not Home, because the account is bound to the
        // old phone's id.
        AppRobot.settleUntil(() -> AppRobot.nextStarted(login) != null);
        Intent toNotice = shadowOf(login).getNextStartedActivity();
        assertEquals(NotificationDeviceChangeActivity.class.getName(), toNotice.getComponent().getClassName());
        // Robolectric does not launch started activities. Each screen is built by hand from the
        // captured intent.
        NotificationDeviceChangeActivity notice = Robolectric.buildActivity(NotificationDeviceChangeActivity.class, toNotice).setup().get();
        notice.binding.btnVerify.performClick();
        Intent toScan = shadowOf(notice).getNextStartedActivity();
        assertEquals(ScanDeviceChangeActivity.class.getName(), toScan.getComponent().getClassName());
        return Robolectric.buildActivity(ScanDeviceChangeActivity.class, toScan).setup().get();
    }

    /** The old phone: Home's drawer (100) shows the QR code. */
    private static Bitmap oldPhonesQr() throws Exception {
        onPhone("android-old-phone-3");
        Home home = HomeRobot.signIn("1000003", "0909000111", "Cuong@123", "778899");
        HomeRobot.tapDrawer(home, 100);
        Intent toQr = shadowOf(home).getNextStartedActivity();
        assertEquals(CreateQRDeviceActivity.class.getName(), toQr.getComponent().getClassName());
        CreateQRDeviceActivity oldPhone = Robolectric.buildActivity(CreateQRDeviceActivity.class, toQr).setup().get();
        ImageView qr = oldPhone.findViewById(R.id.img_qr);
        AppRobot.settleUntil(() -> qr.getDrawable() != null);
        // The bitmap is returned as shown on screen, so the new phone scans exactly what the old
        // phone rendered.
        return ((BitmapDrawable) qr.getDrawable()).getBitmap();
    }

    /** The code held to the new phone's camera; the user confirms the change. */
    private static void holdAndConfirm(Bitmap qr) throws Exception {
        ScannerQrActivityTest.holdToCamera(qr);
        // The change is confirmed only after the device-change dialog is up. Clicking OK earlier
        // would find no dialog.
        AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.device_change_content)));
        AppRobot.shownDialog().findViewById(R.id.OK).performClick();
    }

    @Test
    public void oldPhonesQrHeldToTheNewPhonesCameraMovesTheAccount() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // The old phone's QR is made first, while ANDROID_ID is still the old phone's.
            // newPhone then switches the id and clears preferences, so the two steps cannot swap.
            Bitmap shown = oldPhonesQr();
            ScanDeviceChangeActivity scan = newPhone();
            holdAndConfirm(shown);
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.login_text_Active)));
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            assertEquals(Home.class.getName(), HomeRobot.started(scan));
            // A stored CIF code of 1000003 shows the new phone is now bound to the account.
            assertEquals("1000003", Preference.getInstance(scan).getString(Preference.KEY_CIF_CODE));
            assertTrue(bank.commands().containsAll(java.util.Arrays.asList("CREATE_QR_DEVICE", "ACTIVE_MOB_V2", "ACTIVE_MOB_CONFIRM_V2")));
        }
    }

    @Test
    public void aQrNotFromTheOldPhoneIsRefused() throws Exception {
        try (BankServer bank = BankServer.start()) {
            ScanDeviceChangeActivity scan = newPhone();
            // A readable QR whose code is not the old phone's must be refused by the server.
            holdAndConfirm(ScannerQrActivityTest.picture("0909000111|000000"));
            // Waiting for the confirm command and for the loading dialog to close means the
            // refusal has been handled before the asserts run.
            AppRobot.settleUntil(() -> bank.commands().contains("ACTIVE_MOB_CONFIRM_V2") && !scan.dialogLoading.isShowing());
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.invalid_token)));
            assertFalse(AppRobot.dialogTexts().contains(AppRobot.string(R.string.login_text_Active)));
            // A refused change stores nothing and opens no screen.
            assertNull(Preference.getInstance(scan).getString(Preference.KEY_CIF_CODE));
            assertNull(AppRobot.nextStarted(scan));
        }
    }
}
