/*
 * Tells DiffUtil how two lists of EKYCAcctInfo differ for EkycNiceAccountAdapter: items with the
 * same accountNo count as one row, and that row is rebound only when its feeAmount changes.
 */
package vn.cyrorel.mbanking.adapter.ekyc

import androidx.recyclerview.widget.DiffUtil

import vn.cyrorel.mbanking.model.EKYCAcctInfo

class EkycNiceAccountDiffCallback(
    private val old: List<EKYCAcctInfo>,
    private val new: List<EKYCAcctInfo>
) :
    DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return old.size
    }

    override fun getNewListSize(): Int {
        return new.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].accountNo == new[newItemPosition].accountNo
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return old[oldItemPosition].feeAmount == new[newItemPosition].feeAmount
    }

}
