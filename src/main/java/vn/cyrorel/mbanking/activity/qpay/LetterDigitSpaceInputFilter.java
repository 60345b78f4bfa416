/*
 * Android input filter that drops every character that is not a letter, a digit or a Unicode space
 * character from text being typed or pasted, and logs the source and destination text as it goes.
 * The allowed characters are copied in order into a new buffer. If anything was dropped and the
 * source is Spanned, its spans are carried over to the shorter result.
 */
package vn.cyrorel.mbanking.activity.qpay;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import vn.cyrorel.mbanking.utility.LogUtils;

class LetterDigitSpaceInputFilter implements InputFilter {

    private boolean isCharAllowed(char c) {
        return Character.isLetterOrDigit(c) || Character.isSpaceChar(c);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        LogUtils.LogDebug("filter source: " + source.toString());
        LogUtils.LogDebug("filter dest: " + dest.toString());

        StringBuilder filtered = new StringBuilder(end - start);
        // Stays true only if every char in [start, end) passed the check. One rejected char picks
        // the span-copying branch: for example, "ab#1" yields "ab1" with keepOriginal false.
        boolean keepOriginal = true;

        int index = start;
        char c;
        do {
            if (index >= end) {
                break;
            }

            c = source.charAt(index);
            if (this.isCharAllowed(c)) {
                LogUtils.LogDebug("c:" + c);
                filtered.append(c);
                ++index;
                continue;
            }

            ++index;
            keepOriginal = false;
        } while(true);

        if (keepOriginal) {
            return filtered;
        } else {
            CharSequence result;
            if (source instanceof Spanned) {
                SpannableString spannable = new SpannableString(filtered);
                TextUtils.copySpansFrom((Spanned)source, start, filtered.length(), null, spannable, 0);
                LogUtils.LogDebug("sp: " + spannable.toString());
                result = spannable;
            } else {
                LogUtils.LogDebug("sb: " + filtered.toString());
                result = filtered;
            }

            return result;
        }
    }
}
