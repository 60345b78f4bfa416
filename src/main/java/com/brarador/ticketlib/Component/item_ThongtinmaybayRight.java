/*
 * Arrival-side counterpart of the departure block: finds two text views under the container with
 * the given id and shows both setContent strings as HTML.
 */
package com.brarador.ticketlib.Component;

import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.R;

abstract class item_ThongtinmaybayRight {
    private TextView tvTextRight1;
    private TextView tvTextRight2;
    private LinearLayout convertView;
    public item_ThongtinmaybayRight(View parent, int item_header_1_img) {
        // The parameter is used only as the id of the container looked up in parent;
        // item_ThongtinChuyenBay passes R.id.DiemDen.
        convertView = parent.findViewById(item_header_1_img);
        initView();
        setClick();
    }
    private void initView() {
        tvTextRight1 = convertView.findViewById(R.id.tvTextRight1);
        tvTextRight2 = convertView.findViewById(R.id.tvTextRight2);
    }
    public void setContent(String text1, String text2) {
        tvTextRight1.setText(Html.fromHtml(text1,0));
        tvTextRight2.setText(Html.fromHtml(text2,0));
    }
    private void setClick() {
    }
}
