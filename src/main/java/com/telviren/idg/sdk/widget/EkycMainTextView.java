/*
 * AppCompatTextView whose text color is set to SdkConfig.accentColor after the superclass has
 * applied the XML attributes, so this color replaces any textColor given in the layout.
 */
package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telviren.idg.sdk.utils.SdkConfig;

public class EkycMainTextView extends AppCompatTextView {

    public EkycMainTextView(Context context) {
        this(context, null);
    }

    public EkycMainTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EkycMainTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTextColor(SdkConfig.accentColor);
    }
}
