/*
 * Collects a phone number, a verification ID and an account number for password recovery, checks
 * each one and hands all three to ForgotPwdController. onCreate calls initControls before building
 * the controller, so the EditText fields exist before any validation runs. onNextClick, tied to
 * the action bar's next button, puts an error on each field that fails and calls changePWdVerify
 * only when all three pass.
 */
package vn.cyrorel.mbanking.activity.account;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.fj;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.controller.account.ForgotPwdController;
import vn.cyrorel.mbanking.type.ActionBarMode;

public class ForgotPwdActivity extends BaseActivity {

	private EditText mEdtPhoneNum;
	private EditText mEdtPassNo;
	private EditText mEdtAccountNum;

	/**
	 * Created in onCreate with this activity. It is only called from onNextClick, once every field
	 * has passed.
	 */
	private ForgotPwdController mForgotPwdController;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_pwd);
		initControls();
		mForgotPwdController = new ForgotPwdController(this);
	}
	@Override
	public void onNextClick() {
		// Every check runs even after one fails, so all bad fields show their errors at once. The
		// flag only gates the controller call.
		boolean validate = true;
		// validate
		if (fj.a(mEdtPhoneNum) <= 5) {
			validate = false;
			mEdtPhoneNum.setError(getResources().getString(R.string.REGISTER_ONLINE_STEP2_TEXT_NUMBER_HINT));
		}
		if (fj.a(mEdtPassNo) <= 1) {
			validate = false;
			mEdtPassNo.setError(getResources().getString(R.string.VerificationIdRequired));
		}
		if (fj.a(mEdtAccountNum) <= 5) {
			validate = false;
			mEdtAccountNum.setError(getResources().getString(R.string.AccountNumRequired));
		}
		if (validate){
			mForgotPwdController.changePWdVerify(
					mEdtPhoneNum.getText().toString(),
					mEdtPassNo.getText().toString(),
					mEdtAccountNum.getText().toString());
		}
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
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key closes this screen directly and returns true to mark the event as consumed.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}


	private void initControls() {
		// If any line throws, the exception is only printed and the lookups after it are skipped,
		// so those fields stay null.
		try {
			nextIcon.setImageResource(R.drawable.icon_bar_confirm);
			mEdtPhoneNum = (EditText) findViewById(R.id.txtPhoneNo);
			mEdtPassNo = (EditText) findViewById(R.id.txtVerificationId);
			mEdtAccountNum = (EditText) findViewById(R.id.txtAccountNum);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	@Override
	public void setMode(ActionBarMode mode) {

	}
	/**
	 * These getters give code that holds this activity access to the three input fields.
	 */
	public EditText getEdtPhoneNum() {
		return mEdtPhoneNum;
	}
	public EditText getEdtPassNo() {
		return mEdtPassNo;
	}
	public EditText getEdtAccountNum() {
		return mEdtAccountNum;
	}
}
