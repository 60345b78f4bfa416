/*
 * Builds pipe-delimited command strings for a scanned-QR payment flow, runs each one as a
 * background task on the application's shared pool, and turns the reply into listener callbacks
 * plus warning dialogs. Each public query method reads the CIF code and token, strips separator
 * characters from caller values with commandValue, and hands the command to one inner worker.
 * Account-list replies are parsed row by row by getAccountList and filtered by query type, while
 * the name lookups pass back the returned name fields. On the failure paths handled here, the
 * listener's onError runs before any dialog is shown, and dialogs with an OK listener call
 * onCloseError when dismissed. An invalid-token outcome instead offers a way back to Login that
 * clears the task.
 */
package vn.cyrorel.mbanking.activity.qrcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.autoBilling.responseList.TranAutoRegsItem;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Holds the Activity that the workers use to build dialogs, read resources, start Login and
 * finish, so it must be a live Activity for as long as queries are pending.
 */
public class ScannerQrController {
	private Activity activity;
	private DialogLoading dialog;
	private ArrayList<AccountInfo> listSourceAccount = null;
	private ArrayList<AccountInfo> listBill = null;
	private ArrayList<TranAutoRegsItem> listBillRegistration = null;

	public ScannerQrController(Activity activity) {
		this.activity = activity;
		dialog = new DialogLoading(this.activity);
	}
	/*
	 * Get source account if mQueryType = CASA thì sẽ trả về các tài khoản thanh toán
	 * Viết thêm option = CASA_IGNORE_OVERDRAFF thì sẽ bỏ qua các tài khoản thấu chỉ
	 * nếu là CREDIT thì trả về cardToken
	 */
	public void queryAccountList(String strInRegion,String strBillNumber, String strCurrency,String mQueryType, QueryPaymentAccountListener mQueryAccountListener) {
		// mQueryType is not sent to the server; it is used only afterwards, in getAccountList, to
		// filter the returned rows. If reading the session values or starting the task throws, the
		// exception is caught and no listener method is called.
		try {
			String cifCode = BusinessUtils.getCifCode(activity);
			String token = BusinessUtils.getToken(activity);
			GetSourceAccountWorker getSourceAccountWorker = new GetSourceAccountWorker(
					activity, "GetSourceAccount.txt",mQueryType, mQueryAccountListener);
			// Note the argument order: strBillNumber fills ACCT_NO and strInRegion fills TYPE. For
			// example, strBillNumber "12|3" is sent as ACCT_NO#123, because commandValue removes
			// the separator.
			String cmd = String
					.format("CMD#GET_ACCT_BALANCE_LIST_N|CIF_NO#%s|ACCT_NO#%s|TYPE#%s|CCYCD#%s|TOKEN#%s", cifCode,
							commandValue(strBillNumber), commandValue(strInRegion), commandValue(strCurrency), token);
			// Runs on the application's gPool executor rather than on AsyncTask's default serial
			// executor.
			getSourceAccountWorker.executeOnExecutor(
					SHBApplication.getInstance().gPool, cmd);
		} catch (Exception e) {
			
		}
	}
	/*
	 * Get account infomation ..
	 */
	public void queryAccount(String accountNo,String bankCode, Query247AccountListener query247AccountListener) {
		// Unlike queryAccountList, the session values are read outside the try, so an exception
		// from them reaches the caller.
		String cifCode = BusinessUtils.getCifCode(activity);
		String token = BusinessUtils.getToken(activity);
		try {
			Fast247AccountWorker fast247AccountWorker = new Fast247AccountWorker(
					activity, "", query247AccountListener);
			// Only caller-supplied values go through commandValue; the CIF code and token are
			// inserted as they are.
			String cmd = String
					.format("CMD#GET_247_ACCT_HOLDER_V2|CIF_NO#%s|ACCTNO#%s|BANK_CODE#%s|TOKEN#%s", cifCode, commandValue(accountNo), commandValue(bankCode),
							token);
			fast247AccountWorker.executeOnExecutor(
					SHBApplication.getInstance().gPool, cmd);
		} catch (Exception e) {
			
		}
	}
	
	/*
	 * Get card Infomation .. 
	 */
	public void queryCard(String cardNo, Query247CardListener query247CardListener) {
		// As in queryAccount, an exception from reading the session values is not caught here.
		String cifCode = BusinessUtils.getCifCode(activity);
		String token = BusinessUtils.getToken(activity);
		try {
			Fast247CardWorker fast247CardWorker = new Fast247CardWorker(activity, "", query247CardListener);
			// The reply to this command is parsed by Fast247CardWorker, which reads BEN_NAME and
			// the bank names.
			String cmd = String.format("CMD#GET_247_CARD_HOLDER|CIF_NO#%s|CARD_NO#%s|TOKEN#%s", cifCode, commandValue(cardNo), token);
			fast247CardWorker.executeOnExecutor(SHBApplication.getInstance().gPool, cmd);
		} catch (Exception e) {
			
		}
	}
	/*
	 * Get Account Name function..
	 */
	public void getAccountName(String phone, QueryGetNameAccountListener queryGetNameAccountListener){
		// The phone argument is sent as DES_ACCT after its separators are stripped, and
		// GetNameByAccountWorker reports the DES_NAME field of the reply.
		try {
			String cifCode = BusinessUtils.getCifCode(activity);
			String token = BusinessUtils.getToken(activity);
			GetNameByAccountWorker businessOutletWorker = new GetNameByAccountWorker(activity, "",queryGetNameAccountListener);
			String cmd = String.format("CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s", cifCode, commandValue(phone), token);
			businessOutletWorker.executeOnExecutor(SHBApplication.getInstance().gPool, cmd);
		} catch (Exception e) {
			
		}
	}
	
	/**
	 * Relies on QueryAndCheckCodeAsyncTask to sort the reply into the handleWith hooks below. Each
	 * override calls super first, and the stored query type is used only on success to filter the
	 * account list.
	 */
	public class GetSourceAccountWorker extends QueryAndCheckCodeAsyncTask {
		private String mQueryType;
		private QueryPaymentAccountListener mQueryPaymentAccountListener;
		
		public GetSourceAccountWorker(Context context, String res,String queryType, QueryPaymentAccountListener queryPaymentAccountListener) {
			super(context, res);
			this.mQueryPaymentAccountListener = queryPaymentAccountListener;
			this.mQueryType = queryType;
		}
		public static final int defaultCode = 0;
		
		/**
		 * onError is called before the context check, so the listener still hears about the
		 * failure when no dialog can be shown.
		 */
		@Override
		public void handleWithInvildToken() {
			super.handleWithInvildToken();
			mQueryPaymentAccountListener.onError();
			if (context == null) {
				return;
			}
			DialogMessage messageDialog = new DialogMessage(context, context.getResources().getString(R.string.dialogTitle_warning), context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, Login.class);
						// NEW_TASK together with CLEAR_TASK starts Login in a fresh task and
						// removes the existing activities from the back stack. The controller's
						// activity is then finished as well.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
						getOuterController().getActivity().startActivity(intent);
						getOuterController().getActivity().finish();
					}
				});
			messageDialog.show();
		}
		/**
		 * Lets the anonymous click listener reach the enclosing controller's activity.
		 */
		private final ScannerQrController getOuterController() {
			return ScannerQrController.this;
		}
		
		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			mQueryPaymentAccountListener.onError();
			// The alert comes from the inherited showAlert, with no OK callback, so onCloseError
			// is not called on this path.
			showAlert(ScannerQrController.this.getActivity().getResources().getString(R.string.dialogTitle_warning), ScannerQrController.this.getActivity().getResources().getString(R.string.alert_NoConnect));
			
		}
		
		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			// Success
			if (mQueryPaymentAccountListener != null) {
				// getAccountList always returns a list, possibly empty, so the listener receives
				// an empty list rather than null when no row matches.
				mQueryPaymentAccountListener.onResult(getAccountList(message,mQueryType));
			}
		}
		
		@Override
		public void handleWithErr() {
			super.handleWithErr();
			mQueryPaymentAccountListener.onError();
		}
	}
	
	/**
	 * Does its own reply parsing in onPostExecute instead of using the handleWith hooks, and
	 * checks ERR_CODE against four values.
	 */
	public class Fast247AccountWorker extends QueryAsyncTask {

		private Query247AccountListener queryAccountListener;
		
		public Fast247AccountWorker(Context context, String res, Query247AccountListener listener) {
			super(context, res, true);
			this.queryAccountListener = listener;
		}
		public static final int defaultCode = 0;
		
		@Override
		public final void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		public final void onPostExecute(Object result) {

			// The result is cast to String and passed to super before any check, so the base class
			// handles it first.
			String res = (String) result;
			super.onPostExecute(res);
			// The network check comes before the reply is inspected, so a device found offline
			// shows the no-connection dialog even if a reply arrived.
			if (! UiUtils.isNetworkAvailable(getActivity())) {
				
				queryAccountListener.onError();
				DialogMessage messageDialog2 = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getString(R.string.alert_NoConnect), null);
				messageDialog2.setListener(new DialogMessage.DialogMessageListener() {
					@Override
					public void okClick() {
						messageDialog2.dismiss();
						queryAccountListener.onCloseError();
					}
				});
				messageDialog2.show();
				
			} else {
				
				// When res is null, neither the listener nor any dialog is triggered.
				if (res != null) {
					// "TIME_OUT" is a sentinel result, checked before parsing so that it is never
					// treated as a key/value reply.
					if (res.equals("TIME_OUT")) {
						
						queryAccountListener.onError();
						DialogMessage messageDialog = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getString(R.string.connection_time_out), null);
						messageDialog.setListener(new DialogMessage.DialogMessageListener() {
							@Override
							public void okClick() {
								messageDialog.dismiss();
								queryAccountListener.onCloseError();
							}
						});
						messageDialog.show();
						
					} else {
						// After parsing, the four ERR_CODE checks are independent ifs; one value
						// can match at most one of them. Any other code produces no callback and
						// no dialog.
						message.putToHash(res);
						
						// Success
						if (message.getValue("ERR_CODE").equals("00")) {
							
							// A success code with an empty BEN_NAME is treated as a failed lookup.
							// For example, ERR_CODE 00 with BEN_NAME "" leads to onError and the
							// pop_up_qr_message dialog instead of onResult.
							if (message.getValue("BEN_NAME").equalsIgnoreCase("")) {
								
								queryAccountListener.onError();
								DialogMessage messageDialog = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getString(R.string.pop_up_qr_message), null);
								messageDialog.setListener(new DialogMessage.DialogMessageListener() {
									@Override
									public void okClick() {
										messageDialog.dismiss();
										queryAccountListener.onCloseError();
									}
								});
								messageDialog.show();
								
							} else {
								// Arguments are passed in the order name, CITAD_BNK_CD as the bank
								// code, then BANK_NAME and BANK_NAME_EN, which matches
								// Query247AccountListener.onResult.
								queryAccountListener.onResult(message.getValue("BEN_NAME"), message.getValue("CITAD_BNK_CD"), message.getValue("BANK_NAME"), message.getValue("BANK_NAME_EN"));
							}
						}
						
						// no account
						if (message.getValue("ERR_CODE").equals("17")) {
							
							queryAccountListener.onError();
							DialogMessage messageDialog = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getString(R.string.error_look_up_account), null);
							messageDialog.setListener(new DialogMessage.DialogMessageListener() {
								@Override
								public void okClick() {
									messageDialog.dismiss();
									queryAccountListener.onCloseError();
								}
							});
							messageDialog.show();
							
						}
						
						if (message.getValue("ERR_CODE").equals("99")) {
							
							queryAccountListener.onError();
							DialogMessage messageDialog = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getString(R.string.error_connection), null);
							messageDialog.setListener(new DialogMessage.DialogMessageListener() {
								@Override
								public void okClick() {
									messageDialog.dismiss();
									queryAccountListener.onCloseError();
								}
							});
							messageDialog.show();
							
						}
						
						// Code 77 shows the invalid-token message, and confirming it opens Login
						// in a cleared task. There is no onCloseError on this path.
						if (message.getValue("ERR_CODE").equals("77")) {
							
							queryAccountListener.onError();
							// onError has already run, so returning here only skips the dialog.
							if (context == null) return;
							DialogMessage messageDialog = new DialogMessage(context, "ExampleBank",context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(context, Login.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
											| Intent.FLAG_ACTIVITY_CLEAR_TASK);
									getActivity().startActivity(intent);
									getActivity().finish();
								}
							});
							messageDialog.show();
						}
					}
				}
			}
		}
	}
	
	/**
	 * Mirrors Fast247AccountWorker for card numbers. It reports no bank code, and its network
	 * check uses context instead of getActivity().
	 */
	public class Fast247CardWorker extends QueryAsyncTask {


		private Query247CardListener queryCardListener;
		
		public Fast247CardWorker(Context context, String res, Query247CardListener listener) {
			super(context, res, true);
			this.queryCardListener = listener;
		}
		public static final int defaultCode = 0;
		
		@Override
		public final void onPreExecute() {

			super.onPreExecute();
		}

		@Override
		public final void onPostExecute(Object result) {

			String res = (String) result;
			super.onPostExecute(res);
			if (! UiUtils.isNetworkAvailable(context)) {
				
				queryCardListener.onError();
				DialogMessage messageDialog2 = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getString(R.string.alert_NoConnect), null);
				messageDialog2.setListener(new DialogMessage.DialogMessageListener() {
					@Override
					public void okClick() {
						messageDialog2.dismiss();
						queryCardListener.onCloseError();
					}
				});
				messageDialog2.show();
				
			} else {
				
				// A null result is ignored: no callback and no dialog.
				if (res == null) {
				} else {
					
					// The same "TIME_OUT" sentinel is handled before parsing.
					if (res.equals("TIME_OUT")) {
						
						queryCardListener.onError();
						DialogMessage messageDialog = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getString(R.string.connection_time_out), null);
						messageDialog.setListener(new DialogMessage.DialogMessageListener() {
							@Override
							public void okClick() {
								messageDialog.dismiss();
								queryCardListener.onCloseError();
							}
						});
						messageDialog.show();
						
					} else {
						
						// As in the account worker, codes other than 00, 17, 99 and 77 produce no
						// callback.
						message.putToHash(res);
						// Success
						if (message.getValue("ERR_CODE").equals("00")) {
							
							// ERR_CODE 00 with an empty BEN_NAME goes to the failure dialog, not
							// to onResult.
							if (message.getValue("BEN_NAME").equalsIgnoreCase("")) {
								
								queryCardListener.onError();
								DialogMessage messageDialog = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getString(R.string.pop_up_qr_message), null);
								messageDialog.setListener(new DialogMessage.DialogMessageListener() {
									@Override
									public void okClick() {
										messageDialog.dismiss();
										queryCardListener.onCloseError();
									}
								});
								messageDialog.show();
								
							} else {
								
								// Three values are passed: the name, then BANK_NAME, then
								// BANK_NAME_EN.
								queryCardListener.onResult(message.getValue("BEN_NAME"), message.getValue("BANK_NAME"), message.getValue("BANK_NAME_EN"));
								
							}
						}
						
						// no account
						if (message.getValue("ERR_CODE").equals("17")) {
							
							queryCardListener.onError();
							DialogMessage messageDialog = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getString(R.string.error_look_up_account), null);
							messageDialog.setListener(new DialogMessage.DialogMessageListener() {
								@Override
								public void okClick() {
									messageDialog.dismiss();
									queryCardListener.onCloseError();
								}
							});
							messageDialog.show();
							
						}
						
						if (message.getValue("ERR_CODE").equals("99")) {
							
							queryCardListener.onError();
							DialogMessage messageDialog = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getString(R.string.error_connection), null);
							messageDialog.setListener(new DialogMessage.DialogMessageListener() {
								@Override
								public void okClick() {
									messageDialog.dismiss();
									queryCardListener.onCloseError();
								}
							});
							messageDialog.show();
							
						}
						
						// Code 77 ends with the Login dialog, and onCloseError is not called.
						if (message.getValue("ERR_CODE").equals("77")) {
							
							queryCardListener.onError();
							// Returns after onError when there is no context to build the dialog
							// from.
							if (context == null) return;
							DialogMessage messageDialog = new DialogMessage(context, "ExampleBank",context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(context, Login.class);
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
											| Intent.FLAG_ACTIVITY_CLEAR_TASK);
									getActivity().startActivity(intent);
									getActivity().finish();
								}
							});
							messageDialog.show();
						}
					}

				}
				

			}
			
		}
		
	}

	/**
	 * Returns the Activity passed to the constructor. GetSourceAccountWorker uses it for alert
	 * strings and, through getOuterController, to start Login and finish.
	 */
	public Activity getActivity() {
		return activity;
	}

	/*
	 * Removes the field and key separators of the command format from a value
	 */
	private static String commandValue(String value) {
		// A null value is passed through; String.format then writes it as the text null.
		if (value == null) {
			return null;
		}
		// Both the field separator and the key separator are removed, so a value cannot split the
		// command into extra fields. For example, "12#34|5" becomes "12345".
		return value.replace("|", "").replace("#", "");
	}
	
	
	
	/*
	 * Builds the account list from the RECORD rows,
	 * keeping only the types contained in mQueryType (or all for "ALL")
	 */
	private ArrayList<AccountInfo> getAccountList(SHBMessage shbMessage,String mQueryType) {
		
		// The list is created before parsing, so the caller always gets a list: empty if there are
		// no rows, and holding the rows added so far if parsing throws.
		ArrayList<AccountInfo> listAccountTmp =new ArrayList<AccountInfo>();
		try {
			int length = shbMessage.getLengthRowForRecord("RECORD");
    		for (int i = 0; i < length; i++) {
    			
    			// Column 5 holds the row's type, read with "CASA" passed as the extra argument.
    			String posType = shbMessage.getValueForRecord("RECORD", i, 5, "CASA");
    			// The match uses contains, so a query type matches every type it includes as a
    			// substring. For example, "CASA_IGNORE_OVERDRAFF" keeps CASA rows but not CREDIT
    			// rows, while "ALL" keeps every row.
    			if(mQueryType.contains(posType) || mQueryType.equals("ALL")){
    				AccountInfo tmp = new AccountInfo();
        			tmp.AccountNo = shbMessage.getValueForRecord("RECORD", i, 0);
        			tmp.Currency = shbMessage.getValueForRecord("RECORD", i, 1);
        			String nameType = shbMessage.getValueForRecord("RECORD", i, 2);
        			// A non-numeric balance makes parseDouble throw; the catch below then stops
        			// the loop and the rows already added are kept.
        			tmp.Balance = Double.parseDouble(shbMessage.getValueForRecord("RECORD", i, 3));
        			tmp.infoType = posType ;
        			
        			// For CREDIT rows, column 4 is the card token and the available balance
        			// repeats column 3. For other rows, column 4 is the available balance.
        			if (posType.equals("CREDIT")) {
        				tmp.AvaiBalance = Double.parseDouble(shbMessage.getValueForRecord("RECORD", i, 3)); 
        				tmp.cardToken = shbMessage.getValueForRecord("RECORD", i, 4)  ;
        			}else{ 
        				tmp.AvaiBalance = Double.parseDouble(shbMessage.getValueForRecord("RECORD", i, 4));
        			}
        			
        			// CASA_IGNORE_OVERDRAFF skips overdraft accounts
        			if(mQueryType.equals("CASA_IGNORE_OVERDRAFF") && nameType.contains("THAU CHI")){
        				continue;
        			}
        			listAccountTmp.add(tmp);
    			}
    			
    		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return listAccountTmp;
	}
	/**
	 * Callbacks for queryAccountList; onResult receives the list filtered by query type.
	 */
	public static interface QueryPaymentAccountListener {
		public void onResult(ArrayList<AccountInfo> listSourceAcconunt);
		public void onCloseError();
		public void onError();
	}
	/**
	 * Callbacks for getAccountName; onResult receives the DES_NAME field.
	 */
	public static interface QueryGetNameAccountListener {
		public void onResult(String name);
		public void onCloseError();
		public void onError();
	}
	/**
	 * Callbacks for queryAccount; onResult gets the name, bank code and two bank-name fields, in
	 * the order used by Fast247AccountWorker.
	 */
	public static interface Query247AccountListener {
		public void onResult(String accountName, String bankCode, String bankName, String bankNameEn);
		public void onCloseError();
		public void onError();
	}
	/**
	 * Callbacks for queryCard; onResult gets the card holder name and two bank-name fields.
	 */
	public static interface Query247CardListener {
		public void onResult(String cardName, String bankName, String bankNameEn);
		public void onCloseError();
		public void onError();
	}
	
	/**
	 * Gets the beneficiary name of a CASA account
	 *
	 */
	public class GetNameByAccountWorker extends QueryAndCheckCodeAsyncTask {

		private QueryGetNameAccountListener queryGetNameAccountListener;
		
		/**
		 * Depends on QueryAndCheckCodeAsyncTask's hook dispatch, like GetSourceAccountWorker. The
		 * listener is called without a null check in every hook.
		 */
		public GetNameByAccountWorker(Context context, String res, QueryGetNameAccountListener listener) {
			super(context, res);
			queryGetNameAccountListener = listener;
		}
		public static final int defaultCode = 0;
		@Override
		public void handleWithInvildToken() {
			super.handleWithInvildToken();
			queryGetNameAccountListener.onError();
			// onError has already been called, so a missing context skips only the Login dialog.
			if (context == null) return;
			DialogMessage messageDialog = new DialogMessage(context, "ExampleBank",context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, Login.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
							| Intent.FLAG_ACTIVITY_CLEAR_TASK);
					getOuterController().getActivity().startActivity(intent);
					getOuterController().getActivity().finish();
				}
			});
			messageDialog.show();
		}
		private final ScannerQrController getOuterController() {
			return ScannerQrController.this;
		}
		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			// Unlike the 247 workers, an empty DES_NAME is passed to onResult as it is; the base
			// class alone decides that the reply succeeded.
			queryGetNameAccountListener.onResult(message.getValue("DES_NAME"));
		}
		
		@Override
		public void handleWithErr() {
			super.handleWithErr();
			queryGetNameAccountListener.onError();
			// Any error reply shows the same pop_up_qr_message dialog, and closing it calls
			// onCloseError.
			DialogMessage messageDialog = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getResources().getString(R.string.pop_up_qr_message), null);
			messageDialog.setListener(new DialogMessage.DialogMessageListener() {
				@Override
				public void okClick() {
					messageDialog.dismiss();
					queryGetNameAccountListener.onCloseError();
				}
			});
			messageDialog.show();
		}
		
		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			queryGetNameAccountListener.onError();
			// This worker uses the alert_NoWifi text, not alert_NoConnect, and confirming it calls
			// onCloseError.
			DialogMessage messageDialog = new DialogMessage(getActivity(), getActivity().getResources().getString(R.string.dialogTitle_warning), getActivity().getResources().getString(R.string.alert_NoWifi), null);
			messageDialog.setListener(new DialogMessage.DialogMessageListener() {
				@Override
				public void okClick() {
					messageDialog.dismiss();
					queryGetNameAccountListener.onCloseError();
				}
			});
			messageDialog.show();
		}
		
	}
	
}
