/*
 * Builds a "coming soon" dialog that introduces SAHA and lets the user close it, put it off, or go
 * to the migration intro screen. The constructor renders the description from an HTML string
 * resource and loads the top image. The close icon and the later button get one listener type with
 * indices 0 and 1, and the find-more button gets a different listener that also holds the
 * activity. The view is then wrapped in a transparent, title-less AlertDialog that ignores taps
 * outside. The static handlers receive the dialog object itself, so they can dismiss it before any
 * navigation.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.telviren.idg.sdk.ComingSoonClickListener
import com.telviren.idg.sdk.RetryClickListener
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.utility.fromHtml

class DialogComingSoonSaha {

    private var appCompatTextView4: AppCompatTextView
    private var imgClose: ImageView
    private var imgTop: ImageView
    private var btnFindMore: Button
    private var btnLater: Button
    private var dialog: android.app.AlertDialog

    constructor(activity: Activity) {
        val view = activity.layoutInflater.inflate(R.layout.dialog_saha_coming_soon, null)
        appCompatTextView4 = view.findViewById(R.id.appCompatTextView4)
        imgClose = view.findViewById(R.id.img_close)
        imgTop = view.findViewById(R.id.img_top)
        btnFindMore = view.findViewById(R.id.btnFindMore)
        btnLater = view.findViewById(R.id.btnLater)

        // fromHtml is an extension from the utility package, applied so markup in the string
        // resource shows as styled text.
        appCompatTextView4.fromHtml(activity.getString(R.string.app_saha_coming_soon_des))
        Glide.with(view).load(R.drawable.img_saha_coming_soon).into(imgTop)

        imgClose.setOnClickListener(ComingSoonClickListener(this, 0))
        // Unlike the other two, this listener also receives the activity, because the find-more
        // handler must start an activity from it.
        btnFindMore.setOnClickListener(RetryClickListener(2, this, activity))
        btnLater.setOnClickListener(ComingSoonClickListener(this, 1))

        val builder = android.app.AlertDialog.Builder(activity, R.style.WrapContentDialog)
        this.dialog = builder.create()
        this.dialog.setView(view)
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        this.dialog.setCanceledOnTouchOutside(false)
    }

    companion object {
        /**
         * Later and close both only dismiss; the dialog object keeps its views, so a later
         * showDialog on the same instance reopens it.
         */
        @JvmStatic
        fun onLaterClicked(saha: DialogComingSoonSaha, view: View) {
            saha.dismissDialog()
        }

        @JvmStatic
        fun onCloseClicked(saha: DialogComingSoonSaha, view: View) {
            saha.dismissDialog()
        }

        @JvmStatic
        fun onFindMoreClicked(saha: DialogComingSoonSaha, activity: Activity, view: View) {
            // Dismissing before startActivity takes the dialog down while its activity is still in
            // front.
            saha.dismissDialog()
            val intent = Intent(activity, MigrateIntroActivity::class.java)
            // The intro opens with BOOL_ONLY_INTRO false and both CAN_GO_BACK and CAN_CLOSE true,
            // the same extras the countdown dialog sends.
            intent.putExtra("BOOL_ONLY_INTRO", false)
            intent.putExtra("CAN_GO_BACK", true)
            intent.putExtra("CAN_CLOSE", true)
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
