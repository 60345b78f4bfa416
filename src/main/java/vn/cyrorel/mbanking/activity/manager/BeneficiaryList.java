/*
 * Shows the saved beneficiaries for one transaction type, taken from the KEY_TRANSTYPE extra, and
 * lets the user search, share, edit, add and delete them. initData builds a
 * GET_BENLIST_BY_TRAN_TYPE command and runs a BeneficiaryWorker on the application's gPool
 * executor. That worker's onPostExecute parses the reply's RECORD rows into AccountInfo objects
 * and installs a new BeneficiaryAdapter. Edit and add screens are started for result with request
 * code 123, and either a RESULT_OK return or a "Manager.Update" broadcast runs initData again.
 * Deleting goes through a yes/no dialog, keeps the row index in pendingDeletePosition, and sends a
 * HANDLE_BENLIST DELETE command through DeleteBenWorker, which removes the row locally only when
 * ERR_CODE is "00".
 */
package vn.cyrorel.mbanking.activity.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.telviren.idg.sdk.ViewHelpers;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.BaseActivity;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.payment.topupprepay.UpdatePrepayActivity;
import vn.cyrorel.mbanking.adapter.BeneficiaryAdapter;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogYesNo;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.ActionBarMode;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

/**
 * The activity is its own click listener. The adapter's edit and delete icons and the confirm
 * dialog's OK button all reach onClick, which tells them apart by view id.
 */
public class BeneficiaryList extends BaseActivity {

	/**
	 * Swipeable list whose single menu item shares the row as text. It is hidden while a load or
	 * search shows the progress bar.
	 */
	public SwipeMenuListView swipeListView;

	/**
	 * Transaction type code read from the launching intent in initData and set only when that
	 * intent has extras. Titles, adapter modes, target screens and message wording all branch on
	 * it.
	 */
	public String transType;

	/**
	 * Adapter index of the row waiting for delete confirmation, where -1 means none. The delete
	 * icon sets it and the OK branch reads it. DeleteBenWorker resets it to -1 once any reply
	 * other than "TIME_OUT" arrives.
	 */
	public int pendingDeletePosition = - 1;

	/**
	 * Empty-state label. It is shown when a load returns no rows, times out or gets ERR_CODE "99",
	 * and its text has the add icon drawn inline.
	 */
	public TextView noBenText;
	public ProgressBar progressBar;
	/**
	 * Search box container. It stays hidden until a successful load returns at least one row.
	 */
	public RelativeLayout searchHolder;
	/**
	 * Title label, set from transType in initData.
	 */
	public TextView headerText;

	/**
	 * Registered once in onCreate and unregistered in onDestroy. A non-null value means
	 * registration has been done.
	 */
	public LoadDataReceiver dataReceiver;

	/**
	 * Null until the first successful load, which the search watcher checks. Each successful load
	 * replaces it with a new instance built from the fresh rows.
	 */
	public BeneficiaryAdapter adapter;

	public EditText searchEditText;

	/**
	 * Created on the first delete and reused after that, with its message and OK listener
	 * refreshed each time.
	 */
	public DialogYesNo confirmDialog;
	public DialogLoading loadingDialog;

	/**
	 * Reloads the list when a "Manager.Update" broadcast arrives, but only if the broadcast
	 * carries extras. A bare intent is ignored.
	 */
	public class LoadDataReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Bundle bundle = intent.getExtras();
			if(bundle != null) {
				initData();
			}
		}
	}
	/**
	 * Runs one HANDLE_BENLIST DELETE request. position is the adapter index captured when OK was
	 * pressed, and the row at that index is dropped from the adapter once the server accepts.
	 */
	public class DeleteBenWorker extends QueryAsyncTask {

		public final int position;

		public DeleteBenWorker(Context context, int position) {
			super(context, "", true);
			this.position = position;
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			if(loadingDialog != null)
				loadingDialog.show();
		}

		@Override
		public final void onPostExecute(Object result) {
			// The reply is a raw string. "TIME_OUT" only closes the loading dialog, leaving the
			// list and pendingDeletePosition unchanged, so the same row can be retried.
			String toDecode = (String) result;
			super.onPostExecute(toDecode);
			if (toDecode != null && toDecode.equals("TIME_OUT")) {
				loadingDialog.dismiss();
			} else {
				// Any other reply clears the pending delete, whether it succeeded or not.
				pendingDeletePosition = -1;
				// putToHash parses the reply into the worker's message object, and ERR_CODE is
				// then looked up in it.
				message.putToHash(toDecode);
				if (message.getValue("ERR_CODE").equals("00")) {
					// Only ERR_CODE "00" removes the row. removeAtIndex returns the removed entry,
					// which supplies the name used in the success message.
					final AccountInfo ben = adapter.removeAtIndex(position);

					loadingDialog.dismiss();
					// By default the success text names the beneficiary by AccountName. For
					// BILL_MOB_OTHER, TOPUP_MOBILE and TOPUP_OTHER it is rebuilt with AccountNo,
					// the same choice the confirm text in onClick makes.
					String msg = String.format(getResources().getString(R.string.beneficiary_manager_txtDeleteSuccess), ben.AccountName);

					if (transType.equalsIgnoreCase("BILL_MOB_OTHER"))
						msg = String.format(getResources().getString(R.string.beneficiary_manager_txtDeleteSuccess), ben.AccountNo);

					if (transType.equalsIgnoreCase("TOPUP_MOBILE"))
						msg = String.format(getResources().getString(R.string.beneficiary_manager_txtDeleteSuccess), ben.AccountNo);

					if(transType.equals("TOPUP_OTHER"))
						msg = String.format(getResources().getString(R.string.beneficiary_manager_txtDeleteSuccess), ben.AccountNo);

					LogUtils.LogDebug("msg: " + msg);
					new DialogMessage(BeneficiaryList.this, "SHB", msg, null).show();
				}else{
					loadingDialog.dismiss();
				}
			}
		}
	}

	/**
	 * Loads the beneficiary list and controls the progress bar, list and empty-label visibility.
	 * ERR_CODE "00" fills the list. "99" shows the empty state and opens the add screen. "77"
	 * sends the user back to Login.
	 */
	public class BeneficiaryWorker extends QueryAsyncTask {

		public final static int defaultCode = 0;

		public BeneficiaryWorker(Context context, String assetsJson) {
			super(context, assetsJson, true);
		}

		@Override
		public final void onPreExecute() {
			// Hides the list and the empty label and shows the spinner before the request runs.
			// The branches in onPostExecute hide the spinner again.
			super.onPreExecute();
			if (progressBar != null)
				progressBar.setVisibility(View.VISIBLE);
			if (swipeListView != null)
				swipeListView.setVisibility(View.GONE);
			if (noBenText != null)
				noBenText.setVisibility(View.GONE);
		}

		@Override
		public final void onPostExecute(Object result) {
			String toDecode = (String) result;
			super.onPostExecute(toDecode);
			// Connectivity is checked when the reply is delivered. With no network, a warning is
			// shown whatever the reply was, and the list stays hidden.
			if (!UiUtils.isNetworkAvailable(context)) {
				if (progressBar != null)
					progressBar.setVisibility(View.GONE);
				new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning),
						getString(R.string.alert_NoConnect), null).show();
			} else if (toDecode != null) {
				// On a timeout the list stays hidden and the empty label is shown in its place,
				// while the search box keeps whatever visibility it had.
				if (toDecode.equals("TIME_OUT")) {
					progressBar.setVisibility(View.GONE);
					noBenText.setVisibility(View.VISIBLE);
				} else {
					message.putToHash(toDecode);
					// ERR_CODE "99" is handled as an empty list. The empty state is shown, and
					// onNextClick then opens the add screen for transType, after its own
					// connectivity check.
					if (message.getValue("ERR_CODE").equals("99")) {
						if (progressBar != null)
							progressBar.setVisibility(View.GONE);
						if (swipeListView != null)
							swipeListView.setVisibility(View.GONE);
						if (noBenText != null) {
							searchHolder.setVisibility(View.GONE);
							noBenText.setVisibility(View.VISIBLE);
						}

						onNextClick();
					}
					// ERR_CODE "77" shows the invalid-token message. Tapping it starts Login and
					// finishes this screen.
					if (message.getValue("ERR_CODE").equals("77")) {
						progressBar.setVisibility(View.GONE);
						new DialogMessage(context, "SHB", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								Intent intent = new Intent(context, Login.class);
								// NEW_TASK together with CLEAR_TASK removes every existing
								// activity in the task, so Back from Login cannot return here.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
								startActivity(intent);
								finish();
							}
						}).show();
					}
					if (message.getValue("ERR_CODE").equals("00")) {
						ArrayList<AccountInfo> list = new ArrayList<AccountInfo>();
						// Each RECORD row is a positional array of columns, and the indexes below
						// must match the reply's column order. For example, row 2 column 0 becomes
						// the third beneficiary's AccountNo.
						int numrow = message.getLengthRowForRecord("RECORD");
						for (int index = 0; index < numrow; index++) {
							AccountInfo holder = new AccountInfo();
							holder.AccountNo = message.getValueForRecord("RECORD", index, 0);
							holder.AccountName = message.getValueForRecord("RECORD", index, 1);
							holder.AccountAlias = message.getValueForRecord("RECORD", index, 2);
							holder.TxDesc = message.getValueForRecord("RECORD", index, 3);
							holder.BankCode = message.getValueForRecord("RECORD", index, 4);
							// When the language setting is "vi", column 5 fills BankName.
							// Otherwise column 13 fills BankNameEn, and the same column is also
							// read as CategoryCode below.
							if (Preference.getInstance(BeneficiaryList.this).getString(Preference.KEY_SETTING_LANG).equals("vi"))
								holder.BankName = message.getValueForRecord("RECORD", index, 5);
							else
								holder.BankNameEn = message.getValueForRecord("RECORD", index, 13);
							holder.BranchCode = message.getValueForRecord("RECORD", index, 6);
							holder.CityCode = message.getValueForRecord("RECORD", index, 7);
							holder.CategoryId = message.getValueForRecord("RECORD", index, 8);
							holder.ServiceId = message.getValueForRecord("RECORD", index, 9);
							holder.TransType = message.getValueForRecord("RECORD", index, 10);
							holder.ServicePriceType = message.getValueForRecord("RECORD", index, 11);
							holder.PartnerId = message.getValueForRecord("RECORD", index, 12);

							// For DOMESTIC_ALL, columns 11 and 12 also serve as CityName and
							// BranchName.
							if (transType.equalsIgnoreCase("DOMESTIC_ALL")) {
								holder.ServicePriceType = message.getValueForRecord("RECORD", index, 11);
								holder.PartnerId = message.getValueForRecord("RECORD", index, 12);
								holder.CityName = holder.ServicePriceType;
								holder.BranchName = holder.PartnerId;
							}
							// For stock top-ups, column 12 also fills BranchName, which the share
							// text appends.
							if (transType.equalsIgnoreCase("TOPUP_SHS_AND_SHBS")) {
								holder.BranchName = message.getValueForRecord("RECORD", index, 12);
							}
							// Columns 13 to 18 hold category and service codes and names. The
							// names come from columns 15 and 17 for "vi" and from 16 and 18
							// otherwise.
							holder.CategoryCode = message.getValueForRecord("RECORD", index, 13);
							holder.ServiceCode = message.getValueForRecord("RECORD", index, 14);

							if (Preference.getInstance(BeneficiaryList.this).getString(Preference.KEY_SETTING_LANG).equals("vi"))
								holder.CategoryName = message.getValueForRecord("RECORD", index, 15);
							else
								holder.CategoryName = message.getValueForRecord("RECORD", index, 16);

							if (Preference.getInstance(BeneficiaryList.this).getString(Preference.KEY_SETTING_LANG).equals("vi"))
								holder.ServiceName = message.getValueForRecord("RECORD", index, 17);
							else
								holder.ServiceName = message.getValueForRecord("RECORD", index, 18);

							list.add(holder);
						}

						// Every successful load builds a fresh adapter. The row click, swipe,
						// search and onClick handlers read the adapter field at the moment they
						// run, so they use the latest list.
						adapter = new BeneficiaryAdapter(BeneficiaryList.this, list);

						// Maps transType to the adapter's display mode. An unlisted type leaves
						// setMode uncalled.
						if (transType.equals("INTRA"))
							adapter.setMode(TRANSFER_MODE.INTRA);
						if (transType.equals("DOMESTIC_ALL"))
							adapter.setMode(TRANSFER_MODE.DOMESTIC_ALL);
						if (transType.equals("247_DOMESTIC"))
							adapter.setMode(TRANSFER_MODE.FAST247);
						if (transType.equals("TOPUP_SHS_AND_SHBS"))
							adapter.setMode(TRANSFER_MODE.STOCK);
						if (transType.equals("TOPUP_MOBILE"))
							adapter.setMode(TRANSFER_MODE.MOBILE_TOPUP);
						if (transType.equals("TOPUP_OTHER"))
							adapter.setMode(TRANSFER_MODE.OTHER_TOPUP);
						if (transType.equals("BILL_MOB_OTHER"))
							adapter.setMode(TRANSFER_MODE.BILLING);
						if (transType.equals("CREDIT_PAYMENT"))
							adapter.setMode(TRANSFER_MODE.CREDITCARD);
						if (transType.equals("TOPUP_PREPAID_CARD"))
							adapter.setMode(TRANSFER_MODE.TOPUP_PREPAID_CARD);

						// Enables the row icons and routes their clicks to onClick, which reads
						// each icon's tag as the row's adapter index.
						adapter.setEditalbe();
						adapter.setOnClickListener(BeneficiaryList.this);

						swipeListView.setAdapter(adapter);

						if (progressBar != null)
							progressBar.setVisibility(View.GONE);
						if (swipeListView != null)
							swipeListView.setVisibility(View.VISIBLE);
						// A successful but empty list hides the search box and shows the empty
						// label. Otherwise the search box appears. The list view itself is made
						// visible in both cases.
						if (noBenText != null) {
							if (list.size() == 0) {
								searchHolder.setVisibility(View.GONE);
								noBenText.setVisibility(View.VISIBLE);
							} else {
								searchHolder.setVisibility(View.VISIBLE);
								noBenText.setVisibility(View.GONE);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Attaches a swipe menu with one share item. Its handler sends the swiped beneficiary as plain
	 * text through the system share chooser. Any exception during setup is printed and not
	 * rethrown.
	 */
	private void initSwipeList() {
		try {
			SwipeMenuCreator creator = new SwipeMenuCreator() {

				@Override
				public void create(SwipeMenu menu) {
					SwipeMenuItem shareItem = new SwipeMenuItem(BeneficiaryList.this);
					shareItem.setBackground(R.color.shb_divider);
					shareItem.setWidth(170);
					shareItem.setTitle(getResources().getString(R.string.invoice_txtTranShare));
					shareItem.setTitleSize(12);
					shareItem.setTitleColor(getResources().getColor(R.color.shb_white));
					menu.addMenuItem(shareItem);
				}
			};

			swipeListView.setMenuCreator(creator);

			swipeListView.setOnMenuItemClickListener(new com.baoyz.swipemenulistview.SwipeMenuListView.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
					// The adapter is read when the swipe happens, so the newest list is used. A
					// null item ends the handler without sharing.
					AccountInfo account = (AccountInfo) adapter.getItem(position);
					if (account == null) {
						return false;
					}
					// index is the position of the tapped menu item. Only item 0 is created, so
					// the switch has one case.
					switch (index) {
						case 0:
							// Builds a summary separated by " - ". Any field that is null or
							// contains the text "NULL" is skipped. The name starts the text, or
							// the alias when the name is skipped.
							String msg = "";

							if(account.AccountName != null && !account.AccountName.contains("NULL")){
								msg += " - "+account.AccountName;
							}else if(account.AccountAlias != null && !account.AccountAlias.contains("NULL")){
								msg += " - "+account.AccountAlias;
							}

							if(account.AccountNo != null && !account.AccountNo.contains("NULL")){
								// Each field that is present is added through
								// StringHelpers.newBuilderWithTwo with a " - " separator. The
								// order is account number, bank name, category, service, then
								// branch.
								msg = StringHelpers.newBuilderWithTwo(msg," - ").append(account.AccountNo).toString();
							}

							if(account.BankName != null && !account.BankName.contains("NULL")){
								msg = StringHelpers.newBuilderWithTwo(msg, " - ").append(account.BankName).toString();
							}

							if(account.CategoryName != null && !account.CategoryName.contains("NULL")){
								msg = StringHelpers.newBuilderWithTwo(msg, " - ").append(account.CategoryName).toString();
							}

							if(account.ServiceName != null && !account.ServiceName.contains("NULL")){
								msg = StringHelpers.newBuilderWithTwo(msg, " - ").append(account.ServiceName).toString();
							}

							if(account.BranchName != null && !account.BranchName.contains("NULL")){
								msg = StringHelpers.newBuilderWithTwo(msg, " - ").append(account.BranchName).toString();
							}

							if (account.BranchName != null)
								if (account.TransType.equals("TOPUP_SHS"))
									msg = StringHelpers.newBuilderWithTwo(msg, " - ").append(getResources().getString(R.string.stock_txtStockSHS)).toString();

							if (account.BranchName != null)
								if (account.TransType.equals("TOPUP_SHS"))
									msg = StringHelpers.newBuilderWithTwo(msg, " - ").append(getResources().getString(R.string.stock_txtStockSHBS)).toString();

							// ACTION_SEND with type text/plain offers the summary to any app that
							// accepts shared text. createChooser shows the picker even when a
							// default handler exists.
							Intent intent = new Intent(Intent.ACTION_SEND);
							intent.setType("text/plain");
							intent.putExtra(Intent.EXTRA_SUBJECT, "");
							intent.putExtra(Intent.EXTRA_TEXT, msg);

							startActivity(Intent.createChooser(intent, "choose one"));
							break;
					}
					// Returning false lets the swipe list close the menu after the tap.
					return false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds a pipe-separated HANDLE_BENLIST command made of KEY#value pairs for the given action
	 * and beneficiary. Each null field is sent as "_NULL_". BM1 to BM4 carry ServicePriceType,
	 * PartnerId, CategoryCode and ServiceCode, and BM5 to BM10 hold fixed placeholders. The delete
	 * path passes the row's own TransType as transType.
	 */
	public String getAPI(String action, String transType, AccountInfo holder) {
		// CIF and token come from BusinessUtils here, while initData reads them from Preference.
		String cif = BusinessUtils.getCifCode(this);
		String token = BusinessUtils.getToken(this);
		String cmd = "CMD#HANDLE_BENLIST"
				+ "|ACTION#%s"
				+ "|CIF_NO#%s"
				+ "|TRAN_TYPE#%s"
				+ "|ACCTNO#%s"
				+ "|ACCTNAME#%s"
				+ "|ACCT_NICK#%s"
				+ "|DEFAULT_TXDESC#%s"
				+ "|BANK_CODE#%s"
				+ "|BANK_NAME#%s"
				+ "|BANK_BRANCH#%s"
				+ "|BANK_CITY#%s"
				+ "|CATEGORY_ID#%s"
				+ "|SERVICE_ID#%s"
				+ "|BM1#%s"
				+ "|BM2#%s"
				+ "|BM3#%s"
				+ "|BM4#%s"
				+ "|BM5#%s"
				+ "|BM6#%s"
				+ "|BM7#%s"
				+ "|BM8#%s"
				+ "|BM9#%s"
				+ "|BM10#%s"
				+ "|TOKEN#%s";
		// String.format fills the 24 placeholders in order, so adding a field needs both a new %s
		// and a new argument at the same position. BANK_BRANCH receives BranchCode and BANK_CITY
		// receives CityCode.
		return String.format(
				cmd,
				action,
				cif,
				transType,
				(holder.AccountNo == null) ? "_NULL_": holder.AccountNo,
				(holder.AccountName == null) ? "_NULL_": holder.AccountName,
				(holder.AccountAlias == null) ? "_NULL_": holder.AccountAlias,
				(holder.TxDesc == null) ? "_NULL_": holder.TxDesc,
				(holder.BankCode == null) ? "_NULL_": holder.BankCode,
				(holder.BankName == null) ? "_NULL_": holder.BankName,
				(holder.BranchCode == null) ? "_NULL_": holder.BranchCode,
				(holder.CityCode == null) ? "_NULL_": holder.CityCode,
				(holder.CategoryId == null) ? "_NULL_": holder.CategoryId,
				(holder.ServiceId == null) ? "_NULL_": holder.ServiceId,
				(holder.ServicePriceType == null) ? "_NULL_": holder.ServicePriceType,
				(holder.PartnerId == null) ? "_NULL_": holder.PartnerId,
				(holder.CategoryCode == null) ? "_NULL_": holder.CategoryCode,
				(holder.ServiceCode == null) ? "_NULL_": holder.ServiceCode,
				"_NULL","_NULL","_NULL_","_NULL_","_NULL_","_NULL_",
				token
		);
	}

	/**
	 * Inflates the layout, registers the update receiver, wires row taps, the empty-state text and
	 * live search, then starts the first load. headerText is looked up before initData runs
	 * because initData sets the title on it.
	 */
	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manager_intra);

		nextIcon.setImageResource(R.drawable.icon_bar_add);

		// On TIRAMISU and later the receiver is registered as not exported, so broadcasts from
		// other apps do not reach it. Older releases use the overload without flags.
		if (dataReceiver == null) {
			IntentFilter intentFilter = new IntentFilter("Manager.Update");
			dataReceiver = new LoadDataReceiver();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
				registerReceiver(dataReceiver, intentFilter, RECEIVER_NOT_EXPORTED);
			else
				registerReceiver(dataReceiver, intentFilter);
			LogUtils.LogDebug("registerReceiver");
		}


		searchHolder = (RelativeLayout)findViewById(R.id.holderTimKiem);
		// Search stays hidden until a load returns rows.
		searchHolder.setVisibility(View.GONE);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		tintProgressBar(progressBar);
		loadingDialog = new DialogLoading(this);
		swipeListView = (SwipeMenuListView) findViewById(R.id.gridView);


		// Tapping a row opens the edit screen for transType. The beneficiary goes in as a
		// Parcelable under "KEY_HOLDER_ACCCOUNT" with request code 123, so a saved edit reloads
		// the list through onActivityResult. This matches the edit-icon branch in onClick, except
		// that TOPUP_PREPAID_CARD rows do nothing when tapped here.
		swipeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// getItemAtPosition reads from the adapter currently set on the list.
				final AccountInfo ben = (AccountInfo) parent.getItemAtPosition(position);
				if (transType.equals("INTRA")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);

					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryIntraEdit.class, 123, bundle);

				}
				if (transType.equals("CREDIT_PAYMENT")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);

					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryCardEdit.class, 123, bundle);
				}
				if (transType.equals("247_DOMESTIC")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);

					ActivityUtils.nextActivityForResult(BeneficiaryList.this, Beneficiary247Edit.class, 123, bundle);

				}
				if (transType.equals("TOPUP_SHS_AND_SHBS")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);

					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryStockEdit.class, 123, bundle);
				}
				if (transType.equals("TOPUP_MOBILE")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);

					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryMobileEdit.class, 123, bundle);
				}

				if (transType.equals("TOPUP_OTHER")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);

					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryTopUpEdit.class, 123, bundle);
				}

				if (transType.equals("BILL_MOB_OTHER")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);
					// Billing beneficiaries are split by CategoryId. "MOBILE", in any letter case,
					// opens one edit screen, and every other category opens the other.
					if (ben.CategoryId.equalsIgnoreCase("MOBILE"))
						ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryBillingEdit3.class, 123, bundle);
					else
						ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryBillingEdit2.class, 123, bundle);
				}

				if (transType.equals("DOMESTIC_ALL")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);
					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryNewInterEdit.class, 123, bundle);

				}
			}
		});

		headerText = (TextView) findViewById(R.id.headerBen);

		noBenText = (TextView) findViewById(R.id.noBen);
		// Builds the label as first text, then the icon, then second text. A space is appended as
		// a placeholder, and the ImageSpan covers exactly that last character, replacing it with
		// the add icon.
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(getString(R.string.MANAGE_NO_BEN_1)).append(" ");
		Drawable d = getResources().getDrawable(R.drawable.icon_bar_add);
		// Without explicit bounds the ImageSpan would draw at zero size. 16dp is converted to
		// pixels for the screen density.
		d.setBounds(0, 0, (int)UiUtils.convertDpToPixel(16, this), (int)UiUtils.convertDpToPixel(16, this));
		ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
		ssb.setSpan(span, ssb.length()-1, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ssb.append(getString(R.string.MANAGE_NO_BEN_2));
		noBenText.setText(ssb);

		searchEditText = (EditText) findViewById(R.id.txtFindBen);

		ImageView buttonClearText = (ImageView) findViewById(R.id.imgClearText);

		// Setting empty text fires onTextChanged, so the search below runs again with an empty
		// query.
		buttonClearText.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				searchEditText.setText("");
			}
		});

		searchEditText.addTextChangedListener(new TextWatcher() {

			public void afterTextChanged(Editable editable) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			// Each text change calls adapter.search with two callbacks. The first hides the list
			// behind the spinner. The second shows the list again and shows the empty label when
			// the adapter has no rows. The guard skips searching until the first load has created
			// an adapter.
			public void onTextChanged(CharSequence c, int start, int before, int count) {
				if(swipeListView == null || c == null || adapter == null) {
					return;
				}

				adapter.search(c.toString(), new Runnable() {

					public void run() {
						if(progressBar != null) {
							progressBar.setVisibility(View.VISIBLE);
						}
						if(swipeListView != null)
							swipeListView.setVisibility(View.GONE);
						if(noBenText != null)
							noBenText.setVisibility(View.GONE);
					}
				}, new Runnable() {

					public void run() {
						if(progressBar != null) {
							progressBar.setVisibility(View.GONE);
						}
						if(swipeListView != null)
							swipeListView.setVisibility(View.VISIBLE);
						if (noBenText != null) {
							if (adapter.getCount() == 0)
								noBenText.setVisibility(View.VISIBLE);
						}
					}
				});

			}
		});

		// The swipe handler reads the adapter only when a swipe happens, so attaching the menu
		// does not wait for the load to finish.
		initData();

		initSwipeList();

	}

	/**
	 * Cancels any running load, reads transType from the intent again, sets the header and starts
	 * a new BeneficiaryWorker. It is called from onCreate, the update receiver and
	 * onActivityResult, so it can run again while an earlier query is still going.
	 */
	public final void initData() {
		SHBApplication application = SHBApplication.getInstance();

		// Only one load is kept running at a time. The previous task is cancelled and dropped
		// before a new one starts.
		if (queryTask != null) {
			queryTask.cancel(true);
			queryTask = null;
		}

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {

			transType = bundle.getString("KEY_TRANSTYPE");

			if (transType.equals("INTRA"))
				headerText.setText(getString(R.string.intra_titleActionBar));

			if (transType.equals("DOMESTIC_ALL"))
				headerText.setText(getString(R.string.inter_titleActionBar));

			if (transType.equals("247_DOMESTIC"))
				headerText.setText(getString(R.string.Fast247_titleActionBar));

			if (transType.equals("TOPUP_SHS_AND_SHBS"))
				headerText.setText(getString(R.string.stock_titleActionBar));

			if (transType.equals("TOPUP_MOBILE"))
				headerText.setText(getString(R.string.mobiletopup_titleActionBar));

			if (transType.equals("TOPUP_OTHER"))
				headerText.setText(getString(R.string.othertopup_titleActionBar));

			if (transType.equals("BILL_MOB_OTHER"))
				headerText.setText(getString(R.string.billing_txtTitleActionBar));

			if (transType.equals("CREDIT_PAYMENT"))
				headerText.setText(getString(R.string.creditcard_txtTitleActionBar));

			if (transType.equals("TOPUP_PREPAID_CARD"))
				headerText.setText(getString(R.string.title_topup_prepay));
		}

		// Only the CIF, transaction type and token carry real values. CATEGORY_ID and SERVICE_ID
		// receive the "_NULL" placeholder.
		String cifNumber = Preference.getInstance(BeneficiaryList.this).getString(Preference.KEY_CIF_CODE);
		String token = Preference.getInstance(BeneficiaryList.this).getString(Preference.KEY_TOKEN);
		String cmd = "CMD#GET_BENLIST_BY_TRAN_TYPE"
				+ "|CIF_NO#%s"
				+ "|TRAN_TYPE#%s"
				+ "|CATEGORY_ID#%s"
				+ "|SERVICE_ID#%s"
				+ "|TOKEN#%s";
		/**
		 * Input params:
		 * 1. CIF_NO
		 * 2. TRAN_TYPE(INTRA,247_DOMESTIC,..)
		 * 3. CATEGORY_ID
		 * 4. SERVICE_ID
		 * 5. TOKEN
		 * */
		String api = String.format(cmd, cifNumber, transType, "_NULL", "_NULL", token);

		queryTask = new BeneficiaryWorker(this, "IntraBeneficiaryList.txt");
		// Runs on the application's shared gPool executor instead of the task's default executor.
		queryTask.executeOnExecutor(application.gPool, api);

	}

	/**
	 * Closes the screen without setting a result.
	 */
	@Override
	public void onBackClick() {
		this.finish();
	}

	/**
	 * Opens the add screen for transType. Six types start for result with code 123, so a
	 * successful add reloads the list. BILL_MOB_OTHER and TOPUP_OTHER start with
	 * FLAG_ACTIVITY_NEW_TASK and no result, so they can only refresh this list through the
	 * "Manager.Update" broadcast. TOPUP_PREPAID_CARD opens its update screen and finishes this
	 * one.
	 */
	@Override
	public void onNextClick() {
		if (!UiUtils.checkNetworkDisconnect(this)) {
			return;
		}

		if (transType.equals("INTRA")) {
			ActivityUtils.nextActivityForResult(this, BeneficiaryIntraAdd.class, 123);
		}
		if (transType.equals("CREDIT_PAYMENT")) {
			ActivityUtils.nextActivityForResult(this, BeneficiaryCardAdd.class, 123);
		}
		if (transType.equals("247_DOMESTIC")) {
			ActivityUtils.nextActivityForResult(this, Beneficiary247Add.class, 123);
		}
		if (transType.equals("TOPUP_SHS_AND_SHBS")) {
			ActivityUtils.nextActivityForResult(this, BeneficiaryStockAdd.class, 123);
		}
		if (transType.equals("TOPUP_MOBILE")) {
			ActivityUtils.nextActivityForResult(this, BeneficiaryMobileAdd.class, 123);
		}
		if (transType.equals("BILL_MOB_OTHER")) {
			Intent intent = new Intent(this, BeneficiaryBillingAdd.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		if (transType.equals("TOPUP_OTHER")) {
			Intent intent = new Intent(this, BeneficiaryTopUpAdd.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		if (transType.equals("DOMESTIC_ALL")) {
			ActivityUtils.nextActivityForResult(this, BeneficiaryNewInterAdd.class, 123);
		}
		if (transType.equals("TOPUP_PREPAID_CARD")) {
			Intent intent = new Intent(this, UpdatePrepayActivity.class);
			startActivity(intent);
			finish();
		}
	}

	/**
	 * Does nothing. getMode always returns LEFT_RIGHT.
	 */
	@Override
	public void setMode(ActionBarMode mode) {

	}

	@Override
	public ActionBarMode getMode() {
		return ActionBarMode.LEFT_RIGHT;
	}

	@Override
	public String getTitleForActionBar() {
		return getString(R.string.beneficiary_manager_txtTitleActionBar);
	}

	/**
	 * Every add and edit screen started for result here uses request code 123. Any of them
	 * returning RESULT_OK triggers a full reload.
	 */
	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 123 && resultCode == RESULT_OK) {
			initData();
		}
	}

	/**
	 * Handles three view ids: the row edit icon, the row delete icon and the confirm dialog's OK
	 * button. Nothing runs unless checkNetworkDisconnect returns true.
	 */
	@Override
	public void onClick(final View v) {
		super.onClick(v);
		if (!UiUtils.checkNetworkDisconnect(this)) {
			return;
		}
		switch (v.getId()) {
			case R.id.grid_item_imageedit:
				LogUtils.LogDebug("Edit");
				// The tag must hold an Integer, which is unboxed to the row's adapter index.
				final int position1 = (int) v.getTag();
				final AccountInfo ben = (AccountInfo) adapter.getItem(position1);
				if (transType.equals("INTRA")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);

					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryIntraEdit.class, 123, bundle);

				}
				if (transType.equals("CREDIT_PAYMENT")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);

					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryCardEdit.class, 123, bundle);
				}
				if (transType.equals("247_DOMESTIC")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);

					ActivityUtils.nextActivityForResult(BeneficiaryList.this, Beneficiary247Edit.class, 123, bundle);

				}
				if (transType.equals("TOPUP_SHS_AND_SHBS")) {
					Bundle bundle = new Bundle();
					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);
					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryStockEdit.class, 123, bundle);

				}
				if (transType.equals("TOPUP_MOBILE")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);

					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryMobileEdit.class, 123, bundle);
				}

				if (transType.equals("TOPUP_OTHER")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);

					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryTopUpEdit.class, 123, bundle);
				}

				if (transType.equals("BILL_MOB_OTHER")) {
					Bundle bundle = new Bundle();
					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);
					if (ben.CategoryId.equalsIgnoreCase("MOBILE"))
						ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryBillingEdit3.class, 123, bundle);
					else
						ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryBillingEdit2.class, 123, bundle);

				}

				if (transType.equals("DOMESTIC_ALL")) {
					Bundle bundle = new Bundle();

					bundle.putParcelable("KEY_HOLDER_ACCCOUNT", ben);
					ActivityUtils.nextActivityForResult(BeneficiaryList.this, BeneficiaryNewInterEdit.class, 123, bundle);

				}

				// Prepaid cards pass the beneficiary as Gson JSON under "PREPAY" rather than as a
				// Parcelable. A saved edit comes back as RESULT_OK and reloads the list.
				if (transType.equals("TOPUP_PREPAID_CARD")) {
					Intent intent = new Intent(this, UpdatePrepayActivity.class);
					intent.putExtra("PREPAY", new Gson().toJson(ben));
					startActivityForResult(intent, 123);
				}
				break;
			case R.id.grid_item_imagedelete:
				LogUtils.LogDebug("Delete");
				// The index is stored in pendingDeletePosition because the later OK click comes
				// from the dialog's button, not from the row.
				int position = pendingDeletePosition = (int) v.getTag();
				final AccountInfo del_item = (AccountInfo) adapter.getItem(position);
				// The confirm text names the beneficiary by AccountName, or by AccountNo for
				// TOPUP_MOBILE, BILL_MOB_OTHER and TOPUP_OTHER.
				String msg = String.format(getResources().getString(R.string.beneficiary_manager_txtDeleteInfor), del_item.AccountName);

				ViewHelpers.logDebugConcat("msg: ", msg);

				if (transType.equalsIgnoreCase("TOPUP_MOBILE"))
					msg = String.format(getResources().getString(R.string.beneficiary_manager_txtDeleteInfor), del_item.AccountNo);
				if (transType.equalsIgnoreCase("BILL_MOB_OTHER"))
					msg = String.format(getResources().getString(R.string.beneficiary_manager_txtDeleteInfor), del_item.AccountNo);
				if (transType.equals("TOPUP_OTHER"))
					msg = String.format(getResources().getString(R.string.beneficiary_manager_txtDeleteInfor), del_item.AccountNo);
				// On first use the dialog is built with this activity as its OK listener. Later
				// uses refresh the listener and message on the same instance.
				if (confirmDialog == null)
					confirmDialog = new DialogYesNo(BeneficiaryList.this, "SHB", msg, null, BeneficiaryList.this);
				else {
					confirmDialog.setOkClickListener(BeneficiaryList.this);
					confirmDialog.setMsg(msg);
				}
				confirmDialog.show();

				break;
			case R.id.OK:
				LogUtils.LogDebug("Delete + " + pendingDeletePosition);

				confirmDialog.dismiss();

				// The request is built from the row's own TransType, and the worker keeps the same
				// index so it can remove that row on success.
				AccountInfo benDelete = (AccountInfo) adapter.getItem(pendingDeletePosition);

				new DeleteBenWorker(v.getContext(), pendingDeletePosition).executeOnExecutor(SHBApplication.getInstance().gPool,
						getAPI("DELETE", benDelete.TransType, benDelete));
				break;
			default:
				break;
		}
	}

	/**
	 * Only calls the base class. Reloads happen through initData's callers, not on resume.
	 */
	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Matches the single registration made in onCreate.
		if (dataReceiver != null) {
			LogUtils.LogDebug("unregisterReceiver");
			unregisterReceiver(dataReceiver);
		}
	}
}
