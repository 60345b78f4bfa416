/*
 * Shows the user's saved beneficiaries for domestic interbank transfers, loaded from a server
 * query, and routes a tapped beneficiary to the next transfer step. onCreateView builds the screen
 * and starts a BeneficiaryWorker, whose reply initAccounts turns into AccountInfo rows for a
 * searchable, swipeable list. Tapping a row sends a holder lookup through QueryInfo: success opens
 * the step-2 activity, while error or timeout codes offer a fallback to a regular domestic
 * transfer, which may first need a city and branch chosen on another screen. That choice returns
 * as a broadcast to FillBranchReceiver, which fills selectedAccount, so the tap must set that
 * field before the broadcast arrives.
 */
package vn.cyrorel.mbanking.fragment.transfer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.transfer.InterBenTransferChooseCity;
import vn.cyrorel.mbanking.activity.transfer.NewInterBenStep2Transfer;
import vn.cyrorel.mbanking.adapter.BeneficiaryAdapter;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.dialog.DialogYesNoVertical;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentNewInterBenList extends Fragment {
	public ProgressBar progressBar;
	public SwipeMenuListView listView;
	public BeneficiaryAdapter adapter;
	public TextView noBenView;
	public BeneficiaryWorker worker;
	public DialogLoading loadingDialog;
	/**
	 * Registered in onResume and set to null each time it is unregistered, so null means it is not
	 * currently registered.
	 */
	public FillBranchReceiver receiver;
	/**
	 * Set on each row tap before the lookup runs; FillBranchReceiver later writes the chosen city
	 * and branch into this same object.
	 */
	public AccountInfo selectedAccount = null;
	public RelativeLayout holder;

	/**
	 * Gives every row one swipe action that shares the beneficiary as plain text. It is called
	 * from onCreateView only after listView is assigned, because it reads that field.
	 */
	private void initSwipeList() {
		try {
			SwipeMenuCreator creator = new SwipeMenuCreator() {

				@Override
				public void create(SwipeMenu menu) {
					// create "share" item
					SwipeMenuItem openItem = new SwipeMenuItem(getActivity());
					openItem.setBackground(R.color.shb_divider);
					openItem.setWidth(170);
					// set item title
					openItem.setTitle(getActivity().getResources().getString(R.string.invoice_txtTranShare));;
					openItem.setTitleSize(12);
					openItem.setTitleColor(getActivity().getResources().getColor(R.color.shb_white));
					menu.addMenuItem(openItem);
				}
			};
			// set creator
			listView.setMenuCreator(creator);
			// step 2. listener
			listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
					// Index 0 is the only menu item the creator adds, so it is the share action.
					AccountInfo info = (AccountInfo) adapter.getItem(position);
					if (info != null && index == 0) {
						// For a row named A, with number 123 and no Vietnamese bank name, this
						// gives "A - 123 - " plus the English bank name; a branch name is added
						// after another " - " unless it is null or the "_NULL_" marker.
						String content = info.AccountName + " - " + info.AccountNo + " - " + (info.BankName != null ? info.BankName : info.BankNameEn);
						if (info.BranchName != null && !info.BranchName.equals("_NULL_")) {
							content = StringHelpers.newBuilderWithTwo(content, " - ").append(info.BranchName).toString();
						}
						// Opens the system chooser with the share text and an empty subject.
						Intent sendIntent = new Intent();
						sendIntent.setAction(Intent.ACTION_SEND);
						sendIntent.setType("text/plain");
						sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
						sendIntent.putExtra(Intent.EXTRA_TEXT, content);
						FragmentNewInterBenList.this
								.startActivity(Intent.createChooser(sendIntent, "choose one"));
					}
					// false : close the menu; true : not close the menu
					return false;
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Turns each row of the RECORD table into an AccountInfo, reading fields by fixed column: 0 to
	 * 4 for number, name, alias, description and bank code, 6 and 7 for branch and city codes, 10
	 * for transfer type, 11 and 12 for branch and city names, and 5 or 13 for the bank name. A
	 * reply with zero rows gives an empty list.
	 */
	public final ArrayList<AccountInfo> initAccounts(SHBMessage shbMessage) {
		ArrayList<AccountInfo> arrayList = new ArrayList<AccountInfo>();
		String languageApp = Preference.getInstance(getActivity()).getString(Preference.KEY_SETTING_LANG);
		AccountInfo info;
		String key = "RECORD";
		int recordCount = shbMessage.getLengthRowForRecord(key);
		for (int i = 0; i < recordCount; i++) {

			info = new AccountInfo();
			info.AccountNo = shbMessage.getValueForRecord(key, i, 0);
			info.AccountName = shbMessage.getValueForRecord(key, i, 1);
			info.AccountAlias = shbMessage.getValueForRecord(key, i, 2);
			info.TxDesc = shbMessage.getValueForRecord(key, i, 3);
			info.BankCode = shbMessage.getValueForRecord(key, i, 4);
			// The server sends the literal "_NULL_" for absent values. Bank, branch and city codes
			// are changed to real null here so that later null checks work, while branch and city
			// names keep the marker.
			if (info.BankCode != null && info.BankCode.equals("_NULL_")) {
				info.BankCode = null;
			}
			// Only one of BankName and BankNameEn is filled, depending on the app language; the
			// share text falls back from one to the other.
			if (languageApp.equals("vi")) {
				info.BankName = shbMessage.getValueForRecord(key, i, 5); //vi
			} else {
				info.BankNameEn = shbMessage.getValueForRecord(key, i, 13); //eng
			}
			info.TransType = shbMessage.getValueForRecord(key, i, 10);
			// Every type except DOMESTIC, including the account and card types handled on tap, is
			// marked as a fast transfer.
			if (!info.TransType.equals("DOMESTIC")) {
				info.isFastTransfer = true;
			}
			info.BranchCode = shbMessage.getValueForRecord(key, i, 6);
			if (info.BranchCode != null && info.BranchCode.equals("_NULL_")) {
				info.BranchCode = null;
			}
			info.CityCode = shbMessage.getValueForRecord(key, i, 7);
			if (info.CityCode != null && info.CityCode.equals("_NULL_")) {
				info.CityCode = null;
			}

			info.BranchName = shbMessage.getValueForRecord(key, i, 11);
			info.CityName = shbMessage.getValueForRecord(key, i, 12);
			arrayList.add(info);
		}
		return arrayList;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_intrabenlist, container, false);
		holder = (RelativeLayout)v.findViewById(R.id.holder1);
		// Stays hidden until the list loads with at least one beneficiary.
		holder.setVisibility(View.GONE);
		TextView headerBen = (TextView)v.findViewById(R.id.headerBen);
		headerBen.setText(R.string.txtNguoiNhan);
		final EditText text = (EditText)v.findViewById(R.id.txtFindBen);
		text.setHint(getString(R.string.intra_hint_ben_search));
		ImageView imgClearText = (ImageView)v.findViewById(R.id.imgClearText);
		imgClearText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				text.setText("");
			}
		});
		// One loading dialog is created per view and handed to every holder lookup started from
		// this list.
		loadingDialog = new DialogLoading(getActivity());
		TextWatcher textWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Filtering goes through the adapter, which takes one runnable to show the spinner
				// before searching and one to restore the list afterwards; nothing runs until the
				// worker has built an adapter.
				if (listView != null && adapter != null && adapter.getCount() >= 0) {
					adapter.search(s.toString(), new Runnable() {
						@Override
						public void run() {
							if (progressBar != null)
								progressBar.setVisibility(View.VISIBLE);
							if (listView != null)
								listView.setVisibility(View.GONE);
							if (noBenView != null)
								noBenView.setVisibility(View.GONE);
						}
					}, new Runnable() {
						@Override
						public void run() {
							if (progressBar != null)
								progressBar.setVisibility(View.GONE);
							if (listView != null)
								listView.setVisibility(View.VISIBLE);
							if (noBenView != null && adapter.getCount() == 0)
								noBenView.setVisibility(View.GONE);
						}
					});
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		};
		text.addTextChangedListener(textWatcher);

		// Hidden until BeneficiaryWorker delivers results.
		listView = (SwipeMenuListView) v.findViewById(R.id.gridView);
		listView.setVisibility(View.GONE);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// If the network check returns false, the tap stops before any query is built.
				if (!UiUtils.checkNetworkDisconnect(getActivity())) {
					return;
				}
				AccountInfo info = (AccountInfo) adapter.getItem(position);
				String cifNo = BusinessUtils.getCifCode(getActivity());
				String token = BusinessUtils.getToken(getActivity());
				String q;
				// Recorded before the query so that a later city/branch broadcast edits the same
				// beneficiary.
				selectedAccount = info;
				// Account types ACQ_247AC and DOMESTIC look up the holder by account number plus
				// bank code, and ACQ_247CARD looks up by card number alone; a tap on any other
				// type does nothing. Commands are pipe-separated KEY#value pairs.
				if (info.TransType.equals("ACQ_247AC") || info.TransType.equals("DOMESTIC")) {
					q = String.format("CMD#GET_247_ACCT_HOLDER_NEW|CIF_NO#%s|ACCTNO#%s|BANK_CODE#%s|TOKEN#%s",
							cifNo, info.AccountNo.trim(), info.BankCode, token);
					// QueryInfo keeps info so its handlers update and forward this same object.
					QueryInfo task = new QueryInfo(getActivity(), "", info);
					task.setDialogLoading(loadingDialog);
					task.executeOnExecutor(SHBApplication.getInstance().gPool, q);

				} else if (info.TransType.equals("ACQ_247CARD")) {
					q = String.format("CMD#GET_247_CARD_HOLDER|CIF_NO#%s|CARD_NO#%s|TOKEN#%s",
							cifNo, info.AccountNo.trim(), token);
					QueryInfo task = new QueryInfo(getActivity(), "", info);
					task.setDialogLoading(loadingDialog);
					task.executeOnExecutor(SHBApplication.getInstance().gPool, q);
				}
			}
		});

		noBenView = (TextView) v.findViewById(R.id.noBen);
		// The text is part 1, a space, then part 2. The image span covers only that trailing
		// space, so a 16dp add icon replaces it: if part 1 has length 3, the builder reaches
		// length 4 and the span covers 3 to 4.
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		String str = getString(R.string.TRANSFER_NO_BEN_1);
		ssb.append(str).append(" ");
		Drawable img = getResources().getDrawable(R.drawable.icon_addben_144);
		int width = (int) UiUtils.convertDpToPixel(16, getActivity());
		img.setBounds(0, 0, width, width);
		ImageSpan span = new ImageSpan(img, ImageSpan.ALIGN_BASELINE);
		ssb.setSpan(span, ssb.length() - 1, ssb.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ssb.append(getString(R.string.TRANSFER_NO_BEN_2));
		noBenView.setText(ssb);
		progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
		// Tints the indeterminate spinner orange.
		progressBar.getIndeterminateDrawable().setColorFilter(
			ContextCompat.getColor(getActivity(), R.color.shb_orange),
			PorterDuff.Mode.SRC_IN);

		final SHBApplication application = SHBApplication.getInstance();
		// Cancels any worker left from an earlier view of this fragment, so only the newest
		// request fills the list.
		if (worker != null) {
			worker.cancel(true);
			worker = null;
		}
		String cifCode = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
		String token = Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN);
		worker = new BeneficiaryWorker(getActivity(), "IntraBeneficiaryList.txt");
		// Asks for beneficiaries of all domestic transfer types, with the category and service ids
		// sent as the "_NULL" placeholder.
		String cmd = String.format("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s",
			cifCode, "DOMESTIC_ALL", "_NULL", "_NULL", token);
		worker.executeOnExecutor(application.gPool, cmd);
		// Runs last because it needs listView to be assigned.
		initSwipeList();
		return v;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops any search the adapter still has running; the adapter is null if the list never
		// loaded.
		if (adapter != null)
			adapter.stopThreadSearch();
	}

	/**
	 * Shown when the holder lookup fails for an account beneficiary, and confirming switches it to
	 * a regular domestic transfer. If both branch and city codes are known it goes straight to
	 * step 2; otherwise the city chooser opens, and its result comes back through
	 * FillBranchReceiver.
	 */
	private void showBenefiInvalidDialog(final AccountInfo info) {
		try {
			DialogYesNoVertical dialog = new DialogYesNoVertical(
				getActivity(),
				getString(R.string.app_name),
				getString(R.string.DIALOG_INTER_TITLE_ERR1),
				null,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						info.isFastTransfer = false;
						info.TransType = "DOMESTIC";

						if (info.BranchCode != null && info.CityCode != null) {
							if (receiver != null) {
								LogUtils.LogDebug("unregisterReceiver");
								// Unregistered before leaving for step 2 and set to null so
								// onResume registers a new receiver on return.
								getActivity().unregisterReceiver(receiver);
								receiver = null;
							}
							Intent intent = new Intent(getContext(), NewInterBenStep2Transfer.class);
							intent.putExtra("KEY_SAVE_BEN", "1");
							intent.putExtra("KEY_RESULT_OBJECT", info);
							startActivity(intent);
						} else {
							final Intent cityBranch = new Intent(getActivity(), InterBenTransferChooseCity.class);
							cityBranch.putExtra("KEY_BANK_NAME", info.BankName); //Bank in Vietnamese
							cityBranch.putExtra("KEY_BANK_NAME_EN", info.BankNameEn);//Bank in English
							cityBranch.putExtra("KEY_BANK_CODE", info.BankCode);
							cityBranch.putExtra("KEY_IS_FAST_TRANSFER", false);
							cityBranch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							FragmentNewInterBenList.this.startActivity(cityBranch);
						}
					}
				});
			dialog.setCancelTitle(getString(R.string.DIALOG_INTER_BUT_CLOSE).toUpperCase());
			dialog.setOkTitle(getString(R.string.DIALOG_INTER_BUT_DOMESTIC).toUpperCase());
			dialog.setGravity(Gravity.LEFT);
			dialog.setCancelWeight(2);
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fetches the beneficiary list, showing the spinner and hiding the list and empty text while
	 * the request runs.
	 */
	public class BeneficiaryWorker extends QueryAsyncTask {
		public static final int defaultCode = 00;

		public BeneficiaryWorker(Context context, String name) {
			super(context, name, true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			if (progressBar != null)
				progressBar.setVisibility(View.VISIBLE);
			if (listView != null)
				listView.setVisibility(View.GONE);
			if (noBenView != null)
				noBenView.setVisibility(View.GONE);
		}

		@Override
		public final void onPostExecute(String result) {
			Context context = this.context;
			super.onPostExecute(result);
			try {
				// Checked before parsing: with no network the spinner is hidden, a warning is
				// shown and the result is ignored.
				if (!UiUtils.isNetworkAvailable(context)) {
					if (progressBar != null)
						progressBar.setVisibility(View.GONE);
					new DialogMessage(
						context,
						getResources().getString(R.string.dialogTitle_warning),
						getString(R.string.alert_NoConnect), null).show();
					return;
				}
				// getActivity() is null once the fragment is detached, and then the result is
				// dropped.
				if (result != null && getActivity() != null) {
					message = new SHBMessage();
					message.putToHash(result);
					// Code 00 builds a new adapter that replaces any earlier one; an empty list
					// shows the no-beneficiary text in place of the header holder.
					if (message.getValue("ERR_CODE").equals("00")) {
						ArrayList<AccountInfo> arrayList = initAccounts(message);
						adapter = new BeneficiaryAdapter(getActivity(), arrayList);
						adapter.setMode(TRANSFER_MODE.DOMESTIC_ALL);
						listView.setAdapter(adapter);
						if (progressBar != null)
							progressBar.setVisibility(View.GONE);
						if (listView != null)
							listView.setVisibility(View.VISIBLE);
						if (noBenView != null) {
							if (arrayList.size() == 0) {
								holder.setVisibility(View.GONE);
								noBenView.setVisibility(View.VISIBLE);
							} else {
								holder.setVisibility(View.VISIBLE);
								noBenView.setVisibility(View.GONE);
							}
						}
					}
					// Code 99 shows the no-beneficiary text, and code 77 shows an invalid-token
					// message whose button returns to login.
					if (message.getValue("ERR_CODE").equals("99")) {
						progressBar.setVisibility(View.GONE);
						noBenView.setVisibility(View.VISIBLE);
					}
					if (message.getValue("ERR_CODE").equals("77")) {
						progressBar.setVisibility(View.GONE);
						new DialogMessage(context, "SHB", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), gotoLogin).show();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		/**
		 * Clears the task so login starts a fresh stack, then finishes the host activity.
		 */
		View.OnClickListener gotoLogin = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, Login.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				getActivity().finish();
			}
		};
	}

	/**
	 * Looks up the holder of the tapped beneficiary and decides where it goes next, keeping the
	 * AccountInfo so each handler changes and forwards that same object.
	 */
	public class QueryInfo extends QueryAndCheckCodeAsyncTask {
		public final AccountInfo account;

		public QueryInfo(Context context, String name, AccountInfo info) {
			super(context, name);
			account = info;
		}

		@Override
		public final void onPostExecute(String result) {
			super.onPostExecute(result);
			// Codes 14 and 54 are treated as an invalid beneficiary, and 08 and 17 as a client
			// timeout; other codes get no extra handling here.
			if (message.isHasKey("ERR_CODE")) {
				if (message.getValue("ERR_CODE").equals("14")) {
					handleWithErr();
				}
				if (message.getValue("ERR_CODE").equals("54")) {
					handleWithErr();
				}
				if (message.getValue("ERR_CODE").equals("08")) {
					this.handleWithTimeoutClient();
				}
				if (message.getValue("ERR_CODE").equals("17")) {
					this.handleWithTimeoutClient();
				}
			}
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			// Card beneficiaries cannot fall back to a regular domestic transfer, so they only get
			// a warning; account beneficiaries get the fallback dialog.
			if (account.TransType.equals("ACQ_247CARD")) {
				String noCardInfo = context.getString(R.string.Fast247_txtNoCardInfo);
				showAlert(context.getString(R.string.dialogTitle_warning), noCardInfo);
			} else {
				showBenefiInvalidDialog(account);
			}
		}

		@Override
		public void handleWithErrConnection() {
			super.handleWithErrConnection();
			// A connection error shows the same alert as having no connection.
			handleWithNoConnection();
		}

		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			// The holder name from the server replaces the stored name when they differ, so step 2
			// shows the current name.
			String accNoB = message.getValue("BEN_NAME");
			if (!accNoB.equals(account.AccountName)) {
				account.AccountName = accNoB;
			}
			// Unregistered before opening step 2 and set to null so that returning re-registers it
			// in onResume.
			if (receiver != null) {
				LogUtils.LogDebug("unregisterReceiver");
				getActivity().unregisterReceiver(receiver);
				receiver = null;
			}
			Intent intent = new Intent(context, NewInterBenStep2Transfer.class);
			intent.putExtra("KEY_SAVE_BEN", "1");
			intent.putExtra("KEY_RESULT_OBJECT", account);
			startActivity(intent);
		}

		@Override
		public void handleWithTimeoutClient() {
			super.handleWithTimeoutClient();
			// Offers the same domestic fallback as showBenefiInvalidDialog, with the timeout
			// message; this path opens step 2 without unregistering the receiver.
			DialogYesNoVertical dialog = new DialogYesNoVertical(
				getActivity(),
				getString(R.string.app_name),
				getString(R.string.DIALOG_INTER_TITLE_ERR2),
				null,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						account.isFastTransfer = false;
						account.TransType = "DOMESTIC";

						if (account.BranchCode != null && account.CityCode != null) {
							Intent intent = new Intent(context, NewInterBenStep2Transfer.class);
							intent.putExtra("KEY_SAVE_BEN", "1");
							intent.putExtra("KEY_RESULT_OBJECT", account);
							startActivity(intent);
						} else {
							final Intent cityBranch = new Intent(getActivity(), InterBenTransferChooseCity.class);
							cityBranch.putExtra("KEY_BANK_NAME", account.BankName); //Bank in Vietnamese
							cityBranch.putExtra("KEY_BANK_NAME_EN", account.BankNameEn);//Bank in English
							cityBranch.putExtra("KEY_BANK_CODE", account.BankCode);
							cityBranch.putExtra("KEY_IS_FAST_TRANSFER", false);
							cityBranch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							FragmentNewInterBenList.this.startActivity(cityBranch);
						}

					}
				});
			dialog.setCancelTitle(getString(R.string.DIALOG_INTER_BUT_CLOSE).toUpperCase());
			dialog.setOkTitle(getString(R.string.DIALOG_INTER_BUT_DOMESTIC).toUpperCase());
			dialog.setGravity(Gravity.LEFT);
			dialog.setCancelWeight(2);
			dialog.show();
		}

		@Override
		public void handleWithTimeoutServer() {
			super.handleWithTimeoutServer();
			// A server timeout offers the same fallback dialog as a client timeout.
			DialogYesNoVertical dialog = new DialogYesNoVertical(
				getActivity(),
				getString(R.string.app_name),
				getString(R.string.DIALOG_INTER_TITLE_ERR2),
				null,
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						account.isFastTransfer = false;
						account.TransType = "DOMESTIC";

						if (account.BranchCode != null && account.CityCode != null) {
							Intent intent = new Intent(context, NewInterBenStep2Transfer.class);
							intent.putExtra("KEY_SAVE_BEN", "1");
							intent.putExtra("KEY_RESULT_OBJECT", account);
							startActivity(intent);
						} else {
							final Intent cityBranch = new Intent(getActivity(), InterBenTransferChooseCity.class);
							cityBranch.putExtra("KEY_BANK_NAME", account.BankName); //Bank in Vietnamese
							cityBranch.putExtra("KEY_BANK_NAME_EN", account.BankNameEn);//Bank in English
							cityBranch.putExtra("KEY_BANK_CODE", account.BankCode);
							cityBranch.putExtra("KEY_IS_FAST_TRANSFER", false);
							cityBranch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							FragmentNewInterBenList.this.startActivity(cityBranch);
						}

					}
				});
			dialog.setCancelTitle(getString(R.string.DIALOG_INTER_BUT_CLOSE).toUpperCase());
			dialog.setOkTitle(getString(R.string.DIALOG_INTER_BUT_DOMESTIC).toUpperCase());
			dialog.setGravity(Gravity.LEFT);
			dialog.setCancelWeight(2);
			dialog.show();
		}

	}

	/**
	 * Handles the "my.choice.branch" broadcast from the chooser screen: it copies the chosen city
	 * and branch into selectedAccount and opens step 2 with it. A broadcast with no extras is
	 * ignored.
	 */
	public class FillBranchReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			FragmentNewInterBenList parent = FragmentNewInterBenList.this;
			Bundle extras = intent.getExtras();
			if (extras != null) {
				try {
					LogUtils.LogDebug("onReceive list ben");
					// selectedAccount was set by the row tap that led to the chooser; if it is
					// null, the exception is caught and nothing opens.
					parent.selectedAccount.CityCode = extras.getString("KEY_CITY_CODE");
					parent.selectedAccount.CityName = extras.getString("KEY_CITY_NAME");
					parent.selectedAccount.BranchCode = extras.getString("KEY_BRANCH_CODE");
					parent.selectedAccount.BranchName = extras.getString("KEY_BRANCH_NAME");
					Intent i = new Intent(parent.getActivity(), NewInterBenStep2Transfer.class);
					i.putExtra("KEY_SAVE_BEN", "1");
					i.putExtra("KEY_RESULT_OBJECT", parent.selectedAccount);
					startActivity(i);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// receiver is nulled here, so a later onResume on the same instance registers it
		// again.
		if (receiver != null) {
			LogUtils.LogDebug("unregisterReceiver");
			getActivity().unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The receiver is registered once and kept across resumes; it is nulled when the
		// step-2 screen is opened or on detach, so returning from that screen re-registers it here.
		if (receiver == null) {
			receiver = new FillBranchReceiver();
			IntentFilter fillBranch = new IntentFilter("my.choice.branch");
			// Both branches register the receiver as not exported, so other apps cannot deliver to
			// it. API 33 and later use the framework overload that takes the flag, and older
			// versions go through ContextCompat.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				requireActivity().registerReceiver(receiver, fillBranch, Context.RECEIVER_NOT_EXPORTED);
			} else {
				ContextCompat.registerReceiver(requireActivity(), receiver, fillBranch, ContextCompat.RECEIVER_NOT_EXPORTED);
			}

			LogUtils.LogDebug("registerReceiver");
		}
	}
}
