/*
 * Collects the phone number and name for a new mobile top-up beneficiary. A TextWatcher normalises
 * the phone field as the user types. The phone-book icon opens SelectPhoneBook, and
 * onActivityResult copies the chosen contact's name and number into the two fields. Pressing Done
 * on the name field asks the host activity, which must be a MobileTopUpBen, to move on, and
 * onResume focuses the phone field and shows the keyboard.
 */
package vn.cyrorel.mbanking.fragment.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.telviren.idg.sdk.EncodingHelpers;
import com.telviren.idg.sdk.ViewHelpers;

import vn.cyrorel.mbanking.R;
import vn.cyrorel.mbanking.activity.payment.MobileTopUpBen;
import vn.cyrorel.mbanking.activity.utility.SelectPhoneBook;
import vn.cyrorel.mbanking.utility.UiUtils;

public class FragmentMobileTopUpBenListAdd extends Fragment {

    public EditText phoneField;

    public EditText nameField;

    /**
     * Rewrites the phone field after every edit: it removes spaces, replaces a leading 84 with 0,
     * caps the number at 11 characters, and then restores the cursor.
     */
    private TextWatcher txtWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            if (s != null) {

                int pos = phoneField.getSelectionEnd();

                // The listener is detached during setText, because setText would otherwise call
                // afterTextChanged again and recurse. It is reattached at the end.
                phoneField.removeTextChangedListener(txtWatcher);

                String str = s.toString().replaceAll(" ", "");

                // turn a leading country code 84 into 0 and keep at most 11 digits
                if (str.length() > 3) {
                    // This rule only applies to strings longer than 3 characters, so "84" or "849"
                    // stay as typed. For example, "84 912 345 678" becomes "84912345678", then
                    // "0912345678", which is 10 digits and stays under the cap.
                    String start = str.substring(0, 2);
                    String end = str.substring(2, Math.max(2, str.length()));
                    if (start.equals("84"))
                        str = String.format("0%1$s", end);
                    // Input longer than 11 characters is cut, so "012345678901" becomes
                    // "01234567890".
                    if (str.length() > 11)
                        str = str.substring(0, 11);
                }

                phoneField.setText(str);

                // The old cursor position is clamped to the new length and to 11. A cursor at 0
                // moves to the end instead.
                if (pos > 0) {
                    pos = pos > str.length() ? str.length() : pos;
                    phoneField.setSelection(Math.min(pos, 11));
                } else {
                    EncodingHelpers.moveCursorToEnd(phoneField);
                }

                phoneField.addTextChangedListener(txtWatcher);
            }
            return;
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getActivity();
        // Only RESULT_OK is handled, and the request code is not checked.
        if (resultCode != Activity.RESULT_OK)
            return;

        Bundle extras = data.getExtras();
        String name = extras.getString("Name");
        // Removes every character that is not a word character or whitespace from the contact
        // name.
        name = name.replaceAll("[^\\w\\d\\s]", "");
        ViewHelpers.logDebugConcat("name:", name);
        nameField.setText(name);
        nameField.setSelection(nameField.getText().length());
        String phoneNo = extras.getString("PhoneNo");
        // For example, "+84 (91) 234-5678" becomes "0 (91) 234-5678", and the next replaceAll
        // strips "#", "-", "+", "*", brackets and whitespace, giving "0912345678".
        if (phoneNo.contains("+84")) {
            phoneNo = phoneNo.replaceAll("\\+84", "0");
        }
        phoneNo = phoneNo.replaceAll("[#\\-+*()\\s]", "");
        // This setText also fires txtWatcher, which applies its own normalisation to the number.
        phoneField.setText(phoneNo);
        EncodingHelpers.moveCursorToEnd(phoneField);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_mobilebenlist_add, container, false);

        nameField = root.findViewById(R.id.txtName);
        UiUtils.removeSpecialCharacter(nameField);
        nameField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // The cast requires the host activity to be a MobileTopUpBen. Returning true
                    // consumes the Done action.
                    if (null != getActivity()) {
                        ((MobileTopUpBen) getActivity()).onNextClick();
                    }
                    return true;
                }
                return false;
            }
        });
        phoneField = root.findViewById(R.id.txtPhoneNo);
        phoneField.addTextChangedListener(txtWatcher);

        ImageView phoneBook = root.findViewById(R.id.imgPhoneBook);
        phoneBook.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                FragmentActivity activity = getActivity();
                Intent intent = new Intent(activity, SelectPhoneBook.class);
                // Request code 0. The result comes back through this fragment's onActivityResult.
                startActivityForResult(intent, 0);
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean flag = true;
        flag &= phoneField != null;
        flag &= getActivity() != null;
        if (flag) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    phoneField.requestFocus();
                    UiUtils.showKeyboard(getActivity(), phoneField);
                }
            };
            // The focus and keyboard call runs from the field's message queue 100 ms later, not
            // inside onResume itself.
            phoneField.postDelayed(runnable, 100L);
        }
    }
}
