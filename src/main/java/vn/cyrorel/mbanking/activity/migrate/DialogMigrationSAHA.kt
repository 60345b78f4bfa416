/*
 * Builds a modal dialog that points the user to another app, shaped by the isShowClose flag. The
 * constructor inflates the layout, fills in the title and content, and wires the clicks.
 * isShowClose decides three things: whether the close icon shows, which label the main button
 * carries, and whether that button opens the other app or only dismisses. Releasing the back key
 * opens a yes/no confirmation, and confirming runs the companion's onButtonClick logout. Callers
 * construct the dialog, then call showDialog; dismissDialog and checkDialogShow act on the same
 * AlertDialog.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView

import com.bumptech.glide.Glide

import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.Login
import vn.cyrorel.mbanking.activity.utility.visibleWhenTrue
import vn.cyrorel.mbanking.dialog.DialogYesNo
import vn.cyrorel.mbanking.utility.ActivityUtils
import vn.cyrorel.mbanking.utility.Preference

class DialogMigrationSAHA(activity: Activity, title: String, content: String, isShowClose: Boolean) {

    private lateinit var imgTop: ImageView
    private lateinit var imgClose: ImageView
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var tvContent: AppCompatTextView
    private lateinit var btnRegisterNow: Button
    /**
     * Created in init and read by showDialog, dismissDialog and checkDialogShow, so none of them
     * may be called before construction finishes.
     */
    private lateinit var dialog: AlertDialog

    private fun onCloseClicked(view: View) {
        dismissDialog()
    }

    private fun logoutToLogin(activity: Activity, view: View) {
        onButtonClick(activity, view)
    }

    companion object {
        /**
         * The logout itself, also the target of ActivityClickListener's codes 3 and above.
         */
        @JvmStatic
        fun onButtonClick(activity: Activity, view: View) {
            // Both stored values are cleared before navigation starts. Login then receives a
            // bundle with KEY_DONT_SHOW_TOUCH_ID set to true.
            Preference.getInstance(activity).setString(Preference.KEY_PASSWORD, null)
            Preference.getInstance(activity).setString(Preference.KEY_EXP_PWD_DATE, null)
            val bundle =
                Bundle().apply { putBoolean("KEY_DONT_SHOW_TOUCH_ID", true) }
            ActivityUtils.nextActivity(activity, Login::class.java, bundle)
            // The calling activity is finished once Login has been requested, so it does not stay
            // behind this flow.
            activity.finish()
        }
    }

    private fun openSahaApp(isShowClose: Boolean, activity: Activity, view: View) {
        // Dismisses in every case. When isShowClose is false the button is labelled close, so
        // dismissing is its whole action.
        dismissDialog()
        // check show btn button close
        if (isShowClose) {
            // redirect user upgrade
            val launchIntent = activity.packageManager.getLaunchIntentForPackage(
                "vn.cyrorel.saha.mbanking"
            )
            // The launch intent is null when the package is not installed or has no launcher
            // entry; the code then falls back to the store.
            if (launchIntent != null) {
                activity.startActivity(launchIntent)//null pointer check in case package name was not found
            } else {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "market://details?id=vn.cyrorel.saha.mbanking"
                            )
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    // Reached only when no app handles the market: scheme. This web fallback is
                    // the last attempt and is not wrapped in a try.
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=vn.cyrorel.saha.mbanking"
                            )
                        )
                    )
                }
            }
        }
    }

    private fun onBackKeyPressed(
        activity: Activity,
        dialog: DialogInterface,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only the back key's ACTION_UP is consumed. Example: pressing back sends ACTION_DOWN,
        // which returns false, then ACTION_UP, which shows the confirmation and returns true, so
        // the dialog's own back handling never sees the release and the dialog is not cancelled.
        // Any other key also returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) {
                val dialogYesNo = DialogYesNo(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.alert_exit),
                    null
                ) {
                    // Confirming runs the same logout as onButtonClick, with the view passed
                    // through.
                    logoutToLogin(activity, it)
                }
                dialogYesNo.show()
                return true
            }
        }
        return false
    }

    init {
        val ad = AlertDialog.Builder(activity, R.style.WrapContentDialog)
        dialog = ad.create()
        val view = activity.layoutInflater.inflate(R.layout.dialog_migratioon_saha, null)
        imgTop = view.findViewById(R.id.img_top)
        imgClose = view.findViewById(R.id.img_close)
        tvTitle = view.findViewById(R.id.tvTitle)
        tvContent = view.findViewById(R.id.tvContent)
        btnRegisterNow = view.findViewById(R.id.btnRegisterNow)
        // The same isShowClose drives this icon, the button label just below, and whether
        // openSahaApp launches anything.
        imgClose.visibleWhenTrue(isShowClose)
        btnRegisterNow.text =
            if (isShowClose) activity.getString(R.string.saha_download_app) else activity.getString(
                R.string.close
            )
        tvTitle.text = title
        tvContent.text = content
        Glide.with(view)
            .load(R.drawable.img_force_update_saha)
            .into(imgTop)
        imgClose.setOnClickListener {
            onCloseClicked(it)
        }
        btnRegisterNow.setOnClickListener {
            openSahaApp(isShowClose, activity, it)
        }
        dialog.setView(view)
        // The window feature is requested before the dialog is shown. The transparent background
        // leaves only the inflated layout visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Tapping outside does not close the dialog, and back releases are consumed. Only the
        // close icon, the button, the logout path or dismissDialog end it.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setOnKeyListener { dialog, keyCode, event ->
            onBackKeyPressed(
                activity,
                dialog,
                keyCode,
                event
            )
        }
    }

    /**
     * The isShowing guards make repeated dismiss or show calls no-ops.
     */
    fun dismissDialog() {
        if (dialog.isShowing) dialog.dismiss()
    }

    fun showDialog() {
        if (!dialog.isShowing) dialog.show()
    }

    fun checkDialogShow(): Boolean {
        return dialog.isShowing
    }
}
