/*
 * Lists message templates as selectable rows, each showing its item's name field. A tap reports
 * the position to the listener, records it as selectedPosition and asks the list to redraw.
 * getView then gives the selected row an orange border and every other row a transparent one, so
 * at most one row is highlighted.
 */
package vn.cyrorel.mbanking.adapter.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.GiftInfo;

public class GiftMessageTemplateAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<GiftInfo> data;
	private TextView txtMessage;
	private LinearLayout llItem;
	private IOnItemClick mListener;
	/**
	 * -1 never equals a real position, so all rows start without a highlight. The selection is
	 * stored by position, so if the data list changes, the highlight stays on the same index
	 * rather than following its item.
	 */
	private int selectedPosition = -1;

	public GiftMessageTemplateAdapter(Context mContext, ArrayList<GiftInfo> data, IOnItemClick mListener) {
		this.data = data;
		this.mListener = mListener;
		this.mContext = mContext;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gift_message, null);
		}
		txtMessage = (TextView) convertView.findViewById(R.id.txtMessage);
		llItem = (LinearLayout) convertView.findViewById(R.id.llItem);
		// Both branches set the background because rows are recycled; without the else branch, a
		// reused view could keep another row's orange border.
		if (selectedPosition == position)
			llItem.setBackground(mContext.getResources().getDrawable(R.drawable.border_edittext_orange));
		else
			llItem.setBackground(mContext.getResources().getDrawable(R.drawable.border_edittext_transparent));
		txtMessage.setText(data.get(position).name);
		llItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The listener is called without a null check, so this adapter must be built with
				// a listener.
				mListener.onClickItem(0, position);
				selectedPosition = position;
				GiftMessageTemplateAdapter.this.notifyDataSetChanged();
			}
		});
		return convertView;
	}

}
