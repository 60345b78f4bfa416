package com.brarador.ticketlib.Component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.Entity.DetailEntity;

/**
 * One passenger row of a booking: the label ("Passenger 1") and the full name.
 */
public abstract class Item_Infor_customer extends LinearLayout {

    public Item_Infor_customer(Context context, DetailEntity entity) {
        super(context);
        setOrientation(HORIZONTAL);
        TextView tvLabel = new TextView(context);
        tvLabel.setText(entity.name);
        addView(tvLabel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        TextView tvValue = new TextView(context);
        tvValue.setText(entity.value);
        addView(tvValue);
    }
}
