/*
 * Shows the user's saved fast-transfer beneficiaries, lets them filter the list, and on a tap
 * looks up the account or card holder before opening the second transfer step. onCreateView builds
 * the views and starts a BeneficiaryWorker with a pipe-delimited "CMD#..." request on the
 * application's shared pool. The worker's onPostExecute parses the RECORD rows into AccountInfo
 * objects, installs a BeneficiaryAdapter and switches between spinner, list and empty-state text.
 * A tapped row starts a QueryInfo lookup, and on success an Intent carries the row's fields to
 * Fast247BenStep2Transfer. The view fields and the adapter are shared between the UI listeners and
 * both async tasks' callbacks.
 */
package vn.cyrorel.mbanking.fragment.transfer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.transfer.Fast247BenStep2Transfer;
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

public class Fragment247BenList extends Fragment {

	public ProgressBar progressBar;
	public ListView listView;
	public TextView noBenText;
	/**
	 * Stays null until a load returns ERR_CODE "00", so the search watcher and onDestroy check it
	 * before use.
	 */
	public BeneficiaryAdapter beneficiaryAdapter;

	/**
	 * Kept in a field so that a second onCreateView on the same fragment instance can cancel the
	 * earlier load before starting a new one.
	 */
	public BeneficiaryWorker beneficiaryWorker = null;
	public RelativeLayout holderLayout;
	/**
	 * Shared with every QueryInfo lookup, and dismissed by the worker when the server reports an
	 * invalid token.
	 */
	public DialogLoading loadingDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		final View myView = inflater.inflate(R.layout.fragment_intrabenlist, container, false);

		holderLayout = (RelativeLayout) myView.findViewById(R.id.holder1);
		// Hidden until a load returns at least one beneficiary.
		holderLayout.setVisibility(View.GONE);

		//change header text
		((TextView) myView.findViewById(R.id.headerBen)).setText(R.string.txtNguoiNhan);


		loadingDialog = new DialogLoading(getActivity());

		final EditText text = (EditText) myView.findViewById(R.id.txtFindBen);
		text.setHint(getString(R.string.inter_hint_ben_search));
		ImageView imgClearText = (ImageView) myView.findViewById(R.id.imgClearText);
		imgClearText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				text.setText("");
			}
		});
		text.addTextChangedListener(new TextWatcher()
		{
			@Override
			public void beforeTextChanged(CharSequence s, int start,
										  int count, int after) {
			}
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				if(listView != null && beneficiaryAdapter  != null)
				{
					if (beneficiaryAdapter.getCount() >= 0) {

						// Passes two callbacks to the adapter's search. The first shows the
						// spinner and hides the list and empty text. The second hides the spinner
						// and shows the list again.
						beneficiaryAdapter.search(s.toString(),new Runnable() {

							@Override
							public void run() {
								if(progressBar != null) {
									progressBar.setVisibility(View.VISIBLE);
								}

								if(listView != null) {
									listView.setVisibility(View.GONE);
								}

								if(noBenText != null) {
									noBenText.setVisibility(View.GONE);
								}
							}
						},new Runnable() {

							@Override
							public void run() {
								if(progressBar != null) {
									progressBar.setVisibility(View.GONE);
								}

								if(listView != null) {
									listView.setVisibility(View.VISIBLE);
								}

								if(noBenText != null) {
									if(beneficiaryAdapter.getCount()==0) {
										noBenText.setVisibility(View.GONE);
									}
								}
							}
						});
					}
				}

			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		listView = (ListView) myView.findViewById(R.id.gridView);
		listView.setVisibility(View.GONE);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// A false result from the network check stops here, so no holder query is sent.
				if (!UiUtils.checkNetworkDisconnect(getActivity())) {
					return;
				}
				AccountInfo accInfo = (AccountInfo) beneficiaryAdapter.getItem(position);

				Activity activity = getActivity();
				String cif = BusinessUtils.getCifCode(activity);
                String token = BusinessUtils.getToken(activity);
                // TransType picks the lookup. "ACQ_247AC" asks for the account holder and includes
                // the bank code. "ACQ_247CARD" asks for the card holder without one. Any other
                // type does nothing on a tap.
                if(accInfo.TransType.equals("ACQ_247AC")) {
                    QueryInfo queryInfo = new QueryInfo(getActivity(), "", accInfo);
                    queryInfo.setDialogLoading(loadingDialog);

                    // Fields are "NAME#value" pairs joined by '|'. Surrounding spaces are trimmed
                    // from the account number, so " 123 " is sent as "ACCTNO#123".
                    String msg = String.format("CMD#GET_247_ACCT_HOLDER" +
							"|CIF_NO#%s" +
							"|ACCTNO#%s" +
							"|BANK_CODE#%s" +
							"|TOKEN#%s", cif, accInfo.AccountNo.trim(),accInfo.BankCode,token);

                    // Runs on the application's shared gPool executor rather than the AsyncTask
                    // default.
                    queryInfo.executeOnExecutor(SHBApplication.getInstance().gPool, msg);
				}else if(accInfo.TransType.equals("ACQ_247CARD")){
                    QueryInfo queryInfo = new QueryInfo(getActivity(), "", accInfo);
                    queryInfo.setDialogLoading(loadingDialog);

                    String msg = String.format("CMD#GET_247_CARD_HOLDER" +
							"|CIF_NO#%s" +
							"|CARD_NO#%s" +
							"|TOKEN#%s", cif, accInfo.AccountNo.trim(),token);

                    queryInfo.executeOnExecutor(SHBApplication.getInstance().gPool, msg);
				}
			}
		});

		noBenText = (TextView) myView.findViewById(R.id.noBen);
		SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
		// The trailing space gives the image span a character to replace. The result reads
		// "<NO_BEN_1> <icon><NO_BEN_2>".
		ssBuilder.append(getString(R.string.TRANSFER_NO_BEN_1)).append(" ");
		final Drawable d = getResources().getDrawable(R.drawable.icon_addben_144);
		// Sizes the icon to a 16dp square so it sits on the text baseline at roughly text size.
		d.setBounds(0, 0, (int) UiUtils.convertDpToPixel(16,getActivity()) , (int) UiUtils.convertDpToPixel(16, getActivity()));
		// The range length()-1 to length() covers only the space just appended.
		ssBuilder.setSpan(new ImageSpan(d, DynamicDrawableSpan.ALIGN_BASELINE), ssBuilder.length() - 1, ssBuilder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		ssBuilder.append(getString(R.string.TRANSFER_NO_BEN_2));
		noBenText.setText(ssBuilder);

		progressBar = (ProgressBar) myView.findViewById(R.id.progressBar);
		// SRC_IN replaces the spinner's own colour with the orange colour resource.
		progressBar.getIndeterminateDrawable().setColorFilter(
				ContextCompat.getColor(getActivity(), R.color.shb_orange),
				PorterDuff.Mode.SRC_IN);

		//check if have before thread isn't destroy => destroy thread
		if (beneficiaryWorker != null) {
			beneficiaryWorker.cancel(true);
			beneficiaryWorker = null;
		}

		String cifcode = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
		String token = Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN);
		beneficiaryWorker = new BeneficiaryWorker(
				getActivity(),
				"IntraBeneficiaryList.txt");

		// Requests every beneficiary of transfer type TOPUP_CARD_AND_ACCTNO, with category and
		// service both sent as "_NULL".
		String msg = String.format("CMD#GET_BENLIST_BY_TRAN_TYPE"
						+ "|CIF_NO#%s"
						+ "|TRAN_TYPE#%s"
						+ "|CATEGORY_ID#%s"
						+ "|SERVICE_ID#%s"
						+ "|TOKEN#%s",
				cifcode,
				"TOPUP_CARD_AND_ACCTNO",
				"_NULL",
				"_NULL",
				token);

		beneficiaryWorker.executeOnExecutor(
				SHBApplication.getInstance().gPool,
				msg);

		return myView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The adapter is null if the list never loaded, in which case there is no search thread to
		// stop.
		if(beneficiaryAdapter != null) {
			beneficiaryAdapter.stopThreadSearch();
		}
	}

	/**
	 * Relies on getView(), which is null before onCreateView and after the view is destroyed.
	 */
	public void showText(String text) {
		TextView tv = (TextView) getView().findViewById(R.id.mytext);
		tv.setText(text);
	}

	/**
	 * Holds the tapped AccountInfo, so its result handlers can pick the error text and fill the
	 * next screen's extras.
	 */
	public class QueryInfo extends QueryAndCheckCodeAsyncTask {

		public final AccountInfo accountInfo;

		public QueryInfo(Context context, String msg, AccountInfo tranferInfo) {
			super(context, msg);
			accountInfo = tranferInfo;
		}

		@Override
		public final void onPostExecute(String result) {
			super.onPostExecute(result);
			// Error codes "14" and "54" both end in the same "no holder info" alert. The check
			// runs after the base class has processed the result.
			if (message.getValue("ERR_CODE").equals("14")) {
				handleWithErr();
			}
			if (message.getValue("ERR_CODE").equals("54")) {
				handleWithErr();
			}
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			String msg = "";
			// Card lookups get the card-specific message. Every other TransType gets the account
			// message.
			if(accountInfo.TransType.equals("ACQ_247CARD")) {
				msg = context.getString(R.string.Fast247_txtNoCardInfo);
			}
			else{
				msg = context.getString(R.string.Fast247_txtNoAccountInfo);
			}
			showAlert(context.getString(R.string.dialogTitle_warning), msg);
		}

        @Override
        public void handleWithNoConnection() {
            super.handleWithNoConnection();
            showAlert(getResources().getString(R.string.dialogTitle_warning),getString(R.string.alert_NoConnect));
        }

        @Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			String benname = message.getValue("BEN_NAME");
			// The name returned by the lookup replaces the saved name on this AccountInfo before
			// it is passed on.
			if (!benname.equals(accountInfo.AccountName))
			{
				accountInfo.AccountName = benname;
			}

            // Each extra is read from the AccountInfo of the tapped row. The account name has
            // already been updated from BEN_NAME by this point.
            Intent intent = new Intent(context, Fast247BenStep2Transfer.class);
            intent.putExtra("KEY_ACCOUNT_NO", accountInfo.AccountNo);
            intent.putExtra("KEY_ACCOUNT_NAME", accountInfo.AccountName);
            intent.putExtra("KEY_TRANSTYPE", accountInfo.TransType);
			intent.putExtra("KEY_BANK_CODE", accountInfo.BankCode);
			intent.putExtra("KEY_BANK_NAME", accountInfo.BankName);
            intent.putExtra("KEY_SAVE_BEN", "1");
            intent.putExtra("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
            startActivity(intent);

		}

	}

	@SuppressLint("NewApi")
	public class BeneficiaryWorker extends QueryAsyncTask {
		public final static int defaultCode = 0;

		public BeneficiaryWorker(Context context, String fileName) {
			super(context, fileName,true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			if (progressBar != null) {
				progressBar.setVisibility(View.VISIBLE);
			}

			if (listView != null) {
				listView.setVisibility(View.GONE);
			}

			if (noBenText != null) {
				noBenText.setVisibility(View.GONE);
			}
		}

		@Override
		public final void onPostExecute(String result) {

			super.onPostExecute(result);

			// The network is checked after the request returns. When offline, only the spinner is
			// hidden and a warning dialog is shown, and the list stays hidden.
			boolean isConnected = UiUtils.isNetworkAvailable(context);

			if (!isConnected) {
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}

				// A null activity means the fragment is detached, so no dialog is built from its
				// resources.
				if (getActivity() == null)
					return;

				DialogMessage dialogMessage = new DialogMessage(
						context,
						getResources().getString(R.string.dialogTitle_warning),
						getString(R.string.alert_NoConnect),
						null);
				dialogMessage.show();
			} else {
				// check not null
				if (result == null)
					return;
				else if (getActivity() == null)
					return;
				else if (result.equals("TIME_OUT"))
					return;

				// handler to process result
				message = new SHBMessage();
				// The parsed result is stored in the inherited message field, which every ERR_CODE
				// check below reads.
				message.putToHash(result);

				if (message.getValue("ERR_CODE").equals("00")) {
					// get beneficiary data
					final int length = message.getLengthRowForRecord("RECORD");
					ArrayList<AccountInfo> arrBen = new ArrayList<>();
					for (int j = 0; j < length; j++) {
						AccountInfo ben = new AccountInfo();
						ben.AccountNo = message.getValueForRecord("RECORD", j,
								0);
						ben.AccountName = message.getValueForRecord("RECORD", j,
								1);
						ben.AccountAlias = message.getValueForRecord("RECORD", j,
								2);
						ben.TxDesc = message.getValueForRecord(
								"RECORD", j, 3);
						ben.BankCode = message.getValueForRecord("RECORD", j, 4);
						if(Preference.getInstance(getActivity()).getString(Preference.KEY_SETTING_LANG).equals("vi")) {
							ben.BankName = message.getValueForRecord("RECORD", j, 5);
						}
						else{
							ben.BankName = message.getValueForRecord("RECORD", j, 13);
						}
						ben.TransType = message.getValueForRecord("RECORD", j, 10);
						arrBen.add(ben);
					}


					// A new adapter in FAST247 mode replaces any earlier one on each successful
					// load.
					beneficiaryAdapter = new BeneficiaryAdapter(getActivity(), arrBen);
					beneficiaryAdapter.setMode(TRANSFER_MODE.FAST247);
					listView.setAdapter(beneficiaryAdapter);

					if (progressBar != null) {
						progressBar.setVisibility(View.GONE);
					}

					if (listView != null) {
						listView.setVisibility(View.VISIBLE);
					}

					if (noBenText != null) {
						// An empty result shows the empty-state text with its inline icon and
						// hides the holder. Any rows show the holder and hide the text.
						if (arrBen.size() == 0) {
							holderLayout.setVisibility(View.GONE);
							noBenText.setVisibility(View.VISIBLE);
						}
						else{
							holderLayout.setVisibility(View.VISIBLE);
							noBenText.setVisibility(View.GONE);
						}
					}
				}

				// Code "99" hides the spinner and shows the empty-state text, while the list stays
				// hidden.
				if (message.getValue("ERR_CODE").equals("99")) {
					progressBar.setVisibility(View.GONE);
					noBenText.setVisibility(View.VISIBLE);
				}

				// neu token timeout check
				if (message.getValue("ERR_CODE").equals("77")) {
					// Code "77" dismisses any lookup spinner first, then shows a dialog whose
					// button sends the user back to Login.
					loadingDialog.dismiss();
					DialogMessage dlg = new DialogMessage(context,
							"Sample Bank",
							context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent(context, Login.class);
									// NEW_TASK combined with CLEAR_TASK drops the existing back
									// stack, so Login becomes the only activity in the task.
									intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
									startActivity(intent);
									getActivity().finish();
								}
							});
					dlg.show();
				}
			}
		}
	}
}
