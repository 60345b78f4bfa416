package com.brarador.qr;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a field within maxLength characters (cutting what is typed past it) and at most maxLines
 * lines.
 */
class LengthLimitWatcher implements TextWatcher {
    private final EditText editText;
    private final int maxLength;
    private final int maxLines;

    LengthLimitWatcher(EditText editText, int maxLength, int maxLines) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.maxLines = maxLines;
        // maxLines is applied only when it is not 1; 1 makes the field single-line.
        if (maxLines == 1) {
            editText.setSingleLine(true);
        } else {
            editText.setMaxLines(maxLines);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // The listener is removed while deleting, otherwise the delete would call this method
            // again.
            editText.removeTextChangedListener(this);
            // Keeps the first maxLength characters: with a limit of 5, pasting "abcdefg" leaves
            // "abcde".
            s.delete(maxLength, s.length());
            editText.addTextChangedListener(this);
        }
    }
}
