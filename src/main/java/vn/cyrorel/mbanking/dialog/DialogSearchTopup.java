/*
 * Shows a searchable list of payment services for one category and transaction type, and hands the
 * tapped service to a callback. onCreate wires the views and sends a GET_SERVICES request through
 * GetServiceWorker. When the reply carries ERR_CODE 00, the worker turns each RECORD row into a
 * ServiceInfo and installs a ServiceAdapter, and from then on each edit of the search field
 * re-filters that adapter's rows. CategoryId and transType are read in onCreate, so they must be
 * set before show() first creates the dialog; dataCallback is read only when a row is tapped.
 */
package vn.cyrorel.mbanking.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telviren.idg.sdk.ViewHelpers;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.interfaces.IDialogDataObject;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.ServiceInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.LogUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.SearchTools;
import vn.cyrorel.mbanking.utility.UiUtils;

public class DialogSearchTopup extends AlertDialog {

	/**
	 * Hidden while the request runs, and shown again only after a reply with ERR_CODE 00 installs
	 * its adapter.
	 */
	public ListView serviceList;
	public EditText searchInput;
	public ProgressBar progressBar;
	/**
	 * Sent as CATEGORY_ID and read only in onCreate; a null value is written into the request as
	 * the text null.
	 */
	public String CategoryId;
	/**
	 * Sent as TRAN_TYPE, with the same timing rule as CategoryId.
	 */
	public String transType;
	/**
	 * May be null, in which case tapping a row only closes the dialog.
	 */
	public IDialogDataObject dataCallback;

	public DialogSearchTopup(Context context) {
		super(context);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// allow the search field to take focus and show the keyboard
		Window window = getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        setContentView(R.layout.popup_search_topup);

		serviceList = (ListView) findViewById(R.id.lvNhaDichVu);

		serviceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position indexes the adapter's filtered rows, so the item returned is the row on
				// screen rather than an entry of the full list. The dialog closes even when
				// nothing is reported.
				ServiceAdapter bAdapter = (ServiceAdapter) parent.getAdapter();
				ServiceInfo selectedItem = (ServiceInfo) bAdapter.getItem(position);
				if (selectedItem != null && dataCallback != null) {
					dataCallback.finish(selectedItem);
				}
				dismiss();
			}
		});

		searchInput = findViewById(R.id.edtTimKiem);
		ImageView imgXoa = findViewById(R.id.imgXoa);
		imgXoa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires the watcher below with an empty string, which restores
				// the full list once an adapter exists.
				searchInput.setText("");
			}
		});

		progressBar = findViewById(R.id.progressBar);
		// Tints the spinner with the shb_orange colour; SRC_IN keeps the drawable's shape and
		// replaces its colour.
		progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(),R.color.shb_orange), PorterDuff.Mode.SRC_IN);

		searchInput.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Until the worker sets an adapter, getAdapter() returns null and the cast call
				// would throw. Typing before the load finishes is skipped until an adapter is set.
				if (serviceList != null && serviceList.getAdapter() != null) {
					((ServiceAdapter) serviceList.getAdapter()).searchTask(s.toString());
				}
			}
			public void afterTextChanged(Editable s) { }
		});

		Button ok = findViewById(R.id.OK);
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes without calling dataCallback; only a row tap reports a choice.
				dismiss();
			}
		});

		// The request is a pipe-separated list of KEY#value pairs: CIF and token come from
		// BusinessUtils, and category and transaction type come from the public fields.
		String cif = BusinessUtils.getCifCode(this.getContext());
		String token = BusinessUtils.getToken(this.getContext());
		//  Generate Message
		String message = String.format("CMD#GET_SERVICES|CIF_NO#%s|CATEGORY_ID#%s|TRAN_TYPE#%s|TOKEN#%s", cif, this.CategoryId,this.transType,token);
		// The request string is passed as the worker's single argument, and the task runs on the
		// application's gPool executor; its result comes back through
		// GetServiceWorker.onPostExecute.
		String[] request = {message};

		(new GetServiceWorker(this.getContext(),"")).executeOnExecutor(SHBApplication.getInstance().gPool, request);
		// A touch outside the window no longer closes it, but the OK button, a row tap or the back
		// key still do.
		setCanceledOnTouchOutside(false);
	}

	/**
	 * Keeps the full service list in items and the rows on screen in filteredItems; getCount,
	 * getItem and getView all read filteredItems.
	 */
	public class ServiceAdapter extends BaseAdapter {
		public final ArrayList<ServiceInfo> items;
		public ArrayList<ServiceInfo> filteredItems;

		public ServiceAdapter(ArrayList<ServiceInfo> items) {
			// filteredItems starts as a separate copy, so the clear() in searchTask never empties
			// items.
			this.filteredItems = new ArrayList<ServiceInfo>(items);
			this.items = items;
		}

		/**
		 * Reuses convertView when one is given. The label shows ServiceName when the
		 * KEY_SETTING_LANG preference is vi, and ServiceNameEn for any other value; the preference
		 * is read again each time a row is bound.
		 */
		public View getView(final int position, View convertView, ViewGroup parent) {
			// inflate cho tat ca

			LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.popup_search_topup_item, null);
			}

			TextView grid_item_label = (TextView) convertView.findViewById(R.id.grid_item_label);
			ServiceInfo info = filteredItems.get(position);

			String selectedLanguage = Preference.getInstance(getContext()).getString(Preference.KEY_SETTING_LANG);
			if (selectedLanguage.equals("vi")) {
				grid_item_label.setText(info.ServiceName);
			} else {
				grid_item_label.setText(info.ServiceNameEn);
			}
			return convertView;
		}

		public int getCount() {
			return filteredItems.size();
		}

		public Object getItem(int position) {
			return filteredItems.get(position);
		}

		/**
		 * Ids are positions in the filtered list, so the same service gets a different id whenever
		 * the filter changes.
		 */
		public long getItemId(int position) {
			return position;
		}

		//  filter
		private void searchTask(String value) {
			// Rebuilds filteredItems from items. A null or empty query restores a full copy.
			// Otherwise a row is kept when SearchTools.format of its ServiceName contains
			// SearchTools.format of the query, so matching always uses ServiceName even when
			// ServiceNameEn is the text displayed. Both paths notify the list to redraw.
			ViewHelpers.logDebugConcat("value: ",value);
			filteredItems.clear();
			ArrayList<ServiceInfo> newData = this.items;
			if (value == null || value.isEmpty()) {
				this.filteredItems = new ArrayList<ServiceInfo>(newData);
				notifyDataSetChanged();
			} else {
				for (int i = 0; i < newData.size(); i++) {
					ServiceInfo bankItem = newData.get(i);
					String temp = SearchTools.format(bankItem.ServiceName);
					if (temp.contains(SearchTools.format(value))) {
						filteredItems.add(bankItem);
					}
				}
				LogUtils.LogDebug("newData.size(): "+filteredItems.size());
				notifyDataSetChanged();
			}
		}

	}

	public void setDataInterface(IDialogDataObject dataCallback) {
		this.dataCallback = dataCallback;
	}

	/**
	 * Sends the query built in onCreate, then switches between the spinner and the list according
	 * to the reply.
	 */
	public class GetServiceWorker extends QueryAsyncTask {

		public GetServiceWorker(Context context, String ownerTag) {
			super(context, ownerTag,true);
		}

		/**
		 * Shows the spinner and hides the list before the request starts; each outcome in
		 * onPostExecute decides what to show afterwards.
		 */
		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
			serviceList.setVisibility(View.GONE);
		}

		@Override
		public final void onPostExecute(Object result) {
			super.onPostExecute((String) result);

			// The connectivity check comes first, so with no network the warning dialog appears
			// whatever the result was. Only the spinner is hidden, and the list stays gone.
			if (!UiUtils.isNetworkAvailable(context)) {
				if (progressBar != null) {
					progressBar.setVisibility(View.GONE);
				}
				new DialogMessage(context,
						context.getResources().getString(R.string.dialogTitle_warning), context.getString(R.string.alert_NoConnect), null).show();
				return;
			}

			// A null result returns without touching the views, so the spinner stays visible.
			if (result == null) {
				return;
			}

			String result_str = (String) result;

			// TIME_OUT and SERVER_SHUTDOWN are fixed reply strings that end loading with an empty
			// dialog and no message shown.
			if (result_str.equals("TIME_OUT")) {
				progressBar.setVisibility(View.GONE);
				serviceList.setVisibility(View.GONE);
				return;
			}
			if (result_str.equals("SERVER_SHUTDOWN")) {
				progressBar.setVisibility(View.GONE);
				serviceList.setVisibility(View.GONE);
				return;
			}

			// The inherited message object parses the reply, so ERR_CODE and the RECORD rows can
			// be read from it by key.
			message.putToHash(result_str);
			if (message.getValue("ERR_CODE").equals("00"))
			{
				ArrayList<ServiceInfo> listServiceInfo = new ArrayList<>();
				// Each RECORD row is read by column index, 0 through 11, into the matching
				// ServiceInfo field, so the column order must match the reply. A reply with zero
				// rows still installs an empty adapter.
				for (int i = 0; i < message.getLengthRowForRecord("RECORD"); i++) {
					ServiceInfo serviceInfo = new ServiceInfo();
					serviceInfo.ServiceId = message.getValueForRecord("RECORD", i, 0);
					serviceInfo.ServiceName = message.getValueForRecord("RECORD", i, 1);
					serviceInfo.ServiceNameEn = message.getValueForRecord("RECORD", i, 2);
					serviceInfo.ServiceDesc = message.getValueForRecord("RECORD", i, 3);
					serviceInfo.PaycodeLBL = message.getValueForRecord("RECORD", i, 4);
					serviceInfo.PaycodeLBLen = message.getValueForRecord("RECORD", i, 5);
					serviceInfo.PartnerId = message.getValueForRecord("RECORD", i, 6);
					serviceInfo.ServiceCode = message.getValueForRecord("RECORD", i, 7);
					serviceInfo.CategoryId = message.getValueForRecord("RECORD", i, 8);
					serviceInfo.CategoryCode = message.getValueForRecord("RECORD", i, 9);
					serviceInfo.ServiceType = message.getValueForRecord("RECORD", i, 10);
					serviceInfo.ServicePriceType = message.getValueForRecord("RECORD", i, 11);

					listServiceInfo.add(serviceInfo);
				}
				// Installing the adapter is what lets the search watcher start filtering.
				ServiceAdapter grid_adapter = new ServiceAdapter(listServiceInfo);
				serviceList.setAdapter(grid_adapter);

				progressBar.setVisibility(View.GONE);
				serviceList.setVisibility(View.VISIBLE);
			}

			// ERR_CODE 99 hides both views; any code other than 00 or 99 leaves the spinner
			// showing.
			if (message.getValue("ERR_CODE").equals("99")) {
                progressBar.setVisibility(View.GONE);
                serviceList.setVisibility(View.GONE);
            }
		}
	}
}
