/*
 * Supplies a fixed set of three onboarding pages to a ViewPager2. Each holder looks up its image,
 * title, content and a Group once. bindItem then fills them by position: pages 0 and 1 show an
 * image, a title and a description, and page 2 hides the description and shows the grouped views
 * instead. Because holders are recycled, every branch sets both visibilities explicitly.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import vn.cyrorel.mbanking.R

class OnBoardingAdapter : RecyclerView.Adapter<OnBoardingAdapter.OnBoardViewHolder>() {
    /**
     * This count is fixed at 3. The page indexes in MigrateIntroActivity and its last-page check
     * depend on it.
     */
    override fun getItemCount(): Int = 3

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): OnBoardViewHolder {
        LayoutInflater.from(viewGroup.context).inflate(R.layout.item_on_boarding, viewGroup, false)
        return LayoutInflater.from(viewGroup.context).inflate(R.layout.item_on_boarding, viewGroup, false)
            .let {
                OnBoardViewHolder(it)
            }
    }

    inner class OnBoardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgOnboard: ImageView = itemView.findViewById(R.id.img_on_boarding)
        var tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        var tvContent: TextView = itemView.findViewById(R.id.tv_content)
        /**
         * A ConstraintLayout Group shows or hides all of its referenced views together. It is
         * visible only on page 2.
         */
        var groupIntro: Group = itemView.findViewById(R.id.group_intro_3)

        fun bindItem(position: Int) {
            // Positions outside 0 to 2 would leave the views as they were, but with a count of 3
            // none arrive.
            when (position) {
                0 -> {
                    imgOnboard.also { img ->
                        Glide.with(this.itemView).load(R.drawable.img_onboarding_1).into(img)
                    }

                    tvTitle.text = itemView.context.getString(R.string.saha_intro_migrate_title_1)
                    tvContent.text =
                        itemView.context.getString(R.string.saha_intro_migrate_description_1)
                    tvContent.visibility = View.VISIBLE

                    groupIntro.visibility = View.GONE
                }
                1 -> {
                    imgOnboard.also { img ->
                        Glide.with(this.itemView).load(R.drawable.img_onboarding_2).into(img)
                    }

                    tvTitle.text = itemView.context.getString(R.string.saha_intro_migrate_title_2)
                    tvContent.text =
                        itemView.context.getString(R.string.saha_intro_migrate_description_2)
                    tvContent.visibility = View.VISIBLE

                    groupIntro.visibility = View.GONE
                }
                2 -> {
                    imgOnboard.also { img ->
                        Glide.with(this.itemView).load(R.drawable.img_onboarding_3).into(img)
                    }

                    tvTitle.text = itemView.context.getString(R.string.saha_intro_migrate_title_3)
                    // Page 2 has no description. Pages 0 and 1 set it back to VISIBLE when they
                    // reuse this holder.
                    tvContent.visibility = View.GONE

                    groupIntro.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onBindViewHolder(viewHolder: OnBoardViewHolder, position: Int) {
        viewHolder.bindItem(position)
    }
}
