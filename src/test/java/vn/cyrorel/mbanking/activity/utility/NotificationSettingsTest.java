package vn.cyrorel.mbanking.activity.utility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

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
import vn.cyrorel.mbanking.dialog.feesms.DialogFeeSMS;

/**
 * Job: the SMS-fee notice and the notification settings: the notice leads to the switch to push
 * notifications, which is only sent once the customer agrees; the settings (drawer 117) keep at
 * least one of SMS and push.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsTest {

    @Test
    public void feeNoticeLeadsToTheSwitchToPush() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            new DialogFeeSMS(home, "01/05/2025", "31/05/2025", 12, 11000, "N1").showDialog();
            Dialog notice = ShadowDialog.getLatestDialog();
            notice.findViewById(R.id.btnFindMore).performClick();
            Intent toPush = shadowOf(home).getNextStartedActivity();
            assertEquals(RegisterPushActivity.class.getName(), toPush.getComponent().getClassName());

            RegisterPushActivity push = Robolectric.buildActivity(RegisterPushActivity.class, toPush).setup().get();
            assertFalse(push.binding.btnConfirm.isEnabled());
            push.binding.cbPush.setChecked(true);
            assertTrue(push.binding.btnConfirm.isEnabled());
            push.binding.btnConfirm.performClick();
            // The bank asks for the SMS OTP it sent; the switch is made once it is confirmed.
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.edtTxt) != null);
            Dialog otp = AppRobot.shownDialog();
            ((EditText) otp.findViewById(R.id.edtTxt)).setText(bank.otp(HomeRobot.CIF));
            otp.findViewById(R.id.btn_accept).performClick();
            AppRobot.settleUntil(() -> bank.commands().contains("api/ebanking/sms/confirm-vat")
                    && AppRobot.texts(push.getWindow().getDecorView()).contains(push.getString(R.string.register_push_success)));
            assertTrue(AppRobot.texts(push.getWindow().getDecorView()).contains(push.getString(R.string.register_push_success)));
        }
    }

    @Test
    public void settingsKeepAtLeastOneChannel() throws Exception {
        try (BankServer bank = BankServer.start()) {
            Home home = HomeRobot.signIn();
            HomeRobot.tapDrawer(home, 11);
            HomeRobot.tapDrawer(home, 117);
            Intent toSettings = shadowOf(home).getNextStartedActivity();
            assertEquals(NotificationSettingsActivity.class.getName(), toSettings.getComponent().getClassName());
            NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class, toSettings).setup().get();
            AppRobot.settle(500);
            if (AppRobot.shownDialog() != null) {
                AppRobot.shownDialog().dismiss();
            }
            settings.binding.cbSms.setChecked(false);
            settings.binding.cbPush.setChecked(false);
            settings.binding.btnConfirm.performClick();
            assertTrue(AppRobot.dialogTexts().contains(settings.getString(R.string.notification_setting_err_no_channel)));
        }
    }
}
