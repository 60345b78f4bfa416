package vn.cyrorel.mbanking.activity.saving;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.saving.ListAutoSavingAdapter;
import vn.cyrorel.mbanking.databinding.ActivityListAutoSavingBinding;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.AutoSavingInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

/**
 * The customer's auto-saving plans, automatic (first tab) or flexible (second tab); each plan
 * opens its detail and edit form, its history, or its cancellation.
 */
public class ListAutoSavingActivity extends BaseActivity implements IOnItemClick {

	public ActivityListAutoSavingBinding binding;
	public final ArrayList<AutoSavingInfo> plans = new ArrayList<>();
	/**
	 * False selects the first tab, which is requested as TYPE 0. The second tab is TYPE 1.
	 */
	private boolean isFlexible = false;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityListAutoSavingBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		backIcon.setOnClickListener(this);
		// Switching tabs reloads the list for the tab just checked.
		binding.selType.setOnCheckedChangeListener((group, checkedId) -> {
			isFlexible = checkedId == binding.radioTwo.getId();
			loadPlans();
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// The first load happens here, not in onCreate. Because it runs on every resume, the list
		// refreshes after returning from the edit, confirm or history screens.
		loadPlans();
	}

	private void loadPlans() {
		binding.progressBar.setVisibility(View.VISIBLE);
		String command = String.format("CMD#GET_LIST_AUTO_SAVING|CIF_NO#%s|TOKEN#%s|TYPE#%s",
				BusinessUtils.getCifCode(this), BusinessUtils.getToken(this), isFlexible ? "1" : "0");
		queryTask = new ListAutoSavingWorker(this);
		queryTask.executeOnExecutor(SHBApplication.getInstance().gPool, command);
	}

	/**
	 * RECORD rows: source account, minimum balance, amount, principal, opening date.
	 */
	public void showPlans(vn.cyrorel.mbanking.model.SHBMessage message) {
		// The list is cleared before rebuilding, so no plans from the other tab or from an earlier
		// load remain.
		plans.clear();
		int rows = message.getLengthRowForRecord("RECORD");
		for (int i = 0; i < rows; i++) {
			AutoSavingInfo info = new AutoSavingInfo();
			info.setSourceAcct(message.getValueForRecord("RECORD", i, 0));
			info.setMinBal(message.getValueForRecord("RECORD", i, 1));
			info.setAmount(message.getValueForRecord("RECORD", i, 2));
			info.setPrinAmt(message.getValueForRecord("RECORD", i, 3));
			info.setOpenDate(message.getValueForRecord("RECORD", i, 4));
			plans.add(info);
		}
		// A new adapter is built on every load, with the tab type current at that moment.
		binding.lvAutoSaving.setAdapter(new ListAutoSavingAdapter(this, plans, this, isFlexible));
		binding.llNoData.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
	}

	/**
	 * action: 0 detail, 1 history, 2 edit, 3 cancel.
	 */
	@Override
	public void onClickItem(int action, int position) {
		// The position indexes the same plans list the adapter was given.
		AutoSavingInfo info = plans.get(position);
		Bundle bundle = new Bundle();
		bundle.putString("KEY_LEGACY_AC", info.getSourceAcct());
		bundle.putInt("KEY_TYPE_AUTO_SAVING", isFlexible ? 1 : 0);
		switch (action) {
			case 1:
				ActivityUtils.nextActivity(this, HistoryAutoSavingActivity.class, bundle);
				break;
			// A cancellation takes its amounts and start date from the row and sends no tenure.
			case 3:
				bundle.putString("KEY_ACTION", "CANCEL");
				bundle.putString("KEY_MIN_BAL", info.getMinBal());
				bundle.putString("KEY_PRIN_AMT", info.getPrinAmt());
				bundle.putString("KEY_START_DT", info.getOpenDate());
				ActivityUtils.nextActivity(this, ConfirmAutoSavingActivity.class, bundle);
				break;
			// Action 0 (detail), action 2 (edit) and any other value all open the edit form.
			default:
				ActivityUtils.nextActivity(this, EditAutoSavingActivity.class, bundle);
				break;
		}
	}

	@Override
	public void onClickToolTip(int pos, int type) {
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
		return getString(R.string.saving_auto_list_title);
	}

	public class ListAutoSavingWorker extends QueryAndCheckCodeAsyncTask {
		public ListAutoSavingWorker(Context context) {
			super(context, "");
		}

		@Override
		public void onPostExecute(String result) {
			// The progress bar is hidden before the base handling, so it goes away on success and
			// on error alike.
			binding.progressBar.setVisibility(View.GONE);
			super.onPostExecute(result);
		}

		@Override
		public void handleWithSuccess() {
			// Only a successful reply rebuilds the list.
			showPlans(message);
		}
	}
}
