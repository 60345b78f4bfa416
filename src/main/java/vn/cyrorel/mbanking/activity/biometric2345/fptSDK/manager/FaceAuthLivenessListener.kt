/*
 * Bridges the liveness SDK's callbacks to the app's face-authentication listener. On success, and
 * only while a network is available, it hides the loading view, applies the overlay and casting
 * protection to the SDK activity, then hands the liveness response to the listener.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.view.View
import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse
import com.zenrador.ekyc.eid.preference.ErrorCode
import com.zenrador.ekyc.eid.preference.LivenessScaleListener
import java.io.File
import java.util.ArrayList
import vn.cyrorel.mbanking.activity.utility.gone
import vn.cyrorel.mbanking.utility.ActivityUtils

class FaceAuthLivenessListener(val listener: FptSdkManager.OnFaceAuthenticationListener) :
    LivenessScaleListener {
    override fun onError(
        error: ErrorCode,
        exifFile: File?,
        faceList: ArrayList<String>,
        activity: LivenessScaleActivity,
    ) {
        // Only the unsatisfied-device error keeps the screen open for the warning dialog; any
        // other error finishes the activity without notifying the listener.
        if (error == ErrorCode.DEVICE_NOT_SATISFIED)
            FptSdkManager.showDialogWarningDeviceRoot(activity)
        else
            activity.finish()
    }

    override fun onSuccess(
        exifFile: File?,
        faceList: ArrayList<String>,
        activity: LivenessScaleActivity,
        loadingView: View,
        livenessRequest: LivenessSDKResponse,
        faceMatchingRequest: LivenessSDKResponse,
    ) {
        if (FptSdkManager.isCheckNetworkAvailable(activity)) {
            loadingView.gone()
            ActivityUtils.applyOverlay(activity.window)
            ActivityUtils.preventProcessCasting(activity, activity.supportFragmentManager)
            listener.onSuccess(activity, livenessRequest)
        }
    }
}
