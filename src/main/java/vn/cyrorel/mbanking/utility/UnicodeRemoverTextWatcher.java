/*
 * Strips unwanted characters from an EditText as text is entered, keeping ASCII letters, digits,
 * whitespace, hyphens and periods. It does not convert accented letters; it drops them. The cursor
 * shifts back by the number of characters removed.
 */
package vn.cyrorel.mbanking.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class UnicodeRemoverTextWatcher implements TextWatcher {
	
    public final EditText editText;

    /**
     * 
     * @param _editText 
     * 	EditText edit;
     */
	public UnicodeRemoverTextWatcher(EditText _editText){
        editText = _editText;		
	}
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    	// Runs only when characters were inserted, because deletions report count 0.
    	if(s!=null && count!=0){
        	LogUtils.LogDebug("s:"+s.toString());
            int curLen = s.toString().length();

            // Removing this listener before setText prevents the rewrite from calling itself. It
            // is added back after the cursor is set.
            editText.removeTextChangedListener(this);
            int selection = editText.getSelectionStart();
            String result = s.toString().replaceAll("[^a-zA-Z0-9\\s\\-\\.]", "");   //your modified text
            int newLen = result.length();
            editText.setText(result);

            // For example, typing "é" after "ab" gives "abé" with the cursor at 3. The result is
            // "ab", so the cursor becomes 3 + (2 − 3) = 2.
            selection += newLen - curLen;

            selection = selection >=0 ? selection : 0;
            editText.setSelection(selection); 

            editText.addTextChangedListener(this);

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
