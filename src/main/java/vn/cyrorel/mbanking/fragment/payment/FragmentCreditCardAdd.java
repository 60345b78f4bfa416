/*
 * Lets the user type a card or account number, looks up the matching card name on the server and
 * shows it under the input. A lookup starts when the keyboard's search action fires or when the
 * text reaches exactly 9 characters. queryInfo builds the command string and starts a
 * CardNameWorker on the app's shared executor. The worker is an inner class, so its callbacks
 * update this fragment's loading dialog, card-name view, hasInfo and cachedCardName directly.
 * Editing the number again hides the shown name until a new lookup succeeds.
 */
package vn.cyrorel.mbanking.fragment.payment;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.dialog.DialogLoading;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentCreditCardAdd extends Fragment {
	public EditText cardNumberInput;
	public ViewGroup cardInfoHolder;
	public TextView cardNameView;
	public DialogLoading loadingDialog;
	/**
	 * True only after a successful lookup; cleared when a lookup starts, when it fails, or when
	 * the input stops matching cachedCardName.
	 */
	public boolean hasInfo = false;
	/**
	 * Last card name returned by the server, compared case-insensitively against the current input
	 * text in afterTextChanged.
	 */
	public String cachedCardName = null;
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_creditcard_add, container, false);
		loadingDialog = new DialogLoading(getActivity());
		
		cardNumberInput = (EditText) root.findViewById(R.id.edtSoTaiKhoanThe);
		cardInfoHolder = (ViewGroup) root.findViewById(R.id.holderThe);
		// Stays hidden until a lookup returns ERR_CODE "00".
		cardInfoHolder.setVisibility(View.GONE);
		cardNameView = (TextView) root.findViewById(R.id.txtTenThe);
		
		cardNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				
				// 3 is EditorInfo.IME_ACTION_SEARCH; returning true consumes the action so the
				// keyboard does not handle it further.
				if (actionId == 3) {
					queryInfo();
					return true;
				}
				return false;
			}
		});
		
		cardNumberInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Any edit leaving text that differs from cachedCardName, ignoring case,
				// invalidates the shown name and hides its holder.
				if (s != null && !s.toString().equalsIgnoreCase(cachedCardName)) {
					hasInfo = false;
					cardInfoHolder.setVisibility(View.GONE);
				}
				// Fires only at exactly 9 characters: typing the 9th digit queries, a 10th does
				// not, and deleting back to 9 queries again.
				if (s != null && s.length() == 9) {
					queryInfo();
				}
			}
		});
		
		return root;
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		if (cardNumberInput != null && getActivity() != null) {
			// Focus and keyboard are requested 100 ms later through the view's message queue
			// rather than inside onResume itself.
			cardNumberInput.postDelayed(new Runnable() {
				@Override
				public void run() {
					cardNumberInput.requestFocus();
					UiUtils.showKeyboard(getActivity(), cardNumberInput);
				}
			}, 100);
		}
	}
	
	/**
	 * Empty input only shows a warning; otherwise the pipe-separated KEY#value command is filled
	 * with CIF code, typed number and token, in that order.
	 */
	public void queryInfo() {
		String value = cardNumberInput.getText().toString();
		if (value.equals("")) {
			new DialogMessage(getActivity(), getResources().getString(R.string.dialogTitle_warning),
					getResources().getString(R.string.card_txtNoNumber), null).show();
		}
		else {
			String cmd = "CMD#GET_CARD_NAME_BY_ACCTNO|" +
					"CIF_NO#%s|ACCTNO#%s|CATEGORY_ID#_NULL_|SERVICE_ID#_NULL_|TOKEN#%s";
			cmd = String.format(cmd, BusinessUtils.getCifCode(getActivity()), value, BusinessUtils.getToken(getActivity()));
			new CardNameWorker(getActivity(), "").executeOnExecutor(SHBApplication.getInstance().gPool,
					cmd);
		}
	}
	
	public class CardNameWorker extends QueryAsyncTask {
		
		public CardNameWorker(Context context, String filename) {
			super(context, filename, true);
		}
		
		@Override
		public final void onPostExecute(String value) {
			super.onPostExecute(value);
			
			if (!UiUtils.isNetworkAvailable(context)) {
				if (loadingDialog != null) {
					loadingDialog.dismiss();
				}
				
				new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning),
						getString(R.string.alert_NoConnect), null).show();
			}
			else if (value != null && getActivity() != null) {
				// A SERVER_SHUTDOWN reply only closes the loading dialog, with no message and no
				// change to the shown name.
				if (value.equals("SERVER_SHUTDOWN")) {
					loadingDialog.dismiss();
				}
				else {
					message.putToHash(value);
					// "00" means found: the name is cached, shown, stored as the view's tag, and
					// the holder is made visible.
					if (message.getValue("ERR_CODE").equals("00"))	{
						hasInfo = true;
						cachedCardName = message.getValue("CARD_NAME");
						cardNameView.setText(message.getValue("CARD_NAME"));
						loadingDialog.dismiss();
						cardNameView.setTag(message.getValue("CARD_NAME"));
						cardInfoHolder.setVisibility(View.VISIBLE);
					}
					else	{
						loadingDialog.dismiss();
						new DialogMessage(getActivity(), getResources().getString(R.string.dialogTitle_warning),
								getResources().getString(R.string.alert_NoFindAccountCard), null).show();
						hasInfo = false;
					}
					// The soft keyboard is hidden after either a found or not-found reply.
					InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(cardNumberInput.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
			else if (value == null && loadingDialog != null) {
				loadingDialog.dismiss();
			}
		}
		
		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			// The dialog opens before the request runs; each reply branch above closes it.
			loadingDialog.show();
			hasInfo = false;
		}
	}
}
