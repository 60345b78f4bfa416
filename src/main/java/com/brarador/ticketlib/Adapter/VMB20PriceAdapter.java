/*
 * Fills a dialog list of price options, one row per DataItemEntity, each showing its label and a
 * check mark. The check mark appears on the entry whose code equals index. When isFirst is false
 * and index is not -1, the first row is checked as well.
 */
package com.brarador.ticketlib.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brarador.ticketlib.Entity.DataItemEntity;
import com.brarador.ticketlib.R;

import java.util.ArrayList;

public class VMB20PriceAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DataItemEntity> lists;
    /**
     * Compared with each item's code, not with the row position.
     */
    private int index;
    private boolean isFirst;

    public VMB20PriceAdapter(Context context, ArrayList<DataItemEntity> lists, int index, boolean isFirst) {
        this.context = context;
        this.lists = lists;
        this.index = index;
        this.isFirst = isFirst;
    }

    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids follow position rather than the item.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup group) {
        MyHolder myHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.vmb20_item_dialog_price, group, false);
            myHolder = new MyHolder(view);
            view.setTag(myHolder);
        } else {
            myHolder = (MyHolder) view.getTag();
        }
        myHolder.tv_title.setText(lists.get(position).getLabel());
        // Visibility is set in both branches because rows are recycled. For example, index 3 with
        // isFirst false checks the row whose code is 3 and also row 0.
        if (lists.get(position).getCode() == index) {
            myHolder.iv_selected.setVisibility(View.VISIBLE);
        } else {
            myHolder.iv_selected.setVisibility(View.GONE);
        }
        if (!isFirst && lists != null && position == 0 && index != -1){
            myHolder.iv_selected.setVisibility(View.VISIBLE);
        }
        return view;
    }

    public class MyHolder {
        private TextView tv_title;
        private ImageView iv_selected;

        public MyHolder(View view) {
            tv_title = (TextView) view.findViewById(R.id.tv_content_price);
            iv_selected = (ImageView) view.findViewById(R.id.iv_checked);
        }
    }

}
