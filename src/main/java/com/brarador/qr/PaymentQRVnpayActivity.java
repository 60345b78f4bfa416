/*
 * Shows the details of a scanned payment QR passed in as JSON and, when the user submits, hands a
 * return entity built from it to returnResult. onCreate parses the extra into qrData and fills the
 * labels, and onSubmit then reads qrData, so it relies on onCreate having parsed a payload with
 * type code "04". A payload that fails to parse or has another type ends in a dialog that finishes
 * the activity.
 */
package com.brarador.qr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.stream.JsonReader;
import com.telviren.idg.sdk.StringHelpers;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

public class PaymentQRVnpayActivity extends CommonActivity {
	TextView paymentToView;
	TextView tidNameView;
	TextView orderCodeView;
	TextView amountView;
	TextView termPaymentView;
	TextView descriptView;
	View tidNameRow;
	/**
	 * Parsed payload; it stays null when the JSON extra can't be parsed, and onCreate checks for
	 * that before filling any view.
	 */
	QrPayload qrData;


	private void initViews() {
		paymentToView = (TextView) findViewById(R.id.payment_to);
		amountView = (TextView) findViewById(R.id.amount);
		descriptView = (TextView) findViewById(R.id.descript);
		tidNameView = (TextView) findViewById(R.id.tid_name);
		termPaymentView = (TextView) findViewById(R.id.term_payment);
		orderCodeView = (TextView) findViewById(R.id.order_code);
	}

	@Override
	public void onSubmit() {
		// The return lists exactly one item: the payload's product with quantity 1 at its product
		// price.
		List<VnpayQRItemEntity> listItem = new ArrayList<>();
		listItem.add(new VnpayQRItemEntity.Builder()
				.setProductId(qrData.getProductId())
				.setQuantity(1)
				.setPrice(qrData.getProductPrice())
				.build());
		// The callback string comes from the launching intent's "call_back" extra, not from the
		// payload.
		returnResult(new VnpayQRReturnEntity.Builder()
				.setCcy(qrData.getCurrency())
				.setMasterMerchantCode(qrData.getMasterMerchantCode())
				.setMerchantCode(qrData.getMerchantCode())
				.setServiceTypeAndQrType(qrData.isReusableInitiation(), qrData.getQrType())
				.setMerchantName(qrData.getMerchantName())
				.setTerminalName(qrData.getTerminalName())
				.setTerminalId(qrData.getTerminalId())
				.setItems(listItem)
				.setCallBack(getIntent().getStringExtra("call_back"))
				.setAdditionalData(qrData.getAdditionalData())
				.setServiceCode(qrData.getServiceCode())
				.setAmount(qrData.getAmount()).build());
	}

	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful child result is passed on and closes this screen; any other result
		// code leaves the details shown.
		if (resultCode == Activity.RESULT_OK) {
			setResult(resultCode);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		locked = true;
		setContentView(R.layout.qr_activity_qr_vnpay);
		initViews();
		setTitle(R.string.info_qr);
		Bundle extras = getIntent().getExtras();
		if (extras != null && extras.containsKey(AppPreferences.getInstance().qrDataKey)) {
			String data = extras.getString(AppPreferences.getInstance().qrDataKey);
			try {
				// A parse exception is only logged, leaving qrData null so the type check below
				// rejects it.
				qrData = AppPreferences.getInstance().getGson().fromJson(new JsonReader(new StringReader(data)), QrPayload.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Null covers both a failed parse and JSON holding null; the return stops view
			// filling, while finish waits for the dialog's OK.
			if (qrData == null || !"04".equals(qrData.getNormalizedType())) {

				getDialog().reset().setMessageRes(R.string.error_invalid_qr_payment).setOnOkClick(
						new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								getDialog().dismiss();
								finish();
							}
						}
				).show(true);
				return;
			}
			paymentToView.setText(qrData.getMerchantName());
			// With an empty terminal name the row is hidden, using tidNameRow when it is set and
			// the label itself otherwise.
			if(!TextUtils.isEmpty(qrData.getTerminalName()))	tidNameView.setText(qrData.getTerminalName());
			else (tidNameRow != null ? tidNameRow : tidNameView).setVisibility(View.GONE);
			orderCodeView.setText(qrData.getOrderCode());
			// The amount text is the formatted money value plus a trailing space, with the
			// currency passed alongside to appendToView.
			StringHelpers.appendToView(new StringBuilder().append(AppPreferences.getInstance().formatMoney(qrData.getAmount())).append(" "), qrData.getCurrency(), amountView);
			termPaymentView.setText(qrData.getPaymentTerm());

			descriptView.setText(qrData.getDescription());

		} else {
			// Without the payload extra the screen backs out at once and shows a toast.
			onBackPressed();
			Toast.makeText(this, "Not found Data!", Toast.LENGTH_LONG).show();
			return;
		}
	}
}
