/*
 * Holds the two departure-side text lines of a flight block, found by id under a parent, and
 * renders both as HTML in setContent.
 */
package com.brarador.ticketlib.Component;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.R;

abstract class item_ThongtinmaybayLeft {


    private TextView tvTextLeft2;
    private TextView tvTextLeft3;
    private LinearLayout convertView;

    public item_ThongtinmaybayLeft(View parent, int id) {
        convertView = parent.findViewById(id);
        initView();
        setClick();
    }

    private void initView() {

        tvTextLeft2 = convertView.findViewById(R.id.tvTextLeft2);
        tvTextLeft3 = convertView.findViewById(R.id.tvTextLeft3);

    }

    public void setContent(String text2, String text3) {
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY; this two-argument overload needs API level 24 or
        // later.
        tvTextLeft2.setText(Html.fromHtml(text2, 0));
        tvTextLeft3.setText(Html.fromHtml(text3, 0));
    }

    private void setClick() {

    }
}
