/*
 * Lists accounts for selection and filters them by a typed query, matching account number, name,
 * branch or alias. allAccounts holds every entry and filteredAccounts the rows shown. search
 * filters on the calling thread when there are at most 100 entries; otherwise it starts or updates
 * a ThreadSearch that pauses for a second and then filters. Results built off the handler's thread
 * go back through the handler, which swaps filteredAccounts and refreshes the view. The background
 * loop runs until stopThreadSearch is called.
 */
package vn.cyrorel.mbanking.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.SearchTools;

public class StockTransferAdapter extends BaseAdapter {
	/**
	 * Lists with more entries than this are filtered on the background thread, and smaller ones
	 * synchronously.
	 */
	private final int LEN_SIZE = 100;
	public ThreadSearch threadSearch;
	public boolean isEditalbe = false;
	public View.OnClickListener clickListener;
	public final Context context;


	public final ArrayList<AccountInfo> allAccounts;
	public ArrayList<AccountInfo> filteredAccounts;
	public final Handler handler;
	/**
	 * The handler treats this code as a request to call notifyDataSetChanged and ignores every
	 * other code.
	 */
	private final int WHAT_CODE = 0;

	public void setMode(TRANSFER_MODE off_us) {

	}

	/**
	 * This only tells the thread to leave its loop and does not wait for it, so a pass already
	 * sleeping or filtering still finishes and posts its result. Clearing the field lets the next
	 * search over a large list start a new thread.
	 */
	public void stopThreadSearch() {
		if (threadSearch != null && threadSearch.isAlive()) {
			threadSearch.setStop();
			threadSearch = null;
		}
	}

	public StockTransferAdapter(Context context,
								ArrayList<AccountInfo> mAllAccounts) {
		super();
		isEditalbe = false;
		this.allAccounts = mAllAccounts;
		this.context = context;
		// The shown list starts as a copy of all accounts, so every account is visible before any
		// search.
		this.filteredAccounts = new ArrayList<AccountInfo>(allAccounts);
		// The no-argument Handler binds to the looper of the thread running this constructor, and
		// searchTask compares against that looper to choose between assigning directly and
		// posting.
		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
					case WHAT_CODE:
						StockTransferAdapter.this.notifyDataSetChanged();
						break;
					default:
						break;

				}
			}
		};
		isEditalbe = false;
	}

	// Large lists are filtered on a background thread
	public void search(String value, Runnable preSearch, Runnable postSearch) {
		if (allAccounts.size() > LEN_SIZE) {
			// Only the first call on a large list creates the thread. Later calls just update its
			// value, and the preSearch and postSearch passed to those calls are ignored in favour
			// of the ones the thread was created with.
			if (threadSearch == null) {
				threadSearch = new ThreadSearch(value, preSearch, postSearch);
				threadSearch.start();
			}
			if (threadSearch != null) {
				threadSearch.setValue(value);
			}
		}else{
			// On the handler's thread, searchTask assigns the result without notifying, so this
			// refresh is what updates the view.
			searchTask(value);
			notifyDataSetChanged();
		}


	}

	private void searchTask(String value) {
		ViewHelpers.logDebugConcat("value: ", value);
		final ArrayList<AccountInfo> result;

		ArrayList<AccountInfo> allData = allAccounts;
		// Null or empty query restores the full list as a new copy.
		if(value == null || value.isEmpty()){
			result = new ArrayList<>(allData);
		}else{
			result = new ArrayList<AccountInfo>();
			for (int i = 0; i < allData.size(); i++) {
				AccountInfo itemData = allData.get(i);

				// Both sides pass through SearchTools.format first; for example, a query of "12"
				// keeps any account whose number contains "12". A null BranchName or AccountAlias
				// just skips that test, but AccountNo and AccountName are dereferenced without
				// checks and must be non-null.
				if ((SearchTools.format(itemData.AccountNo.toLowerCase()).contains(
						SearchTools.format(value).toLowerCase()))
						|| (SearchTools.format(itemData.AccountName.toLowerCase()).contains(
						SearchTools.format(value)))
						|| (itemData.BranchName != null && SearchTools
						.format(itemData.BranchName.toLowerCase()).toLowerCase()
						.contains(SearchTools.format(value)))
						|| (itemData.AccountAlias != null && SearchTools
						.format(itemData.AccountAlias.toLowerCase()).contains(
								SearchTools.format(value).toLowerCase()))) {
					result.add(itemData);
				}
			}
			LogUtils.LogDebug("newData.size(): " + result.size());
		}
		// Assigning directly here is followed by search's notifyDataSetChanged. From the search
		// thread, the swap and refresh are both posted, so filteredAccounts is only replaced on
		// the handler's thread, where getView reads it.
		if (Looper.myLooper() == handler.getLooper()) {
			filteredAccounts = result;
		} else {
			handler.post(new Runnable() {
				@Override
				public void run() {
					filteredAccounts = result;
					notifyDataSetChanged();
				}
			});
		}
	}

	/**
	 * Returns the full unfiltered list itself, not the rows currently shown.
	 */
	public ArrayList<AccountInfo> getData() {
		return allAccounts;
	}

	public class ThreadSearch extends Thread {
		/**
		 * It is volatile so that a query stored by setValue from another thread is seen by the
		 * search loop.
		 */
		public volatile String value;
		public String lastValue = "";
		public final Runnable preSearch;
		public final Runnable postSearch;

		public volatile boolean running;

		public ThreadSearch(String value, Runnable preSearch, Runnable postSearch) {
			super();
			this.value = value;
			this.postSearch = postSearch;
			this.preSearch = preSearch;
			this.running = true;
		}

		public void run() {
				while (running) {
					// The check compares references, so the loop spins without work until value
					// refers to a different String object than the one last searched.
					if (lastValue == value) continue;
					lastValue = value;

					// preSearch is posted to the handler's thread before the pause, and postSearch
					// only after the results have been queued.
					if (preSearch != null) handler.post(preSearch);
					try {
						Thread.currentThread();
						// The pass searches lastValue as captured before this pause; a query set
						// during the pause is handled on the next loop.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					runSearchTask(StockTransferAdapter.this, lastValue);
					// The results are handed over and the list refreshed by searchTask's post; the
					// extra data-changed message is sent only when a postSearch callback was given.
					if (postSearch != null){
						handler.sendEmptyMessage(WHAT_CODE);
						handler.post(postSearch);
					}
				}

			LogUtils.LogDebug("Thread finish");
		}

		public void setValue(String value) {
			ViewHelpers.logDebugConcat("set value for thread: ", value);
			this.value = value;
		}

		public void setStop() {
			running = false;
		}
	}

	/**
	 * A static bridge that lets the thread call the private searchTask on the given adapter.
	 */
	private static void runSearchTask(StockTransferAdapter stockTransferAdapter, String lastValue) {
		stockTransferAdapter.searchTask(lastValue);
	}

	@Override
	public int getCount() {
		return filteredAccounts.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions index filteredAccounts, not allAccounts.
		return filteredAccounts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * index is a position in allAccounts, and -1 returns null with nothing changed. After the
	 * removal the filter is reset: filteredAccounts becomes a copy of all remaining accounts,
	 * which drops any active query.
	 */
	public AccountInfo removeAtIndex(int index) {
		if(index == -1) return null;

		AccountInfo removedData = allAccounts.get(index);
		allAccounts.remove(index);
		filteredAccounts = new ArrayList<>(allAccounts);
		notifyDataSetChanged();
		return removedData;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {


		LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_transfer_shs,
					null);
		}
		TextView txLabel = null;

		// get text view
		txLabel = (TextView) convertView.findViewById(R.id.tv_username);
		txLabel.setText(filteredAccounts.get(position).AccountName);
		txLabel.setVisibility(View.VISIBLE);
		txLabel = (TextView) convertView.findViewById(R.id.tv_account_num);
		txLabel.setText(filteredAccounts.get(position).AccountNo);
		txLabel.setVisibility(View.VISIBLE);

		ImageView imageDelete = (ImageView) convertView.findViewById(R.id.grid_item_imagedelete);
		ImageView imageEdit = (ImageView) convertView.findViewById(R.id.grid_item_imageedit);

		// The icons stay hidden until setEditalbe is called, and nothing here sets the flag back
		// to false.
		imageDelete.setVisibility(isEditalbe ? View.VISIBLE : View.GONE);
		imageEdit.setVisibility(isEditalbe ? View.VISIBLE : View.GONE);

		// The tag lets one shared click listener tell which row was tapped; the value is a
		// position in filteredAccounts.
		imageDelete.setTag(position);
		imageEdit.setTag(position);

		if (clickListener != null) {

			imageDelete.setOnClickListener(clickListener);
			imageEdit.setOnClickListener(clickListener);
		}

		AccountInfo item = filteredAccounts.get(position);


		return convertView;
	}

	public void setEditalbe() {
		isEditalbe = true;
	}

	public void setOnClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

}
