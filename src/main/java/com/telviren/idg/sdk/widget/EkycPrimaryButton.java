package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.telviren.idg.sdk.utils.SdkConfig;

/**
 * Main action button of the eKYC screens, filled with SdkConfig.buttonColor.
 */
public class EkycPrimaryButton extends AppCompatButton {

    public EkycPrimaryButton(Context context) {
        this(context, null);
    }

    public EkycPrimaryButton(Context context, AttributeSet attrs) {
        // Passing buttonStyle keeps the standard button look as the base under the tint.
        this(context, attrs, androidx.appcompat.R.attr.buttonStyle);
    }

    public EkycPrimaryButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAllCaps(false);
        // The SdkConfig colours are read once, at construction, so later changes only reach
        // buttons created after them.
        setBackgroundTintList(ColorStateList.valueOf(SdkConfig.buttonColor));
        setTextColor(SdkConfig.buttonTextColor);
    }
}
