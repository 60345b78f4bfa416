/*
 * Loads the full details of one online term deposit for the detail screen and writes them back
 * into the SavingInfo it was given. getFlexTideDetails builds a GET_FLEX_TIDE_DETAIL request from
 * the stored customer code and token, shows the screen's progress dialog and runs
 * GetFlexTideDetailWorker on the application's shared pool. When the reply arrives, the worker
 * closes that dialog. It fills the same SavingInfo from the reply, hands it to the screen and then
 * asks the screen to draw its views.
 */
package vn.cyrorel.mbanking.controller.saving;

import android.content.Context;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.saving.SavingOnlineDetail;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SavingOnlineDetailController extends BaseController {
	/**
	 * The screen serves as the Context for preferences and dialogs and as the target that receives
	 * the filled SavingInfo.
	 */
	private SavingOnlineDetail	mSavingOnlineDetail;

	public SavingOnlineDetailController(SavingOnlineDetail activity) {
		super(activity);
		mSavingOnlineDetail = activity;
	}

	/**
	 * Gửi request lấy chi tiết khoản tiền gửi
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void getFlexTideDetails(SavingInfo info) {
		try {
			String cifCode = BusinessUtils.getCifCode(mSavingOnlineDetail);
			String token = BusinessUtils.getToken(mSavingOnlineDetail);
			// The dialog is shown before the task starts and is dismissed only in the worker's
			// onPostExecute, so it covers the whole request.
			mSavingOnlineDetail.getProgressbarDialog().show();
			String api = "CMD#GET_FLEX_TIDE_DETAIL|CIF_NO#%s|TOKEN#%s|ACCTNO#%s|CCYCD#%s";
			// The getter value wins. The public CurrencyType field is used only when getCurrency()
			// returns null.
			String currency = info.getCurrency() != null ? info.getCurrency() : info.CurrencyType;
			// the token is masked in the logged request
			String logApi = String.format(api, cifCode, "***", info.AccountNo, currency);
			api = String.format(api, cifCode, token, 
					info.AccountNo,
					currency);
			Utils.showLog("GetFlexTideDetailWorker Api", logApi);
			// The same SavingInfo instance goes to the worker, which updates it in place instead
			// of building a new object.
			new GetFlexTideDetailWorker(mSavingOnlineDetail, "", info).executeOnExecutor(SHBApplication.getInstance().gPool,
					api);
		} catch (Exception e) {
			// Any exception before executeOnExecutor means no request is sent.
			e.printStackTrace();
		}
	}

	public class GetFlexTideDetailWorker extends QueryAsyncTask {
		private SavingInfo	savingInfo;

		public GetFlexTideDetailWorker(Context context, String dasacc, SavingInfo savingInfo) {
			super(context, dasacc, true);
			this.savingInfo = savingInfo;
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public final void onPostExecute(Object object) {
			// The reply is cast to String before the base class sees it, so a non-String result
			// would throw here.
			String result = (String) object;
			super.onPostExecute(result);
			// The dialog is closed before any branch runs, so it closes on no network, a null
			// reply and an error code alike.
			mSavingOnlineDetail.getProgressbarDialog().dismiss();
			// Network state is checked after the reply is back. In this branch initViewData is not
			// called, so the screen is not redrawn.
			if (!UiUtils.isNetworkAvailable(context)) {
				DialogMessage mDialogMessage = new DialogMessage(
						context, mSavingOnlineDetail.getResources().getString(
						R.string.dialogTitle_warning),
						mSavingOnlineDetail.getResources().getString(R.string.alert_NoConnect),
						null);
				mDialogMessage.show();
			} else {
				if (result != null) {
					try {
						// message is the parsed-reply holder inherited from QueryAsyncTask. It is
						// filled from the raw pipe-delimited reply before any lookup.
						message.putToHash(result);
						// Only the code "00" counts as success. Any other code leaves savingInfo
						// untouched, though initViewData still runs below.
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
							savingInfo.setTotalInterestAmountOrg(message
									.getValue("TOTALINTERESTAMOUNTORG"));
							savingInfo.setTotalPrincipAmountRemain(message
									.getValue("TOTALPRINCIPLEAMOUNTREMAIN"));
							savingInfo.setTotalInterestAmountRemain(message
									.getValue("TOTALINTERESTAMOUNTREMAIN"));
							savingInfo.setTotalPrincipleAmountOrg(message
									.getValue("TOTALPRINCIPLEAMOUNTORG"));
							
							// The setters must run first, because these public fields are read
							// back through the getters just filled. A null or non-numeric total
							// throws here, and the catch below then skips every later assignment
							// and setSavingInfo.
							savingInfo.OriginalAmount = Double.parseDouble(savingInfo.getTotalPrincipleAmountOrg());
							savingInfo.CurrencyType = savingInfo.getCurrency();
							// A missing tenure becomes 0, but a non-numeric one throws and is
							// caught like the parse above.
							savingInfo.Tenure = savingInfo.getTenure() != null ? Integer.parseInt(savingInfo.getTenure()) : 0;
							savingInfo.AutoRenNo = savingInfo.getAutoRenno();
							savingInfo.UnitTenure = savingInfo.getUnitTenure();
							savingInfo.OpeningDate = savingInfo.getValDate();
							savingInfo.ExpiredDate = savingInfo.getMatDate();
							savingInfo.Interest = savingInfo.getIntRate();
							savingInfo.InterestAmount = Double.parseDouble(savingInfo
									.getTotalInterestAmountOrg());
							// DepositNo takes the parent deposit number, not SAVINGNO.
							savingInfo.DepositNo = savingInfo.getParentDepositNo();
							
							savingInfo.setListSavingDeposits(parseChildDeposits(message));
							mSavingOnlineDetail.setSavingInfo(savingInfo);
						}
					} catch (Exception ex) {
						ex.printStackTrace();
					}
				}
				// This runs after success, a null reply, a non-"00" code or a caught exception.
				// The screen then draws whatever savingInfo currently holds.
				mSavingOnlineDetail.initViewData();
			}
		}
	}
}
