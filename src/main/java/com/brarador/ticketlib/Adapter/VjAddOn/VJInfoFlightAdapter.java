/*
 * Binds each VJFlight to a summary card showing the route, flight code, duration, a direction
 * label with the departure date, and the departure and arrival times. An optional note appears
 * when the flight has changed. The card has two tap targets, the detail link and the edit button,
 * and both report through the single IClick callback. The detail link passes the row position and
 * the edit button passes -1000, so the receiver tells them apart by the first argument. The date
 * parsing and formatting patterns come from fixed strings handed to SimpleDateFormat and
 * Utils_Date.
 */
package com.brarador.ticketlib.Adapter.VjAddOn;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.VJFlight;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class VJInfoFlightAdapter extends RecyclerView.Adapter<VJInfoFlightAdapter.ViewHolder> {
    private List<VJFlight> flights;
    private Context context;
    private IClick click;

    public VJInfoFlightAdapter(List<VJFlight> flights, Context context, IClick click) {
        this.flights = flights;
        this.context = context;
        this.click = click;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final VJFlight flight = flights.get(position);
        if (flight != null) {
            // The edit button appears only when the menu type is EDITBOOK. Every other value, and
            // null, hides it.
            if (flight.getTypeMenu() != null) {
                switch (flight.getTypeMenu()) {
                    case EDITBOOK:
                        holder.btnEdit.setVisibility(View.VISIBLE);
                        break;
                    default:
                        holder.btnEdit.setVisibility(View.GONE);
                        break;
                }

            } else {
                holder.btnEdit.setVisibility(View.GONE);
            }

            // getShowDetail true hides the detail link, so a card already showing details offers
            // no second link.
            if (flight.getShowDetail()) {
                holder.tvDetail.setVisibility(View.GONE);
            } else {
                holder.tvDetail.setVisibility(View.VISIBLE);
            }
            // A new formatter is built on every bind. It is used only to parse the departure date
            // for the tvValue text.
            SimpleDateFormat sdf = new SimpleDateFormat(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""));
            holder.tvSrc.setText(flight.getOriginal());
            holder.tvSrcDetail.setText(flight.getOriginalName());
            holder.tvDst.setText(flight.getDestination());
            holder.tvDstDetail.setText(flight.getDestinationName());
            // The code reads carrier, separator and flight number only when both parts are
            // non-empty. Otherwise it falls back to the flight number alone, which may itself be
            // empty or null.
            if (!Utils_String.isNullOrEmpty(flight.getCarrierCode()) && !Utils_String.isNullOrEmpty(flight.getFlightNo())) {
                holder.tvBookCode.setText(flight.getCarrierCode() + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("") + flight.getFlightNo());
            } else {
                holder.tvBookCode.setText(flight.getFlightNo());
            }

            holder.tvDuration.setText(flight.getDispDuration());
            // A type equal to the fixed string picks the vmb20_label_chieudi label, and any other
            // type, empty included, picks vmb20_label_chieuve. Apart from the label, the two
            // branches handle the dates in the same way.
            if (!Utils_String.isNullOrEmpty(flight.getType()) && flight.getType().equals(VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""))) {
                holder.tvLabel.setText(context.getString(R.string.vmb20_label_chieudi) + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""));
                // With an empty departure date, tvValue and both hour fields are left as they
                // were.
                if (!Utils_String.isNullOrEmpty(flight.getDepartDate())) {
                    Date mDate = null;
                    try {
                        // If parsing fails, a stack trace is printed and tvValue is not updated.
                        // The hour fields below are still set, because they sit outside the try
                        // block.
                        mDate = sdf.parse(flight.getDepartDate());
                        holder.tvValue.setText(Utils_Date.convertformDate(mDate, VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""), context));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    holder.tvHourDepart.setText(Utils_Date.getDate(flight.getDepartDate(), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")));
                    // The arrival time is formatted from getArrivalDate but is guarded only by the
                    // departure-date check above.
                    holder.tvHourArrival.setText(Utils_Date.getDate(flight.getArrivalDate(), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")));
                }
            } else {
                holder.tvLabel.setText(context.getString(R.string.vmb20_label_chieuve) + VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""));
                if (!Utils_String.isNullOrEmpty(flight.getDepartDate())) {
                    Date mDate = null;
                    try {
                        mDate = sdf.parse(flight.getDepartDate());
                        holder.tvValue.setText(Utils_Date.convertformDate(mDate, VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""), context));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    holder.tvHourDepart.setText(Utils_Date.getDate(flight.getDepartDate(), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")));
                    holder.tvHourArrival.setText(Utils_Date.getDate(flight.getArrivalDate(), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400(""), VJExpanderCustomer$VJInfoFlightAdapter$ViewHolder._access$400("")));
                }

            }
            if (flight.isFlightChanged()) {
                holder.tvNote.setVisibility(View.VISIBLE);
                // The note string is read as HTML in legacy mode. Html.fromHtml with a flags
                // argument exists only from API level 24.
                holder.tvNote.setText(Html.fromHtml(context.getString(R.string.vmb20_flight_changed_note), Html.FROM_HTML_MODE_LEGACY));
                holder.line.setVisibility(View.VISIBLE);
            } else {
                holder.tvNote.setVisibility(View.GONE);
                holder.line.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind and capture this bind's position and flight.
            holder.tvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.Click(position, flight);
                    }
                }
            });

            holder.btnEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        // The edit button sends -1000 instead of a position. Real positions are
                        // never negative, so this first argument marks the call as an edit.
                        click.Click(-1000, flight);
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are inflated with the parent's context, while the stored context is used for string
        // lookups.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vj_item_info_flight_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // A null flight list is treated as an empty one.
        return flights == null ? 0 : flights.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * tvDetail and btnEdit are plain TextViews. Their only behavior is the click listeners set
         * in onBindViewHolder.
         */
        private TextView tvLabel, tvValue, tvDetail, tvSrc, tvSrcDetail, tvDst, tvDstDetail, tvBookCode, tvHourDepart, tvHourArrival, tvDuration, tvNote, btnEdit;
        private LinearLayout line;

        public ViewHolder(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tvLabel);
            tvValue = itemView.findViewById(R.id.tvValue);
            tvDetail = itemView.findViewById(R.id.tvDetail);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            tvSrc = itemView.findViewById(R.id.tvSrc);
            tvSrcDetail = itemView.findViewById(R.id.tvSrcDetail);
            tvHourDepart = itemView.findViewById(R.id.tvHourDepart);
            tvBookCode = itemView.findViewById(R.id.tvBookCode);
            tvDst = itemView.findViewById(R.id.tvDst);
            tvDstDetail = itemView.findViewById(R.id.tvDstDetail);
            tvHourArrival = itemView.findViewById(R.id.tvHourArrival);
            line = itemView.findViewById(R.id.line);
            btnEdit = itemView.findViewById(R.id.btnEdit);
            tvNote = itemView.findViewById(R.id.tvNote);
        }
    }

}
