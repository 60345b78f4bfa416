package vn.cyrorel.mbanking.utility.dotviewpager

import android.os.SystemClock
import android.view.View
import vn.cyrorel.mbanking.utility.BusinessUtils

/**
 * A click listener that ignores a second tap within [interval] ms, so a double tap on a row opens
 * its screen or toggles its check box only once.
 */
class SafeClickListener(
    private val interval: Long = 1000L,
    private val onSafeClick: (View) -> Unit
) : View.OnClickListener {
    /**
     * 0 means no tap yet, so the first tap always passes.
     */
    private var lastClick = 0L

    override fun onClick(v: View) {
        // A monotonic clock, so changing the device time neither blocks nor frees taps.
        val now = SystemClock.elapsedRealtime()
        // Dropped taps do not move lastClick. With taps at t, t+600 and t+1100 ms, the first and
        // third pass.
        if (lastClick != 0L && now - lastClick < interval) return
        lastClick = now
        onSafeClick(v)
    }
}

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // Every call makes a listener with its own timer and the 1000 ms default.
    setOnClickListener(SafeClickListener(onSafeClick = onSafeClick))
}

/** An amount in VND as the app shows it, grouped by thousands: 1500000 gives "1,500,000 VND". */
fun Int.toCurString(): String = BusinessUtils.formatBalance(this.toDouble(), "VND")

/** An amount in the given currency (VND when none is given), grouped by thousands. */
fun toCurString(amount: Int, currency: String?): String =
    BusinessUtils.formatBalance(amount.toDouble(), if (currency.isNullOrEmpty()) "VND" else currency)
