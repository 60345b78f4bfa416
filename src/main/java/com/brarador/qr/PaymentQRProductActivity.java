package com.brarador.qr;

/**
 * Payment of a product QR (type "03"), as PaymentQRTerminalActivity shows and returns it.
 */
public class PaymentQRProductActivity extends PaymentQRTerminalActivity {

    /**
     * Compared in onCreate with the payload's normalized type; any other type shows the error
     * dialog.
     */
    @Override
    protected String acceptedType() {
        return "03";
    }
}
