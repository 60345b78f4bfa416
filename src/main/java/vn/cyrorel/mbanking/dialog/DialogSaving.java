/*
 * Shows a confirmation dialog for opening a savings deposit and, on OK, sends a pipe-delimited
 * booking command built from a Saving plus the stored customer code and token. The caller must
 * call setSaving and setActionType before the dialog is shown, because onCreate ends in
 * refreshView, which reads mSaving when actionType is 0. onUpdateSaving starts a TransferWorker
 * and a two-minute CountDownTimer together. They share the isTimeout flag: the worker clears it
 * when a reply arrives, and the timer reports through OpenSavingListener only while it is still
 * set. On success the worker packs deposit and reply fields into a Bundle and opens InvoiceSaving.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.telviren.idg.sdk.ViewHelpers;

import java.math.BigInteger;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.InvoiceSaving;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.model.FlexSavingResp;
import vn.cyrorel.mbanking.model.Saving;
import vn.cyrorel.mbanking.utility.AESCryptUtils;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;

public class DialogSaving extends AlertDialog implements View.OnClickListener
{
	public ViewGroup	firstPanel;
	public ViewGroup	secondPanel;
	public ViewGroup	thirdPanel;
	public EditText		passwordInput;
	public EditText	thirdPasswordInput;
	/**
	 * Selects the dialog state: 0 shows the confirmation text in firstPanel and is the only value
	 * for which OK builds a request, 4 shows resultPanel, and OK and Cancel switch between 3 and
	 * 4.
	 */
	public int			actionType;
	
	public TextView			contentText;
	public ViewGroup		resultPanel;
	public RelativeLayout	errorHolder;
	
	/**
	 * Starts true and is set false in TransferWorker.onPostExecute for any reply, empty or error
	 * included, so the timer's onFinish then does nothing.
	 */
	private boolean isTimeout = true;
	private OpenSavingListener mOpenSavingListener;

	public DialogSaving(Context context, OpenSavingListener openSavingListener)
	{
		super(context);
		this.mOpenSavingListener = openSavingListener;
	}
	
	/**
	 * Called from the timer's onFinish when 120 seconds pass without the worker finishing.
	 */
	public static interface OpenSavingListener {
		public void onTimeout();
	}
	
	private Saving mSaving;
	
	/**
	 * Builds the command for the current saving, hands it to a TransferWorker, arms the timeout
	 * timer and dismisses this dialog; every exception is printed and swallowed.
	 */
	private void onUpdateSaving()
	{
		try
		{
			String strCifno = Preference.getInstance(getContext()).getString(Preference.KEY_CIF_CODE);
			String mTokenId = Preference.getInstance(getContext()).getString(Preference.KEY_TOKEN);
			// Customer code, token and product code are concatenated and trimmed, then
			// AES-encrypted for the TOKEN_ENCR field; for example, product code 12 is appended as
			// the text "12".
			String mData = (strCifno + mTokenId +mSaving.getSavingProdCode()).trim();
			String mDataEncrypt = AESCryptUtils.encrypt(mData).trim();
			AESCryptUtils.decrypt(mDataEncrypt);
			String mMessage = null;
			// mMessage stays null, so nothing is sent, unless actionType is 0 and the saving type
			// is NORMAL or FLEXIBLE; a null saving type throws in the switch and ends in the catch
			// below.
			if (actionType == 0)
			{
				String typeSaving = mSaving.getSavingType();
				switch (typeSaving) {
					case "NORMAL":
					{
						/**
						 CMD#TIDEBOOKING|CIF_NO#<CIF_NO>|SRC_ACCT#
						 <SRC_ACCT>|AMOUNT#<AMOUNT>|TXDESC#
						 <TXDESC>|TENURE#<TENURE>|TENURE_UNIT#<TENURE_UNIT>
						 |MAT_INSTRUCTION#<MAT_INSTRUCTION>|TOKEN#<TOKEN>|PRODCD#<PRODCD>|TOKEN_ENCR#<TOKEN_ENCR>|SALE_CD#<SALE_CD>
						 */
						mMessage = String.format("CMD#TIDEBOOKING|CIF_NO#%s|SRC_ACCT#%s|AMOUNT#%s|TXDESC#MO SO TIET KIEM|TENURE#%s|TENURE_UNIT#%s|MAT_INSTRUCTION#%s|TOKEN#%s|PRODCD#%s|TOKEN_ENCR#%s|SALE_CD#%s",
								strCifno,
								mSaving.getTuTaiKhoan(),
								BusinessUtils.convertDoubleToString(mSaving.getSoTien()),
								mSaving.getKyHan(),
								mSaving.getDonVi(),
								mSaving.getKhiDenHan(),
								mTokenId, mSaving.getSavingProdCode() + "", mDataEncrypt, mSaving.getReferralCode());
						break;
					}
					// Unlike NORMAL, the FLEXIBLE command carries the number of parent deposits in
					// place of the product code and encrypted token.
					case "FLEXIBLE":
					{
						/**
						 CMD#FLEXTIDEBOOKING|CIF_NO#<CIF_NO>|SRC_ACCT#
						 <SRC_ACCT>|AMOUNT#<AMOUNT>|TXDESC#
						 <TXDESC>|TENURE#<TENURE>|TENURE_UNIT#<TENURE_UNIT>
						 |MAT_INSTRUCTION#<MAT_INSTRUCTION>|TOKEN#<TOKEN>|NUM_OF_PARENT_TIDE#<NUM_OF_PARENT_TIDE>|SALE_CD#<SALE_CD>
						 */
						mMessage = String.format("CMD#FLEXTIDEBOOKING|CIF_NO#%s|SRC_ACCT#%s|AMOUNT#%s|TXDESC#MO SO TIET KIEM|TENURE#%s|TENURE_UNIT#%s|MAT_INSTRUCTION#%s|TOKEN#%s|NUM_OF_PARENT_TIDE#%s|SALE_CD#%s",
								strCifno,
								mSaving.getTuTaiKhoan(),
								BusinessUtils.convertDoubleToString(mSaving.getSoTien()),
								mSaving.getKyHan(),
								mSaving.getDonVi(),
								mSaving.getKhiDenHan(),
								mTokenId, mSaving.getNumOfSavingAccount(), mSaving.getReferralCode());
						break;
					}
				}
			}
			
			if (mMessage != null)
			{
				// The command is the task's single argument and runs on the application's shared
				// executor pool.
				new TransferWorker(getContext(), "IntraSuccess.txt").executeOnExecutor(SHBApplication.getInstance().gPool, mMessage);
				
				// Reports a timeout if no response has arrived after two minutes
				new CountDownTimer(120000, 1000) {
					
					public void onTick(long millisUntilFinished) {
						// Logs the whole seconds left, e.g. 119000 ms prints 119.
						ViewHelpers.printConcatenated("minilisSecond = ",millisUntilFinished / 1000+"", System.out);
					}
					
					public void onFinish() {
						// The timer is never cancelled, so it always reaches here after 120000 ms;
						// the flag check keeps a finished request from also being reported as a
						// timeout.
						if(mOpenSavingListener != null && isTimeout == true){
							mOpenSavingListener.onTimeout();
							DialogSaving.this.dismiss();
						}
					}
				}.start();
				
			}
			// Dismissed right after sending whether or not a request was built; the worker's
			// loading dialog takes its place, and an ERR_CODE of 11 shows this dialog again.
			dismiss();
			// Mirror of the Cancel handling in onClick: state 4 becomes 3 and the panels are
			// redrawn.
			if (actionType == 4)
			{
				actionType = 3;
				refreshView();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Hides all four panels first, then reveals the one for actionType; any value other than 0 or
	 * 4 leaves every panel hidden.
	 */
	public final void refreshView()
	{
		BusinessUtils.getCifCode(getContext());
		BusinessUtils.getToken(getContext());
		firstPanel.setVisibility(View.GONE);
		secondPanel.setVisibility(View.GONE);
		thirdPanel.setVisibility(View.GONE);
		resultPanel.setVisibility(View.GONE);
		switch (actionType)
		{
			case 0:
				firstPanel.setVisibility(View.VISIBLE);
				String strFromAcc = mSaving.getTuTaiKhoan();
				String strTransAmount = BusinessUtils.formatBalance(mSaving.getSoTien(), "VND");
				// Term text is the number followed by its unit as formatted by BusinessUtils, e.g.
				// 6 and a month unit.
				String strTime = mSaving.getKyHan() + " " + BusinessUtils.formatDate(getContext(), mSaving.getKyHan(), mSaving.getDonVi());
				String strRate = mSaving.getLaiSuat() + " % / " + getContext().getString(R.string.queryTideAccountAcivity_txtYear);
				String strProvisionalAmount = BusinessUtils.formatBalance(mSaving.getLaiTamTinh(), "VND");
				// Total received is principal plus provisional interest, e.g. 10,000,000 + 250,000
				// = 10,250,000, and is stored back on mSaving.
				mSaving.setTongSoTienNhan(mSaving.getSoTien() + mSaving.getLaiTamTinh());
				String strTotalAmount = BusinessUtils.formatBalance(mSaving.getTongSoTienNhan(), "VND");
				String strSaleCode = mSaving.getReferralCode();
				String strMatIntruction = null;
				
				// Only these three maturity codes map to option text; any other leaves
				// strMatIntruction null, which String.format prints as "null".
				if (mSaving.getKhiDenHan().equals("ROLL*ROLL"))
					strMatIntruction = getContext().getString(R.string.saving_txtOption1);
				
				if (mSaving.getKhiDenHan().equals("ROLL*CASA"))
					strMatIntruction = getContext().getString(R.string.saving_txtOption2);
				
				if (mSaving.getKhiDenHan().equals("CASA*CASA"))
					strMatIntruction = getContext().getString(R.string.saving_txtOption3);

				String msg = String.format(getContext().getString(R.string.saving_normal_txtOpen), strFromAcc, strTransAmount, strTime, strRate, strMatIntruction, strSaleCode);
				// FLEXIBLE swaps in a template that adds the deposit count and minimum
				// withdrawable amount; other types keep the normal text.
				switch (mSaving.getSavingType()) {
					case "FLEXIBLE":
					{
						String flexSavMinAmount = BusinessUtils.formatBalance(Double.parseDouble(mSaving.getMinWithdrawnAmount()+""), "VND");
						msg = String.format(getContext().getString(R.string.saving_flexible_txtOpen), strFromAcc, strTransAmount,
								mSaving.getNumOfSavingAccount(), flexSavMinAmount, strTime, strRate, strMatIntruction, strSaleCode);
						break;
					}
				}
				
				
				contentText.setText(msg);
				break;
			case 4:
				hideError();
				resultPanel.setVisibility(View.VISIBLE);
				break;
		}
	}
	
	public Saving getSaving() {
		return mSaving;
	}
	
	@Override
	public void onClick(View v)
	{
		// OK sends the request; Cancel closes the dialog and, from state 3, moves to 4 and
		// redraws.
		switch (v.getId())
		{
			case R.id.OK:
					onUpdateSaving();
				break;
			case R.id.CANCEL:
				dismiss();
				if (actionType == 3)
				{
					actionType = 4;
					refreshView();
				}
				break;
		}
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Clearing these flags lets the password fields in the custom layout take focus and bring
		// up the soft keyboard.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		setContentView(R.layout.popup_saving);
		
		contentText = (TextView) findViewById(R.id.txtContent);
		errorHolder = (RelativeLayout) findViewById(R.id.holderError);
		Button btnOK = (Button) findViewById(R.id.OK);
		Button btnCANCEL = (Button) findViewById(R.id.CANCEL);
		btnOK.setOnClickListener(this);
		btnCANCEL.setOnClickListener(this);
		firstPanel = (ViewGroup) findViewById(R.id.view1);
		secondPanel = (ViewGroup) findViewById(R.id.view2);
		thirdPanel = (ViewGroup) findViewById(R.id.view3);
		resultPanel = (ViewGroup) findViewById(R.id.view4);
		passwordInput = (EditText) findViewById(R.id.txtPwd);
		thirdPasswordInput = (EditText) findViewById(R.id.txtPwd3);
		// Typing in either password field hides any shown error.
		passwordInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				hideError();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		thirdPasswordInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				hideError();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Runs last because it touches the panels and contentText bound above.
		refreshView();
	}

	/**
	 * Shows the error row and writes the message into its txtError child.
	 */
	public void setError(String mess)
	{
		errorHolder.setVisibility(View.VISIBLE);
		TextView txtError = (TextView) errorHolder.findViewById(R.id.txtError);
		txtError.setText(mess);
	}
	
	public void hideError() {
		errorHolder.setVisibility(View.GONE);
	}

	/**
	 * @param actionType
	 *            the actionType to set
	 */
	public void setActionType(int actionType)
	{
		this.actionType = actionType;
	}

	public void setOkListener(View.OnClickListener listener)
	{
	}
	
	public void setSaving(Saving saving) {
		mSaving = saving;
	}
	
	/**
	 * Non-static inner task, so it reads mSaving and actionType and writes isTimeout of the
	 * enclosing dialog.
	 */
	public class TransferWorker extends QueryAsyncTask
	{
		
		public DialogLoading	loadingDialog;
		
		public TransferWorker(Context mContext, String fileName)
		{
			super(mContext, fileName, true);
		}
		
		@Override
		public final void onPreExecute()
		{
			super.onPreExecute();
			
			// The loading dialog is created once per worker and shown before the background work
			// begins.
			if (loadingDialog == null)
			{
				loadingDialog = new DialogLoading(context);
			}
			
			loadingDialog.show();
		}
		
		@Override
		public final void onPostExecute(Object result)
		{
			String strResult = (String) result;
			super.onPostExecute(strResult);

			// Cleared before the result is inspected, so error replies also stop the timer from
			// reporting a timeout.
			isTimeout = false;

			// An empty or null result skips every branch and falls through to dismissing both
			// dialogs.
			if (!TextUtils.isEmpty(strResult))
			{
				// This literal reply is reported as a transfer error without being parsed.
				if(strResult.equals(">9999<")){
					new DialogMessage(getContext(), getContext().getString(R.string.Warning), getContext().getString(R.string.ErrorTransfer), null).show();
					loadingDialog.dismiss();
					return;
				}
				
				// The reply is parsed into message's key-value store; ERR_CODE is then checked in
				// order 99, 2000, 11 and success, and any other code goes to the description
				// branch.
				message.putToHash(strResult);
				if (message.getValue("ERR_CODE").equals("99"))
				{
					new DialogMessage(getContext(), getContext().getString(R.string.Warning), getContext().getString(R.string.ErrorTransfer), null).show();
					loadingDialog.dismiss();
					return;
				}
				
				if (message.getValue("ERR_CODE").equals("2000"))
				{
					new DialogMessage(getContext(), getContext().getString(R.string.Warning), getContext().getString(R.string.saving_txtVuotQuaSoLuong), null).show();
					loadingDialog.dismiss();
					return;
				}
				
				// Shows this dialog again with the error text so the user can press OK once more.
				if (message.getValue("ERR_CODE").equals("11"))
				{
					loadingDialog.dismiss();
					setError(getContext().getResources().getString(R.string.forgot_pwd_confirm_error));
					show();
					return;
				}
				
				// Both 0000 and 00 count as success.
				if (message.getValue("ERR_CODE").equals("0000") || message.getValue("ERR_CODE").equals("00"))
				{
					loadingDialog.dismiss();
					Bundle extras = new Bundle();
					extras.putInt("KEY_TRANSTYPE", actionType);
					extras.putString("KEY_OPEN_SAVING_TYPE", mSaving.getSavingType());
					extras.putDouble("KEY_TIETKIEM_SOTIENGUI", mSaving.getSoTien());
					extras.putString("KEY_TIETKIEM_LOAITIEN", mSaving.getLoaiTien());
					extras.putString("KEY_TIETKIEM_TONGSOTIEN", mSaving.getKhiDenHan());
					extras.putString("KEY_TIETKIEM_LAISUAT", mSaving.getLaiSuat());
					extras.putString("KEY_TIETKIEM_DONVI", mSaving.getDonVi());
					extras.putInt("KEY_TIETKIEM_KYHANGUI", mSaving.getKyHan());
					extras.putString("KEY_TIETKIEM_HINHTHUCDENHAN", mSaving.getKhiDenHan());
					extras.putString("KEY_TIETKIEM_FROMACCOUNT", mSaving.getTuTaiKhoan());
					extras.putString("KEY_TIETKIEM_NGAYGUI", mSaving.getNgayGui());
					extras.putInt("KEY_PRD_CODE", mSaving.getSavingProdCode());
					extras.putString("KEY_REFERRAL_CODE", mSaving.getReferralCode());
					switch (mSaving.getSavingType()) {
						case "FLEXIBLE":
						{
							FlexSavingResp flexSavingResp = new FlexSavingResp();
							flexSavingResp.setTransId(message.getValue("TRANID"));
							flexSavingResp.setTransDate(message.getValue("TRAN_DATE"));

							flexSavingResp.setResTransId(message.getValue("RESTRANSID"));
							flexSavingResp.setDepositNoParentTide(message.getValue("DEPOSITNOPARENTTIDE"));
							flexSavingResp.setAccountNoParentTide(message.getValue("ACCCOUNTNOPARENTTIDE"));
							flexSavingResp.setNumOfParentTide(message.getValue("NUMOFPARENTTIDE"));
							flexSavingResp.setNumOfChildSuccess(message.getValue("NUMOFCHILDTIDESUCCESS"));
							flexSavingResp.setValDate(message.getValue("VALDATE"));
							flexSavingResp.setMatDate(message.getValue("MATDATE"));
							flexSavingResp.setTenure(message.getValue("TENURE"));
							flexSavingResp.setTenureUnit(message.getValue("TENUREUNIT"));
							flexSavingResp.setOrgAmountChild(message.getValue("ORGAMOUNTCHILD"));
							flexSavingResp.setInterestAmountChild(message.getValue("INTERESTAMOUNTCHILD"));
							flexSavingResp.setInterestAmountParent(message.getValue("INTERESTAMOUNTPARENT"));

							try {
								// On partial success the reported amount becomes per-child amount
								// times successes, e.g. 5,000,000 × 3 = 15,000,000, replacing the
								// requested amount; BigInteger keeps the product from overflowing
								// long, and non-numeric fields throw here, leaving the requested
								// amount.
								if (Integer.parseInt(flexSavingResp.getNumOfChildSuccess()) < Integer.parseInt(flexSavingResp.getNumOfParentTide())) {
									BigInteger orgAmountFirst = BigInteger.valueOf(Long.valueOf(flexSavingResp.getOrgAmountChild()));
									BigInteger numOfChildSuccess = BigInteger.valueOf(Long.valueOf(flexSavingResp.getNumOfChildSuccess()));
									BigInteger totalAmt = orgAmountFirst.multiply(numOfChildSuccess);
									System.out.println("totalAmt = " + Double.parseDouble(totalAmt + ""));
									extras.putDouble("KEY_TIETKIEM_SOTIENGUI", Double.parseDouble(totalAmt + ""));
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

							// The whole flexible reply travels to the next screen as one JSON
							// string.
							Gson gson = new Gson();
							String flexSavingData = gson.toJson(flexSavingResp);
							ViewHelpers.printConcatenated("flexSavingData = ",flexSavingData, System.out);
							extras.putString("TIETKIEM_FLEX_SAVING_RESP" ,flexSavingData);
							break;
						}
						default:
							// For other types the interest amount must parse as a double, and
							// VAL_DT overwrites the KEY_TIETKIEM_NGAYGUI value taken from mSaving
							// above.
							extras.putDouble("KEY_TIETKIEM_LAITAMTINH", Double.parseDouble(message.getValue("INT_AMT")));
							extras.putString("KEY_TIETKIEM_TAIKHOAN_TIENGUI", message.getValue("TIDE_ACCT"));
							extras.putString("KEY_TIETKIEM_NGAYDENHAN", message.getValue("MAT_DT"));
							extras.putString("KEY_TIETKIEM_NGAYGUI", message.getValue("VAL_DT"));
							extras.putString("KEY_TRAN_ID", message.getValue("TRANID"));
							extras.putString("KEY_TRAN_DATE", message.getValue("TRAN_DATE"));
							break;
					}

					// Logs one analytics event, keyed by saving type, with the transaction id.
					if (mSaving.getSavingType().equals("FLEXIBLE")){
						AppConst.logEventWithUserIdProductId(context, "pwudew", message.getValue("TRANID"));
					} else if (mSaving.getSavingType().equals("AUTO")){
						AppConst.logEventWithUserIdProductId(context, "8u2wc5", message.getValue("TRANID"));
					} else
						AppConst.logEventWithUserIdProductId(context, "sbqgg1", message.getValue("TRANID"));

					ActivityUtils.nextActivity(context, InvoiceSaving.class, extras);
				}
				else
				{
					String language = BusinessUtils.getLanguage(context);
					// ERR_DESC holds two texts split by '$': "A$B" gives A when the language is
					// "vi" and B otherwise, while text without '$' is used whole.
					String[] strErrorMessage = message.getValue("ERR_DESC").split("\\$");
					String strMessage = context.getString(R.string.mobile_voucher_trans_error);
					if (strErrorMessage.length > 1)
					{
						if (language.equalsIgnoreCase("vi"))
							strMessage = strErrorMessage[0];
						else
						{
							strMessage = strErrorMessage[1];
						}
					}
					else
					{
						strMessage = strErrorMessage[0];
					}
					
					// Catches codes whose first '$' segment is 11, such as "11$x", which the exact
					// match above does not.
					if (message.getValue("ERR_CODE").split("\\$")[0].equalsIgnoreCase("11"))
						strMessage = context.getString(R.string.mobile_token_err_access_code_incorect);
					
					new DialogMessage(getContext(), getContext().getString(R.string.change_pass_txtDialogTitle), strMessage, null).show();
					loadingDialog.dismiss();
					return;
				}
			}
			// Reached after success or an empty result; closes the loading dialog and this dialog.
			loadingDialog.dismiss();
			DialogSaving.this.dismiss();
		}
		
	}

}
