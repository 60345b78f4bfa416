/*
 * Shows the user's online savings deposits as a list and opens the detail or close screens for a
 * chosen deposit. On creation it builds the empty-list hint with an inline icon, hides the header
 * and list, and starts a background query on the application's pool with the customer code and
 * token. On success the worker parses the reply's RECORD rows into SavingInfo objects, wraps them
 * in SavingAdapter and shows the list; on error it shows the hint, and on an invalid token it
 * sends the user to Login. Row clicks reach this activity's onClick, which reads the row position
 * from the view tag and passes the item on as Gson JSON. Back navigation restarts Home in a
 * cleared task.
 */
package vn.cyrorel.mbanking.activity.saving;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import vn.cyrorel.mbanking.Home;
import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.constants.AppConst;
import vn.cyrorel.mbanking.controller.BaseController;
import vn.cyrorel.mbanking.controller.saving.SavingOnlineController;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.SavingInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class SavingOnline extends BaseActivity {
	/**
	 * Maps account number to the raw column 14 value of each parsed record. It is static, so it
	 * outlives this activity, and a repeated account number overwrites the earlier value.
	 */
	public static HashMap<String, String> hashSavingAcctInterestAmt = new HashMap<>();
	public ProgressBar progressBar;
	public ListView listView;
	public TextView headerText;
	public TextView noSavingText;
	public LinearLayout headerLayout;

	/**
	 * Used only by the close path, to run the EOD check before SavingOnlineClose opens.
	 */
	private SavingOnlineController mSavingOnlineController;

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_saving_online);
		mSavingOnlineController = new SavingOnlineController(this);
		nextIcon.setImageResource(R.drawable.icon_bar_add);
		listView = (ListView) findViewById(R.id.listViewSavingnline);
		headerLayout = (LinearLayout) findViewById(R.id.linearHeader);
		headerText = (TextView) findViewById(R.id.txtHeader);
		noSavingText = (TextView) findViewById(R.id.txtNoSaving);
		// The trailing space appended here is the placeholder the icon replaces.
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(getString(R.string.SAVING_NO_BEN_1)).append(" ");
		// start points at that space: a 10-character first string gives length 11 and start 10, so
		// the span covers only [10, 11).
		int start = builder.length() - 1;
		Drawable drawable = getResources().getDrawable(R.drawable.icon_bar_add);
		// ImageSpan draws the drawable within its bounds, so without a 16dp square here the icon
		// would not show at a usable size.
		drawable.setBounds(0, 0,
				(int)UiUtils.convertDpToPixel(16, this),
				(int)UiUtils.convertDpToPixel(16, this));

		ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		builder.setSpan(imageSpan, start, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		builder.append(getString(R.string.SAVING_NO_BEN_2));
		noSavingText.setText(builder);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		tintProgressBar(progressBar);

		SHBApplication mApplication = SHBApplication.getInstance();

		// Refresh the page
		if (headerLayout != null) headerLayout.setVisibility(View.GONE);
		if (listView != null) listView.setVisibility(View.GONE);
		// queryTask comes from BaseActivity; any earlier query is cancelled so only one worker
		// updates these views.
		if (queryTask != null) {
			queryTask.cancel(true);
			queryTask = null;
		}

		queryTask = new GetSavingOnlineWorker(this, "GetSavingOnline.txt");

		String cif = BusinessUtils.getCifCode(this);
		String token = BusinessUtils.getToken(this);
		((QueryAndCheckCodeAsyncTask) queryTask).setProgressBar(progressBar);

		// Fields are KEY#value pairs joined by "|"; cif "123" and token "abc" give
		// "CMD#GET_ACCT_TIDE_OL_INFO_LIST|CIF_NO#123|TOKEN#abc".
		String command = "CMD#GET_ACCT_TIDE_OL_INFO_LIST|CIF_NO#%s|TOKEN#%s";
		queryTask.executeOnExecutor(mApplication.gPool, String.format(command, cif, token));

		LinearLayout llHistory = (LinearLayout) findViewById(R.id.llHistory);
		llHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActivityUtils.nextActivity(SavingOnline.this, ListAutoSavingActivity.class);
			}
		});

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Home is started in a cleared task, and the key event still goes on to the superclass
		// handler afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			backAndClearStack();
		}
		return super.onKeyDown(keyCode, event);
	}

	private void backAndClearStack() {
		Intent intent = new Intent(this, Home.class);
		// NEW_TASK with CLEAR_TASK removes every activity in the task, so Home becomes its only
		// entry.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
				Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	/**
	 * The mode is fixed by getMode, so values passed here are ignored.
	 */
	@Override
	public void setMode(ActionBarMode mode) {

	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.saving_txtTitleActionBar);
	}

	@Override
	public void onNextClick() {
		// If the network check returns false, the click does nothing.
		if (!UiUtils.checkNetworkDisconnect(this))
			return;
		// Users on the MBASIC auth method get an alert and cannot open the new-saving options.
		if(BusinessUtils.getAuthMethod(SavingOnline.this) == AppConst.AUTH_METHOD_MBASIC){
			DialogMessage dialogMessage = new DialogMessage(SavingOnline.this,
					getString(R.string.app_name),
					getString(R.string.alert_ibasic), null);
			dialogMessage.show();
			return;
		}
		ActivityUtils.nextActivity(this, SavingOnlineOptionsActivity.class);
	}

	@Override
	public void onBackClick() {
		backAndClearStack();
	}

	public class SavingAdapter extends BaseAdapter {

		public final ArrayList<SavingInfo> savingList;
		public SavingAdapter(ArrayList<SavingInfo> source) {
			// The source is copied, so later changes to the caller's list do not reach the
			// adapter.
			savingList = new ArrayList<>(source);
		}

		@Override
		public int getCount() {
			return savingList.size();
		}

		@Override
		public Object getItem(int position) {
			return savingList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row id is simply its position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = convertView;
			// A recycled convertView is reused; inflation happens only when none is given.
			if (view == null)
		        view = inflater.inflate(R.layout.item_saving_online, null);

			TextView txtSavingLable = (TextView)view.findViewById(R.id.txtSavingLable);
			TextView txtSavingAccount = (TextView)view.findViewById(R.id.txtSavingAccount);
			TextView txtSavingBalance = (TextView)view.findViewById(R.id.txtSavingBalance);
			TextView txtSavingExpDate = (TextView)view.findViewById(R.id.txtSavingExpDate);
			TextView txtSavingInterest = (TextView)view.findViewById(R.id.txtSavingInterest);

			LinearLayout vDeposit = (LinearLayout)view.findViewById(R.id.v_saving_item);
			// Clicks go to the activity's onClick, which reads the position back from this tag to
			// find the item.
			vDeposit.setOnClickListener(SavingOnline.this);
			vDeposit.setTag(position);

			SavingInfo item = savingList.get(position);
			if (item.ProductCode != AppConst.SAVING_PRODCODE_FLEXIBLE) {
				txtSavingAccount.setText(item.AccountNo);

				if(item.ProductCode == AppConst.SAVING_PRODCODE_NORMAL){
					txtSavingLable.setText(item.titleBook);
				}else{
					txtSavingLable.setText(String.format("%s-%s", item.ProductCode, getResources().getString(R.string.saving_options_normal_bonus)));
				}
				// This block sets the final label: NORMAL shows titleBook, AUTO_SAVING shows
				// "code-auto text", any other non-flexible code shows "code-bonus text", e.g. code
				// 5 gives "5-" plus the bonus string.
				if(item.ProductCode == AppConst.SAVING_PRODCODE_NORMAL) { // Cua cac kieu so luu tru
					txtSavingLable.setText(item.titleBook);
				}else { // Tiet kiem thong thuong
					if (item.ProductCode == AppConst.SAVING_PRODCODE_AUTO_SAVING) {//tiet kiem tu dong
						txtSavingLable.setText(String.format("%s-%s", item.ProductCode, getResources().getString(R.string.saving_auto)));
					} else {
						txtSavingLable.setText(String.format("%s-%s", item.ProductCode, getResources().getString(R.string.saving_options_normal_bonus)));
					}
				}

			}else{
				// Flexible deposits always show "code-flexible text" as the label.
				txtSavingAccount.setText(item.AccountNo);
				txtSavingLable.setText(String.format("%s-%s", item.ProductCode, getResources().getString(R.string.saving_options_flexible)));
			}
			// Balance and interest are both formatted with the row's own currency.
			txtSavingBalance.setText(String.format("%s", BusinessUtils.formatBalance(item.OriginalAmount, item.CurrencyType)));
			txtSavingExpDate.setText(String.format("%s", item.ExpiredDate));
			txtSavingInterest.setText(String.format("%s", BusinessUtils.formatBalance(item.InterestAmount, item.CurrencyType)));
			return view;
		}
	}

	public class GetSavingOnlineWorker extends QueryAndCheckCodeAsyncTask {
		public static final int DEFAULT_CODE = 0;
		public GetSavingOnlineWorker(Context context, String pathFile) {
			super(context, pathFile);
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			// message is the reply held by the base task after a successful query.
			ArrayList<SavingInfo> savingList = parseSavingMessage(SavingOnline.this, message);
			SavingAdapter adapter = new SavingAdapter(savingList);
			listView.setAdapter(adapter);
			// The total is shown as the reply's TOTAL_AMOUNT value followed by " VND".
			headerText.setText(message.getValue("TOTAL_AMOUNT") + " VND");
			if (this.progressBar != null) this.progressBar.setVisibility(View.GONE);
			// The header is kept hidden on success as well; only the list becomes visible.
			if (headerLayout != null) headerLayout.setVisibility(View.GONE);
			if (listView != null) listView.setVisibility(View.VISIBLE);
		}
		
		@Override
		public void handleWithErr() {
			super.handleWithErr();
			// On error the list and header are hidden and the hint with the inline icon is shown
			// instead.
			this.progressBar.setVisibility(View.GONE);
			headerLayout.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			noSavingText.setVisibility(View.VISIBLE);
		}

		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			showAlert(getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithInvildToken() {
			super.handleWithInvildToken();
			// Confirming the dialog opens Login in a cleared task and finishes this screen.
			new DialogMessage(context, "Demo Bank", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent mIntent = new Intent(context, Login.class);
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
							Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(mIntent);
					finish();
				}
			}
			).show();
		}
		
	}
	
	/**
	 * Reads RECORD rows by column index: 0 account, 1 currency, 2 product code, 3 original amount,
	 * 4 tenure, 8 expiry, 9 total interest, 11 interest amount, 15 blockade flag, 16 book title. A
	 * failed parse or read in these columns ends the loop, so earlier rows are kept and the
	 * failing row and all later ones are dropped.
	 */
	private ArrayList<SavingInfo> parseDataFromMessage(SHBMessage msg) {
		ArrayList<SavingInfo> savingList = new ArrayList<SavingInfo>();
		try {
			int lenRecs = msg.getLengthRowForRecord("RECORD");
			for(int i = 0; i < lenRecs; i++) {
				SavingInfo item = new SavingInfo();
				item.AccountNo = msg.getValueForRecord("RECORD", i, 0);
				item.CurrencyType = msg.getValueForRecord("RECORD", i, 1);
				item.ProductCode = Integer.parseInt(msg.getValueForRecord("RECORD", i, 2));
				item.OriginalAmount = Double.parseDouble(msg.getValueForRecord("RECORD", i, 3));
				item.Tenure = Integer.parseInt(msg.getValueForRecord("RECORD", i, 4));
				item.UnitTenure = msg.getValueForRecord("RECORD", i, 5);
				item.Interest = msg.getValueForRecord("RECORD", i, 6);
				item.OpeningDate = msg.getValueForRecord("RECORD", i, 7);
				item.ExpiredDate = msg.getValueForRecord("RECORD", i, 8);
				item.TotalInterest = Double.parseDouble(msg.getValueForRecord("RECORD", i, 9));
				item.AutoRenNo = msg.getValueForRecord("RECORD", i, 10);
				item.InterestAmount = Double.parseDouble(msg.getValueForRecord("RECORD", i, 11));
				item.DepositNo = msg.getValueForRecord("RECORD", i, 12);
				item.checkBlockadeBook = msg.getValueForRecord("RECORD", i, 15);
				item.titleBook = msg.getValueForRecord("RECORD", i, 16);
				// Columns 13 and 14 are optional: a failure here is swallowed and the row is still
				// added, but if setInstruction throws, no map entry is stored for that account.
				try {
					item.setInstruction(msg.getValueForRecord("RECORD", i, 13));
					hashSavingAcctInterestAmt.put(item.AccountNo, msg.getValueForRecord("RECORD", i, 14));
				}catch (Exception e){

				}
				savingList.add(item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return savingList;
	}

	/**
	 * Static entry point the worker uses to reach the activity's private parser.
	 */
	public static ArrayList<SavingInfo> parseSavingMessage(SavingOnline activity, SHBMessage message){
		return activity.parseDataFromMessage(message);
	}

	@Override
	public void onClick(View view) {
		// The superclass handles the click first; the network check then decides whether the row
		// actions run.
		super.onClick(view);
		if (!UiUtils.checkNetworkDisconnect(this))
			return;
		final Bundle bundle = new Bundle();
		switch (view.getId()) {
			case R.id.v_saving_item:
			case R.id.btnDetail:
				// The tag holds the Integer position set in getView, used to fetch the item from
				// the current adapter.
				int pos = (int)view.getTag();
				SavingInfo item = (SavingInfo)listView.getAdapter().getItem(pos);
				Gson gson =  new Gson();
				String convertedString =  gson.toJson(item);
				// The whole SavingInfo travels as a JSON string under this key, so the next screen
				// must decode it with a matching field layout.
				bundle.putString("KEY_TIETKIEM_SAVING_INFO", convertedString);
				ActivityUtils.nextActivity(SavingOnline.this, SavingOnlineDetail.class, bundle);
				break;
			case R.id.btnClose:
				// Closing is refused for MBASIC users, just like opening a new deposit.
				if (BusinessUtils.getAuthMethod(this) == AppConst.AUTH_METHOD_MBASIC) {
					DialogMessage dialogMessage = new DialogMessage(SavingOnline.this,
							getString(R.string.app_name),
							getString(R.string.alert_ibasic), null);
					dialogMessage.show();
					return;
				}
				pos = (int)view.getTag();
				LogUtils.LogDebug("position: " + pos);
				item = (SavingInfo)listView.getAdapter().getItem(pos);
				gson =  new Gson();
				convertedString =  gson.toJson(item);
				bundle.putString("KEY_TIETKIEM_SAVING_INFO", convertedString);
				// Marks this as a normal close for the next screen.
				bundle.putString("CLOSE_SAVING_TYPE", "NORMAL");
				// The bundle is final so the listener can capture it; SavingOnlineClose opens only
				// when the controller calls isElegible.
				mSavingOnlineController.checkEODStatus("NORMAL", new BaseController.CheckEODListener() {
					@Override
					public void isElegible() {
						ActivityUtils.nextActivity(SavingOnline.this, SavingOnlineClose.class, bundle);
					}
				});
				break;
			default:
				break;
		}
	}

}
