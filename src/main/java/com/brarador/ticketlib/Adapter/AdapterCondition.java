/*
 * Shows a list of DetailEntity rows in a RecyclerView, each row an icon and a label. The adapter
 * holds the caller's own list, so changes to that list appear only after the caller notifies the
 * adapter. onCreateViewHolder inflates one row layout and onBindViewHolder fills it from the entry
 * at the given position.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public class AdapterCondition extends RecyclerView.Adapter<AdapterCondition.ViewHolder> {
    private Context context;
    private ArrayList<DetailEntity> lists;

    public AdapterCondition(Context context, ArrayList<DetailEntity> lists) {
        this.context = context;
        this.lists = lists;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DetailEntity entity = lists.get(position);
        if (entity != null) {
            // icLeft is used directly as a drawable resource id.
            holder.ivIcon.setImageResource(entity.icLeft);
            holder.tvCondition.setText(entity.name);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_condition, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound and lists.get is never reached.
        return lists == null ? 0 : lists.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCondition;
        private ImageView ivIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCondition = itemView.findViewById(R.id.tvCondition);
            ivIcon = itemView.findViewById(R.id.ivIcon);
        }
    }
}
