package vn.cyrorel.mbanking.activity.saving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: an auto-saving plan (SavingAutoOpen, ConfirmAutoSavingActivity with the SMS OTP,
 * HANDLE_AUTO_SAVING) is registered and then listed beside the existing one
 * (ListAutoSavingActivity); the existing plan is changed (EditAutoSavingActivity, the SMS OTP);
 * its history lists what it moved (HistoryAutoSavingActivity, GET_HIS_AUTO_SAVING).
 * Also the rule: a minimum balance under 10,000,000 is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoSavingTest {

    /**
     * The form is filled only once the source account shows as digits and the tenure spinner has
     * entries, so both bank answers are in.
     */
    private static SavingAutoOpen openForm() throws Exception {
        SavingAutoOpen form = TransferRobot.start(SavingAutoOpen.class, new Intent(AppRobot.app(), SavingAutoOpen.class));
        AppRobot.settleUntil(() -> ((TextView) form.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+")
                && ((Spinner) form.findViewById(R.id.spinnerPeriod)).getCount() > 0);
        return form;
    }

    /** The plans' list, once the bank's answer shows this many plans. */
    private static ListAutoSavingActivity openList(int count) throws Exception {
        ListAutoSavingActivity list = TransferRobot.start(ListAutoSavingActivity.class, new Intent(AppRobot.app(), ListAutoSavingActivity.class));
        ListView plans = list.findViewById(R.id.lvAutoSaving);
        // Waits for an exact count, so a list that has not yet taken in a newly registered plan
        // does not pass.
        AppRobot.settleUntil(() -> plans.getAdapter() != null && plans.getAdapter().getCount() == count);
        return list;
    }

    @Test
    public void planIsRegisteredWithTheOtpAndListed() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            SavingAutoOpen form = openForm();
            ((EditText) form.findViewById(R.id.edtRgSavingAmount)).setText("10000000");
            ((EditText) form.findViewById(R.id.edtSavingAmount)).setText("5000000");
            ((EditText) form.findViewById(R.id.edtTime)).setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
            ((CheckBox) form.findViewById(R.id.chb_saving_policy)).setChecked(true);
            TransferRobot.tapNext(form);

            ConfirmAutoSavingActivity confirm = TransferRobot.next(form, ConfirmAutoSavingActivity.class);
            ListView rows = confirm.findViewById(R.id.lvConfirmAutoSaving);
            // Row 1 of the confirmation holds the minimum balance, grouped for display: 10000000
            // shows as "10,000,000 VND".
            assertTrue(AppRobot.texts(rows.getAdapter().getView(1, null, rows)).contains("10,000,000 VND"));
            // a wrong OTP first: the bank's refusal shows, in the app's language
            confirm.findViewById(R.id.btnConfirmAutoSaving).performClick();
            // A code the bank will not accept. It checks that the refusal reaches the user before
            // the real code is tried.
            TransferRobot.enterCode("111111");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains("Ma OTP khong dung"));
            assertTrue(AppRobot.dialogTexts().contains("Ma OTP khong dung | ")); // the whole text: the bank's "vi$en" reply, split
            confirm.findViewById(R.id.btnConfirmAutoSaving).performClick();
            // The valid code for CIF 1000001, read from the bank. Confirm is tapped again first,
            // because each entry needs a fresh tap.
            TransferRobot.enterCode(bank.otp("1000001"));
            TransferRobot.next(confirm, CompleteAutoSavingActivity.class);

            // Two plans: the one already held plus the one just registered.
            ListView plans = openList(2).findViewById(R.id.lvAutoSaving);
            // each plan shows the amount it moves a time
            assertTrue(AppRobot.texts(plans.getAdapter().getView(1, null, plans)).contains("5,000,000 VND"));
        }
    }

    @Test
    public void planIsChangedWithTheOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            ListAutoSavingActivity list = openList(1);
            // the plan's detail, asked for once the accounts are in, is read against the tenure list asked
            // for beside them: with one worker the replies come in the order asked, tenures first
            SHBApplication.getInstance().gPool = Executors.newSingleThreadExecutor();
            list.onClickItem(2, 0); // the plan's edit button

            EditAutoSavingActivity edit = TransferRobot.next(list, EditAutoSavingActivity.class);
            // the plan's detail selects its own source account
            AppRobot.settleUntil(() -> ((TextView) edit.findViewById(R.id.fromAccountNumber)).getText().toString().equals("1000012346")
                    && ((Spinner) edit.findViewById(R.id.spinnerPeriod)).getCount() > 0);
            ((EditText) edit.findViewById(R.id.edtRgSavingAmount)).setText("10000000");
            ((EditText) edit.findViewById(R.id.edtSavingAmount)).setText("6000000");
            ((EditText) edit.findViewById(R.id.edtTime)).setText(new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
            ((CheckBox) edit.findViewById(R.id.chb_saving_policy)).setChecked(true);
            TransferRobot.tapNext(edit);

            ConfirmAutoSavingActivity confirm = TransferRobot.next(edit, ConfirmAutoSavingActivity.class);
            confirm.findViewById(R.id.btnConfirmAutoSaving).performClick();
            TransferRobot.enterCode(bank.otp("1000001"));
            TransferRobot.next(confirm, CompleteAutoSavingActivity.class);
            // Reads the plan straight from the bank with GET_DETAIL_AUTO_SAVING and the session
            // token, outside the UI. Field 6 of record 0 is the amount moved each time.
            SHBMessage plan = new SHBMessage();
            plan.putToHash(new SHBMessage().Send("CMD#GET_DETAIL_AUTO_SAVING|CIF_NO#1000001|LEGACY_AC#1000012346|TOKEN#"
                    + Preference.getInstance(AppRobot.app()).getString(Preference.KEY_TOKEN)));
            assertEquals("6000000", plan.getValueForRecord("RECORD", 0, 6));
        }
    }

    @Test
    public void planHistoryListsWhatItMoved() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            ListAutoSavingActivity list = openList(1);
            list.onClickItem(1, 0); // the plan's history button

            HistoryAutoSavingActivity history = TransferRobot.next(list, HistoryAutoSavingActivity.class);
            ListView moves = history.findViewById(R.id.lvAutoSaving);
            AppRobot.settleUntil(() -> moves.getAdapter() != null);
            // The history already holds two moves. Row 0 must show the date of the first one.
            assertEquals(2, moves.getAdapter().getCount());
            assertTrue(AppRobot.texts(moves.getAdapter().getView(0, null, moves)).contains("01/03/2025"));
        }
    }

    @Test
    public void aMinimumBalanceUnderTenMillionIsRefused() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            SavingAutoOpen form = openForm();
            ((EditText) form.findViewById(R.id.edtRgSavingAmount)).setText("9000000");
            ((EditText) form.findViewById(R.id.edtSavingAmount)).setText("5000000");
            // 9,000,000 is under the 10,000,000 floor, so the check fails on the phone. No later
            // state marks the refusal, so a fixed wait follows.
            TransferRobot.tapNext(form);
            AppRobot.settle(300);

            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.less_amount_source_acct)));
            // Nothing was started, so no request left the form.
            assertEquals(null, AppRobot.nextStarted(form));
        }
    }
}
