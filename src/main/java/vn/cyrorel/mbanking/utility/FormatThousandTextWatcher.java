/*
 * A TextWatcher that keeps an EditText showing its number with "," thousands grouping. It also
 * stores the typed text, with commas removed, as the view's tag. While it rewrites the text it
 * detaches itself, so its own setText calls don't trigger it again. getDecimalFormattedString does
 * the grouping and can also be used on its own.
 */
package vn.cyrorel.mbanking.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import java.util.StringTokenizer;

public class FormatThousandTextWatcher implements TextWatcher {

    public final EditText editText;

    public FormatThousandTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * @param text : text need format
     * @return text with thousand format. If text = "10000.5" then return "10,000.5"
     */
    public static String getDecimalFormattedString(String text) {
        // Splits at "." only when there are two tokens, then walks the integer digits from right
        // to left and puts a comma before every third one. For example, "1234567.89" gives
        // "1,234,567.89".
        StringTokenizer lst = new StringTokenizer(text, ".");
        String str1 = text;
        String str2 = "";

        if (lst.countTokens() > 1) {
            str1 = lst.nextToken();
            str2 = lst.nextToken();
        }

        int id = str1.length() - 1;

        String str3 = "";

        // A trailing dot gives only one token, so "1234." keeps it whole. The dot is skipped while
        // grouping and put back at the end, which gives "1,234.".
        if (str1.charAt(str1.length() - 1) == '.') {
            id--;
            str3 = ".";
        }

        int i = 0;

        for (int j = id; j >= 0; j--) {
            if (i == 3) {
                str3 = EncodingHelpers.concatStrings(",", str3);
                i = 0;
            }
            str3 = str1.charAt(j) + str3;
            i++;
        }

        if (str2.length() > 0)
            str3 = ViewHelpers.concatThreeStrings(str3, ".", str2);
        return str3;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        try {
            // Removal must come first because every setText below would call this watcher again.
            editText.removeTextChangedListener(this);

            // Lấy text
            String value = editText.getText().toString();

            // Bỏ dấu phẩy và lưu vào tag
            String textEdit = value.replaceAll(",", "");
            // The tag holds the comma-free text as typed, before the zero rules below change the
            // field.
            editText.setTag(textEdit);

            if (textEdit != null && !textEdit.equals("")) {

                // Text that begins with "." is replaced by "0.".
                if (textEdit.startsWith(".")) {
                    editText.setText("0.");
                }

                // A leading zero that is not followed by "." clears the field once the text is
                // longer than two characters, so "012" becomes empty.
                if (textEdit.startsWith("0") && (!textEdit.startsWith("0.") && textEdit.length() > 2)) {
                    editText.setText("");
                }

                String valueTemp = editText.getText().toString().replaceAll(",", "");

                // Lấy ra text được format
                if (!textEdit.equals("")) {
                    editText.setText(getDecimalFormattedString(valueTemp));
                }

                // Đảm bảo vẫn giữ được cái con trỏ
                editText.setSelection(editText.getText().toString().length());
            }

            editText.addTextChangedListener(this);
        } catch (Exception ex) {
            ex.printStackTrace();
            // The watcher is attached again here too, so that a failure doesn't leave the field
            // without formatting.
            editText.addTextChangedListener(this);
        }

    }

}
