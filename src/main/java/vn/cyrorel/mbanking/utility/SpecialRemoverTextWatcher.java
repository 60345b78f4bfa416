package vn.cyrorel.mbanking.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Same pattern as UnicodeRemoverTextWatcher, but accented letters are kept: it deletes every
 * character that is not a letter, a digit or a space as it is typed.
 */
public class SpecialRemoverTextWatcher implements TextWatcher {

    public final EditText editText;

    public SpecialRemoverTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A count of 0 is a deletion, which adds no characters to strip.
        if (s != null && count != 0) {
            int curLen = s.length();
            // \p{L} keeps accented letters and \p{N} keeps digits. Only the plain space survives;
            // tabs and line breaks go.
            String result = s.toString().replaceAll("[^\\p{L}\\p{N} ]", "");
            if (result.length() == curLen) {
                return;
            }
            // Detached during setText to avoid re-entering this callback.
            editText.removeTextChangedListener(this);
            // The caret moves back by the number removed. At 5 with 2 removed it goes to 3,
            // clamped to the new length.
            int selection = editText.getSelectionStart() + result.length() - curLen;
            editText.setText(result);
            editText.setSelection(Math.max(0, Math.min(selection, result.length())));
            editText.addTextChangedListener(this);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
