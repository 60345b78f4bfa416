package vn.cyrorel.mbanking.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.activity.utility.MobileTokenManagementActivity;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.utility.Preference;
import vn.mk.otp.OtpSdk;
import vn.mk.util.SaveConfig;
import vn.mk.token.sdk.SdkNative;

/**
 * Job: Smart OTP registered from the login screen: the phone number, the SMS activation code (a
 * wrong one is refused by the token server), the new PIN twice; the token is then active.
 * Job: the token's time sync: the PIN, then its two consecutive OTPs go to SYNCHRONIZE_OTP.
 * Job: Smart OTP on a device whose soft token is active (seed and serial kept by the token SDK).
 * Its management screen shows the serial, a wrong PIN counts towards the lockout (which lets PINs in
 * again once its time has run out) and the new PIN replaces the old one; the time sync sends the
 * token's two OTPs to the bank; on the login screen the token turns a typed challenge into the OTP.
 * Job: the token renewed (its PIN forgotten) from its management screen: the password, the SMS
 * code, a new PIN; the old PIN no longer opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartOtpTest {

    private static void activeToken() throws Exception {
        AppRobot.freshApp();
        Preference.getInstance(AppRobot.app()).setString(Preference.KEY_CIF_CODE, "1000001");
        OtpSdk.init(AppRobot.app());
        OtpSdk.saveActivationData("0", "https://tokenprd.bank.example/keypass.wsmobile/", "TSN0001", "1", "1000001");
        OtpSdk.saveKey("3132333435363738393031323334353637383930");
        OtpSdk.saveKey_v2("{\"tokenSN\":\"TSN0001\",\"userID\":\"1000001\",\"userName\":\"0912345678\"}");
        SdkNative.getInstance().setPin("246813");
    }

    /** What five wrong PINs leave once the lockout has run out: the count at the limit, its window ten minutes old. */
    private static void lockoutRanOut() {
        Preference.getInstance(AppRobot.app()).setInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, GetSHBTokenFlow.pinIncorectLimit);
        Preference.getInstance(AppRobot.app()).setString(Preference.KEY_TOKEN_LOGIN_TIME,
                new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(new Date(System.currentTimeMillis() - 10 * 60000)));
    }

    /** Types the PIN; the field hands it on once it has all its digits. */
    private static void enterPin(Dialog dialog, String pin) throws InterruptedException {
        ((EditText) dialog.findViewById(R.id.txt_pin_entry)).setText(pin);
        AppRobot.settle(300);
    }

    /** The PIN (or code) dialog the app shows after this one. */
    private static Dialog pinDialogAfter(Dialog before) throws InterruptedException {
        AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog() != before
                && AppRobot.shownDialog().findViewById(R.id.txt_pin_entry) != null);
        return AppRobot.shownDialog();
    }

    @Test
    public void registerFromLoginActivatesTheTokenWithTheSmsCode() throws Exception {
        try (BankServer bank = BankServer.start()) {
            AppRobot.freshApp();
            Login login = AppRobot.startAtLogin();
            AppRobot.settle(300);
            login.findViewById(R.id.btn_token_register).performClick();
            MobileTokenRegisterActivity screen = TokenRobot.start(MobileTokenRegisterActivity.class,
                    shadowOf(login).getNextStartedActivity());
            screen.findViewById(R.id.btn_mb_token_register).performClick();
            Dialog phone = AppRobot.shownDialog();
            ((EditText) phone.findViewById(R.id.edtTxt)).setText("0912345678");
            AppRobot.settle(700); // the accept button drops a tap within 600 ms of the app's start
            phone.findViewById(R.id.btn_accept).performClick();
            Dialog sms = pinDialogAfter(phone);
            enterPin(sms, "000000");
            AppRobot.settleUntil(() -> ((TextView) sms.findViewById(R.id.tv_dl_warning)).getText().length() > 0);
            assertEquals(AppRobot.string(R.string.mobile_token_err_access_code_incorect),
                    ((TextView) sms.findViewById(R.id.tv_dl_warning)).getText().toString());
            enterPin(sms, bank.activeCode("0912345678"));
            Dialog pin = pinDialogAfter(sms);
            enterPin(pin, "135790");
            enterPin(pin, "135790");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_active_successful)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_active_successful)));
            assertTrue(SdkNative.getInstance().checkAppActivated());
            assertEquals("0", new String(SdkNative.getInstance().loginPin("135790")));
            AppRobot.settleUntil(() -> bank.commands().contains("ACTIVE_OTP_DONE"));
            assertTrue(bank.commands().contains("ACTIVE_OTP_DONE"));
        }
    }

    @Test
    public void changePinCountsAWrongPinThenSetsTheNewPin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            activeToken();
            MobileTokenManagementActivity screen = TokenRobot.start(MobileTokenManagementActivity.class, new Intent(AppRobot.app(), MobileTokenManagementActivity.class));
            AppRobot.settle(300);
            assertTrue(((TextView) screen.findViewById(R.id.tv_token_serial)).getText().toString().endsWith("TSN0001"));

            screen.findViewById(R.id.btn_token_change_pin).performClick();
            Dialog current = AppRobot.shownDialog();
            enterPin(current, "111111");
            assertEquals(AppRobot.string(R.string.mobile_token_err),
                    ((TextView) current.findViewById(R.id.tv_dl_warning)).getText().toString());
            assertEquals(1, Preference.getInstance(screen).getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0));

            enterPin(current, "246813");
            Dialog newPin = pinDialogAfter(current);
            enterPin(newPin, "135790");
            enterPin(newPin, "135790");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_change_pin_success)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_change_pin_success)));
            assertEquals("0", new String(SdkNative.getInstance().loginPin("135790")));
        }
    }

    @Test
    public void changePinAfterTheLockoutRanOutTakesTheRightPinAfterAMistypedOne() throws Exception {
        try (BankServer bank = BankServer.start()) {
            activeToken();
            lockoutRanOut();
            MobileTokenManagementActivity screen = TokenRobot.start(MobileTokenManagementActivity.class, new Intent(AppRobot.app(), MobileTokenManagementActivity.class));
            screen.findViewById(R.id.btn_token_change_pin).performClick();
            Dialog current = AppRobot.shownDialog();
            enterPin(current, "111111");
            enterPin(current, "246813");
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_newpin_entry)));
        }
    }

    @Test
    public void renewPinActivatesTheTokenAgainWithTheSmsCodeAndANewPin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            TokenRobot.activateToken(bank, "0912345678");
            Intent intent = new Intent(AppRobot.app(), MobileTokenManagementActivity.class).putExtra("POSITION", "INSIDE");
            MobileTokenManagementActivity screen = TokenRobot.start(MobileTokenManagementActivity.class, intent);
            screen.findViewById(R.id.btn_token_renew_pin).performClick();
            Dialog password = AppRobot.shownDialog();
            ((EditText) password.findViewById(R.id.edtTxt)).setText(TransferRobot.AN_PASSWORD);
            AppRobot.settle(700); // the accept button drops a tap within 600 ms of the app's start
            password.findViewById(R.id.btn_accept).performClick();
            Dialog sms = pinDialogAfter(password);
            assertTrue(bank.commands().contains("GET_ACTIVATION_CODE"));
            enterPin(sms, bank.activeCode("0912345678"));
            Dialog pin = pinDialogAfter(sms);
            enterPin(pin, "135790");
            enterPin(pin, "135790");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_renew_pin_success)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_renew_pin_success)));
            assertEquals("0", new String(SdkNative.getInstance().loginPin("135790")));
            assertEquals("21", new String(SdkNative.getInstance().loginPin(TokenRobot.PIN)));
        }
    }

    @Test
    public void syncSendsTheTokensTwoOtpsAndTheBankAcceptsThem() throws Exception {
        try (BankServer bank = BankServer.start()) {
            AppRobot.freshApp();
            TokenRobot.activateToken(bank, "0912345678");
            MobileTokenManagementActivity screen = TokenRobot.start(MobileTokenManagementActivity.class,
                    new Intent(AppRobot.app(), MobileTokenManagementActivity.class));
            screen.findViewById(R.id.btn_token_sync).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.txt_pin_entry) != null);
            enterPin(AppRobot.shownDialog(), TokenRobot.PIN);
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_sync_time_success)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_sync_time_success)));
            assertTrue(bank.commands().contains("SYNCHRONIZE_OTP"));
        }
    }

    @Test
    public void syncAfterTheLockoutRanOutTakesTheRightPinAfterAMistypedOne() throws Exception {
        try (BankServer bank = BankServer.start()) {
            AppRobot.freshApp();
            TokenRobot.activateToken(bank, "0912345678");
            lockoutRanOut();
            MobileTokenManagementActivity screen = TokenRobot.start(MobileTokenManagementActivity.class,
                    new Intent(AppRobot.app(), MobileTokenManagementActivity.class));
            screen.findViewById(R.id.btn_token_sync).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.txt_pin_entry) != null);
            enterPin(AppRobot.shownDialog(), "111111");
            enterPin(AppRobot.shownDialog(), TokenRobot.PIN);
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_sync_time_success)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_sync_time_success)));
        }
    }

    @Test
    public void tokenTurnsATypedChallengeIntoTheOtpOnTheLoginScreen() throws Exception {
        try (BankServer bank = BankServer.start()) {
            activeToken();
            Login login = AppRobot.startAtLogin();
            AppRobot.settle(300);
            login.findViewById(R.id.btn_get_token).performClick();
            AppRobot.settle(300);
            enterPin(AppRobot.shownDialog(), "246813");
            // No transaction waits for this token at the bank, so the challenge is typed in.
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.mobile_token_challenge_code_entry)));
            enterPin(AppRobot.shownDialog(), "482139");
            String otp = new String(SdkNative.getInstance().getCRotpWithTransactionInfo("", "482139"));
            assertEquals(otp, ((TextView) AppRobot.shownDialog().findViewById(R.id.tv_token_code)).getText().toString());
        }
    }

    @Test
    public void activationDataKeepsTheV3KeyAndSavesTheActiveFlag() throws Exception {
        AppRobot.freshApp();
        OtpSdk.init(AppRobot.app());
        OtpSdk.saveKey_v3("v3-key");
        OtpSdk.saveActivationData("0", "https://tokenprd.bank.example/keypass.wsmobile/", "TSN0001", "1", "1000001");
        assertEquals("v3-key", OtpSdk.getKey_v3());
        assertEquals("1", new SaveConfig(AppRobot.app()).getActiveFlag());
    }
}
