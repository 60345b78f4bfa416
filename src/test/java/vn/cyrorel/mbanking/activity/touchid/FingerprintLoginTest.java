package vn.cyrorel.mbanking.activity.touchid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.CompoundButton;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: fingerprint login. Enrolment from Home's settings (116): the finger, then the password
 * registers it with the bank (SET_FINGER_PRINT); the login screen's fingerprint button then logs
 * in with the finger alone (LOGIN_FP). Also: a finger enrolled after registration is refused on
 * the device and the registration is forgotten; a phone with no enrolled finger is told so.
 * The fingerprint sensor is Robolectric's stand-in (ShadowFingerprintManager).
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintLoginTest {

    /** The activity's fingerprint sensor, with fingers enrolled on the phone. */
    private static ShadowFingerprintManager sensor(Activity activity, int fingers) {
        // Hardware is reported present, with the given number of enrolled fingers. Enrolling with
        // 1 and logging in with 2 is how a finger added since registration is staged.
        ShadowFingerprintManager sensor = Shadow.extract(activity.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(fingers);
        return sensor;
    }

    private static void enrol() throws Exception {
        Home home = HomeRobot.signIn();
        HomeRobot.tapDrawer(home, 11);
        // 116 is Home's fingerprint settings entry. The tap on 11 comes first.
        HomeRobot.tapDrawer(home, 116);
        Intent toSettings = shadowOf(home).getNextStartedActivity();
        RegistrationTouchId settings = Robolectric.buildActivity(RegistrationTouchId.class, toSettings).setup().get();
        ShadowFingerprintManager sensor = sensor(settings, 1);
        settings.findViewById(R.id.chkState).performClick();
        // The finger is accepted first. Only then does the password dialog appear, so it is read
        // after this call.
        sensor.authenticationSucceeds();
        Dialog password = AppRobot.shownDialog();
        ((EditText) password.findViewById(R.id.txtPwd)).setText(HomeRobot.PASSWORD);
        password.findViewById(R.id.OK).performClick();
        // Registration counts as done once KEY_REG_TOUCH_ID reads "1". An absent key reads as "0".
        AppRobot.settleUntil(() -> "1".equals(Preference.getInstance(AppRobot.app()).getString("KEY_REG_TOUCH_ID", "0")));
        assertTrue(((CompoundButton) settings.findViewById(R.id.chkState)).isChecked()); // at once, not when reopened
    }

    private static Login loginScreen() throws Exception {
        // The permission is granted before the login screen starts, so the screen comes up already
        // holding it.
        shadowOf((Application) AppRobot.app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        return AppRobot.startAtLogin();
    }

    @Test
    public void enrolFromHomeThenLogInWithTheFinger() throws Exception {
        try (BankServer bank = BankServer.start()) {
            enrol();
            assertTrue(bank.commands().contains("SET_FINGER_PRINT"));
            assertEquals("1", Preference.getInstance(AppRobot.app()).getString("KEY_REG_TOUCH_ID", "0"));

            Login login = loginScreen();
            // A sensor on the login activity with the same single finger as at enrolment, so the
            // fingerprint set is unchanged.
            ShadowFingerprintManager sensor = sensor(login, 1);
            login.findViewById(R.id.relTouchLogin).performClick();
            sensor.authenticationSucceeds();
            AppRobot.settleUntil(() -> AppRobot.nextStarted(login) != null);
            assertEquals(Home.class.getName(), HomeRobot.started(login));
            assertTrue(bank.commands().contains("LOGIN_FP"));
        }
    }

    @Test
    public void anotherFingerOrNoneIsRefusedOnThePhone() throws Exception {
        try (BankServer bank = BankServer.start()) {
            enrol();
            Login login = loginScreen();
            // A second finger was enrolled on the phone since the registration.
            ShadowFingerprintManager sensor = sensor(login, 2);
            login.findViewById(R.id.relTouchLogin).performClick();
            sensor.authenticationSucceeds();
            // The refusal is made on the phone. It shows the change dialog, resets the flag to "0"
            // and never sends LOGIN_FP.
            AppRobot.settle(300);
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.SETTING_TOUCHID_CHANGE_CONTENT)));
            assertEquals("0", Preference.getInstance(AppRobot.app()).getString("KEY_REG_TOUCH_ID", "0"));
            assertFalse(bank.commands().contains("LOGIN_FP"));

            // Dismissed so the next shownDialog() returns the new dialog, not this one.
            AppRobot.shownDialog().dismiss();
            // No finger enrolled at all, reported both by the count and by the flag.
            sensor(login, 0).setHasEnrolledFingerprints(false);
            login.findViewById(R.id.relTouchLogin).performClick();
            // Checked without settling: the dialog shows on the tap itself.
            assertTrue(AppRobot.shownDialog() instanceof DialogNoFinger);
        }
    }
}
