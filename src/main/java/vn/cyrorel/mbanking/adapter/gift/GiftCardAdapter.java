/*
 * Supplies a list or grid widget with one tile per gift, each showing a round icon loaded from the
 * gift's URL and a name picked by the app language. The widget calls getCount and getView for each
 * row. getView reuses the recycled view when one is passed, rebinds it from listData, and wires a
 * click on the card area back to the listener with the row position. The three view fields are
 * overwritten on every getView call, so they only ever point at the row bound most recently.
 */
package vn.cyrorel.mbanking.adapter.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.GiftInfo;
import vn.cyrorel.mbanking.utility.BusinessUtils;

public class GiftCardAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<GiftInfo> listData;
	private CircleImageView ivCard;
	private RelativeLayout rlCard;
	private TextView txtLabel;
	private IOnItemClick mListener;
	/**
	 * Height given by the caller; each tile is kept at least a quarter of it tall.
	 */
	private int height;

	public GiftCardAdapter(Context mContext, ArrayList<GiftInfo> listData, IOnItemClick mListener, int height) {
		this.mContext = mContext;
		this.listData = listData;
		this.mListener = mListener;
		this.height = height;
	}

	@Override
	public int getCount() {
		return listData.size();
	}

	@Override
	public Object getItem(int position) {
		return listData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_gift, null);
		}
		// For example, a height of 800 gives every tile a minimum of 200 pixels, so about four
		// tiles span the given height.
		convertView.setMinimumHeight(height / 4);
		ivCard = (CircleImageView) convertView.findViewById(R.id.ivCard);
		rlCard = (RelativeLayout) convertView.findViewById(R.id.rlCard);
		txtLabel = (TextView) convertView.findViewById(R.id.txtLabel);

		Picasso.with(mContext).load(listData.get(position).urlIcon).into(ivCard);
		// Only the language code "vi", in any letter case, selects the Vietnamese name; every
		// other language falls back to the English one.
		if (BusinessUtils.getLanguage(mContext).equalsIgnoreCase("vi")) {
			txtLabel.setText(listData.get(position).giftNameVN);
		} else {
			txtLabel.setText(listData.get(position).giftNameEN);
		}
		// A fresh listener is attached on every bind, so a recycled view reports the position it
		// shows now rather than the one it was created for. Type 0 is the only click type this
		// adapter sends.
		rlCard.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				System.out.println("vao day1");
				if (mListener != null) {
					mListener.onClickItem(0, position);
				}
			}
		});
		return convertView;
	}

}
