/*
 * Shows flight detail rows from DetailEntity using one layout that holds two alternative blocks,
 * ln1 and ln2. For each row, templateType chooses which block is visible and which text views are
 * filled, so one adapter can mix both row kinds in the same list.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public class AdapterDetailFlight extends RecyclerView.Adapter<AdapterDetailFlight.Holder> {
    private Context context;
    private ArrayList<DetailEntity> lists;

    public AdapterDetailFlight(Context context, ArrayList<DetailEntity> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        final DetailEntity entity = lists.get(position);
        if (entity != null) {
            // templateType 1 fills the ln2 block from name, value, time and desc. Any other value,
            // for example 0, goes to the else branch, where only name and value appear in ln1.
            // Both blocks get their visibility set on every bind because a recycled row may have
            // shown the other kind before.
            if (entity.templateType == 1) {
                holder.ln2.setVisibility(View.VISIBLE);
                holder.ln1.setVisibility(View.GONE);
                holder.tvSrc.setText(entity.name);
                holder.tvAirline.setText(entity.value);
                holder.tvhours.setText(entity.time);
                holder.tvTime.setText(entity.desc);
            } else {
                holder.ln2.setVisibility(View.GONE);
                holder.ln1.setVisibility(View.VISIBLE);
                holder.name.setText(entity.name);
                holder.value.setText(entity.value);
            }
        }

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The same layout is inflated for every row, and the two kinds are switched by visibility
        // in onBindViewHolder rather than by view types.
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_flight_src, parent, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lists == null ? 0 : lists.size();
    }

    public class Holder extends RecyclerView.ViewHolder {

        private TextView tvSrc;
        private TextView tvAirline;
        private TextView tvhours;
        private TextView tvTime;
        private TextView name;
        private TextView value;
        private ImageView ivIcon;
        private LinearLayout ln1;
        private LinearLayout ln2;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tvName);
            value = itemView.findViewById(R.id.tvValue);
            ivIcon = itemView.findViewById(R.id.ivIcon);
            ln1 = itemView.findViewById(R.id.ln1);
            ln2 = itemView.findViewById(R.id.ln2);
            tvSrc = itemView.findViewById(R.id.tvSrc);
            tvAirline = itemView.findViewById(R.id.tvAirline);
            tvhours = itemView.findViewById(R.id.tvhours);
            tvTime = itemView.findViewById(R.id.tvTime);
        }
    }
}
