/*
 * Shows a list of key/value pairs as label and content rows, with the second pair emphasised.
 * getView reuses or inflates a row in the same layout that GiftDetailAdapter uses outside detail
 * mode, copies the pair's key and value into it, and then sets the content's weight and size by
 * position.
 */
package vn.cyrorel.mbanking.adapter.gift;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.model.KeyValueDisplay;

public class GiftSuccessAdapter extends BaseAdapter {

    private List<KeyValueDisplay> dataForDisplay;

    public GiftSuccessAdapter(List<KeyValueDisplay> data) {
        this.dataForDisplay = data;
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
        RelativeLayout v_item_label;
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fund_transfer, null);
        }

        v_item_label = (RelativeLayout) convertView.findViewById(R.id.v_item_label);
        txtLabel = (TextView) convertView.findViewById(R.id.txtLabel);
        txtContent = (TextView) convertView.findViewById(R.id.txtContent);
        txtLabel.setText(dataForDisplay.get(position).key);
        txtContent.setText(dataForDisplay.get(position).value);
        // Only index 1, the second pair, is drawn bold at text size 22 (sp, the TextView default
        // unit), and every other row gets normal weight at size 14. The else branch is needed
        // because a recycled view that last held row 1 would otherwise keep its large bold style.
        if (position == 1){
            txtContent.setTypeface(null, Typeface.BOLD);
            txtContent.setTextSize(22);
        }else {
            txtContent.setTypeface(null, Typeface.NORMAL);
            txtContent.setTextSize(14);
        }
        return convertView;
    }
}
