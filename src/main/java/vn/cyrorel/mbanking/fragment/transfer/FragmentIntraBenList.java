/*
 * Shows the saved beneficiaries for transfers within the same bank as a swipeable, searchable
 * list. onCreateView wires the views and starts a BeneficiaryWorker on the application's shared
 * pool; when that worker gets ERR_CODE 00, it parses the reply into AccountInfo rows and creates
 * the adapter that search, row taps and swipes all read. Tapping a row runs
 * GetNameByAcctNumberWorker, which fetches the current account name and then opens
 * IntraBenStep2Transfer. Swiping a row offers a share of its name and number. Either worker sends
 * the user to Login with a cleared task when the reply carries ERR_CODE 77.
 */
package vn.cyrorel.mbanking.fragment.transfer;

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
import vn.cyrorel.mbanking.activity.transfer.IntraBenStep2Transfer;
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

/**
 * The public view and worker fields are filled in onCreateView and read by the inner workers and
 * listeners. adapter stays null until the list load succeeds.
 */
public class FragmentIntraBenList extends Fragment{
	public SwipeMenuListView beneficiaryList;
	public BeneficiaryWorker worker;
	public RelativeLayout holder;
	public TextView emptyText;
	public ProgressBar progressBar;
	public BeneficiaryAdapter adapter;
	public DialogLoading loadingDialog;
    /**
     * Must run after beneficiaryList is assigned, which is why onCreateView calls it last. Every
     * row gets the same single share item.
     */
    private  void initSwipeList(){
        try {
            SwipeMenuCreator creator = new SwipeMenuCreator() {

                @Override
                public void create(SwipeMenu menu) {
                    // create "open" item
                    SwipeMenuItem openItem = new SwipeMenuItem(
                            getActivity());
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
                    // add to menu
                    menu.addMenuItem(openItem);
                }
            };
            // set creator
            beneficiaryList.setMenuCreator(creator);
            // step 2. listener item click event
            beneficiaryList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    // The menu has only the share item, so index 0 is the only one acted on.
                    AccountInfo beneficiary = (AccountInfo) adapter.getItem(position);

                    if(beneficiary != null && index == 0){
                        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
                        // The shared text joins name and number with " - ", so the name "NAME" and
                        // number "123" become "NAME - 123".
                        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, beneficiary.AccountName + " - " +beneficiary.AccountNo);
                        startActivity(Intent.createChooser(sharingIntent,"choose one"));
                    }

                    // false : close the menu; true : not close the menu
                    return false;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery attaches the returned view itself.
		View mView = inflater.inflate(R.layout.fragment_intrabenlist, container, false);
		holder=(RelativeLayout)mView.findViewById(R.id.holder1);
		// Stays hidden until the list load returns at least one record.
		holder.setVisibility(View.GONE);
		TextView headerBen=(TextView)mView.findViewById(R.id.headerBen);
		headerBen.setText(R.string.txtNguoiNhan);
		final EditText edtSearchBen=(EditText) mView.findViewById(R.id.txtFindBen);
		edtSearchBen.setHint(getString(R.string.intra_hint_ben_search));
		ImageView imgClear = (ImageView) mView.findViewById(R.id.imgClearText);
		imgClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				edtSearchBen.setText("");
			}
		});
		loadingDialog = new DialogLoading(getActivity());
		// Registered before beneficiaryList and adapter exist, so the null checks in onTextChanged
		// make typing do nothing until the first successful load.
		edtSearchBen.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				try {
					if(beneficiaryList != null && adapter != null && adapter.getCount() >= 0){
						// The adapter runs the first Runnable before searching and the second
						// after, switching between the spinner and the list; the second reads
						// adapter.getCount() only once the results are in.
						adapter.search(s.toString(), new Runnable() {
							@Override
							public void run() {
								if (progressBar != null) progressBar.setVisibility(View.VISIBLE); 
								if (beneficiaryList != null) beneficiaryList.setVisibility(View.GONE);
								if (emptyText != null) emptyText.setVisibility(View.GONE);
							}							
						}, new Runnable() {
							@Override
							public void run() {
								if (progressBar != null) progressBar.setVisibility(View.GONE);
								if (beneficiaryList != null) beneficiaryList.setVisibility(View.VISIBLE);
								if (emptyText != null) {
									if(adapter.getCount() == 0) emptyText.setVisibility(View.GONE);
								}
							}
						});						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
		// Hidden here and shown only by BeneficiaryWorker after an ERR_CODE 00 reply.
		beneficiaryList=(SwipeMenuListView) mView.findViewById(R.id.gridView);
		beneficiaryList.setVisibility(View.GONE);
		
		beneficiaryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Stops here when the network check returns false, so no lookup is started
				// offline.
				if (!UiUtils.checkNetworkDisconnect(getActivity()))
	            	return ;
				AccountInfo accountInfo = (AccountInfo) adapter.getItem(position);
				String cifNo = BusinessUtils.getCifCode(getActivity());
				String token = BusinessUtils.getToken(getActivity());
				GetNameByAcctNumberWorker nameWorker = new GetNameByAcctNumberWorker(getActivity(), accountInfo);
				nameWorker.setDialogLoading(loadingDialog);
				// The request is pipe-separated KEY#value pairs, e.g.
				// "CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#<cif>|DES_ACCT#<account>|TOKEN#<token>".
				// It reuses the shared loadingDialog so the worker can dismiss it.
				nameWorker.executeOnExecutor(SHBApplication.getInstance().gPool, String.format("CMD#GET_BENNAME_FROM_CASA_ACCOUNT|CIF_NO#%s|DES_ACCT#%s|TOKEN#%s", cifNo, accountInfo.AccountNo, token));
			}
		});
		emptyText = (TextView) mView.findViewById(R.id.noBen);		
		// The first text is followed by a space, and the image span below replaces that space, so
		// the icon sits between the two texts.
		SpannableStringBuilder builder = new SpannableStringBuilder();
		builder.append(getString(R.string.TRANSFER_NO_BEN_1)).append(" ");
		// start image span
		Drawable d = getResources().getDrawable(R.drawable.icon_addben_144);
		// Scales the icon to 16dp square so it matches the text line whatever the screen density.
		d.setBounds(0, 0, (int)UiUtils.convertDpToPixel(16, getActivity()), (int)UiUtils.convertDpToPixel(16, getActivity()));
		// The span covers only the last character, length-1 to length, which is the appended
		// space. SPAN_INCLUSIVE_EXCLUSIVE keeps the text appended next from growing the span.
		builder.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BASELINE), builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// end image span
		builder.append(getString(R.string.TRANSFER_NO_BEN_2));
		emptyText.setText(builder);
		progressBar = (ProgressBar) mView.findViewById(R.id.progressBar);
		progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getActivity(), R.color.shb_orange), android.graphics.PorterDuff.Mode.SRC_IN);	
		SHBApplication adapterApplication = SHBApplication.getInstance();
		// The worker field outlives the view, so if the view is recreated on the same fragment
		// instance, the earlier load is cancelled before a new one starts.
		if(worker != null){
			worker.cancel(true);
			worker = null;
		}
		// The list request reads CIF and token from Preference, while row taps read them through
		// BusinessUtils.
		String cifNo = Preference.getInstance(getActivity()).getString(Preference.KEY_CIF_CODE);
		String token = Preference.getInstance(getActivity()).getString(Preference.KEY_TOKEN);
		worker = new BeneficiaryWorker(getActivity(), "IntraBeneficiaryList.txt");
		// Asks only for INTRA beneficiaries; the reply is parsed in
		// BeneficiaryWorker.onPostExecute.
		worker.executeOnExecutor(adapterApplication.gPool, String.format("CMD#GET_BENLIST_BY_TRAN_TYPE|CIF_NO#%s|TRAN_TYPE#%s|CATEGORY_ID#%s|SERVICE_ID#%s|TOKEN#%s", cifNo, "INTRA", "_NULL", "_NULL", token));
        initSwipeList();
		return mView;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(adapter != null) adapter.stopThreadSearch();// stop search thread
	}

	public class BeneficiaryWorker extends QueryAsyncTask{
		public BeneficiaryWorker(Context context,String apiName) {
			super(context,apiName, true);
		}

		@Override
		public final void onPreExecute() {
			super.onPreExecute();
			if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
			if (beneficiaryList != null) beneficiaryList.setVisibility(View.GONE);
			if (emptyText != null) emptyText.setVisibility(View.GONE);
			
		}

		@Override
		public final void onPostExecute(String response) {
			super.onPostExecute(response);			
			// Checks connectivity after the call returns, so any reply is ignored when the device
			// is offline. A null reply while online falls through both branches and leaves the
			// spinner showing.
			if (!UiUtils.isNetworkAvailable(context)) {
				if (progressBar != null) progressBar.setVisibility(View.GONE);
				// The fragment may already be detached; getResources and getString on a detached
				// fragment throw, so the method returns before the dialog is built.
				if (getActivity() == null) return;
				new DialogMessage(context, getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null).show();
			}
			else if(response != null){
				if (getActivity() == null) {
					return;
				}
				// Fills the inherited message field from the raw reply so the ERR_CODE checks
				// below can read it.
				message=new SHBMessage();
				message.putToHash(response);
				if(message.getValue("ERR_CODE").equals("00")){
					ArrayList<AccountInfo> listAccount = new ArrayList<AccountInfo>();
					// Each RECORD row maps columns 0 to 3 onto number, name, alias and
					// description. A reply with zero rows gives an empty list, which the
					// empty-text branch below handles.
					int recordCount = message.getLengthRowForRecord("RECORD");
					for (int i = 0; i < recordCount; i++) {
						AccountInfo info = new AccountInfo();
						info.AccountNo = message.getValueForRecord("RECORD", i, 0);
						info.AccountName = message.getValueForRecord("RECORD", i, 1);
						info.AccountAlias = message.getValueForRecord("RECORD", i, 2);
						info.TxDesc = message.getValueForRecord("RECORD", i, 3);
						listAccount.add(info);
					}
					// Replaces any earlier adapter; search and row taps use whichever adapter is
					// current.
					adapter=new BeneficiaryAdapter(getActivity(), listAccount);
					adapter.setMode(TRANSFER_MODE.INTRA);
					beneficiaryList.setAdapter(adapter);
					if (progressBar != null) progressBar.setVisibility(View.GONE);
					if (beneficiaryList != null) beneficiaryList.setVisibility(View.VISIBLE);
					if (emptyText != null) {
						if(listAccount.size() == 0){//show "Khong co nguoi thu huong"
							holder.setVisibility(View.GONE);
							emptyText.setVisibility(View.VISIBLE);
						}else{
							holder.setVisibility(View.VISIBLE);
							emptyText.setVisibility(View.GONE);
						}
					}
				}
				// ERR_CODE 99 shows the no-beneficiary text without making the list visible.
				if(message.getValue("ERR_CODE").equals("99")){
					progressBar.setVisibility(View.GONE);
					emptyText.setVisibility(View.VISIBLE);
				}
				// invalid token: back to login
				if(message.getValue("ERR_CODE").equals("77")){
					progressBar.setVisibility(View.GONE);
					new DialogMessage(context, "Lotus Bank", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
						public void onClick(View v) {
							Intent intent = new Intent(context, Login.class);
				    		// NEW_TASK together with CLEAR_TASK drops the existing activity stack,
				    		// so Back cannot return to this screen with the rejected token.
				    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				    		startActivity(intent);
							getActivity().finish();
						}
					}).show();
				}
			}
		}
		
	}

	/**
	 * Works only after onCreateView has run, because getView() is null before then.
	 */
	public void showText(String txtshow){
		TextView mytext=(TextView)getView().findViewById(R.id.mytext);
		mytext.setText(txtshow);
	}

	/**
	 * The base class sends the reply to one of the handleWith callbacks; the request string goes
	 * to executeOnExecutor, not to the constructor.
	 */
	public class GetNameByAcctNumberWorker extends QueryAndCheckCodeAsyncTask{

		public AccountInfo accountInfo;
		/**
		 * Leaves accountInfo null; the row-tap listener uses only the other constructor.
		 */
		public GetNameByAcctNumberWorker(Context context, String parameters) {
			super(context, parameters);
		}

		public GetNameByAcctNumberWorker(Context context, AccountInfo accountInfo) {
			super(context, "");
			this.accountInfo = accountInfo;
		}

		@Override
		public void handleWithNoConnection() {
			super.handleWithNoConnection();
			showAlert(getResources().getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect));
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			showAlert(getString(R.string.dialogTitle_warning), getString(R.string.Fast247_txtNoAccountInfo));
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			// Writes the fetched DES_NAME back into the same AccountInfo taken from the adapter,
			// then passes the account fields to the next step as extras.
			String accountName = message.getValue("DES_NAME");			
			Intent intent=new Intent(getActivity(),IntraBenStep2Transfer.class);
			intent.putExtra("KEY_ACCOUNT_NO",accountInfo.AccountNo);
			String acName = accountName;
			accountInfo.AccountName = acName;
			intent.putExtra("KEY_ACCOUNT_NAME", acName);
			intent.putExtra("KEY_ACCOUNT_ALIAS", accountInfo.AccountAlias);
			intent.putExtra("KEY_ACCOUNT_DESC", accountInfo.TxDesc);
			startActivity(intent);
		}
		
		@Override
		public final void onPostExecute(String result) {
			super.onPostExecute(result);
			// invalid token: back to login
			if(message != null && message.isHasKey("ERR_CODE") && message.getValue("ERR_CODE").equals("77")){
				dialogLoading.dismiss();
				new DialogMessage(context, "Lotus Bank", context.getString(R.string.transferConfirmDialog_txtErrInvalidToken), new View.OnClickListener() {
					public void onClick(View v) {
						Intent intent = new Intent(context, Login.class);
			    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			    		startActivity(intent);
						getActivity().finish();
					}
				}).show();
			}
		}				
	}
}
