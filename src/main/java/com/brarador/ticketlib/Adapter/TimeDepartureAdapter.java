/*
 * Shows departure-time ranges as RecyclerView cells, each a from/to text pair whose styling
 * follows the entity's checked flag. Checked cells show an icon chosen by template. A tap only
 * forwards the position and entity to IClick; inside the adapter, checked is only ever cleared, by
 * refresh. A cell's look therefore changes only when it is rebound after the caller updates the
 * flags. getSelected and refresh read and reset those flags in the shared list.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.DataCommonEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class TimeDepartureAdapter extends RecyclerView.Adapter<TimeDepartureAdapter.ViewHolder> {
    private Context context;
    private ArrayList<DataCommonEntity> lists;
    private IClick click;

    public TimeDepartureAdapter(Context context, ArrayList<DataCommonEntity> lists, IClick click) {
        this.context = context;
        this.lists = lists;
        this.click = click;
    }

    /**
     * Builds a new list of the entries whose checked flag is set, skipping null entries. For a
     * null, empty or all-unchecked list the result is empty, never null.
     */
    public ArrayList<DataCommonEntity> getSelected() {
        ArrayList<DataCommonEntity> selected = new ArrayList<>();
        if (lists != null && lists.size() > 0) {
            for (DataCommonEntity entity : lists) {
                if (entity != null && entity.checked)
                    selected.add(entity);
            }
        }

        return selected;
    }

    /**
     * Clears the flags in place without notifying the adapter, so bound cells keep their selected
     * look until the caller triggers a rebind.
     */
    public void refresh() {
        if (lists != null && lists.size() > 0) {
            for (DataCommonEntity entity : lists) {
                entity.checked = false;
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_time_departure, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry gets no text, styling or click listener in this bind.
        DataCommonEntity data = lists.get(position);
        if (data != null) {
            holder.tvFrom.setText(data.name);
            holder.tvTo.setText(data.value);
            // Unchecked cells use a fixed icon, fixed background and black text. Checked cells
            // switch to white text over a background taken from the theme.
            if (!data.checked) {
                holder.ivIcon.setImageResource(R.drawable.ic_during);
                holder.llRoot.setBackgroundResource(R.drawable.ic_bg_time_depature);
                holder.tvFrom.setTextColor(context.getResources().getColor(R.color.vmb20_black_1));
                holder.tvTo.setTextColor(context.getResources().getColor(R.color.vmb20_black_1));
            } else {
                // Template selects the checked icon: 1, 2, 3 and 4 map to the morning, midday,
                // afternoon and night drawables. Any other value sets no icon here.
                if (data.template == 1)
                    holder.ivIcon.setImageResource(R.drawable.ic_morning);
                else if (data.template == 2)
                    holder.ivIcon.setImageResource(R.drawable.ic_midday);
                else if (data.template == 3)
                    holder.ivIcon.setImageResource(R.drawable.ic_afternoon);
                else if (data.template == 4)
                    holder.ivIcon.setImageResource(R.drawable.ic_night);

                // The theme attribute may resolve to a resource or to a plain color. A nonzero
                // resourceId is applied as a background resource; otherwise data holds the color
                // value itself.
                TypedValue background = Utils.getBackgroundFromTheme(context, R.attr.ic_bg_time_departure_select);
                if (background.resourceId != 0) {
                    holder.llRoot.setBackgroundResource(background.resourceId);
                } else {
                    holder.llRoot.setBackgroundColor(background.data);
                }
                holder.tvFrom.setTextColor(context.getResources().getColor(R.color.vmb20_white));
                holder.tvTo.setTextColor(context.getResources().getColor(R.color.vmb20_white));
            }
            // The listener reports the position captured at bind time together with the bound
            // entity.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.Click(position, data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never called on it.
        return lists == null ? 0 : lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvFrom, tvTo;
        private LinearLayout llRoot;
        private ImageView ivIcon;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvFrom = itemView.findViewById(R.id.tvFrom);
            tvTo = itemView.findViewById(R.id.tvTo);
            llRoot = itemView.findViewById(R.id.llRoot);
            ivIcon = itemView.findViewById(R.id.ivIcon);
        }
    }
}
