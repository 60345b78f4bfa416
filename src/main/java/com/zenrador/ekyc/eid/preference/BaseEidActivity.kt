/*
 * Open base activity that gives subclasses camera permission helpers, orientation-aware sizing,
 * vibration and a non-cancelable loading dialog, and calls checkDeviceIntegrity from onResume.
 * Companion fields listener, encryption and encryptionIv are single process-wide values shared by
 * every instance, so a write from one screen is seen by all.
 */
package com.zenrador.ekyc.eid.preference

import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.Size
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zenrador.ekyc.eid.R
import android.graphics.drawable.ColorDrawable
import com.telviren.idg.sdk.VibrationPattern

open class BaseEidActivity : androidx.appcompat.app.AppCompatActivity() {
    companion object {

        var listener: IntegrityCheckListener? = null

        var encryption: String = ""

        var encryptionIv: String = "DC645D81-F9C1-4C1D-BD34-2184B31B2090"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On every API level except 26, the requested orientation is reset to unspecified before
        // the platform onCreate runs.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // checkDeviceIntegrity runs after the platform resume on every resume, not only the first.
        checkDeviceIntegrity()
    }

    fun checkPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            android.Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestPermission() {
        // The result comes back through onRequestPermissionsResult with request code 111.
        ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA), 111)
    }

    /**
     * Portrait keeps width by height; landscape and any other value swap them, so 1080 and 1920 in
     * landscape give Size(1920, 1080).
     */
    fun getTargetResolution(screenWidth: Int, screenHeight: Int): Size {
        return when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> Size(screenWidth, screenHeight)
            Configuration.ORIENTATION_LANDSCAPE -> Size(screenHeight, screenWidth)
            else -> Size(screenHeight, screenWidth)
        }
    }

    fun makeVibration() {
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        // API 26 and later play the effect from VibrationPattern; older devices vibrate for 500
        // ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            v.vibrate(VibrationPattern.createEffect())
        } else {
            v.vibrate(500)
        }
    }

    /**
     * The dialog is shown before it is returned, has a transparent window background and cannot be
     * cancelled, so the caller must dismiss it.
     */
    fun showLoadingDialog(context: Context): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_progress_eid_fpt)
        dialog.setCancelable(false)
        val window = dialog.window
        window?.let {
            it.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog.show()
        return dialog
    }
}
