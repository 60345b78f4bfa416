/*
 * Keeps an amount EditText formatted as dot-grouped digits followed by a currency suffix while the
 * user types. beforeTextChanged saves the previous text and caret, and onTextChanged reformats the
 * new digits through BusinessUtils.getDotMoney. afterTextChanged handles deletions, so a backspace
 * removes a digit rather than a separator or suffix character. Every rewrite goes through
 * setValueText, which detaches the watcher while setting the text so the write does not re-enter
 * these callbacks.
 */
package vn.cyrorel.mbanking.activity.utility;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import vn.cyrorel.mbanking.utility.BusinessUtils;

/**
 * Thousand separator TextWatcher for an amount EditText
 *
 * use mEditText.addTextChangedListener(new MoneyRemoveTextWatcher(mEdtLoanMoney, " (VND)"));
 *
 *text has format 9.999.000.000
 */
public class MoneyRemoveTextWatcher implements TextWatcher {

    private EditText mEditext;
    private String currency;
    private int caretPoint;
    private String beforeText;
    private boolean backSpace;
    /**
     * Largest digit count accepted; typing a 16th digit restores the previous text.
     */
    private int length = 15;

    public MoneyRemoveTextWatcher(EditText editText, String currency) {
        this.mEditext = editText;
        this.currency = currency;
    }

    /**
     * caretPoint is clamped at 0 before use because the length-difference shift computed in
     * onTextChanged can be negative.
     */
    private void setValueText(final String text) {
        mEditext.removeTextChangedListener(this);
        mEditext.setText(text);
        if (caretPoint < 0)
            caretPoint = 0;
        mEditext.setSelection(caretPoint);
        mEditext.addTextChangedListener(this);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        //append currency before comparing with the previous text
        if (s.length() >= 2 && !s.toString().contains("VN")) {
            text = text + " VND";
        }


        // A result shorter than the saved text counts as a deletion. Insertions and same-length
        // edits end here because onTextChanged has already formatted them.
        if (beforeText.length() > text.length())
            backSpace = true;
        else
            backSpace = false;

        if (backSpace) {
            // Five characters is one digit plus a four-character suffix such as "1 VND", so a
            // deletion from it empties the field instead of leaving a bare suffix.
            if (beforeText.length() == 5) {
                caretPoint = 0;
                setValueText("");
            } else {
                // Backspace removes the deleted digit; when another character was deleted, the last
                // digit of the previous value goes. Deleting a dot or a suffix letter of
                // "12.345 VND" still gives "1.234 VND".
                String amount = beforeText.toString().trim().replaceAll("[^\\d]", "");
                String remaining = text.replaceAll("[^\\d]", "");
                if (!TextUtils.isEmpty(amount)) {
                    if (remaining.length() == amount.length() - 1)
                        amount = remaining;
                    else
                        amount = amount.substring(0, amount.length() - 1);
                    String dotAmount = BusinessUtils.getDotMoney(amount, 1);
                    String realAmount = dotAmount + " " + currency;
                    // The caret goes right after the last digit, before the space and currency.
                    caretPoint = dotAmount.length();
                    setValueText(realAmount);
                }
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        beforeText = s.toString();
        caretPoint = mEditext.getSelectionEnd();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            String value = s.toString().trim();
            String text = value;
            text = text.replaceAll("[^\\d]", "");
            String beforeReplace = beforeText.replaceAll("[^\\d]", "");
            // The same digit count with text still ending in the currency means the numeric value
            // is unchanged, so nothing is rewritten.
            if (text.length() == beforeReplace.length() && value.endsWith(currency) && text.length() > 0)
                return;  //already formatted

            String temp = beforeText;
            if (TextUtils.isEmpty(text)) {
                caretPoint = 0;
            } else if (text.startsWith("0")) {
                text = temp;
            } else if (text.length() > length) {
                text = beforeText;
            } else {
                text = BusinessUtils.getDotMoney(text, 1);
                text += " " + currency;
                // Shifts the caret by the change in length. Typing 5 with the caret at 5 in "1.234
                // VND" (9 chars) gives "12.345 VND" (10 chars), so the caret moves to 6, right
                // after the new digit.
                caretPoint += text.length() - beforeText.length();
            }
            setValueText(text);
        }

    }

    public void setCurrency(String currency) {
        this.currency = currency;
        if (mEditext != null) {
            // Setting the same text fires the watcher again. Because the text no longer ends with
            // the new currency, onTextChanged reformats it with the new suffix.
            mEditext.setText(mEditext.getText());
        }
    }

}
