/*
 * Text view that applies extra XML attributes from the TextView styleable, namely a background,
 * four compound drawables loaded through TintUtils and a check flag that marks it selected, then
 * replaces its typeface with one from AppPreferences chosen by the current style. Font padding is
 * turned off in both constructors, with or without attributes.
 */
package com.brarador.qr;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class QRTextView extends AppCompatTextView {
    public QRTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextView);
            Drawable left = null, top = null, right = null, bottom = null;
            boolean has = false;
            if (a.hasValue(R.styleable.TextView_background)) {
                setBackgroundDrawable(TintUtils.getDrawable(getContext(), a.getResourceId(R.styleable.TextView_background, 0)));
            }
            if (a.hasValue(R.styleable.TextView_left)) {
                has = true;
                left = TintUtils.getDrawable(getContext(), a.getResourceId(R.styleable.TextView_left, 0));
            }
            if (a.hasValue(R.styleable.TextView_top)) {
                has = true;
                top = TintUtils.getDrawable(getContext(), a.getResourceId(R.styleable.TextView_top, 0));
            }
            if (a.hasValue(R.styleable.TextView_right)) {
                has = true;
                right = TintUtils.getDrawable(getContext(), a.getResourceId(R.styleable.TextView_right, 0));
            }
            if (a.hasValue(R.styleable.TextView_bottom)) {
                has = true;
                bottom = TintUtils.getDrawable(getContext(), a.getResourceId(R.styleable.TextView_bottom, 0));
            }

            // check only ever turns selection on; false or absence leaves the selected state
            // unchanged.
            if (a.hasValue(R.styleable.TextView_check)) {
                if (a.getBoolean(R.styleable.TextView_check, false)) {
                    setSelected(true);
                }
            }

            // Compound drawables are set only when at least one side attribute is present; then
            // all four are replaced, and sides without an attribute become null.
            if (has) {
                setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
            }
            a.recycle();
        }

        setIncludeFontPadding(false);
        // Bold wins over italic, so a bold-italic typeface maps to index 2; italic alone maps to
        // 1, and a plain or missing typeface to 0.
        Typeface t = getTypeface();
        Typeface typeface;
        if (t != null) {
            if (t.isBold()) {
                typeface = AppPreferences.getInstance().getTypeface(2, getContext());
            } else if (t.isItalic()) {
                typeface = AppPreferences.getInstance().getTypeface(1, getContext());
            } else {
                typeface = AppPreferences.getInstance().getTypeface(0, getContext());
            }
        } else {
            typeface = AppPreferences.getInstance().getTypeface(0, getContext());
        }
        setTypeface(typeface);
    }

    public QRTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }
}
