/*
 * Hooks into the host app: recognise its QR content, and start payment.
 */
package com.brarador.qr;

import android.app.Activity;

public interface AppCallBack {
	boolean isQRofMainApp(Activity activity, String content);

	void qrCallPayment(Activity activity, VnpayQRReturnEntity qrinfo);
}
