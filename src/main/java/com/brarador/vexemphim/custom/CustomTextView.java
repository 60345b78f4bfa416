/*
 * Text view that, when constructed outside the layout editor, swaps its typeface for
 * FontProvider's typeface of the same bold and italic style. Fonts registered through the config
 * builder beforehand are therefore applied, and the platform default for the style is used
 * otherwise.
 */
package com.brarador.vexemphim.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.config.FontProvider;

public class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            applyFont();
        }
    }

    /**
     * Reads the style from the typeface the superclass constructor applied. Bold-and-italic is
     * checked first so it is not caught by the bold test, and a null typeface maps to NORMAL.
     * Example: a bold-only face yields BOLD, so the cached bold typeface or the platform bold
     * default is set.
     */
    private void applyFont() {
        Typeface existingTypeface = getTypeface();

        VXPConstants.FONT_STYLE fontStyle;

        if (existingTypeface != null) {
            if (existingTypeface.isItalic() && existingTypeface.isBold()) {
                fontStyle = VXPConstants.FONT_STYLE.BOLD_ITALIC;
            } else if (existingTypeface.isBold()) {
                fontStyle = VXPConstants.FONT_STYLE.BOLD;
            } else if (existingTypeface.isItalic()) {
                fontStyle = VXPConstants.FONT_STYLE.ITALIC;
            } else {
                fontStyle = VXPConstants.FONT_STYLE.NORMAL;
            }
        } else {
            fontStyle = VXPConstants.FONT_STYLE.NORMAL;
        }

        setTypeface(FontProvider.getTypeface(fontStyle));
    }
}
