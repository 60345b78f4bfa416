package com.brarador.qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the QR jobs rest on: the EMV element format, its CRC, routing by type, and the cipher of
 * the library's stored values.
 */
@RunWith(RobolectricTestRunner.class)
public class QrPayloadTest {

    static String element(String tag, String value) {
        return tag + String.format("%02d", value.length()) + value;
    }

    /** A VNPAY-QR of a shop order (reference label starting with 01, so type "04"). */
    static String vnpayOrderQr() {
        String data = element("00", "01") + element("01", "12")
                + element("26", element("00", "A000000775") + element("01", "0104SHOP"))
                + element("52", "5411") + element("53", "704") + element("54", "150000")
                + element("58", "VN") + element("59", "SHOP A") + element("60", "HA NOI")
                + element("62", element("01", "HD0001") + element("03", "Quay 1")
                        + element("05", "012401021530ORDER9") + element("07", "T01"))
                + "6304";
        return data + TlvCodec.getInstance().computeChecksum(data);
    }

    @Test
    public void checksumIsCrc16Ccitt() {
        assertEquals("29B1", TlvCodec.getInstance().computeChecksum("123456789"));
    }

    @Test
    public void vnpayOrderQrIsReadIntoItsFields() {
        QrPayload payload = QrPayload.parse(vnpayOrderQr());
        assertNotNull(payload);
        assertTrue(payload.isValid());
        assertEquals("04", payload.getNormalizedType());
        assertEquals("0104SHOP", payload.getMerchantCode());
        assertEquals("A000000775", payload.getMasterMerchantCode());
        assertEquals("T01", payload.getTerminalId());
        assertEquals("HD0001", payload.getOrderCode());
        assertEquals("150000", payload.getAmount());
        assertEquals("VND", payload.getCurrency());
    }

    @Test
    public void aChangedPayloadOrAVietQrIsNoVnpayQr() {
        String qr = vnpayOrderQr().replace("150000", "990000");
        assertNull(QrPayload.parse(qr));
        assertFalse(VNPayQR.isVNPAYQR(qr));

        // a VietQR transfer (NAPAS, A000000727) is left to the host's own scanner
        String data = element("00", "01") + element("01", "11")
                + element("38", element("00", "A000000727") + element("01", element("00", "970403")
                        + element("01", "0123456789")) + element("02", "QRIBFTTA"))
                + element("53", "704") + element("58", "VN") + "6304";
        assertFalse(VNPayQR.isVNPAYQR(data + TlvCodec.getInstance().computeChecksum(data)));
    }

    @Test
    public void transferQrRoundTripsAsTypeFive() {
        String qr = new VNPayQRTransferCreate().setAccountName("NGUYEN VAN AN").setAccountNo("0123456789")
                .setBankCode("970438").setBankName("ExampleBank").setAmount("50000").setContent("tra no").create();
        assertTrue(qr.matches(".*6304[0-9A-F]{4}"));
        VnpayQRReturnEntity entity = VNPayQR.newBuilder().getVNPAYQRFromString(qr);
        assertNotNull(entity);
        assertEquals("0123456789", entity.getAccountNo());
        assertEquals("970438", entity.getBankCode());
        assertEquals("50000", entity.getAmount());
        assertEquals("tra no", entity.getContent());
    }

    @Test
    public void aStoredValueIsNeverItsPlainText() {
        KeystoreCipher cipher = new KeystoreCipher(new PrefsStore(RuntimeEnvironment.getApplication()));
        String stored = cipher.encrypt("0123456789");
        assertNotEquals("0123456789", stored);
        assertEquals("0123456789", cipher.decrypt(stored));
    }
}
