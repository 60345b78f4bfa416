/*
 * Length option with chosen and enabled flags; by default it is not chosen, has length 8 and is
 * enabled.
 */
package vn.cyrorel.mbanking.model.vipnumber

data class LengthNumberAccount(
        var isChoice: Boolean = false,
        val length: Int = 8,
        var enable: Boolean = true
)
