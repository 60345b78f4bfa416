/*
 * Tells DiffUtil how two lists of DataNiceAccount differ: entries whose nested account has the
 * same accountNo count as one item, and that item is redrawn only when feeAmoutAftDisc differs, so
 * changes to other fields cause no rebind.
 */
package vn.cyrorel.mbanking.adapter.vipnumber

import androidx.recyclerview.widget.DiffUtil

import vn.cyrorel.mbanking.model.openNiceAccount.DataNiceAccount

class AccountDiffCallback(
    private val old: List<DataNiceAccount>,
    private val new: List<DataNiceAccount>
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].account.accountNo == new[newItemPosition].account.accountNo
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].feeAmoutAftDisc == new[newItemPosition].feeAmoutAftDisc
    }

}
