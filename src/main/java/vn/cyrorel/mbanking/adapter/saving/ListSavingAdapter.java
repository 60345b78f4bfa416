/*
 * Lists saving products by a localized title, one row each. A tap on the row and a tap on its icon
 * go to an optional IOnItemClick listener through different callbacks. getView reuses or inflates
 * a row, rebinds both handlers to the current position, and chooses the Vietnamese or English
 * title from the app language.
 */
package vn.cyrorel.mbanking.adapter.saving;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.ItemListSaving;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class ListSavingAdapter extends BaseAdapter {
	private ArrayList<ItemListSaving> data;
	private LinearLayout llSaving;
	private TextView tvSaving;
	private ImageView ivSaving;
	private Context mContext;
	private IOnItemClick mListener;

	public ListSavingAdapter(Context context, ArrayList<ItemListSaving> data, IOnItemClick listener) {
		// The list is kept by reference, not copied, so the caller's later edits are seen on the
		// next refresh.
		this.data = data;
		this.mListener = listener;
		mContext = context;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int i) {
		return data.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_list_saving, null);
		}
		tvSaving = (TextView) convertView.findViewById(R.id.tvSaving);
		llSaving = (LinearLayout) convertView.findViewById(R.id.llSaving);
		ivSaving = (ImageView) convertView.findViewById(R.id.ivSaving);
		
		// A row tap calls onClickItem and an icon tap calls onClickToolTip, both with code 0. With
		// a null listener, taps do nothing.
		llSaving.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClickItem(0, position);
				}
			}
		});

		ivSaving.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClickToolTip(0, position);
				}
			}
		});

		// Only a language of "vi", in any letter case, shows titleVn; every other value falls back
		// to titleEn.
		if (BusinessUtils.getLanguage(mContext).equalsIgnoreCase("vi")) {
			tvSaving.setText(data.get(position).titleVn);
		} else {
			tvSaving.setText(data.get(position).titleEn);
		}
		return convertView;
	}
}
