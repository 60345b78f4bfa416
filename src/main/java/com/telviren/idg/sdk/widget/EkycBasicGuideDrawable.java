/*
 * Vertical widget that inflates a layout holding a text view and an icon, then applies text, text
 * appearance, icon and icon size from XML attributes. initViews runs from each constructor. The
 * setters afterwards change the same two child views and do nothing when the inflated layout lacks
 * either one.
 */
package com.telviren.idg.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.telviren.idg.sdk.R;
import com.telviren.idg.sdk.utils.SdkConfig;

public class EkycBasicGuideDrawable extends LinearLayout {

    public TextView guideText;
    public ImageView guideIcon;

    public EkycBasicGuideDrawable(Context context) {
        super(context);
        initViews(context, null);
    }

    public EkycBasicGuideDrawable(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs);
    }

    public EkycBasicGuideDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs);
    }

    /**
     * The child views must be found before attributes are applied, because every setter goes
     * through guideText or guideIcon.
     */
    public final void initViews(Context context, AttributeSet attrs) {
        inflate(context, R.layout.ekyc_widget_guide_drawable, this);
        guideText = findViewById(R.id.widget_guide_text);
        guideIcon = findViewById(R.id.widget_guide_drawable);
        setOrientation(LinearLayout.VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EkycBasicGuideDrawable, 0, 0);
        try {
            int textId = a.getResourceId(R.styleable.EkycBasicGuideDrawable_android_text, 0);
            int textAppearanceId = a.getResourceId(R.styleable.EkycBasicGuideDrawable_android_textAppearance, 0);
            // A size of 0 means the attribute was absent, and the icon keeps the size from the
            // inflated layout.
            float size = a.getDimensionPixelSize(R.styleable.EkycBasicGuideDrawable_iconSize, 0);

            // Without android:src the icon falls back to ekyc_oval_guide, so an image is set even
            // when the XML gives no source.
            int iconId = a.getResourceId(R.styleable.EkycBasicGuideDrawable_android_src, R.drawable.ekyc_oval_guide);
            if (iconId > 0)
                setImageResource(iconId);
            if (size > 0)
                setIconSize(size);
            if (textId > 0)
                setText(textId);
            // The appearance is applied before the color below, so SdkConfig.toolbarColor replaces
            // any color the appearance sets.
            if (textAppearanceId > 0) {
                if (guideText != null) {
                    TextViewCompat.setTextAppearance(guideText, textAppearanceId);
                }
            }
            // Set style
            setTextColor(SdkConfig.toolbarColor);

        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Recycling in finally releases the TypedArray even when applying an attribute throws.
            a.recycle();
        }
    }

    /**
     * Sets both icon width and height to the size truncated to whole pixels. The icon must already
     * have layout params, which it gets when the layout is inflated into this view.
     */
    public void setIconSize(float size) {
        if (guideIcon != null) {
            guideIcon.getLayoutParams().width = (int) size;
            guideIcon.getLayoutParams().height = (int) size;
            guideIcon.requestLayout();
        }
    }

    /**
     * Resolves the dimension resource to whole pixels and uses that value for both sides of the
     * icon.
     */
    public void setIconSizeResource(@DimenRes int dimension) {
        if (guideIcon != null) {
            guideIcon.getLayoutParams().width = getResources().getDimensionPixelSize(dimension);
            guideIcon.getLayoutParams().height = getResources().getDimensionPixelSize(dimension);
            guideIcon.requestLayout();
        }
    }

    public void setIconTint(int color) {
        if (guideIcon != null) {
            // ImageView.setColorFilter with a single color uses SRC_ATOP mode, so the icon keeps
            // its shape and its pixels take the color.
            guideIcon.setColorFilter(color);
        }
    }

    public void setIconTintResource(@ColorRes int colorId) {
        if (guideIcon != null) {
            guideIcon.setColorFilter(ContextCompat.getColor(getContext(), colorId));
        }
    }

    public void setImageResource(@DrawableRes int res) {
        if (guideIcon != null) {
            guideIcon.setImageResource(res);
        }
    }

    public void setText(@StringRes int text) {
        // getString throws Resources.NotFoundException for an id with no string resource.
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
