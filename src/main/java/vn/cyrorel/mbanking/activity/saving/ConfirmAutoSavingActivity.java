package vn.cyrorel.mbanking.activity.saving;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.Utils;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.saving.ConfirmAutoSavingAdapter;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.flow.NewOTPTransVerificationFlow;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * Confirms an auto-saving plan being registered, changed or cancelled (KEY_ACTION REGIST, UPDATE
 * or CANCEL) with the form's values; after the OTP the plan is sent and the result screen opens
 * with the reference number and core date.
 */
public class ConfirmAutoSavingActivity extends BaseActivity {

	private Bundle bundle;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_confirm_auto_saving);
		// With no extras an empty bundle is used, so later lookups return null instead of failing
		// on a missing Bundle.
		bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
		backIcon.setOnClickListener(this);
		findViewById(R.id.btnConfirmAutoSaving).setOnClickListener(this);

		ArrayList<KeyValueDisplay> data = new ArrayList<>();
		data.add(new KeyValueDisplay(getString(R.string.src_account), bundle.getString("KEY_LEGACY_AC")));
		// KEY_MIN_BAL and KEY_PRIN_AMT must be present and readable by Double.parseDouble, e.g.
		// "500000", or onCreate throws. Both are shown in VND.
		data.add(new KeyValueDisplay(getString(R.string.src_acct_minimum), BusinessUtils.formatBalance(Double.parseDouble(bundle.getString("KEY_MIN_BAL")), "VND")));
		data.add(new KeyValueDisplay(getString(R.string.src_acct_amt), BusinessUtils.formatBalance(Double.parseDouble(bundle.getString("KEY_PRIN_AMT")), "VND")));
		// The period row appears only when a tenure is given. The cancel path from the list sends
		// none.
		if (bundle.getString("KEY_TENURE") != null) {
			data.add(new KeyValueDisplay(getString(R.string.period), bundle.getString("KEY_TENURE") + " " + getString(R.string.month)));
		}
		data.add(new KeyValueDisplay(getString(R.string.start_date), bundle.getString("KEY_START_DT")));
		ListView lvConfirm = findViewById(R.id.lvConfirmAutoSaving);
		lvConfirm.setAdapter(new ConfirmAutoSavingAdapter(data));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.imgActionBarBack) {
			finish();
		} else if (v.getId() == R.id.btnConfirmAutoSaving) {
			NewOTPTransVerificationFlow flow = NewOTPTransVerificationFlow.getInstance(this);
			flow.setListener(otp -> {
				// The OTP dialog is dismissed before the request is sent.
				flow.dissmiss();
				send(otp);
			}).onStart();
		}
	}

	public void send(String otp) {
		// String.format writes an unset key as the text "null". Only REFERRAL_CODE falls back to
		// an empty field. The OTP goes out as TRANPWD.
		String command = String.format("CMD#HANDLE_AUTO_SAVING|CIF_NO#%s|TOKEN#%s|LEGACY_AC#%s|MIN_BAL#%s|PRIN_AMT#%s|TENURE#%s|TENURE_UNIT#%s|MAT_TYPE#%s|FREQ_BOOKING#%s|START_DT#%s|DEPOSIT_TYPE#%s|ACTION#%s|REFERRAL_CODE#%s|TRANPWD#%s",
				BusinessUtils.getCifCode(this), BusinessUtils.getToken(this),
				bundle.getString("KEY_LEGACY_AC"), bundle.getString("KEY_MIN_BAL"), bundle.getString("KEY_PRIN_AMT"),
				bundle.getString("KEY_TENURE"), bundle.getString("KEY_TENURE_UNIT"), bundle.getString("KEY_MAT_TYPE"),
				bundle.getString("KEY_FREQ_BOOKING"), bundle.getString("KEY_START_DT"), bundle.getString("KEY_DEPOSIT_TYPE"),
				bundle.getString("KEY_ACTION"), bundle.getString("KEY_REFERRAL_CODE", ""), otp);
		queryTask = new HandleAutoSavingWorker(this);
		queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, command);
	}

	@Override
	public void onBackClick() {
		finish();
	}

	@Override
	public void onNextClick() {
	}

	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT;
	}

	@Override
	public void setMode(ActionBarMode mode) {
	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.confirm);
	}

	public class HandleAutoSavingWorker extends QueryAndCheckCodeAsyncTask {
		public HandleAutoSavingWorker(Context context) {
			super(context, "");
		}

		@Override
		public void handleWithSuccess() {
			// The result screen gets a copy of the form values plus REF_NO and CORE_DT. Finishing
			// afterwards keeps Back from returning to this confirm screen.
			Bundle result = new Bundle(bundle);
			result.putString("KEY_REF_NO", message.getValue("REF_NO"));
			result.putString("KEY_CORE_DT", message.getValue("CORE_DT"));
			ActivityUtils.nextActivity(ConfirmAutoSavingActivity.this, CompleteAutoSavingActivity.class, result);
			finish();
		}

		@Override
		public void handleWithErr() {
			new DialogMessage(ConfirmAutoSavingActivity.this, getString(R.string.Warning), Utils.getMessageFromServer(ConfirmAutoSavingActivity.this, message.getValue("ERR_DESC")), null).show();
		}

		/** A wrong OTP (ERR_CODE 11) shows the bank's text too. */
		@Override
		public void handleWithInvalidPass() {
			handleWithErr();
		}
	}
}
