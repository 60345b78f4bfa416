/*
 * Drives the online deposit opening screen by requesting the GET_FLEX_TIDE_RATE table for a given
 * amount, currency, product and term, showing the returned tenures in a spinner and estimating
 * interest. getTideInterestRateNew reads the customer code and token from Preference and starts
 * GetSavingInterestWorker on the shared pool. On a "00" reply the worker closes the loading
 * dialog, stores the parsed rows through setData and builds one spinner line per row in the same
 * order. toSavingInfoList and calculateExchangeRate behave as in the flexible-deposit controller,
 * and the worker reaches the screen through getOpenActivity.
 */
package vn.cyrorel.mbanking.controller.saving;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.saving.SavingOnlineOpen;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SavingOnlineOpenController {
	private SavingOnlineOpen	mSavingOnlineOpen;

	public SavingOnlineOpenController(SavingOnlineOpen aActivity) {
		mSavingOnlineOpen = aActivity;
		
	}

	/**
	 * Gọi function lấy lãi suất tiền gửi online.
	 * -CMD: GET_FLEX_TIDE_RATE. Get list tenure online (tenure online, interest rate).
	 */
	public void getTideInterestRateNew(String amount, String currency, String productCode,
			String tenure,
			String unitTenure) {
		String cifCode, token;
		try {
			cifCode = Preference.getInstance(mSavingOnlineOpen).getString(Preference.KEY_CIF_CODE);
			token = Preference.getInstance(mSavingOnlineOpen).getString(Preference.KEY_TOKEN);
			// The task is created before the request text, so a failure in formatting below still
			// leaves it unstarted and falls into the catch.
			GetSavingInterestWorker task = new GetSavingInterestWorker(mSavingOnlineOpen, "GetSavingInterest.txt");
			String template =
					"CMD#GET_FLEX_TIDE_RATE|CIF_NO#%s|TOKEN#%s|AMOUNT#%s|CCYCD#%s|PRODCD#%s|TENURE#%s|UNITTENURE#%s";
			String api = String.format(template,
					cifCode, token, amount, currency, productCode, tenure, unitTenure);
			// the token is masked in the logged request
			Utils.showLog("getTideInterestRateNew", "API : " + String.format(template,
					cifCode, "***", amount, currency, productCode, tenure, unitTenure));
			// The unmasked text is what gets sent; only the logged copy hides the token.
			task.executeOnExecutor(SHBApplication.getInstance().gPool, api);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Task download lãi suất tiền gửi online
	 */
	public class GetSavingInterestWorker extends QueryAsyncTask {
		public GetSavingInterestWorker(Context context, String dasacc) {
			super(context, dasacc, true);
		}

		@Override
		public final void onPostExecute(Object result) {
			String string = (String) result;
			super.onPostExecute(string);
			// This branch shows the warning without parsing the reply, even when one arrived.
			if (!UiUtils.isNetworkAvailable(context)) {
				if (getOpenActivity(SavingOnlineOpenController.this).getDialogLoading() != null)
					getOpenActivity(SavingOnlineOpenController.this).getDialogLoading()
							.dismiss();
				DialogMessage mDialogMessage = new DialogMessage(
						context, getOpenActivity(SavingOnlineOpenController.this).getResources()
								.getString(R.string.dialogTitle_warning),
						getOpenActivity(SavingOnlineOpenController.this).getResources()
								.getString(R.string.alert_NoConnect), null);
				mDialogMessage.show();
			} else {
				try {
					// isEmpty skips both a null reply and an empty one, so neither reaches
					// putToHash.
					if (!TextUtils.isEmpty(string)) {
						// The full raw response is logged before parsing.
						Utils.showLog("GetSavingInterestWorker", "RES : " + string);
						message.putToHash(string);
						// A missing ERR_CODE makes getValue's result null, and the equals call
						// then throws into the catch below.
						if (message.getValue("ERR_CODE").equals("00")) {
							getOpenActivity(SavingOnlineOpenController.this).getDialogLoading()
									.dismiss();
							// Rows are stored before the loop because the loop reads them back
							// through getData().
							getOpenActivity(SavingOnlineOpenController.this).setData(
									SavingOnlineOpenController.toSavingInfoList(message));
							ArrayList<String> arrayDisplay = new ArrayList<String>();
							for (int i =
									0; i < getOpenActivity(SavingOnlineOpenController.this).getData()
											.size(); i++) {
								SavingInfo info = getOpenActivity(SavingOnlineOpenController.this)
										.getData().get(i);
								
								// The line has the form tenure, unit text from
								// BusinessUtils.formatDate, rate with a literal percent sign, then
								// the saving_txtYear string. With Tenure 12 and Interest "6.2" it
								// reads "12 X - 6.2 % / Y".
								arrayDisplay.add(String.format("%d %s - %s %% / %s",
										info.Tenure,
										BusinessUtils.formatDate(
												getOpenActivity(SavingOnlineOpenController.this),
												info.Tenure,
												info.UnitTenure),
										info.Interest,
										getOpenActivity(SavingOnlineOpenController.this)
												.getResources()
												.getString(R.string.saving_txtYear)));
							}
							ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
									getOpenActivity(SavingOnlineOpenController.this),
									R.layout.item_dropdown_def, arrayDisplay);
							arrayAdapter.setDropDownViewResource(R.layout.item_dropdown_def);
							// This fills getSpinner(), the screen's tenure selector, whose
							// positions follow the order of getData().
							getOpenActivity(SavingOnlineOpenController.this).getSpinner()
									.setAdapter(arrayAdapter);
						}
					}
				} catch (Exception ex) {
					// Any failure in parsing or display is only printed, and the spinner keeps
					// whatever adapter it had.
					ex.printStackTrace();
				}
			}
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}
	}

	/**
	 * Mirrors the flexible controller's parser. RECORD columns 0 to 3 become currency, tenure,
	 * unit and rate, and a failed tenure parse returns only the rows read before it.
	 */
	public static ArrayList<SavingInfo> toSavingInfoList(SHBMessage messageData) {
		ArrayList<SavingInfo> arrayInfo = new ArrayList<SavingInfo>();
		try {
			int nCount = messageData.getLengthRowForRecord("RECORD");
			for (int i = 0; i < nCount; i++) {
				SavingInfo info = new SavingInfo();
				info.CurrencyType = messageData.getValueForRecord("RECORD", i, 0);
				info.Tenure = Integer.parseInt(messageData.getValueForRecord("RECORD", i, 1));
				info.UnitTenure = messageData.getValueForRecord("RECORD", i, 2);
				info.Interest = messageData.getValueForRecord("RECORD", i, 3);
				arrayInfo.add(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return arrayInfo;
	}

	@SuppressWarnings("unused")
	public static SavingOnlineOpen getOpenActivity(SavingOnlineOpenController controller) {
		return controller.mSavingOnlineOpen;
	}
	

	/**
	 * Tính số tiền nhận được trong ngày sau khi mở mới tiền gửi.
	 */
	public double[] calculateExchangeRate(double amount, int tenure, String unitTenure, String intRate) {
		double interestAmount = 0;
		double totalAmount = 0;
		double total = 0;
		// Months use divisor 1200. Amount 2,000,000, tenure 3 and rate "6" give 6 × 6,000,000 /
		// 1200 = 30,000 interest and 2,030,000 in total.
		if (unitTenure.equals("M")) {
			total = tenure * amount;
			interestAmount = Double.parseDouble(intRate) * total / 1200.0;
			totalAmount = amount + interestAmount;
		} else {
			// Non-month units start at zero. Only "W" and "Y" replace these values, so an unknown
			// unit returns {0, 0}.
			interestAmount = 0;
			totalAmount = 0;
		}
		if (unitTenure.equals("W")) {
			total = tenure * amount;
			interestAmount = Double.parseDouble(intRate) * total / 4800.0;
			totalAmount = amount + interestAmount;
		}
		// Years divide by 100 alone. Amount 2,000,000, tenure 1 and rate "7" give 140,000 interest
		// and 2,140,000 in total.
		if (unitTenure.equals("Y")) {
			total = tenure * amount;
			interestAmount = Double.parseDouble(intRate) * total / 100.0;
			totalAmount = amount + interestAmount;
		}
		// The result is {interest, total}. A null unit or an unparseable rate throws to the
		// caller.
		return new double[] { interestAmount, totalAmount };
	}
}
