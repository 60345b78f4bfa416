/*
 * Lets the user pick one account or card from a list and reports the choice through
 * DialogSourceAccountListener. onCreate sets a shared filter layout, titles it, and binds
 * ListAdapter, which reads the accounts field directly. That list must therefore be non-null
 * before show(). Tapping a row passes the tapped AccountInfo to the listener and closes the
 * dialog, while the OK button only closes it. Each row is drawn according to its infoType: CASA,
 * CREDIT or anything else.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class DialogSourceAccount extends AlertDialog implements View.OnClickListener {

	/**
	 * Assigned only by the two constructors that take a list; the CREDIT row branch reads it.
	 */
	private Context mContext;
	/**
	 * Kept by reference and read on every getCount, getItem and getView call, so it must not be
	 * null once the dialog is shown.
	 */
	public ArrayList<AccountInfo> accounts;
	public ListView accountList;
	private ListAdapter mListAdapter;
	public DialogSourceAccountListener listener;
	/**
	 * When true, each row shows its card name if one is present; when false, the card-name view is
	 * never touched.
	 */
	public Boolean showCardName = false;

	/**
	 * Like the cancel-listener and theme constructors below, this leaves accounts null, so the
	 * public field must be assigned before show().
	 */
	public DialogSourceAccount(Context context) {
		super(context);
	}

	public DialogSourceAccount(Context context, ArrayList<AccountInfo> list) {
		super(context);
		this.mContext = context;
		this.accounts = list;
	}

	public DialogSourceAccount(Context context, ArrayList<AccountInfo> list, Boolean showCardName) {
		super(context);
		this.mContext = context;
		this.accounts = list;
		this.showCardName = showCardName;
	}

	public DialogSourceAccount(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public DialogSourceAccount(Context context, int theme) {
		super(context, theme);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.popup_filter);
		TextView title = findViewById(R.id.title_text);
		title.setText(getContext().getString(R.string.dialog_choose_account));

		Button ok = findViewById(R.id.OK);
		ok.setOnClickListener(this);

		accountList = findViewById(R.id.selList);

		mListAdapter = new ListAdapter();
		accountList.setAdapter(mListAdapter);

		accountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The dialog closes after every tap, whether or not a listener is set.
				ListAdapter listAdapter = (ListAdapter) parent.getAdapter();
				AccountInfo selectedItem = (AccountInfo) listAdapter.getItem(position);
				if (listener != null) {
					listener.finish(selectedItem);
				}
				dismiss();
			}
		});
	}

	public class ListAdapter extends BaseAdapter {

		public int getCount() {
			return accounts.size();
		}

		public Object getItem(int position) {
			return accounts.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Every branch sets the visibility of both balance lines, because convertView may be a
		 * reused row that showed another account type.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			// inflate
			LayoutInflater inflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_select_default_account, null);
			}
			TextView txtItemDefaultAccountNo = convertView.findViewById(R.id.txtItemDefaultAccountNo);
			TextView txtItemDefaultAccountBalance = convertView.findViewById(R.id.txtItemDefaultAccountBalance);
			TextView txtItemDefaultAvailableBalance = convertView.findViewById(R.id.txtItemDefaultAvailableBalance);
			TextView txtCardName = convertView.findViewById(R.id.txtCardName);

			ImageView imgItemDefaultAccount = convertView.findViewById(R.id.imgItemDefaultAccount);

			AccountInfo info = accounts.get(position);
			txtItemDefaultAccountNo.setText(info.AccountNo);
			// Both amounts are passed through Double.valueOf and formatted with the row's own
			// currency.
			txtItemDefaultAccountBalance.setText(String.format("%s: %s",
					parent.getContext().getResources().getString(R.string.Balance), BusinessUtils.formatBalance(Double.valueOf(info.Balance), info.Currency)));
			txtItemDefaultAvailableBalance.setText(String.format("%s: %s",
					parent.getContext().getResources().getString(R.string.accountAvailBalance),
					BusinessUtils.formatBalance(Double.valueOf(info.AvaiBalance), info.Currency)));
			if (info.infoType.equals("CASA")) {
				imgItemDefaultAccount.setImageResource(R.drawable.icon_accountquery_144);
				txtItemDefaultAccountBalance.setVisibility(View.VISIBLE);
				txtItemDefaultAvailableBalance.setVisibility(View.VISIBLE);
			} else if (info.infoType.equals("CREDIT")) {
				imgItemDefaultAccount.setImageResource(R.drawable.icon_ccardpayment_144);
				txtItemDefaultAvailableBalance.setText(String.format("%s: %s",
						mContext.getResources().getString(R.string.transaction_limit),
						BusinessUtils.formatBalance(Double.valueOf(info.Balance), info.Currency)));
				txtItemDefaultAccountBalance.setVisibility(View.VISIBLE);
				txtItemDefaultAvailableBalance.setVisibility(View.VISIBLE);
				
				txtItemDefaultAccountBalance.setVisibility(View.GONE);
			} else {
				// Any other infoType shows only the first balance line.
				imgItemDefaultAccount.setImageResource(R.drawable.icon_accountquery_144);
				txtItemDefaultAccountBalance.setVisibility(View.VISIBLE);
				txtItemDefaultAvailableBalance.setVisibility(View.GONE);
			}

			// A null, empty or whitespace-only card name hides the view.
			if (showCardName) {
				if (info.cardName != null && !info.cardName.trim().equalsIgnoreCase("")) {
					txtCardName.setVisibility(View.VISIBLE);
					txtCardName.setText(info.cardName);
				} else {
					txtCardName.setVisibility(View.GONE);
				}
			}

			return convertView;
		}
	}

	/**
	 * Implemented by the caller to receive the tapped account.
	 */
	public interface DialogSourceAccountListener {
		void finish(AccountInfo selectedAccount);
	}

	public void setDialogData(DialogSourceAccountListener listener) {
		this.listener = listener;
	}

	/**
	 * Registered only on the OK button.
	 */
	@Override
	public void onClick(View v) {
		dismiss();
	}
}
