/*
 * Fills a three-column price-detail row: the constructor finds the row by id under a parent, then
 * its three text views, and setContent writes three strings in order.
 */
package com.brarador.ticketlib.Component;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.R;

public abstract class item_chitietgia {

    private TextView tvText1;
    private TextView tvText2;
    private TextView tvText3;
    private LinearLayout convertView;

    public item_chitietgia(View parent, int id) {
        convertView = parent.findViewById(id);
        initView();
        setClick();
    }

    private void initView() {
        tvText1 = convertView.findViewById(R.id.tvText1);
        tvText2 = convertView.findViewById(R.id.tvText2);
        tvText3 = convertView.findViewById(R.id.tvText3);
    }

    public void setContent(String strText1, String strText2, String strText3) {
        // Unlike the flight blocks, these strings are set as plain text, so any HTML tags would
        // show literally.
        tvText1.setText(strText1);
        tvText2.setText(strText2);
        tvText3.setText(strText3);
    }

    private void setClick() {
    }

}
