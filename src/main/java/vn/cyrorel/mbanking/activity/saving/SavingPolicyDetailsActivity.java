package vn.cyrorel.mbanking.activity.saving;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.type.ActionBarMode;

/**
 * Terms of the saving being opened, chosen by KEY_OPEN_SAVING_TYPE: NORMAL, SPECIAL (a product
 * with a bonus), FLEXIBLE or AUTO. The button returns to the opening form.
 */
public class SavingPolicyDetailsActivity extends BaseActivity {

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saving_policy_details);
		backIcon.setOnClickListener(this);
		findViewById(R.id.btnPolicyClose).setOnClickListener(this);

		Bundle bundle = getIntent().getExtras();
		// Missing extras and any unknown type fall through to the normal saving's terms.
		String type = bundle == null ? null : bundle.getString("KEY_OPEN_SAVING_TYPE");
		int policy;
		if ("SPECIAL".equals(type)) {
			policy = R.string.saving_policy_special;
		} else if ("FLEXIBLE".equals(type)) {
			policy = R.string.saving_policy_flexible;
		} else if ("AUTO".equals(type)) {
			policy = R.string.saving_policy_auto;
		} else {
			policy = R.string.saving_policy_normal;
		}
		TextView txtPolicy = findViewById(R.id.txtPolicyContent);
		// The policy strings hold HTML markup, which Html.fromHtml turns into styled text.
		txtPolicy.setText(Html.fromHtml(getString(policy)));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Both the back icon and the button finish, so the opening form beneath is shown again
		// unchanged.
		if (v.getId() == R.id.imgActionBarBack || v.getId() == R.id.btnPolicyClose) {
			finish();
		}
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
		return getString(R.string.saving_policy_title);
	}
}
