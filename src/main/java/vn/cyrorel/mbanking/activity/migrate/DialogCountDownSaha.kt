/*
 * Builds a countdown dialog whose title carries the given day count, with a close icon and two
 * buttons that lead to the migration intro or to registration. The constructor formats the title
 * resource with countDownDay, renders it as HTML and loads the top image. It attaches listeners
 * that hold this dialog, and also the activity for the two buttons, then wraps the view in a
 * transparent, title-less AlertDialog that ignores taps outside. Each static handler dismisses the
 * dialog first; the button handlers then start the next activity with their extras.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.telviren.idg.sdk.BackClickListener
import com.telviren.idg.sdk.DialogCountDownClickListener
import okhttp3.internal.format
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.utility.fromHtml

class DialogCountDownSaha {

    private var imgTop: ImageView
    private var imgClose: ImageView
    private var tvTitle: TextView
    private var btnFindMore: Button
    private var btnRegisterNow: Button
    private var dialog: android.app.AlertDialog

    constructor(activity: Activity, countDownDay: String) {
        val view = activity.layoutInflater.inflate(R.layout.dialog_count_down_saha, null)
        imgTop = view.findViewById(R.id.img_top)
        imgClose = view.findViewById(R.id.img_close)
        tvTitle = view.findViewById(R.id.tv_title)
        btnFindMore = view.findViewById(R.id.btnFindMore)
        btnRegisterNow = view.findViewById(R.id.btnRegisterNow)

        Glide.with(view).load(R.drawable.img_saha_countdown).into(imgTop)

        // The close icon uses a different listener type from the two buttons, built with this
        // dialog and the integer 22 but not the activity.
        imgClose.setOnClickListener(BackClickListener(this, 22))
        // okhttp3's internal format is String.format with Locale.US, and countDownDay goes in as a
        // String; if the resource read "%s days left" and countDownDay were "5", the title would
        // read "5 days left" before the HTML is rendered.
        tvTitle.fromHtml(format(activity.getString(R.string.saha_count_down_popup_title), countDownDay))
        // Both buttons share one listener type and differ only by index, 0 for find more and 1 for
        // register.
        btnFindMore.setOnClickListener(DialogCountDownClickListener(this, activity, 0))
        btnRegisterNow.setOnClickListener(DialogCountDownClickListener(this, activity, 1))

        val builder = android.app.AlertDialog.Builder(activity, R.style.WrapContentDialog)
        this.dialog = builder.create()
        this.dialog.setView(view)
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        this.dialog.setCanceledOnTouchOutside(false)
    }

    companion object {
        @JvmStatic
        fun onCloseClicked(saha: DialogCountDownSaha, view: View) {
            saha.dismissDialog()
        }

        @JvmStatic
        fun onFindMoreClicked(saha: DialogCountDownSaha, activity: Activity, view: View) {
            // Dismissing first means the dialog is already gone when the user comes back from the
            // next screen.
            saha.dismissDialog()
            val intent = Intent(activity, MigrateIntroActivity::class.java)
            // The extras match the coming-soon dialog's find-more handler: the full intro, with
            // back and close both allowed.
            intent.putExtra("BOOL_ONLY_INTRO", false)
            intent.putExtra("CAN_GO_BACK", true)
            intent.putExtra("CAN_CLOSE", true)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun onRegisterClicked(saha: DialogCountDownSaha, activity: Activity, view: View) {
            saha.dismissDialog()
            val intent = Intent(activity, IntroRegisterActivity::class.java)
            // Registration opens with CAN_GO_BACK true here, while the force-update dialog sends
            // false for the same screen.
            intent.putExtra("CAN_GO_BACK", true)
            activity.startActivity(intent)
        }
    }

    fun dismissDialog() {
        if (this.dialog.isShowing) {
            this.dialog.dismiss()
        }
    }

    fun showDialog() {
        if (!this.dialog.isShowing) {
            this.dialog.show()
        }
    }

    /**
     * Reads isShowing directly, so it is false both before the first show and after a dismiss.
     */
    fun checkDialogShow(): Boolean {
        return this.dialog.isShowing
    }
}
