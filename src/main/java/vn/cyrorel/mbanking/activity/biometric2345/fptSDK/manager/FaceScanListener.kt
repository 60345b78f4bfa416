/*
 * Receives liveness-scan outcomes and routes them. An error closes the liveness session, then
 * either shows the device warning for DEVICE_NOT_SATISFIED or finishes the scan activity. A
 * success first passes network and device-root checks, then shows the loading view. It then hands
 * the SDK response to either the eKYC or the non-eKYC submission path on FptSdkManager, chosen by
 * useEkyc.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse
import com.zenrador.ekyc.eid.preference.ErrorCode
import com.zenrador.ekyc.eid.preference.LivenessConfigManager
import com.zenrador.ekyc.eid.preference.LivenessScaleListener

import java.io.File

import vn.cyrorel.mbanking.activity.utility.visible

/**
 * docType, faceType and checkFlag are forwarded only to the non-eKYC path, and onResult only to
 * the eKYC path.
 */
class FaceScanListener(
    private val hostActivity: AppCompatActivity,
    private val useEkyc: Boolean?,
    private val onResult: (LivenessSDKResponse) -> Unit,
    private val docType: String,
    private val faceType: String,
    private val checkFlag: Boolean,
) : LivenessScaleListener {
    override fun onError(
        error: ErrorCode,
        exifFile: File?,
        faceList: ArrayList<String>,
        activity: LivenessScaleActivity,
    ) {
        LivenessConfigManager.closeLiveness()
        if (error == ErrorCode.DEVICE_NOT_SATISFIED) {
            FptSdkManager.showDialogWarningDeviceRoot(activity)
        } else activity.finish()
    }

    override fun onSuccess(
        exifFile: File?,
        faceList: ArrayList<String>,
        lnActivity: LivenessScaleActivity,
        loadingView: View,
        sdkResponse: LivenessSDKResponse,
        faceMatchingRequest: LivenessSDKResponse,
    ) {
        // Without a network, the callback returns before anything is shown.
        if (!FptSdkManager.isCheckNetworkAvailable(lnActivity)) return
        try {
            if (!hostActivity.isFinishing) loadingView.visible()
            if (FptSdkManager.isDeviceRoot(lnActivity, FptSdkManager.ocrId)) return
            // Only an explicit true selects eKYC; false and null both take the non-eKYC branch.
            if (useEkyc == true) {
                FptSdkManager.ekyC2345(
                    hostActivity,
                    sdkResponse,
                    lnActivity,
                    onResult,
                    loadingView
                )
            } else {
                FptSdkManager.noEKYC2345(
                    hostActivity,
                    sdkResponse,
                    docType,
                    faceType,
                    lnActivity,
                    checkFlag,
                    loadingView
                )
            }
        } catch (e: Exception) {
            // Exceptions from either path are caught and only logged.
            e.printStackTrace()
        }
    }
}
