/*
 * Backs the flexible online deposit opening screen by fetching rate tables, turning them into
 * spinner entries and estimating interest for a chosen term. Both request methods read the
 * customer code and token from Preference and run GetSavingInterestWorker on the shared pool. On
 * success the worker stores the parsed rows through setData and fills the period spinner with one
 * line per row in the same order, so a spinner position matches an index into getData().
 * SavingFlexBookingWorker only closes the loading dialog on a successful reply.
 * calculateExchangeRate is plain arithmetic and sends no request.
 */
package vn.cyrorel.mbanking.controller.saving;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.saving.SavingOnlineFlexOpen;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SavingOnlineFlexOpenController {
	/**
	 * The screen whose dialog, data list, spinner and resources the inner workers reach through
	 * getOpenActivity.
	 */
	private SavingOnlineFlexOpen mSavingOnlineOpen;

	public SavingOnlineFlexOpenController(SavingOnlineFlexOpen aActivity) {
		mSavingOnlineOpen = aActivity;
	}

	/**
	 * Gọi function lấy lãi suất tiền gửi online, có truyền param.
	 */
	public void getFlexTideRate(String amount, String currency, String productCode, String tenure,
			String unitTenure) {
		String cifCode, token;
		try {
			cifCode = Preference.getInstance(mSavingOnlineOpen).getString(Preference.KEY_CIF_CODE);
			token = Preference.getInstance(mSavingOnlineOpen).getString(Preference.KEY_TOKEN);
			// The seven placeholders are filled in order: customer code, token, amount, currency,
			// product code, tenure and tenure unit. Each argument is inserted as text with no
			// checking.
			new GetSavingInterestWorker(mSavingOnlineOpen, "GetSavingInterest.txt")
					.executeOnExecutor(SHBApplication.getInstance().gPool, String.format(
							"CMD#GET_FLEX_TIDE_RATE|CIF_NO#%s|TOKEN#%s|AMOUNT#%s|CCYCD#%s|PRODCD#%s|TENURE#%s|UNITTENURE#%s",
							cifCode, token, amount, currency, productCode, tenure, unitTenure));
		} catch (Exception ex) {
			// Preference lookups and task start-up share this catch, so any failure just skips the
			// request.
			ex.printStackTrace();
		}
	}

	/**
	 * Gọi function lấy lãi suất tiền gửi online.
	 */
	public void getTideInterestRate() {
		String cifCode, token;
		// These lookups sit outside the try, so an exception from Preference reaches the caller,
		// unlike in getFlexTideRate.
		cifCode = Preference.getInstance(mSavingOnlineOpen).getString(Preference.KEY_CIF_CODE);
		token = Preference.getInstance(mSavingOnlineOpen).getString(Preference.KEY_TOKEN);
		try {
			// This variant fixes the currency to VND and sends no amount, product or tenure.
			new GetSavingInterestWorker(mSavingOnlineOpen, "GetSavingInterest.txt")
					.executeOnExecutor(SHBApplication.getInstance().gPool, String.format(
							"CMD#GET_TIDE_INTEREST_RATE|CIF_NO#%s|CCYCD#VND|TOKEN#%s", cifCode,
							token));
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
			if (!UiUtils.isNetworkAvailable(context)) {
				// The dialog may not exist yet, hence the null check. The success path below
				// dismisses it without one.
				if (getOpenActivity(SavingOnlineFlexOpenController.this).getDialogLoading() != null)
					getOpenActivity(SavingOnlineFlexOpenController.this).getDialogLoading()
							.dismiss();
				DialogMessage mDialogMessage = new DialogMessage(
						context,
						getOpenActivity(SavingOnlineFlexOpenController.this).getResources()
								.getString(R.string.dialogTitle_warning),
						getOpenActivity(SavingOnlineFlexOpenController.this).getResources()
								.getString(R.string.alert_NoConnect), null);
				mDialogMessage.show();
			} else {
				if (string != null) {
					message.putToHash(string);
					// For any code other than "00", the dialog is not dismissed here and the
					// spinner keeps its current adapter.
					if (message.getValue("ERR_CODE").equals("00")) {
						getOpenActivity(SavingOnlineFlexOpenController.this).getDialogLoading()
								.dismiss();
						// setData must run before the loop, because the loop reads the rows back
						// through getData().
						getOpenActivity(SavingOnlineFlexOpenController.this).setData(
								toSavingInfoList(message));
								
						ArrayList<String> dataDisplay = new ArrayList<String>();
						for (int i = 0; i < getOpenActivity(SavingOnlineFlexOpenController.this)
								.getData().size(); i++) {
							SavingInfo info = getOpenActivity(SavingOnlineFlexOpenController.this)
									.getData().get(i);
							// For a row with Tenure 6 and Interest "5.5", this yields "6 X - 5.5 %
							// / Y". X is the text from BusinessUtils.formatDate, Y is the
							// saving_txtYear string, and %% prints a literal percent sign.
							String formatString = "%d %s - %s %% / %s";
							dataDisplay.add(String.format(formatString, info.Tenure, BusinessUtils
									.formatDate(getOpenActivity(SavingOnlineFlexOpenController.this),
											info.Tenure, info.UnitTenure), info.Interest,
									getOpenActivity(SavingOnlineFlexOpenController.this)
											.getResources()
											.getString(R.string.saving_txtYear)));
						}
						// The same item layout is used for the closed spinner and its drop-down
						// list.
						ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(
								getOpenActivity(SavingOnlineFlexOpenController.this),
								R.layout.item_dropdown_def, dataDisplay);
						arrayAdapter.setDropDownViewResource(R.layout.item_dropdown_def);
						getOpenActivity(SavingOnlineFlexOpenController.this).getPeriodTypeSpinner()
								.setAdapter(arrayAdapter);
					}
				}
			}
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}
	}
	
	/**
	 * Parses the reply only to check for success; on "00" it closes the loading dialog and changes
	 * nothing else.
	 */
	public class SavingFlexBookingWorker extends QueryAsyncTask {
		public SavingFlexBookingWorker(Context context, String dasacc) {
			super(context, dasacc, true);
		}

		@Override
		public final void onPostExecute(Object result) {
			String string = (String) result;
			super.onPostExecute(string);
			if (!UiUtils.isNetworkAvailable(context)) {
				if (getOpenActivity(SavingOnlineFlexOpenController.this).getDialogLoading() != null)
					getOpenActivity(SavingOnlineFlexOpenController.this).getDialogLoading()
							.dismiss();
				DialogMessage mDialogMessage = new DialogMessage(
						context,
						getOpenActivity(SavingOnlineFlexOpenController.this).getResources()
								.getString(R.string.dialogTitle_warning),
						getOpenActivity(SavingOnlineFlexOpenController.this).getResources()
								.getString(R.string.alert_NoConnect), null);
				mDialogMessage.show();
			} else {
				if (string != null) {
					message.putToHash(string);
					if (message.getValue("ERR_CODE").equals("00")) {
						getOpenActivity(SavingOnlineFlexOpenController.this).getDialogLoading()
								.dismiss();
					}
				}
			}
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}
	}

	/**
	 * Maps each row of the RECORD table to a SavingInfo. Columns 0 to 3 are currency, tenure,
	 * tenure unit and interest rate, and only those four fields are set.
	 */
	public static ArrayList<SavingInfo> toSavingInfoList(SHBMessage messageData) {
		ArrayList<SavingInfo> arrayInfo = new ArrayList<SavingInfo>();
		try {
			int nCount = messageData.getLengthRowForRecord("RECORD");
			for (int i = 0; i < nCount; i++) {
				SavingInfo info = new SavingInfo();
				info.CurrencyType = messageData.getValueForRecord("RECORD", i, 0);
				// A non-integer tenure throws, which ends the loop. The list then keeps only the
				// earlier rows: if the second of three rows fails, one row is returned.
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
	public static SavingOnlineFlexOpen getOpenActivity(SavingOnlineFlexOpenController controller) {
		return controller.mSavingOnlineOpen;
	}
	

	/**
	 * Tính số tiền nhận được trong ngày sau khi mở mới tiền gửi.
	 */
	public double[] calculateExchangeRate(double amount, int tenure, String unitTenure,
			String intRate) {
		double interestAmount = 0;
		double totalAmount = 0;
		double total = 0;
		// For months, interest is rate times amount times months over 1200. Amount 1,000,000,
		// tenure 6 and rate "6.0" give 6.0 × 6,000,000 / 1200 = 30,000 interest and 1,030,000 in
		// total.
		if (unitTenure.equals("M")) {
			total = tenure * amount;
			interestAmount = Double.parseDouble(intRate) * total / 1200.0;
			totalAmount = amount + interestAmount;
		} else {
			// Any unit other than "M" starts at zero. "W" and "Y" overwrite both values below, and
			// any other unit returns {0, 0}.
			interestAmount = 0;
			totalAmount = 0;
		}
		// For weeks, the divisor is 4800. Amount 1,000,000, tenure 4 and rate "4.8" give 4.8 ×
		// 4,000,000 / 4800 = 4,000 interest and 1,004,000 in total.
		if (unitTenure.equals("W")) {
			total = tenure * amount;
			interestAmount = Double.parseDouble(intRate) * total / 4800.0;
			totalAmount = amount + interestAmount;
		}
		// For years, the rate is divided only by 100. Amount 1,000,000, tenure 2 and rate "7" give
		// 7 × 2,000,000 / 100 = 140,000 interest and 1,140,000 in total.
		if (unitTenure.equals("Y")) {
			total = tenure * amount;
			interestAmount = Double.parseDouble(intRate) * total / 100.0;
			totalAmount = amount + interestAmount;
		}
		// Index 0 holds the interest and index 1 the principal plus interest. A null unit or a
		// non-numeric rate throws to the caller, since nothing here catches it.
		return new double[] { interestAmount, totalAmount };
	}
}
