/*
 * Lists DataCommonEntity options, each with a left icon, a name and a tick that shows only when
 * the entry's checked flag is set, and reports row taps through IClick. A tap only forwards the
 * position and entry; checked is changed by outside code or cleared by refresh. The tick follows
 * the flag on the next bind.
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

import com.brarador.ticketlib.Entity.DataCommonEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class AdapterConditionFilter extends RecyclerView.Adapter<AdapterConditionFilter.ViewHolder> {
    private Context context;
    private ArrayList<DataCommonEntity> lists;
    private IClick click;

    public AdapterConditionFilter(Context context, ArrayList<DataCommonEntity> lists, IClick click) {
        this.context = context;
        this.lists = lists;
        this.click = click;
    }

    /**
     * Clears checked on every entry in place but does not notify the RecyclerView. The caller must
     * call a notify method afterwards for visible ticks to disappear.
     */
    public void refresh() {
        if (lists != null && lists.size() > 0) {
            for (DataCommonEntity item : lists) {
                item.checked = false;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DataCommonEntity entity = lists.get(position);
        if (entity != null) {
            holder.ivLeft.setImageResource(entity.icLeft);
            holder.tvName.setText(entity.name);
            // Both branches set visibility because a recycled row may still carry the tick from a
            // checked entry bound earlier.
            if (entity.checked) {
                holder.ivTick.setImageResource(entity.icRight);
                // The tick is tinted with the color that Utils.getColorByTheme resolves from the
                // theme attribute vmb20_color_default_app.
                holder.ivTick.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
                holder.ivTick.setVisibility(View.VISIBLE);
            } else {
                holder.ivTick.setVisibility(View.GONE);
            }
            // A new listener is set on each bind so it captures this bind's position and entity. A
            // null click makes taps do nothing.
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        click.Click(position, entity);
                    }
                }
            });

        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sort_name, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lists == null ? 0 : lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private ImageView ivLeft;
        private ImageView ivTick;
        private LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            ivLeft = itemView.findViewById(R.id.ivLeft);
            ivTick = itemView.findViewById(R.id.ivTick);
            llRoot = itemView.findViewById(R.id.llRoot);
        }
    }
}
