/*
 * Turns a list of SearchItem results into rows that show a title, a type label and, for hotels
 * only, an address subtitle. getView reuses rows through a ViewHolder stored in the view's tag. It
 * chooses the content by itemType and casts the item's value to the matching LocationData class,
 * so each type must be paired with that class. The list is kept as it was passed in.
 */
package com.ralleza.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralleza.R;
import com.ralleza.api.model.LocationData;
import com.ralleza.base.BaseActivity2;
import com.ralleza.common.VNPConstants;
import com.ralleza.model.SearchItem;

import java.util.ArrayList;

/**
 * Hiển thị danh sách kết quả tìm kiếm khách sạn/địa điểm
 */
public class HotelSearchAdapter extends BaseAdapter {

    /**
     * Held by reference, so changes made by the caller show up here after the adapter is notified.
     */
    private ArrayList<SearchItem> items;
    private BaseActivity2 activity;

    public HotelSearchAdapter(BaseActivity2 _activity, ArrayList<SearchItem> _items) {
        activity = _activity;
        items = _items;
    }

    public SearchItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // A new row is inflated only when there is no view to reuse, and its holder is stored
            // in the tag for later calls.
            convertView = activity.getLayoutInflater().inflate(R.layout.bh_item_select_hotel, null);
            holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);
            holder.typeView = (TextView) convertView.findViewById(R.id.tvType);
            holder.subTitleView = (TextView) convertView.findViewById(R.id.tvSubTitle);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Because rows are reused, each branch sets the subtitle's visibility itself. Without
        // that, a hotel's visible address could carry over into an area or city row.
        if (getItemAt(position).itemType == VNPConstants.SEARCH_ITEM_TYPE.HOTEL) {
            LocationData.Hotel hotel = (LocationData.Hotel) getItemAt(position).value;
            holder.titleView.setText(activity.pickLocalizedText(hotel.getNameVi(), hotel.getName()));
            holder.subTitleView.setText(hotel.getFullAddress());
            holder.subTitleView.setVisibility(View.VISIBLE);
            holder.typeView.setText(activity.getString(R.string.bh_khach_san));
        } else if (getItemAt(position).itemType == VNPConstants.SEARCH_ITEM_TYPE.AREA) { // Area
            LocationData.Area area = (LocationData.Area) getItemAt(position).value;
            holder.titleView.setText(activity.pickLocalizedText(area.getNameVi(), area.getName()));
            holder.subTitleView.setVisibility(View.GONE);
            holder.typeView.setText(activity.getString(R.string.bh_dia_diem));
        } else if (getItemAt(position).itemType == VNPConstants.SEARCH_ITEM_TYPE.CITY) {
            LocationData.City2 city2 = (LocationData.City2) getItemAt(position).value;
            holder.titleView.setText(activity.pickLocalizedText(city2.getNameVi(), city2.getName()));
            holder.subTitleView.setVisibility(View.GONE);
            holder.typeView.setText(activity.getString(R.string.bh_tinh_thanh));
        } else if (getItemAt(position).itemType == VNPConstants.SEARCH_ITEM_TYPE.PROVINCE) { // Province
            LocationData.Province province = (LocationData.Province) getItemAt(position).value;
            holder.titleView.setText(activity.pickLocalizedText(province.getNameVi(), province.getName()));
            holder.subTitleView.setVisibility(View.GONE);
            holder.typeView.setText(activity.getString(R.string.bh_thanh_pho));
        } else {
            // For any other item type the row is returned without any text being set.
            return convertView;
        }

        return convertView;
    }

    /**
     * Keeps the three views so that reused rows skip the findViewById lookups.
     */
    public class ViewHolder {
        public TextView titleView, subTitleView, typeView;
    }

}
