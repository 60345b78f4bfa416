package vn.cyrorel.mbanking.activity.saving;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.adapter.saving.ConfirmAutoSavingAdapter;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.controller.saving.SavingOnlineDetailController;
import vn.cyrorel.mbanking.model.KeyValueDisplay;
import vn.cyrorel.mbanking.model.SavingDeposit;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * Detail of one online saving (from the saving list or the account query): the deposit as the
 * server reports it now (GET_FLEX_TIDE_DETAIL), with its child deposits for a flexible saving, and
 * the button that closes it.
 */
public class SavingOnlineDetail extends BaseActivity {

	private SavingInfo savingInfo;
	private SavingOnlineDetailController mController;
	private ListView lvSavingDetail;
	private Button btnClose;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saving_online_detail);
		lvSavingDetail = findViewById(R.id.lvSavingDetail);
		btnClose = findViewById(R.id.btnCloseSaving);
		btnClose.setOnClickListener(this);
		backIcon.setOnClickListener(this);

		Bundle bundle = getIntent().getExtras();
		String savingData = bundle == null ? null : bundle.getString("KEY_TIETKIEM_SAVING_INFO");
		// With no extras the screen starts from an empty SavingInfo, and the detail request is
		// still sent with it.
		savingInfo = savingData == null ? new SavingInfo() : new Gson().fromJson(savingData, SavingInfo.class);

		mController = new SavingOnlineDetailController(this);
		// onCreate fills no rows itself; the list stays empty until initViewData runs.
		mController.getFlexTideDetails(savingInfo);
	}

	/**
	 * Replaces the deposit wholesale; the screen shows the new value only on the next
	 * initViewData.
	 */
	public void setSavingInfo(SavingInfo savingInfo) {
		this.savingInfo = savingInfo;
	}

	/**
	 * Draws the deposit from savingInfo, whether or not the detail request succeeded.
	 */
	public void initViewData() {
		// CurrencyType is preferred; getCurrency is the fallback, and that one currency labels
		// every amount below, child deposits included.
		String ccy = savingInfo.CurrencyType != null ? savingInfo.CurrencyType : savingInfo.getCurrency();
		ArrayList<KeyValueDisplay> data = new ArrayList<>();
		data.add(new KeyValueDisplay(getString(R.string.saving_detail_account), savingInfo.AccountNo));
		data.add(new KeyValueDisplay(getString(R.string.saving_detail_amount), BusinessUtils.formatBalance(savingInfo.OriginalAmount, ccy)));
		// A null unit leaves only the tenure and a trailing space.
		data.add(new KeyValueDisplay(getString(R.string.saving_detail_tenure), savingInfo.Tenure + " " + (savingInfo.UnitTenure == null ? "" : savingInfo.UnitTenure)));
		data.add(new KeyValueDisplay(getString(R.string.saving_detail_rate), savingInfo.Interest == null ? "" : savingInfo.Interest + "%"));
		data.add(new KeyValueDisplay(getString(R.string.saving_detail_open_date), savingInfo.OpeningDate));
		data.add(new KeyValueDisplay(getString(R.string.saving_detail_maturity_date), savingInfo.ExpiredDate));
		data.add(new KeyValueDisplay(getString(R.string.saving_detail_interest), BusinessUtils.formatBalance(savingInfo.InterestAmount, ccy)));
		if (savingInfo.getListSavingDeposits() != null) {
			for (SavingDeposit deposit : savingInfo.getListSavingDeposits()) {
				// Each child deposit is one row, keyed by its deposit number, with its principal
				// as given plus the currency.
				data.add(new KeyValueDisplay(deposit.getDepositNo(), deposit.getCurrPrinAmt() + " " + ccy));
			}
		}
		lvSavingDetail.setAdapter(new ConfirmAutoSavingAdapter(data));
		// With no account number there is nothing to close, so the button is hidden.
		btnClose.setVisibility(savingInfo.AccountNo == null ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.imgActionBarBack) {
			finish();
		} else if (v.getId() == R.id.btnCloseSaving) {
			if (!UiUtils.checkNetworkDisconnect(this))
				return;
			final Bundle bundle = new Bundle();
			// The close screen gets the deposit as JSON under the key this screen was opened with,
			// plus the closing type.
			bundle.putString("KEY_TIETKIEM_SAVING_INFO", new Gson().toJson(savingInfo));
			bundle.putString("CLOSE_SAVING_TYPE", "NORMAL");
			// The close screen opens only if the end-of-day check calls isElegible; otherwise this
			// screen stays as it is.
			getBaseController().checkEODStatus("NORMAL", new BaseController.CheckEODListener() {
				@Override
				public void isElegible() {
					ActivityUtils.nextActivity(SavingOnlineDetail.this, SavingOnlineClose.class, bundle);
				}
			});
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
		return getString(R.string.saving_detail_title);
	}
}
