/*
 * A button that replaces its typeface with one from VMB20FontConfig chosen by the bold and italic
 * flags of the typeface it already has. XML textStyle therefore still decides the weight and
 * slant, while the font itself comes from that config. Each constructor applies the swap once,
 * after the superclass has read the attributes.
 */
package com.brarador.ticketlib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.brarador.ticketlib.Config.VMB20FontConfig;
import com.brarador.ticketlib.Utils.Constant;

public class CustomButton extends AppCompatButton {
    public CustomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor preview the swap is skipped, so the preview keeps the default
        // typeface.
        if (!isInEditMode()) {
            init();
        }
    }

    /**
     * Both flags are tested first so that a bold italic face maps to BOLD_ITALIC instead of
     * falling into the bold-only branch. A null typeface is handled like a plain one.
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

    public CustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init();
        }
    }

    public CustomButton(Context context) {
        super(context);
        if (!isInEditMode()) {
            init();
        }
    }
}
