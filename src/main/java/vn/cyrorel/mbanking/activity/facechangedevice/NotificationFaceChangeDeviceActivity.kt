/*
 * Shows a screen that asks the user to verify or register a face for a device change, based on a
 * face-collection status passed in the launching intent. initView reads three string extras into
 * fields and picks the button and body text from the status. initListener branches on the same
 * status when the button is tapped. Collected runs a face capture, then an in-app face check with
 * the ids; NotCollected sets a preference flag and opens biometric registration; any other value
 * shows a dialog. The listener reads fields that initView fills, so the extras must be present
 * when the screen is created.
 */
package vn.cyrorel.mbanking.activity.facechangedevice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.activity.biometric2345.AddNewBiometricActivity
import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogNotPerAddBiometric
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager
import vn.cyrorel.mbanking.activity.qrchange.ActiveCodeActivity
import vn.cyrorel.mbanking.activity.utility.gone
import vn.cyrorel.mbanking.constants.AppConst
import vn.cyrorel.mbanking.databinding.ActivityNotificationFaceChangeDeviceBinding
import vn.cyrorel.mbanking.utility.ActivityUtils
import vn.cyrorel.mbanking.utility.Preference

/**
 * Intent extra keys read by initView; the status must be passed as a TypeFaceCollect name string
 * for the branches to match.
 */
const val CHANGE_DEVICE_TRANS_ID = "CHANGE_DEVICE_TRANS_ID"
const val ONE_TIME_ACCESS_ID = "ONE_TIME_ACCESS_ID"
const val FACE_AUTH_COLLECTED_STATUS = "FACE_AUTH_COLLECTED_STATUS"
class NotificationFaceChangeDeviceActivity : BaseCustomActivity<ActivityNotificationFaceChangeDeviceBinding>(
    ActivityNotificationFaceChangeDeviceBinding::inflate) {
    /**
     * Holds the status name from the intent; a missing extra becomes empty, which matches no enum
     * name and so leads to the dialog branch.
     */
    private var faceAuthCollectedStatus = ""
    var changeDeviceTransId = ""
    var oneTimeAccessId = ""

    override fun initView() {
        faceAuthCollectedStatus = intent.getStringExtra(FACE_AUTH_COLLECTED_STATUS) ?: ""
        changeDeviceTransId = intent.getStringExtra(CHANGE_DEVICE_TRANS_ID) ?: ""
        oneTimeAccessId = intent.getStringExtra(ONE_TIME_ACCESS_ID) ?: ""
        // The comparison is exact and case sensitive against the enum name; the policy text is
        // hidden only in the Collected case.
        if (faceAuthCollectedStatus == TypeFaceCollect.Collected.name) {
            binding.btnVerify.text = getString(R.string.verify_now)
            binding.tvContent.text = Html.fromHtml(getString(R.string.change_device_face_description_collected))
            binding.tvPolicy.gone()
        } else {
            binding.btnVerify.text = getString(R.string.add_now)
            binding.tvContent.text = Html.fromHtml(getString(R.string.change_device_face_description))
        }
    }

    override fun initObserve() {

    }

    /**
     * Returns RESULT_OK with a CLEARDATA flag to the activity that started this one for a result,
     * then closes this screen; it is passed as the last callback to the in-app face check below.
     */
    fun passDataBack(){
        val resultIntent = Intent()
        resultIntent.putExtra("CLEARDATA", true)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun initListener() {
        binding.btnVerify.setOnClickListener {
            if (faceAuthCollectedStatus == TypeFaceCollect.Collected.name) {
                println("Enable Face Authen Change Device")
                // The capture step hands back liveness data, and only its onSuccess then starts
                // the in-app face check with that data.
                FptSdkManager.faceAuthenticationFPTSDK(
                    activity1 = this,
                    callback = object : FptSdkManager.OnFaceAuthenticationListener {
                        override fun onSuccess(
                            activity: AppCompatActivity,
                            liveNessData: LivenessSDKResponse
                        ) {
                            // Sends the liveness data with the fixed type "DEVICE", this device's
                            // id, the one-time access id and the change-device transaction id;
                            // when the trailing lambda runs is decided inside this call.
                            FptSdkManager.apiFaceAuthenticationInApp(
                                activity,
                                liveNessData,
                                "",
                                object : FptSdkManager.OnFaceAuthListener {
                                    override fun onSuccess() {
                                        val bundle = Bundle()
                                        // ActiveCodeActivity receives the transaction id under the
                                        // DEVICE_TRANS key.
                                        bundle.putString("DEVICE_TRANS", changeDeviceTransId)
                                        ActivityUtils.nextActivity(
                                            this@NotificationFaceChangeDeviceActivity,
                                            ActiveCodeActivity::class.java,
                                            bundle
                                        )
                                    }
                                },
                                "DEVICE",
                                AppConst.getDeviceId(this@NotificationFaceChangeDeviceActivity),
                                oneTimeAccessId,
                                changeDeviceTransId,
                                {
                                    passDataBack()
                                }
                            )
                        }

                    }
                )
            } else if (faceAuthCollectedStatus == TypeFaceCollect.NotCollected.name) {
                // The flag is written before the registration screen is launched, so it is already
                // stored when that screen starts.
                Preference.getInstance(this).setBoolean(
                    Preference.KEY_ADD_BIOMETRIC,
                    true
                )
                startActivity(
                    AddNewBiometricActivity.intent(
                        context = this, sessionId = oneTimeAccessId,
                        deviceId = AppConst.getDeviceId(this)
                    )
                )
            } else {
                // Reached for CollectedError and for any other or missing status value.
                showDialogNotPerAddBiometric()
            }
        }
    }

    private fun showDialogNotPerAddBiometric(){
        val dialog  = DialogNotPerAddBiometric(activity = this)
        dialog.showDialog()
    }
}
