package com.brarador.ticketlib.Component;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One of the day boxes (yesterday / today / tomorrow) of the flight-tracking search: a title and
 * a date, built into the view with the given id; its taps go to the listener with that view.
 */
public class DatePickerItem {
    private final View root;
    private final TextView tvTitle;
    private final TextView tvValue;

    public DatePickerItem(View parent, int id, View.OnClickListener listener) {
        View found = parent.findViewById(id);
        root = found != null ? found : new LinearLayout(parent.getContext());
        tvTitle = new TextView(parent.getContext());
        tvValue = new TextView(parent.getContext());
        tvTitle.setGravity(Gravity.CENTER);
        tvValue.setGravity(Gravity.CENTER);
        if (root instanceof ViewGroup) {
            LinearLayout box = new LinearLayout(parent.getContext());
            box.setOrientation(LinearLayout.VERTICAL);
            box.addView(tvTitle);
            box.addView(tvValue);
            ((ViewGroup) root).addView(box);
        }
        setOnClickListener(listener);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setValue(String value) {
        tvValue.setText(value);
    }

    // selected or not: the text colour and the background drawable
    public void setDisplayView(int textColor, int backgroundRes) {
        tvTitle.setTextColor(textColor);
        tvValue.setTextColor(textColor);
        if (backgroundRes != 0) {
            root.setBackgroundResource(backgroundRes);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        root.setOnClickListener(listener);
    }
}
