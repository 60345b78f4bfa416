/*
 * Shows candidate flights as selectable RecyclerView rows inflated from vj_item_flight and reports
 * a tap through IClick with the row position and its VJDepartureFlight. The caller marks one row
 * as highlighted with setIndex and replaces the contents with updateData, which refills the list
 * handed to the constructor and redraws everything. Each bind takes the booking code, class and
 * times from the first flight segment, the price from the flight itself, and the same aircraft
 * model for every row.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.VJDepartureFlight;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Constant;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;
import java.util.List;

public class VJListFlightAdapter extends RecyclerView.Adapter<VJListFlightAdapter.ViewHolder> {

    private Context context;
    private IClick click;
    private List<VJDepartureFlight> lists;
    private String aircraftModel;
    /**
     * Position of the highlighted row; -1 matches no position, so no row is highlighted until
     * setIndex is called.
     */
    private int index = -1;

    public VJListFlightAdapter(Context context, List<VJDepartureFlight> lists, String aircraftModel, IClick click) {
        this.context = context;
        this.lists = lists;
        this.aircraftModel = aircraftModel;
        this.click = click;
    }


    /**
     * Empties and refills the constructor's list in place, so the caller that passed that list
     * sees the change too; a null or empty argument leaves the adapter with zero rows.
     */
    public void updateData(ArrayList<VJDepartureFlight> lstDepartureFlights) {
        lists.clear();

        if (lstDepartureFlights != null && lstDepartureFlights.size() > 0) {
            lists.addAll(lstDepartureFlights);
        }

        // A full refresh is used because the row count and order may change all at once.
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public VJListFlightAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vj_item_flight, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VJDepartureFlight listDeparture = lists.get(position);

        if (listDeparture != null) {

            // Checked on every bind, so after setIndex the old and new rows repaint only once the
            // adapter is notified.
            if (getIndex() == position) {
                holder.llRoot.setBackgroundColor(context.getResources().getColor(R.color.vmb20_hightlight_selected));
            } else {
                holder.llRoot.setBackgroundColor(context.getResources().getColor(R.color.vmb20_white));
            }


            if (listDeparture.getFlightSegments() != null && listDeparture.getFlightSegments().size() > 0) {
                // Airline code and the first segment's flight number are joined with no separator:
                // code "AB" and number "123" show "AB123".
                holder.tvBoookCode.setText(listDeparture.getAirlineCode() + listDeparture.getFlightSegments().get(0).getFlightNumber());
            }

            // A zero price leaves the amount view untouched; otherwise the formatted price plus a
            // space is passed with Constant.CCY and the amount view to StringHelpers.appendToView.
            if (listDeparture.getTotalPrice() != 0) {
                StringHelpers.appendToView(new StringBuilder().append(Utils.formatCurrency(String.valueOf(listDeparture.getTotalPrice()))).append(Constant.SPACE),
                        Constant.CCY, holder.tvAmount);

            }

            if (listDeparture.getFlightSegments() != null && listDeparture.getFlightSegments().size() > 0) {
                holder.tvClass.setText(listDeparture.getFlightSegments().get(0).getClassify());
            }

            // The same aircraft model string, given once to the constructor, is shown on every
            // row.
            holder.tvPlane.setText(aircraftModel);

            // Each time view is skipped when there are no segments or the first segment lacks the
            // matching date.
            if (listDeparture.getFlightSegments() != null && listDeparture.getFlightSegments().size() > 0
                    && !Utils_String.isNullOrEmpty(listDeparture.getFlightSegments().get(0).getDepartDate())) {
                holder.tvDeparture.setText(Utils_Date.getDate(listDeparture.getDepartDate(), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString("")));
            }

            if (listDeparture.getFlightSegments() != null && listDeparture.getFlightSegments().size() > 0
                    && !Utils_String.isNullOrEmpty(listDeparture.getFlightSegments().get(0).getArrivalDate())) {
                holder.tvReturn.setText(Utils_Date.getDate(listDeparture.getArrivalDate(), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString(""), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder.decodeString("")));
            }

            holder.tvDuration.setText(Utils.getHourMinute(listDeparture.getDuration()));

            // The listener is replaced on every bind and captures this bind's position and item;
            // with no callback set, taps do nothing.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.Click(position, listDeparture);
                    }

                }
            });
        }
    }


    @Override
    public int getItemCount() {
        return null == lists ? 0 : lists.size();
    }

    /**
     * setIndex only stores the value and triggers no redraw.
     */
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout llRoot;
        private TextView tvBoookCode, tvDuration, tvPlane, tvClass, tvAmount, tvDeparture, tvReturn;

        public ViewHolder(View itemView) {
            super(itemView);
            llRoot = itemView.findViewById(R.id.llRoot);
            tvBoookCode = itemView.findViewById(R.id.tvBookCode);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            tvPlane = itemView.findViewById(R.id.tvPlane);
            tvClass = itemView.findViewById(R.id.tvClass);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDeparture = itemView.findViewById(R.id.tvDeparture);
            tvReturn = itemView.findViewById(R.id.tvReturn);

        }
    }
}
