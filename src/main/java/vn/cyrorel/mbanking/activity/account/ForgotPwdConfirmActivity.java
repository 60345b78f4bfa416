/*
 * Shows the recovery details passed from the previous step, then confirms the password change with
 * a one-time code or a device token. onCreate reads the PHONE_NUM, PASS_NO and ACCOUNT_NUM extras,
 * fills the views, then creates ForgotPwdConfirmController. The confirm button calls
 * requestChangePwd, and its success callback uses mAuthMethod to choose how the code is gathered.
 * The CIF number, transaction ID, request ID, challenge code and method start empty (method "4")
 * and change only through the public setters. Every route ends in changePwdConfirm, which reads
 * these values through the getters at submit time, so they must be set before a code is submitted.
 */
package vn.cyrorel.mbanking.activity.account;

import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.mk.token.sdk.SdkNative;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.account.ForgotPwdConfirmController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext;
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow;
import vn.cyrorel.mbanking.flow.SHBTokenRenewPinFlow;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class ForgotPwdConfirmActivity extends BaseActivity {

	private TextView mTvCountDown;
	private EditText mEdtOtpCode;

	private LinearLayout mViewOtpConfirm;

	private ForgotPwdConfirmController mForgotPwdConfirmController;

	private String mPhoneNum = "";
	private String mPassNo = "";
	private String mAccountNum = "";
	private String mCifNo = "";
	private String mTranId = "";
	private String mRequestId = "";
	private String mChallengeCode = "";
	/**
	 * The default of 4 takes the same branch as 1 and 2: a bottom dialog that accepts at most six
	 * characters.
	 */
	private String mAuthMethod = "4";

	private int iCountDown = 120;

	private void initControls() {
		try {
			// The phone number is formatted into the guide text, so the extras must already be
			// read, as onCreate does before calling this.
			String otpGuideWording = String.format(getString(R.string.REGISTER_ONLINE_STEP3_TEXT5), mPhoneNum);
			nextIcon.setImageResource(R.drawable.icon_bar_confirm);
			mViewOtpConfirm = (LinearLayout) findViewById(R.id.v_otp_confirm);
			((TextView) findViewById(R.id.txtPhoneNo)).setText(mPhoneNum);
			((TextView) findViewById(R.id.txtPassNo)).setText(mPassNo);
			((TextView) findViewById(R.id.txtAccountNo)).setText(mAccountNum);

			mTvCountDown = (TextView) findViewById(R.id.txtCountDown);
			TextView tvGuide = (TextView) findViewById(R.id.txtGuide);
			tvGuide.setText(otpGuideWording);
			mEdtOtpCode = (EditText) findViewById(R.id.txtOtpCode);
			final View btnConfirm = findViewById(R.id.btn_confirm);
			// The in-layout button, not the action bar, starts the confirmation. onNextClick is
			// left empty.
			btnConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onComfirmChangePwd();
				}
			});

			initView();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initView() {
		try {
			Integer.parseInt(mAuthMethod);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_pwd_confirm);
		// Without a bundle the fields keep their empty defaults. A bundle that lacks a key gives
		// "0" instead.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			mPhoneNum = bundle.getString("PHONE_NUM", "0");
			mPassNo = bundle.getString("PASS_NO", "0");
			mAccountNum = bundle.getString("ACCOUNT_NUM", "0");
		}
		initControls();
		// The click listener reads this field only when tapped, which is after onCreate has
		// assigned it.
		mForgotPwdConfirmController = new ForgotPwdConfirmController(this);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void onComfirmChangePwd() {
		try {
			// The session value passed to onSuccess is logged with the same event name just before
			// each changePwdConfirm call, on every route.
			mForgotPwdConfirmController.requestChangePwd(new ForgotPwdConfirmController.RequestChangePwdListener() {
				@Override
				public void onSuccess(final String idgSession) {
					// The method string stored through setAuthMethod selects the route. For
					// example, "5" goes to the token branch and "3" falls to the default.
					int method = Integer.parseInt(getAuthMethod());
					switch (method) {
						case 1:
						case 2:
						case 4:
							// The dialog counts down 120 seconds using the phone number in its
							// text and dismisses itself when time runs out. Text the user accepts
							// is submitted as the code, and the dialog closes after the confirm
							// call.
							final DialogBottomEdittext dialog = DialogBottomEdittext.getInstance(ForgotPwdConfirmActivity.this);
							dialog.setTitle(getResources().getString(R.string.transferConfirmDialog_txtTitle))
									.setHint(getResources().getString(R.string.REGISTER_ONLINE_STEP3_TEXT_PWD_HINT))
									.setInputType(InputType.TYPE_CLASS_TEXT)
									.setMaxLength(6)
									.setCountDown(getResources().getString(R.string.mobile_token_verify_sms_code2), getPhoneNum(),120,new DialogBottomEdittext.CountdownListener() {
										@Override
										public void onFinished() {
											dialog.dismiss();
										}
									})
									.setListener(new DialogBottomEdittext.BottomEdtListener() {
										@Override
										public void onAccepted(String data) {
											AppConst.logEventWithUserCreate(ForgotPwdConfirmActivity.this,
													"grmzaf", idgSession);
											mForgotPwdConfirmController.changePwdConfirm(
													getCifNo(),
													getTranId(),
													data,
													getRequestId(),
													"" + getAuthMethod());
											dialog.dismiss();
										}
									})
									.show();
							break;
						// The token route checks whether the native token SDK reports the app as
						// activated. If it is, the token flow starts with the stored challenge
						// code and its response code is submitted.
						case 5:
							if (SdkNative.getInstance().checkAppActivated()) {
								GetSHBTokenFlow.getInstance(ForgotPwdConfirmActivity.this, "INSIDE").setListener(new GetSHBTokenFlow.CreateMBTokenFlowListener() {
									@Override
									public void onFinish(String challengeCode, String responseCode) {
										AppConst.logEventWithUserCreate(ForgotPwdConfirmActivity.this,
												"grmzaf", idgSession);
										mForgotPwdConfirmController.changePwdConfirm(
												getCifNo(),
												getTranId(),
												responseCode,
												getRequestId(),
												"" + getAuthMethod());
									}
								}).onStart(getChallengeCode());
							} else {
								// When the token isn't activated, nothing is submitted. Pressing
								// OK closes the warning and starts the PIN renew flow in REGISTER
								// mode instead.
								final DialogMessage messageDialog = new DialogMessage(ForgotPwdConfirmActivity.this,
										getResources().getString(R.string.Warning),
										getResources().getString(R.string.mobile_token_inactive_warning), null);
								messageDialog.setListener(new DialogMessage.DialogMessageListener() {
									@Override
									public void okClick() {
										messageDialog.dismiss();
										SHBTokenRenewPinFlow.getInstance(ForgotPwdConfirmActivity.this, "OUTSIDE").onStart("REGISTER");
									}
								});
								messageDialog.show();
							}
							break;
						// Other methods use the inline OTP field, which needs more than one
						// character. For example, "7" only sets an error, while "123456" is
						// submitted.
						default:
							if (mEdtOtpCode.getText().toString().length() > 1) {
								AppConst.logEventWithUserCreate(ForgotPwdConfirmActivity.this,
										"grmzaf", idgSession);
								mForgotPwdConfirmController.changePwdConfirm(
										getCifNo(),
										getTranId(),
										mEdtOtpCode.getText().toString(),
										getRequestId(),
										"" + getAuthMethod());
							} else {
								mEdtOtpCode.setError(getResources().getString(R.string.forgot_pwd_input_otp));
							}
							break;
					}
				}
			});
		} catch (Exception e) {
			// Failures are printed only, and the screen stays as it was.
			e.printStackTrace();
		}
	}
	@Override
	public void onNextClick() {

	}
	@Override
	public void onBackClick() {
		finish();
	}
	@Override
	public String getTextForNextButton() {
		return getString(R.string.selectDefaultAct_titleNextActionBar);
	}
	@Override
	public String getTitleForActionBar() {
		return getString(R.string.forgot_pwd_title);
	}
	@Override
	public ActionBarMode getMode() {
		// Returns LEFT, unlike the LEFT_RIGHT used by the other recovery screens, because
		// confirmation goes through the in-layout button.
		return ActionBarMode.LEFT;
	}
	@Override
	public void setMode(ActionBarMode mode) {

	}

	public String getAccountNum() {
		return mAccountNum;
	}

	public String getAuthMethod() {
		return mAuthMethod;
	}

	public String getChallengeCode() {
		return mChallengeCode;
	}

	public String getCifNo() {
		return mCifNo;
	}

	public String getPassNo() {
		return mPassNo;
	}

	public String getPhoneNum() {
		return mPhoneNum;
	}

	public String getRequestId() {
		return mRequestId;
	}

	public String getTranId() {
		return mTranId;
	}

	/**
	 * These setters change the values that the confirm calls read through the getters.
	 */
	public void setAuthMethod(String authMethod) {
		mAuthMethod = authMethod;
	}

	public void setChallengeCode(String challengeCode) {
		mChallengeCode = challengeCode;
	}

	public void setCifNo(String cifNo) {
		mCifNo = cifNo;
	}

	public void setRequestId(String requestId) {
		mRequestId = requestId;
	}

	public void setTranId(String tranId) {
		mTranId = tranId;
	}
}
