/*
 * AutoCompleteTextView that takes FontProvider's font for its current style. It fans one
 * focus-change callback out to a list of listeners, and reports cut, copy and paste from the text
 * context menu to an optional listener. The constructor installs its own OnFocusChangeListener, so
 * code wanting focus events should use addFocusListener; calling setOnFocusChangeListener replaces
 * the fan-out. In the layout editor applyFont is skipped, so the fan-out is not installed there.
 * CustomTextInputLayout registers its padding logic through this list.
 */
package com.brarador.vexemphim.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AutoCompleteTextView;

import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.config.FontProvider;

import java.util.ArrayList;
import java.util.Iterator;

public class CustomEditText extends AutoCompleteTextView {
    private TextActionListener textActionListener;
    /**
     * Listeners run in insertion order. Adding one listener twice makes it run twice, and
     * removeFocusListener removes one occurrence at a time.
     */
    public ArrayList<OnFocusChangeListener> focusListeners;

    public interface TextActionListener {
        void onCopy();

        void onPaste();

        void onCut();
    }

    public CustomEditText(Context context) {
        super(context);
        // Created before applyFont installs the callback that iterates it.
        this.focusListeners = new ArrayList();
        if (!isInEditMode()) {
            applyFont();
        }
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.focusListeners = new ArrayList();
        if (!isInEditMode()) {
            applyFont();
        }
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.focusListeners = new ArrayList();
        if (!isInEditMode()) {
            applyFont();
        }
    }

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
        // forwards focus changes to every registered listener
        setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View view, boolean hasFocus) {
                Iterator<OnFocusChangeListener> iterator = CustomEditText.this.focusListeners.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onFocusChange(view, hasFocus);
                }
            }
        });
    }

    public void addFocusListener(OnFocusChangeListener f) {
        this.focusListeners.add(f);
    }

    public void removeFocusListener(OnFocusChangeListener f) {
        this.focusListeners.remove(f);
    }

    /**
     * The superclass action runs first and its result is returned unchanged. The listener is then
     * told about cut, copy or paste whether or not the superclass handled the item.
     */
    public boolean onTextContextMenuItem(int id) {
        boolean consumed = super.onTextContextMenuItem(id);
        if (this.textActionListener != null) {
            switch (id) {
                case android.R.id.cut:
                    this.textActionListener.onCut();
                    break;
                case android.R.id.copy:
                    this.textActionListener.onCopy();
                    break;
                case android.R.id.paste:
                    this.textActionListener.onPaste();
                    break;
                default:
                    break;
            }
        }
        return consumed;
    }

    /**
     * Holds a single listener; a new call replaces the previous one, and null turns notifications
     * off.
     */
    public void setOnTextCopyPasteCutListener(TextActionListener textActionListener) {
        this.textActionListener = textActionListener;
    }
}
