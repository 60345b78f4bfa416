/*
 * A RecyclerView adapter that shows one-way international flight options as rows, each with the
 * price, departure flight number, departure and arrival times, stop count, duration, class and an
 * optional image. The caller supplies the list and an IClick callback, and updateData refills that
 * same list and redraws. Tapping a row stores its position in row_index, redraws every row so only
 * that one is highlighted, then hands the position and entity to the callback.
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
import com.brarador.ticketlib.Entity.FlightOneWayInternationalEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class VMB20AdapterFlightOneWayInternational extends RecyclerView.Adapter<VMB20AdapterFlightOneWayInternational.MyHolder> {

    private Context context;
    /**
     * Holds the caller's list object directly, so updateData's clear and addAll change the
     * caller's list as well.
     */
    private ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> lists;
    private IClick click;
    /**
     * Position of the selected row; -1 matches no position, so every row starts with a white
     * background.
     */
    public int row_index = -1;

    public VMB20AdapterFlightOneWayInternational(Context context, ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> list, IClick click) {
        this.context = context;
        this.lists = list;
        this.click = click;
    }


    /**
     * Clears first, so a null or empty argument leaves the adapter showing no rows.
     */
    public void updateData(ArrayList<FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity> list) {
        lists.clear();
        if(list!=null && list.size()>0){
            lists.addAll(list);
        }
        notifyDataSetChanged();
    }
    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.vmb20_item_row_flight_one, parent, false);
        return new MyHolder(view);
    }


    @Override
    public int getItemCount() {
        return lists.size();
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {

        final FlightOneWayInternationalEntity.FlightItemOneWayInternationalEntity.flightsOneWayInternationalEntity flightEntity = lists.get(position);
        if (flightEntity != null) {

            // bind view.

            holder.tv_amount.setText(flightEntity.getAmount());
            holder.tv_flightNo.setText(flightEntity.fDepart.flightNo);
            // Only sets the colour when Constant.isNA is true; otherwise the text keeps its
            // existing colour.
            if(Constant.isNA)holder.tv_flightNo.setTextColor(ContextCompat.getColor(context,R.color.vmb20_color_text_button_titlebar));
            holder.tv_time_deptTime.setText(Utils.formatDate(flightEntity.fDepart.deptTime));
            holder.tv_time_deptTime_arrival.setText(Utils.formatDate(flightEntity.fDepart.arriveTime));
            // Shows the stop label followed by the departure leg's segment count.
            holder.tv_pointSize.setText(context.getString(R.string.vmb20_label_diem_dung) + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + flightEntity.fDepart.segmentSize);
            holder.tv_timeduration.setText(flightEntity.fDepart.getHourMinute());
            holder.tv_fclass.setText(flightEntity.fDepart.fclass);

            // With no image URL the image view is hidden with GONE, so it takes no space in the
            // row.
            if (!Utils_String.isNullOrEmpty(flightEntity.url)) {
                Picasso.with(context).load(flightEntity.url).into(holder.iv_flight);
                holder.iv_flight.setVisibility(View.VISIBLE);
            } else {
                holder.iv_flight.setVisibility(View.GONE);
            }

            // The listener is set again on each bind and captures the position this row was bound
            // at.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    row_index=position;
                    // Redraws all rows so the previously selected row goes back to white before
                    // the callback runs.
                    notifyDataSetChanged();
                    if(click!=null){
                        click.Click(position,flightEntity);
                    }
                }
            });
            // Both branches set the background because holders are reused; without the else, a
            // recycled row could keep the highlight from another position.
            if(row_index==position){
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.vmb20_hightlight_selected));
            }
            else
            {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(context,R.color.vmb20_white));
            }
        }
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private ImageView iv_flight;
        private TextView tv_amount, tv_flightNo, tv_time_deptTime, tv_time_deptTime_arrival, tv_pointSize, tv_timeduration, tv_fclass;

        /**
         * Views are looked up once per holder, and onBindViewHolder then reuses these references.
         */
        public MyHolder(View itemView) {
            super(itemView);

            iv_flight = itemView.findViewById(R.id.iv_imgflight);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            tv_flightNo = itemView.findViewById(R.id.tv_flightNo);
            tv_time_deptTime_arrival = itemView.findViewById(R.id.tv_time_deptTime_arrival);
            tv_time_deptTime = itemView.findViewById(R.id.tv_time_deptTime);
            tv_pointSize = itemView.findViewById(R.id.tv_pointSize);
            tv_timeduration = itemView.findViewById(R.id.tv_timeduration);
            tv_fclass = itemView.findViewById(R.id.tv_fclass);
        }
    }
}
