/*
 * Drives a two-tab switcher inside a layout found by id in the given view. The constructor stores
 * the context, looks up the container and then wires the tabs, so the view must already be
 * inflated. Tab one starts selected; a click on either tab's container marks its label selected,
 * swaps the two backgrounds and then passes History or Modify to the subclass through TabSelected.
 */
package com.brarador.ticketlib.Component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;

public abstract class TabHistorySelected {
    private Context context;
    private LinearLayout convertView;
    private LinearLayout ll1;
    private LinearLayout ll2;
    private TextView tvTab1;
    private TextView tvTab2;


    public TabHistorySelected(Context context, View view, int id) {
        this.context = context;
        convertView = (LinearLayout) view.findViewById(id);
        initView();
    }

    private void initView() {
        ll1 = (LinearLayout) convertView.findViewById(R.id.ll1);
        ll2 = (LinearLayout) convertView.findViewById(R.id.ll2);
        tvTab1 = (TextView) convertView.findViewById(R.id.tvTab1);
        tvTab2 = (TextView) convertView.findViewById(R.id.tvTab2);
        // Only tab two's background is reset here; tab one keeps whatever background the layout
        // gives it until the first click.
        tvTab1.setSelected(true);
        tvTab2.setSelected(false);
        tvTab2.setBackgroundResource(R.drawable.vmb20_background_default);


        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTab1.setSelected(true);
                tvTab2.setSelected(false);
                tvTab1.setBackgroundResource(R.drawable.vmb20_boder_tab_left_selected);
                tvTab2.setBackgroundResource(R.drawable.vmb20_background_default);
                TabSelected(Enums.TAB_HIS.History);
            }
        });

        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvTab2.setSelected(true);
                tvTab1.setSelected(false);
                tvTab2.setBackgroundResource(R.drawable.vmb20_boder_tab_left_selected);
                tvTab1.setBackgroundResource(R.drawable.vmb20_background_default);
                TabSelected(Enums.TAB_HIS.Modify);
            }
        });


    }

    /**
     * Called after the visuals are updated, on every click, even when the tapped tab was already
     * selected.
     */
    public abstract void TabSelected(Enums.TAB_HIS CHANGBAY);
}
