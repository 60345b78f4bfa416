/*
 * Lists account-number lengths as selectable tiles. Each tile shows its length through a string
 * resource and is drawn in one of three styles: disabled grey, enabled, or enabled and chosen. The
 * chosen look comes from each item's isChoice flag, while mPos marks which index counts as current
 * for click filtering; updatePos sets it and refreshPos resets it to 0. A tap on an enabled tile
 * whose index is not mPos is passed to the optional listener with the item and its position.
 */
package vn.cyrorel.mbanking.adapter.vipnumber

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.interfaces.IPickLengthListener
import vn.cyrorel.mbanking.model.vipnumber.LengthNumberAccount

class PickLengthNumberAdapter(
    private val lists: ArrayList<LengthNumberAccount>,
) :
    RecyclerView.Adapter<PickLengthNumberAdapter.ViewHolder>() {
    /**
     * Nullable, so taps before setItemClickListener are ignored instead of failing.
     */
    private var mListener: IPickLengthListener? = null
    fun setItemClickListener(listener: IPickLengthListener) {
        mListener = listener
    }
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.tvContent.text = viewHolder.tvContent.resources.getString(R.string.txt_content_length, lists[position].length.toString())
        val item = lists[viewHolder.adapterPosition]
        // Disabled items always get grey text and the normal background whatever isChoice says;
        // enabled items get white text on the choice background or black text on the normal one.
        if(item.enable){
            if(item.isChoice){
                viewHolder.tvContent.setTextColor(viewHolder.tvContent.resources.getColor(R.color.white, null))
                viewHolder.tvTitle.setTextColor(viewHolder.tvTitle.resources.getColor(R.color.white, null))
                viewHolder.viewItem.background = ResourcesCompat.getDrawable(viewHolder.viewItem.resources,
                    R.drawable.bg_pick_lenghth_number_choice,null)
            }else{
                viewHolder.tvContent.setTextColor(viewHolder.tvContent.resources.getColor(R.color.bh_black, null))
                viewHolder.tvTitle.setTextColor(viewHolder.tvTitle.resources.getColor(R.color.bh_black, null))
                viewHolder.viewItem.background = ResourcesCompat.getDrawable(viewHolder.viewItem.resources,
                    R.drawable.bg_pick_lenghth_number_normal,null)
            }
        }else{
            viewHolder.tvContent.setTextColor(viewHolder.tvContent.resources.getColor(R.color.color_gray_08, null))
            viewHolder.tvTitle.setTextColor(viewHolder.tvTitle.resources.getColor(R.color.color_gray_08, null))
            viewHolder.viewItem.background = ResourcesCompat.getDrawable(viewHolder.viewItem.resources,
                R.drawable.bg_pick_lenghth_number_normal,null)
        }
        viewHolder.viewItem.setOnClickListener {
            // Only enabled items other than the current one are reported
            if(lists[viewHolder.adapterPosition].enable && mPos != viewHolder.adapterPosition){
                mListener?.onItemClick(lists[viewHolder.adapterPosition], viewHolder.adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val v: View =
            LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_pick_length_number_account,
                viewGroup, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return lists.size
    }

    /**
     * Defaults to 0, so until updatePos is called the first tile is treated as current and taps on
     * it are not reported.
     */
    private var mPos = 0

    fun updatePos(pos :Int){
        this.mPos = pos
    }

    fun refreshPos(){
        this.mPos = 0
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvContent: AppCompatTextView = view.findViewById(R.id.tvContentLength)
        val viewItem : View = view.findViewById(R.id.viewItem)
        val tvTitle : AppCompatTextView = view.findViewById(R.id.tvTitle)
    }

    companion object {
        /**
         * Applies the same filter as the click listener set in onBindViewHolder, reading the
         * adapter's private lists, mPos and mListener through the given instance.
         */
        @JvmStatic
        fun handleItemClick(adapter: PickLengthNumberAdapter, viewHolder: ViewHolder, view: View) {
            // Only enabled items other than the current one are reported
            if (adapter.lists[viewHolder.adapterPosition].enable && adapter.mPos != viewHolder.adapterPosition) {
                adapter.mListener?.onItemClick(adapter.lists[viewHolder.adapterPosition], viewHolder.adapterPosition)
            }
        }
    }
}
