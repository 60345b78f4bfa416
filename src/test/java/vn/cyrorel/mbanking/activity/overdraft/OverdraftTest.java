package vn.cyrorel.mbanking.activity.overdraft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

import com.google.gson.Gson;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.HomeRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.SplashScreen;
import vn.cyrorel.mbanking.activity.loanamount.LoanAmountActivity;
import vn.cyrorel.mbanking.activity.loanamount.LoanRobot;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.dialog.ChangeOdAccountBottomSheet;
import vn.cyrorel.mbanking.dialog.DialogError;
import vn.cyrorel.mbanking.model.LoanAmount;
import vn.cyrorel.mbanking.model.OverDraftAccount;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: the overdraft offer is opened (OverDraftDetailActivity, the account, the terms and the SMS
 * OTP, to OverDraftSuccessActivity); an open overdraft shows its interest statement and is closed
 * from the loan list (OverdraftAccountDetailActivity, OverDraftCloseAccountActivity, OTP; a wrong
 * OTP is refused); the overdraft pushes open their screens (after the login when signed out, at
 * once when signed in).
 */
@RunWith(RobolectricTestRunner.class)
public class OverdraftTest {
    private static final String CIF = "1000001";

    @Test
    public void offerIsOpenedWithTheOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            OverDraftDetailActivity detail = TransferRobot.start(OverDraftDetailActivity.class,
                    new Intent(AppRobot.app(), OverDraftDetailActivity.class));
            AppRobot.settleUntil(() -> detail.binding.overDraftRegisterBtn.isEnabled()
                    && detail.binding.txtLimitOverdraft.getText().length() > 0);
            detail.binding.overDraftRegisterBtn.performClick();

            OverDraftSeccondActivity second = TransferRobot.next(detail, OverDraftSeccondActivity.class);
            AppRobot.settleUntil(() -> second.binding.overDraftRegisterBtn.isEnabled());
            second.binding.overDraftRegisterBtn.performClick();

            OverDraftThirdActivity third = TransferRobot.next(second, OverDraftThirdActivity.class);
            third.binding.overDraftRegisterBtn.performClick();
            TransferRobot.enterCode(bank.otp(CIF));

            OverDraftSuccessActivity success = TransferRobot.next(third, OverDraftSuccessActivity.class);
            assertTrue(AppRobot.texts(success.getWindow().getDecorView()).contains("30,000,000"));
        }
    }

    /** Opens the offered overdraft on the current account as the gateway would (create, then OTP). */
    private static void openOverdraft(BankServer bank) throws Exception {
        String base = bank.host() + "/external_nhs_overdraft/v1/api/ebankuser/overdraft/";
        String token = Preference.getInstance(AppRobot.app()).getString(Preference.KEY_TOKEN);
        JSONObject created = post(base + "open/create-otp", new JSONObject().put("cif", CIF).put("ebToken", token)
                .put("channelId", "MOB").put("odLimit", 30000000).put("debitAccount", "1000012345"));
        post(base + "open/confirm-otp", new JSONObject().put("cif", CIF).put("ebToken", token).put("channelId", "MOB")
                .put("reqTranId", created.getString("reqTranId")).put("reqOtpId", created.getJSONObject("verifyInfo").getString("reqId"))
                .put("otpCode", bank.otp(CIF)));
    }

    private static JSONObject post(String url, JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    @Test
    public void openOverdraftShowsItsStatementAndIsClosed() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            openOverdraft(bank);
            LoanAmountActivity loans = TransferRobot.start(LoanAmountActivity.class, new Intent(AppRobot.app(), LoanAmountActivity.class));
            LoanRobot.tapRow(loans.findViewById(R.id.rcvOdList), 0);
            OverdraftAccountDetailActivity detail = TransferRobot.next(loans, OverdraftAccountDetailActivity.class);
            assertTrue(AppRobot.texts(detail.getWindow().getDecorView()).contains("30,000,000"));

            detail.binding.cvOdStatement.performClick();
            TransferRobot.next(detail, OverdraftRateDetailActivity.class);
            detail.binding.cvCloseOd.performClick();
            OverDraftCloseAccountActivity close = TransferRobot.next(detail, OverDraftCloseAccountActivity.class);
            AppRobot.settle(1000);
            // a wrong OTP: the bank refuses, the error shows and the overdraft stays open
            close.findViewById(R.id.btnConfirm).performClick();
            AppRobot.shownDialog().findViewById(R.id.btnConfirm).performClick();
            TransferRobot.enterCode("111111");
            AppRobot.settleUntil(() -> AppRobot.shownDialog() instanceof DialogError);
            assertTrue(AppRobot.shownDialog() instanceof DialogError);
            assertNull(AppRobot.nextStarted(close));

            close.findViewById(R.id.btnConfirm).performClick();
            AppRobot.shownDialog().findViewById(R.id.btnConfirm).performClick();
            TransferRobot.enterCode(bank.otp(CIF));

            TransferRobot.next(close, OverDraftCloseSuccessActivity.class);
        }
    }

    /** The phone is turned while the sheet of the account that pays the overdraft shows: the loan list comes back, without the sheet. */
    @Test
    public void theLoanListTurnsWhileItsOverdraftAccountSheetShows() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            ActivityController<LoanAmountActivity> loans = LoanRobot.loadedLoanList();
            OverDraftAccount account = new Gson().fromJson("{\"AccountNo\":\"1000012345\",\"AvaiBalance\":50000000}", OverDraftAccount.class);
            LoanAmount overdraft = new Gson().fromJson("{\"currency\":\"VND\",\"odFee\":100000,\"odVatFee\":10000,\"overdureIntAmt\":50000}", LoanAmount.class);
            new ChangeOdAccountBottomSheet(loans.get(), new ArrayList<>(Collections.singletonList(account)), overdraft, v -> { })
                    .show(loans.get().getSupportFragmentManager(), ChangeOdAccountBottomSheet.TAG);
            AppRobot.settle(200);
            loans.recreate();
            AppRobot.settle(200);
            assertNull(loans.get().getSupportFragmentManager().findFragmentByTag(ChangeOdAccountBottomSheet.TAG));
        }
    }

    /** The screen this one opened for a push, among those it started. */
    private static boolean opened(Activity from, Class<? extends Activity> screen) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return true;
            }
        }
        return false;
    }

    /** The launcher, opened by tapping a push notification that carries this key. */
    private static Activity launchFromPush(String key) {
        Intent launch = AppRobot.app().getPackageManager().getLaunchIntentForPackage(AppRobot.app().getPackageName());
        return Robolectric.buildActivity(SplashScreen.class, launch.putExtra("key", key)).setup().get();
    }

    @Test
    public void overdraftPushesOpenTheirScreens() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // signed out: the launcher keeps the push, and Home opens its screen after the login
            HomeRobot.activatedLogin();
            Activity splash = launchFromPush("OD_PUSH");
            AppRobot.settleUntil(() -> AppRobot.nextStarted(splash) != null);
            Login login = Robolectric.buildActivity(Login.class, shadowOf(splash).getNextStartedActivity()).setup().get();
            ((EditText) login.findViewById(R.id.edtPassword)).setText(HomeRobot.PASSWORD);
            login.findViewById(R.id.relLogin).performClick();
            AppRobot.settleUntil(() -> AppRobot.nextStarted(login) != null);
            Home home = Robolectric.buildActivity(Home.class, shadowOf(login).getNextStartedActivity()).setup().get();
            AppRobot.settle(300);
            assertTrue(opened(home, OverDraftDetailActivity.class));

            // signed in: the launcher opens the push's screen itself
            Activity again = launchFromPush("AUTO_CREATE_OD_FAIL");
            AppRobot.settle(300);
            assertTrue(opened(again, OverDraftApproveResult.class));
        }
    }
}
