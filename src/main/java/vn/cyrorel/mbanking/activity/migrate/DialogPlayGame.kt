/*
 * Shows a modal intro dialog with an image, a close icon and a play button. Close only dismisses.
 * Play dismisses and then runs the callback given to the constructor. The companion exposes both
 * click handlers so outside code can trigger them on a given instance.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView

import com.bumptech.glide.Glide

import vn.cyrorel.mbanking.R

class DialogPlayGame(
    activity: Activity, private val callback: () -> Unit
) {
    private lateinit var imgTop: ImageView
    private lateinit var btnPlaynow: Button
    private lateinit var imgClose: ImageView
    private lateinit var dialog: AlertDialog

    private fun onCloseClicked(view: View) {
        dismissDialog()
    }

    private fun onPlayNowClicked(view: View) {
        dismissDialog()
        // The callback runs after dismissal, so anything it opens appears with this dialog already
        // closed.
        callback.invoke()
    }

    init {
        val ad = AlertDialog.Builder(activity, R.style.WrapContentDialog)
        dialog = ad.create()
        val view = activity.layoutInflater.inflate(R.layout.dialog_play_game, null)
        imgTop = view.findViewById(R.id.img_top)
        btnPlaynow = view.findViewById(R.id.btnPlayNow)
        imgClose = view.findViewById(R.id.img_close)
        Glide.with(view)
            .load(R.drawable.img_game_intro)
            .into(imgTop)
        imgClose.setOnClickListener {
            onCloseClicked(it)
        }
        btnPlaynow.setOnClickListener {
            onPlayNowClicked(it)
        }
        dialog.setView(view)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Touching outside does not dismiss. No key listener is set, so the back key still cancels
        // the dialog through the default handling.
        dialog.setCanceledOnTouchOutside(false)
    }

    companion object {
        /**
         * The two buttons as DialogPlayGameClickListener calls them: 0 closes, any other plays.
         */
        @JvmStatic
        fun onCloseClicked(dialog: DialogPlayGame, view: View) = dialog.onCloseClicked(view)

        @JvmStatic
        fun onPlayNowClicked(dialog: DialogPlayGame, view: View) = dialog.onPlayNowClicked(view)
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
}
