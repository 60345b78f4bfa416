/*
 * Lists automatic bill payment registrations, one row per TranAutoRegsItem showing its service
 * title and icon, owner, order id and monthly payment day. Taps on each row's edit or delete icon
 * go to the BillAutoListener given at construction, and setmData replaces the list and refreshes
 * the view.
 */
package vn.cyrorel.mbanking.adapter.autobilling;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.autoBilling.responseList.TranAutoRegsItem;

public class BillAutoAdapter extends BaseAdapter {
	public final Context context;
	public ArrayList<TranAutoRegsItem> items;
	private BillAutoListener dataInterface;

	/**
	 * The list is stored by reference, and the view refreshes at once.
	 */
	public void setmData(ArrayList<TranAutoRegsItem> item) {
		this.items = item;
		notifyDataSetChanged();
	}

	public BillAutoAdapter(Context context, ArrayList<TranAutoRegsItem> item,
						   BillAutoListener dataInterface) {
		this.items = item;
		this.context = context;
		this.dataInterface = dataInterface;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.item_bill_auto, null);
		}
		TextView txLabel = (TextView) convertView.findViewById(R.id.tv_title);
		ImageView imgBranchIcon = (ImageView) convertView
				.findViewById(R.id.grid_item_image);

		// Only "ELECTRICITY" sets a title and icon here, and any other type leaves whatever the
		// row already shows. Switching on a null String throws NullPointerException.
		switch (items.get(position).getServiceType()) {
			case "ELECTRICITY":
				txLabel.setText(context.getString(R.string.electricity));
				txLabel.setVisibility(View.VISIBLE);
				imgBranchIcon.setImageResource(R.drawable.icon_bill_electricity);
				break;
		}


		txLabel = (TextView) convertView.findViewById(R.id.tv_username);
		txLabel.setText(items.get(position).getOrderOwner());
		txLabel.setVisibility(View.VISIBLE);

		txLabel = (TextView) convertView.findViewById(R.id.tv_id_bill);
		txLabel.setText(items.get(position).getOrderId());
		txLabel.setVisibility(View.VISIBLE);

		txLabel = (TextView) convertView.findViewById(R.id.tv_date_auto);
		// %02d pads the day to two digits, so 5 becomes "05", giving the payment_date text, the
		// day, then the monthly_low text. trim removes any leading or trailing spaces from the
		// joined string.
		String date = String.format("%02d", items.get(position).getScanDateOfMonth());
		txLabel.setText((context.getString(R.string.payment_date) + " " + date + " " + context.getString(R.string.monthly_low)).trim());
		txLabel.setVisibility(View.VISIBLE);

		ImageView imgEdit = (ImageView) convertView
				.findViewById(R.id.img_edit);
		// The listeners are replaced on every bind so the captured position matches the item the
		// row now shows. The item is looked up in items when the tap happens, not when the row is
		// bound.
		imgEdit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dataInterface.edit(items.get(position));
			}
		});
		ImageView imgDelete = (ImageView) convertView
				.findViewById(R.id.img_delete);
		imgDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dataInterface.delete(items.get(position));
			}
		});
		return convertView;
	}

	/**
	 * Callback for row actions; each method receives the item at the tapped row.
	 */
	public interface BillAutoListener {
		public abstract void edit(TranAutoRegsItem item);

		public abstract void delete(TranAutoRegsItem item);
	}
}
