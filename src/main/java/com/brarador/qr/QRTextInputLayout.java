/*
 * Text input layout whose inner EditText switches padding, typeface and keyboard state as focus
 * moves. Gaining focus applies the active top padding, shows the soft keyboard and sets typeface
 * index 2; losing focus with only blank text restores the normal padding, clears the text and sets
 * index 0. A click anywhere on the layout focuses the EditText and shows the keyboard, and
 * disabling the layout dims it to half opacity.
 */
package com.brarador.qr;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.lang.reflect.Method;

public class QRTextInputLayout extends TextInputLayout {

    EditText editText;
    InputMethodManager inputMethodManager;

    private Method method;

    private Rect bounds;

    private Object tag;

    public static void showKeyboard(QRTextInputLayout qrTextInputLayout) {
        qrTextInputLayout.showSoftInput();
    }

    public static void focusInput(QRTextInputLayout qrTextInputLayout) {
        qrTextInputLayout.focusAndShowKeyboard();
    }

    /**
     * The focus listener is attached only when an EditText exists and is enabled at inflation
     * time; enabling it later does not add the listener.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        editText = getEditText();
        if (editText != null && editText.isEnabled()) {
            editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        int padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_active_top_floating_tv);
                        int padding2 = getContext().getResources().getDimensionPixelSize(R.dimen.padding_left_floating_tv);
                        int padding3 = getContext().getResources().getDimensionPixelSize(R.dimen.padding_left_floating_tv);
                        setPadding(padding3, padding, padding3, padding2);

                        showKeyboard(QRTextInputLayout.this);

                        editText.setTypeface(AppPreferences.getInstance().getTypeface(2, getContext()));
                    } else {
                        // Whitespace-only input counts as blank here, so for example "  " is
                        // cleared to an empty field.
                        if (editText.getText().toString().trim().isEmpty()) {
                            int padding = getContext().getResources().getDimensionPixelSize(R.dimen.padding_normal_top_floating_tv);
                            int padding2 = getContext().getResources().getDimensionPixelSize(R.dimen.padding_left_floating_tv);
                            int padding3 = getContext().getResources().getDimensionPixelSize(R.dimen.padding_left_floating_tv);

                            setPadding(padding3, padding, padding3, padding2);
                            editText.setText(null);

                            editText.setTypeface(AppPreferences.getInstance().getTypeface(0, getContext()));

                        }
                    }
                }
            });
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                focusInput(QRTextInputLayout.this);
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    public QRTextInputLayout(Context context) {
        super(context);
    }

    public QRTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyBoldTypeface(attrs);
    }

    public QRTextInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyBoldTypeface(attrs);
    }

    /**
     * Maps the layout's current typeface to a preference typeface index: bold gives 2, anything
     * else or no typeface gives 0. Only the constructors with attributes run it.
     */
    private void applyBoldTypeface(AttributeSet attrs) {
        final Typeface typeface = getTypeface();
        final int typefaceStyle = typeface != null ? typeface.isBold() ? 1 : 0 : 0;
        setTypeface(AppPreferences.getInstance().getTypeface(typefaceStyle == 1 ? 2 : 0, getContext()));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            setAlpha(0.5f);
        } else {
            setAlpha(1f);
        }
    }

    /**
     * Gets the InputMethodManager lazily and keeps it; does nothing without an EditText.
     * SHOW_IMPLICIT asks for the keyboard without forcing it.
     */
    private void showSoftInput() {
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        final EditText editText = this.editText;
        if (editText != null) {
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * Both branches show the keyboard; when the EditText is not yet focused, requesting focus also
     * fires the focus listener, which shows the keyboard again and applies the active padding and
     * typeface. A missing or disabled EditText makes this do nothing.
     */
    private void focusAndShowKeyboard() {
        if (editText != null && editText.isEnabled() && editText.hasFocus()) {
            showSoftInput();

        } else if (editText != null && editText.isEnabled()) {
            showSoftInput();
            if (!editText.hasFocus()) {
                editText.requestFocus();
            }
        }
    }

}
