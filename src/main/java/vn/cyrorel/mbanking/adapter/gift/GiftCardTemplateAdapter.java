/*
 * Shows a RecyclerView of card template images and remembers which one the user tapped.
 * onCreateViewHolder inflates an item and builds a MyViewHolder. The holder's click handler
 * reports the tap to the listener, stores the tapped position in indexChoosen and triggers a full
 * rebind. onBindViewHolder then loads each icon and gives the chosen item an orange border and the
 * rest a transparent one, so at most one item is highlighted at a time.
 */
package vn.cyrorel.mbanking.adapter.gift;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.interfaces.IOnItemClick;
import vn.cyrorel.mbanking.model.GiftInfo;

public class GiftCardTemplateAdapter extends RecyclerView.Adapter<GiftCardTemplateAdapter.MyViewHolder> {

	private IOnItemClick mListener;
	private ArrayList<GiftInfo> listData;
	private Context mContext;
	/**
	 * Position of the highlighted template. -1 matches no position, so every item starts with the
	 * transparent border.
	 */
	private int indexChoosen = -1;

	public GiftCardTemplateAdapter(Context mContext, ArrayList<GiftInfo> data, IOnItemClick mListener) {
		this.mContext = mContext;
		this.listData = data;
		this.mListener = mListener;
	}

	@Override
	public GiftCardTemplateAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		LayoutInflater mInflater = LayoutInflater.from(mContext);
		View itemView = mInflater.inflate(R.layout.item_gift_card_template, parent, false);
		return new MyViewHolder(itemView);
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, int position) {
		// With an empty icon URL no load is started, so any pending load is cancelled and the
		// previous image is cleared.
		if (!TextUtils.isEmpty(listData.get(position).urlIcon)) {
			Picasso.with(mContext).load(listData.get(position).urlIcon).into(holder.imageView);
		} else {
			Picasso.with(mContext).cancelRequest(holder.imageView);
			holder.imageView.setImageDrawable(null);
		}
		// Both branches set the background because holders are recycled; without the else branch,
		// a reused view could keep the orange border of an item it showed earlier.
		if (indexChoosen == position)
			holder.background.setBackground(mContext.getResources().getDrawable(R.drawable.border_edittext_orange));
		else
			holder.background.setBackground(mContext.getResources().getDrawable(R.drawable.border_edittext_transparent));
	}

	@Override
	public int getItemCount() {
		return listData.size();
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		public final ImageView imageView;
		public final RelativeLayout background;

		public MyViewHolder(View view) {
			super(view);
			imageView = (ImageView) view.findViewById(R.id.ivCard);
			background = (RelativeLayout) view.findViewById(R.id.rlBg);

			// The listener is set once per holder, so it reads getAdapterPosition at click time to
			// get the item bound now, not the one bound when the holder was created.
			imageView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (mListener != null) {
						mListener.onClickItem(0, getAdapterPosition());
						// The highlight only moves when a listener is present. The rebind that
						// follows draws the border on the tapped item and clears it from the item
						// chosen before.
						indexChoosen = getAdapterPosition();
						notifyDataSetChanged();
					}
				}
			});
		}
	}
}
