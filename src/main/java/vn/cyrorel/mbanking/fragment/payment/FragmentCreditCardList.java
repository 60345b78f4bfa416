/*
 * Loads the user's credit-payment beneficiaries from the server and shows them in an
 * ExpandableListView, grouped by transaction type, with every group expanded and group clicks
 * swallowed so none collapse. onCreateView wires the views and calls initData, which cancels any
 * running load and starts a CreditListWorker. On an "00" reply the worker builds Header groups and
 * installs a fresh CreditExpandableAdapter. Typing in the search box calls the adapter's
 * searchTask, which swaps the shown groups for one result group or restores the originals. The
 * progress bar, list and empty text are toggled between onPreExecute and a successful
 * onPostExecute.
 */
package vn.cyrorel.mbanking.fragment.payment;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.SearchTools;

public class FragmentCreditCardList extends Fragment {
	
	/**
	 * One list group: cards sharing a transType, with a display name set only for known types; id
	 * is set only on search-result groups.
	 */
	public class Header {
		public int id;
		public String name;
		public ArrayList<AccountInfo> cards = new ArrayList<>();
		public String transType;
	}
	
	/**
	 * originalHeaders holds the groups as loaded; displayedHeaders is what the list shows and is
	 * rebuilt by searchTask.
	 */
	public class CreditExpandableAdapter extends BaseExpandableListAdapter {
		public final Context context;
		public ArrayList<Header> displayedHeaders;
		public final ArrayList<Header> originalHeaders;
		
		public CreditExpandableAdapter(Context context, ArrayList<Header> groupNameList) {
			this.context = context;
			this.originalHeaders = groupNameList;
			this.displayedHeaders = new ArrayList<>(originalHeaders);
		}
		
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return displayedHeaders.get(groupPosition).cards.get(childPosition);
		}
		
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Example: group 1, child 3 gives 13; ids stay distinct only while every group holds
			// at most 10 children.
			return groupPosition * 10 + childPosition;
		}
		
		@Override
		public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// Rows are inflated once and reused through convertView, so every field is
				// rewritten on each call.
				convertView = layoutInflater.inflate(R.layout.item_credit_card_child, null);
			}
			
			TextView txtNameAlias = (TextView) convertView.findViewById(R.id.grid_item_label);
			TextView txtNumberAccount = (TextView) convertView.findViewById(R.id.grid_item_label1);
			TextView txtNameAccount = (TextView) convertView.findViewById(R.id.grid_item_label2);
			TextView txtAlias = (TextView) convertView.findViewById(R.id.grid_item_label3);
			
			AccountInfo account = displayedHeaders.get(groupPosition).cards.get(childPosition);
			
			// First label gets the name and second the number; the other two labels are always
			// hidden.
			txtNameAlias.setText(account.AccountName);
			txtNumberAccount.setText(account.AccountNo);
			txtNameAccount.setVisibility(View.GONE);
			txtAlias.setVisibility(View.GONE);
			
			return convertView;
		}
		
		@Override
		public int getChildrenCount(int groupPosition) {
			return displayedHeaders.get(groupPosition).cards.size();
		}
		
		@Override
		public Object getGroup(int groupPosition) {
			return displayedHeaders.get(groupPosition);
		}
		
		@Override
		public int getGroupCount() {
			return displayedHeaders.size();
		}
		
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}
		
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = layoutInflater.inflate(R.layout.item_credit_card_parent, null);
			}
			
			Header header = displayedHeaders.get(groupPosition);
			TextView txtNameHeader = (TextView) convertView.findViewById(R.id.txtParent);
			txtNameHeader.setText(header.name);
			return convertView;
		}
		
		@Override
		public boolean hasStableIds() {
			return false;
		}
		
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		
		/**
		 * Re-expands every group after each data change, because searchTask replaces the groups;
		 * the count is read through listView, so this adapter must be the one set on it.
		 */
		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			
			int count = listView.getExpandableListAdapter().getGroupCount();
			for (int i = 0; i < count; i++) {
				listView.expandGroup(i);
			}
		}
		
		/**
		 * Non-empty query: one result group of every card whose name or alias, normalized by
		 * SearchTools.format, contains the normalized query. Example: one match in each of two
		 * groups gives one group with two cards. Null or empty: the full grouping returns.
		 */
		public void searchTask(String value) {
			ViewHelpers.logDebugConcat("value: ", value);
			displayedHeaders.clear();
			
			if (value != null && !value.isEmpty()) {
				Header parentHeader = new Header();
				parentHeader.id = 1;
				parentHeader.name = context.getString(R.string.creditcard_txtResult);
				parentHeader.cards.clear();
				
				//Add danh sach the sau khi tim kiem cap 1 kq tim kiem chi co 1 header
				for (int i = 0; i < originalHeaders.size(); i++) {
					Header item = originalHeaders.get(i);
					for (int j = 0; j < item.cards.size(); j++) {
						AccountInfo account = item.cards.get(j);
						if (SearchTools.format(account.AccountName).contains(SearchTools.format(value))
								|| SearchTools.format(account.AccountAlias).contains(SearchTools.format(value)))
							parentHeader.cards.add(account);
					}
				}
				displayedHeaders.add(parentHeader);
				notifyDataSetChanged();
				LogUtils.LogDebug("newData.size(): " + parentHeader.cards.size());
				return;
			}
			
			// A new copy, so the clear() at the start of the next search cannot empty
			// originalHeaders.
			displayedHeaders = new ArrayList<>(originalHeaders);
			notifyDataSetChanged();
		}
	}
	
	public class CreditListWorker extends QueryAsyncTask {
		
		public CreditListWorker(Context context, String filename) {
			super(context, filename, false);
		}
		
		@Override
		public final void onPostExecute(String value) {
			super.onPostExecute(value);
			
			if (value != null && getActivity() != null) {
				// A fresh message per reply, so fields from an earlier parse do not carry over.
				message = new SHBMessage();
				message.putToHash(value);
				
				if (message.getValue("ERR_CODE").equals("00")) {
					//Nap record
					ArrayList<Header> lstData = new ArrayList<>();
					
					// Each row's number, name, alias, description and transaction type come from
					// columns 0, 1, 2, 3 and 10.
					int rowCount = message.getLengthRowForRecord("RECORD");
					for (int i = 0; i < rowCount; i++) {
						AccountInfo record = new AccountInfo();
						record.AccountNo = message.getValueForRecord("RECORD", i, 0);
						record.AccountName = message.getValueForRecord("RECORD", i, 1);
						record.AccountAlias = message.getValueForRecord("RECORD", i, 2);
						record.TxDesc = message.getValueForRecord("RECORD", i, 3);
						record.TransType = message.getValueForRecord("RECORD", i, 10);
						
						//Kiem tra nhom, neu chua co nhom thi tao nhom moi
						Header header = null;
						// Linear search for a group with the same transType; header is reset to
						// null at the end of each pass, so it ends null when nothing matched.
						for (int j = 0; j < lstData.size(); j++) {
							header = lstData.get(j);
							if (header.transType.equals(record.TransType))
								break;
							header = null;
						}
						if (header == null) {
							header = new Header();
							header.transType = record.TransType;
							// Only MY_CREDIT_CARD and OTHER_ACCT get a name; any other type keeps
							// a null name.
							if (record.TransType.equals("MY_CREDIT_CARD"))
								header.name = getString(R.string.creditcard_txtHeaderList1);
							if (header.transType.equals("OTHER_ACCT"))
								header.name = getString(R.string.creditcard_txtHeaderList2);
							lstData.add(header);
						}
						
						//Add
						header.cards.add(record);
					}
					
					CreditExpandableAdapter adapter = new CreditExpandableAdapter(getActivity(), lstData);
					listView.setAdapter(adapter);
					// Returning true consumes every group click, so groups cannot be collapsed by
					// tapping.
					listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
						@Override
						public boolean onGroupClick(ExpandableListView parent, View v,
						                            int groupPosition, long id) {
							return true;
						}
					});
					
					// Expands every group once the new adapter is set.
					int count = listView.getExpandableListAdapter().getGroupCount();
					for (int i = 0; i < count; i++) {
						listView.expandGroup(i);
					}
					
					//Visibility
					if (progressBar != null)
						progressBar.setVisibility(View.GONE);
					
					if (listView != null)
						listView.setVisibility(View.VISIBLE);
					
					// The empty text is hidden even when the reply held no records.
					if (emptyText != null)
						emptyText.setVisibility(View.GONE);
				}
			}
		}
		
		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			
			// While loading, only the progress bar is visible.
			if (progressBar != null)
				progressBar.setVisibility(View.VISIBLE);
			
			if (listView != null)
				listView.setVisibility(View.GONE);
			
			if (emptyText != null)
				emptyText.setVisibility(View.GONE);
		}
	}
	
	public ProgressBar progressBar;
	public ExpandableListView listView;
	/**
	 * Holds the running load so initData can cancel it before starting another.
	 */
	public QueryAsyncTask currentTask;
	
	public TextView emptyText;
	
	private void initData() {
		// Category and service are sent as "_NULL"; CIF code and token come from saved
		// preferences.
		String value = String.format("CMD#GET_BENLIST_BY_TRAN_TYPE|" +
				"CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s",
				Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE), "CREDIT_PAYMENT", "_NULL", "_NULL",
				Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN));
		
		SHBApplication app = SHBApplication.getInstance();
		// cancel(true) stops a previous load so its reply cannot replace the adapter after the new
		// one.
		if (currentTask != null) {
			currentTask.cancel(true);
			currentTask = null;
		}
		// The file name is handed to QueryAsyncTask along with the false flag passed in
		// CreditListWorker's constructor.
		currentTask = new CreditListWorker(getActivity(), "CreditBeneficiaryList.txt");
		currentTask.executeOnExecutor(app.gPool, value);
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_creditcard_list, container, false);
		
		final EditText txtFindBen = (EditText) rootView.findViewById(R.id.txtFindBen);
		ImageView imgClearText = (ImageView) rootView.findViewById(R.id.imgClearText);
		
		// Clearing the text fires onTextChanged with an empty string, which brings back the full
		// grouped list.
		imgClearText.setOnClickListener(new View.OnClickListener()  {
			@Override
			public void onClick(View v) {
				txtFindBen.setText("");
				
			}
		});
		
		txtFindBen.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The cast assumes the adapter is a CreditExpandableAdapter. Typing before the
				// first load completes finds no adapter set, and there is nothing to search yet.
				if (listView != null && listView.getExpandableListAdapter() != null)
					((CreditExpandableAdapter) listView.getExpandableListAdapter()).searchTask(s.toString());
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void afterTextChanged(Editable s) {}
		});
		
		listView = (ExpandableListView) rootView.findViewById(R.id.gridView);
		listView.setVisibility(View.GONE);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, int position, long id) {
				
			}
		});
		
		emptyText = (TextView) rootView.findViewById(R.id.noBen);
		progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
		// Tints the spinner's indeterminate drawable with the app's orange color.
		progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), PorterDuff.Mode.SRC_IN);
		
		//hienthidulieu
		initData();
		return rootView;
	}
}
