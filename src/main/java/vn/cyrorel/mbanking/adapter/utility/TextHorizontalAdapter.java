/*
 * Shows a list of label/value text pairs, one item_text_horizontal row per ItemObj, in any list
 * backed by this BaseAdapter. getView reuses a recycled row when it is given one and fills that
 * row's two TextViews from the item at the requested position.
 */
package vn.cyrorel.mbanking.adapter.utility;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vn.cyrorel.mbanking.R;

public class TextHorizontalAdapter extends BaseAdapter {
    private List<ItemObj> data = new ArrayList<>();
    private Context mContext;

    public TextHorizontalAdapter(Activity context, List<ItemObj> data) {
        this.mContext = context;
        // Replaces the empty default list with the caller's list as it is; getCount and getView
        // then index it directly, with no null check.
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) parent.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            // Inflated without a parent; because no holder is kept, both TextViews are looked up
            // by id on every call.
            convertView = inflater.inflate(R.layout.item_text_horizontal, null);
        }

        TextView tvLable = (TextView) convertView.findViewById(R.id.tv_lable);
        TextView tvValue = (TextView) convertView.findViewById(R.id.tv_value);
        ItemObj item = data.get(position);
        tvLable.setText(item.getLable());
        tvValue.setText(item.getValue());

        return convertView;
    }

    public static class ItemObj {
        /**
         * Stored on the item and exposed through getRefNum, but getView shows only the label and
         * the value.
         */
        private String refNum;
        private String lable;
        private String value;

        public ItemObj(String refNum, String lable, String value) {
            this.refNum = refNum;
            this.lable = lable;
            this.value = value;
        }

        public String getLable() {
            return lable;
        }

        public String getRefNum() {
            return refNum;
        }

        public String getValue() {
            return value;
        }
    }
}
