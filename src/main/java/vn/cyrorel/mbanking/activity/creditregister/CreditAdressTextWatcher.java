package vn.cyrorel.mbanking.activity.creditregister;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a card registration text field to the characters a card address (or a code) may hold: as
 * it is typed, every run of characters matching the pattern is deleted. The default pattern allows
 * letters without accents, digits, spaces and , . / -; screens extend it to react to each edit.
 */
public class CreditAdressTextWatcher implements TextWatcher {
    /**
     * Matches what is not allowed, so replaceAll deletes it: "Số 5, Phố" becomes "S 5, Ph".
     */
    public static final String ADDRESS_PATTERN = "[^A-Za-z0-9 ,./-]+";

    public final EditText editText;
    public final String pattern;

    public CreditAdressTextWatcher(EditText editText) {
        this(editText, ADDRESS_PATTERN);
    }

    /**
     * pattern names the characters to remove, not the ones to keep.
     */
    public CreditAdressTextWatcher(EditText editText, String pattern) {
        this.editText = editText;
        this.pattern = pattern;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s == null) {
            return;
        }
        String text = s.toString();
        String result = text.replaceAll(pattern, "");
        // The text is rewritten only when something was removed. The cursor then goes to the end,
        // wherever the edit was.
        if (!result.equals(text)) {
            // Detached while the text is replaced, so this does not run again for it.
            editText.removeTextChangedListener(this);
            editText.setText(result);
            editText.setSelection(result.length());
            editText.addTextChangedListener(this);
        }
    }
}
