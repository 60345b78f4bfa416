/*
 * Shows a dialog telling the user a biometric cannot be added, with two title variants and an
 * optional message-only layout. isShowNotPer picks the title string. It also makes the close
 * button clear the show-not-permitted cache in LocalDataStorage before dismissing.
 * setDisplayCollectFailed switches visibility on the already inflated views, so it can be called
 * before or after showDialog. DialogBiometricProcess creates this dialog with the default false
 * flag.
 */
package vn.cyrorel.mbanking.activity.biometric2345.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.biometric2345.data.LocalDataStorage

/**
 * isShowNotPer defaults to false, which gives the in-app title and a close button that only
 * dismisses.
 */
class DialogNotPerAddBiometric(val activity: Activity,private val isShowNotPer:Boolean = false) {
    private var dialog: AlertDialog
    private lateinit var viewTitle:AppCompatTextView
    private lateinit var btClose: Button
    private lateinit var messageContent: LinearLayout
    private lateinit var textSupport: AppCompatTextView

    init {
        val dialogLayout =
            activity.layoutInflater.inflate(R.layout.dialog_not_per_add_biometric, null)

        this.viewTitle = dialogLayout.findViewById(R.id.viewTitle)
        this.btClose = dialogLayout.findViewById(R.id.btClose)
        this.messageContent = dialogLayout.findViewById(R.id.messageContent)
        this.textSupport = dialogLayout.findViewById(R.id.textSupport)
        println("DevTag DialogNotPerAddBiometric +$isShowNotPer")

        // true selects title_not_per_biometric_out_app, and false selects title_not_per_biometric.
        viewTitle.text = activity.getString(if (isShowNotPer) R.string.title_not_per_biometric_out_app else R.string.title_not_per_biometric)

        btClose.setOnClickListener {
            // The cache is cleared only in the isShowNotPer case. Dismissal follows in both cases.
            if (isShowNotPer)
                LocalDataStorage.clearShowNotPerCache()
            dismissDialog()
        }

        dialog = AlertDialog.Builder(activity, R.style.WrapContentDialog).create().apply {
            setView(dialogLayout)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
    }

    fun dismissDialog() {
        if (dialog.isShowing)
            dialog.dismiss()
    }

    /**
     * Hides the title and support text and shows messageContent. These views were captured in
     * init, so the change applies whether or not the dialog is currently showing.
     */
    fun setDisplayCollectFailed(){
        viewTitle.visibility = View.GONE
        textSupport.visibility = View.GONE
        messageContent.visibility = View.VISIBLE
    }

    fun showDialog() {
        if (!dialog.isShowing)
            dialog.show()
    }
}
