package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.telviren.idg.sdk.utils.SdkConfig;

/**
 * Title bar of the eKYC screens: a back arrow at the start and the (HTML) title next to it. The
 * whole bar is the back button, so screens set their back action with setOnClickListener.
 */
public class EkycToolbar extends AppCompatTextView {

    public EkycToolbar(Context context) {
        this(context, null);
    }

    public EkycToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EkycToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTextColor(SdkConfig.primaryColor);
        // 12dp in pixels; for example 36 px at density 3.0. The cast truncates any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setCompoundDrawablePadding(padding);
        setClickable(true);
        Drawable back = ContextCompat.getDrawable(context, androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        // Without the drawable the bar shows only the title.
        if (back != null) {
            // mutate keeps the tint from changing other users of the shared arrow drawable.
            back = back.mutate();
            back.setTintList(ColorStateList.valueOf(SdkConfig.primaryColor));
            // Relative start follows the layout direction, so in RTL layouts the arrow sits on the
            // right.
            setCompoundDrawablesRelativeWithIntrinsicBounds(back, null, null, null);
        }
    }
}
