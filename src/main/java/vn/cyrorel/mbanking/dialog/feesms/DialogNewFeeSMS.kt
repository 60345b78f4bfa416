/*
 * Builds a popup dialog that shows fee notes and recommendations taken from string resources, plus
 * an image and two buttons. All setup happens in the constructor: it inflates the layout, fills
 * each text view, wires the buttons and builds the AlertDialog, but never shows it. Callers must
 * call showDialog afterwards. "Later" only dismisses the dialog. "Register now" goes through the
 * companion's onRegisterNowClick, which dismisses the dialog and then starts RegisterPushActivity.
 */
package vn.cyrorel.mbanking.dialog.feesms

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.utility.RegisterPushActivity
import vn.cyrorel.mbanking.activity.utility.fromHtml

class DialogNewFeeSMS(activity: Activity) {
    private var imgTop: ImageView
    private var tvTitleFormat: TextView
    private var tvNoteOne: TextView
    private var tvNoteTwo: TextView
    private var tvRecommend1: TextView
    private var tvRecommend2: TextView
    private var btnLater: Button
    private var btRegisterNow: Button
    /**
     * Created once in init and kept, so showDialog can be called again on the same instance after
     * the dialog has been dismissed.
     */
    private var dialog: AlertDialog
    
    init {
        // Inflated with no parent, so the root layout params from the layout file are not applied;
        // setView attaches the view later.
        val v = activity.layoutInflater.inflate(R.layout.dialog_new_fee_sms, null)
        imgTop = v.findViewById(R.id.img_top)
        tvTitleFormat = v.findViewById(R.id.tvTitleFormat)
        tvNoteOne = v.findViewById(R.id.tvNoteOne)
        tvNoteTwo = v.findViewById(R.id.tvNoteTwo)
        tvRecommend1 = v.findViewById(R.id.tvRecommend1)
        tvRecommend2 = v.findViewById(R.id.tvRecommend2)
        btnLater = v.findViewById(R.id.btnLater)
        btRegisterNow = v.findViewById(R.id.btRegisterNow)
        
        tvTitleFormat.fromHtml(activity.resources.getString(R.string.title_new_fee_sms_popup))
        tvNoteOne.fromHtml(activity.resources.getString(R.string.fee_sms_applicable_fee))
        tvNoteTwo.fromHtml(activity.resources.getString(R.string.fee_sms_applicable_fee_2))
        tvRecommend1.fromHtml(activity.resources.getString(R.string.fee_sms_popup_shb_recommend_1))
        tvRecommend2.fromHtml(activity.resources.getString(R.string.fee_sms_popup_shb_recommend_2))
        
        btnLater.setOnClickListener {
            dismissDialog()
        }
        // Inside this lambda, this is the DialogNewFeeSMS instance, which the companion function
        // needs in order to dismiss the dialog.
        btRegisterNow.setOnClickListener { onRegisterNowClick(this, activity, it) }
        
        // Glide is bound to the application context, so this load is not tied to the activity's
        // lifecycle.
        Glide.with(activity.applicationContext).load(R.drawable.img_new_fee_sms).into(imgTop)
        val builder = AlertDialog.Builder(activity, R.style.WrapContentDialog)
        dialog = builder.create().apply {
            setView(v)
            // requestWindowFeature must run before the window gets content, which happens when the
            // dialog is first shown, so it is set here and not in showDialog.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Only taps outside the dialog are blocked; the back key can still cancel it, because
            // setCancelable keeps its default.
            setCanceledOnTouchOutside(false)
        }
    }
    
    private fun dismissDialog() {
        this.dialog.dismiss()
    }

    companion object {
        /**
         * "Later" (DialogClickListener's code 0): the notice just closes.
         */
        @JvmStatic
        fun onViewClicked(dialogNewFeeSMS: DialogNewFeeSMS, view: View) = dialogNewFeeSMS.dismissDialog()

        /**
         * "Register now" (RetryClickListener's codes 9 and above): the switch to push notifications.
         * Dismisses before starting the activity, so the popup is not left over the window when
         * the user returns.
         */
        @JvmStatic
        fun onRegisterNowClick(dialogNewFeeSMS: DialogNewFeeSMS, activity: Activity, view: View) {
            dialogNewFeeSMS.dismissDialog()
            activity.startActivity(Intent(activity, RegisterPushActivity::class.java))
        }
    }
    
    fun showDialog() {
        this.dialog.show()
    }
}
