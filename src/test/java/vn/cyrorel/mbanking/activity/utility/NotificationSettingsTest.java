package vn.cyrorel.mbanking.activity.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: the SMS-fee notice and the notification settings: Home shows the notice to a customer
 * charged for SMS Banking (his SMS and their fee, as the bank counts them); it leads to the switch
 * to push notifications, which is only sent once the customer agrees, and ends the notice; the
 * settings (drawer 117) keep at least one of SMS and push.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Test
    public void feeNoticeLeadsToTheSwitchToPush() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // HOANG VAN KHANH: 3 SMS since 01/03/2025, 880 each
            Home home = HomeRobot.signIn("1000007", "0977123456", "Khanh@2025", "557799");
            // 2,640 is the fee total, 3 SMS at 880 each. Waiting for it means the notice already
            // holds the bank's numbers.
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains("2,640"));
            Dialog notice = ShadowDialog.getLatestDialog();
            assertTrue(AppRobot.dialogTexts().contains(home.getString(R.string.fee_sms_popup_total_sms, "3")));
            notice.findViewById(R.id.btnFindMore).performClick();
            Intent toPush = shadowOf(home).getNextStartedActivity();
            assertEquals(RegisterPushActivity.class.getName(), toPush.getComponent().getClassName());

            RegisterPushActivity push = Robolectric.buildActivity(RegisterPushActivity.class, toPush).setup().get();
            // Confirm stays disabled until push is ticked.
            assertFalse(push.binding.btnConfirm.isEnabled());
            push.binding.cbPush.setChecked(true);
            assertTrue(push.binding.btnConfirm.isEnabled());
            push.binding.btnConfirm.performClick();
            // The bank asks for the SMS OTP it sent; the switch is made once it is confirmed.
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.edtTxt) != null);
            Dialog otp = AppRobot.shownDialog();
            ((EditText) otp.findViewById(R.id.edtTxt)).setText(bank.otp("1000007"));
            otp.findViewById(R.id.btn_accept).performClick();
            // Both the confirm-vat command and the success text are waited for, since either may
            // come first.
            AppRobot.settleUntil(() -> bank.commands().contains("api/ebanking/sms/confirm-vat")
                    && AppRobot.texts(push.getWindow().getDecorView()).contains(push.getString(R.string.register_push_success)));
            assertTrue(AppRobot.texts(push.getWindow().getDecorView()).contains(push.getString(R.string.register_push_success)));

            // notices by push: Home asks again (another day) and shows nothing
            Preference.getInstance(AppRobot.app()).setString(Preference.KEY_SAVE_DAY_POPUP, "");
            HomeRobot.signIn("1000007", "0977123456", "Khanh@2025", "557799");
            // A count of 2 means the second sign-in has asked again.
            AppRobot.settleUntil(() -> Collections.frequency(bank.commands(), "api/ebanking/get/show-popup-count-sms") == 2);
            // The notice would appear only after the reply, so it is given time before its absence
            // is asserted.
            AppRobot.settle(300);
            assertFalse(AppRobot.dialogTexts().contains("2,640"));
        }
    }

    @Test
    public void settingsKeepAtLeastOneChannel() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            // Drawer 11 opens the settings group, which holds item 117.
            HomeRobot.tapDrawer(home, 11);
            HomeRobot.tapDrawer(home, 117);
            Intent toSettings = shadowOf(home).getNextStartedActivity();
            assertEquals(NotificationSettingsActivity.class.getName(), toSettings.getComponent().getClassName());
            NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class, toSettings).setup().get();
            AppRobot.settle(500);
            // Any dialog shown while loading is dismissed, so the dialog checked below is the
            // error.
            if (AppRobot.shownDialog() != null) {
                AppRobot.shownDialog().dismiss();
            }
            // Turning off both channels must be refused with notification_setting_err_no_channel.
            settings.binding.cbSms.setChecked(false);
            settings.binding.cbPush.setChecked(false);
            settings.binding.btnConfirm.performClick();
            assertTrue(AppRobot.dialogTexts().contains(settings.getString(R.string.notification_setting_err_no_channel)));
        }
    }
}
