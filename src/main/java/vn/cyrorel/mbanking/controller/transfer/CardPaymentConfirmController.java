/*
 * Builds the confirmation rows for a credit card payment, submits the payment to the server and
 * routes the reply. initData fills the shared dataForDisplay list from the activity's
 * CardPaymentObj and binds ListContentAdapter, which reads that list directly. creditCardPayment
 * stores the source account, amount and description in fields, then starts ChangeBalanceWorker. On
 * ERR_CODE "00" the worker reads those fields back to build the invoice Bundle and opens
 * InvoiceCard, while failures go to the CardPaymentListener. A later call to creditCardPayment
 * overwrites these fields, so a worker uses whatever values were stored last.
 */
package vn.cyrorel.mbanking.controller.transfer;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.InvoiceCard;
import vn.cyrorel.mbanking.activity.transfer.CardPaymentConfirmActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.CardPaymentObj;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class CardPaymentConfirmController {

	private CardPaymentConfirmActivity mCardPaymentConfirmActivity;
	private CardPaymentListener mCardPaymentListener;

	// payment specific params
	private String mFromAccountNo;
	/**
	 * Set by creditCardPayment and read only in the worker's success branch, so they hold the
	 * values of the most recent payment request.
	 */
	private Double mSoTien;
	private String mDesc;

	/**
	 * Rebuilt by initData and read by ListContentAdapter on every call; the list starts null, so
	 * the adapter is only usable once initData has run.
	 */
	private List<KeyValueDisplay> dataForDisplay;

	public CardPaymentConfirmController(
			CardPaymentConfirmActivity cardPaymentConfirmActivity) {
		this.mCardPaymentConfirmActivity = cardPaymentConfirmActivity;
	}

	/**
	 * desName is sent as both DES_NAME and NICK_NAME, and SAVE_TO_BENLIST is fixed at "0". The
	 * amount goes through %s, so Double.toString decides its text: 150000.0 is sent as "150000.0",
	 * and values from ten million up use exponent form, so 15000000.0 becomes "1.5E7".
	 */
	public void creditCardPayment(String desAcc, String desName,
			String srcAcc, Double amount, String desc, String tranpwd,
			String requestId, String typeOTP,
			CardPaymentListener l) {

		this.mCardPaymentListener = l;
		this.mFromAccountNo = srcAcc;
		this.mSoTien = amount;
		this.mDesc = desc;

		String cifNo = BusinessUtils.getCifCode(mCardPaymentConfirmActivity);
		String tokenId = BusinessUtils.getToken(mCardPaymentConfirmActivity);

		ChangeBalanceWorker worker = new ChangeBalanceWorker(
				mCardPaymentConfirmActivity, "");
		worker.executeOnExecutor(
				SHBApplication.getInstance().gPool,
				String.format(
						"CMD#CREDIT_CARD_PAYMENT|CIF_NO#%s|SRC_ACCT#%s|DES_ACCT#%s|AMOUNT#%s|DES_NAME#%s|NICK_NAME#%s|TRANPWD#%s|SAVE_TO_BENLIST#%s|TOKEN#%s|REQUEST_ID#%s|TYPE_OTP#%s",
						cifNo, srcAcc, desAcc, amount, desName, desName, tranpwd,
						"0", tokenId, requestId, typeOTP));
	}


	public class ChangeBalanceWorker extends QueryAsyncTask {

		/**
		 * Created lazily in onPreExecute and dismissed on the "79", "00" and no-network paths.
		 */
		public DialogLoading loadingDialog;

		public ChangeBalanceWorker(Context context, String inputResponse) {
			super(context, inputResponse, true);
		}

		@Override
		public final void onPostExecute(Object output) {
			String response = (String) output;
			super.onPostExecute(response);

			if (UiUtils.isNetworkAvailable(context)) {
				if (response != null) {
					// A raw reply containing ">9999<" is treated as an error before any parsing
					// and reported as code "9999" with the generic transfer message.
					if (response.contains(">9999<")) {
						if (mCardPaymentListener != null) {
							mCardPaymentListener
									.onPaymentError(
											"9999",
											mCardPaymentConfirmActivity.getResources()
													.getString(
															R.string.ErrorTransfer));
						}
					} else {
						message.putToHash(response);

						if (message.getValue("ERR_CODE").equals("99")) {
							if (mCardPaymentListener != null) {
								mCardPaymentListener
										.onPaymentError(
												"99",
												mCardPaymentConfirmActivity.getResources()
														.getString(
																R.string.ErrorTransfer));
							}
						} else if (message.getValue("ERR_CODE")
								.equals("08")) {
							if (mCardPaymentListener != null) {
								mCardPaymentListener
										.onPaymentError(
												"08",
												mCardPaymentConfirmActivity.getResources()
														.getString(
																R.string.ErrorTimeoutServer));
							}
						} else if (message.getValue("ERR_CODE")
								.equals("79")) {
							// For "79", ERR_DESC holds two language variants separated by $; "X$Y"
							// yields "X" when the language is "vi" and "Y" otherwise, reported
							// under code "99". A description without $ does not return here and
							// falls through to the checks below.
							loadingDialog.dismiss();
							String errorDesc = message
									.getValue("ERR_DESC");
							if (errorDesc.contains("$")) {
								String[] arrErr = errorDesc.split("\\$");
								String language = BusinessUtils
										.getLanguage(context);
								if (language.equals("vi")) {
									errorDesc = arrErr[0];
								} else {
									errorDesc = arrErr[1];
								}
								if (mCardPaymentListener != null) {
									mCardPaymentListener.onPaymentError(
											"99", errorDesc);
								}
								return;
							}
						}
						// This chain is separate from the one above, so it also runs after codes
						// "99" and "08" were reported, though those codes match neither branch
						// here.
						if (message.getValue("ERR_CODE").equals("11")) {
							if (mCardPaymentListener != null) {
								mCardPaymentListener
										.onPaymentError(
												"11",
												mCardPaymentConfirmActivity
														.getResources()
														.getString(
																R.string.forgot_pwd_confirm_error));
							}
						} else if (message.getValue("ERR_CODE")
								.equals("00")) {
							loadingDialog.dismiss();
							// Transfer is OK
							Bundle resultInvoice = new Bundle();
							// Transaction type 1 and the stored fields describe the payment to
							// InvoiceCard; the transaction ID and date come from the server reply.
							resultInvoice.putInt("KEY_TRANSTYPE", 1);
							resultInvoice.putString("KEY_ACCOUNT_NO",
									mFromAccountNo);
							resultInvoice.putDouble("KEY_TRAN_AMOUNT",
									mSoTien);
							resultInvoice.putString("KEY_TRAN_CONTENT",
									mDesc);
							resultInvoice.putString("KEY_TRAN_ID",
									message.getValue("TRANID"));
							resultInvoice.putString("KEY_TRAN_DATE",
									message.getValue("TRAN_DATE"));

							// log the payment event for the card contract
							switch (mCardPaymentConfirmActivity.getCardPaymentObj().contractID) {
							case "337":
								AppConst.logEventWithUserId(mCardPaymentConfirmActivity, "c7n2u4");
								break;
							case "388":
								AppConst.logEventWithUserId(mCardPaymentConfirmActivity, "noj342");
								break;
							case "381":
								AppConst.logEventWithUserId(mCardPaymentConfirmActivity, "e34w6b");
								break;
							case "858":
								AppConst.logEventWithUserId(mCardPaymentConfirmActivity, "zgad8i");
								break;
							case "862":
								AppConst.logEventWithUserId(mCardPaymentConfirmActivity, "atqko3");
								break;
							case "868":
								AppConst.logEventWithUserId(mCardPaymentConfirmActivity, "y0k99u");
								break;
							case "338":
								AppConst.logEventWithUserId(mCardPaymentConfirmActivity, "kzcg77");
								break;
							case "383":
								AppConst.logEventWithUserId(mCardPaymentConfirmActivity, "m1b7fb");
								break;
							case "360":
								AppConst.logEventWithUserId(mCardPaymentConfirmActivity, "39fuil");
								break;
							default:
								break;
							}
							ActivityUtils.nextActivity(mCardPaymentConfirmActivity,
									InvoiceCard.class, resultInvoice);
						}
					}
				}
			} else {
				// Without a network the reply is ignored and a warning dialog is shown instead.
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}

				new DialogMessage(
						context,
						context.getResources().getString(
								R.string.dialogTitle_warning),
						context.getResources()
								.getString(R.string.alert_NoConnect),
						null).show();
			}

		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			// Created on first use so a loading dialog is visible while the request is in flight.
			if (loadingDialog == null) {
				loadingDialog = new DialogLoading(mCardPaymentConfirmActivity);
			}
			loadingDialog.show();
		}
	}

	public void initData() {

		try {
			if (dataForDisplay == null) {
				dataForDisplay = new ArrayList<KeyValueDisplay>();
			}
			// Clearing makes repeated initData calls rebuild the rows instead of appending
			// duplicates.
			dataForDisplay.clear();

			CardPaymentObj cardContents = mCardPaymentConfirmActivity.getCardPaymentObj();

			if (cardContents.getCardHolderName() != null) {
				KeyValueDisplay data = new KeyValueDisplay();
				data.key = mCardPaymentConfirmActivity.getResources().getString(
						R.string.creditcard_txtThanhToanChoThe);
				data.value = cardContents.getCardHolderName();
				dataForDisplay.add(data);
			}

			// The check is on the raw card number, but the row shows the masked form from
			// getCardNoMask.
			if (cardContents.getCardNo() != null) {
				KeyValueDisplay data = new KeyValueDisplay();
				data.key = mCardPaymentConfirmActivity.getResources().getString(
						R.string.transfer_new_the);
				data.value = cardContents.getCardNoMask();
				dataForDisplay.add(data);
			}

			KeyValueDisplay dataSt = new KeyValueDisplay();
			dataSt.key = mCardPaymentConfirmActivity.getResources().getString(
					R.string.transfer_new_so_tien);
			// The amount row is always added; getSoTien is parsed with Double.valueOf, so a
			// non-numeric value throws, is caught below, and the adapter is not set.
			dataSt.value = BusinessUtils.formatBalance(
					Double.valueOf(cardContents.getSoTien()), "VND");
			dataForDisplay.add(dataSt);

			if (cardContents.getFromAccountNo() != null) {
				KeyValueDisplay data = new KeyValueDisplay();
				data.key = mCardPaymentConfirmActivity.getResources().getString(
						R.string.transfer_new_stk);
				data.value = cardContents.getFromAccountNo();
				dataForDisplay.add(data);
			}

			// Empty descriptions are skipped as well as null ones.
			if (cardContents.getDesc() != null
					&& cardContents.getDesc().length() > 0) {
				KeyValueDisplay data = new KeyValueDisplay();
				data.key = mCardPaymentConfirmActivity.getResources().getString(
						R.string.TxDesc);
				data.value = cardContents.getDesc();
				dataForDisplay.add(data);
			}

			// Rows appear in insertion order: holder name, card number, amount, source account,
			// description, with absent ones omitted.
			ListContentAdapter resultAdapter = new ListContentAdapter();
			mCardPaymentConfirmActivity.getListContent().setAdapter(resultAdapter);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public class ListContentAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataForDisplay.size();
		}

		@Override
		public Object getItem(int position) {
			return dataForDisplay.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			// A recycled view is reused when given; otherwise the row layout is inflated without
			// attaching it to a parent. Each row shows the key as label and the value as content.
			LayoutInflater mInflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			if (view == null) {
				view = mInflater.inflate(R.layout.item_fund_transfer, null);
			}

			KeyValueDisplay data = dataForDisplay.get(position);

			TextView txtLabel = (TextView) view.findViewById(R.id.txtLabel);
			TextView txtContent = (TextView) view.findViewById(R.id.txtContent);

			txtLabel.setText(data.key);
			txtContent.setText(data.value);

			return view;
		}

	}

	/**
	 * Only failures are reported through this interface; success is handled inside the worker by
	 * opening InvoiceCard.
	 */
	public static interface CardPaymentListener {

		public void onPaymentError(String code, String message);
	}

}
