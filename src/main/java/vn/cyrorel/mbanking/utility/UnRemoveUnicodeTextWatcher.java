/*
 * Rewrites an EditText as the user types, removing Vietnamese accents and then every character
 * that is not an ASCII letter, digit or space. The cursor moves back by the number of characters
 * removed.
 */
package vn.cyrorel.mbanking.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class UnRemoveUnicodeTextWatcher implements TextWatcher {
   
    public final EditText editText;
 
    /**
     *
     * @param editText : EditText edit;
     */
    public UnRemoveUnicodeTextWatcher(final EditText editText) {
        this.editText = editText;
    }
 
    @Override
    public void beforeTextChanged(final CharSequence s, final int start,
                                  final int count, final int after) {
 
    }
 
    @Override
    public void onTextChanged(final CharSequence s, final int start,
                              final int before, final int count) {
        // count is 0 on pure deletions, so removing text never triggers a rewrite.
        if (s != null && count != 0) {
            LogUtils.LogDebug("s:" + s.toString());
            int curLen = s.toString().length();
 
            // Detaching first stops setText from calling this method again. The listener is
            // attached again after the cursor is set.
            editText.removeTextChangedListener(this);
            int selection = editText.getSelectionStart();
            String result = VNCharacterUtils.removeAccent(s.toString()); // your
            // modified
            // text
 
            result = result.replaceAll("[^a-zA-Z0-9 ]", "");
            int newLen = result.length();
            editText.setText(result);
 
            // For example, typing "!" into "abc" after "b" gives "ab!c" with the cursor at 3. The
            // result is "abc", so the cursor moves to 3 + (3 − 4) = 2.
            selection += newLen - curLen;
 
            selection = selection >= 0 ? selection : 0;
            editText.setSelection(selection);
 
            editText.addTextChangedListener(this);
 
        }
 
    }
 
    @Override
    public void afterTextChanged(final Editable s) {
 
    }
 
}
