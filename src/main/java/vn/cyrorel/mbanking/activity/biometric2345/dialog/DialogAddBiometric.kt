/*
 * Builds a dialog that prompts the user to add a biometric and routes its close, see-more and
 * add-now buttons. The constructor inflates the layout and stores statusAction in Preference,
 * along with whether it equals CONFIRM. It also reads the saved biometric status once into
 * isBioValue. Callers then use showDialog and dismissDialog, both of which check isShowing first.
 * Add-now uses the cached status to open AddNewBiometricActivity or DialogNotPerAddBiometric, then
 * dismisses itself. Companion functions expose the private handlers as static methods that take
 * the dialog instance.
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
import androidx.fragment.app.FragmentManager
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity
import vn.cyrorel.mbanking.activity.utility.fromHtml
import vn.cyrorel.mbanking.activity.utility.visibleWhenTrue
import vn.cyrorel.mbanking.utility.Preference

class DialogAddBiometric(
    val activity: Activity,
    private val fragmentManager: FragmentManager,
    private val statusAction: String? = null
) {

    private val btMore: Button
    private val btAddNow: Button
    private val ivClose: AppCompatImageView
    private val dialog: AlertDialog
    /**
     * Cached at construction; onAddNowClicked compares it with UNMATCH and FALSE.
     */
    private var isBioValue: String = ""
    private var tvTextOne: AppCompatTextView
    private var textTop: AppCompatTextView
    private var textBottom: AppCompatTextView


    init {
        val inflater = activity.layoutInflater
        val view: View = inflater.inflate(R.layout.dialog_add_biometric, null)
        btMore = view.findViewById(R.id.btMore)
        btAddNow = view.findViewById(R.id.btAddNow)
        ivClose = view.findViewById(R.id.ivClose)
        tvTextOne = view.findViewById(R.id.tvTextOne)
        textTop = view.findViewById(R.id.textTop)
        textBottom = view.findViewById(R.id.textBottom)
        val textString = activity.resources.getString(R.string.shb_need_add_biometric)
        tvTextOne.fromHtml(textString)

        // Only the exact, case-sensitive string CONFIRM counts; a null or any other statusAction
        // hides both texts and stores false under KEY_ADD_BIOMETRIC.
        val isConfirm = statusAction == "CONFIRM"
        // statusAction is passed through as is, even when null.
        Preference.getInstance(activity)
            .setString(Preference.KEY_ADD_BIOMETRIC_FROM_NICE_ACCOUNT, statusAction)
        textTop.fromHtml(activity.getString(R.string.shb_top_add_biometric))
        textTop.visibleWhenTrue(isConfirm)
        textBottom.visibleWhenTrue(isConfirm)
        Preference.getInstance(activity).setBoolean(Preference.KEY_ADD_BIOMETRIC, isConfirm)
        // Read only once here, so a change to the stored value after construction is not seen by
        // the add-now button.
        isBioValue = Preference.getInstance(activity).getString(Preference.KEY_BIOMETRIC_ADDED, "")
        ivClose.setOnClickListener { onCloseClicked(view) }
        btMore.setOnClickListener { onSeeMoreClicked(view) }
        btAddNow.setOnClickListener { onAddNowClicked(view) }
        val dialogBuilder = AlertDialog.Builder(activity, R.style.WrapContentDialog)
        dialog = dialogBuilder.create()

        dialog.setView(view)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touching outside the dialog does not close it, so the close icon or a button is the
        // intended way out.
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun onAddNowClicked(view: View) {
        println("DebugLog DialogAddBiometric ==> $isBioValue")
        // Both checks are exact matches; a status other than UNMATCH or FALSE opens nothing, yet
        // the dialog is still dismissed below.
        if (isBioValue.contentEquals("UNMATCH")) {
            activity.startActivity(AddNewBiometricActivity.intent(activity))
        }
        if (isBioValue.contentEquals("FALSE")) {
            showDialogNotPerAddBiometric()
        }
        dismissDialog()
    }

    private fun showDialogNotPerAddBiometric() {
        DialogNotPerAddBiometric(activity).showDialog()
    }

    private fun onSeeMoreClicked(view: View) {

        showDialogSeeMoreTerm()
    }

    private fun onCloseClicked(view: View) {
        dismissDialog()
    }

    /**
     * Guarded by isShowing, so calling it twice or before showing does nothing.
     */
    fun dismissDialog() {
        if (dialog.isShowing)
            dialog.dismiss()
    }

    /**
     * Guarded by isShowing, so repeated calls do not show it again.
     */
    fun showDialog() {
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    private fun showDialogSeeMoreTerm() {
        // Opens the terms document in a DialogSeeMore fragment through the FragmentManager given
        // to the constructor, under the tag DialogSeeMore.
        val url =
            "https://docs.example/mb-gw-2024/rpt/notice.pdf"
        DialogSeeMore.Build(url).build().show(fragmentManager, "DialogSeeMore")
    }

    /**
     * Static wrappers let Java callers invoke the private click handlers on a given dialog
     * instance.
     */
    companion object {
        @JvmStatic
        fun onCloseClicked(dialog: DialogAddBiometric, view: View) = dialog.onCloseClicked(view)

        @JvmStatic
        fun onSeeMoreClicked(dialog: DialogAddBiometric, view: View) = dialog.onSeeMoreClicked(view)

        @JvmStatic
        fun onAddNowClicked(dialog: DialogAddBiometric, view: View) = dialog.onAddNowClicked(view)
    }
}
