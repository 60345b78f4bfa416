package com.brarador.qr;

/**
 * Payment of a bill QR (type "02"), as PaymentQRTerminalActivity shows and returns it.
 */
public class PaymentQRBillingActivity extends PaymentQRTerminalActivity {

    /**
     * Compared in onCreate with the payload's normalized type; any other type shows the error
     * dialog.
     */
    @Override
    protected String acceptedType() {
        return "02";
    }
}
