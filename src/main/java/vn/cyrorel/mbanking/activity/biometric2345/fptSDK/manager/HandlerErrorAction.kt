/*
 * When invoked, a code found in FptSdkManager.authenCodes() finishes the activity and runs onDone;
 * other codes resume liveness.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import androidx.appcompat.app.AppCompatActivity

import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity

class HandlerErrorAction(
    private val code: String?,
    private val activity: AppCompatActivity,
    private val onDone: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        // A null or non-numeric code yields null, which fails the check.
        val authenCode: Boolean = FptSdkManager.authenCodes().contains(code?.toIntOrNull())
        if (authenCode) {
            activity.finish()
            onDone?.invoke()
        } else {
            (activity as LivenessScaleActivity).resumeLiveness()
        }
    }

}
