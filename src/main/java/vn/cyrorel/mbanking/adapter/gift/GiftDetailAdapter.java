/*
 * Lists key/value pairs as label and content rows. The isDetail flag given at construction picks
 * one of two row layouts. getView copies each pair's key and value into the txtLabel and
 * txtContent views of whichever layout was inflated.
 */
package vn.cyrorel.mbanking.adapter.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.KeyValueDisplay;

public class GiftDetailAdapter extends BaseAdapter {

    private List<KeyValueDisplay> dataForDisplay;
    /**
     * Fixed at construction, so every row of one adapter uses the same layout, and a recycled view
     * is always of the kind this adapter inflates.
     */
    private boolean isDetail;

    public GiftDetailAdapter(List<KeyValueDisplay> data, boolean isDetail) {
        this.dataForDisplay = data;
        this.isDetail = isDetail;
    }


    @Override
    public int getCount() {
        return dataForDisplay.size();
    }

    @Override
    public Object getItem(int position) {
        return dataForDisplay.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView txtLabel, txtContent;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view is reused as it is, so both layouts must contain views with the ids
        // txtLabel and txtContent, or the lookups below return null.
        if (convertView == null) {
            if (isDetail) {
                convertView = inflater.inflate(R.layout.item_gift_detail, null);
            } else {
                convertView = inflater.inflate(R.layout.item_fund_transfer, null);
            }
        }

        txtLabel = (TextView) convertView.findViewById(R.id.txtLabel);
        txtContent = (TextView) convertView.findViewById(R.id.txtContent);
        txtLabel.setText(dataForDisplay.get(position).key);
        txtContent.setText(dataForDisplay.get(position).value);
        return convertView;
    }
}
