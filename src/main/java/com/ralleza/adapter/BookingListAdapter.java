/*
 * Feeds booking orders to a list view, one row per order, and reuses row views through a holder
 * stored in the view's tag. Subclasses implement onDetailsClicked, which each row's details button
 * calls with that row's booking. The status label and its colour come from the HISTORY_STATUS
 * table, keyed by the booking's status.
 */
package com.ralleza.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralleza.R;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.CurrencyFormatter;
import com.ralleza.common.StringUtils;
import com.ralleza.common.VNPConstants;
import com.ralleza.api.model.BookingOrder;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public abstract class BookingListAdapter extends BaseAdapter {
	private final ArrayList<BookingOrder> bookings;
	private final BaseActivity2 host;

	public BookingListAdapter(BaseActivity2 host, ArrayList<BookingOrder> bookings) {
		this.host = host;
		this.bookings = bookings;
	}

	public BookingOrder getBooking(int pos) {
		return bookings.get(pos);
	}

	public abstract void onDetailsClicked(BookingOrder booking);

	@Override
	public int getCount() {
		// A null list counts as empty, but getBooking calls get on it, so the list must be
		// non-null once rows are requested.
		return bookings == null ? 0 : bookings.size();
	}

	@Override
	public Object getItem(int position) {
		return getBooking(position);
	}

	@Override
	public long getItemId(int position) {
		return -1;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HistoryViewHolder holder;
		View rowView = convertView;
		// A new row is inflated and its views are looked up once; a recycled row brings its holder
		// back through the tag set below.
		if(rowView == null) {
			holder = new HistoryViewHolder();
			LayoutInflater inflater = host.getLayoutInflater();
			rowView = inflater.inflate(R.layout.bh_item_history, null);

			holder.codeText = rowView.findViewById(R.id.tvPaycode);
			holder.hotelImage = rowView.findViewById(R.id.ivHotelImage);
			holder.hotelName = rowView.findViewById(R.id.tvHotelName);
			holder.hotelAddress = rowView.findViewById(R.id.tvHotelAddress);
			holder.createdDate = rowView.findViewById(R.id.tvCreatedDate);
			holder.checkinDate = rowView.findViewById(R.id.tvCheckinDate);
			holder.priceText = rowView.findViewById(R.id.tvPrice);
			holder.statusText = rowView.findViewById(R.id.tvStatus);
			holder.detailsButton = rowView.findViewById(R.id.tvDetails);
			holder.bottomLayout = rowView.findViewById(R.id.llBottom);

			rowView.setTag(holder);
		} else {
			holder = (HistoryViewHolder) convertView.getTag();
        }

		final BookingOrder booking = getBooking(position);

		holder.codeText.setText(booking.payCode);
		if(!StringUtils.isNullOrEmpty(booking.hotelThumb)) {
			Picasso.with(this.host).load(booking.hotelThumb).into(holder.hotelImage);
        }
		// The bottom block shows only on the last row: with 5 bookings, only position 4 shows it.
		holder.bottomLayout.setVisibility(position==(getCount()-1) ? View.VISIBLE : View.GONE);
		holder.hotelName.setText(booking.hotelName);
		holder.hotelAddress.setText(booking.hotelAddress);
		// Keeps only the text before the first space of the created value, e.g. "A B" becomes "A";
		// a value with no space is shown whole.
		holder.createdDate.setText(booking.createdDate.split(" ")[0]);
		holder.checkinDate.setText(booking.checkInDate);
		holder.priceText.setText(CurrencyFormatter.formatMoney(booking.amount));
		// The status must be a key of HISTORY_STATUS, and its entry must map "name" to a string
		// resource and "color" to a colour resource.
		holder.statusText.setText(host.getString(VNPConstants.HISTORY_STATUS.get(booking.status).get("name")));
		holder.statusText.setBackgroundColor(host.getResources().getColor(VNPConstants.HISTORY_STATUS.get(booking.status).get("color")));
		// A new listener is set on every bind, so a recycled row reports its current booking
		// rather than the one it first showed.
		holder.detailsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onDetailsClicked(booking);
			}
		});

		return rowView;
	}

	public class HistoryViewHolder {
		public TextView codeText;
		public ImageView hotelImage;
		public View bottomLayout;
		public TextView hotelName;
		public TextView hotelAddress;
		public TextView checkinDate;
		public TextView createdDate;
		public TextView priceText;
		public TextView statusText;
		public TextView detailsButton;
	}
}
