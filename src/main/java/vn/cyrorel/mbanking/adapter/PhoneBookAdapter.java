/*
 * Shows contacts in a list or grid, each row giving a contact's name and phone number from the
 * list the adapter holds, which getList and setList read or replace.
 */
package vn.cyrorel.mbanking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.ContactItem;

public class PhoneBookAdapter extends BaseAdapter {

	private Context context;
	private List<ContactItem> menuLabels;

	/**
	 * The list is stored by reference and not copied, so later changes the caller makes to it
	 * appear in the rows.
	 */
	public PhoneBookAdapter(Context context, List menuLabels) {
		this.context = context;
		this.menuLabels = menuLabels;
	}

	@Override
	public int getCount() {
		// The count follows whatever list is current; setList does not call notifyDataSetChanged,
		// so a caller that replaces the list must refresh the view itself.
		return menuLabels.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			// A recycled row is reused as it is; both labels are overwritten below, so no text
			// from its previous contact remains.
			convertView = mLayoutInflater.inflate(R.layout.item_contact, null);
		}
		TextView txLabel = (TextView) convertView
				.findViewById(R.id.grid_item_label);
		txLabel.setText(menuLabels.get(position).Name);
		txLabel = (TextView) convertView.findViewById(R.id.grid_item_label1);
		txLabel.setText(menuLabels.get(position).PhoneNo);
		return convertView;
	}

	public List getList() {
		return menuLabels;
	}

	public void setList(List list) {
		this.menuLabels = list;
	}
}
