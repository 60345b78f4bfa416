/*
 * An autocomplete text field that uses the same typeface swap as the other custom views. It also
 * passes one focus change to a list of listeners and reports cut, copy and paste menu actions to a
 * single optional callback. The list is created before any constructor body runs, and init
 * installs the one real focus listener that walks it. Code that calls setOnFocusChangeListener
 * directly replaces that walker, so listeners added later through addOnFocusChangeListener would
 * no longer be called.
 */
package com.brarador.ticketlib.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.brarador.ticketlib.Config.VMB20FontConfig;
import com.brarador.ticketlib.Utils.Constant;

import java.util.ArrayList;

public class CustomEditText extends AutoCompleteTextView {
    /**
     * Listeners are called in the order they were added, and a listener added twice is called
     * twice.
     */
    public ArrayList<OnFocusChangeListener> arrOnFocusChangeListener = new ArrayList<>();
    private OnTextCopyPasteCutListener onTextCopyPasteCutListener;

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            init();
        }
    }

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
        // This is the only focus listener the view itself holds; all others receive the event
        // through the list.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                for (OnFocusChangeListener focusChangeListener : arrOnFocusChangeListener) {
                    focusChangeListener.onFocusChange(v, hasFocus);
                }
            }
        });
    }

    /**
     * The superclass runs first, so the text has already been cut, copied or pasted when the
     * callback fires. Callbacks fire whatever value consumed has, and any other menu id is passed
     * through without a callback.
     */
    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = super.onTextContextMenuItem(id);

        if (onTextCopyPasteCutListener != null) {
            switch (id) {
                case android.R.id.cut:
                    onTextCopyPasteCutListener.onTextCut();
                    break;
                case android.R.id.copy:
                    onTextCopyPasteCutListener.onTextCopy();
                    break;
                case android.R.id.paste:
                    onTextCopyPasteCutListener.onTextPaste();
                    break;
            }
        }

        return consumed;
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init();
        }
    }

    public CustomEditText(Context context) {
        super(context);
        if (!isInEditMode()) {
            init();
        }
    }

    public void addOnFocusChangeListener(OnFocusChangeListener l) {
        arrOnFocusChangeListener.add(l);
    }

    public void removeOnFocusChangeListener(OnFocusChangeListener l) {
        // ArrayList.remove takes out only the first equal entry, so a listener added twice needs
        // two removals.
        arrOnFocusChangeListener.remove(l);
    }

    /**
     * Only one callback is kept; a later call replaces it, and null turns the callbacks off.
     */
    public void setOnTextCopyPasteCutListener(OnTextCopyPasteCutListener onTextCopyPasteCutListener) {
        this.onTextCopyPasteCutListener = onTextCopyPasteCutListener;
    }

    public interface OnTextCopyPasteCutListener {
        void onTextCopy();

        void onTextPaste();

        void onTextCut();
    }
}
