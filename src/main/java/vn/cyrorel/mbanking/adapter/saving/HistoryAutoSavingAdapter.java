/*
 * Displays auto-saving history entries, one row each, from a private copy of the list given at
 * construction. getView reuses or inflates a row and looks up its text views into fields, so those
 * fields only hold the row bound most recently. It then writes the open date, the source account
 * and the amount, which is formatted as whole units with comma grouping and passed to
 * StringHelpers.appendToView with a " VND" suffix.
 */
package vn.cyrorel.mbanking.adapter.saving;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telviren.idg.sdk.StringHelpers;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.AutoSavingInfo;

public class HistoryAutoSavingAdapter extends BaseAdapter {
	public final ArrayList<AutoSavingInfo> autoSavingList;
	private TextView txtDate;
	private TextView txtMoney;
	private TextView txtID;
	private TextView txtLabel;

	public HistoryAutoSavingAdapter(
			ArrayList<AutoSavingInfo> historyTransferInMonth) {
		// Because the list is copied, later changes to the caller's list don't reach this adapter;
		// they must go through autoSavingList instead.
		autoSavingList = new ArrayList<AutoSavingInfo>(historyTransferInMonth);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_history_auto_saving,null);
		}
		
		txtDate = (TextView)  convertView.findViewById(R.id.txtDate);
		txtMoney = (TextView)  convertView.findViewById(R.id.txtMoney);
		txtID = (TextView)  convertView.findViewById(R.id.txtID);
		txtLabel = (TextView)  convertView.findViewById(R.id.txtLabel);
		
		// "#,###" groups by thousands and keeps no fraction digits, rounding half-even, so
		// "1234567.5" becomes "1,234,568".
		NumberFormat dcf = new DecimalFormat("#,###");
		
		txtDate.setText(autoSavingList.get(position).getOpenDate());
		txtID.setText(autoSavingList.get(position).getSourceAcct());
		// The replace turns a '.' grouping separator from the default locale into ','. A null or
		// non-numeric amount makes parseDouble throw.
		StringHelpers.appendToView(new StringBuilder().append(dcf.format(Double.parseDouble(autoSavingList.get(position).getAmount())).replace(".", ",")), " VND" , txtMoney);
		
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
