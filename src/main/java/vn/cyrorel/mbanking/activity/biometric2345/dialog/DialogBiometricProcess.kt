/*
 * Shows a biometric-process alert dialog whose text, description and button behaviour depend on
 * the decision string passed in. The constructor inflates the layout, chooses one of two content
 * strings and wires the close, more and add-now buttons. It then creates the AlertDialog, so the
 * object is ready for showDialog as soon as it exists. The add-now handler uses a value read from
 * Preference during construction. It may start AddNewBiometricActivity or open
 * DialogNotPerAddBiometric, and it always dismisses afterwards. The more button opens
 * DialogSeeMore through the supplied FragmentManager.
 */
package vn.cyrorel.mbanking.activity.biometric2345.dialog

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.FragmentManager
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity
import vn.cyrorel.mbanking.activity.utility.visibleWhenTrue
import vn.cyrorel.mbanking.utility.Preference

class DialogBiometricProcess(val activity: Activity,private val fragmentManager: FragmentManager,private val decision:String) {
    private var dialog: AlertDialog
    /**
     * Read once in init from KEY_BIOMETRIC_ADDED, with an empty default, so later preference
     * changes are not seen by an existing instance.
     */
    private var isBioValue = ""

    private lateinit var btMore: Button
    private lateinit var btAddNow: Button
    private lateinit var ivClose: AppCompatImageView
    private lateinit var tvTextOne: AppCompatTextView
    private lateinit var containerDes: LinearLayoutCompat

    init {
        val dialogLayout = activity.layoutInflater.inflate(R.layout.dialog_biometric_process, null)

        this.btMore = dialogLayout.findViewById(R.id.btMore)
        this.btAddNow = dialogLayout.findViewById(R.id.btAddNow)
        this.ivClose = dialogLayout.findViewById(R.id.ivClose)
        this.tvTextOne = dialogLayout.findViewById(R.id.tvTextOne)
        this.containerDes = dialogLayout.findViewById(R.id.containerDes)
        // "UNMATCH" and "FALSE" both pick content_1, and any other value, including an empty
        // string, picks content_2: for example "TRUE" gives content_2.
        val content = when(decision){
            "UNMATCH" -> R.string.shb_new_content_1
            "FALSE" -> R.string.shb_new_content_1
            else -> R.string.shb_new_content_2
        }

        // The condition passed here is true exactly when content_1 was chosen above, so the
        // description container follows the same split.
        this.containerDes.visibleWhenTrue(decision == "UNMATCH" || decision == "FALSE")

        tvTextOne.text = activity.resources.getString(content)

        ivClose.setOnClickListener {
            dismissDialog()
        }

        btMore.setOnClickListener {
            showDialogSeeMoreTerm()
        }

        this.isBioValue = Preference.getInstance(activity)
            .getString(Preference.KEY_BIOMETRIC_ADDED, "")

        // The two checks are independent: a stored "UNMATCH" starts the add activity, and a
        // decision of "FALSE" opens the second dialog, so both can run on one click, and
        // dismissDialog runs in every case.
        btAddNow.setOnClickListener {
            if (isBioValue.contentEquals("UNMATCH"))
                activity.startActivity(AddNewBiometricActivity.intent(activity))
            if (decision == "FALSE")
                showDialogNotPerAddBiometric()
            dismissDialog()
        }
        // The listeners above only touch dialog when clicked, by which time this assignment has
        // finished.
        dialog = AlertDialog.Builder(activity, R.style.WrapContentDialog).create().apply {
            setView(dialogLayout)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // The created AlertDialog has a window here, and the transparent background leaves only
        // the inflated layout's own drawing visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
    }

    private fun showDialogNotPerAddBiometric() {
        DialogNotPerAddBiometric(activity).showDialog()
    }

    /**
     * The isShowing guards let showDialog and dismissDialog be called repeatedly without extra
     * show or dismiss calls.
     */
    fun dismissDialog() {
        if (dialog.isShowing)
            dialog.dismiss()
    }

    fun showDialog() {
        if (!dialog.isShowing)
            dialog.show()
    }

    private fun showDialogSeeMoreTerm() {
        val dialogSeeMore = DialogSeeMore.Build(url = "https://docs.example/rpt/notice.pdf").build()
        dialogSeeMore.show(fragmentManager, DialogSeeMore.TAG)
    }

}
