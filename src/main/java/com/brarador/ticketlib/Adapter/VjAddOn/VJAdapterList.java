/*
 * Shows a list of DetailEntity items, each row drawing an icon from the entity's icLeft resource
 * id and its name. A tap on a row is forwarded to IClick with the row's position and the entity. A
 * divider line separates the rows and is hidden only on the last one. Null entries in the list are
 * bound without content or a listener.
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

import com.brarador.ticketlib.Entity.DetailEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class VJAdapterList extends RecyclerView.Adapter<VJAdapterList.ViewHolder> {

    private ArrayList<DetailEntity> listFuns;
    private Context context;
    private IClick click;

    public VJAdapterList(ArrayList<DetailEntity> listFuns, Context context, IClick click) {
        this.listFuns = listFuns;
        this.context = context;
        this.click = click;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        final DetailEntity entity = listFuns.get(position);

        if (entity != null) {
            // icLeft is passed to setImageResource, so it must be a valid drawable resource id.
            holder.ivVj.setImageResource(entity.icLeft);
            holder.tvNameVj.setText(entity.name);

            // With 4 items, position 3 hides the line and positions 0 to 2 show it. Both branches
            // set visibility because a reused row may carry the other state.
            if (position == listFuns.size()-1){
                holder.line.setVisibility(View.GONE);
            }else {
                holder.line.setVisibility(View.VISIBLE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if(click != null){
                        // The position passed is the one given at bind time, alongside the entity
                        // captured for this row.
                        click.Click(position, entity);
                    }
                }

            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This inflates with the parent's context, not the context stored in the constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_vj, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listFuns == null ? 0 : listFuns.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvNameVj;
        private ImageView ivVj;
        private LinearLayout line;

        public ViewHolder(View itemView) {
            super(itemView);
            tvNameVj = itemView.findViewById(R.id.tvNameVj);
            ivVj = itemView.findViewById(R.id.ivVj);
            line = itemView.findViewById(R.id.line);
        }
    }

}
