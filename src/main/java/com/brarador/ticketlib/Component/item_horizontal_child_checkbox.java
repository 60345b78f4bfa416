/*
 * Looks up two text views inside the container found by id under a parent, keeping the activity as
 * a plain Activity; no method in this class writes to the views.
 */
package com.brarador.ticketlib.Component;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarador.ticketlib.Activity.VMB20BaseActivity;
import com.brarador.ticketlib.R;

public abstract class item_horizontal_child_checkbox {

    private LinearLayout convertView;
    private Activity context;
    private TextView tvText1;
    private TextView tvText2;

    public item_horizontal_child_checkbox(VMB20BaseActivity activity, View parent, int vmb20ItemTiDmLhCheckbox) {
        // The int argument is only used as the container's view id.
        convertView = parent.findViewById(vmb20ItemTiDmLhCheckbox);
        context = activity;
        initView();
    }

    private void initView() {
        tvText1 = convertView.findViewById(R.id.tvText1);
        tvText2 = convertView.findViewById(R.id.tvText2);
    }
}
