/*
 * A text view that replaces its typeface with a VMB20FontConfig font matching its bold and italic
 * flags, so XML textStyle still picks the style. The swap runs once in each constructor and is
 * skipped in the layout editor.
 */
package com.brarador.ticketlib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brarador.ticketlib.Config.VMB20FontConfig;
import com.brarador.ticketlib.Utils.Constant;

public class CustomTextView extends AppCompatTextView {


    public CustomTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            init();
        }
    }

    /**
     * Bold and italic are tested together first, so a bold italic face gets BOLD_ITALIC rather
     * than BOLD. A null typeface falls back to NORMAL.
     */
    private void init() {

        Typeface myTypeface = this.getTypeface();
        if (myTypeface != null) {
            if (myTypeface.isItalic() && myTypeface.isBold()) {
                this.setTypeface(VMB20FontConfig.getFont(Constant.FONT_STYLE.BOLD_ITALIC));
            } else if (myTypeface.isBold()) {
                this.setTypeface(VMB20FontConfig.getFont(Constant.FONT_STYLE.BOLD));
            } else if (myTypeface.isItalic()) {
                this.setTypeface(VMB20FontConfig.getFont(Constant.FONT_STYLE.ITALIC));
            } else {
                this.setTypeface(VMB20FontConfig.getFont(Constant.FONT_STYLE.NORMAL));
            }
        } else {
            this.setTypeface(VMB20FontConfig.getFont(Constant.FONT_STYLE.NORMAL));
        }
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init();
        }
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init();
        }
    }
}
