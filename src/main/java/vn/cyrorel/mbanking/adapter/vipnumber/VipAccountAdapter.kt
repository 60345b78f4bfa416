/*
 * Shows a list of DataNiceAccount entries as single-choice rows. Each row has an account number
 * and a price, plus the struck-through full price when a discount applies. submits and clear
 * replace or extend the backing list and let DiffUtil report the changes. selectedPosition records
 * the one chosen row, or -1 for none. A tap on a row or its radio button goes through choiceItem,
 * which moves the selection, rebinds the affected rows and reports the pick to the listener.
 */
package vn.cyrorel.mbanking.adapter.vipnumber

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.interfaces.IOnAccountClickListener
import vn.cyrorel.mbanking.model.openNiceAccount.DataNiceAccount
import vn.cyrorel.mbanking.utility.dotviewpager.setSafeOnClickListener
import vn.cyrorel.mbanking.utility.dotviewpager.toCurString

class VipAccountAdapter : RecyclerView.Adapter<VipAccountAdapter.ViewHolder>() {
    /**
     * Set through setItemClickListener; because it is lateinit, choiceItem throws
     * UninitializedPropertyAccessException if a row is tapped before it is set.
     */
    lateinit var mListener: IOnAccountClickListener
    private val accounts: MutableList<DataNiceAccount> = mutableListOf()

    /**
     * Both the previous and the new positions are notified so the old row loses its highlight and
     * check mark and the new row gains them; moving from row 1 to row 4 rebinds exactly rows 1 and
     * 4.
     */
    private fun choiceItem(item: Int, data: DataNiceAccount) {
        val lastItem = selectedPosition
        selectedPosition = item
        notifyItemChanged(lastItem)
        notifyItemChanged(item)
        mListener.itemPick(selectedPosition, data)
    }

    fun clear() {
        // The diff is calculated before accounts is emptied, so it compares the old contents with
        // an empty list and reports every row as removed.
        val adapterCallback = AccountDiffCallback(accounts, emptyList())
        val diffResult = DiffUtil.calculateDiff(adapterCallback)

        clearSelection()
        accounts.clear()
        diffResult.dispatchUpdatesTo(this)
    }

    fun setItemClickListener(listener: IOnAccountClickListener) {
        mListener = listener
    }

    /**
     * With clear false the new items are appended after the current ones, so existing rows keep
     * their indices and selectedPosition stays valid; with clear true the list becomes just lists
     * and the selection is dropped. With 3 rows and 2 new items, false gives 5 rows with inserts
     * at 3 and 4, true gives 2 rows.
     */
    fun submits(lists: List<DataNiceAccount>, clear: Boolean) {
        if (clear) {
            clearSelection()
        }
        val data = mutableListOf<DataNiceAccount>()
        if (!clear) data.addAll(accounts)
        data.addAll(lists)
        // data is a separate list, so accounts still holds the old contents while the diff runs
        // and is overwritten only afterwards.
        val callback = AccountDiffCallback(accounts, data)
        val diffResult = DiffUtil.calculateDiff(callback)
        accounts.clear()
        accounts.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = this.accounts[viewHolder.adapterPosition]
        viewHolder.txtAcctNumber.text = item.account.accountNo
        viewHolder.txtAmount.text = item.totalAmountAftDisc.toCurString()
        viewHolder.txtAmount2.text = item.totalAmount.toCurString()

        // The radio state and background both follow selectedPosition, so each rebind after
        // choiceItem redraws them; -1 matches no row.
        viewHolder.cbAcct.isChecked = position == selectedPosition

        if (position == selectedPosition) {
            viewHolder.llItemAcct.setBackgroundColor(
                viewHolder.llItemAcct.resources.getColor(
                    R.color.color_40f58220, null
                )
            )
        } else {
            viewHolder.llItemAcct.setBackgroundColor(
                viewHolder.llItemAcct.resources.getColor(
                    R.color.white, null
                )
            )
        }

        // txtAmount2 holds the full price and txtAmount the discounted one, which is shown only
        // when the two differ.
        if (item.totalAmount != item.totalAmountAftDisc) {
            // The strike flag is removed in the else branch, so a recycled row that once had a
            // discount does not keep it.
            viewHolder.txtAmount2.paintFlags =
                viewHolder.txtAmount2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            viewHolder.txtAmount.visibility = View.VISIBLE
        } else {
            viewHolder.txtAmount2.paintFlags =
                viewHolder.txtAmount2.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            viewHolder.txtAmount.visibility = View.GONE
        }

        // The position is read from the holder at tap time, not taken from the bind call, so a row
        // shifted by later inserts or removals reports its current index.
        viewHolder.llItemAcct.setSafeOnClickListener {
            choiceItem(viewHolder.adapterPosition, item)
        }

        viewHolder.cbAcct.setSafeOnClickListener {
            choiceItem(viewHolder.adapterPosition, item)
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val context = viewGroup.context
        val inflater = LayoutInflater.from(context)
        val contactView: View = inflater.inflate(R.layout.item_vip_account, viewGroup, false)

        return ViewHolder(contactView)
    }

    /**
     * Index into accounts of the chosen row, or -1 when nothing is chosen.
     */
    private var selectedPosition = -1
    private fun clearSelection() {
        selectedPosition = -1
    }

    override fun getItemCount(): Int {
        return accounts.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val txtAcctNumber: TextView = view.findViewById(R.id.txtAcctNumber)
        val txtAmount: TextView = view.findViewById(R.id.txtAmount)
        val txtAmount2: TextView = view.findViewById(R.id.txtAmount2)
        val cbAcct: RadioButton = view.findViewById(R.id.cbAcct)
        val llItemAcct: View = view.findViewById(R.id.llItemAcct)
    }
}
