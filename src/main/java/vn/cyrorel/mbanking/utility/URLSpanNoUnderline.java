/*
 * A link span that keeps URLSpan's colour and click handling but clears the underline after the
 * base class sets its paint.
 */
package vn.cyrorel.mbanking.utility;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class URLSpanNoUnderline extends URLSpan {

    public URLSpanNoUnderline(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
