/*
 * Shows a list of passenger name changes, with the old and new full name on each row, in a
 * RecyclerView. Each row may carry a heading picked by the entity's showTitle value. When a
 * heading is shown, a spacer appears above it on every row except the first.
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

import com.brarador.ticketlib.Entity.VJMapChangeNameEntity;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public class VJChangeNameMapAdapter extends RecyclerView.Adapter<VJChangeNameMapAdapter.Holder> {
    private Context context;
    /**
     * The list passed in is used as given. A null list yields zero rows through getItemCount.
     */
    private ArrayList<VJMapChangeNameEntity> mChanges;
    public VJChangeNameMapAdapter(Context context, ArrayList<VJMapChangeNameEntity> mChanges) {
        this.context = context;
        this.mChanges = mChanges;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // RecyclerView only asks for positions below getItemCount, so get(position) stays in
        // range.
        VJMapChangeNameEntity changeName = mChanges.get(position);
        // A null entry binds nothing, so the views keep whatever the recycled holder last showed.
        if(changeName != null) {
            // showTitle 0 means no heading for this row, so both the spacer and the heading text
            // are hidden.
            if(changeName.getShowTitle() == 0) {
                holder.space.setVisibility(View.GONE);
                holder.tvNote3.setVisibility(View.GONE);
            } else {
                // The first row needs no gap above its heading. Later heading rows show the spacer
                // to separate them from the previous group.
                if(position == 0) {
                    holder.space.setVisibility(View.GONE);
                } else holder.space.setVisibility(View.VISIBLE);
                holder.tvNote3.setVisibility(View.VISIBLE);
                // showTitle 1 selects the vmb20_label_nguoi_lon_so_it text. Any other nonzero
                // value, for example 2, falls to the vmb20_label_tre_em_so_it text.
                if(changeName.getShowTitle() == 1){
                    holder.tvNote3.setText(context.getString(R.string.vmb20_label_nguoi_lon_so_it));
                } else holder.tvNote3.setText(context.getString(R.string.vmb20_label_tre_em_so_it));
            }
            holder.tvOld.setText(changeName.getOldFullName());
            holder.tvNew.setText(changeName.getNewFullName());
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.vj_info_update_item, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public int getItemCount() {
        return mChanges == null ? 0 : mChanges.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        private LinearLayout space, line3;
        private TextView tvNote3, tvOld, tvNew;

        public Holder(@NonNull View itemView) {
            super(itemView);
            space = itemView.findViewById(R.id.space);
            line3 = itemView.findViewById(R.id.line3);
            tvNote3 = itemView.findViewById(R.id.tvNote3);
            tvOld = itemView.findViewById(R.id.tvOld);
            tvNew = itemView.findViewById(R.id.tvNew);
        }
    }
}
