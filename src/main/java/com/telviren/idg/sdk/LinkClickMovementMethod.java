package com.telviren.idg.sdk;

import android.content.Intent;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.telviren.idg.sdk.activity.WebViewActivity;
import com.telviren.idg.sdk.utils.TermsLinkMovementMethod;

/**
 * Opens tapped URL spans in WebViewActivity rather than the default browser; subclasses must be
 * TermsLinkMovementMethod because of the cast below.
 */
public abstract class LinkClickMovementMethod extends LinkMovementMethod {
    @Override // android.text.method.LinkMovementMethod, android.text.method.ArrowKeyMovementMethod, android.text.method.BaseMovementMethod, android.text.method.MovementMethod
    public boolean onTouchEvent(TextView textView, Spannable buffer, MotionEvent event) {
        // Only ACTION_UP (1) is handled here; down and move events keep the default behaviour.
        if (event.getAction() != 1) {
            return super.onTouchEvent(textView, buffer, event);
        }
        // Touch point converted to layout coordinates: minus padding, plus scroll. With x=120,
        // left padding 20 and scrollX 0, the horizontal offset is 100.
        int paddingLeft = ((int) event.getX()) - textView.getTotalPaddingLeft();
        int totalPaddingTop = ((int) event.getY()) - textView.getTotalPaddingTop();
        int scrollX = textView.getScrollX();
        int scrollY = textView.getScrollY();
        Layout layout = textView.getLayout();
        int offsetForHorizontal = layout.getOffsetForHorizontal(layout.getLineForVertical(scrollY + totalPaddingTop), scrollX + paddingLeft);
        URLSpan[] spans = buffer.getSpans(offsetForHorizontal, offsetForHorizontal, URLSpan.class);
        if (spans.length != 0) {
            String url = spans[0].getURL();
            TermsLinkMovementMethod linkMethod = (TermsLinkMovementMethod) this;
            Intent intent = new Intent(linkMethod.activity, WebViewActivity.class);
            intent.putExtra("extra.URL", url);
            // Policy links get the privacy policy title, all others the terms of use title
            if (url.contains("https://docs.example/vi/policy") || url.contains("https://docs.example/en/policy")) {
                intent.putExtra("extra.TITLE", linkMethod.activity.getString(R.string.ekyc_title_privacy_policy));
            } else {
                intent.putExtra("extra.TITLE", linkMethod.activity.getString(R.string.ekyc_title_terms_of_use));
            }
            linkMethod.activity.startActivity(intent);
            return true;
        }
        // Consumes the touch even when no link is under it.
        return true;
    }
}
