/*
 * Builds a dialog shown after login that offers two choices: leave the app or open the SAHA app.
 * The constructor inflates the layout, loads the top image with Glide and gives each button its
 * own listener, then wraps the view in an AlertDialog with a transparent, title-less window that
 * taps outside cannot close. The static handlers take the activity and the clicked view, so they
 * need no dialog instance. showDialog and dismissDialog check isShowing first, so repeated calls
 * do nothing.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telviren.idg.sdk.ActivityClickListener
import vn.cyrorel.mbanking.R

class DialogAfterLoginSaha {

    private var imgTop: ImageView
    private var btnLoginSaha: Button
    private var btnForceExit: Button
    private var dialog: android.app.AlertDialog

    constructor(activity: Activity) {
        // The layout is inflated with a null parent, so its root has no parent until the dialog
        // takes the view in setView.
        val view = activity.layoutInflater.inflate(R.layout.dialog_after_login_saha, null)
        imgTop = view.findViewById(R.id.img_top)
        btnLoginSaha = view.findViewById(R.id.btnLoginSaha)
        btnForceExit = view.findViewById(R.id.btnForceExit)
        Glide.with(view).load(R.drawable.img_force_update_saha).into(imgTop)

        // Both buttons use the same listener type holding the activity; only the integer differs,
        // 0 for exit and 1 for login.
        btnForceExit.setOnClickListener(ActivityClickListener(activity, 0))
        btnLoginSaha.setOnClickListener(ActivityClickListener(activity, 1))

        val builder = android.app.AlertDialog.Builder(activity, R.style.WrapContentDialog)
        this.dialog = builder.create()
        this.dialog.setView(view)
        // requestWindowFeature has to run before the dialog builds its content, which first
        // happens on show, so calling it here is in time.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The window exists once create() has run, so the !! holds here; the transparent
        // background lets the layout's own shape show instead of the theme's frame.
        this.dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        this.dialog.setCanceledOnTouchOutside(false)
    }

    companion object {
        @JvmStatic
        fun onForceExitClicked(activity: Activity, view: View) {
            // Finishes the activity and also removes its task from the recent-apps list, rather
            // than only closing this screen.
            activity.finishAndRemoveTask()
        }

        // Opens the SAHA app if it is installed, otherwise its store page.
        @JvmStatic
        fun onLoginSahaClicked(activity: Activity, view: View) {
            // This is null when the package is not installed or has no launcher entry, and then
            // the store branch runs.
            val launchIntent = activity.packageManager.getLaunchIntentForPackage("vn.cyrorel.saha.mbanking")
            if (launchIntent != null) {
                activity.startActivity(launchIntent)
            } else {
                try {
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=vn.cyrorel.saha.mbanking")))
                } catch (e: ActivityNotFoundException) {
                    // Reached when no app handles market: links, so the same details page opens
                    // over https, typically in a browser.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=vn.cyrorel.saha.mbanking")))
                }
            }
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

}
