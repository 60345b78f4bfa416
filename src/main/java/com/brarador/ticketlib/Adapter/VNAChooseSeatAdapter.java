/*
 * Lists the flights of a check-in with a seat-selection control for each one. Each row shows the
 * flight code with its origin and its destination. Seat controls appear only when the flight's
 * check-in status equals one fixed value; all other flights show a note and no seat controls. If
 * no seat has been picked yet, the row offers "choose seat"; otherwise it shows the picked seats
 * and a count. Both controls report the flight through the same onChooseItemListener.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.FlightCheckInEntity;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public class VNAChooseSeatAdapter extends RecyclerView.Adapter<VNAChooseSeatAdapter.ViewHolder> {
    private ArrayList<FlightCheckInEntity> listData;
    private Context context;
    private View tripView;

    private onChooseItemListener onChooseItemListener;

    public VNAChooseSeatAdapter(ArrayList<FlightCheckInEntity> listData, Context context) {
        this.listData = listData;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The null or empty guard matters only if the list changes after getItemCount, because
        // getItemCount already returns 0 when listData is null.
        if (listData != null && listData.size() > 0) {
            final FlightCheckInEntity routerEntity = listData.get(position);
            holder.tvFromCode.setText(routerEntity.getAirlineCode() + routerEntity.getFlightNumber()
                    + VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("")
                    + routerEntity.getOriginal());
            holder.tvToCode.setText(routerEntity.getDestination());
            // The note is hidden exactly when the status matches the value that the next branch
            // uses to show the seat controls, so every row shows either the note or seat controls,
            // not both.
            holder.tvNote.setVisibility(routerEntity.getCheckinStatus()
                    .equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))
                    ? View.GONE : View.VISIBLE);
            if (routerEntity.getCheckinStatus()
                    .equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000(""))) {
                // A count of zero or less, including any negative value, counts as "no seat chosen
                // yet".
                if (routerEntity.seatSelectedCount <= 0) {
                    holder.lnChooseSeat.setVisibility(View.VISIBLE);
                    holder.lnSeatSelected.setVisibility(View.GONE);

                    // The listener is attached on each bind, and it is read when the row is
                    // clicked, so setOnChooseItemListener also works for rows that are already
                    // bound.
                    holder.lnChooseSeat.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onChooseItemListener != null) {
                                onChooseItemListener.ChooseItem(routerEntity);
                            }
                        }
                    });
                } else {
                    holder.lnSeatSelected.setVisibility(View.VISIBLE);
                    holder.lnChooseSeat.setVisibility(View.GONE);
                    holder.lnSeatSelected.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onChooseItemListener != null) {
                                onChooseItemListener.ChooseItem(routerEntity);
                            }
                        }
                    });

                    // A count below 10 gets a fixed string put before the number, while 10 or more
                    // is used as plain digits. For example, 12 becomes "12", and 3 becomes that
                    // prefix followed by "3".
                    String description = String.format(context.getString(R.string.vmb20_select_seat_x), routerEntity.seatSelectedCount < 10 ?
                                    (VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder._access$000("") + routerEntity.seatSelectedCount)
                                    : String.valueOf(routerEntity.seatSelectedCount));
                    holder.tvDescription.setText(description);
                    holder.tvSeat.setText(routerEntity.getSeatSelected());
                }
            } else {
                // Both seat controls are hidden here. Their click listeners stay attached from
                // earlier binds but cannot be reached while the views are gone.
                holder.lnChooseSeat.setVisibility(View.GONE);
                holder.lnSeatSelected.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // tripView keeps only the most recently inflated row, and nothing else in this class reads
        // it.
        tripView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vna_choose_seat_item, parent, false);
        return new ViewHolder(tripView);
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public void setOnChooseItemListener(onChooseItemListener onChooseItemListener) {
        this.onChooseItemListener = onChooseItemListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tvNote;
        public TextView tvFromCode;
        public TextView tvToCode;
        public LinearLayout lnChooseSeat;
        public LinearLayout lnSeatSelected;
        public TextView tvDescription;
        public TextView tvSeat;
        private ImageView ivAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNote = itemView.findViewById(R.id.tvNote);
            tvFromCode = itemView.findViewById(R.id.tvFromCode);
            tvToCode = itemView.findViewById(R.id.tvToCode);
            lnChooseSeat = itemView.findViewById(R.id.lnChooseSeat);
            lnSeatSelected = itemView.findViewById(R.id.lnSeatSelected);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvSeat = itemView.findViewById(R.id.tvSeat);
            ivAdd = itemView.findViewById(R.id.ivAdd);
        }
    }

    public interface onChooseItemListener {
        void ChooseItem(FlightCheckInEntity entity);
    }
}
