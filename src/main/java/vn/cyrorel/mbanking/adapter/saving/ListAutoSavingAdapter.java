/*
 * Lists auto-saving plans with four action buttons per row and forwards taps to an IOnItemClick
 * listener as an action code plus the row position. getView reuses or inflates a row and looks up
 * its views into fields, which only reflect the row bound most recently. It then rebinds the
 * button handlers to the current position and fills the source account, balance and amount texts
 * from the matching AutoSavingInfo. The isFlexible flag, fixed at construction, picks the label
 * above the amount. Items are copied at construction, so later changes must be made through
 * autoSavingList.
 */
package vn.cyrorel.mbanking.adapter.saving;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telviren.idg.sdk.StringHelpers;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.AutoSavingInfo;

public class ListAutoSavingAdapter extends BaseAdapter {
	private Context mContext;
	public final ArrayList<AutoSavingInfo> autoSavingList;
	private TextView txtSavingAccount;
	private TextView txtLbSavingExpDate;
	private TextView txtSavingExpDate;
	private TextView txtSavingBalance;
	private TextView txtSavingInterest;
	private TextView txtPeriod;
	private TextView txtFormIsDue;
	private TextView txtFrequency;
	private TextView txtStartDate;
	private TextView btnDetail;
	private TextView btnHistory;
	private TextView btnEdit;
	private TextView btnCancel;
	private LinearLayout llFormIsDue;
	private LinearLayout llFrequency;
	private LinearLayout llStartDate;
	private LinearLayout llPeriod;
	private LinearLayout llThree;
	/**
	 * Must be non-null, because the button handlers call it without a check; a null listener
	 * throws on the first tap.
	 */
	private IOnItemClick mListener;
	/**
	 * True shows the minimum-saving label above the amount; false shows the source-account-amount
	 * label.
	 */
	private boolean isFlexible;

	public ListAutoSavingAdapter(Context context, ArrayList<AutoSavingInfo> autoSavingList, IOnItemClick listener, boolean isFlexible) {
		mContext = context;
		this.autoSavingList = new ArrayList<AutoSavingInfo>(autoSavingList);
		mListener = listener;
		this.isFlexible = isFlexible;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) parent.getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_auto_saving, null);
		}

		txtSavingAccount = (TextView) convertView.findViewById(R.id.txtSavingAccount);
		txtLbSavingExpDate = (TextView) convertView.findViewById(R.id.txtLbSavingExpDate);
		txtSavingExpDate = (TextView) convertView.findViewById(R.id.txtSavingExpDate);
		txtSavingBalance = (TextView) convertView.findViewById(R.id.txtSavingBalance);
		txtSavingInterest = (TextView) convertView.findViewById(R.id.txtSavingInterest);
		txtPeriod = (TextView) convertView.findViewById(R.id.txtPeriod);
		txtFormIsDue = (TextView) convertView.findViewById(R.id.txtFormIsDue);
		txtFrequency = (TextView) convertView.findViewById(R.id.txtFrequency);
		txtStartDate = (TextView) convertView.findViewById(R.id.txtStartDate);
		btnDetail = (TextView) convertView.findViewById(R.id.btnDetail);
		btnHistory = (TextView) convertView.findViewById(R.id.btnHistory);
		btnEdit = (TextView) convertView.findViewById(R.id.btnEdit);
		btnCancel = (TextView) convertView.findViewById(R.id.btnCancel);
		llFormIsDue = (LinearLayout) convertView.findViewById(R.id.llFormIsDue);
		llFrequency = (LinearLayout) convertView.findViewById(R.id.llFrequency);
		llStartDate = (LinearLayout) convertView.findViewById(R.id.llStartDate);
		llPeriod = (LinearLayout) convertView.findViewById(R.id.llPeriod);
		llThree = (LinearLayout) convertView.findViewById(R.id.llThree);

		// Handlers are set on every bind, not only on inflation, so a recycled row reports its
		// current position rather than the one it was built for. The action codes are 0 for
		// detail, 1 for history, 2 for edit and 3 for cancel.
		btnDetail.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				mListener.onClickItem(0, position);
			}
		});
		
		btnHistory.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				mListener.onClickItem(1, position);
			}
		});
		
		btnEdit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				mListener.onClickItem(2, position);
			}
		});
		
		btnCancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				mListener.onClickItem(3, position);
			}
		});

		// Amounts become whole units grouped by thousands, with half-even rounding, so "2500000.5"
		// gives "2,500,000".
		NumberFormat dcf = new DecimalFormat("#,###");
		if (isFlexible) {
			txtLbSavingExpDate.setText(mContext.getResources().getString(R.string.minimum_saving));
		} else {
			txtLbSavingExpDate.setText(mContext.getResources().getString(R.string.src_acct_amt));
		}
		// MinBal fills the balance text, and PrinAmt fills the text under the isFlexible label.
		// The replace turns a '.' grouping separator from the default locale into ','. A null or
		// non-numeric amount makes parseDouble throw.
		StringHelpers.appendToView(new StringBuilder().append(dcf.format(Double.parseDouble(autoSavingList.get(position).getMinBal())).replace(".", ",")), " VND", txtSavingBalance);
		StringHelpers.appendToView(new StringBuilder().append(dcf.format(Double.parseDouble(autoSavingList.get(position).getPrinAmt())).replace(".", ",")), " VND", txtSavingExpDate);

		// The text is the src_account string, then " - ", then the plan's source account number.
		txtSavingAccount.setText(mContext.getResources().getString(R.string.src_account) + " - " + autoSavingList.get(position).getSourceAcct());
		
		return convertView;
	}

	@Override
	public int getCount() {
		return autoSavingList.size();
	}

	@Override
	public Object getItem(int position) {
		return autoSavingList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

}
