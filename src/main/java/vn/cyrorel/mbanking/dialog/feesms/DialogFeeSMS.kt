/*
 * Builds an SMS-fee notice from a period, an SMS count, an amount and a news id, with every text
 * taken from string resources and rendered as HTML. All the work happens in init: it looks up the
 * views, sets the texts, wires the listeners and creates the AlertDialog without showing it.
 * showDialog and dismissDialog then toggle it, guarded against a double show or dismiss. The "see
 * more" sentence gets a link that dismisses the dialog and opens a news item. "Find more"
 * dismisses it and opens the push-registration screen.
 */
package vn.cyrorel.mbanking.dialog.feesms

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.Format
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.news.NewsDetailActivity
import vn.cyrorel.mbanking.activity.utility.RegisterPushActivity

/**
 * The activity inflates the view, supplies the strings and launches both follow-up screens, so it
 * must outlive any use of the dialog.
 */
class DialogFeeSMS(
    activity: Activity,
    fromDate: String,
    toDate: String,
    totalSMS: Int,
    totalAmount: Int,
    id: String
) {
    private lateinit var imgTop: ImageView
    private lateinit var imgClose: ImageView
    private lateinit var tvTitleFormat: TextView
    private lateinit var tvTimeFeeSMS: TextView
    private lateinit var tvTotalSMS: TextView
    private lateinit var tvTotalAmountSMS: TextView
    private lateinit var tvSeeMoreHere: TextView
    private lateinit var tvRecommend1: TextView
    private lateinit var tvRecommend2: TextView
    private lateinit var btnLater: Button
    private lateinit var btnFindMore: Button
    /**
     * Created once in init and reused by showDialog and dismissDialog, so it can be shown again
     * after a dismiss.
     */
    private var dialog: AlertDialog

    init {
        val view =
            activity.layoutInflater.inflate(R.layout.dialog_fee_sms, null)
        imgTop = view.findViewById(R.id.img_top)
        imgClose = view.findViewById(R.id.img_close)
        tvTitleFormat = view.findViewById(R.id.tvTitleFormat)
        tvTimeFeeSMS = view.findViewById(R.id.tvTimeFeeSMS)
        tvTotalSMS = view.findViewById(R.id.tvTotalSMS)
        tvTotalAmountSMS = view.findViewById(R.id.tvTotalAmountSMS)
        tvSeeMoreHere = view.findViewById(R.id.tvSeeMoreHere)
        tvTimeFeeSMS = view.findViewById(R.id.tvTimeFeeSMS)
        tvRecommend1 = view.findViewById(R.id.tvRecommend1)
        tvRecommend2 = view.findViewById(R.id.tvRecommend2)
        btnLater = view.findViewById(R.id.btnLater)
        btnFindMore = view.findViewById(R.id.btnFindMore)

        // The title holds only the month number of fromDate, taken from getMonth.
        tvTitleFormat.text = Html.fromHtml(
            activity.resources.getString(
                R.string.title_fee_sms_popup,
                getMonth(fromDate)
            )
        )
        val timeFee =
            activity.resources.getString(R.string.fee_sms_popup_from, fromDate, toDate)
        val totalFee =
            activity.resources.getString(
                R.string.fee_sms_popup_total_sms,
                totalSMS.toString()
            )
        // US symbols fix the grouping separator to a comma whatever the device locale, so 1500000
        // becomes "1,500,000".
        val unusual = DecimalFormatSymbols(Locale.US)
        val formatter: Format = DecimalFormat("#,###", unusual)
        val amount =
            activity.resources.getString(
                R.string.fee_sms_popup_amount,
                formatter.format(totalAmount)
            )
        tvTimeFeeSMS.text = Html.fromHtml(timeFee)
        tvTotalSMS.text = Html.fromHtml(totalFee)
        tvTotalAmountSMS.text = Html.fromHtml(amount)
        // seeMore is the whole sentence, and seeMore1 is the part of it that initTextPolicy makes
        // clickable.
        val seeMore =
            activity.resources.getString(R.string.fee_sms_popup_see_more)
        val seeMore1 = activity.resources.getString(R.string.fee_sms_popup_here)
        initTextPolicy(
            activity, seeMore, seeMore1, tvSeeMoreHere, id
        )
        tvRecommend1.text =
            Html.fromHtml(activity.resources.getString(R.string.fee_sms_popup_shb_recommend_1))
        tvRecommend2.text =
            Html.fromHtml(activity.resources.getString(R.string.fee_sms_popup_shb_recommend_2))

        imgClose.setOnClickListener { dismissDialog() }
        btnLater.setOnClickListener { dismissDialog() }
        // Passes this instance so the companion helper can dismiss it before starting the next
        // screen.
        btnFindMore.setOnClickListener { onRegisterPushClick(this, activity, it) }
        Glide.with(view).load(R.drawable.img_fee_sms).into(imgTop)

        // create() builds the dialog without showing it; nothing appears until showDialog is
        // called.
        val builder = AlertDialog.Builder(activity, R.style.WrapContentDialog)
        dialog = builder.create()
        dialog.setView(view)

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the inflated view's own drawing visible
        // around the content.
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        // Outside touches do not close it; the close icon, Later, the link and Find more each
        // dismiss it.
        dialog.setCanceledOnTouchOutside(false)

    }

    /**
     * Renders completeString from HTML and puts clickableAction on the first occurrence of
     * partToClick. Positions are found in the raw string, so partToClick must occur in it and no
     * markup may come before or inside it. For example, in "See more here" with the part "here",
     * the span covers indexes 9 up to 13.
     */
    private fun createLink(
        targetTextView: TextView, completeString: String, partToClick: String, clickableAction: ClickableSpan
    ): TextView {
        val spannableString: Spannable = SpannableString(Html.fromHtml(completeString))
        val startPosition = completeString.indexOf(partToClick, 0)
        val endPosition = completeString.indexOf(partToClick)
        spannableString.setSpan(
            clickableAction, startPosition, endPosition + partToClick.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        targetTextView.text = spannableString
        // LinkMovementMethod is what lets taps reach the ClickableSpan.
        targetTextView.movementMethod = LinkMovementMethod.getInstance()
        return targetTextView
    }

    /**
     * Parses dd/MM/yyyy and returns the 1-based month as text: an MM of 03 gives Calendar.MONTH 2,
     * hence "3". An unparsable string makes parse throw ParseException.
     */
    private fun getMonth(dateString: String): String {
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val date: Date = format.parse(dateString)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return (calendar.get(Calendar.MONTH) + 1).toString()
    }

    private fun initTextPolicy(
        activity: Activity, completeString: String,
        partToClick: String,
        txtPolicy: TextView,
        newsId: String
    ) {
        createLink(
            txtPolicy, completeString, partToClick, object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Dismisses first, then opens NewsDetailActivity with newsId under the NEWS_ID
                    // extra.
                    dismissDialog()
                    val intent =
                        Intent(activity, NewsDetailActivity::class.java)
                    intent.putExtra("NEWS_ID", newsId)
                    activity.startActivity(intent)
                }
                // Draws the link bold italic, underlined and in bh_blue1 on top of the default
                // link style.
                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = ContextCompat.getColor(activity, R.color.bh_blue1)
                    textPaint.isUnderlineText = true
                    textPaint.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD_ITALIC)
                }
            }
        )
    }

    companion object {
        /**
         * "Find more": the switch to push notifications (also RetryClickListener's code 8).
         */
        @JvmStatic
        fun onRegisterPushClick(dialogFeeSMS: DialogFeeSMS, activity: Activity, view: View) {
            dialogFeeSMS.dismissDialog()
            val intent = Intent(activity, RegisterPushActivity::class.java)
            activity.startActivity(intent)
        }
    }

    /**
     * The isShowing guard makes extra calls from the several close paths do nothing.
     */
    fun dismissDialog() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }

    /**
     * A call while the dialog is already showing does nothing.
     */
    fun showDialog() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

}
