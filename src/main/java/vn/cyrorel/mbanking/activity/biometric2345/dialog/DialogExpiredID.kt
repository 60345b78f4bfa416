/*
 * Shows a dialog about an expired or soon-expiring ID and closes it from any of its controls.
 * isOutDate picks between two pairs of string resources. The first string is formatted with
 * expiryDate and rendered as HTML through fromHtml, and the second is set as plain text. Each
 * click handler and each companion function does nothing but dismiss. The guarded showDialog and
 * dismissDialog can be called in any order and any number of times.
 */
package vn.cyrorel.mbanking.activity.biometric2345.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.utility.fromHtml

/**
 * With the defaults, isOutDate false selects the second pair of strings and expiryDate is passed
 * as an empty format argument.
 */
class DialogExpiredID(
    private val activity: Activity,
    private val isOutDate: Boolean = false,
    private val expiryDate: String = ""
) {
    private var dialog: AlertDialog
    private lateinit var btClose: Button
    private lateinit var tvTextOne: AppCompatTextView
    private lateinit var tvTextTwo: AppCompatTextView
    private lateinit var ivClose: AppCompatImageView

    init {
        val dialogLayout =
            activity.layoutInflater.inflate(R.layout.dialog_expired_id, null)

        this.btClose = dialogLayout.findViewById(R.id.btnClose)
        this.tvTextOne = dialogLayout.findViewById(R.id.tvTextOne)
        this.tvTextTwo = dialogLayout.findViewById(R.id.tvTextTwo)
        this.ivClose = dialogLayout.findViewById(R.id.ivClose)
        // Example: isOutDate true gives shb_expired_id_1 with shb_expired_id_1_1, while false
        // gives shb_expired_id_2 with shb_expired_id_2_2.
        val contentOne = if (isOutDate) R.string.shb_expired_id_1 else R.string.shb_expired_id_2
        val contentTwo =
            if (isOutDate) R.string.shb_expired_id_1_1 else R.string.shb_expired_id_2_2

        // getString with an argument substitutes expiryDate into the resource's format
        // placeholders. Extra arguments are ignored when the chosen string has no placeholder.
        val content = activity.resources.getString(contentOne, expiryDate)
        tvTextOne.fromHtml(content)
        tvTextTwo.text = activity.resources.getString(contentTwo)
        ivClose.setOnClickListener {
            dismissDialog()
        }
        ivClose.setOnClickListener {
            dismissDialog()
        }
        btClose.setOnClickListener {
            dismissDialog()
        }

        // The dialog is created after the views are filled and the listeners are set, and the
        // listeners only reach it at click time.
        dialog = AlertDialog.Builder(activity, R.style.WrapContentDialog).create().apply {
            setView(dialogLayout)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // Transparent window background so only the inflated layout's shape is drawn, and touches
        // outside do not close the dialog.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
    }

    fun dismissDialog() {
        if (dialog.isShowing)
            dialog.dismiss()
    }

    fun showDialog() {
        if (!dialog.isShowing)
            dialog.show()
    }

    companion object {
        // Entry points for DialogExpiredIdClickListener: every button of this dialog dismisses it.
        @JvmStatic
        fun onFirstButtonClick(dialog: DialogExpiredID, view: View) = dialog.dismissDialog()

        @JvmStatic
        fun onSecondButtonClick(dialog: DialogExpiredID, view: View) = dialog.dismissDialog()

        @JvmStatic
        fun onThirdButtonClick(dialog: DialogExpiredID, view: View) = dialog.dismissDialog()
    }
}
