/*
 * Shows round-trip flight options in a RecyclerView, each row combining an outbound leg from
 * fDepart and a return leg from fRet with one total fare. For each leg, binding fills a label,
 * times formatted by Utils.formatDate, flight number, class, duration, stop count and an optional
 * logo loaded through Picasso. Selection works through row_index: a tap stores the position and
 * forces all rows to rebind so only that row is highlighted. The tap then passes the position and
 * entry to the IClick callback. updateData refills, in place, the list object given to the
 * constructor.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.brarador.ticketlib.Entity.FlightRoundTripEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class VMB20AdapterRoundTripInternational extends RecyclerView.Adapter<VMB20AdapterRoundTripInternational.MyHolder> {
    private Context context;
    /**
     * This field is public and holds the same object passed to the constructor, not a copy.
     * updateData clears and refills it, so any caller holding this list sees the change.
     */
    public ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> flights;
    /**
     * -1 means no row is highlighted. A tap sets it, and binding compares it with each row's
     * position.
     */
    public int row_index = -1;
    private IClick click;

    public VMB20AdapterRoundTripInternational(ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> flights, Context context, IClick click) {
        this.flights = flights;
        this.context = context;
        this.click = click;
    }

    /**
     * Null or empty input leaves the list empty and still triggers a full refresh. row_index is
     * kept, so the same position is highlighted again if the new data reaches it.
     */
    public void updateData(ArrayList<FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity> data) {
        flights.clear();
        if (data != null && data.size() > 0) {
            flights.addAll(data);
        }
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        final FlightRoundTripEntity.RoundTripInternationalEntity.flightsRoundTripEntity f = flights.get(position);
        // A null entry skips binding entirely. fDepart and fRet are read without null checks, so a
        // non-null entry must carry both legs.
        if (f != null) {

            // Outbound leg: every view whose name ends in chieudi is bound from f.fDepart.
            holder.tv_international_chieudi.setText(this.context.getString(R.string.vmb20_label_chieudi));
            // Departure and arrival strings pass through Utils.formatDate before display rather
            // than being shown raw.
            String deptTime = Utils.formatDate(f.fDepart.deptTime);
            holder.tv_time_international_chieudi.setText(deptTime);

            String arriveTime = Utils.formatDate(f.fDepart.arriveTime);
            holder.tv_time_international_chieudi_arrival.setText(arriveTime);

            holder.tv_international_flightNo_chieudi.setText(f.fDepart.flightNo);
            // The color comes from a theme attribute through Utils.getColorByTheme and is applied
            // only when Constant.isNA is true; otherwise the layout color stays.
            if(Constant.isNA) {
                holder.tv_international_flightNo_chieudi.setTextColor(Utils.getColorByTheme(this.context, R.attr.vmb20_color_text_button_titlebar));
            }
            holder.tvfClass_chieudi.setText(f.fDepart.fclass);
            holder.tv_duration_chieudi.setText(f.fDepart.getHourMinute());
            // When the URL is present, Picasso loads the logo asynchronously and the view is
            // shown. When it is null or empty, the view is set to GONE and takes no space in the
            // row.
            if(!Utils_String.isNullOrEmpty(f.fDepart.url)) {
                Picasso.with(this.context)
                        .load(f.fDepart.url)
                        .into(holder.iv_flight_chieudi);
                holder.iv_flight_chieudi.setVisibility(View.VISIBLE);
            }else {
                holder.iv_flight_chieudi.setVisibility(View.GONE);
            }
            // The stop label, the result of the _access$000 call on an empty string, and the leg's
            // segmentSize are joined into one string.
            holder.tv_segmentSize_chieudi.setText(this.context.getString(R.string.vmb20_label_diem_dung)
                    + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")
                    + f.fDepart.segmentSize);

            // Return leg: the views ending in chieuve mirror the outbound block but read from
            // f.fRet.
            holder.tv_international_chieuve.setText(this.context.getString(R.string.vmb20_label_chieuve));

            String deptTime_chieuve = Utils.formatDate(f.fRet.deptTime);
            holder.tv_time_international_chieuve.setText(deptTime_chieuve);

            String arriveTime_chieuve = Utils.formatDate(f.fRet.arriveTime);
            holder.tv_time_international_chieuve_arrival.setText(arriveTime_chieuve);

            holder.tv_international_flightNo_chieuve.setText(f.fRet.flightNo);
            if(Constant.isNA) {
                holder.tv_international_flightNo_chieuve.setTextColor(Utils.getColorByTheme(this.context, R.attr.vmb20_color_text_button_titlebar));
            }
            holder.tvfClass_chieuve.setText(f.fRet.fclass);
            holder.tv_duration_chieuve.setText(f.fRet.getHourMinute());
            holder.tv_segmentSize_chieuve.setText(this.context.getString(R.string.vmb20_label_diem_dung)
                    + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")
                    + f.fRet.segmentSize);

            // Same URL rule as the outbound logo, checked independently, so one leg can show a
            // logo while the other hides it.
            if(!Utils_String.isNullOrEmpty(f.fRet.url)) {
                Picasso.with(this.context)
                        .load(f.fRet.url)
                        .into(holder.iv_flight_chieuve);
                holder.iv_flight_chieuve.setVisibility(View.VISIBLE);
            }else {
                holder.iv_flight_chieuve.setVisibility(View.GONE);
            }

            // The fare comes from the round-trip entry itself, not from either leg, so one amount
            // covers both directions.
            holder.tv_international_amount.setText(f.getAmount());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    {
                        // notifyDataSetChanged rebinds every visible row, so the old highlight is
                        // cleared and the new one is applied by the check below. The callback runs
                        // after this call, using the position captured at bind time.
                        row_index = position;
                        notifyDataSetChanged();
                    }
                    if (click != null) {
                        click.Click(position, f);
                    }

                }
            });
            // Both branches set a background because holders are recycled. Without the white
            // branch, a reused row would keep another row's highlight.
            if (row_index == position) {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.vmb20_hightlight_selected));
            } else {
                holder.itemView.setBackgroundColor(ContextCompat.getColor(this.context, R.color.vmb20_white));
            }

        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false; RecyclerView adds it to the parent itself.
        return new MyHolder(LayoutInflater.from(this.context).inflate(R.layout.vmb20_row_roundtrip_international, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.flights.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView tv_international_chieudi,
                tv_time_international_chieudi,
                tv_international_flightNo_chieudi,
                tv_international_chieuve,
                tv_time_international_chieuve,
                tv_international_flightNo_chieuve,
                tv_international_amount,
                tv_time_international_chieudi_arrival,
                tv_time_international_chieuve_arrival, tv_duration_chieudi,
                tv_segmentSize_chieuve, tv_duration_chieuve, tv_segmentSize_chieudi;
        private AppCompatImageView iv_flight_chieudi, iv_flight_chieuve;
        private AppCompatTextView tvfClass_chieuve, tvfClass_chieudi;

        /**
         * Each child view is found once per holder and reused across binds. The ids match the
         * chieudi and chieuve fields filled in onBindViewHolder.
         */
        public MyHolder(View itemView) {
            super(itemView);
            tv_international_chieudi = (AppCompatTextView) itemView.findViewById(R.id.tv_international_chieudi);
            tv_time_international_chieudi = (AppCompatTextView) itemView.findViewById(R.id.tv_time_international_chieudi);
            tv_international_flightNo_chieudi = (AppCompatTextView) itemView.findViewById(R.id.tv_international_flightNo_chieudi);
            tv_international_chieuve = (AppCompatTextView) itemView.findViewById(R.id.tv_international_chieuve);
            tv_time_international_chieuve = (AppCompatTextView) itemView.findViewById(R.id.tv_time_international_chieuve);
            tv_international_flightNo_chieuve = (AppCompatTextView) itemView.findViewById(R.id.tv_international_flightNo_chieuve);
            tv_international_amount = (AppCompatTextView) itemView.findViewById(R.id.tv_international_amount);
            tv_time_international_chieudi_arrival = (AppCompatTextView) itemView.findViewById(R.id.tv_time_international_chieudi_arrival);
            tv_time_international_chieuve_arrival = (AppCompatTextView) itemView.findViewById(R.id.tv_time_international_chieuve_arrival);
            tv_duration_chieudi = itemView.findViewById(R.id.tv_duration_chieudi);
            tv_segmentSize_chieuve = itemView.findViewById(R.id.tv_segmentSize_chieuve);
            tv_duration_chieuve = itemView.findViewById(R.id.tv_duration_chieuve);
            tv_segmentSize_chieudi = itemView.findViewById(R.id.tv_segmentSize_chieudi);
            iv_flight_chieudi = (AppCompatImageView) itemView.findViewById(R.id.iv_flight_chieudi);
            iv_flight_chieuve = (AppCompatImageView) itemView.findViewById(R.id.iv_flight_chieuve);
            tvfClass_chieuve = itemView.findViewById(R.id.tvfClass_chieuve);
            tvfClass_chieudi = itemView.findViewById(R.id.tvfClass_chieudi);
        }


    }

}
