package vn.cyrorel.mbanking.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity;
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse;
import com.zenrador.ekyc.eid.preference.EncryptUtils;
import com.zenrador.ekyc.eid.preference.ImageBase64;
import com.zenrador.ekyc.eid.preference.LivenessConfigManager;
import com.zenrador.ekyc.eid.preference.RSAEncrypt;
import com.zenrador.ekyc.eid.preference.SecuredSharedPref;

import java.util.ArrayList;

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
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Job: a transfer signed with Smart OTP in its confirm step (auth method 5): GET_OTP gives the
 * challenge, the token's PIN opens it, the token's OTP of the challenge is shown and sent with the
 * transfer; the bank checks it and moves the money. From the bank's face amount GET_OTP asks for
 * the face first (OTP_STATUS 1): the selfie goes to face-authen, then the PIN. Also: a wrong PIN is counted and no OTP is made;
 * after five wrong PINs even the right one is refused (the lockout).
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
    public void aLargeTransferChecksTheFaceBeforeThePin() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            TokenRobot.activateToken(bank, "0912345678");
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            TransferConfirmActivity confirm = confirm("15000000");
            AppRobot.settleUntil(() -> AppRobot.nextStarted(confirm) != null);
            assertEquals(LivenessScaleActivity.class.getName(), AppRobot.nextStarted(confirm));

            // What LivenessScaleActivity hands on once the camera has the customer's face.
            LivenessScaleActivity liveness = TokenRobot.start(LivenessScaleActivity.class, shadowOf(confirm).getNextStartedActivity());
            Bitmap face = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
            String request = "{\"capturedImages\":[{\"imageCivilId\":\"" + ImageBase64.encodeTobase64(face)
                    + "\",\"position\":\"1\"}],\"challengeCode\":\"AAAAAAAAAAA=\"}";
            String uuid = SecuredSharedPref.INSTANCE.getUUIDRandom();
            String[] data = EncryptUtils.INSTANCE.encryptIV(request, uuid, liveness);
            LivenessSDKResponse capture = new LivenessSDKResponse(data[1], uuid, new RSAEncrypt(liveness).encryptPublicKeyPartner(data[0]));
            LivenessConfigManager.Companion.getScaleListener().onSuccess(null, new ArrayList<>(), liveness,
                    liveness.getWindow().getDecorView(), capture, capture);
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
