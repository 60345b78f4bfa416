/*
 * Shows KeyValueEntity pairs in a dialog list that can be searched and can mark one chosen row.
 * The constructor copies the incoming list into listOrigs. The filter searches that copy and swaps
 * the shown listData for the matches. Taps report the item at the tapped index of the list shown
 * at that moment. When checkd is true, the row whose index equals the stored position gets the
 * tick icon and every other row the untick icon; mode 1 hides the value column.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brarador.ticketlib.Entity.KeyValueEntity;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;
import com.brarador.ticketlib.iface.IClick;

import java.util.ArrayList;

public class AdapterDialogNormal extends RecyclerView.Adapter<AdapterDialogNormal.ViewHolder> implements Filterable {
    private ArrayList<KeyValueEntity> listData;
    private ArrayList<KeyValueEntity> listOrigs;
    private Context context;
    private IClick click;
    /**
     * Whether rows show the tick or untick icon at all; when false, the icon is hidden.
     */
    private boolean checkd;
    /**
     * A mode of 1 hides the value text; any other value shows it.
     */
    private int mode;
    /**
     * Index in the shown list of the ticked row. It is 0 until setPosition is called.
     */
    private int position;

    public AdapterDialogNormal(ArrayList<KeyValueEntity> listData, Context context, boolean checkd, int mode, IClick click) {
        this.listData = listData;
        this.context = context;
        this.checkd = checkd;
        this.mode = mode;
        this.click = click;
        // listOrigs is a separate list holding the full, unfiltered set, so every search starts
        // from all items. It is created only when listData has items.
        if (listData != null && listData.size() > 0) {
            listOrigs = new ArrayList<>();
            listOrigs.addAll(listData);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final KeyValueEntity entity = listData.get(position);
        if (entity != null) {
            holder.tvName.setText(entity.getKey());
            // The value is turned into text with toString, so getValue must not return null here.
            holder.tvValue.setText(entity.getValue().toString());
            if (checkd) {
                if (position == getPosition()) {
                    holder.ivCheck.setImageResource(R.drawable.ic_tick);
                } else {
                    holder.ivCheck.setImageResource(R.drawable.ic_untick);
                }
            } else {
                holder.ivCheck.setVisibility(View.GONE);
            }
            if (this.mode == 1) {
                holder.tvValue.setVisibility(View.GONE);
            } else {
                holder.tvValue.setVisibility(View.VISIBLE);
            }
            holder.llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null) {
                        // The item is looked up in listData when the tap happens, so after a
                        // filter it comes from the list shown then.
                        click.Click(position, getItemList(position));
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dialog_normal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            public FilterResults performFiltering(CharSequence search) {
                //search content in list view
                String newSearch = Utils.removeAccent(search.toString()).toLowerCase().toString();
                // The query is stripped of accents by Utils.removeAccent and lower-cased. Keys get
                // the same treatment before matching, while values are only lower-cased.
                FilterResults results = new FilterResults();
                if (Utils_String.isNullOrEmpty(newSearch)) {
                    // a copy, so that clearing the shown list later leaves the originals intact
                    results.values = new ArrayList<>(listOrigs);
                    results.count = listOrigs.size();
                } else {
                    ArrayList<KeyValueEntity> fillList = new ArrayList<>();
                    for (KeyValueEntity value : listOrigs) {
                        if (value != null) {
                            // An entry matches if either its key or its value contains the query
                            // as a substring. For example, the query "ab" keeps an entry whose key
                            // becomes "xaby" after the same accent removal and lower-casing.
                            if ((!Utils_String.isNullOrEmpty(value.getKey()) && Utils.removeAccent(value.getKey()).toLowerCase().contains(newSearch)) || (!Utils_String.isNullOrEmpty(value.getValue().toString()) && value.getValue().toString().toLowerCase().contains(newSearch))) {
                                fillList.add(value);
                            }
                        }
                    }
                    results.values = fillList;
                    results.count = fillList.size();
                }

                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // With no matches the shown list is emptied in place; otherwise listData is
                // replaced by the result list. The view is redrawn in both cases.
                if (results.count == 0) {
                    listData.clear();
                } else {
                    listData = (ArrayList<KeyValueEntity>) results.values;
                }
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    /**
     * Returns null when the shown list is null or empty. Otherwise position must be inside the
     * shown list's bounds.
     */
    public KeyValueEntity getItemList(int position) {
        if (listData != null && listData.size() > 0) {
            return listData.get(position);
        }
        return null;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Storing a new ticked row does not redraw anything, so a notify call is needed afterwards to
     * update the visible icons.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCheck;
        private TextView tvName;
        private TextView tvValue;
        private LinearLayout llRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.ivCheck);
            tvName = itemView.findViewById(R.id.tvName);
            tvValue = itemView.findViewById(R.id.tvValue);
            llRoot = itemView.findViewById(R.id.llRoot);
        }
    }
}
