package com.brarador.qr;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Payment of a shop-terminal QR (type "01"): shows who is paid, the terminal, the order, the
 * amount and the purpose, and on submit returns the entity built from the payload
 * (VnpayQRReturnEntity.populateFrom fills what each type carries). The product ("03") and bill
 * ("02") screens are this one with their own type.
 */
public class PaymentQRTerminalActivity extends CommonActivity {
    protected QrPayload qrData;

    // the payload type this screen pays
    protected String acceptedType() {
        return "01";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        locked = true;
        setContentView(R.layout.qr_activity_qr_vnpay);
        setTitle(R.string.info_qr);
        String data = getIntent().getStringExtra(AppPreferences.getInstance().qrDataKey);
        // A missing extra or JSON that fails to parse both leave qrData null, and the check below
        // treats that as an invalid payment.
        try {
            qrData = data == null ? null : AppPreferences.getInstance().getGson().fromJson(data, QrPayload.class);
        } catch (Exception e) {
            qrData = null;
        }
        // A wrong type gets the same dialog as an unreadable payload, and its OK closes the
        // screen.
        if (qrData == null || !acceptedType().equals(qrData.getNormalizedType())) {
            getDialog().reset().setMessageRes(R.string.error_invalid_qr_payment).setOnOkClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                    finish();
                }
            }).show(true);
            return;
        }
        setText(R.id.payment_to, qrData.getMerchantName());
        setText(R.id.tid_name, qrData.getTerminalName());
        setText(R.id.order_code, qrData.getOrderCode());
        // The formatted amount is followed by a space and the currency code.
        setText(R.id.amount, AppPreferences.getInstance().formatMoney(qrData.getAmount()) + " " + qrData.getCurrency());
        setText(R.id.term_payment, qrData.getPaymentTerm());
        setText(R.id.descript, qrData.getDescription());
    }

    /**
     * An id that is absent from the layout, or is not a TextView, is skipped, so a layout may
     * leave out any of these fields.
     */
    private void setText(int id, String text) {
        View view = findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    @Override
    public void onSubmit() {
        // With no payload there is nothing to return.
        if (qrData == null) {
            return;
        }
        VnpayQRReturnEntity.ReturnEntityBuilder builder = new VnpayQRReturnEntity.ReturnEntityBuilder().populateFrom(qrData);
        // The callback comes from the "call_back" extra and is null when the caller sent none.
        builder.setCallBack(getIntent().getStringExtra("call_back"));
        returnResult(builder.build());
    }
}
