package com.brarador.qr;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * The note of a product line: at most maxLength characters over at most maxLines lines;
 * subclasses hear every change in onTextChanged.
 */
class NoteTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int maxLength;
    private final int maxLines;

    NoteTextWatcher(EditText editText, int maxLength, int maxLines) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.maxLines = maxLines;
    }

    // puts the limits on the field (multi-line or not) and returns this watcher to add to it
    public NoteTextWatcher apply(boolean multiLine) {
        // setFilters replaces any filter already on the field; LengthFilter refuses input past
        // maxLength instead of cutting it afterwards.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        if (multiLine) {
            // Single-line mode must be turned off first because setSingleLine(false) lifts the
            // line limit, which would undo setMaxLines.
            editText.setSingleLine(false);
            editText.setMaxLines(maxLines);
        } else {
            editText.setSingleLine(true);
        }
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Empty here; subclasses override it to hear every change.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
