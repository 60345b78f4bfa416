/*
 * Handles the server's answer to the liveness check. A success closes the liveness SDK and both
 * activities, then opens AddBiometricSuccessActivity. A failure either forces logout, or counts
 * the attempt and shows a retry dialog or a back-to-home dialog. The failure count lives in
 * FptSdkManager and is saved and read back through the host activity. The loading view is hidden
 * once the call ends, whatever the outcome.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity
import com.zenrador.ekyc.eid.preference.LivenessConfigManager
import kotlin.jvm.internal.Ref
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.biometric2345.AddBiometricSuccessActivity
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.LiveNessResponse
import vn.cyrorel.mbanking.activity.utility.gone

class NoEkyc2345LivenessCallback(
    private val activity: AppCompatActivity,
    private val livenessActivity: LivenessScaleActivity,
    private val flag: Boolean,
    private val view: View,
    private val resultFlag: Ref.BooleanRef) :
    Callback<LiveNessResponse> {
    override fun onFailure(call: Call<LiveNessResponse>, t: Throwable) {
        // The view is only hidden while the host activity is not finishing.
        if (!activity.isFinishing) {
            view.gone()
        }
    }

    override fun onResponse(
        call: Call<LiveNessResponse>,
        response: Response<LiveNessResponse>
    ) {

        val data = response.body()
        if (data?.isSuccess == true) {
            LivenessConfigManager.closeLiveness()
            activity.finish()
            // The success screen is started from the liveness activity before that activity
            // finishes, and it carries the current value of the shared result flag.
            livenessActivity.startActivity(
                AddBiometricSuccessActivity.intent(
                    livenessActivity,
                    resultFlag.element
                )
            )
            livenessActivity.finish()
        } else {
            // Exit code 14 shows the logout dialog and does not touch the attempt counter.
            if (data?.exitCode == 14) {
                FptSdkManager.showDialogLogout(livenessActivity)
            } else {
                FptSdkManager.liveNessCall += 1
                FptSdkManager.saveLiveNessCallCount(activity)
                val context = activity
                val exitCodeMessage = if (FptSdkManager.isLanguageVN(context)) {
                    data?.exitCodeMessage.toString()
                } else {
                    data?.messageEn.toString()
                }
                val action = data?.exitCode
                val txtAction =
                    FptSdkManager.textActionLiveNess(livenessActivity, flag, action)

                val ok =
                    ShowDialogAction(
                        activity = livenessActivity,
                        code = action,
                        message = exitCodeMessage,
                        title = txtAction,
                        checkFlag = flag,
                        hostActivity= activity
                    )
                // The saved count, not the in-memory one, picks the dialog. Below 5, for example
                // 3, the retry dialog built above is shown. At 5 or more, an error dialog is shown
                // whose back-to-home action finishes the liveness activity. An empty saved value
                // shows no dialog.
                FptSdkManager.getLiveNessCallCount(activity)?.let { it ->
                    if (it.isNotEmpty()) {
                        if (it.toInt() < 5) {
                            ok.invoke()
                        } else {
                            val backToHome = activity.getString(R.string.back_to_home)
                            FptSdkManager.showDialogError(
                                livenessActivity, exitCodeMessage,
                                action, fromType = "LN", backToHome, {
                                    livenessActivity.finish()
                                }
                            )

                        }
                    }
                }

            }
        }
        if (!activity.isFinishing) {
            view.gone()
        }
    }

}
