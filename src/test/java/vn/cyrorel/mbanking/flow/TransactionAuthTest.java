package vn.cyrorel.mbanking.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrador.ekyc.eid.activity.liveness.FaceRobot;
import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.activity.transfer.IntraBenStep2Transfer;
import vn.cyrorel.mbanking.activity.transfer.IntraBenTransfer;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogPinEntry;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: a transfer signed with Smart OTP in its confirm step (auth method 5): GET_OTP gives the
 * challenge, the token's PIN opens it, the token's OTP of the challenge is shown and sent with the
 * transfer; the bank checks it and moves the money. From the bank's face amount GET_OTP asks for
 * the face first (OTP_STATUS 1): the selfie goes to face-authen, then the PIN. Also: a wrong PIN is counted and no OTP is made;
 * after five wrong PINs even the right one is refused (the lockout). The token's SMS code dialog:
 * its countdown ends with the dialog, and a countdown set again replaces the running one.
 * Job: a transfer signed with an SMS OTP in its confirm step (auth method 4): GET_OTP sends it, a
 * wrong one is refused by the bank under the field, the right one moves the money.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionAuthTest {

    private static TransferConfirmActivity confirmStep(String amount) throws Exception {
        TransferConfirmActivity confirm = confirm(amount);
        AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.txt_pin_entry) != null);
        return confirm;
    }

    private static TransferConfirmActivity confirm(String amount) throws Exception {
        IntraBenTransfer start = TokenRobot.start(IntraBenTransfer.class, new Intent(AppRobot.app(), IntraBenTransfer.class));
        ListView payees = start.currentFragment.getView().findViewById(R.id.gridView);
        AppRobot.settleUntil(() -> payees.getAdapter() != null && payees.getAdapter().getCount() > 0);
        payees.performItemClick(payees.getAdapter().getView(0, null, payees), 0, 0);
        IntraBenStep2Transfer step2 = TransferRobot.next(start, IntraBenStep2Transfer.class);
        AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
        ((EditText) step2.findViewById(R.id.txtAmount)).setText(amount);
        TransferRobot.tapNext(step2);
        TransferConfirmActivity confirm = TransferRobot.next(step2, TransferConfirmActivity.class);
        confirm.findViewById(R.id.btn_fund_transfer_confirm).performClick();
        return confirm;
    }

    private static void typePin(String pin) throws InterruptedException {
        ((EditText) AppRobot.shownDialog().findViewById(R.id.txt_pin_entry)).setText(pin);
        AppRobot.settle(300);
    }

    /** The token's SMS code dialog, its countdown set as the activation sets it; ends[0] counts the countdown's ends. */
    private static DialogPinEntry codeDialog(int[] ends) throws Exception {
        DialogPinEntry code = DialogPinEntry.getInstance(AppRobot.startAtLogin());
        code.setDataViewStandard(AppRobot.string(R.string.login_btn_active_hint), "", 6);
        code.setCountDown(AppRobot.string(R.string.mobile_token_verify_sms_code), 2);
        code.setListener(new DialogPinEntry.PinEntryListener() {
            @Override
            public void onPinEntered(int countEntry, String otp) {
            }

            @Override
            public void onCountDownFinished() {
                ends[0]++;
            }
        });
        return code;
    }

    /** The code dialog is closed before its countdown ends: the countdown ends with it. */
    @Test
    public void aClosedCodeDialogsCountdownDoesNotEndLater() throws Exception {
        try (BankServer bank = BankServer.start()) {
            int[] ends = {0};
            DialogPinEntry code = codeDialog(ends);
            code.show();
            code.findViewById(R.id.img_close).performClick();
            AppRobot.settle(3000);
            assertEquals(0, ends[0]);
        }
    }

    /** The countdown is set again, for longer: it ends once, at the new end. */
    @Test
    public void aCountdownSetAgainEndsOnceAtItsNewEnd() throws Exception {
        try (BankServer bank = BankServer.start()) {
            int[] ends = {0};
            DialogPinEntry code = codeDialog(ends);
            code.setCountDown(AppRobot.string(R.string.mobile_token_verify_sms_code), 5);
            code.show();
            AppRobot.settle(3000);
            assertEquals(0, ends[0]);
            AppRobot.settle(3000);
            assertEquals(1, ends[0]);
        }
    }

    @Test
    public void smartOtpSignsTheTransferInItsConfirmStep() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            TokenRobot.activateToken(bank, "0912345678");
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            TransferConfirmActivity confirm = confirmStep("250000");
            assertTrue(bank.commands().contains("GET_OTP"));

            typePin(TokenRobot.PIN);
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.tv_token_code) != null);
            Dialog token = AppRobot.shownDialog();
            assertEquals(6, ((TextView) token.findViewById(R.id.tv_token_code)).getText().length());
            token.findViewById(R.id.btn_accept).performClick();

            InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
            assertTrue(TransferRobot.invoice(invoice).contains("1000020001"));
            assertEquals(before - 250000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }

    @Test
    public void smsOtpSignsTheTransferInItsConfirmStep() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            double before = TransferRobot.balance("1000020001");
            // What the new-payee form hands on once the bank has found the account's holder.
            Intent intent = new Intent(AppRobot.app(), IntraBenStep2Transfer.class).putExtra("KEY_ACCOUNT_NO", TransferRobot.AN_ACCOUNT)
                    .putExtra("KEY_ACCOUNT_NAME", "NGUYEN VAN AN").putExtra("KEY_SAVE_BEN", "0").putExtra("KEY_ACCOUNT_DESC", "_NULL_");
            IntraBenStep2Transfer step2 = TransferRobot.start(IntraBenStep2Transfer.class, intent);
            AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            ((EditText) step2.findViewById(R.id.txtAmount)).setText("300000");
            TransferRobot.tapNext(step2);
            TransferConfirmActivity confirm = TransferRobot.next(step2, TransferConfirmActivity.class);
            confirm.findViewById(R.id.btn_fund_transfer_confirm).performClick();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.edtTxt) != null);
            Dialog otp = AppRobot.shownDialog();
            assertTrue(bank.commands().contains("GET_OTP"));

            TransferRobot.enterCode("111111");
            TextView warning = otp.findViewById(R.id.tv_dl_warning);
            AppRobot.settleUntil(() -> warning.getText().length() > 0);
            assertTrue(otp.isShowing());
            assertEquals(before, TransferRobot.balance("1000020001"), 0.5);

            AppRobot.settle(700); // the accept button drops taps within 600 ms of the last one
            ((EditText) otp.findViewById(R.id.edtTxt)).setText(bank.otp("1000002"));
            otp.findViewById(R.id.btn_accept).performClick();
            InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
            assertTrue(TransferRobot.invoice(invoice).contains(TransferRobot.AN_ACCOUNT));
            assertEquals(before - 300000, TransferRobot.balance("1000020001"), 0.5);
        }
    }

    @Test
    public void aLargeTransferChecksTheFaceBeforeThePin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            TokenRobot.activateToken(bank, "0912345678");
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            TransferConfirmActivity confirm = confirm("15000000");
            AppRobot.settleUntil(() -> AppRobot.nextStarted(confirm) != null);
            assertEquals(LivenessScaleActivity.class.getName(), AppRobot.nextStarted(confirm));

            // The customer's face in front of the camera: far, then near; the screen takes the still and submits it.
            FaceRobot.open(shadowOf(confirm).getNextStartedActivity());
            FaceRobot.lookIntoTheCamera();
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.txt_pin_entry) != null);
            assertTrue(bank.commands().contains("api/face-authen"));

            typePin(TokenRobot.PIN);
            AppRobot.settleUntil(() -> AppRobot.shownDialog() != null && AppRobot.shownDialog().findViewById(R.id.tv_token_code) != null);
            AppRobot.shownDialog().findViewById(R.id.btn_accept).performClick();
            InvoiceNew invoice = TransferRobot.next(confirm, InvoiceNew.class);
            assertTrue(TransferRobot.invoice(invoice).contains("1000020001"));
            assertEquals(before - 15000000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }

    @Test
    public void aWrongPinIsCountedAndMakesNoOtp() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            TokenRobot.activateToken(bank, "0912345678");
            confirmStep("250000");
            Dialog pin = AppRobot.shownDialog();
            typePin("111111");

            assertEquals(AppRobot.string(R.string.mobile_token_err), ((TextView) pin.findViewById(R.id.tv_dl_warning)).getText().toString());
            assertEquals(1, Preference.getInstance(AppRobot.app()).getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0));
            assertTrue(pin.isShowing());
        }
    }

    @Test
    public void fiveWrongPinsLockTheTokenEvenForTheRightPin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            TokenRobot.activateToken(bank, "0912345678");
            confirmStep("250000");
            Dialog pin = AppRobot.shownDialog();
            for (int i = 0; i < 5; i++) {
                typePin("11111" + i);
            }
            typePin(TokenRobot.PIN);

            assertEquals(AppRobot.string(R.string.mobile_token_pin_entry_overlimit),
                    ((TextView) pin.findViewById(R.id.tv_dl_warning)).getText().toString());
            assertEquals(5, Preference.getInstance(AppRobot.app()).getInt(Preference.KEY_TOKEN_PIN_ENTRY_NUM, 0));
            assertTrue(pin.isShowing());
        }
    }
}
