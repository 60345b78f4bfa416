/*
 * Loads the installment schedule for one card transaction and shows it in the activity's list.
 * getCardInstallmentSchelule builds a '|'-separated command string, starts a
 * QueryCardInstallmentScheduleWorker on the application's shared pool, and at once sets an empty
 * ScheduleAdapter. When the worker succeeds, it parses the INSTALLMENT_SCHEDULE record through
 * parseCardInstallmentSchedule and replaces that adapter. The worker's token and error handlers
 * show dialogs instead, and the token case sends the user back to Login. Every list change, dialog
 * and Login restart goes through the one activity held from construction.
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
import vn.cyrorel.mbanking.activity.card.DPPSchedulerActivity;
import vn.cyrorel.mbanking.dialog.DialogMessage;
import vn.cyrorel.mbanking.model.CardInstallmentSchedule;
import vn.cyrorel.mbanking.model.SHBMessage;
import vn.cyrorel.mbanking.utility.BusinessUtils;
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask;

public class DPPSchedulerController {
	/**
	 * Set once in the constructor; the worker and both adapters reach the list, resources and
	 * activity start/finish through this field.
	 */
	private DPPSchedulerActivity mDPPSchedulerActivity;
	public DPPSchedulerController(DPPSchedulerActivity dppSchedulerActivity) {
		mDPPSchedulerActivity = dppSchedulerActivity;
	}
	
	/**
	 * Fields are joined as KEY#value pairs separated by '|', with the values put in as given; e.g.
	 * transactionId "T1" and cardNo "C1" add "|TRANS_ID#T1|CARD_NO#C1". The query runs
	 * asynchronously, so the adapter set here is replaced only later by handleWithSuccess. Any
	 * exception is printed and swallowed.
	 */
	public void getCardInstallmentSchelule(String transactionId, String cardNo, String periodId, String payAmount) {
		try {
			String cifNo = BusinessUtils.getCifCode(mDPPSchedulerActivity);
			String token = BusinessUtils.getToken(mDPPSchedulerActivity);
			QueryCardInstallmentScheduleWorker queryCardInstallmentScheduleWorker = new QueryCardInstallmentScheduleWorker(mDPPSchedulerActivity, "");
			String crypto = String.format("CMD#GET_CARD_INSTALLMENT_SCHEDULE" +
					"|CIF_NO#%s|TOKEN#%s" +
					"|TRANS_ID#%s|CARD_NO#%s" +
					"|PERIOD_ID#%s|AMOUNT#%s",
					cifNo, token,
					transactionId, cardNo,
					periodId, payAmount);
			queryCardInstallmentScheduleWorker.executeOnExecutor(SHBApplication.getInstance().gPool, crypto);
			
			// A null message parses to an empty list, so the list is cleared until the query returns
			List<CardInstallmentSchedule> cardInsSchedules = parseCardInstallmentSchedule(null);
			ScheduleAdapter scheduleAdap = new ScheduleAdapter(mDPPSchedulerActivity, cardInsSchedules);
			mDPPSchedulerActivity.getListView().setAdapter(scheduleAdap);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads INSTALLMENT_SCHEDULE row by row, taking columns 0 to 3 as period id, payment date,
	 * payment amount and outstanding principal. Any exception, including one from a null message,
	 * stops the loop and returns the rows read so far; a failure while reading row 2 of 5 yields a
	 * list of 2.
	 */
	private List<CardInstallmentSchedule> parseCardInstallmentSchedule(SHBMessage message) {
		List<CardInstallmentSchedule> resultSchedules = new ArrayList<CardInstallmentSchedule>();
		try {
			int lenResult = message.getLengthRowForRecord("INSTALLMENT_SCHEDULE");
			for(int i=0;i<lenResult;i++){
				CardInstallmentSchedule installmentSchedule = new CardInstallmentSchedule();
				String periodId =message.getValueForRecord("INSTALLMENT_SCHEDULE", i, 0);
				installmentSchedule.setPeriodId(periodId);
				
				String paidDate =message.getValueForRecord("INSTALLMENT_SCHEDULE", i, 1);
				installmentSchedule.setPaymentDate(paidDate);
				
				String paidAmount =message.getValueForRecord("INSTALLMENT_SCHEDULE", i, 2);
				installmentSchedule.setPaymentAmount(paidAmount);
							
				String remainingAmount =message.getValueForRecord("INSTALLMENT_SCHEDULE", i, 3);
				installmentSchedule.setOutstandingPrincipal(remainingAmount);
				
				resultSchedules.add(installmentSchedule);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return resultSchedules;
	}
	
	/**
	 * Runs the schedule query; the three handlers below extend the base task's outcomes and use
	 * the message and context it supplies.
	 */
	public class QueryCardInstallmentScheduleWorker extends QueryAndCheckCodeAsyncTask {
		public static final int DEFAULT_CODE = 0;

		public QueryCardInstallmentScheduleWorker(Context contxt, String logScreenName) {
			super(contxt, logScreenName);
		}
		
		@Override
		public void handleWithSuccess() {
			super.handleWithSuccess();
			// A reply without an INSTALLMENT_SCHEDULE value leaves the empty list set by
			// getCardInstallmentSchelule, and no dialog is shown.
			if (message.getValue("INSTALLMENT_SCHEDULE") != null) {
				List<CardInstallmentSchedule> cardInsSchedules = parseCardInstallmentSchedule(message);
				ScheduleAdapter scheduleAdap = new ScheduleAdapter(mDPPSchedulerActivity, cardInsSchedules);
				mDPPSchedulerActivity.getListView().setAdapter(scheduleAdap);
			}		
		}
		
		@Override
		public void handleWithInvildToken() {
			super.handleWithInvildToken();
			new DialogMessage(context,
					"SHB",
					context.getString(R.string.transferConfirmDialog_txtErrInvalidToken),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// code is always DEFAULT_CODE and both labels share one branch, so
							// every click of the dialog restarts at Login.
							int code = DEFAULT_CODE;
							Intent intent1;
							Context context = QueryCardInstallmentScheduleWorker.this.context;
							switch (code) {
							    case DEFAULT_CODE:
							    default:
							    	intent1 = new Intent(context, Login.class); 
									// NEW_TASK together with CLEAR_TASK removes the task's
									// existing activities before Login starts, so Back cannot
									// return to this screen.
									intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); 
									mDPPSchedulerActivity.startActivity(intent1);
									mDPPSchedulerActivity.finish();
									break;
							}
						}
			}).show();
		}
		
		@Override
		public void handleWithErr() {
			super.handleWithErr();
			// The list keeps whatever adapter it had, normally the empty one set when the query
			// started.
			new DialogMessage(context, "SHB",
					context.getString(R.string.inbox_txtNoData), null)
					.show();
		}
		
	}
	
	/**
	 * Shows one CardInstallmentSchedule per row; it keeps the given list itself rather than a
	 * copy, and getCount treats a null list as empty.
	 */
	public class ScheduleAdapter extends BaseAdapter {
		private Context context;
		private List<CardInstallmentSchedule> mData = null;

		public ScheduleAdapter(Context context, List<CardInstallmentSchedule> schedules) {
			mData = new ArrayList<CardInstallmentSchedule>();
			mData = schedules;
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
			// A recycled convertView is reused and only its three texts are reset, so it must come
			// from the dpp_schedule_item layout.
			LayoutInflater inflater = LayoutInflater.from(mDPPSchedulerActivity);
			
			View view = null;			
				view = convertView;
				if (view == null) {
					view = inflater.inflate(R.layout.dpp_schedule_item, null);
				}
				
				TextView tv_schedule_period = (TextView) view.findViewById(R.id.tv_schedule_period);
				TextView tv_schedule_pay_amt = (TextView) view.findViewById(R.id.tv_schedule_pay_amt);
				TextView tv_schedule_remain_amt = (TextView) view.findViewById(R.id.tv_schedule_remain_amt);
				
				// The period cell shows the payment date from column 1; the period id in column 0
				// is not displayed.
				tv_schedule_period.setText(mData.get(position).getPaymentDate());
				// Amounts that do not parse as doubles are shown as received.
				tv_schedule_pay_amt.setText(formatAmount(mData.get(position).getPaymentAmount()));
				tv_schedule_remain_amt.setText(formatAmount(mData.get(position).getOutstandingPrincipal()));
				
			return view;
		}

		private String formatAmount(String amount) {
			try {
				return BusinessUtils.formatBalance(Double.parseDouble(amount)) + " VND";
			} catch (Exception e) {
				return amount;
			}
		}
	}
}
