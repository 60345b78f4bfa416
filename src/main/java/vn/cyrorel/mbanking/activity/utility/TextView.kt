package vn.cyrorel.mbanking.activity.utility

import android.text.Html
import android.text.SpannableString
import android.widget.TextView

/**
 * Loading html data (image, text and icon) to TextView
 */
fun TextView.fromHtml(html: String?) {
    // Null html clears the text rather than leaving the previous content shown.
    text = if (html == null) {
        // Return an empty spannable if the html is null
        SpannableString("")
    } else {
        // Legacy mode keeps block elements separated as older Html.fromHtml did; no tag handler is
        // given, so unknown tags are dropped.
        Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, MyImageGetter(this), null)
    }
}
