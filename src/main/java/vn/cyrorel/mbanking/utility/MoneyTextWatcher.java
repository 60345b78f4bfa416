package vn.cyrorel.mbanking.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats an amount field as it is typed, with "," between thousands: 1500000 shows as
 * "1,500,000". VND takes whole amounts only; other currencies keep up to two decimals after ".".
 * The plain amount ("1500000") is kept in the field's tag, null while the field is empty.
 */
public class MoneyTextWatcher implements TextWatcher {
    /**
     * A weak reference, so the watcher does not keep a discarded field alive.
     */
    private final WeakReference<EditText> editTextRef;
    private final String currency;
    /**
     * True only during our own setText, which calls afterTextChanged again.
     */
    private boolean selfChange;

    public MoneyTextWatcher(EditText editText, String currency) {
        this.editTextRef = new WeakReference<>(editText);
        this.currency = currency;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        EditText editText = editTextRef.get();
        if (editText == null || selfChange || s == null) {
            return;
        }
        // A null currency is treated as VND.
        boolean whole = currency == null || currency.equalsIgnoreCase("VND");
        String raw = s.toString().replaceAll(whole ? "[^0-9]" : "[^0-9.]", "");
        String fraction = null;
        if (!whole) {
            int dot = raw.indexOf('.');
            if (dot >= 0) {
                // Later dots are dropped and the fraction is cut to two digits. For example
                // "12.3.45" becomes integer "12" and fraction "34".
                String digits = raw.substring(dot + 1).replace(".", "");
                fraction = digits.length() > 2 ? digits.substring(0, 2) : digits;
                raw = raw.substring(0, dot);
            }
        }
        String formatted;
        String plain;
        // A lone "." still has a fraction of "", so it shows as "0." rather than being cleared.
        if (raw.isEmpty() && fraction == null) {
            formatted = "";
            plain = null;
        } else {
            // BigDecimal takes any number of digits without overflow and drops leading zeros:
            // "007" shows as "7".
            BigDecimal integer = raw.isEmpty() ? BigDecimal.ZERO : new BigDecimal(raw);
            // US symbols keep the separator "," whatever the device locale.
            DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
            formatted = format.format(integer);
            plain = integer.toPlainString();
            if (fraction != null) {
                formatted = formatted + "." + fraction;
                plain = plain + "." + fraction;
            }
        }
        // The tag is updated even when the visible text needs no change.
        editText.setTag(plain);
        if (!formatted.equals(s.toString())) {
            selfChange = true;
            editText.setText(formatted);
            // After reformatting, the caret always goes to the end of the text.
            editText.setSelection(formatted.length());
            selfChange = false;
        }
    }
}
