/*
 * Binds a list of flight entities to RecyclerView rows showing fare, flight number, times, stop
 * count, duration, class and an optional image, and tracks one selected row. Tapping a row stores
 * its position in row_index, then redraws all rows so only that one gets the highlight background.
 * The tap then passes the position and entity to the IClick callback. updateData replaces the
 * contents of the list the adapter holds.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brarador.ticketlib.Entity.ListFlightEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class VMB20AdapterFlight extends RecyclerView.Adapter<VMB20AdapterFlight.MyHolder> {
    private Context context;
    /**
     * The adapter keeps and changes this list object directly rather than a copy of its own.
     */
    private ArrayList<ListFlightEntity.dataFlight.flightEntity> lists;
    private IClick click;
    /**
     * Position of the highlighted row, with -1 meaning none; it is public so callers can read or
     * reset it.
     */
    public int row_index = -1;
    public VMB20AdapterFlight(Context context, ArrayList<ListFlightEntity.dataFlight.flightEntity> lists, IClick click) {
        this.context = context;
        this.lists = lists;
        this.click = click;
    }
    /**
     * A null or empty argument leaves the adapter with no rows; row_index is not reset, so an
     * earlier selection highlights whichever row now sits at that position.
     */
    public void updateData(ArrayList<ListFlightEntity.dataFlight.flightEntity> lists){
        this.lists.clear();
        if(lists!=null && lists.size()>0) {
            this.lists.addAll(lists);
        }
        notifyDataSetChanged();
    }
    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        // A null entry skips all binding, so that holder keeps what its previous binding set.
        final ListFlightEntity.dataFlight.flightEntity item = lists.get(position);
        if(item!=null) {
            holder.tv_amount.setText(item.getAmount());
            holder.tv_flightNo.setText(item.flightNo);
            if (Constant.isNA) {
                holder.tv_flightNo.setTextColor(Utils.getColorByTheme(context, R.attr.vmb20_color_text_button_titlebar));
            }
            holder.tv_time_deptTime.setText(item.deptTime);
            holder.tv_time_deptTime_arrival.setText(item.arriveTime);
            // The stop label is the localized string, then the _access$000 result, then
            // segmentSize.
            holder.tv_pointSize.setText(context.getString(R.string.vmb20_label_diem_dung) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + item.segmentSize);
            holder.tv_timeduration.setText(item.getHourMinute());
            holder.tv_fclass.setText(item.fclass);
            // The image view is hidden when there is no url, so a recycled holder does not show
            // another flight's image.
            if (!Utils_String.isNullOrEmpty(item.url)) {
                Picasso.with(context).load(item.url).into(holder.iv_flight);
                holder.iv_flight.setVisibility(View.VISIBLE);
            } else {
                holder.iv_flight.setVisibility(View.GONE);
            }
            // The listener captures the position bound here, so the callback receives that
            // position and its entity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    row_index = position;
                    // Rebinding every row lets the background test below move the highlight from
                    // the old row to the tapped one.
                    notifyDataSetChanged();
                    if (click != null)
                        click.Click(position, item);
                }
            });
            // The background is set in both branches so a recycled holder never keeps an earlier
            // highlight.
            if (row_index == position) {
                holder.itemView.setBackgroundColor(Utils.getColorByTheme(context, R.attr.vmb20_hightlight_selected));
            } else {
                holder.itemView.setBackgroundColor(Utils.getColorByTheme(context, R.attr.vmb20_white));
            }
        }
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.vmb20_item_row_flight_one, parent, false);
        return new MyHolder(itemView);
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return lists == null ? 0 : lists.size();
    }
    /**
     * Holds the row's views, found once when the holder is created.
     */
    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_amount  ;
        private TextView tv_flightNo  ;
        private TextView tv_time_deptTime  , tv_time_deptTime_arrival ;
        private TextView tv_pointSize  ;
        private TextView tv_timeduration   ;
        private TextView tv_fclass  ;
        private ImageView iv_flight;
        public MyHolder(View itemView) {
            super(itemView);
            iv_flight =(ImageView)itemView.findViewById(R.id.iv_imgflight);
            tv_amount  = (TextView) itemView.findViewById(R.id.tv_amount);
            tv_flightNo  = (TextView) itemView.findViewById(R.id.tv_flightNo);
            tv_time_deptTime  = (TextView) itemView.findViewById(R.id.tv_time_deptTime);
            tv_time_deptTime_arrival  = (TextView) itemView.findViewById(R.id.tv_time_deptTime_arrival);
            tv_pointSize  = (TextView) itemView.findViewById(R.id.tv_pointSize);
            tv_timeduration   = (TextView) itemView.findViewById(R.id.tv_timeduration);
            tv_fclass  = (TextView) itemView.findViewById(R.id.tv_fclass);
        }
    }

}
