/*
 * Runs a code query task and reacts to its outcome. Network, timeout and error outcomes show
 * warning alerts. Success reads the change-device transaction id and one-time access id from
 * responseData, launches face liveness capture, submits the result to the server, and on
 * confirmation opens ActiveCodeActivity. The Context is held through a WeakReference and re-read
 * in each handler, so an alert is skipped when the reference has been cleared. onPostExecute adds
 * its own check for ERR_CODE 98 after the parent has run.
 */
package vn.cyrorel.mbanking.activity.facechangedevice

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse
import java.lang.ref.WeakReference
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager
import vn.cyrorel.mbanking.activity.qrchange.ActiveCodeActivity
import vn.cyrorel.mbanking.constants.AppConst
import vn.cyrorel.mbanking.utility.ActivityUtils
import vn.cyrorel.mbanking.utility.QueryAndCheckCodeAsyncTask

/**
 * context.get() is taken once here for the parent constructor. The property keeps the weak
 * reference, so later handlers see null if the Context is gone.
 */
class ActiveModeWorker(
    val context: WeakReference<Context>,
    fileNameAsset: String?
) : QueryAndCheckCodeAsyncTask(context.get(), fileNameAsset) {
    override fun runTask() {
        super.runTask()
    }

    override fun handleWithErr() {
        super.handleWithErr()
        val context = this.context.get()
        if (context != null) {
            showAlert(
                context.resources.getString(R.string.login_text_Error),
                context.getString(R.string.login_text_Error2)
            )
        }
        // Dismissed even when the Context was cleared and no alert was shown.
        progressDialog.dismiss()
    }

    override fun handleWithSuccess() {
        super.handleWithSuccess()
        try {
            responseData.getValue("IS_OLD_DEVICE")
            responseData.getValue("FaceAuthCollectedStatus")
            // Both ids are read before any callback, so the nested listeners below capture them as
            // values.
            val changeDeviceTransId = responseData.getValue("ChangeDeviceTransId")
            val oneTimeAccessId = responseData.getValue("OneTimeAccessId")
            System.out.println("ActiveModeWorker changeDeviceTransId ==> ${responseData.getValue("ChangeDeviceTransId")}")
            val context = this.context.get()
            if (context != null) {
                // Verify the face first, then confirm it with the server and move on to the activation code screen
                FptSdkManager.faceAuthenticationFPTSDK(context, object : FptSdkManager.OnFaceAuthenticationListener {
                    override fun onSuccess(activity: AppCompatActivity, liveNessData: LivenessSDKResponse) {
                        // Only after liveness succeeds is the capture sent to the server, keyed by
                        // this device id, the one-time access id as session and the transaction
                        // id.
                        FptSdkManager.apiFaceAuthenticationInApp(activity,
                            liveNessData,
                            "",
                            object : FptSdkManager.OnFaceAuthListener {
                                override fun onSuccess() {
                                    val bundle = Bundle()
                                    bundle.putString("DEVICE_TRANS", changeDeviceTransId)
                                    // Starts the next screen from the captured Context rather than
                                    // from the activity the SDK handed back.
                                    ActivityUtils.nextActivity(context, ActiveCodeActivity::class.java, bundle)
                                }

                            },
                            deviceId = AppConst.getDeviceId(context),
                            sessionId = oneTimeAccessId,
                            changeDeviceTranId = changeDeviceTransId)
                    }
                })
            }
        } catch (e: java.lang.Exception) {
            // Any exception thrown while reading responseData or starting face authentication ends
            // here and is only printed.
            e.printStackTrace()
        }
    }

    /**
     * These three network handlers show the same warning and, unlike handleWithErr, do not dismiss
     * progressDialog themselves.
     */
    override fun handleWithTimeoutClient() {
        super.handleWithTimeoutClient()
        val context = this.context.get()
        if (context != null) {
            showAlert(
                context.resources.getString(R.string.dialogTitle_warning),
                context.getString(R.string.alert_NoConnect)
            )
        }
    }

    override fun handleWithNoConnection() {
        super.handleWithNoConnection()
        val context = this.context.get()
        if (context != null) {
            showAlert(
                context.resources.getString(R.string.dialogTitle_warning),
                context.getString(R.string.alert_NoConnect)
            )
        }
    }

    override fun handleWithTimeoutServer() {
        super.handleWithTimeoutServer()
        val context = this.context.get()
        if (context != null) {
            showAlert(
                context.resources.getString(R.string.dialogTitle_warning),
                context.getString(R.string.alert_NoConnect)
            )
        }
    }

    override fun onPostExecute(s: String) {
        super.onPostExecute(s)
        if (responseData.isHasKey("ERR_CODE")) {
            // Runs after the parent's own handling. Only an ERR_CODE of 98 triggers the error
            // alert and dismissal; any other value adds nothing here.
            if (responseData.getValue("ERR_CODE") == "98") {
                val context = this.context.get()
                if (context != null) {
                    showAlert(
                        context.resources.getString(R.string.login_text_Error),
                        context.getString(R.string.login_text_Error2)
                    )
                }
                progressDialog.dismiss()
            }
        }
    }
}
