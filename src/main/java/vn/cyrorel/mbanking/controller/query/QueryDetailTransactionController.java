/*
 * Fetches the details of one transaction and lists them as label/value rows in the activity.
 * getTransDetails stores the transaction, shows the progress dialog and sends GET_DETAIL_TRAN on
 * the shared pool. The worker's handlers dismiss the dialog. On success, they parse the DETAIL
 * record into rows, a title and a total amount. On an error or a missing DETAIL, they fall back to
 * three rows built from the stored transaction. An invalid token shows a dialog that restarts at
 * Login. parseDataFromMessage writes mTitle and mTotalAmt, and handleWithSuccess reads them right
 * after.
 */
package vn.cyrorel.mbanking.controller.query;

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
import vn.cyrorel.mbanking.activity.query.QueryDetailTransaction;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.NorItem;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.model.Transaction;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

public class QueryDetailTransactionController {
	private QueryDetailTransaction mQueryDetailTransaction;
	/**
	 * setDataDefault reads this, so the fallback depends on getTransDetails having set it.
	 */
	private Transaction mTransaction;
	/**
	 * Taken from row 0, column 2 of DETAIL.
	 */
	private String mTotalAmt;
	private String mTitle;

	public QueryDetailTransactionController(
			QueryDetailTransaction queryDetailTransaction) {
		this.mQueryDetailTransaction = queryDetailTransaction;
	}

	public void getTransDetails(Transaction transaction, String accountNo) {
		mTransaction = transaction;
		try {
			String cifNo = BusinessUtils.getCifCode(mQueryDetailTransaction);
			String token = BusinessUtils.getToken(mQueryDetailTransaction);

			// The dialog is shown before the request, and each worker handler dismisses it.
			mQueryDetailTransaction.getProgressbarDialog().show();
			QueryDetailTransactionWorker queryDetailTransWorker = new QueryDetailTransactionWorker(
					mQueryDetailTransaction, "");
			queryDetailTransWorker
					.executeOnExecutor(
							SHBApplication.getInstance().gPool,
							String.format(
									"CMD#GET_DETAIL_TRAN|CIF_NO#%s|TOKEN#%s|REF_NO#%s|CHANNEL#%s|ACCT_NO#%s",
									cifNo, token, transaction.getRefNo(),
									transaction.getChannel(), accountNo));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows each NorItem as a key and value pair; a null list counts as zero rows.
	 */
	public class DetailTransactionAdapter extends BaseAdapter {

		private List<NorItem> mData = new ArrayList<NorItem>();
		private Context context;

		public DetailTransactionAdapter(Context context, List<NorItem> data) {
			// The given list replaces the empty default, and its reference is kept rather than
			// copied.
			this.mData = data;
			this.context = context;

		}

		@Override
		public int getCount() {
			if (mData == null)
				return 0;
			return mData.size();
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// Inflates with the controller's activity, not the adapter's own context.
			LayoutInflater inflater = LayoutInflater
					.from(getActivity());

			// Reuses a recycled row view and inflates only when none is given.
			if (convertView == null) {
				convertView = inflater
						.inflate(
								R.layout.activity_query_detail_transaction_item,
								null);
			}

			TextView txtKey = (TextView) convertView.findViewById(R.id.txtKey);
			TextView txtValue = (TextView) convertView
					.findViewById(R.id.txtValue);

			txtKey.setText(mData.get(position).getLable());

			txtValue.setText(mData.get(position).getValue());

			return convertView;
		}

	}

	public class QueryDetailTransactionWorker extends
			QueryAndCheckCodeAsyncTask {
		public QueryDetailTransactionWorker(Context context, String mCifNo) {
			super(context, mCifNo);
		}

		@Override
		public void handleWithErr() {
			super.handleWithErr();
			getActivity().getProgressbarDialog().dismiss();
			setDataDefault();
		}

		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			getActivity().getProgressbarDialog().dismiss();
			ArrayList<NorItem> listDetail = new ArrayList<NorItem>();
			getActivity().getListView().setVisibility(View.VISIBLE);

			// A response without DETAIL still succeeds but shows the fallback rows.
			if (message.getValue("DETAIL") != null) {
				listDetail = parseDataFromMessage(message);
				DetailTransactionAdapter detailAdapter = new DetailTransactionAdapter(
						context, listDetail);
				getActivity().getListView().setAdapter(detailAdapter);
				getActivity().getTvTitle().setText(mTitle);
				getActivity().getTvTotalAmt().setText(mTotalAmt);
				// The header view is added after the adapter is set, here and in setDataDefault.
				getActivity().getListView().addHeaderView(getActivity().getHeader());
			} else {
				setDataDefault();
			}
		}

		@Override
		public void handleWithInvildToken() {
			super.handleWithInvildToken();
			getActivity().getProgressbarDialog().dismiss();
			// Confirming clears the task, starts Login and finishes this activity.
			new DialogMessage(context, "Example Bank",
					context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent myIntent = null;
							myIntent = new Intent(context, Login.class);
							myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
									| Intent.FLAG_ACTIVITY_NEW_TASK);
							getActivity().startActivity(myIntent);
							getActivity().finish();
						}
					}).show();

		}

	}
	/**
	 * Fallback rows built from the stored transaction. The title is the default string, and the
	 * amount is the amount, a space and the currency (100 and "USD" give "100 USD"). The rows are
	 * description, reference number and date. An exception, such as a null mTransaction, is
	 * printed and leaves the list unchanged.
	 */
	private void setDataDefault(){
		ArrayList<NorItem> listDetail = new ArrayList<NorItem>();
		try {
			getActivity().getTvTitle().setText(mQueryDetailTransaction.getResources().getString(R.string.DETAIL_TRANSACTION_TITLE));
			getActivity().getTvTotalAmt().setText(mTransaction.getAmount() + " " + mTransaction.getCurrency());
			NorItem item1 = new NorItem(mQueryDetailTransaction.getResources().getString(R.string.invoice_txtTitleContent),mTransaction.getDescription());
			NorItem item2 = new NorItem(mQueryDetailTransaction.getResources().getString(R.string.invoice_txtTitleTranId),mTransaction.getRefNo());
			NorItem item3 = new NorItem(mQueryDetailTransaction.getResources().getString(R.string.invoice_txtTitleDate),mTransaction.getDatetime());
			listDetail.add(item1);
			listDetail.add(item2);
			listDetail.add(item3);
			DetailTransactionAdapter detailAdapter = new DetailTransactionAdapter(
					mQueryDetailTransaction, listDetail);
			mQueryDetailTransaction.getListView().setAdapter(detailAdapter);
			mQueryDetailTransaction.getListView().addHeaderView(mQueryDetailTransaction.getHeader());
		}catch(Exception e){
			e.printStackTrace();
		}



	}
	private ArrayList<NorItem> parseDataFromMessage(SHBMessage message) {
		ArrayList<NorItem> mList = new ArrayList<NorItem>();
		try {
			// column 0 holds the Vietnamese label, column 1 the English one
			int lang = BusinessUtils.getLanguage(mQueryDetailTransaction).equalsIgnoreCase("vi") ? 0 : 1;
			int length = message.getLengthRowForRecord("DETAIL");

			// Row 0 is a summary row, not a detail. Its label column becomes the title, or the
			// default title if it contains "STRING".
			mTitle = message.getValueForRecord("DETAIL", 0, lang);
			if (mTitle.contains("STRING"))
				mTitle = mQueryDetailTransaction.getResources().getString(R.string.DETAIL_TRANSACTION_TITLE);

			mTotalAmt = message.getValueForRecord("DETAIL", 0, 2);

			// Rows from 1 on take their value from column 2 and skip null values or values
			// containing "NULL" in any case. With four rows where row 2 reads "null", only rows 1
			// and 3 are listed.
			for (int i = 1; i < length; i++) {
				String value = message.getValueForRecord("DETAIL", i, 2);
				if (value != null && !value.toUpperCase().contains("NULL")) {
					NorItem item = new NorItem(message.getValueForRecord("DETAIL", i, lang), value);
					mList.add(item);
				}
			}
		} catch (Exception e) {
			// After an exception, the rows parsed so far are returned, and mTitle or mTotalAmt may
			// keep earlier values.
			e.printStackTrace();
		}
		return mList;
	}
	private QueryDetailTransaction getActivity() {
		return mQueryDetailTransaction;
	}

}
