/*
 * Sends taps on URL spans in a TextView to onUrlClick, which subclasses implement, instead of the
 * parent's link handling. When the finger lifts, the touch point becomes a character offset and
 * the first URL span at that offset is passed on. All other touch actions go to
 * LinkMovementMethod.
 */
package com.brarador.vexemphim.common;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public abstract class LinkClickMethod extends LinkMovementMethod {

    public abstract void onUrlClick(String url);

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Moves from view coordinates to layout coordinates by removing padding and adding
            // scroll; a tap at x 50 with 10 px of left padding and no scroll hits layout x 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                onUrlClick(link[0].getURL());
            }
            // Every lift is consumed, even with no link under the finger, so the parent never
            // receives ACTION_UP.
            return true;
        } else {
            return super.onTouchEvent(widget, buffer, event);
        }

    }
}
