/*
 * Requests saving interest rates for the SavingAutoOpen screen, fills its tenure spinner, and
 * computes simple interest for a chosen tenure. getTideInterestRate reads the CIF and token from
 * Preference and sends a GET_FLEX_TIDE_RATE command through GetSavingInterestWorker. The worker's
 * onPostExecute parses the RECORD rows into SavingInfo objects, stores them on the screen with
 * setData, and builds one spinner label per row. calculateExchangeRate is independent of the
 * request and only does arithmetic on the values the caller passes.
 */
package vn.cyrorel.mbanking.controller.saving;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.saving.SavingAutoOpen;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SavingAutoOpenController {
    private SavingAutoOpen mSavingAutoOpen;

    public SavingAutoOpenController(SavingAutoOpen SavingAutoOpen) {
        this.mSavingAutoOpen = SavingAutoOpen;
    }

    public class GetSavingInterestWorker extends QueryAsyncTask {
        public GetSavingInterestWorker(Context context, String xml_fileName) {
            super(context, xml_fileName, true);
        }

        @Override
        public final void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public final void onPostExecute(Object result) {

            super.onPostExecute((String) result);
            // Network availability is checked after the reply arrives, so a lost connection shows
            // the no-connection warning even when a result came back.
            if (!UiUtils.isNetworkAvailable(context)) {
                // Only this branch checks the loading dialog for null before dismissing it.
                if (getSavingAutoOpen(SavingAutoOpenController.this).getDialogLoading() != null)
                    getSavingAutoOpen(SavingAutoOpenController.this).getDialogLoading().dismiss();
                new DialogMessage(context, getSavingAutoOpen(SavingAutoOpenController.this).getResources().getString(R.string.dialogTitle_warning),
                        getSavingAutoOpen(SavingAutoOpenController.this).getResources().getString(R.string.alert_NoConnect), null).show();
            } else {
                // A null result, or any ERR_CODE other than 00, changes nothing: the loading
                // dialog stays open and the spinner keeps its previous adapter.
                if ((String) result != null) {
                    message.putToHash((String) result);
                    if (message.getValue("ERR_CODE").equals("00")) {
                        // dismiss the progress dialog
                        getSavingAutoOpen(SavingAutoOpenController.this).getDialogLoading().dismiss();
                        // parseInfo may return an empty or partial list, and the spinner then gets
                        // exactly that many entries.
                        getSavingAutoOpen(SavingAutoOpenController.this).setData(parseInfo(message));

                        // add data for spinner tenure
                        ArrayList<String> dataForSpin = new ArrayList<String>();
                        for(int i = 0 ; i < getSavingAutoOpen(SavingAutoOpenController.this).getData().size() ; i++) {
                            SavingInfo ls = getSavingAutoOpen(SavingAutoOpenController.this).getData().get(i);
                            // For example, a row with tenure 6 and interest 5.5 becomes "6 <unit
                            // text> - 5.5 % / <year text>"; the unit text comes from
                            // BusinessUtils.formatDate and %% prints a literal percent sign.
                            dataForSpin.add(String.format("%d %s - %s %% / %s",
                                    ls.Tenure,
                                    BusinessUtils.formatDate(getSavingAutoOpen(SavingAutoOpenController.this), ls.Tenure, ls.UnitTenure),
                                    ls.Interest,
                                    getSavingAutoOpen(SavingAutoOpenController.this).getResources().getString(R.string.saving_txtYear)));
                        }

                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
                                getSavingAutoOpen(SavingAutoOpenController.this),
                                R.layout.item_dropdown_def,
                                dataForSpin);
                        // The same layout is used for both the closed spinner and its drop-down
                        // rows.
                        dataAdapter.setDropDownViewResource(R.layout.item_dropdown_def);
                        getSavingAutoOpen(SavingAutoOpenController.this).getSpinner().setAdapter(dataAdapter);
                    }
                }
            }
        }

        /**
         * Each RECORD row holds currency, tenure, tenure unit and interest in columns 0 to 3. Any
         * exception, such as a non-numeric tenure, ends the loop but keeps the rows already
         * parsed, so a bad tenure in row 2 returns rows 0 and 1.
         */
        private ArrayList<SavingInfo> parseInfo(SHBMessage message) {
            ArrayList<SavingInfo> listData = new ArrayList<SavingInfo>();
            try {
                int len = message.getLengthRowForRecord("RECORD");
                for (int i = 0; i < len; i++) {
                    SavingInfo info = new SavingInfo();
                    info.CurrencyType = message.getValueForRecord("RECORD", i, 0);
                    info.Tenure = Integer.parseInt(message.getValueForRecord("RECORD", i, 1));
                    info.UnitTenure = message.getValueForRecord("RECORD", i, 2);
                    info.Interest = message.getValueForRecord("RECORD", i, 3);
                    listData.add(info);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return listData;
        }
    }

    /**
     * Simple interest is amount × tenure × rate percent, divided by 12 for M, 48 for W and 1 for
     * Y. For example, 1,000,000 for 6 M at "6" gives 1,000,000×6×6/1200 = 30,000 interest and
     * 1,030,000 total. The result is {interest, total}, and any other unit returns {0, 0} without
     * parsing the rate.
     */
    public double[] calculateExchangeRate(double AMT, int tenure, String tenureUnit, String interest) {
        double interestInd = 0.0;
        double amntInd = 0.0;
        if (tenureUnit.equals("M")) {
            interestInd = (AMT * tenure) * Double.parseDouble(interest) / (12 * 100);
            amntInd = AMT + interestInd;
        }
        if (tenureUnit.equals("W")) {
            interestInd = (AMT * tenure) * Double.parseDouble(interest) / (48 * 100);
            amntInd = AMT + interestInd;
        }
        if (tenureUnit.equals("Y")) {
            interestInd = (AMT * tenure) * Double.parseDouble(interest) / (100);
            amntInd = AMT + interestInd;
        }

        return new double[]{interestInd, amntInd};
    }

    /**
     * get tide interest rate
     */
    public void getTideInterestRate(String AMT, String CCYCD, String PRODCD, String TENURE, String UNITTENURE) {
        try {
            // The CIF and token come from stored preferences rather than from the caller.
            String cif = Preference.getInstance(mSavingAutoOpen).getString(Preference.KEY_CIF_CODE);
            String token = Preference.getInstance(mSavingAutoOpen).getString(Preference.KEY_TOKEN);
            // All arguments go into the command unchanged as strings, and the request runs on the
            // application's shared gPool executor.
            new GetSavingInterestWorker(mSavingAutoOpen, "GetSavingInterest.txt").executeOnExecutor(SHBApplication.getInstance().gPool,
                    String.format("CMD#GET_FLEX_TIDE_RATE|CIF_NO#%s|TOKEN#%s|AMOUNT#%s|CCYCD#%s|PRODCD#%s|TENURE#%s|UNITTENURE#%s",
                            cif, token, AMT, CCYCD, PRODCD, TENURE, UNITTENURE));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // to access in inner class
    public static SavingAutoOpen getSavingAutoOpen(SavingAutoOpenController SavingAutoOpenController) {
        return SavingAutoOpenController.mSavingAutoOpen;
    }
}
