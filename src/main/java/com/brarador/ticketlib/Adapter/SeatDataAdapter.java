/*
 * Lists DetailEntity items as single text rows showing each name, and updateData replaces the
 * contents in place.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public class SeatDataAdapter extends RecyclerView.Adapter<SeatDataAdapter.DepartHolder> {
    private ArrayList<DetailEntity> lists;
    private Context context;

    public SeatDataAdapter(Context context, ArrayList<DetailEntity> lists) {
        this.context = context;
        this.lists = lists;
    }

    /**
     * Changes the list passed to the constructor, so the caller's list changes too. Null or empty
     * data is ignored, and the old rows stay. data must be a different list from the one held, or
     * clear() would empty it before addAll.
     */
    public void updateData(ArrayList<DetailEntity> data) {
        if (data != null && data.size() > 0) {
            lists.clear();
            lists.addAll(data);
            // Redraws every row, because the whole contents may have changed.
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public DepartHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        view = LayoutInflater.from(context).inflate(R.layout.vna_seat_data_item, viewGroup, false);
        DepartHolder holder = new DepartHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DepartHolder holder, int i) {
        DetailEntity item=lists.get(i);
        holder.tvName.setText(item.name);

    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lists == null ? 0 : lists.size();
    }

    public class DepartHolder extends RecyclerView.ViewHolder {

        private TextView tvName;

        public DepartHolder(@NonNull View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tvName);

        }
    }


}
