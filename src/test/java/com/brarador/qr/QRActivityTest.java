package com.brarador.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs of the QR library: a scanned code routed by type and paid back to the host; a transfer QR drawn. */
@RunWith(RobolectricTestRunner.class)
public class QRActivityTest {

    @Test
    public void scannedVnpayQrOpensItsPaymentAndReturnsTheEntity() {
        // the host starts the scanner with the action its payment comes back on and the code the
        // steps give it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VNPayQR.newBuilder().setLanguage("vi").setActionIntentFilter("vn.cyrorel.mbanking.QR_PAYMENT")
                .setDataQR(QrPayloadTest.vnpayOrderQr()).onStart(host);
        Intent toScanner = shadowOf(host).getNextStartedActivity();
        assertEquals(QRActivity.class.getName(), toScanner.getComponent().getClassName());

        QRActivity scanner = Robolectric.buildActivity(QRActivity.class, toScanner).setup().get();
        Intent toPayment = shadowOf(scanner).getNextStartedActivity();
        while (toPayment.getComponent() == null) {
            // the camera permission prompt the scanner opens first
            toPayment = shadowOf(scanner).getNextStartedActivity();
        }
        assertEquals(PaymentQRVnpayActivity.class.getName(), toPayment.getComponent().getClassName());

        ActivityController<PaymentQRVnpayActivity> payment = Robolectric.buildActivity(PaymentQRVnpayActivity.class, toPayment).setup();
        payment.get().onSubmit();
        assertTrue(payment.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(payment.get()).getResultCode());
        String json = shadowOf(payment.get()).getResultIntent().getStringExtra(CommonActivity.KEY_RESULT_OBJECT);

        // the bank's confirm screen (VNPAYQRPayment) reads it with this Gson
        VnpayQRReturnEntity entity = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create().fromJson(json, VnpayQRReturnEntity.class);
        assertEquals("0104SHOP", entity.getMerchantCode());
        assertEquals("150000", entity.getAmount());
        assertEquals("SHOP A", entity.getMerchantName());
    }

    @Test
    public void transferQrIsDrawnAsAReadableCode() throws Exception {
        VNPayQRTransferCreate create = new VNPayQRTransferCreate().setAccountNo("0123456789")
                .setBankCode("970438").setBankName("ExampleBank").setAccountName("NGUYEN VAN AN");
        Bitmap bitmap = create.createBitmap(RuntimeEnvironment.getApplication(), 180, 180);
        assertNotNull(bitmap);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String read = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        assertEquals(create.create(), read);
    }
}
