/*
 * Runs the closing of an online saving deposit for the SavingOnlineClose activity and loads a
 * flexible deposit's details. doCloseSaving picks an authentication flow from the user's auth
 * method, and each flow's callback calls submitCloseSaving. closeSavingRequest then builds a
 * pipe-delimited CMD# request and runs CloseSavingWorker on the application's thread pool, next to
 * a 120-second timeout timer. The worker parses the reply and either shows an error dialog for its
 * ERR_CODE or fills a Bundle and opens InvoiceSaving. getFlexTideDetails runs
 * GetFlexTideDetailWorker, which writes the fetched fields back into the activity's SavingInfo,
 * and the flexible close path later reads TotalPrincipAmountRemain from that same object.
 */
package vn.cyrorel.mbanking.controller.saving;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.InvoiceSaving;
import vn.cyrorel.mbanking.activity.saving.SavingOnlineClose;
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.MD5;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SavingOnlineCloseController extends BaseController {

	private SavingOnlineClose mSavingOnlineClose;
	
	
	/**
	 * Starts true, and CloseSavingWorker.onPostExecute sets it false on any reply. The timer
	 * started in closeSavingRequest shows its warning only while the flag is still true. Every
	 * close request made through this controller instance shares the flag.
	 */
	private boolean isTimeout = true;

	public SavingOnlineCloseController(SavingOnlineClose activity) {
		super(activity);
		mSavingOnlineClose = activity;
		
	}
	
	/**
	 * Reads the auth method, CIF, token and mobile number through BusinessUtils. Auth method 4
	 * starts the OTP verification flow and 5 starts the mobile token flow; any other value does
	 * nothing here. Both flows end in submitCloseSaving, which receives the first callback value
	 * as vp and the second as sh. Exceptions are only printed.
	 */
	public void doCloseSaving() {
		try {
			int authMode = BusinessUtils.getAuthMethod(mSavingOnlineClose);
			String cifCode = BusinessUtils.getCifCode(mSavingOnlineClose);
			String token = BusinessUtils.getToken(mSavingOnlineClose);
			String msisdn =BusinessUtils.getMobile(mSavingOnlineClose);
			
			if(authMode ==4) {
				OTPTransVerificationFlow.getInstance(mSavingOnlineClose).setAutoDismiss(true)
				.setListener(new OTPTransVerificationFlow.IOTPTransVerificationFlow(){
					@Override
					public void onOTPConfirmed(String requestId, String tranPwd) {
						submitCloseSaving(SavingOnlineCloseController.this, requestId, tranPwd);
					}
				}).onStart(cifCode,msisdn,token);
			} else if(authMode ==5) 		        						        				 
			{
				// Check Token is activated
				if(!SdkNative.getInstance().checkAppActivated()) {
					// When the token app is not activated, no close request is sent; the dialog's
					// OK opens MobileTokenRegisterActivity with POSITION set to INSIDE.
					DialogMessage dialogMessage = new DialogMessage(mSavingOnlineClose, 
							mSavingOnlineClose.getString(R.string.Warning), 
							mSavingOnlineClose.getString(R.string.mobile_token_inactive_warning), null);
					dialogMessage.setListener(new DialogMessage.DialogMessageListener(){

						@Override
						public void okClick() {
							Intent service = new Intent(mSavingOnlineClose, MobileTokenRegisterActivity.class);
							service.putExtra("POSITION", "INSIDE");
							mSavingOnlineClose.startActivity(service);
						}

					});
					dialogMessage.show();
				}
				else {
					// onFinish hands both values straight to submitCloseSaving as vp and sh, the
					// same way the OTP path hands over requestId and tranPwd.
					GetSHBTokenFlow.getInstance(mSavingOnlineClose, "INSIDE").showProgressbar(false)
					.setListener(new GetSHBTokenFlow.CreateMBTokenFlowListener()
					{
						@Override
						public void onFinish(String vp, String str)
						{
							submitCloseSaving(SavingOnlineCloseController.this, vp, str);
						}
					}).onStart();
				}
		    }
		} catch(Exception ex) {
			ex.printStackTrace();
		}
	}
		

	/**
	 * Static bridge that both flow callbacks use. It always passes an empty password, so sh goes
	 * into TRANPWD unchanged unless the auth mode is 1 or 2, where the password check below
	 * decides.
	 */
	public static void submitCloseSaving(SavingOnlineCloseController controller, String vp, String sh) {
	    controller.closeSavingRequest(vp, sh, "");
	}
	
	/**
	 * Builds the request string and starts the close: vp becomes REQUEST_ID, sh becomes TRANPWD
	 * and authMode becomes TYPE_OTP. Here the CIF and token come from Preference rather than
	 * BusinessUtils.
	 */
	private void closeSavingRequest(String vp, String sh, String password) {
		
		try {
			String rawData = "";
			int authMode = BusinessUtils.getAuthMethod(mSavingOnlineClose);
			
			String cifCode = Preference.getInstance(mSavingOnlineClose).getString(Preference.KEY_CIF_CODE);
			String token = Preference.getInstance(mSavingOnlineClose).getString(Preference.KEY_TOKEN);
			
			//get password
			if(authMode ==  1 || authMode ==2) {
				
				// For auth modes 1 and 2 the password must pass isValidPassword. On failure a
				// warning is shown and nothing is sent; otherwise its MD5 replaces sh as TRANPWD.
				boolean valid = BusinessUtils.isValidPassword(password);
				if(!valid) {
					DialogMessage dialog = new DialogMessage(mSavingOnlineClose,
							mSavingOnlineClose.getString(R.string.Warning),
							mSavingOnlineClose.getString(R.string.transferConfirmDialog_txtInvalidPwd),
							null);
					dialog.show();
					return;
				} else {
					sh = MD5.toMD5(password);
				}
			
			}
			
			// Flexible deposits use FLEXTIDEWDL and add AMOUNT, taken from the withdrawal amount
			// the user picked. Other products use TIDEWDL with no amount. Both send DepositNo as
			// SRC_ACCT and getBenAccount as DES_ACCT.
			if(mSavingOnlineClose.getSavingInfo().ProductCode == AppConst.SAVING_PRODCODE_FLEXIBLE) {
				rawData = String.format("CMD#FLEXTIDEWDL|CIF_NO#%s|SRC_ACCT#%s|DES_ACCT#%s|TXDESC#TAT TOAN TAI KHOAN|TRANPWD#%s|TOKEN#%s|REQUEST_ID#%s|TYPE_OTP#%s|AMOUNT#%s",
						cifCode,	
						mSavingOnlineClose.getSavingInfo().DepositNo,						
						mSavingOnlineClose.getBenAccount(),
						sh,
						token,
						vp,
						authMode,
						mSavingOnlineClose.getWithDrawnAmountSelected()
						);
			} else {
				rawData = String.format("CMD#TIDEWDL|CIF_NO#%s|SRC_ACCT#%s|DES_ACCT#%s|TXDESC#TAT TOAN TAI KHOAN|TRANPWD#%s|TOKEN#%s|REQUEST_ID#%s|TYPE_OTP#%s",
						cifCode,	
						mSavingOnlineClose.getSavingInfo().DepositNo,						
						mSavingOnlineClose.getBenAccount(),
						sh,
						token,
						vp,
						authMode);
			}
			
			
			if (rawData != null) {
				// The worker runs on the shared app.gPool executor, so this method returns at once
				// and the reply is handled in CloseSavingWorker.onPostExecute.
				CloseSavingWorker worker = new CloseSavingWorker(
						mSavingOnlineClose, "IntraSuccess.txt");
				SHBApplication app = SHBApplication.getInstance();
				worker.executeOnExecutor(app.gPool,
						new String[] { rawData });

				// 120000 ms is 120 seconds, with a 1000 ms tick that onTick ignores. onFinish
				// warns only if no reply has cleared isTimeout by then; the timer keeps running
				// after a reply and simply finds the flag false.
				CountDownTimer countDown = new CountDownTimer(120000L, 1000) {
					@Override
					public void onTick(long millisUntilFinished) {
					}

					@Override
					public void onFinish() {
						if (isTimeout) {
							new DialogMessage(mSavingOnlineClose, mSavingOnlineClose
									.getResources().getString(
											R.string.dialogTitle_warning),
									mSavingOnlineClose.getResources().getString(
											R.string.saving_timeout_warning), null).show();
						}
					}
				};
				countDown.start();
			}
				
			
			
					
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Sends the close request and handles its reply. Checks run in order: the >9999< result, then
	 * ERR_CODE 99, 2000 and 11, then 0000 or 00 for success, and any other code shows ERR_DESC.
	 * Every path, including an empty result, dismisses the loading dialog.
	 */
	public class CloseSavingWorker extends QueryAsyncTask {

		public DialogLoading loadingDialog;

		public CloseSavingWorker(Context context, String filename) {
			super(context, filename, true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			// Created once per worker and shown before the request runs.
			if (loadingDialog == null)
				loadingDialog = new DialogLoading(context);
			loadingDialog.show();
		}

		@Override
		public final void onPostExecute(Object obj) {
			String result = (String) obj;
			super.onPostExecute(result);
			// Cleared before any check, so the pending 120-second timer stays silent even after an
			// error reply or an empty result.
			isTimeout = false;
			if (!TextUtils.isEmpty(result)) {
				if (result.equals(">9999<")) {
					// Loi xay ra
					new DialogMessage(mSavingOnlineClose, mSavingOnlineClose
							.getString(R.string.Warning),
							mSavingOnlineClose.getString(R.string.ErrorTransfer), null)
							.show();
					loadingDialog.dismiss();
					return;
				}
				// Loads the key/value reply into the inherited message, so that ERR_CODE and the
				// other fields can be read with getValue.
				message.putToHash(result);

				if (message.getValue("ERR_CODE").equals("99")) {
					// Loi xay ra
					new DialogMessage(mSavingOnlineClose, mSavingOnlineClose
							.getString(R.string.Warning),
							mSavingOnlineClose.getString(R.string.ErrorTransfer), null)
							.show();
					loadingDialog.dismiss();
					return;
				}
				
				if (message.getValue("ERR_CODE").equals("2000")) {
					// Loi xay ra
					new DialogMessage(mSavingOnlineClose, mSavingOnlineClose
							.getString(R.string.Warning),
							mSavingOnlineClose.getString(R.string.saving_txtVuotQuaSoLuong), null)
							.show();
					loadingDialog.dismiss();
					return;
				}
				
				if(message.getValue("ERR_CODE").equals("11")) {
					loadingDialog.dismiss();
					new DialogMessage(mSavingOnlineClose, mSavingOnlineClose
							.getString(R.string.Warning),
							mSavingOnlineClose.getString(R.string.forgot_pwd_confirm_error), null).show();
					return;
				}

				if(message.getValue("ERR_CODE").equals("0000") || message.getValue("ERR_CODE").equals("00")) {
					try {
						loadingDialog.dismiss();
						
						Bundle bundle = new Bundle();
						// KEY_TRANSTYPE is 1 when isCloseInTime is true and 3 otherwise. The
						// saving type is FLEXIBLE or NORMAL, chosen by product code.
						bundle.putInt("KEY_TRANSTYPE", mSavingOnlineClose.isCloseInTime() ? 1 : 3);
						bundle.putString("KEY_OPEN_SAVING_TYPE", mSavingOnlineClose.getSavingInfo().ProductCode ==  AppConst.SAVING_PRODCODE_FLEXIBLE ? "FLEXIBLE" : "NORMAL");
						bundle.putString("KEY_TRAN_ID", message.getValue("TRANID"));
						bundle.putString("KEY_TRAN_DATE", message.getValue("TRAN_DATE"));
						
						// Logs one event for each product kind (flexible, auto saving or any
						// other), each tagged with TRANID.
						if(mSavingOnlineClose.getSavingInfo().ProductCode ==  AppConst.SAVING_PRODCODE_FLEXIBLE) {
							AppConst.logEventWithUserIdProductId(context, "dsw3tt", message.getValue("TRANID"));
						} else if (mSavingOnlineClose.getSavingInfo().ProductCode ==  AppConst.SAVING_PRODCODE_AUTO_SAVING) {
							AppConst.logEventWithUserIdProductId(context, "qhnhk0", message.getValue("TRANID"));
						} else {
							AppConst.logEventWithUserIdProductId(context, "ip00vv", message.getValue("TRANID"));
						}
						
						if(mSavingOnlineClose.getSavingInfo().ProductCode ==  AppConst.SAVING_PRODCODE_FLEXIBLE) {
							
							// Remaining principal after this withdrawal is
							// TotalPrincipAmountRemain, filled in earlier by
							// GetFlexTideDetailWorker, minus CURRPRINAMT from the reply. For
							// example, 50000000 - 20000000 gives 30000000. If either string fails
							// to parse, the catch below runs and no invoice opens.
							Double totalPrincipAmountRemain = Double.parseDouble(mSavingOnlineClose.getSavingInfo().getTotalPrincipAmountRemain());
							Double prinAmount = Double.parseDouble(message.getValue("CURRPRINAMT"));
							Double group = totalPrincipAmountRemain - prinAmount;
							
							bundle.putString("KEY_TIETKIEM_TAIKHOAN_TIENGUI", mSavingOnlineClose.getSavingInfo().AccountNo);
							
							bundle.putDouble("KEY_TIETKIEM_SOTIENGUI" , Double.parseDouble(message.getValue("CURRPRINAMT")));//double
							bundle.putDouble("KEY_TIETKIEM_SOTIENGUICANRUT" , Double.parseDouble(message.getValue("CURRPRINAMT")));//double
							bundle.putDouble("KEY_TIETKIEM_SOTIENGUIHIENTAI" , group);//double
							bundle.putDouble("KEY_TIETKIEM_LAITAMTINH", Double.parseDouble(message.getValue("INTAMOUNT")));//double
							bundle.putDouble("KEY_TIETKIEM_TONGSOTIEN" , Double.parseDouble(message.getValue("CURRMATAMT")));//double
							bundle.putString("KEY_TIETKIEM_LAISUAT" , message.getValue("INTAMOUNT")); //String
							bundle.putInt("KEY_TIETKIEM_KYHANGUI", message.getValue("TENURE") != null ? Integer.parseInt(message.getValue("TENURE")) : 0);
							bundle.putString("KEY_TIETKIEM_DONVI", message.getValue("UNITTENURE")); //String							 
							bundle.putString("KEY_TIETKIEM_NGAYDENHAN" , mSavingOnlineClose.getSavingInfo().ExpiredDate); //String
							bundle.putString("KEY_TIETKIEM_NGAYGUI" , mSavingOnlineClose.getSavingInfo().OpeningDate); //String
							bundle.putString("KEY_TIETKIEM_LOAITIEN", mSavingOnlineClose.getSavingInfo().getCurrency());//String							
							bundle.putString("CLOSE_SAVING_TYPE", mSavingOnlineClose.getCloseSavingType());
							
						} else {
							
							// For other products the interest is INT_AMT minus OriginalAmount, and
							// INT_AMT itself is stored as KEY_TIETKIEM_TONGSOTIEN. For example,
							// 10500000 - 10000000 gives 500000.
							Double amt = Double.parseDouble(message.getValue("INT_AMT"));

							Double orginalmt = mSavingOnlineClose.getSavingInfo().OriginalAmount;
							Double LaiTamTinh = amt - orginalmt;
							
							
							bundle.putString("KEY_TIETKIEM_TAIKHOAN_TIENGUI", mSavingOnlineClose.getSavingInfo().AccountNo);
							bundle.putDouble("KEY_TIETKIEM_SOTIENGUI",orginalmt);                  //double
							bundle.putDouble("KEY_TIETKIEM_SOTIENGUICANRUT" , orginalmt);          //double
							bundle.putDouble("KEY_TIETKIEM_LAITAMTINH", LaiTamTinh);                   //double
							bundle.putDouble("KEY_TIETKIEM_TONGSOTIEN" , amt);                     //double
							bundle.putString("KEY_TIETKIEM_LAISUAT" ,mSavingOnlineClose.getSavingInfo().Interest);               //String
							bundle.putInt("KEY_TIETKIEM_KYHANGUI",mSavingOnlineClose.getSavingInfo().Tenure);
							bundle.putString("KEY_TIETKIEM_DONVI", mSavingOnlineClose.getSavingInfo().UnitTenure);                //String                       
							bundle.putString("KEY_TIETKIEM_NGAYDENHAN" ,mSavingOnlineClose.getSavingInfo().ExpiredDate);           //String
							bundle.putString("KEY_TIETKIEM_NGAYGUI" , mSavingOnlineClose.getSavingInfo().OpeningDate);             //String
							bundle.putString("KEY_TIETKIEM_LOAITIEN",mSavingOnlineClose.getSavingInfo().CurrencyType);             //String							
							bundle.putString("CLOSE_SAVING_TYPE", mSavingOnlineClose.getCloseSavingType());						
						}
						
						
						
						
						// Opens InvoiceSaving with the bundle. Any parse failure above jumps to
						// the catch first, so in that case no invoice opens even though the
						// loading dialog is already dismissed.
						ActivityUtils.nextActivity(context,
								InvoiceSaving.class, bundle);
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					String lang = BusinessUtils.getLanguage(context);
					String err_desc = message.getValue("ERR_DESC");
					// ERR_DESC may hold two texts split by $. The first is shown when the language
					// is vi and the second otherwise; a single text is shown as is. For example,
					// A$B gives B for en.
					String[] err_desc_arr = err_desc.split("\\$");
					String Msg = "";
					if (err_desc_arr.length > 1) {
						if (lang.equalsIgnoreCase("vi")) {
							Msg = err_desc_arr[0];
						}else{
							Msg = err_desc_arr[1];
						}
					}else{
						Msg = err_desc_arr[0];
					}
					
					String msg = context
							.getString(R.string.mobile_voucher_trans_error);
					String error_code = message.getValue("ERR_CODE");
					// An ERR_CODE of exactly 11 is handled above, so this branch only catches
					// forms like 11$... whose first part is 11. Those get the access-code message;
					// every other code shows the chosen ERR_DESC text.
					String error_code_arr[] = error_code.split("\\$");
					if (error_code_arr[0].equalsIgnoreCase("11")) {
						msg = context
								.getString(R.string.mobile_token_err_access_code_incorect);
					}else{
						msg = Msg;
					}
					new DialogMessage(context, context.getString(R.string.change_pass_txtDialogTitle), msg, null)
							.show();
					loadingDialog.dismiss();
				}
			} else {
				loadingDialog.dismiss();
			}
		}

	}

	
	/**
	 * Asks the server for a flexible deposit's details by account number and currency. The
	 * activity's progress dialog is shown first and is dismissed in
	 * GetFlexTideDetailWorker.onPostExecute.
	 */
	public void getFlexTideDetails(SavingInfo savingInfo) {
		try {
			
			String cifCode = BusinessUtils.getCifCode(mSavingOnlineClose);
			String token = BusinessUtils.getToken(mSavingOnlineClose);
			
			mSavingOnlineClose.getProgressbarDialog().show();
			
			String FilePath = "";

			String rawData = String.format("CMD#GET_FLEX_TIDE_DETAIL|CIF_NO#%s|TOKEN#%s|ACCTNO#%s|CCYCD#%s",
					cifCode,				
					token,
					savingInfo.AccountNo,
					savingInfo.getCurrency()
					);
					
			GetFlexTideDetailWorker worker = new GetFlexTideDetailWorker(
					mSavingOnlineClose, FilePath,savingInfo);
			SHBApplication app = SHBApplication.getInstance();
			worker.executeOnExecutor(app.gPool,
					new String[] { rawData });
			
					
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public class GetFlexTideDetailWorker extends QueryAsyncTask {
		
		/**
		 * The same SavingInfo passed to getFlexTideDetails. It is updated in place and then set
		 * back on the activity.
		 */
		private SavingInfo savingInfo;
		
		public GetFlexTideDetailWorker(Context context, String filename, SavingInfo savingInfo) {
			super(context, filename, true);
			this.savingInfo = savingInfo;
		}
		
		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public final void onPostExecute(Object obj) {
			String result = (String) obj;
			super.onPostExecute(result);
			// The progress dialog is dismissed before any check, so it closes on every outcome. No
			// network shows a warning, while an empty result or an ERR_CODE other than 00 changes
			// nothing.
			mSavingOnlineClose.getProgressbarDialog().dismiss();
			if(!UiUtils.isNetworkAvailable(context)) {
				new DialogMessage(context, mSavingOnlineClose.getResources().getString(R.string.dialogTitle_warning), mSavingOnlineClose.getResources().getString(R.string.alert_NoConnect), null).show();
			} else if (!TextUtils.isEmpty(result)) {
				message.putToHash(result);

				if (message.getValue("ERR_CODE").equals("00")) {
					
					savingInfo.setSavingNo(message.getValue("SAVINGNO"));
					savingInfo.setCurrency(message.getValue("CCYCD"));
					savingInfo.setPrimaryAmt(message.getValue("PRINAMT"));
					savingInfo.setMatAmount(message.getValue("MATAMT"));
					savingInfo.setIntAmount(message.getValue("INTAMT"));
					savingInfo.setTenure(message.getValue("TENURE"));
					savingInfo.setUnitTenureEN(message.getValue("UNITTENUREEN"));
					savingInfo.setUnitTenureVN(message.getValue("UNITTENUREVN"));
					savingInfo.setIntRate(message.getValue("INTRATE"));
					savingInfo.setValDate(message.getValue("VALDT"));
					savingInfo.setMatDate(message.getValue("MATDT"));
					savingInfo.setAutoRenno(message.getValue("AUTORENNO"));
					savingInfo.setInstruction(message.getValue("INSTRUCTION"));
					savingInfo.setPosCD(message.getValue("POSCD"));
					savingInfo.setPosDesc(message.getValue("POSDES"));
					savingInfo.setUnitTenure(message.getValue("UNITTENURE"));
					savingInfo.setIsParent(message.getValue("ISPARENT"));
					savingInfo.setParentDepositNo(message.getValue("PARENTDEPOSITNO"));
					savingInfo.setParentAccountNo(message.getValue("PARENTACCOUNTNO"));
					savingInfo.setTotalInterestAmountOrg(message.getValue("TOTALINTERESTAMOUNTORG"));
					savingInfo.setTotalPrincipAmountRemain(message.getValue("TOTALPRINCIPLEAMOUNTREMAIN"));
					savingInfo.setTotalInterestAmountRemain(message.getValue("TOTALINTERESTAMOUNTREMAIN"));
					savingInfo.setTotalPrincipleAmountOrg(message.getValue("TOTALPRINCIPLEAMOUNTORG"));
					
					// Child deposits are parsed from the same message by
					// BaseController.parseChildDeposits.
					savingInfo.setListSavingDeposits(BaseController.parseChildDeposits(message));
					
					//update lai du lieu cho SavingOnlineClose
					mSavingOnlineClose.setSavingInfo(savingInfo);
					// Redraws the view from the updated info; a later flexible close reads
					// TotalPrincipAmountRemain from this same object.
					mSavingOnlineClose.initFlexSavingViewData();
				}
			}
		}
	}
}
