/*
 * Supplies drawables for img tags when Html renders text into a TextView. The tag's source is
 * looked up as a drawable resource name in the app's own package. An unknown name, or a drawable
 * that fails to load, yields a blank 1x1 bitmap, so rendering always gets a non-null Drawable.
 */
package vn.cyrorel.mbanking.activity.utility

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Resolves html image sources as drawable resource names, falling back to an empty 1x1 bitmap.
 */
internal class MyImageGetter(private val textView: TextView) : Html.ImageGetter {
    override fun getDrawable(source: String): Drawable {
        val resources = textView.context.resources
        // getIdentifier returns 0 when no drawable of that name exists.
        val resourceId = resources.getIdentifier(source, "drawable", textView.getContext().packageName)
        var drawable: Drawable? = null
        if (resourceId != 0) {
            drawable = ContextCompat.getDrawable(textView.context, resourceId)
            // Image spans are sized by the drawable's bounds, so an unset bounds box would draw
            // nothing.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
        if (drawable != null) {
            return drawable
        }
        // A freshly created ARGB_8888 bitmap is fully transparent, so the fallback takes a single
        // invisible pixel.
        drawable = BitmapDrawable(textView.context.resources, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        return drawable
    }
}
