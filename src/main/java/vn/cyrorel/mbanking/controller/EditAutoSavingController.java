/*
 * Backs the edit-auto-saving screen. It computes interest locally and loads the available saving
 * terms from the server into the activity's spinner. getTideInterestRate sends the rate request,
 * and GetSavingInterestWorker parses the reply with parseSavings. It then stores the rows on the
 * activity and builds the spinner's labels from the stored data, so setData must run before
 * getData is read.
 */
package vn.cyrorel.mbanking.controller;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.saving.EditAutoSavingActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class EditAutoSavingController {
	private EditAutoSavingActivity mEditActivity;
	
	public EditAutoSavingController(
			EditAutoSavingActivity editActivity) {
		mEditActivity = editActivity;
	}
	
	/**
	 * Simple interest with rate as a yearly percent, scaled by the tenure unit. The divisor is
	 * 1200 for months, 4800 for weeks (a week taken as a quarter month) and 100 for years.
	 * Example: rate "6", tenure 3, unit "M", amount 1,000,000 gives 6*3,000,000/1200 = 15,000
	 * interest and 1,015,000 total. Any other unit returns {0, 0}. A non-numeric rate throws
	 * NumberFormatException to the caller.
	 */
	public double[] calculateExchangeRate(
			double benefitAmount,
			int tenure,
			String unit,
			String rate){
		// Returns { interest, total } for the tenure, by tenure unit (M, W or Y)
		double tempInterest=0, tempTotal=0;
		if (unit.equals("M")){
			tempInterest = Double.parseDouble(rate)*(tenure * benefitAmount)/1200;
			tempTotal = benefitAmount+tempInterest;
		}
		if (!unit.equals("M")){
			tempInterest = 0;
			tempTotal = 0;
		}

		if (unit.equals("W")){
			tempInterest = Double.parseDouble(rate)*(tenure * benefitAmount)/4800;
			tempTotal = benefitAmount+tempInterest;
		}

		if (unit.equals("Y")){
			tempInterest = Double.parseDouble(rate)*(tenure * benefitAmount)/100;
			tempTotal = benefitAmount+tempInterest;
		}
		return new double[] { tempInterest, tempTotal };
    }
	
	/**
	 * The CIF code and token come from Preference rather than BusinessUtils. All arguments are
	 * passed through to the request unchanged as strings.
	 */
	public void getTideInterestRate(String amount,
            String cCyCd,
            String prodCd,
            String tenure, String unitTenure) {

		try {
			String cifNo = Preference.getInstance(mEditActivity)
					.getString(Preference.KEY_CIF_CODE);
			String token = Preference.getInstance(mEditActivity).getString(
					Preference.KEY_TOKEN);

			GetSavingInterestWorker worker = new GetSavingInterestWorker(
					mEditActivity, "GetSavingInterest.txt");
			worker.executeOnExecutor(
					SHBApplication.getInstance().gPool,
					String.format(
							"CMD#%s|CIF_NO#%s|TOKEN#%s|AMOUNT#%s|CCYCD#%s|PRODCD#%s|TENURE#%s|UNITTENURE#%s",
							"GET_FLEX_TIDE_RATE", cifNo,
							token, amount, cCyCd, prodCd,
							tenure, unitTenure));

		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Each "RECORD" row becomes a SavingInfo: currency, tenure, unit and interest from columns 0
	 * to 3. A non-integer tenure throws, and the list then holds only the rows before it.
	 */
	private ArrayList<SavingInfo> parseSavings(SHBMessage message) {
		ArrayList<SavingInfo> list = new ArrayList<SavingInfo>();
		try {
			int l = message.getLengthRowForRecord("RECORD");
			for (int i = 0; i < l; i++) {
				SavingInfo info = new SavingInfo();
				info.CurrencyType = message.getValueForRecord("RECORD", i, 0);
				info.Tenure = Integer.parseInt(message.getValueForRecord("RECORD", i, 1));
				info.UnitTenure = message.getValueForRecord("RECORD", i, 2);
				info.Interest = message.getValueForRecord("RECORD", i, 3);
				list.add(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public class GetSavingInterestWorker extends QueryAsyncTask{
		public GetSavingInterestWorker(Context context, String template) {
			super(context, template, true);
		}
		@Override
		public final void onPreExecute(){
			super.onPreExecute();
		}
		@Override
		public final void onPostExecute(Object str) {
			super.onPostExecute((String) str);

			Context context = this.context;

			// With no network, the loading dialog is closed only if the activity has one, and the
			// warning is shown instead of parsing.
			if (!UiUtils.isNetworkAvailable(context)) {
				if(mEditActivity.getDialogLoading() != null)
					mEditActivity.getDialogLoading().dismiss();
				DialogMessage dialog = new DialogMessage(context,
                		mEditActivity.getResources().getString(R.string.dialogTitle_warning),
                		mEditActivity.getResources().getString(R.string.alert_NoConnect),
                        null);
				dialog.show();
				return;
			}
			if ((String) str != null) {
				message.putToHash((String) str);
				// Only code "00" is handled; any other code leaves the data and spinner unchanged.
				// The data is stored on the activity first because the label loop reads it back
				// through getData.
				if (message.getValue("ERR_CODE").equals("00")) {
					mEditActivity.getDialogLoading().dismiss();

					mEditActivity.setData(parseSavings(message));
					ArrayList<String> lstTerm = new ArrayList<String>();
					for (int i = 0; i < mEditActivity.getData().size(); i++) {
						SavingInfo info = mEditActivity.getData().get(i);
						// Each label has the form "tenure unit - rate % / year". For example, a
						// 6-month row at "5.5" gives "6 <unit text> - 5.5 % / <year text>", where
						// the texts come from formatDate and the resources.
						String temp = String.format(
								"%d %s - %s %% / %s",
								info.Tenure,
								BusinessUtils.formatDate(mEditActivity, info.Tenure, info.UnitTenure),
										info.Interest,
								mEditActivity.getResources().getString(R.string.saving_txtYear));
						lstTerm.add(temp);
					}
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(
							mEditActivity, R.layout.item_dropdown_def, lstTerm);
					adapter.setDropDownViewResource(R.layout.item_dropdown_def);
					mEditActivity.getSpinner().setAdapter(adapter);
				}
			}
		}
	}
}
