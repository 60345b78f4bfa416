/*
 * Fetches the installment plan of one card transaction and shows it as label/value rows.
 * getTransactionDPPDetail shows the activity's progress dialog and starts a
 * QueryTransactionDPPWorker with a GET_CARD_INSTALLMENT_PERIOD_BY_TRAN command. Each of the
 * worker's three handlers dismisses that dialog before doing anything else. On success, the first
 * INSTALLMENT_PERIOD row is turned into NorItem rows for DPPDetailAdapter. On error, the list is
 * hidden, and on a token problem the user is sent back to Login.
 */
package vn.cyrorel.mbanking.controller.card;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.SHBApplication;
import vn.cyrorel.mbanking.activity.Login;
import vn.cyrorel.mbanking.activity.card.TransactionDPPDetails;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.NorItem;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

public class TransactionDPPDetailsController {
	private TransactionDPPDetails mTransactionDPPDetails;
	public TransactionDPPDetailsController(TransactionDPPDetails transactionDPPDetails) {
		this.mTransactionDPPDetails = transactionDPPDetails;
		
	}
	
	public void getTransactionDPPDetail(String tranId, String cardNo) {
		try {
			String cifNo = BusinessUtils.getCifCode(mTransactionDPPDetails);
			String token = BusinessUtils.getToken(mTransactionDPPDetails);
			
			mTransactionDPPDetails.getProgressbarDialog().show();
			QueryTransactionDPPWorker queryDPPWorker = new QueryTransactionDPPWorker(mTransactionDPPDetails, "");
			// Same KEY#value format joined by '|' as the schedule query; tranId and cardNo are
			// inserted as given.
			String crypto = String.format("CMD#GET_CARD_INSTALLMENT_PERIOD_BY_TRAN|CIF_NO#%s|TOKEN#%s|TRANS_ID#%s|CARD_NO#%s", cifNo, token, tranId, cardNo);
			queryDPPWorker.executeOnExecutor(SHBApplication.getInstance().gPool, crypto);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public class QueryTransactionDPPWorker extends QueryAndCheckCodeAsyncTask {
		public static final int DEFAULT_CODE = 0;

		public QueryTransactionDPPWorker(Context contxt, String logScreenName) {
			super(contxt, logScreenName);
		}
		
		@Override
		public void handleWithErr() {
			super.handleWithErr();
			// The list is hidden rather than emptied; its adapter stays in place, and a later
			// handleWithSuccess makes it visible again.
			mTransactionDPPDetails.getProgressbarDialog().dismiss();
			new DialogMessage(context, "SHB",
					context.getString(R.string.inbox_txtNoData),
					null).show();
			mTransactionDPPDetails.getListView().setVisibility(View.GONE);
		}
		
		@Override
		public void handleWithInvildToken() {
			super.handleWithInvildToken();
			mTransactionDPPDetails.getProgressbarDialog().dismiss();
			new DialogMessage(context,
					"SHB",
					context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// code is always DEFAULT_CODE and both labels share one branch, so
							// every click restarts at Login with the old task cleared.
							int code = DEFAULT_CODE;
							Intent intent1;
							Context context = QueryTransactionDPPWorker.this.context;
							switch (code) {
							    case DEFAULT_CODE:
							    default:
							    	intent1 = new Intent(context, Login.class); 
									intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); 
									mTransactionDPPDetails.startActivity(intent1);
									mTransactionDPPDetails.finish();
									break;
							}
						}
			}).show();
		}
		
		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			mTransactionDPPDetails.getProgressbarDialog().dismiss();
			// Visibility is restored first because handleWithErr may have hidden the list; it
			// stays visible even when the no-data dialog follows.
			mTransactionDPPDetails.getListView().setVisibility(View.VISIBLE);
			// isAvaiable becomes true only after the adapter is set, so a missing record, zero
			// rows or any exception while building rows all end in the no-data dialog.
			boolean isAvaiable = false;
			if (message.getValue("INSTALLMENT_PERIOD") != null) {
				try {
					int lenResult = message.getLengthRowForRecord("INSTALLMENT_PERIOD");
					List<NorItem> items = new ArrayList<NorItem>();
					// Only row 0 is read; any further rows are ignored.
					if (lenResult > 0) {
						String tran_id = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 0);
						String tran_amount = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 1);
						String tran_date = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 2);
						String form_name = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 3);
						String period = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 4);
						String interest_model = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 5);
						String interest_rate = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 6);
						String registation_fee = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 7);
						String limit_amount = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 8);
						String start_date = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 9);
						String end_date = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 10);
						String fee_amount = message.getValueForRecord("INSTALLMENT_PERIOD", 0, 11);
						
						// phi combines column 4 and column 7; e.g. period "6" and fee "1.5" give
						// "6 <saving_txtMonths> - <transfer_new_phi> 1.5 %", with the bracketed
						// parts taken from string resources.
						String phi = period + " " + mTransactionDPPDetails.getResources().getString(R.string.saving_txtMonths) + " - " + 
								   mTransactionDPPDetails.getResources().getString(R.string.transfer_new_phi) + " " + registation_fee + " %";
						
						items.add(new NorItem(mTransactionDPPDetails.getResources().getString(R.string.dpp_detail_trans_id), tran_id));
						items.add(new NorItem(mTransactionDPPDetails.getResources().getString(R.string.dpp_detail_trans_date), tran_date));
						// The amount row is skipped for a null or empty amount, and its value is
						// prefixed with the activity's getTransDetail().divAmt.
						if (tran_amount != null && tran_amount.length() > 0) {
							items.add(new NorItem(mTransactionDPPDetails.getResources().getString(R.string.dpp_detail_trans_amount), mTransactionDPPDetails.getTransDetail().divAmt + 
									BusinessUtils.formatBalance(Double.parseDouble(tran_amount)) + " VND"));
						}
						items.add(new NorItem(mTransactionDPPDetails.getResources().getString(R.string.dpp_detail_period), phi));
						// Unlike the amount, fee_amount is parsed without a check. A null or
						// non-numeric column 11 throws here, the adapter is never set, and the
						// no-data dialog appears.
						items.add(new NorItem(mTransactionDPPDetails.getResources().getString(R.string.dpp_register_period_fee), BusinessUtils.formatBalance(Double.parseDouble(fee_amount)) + " VND"));
						// Column 6 fills the interest row as "<value>%/<year>".
						items.add(new NorItem(mTransactionDPPDetails.getResources().getString(R.string.saving_close_true_txtLaiSuat), interest_rate + "%/" + mTransactionDPPDetails.getResources().getString(R.string.saving_txtYear)));
						items.add(new NorItem(mTransactionDPPDetails.getResources().getString(R.string.dpp_detail_start_date), start_date));
						items.add(new NorItem(mTransactionDPPDetails.getResources().getString(R.string.dpp_detail_end_date), end_date));						

						DPPDetailAdapter dPPAdap = new DPPDetailAdapter(mTransactionDPPDetails, items);
						mTransactionDPPDetails.getListView().setAdapter(dPPAdap);
						isAvaiable = true;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			if (!isAvaiable) {
				new DialogMessage(context, "SHB",
						context.getString(R.string.inbox_txtNoData), null)
						.show();
			}
		}
	}
	
	/**
	 * Shows each NorItem as a key/value row, holding the given list itself; getCount treats a null
	 * list as empty.
	 */
	public class DPPDetailAdapter extends BaseAdapter {
		private Context context;
		private List<NorItem> mData = null;

		public DPPDetailAdapter(Context context, List<NorItem> items) {
			mData = new ArrayList<NorItem>();
			mData = items;
			this.context = context;
		}

		@Override
		public int getCount() {
			if (mData == null) {
				return 0;
			} else {
				return mData.size();
			}
		}

		@Override
		public Object getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A recycled convertView is reused as is, and findViewById then expects txtKey and
			// txtValue in it, so every row must come from activity_query_detail_transaction_item.
			LayoutInflater inflater = LayoutInflater.from(mTransactionDPPDetails);
			
			View view = null;			
				view = convertView;
				if (view == null) {
					view = inflater.inflate(R.layout.activity_query_detail_transaction_item, null);
				}
				
				TextView txtKEY = (TextView) view.findViewById(R.id.txtKey);
				TextView txtVALUE = (TextView) view.findViewById(R.id.txtValue);
				
				txtKEY.setText(mData.get(position).getLable());
				txtVALUE.setText(mData.get(position).getValue());
				
			return view;
		}
	}
}
