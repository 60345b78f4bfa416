/*
 * Final step of password recovery: shows the EMAIL extra inside an HTML-styled line and leads the
 * user back to Login. onCreate reads the extra before initControls builds the text. The next
 * button and onBackPressed both open Login and then finish this activity, while the back key
 * handled in onKeyDown and onBackClick only finish it.
 */
package vn.cyrorel.mbanking.activity.account;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;

public class ForgotPwdDoneActivity extends BaseActivity {

	private EditText mEdtOtpCode;
	private String mEmail;

	private void initControls() {
		try {
			// The RIGHT mode is applied directly here, separately from what getMode reports.
			// setMode forwards to the same method.
			applyActionBarMode(ActionBarMode.RIGHT);
			// The span underlines the email and colours it blue. Html.fromHtml turns the markup
			// into styled text for the TextView.
			String referral = getResources().getString(R.string.REGISTER_ONLINE_STEP4_TEXT1) + " <span style=\"text-decoration: underline; color: #3366ff;\">" + mEmail + "</span>";
			TextView tvReferral = (TextView) findViewById(R.id.tv_reference_email);
			tvReferral.setText(Html.fromHtml(referral));

			mEdtOtpCode = (EditText) findViewById(R.id.txtOtpCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		ActivityUtils.nextActivity(ForgotPwdDoneActivity.this, Login.class);
		ForgotPwdDoneActivity.this.finish();
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_pwd_done);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null){
			// A bundle without the EMAIL key gives "0", which is then shown in place of an
			// address.
			mEmail = bundle.getString("EMAIL", "0");
		}
		initControls();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key here closes the screen without opening Login.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onNextClick() {
		// Login is started before this screen finishes, so the user lands on it rather than on the
		// earlier recovery steps.
		ActivityUtils.nextActivity(ForgotPwdDoneActivity.this, Login.class);
		finish();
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
	public void setMode(ActionBarMode mode) {
		applyActionBarMode(mode);
	}
}
