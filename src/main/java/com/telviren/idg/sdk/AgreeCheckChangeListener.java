package com.telviren.idg.sdk;

import android.widget.Button;
import android.widget.CompoundButton;

import com.telviren.idg.sdk.utils.DialogUtils;

/**
 * Enables a dialog's confirm button only while its agree box is checked.
 */
public final class AgreeCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Button button;
    public final int type;

    public AgreeCheckChangeListener(Button button, int type) {
        this.button = button;
        this.type = type;
    }

    @Override
    public final void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
        // Runs on every change, so unchecking the box disables the button again as well as
        // enabling it on check.
        DialogUtils.setButtonEnabled(button, checkBox, isChecked);
    }
}
