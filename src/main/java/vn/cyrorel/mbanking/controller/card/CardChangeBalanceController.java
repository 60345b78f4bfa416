/*
 * Sends a credit card payment from a chosen account to the card's account and shows the outcome.
 * creditCardPayment saves the source account, amount and description, then runs
 * ChangeBalanceWorker with a CREDIT_CARD_PAYMENT request. The worker's onPostExecute maps the
 * reply's error code to a warning dialog or, on "00", opens InvoiceCard with the saved values and
 * the reply's transaction id and date. The saved fields are read back through static getters, so
 * they hold the values of the last call when the reply arrives.
 */
package vn.cyrorel.mbanking.controller.card;

import android.content.Context;
import android.os.Bundle;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.InvoiceCard;
import vn.cyrorel.mbanking.activity.card.CardChangeBalance;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.CardInfo;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class CardChangeBalanceController {

	private CardChangeBalance mCardChangeBalance;
	private String mFromAccountNo;
	/**
	 * Formatted into AMOUNT with %s, so the Double's string form is sent: 500000.0 goes out as
	 * "500000.0".
	 */
	private Double mSoTien;
	private String mDesc;

	public CardChangeBalanceController(CardChangeBalance iCardChangeBalance) {
		this.mCardChangeBalance = iCardChangeBalance;
	}

	/**
	 * The card holder name fills both DES_NAME and NICK_NAME. SAVE_TO_BENLIST is always "0", the
	 * OTP code goes in TRANPWD and iTokenCode in TYPE_OTP.
	 */
	public void creditCardPayment(CardInfo iCardInfo, String iFromAccountNo, Double iSoTien, String iDesc, String iOTPCode, String iRequestId, String iTokenCode) {

		this.mFromAccountNo = iFromAccountNo;
		this.mSoTien = iSoTien;
		this.mDesc = iDesc;

		String cif_code = BusinessUtils.getCifCode(mCardChangeBalance);

		String token = BusinessUtils.getToken(mCardChangeBalance);

		ChangeBalanceWorker iBlockCardWorker = new ChangeBalanceWorker(mCardChangeBalance, "");
		iBlockCardWorker.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#CREDIT_CARD_PAYMENT|CIF_NO#%s|SRC_ACCT#%s|DES_ACCT#%s|AMOUNT#%s|DES_NAME#%s|NICK_NAME#%s|TRANPWD#%s|SAVE_TO_BENLIST#%s|TOKEN#%s|REQUEST_ID#%s|TYPE_OTP#%s",
				cif_code, iFromAccountNo, iCardInfo.AcctNo, iSoTien, iCardInfo.CardHolderName, iCardInfo.CardHolderName, iOTPCode,"0",token, iRequestId, iTokenCode));
	}

	public static CardChangeBalance getActivity(CardChangeBalanceController iCardChangeBalanceController) {
		return iCardChangeBalanceController.mCardChangeBalance;
	}

	public static String getFromAccountNo(CardChangeBalanceController iCardChangeBalanceController) {
		return iCardChangeBalanceController.mFromAccountNo;
	}

	public static Double getAmount(CardChangeBalanceController iCardChangeBalanceController) {
		return iCardChangeBalanceController.mSoTien;
	}

	public static String getDesc(CardChangeBalanceController iCardChangeBalanceController) {
		return iCardChangeBalanceController.mDesc;
	}

	/**
	 * Shows a loading dialog while the payment request runs, then turns the reply into a dialog or
	 * the invoice screen.
	 */
	public class ChangeBalanceWorker extends QueryAsyncTask {

		public DialogLoading loadingDialog;

		public ChangeBalanceWorker(Context iContext, String iFileXml) {
			super(iContext, iFileXml, true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			if (loadingDialog == null)
				loadingDialog = new DialogLoading(getActivity(CardChangeBalanceController.this));

			loadingDialog.show();
		}

		@Override
		public final void onPostExecute(Object result) {
			String s_message = (String) result;
			super.onPostExecute(s_message);

			// Connectivity is checked only when no gateway reply (<MSG>) arrived, so a reply that
			// already arrived is still handled if the network has since dropped.
			if((s_message == null || !s_message.contains("<MSG>")) && !UiUtils.isNetworkAvailable(context)) {
				if(loadingDialog != null){
					loadingDialog.dismiss();
				}
				DialogMessage iDMessage = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning), context.getResources().getString(R.string.alert_NoConnect), null);
				iDMessage.show();
			}

			else {
				// A null reply while the network is available reaches this check and is skipped.
				if (s_message != null)
			 {

				// A ">9999<" anywhere in the raw reply is treated as a failure before the reply is
				// parsed.
				if (s_message.contains(">9999<")) {
					DialogMessage iDMessage = new DialogMessage(getActivity(CardChangeBalanceController.this), getActivity(CardChangeBalanceController.this).getResources().getString(R.string.Warning), getActivity(CardChangeBalanceController.this).getResources().getString(R.string.ErrorTransfer), null);
					iDMessage.show();

					loadingDialog.dismiss();

				} else {

					message.putToHash(s_message);
					String errorMessage = "";

					// Codes 99, 08, 11 and 79 each get their own message; 79 shows the server's
					// ERR_DESC instead of a fixed string.
					if (message.getValue("ERR_CODE").equals("99")) {

						DialogMessage iDMessage = new DialogMessage(getActivity(CardChangeBalanceController.this), getActivity(CardChangeBalanceController.this).getResources().getString(R.string.Warning), getActivity(CardChangeBalanceController.this).getResources().getString(R.string.ErrorTransfer), null);
						iDMessage.show();
						loadingDialog.dismiss();
					} else if (message.getValue("ERR_CODE").equals("08")) {

						DialogMessage iDMessage = new DialogMessage(getActivity(CardChangeBalanceController.this), getActivity(CardChangeBalanceController.this).getResources().getString(R.string.Warning), getActivity(CardChangeBalanceController.this).getString(R.string.ErrorTimeoutServer), null);
						iDMessage.show();
						loadingDialog.dismiss();
					} else if (message.getValue("ERR_CODE").equals("11")) {
						loadingDialog.dismiss();
						DialogMessage iDMessage = new DialogMessage(getActivity(CardChangeBalanceController.this), getActivity(CardChangeBalanceController.this).getResources().getString(R.string.Warning), getActivity(CardChangeBalanceController.this).getResources().getString(R.string.forgot_pwd_confirm_error), null);
						iDMessage.show();
					} else if (message.getValue("ERR_CODE").equals("79")) {
						loadingDialog.dismiss();
						errorMessage = message.getValue("ERR_DESC");

						// ERR_DESC holds the Vietnamese and the English text separated by '$'
						if (errorMessage.contains("$")) {
							// Limit -1 keeps trailing empty parts, so "text$" splits into ["text",
							// ""] and index 1 always exists.
							String[] iErrorList = errorMessage.split("\\$", -1);
							if (BusinessUtils.getLanguage(context).equals("vi")) {
								errorMessage = iErrorList[0];
							} else {
								// For any language other than "vi", the second part is used, or
								// the first part when nothing follows the '$'.
								errorMessage = iErrorList[1].isEmpty() ? iErrorList[0] : iErrorList[1];
							}
						}

						DialogMessage iDMessage = new DialogMessage(getActivity(CardChangeBalanceController.this), getActivity(CardChangeBalanceController.this).getResources().getString(R.string.Warning), errorMessage, null);
						iDMessage.show();

					} else if (!message.getValue("ERR_CODE").equals("00")) {
						loadingDialog.dismiss();
						DialogMessage iDMessage = new DialogMessage(getActivity(CardChangeBalanceController.this), getActivity(CardChangeBalanceController.this).getResources().getString(R.string.Warning), getActivity(CardChangeBalanceController.this).getResources().getString(R.string.ErrorTransfer), null);
						iDMessage.show();
					}

					// Success is checked separately from the error chain, and only "00" counts.
					// Any other unlisted code is reported by the error chain above.
					if (message.getValue("ERR_CODE").equals("00")) {
						loadingDialog.dismiss();
						Bundle doTranfer = new Bundle();
						// The amount is unboxed from the saved Double by putDouble.
						doTranfer.putInt("KEY_TRANSTYPE", 1);
						doTranfer.putString("KEY_ACCOUNT_NO", getFromAccountNo(CardChangeBalanceController.this));
						doTranfer.putDouble("KEY_TRAN_AMOUNT", getAmount(CardChangeBalanceController.this));
						doTranfer.putString("KEY_TRAN_CONTENT", getDesc(CardChangeBalanceController.this));
						// The id and date come from the reply; the other entries come from the
						// values saved in creditCardPayment.
						doTranfer.putString("KEY_TRAN_ID", message.getValue("TRANID"));
						doTranfer.putString("KEY_TRAN_DATE", message.getValue("TRAN_DATE"));

						ActivityUtils.nextActivity(getActivity(CardChangeBalanceController.this), InvoiceCard.class, doTranfer);
					}
				}

			}
		}
		}
	}


}
