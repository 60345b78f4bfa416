/*
 * Stand-in for com.kofigyan.stateprogressbar.StateProgressBar (not served): a plain view that
 * keeps the step labels it is given and shows them on one line, without the drawn circles.
 */
package com.kofigyan.stateprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class StateProgressBar extends TextView {

    private String[] stateDescriptionData = new String[0];

    public StateProgressBar(Context context) {
        super(context);
    }

    public StateProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateDescriptionData(String[] stateDescriptionData) {
        this.stateDescriptionData = stateDescriptionData;
        setText(String.join(" | ", stateDescriptionData).replace('\n', ' '));
    }
}
