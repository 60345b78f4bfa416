package vn.cyrorel.mbanking.activity.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import stub.bank.BankServer;
import stub.device.CameraStandIn;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.activity.transfer.IntraBenStep2Transfer;
import vn.cyrorel.mbanking.activity.transfer.NewInterBenStep2Transfer;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.utility.qrCode.VietQrClass;

/**
 * Job: create a receive-money QR (CreateQRActivity) and pay it from another customer's app
 * (ScannerQrActivity, the picture uploaded from the gallery): the holder is looked up and the
 * transfer goes through. Also the routing it rests on, the codes held to the camera: a code's
 * amount is filled in, another bank's code opens the 24/7 transfer, and a code that is no payment
 * code is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ScannerQrActivityTest {

    /**
     * No sign-in happens here, so callers log in first.
     */
    private static ScannerQrActivity open() {
        return TransferRobot.start(ScannerQrActivity.class, new Intent(AppRobot.app(), ScannerQrActivity.class));
    }

    /** A QR code of this text, black on white, as a phone or a printed sticker shows it. */
    public static Bitmap picture(String text) throws Exception {
        // The matrix and the bitmap are both 360×360. Every one of the 129,600 pixels is painted
        // black or white from the matrix's booleans.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 360, 360);
        Bitmap bitmap = Bitmap.createBitmap(360, 360, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 360; x++) {
            for (int y = 0; y < 360; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** The user holds the code (a picture of it) to the camera of the scanner on screen. */
    public static void holdToCamera(String text) throws Exception {
        holdToCamera(picture(text));
    }

    public static void holdToCamera(Bitmap picture) throws Exception {
        CameraStandIn.show(picture);
        // A short settle lets the scanner receive the picture before a single frame is delivered.
        AppRobot.settle(100);
        CameraStandIn.frame();
    }

    @Test
    public void aReceiveQrIsCreatedAndPaidByAnotherCustomer() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginBinh();
            CreateQRActivity create = TransferRobot.start(CreateQRActivity.class, new Intent(AppRobot.app(), CreateQRActivity.class));
            ImageView qr = create.findViewById(R.id.img_qr);
            // Checking for BitmapDrawable, not just non-null, waits for the real code. It also
            // guards the cast when saving.
            AppRobot.settleUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
            assertEquals("1000020001", ((TextView) create.findViewById(R.id.tv_account_num)).getText().toString());
            // Binh keeps the code as a picture; An uploads it on the scanner
            File picture = new File(AppRobot.app().getCacheDir(), "receive-qr.png");
            // PNG is lossless, so the quality argument of 100 does not affect the saved code.
            try (FileOutputStream out = new FileOutputStream(picture)) {
                ((BitmapDrawable) qr.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            // The user switches to An after Binh's code is saved. The file stays on disk between
            // sign-ins.
            TransferRobot.loginAn();
            ScannerQrActivity scanner = open();
            scanner.findViewById(R.id.ln_upload_qr).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
            assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
            // The picker is not run. Its result is fed back as if the user had chosen the saved
            // file.
            shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
            IntraBenStep2Transfer step2 = TransferRobot.next(scanner, IntraBenStep2Transfer.class);
            AppRobot.settleUntil(() -> ((TextView) step2.findViewById(R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            assertEquals("TRAN THI BINH", ((TextView) step2.findViewById(R.id.desAccountName)).getText().toString());
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            ((EditText) step2.findViewById(R.id.txtAmount)).setText("120000");
            TransferRobot.tapNext(step2);

            TransferConfirmActivity confirm = TransferRobot.next(step2, TransferConfirmActivity.class);
            TransferRobot.confirmWithPassword(confirm, TransferRobot.AN_PASSWORD);
            TransferRobot.next(confirm, InvoiceNew.class);
            assertEquals(before - 120000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }

    @Test
    public void codesAreRoutedByBankAndAmountAndOtherTextIsRefused() throws Exception {
        try (BankServer bank = BankServer.start()) {
            // the drawer's QR group, then Scan a QR code
            ScannerQrActivity scanner = TransferRobot.fromHome(ScannerQrActivity.class, 16, 123);
            // This code names Binh's account and an amount. It routes to the in-bank transfer with
            // the amount filled in and formatted as "50,000 VND".
            holdToCamera(VietQrClass.vietQrGenerate("970443", "1000020001", "QRIBFTTA", "12", "50000", "TRA TIEN AN"));
            IntraBenStep2Transfer own = TransferRobot.next(scanner, IntraBenStep2Transfer.class);
            assertEquals("50,000 VND", ((EditText) own.findViewById(R.id.txtAmount)).getText().toString());

            // handleQrCode is called directly, without the camera. A code of another bank with an
            // empty amount opens the 24/7 transfer, where the looked-up holder is shown.
            scanner.handleQrCode(VietQrClass.vietQrGenerate("970436", "0011001234567", "QRIBFTTA", "11", "", ""));
            NewInterBenStep2Transfer fast = TransferRobot.next(scanner, NewInterBenStep2Transfer.class);
            assertTrue(AppRobot.texts(fast.getWindow().getDecorView()).contains("PHAM THI DUNG"));

            // A URL is a valid QR but no payment code, so the scanner must show the invalid-code
            // dialog.
            holdToCamera("https://example.invalid/not-a-payment");
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains(AppRobot.string(R.string.qr_txtInvalidCode)));
            assertTrue(AppRobot.dialogTexts().contains(AppRobot.string(R.string.qr_txtInvalidCode)));
        }
    }
}
