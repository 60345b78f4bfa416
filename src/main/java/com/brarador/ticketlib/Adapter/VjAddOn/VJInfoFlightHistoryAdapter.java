/*
 * Binds a list of flight legs to RecyclerView rows inflated from vj_item_flight_detail_his. The
 * row at position 0 gets the first direction label and shows an extra info block and divider;
 * later rows get the second label with both hidden. Each bind copies origin, destination, flight
 * number, formatted times, duration and an airline logo from one VJLstFlight into the views the
 * inner ViewHolder looks up once per row. The adapter only reads the list it was given and never
 * changes it.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.VJLstFlight;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;

import java.util.ArrayList;

public class VJInfoFlightHistoryAdapter extends RecyclerView.Adapter<VJInfoFlightHistoryAdapter.ViewHolder> {

    /**
     * Kept by reference from the constructor. getItemCount treats null as zero rows, so
     * onBindViewHolder only indexes it when it holds items.
     */
    private ArrayList<VJLstFlight> list;
    /**
     * Used both to inflate rows and to look up string resources for the direction labels and date
     * formatting.
     */
    private Context context;

    public VJInfoFlightHistoryAdapter(ArrayList<VJLstFlight> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only so
        // the layout params of the XML root are applied.
        View view = LayoutInflater.from(context).inflate(R.layout.vj_item_flight_detail_his, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VJLstFlight lstFlight = list.get(position);
        // A null element binds nothing, so a recycled row keeps showing whatever it last
        // displayed.
        if (lstFlight != null) {
            // With a two-item list, position 0 gets the first direction label with info block and
            // divider visible, and position 1 gets the second label with both hidden.
            if (position == 0) {
                holder.tvDirectName.setText(context.getString(R.string.vmb20_balbel_chieudi));
                holder.llInfo.setVisibility(View.VISIBLE);
                holder.lineBetween.setVisibility(View.VISIBLE);
            } else {
                holder.tvDirectName.setText(context.getString(R.string.vmb20_label_chieuve));
                holder.llInfo.setVisibility(View.GONE);
                holder.lineBetween.setVisibility(View.GONE);
            }
            // Names and codes are set without checks; TextView shows a null value as empty text.
            holder.tvSrcName.setText(lstFlight.getOrigName());
            holder.tvSrc.setText(lstFlight.getOrigCode());

            holder.tvDstName.setText(lstFlight.getDestName());
            holder.tvDst.setText(lstFlight.getDestCode());

            // depart
            if (!Utils_String.isNullOrEmpty(lstFlight.getDeptTime())) {
                // The date view and the clock view are filled from the same time string, each
                // through its own pair of format arguments; only the date call also passes the
                // context.
                holder.tvDateDepature.setText(Utils_Date.getDate(lstFlight.getDeptTime(), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""), context));
                holder.tvDepartTime.setText(Utils_Date.getDate(lstFlight.getDeptTime(), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString("")));
            }
            // The origin code appears twice, in the header (tvSrc) and beside the departure time
            // (tvSource).
            holder.tvSource.setText(lstFlight.getOrigCode());

            holder.tvFlightNumber.setText(lstFlight.getFlightNo());

            //arrival
            if (!Utils_String.isNullOrEmpty(lstFlight.getArriveTime())) {
                holder.tvDateArrival.setText(Utils_Date.getDate(lstFlight.getArriveTime(), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""), context));
                holder.tvArrivalTime.setText(Utils_Date.getDate(lstFlight.getArriveTime(), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString("")));
            }

            // Duration is formatted by Utils.getHourMinute even when the departure or arrival time
            // is missing.
            holder.tvDuration.setText(Utils.getHourMinute(lstFlight.getDuration()));
            holder.tvDestion.setText(lstFlight.getDestCode());

            // The airline code is compared with four codes in turn and the first match picks the
            // logo; no match, or a null or empty code, leaves the previous image in place.
            if (!Utils_String.isNullOrEmpty(lstFlight.getAirlineCode())) {
                if (lstFlight.getAirlineCode().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""))) {
                    holder.ivAirline.setImageResource(R.drawable.logo_viejet);
                } else if (lstFlight.getAirlineCode().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""))) {
                    holder.ivAirline.setImageResource(R.drawable.logo_vnairline);
                } else if (lstFlight.getAirlineCode().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""))) {
                    holder.ivAirline.setImageResource(R.drawable.logo_jetstar);
                } else if (lstFlight.getAirlineCode().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""))) {
                    holder.ivAirline.setImageResource(R.drawable.logo_bamboo);
                }
            }

            // The icon depends on the size of the whole list, not on this row: exactly two flights
            // gives the round arrow on both rows, while one or three flights gives the oneway
            // arrow.
            if (list != null && list.size() == 2) {
                holder.ivDirect.setImageResource(R.drawable.vmb20_arrow3_round_grey_ico);
            } else {
                holder.ivDirect.setImageResource(R.drawable.vmb20_arrow3_oneway_grey_ico);
            }

        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind is attempted.
        return null == list ? 0 : list.size();
    }

    /**
     * Each ID looked up here must exist in vj_item_flight_detail_his, since binding calls methods
     * on every field without null checks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tvSrcName, tvSrc, tvDstName, tvDst, tvDirectName, tvDateDepature, tvSource, tvDepartTime;
        private TextView tvFlightNumber, tvDateArrival, tvArrivalTime, tvDuration, tvDestion;
        private ImageView ivDirect, ivAirline;
        private LinearLayout llInfo,lineBetween ;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSrcName = itemView.findViewById(R.id.tvSrcName);
            tvSrc = itemView.findViewById(R.id.tvSrc);
            tvDstName = itemView.findViewById(R.id.tvDstName);
            tvDst = itemView.findViewById(R.id.tvDst);
            tvDirectName = itemView.findViewById(R.id.tvDirectName);
            tvDateDepature = itemView.findViewById(R.id.tvDateDepature);
            tvSource = itemView.findViewById(R.id.tvSource);
            tvDepartTime = itemView.findViewById(R.id.tvDepartTime);
            tvFlightNumber = itemView.findViewById(R.id.tvFlightNumber);
            tvDateArrival = itemView.findViewById(R.id.tvDateArrival);
            tvArrivalTime = itemView.findViewById(R.id.tvArrivalTime);
            tvDestion = itemView.findViewById(R.id.tvDestion);
            ivDirect = itemView.findViewById(R.id.ivDirect);
            ivAirline = itemView.findViewById(R.id.ivAirline);
            llInfo = itemView.findViewById(R.id.llInfo);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            lineBetween = itemView.findViewById(R.id.lineBetween);
        }
    }
}
