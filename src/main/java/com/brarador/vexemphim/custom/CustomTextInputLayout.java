/*
 * TextInputLayout that uses FontProvider's font and moves its child CustomEditText with
 * top-padding animations. Top padding sits at a computed raised value while the field is empty and
 * unfocused, and at a rest value once it has focus or text. onFinishInflate hooks the child's
 * focus and text events. A global layout listener re-applies the raised value after layouts
 * whenever the field is empty and unfocused. Gaining focus also shows the soft keyboard.
 */
package com.brarador.vexemphim.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputLayout;
import com.brarador.vexemphim.common.VXPConstants;
import com.brarador.vexemphim.config.FontProvider;

public class CustomTextInputLayout extends TextInputLayout {
    /**
     * Zero means not yet computed. The first layout pass, focus change or text change sets it, and
     * whichever runs first wins.
     */
    private int raisedPaddingTop = 0;
    private int restPaddingTop = 0;
    private CustomEditText editText = null;
    private InputMethodManager inputMethodManager = null;

    public CustomTextInputLayout(Context context) {
        super(context);
        if (!isInEditMode())
            applyFont();
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            applyFont();
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode())
            applyFont();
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
    }

    public void onFinishInflate() {
        super.onFinishInflate();
        // Runs once inflation has added the child edit text. getEditText is cast to
        // CustomEditText, so any other EditText child throws ClassCastException here.
        attachEditText();
    }

    public void clearFocus() {
        super.clearFocus();
    }

    private void showKeyboard() {
        if (this.inputMethodManager == null)
            inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        if (this.editText != null)
            inputMethodManager.showSoftInput(editText, 1);
    }

    /**
     * Each frame sets left, right and bottom padding to zero and only the top to the animated
     * value. A duration of 0 jumps straight to the end value.
     */
    public void animatePadding(final int from, final int to, int duration) {
        ValueAnimator localValueAnimator = ValueAnimator.ofInt(from, to);
        localValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                setPadding(0, (Integer) animation.getAnimatedValue(), 0, 0);
            }
        });
        localValueAnimator.setDuration(duration);
        localValueAnimator.start();
    }

    public void attachEditText() {
        editText = (CustomEditText) getEditText();
        int editTextPaddingTop = this.editText.getPaddingTop();
        this.restPaddingTop = (getPaddingTop() + editTextPaddingTop);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Example: a 120 px tall layout holding an 80 px tall edit text, with top paddings
                // of 10 and 10, gives -(120-80)+10+10 = -20.
                if (CustomTextInputLayout.this.raisedPaddingTop == 0)
                    CustomTextInputLayout.this.raisedPaddingTop = (-(getHeight() - CustomTextInputLayout.this.editText.getHeight()) + CustomTextInputLayout.this.getPaddingTop() + CustomTextInputLayout.this.editText.getPaddingTop());

                // Empty and unfocused selects the raised value; otherwise the current top padding
                // is re-applied, keeping whatever an animation last set.
                setPadding(0, (CustomTextInputLayout.this.editText.getText().length() == 0) && (!CustomTextInputLayout.this.editText.isFocused()) ? CustomTextInputLayout.this.raisedPaddingTop : CustomTextInputLayout.this.getPaddingTop(), 0, 0);
            }
        });
        // A disabled field gets no focus or text hooks, so its padding changes only on layout
        // passes.
        if (editText != null && this.editText.isEnabled()) {
            this.editText.addFocusListener(flct);
            this.editText.addTextChangedListener(twcb);
        }
    }

    private OnFocusChangeListener flct = new OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            // Same zero-means-unset rule, but this path leaves out the padding terms: 120 and 80
            // px give -40.
            if (CustomTextInputLayout.this.raisedPaddingTop == 0) {
                CustomTextInputLayout.this.raisedPaddingTop = (-(getHeight() - CustomTextInputLayout.this.editText.getHeight()));
            }
            // Gaining focus always animates from raised to rest: instantly when text exists, over
            // 200 ms when empty. Losing focus returns to raised over 200 ms only when the trimmed
            // text is empty, so whitespace-only text also returns.
            if (hasFocus) {
                if (CustomTextInputLayout.this.editText.getText().length() > 0) {
                    CustomTextInputLayout.this.animatePadding(CustomTextInputLayout.this.raisedPaddingTop, CustomTextInputLayout.this.restPaddingTop, 0);
                } else {
                    CustomTextInputLayout.this.animatePadding(CustomTextInputLayout.this.raisedPaddingTop, CustomTextInputLayout.this.restPaddingTop, 200);
                }
                CustomTextInputLayout.this.showKeyboard();
            } else if (CustomTextInputLayout.this.editText.getText().toString().trim().isEmpty()) {
                CustomTextInputLayout.this.animatePadding(CustomTextInputLayout.this.restPaddingTop, CustomTextInputLayout.this.raisedPaddingTop, 200);
            }
        }
    };

    private TextWatcher twcb = new TextWatcher() {
        public void afterTextChanged(Editable pS) {
        }

        public void beforeTextChanged(CharSequence pS, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence pS, int start, int before, int count) {
            // Any non-empty text snaps to rest at once. Clearing the text snaps to raised only
            // when unfocused, so a focused empty field stays at rest.
            if (pS.length() > 0) {
                if (CustomTextInputLayout.this.raisedPaddingTop == 0) {
                    CustomTextInputLayout.this.raisedPaddingTop = (-(getHeight() - CustomTextInputLayout.this.editText.getHeight()));
                }
                CustomTextInputLayout.this.animatePadding(CustomTextInputLayout.this.raisedPaddingTop, CustomTextInputLayout.this.restPaddingTop, 0);
            } else if (!CustomTextInputLayout.this.editText.isFocused()) {
                CustomTextInputLayout.this.animatePadding(CustomTextInputLayout.this.restPaddingTop, CustomTextInputLayout.this.raisedPaddingTop, 0);
            }
        }
    };
}
