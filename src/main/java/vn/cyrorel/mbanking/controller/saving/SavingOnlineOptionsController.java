/*
 * Asks the server whether the customer's end-of-day status allows the saving flow to continue, and
 * reports the answer to a caller-supplied listener or through dialogs. checkEODStatus shows the
 * activity's progress dialog and starts the nested worker on the application's shared pool with a
 * pipe-separated request of KEY#value pairs. The worker's onPostExecute dismisses that same
 * dialog, parses the reply into key-value pairs and branches on ERR_CODE. Only code "00" reaches
 * the listener; every other outcome ends in a message dialog or, for a null reply, in nothing
 * beyond the dismissal.
 */
package vn.cyrorel.mbanking.controller.saving;

import android.content.Context;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.saving.SavingOnlineOptionsActivity;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SavingOnlineOptionsController {

	private SavingOnlineOptionsActivity mSavingOnlineOptionsActivity;

	public SavingOnlineOptionsController(SavingOnlineOptionsActivity activity) {
		mSavingOnlineOptionsActivity = activity;
	}

	/**
	 * Any exception while reading the CIF code or token, or while starting the worker, is printed
	 * and swallowed, so the listener is not called.
	 */
	public void checkEODStatus(final BaseController.CheckEODListener l) {
		try {
			String srcAcc = BusinessUtils.getCifCode(mSavingOnlineOptionsActivity);
			String token = BusinessUtils.getToken(mSavingOnlineOptionsActivity);

			mSavingOnlineOptionsActivity.getProgressbarDialog().show();

			GetEODStatusWorker worker = new GetEODStatusWorker(mSavingOnlineOptionsActivity, "", l);
			worker.executeOnExecutor(SHBApplication.getInstance().gPool, String.format(
					"CMD#GET_EOD_STATUS|CIF_NO#%s|TOKEN#%s", srcAcc, token));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class GetEODStatusWorker extends QueryAsyncTask {
		private BaseController.CheckEODListener mListener;
		public GetEODStatusWorker(Context context, String inputResponse,
				BaseController.CheckEODListener listener) {
			super(context, inputResponse, true);
			mListener = listener;
		}

		@Override
		public final void onPostExecute(Object output) {
			String response = (String) output;
			super.onPostExecute(response);

			mSavingOnlineOptionsActivity.getProgressbarDialog().dismiss();

			// Without a network the reply is not read at all and only the no-connection warning is
			// shown.
			if (UiUtils.isNetworkAvailable(context)) {
				if (response != null) {
					message.putToHash(response);

					if (message.getValue("ERR_CODE").equals("00")) {
						if(mListener != null) {
							mListener.isElegible();
						}
					}
					else if(message.getValue("ERR_CODE").equals("08")) {
						String errorDesc = message.getValue("ERR_DESC");
						// ERR_DESC carries two language variants separated by $; for "A$B" with
						// language "vi" the dialog shows "A", otherwise "B". Any other part count
						// falls back to the generic transfer error.
						String[] arrErr = errorDesc.split("\\$");

						if(arrErr.length == 2) {
							String language = BusinessUtils.getLanguage(context);
							if(language.equals("vi")) {
								errorDesc = arrErr[0];
							}
							else {
								errorDesc = arrErr[1];
							}
							new DialogMessage(context, "SHB", errorDesc, null)
									.show();
						}
						else {
							new DialogMessage(context, "SHB", mSavingOnlineOptionsActivity.getResources().getString(R.string.ErrorTransfer), null).show();
						}
					}
					else {
						new DialogMessage(context, "SHB", mSavingOnlineOptionsActivity.getResources().getString(R.string.ErrorTransfer), null).show();
					}
				}
			} else {
				new DialogMessage(
						context,
						mSavingOnlineOptionsActivity.getResources().getString(
								R.string.dialogTitle_warning),
						mSavingOnlineOptionsActivity.getResources().getString(
								R.string.alert_NoConnect), null).show();
			}

		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}
	}
}
