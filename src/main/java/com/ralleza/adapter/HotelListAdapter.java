/*
 * Shows hotel search results in a RecyclerView and marks the ones found among recently viewed
 * hotels. The recent flag is computed in the constructor, and again in refreshFavoriteState, by
 * matching ids against RecentHotelStore. bindHotel then shows or hides the recent badge, star
 * rating, undiscounted price, review score and facility icons. createHolder and bindHotel are
 * static, so they need only a view or a host activity and no adapter instance. Row clicks go to
 * the AdapterView.OnItemClickListener set through setOnItemClickListener.
 */
package com.ralleza.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralleza.R;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.CurrencyFormatter;
import com.ralleza.common.StringUtils;
import com.ralleza.common.VNPConstants;
import com.ralleza.api.model.HotelSearchResult;
import com.ralleza.recent.RecentHotelStore;
import com.ralleza.widget.BHWidgetStar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HotelListAdapter extends RecyclerView.Adapter {
	private ArrayList<HotelSearchResult.HotelItem> hotels;
	private BaseActivity2 host;
	private AdapterView.OnItemClickListener itemClickListener;

	public HotelListAdapter(BaseActivity2 host, ArrayList<HotelSearchResult.HotelItem> hotels) {
		this.host = host;
		this.hotels = hotels;

		ArrayList<HotelSearchResult.HotelItem> items = new RecentHotelStore(host.messenger).getRecentHotels();
		// Marks each hotel whose id compares equal to any recent hotel's id, writing the flag onto
		// the given HotelItem objects. The nested loop makes n results against m recent hotels
		// cost up to n times m comparisons.
		for (HotelSearchResult.HotelItem item: hotels) {
			boolean viewRecent = false;
			for (HotelSearchResult.HotelItem item2: items) {
				if (item.id.compareTo(item2.id) == 0) {
					viewRecent = true;
					break;
				}
			}

			item.isViewRecent = viewRecent;
		}
	}
	/**
	 * Looks up every row view once and stores the holder in the view's tag; bindHotel expects each
	 * of these fields to be filled.
	 */
	public static HotelViewHolder createHolder(View rowView) {
		HotelViewHolder holder = new HotelViewHolder(rowView);
		holder.hotelImage = rowView.findViewById(R.id.ivImage);
		holder.facilitiesRoot = rowView.findViewById(R.id.llBottom);
		holder.recentLayout = rowView.findViewById(R.id.llRecent);
		holder.facilitiesLayout = rowView.findViewById(R.id.llGroupFacilities);
		holder.rateText = rowView.findViewById(R.id.tvRate);
		holder.finalPriceText = rowView.findViewById(R.id.tvFinalPriceOneNight);
		holder.priceText = rowView.findViewById(R.id.tvPriceOneNight);
		holder.nameText = rowView.findViewById(R.id.tvName);
		holder.addressText = rowView.findViewById(R.id.tvAddress);
		holder.ratingStars = rowView.findViewById(R.id.wdsRate);

		rowView.setTag(holder);

		return holder;
	}
	public static void bindHotel(BaseActivity2 host, HotelViewHolder holder, HotelSearchResult.HotelItem hotel) {
		if (hotel.isViewRecent) {
			holder.recentLayout.setVisibility(View.VISIBLE);
		} else {
			holder.recentLayout.setVisibility(View.GONE);
		}
		if(!StringUtils.isNullOrEmpty(hotel.thumbImage)) {
			Picasso.with(host).load(hotel.thumbImage).resize(293, 165).into(holder.hotelImage);
		}
		holder.nameText.setText(host.pickLocalizedText(hotel.nameVi, hotel.name));
		holder.addressText.setText(hotel.fullAddress);
		// Stars show only for a non-empty rating other than the exact text "0"; "3.5" shows 3.5
		// stars, while "0.0" is not caught by this test and is parsed as 0.
		if (!StringUtils.isNullOrEmpty(hotel.starRate) && hotel.starRate.compareTo("0") != 0) {
			holder.ratingStars.setVisibility(View.VISIBLE);
			holder.ratingStars.setRating(Float.parseFloat(hotel.starRate));
		} else {
			holder.ratingStars.setVisibility(View.GONE);
		}
		// The undiscounted price and its parent container appear only when that price differs from
		// the final price; equal prices show the final price alone.
		if (hotel.priceOneNight.compareTo(hotel.finalPriceOneNight) != 0) {
			((View) holder.priceText.getParent()).setVisibility(View.VISIBLE);
			holder.priceText.setText(CurrencyFormatter.formatMoneyWithSymbol(hotel.priceOneNight, true));
		} else {
			((View) holder.priceText.getParent()).setVisibility(View.GONE);
		}
		holder.finalPriceText.setText(CurrencyFormatter.formatMoneyWithSymbol(hotel.finalPriceOneNight, true));
		if (!StringUtils.isNullOrEmpty(hotel.reviewPoint) && hotel.reviewPoint.compareTo("0") != 0) {
			holder.rateText.setVisibility(View.VISIBLE);
			// Colours go into the HTML template as hex without alpha: masking with 0xFFFFFF turns
			// 0xFF1A2B3C into "#1A2B3C". The review point is shown with one decimal, so "8.46"
			// appears as 8.5, and the same value picks the rating label.
			holder.rateText.setText(Html.fromHtml(host.getString(R.string.bh_rate_template,
					String.format("#%06X", 0xFFFFFF & host.getResources().getColor(R.color.bh_color_app_default)),
					String.format("%.1f", Double.parseDouble(hotel.reviewPoint)),
					String.format("#%06X", 0xFFFFFF & host.getResources().getColor(R.color.bh_color_text_content_level_2)),
					String.format("#%06X", 0xFFFFFF & host.getResources().getColor(R.color.bh_black)),
					host.getRatingLabel(Float.parseFloat(hotel.reviewPoint)))));
		} else {
			holder.rateText.setVisibility(View.GONE);
		}

		if (hotel.groupFacilities != null && hotel.groupFacilities.length != 0) {
			holder.facilitiesLayout.setVisibility(View.VISIBLE);
			// Old icons are removed first because a recycled holder still carries the icons of the
			// hotel it showed before.
			holder.facilitiesLayout.removeAllViews();

			for (int i = 0; i < hotel.groupFacilities.length; i++) {
				ImageView iv = new ImageView(host);
				// Each icon is a square of _13sdp with a _5sdp gap on its right.
				int size = (int) host.getResources().getDimension(R.dimen._13sdp);
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size, size);
				int margin = (int) host.getResources().getDimension(R.dimen._5sdp);
				layoutParams.setMargins(0, 0, margin, 0);
				iv.setLayoutParams(layoutParams);
				// If looking up or setting the drawable throws, the exception is dropped and the
				// blank icon is still added, keeping one slot per facility.
				try {
					iv.setImageResource(VNPConstants.FACILITY_DRAWABLE.get(hotel.groupFacilities[i].key));
				} catch (Exception ignored) {

				}
				holder.facilitiesLayout.addView(iv);
			}
		} else {
			holder.facilitiesLayout.setVisibility(View.GONE);
		}
	}

	public HotelViewHolder createHotelViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.bh_item_hotel, parent, false);

		view = host.getLayoutInflater().inflate(R.layout.bh_item_hotel, parent, false);
		HotelViewHolder vh = createHolder(view);
		view.setBackgroundColor(host.getResources().getColor(R.color.bh_color_background_app_default));

		return vh;
	}

	/**
	 * Recomputes the recent flag for every hotel, the same way the constructor does, then redraws
	 * all rows.
	 */
	public void refreshFavoriteState() {
		ArrayList<HotelSearchResult.HotelItem> items = new RecentHotelStore(this.host.messenger).getRecentHotels();
		for (HotelSearchResult.HotelItem item: hotels) {
			boolean viewRecent = false;
			for (HotelSearchResult.HotelItem item2: items) {
				if (item.id.compareTo(item2.id) == 0) {
					viewRecent = true;
					break;
				}
			}

			item.isViewRecent = viewRecent;
		}

		super.notifyDataSetChanged();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.itemClickListener = listener;
	}

	public void bindHotelViewHolder(final HotelViewHolder holder, final int position) {
		final HotelSearchResult.HotelItem item = hotels.get(position);
		bindHotel(host, holder, item);
		// The bottom facilities block is shown only on the last row, e.g. position 9 of 10.
		holder.facilitiesRoot.setVisibility(position==(getItemCount()-1) ? View.VISIBLE : View.GONE);
		holder.rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (HotelListAdapter.getItemClickListener(HotelListAdapter.this) != null) {
					// The listener gets a null parent and receives the position as both the
					// position and the id.
					HotelListAdapter.getItemClickListener(HotelListAdapter.this).onItemClick(null, holder.rowView, position, position);
                }
			}
		});
	}

	@Override
	public int getItemCount() {
		return hotels == null ? 0 : hotels.size();
	}

	static public class HotelViewHolder extends RecyclerView.ViewHolder {
		public View rowView;
		public ImageView hotelImage;
		public LinearLayout facilitiesRoot;
		public LinearLayout recentLayout;
		public LinearLayout facilitiesLayout;
		public TextView rateText;
		public TextView nameText;
		public TextView addressText;
		public TextView finalPriceText;
		public TextView priceText;
		public BHWidgetStar ratingStars;

		public HotelViewHolder(View rowView) {
			super(rowView);
			this.rowView = rowView;
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		HotelViewHolder vh = (HotelViewHolder) viewHolder;
		bindHotelViewHolder(vh, i);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		return createHotelViewHolder(viewGroup, i);
	}

	public static AdapterView.OnItemClickListener getItemClickListener(HotelListAdapter adapter) {
		return adapter.itemClickListener;
	}
}
