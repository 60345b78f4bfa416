/*
 * Shows selectable DataCommonEntity options with a check or uncheck icon, sends taps to IClick and
 * returns the checked entries through getSelected. The checked flags live on the entities
 * themselves, so getSelected, refreshData and the bound rows all read and reset the same state. A
 * divider is shown under each row except the last one or two, depending on whether the count is
 * even.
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

public class AirlineAdapter extends RecyclerView.Adapter<AirlineAdapter.ViewHolder> {
    private Context context;
    private ArrayList<DataCommonEntity> lists;
    private IClick click;

    public AirlineAdapter(Context context, ArrayList<DataCommonEntity> lists, IClick click) {
        this.context = context;
        this.lists = lists;
        this.click = click;
    }

    /**
     * Returns a new list of the checked entries in list order. It is empty, not null, when none
     * are checked.
     */
    public ArrayList<DataCommonEntity> getSelected() {
        ArrayList<DataCommonEntity> listAirline = new ArrayList<>();
        if (lists != null && lists.size() > 0) {
            for (DataCommonEntity entity : lists) {
                if (entity.checked) {
                    listAirline.add(entity);
                }
            }
        }
        return listAirline;
    }

    /**
     * Resets every flag in place without notifying, so the caller must refresh the view
     * afterwards.
     */
    public void refreshData() {
        if (lists != null && lists.size() > 0) {
            for (DataCommonEntity entity : lists) {
                entity.checked = false;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final DataCommonEntity entity = lists.get(position);
        if (entity != null) {
            holder.tvName.setText(entity.name);
            if (entity.checked) {
                holder.ivCheck.setImageResource(R.drawable.vmb20_ic_check);
                // The check icon is tinted with the color resolved from the theme attribute
                // vmb20_color_default_app.
                holder.ivCheck.setColorFilter(Utils.getColorByTheme(context, R.attr.vmb20_color_default_app));
            } else {
                holder.ivCheck.setImageResource(R.drawable.vmb20_ic_uncheck);
            }
            // Decides whether the divider llLine shows under this row. With an even count of at
            // least 2, the last two rows hide it; otherwise only the last row does. For example,
            // with 4 items positions 0 and 1 show it and 2 and 3 hide it, and with 5 items only
            // position 4 hides it.
            if (lists.size() % 2 == 0 && lists.size() >= 2) {
                if (position != lists.size() - 1 && position != lists.size() - 2) {
                    holder.llLine.setVisibility(View.VISIBLE);
                } else {
                    holder.llLine.setVisibility(View.GONE);
                }
            } else {
                if (position == lists.size() - 1) {
                    holder.llLine.setVisibility(View.GONE);
                } else {
                    holder.llLine.setVisibility(View.VISIBLE);
                }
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_class_airline, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return lists == null ? 0 : lists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCheck;
        private TextView tvName;
        private LinearLayout llRoot;
        private LinearLayout llLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvName = itemView.findViewById(R.id.tvName);
            llRoot = itemView.findViewById(R.id.llRoot);
            llLine = itemView.findViewById(R.id.llLine);
        }
    }
}
