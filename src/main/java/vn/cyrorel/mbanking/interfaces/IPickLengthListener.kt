/*
 * Callback that receives the picked LengthNumberAccount item together with its position.
 */
package vn.cyrorel.mbanking.interfaces

import vn.cyrorel.mbanking.model.vipnumber.LengthNumberAccount

interface IPickLengthListener {
    fun onItemClick(item: LengthNumberAccount, position: Int)
}
