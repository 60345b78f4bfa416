/*
 * Runs the confirmation step of a password reset in two server calls. requestChangePwd sends
 * CHANGE_PWD_VERIFY built from the activity's phone, pass and account numbers. On an "00" reply,
 * ChangePwdVerifyWorker copies the returned CIF number, transaction id, request id, challenge code
 * and auth method into the activity and notifies the listener. changePwdConfirm then sends
 * CHANGE_PWD_CONFIRM with those values plus the OTP, and ChangePwdConfirmWorker opens the done
 * screen on "00". The adjustID field carries the verify reply's ADJUST_ID into the confirm step's
 * event log, so it is empty unless verify succeeded first.
 */
package vn.cyrorel.mbanking.controller.account;

import android.content.Context;
import android.content.Intent;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.account.ForgotPwdConfirmActivity;
import vn.cyrorel.mbanking.activity.account.ForgotPwdDoneActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class ForgotPwdConfirmController {
	private final ForgotPwdConfirmActivity mForgotPwdConfirmActivity;
	/**
	 * Written only by a successful verify reply and read by both event logs.
	 */
	private String adjustID = "";

	public ForgotPwdConfirmController(ForgotPwdConfirmActivity forgotPwdConfirmActivity) {
		this.mForgotPwdConfirmActivity = forgotPwdConfirmActivity;
	}

	/**
	 * The progress dialog shown here is dismissed by ChangePwdConfirmWorker.onPostExecute.
	 * Exceptions while building or starting the task are only printed.
	 */
	public void changePwdConfirm(String cifNo, String tranId, String otp, String requestId, String typeOtp) {
		try {
			mForgotPwdConfirmActivity.getProgressbarDialog().show();

			// Parameters are KEY#value pairs joined by '|', with each value inserted as given; for
			// example CIF_NO "123" becomes "CIF_NO#123".
			String params = String.format("CMD#CHANGE_PWD_CONFIRM|CIF_NO#%s|TRAN_ID#%s|OTP#%s|REQUEST_ID#%s|TYPE_OTP#%s", cifNo, tranId, otp, requestId, typeOtp);
			new ChangePwdConfirmWorker(mForgotPwdConfirmActivity, "").executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{params});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Holds the latest caller only, because each requestChangePwd call replaces it.
	 */
	private RequestChangePwdListener mRequestChangePwdListener;

	/**
	 * Unlike changePwdConfirm, this shows no progress dialog.
	 */
	public void requestChangePwd(RequestChangePwdListener listener) {
		this.mRequestChangePwdListener = listener;
		try {
			String params = String.format("CMD#CHANGE_PWD_VERIFY|MOBILE#%s|PASSNO#%s|LEGACYAC#%s",
					mForgotPwdConfirmActivity.getPhoneNum(),
					mForgotPwdConfirmActivity.getPassNo(),
					mForgotPwdConfirmActivity.getAccountNum());
			new ChangePwdVerifyWorker(mForgotPwdConfirmActivity, "").executeOnExecutor(SHBApplication.getInstance().gPool, new String[]{params});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class ChangePwdVerifyWorker extends QueryAsyncTask {
		public ChangePwdVerifyWorker(Context context, String recivedMsg) {
			super(context, recivedMsg, true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public final void onPostExecute(Object result) {
			final Context _context = this.context;

			super.onPostExecute(result);
			try {
				// Connectivity is checked after the reply arrives, so with no network the
				// no-connect alert is shown whatever the result holds.
				boolean networkAvailable = UiUtils.isNetworkAvailable(_context);
				if (!networkAvailable) {
					DialogMessage dl = new DialogMessage(_context, mForgotPwdConfirmActivity.getResources().getString(R.string.dialogTitle_warning), mForgotPwdConfirmActivity.getResources().getString(R.string.alert_NoConnect), null);
					dl.show();
				} else {
					// A null result shows nothing and leaves the activity's fields unchanged.
					if (result != null) {
						message.putToHash((String) result);
						String err = message.getValue("ERR_CODE");
						if (err.equals("00")) {
							adjustID = message.getValue("ADJUST_ID");

							String cifNo = message.getValue("CIF_NO");
							String tranId = message.getValue("TRAN_ID");
							String requestId = message.getValue("REQUEST_ID");
							String challengeCode = message.getValue("CHALLENGE_CODE");

							String authMethod = message.getValue("AUTH_METHOD");
							// An empty AUTH_METHOD falls back to "4" before being stored in the
							// activity.
							if (authMethod.length() < 1) {
								authMethod = "4";
							}
							mForgotPwdConfirmActivity.setCifNo(cifNo);
							mForgotPwdConfirmActivity.setTranId(tranId);
							mForgotPwdConfirmActivity.setRequestId(requestId);
							mForgotPwdConfirmActivity.setChallengeCode(challengeCode);
							mForgotPwdConfirmActivity.setAuthMethod(authMethod);

							// The event is logged before the listener runs, so it is recorded even
							// when no listener is set.
							AppConst.logEventWithUserCreate(mForgotPwdConfirmActivity, "v0ahuc", adjustID);

							if (mRequestChangePwdListener != null)
								mRequestChangePwdListener.onSuccess(adjustID);
						} else if (err.equals("93")) {
							// The lock end is an epoch-millisecond time, converted to whole
							// minutes remaining plus one. For example, an end 630000 ms from now
							// gives 10 minutes, shown as 11.
							if (message.isHasKey("LOCK_TIME")) {
								Long lockTime = Long.parseLong(message.getValue("LOCK_TIME"));
								Date ouputDate = new Date(lockTime);
								Date intputDate = new Date();
								long diff = ouputDate.getTime() - intputDate.getTime();
								long min = TimeUnit.MILLISECONDS.toMinutes(diff) + 1;

								String alertLockkey = String.valueOf(min);
								DialogMessage dl = new DialogMessage(_context, mForgotPwdConfirmActivity.getResources().getString(R.string.change_pass_txtDialogTitle), mForgotPwdConfirmActivity.getString(R.string.lock_password, alertLockkey), null);
								dl.show();
							} else {
								// Without LOCK_TIME, a fixed 30 minutes is shown.
								String alertLockkey = String.valueOf(30);
								DialogMessage dl = new DialogMessage(_context, mForgotPwdConfirmActivity.getResources().getString(R.string.change_pass_txtDialogTitle), mForgotPwdConfirmActivity.getString(R.string.lock_password, alertLockkey), null);
								dl.show();

							}
						} else {
							// Any other code gets a generic error dialog and leaves the activity
							// open.
							DialogMessage dl = new DialogMessage(_context, mForgotPwdConfirmActivity.getResources().getString(R.string.change_pass_txtDialogTitle), mForgotPwdConfirmActivity.getResources().getString(R.string.forgot_pwd_error), null);
							dl.show();
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public interface RequestChangePwdListener {
		void onSuccess(String adjustID);
	}

	/**
	 * Its result arrives as a String, so no cast is needed, and lock errors come through
	 * handleWithPasswordError.
	 */
	public class ChangePwdConfirmWorker extends QueryAndCheckCodeAsyncTask {
		public ChangePwdConfirmWorker(Context context, String recivedMsg) {
			super(context, recivedMsg);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public final void onPostExecute(String result) {
			super.onPostExecute(result);

			// Dismissed before any branch, so the dialog also closes on a null result or when
			// offline.
			mForgotPwdConfirmActivity.getProgressbarDialog().dismiss();

			final Context _context = this.context;
			boolean networkAvailable = UiUtils.isNetworkAvailable(_context);
			if (!networkAvailable) {
				DialogMessage dl = new DialogMessage(_context, mForgotPwdConfirmActivity.getResources().getString(R.string.dialogTitle_warning), mForgotPwdConfirmActivity.getResources().getString(R.string.alert_NoConnect), null);
				dl.show();
			} else {
				if (result != null) {
					message.putToHash(result);
					String err = message.getValue("ERR_CODE");

					// Success
					if (err.equals("00")) {
						String email = message.getValue("EMAIL");

						AppConst.logEventWithUserCreate(mForgotPwdConfirmActivity, "jh37mw", adjustID);

						// The returned EMAIL is passed to the done screen, and this activity is
						// finished so Back does not return to it.
						Intent goHome = new Intent(mForgotPwdConfirmActivity, ForgotPwdDoneActivity.class);
						goHome.putExtra("EMAIL", email);
						mForgotPwdConfirmActivity.startActivity(goHome);
						mForgotPwdConfirmActivity.finish();
					}
					// Khong dung
					else if (err.equals("98")) {
						// Code "98" gets its own message, and pressing OK closes the confirm
						// screen, so the user must start again.
						DialogMessage dl = new DialogMessage(_context, mForgotPwdConfirmActivity.getResources().getString(R.string.change_pass_txtDialogTitle), mForgotPwdConfirmActivity.getResources().getString(R.string.forgot_pwd_confirm_error), null);
						dl.setListener(new DialogMessage.DialogMessageListener() {
							@Override
							public void okClick() {
								mForgotPwdConfirmActivity.finish();
							}
						});
						dl.show();
					} else {
						// Every other code also closes the screen on OK, unlike the verify worker,
						// which leaves it open.
						DialogMessage dl = new DialogMessage(_context, mForgotPwdConfirmActivity.getResources().getString(R.string.change_pass_txtDialogTitle), mForgotPwdConfirmActivity.getResources().getString(R.string.ErrorTransfer), null);
						dl.setListener(new DialogMessage.DialogMessageListener() {
							@Override
							public void okClick() {
								mForgotPwdConfirmActivity.finish();
							}
						});
						dl.show();
					}
				}
			}
		}

		@Override
		public void handleWithPasswordError() {
			super.handleWithPasswordError();

			if (message.isHasKey("LOCK_TIME")) {
				Long lockTime = Long.parseLong(message.getValue("LOCK_TIME"));
				Date output = new Date(lockTime);
				Date intput = new Date();
				long diff = output.getTime() - intput.getTime();
				long min = TimeUnit.MILLISECONDS.toMinutes(diff) + 1;

				String alertLockkey = String.valueOf(min);
				showAlert(mForgotPwdConfirmActivity.getResources().getString(R.string.dialogTitle_warning), mForgotPwdConfirmActivity.getString(R.string.lock_password, alertLockkey));
			} else {
				String alertLockkey = String.valueOf(30);
				showAlert(mForgotPwdConfirmActivity.getResources().getString(R.string.dialogTitle_warning), mForgotPwdConfirmActivity.getString(R.string.lock_password, alertLockkey));
			}
		}
	}

}
