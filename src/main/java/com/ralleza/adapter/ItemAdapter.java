/*
 * Lists marker items in a dialog and narrows them by a search text. items holds the full list and
 * filteredItems holds the rows currently shown. The constructor and setItems give each item its
 * index and reset the filter to show everything; filter rebuilds filteredItems and then redraws.
 */
package com.ralleza.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralleza.R;
import com.ralleza.common.StringUtils;
import com.ralleza.custom.CustomTextView;
import com.ralleza.model.MarkerItem;

import java.util.ArrayList;

public class ItemAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private ArrayList<MarkerItem> items;
    private ArrayList<MarkerItem> filteredItems;

    public ItemAdapter(Context context, ArrayList<MarkerItem> data) {
        inflater = LayoutInflater.from(context);
        this.items = data;

        // Positions come from indexOf, which returns the first equal element, so an item equal to
        // an earlier one gets that earlier index.
        for(MarkerItem e : data){
            e.setPosition(data.indexOf(e));
        }

        filteredItems = new ArrayList<>(items);
    }

    public ArrayList<MarkerItem> getFilteredItems(){
        return filteredItems;
    }

    /**
     * An item matches when its normalized, lowercased title, a space and its description contain
     * the lowercased normalized query. A null normalized query leaves the current filter unchanged
     * but still redraws.
     */
    public void filter(String newText) {
        String query = StringUtils.normalize(newText);
        if(query != null){
            // Empty search box
            if (query.isEmpty()) {
                // An empty query swaps in a fresh full copy, while a non-empty one clears and
                // refills the existing filteredItems object. A list obtained earlier from
                // getFilteredItems therefore sees the change only in the second case.
                filteredItems = new ArrayList<>(items);
            }else {
                filteredItems.clear();
                for(MarkerItem e : items) {
                    String name = StringUtils.normalize((e.getTitle()+" "+e.getDescription()).toLowerCase());
                    if (name.contains(query.toLowerCase())) {
                        filteredItems.add(e);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setItems(ArrayList<MarkerItem> data) {
        this.items = data;

        for(MarkerItem e : data){
            e.setPosition(data.indexOf(e));
        }

        filteredItems = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return (filteredItems.size() != 0) ? filteredItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's place in the filtered list, not the item's stored position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemListViewHolder holder;
        View rowView = convertView;

        // Only a new row is inflated and given a holder; a recycled row keeps its holder in the
        // tag, which is read back below.
        if(rowView == null) {
            holder = new ItemListViewHolder();
            rowView = inflater.inflate(R.layout.bh_item_list_dialog, null);
            holder.titleView = rowView.findViewById(R.id.tvTitle);
            ImageView icon = rowView.findViewById(R.id.ivSelect);
            holder.contentView = rowView.findViewById(R.id.tvContent);
            rowView.setTag(holder);
        }

        MarkerItem item = filteredItems.get(position);

        if(item != null) {
            holder = (ItemListViewHolder) rowView.getTag();

            holder.titleView.setText(item.getTitle());

            if(!StringUtils.isNullOrEmpty(item.getDescription())) {
                holder.contentView.setVisibility(View.VISIBLE);
                holder.contentView.setText(item.getDescription());
            }else {
                holder.contentView.setVisibility(View.GONE);
            }
        }


        return rowView;
    }

    public static class ItemListViewHolder {
        public CustomTextView titleView;
        public CustomTextView contentView;
    }
}
