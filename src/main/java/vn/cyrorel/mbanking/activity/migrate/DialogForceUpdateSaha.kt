/*
 * Builds a force-update dialog that blocks the app: the user can only log out or go to
 * registration, taps outside are ignored, and the back key goes through a key listener. The
 * constructor loads the top image, gives both buttons a listener holding this dialog and the
 * activity, and wraps the view in a transparent, title-less AlertDialog with ExitKeyListener
 * installed. onBackKeyPressed consumes the back release and asks for confirmation before exit.
 * onLogoutClicked stores null credentials and returns to Login. onExitClicked dismisses the dialog
 * and removes the task.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.telviren.idg.sdk.ActivityClickListener
import com.telviren.idg.sdk.ExitKeyListener
import com.telviren.idg.sdk.ForceUpdateClickListener
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.Login
import vn.cyrorel.mbanking.dialog.DialogYesNo
import vn.cyrorel.mbanking.utility.ActivityUtils
import vn.cyrorel.mbanking.utility.Preference

class DialogForceUpdateSaha {

    private var imgTop: ImageView
    private var btnLogoutApp: Button
    private var btnRegisterNow: Button
    private var dialog: android.app.AlertDialog

    constructor(activity: Activity) {
        val view = activity.layoutInflater.inflate(R.layout.dialog_force_update_saha, null)
        imgTop = view.findViewById(R.id.img_top)
        btnLogoutApp = view.findViewById(R.id.btnLogoutApp)
        btnRegisterNow = view.findViewById(R.id.btnRegisterNow)

        Glide.with(view).load(R.drawable.img_force_update_saha).into(imgTop)

        // Both buttons use one listener type and differ only by index, 0 for logout and 1 for
        // register.
        btnLogoutApp.setOnClickListener(ForceUpdateClickListener(this, activity, 0))
        btnRegisterNow.setOnClickListener(ForceUpdateClickListener(this, activity, 1))

        val builder = android.app.AlertDialog.Builder(activity, R.style.WrapContentDialog)
        this.dialog = builder.create()
        this.dialog.setView(view)
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog.window!!.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        this.dialog.setCanceledOnTouchOutside(false)
        // A dialog's key listener sees key events before the dialog's own back handling, so a true
        // result from it keeps the dialog from being cancelled.
        this.dialog.setOnKeyListener(ExitKeyListener(activity, 0))
    }

    companion object {
        @JvmStatic
        fun onRegisterClicked(saha: DialogForceUpdateSaha, activity: Activity, view: View) {
            saha.dismissDialog()
            val intent = Intent(activity, IntroRegisterActivity::class.java)
            // CAN_GO_BACK is false here, while the countdown dialog sends true for the same
            // screen.
            intent.putExtra("CAN_GO_BACK", false)
            activity.startActivity(intent)
        }

        // Back key asks for confirmation before leaving the app.
        @JvmStatic
        fun onBackKeyPressed(activity: Activity, di: DialogInterface, i: Int, event: KeyEvent): Boolean {
            // Only the release of back is handled. The press itself returns false and reaches the
            // dialog, but the dialog cancels on the release, and this branch consumes the release,
            // so the dialog stays open and one confirmation appears per press.
            if (i == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // The confirmation takes the app name as title and the exit prompt as message,
                // with a null listener and an ActivityClickListener holding the activity and index
                // 2.
                val dialogYesNo = DialogYesNo(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.alert_exit),
                    null,
                    ActivityClickListener(activity, 2)
                )
                dialogYesNo.show()
                return true
            }
            // Every other key, and the back press before its release, returns false so normal
            // handling goes on.
            return false
        }

        @JvmStatic
        fun onLogoutClicked(activity: Activity, view: View) {
            // Stores null under both the password key and the password-expiry key before Login
            // opens.
            Preference.getInstance(activity).setString(Preference.KEY_PASSWORD, null)
            Preference.getInstance(activity).setString(Preference.KEY_EXP_PWD_DATE, null)
            val bundle = Bundle()
            // This flag goes to Login in the bundle, and finish() right after it keeps this
            // activity off the back stack.
            bundle.putBoolean("KEY_DONT_SHOW_TOUCH_ID", true)
            ActivityUtils.nextActivity(activity, Login::class.java, bundle)
            activity.finish()
        }

        @JvmStatic
        fun onExitClicked(saha: DialogForceUpdateSaha, activity: Activity, view: View) {
            // Dismissing before finishAndRemoveTask takes the dialog window down while the
            // activity still exists.
            saha.dismissDialog()
            activity.finishAndRemoveTask()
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
