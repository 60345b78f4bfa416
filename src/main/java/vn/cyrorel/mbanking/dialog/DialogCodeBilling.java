/*
 * Shows a cancellable list of bill accounts. Each row carries the electricity label, the account
 * name (or the alias when the name is the literal _NULL_) and the account number. onCreate builds
 * the list with ListAdapter, which reads the shared accounts list and selectedIndex each time it
 * binds a row. A row tap hands the chosen AccountInfo and its position to sourceListener, then
 * dismisses. accounts must be set before the dialog is shown, because getCount reads it directly;
 * among the constructors, only the list-taking one sets it.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.AccountInfo;

public class DialogCodeBilling extends AlertDialog implements View.OnClickListener {
	public ListView listView;
	private ListAdapter mListAdapter;
	public ArrayList<AccountInfo> accounts;
	/**
	 * -1 means no row is highlighted; the same value is the scroll target posted at the end of
	 * onCreate.
	 */
	public int selectedIndex = -1;
	private Activity activity;
	public DialogSourceAccountListener sourceListener;
	public interface DialogSourceAccountListener{
		void finish(AccountInfo account,int position);
	}
	public void setDialogData(DialogSourceAccountListener sourceListener){
		this.sourceListener = sourceListener;
	}
	public DialogCodeBilling(Activity activity) {
		super(activity);
	}
	public DialogCodeBilling(Activity activity, int theme) {
		super(activity, theme);
	}
	/**
	 * lastIndex marks the row chosen before: it gets the selected_item background and is the
	 * position scrolled to after creation.
	 */
	public DialogCodeBilling(Activity a, ArrayList<AccountInfo> list, int lastIndex) {
		super(a);
		this.accounts = list;
		selectedIndex = lastIndex;
	}
	public DialogCodeBilling(Activity activity, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(activity);
		setCancelable(cancelable);
		setOnCancelListener(cancelListener);
	}
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.popup_list_cancel_button);
		TextView title = (TextView) findViewById(R.id.title_text);
		title.setText(getContext().getString(R.string.list_bill));
		listView = (ListView)findViewById(R.id.selList);
		mListAdapter = new ListAdapter();
		Button cancelBtn = (Button)findViewById(R.id.btn_cancel);
		cancelBtn.setOnClickListener(this);
		listView.setAdapter(mListAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
									int position, long id) {
				// The item comes from the clicked list's own adapter, and the AccountInfo cast
				// below holds because getItem returns entries of accounts.
				final ListAdapter adapter = (ListAdapter) parent.getAdapter();
				Object items = adapter.getItem(position);
				final int pos = position;

				if (sourceListener != null) {
					AccountInfo item = (AccountInfo) items;
					sourceListener.finish(item, pos);
				}
				// Dismisses whether or not a listener is set, so with no listener a tap just
				// closes the dialog.
				DialogCodeBilling.this.dismiss();
			}
		});

		// scroll to selected item
		Handler handler = new Handler();
		// Posted with a 200 ms delay instead of run at once, so the scroll happens after onCreate
		// has returned and the adapter is attached.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				listView.smoothScrollToPosition(selectedIndex);
			}
		}, 200);
	}

	public class ListAdapter extends BaseAdapter{
		public ListAdapter(){
		}
		@Override
		public int getCount() {
			return accounts.size();
		}

		@Override
		public Object getItem(int position) {
			return accounts.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater mInflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Rows are recycled when the list passes a view back, so every text and background
			// below is set on each call; a missing branch would leave a reused row's stale
			// content.
			if (convertView == null)
			{
				convertView = mInflater.inflate(R.layout.item_sellect_bill, null);
			}
			TextView tvTitle;
			TextView tvUserName;
			TextView tvMeterID;
			RelativeLayout container = (RelativeLayout) convertView.findViewById(R.id.container_select_bill);

			tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
			tvTitle.setText(parent.getContext().getString(R.string.electricity));
			tvTitle.setVisibility(View.VISIBLE);

			tvUserName = (TextView) convertView.findViewById(R.id.tv_username);
			// An account whose AccountName is the literal _NULL_ shows its AccountAlias instead;
			// e.g. name _NULL_ with alias X displays X.
			if(!accounts.get(position).AccountName.equals("_NULL_")) {
				tvUserName.setText(accounts.get(position).AccountName);
			}else {
				tvUserName.setText(accounts.get(position).AccountAlias);
			}
			tvUserName.setVisibility(View.VISIBLE);

			tvMeterID = (TextView) convertView.findViewById(R.id.tv_id_bill);
			tvMeterID.setText(accounts.get(position).AccountNo);
			tvMeterID.setVisibility(View.VISIBLE);

			// Both branches set the colour so a recycled row that was highlighted is reset to
			// white.
			if (selectedIndex == position) {
				container.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.selected_item));
			} else {
				container.setBackgroundColor(ContextCompat.getColor(parent.getContext(), R.color.color_white));
			}
			
			return convertView;
		}
	}
	@Override
	public void onClick(View v) {
		// The cancel button closes without calling sourceListener.
		this.dismiss();
	}
}
