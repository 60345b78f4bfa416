/*
 * Fills one flight-information block. The constructor finds the block by id inside a parent view,
 * then wires three sub-views: the departure side, the arrival side and the header, each as an
 * anonymous subclass of its abstract type. setContent passes its arguments out to those three and
 * writes the duration text.
 */
package com.brarador.ticketlib.Component;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.R;

public abstract class item_ThongtinChuyenBay {

    private item_ThongtinmaybayLeft item_flight;
    private item_ThongtinmaybayRight item_flight2;
    private item_ThongtinmaybayHeader header;

    private TextView tvFlightId;
    private TextView tvDuration;
    private LinearLayout convertView;
    public LinearLayout llSegment;
    Context context;

    public item_ThongtinChuyenBay(Context context, View parent, int id) {
        convertView = parent.findViewById(id);
        llSegment = convertView.findViewById(R.id.llSegment);
        this.context = context;
        initView();
        setClick();
    }

    private void initView() {
        item_flight = new item_ThongtinmaybayLeft(convertView,R.id.DiemDi){};
        item_flight2 = new item_ThongtinmaybayRight(convertView,R.id.DiemDen){};
        header = new item_ThongtinmaybayHeader(context, convertView,R.id.Header) {};
        tvDuration = convertView.findViewById(R.id.tvDuration);

    }

    public void setContent(String text, String text2, String text3, int res, String text4, String text5, String imgurl, long duration, String flightId) {
        item_flight.setContent(text2, text3);
        item_flight2.setContent(text4, text5);
        header.setContent(text, res, imgurl, flightId);
        // Duration is split into the quotient and the remainder of division by 60, each followed
        // by a label from StringTable.initView; for example 135 gives 2 and 15.
        tvDuration.setText((duration / 60) + StringTable.initView("") +
                (duration % 60) + StringTable.initView(""));
    }

    private void setClick() {

    }
}
