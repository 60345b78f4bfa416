package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog

/**
 * The eKYC manager's screen helpers: a loading cover laid over an SDK screen while its result is
 * sent, and a one-button message dialog.
 */
internal val uiUtils = FptUiUtils()

internal class FptUiUtils {

    /**
     * Covers the activity's content with a dimmed, touch-blocking spinner and returns the cover,
     * which hideLoadingDialog takes away.
     */
    fun showLoadingDialog(activity: Activity): View {
        val cover = FrameLayout(activity)
        // ARGB with alpha 0x66, which is about 40% black.
        cover.setBackgroundColor(Color.parseColor("#66000000"))
        // Clickable, so touches stop at the cover and never reach the screen beneath.
        cover.isClickable = true
        cover.addView(
            ProgressBar(activity),
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        )
        // If the content view is missing, the cover is returned unattached and nothing is shown.
        activity.findViewById<ViewGroup>(android.R.id.content)?.addView(
            cover, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return cover
    }

    fun hideLoadingDialog(activity: Activity, cover: View) {
        // Posted to the UI thread, so it can be called from a network callback. A cover already
        // removed has no parent and is skipped.
        activity.runOnUiThread { (cover.parent as? ViewGroup)?.removeView(cover) }
    }

    fun showMessageDialog(context: Context, title: String, message: String, button: String) {
        // The button only closes the dialog, since its listener is null.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(button, null)
            .show()
    }
}
