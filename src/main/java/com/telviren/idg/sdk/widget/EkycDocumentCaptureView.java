/*
 * Plain view filled with SdkConfig.overlayColor, which is read once during construction. All
 * constructors chain to the three-argument one, and later changes to SdkConfig leave existing
 * instances unchanged.
 */
package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.telviren.idg.sdk.utils.SdkConfig;

public class EkycDocumentCaptureView extends View {

    public EkycDocumentCaptureView(Context context) {
        this(context, null);
    }

    public EkycDocumentCaptureView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EkycDocumentCaptureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(SdkConfig.overlayColor);
    }
}
