/*
 * Shows a list of one-way flight entries in a RecyclerView, one row per entry, with flight number,
 * departure and arrival times, duration, stop count, fare, class and an optional logo loaded by
 * Picasso. The adapter keeps a reference to the list handed to its constructor, and updateData
 * refills that same list in place before a full refresh. Tapping a row stores its position in
 * row_index and rebinds all rows so only that row gets the highlight color. It then passes the
 * position and entry to the IClick callback.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brarador.ticketlib.Entity.ListFlightEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class VMB20AdapterRoundTripInternal extends RecyclerView.Adapter<VMB20AdapterRoundTripInternal.MyHolder> {

    /**
     * Position of the highlighted row; -1 means none, since no adapter position is negative. It is
     * public, so a caller can also set or clear it directly.
     */
    public int row_index = -1;
    private Context context;

    /**
     * This is the same list object the constructor receives, not a copy, so the clear and addAll
     * in updateData also change the caller's list.
     */
    private ArrayList<ListFlightEntity.dataFlight.flightEntity> listData;
    private IClick click;

    /**
     * A null or empty argument leaves the list empty rather than being ignored, and
     * notifyDataSetChanged then rebinds everything. row_index is not reset, so the old selected
     * position is highlighted again if the new list still has that many rows.
     */
    public void updateData(ArrayList<ListFlightEntity.dataFlight.flightEntity> data) {
        listData.clear();
        if (data != null && data.size() > 0) {
            listData.addAll(data);
        }
        notifyDataSetChanged();
    }

    public VMB20AdapterRoundTripInternal(Context context, ArrayList<ListFlightEntity.dataFlight.flightEntity> flightData, IClick click) {
        this.context = context;
        this.listData = flightData;
        this.click = click;
    }


    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // A null entry skips all binding, so a recycled holder keeps the texts and background of
        // the row it showed before.
        final ListFlightEntity.dataFlight.flightEntity flightEntity = this.listData.get(position);
        if (flightEntity != null) {
            holder.flightCode_roundtrip.setText(flightEntity.flightNo);
            // The flight-number color is changed only when Constant.isNA is true; otherwise the
            // color from the layout stays in place.
            if (Constant.isNA) {
                holder.flightCode_roundtrip.setTextColor(ContextCompat.getColor(this.context, R.color.vmb20_color_text_button_titlebar));
            }
            holder.time_roundtrip.setText(flightEntity.deptTime);
            holder.tv_time_roundtrip_internal_arrival.setText(flightEntity.arriveTime);
            holder.tvDuration.setText(flightEntity.getHourMinute());
            // The stop label, the result of the _access$000 call on an empty string, and
            // segmentSize are joined into one string.
            holder.tvSegments.setText(context.getString(R.string.vmb20_label_diem_dung)
                    + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")
                    + flightEntity.segmentSize);
            holder.amound_roundtrip.setText(flightEntity.getAmount());
            holder.tvClass.setText(flightEntity.fclass);

            // With a URL, Picasso loads the logo asynchronously into the image view. With a null
            // or empty one the view is set to GONE, which also removes its space from the row
            // layout.
            if (!Utils_String.isNullOrEmpty(flightEntity.url)) {
                Picasso.with(this.context)
                        .load(flightEntity.url)
                        .into(holder.flightImg_roundtrip);
                holder.flightImg_roundtrip.setVisibility(View.VISIBLE);
            } else {
                holder.flightImg_roundtrip.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    {
                        // A full refresh is used instead of per-item notifications so the
                        // previously highlighted row is rebound and loses its color. The position
                        // is the one captured when this row was bound.
                        row_index = position;
                        notifyDataSetChanged();
                    }
                    if (click != null) {
                        click.Click(position, flightEntity);
                    }
                }
            });
            // Both branches set a color because holders are recycled. Without the white branch, a
            // reused view would keep the highlight of another row.
            if (row_index == position) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.vmb20_hightlight_selected));
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.vmb20_white));
            }
        }
    }

    @Override
    public VMB20AdapterRoundTripInternal.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.vmb20_item_row_roundtrip_internal, parent, false);
        return new MyHolder(view);
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView flightCode_roundtrip, time_roundtrip, amound_roundtrip, tv_time_roundtrip_internal_arrival;
        private ImageView flightImg_roundtrip;
        private TextView tvSegments, tvDuration, tvClass;

        /**
         * Each child view is looked up once here, so onBindViewHolder does not repeat findViewById
         * on every bind.
         */
        public MyHolder(View itemView) {
            super(itemView);
            flightImg_roundtrip = (ImageView) itemView.findViewById(R.id.iv_flight_rountrip_internal);
            flightCode_roundtrip = (TextView) itemView.findViewById(R.id.tv_flightcode_internal);
            time_roundtrip = (TextView) itemView.findViewById(R.id.tv_time_roundtrip_internal);
            amound_roundtrip = (TextView) itemView.findViewById(R.id.tv_amount_roundtrip_internal);
            tv_time_roundtrip_internal_arrival = (TextView) itemView.findViewById(R.id.tv_time_roundtrip_internal_arrival);
            tvSegments = (TextView) itemView.findViewById(R.id.tvSegments);
            tvDuration = (TextView) itemView.findViewById(R.id.tvDuration);
            tvClass = (TextView) itemView.findViewById(R.id.tvClass);
        }
    }


}
