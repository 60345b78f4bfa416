/*
 * Wraps a warning dialog whose only button closes both the dialog and its host activity. The
 * AlertDialog is built once in init and reused, and show and dismiss check isShowing, so repeated
 * calls do nothing.
 */
package vn.cyrorel.mbanking.activity.biometric2345.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import vn.cyrorel.mbanking.R

class DialogWarningNFCNoSupport(val activity: Activity) {

    private var dialog: AlertDialog
    private var btClose: Button


    init {

        val container = activity.layoutInflater.inflate(R.layout.dialog_warning_chip_not_support, null)
        btClose = container.findViewById(R.id.btClose)
        btClose.setOnClickListener {
            // Closing ends the whole host activity, not just the dialog.
            activity.finish()
            dismissDialog()
        }

        // create() already returns the AlertDialog, so the name is misleading; the title is
        // removed and the background made transparent before it is ever shown.
        val dialogBuilder = AlertDialog.Builder(activity, R.style.WrapContentDialog).create()

        dialogBuilder.setView(container)
        dialogBuilder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogBuilder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        // Touches outside are ignored, so only the close button leaves.
        dialogBuilder.setCanceledOnTouchOutside(false)
        dialog = dialogBuilder

    }

    fun dismissDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss()
        }
    }

    fun showDialog() {
        if (!dialog.isShowing) {
            dialog.show()
        }

    }
}
