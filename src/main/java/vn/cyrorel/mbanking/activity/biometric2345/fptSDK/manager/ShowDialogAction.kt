/*
 * Shows a liveness error dialog tagged "LN". Its callback goes to the confirm page when checkFlag
 * is set, resumes liveness for a code in exitCodeLN, and otherwise sends the host home.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import androidx.appcompat.app.AppCompatActivity

import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity

class ShowDialogAction(
    private val activity: LivenessScaleActivity,
    private val message: String,
    private val code: Int?,
    private val title: String,
    private val checkFlag: Boolean,
    private val hostActivity: AppCompatActivity,
) : () -> Unit {
    override fun invoke() {
        FptSdkManager.showDialogError(activity, message, code, "LN", title) {
            // The branches are tried in order, so checkFlag wins even for an exitCodeLN code.
            when {
                checkFlag -> FptSdkManager.backConfirmPage(activity)
                FptSdkManager.exitCodeLN.contains(code) -> activity.resumeLiveness()
                else -> FptSdkManager.backHomePage(hostActivity)

            }
        }
    }
}
