package vn.cyrorel.mbanking.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.utility.Preference;

/** Job: activate the app on this device with phone and password, then the SMS active code. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {

    @Test
    public void phoneAndPasswordThenSmsCodeActivateTheDevice() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // Clears stored CIF, username and active code, so Login opens FragmentLogin rather
            // than FragmentLoginActived.
            AppRobot.freshApp();
            AppConst.IS_LOGIN_V2 = true; // as GET_CUR_VER's DEVICE_MANAGER_ENABLED#1 sets it
            Login login = AppRobot.startAtLogin();
            assertTrue(login.currentFragment instanceof FragmentLogin);

            ((EditText) login.findViewById(R.id.edtUserName)).setText("0912345678");
            ((EditText) login.findViewById(R.id.edtPassword)).setText("Matkhau@1");
            login.findViewById(R.id.relLogin).performClick();
            AppRobot.settleUntil(() -> login.currentFragment instanceof FragmentActiveCode);
            assertTrue(login.currentFragment instanceof FragmentActiveCode);

            // A wrong SMS code is refused (98) and nothing is stored.
            EditText code = login.findViewById(R.id.edtActiveCode);
            // The code is checked as soon as it is typed, with no button. 111111 is not the code
            // the bank sent, so the bank answers 98.
            code.setText("111111");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.invalid_token)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.invalid_token)));
            // A refused code leaves KEY_ACTIVE_CODE unset, so the device stays unbound.
            assertNull(Preference.getInstance(login).getString(Preference.KEY_ACTIVE_CODE));
            AppRobot.shownDialog().dismiss();

            // The code the bank sent binds the device; OK on the welcome message opens Home.
            code.setText("246810");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.login_text_Active)));
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            // Gives the OK click time to record the start of Home before it is checked.
            AppRobot.settle(200);

            assertEquals(Home.class.getName(), AppRobot.nextStarted(login));
            // The CIF comes from the bank's activation reply, not from anything typed.
            assertEquals("1000001", Preference.getInstance(login).getString(Preference.KEY_CIF_CODE));
            assertEquals("246810", Preference.getInstance(login).getString(Preference.KEY_ACTIVE_CODE));
        }
    }
}
