/*
 * Extension helpers for views: visibility toggles, alpha fades, pixel conversion, color, drawable
 * and layout lookups, and window-inset handling. Each inset helper goes through
 * doOnApplyWindowInsets. It snapshots the view's padding and margins once when called, installs a
 * listener that adds the system-window insets to that snapshot, and asks for an inset pass once
 * the view is attached. Since the base values come from the snapshot, repeated inset dispatches
 * replace rather than stack the extra space.
 */
package vn.cyrorel.mbanking.activity.utility

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

fun View.activated() {
    isActivated = true
}

fun View.visible() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/**
 * GONE removes the view from layout entirely, unlike INVISIBLE, which keeps its space.
 */
fun View.visibleWhenTrue(value: Boolean) {
    visibility = if (value) View.VISIBLE else View.GONE
}

fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.goneWhenTrue(value: Boolean) {
    visibility = if (value) View.GONE else View.VISIBLE
}

fun View.goneWhenNull(value: Any?) {
    visibleWhenTrue(value != null)
    // A shown view fades in to full alpha; a hidden one fades out, and fillAfter keeps the end alpha.
    if (value != null) fadeIn() else fadeOut()
}

/**
 * Animates only the drawn alpha from 0 to 1 over durationMillis, 250 ms by default; the visibility
 * flag is left as it is.
 */
fun View.fadeIn(durationMillis: Long = 250) {
    startAnimation(AlphaAnimation(0F, 1F).apply {
        duration = durationMillis
        fillAfter = true
    })
}

fun View.fadeOut(durationMillis: Long = 250) {
    startAnimation(AlphaAnimation(1F, 0F).apply {
        duration = durationMillis
        fillAfter = true
    })
}

fun View.invisible() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.invisibleWhenTrue(value: Boolean) {
    visibility = if (value) View.INVISIBLE else View.VISIBLE
}

fun View.resetActivated() {
    isActivated = false
}

/**
 * Divides by the screen density and rounds: 75 px at density 2.0 gives 37.5, rounded to 38 dp.
 */
fun View.pxToDp(value: Int): Int {
    return (value.toFloat() / context.resources.displayMetrics.density).roundToInt()
}

fun TextView.setTextColorRes(@ColorRes color: Int) = context.getColorCompat(color).let(::setTextColor)

/**
 * Only the top padding uses the snapshot plus the top system-window inset; the other sides keep
 * whatever padding the view has at dispatch time.
 */
fun View.applySystemBarPaddingInsets() {
    doOnApplyWindowInsets { view, windowInsets, initialPadding, _ ->
        view.setPadding(
            view.paddingLeft,
            initialPadding.top + windowInsets.systemWindowInsetTop,
            view.paddingRight,
            view.paddingBottom
        )
    }
}

/**
 * Pads both top and bottom by the system-window insets, each added to the snapshotted value.
 */
fun View.applyVerticalInsets() {
    doOnApplyWindowInsets { view, windowInsets, initialPadding, _ ->
        view.setPadding(
            view.paddingLeft,
            initialPadding.top + windowInsets.systemWindowInsetTop,
            view.paddingRight,
            initialPadding.bottom + windowInsets.systemWindowInsetBottom
        )
    }
}

fun View.applyNavigationBarPaddingInsets() {
    doOnApplyWindowInsets { view, windowInsets, initialPadding, _ ->
        view.setPadding(
            view.paddingLeft,
            view.paddingTop,
            view.paddingRight,
            initialPadding.bottom + windowInsets.systemWindowInsetBottom
        )
    }
}

/**
 * Grows the bottom margin by the bottom system-window inset; the cast throws if the view's layout
 * params are not MarginLayoutParams.
 */
fun View.applyNavigationAndBottomNavigationViewMarginInsets() {
    doOnApplyWindowInsets { v, windowInsets, _, initialMargin ->
        val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            initialMargin.left,
            initialMargin.top,
            initialMargin.right,
            initialMargin.bottom + windowInsets.systemWindowInsetBottom
        )
        // Assigning layoutParams again makes the view re-run layout so the changed margin applies.
        v.layoutParams = layoutParams
    }
}

class InitialMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)

class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

private fun View.recordInitialPaddingForView(): InitialPadding {
    return InitialPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
}

private fun View.recordInitialMarginForView(): InitialMargin {
    // A view without margin layout params records all four margins as 0.
    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
    return InitialMargin(
        marginLayoutParams?.leftMargin ?: 0,
        marginLayoutParams?.topMargin ?: 0,
        marginLayoutParams?.rightMargin ?: 0,
        marginLayoutParams?.bottomMargin ?: 0
    )
}

/**
 * requestApplyInsets only reaches an attached view, so a detached one waits for attachment; the
 * listener removes itself so the request is made once.
 */
private fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                view.removeOnAttachStateChangeListener(this)
                view.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}

fun View.doOnApplyWindowInsets(f: (View, WindowInsets, InitialPadding, InitialMargin) -> Unit) {
    val initialPadding = recordInitialPaddingForView()
    val initialMargin = recordInitialMarginForView()
    this.setOnApplyWindowInsetsListener { v, insets ->
        insets.consumeSystemWindowInsets()
        f(v, insets, initialPadding, initialMargin)
        insets
    }
    requestApplyInsetsWhenAttached()
}

/**
 * With attachToRoot false, the view is inflated with this group's layout params but not added to
 * it.
 */
fun ViewGroup.inflate(layoutId: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)
}

val ViewGroup.inflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun Context.getColorCompat(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

/**
 * Throws IllegalArgumentException when ContextCompat returns null, so callers always get a
 * non-null Drawable.
 */
fun Context.getDrawableCompat(@DrawableRes drawable: Int) =
    requireNotNull(ContextCompat.getDrawable(this, drawable))
