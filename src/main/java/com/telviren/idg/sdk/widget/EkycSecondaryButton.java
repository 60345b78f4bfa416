package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.telviren.idg.sdk.utils.SdkConfig;

/**
 * Second action button of the eKYC screens (e.g. Retake). It starts in the secondary style, a
 * light button with the accent text, and switches to the primary, filled style when it becomes the
 * main action, e.g. after a failed check.
 */
public class EkycSecondaryButton extends AppCompatButton {

    public EkycSecondaryButton(Context context) {
        this(context, null);
    }

    public EkycSecondaryButton(Context context, AttributeSet attrs) {
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public EkycSecondaryButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAllCaps(false);
        // Every button starts in the secondary style; setPrimaryStyle must be called to make it
        // the main action.
        setSecondaryStyle();
    }

    public void setPrimaryStyle() {
        // The colours are read from SdkConfig on each call, so the current values apply.
        setBackgroundTintList(ColorStateList.valueOf(SdkConfig.buttonColor));
        setTextColor(SdkConfig.buttonTextColor);
    }

    public void setSecondaryStyle() {
        setBackgroundTintList(ColorStateList.valueOf(SdkConfig.backgroundColor));
        setTextColor(SdkConfig.accentColor);
    }

    /**
     * Has the same effect as setPrimaryStyle.
     */
    public void applyPrimaryStyle() {
        setPrimaryStyle();
    }

    /**
     * Has the same effect as setSecondaryStyle.
     */
    public void applySecondaryStyle() {
        setSecondaryStyle();
    }
}
