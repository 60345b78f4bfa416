/*
 * Shows account rows with single selection: each row shows the account number, a discounted and a
 * total amount formatted with the item's currency, and a radio button. Rows change only through
 * submits and clear, which diff the list with EkycNiceAccountDiffCallback and dispatch the result.
 * The selection is one index, and tapping a row or its radio button moves it through choiceItem,
 * which repaints both affected rows and then reports the pick to mListener.
 */
package vn.cyrorel.mbanking.adapter.ekyc

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.interfaces.IOnEkycNiceAccountClickListener
import vn.cyrorel.mbanking.model.EKYCAcctInfo
import vn.cyrorel.mbanking.utility.dotviewpager.setSafeOnClickListener
import vn.cyrorel.mbanking.utility.dotviewpager.toCurString

class EkycNiceAccountAdapter : RecyclerView.Adapter<EkycNiceAccountAdapter.ViewHolder>() {
    private val accounts = ArrayList<EKYCAcctInfo>()
    /**
     * Must be set through setItemClickListener before any tap; otherwise choiceItem throws
     * UninitializedPropertyAccessException when it calls itemPick.
     */
    lateinit var mListener: IOnEkycNiceAccountClickListener
    /**
     * Index of the selected row, or NO_POSITION when none is selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Notifies the old and the new index so both rows rebind against the new selectedPosition;
     * e.g. with row 2 selected, a tap on row 5 rebinds rows 2 and 5.
     */
    private fun choiceItem(position: Int, item: EKYCAcctInfo) {
        val last = this.selectedPosition
        this.selectedPosition = position
        notifyItemChanged(last)
        notifyItemChanged(position)
        mListener.itemPick(position, item)
    }

    fun clear() {
        // Diffed against an empty list while accounts still holds the old items, so every old row
        // is reported as removed.
        val diffResult: DiffUtil.DiffResult =
            DiffUtil.calculateDiff(EkycNiceAccountDiffCallback(accounts, emptyList()))
        clearSelection()
        accounts.clear()
        diffResult.dispatchUpdatesTo(this)
    }

    fun setItemClickListener(listener: IOnEkycNiceAccountClickListener) {
        this.mListener = listener
    }

    /**
     * Appends lists, or replaces the items when clear is true. The diff compares the held items
     * with a copy holding them plus lists; e.g. 3 held and 2 given yields insertions at positions
     * 3 and 4.
     */
    fun submits(lists: List<EKYCAcctInfo>, clear: Boolean) {
        if (clear) {
            accounts.clear()
            clearSelection()
        }
        val newList = ArrayList<EKYCAcctInfo>()
        newList.addAll(accounts)
        newList.addAll(lists)
        val diffResult = DiffUtil.calculateDiff(EkycNiceAccountDiffCallback(accounts, newList))
        accounts.clear()
        accounts.addAll(newList)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(viewHolder: EkycNiceAccountAdapter.ViewHolder, position: Int) {
        val item = accounts[viewHolder.adapterPosition]
        viewHolder.txtAcctNumber.text = item.accountNo
        viewHolder.txtAmount.text= toCurString(item.discountAmount, item.currencyName)
        viewHolder.txtAmount2.text = toCurString(item.totalAmount, item.currencyName)
        // The checked state and the background both follow selectedPosition, so a recycled holder
        // is reset when it shows another row.
        viewHolder.cbAcct.isChecked = position == selectedPosition
        if(position == selectedPosition){
            viewHolder.llItemAcct.setBackgroundColor(viewHolder.llItemAcct.resources.getColor(R.color.color_40f58220,null))
        }else{
            viewHolder.llItemAcct.setBackgroundColor(viewHolder.llItemAcct.resources.getColor(R.color.white,null))
        }
        // Strike-through is added when the amounts differ and cleared otherwise, so a recycled
        // row does not keep it after binding an item with equal amounts.
        if(item.totalAmount != item.discountAmount){
            viewHolder.txtAmount2.paintFlags = viewHolder.txtAmount2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            viewHolder.txtAmount.visibility = View.VISIBLE
        }else{
            viewHolder.txtAmount2.paintFlags = viewHolder.txtAmount2.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            viewHolder.txtAmount.visibility = View.GONE
        }
        // Listeners are reattached on every bind and read adapterPosition at tap time.
        viewHolder.llItemAcct.setSafeOnClickListener {
            choiceItem(viewHolder.adapterPosition, item)
        }
        viewHolder.cbAcct.setSafeOnClickListener {
            choiceItem(viewHolder.adapterPosition, item)
        }

    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): EkycNiceAccountAdapter.ViewHolder {
        val v: View =
            LayoutInflater.from(viewGroup.context).inflate(
                R.layout.item_vip_account, viewGroup, false
            )
        return ViewHolder(v)
    }

    private fun clearSelection() {
        selectedPosition = RecyclerView.NO_POSITION
    }

    override fun getItemCount(): Int {
        return accounts.size
    }

    class ViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {
        val txtAcctNumber: TextView = view.findViewById(R.id.txtAcctNumber)
        val txtAmount: TextView = view.findViewById(R.id.txtAmount)
        val txtAmount2: TextView = view.findViewById(R.id.txtAmount2)
        val cbAcct: RadioButton = view.findViewById(R.id.cbAcct)
        val llItemAcct: View = view.findViewById(R.id.llItemAcct)
    }
}
