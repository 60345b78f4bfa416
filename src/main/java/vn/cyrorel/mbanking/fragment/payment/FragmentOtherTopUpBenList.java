/*
 * Fragment that loads the customer's saved top-up beneficiaries from the server and shows them in
 * a swipeable, searchable list. onCreateView wires the search box, row clicks, the swipe share
 * menu and the empty-state text, then starts a BeneficiaryWorker on the application's thread pool.
 * The worker's onPostExecute parses the reply into AccountInfo rows and builds the adapter, which
 * search, swipe and clicks then read. Until that happens adapter stays null, so typing in the
 * search box does nothing. onDestroy stops the adapter's search thread and cancels the worker.
 */
package vn.cyrorel.mbanking.fragment.payment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBen;
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBenStep2;
import vn.cyrorel.mbanking.activity.payment.OtherTopUpBenStep2Type2;
import vn.cyrorel.mbanking.adapter.BeneficiaryAdapter;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.AccountInfo;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.type.TRANSFER_MODE;
import vn.cyrorel.mbanking.utility.ActivityUtils;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.Preference;
import vn.cyrorel.mbanking.utility.QueryAsyncTask;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentOtherTopUpBenList extends Fragment{

	/**
	 * The running fetch. It is cancelled and replaced in onCreateView and cancelled again in
	 * onDestroy.
	 */
	public BeneficiaryWorker worker;
	public ProgressBar progressBar;
	/**
	 * Stays null until the worker's success branch builds it from the parsed rows.
	 */
	public BeneficiaryAdapter adapter;
	public SwipeMenuListView listView;
	public TextView noBenText;
	/**
	 * Container that stays hidden until a successful reply brings at least one row.
	 */
	public RelativeLayout holder;

	/**
	 * Gives each row a single swipe button at index 0, which shares the beneficiary as plain text
	 * such as "ServiceName - AccountName - AccountNo" through a chooser. It must run after
	 * listView is assigned, because it sets the creator and listener on it; any exception is
	 * printed and swallowed.
	 */
	private void initSwipeList(){
		try{
			SwipeMenuCreator creator = new SwipeMenuCreator() {

				@Override
				public void create(SwipeMenu menu) {
					SwipeMenuItem openItem = new SwipeMenuItem(getActivity());
					// set item background
					openItem.setBackground(R.color.shb_divider);
					// set item width
					openItem.setWidth(170);
					// set item title
					openItem.setTitle(getActivity().getResources().getString(R.string.invoice_txtTranShare));
					// set item title fontsize
					openItem.setTitleSize(12);
					// set item title font color
					openItem.setTitleColor(getActivity().getResources().getColor(R.color.shb_white));
					menu.addMenuItem(openItem);
				}
			};
			listView.setMenuCreator(creator);
			listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

				@Override
				public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
					AccountInfo obj = (AccountInfo) adapter.getItem(position);
					if(obj != null){
						// Index 0 is the only item the creator adds, so it is the only case
						// handled.
						switch (index) {
						case 0:
							Intent sendIntent = new Intent(); 
							sendIntent.setAction(Intent.ACTION_SEND); 
							sendIntent.setType("text/plain"); 
							sendIntent.putExtra(Intent.EXTRA_SUBJECT, "");
							sendIntent.putExtra(Intent.EXTRA_TEXT, obj.ServiceName+" - "+obj.AccountName+" - "+obj.AccountNo); 
							startActivity(Intent.createChooser(sendIntent, "choose one")); 
							break;
						}
					}
					return false;
				}
			});
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View currentView = inflater.inflate(R.layout.fragment_intrabenlist,
				container, false);
		holder = (RelativeLayout)currentView.findViewById(R.id.holder1);
		holder.setVisibility(View.GONE);
		final EditText text = (EditText) currentView
				.findViewById(R.id.txtFindBen);
		text.setHint(getString(R.string.other_topup_hint_ben_search));
		ImageView imgClear = (ImageView) currentView
				.findViewById(R.id.imgClearText);
		imgClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				text.setText("");
			}
		});
		text.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
				// Filtering runs only once the worker has built the adapter. The first runnable
				// shows the spinner and hides the list and empty text while the search runs; the
				// second hides the spinner and shows the list again.
				if(null != listView && null != adapter){
					if(adapter.getCount()<0)return;
					//Filter
					adapter.search(cs.toString(), new Runnable() {
						
						@Override
						public void run() {
							if(null != progressBar)
								progressBar.setVisibility(View.VISIBLE);
							if(null != listView)
								listView.setVisibility(View.GONE);
							if(null != noBenText)
								noBenText.setVisibility(View.GONE);
						}
					}, new Runnable() {
						
						@Override
						public void run() {
							if(null != progressBar)
								progressBar.setVisibility(View.GONE);
							if(null != listView)
								listView.setVisibility(View.VISIBLE);
							if(null != noBenText && adapter.getCount() == 0)
								noBenText.setVisibility(View.GONE);
						}
					});
					
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		}); 

		listView = (SwipeMenuListView)currentView.findViewById(R.id.gridView);
		listView.setVisibility(View.GONE);
		initSwipeList();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				// The click continues only when this check returns true; otherwise nothing
				// happens.
				if(!UiUtils.checkNetworkDisconnect(getActivity()))
					return;

				AccountInfo obj = (AccountInfo) adapter.getItem(arg2);
				Bundle bundle = new Bundle();
				bundle.putString("KEY_SERVICE_ID", obj.ServiceId);
				bundle.putString("KEY_SERVICE_CODE", obj.ServiceCode);
				bundle.putString("KEY_CATEGORY_ID", obj.CategoryId);
				bundle.putString("KEY_CATEGORY_CODE", obj.CategoryCode);
				bundle.putString("KEY_PARTNER_ID", obj.PartnerId);
				bundle.putString("KEY_ACCOUNT_NO", obj.AccountNo);
				// The server sends "_NULL_" for a missing name, and the alias is used in its
				// place. This changes the AccountInfo object held by the adapter, so the row keeps
				// the alias afterwards.
				if(obj.AccountName.equals("_NULL_")){
					obj.AccountName = obj.AccountAlias;
				}                       
				bundle.putString("KEY_ACCOUNT_NAME", obj.AccountName);
				bundle.putString("KEY_ACCOUNT_DESC", obj.TxDesc);
				// The step screens get "0" under this key for a beneficiary picked from this list.
				bundle.putString("KEY_SAVE_BEN", "0");

				// A price type of exactly "1" opens the Type2 step screen; any other value opens
				// the standard step screen.
				if(obj.ServicePriceType.equals("1")){
					ActivityUtils.nextActivity(getActivity(), OtherTopUpBenStep2Type2.class, bundle);
				}else{
					ActivityUtils.nextActivity(getActivity(), OtherTopUpBenStep2.class, bundle);
				}
			}

		});

		noBenText = (TextView)currentView.findViewById(R.id.noBen);
		// Builds the empty-state message from the first text, a space, and the second text. The
		// icon span covers only the trailing space: if the first text were "Tap", ssb would be
		// "Tap " with length 4, so the span would cover 3..4. That space is drawn as a 16dp
		// add-beneficiary icon.
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		ssb.append(getString(R.string.TOPUP_NO_BEN_1)).append(" ");
		Drawable drawable = getResources().getDrawable(R.drawable.icon_addben_144);
		drawable.setBounds(0, 0, (int)UiUtils.convertDpToPixel(16f, getActivity()), (int)UiUtils.convertDpToPixel(16f, getActivity()));
		ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		ssb.setSpan(imageSpan, ssb.length()-1, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		ssb.append(getString(R.string.TOPUP_NO_BEN_2));
		noBenText.setText(ssb);
		progressBar = (ProgressBar)currentView.findViewById(R.id.progressBar);
		// Tints the indeterminate spinner orange with SRC_IN, so only its shape keeps the colour.
		progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), PorterDuff.Mode.SRC_IN);

		SHBApplication app = SHBApplication.getInstance();
		// Cancels a fetch left over from an earlier view of this same fragment instance before a
		// new one starts.
		if(worker != null){
			worker.cancel(true);
			worker = null;
		}
		
		String CIFCode = BusinessUtils.getCifCode(getActivity()) ;
		String token = BusinessUtils.getToken(getActivity());
		
		worker = new BeneficiaryWorker(getActivity(),"MobileBeneficiaryList.txt");
	    // The request is a pipe-separated list of KEY#VALUE pairs. The transaction type is fixed
	    // to TOPUP_OTHER, and category and service are sent as "_NULL_".
	    String DATA = String.format("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s",
	    		CIFCode,
	            "TOPUP_OTHER",
	            "_NULL_",
	            "_NULL_",
	            token);
	    // Runs on the application's shared executor instead of AsyncTask's default one.
	    worker.executeOnExecutor(app.gPool, new String[]{DATA});

		return currentView;
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		if(adapter != null)
			adapter.stopThreadSearch();
		if(worker != null){
			worker.cancel(true);
			worker = null;
		}
	}


	/**
	 * Looks the text view up in the fragment's current view, so it can only be called after
	 * onCreateView has returned.
	 */
	public void showText(String text) {
		TextView textView = (TextView) getView().findViewById(R.id.mytext);
		textView.setText(text);
	}

	/**
	 * Inner task that reads and writes the fragment's view fields and adapter directly.
	 */
	public class BeneficiaryWorker extends QueryAsyncTask {

		public BeneficiaryWorker(Context context, String key) {
			super(context, key, true);
		}

		@Override
		public final void onPreExecute(){
			super.onPreExecute();
			if(null != progressBar)
				progressBar.setVisibility(View.VISIBLE);
			if(null != listView)
				listView.setVisibility(View.GONE);
			if(null != noBenText)
				noBenText.setVisibility(View.GONE);
		}
		@Override
		public final void onPostExecute(String result) {
			super.onPostExecute(result);

			// If the device is offline when the reply arrives, the spinner is hidden and a warning
			// dialog is shown. The list stays hidden and the reply is ignored.
			if(!UiUtils.isNetworkAvailable(context)){
				if(progressBar != null)
					progressBar.setVisibility(View.GONE);
				DialogMessage dialog = new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null);
				dialog.show();
				return;
			}

			// A null result or a detached fragment leaves the screen unchanged, with the spinner
			// still visible.
			if(null != result && getActivity() != null){			
				// Parse result
				message = new SHBMessage();
				message.putToHash(result);

				// "00" means success. Each RECORD row is read by column position: 0 to 15 fill the
				// account and service fields, 16 is skipped, and 17 or 18 gives the service name.
				if(message.getValue("ERR_CODE").equals("00")){
					ArrayList<AccountInfo> list = new ArrayList<AccountInfo>();
					int i, totalRecord = message.getLengthRowForRecord("RECORD");
					
					for (i=0; i<totalRecord; i++) {
						AccountInfo obj = new AccountInfo();
						obj.AccountNo = message.getValueForRecord("RECORD", i, 0);
						obj.AccountName = message.getValueForRecord("RECORD", i, 1);
						obj.AccountAlias = message.getValueForRecord("RECORD", i, 2);
						obj.TxDesc = message.getValueForRecord("RECORD", i, 3);
						obj.BankCode = message.getValueForRecord("RECORD", i, 4);
						obj.BankName = message.getValueForRecord("RECORD", i, 5);
						obj.BranchCode = message.getValueForRecord("RECORD", i, 6);
						obj.CityCode = message.getValueForRecord("RECORD", i, 7);
						obj.CategoryId = message.getValueForRecord("RECORD", i, 8);
						obj.ServiceId = message.getValueForRecord("RECORD", i, 9);

						obj.TransType = message.getValueForRecord("RECORD", i, 10);
						obj.ServicePriceType = message.getValueForRecord("RECORD", i, 11);
						obj.PartnerId = message.getValueForRecord("RECORD", i, 12);
						obj.CategoryCode = message.getValueForRecord("RECORD", i, 13);
						obj.ServiceCode = message.getValueForRecord("RECORD", i, 14);
						obj.CategoryName = message.getValueForRecord("RECORD", i, 15);
						// The language setting is read again for every row. "vi" takes the name
						// from column 17; any other value takes it from column 18.
						String lang = Preference.getInstance(getActivity()).getString(Preference.KEY_SETTING_LANG);
					
						if(lang.equals("vi")){
							obj.ServiceName = message.getValueForRecord("RECORD", i, 17);
						}else{
							obj.ServiceName = message.getValueForRecord("RECORD", i, 18);
						}
						list.add(obj);
					}

					// A new adapter replaces any earlier one, in OTHER_TOPUP mode, and the list
					// becomes visible. The search container is shown only when there is at least
					// one row; otherwise the empty-state text is shown instead.
					adapter = new BeneficiaryAdapter(getActivity(), list);
					adapter.setMode(TRANSFER_MODE.OTHER_TOPUP);
					listView.setAdapter(adapter);
					if(progressBar != null)
						progressBar.setVisibility(View.GONE);					
					if(listView != null)
						listView.setVisibility(View.VISIBLE);
					if(null != noBenText){
						if(list.size() == 0){
							holder.setVisibility(View.GONE);
							noBenText.setVisibility(View.VISIBLE);
						}else{
							holder.setVisibility(View.VISIBLE);
							noBenText.setVisibility(View.GONE);
						}
					}
				}

				// "99" hides the spinner, shows the empty-state text and asks the host activity to
				// switch to its second tab. The cast requires the host to be an OtherTopUpBen. Any
				// other error code changes nothing, so the spinner stays on screen.
				if(message.getValue("ERR_CODE").equals("99")){

					progressBar.setVisibility(View.GONE);
					noBenText.setVisibility(View.VISIBLE);
					if(getActivity() != null)
						((OtherTopUpBen)getActivity()).actionTabTwo();

				}
			}
		}
	}
}
