/*
 * Horizontal widget that inflates a layout with a dot image and a text view. It sets the text and
 * text appearance from XML attributes, colors the text with SdkConfig.toolbarColor and tints the
 * dot with SdkConfig.accentColor. The setters later update the same text view and skip the call
 * when it was not found.
 */
package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.widget.TextViewCompat;

import com.telviren.idg.sdk.R;
import com.telviren.idg.sdk.utils.SdkConfig;

public class EkycBasicGuideText extends LinearLayout {

    public TextView guideText;

    public EkycBasicGuideText(Context context) {
        super(context);
        initViews(context, null);
    }

    public EkycBasicGuideText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public EkycBasicGuideText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    public EkycBasicGuideText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs);
    }

    public final void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.ekyc_widget_guide_text, this);
        guideText = findViewById(R.id.widget_guide_text);
        ImageView dot = findViewById(R.id.dot);
        setOrientation(LinearLayout.HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EkycBasicGuideText, 0, 0);
        try {
            // When android:text is absent the id is -1 and no text is set.
            int textId = a.getResourceId(R.styleable.EkycBasicGuideText_android_text, -1);
            int textAppearanceId = a.getResourceId(R.styleable.EkycBasicGuideText_android_textAppearance, 0);
            if (textId != -1) {
                setText(textId);
            }
            // The appearance is applied before the color, so toolbarColor replaces any color the
            // appearance sets.
            if (guideText != null && textAppearanceId > 0) {
                TextViewCompat.setTextAppearance(guideText, textAppearanceId);
            }

            // Set style
            setTextColor(SdkConfig.toolbarColor);
            // dot has no null check. If the layout lacks it, the exception is caught and ignored
            // below, with the text already colored and the TypedArray still recycled.
            dot.setImageTintList(ColorStateList.valueOf(SdkConfig.accentColor));

        } catch (Exception e) {

        } finally {
            a.recycle();
        }
    }

    public void setText(@StringRes int text) {
        // getString throws Resources.NotFoundException for an id with no string resource. Inside
        // initViews that exception is caught, and the remaining styling steps are skipped.
        setText(getResources().getString(text));
    }

    public void setText(CharSequence text) {
        if (guideText != null) {
            guideText.setText(text);
        }
    }

    public void setTextColor(int color) {
        if (guideText != null) {
            guideText.setTextColor(color);
        }
    }
}
