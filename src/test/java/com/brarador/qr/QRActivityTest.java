package com.brarador.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import stub.bank.BankServer;
import vn.cyrorel.mbanking.AppRobot;
import vn.cyrorel.mbanking.activity.InvoiceNew;
import vn.cyrorel.mbanking.activity.payment.VNPAYQRPayment;
import vn.cyrorel.mbanking.activity.qpay.QpayShow;
import vn.cyrorel.mbanking.activity.qrcode.ScannerQrActivity;
import vn.cyrorel.mbanking.activity.qrcode.ScannerQrActivityTest;
import vn.cyrorel.mbanking.activity.transfer.TransferConfirmActivity;
import vn.cyrorel.mbanking.activity.transfer.TransferRobot;
import vn.cyrorel.mbanking.utility.Preference;

/**
 * Jobs of the QR library: a merchant's VNPAY-QR order read by the app's scanner (its camera) goes to
 * the library's payment screen and on to the bank's confirm screen, and is paid; a transfer QR
 * picked from the gallery in the library's scanner goes straight back to the host; a transfer QR
 * shown on the receive-money screen; the products of a product QR, of which the last one stays.
 */
@RunWith(RobolectricTestRunner.class)
public class QRActivityTest {

    @Test
    public void merchantCodeSeenByTheAppsScannerIsPaidThroughTheLibrary() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            double before = TransferRobot.balance(TransferRobot.AN_ACCOUNT);
            ScannerQrActivity scanner = TransferRobot.start(ScannerQrActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScannerQrActivity.class));
            ScannerQrActivityTest.holdToCamera(QrPayloadTest.vnpayOrderQr());

            // the library's payment screen for this order, opened for the scanner's result
            PaymentQRVnpayActivity payment = TransferRobot.next(scanner, PaymentQRVnpayActivity.class);
            payment.findViewById(R.id.btn_submit).performClick();
            assertTrue(payment.isFinishing());
            shadowOf(scanner).receiveResult(payment.getIntent(), shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());

            // the bank's confirm screen: paid without a voucher, signed with the password
            VNPAYQRPayment confirm = TransferRobot.next(scanner, VNPAYQRPayment.class);
            assertEquals("SHOP A", ((TextView) confirm.findViewById(vn.cyrorel.mbanking.R.id.desAccountName)).getText().toString());
            AppRobot.settleUntil(() -> ((TextView) confirm.findViewById(vn.cyrorel.mbanking.R.id.fromAccountNumber)).getText().toString().matches("\\d+"));
            confirm.findViewById(vn.cyrorel.mbanking.R.id.btnPayment).performClick();
            AppRobot.settleUntil(() -> AppRobot.dialogTexts().contains("Ma uu dai khong ton tai"));
            AppRobot.shownDialog().findViewById(vn.cyrorel.mbanking.R.id.OK).performClick();
            TransferConfirmActivity sign = TransferRobot.next(confirm, TransferConfirmActivity.class);
            TransferRobot.confirmWithPassword(sign, TransferRobot.AN_PASSWORD);
            TransferRobot.next(sign, InvoiceNew.class);
            assertEquals(before - 150000, TransferRobot.balance(TransferRobot.AN_ACCOUNT), 0.5);
        }
    }

    @Test
    public void anOrderWithoutATerminalNameOpensThePaymentScreen() throws Exception {
        try (BankServer bank = BankServer.start()) {
            TransferRobot.loginAn();
            ScannerQrActivity scanner = TransferRobot.start(ScannerQrActivity.class, new Intent(RuntimeEnvironment.getApplication(), ScannerQrActivity.class));
            // the shop's order QR with no terminal name (no 62-03)
            ScannerQrActivityTest.holdToCamera(shopOrder("012401021530ORDER9"));

            PaymentQRVnpayActivity payment = TransferRobot.next(scanner, PaymentQRVnpayActivity.class);
            assertEquals("SHOP A", ((TextView) payment.findViewById(R.id.payment_to)).getText().toString());
            assertEquals(View.GONE, payment.findViewById(R.id.tid_name).getVisibility());
        }
    }

    @Test
    public void transferQrPickedFromTheGalleryComesBackToTheHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VNPayQR.newBuilder().setLanguage("vi").onStart(host);
        QRActivity scanner = Robolectric.buildActivity(QRActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();

        // the image the steps give: another customer's transfer QR, a photo in the gallery
        VNPayQRTransferCreate transfer = new VNPayQRTransferCreate().setAccountNo("0123456789").setBankCode("970438")
                .setBankName("ExampleBank").setAccountName("NGUYEN VAN AN").setAmount("50000");
        File image = new File(app.getCacheDir(), "transfer-qr.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            transfer.createBitmap(app, 360, 360).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        scanner.findViewById(R.id.libary_btn).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(scanner).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        shadowOf(scanner).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/" + Uri.encode(image.getPath()))));
        AppRobot.settleUntil(scanner::isFinishing);

        // a transfer (type 05) has no payment screen: it goes straight back with its account
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        VnpayQRReturnEntity entity = AppPreferences.getInstance().getGson().fromJson(
                shadowOf(scanner).getResultIntent().getStringExtra("QR_RESPONSE"), VnpayQRReturnEntity.class);
        assertEquals("0123456789", entity.getAccountNo());
        assertEquals("970438", entity.getBankCode());
        assertEquals("50000", entity.getAmount());
    }

    @Test
    public void transferQrIsShownAsAReadableCode() throws Exception {
        // the receive-money screen, as the amount screen (QpayInput) opens it, on settings 4.0.0
        Application app = RuntimeEnvironment.getApplication();
        Preference.getInstance(app).setString(Preference.KEY_SETTING_VERSION, "4.0.0");
        Intent toShow = new Intent(app, QpayShow.class).putExtra("KEY_ACCOUNT_NO", "1000012345")
                .putExtra("KEY_ACCOUNT_AMOUNT", "50000").putExtra("KEY_ACCOUNT_DESC", "tra no")
                .putExtra("KEY_ACCOUNT_FIXED", "FIXED");
        QpayShow show = Robolectric.buildActivity(QpayShow.class, toShow).setup().get();

        ImageView qr = show.findViewById(vn.cyrorel.mbanking.R.id.imgQpay);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        VnpayQRReturnEntity entity = VNPayQR.newBuilder().getVNPAYQRFromString(read);
        assertEquals("1000012345", entity.getAccountNo());
        assertEquals("50000", entity.getAmount());
        assertEquals("tra no", entity.getContent());
    }

    @Test
    public void theLastProductOfTheListCannotBeDeleted() {
        List<QrPayload> products = twoProducts();
        RecyclerView list = productList(products);

        // the first of the two products is deleted, and confirmed
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the one left is shown as a single product, which has no delete button
        assertEquals(1, products.size());
        assertNull(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.delete));
    }

    @Test
    public void aRowBoundToAnotherProductCanLowerItsQuantityAgain() {
        List<QrPayload> products = twoProducts();
        products.get(0).setQuantity(2);
        products.get(1).setQuantity(3);
        RecyclerView list = productList(products);

        // minus takes the first product down to 1, where its minus turns off
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(R.id.sub).performClick();
        assertFalse(row.itemView.findViewById(R.id.sub).isEnabled());

        // the row, recycled, shows the second product (3 of them): its minus works again
        list.getAdapter().bindViewHolder(row, 1);
        assertTrue(row.itemView.findViewById(R.id.sub).isEnabled());
    }

    /** Two products of a product QR (reference label starting with 02, so type "03"). */
    private static List<QrPayload> twoProducts() {
        List<QrPayload> products = new ArrayList<>();
        products.add(QrPayload.parse(shopOrder("022401021530ORDER9")));
        products.add(QrPayload.parse(shopOrder("022401021530ORDER9")));
        return products;
    }

    /** The products' list, shown on the payment screen of the first. */
    private static RecyclerView productList(List<QrPayload> products) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentQRProductActivity.class)
                .putExtra(AppPreferences.getInstance().qrDataKey, AppPreferences.getInstance().getGson().toJson(products.get(0)));
        PaymentQRProductActivity screen = Robolectric.buildActivity(PaymentQRProductActivity.class, intent).setup().get();
        QrItemAdapter adapter = new QrItemAdapter(screen, products, new QrItemAdapter.ProductListener() {
            @Override
            public void onQuantityChanged() {
            }

            @Override
            public void onItemRemoved() {
            }
        });
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The QR of shop A's order of 150,000 VND, with no terminal name (no 62-03), under the given reference label. */
    private static String shopOrder(String reference) {
        String data = QrPayloadTest.element("00", "01") + QrPayloadTest.element("01", "12")
                + QrPayloadTest.element("26", QrPayloadTest.element("00", "A000000775") + QrPayloadTest.element("01", "0104SHOP"))
                + QrPayloadTest.element("53", "704") + QrPayloadTest.element("54", "150000") + QrPayloadTest.element("58", "VN")
                + QrPayloadTest.element("59", "SHOP A") + QrPayloadTest.element("62", QrPayloadTest.element("01", "HD0001")
                        + QrPayloadTest.element("05", reference) + QrPayloadTest.element("07", "T01"))
                + "6304";
        return data + TlvCodec.getInstance().computeChecksum(data);
    }

    /** The gallery app: its one row per image gives the file and its orientation. */
    public static class Gallery extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor row = new MatrixCursor(columns);
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = MediaStore.Images.Media.DATA.equals(columns[i]) ? uri.getLastPathSegment() : 0;
            }
            row.addRow(values);
            return row;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
