/*
 * Shows label and value pairs as a list, one row each. getCount and getItem read straight from the
 * list given to the constructor, and getView puts each pair's key in the label and its value in
 * the content.
 */
package vn.cyrorel.mbanking.adapter.saving;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.KeyValueDisplay;

public class ConfirmAutoSavingAdapter extends BaseAdapter {
	private List<KeyValueDisplay> dataForDisplay;

	public ConfirmAutoSavingAdapter(List<KeyValueDisplay> data) {
		// The caller's list is kept by reference, not copied, so edits to it show once the adapter
		// is refreshed.
		this.dataForDisplay = data;
	}

	@Override
	public int getCount() {
		return dataForDisplay.size();
	}

	@Override
	public Object getItem(int i) {
		return dataForDisplay.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A row is inflated only when there is none to recycle; a recycled row keeps its old texts
		// until the two setText calls overwrite them.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_confirm_auto_saving,null);
		}
	
		RelativeLayout rlVItemLabel           = (RelativeLayout)  convertView.findViewById(R.id.v_item_label);
		TextView txtLabel         = (TextView)  convertView.findViewById(R.id.txtLabel);
		TextView txtContent       = (TextView)  convertView.findViewById(R.id.txtContent);
		
		txtLabel.setText(dataForDisplay.get(position).key);
		txtContent.setText(dataForDisplay.get(position).value);
	
		return convertView;
	}

}
