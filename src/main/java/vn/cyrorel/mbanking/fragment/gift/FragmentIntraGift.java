/*
 * Shows the user's saved intra-bank recipients for sending a gift, loaded by a background query
 * when the view is created, and lets the user filter them by search text, share one through a
 * swipe action, or pick one. Picking an entry runs a second query that looks up the account
 * holder's name, then opens the money-input screen with that entry and the gift settings read from
 * the hosting GiftSelectPeopleActivity. Both workers are inner classes that change the fragment's
 * progress bar, list, holder and empty-state views directly. An error code "77" from either query
 * shows an invalid-token dialog that sends the user back to login.
 */
package vn.cyrorel.mbanking.fragment.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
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

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.gift.GiftInputMoneyActivity;
import vn.cyrorel.mbanking.activity.gift.GiftSelectPeopleActivity;
import vn.cyrorel.mbanking.adapter.BeneficiaryAdapter;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentIntraGift extends Fragment{
	/**
	 * Stays null until the list query succeeds; BeneficiaryWorker.onPostExecute replaces it on
	 * every successful load, so any search state is lost on reload.
	 */
	public BeneficiaryAdapter beneficiaryAdapter;
	public DialogLoading loadingDialog;
	/**
	 * Kept so a load still running from an earlier view can be cancelled before onCreateView
	 * starts a new one.
	 */
	public BeneficiaryWorker beneficiaryWorker;
	public ProgressBar progressBar;
	public TextView noBeneficiaryText;
	public SwipeMenuListView beneficiaryList;
	public RelativeLayout listHolder;

	/**
	 * Gives every row one swipe action, at index 0, which shares the recipient as plain text. It
	 * must run after beneficiaryList is assigned, because it dereferences that field.
	 */
	private void initSwipeList() {
		try {
			SwipeMenuCreator creator = new SwipeMenuCreator() {

				@Override
				public void create(SwipeMenu menu) {
					SwipeMenuItem openItem = new SwipeMenuItem(
							getActivity());
					openItem.setBackground(R.color.shb_divider);
					openItem.setWidth(170);
					openItem.setTitle(getActivity().getResources().getString(R.string.invoice_txtTranShare));
					openItem.setTitleSize(12);
					openItem.setTitleColor(getActivity().getResources().getColor(R.color.shb_white));
					menu.addMenuItem(openItem);

				}
			};

			beneficiaryList.setMenuCreator(creator);
			beneficiaryList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
				@Override
				public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
					// The position indexes the adapter's current items; a null entry makes the tap
					// do nothing.
					AccountInfo data = (AccountInfo) beneficiaryAdapter.getItem(position);
					if (data != null) {
						if (index == 0) {
							Intent sendIntent = new Intent();
							sendIntent.setAction(Intent.ACTION_SEND);
							sendIntent.setType("text/plain");
							sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
							// The shared text is the name and account number joined by " - ", for
							// example an entry named A with number 123 gives "A - 123".
							sendIntent.putExtra(Intent.EXTRA_TEXT, data.AccountName + " - " + data.AccountNo);
							startActivity(Intent.createChooser(sendIntent, "choose one"));
						}
					}
					return false;
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup root, Bundle savedInstanceState) {
		// Inflate our layout from its XML definition:
		final View view = inflater.inflate(R.layout.fragment_intrabenlist, root, false);

		// Hidden until a successful load returns at least one recipient.
		listHolder = (RelativeLayout) view.findViewById(R.id.holder1);
		listHolder.setVisibility(View.GONE);

		TextView txtHeader = (TextView) view.findViewById(R.id.headerBen);
		txtHeader.setText(R.string.txtNguoiNhan);

		final EditText txtSearch = (EditText) view.findViewById(R.id.txtFindBen);
		txtSearch.setHint(getString(R.string.intra_hint_ben_search));

		ImageView imgClear = (ImageView) view.findViewById(R.id.imgClearText);
		imgClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Setting the text fires onTextChanged, so clearing it reruns the adapter search
				// with an empty string.
				txtSearch.setText("");
			}
		});

		loadingDialog = new DialogLoading(getActivity());

		txtSearch.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					// The adapter exists only after the first load succeeds, so any typing before
					// that does not filter anything.
					if (beneficiaryList != null && beneficiaryAdapter != null && beneficiaryAdapter.getCount() >= 0) {
						// The first Runnable shows the progress bar and hides the list and empty
						// text; the second hides the progress bar and shows the list again.
						beneficiaryAdapter.search(s.toString(), new Runnable() {
							@Override
							public void run() {
								if (progressBar != null) {
									progressBar.setVisibility(View.VISIBLE);
								}
								if (beneficiaryList != null) {
									beneficiaryList.setVisibility(View.GONE);
								}
								if (noBeneficiaryText != null) {
									noBeneficiaryText.setVisibility(View.GONE);
								}
							}
						}, new Runnable() {
							@Override
							public void run() {
								if (progressBar != null) {
									progressBar.setVisibility(View.GONE);
								}
								if (beneficiaryList != null) {
									beneficiaryList.setVisibility(View.VISIBLE);
								}
								if (noBeneficiaryText != null && beneficiaryAdapter.getCount() == 0) {
									noBeneficiaryText.setVisibility(View.GONE);
								}
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		
		beneficiaryList = (SwipeMenuListView) view.findViewById(R.id.gridView);
		beneficiaryList.setVisibility(View.GONE);
		beneficiaryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tap is ignored when this network check returns false.
				if (!UiUtils.checkNetworkDisconnect(getActivity())) {
					return;
				}
				AccountInfo accountInfo = (AccountInfo) beneficiaryAdapter.getItem(position);

				String cifCode = BusinessUtils.getCifCode(getActivity());
				String token = BusinessUtils.getToken(getActivity());

				// The constructor is given an empty query; the real request string is passed as
				// the execute argument below.
				GetNameByAcctNumberWorker workClass = new GetNameByAcctNumberWorker(
						getActivity(), accountInfo);
				workClass.setDialogLoading(loadingDialog);
				// Requests use pipe-separated KEY#value pairs, for example
				// CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#<cif>|DES_ACCT#<account>|TOKEN#<token>.
				workClass.executeOnExecutor(
						SHBApplication.getInstance().gPool,
						new String[] { String
								.format("CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s",
										cifCode, accountInfo.AccountNo, token) });
			}
		});

		noBeneficiaryText = (TextView) view.findViewById(R.id.noBen);

		SpannableStringBuilder builder = new SpannableStringBuilder();
		// The trailing space is the character the icon span below covers.
		builder.append(getString(R.string.TRANSFER_NO_BEN_1)).append(" ");

		Drawable drawable = getResources().getDrawable(R.drawable.icon_addben_144);
		drawable.setBounds(0, 0, (int)UiUtils.convertDpToPixel(16, getActivity()), (int)UiUtils.convertDpToPixel(16, getActivity()));
		ImageSpan imageSpan =  new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		// The span runs from length-1 to length, which is exactly the space appended above, so the
		// 16dp add icon is drawn in its place between the two text parts.
		builder.setSpan(imageSpan, builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		builder.append(getString(R.string.TRANSFER_NO_BEN_2));
		noBeneficiaryText.setText(builder);
		
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
		// Tints the spinning drawable with the app's orange colour.
		progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), PorterDuff.Mode.SRC_IN);
		
		String cifCode;
		String token;
		SHBApplication app = SHBApplication.getInstance();
		// If the fragment instance outlives its view and onCreateView runs again, the earlier load
		// is cancelled first so two workers never update the same views.
		if (beneficiaryWorker != null) {
			beneficiaryWorker.cancel(true);
			beneficiaryWorker = null;
		}

		cifCode = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
		token = Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN);

		beneficiaryWorker = new BeneficiaryWorker(getActivity(), "IntraBeneficiaryList.txt");
		// Asks for the INTRA transfer type, with "_NULL" sent for the category and service fields.
		beneficiaryWorker.executeOnExecutor(app.gPool, new String[] {
				String.format("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s", cifCode, "INTRA",
						"_NULL", "_NULL", token) });

		initSwipeList();
		
		return view;
	}

	public class GetNameByAcctNumberWorker extends
			QueryAndCheckCodeAsyncTask {
		public AccountInfo account;

		/**
		 * Takes the query directly and leaves account null, so handleWithSuccess would fail with
		 * that constructor.
		 */
		public GetNameByAcctNumberWorker(Context iContext, String query) {
			super(iContext, query);
		}

		/**
		 * The query is empty here; the account is kept so the success handler can pass its fields
		 * on.
		 */
		public GetNameByAcctNumberWorker(Context iContext, AccountInfo iAccount) {
			super(iContext, "");
			account = iAccount;
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			showAlert(getString(R.string.dialogTitle_warning),
					getString(R.string.Fast247_txtNoAccountInfo));
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			// The looked-up DES_NAME replaces the account's stored name before it is forwarded.
			String accountName = message.getValue("DES_NAME");
			Intent intent = new Intent(getActivity(), GiftInputMoneyActivity.class);
			intent.putExtra("KEY_ACCOUNT_NO", account.AccountNo);
			account.AccountName = accountName;
			intent.putExtra("KEY_ACCOUNT_NAME", accountName);
			intent.putExtra("KEY_ACCOUNT_ALIAS",
					account.AccountAlias);
			intent.putExtra("KEY_ACCOUNT_DESC",
					account.TxDesc);
			intent.putExtra("KEY_SAVE_BEN",
					"1");

			// The host activity must be GiftSelectPeopleActivity; any other host fails this cast
			// with a ClassCastException.
			intent.putExtra("KEY_GIFT_TYPE", ((GiftSelectPeopleActivity)getActivity()).giftType);
			intent.putExtra("KEY_GIFT_MESSAGE", ((GiftSelectPeopleActivity)getActivity()).giftMessage);
			intent.putExtra("KEY_GIFT_INVITATION_CARD_URL", ((GiftSelectPeopleActivity)getActivity()).urlCard);
			intent.putExtra("KEY_GIFT_TEXT_COLOR", ((GiftSelectPeopleActivity)getActivity()).textColor);
			intent.putExtra("KEY_GIFT_TEXT_POSITION", ((GiftSelectPeopleActivity)getActivity()).textPosition);

			startActivity(intent);
		}

		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			showAlert(
					getResources().getString(R.string.dialogTitle_warning),
					getString(R.string.alert_NoConnect));
		}

		@Override
		public final void onPostExecute(String result) {
			super.onPostExecute(result);
			// Runs after the parent's handling; code "77" means the token is invalid, so the
			// loading dialog is dismissed and a dialog is shown whose button restarts at login.
			if (message != null && message.isHasKey("ERR_CODE")
					&& message.getValue("ERR_CODE").equals("77")) {
				dialogLoading.dismiss();
				new DialogMessage(context, "SHB", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, Login.class);
						// NEW_TASK together with CLEAR_TASK leaves Login as the only activity in a
						// fresh task.
						intent.setFlags(
								Intent.FLAG_ACTIVITY_NEW_TASK|
										Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
						getActivity().finish();
					}
				}).show();
			}
		}
	}

	public class BeneficiaryWorker extends
			QueryAsyncTask {
		public BeneficiaryWorker(Context iContext, String assetName) {
			super(iContext, assetName, true);
		}

		/**
		 * Shows only the spinner while the list is loading.
		 */
		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}
			if (beneficiaryList != null) {
				beneficiaryList.setVisibility(View.GONE);
			}
			if (noBeneficiaryText != null) {
				noBeneficiaryText.setVisibility(View.GONE);
			}
		}

		@Override
		public final void onPostExecute(String result) {
			super.onPostExecute(result);
			// Without a network connection the spinner is hidden and a warning shown, unless the
			// fragment is already detached; the result is not parsed at all.
			if (!UiUtils.isNetworkAvailable(context)) {
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
				if (getActivity() == null) {
					return;
				}
				new DialogMessage(context,
						getResources().getString(
								R.string.dialogTitle_warning), getString(
								R.string.alert_NoConnect), null).show();
				return;
			}
			// A null result or a detached fragment ends handling, and the spinner stays visible.
			if (result == null || getActivity() == null) {
				return;
			}

			message = new SHBMessage();
			message.putToHash(result);

			if (message.getValue("ERR_CODE").equals("00")) {
				ArrayList<AccountInfo> listBen = new ArrayList<>();
				// Each RECORD row has four columns in order: account number, name, alias and
				// transfer description.
				int recordCount = message.getLengthRowForRecord("RECORD");
				for (int i = 0; i < recordCount; i++) {
					AccountInfo info = new AccountInfo();
					info.AccountNo = message.getValueForRecord("RECORD", i, 0);
					info.AccountName = message.getValueForRecord("RECORD", i, 1);
					info.AccountAlias = message.getValueForRecord("RECORD", i, 2);
					info.TxDesc = message.getValueForRecord("RECORD", i, 3);
					listBen.add(info);
				}
				beneficiaryAdapter = new BeneficiaryAdapter(getActivity(), listBen);
				beneficiaryAdapter.setMode(TRANSFER_MODE.INTRA);
				beneficiaryList.setAdapter(beneficiaryAdapter);
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
				if (beneficiaryList != null) {
					beneficiaryList.setVisibility(View.VISIBLE);
				}
				if (noBeneficiaryText != null) {
					// An empty list hides the holder and shows the empty-state text; otherwise the
					// holder is shown and the text hidden.
					if (listBen.size() == 0) {
						listHolder.setVisibility(View.GONE);
						noBeneficiaryText.setVisibility(View.VISIBLE);
					} else {
						listHolder.setVisibility(View.VISIBLE);
						noBeneficiaryText.setVisibility(View.GONE);
					}
				}
			} // ERR_CODE:00
			// Code "99" shows the empty-state text, while the list and its holder stay hidden.
			if (message.getValue("ERR_CODE").equals("99")) {
				progressBar.setVisibility(View.GONE);
				noBeneficiaryText.setVisibility(View.VISIBLE);
			} // error code:99
			// An invalid token hides the spinner and offers the same login restart as the name
			// lookup.
			if (message.getValue("ERR_CODE").equals("77")) {
				progressBar.setVisibility(View.GONE);
				new DialogMessage(context, "SHB", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, Login.class);
						intent.setFlags(
								Intent.FLAG_ACTIVITY_NEW_TASK|
										Intent.FLAG_ACTIVITY_CLEAR_TASK);
						startActivity(intent);
						getActivity().finish();

					}
				}).show();

			} // out of date Token
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The adapter is null if no load ever succeeded, so its search thread is stopped only when
		// it exists.
		if (beneficiaryAdapter != null) {
			beneficiaryAdapter.stopThreadSearch();
		}
	}

	/**
	 * Needs a live view, so it may only be called between onCreateView and the destruction of that
	 * view.
	 */
	public void showText(String text) {
		TextView txt = (TextView)getView().findViewById(R.id.mytext);
		txt.setText(text);
	}

}
