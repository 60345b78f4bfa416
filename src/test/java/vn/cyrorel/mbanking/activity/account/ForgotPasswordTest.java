package vn.cyrorel.mbanking.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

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
import vn.cyrorel.mbanking.activity.shbmobile.ChangePWSHBMobileActivity;

/**
 * Job: forgot password, from the login screen's link: phone, ID number and an account are checked
 * by the bank (CHANGE_PWD_VERIFY), the SMS OTP confirms (CHANGE_PWD_CONFIRM), the done screen
 * leads back to login, where the reset password must be changed (REQ_PWD_CHANGE) before Home. Also the error paths: details that do not match, a wrong OTP.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    /**
     * Runs the form from Login's link up to pressing confirm. The bank's answer comes later, so
     * callers wait for the OTP dialog or the error.
     */
    private static ForgotPwdConfirmActivity fillForm(String phone, String id, String account) throws Exception {
        Login login = HomeRobot.activatedLogin();
        login.findViewById(R.id.txtForgetPwd).performClick();
        Intent toForm = shadowOf(login).getNextStartedActivity();
        ForgotPwdActivity form = Robolectric.buildActivity(ForgotPwdActivity.class, toForm).setup().get();
        ((EditText) form.findViewById(R.id.txtPhoneNo)).setText(phone);
        ((EditText) form.findViewById(R.id.txtVerificationId)).setText(id);
        ((EditText) form.findViewById(R.id.txtAccountNum)).setText(account);
        // Next opens the confirm screen at once, with no settling, so the bank's check only runs
        // behind the confirm button.
        form.nextLayout.performClick();
        Intent toConfirm = shadowOf(form).getNextStartedActivity();
        ForgotPwdConfirmActivity confirm = Robolectric.buildActivity(ForgotPwdConfirmActivity.class, toConfirm).setup().get();
        confirm.findViewById(R.id.btn_confirm).performClick();
        return confirm;
    }

    private static void enterOtp(String otp) throws InterruptedException {
        Dialog dialog = AppRobot.shownDialog();
        ((EditText) dialog.findViewById(R.id.edtTxt)).setText(otp);
        AppRobot.settle(700); // the time to read the SMS: the accept button drops taps within 600 ms of opening
        dialog.findViewById(R.id.btn_accept).performClick();
    }

    @Test
    public void resetWithOtpLeadsBackToLogin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // The ID number and account must match the seed customer. "001090001234" is also the
            // password the bank resets to, used below.
            ForgotPwdConfirmActivity confirm = fillForm(HomeRobot.MOBILE, "001090001234", "1000012345");
            // Waits for the OTP dialog specifically, the one with the edtTxt field, not just any
            // dialog such as loading.
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.edtTxt) != null);
            // The code the stub bank issued, so the test doesn't depend on a fixed OTP.
            enterOtp(bank.otp(HomeRobot.CIF));
            AppRobot.settleUntil(() -> AppRobot.nextStarted(confirm) != null);
            Intent toDone = shadowOf(confirm).getNextStartedActivity();
            assertEquals(ForgotPwdDoneActivity.class.getName(), toDone.getComponent().getClassName());
            ForgotPwdDoneActivity done = Robolectric.buildActivity(ForgotPwdDoneActivity.class, toDone).setup().get();
            done.nextLayout.performClick();
            Intent toLogin = shadowOf(done).getNextStartedActivity();
            assertEquals(Login.class.getName(), toLogin.getComponent().getClassName());
            // Both steps reached the bank. This check doesn't look at their order.
            assertTrue(bank.commands().containsAll(java.util.Arrays.asList("CHANGE_PWD_VERIFY", "CHANGE_PWD_CONFIRM")));

            // The bank reset the password to the ID number and asks for a new one at login (REQ_PWD_CHANGE).
            Login login = Robolectric.buildActivity(Login.class, toLogin).setup().get();
            ((EditText) login.findViewById(R.id.edtPassword)).setText("001090001234");
            login.findViewById(R.id.relLogin).performClick();
            AppRobot.settleUntil(() -> AppRobot.nextStarted(login) != null);
            Intent toChange = shadowOf(login).getNextStartedActivity();
            // With REQ_PWD_CHANGE, login goes to the password change instead of Home.
            assertEquals(ChangePWSHBMobileActivity.class.getName(), toChange.getComponent().getClassName());
            ChangePWSHBMobileActivity change = Robolectric.buildActivity(ChangePWSHBMobileActivity.class, toChange).setup().get();
            change.binding.edtOldPass.setText("001090001234");
            change.binding.edtNewPass.setText("Moi@12345");
            change.binding.edtRetypePass.setText("Moi@12345");
            change.nextLayout.performClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.change_pass_success)));
            AppRobot.shownDialog().findViewById(R.id.OK).performClick();
            // Home only follows once the change succeeds and its dialog is dismissed.
            assertEquals(Home.class.getName(), HomeRobot.started(change));
        }
    }

    @Test
    public void detailsThatDoNotMatchAreRefused() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // An ID number that isn't the customer's, so the bank refuses at the verify step.
            ForgotPwdConfirmActivity confirm = fillForm(HomeRobot.MOBILE, "999999999999", "1000012345");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(confirm.getString(R.string.forgot_pwd_error)));
            assertTrue(AppRobot.dialogTexts().contains(confirm.getString(R.string.forgot_pwd_error)));
            // The refusal comes before the OTP step, so the confirm command is never sent.
            assertTrue(!bank.commands().contains("CHANGE_PWD_CONFIRM"));
        }
    }

    @Test
    public void wrongOtpDoesNotReset() throws Exception {
        try (BankServer bank = BankServer.start()) {
            ForgotPwdConfirmActivity confirm = fillForm(HomeRobot.MOBILE, "001090001234", "1000012345");
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.edtTxt) != null);
            // Any code but the one the bank issued.
            enterOtp("000000");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(confirm.getString(R.string.forgot_pwd_confirm_error)));
            assertTrue(AppRobot.dialogTexts().contains(confirm.getString(R.string.forgot_pwd_confirm_error)));
            // Nothing opens after the refusal, and the flow stays on the confirm screen.
            assertNull(AppRobot.nextStarted(confirm));
        }
    }
}
