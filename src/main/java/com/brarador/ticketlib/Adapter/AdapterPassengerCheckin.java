/*
 * Lists passengers for check-in, labelling each row with a numbered caption chosen by passenger
 * type and showing either the seat block or a note, depending on whether a seat is set.
 * getPassengerSelected reads the same list the rows display and collects the passengers whose
 * check flag is set. step is only stored and returned through its getter and setter.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.Passenger;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils_String;

import java.util.ArrayList;
import java.util.List;

public class AdapterPassengerCheckin extends RecyclerView.Adapter<AdapterPassengerCheckin.ViewHolder> {
    private Context context;
    private List<Passenger> listPass;
    private int step;

    public AdapterPassengerCheckin(Context context, List<Passenger> listPass) {
        this.context = context;
        this.listPass = listPass;
    }

    /**
     * Builds a new list on each call and skips null entries. It returns an empty list, not null,
     * when the source list is null or nothing is checked.
     */
    public ArrayList<Passenger> getPassengerSelected() {
        ArrayList<Passenger> arrayList = new ArrayList<>();
        if (listPass != null && listPass.size() > 0) {
            for (Passenger passenger : listPass) {
                if (passenger != null) {
                    if (passenger.getCheck())
                        arrayList.add(passenger);
                }
            }
        }
        return arrayList;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Passenger entity = listPass.get(position);
        // Rows with a null entry or an empty type are not bound at all.
        if (entity != null && !Utils_String.isNullOrEmpty(entity.getType())) {
            // The type is compared with three constants in turn to pick one of three caption
            // string resources. A type matching none of them sets no caption.
            if (entity.getType().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""))) {
                // The caption number is position + 1, the row's place in the whole list and not
                // its place among passengers of the same type. For example, the third row gets 3
                // even when it is the first passenger of its type.
                String name = String.format(context.getString(R.string.Hanh_khach_nguoi_lon_n), String.valueOf(position + 1));
                holder.tvName.setText(name);
            } else if (entity.getType().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""))) {
                String name = String.format(context.getString(R.string.Hanh_khach_tre_em_n), String.valueOf(position + 1));
                holder.tvName.setText(name);
            } else if (entity.getType().equals(VMB20SearchDetailEntityAdapter$VNACheckInInfoAdapter$ViewHolder.decode(""))) {
                String name = String.format(context.getString(R.string.Hanh_khach_em_be_n), String.valueOf(position + 1));
                holder.tvName.setText(name);
            }
            holder.tvValue.setText(entity.getFullName());
            // An empty seat shows tvNote and hides llSeat; a set seat does the reverse.
            if (Utils_String.isNullOrEmpty(entity.getSeat())) {
                holder.tvNote.setVisibility(View.VISIBLE);
                holder.llSeat.setVisibility(View.GONE);
            } else {
                holder.tvNote.setVisibility(View.GONE);
                holder.llSeat.setVisibility(View.VISIBLE);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_passenger_info, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return listPass == null ? 0 : listPass.size();
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvValue;
        private LinearLayout llRoot;
        private LinearLayout llSeat;
        private TextView tvNote;
        private TextView tvSeatReturn;
        private TextView tvSeatDepart;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvValue = itemView.findViewById(R.id.tvValue);
            llRoot = itemView.findViewById(R.id.llRoot);
            llSeat = itemView.findViewById(R.id.llSeat);
            tvNote = itemView.findViewById(R.id.tvNote);
            tvSeatReturn = itemView.findViewById(R.id.tvSeatReturn);
            tvSeatDepart = itemView.findViewById(R.id.tvSeatDepart);
        }
    }
}
