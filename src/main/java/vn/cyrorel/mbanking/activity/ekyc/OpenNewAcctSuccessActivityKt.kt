/*
 * Formats an amount as whole units with grouping and a " VND" suffix, either onto a TextView or as
 * a String.
 */
@file:JvmName("OpenNewAcctSuccessActivityKt")

package vn.cyrorel.mbanking.activity.ekyc

import android.widget.TextView
import java.math.BigDecimal
import java.text.DecimalFormat

fun TextView.formatAmount(amount: BigDecimal = BigDecimal.ZERO) {
    // Any "." becomes ",", so 1234567 gives "1,234,567 VND". Zero or a negative amount gives "0
    // VND".
    val decimalFormat = DecimalFormat("#,###")
    this.text =
        if (amount > BigDecimal.ZERO) (decimalFormat.format(amount).toString() + " VND")
            .replace(".", ",")
        else "0 VND"
}

fun formatAmount(amount: BigDecimal = BigDecimal.ZERO): String {
    val decimalFormat = DecimalFormat("#,###")
    return if (amount > BigDecimal.ZERO) (decimalFormat.format(amount)
        .toString() + " VND")
        .replace(".", ",")
    else "0 VND"
}
