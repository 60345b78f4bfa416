/*
 * Shows the confirmation screen after a biometric has been added, picks the text of its single
 * button, and on tap either sends a device-activation command or leaves the screen. initView reads
 * a device-change flag from the launching intent, writes a "biometric added" marker to Preference,
 * and reads the confirm and nice-account flags from Preference. The same flags later decide what
 * onHomePageClicked does, so the label and the action stay matched. Callers should build the
 * launch intent through the companion intent() so the extra key matches the one read here.
 */
package vn.cyrorel.mbanking.activity.biometric2345

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import java.lang.ref.WeakReference
import vn.cyrorel.mbanking.Home
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.SHBApplication
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.activity.facechangedevice.ActiveModeWorker
import vn.cyrorel.mbanking.constants.AppConst
import vn.cyrorel.mbanking.databinding.ActivityAddBiometricSuccessBinding
import vn.cyrorel.mbanking.dialog.DialogLoading
import vn.cyrorel.mbanking.utility.MD5
import vn.cyrorel.mbanking.utility.Preference

@SuppressLint("NewApi")
class AddBiometricSuccessActivity :
    BaseCustomActivity<ActivityAddBiometricSuccessBinding>(ActivityAddBiometricSuccessBinding::inflate) {

    /**
     * Comes from the IS_DEVICE_CHANGE extra; when true it overrides both the button label and the
     * click action.
     */
    private var isDeviceChange = false

    private var isFromConfirm: Boolean = false
    private var isFromNiceAccount: Boolean = false
    /**
     * Set only when the application's titleSuccessLiveNess is non-empty; it makes the button
     * simply finish this screen.
     */
    private var isLocalNextDebit: Boolean = false
    private var stringIsButon: String = ""

    override fun initView() {
        isDeviceChange = intent.getBooleanExtra(IS_DEVICE_CHANGE, false)

        // Written with the string "TRUE" every time the view is set up, before any flag below is
        // read.
        Preference.getInstance(this).setString(Preference.KEY_BIOMETRIC_ADDED, "TRUE")
        isFromConfirm = Preference.getInstance(this).getBoolean(Preference.KEY_ADD_BIOMETRIC, false)
        isFromNiceAccount =
            Preference.getInstance(this).getString(Preference.KEY_ADD_BIOMETRIC_FROM_NICE_ACCOUNT) == "NICE_ACCOUNT"
        stringIsButon = SHBApplication.getInstance().titleSuccessLiveNess


        val stringWhenSuccess =
            getString(if (isFromConfirm) R.string.next_transfer else R.string.back_home_action)

        // Label priority is a non-empty titleSuccessLiveNess, then the nice-account flag, then the
        // confirm or home text. For example, with an empty title and isFromNiceAccount true, the
        // label is continue_to_open_nice_account whatever isFromConfirm holds.
        if (!SHBApplication.getInstance().titleSuccessLiveNess.isNullOrEmpty()) {
            isLocalNextDebit = true
            binding.btnHomePage.text = stringIsButon
        } else if (isFromNiceAccount) {
            binding.btnHomePage.text =
                getString(R.string.continue_to_open_nice_account)
        } else {
            binding.btnHomePage.text = stringWhenSuccess
        }
        // Runs last, so the device-change label replaces whichever label was chosen above.
        if (isDeviceChange)
            binding.btnHomePage.text = getString(R.string.saha_continue)
    }

    override fun initListener() {
        binding.btnHomePage.setOnClickListener { onHomePageClicked() }
    }

    override fun initObserve() {
    }

    private fun onHomePageClicked() {
        // On the device-change path, the command goes to ActiveModeWorker on the application's
        // gPool executor with the loading dialog attached, and this screen does not finish itself
        // here.
        if (isDeviceChange) {
            val dialogLoading = DialogLoading(this)
            val password = MD5.toMD5(AppConst.PASSWORD)
            val deviceName = AppConst.getDeviceName()
            val deviceId = AppConst.getDeviceId(this)
            val appVer = AppConst.getVersionName(this)

            println("AddBiometricSuccessActivity_userName ==> ${AppConst.USER_NAME}")
            val activeModeWorker =
                ActiveModeWorker(WeakReference<Context>(this), "NULL")
            activeModeWorker.dialogLoading = dialogLoading
            // The format yields
            // "CMD#ACTIVE_MOB_V2|MOBILE_NO#<user>|PWD#<password>|DeviceName#<name>|DeviceId#<id>|AppVer#<version>":
            // pairs are split by "|" and each key is split from its value by "#".
            activeModeWorker.executeOnExecutor(
                SHBApplication.getInstance().gPool,
                String.format(
                    "CMD#%s|%s#%s|%s#%s|%s#%s|%s#%s|%s#%s",
                    "ACTIVE_MOB_V2",
                    "MOBILE_NO",
                    AppConst.USER_NAME,
                    "PWD",
                    password,
                    "DeviceName",
                    deviceName,
                    "DeviceId",
                    deviceId,
                    "AppVer",
                    appVer
                )
            )
        } else {
            // Flows that came from another screen only finish, which returns the user to that
            // caller.
            if (isFromConfirm || isFromNiceAccount || isLocalNextDebit) {
                finish()
            } else {
                // Otherwise Home is started with the clear-top and clear-task flags, and then this
                // screen finishes.
                val intent = Intent(this, Home::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
            }
        }

    }

    companion object {

        /**
         * This extra key is shared by intent() and initView, so both must use this constant.
         */
        private const val IS_DEVICE_CHANGE = "IS_DEVICE_CHANGE"
        @JvmStatic
        fun intent(
            context: Context,
            isDeviceChange: Boolean
        ): Intent {
            val toAddNewBiometric = Intent(context, AddBiometricSuccessActivity::class.java)
            toAddNewBiometric.putExtra(IS_DEVICE_CHANGE, isDeviceChange)
            return toAddNewBiometric
        }

    }

}
