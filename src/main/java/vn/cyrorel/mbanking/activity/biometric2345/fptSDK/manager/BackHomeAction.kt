/*
 * Wraps a liveness activity in a no-argument function that sends it back to the home page.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity

class BackHomeAction(
    private val activity: LivenessScaleActivity,
) : () -> Unit {
    override fun invoke() {
        FptSdkManager.backHomePage(activity)
    }

}
