/*
 * Lets a signed-in customer choose a new password and submits it after a second-factor check. Two
 * text watchers check the password and its re-entry on every keystroke. They enable the continue
 * button only when both fields agree and pass the rules. The button calls clickButton, which
 * starts either an SMS OTP flow or a token flow, chosen by the stored auth method. Each flow's
 * callback hands its request id and code to changePwdConfirm, which builds a command string and
 * runs ChangePwdConfirmWorker in the background. dialogLoading is shared by all of these steps, so
 * it must be created in initView before any listener can fire.
 */
package vn.cyrorel.mbanking.activity.migrate

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.content.ContextCompat

import vn.mk.token.sdk.SdkNative
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.SHBApplication
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.activity.utility.MobileTokenRegisterActivity
import vn.cyrorel.mbanking.constants.AppConst
import vn.cyrorel.mbanking.databinding.ActivityChangePasswordBinding
import vn.cyrorel.mbanking.dialog.DialogError
import vn.cyrorel.mbanking.dialog.DialogLoading
import vn.cyrorel.mbanking.dialog.DialogMessage
import vn.cyrorel.mbanking.dialog.mbtoken.DialogBottomEdittext
import vn.cyrorel.mbanking.flow.GetSHBTokenFlow
import vn.cyrorel.mbanking.flow.OTPTransVerificationFlow
import vn.cyrorel.mbanking.utility.BusinessUtils
import vn.cyrorel.mbanking.utility.MD5
import vn.cyrorel.mbanking.utility.Preference
import vn.cyrorel.mbanking.utility.QueryAsyncTask
import vn.cyrorel.mbanking.utility.UiUtils

class ChangePasswordActivity :
    BaseCustomActivity<ActivityChangePasswordBinding>(ActivityChangePasswordBinding::inflate) {
    private var lastName = ""
    private var phoneNumber = ""
    private lateinit var dialogLoading: DialogLoading
    private var mOTPConfirmDialog: DialogBottomEdittext? = null
    /**
     * Accepts 8 to 20 characters taken only from letters, digits and $@!%*?&#, with at least one
     * lowercase letter, one uppercase letter, one digit and one of those symbols; for example
     * "Abcdef1!" matches, while "abcdef1!" fails for lack of an uppercase letter.
     */
    val passwordRegex =
        "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[$@\$!%*?&#])[A-Za-z\\d$@\$!%*?&#]{8,20}$".toRegex()

    override fun initView() {
        dialogLoading = DialogLoading(this)
        // Last word of the customer's name, used to reject passwords containing it
        lastName = BusinessUtils.getCusName(this).trim().getLastString()
        // The stored login username, which both watchers reject as a substring of the password.
        phoneNumber = Preference.getInstance(this).getString(Preference.KEY_USERNAME)
    }

    override fun initListener() = with(binding) {

        imgActionBarBack.setOnClickListener { onFirstButtonClick(this@ChangePasswordActivity, it) }

        edPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Editing this field hides the re-entry error, so at most one error label is shown
                // at a time.
                tvErrorReenterPassword.visibility = View.INVISIBLE

                val length = s.toString().length
                if (length == 0) {
                    tvErrorPassword.visibility = View.INVISIBLE
                    setBackGroundButton(false)
                }
                else if (!passwordRegex.matches(s.toString())) {
                    tvErrorPassword.visibility = View.VISIBLE
                    tvErrorPassword.text = getString(R.string.saha_password_not_valid)
                    setBackGroundButton(false)
                }
                // The password must not contain the phone number or the last name
                else if (s.toString().contains(phoneNumber) || s.toString()
                        .contains(lastName, ignoreCase = true)
                ) {
                    tvErrorPassword.visibility = View.VISIBLE
                    tvErrorPassword.text = getString(R.string.saha_password_not_valid)
                    setBackGroundButton(false)
                }
                else {
                    // The button is enabled only when both fields hold the same valid text. A
                    // mismatch is reported only once the re-entry field has text, so typing here
                    // first shows no mismatch error.
                    if (s.toString() == edReenterPassword.text.toString()) {
                        tvErrorPassword.visibility = View.INVISIBLE
                        setBackGroundButton(true)
                    }
                    else {
                        if (edReenterPassword.text.toString().isNotEmpty()) {
                            setBackGroundButton(false)
                            tvErrorPassword.visibility = View.VISIBLE
                            tvErrorPassword.text = getString(R.string.saha_password_not_match)
                        }
                        else {
                            tvErrorPassword.visibility = View.INVISIBLE
                        }

                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        edReenterPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Mirrors the first watcher, but writes its errors to the re-entry label.
                tvErrorPassword.visibility = View.INVISIBLE


                val length = s.toString().length
                if (length == 0) {
                    tvErrorReenterPassword.visibility = View.INVISIBLE
                    setBackGroundButton(false)
                }
                else if (!passwordRegex.matches(s.toString())) {
                    tvErrorReenterPassword.visibility = View.VISIBLE
                    tvErrorReenterPassword.text = getString(R.string.saha_password_not_valid)
                    setBackGroundButton(false)
                }
                else if (s.toString().contains(phoneNumber) || s.toString()
                        .contains(lastName, ignoreCase = true)
                ) {
                    tvErrorReenterPassword.visibility = View.VISIBLE
                    tvErrorReenterPassword.text = getString(R.string.saha_password_not_valid)
                    setBackGroundButton(false)
                }
                else {

                    // Because the two texts must be equal, the first field inherits this field's
                    // validity. The isNotEmpty check keeps the button off while the first field is
                    // blank.
                    if (edPassword.text.toString().isNotEmpty() && s.toString() == edPassword.text.toString()) {
                        tvErrorReenterPassword.visibility = View.INVISIBLE
                        setBackGroundButton(true)
                    }
                    else {
                        if (edReenterPassword.text.toString().isNotEmpty()) {
                            setBackGroundButton(false)
                            tvErrorReenterPassword.visibility = View.VISIBLE
                            tvErrorReenterPassword.text = getString(R.string.saha_password_not_match)
                        }
                        else {
                            tvErrorReenterPassword.visibility = View.INVISIBLE
                        }
                    }

                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        btnContinue.setOnClickListener { onSecondButtonClick(this@ChangePasswordActivity, it) }
    }

    /**
     * Returns the text after the last space, for example "ab cd ef" gives "ef". A string with no
     * spaces is returned whole, and an empty string stays empty.
     */
    private fun String.getLastString(): String {
        if (isNotEmpty()) {
            return split(" ").last()
        }
        return ""
    }

    override fun initObserve() {

    }

    /**
     * Ties the button's color to its enabled state, so a disabled button also looks disabled.
     */
    private fun setBackGroundButton(valid: Boolean) {
        if (valid) {
            binding.btnContinue.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.shb_orange
                )
            )
            binding.btnContinue.isEnabled = true
        }
        else {
            binding.btnContinue.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.disable_button_color
                )
            )
            binding.btnContinue.isEnabled = false
        }
    }

    /**
     * Runs with the loading dialog already shown by onSecondButtonClick. The new password is
     * hashed with MD5.toMD5 before it is sent, and auth method values other than the two handled
     * here start no flow.
     */
    private fun clickButton() {

        val authMethod = BusinessUtils.getAuthMethod(this)
        val pwd = MD5.toMD5(binding.edPassword.text.toString())

        if (authMethod == AppConst.AUTH_METHOD_MSMS) {
            val cifCode = BusinessUtils.getCifCode(this)
            val token = BusinessUtils.getToken(this)
            val phoneNum = BusinessUtils.getMobile(this)
            val mOTPFlow = OTPTransVerificationFlow.getInstance(this)
            mOTPFlow.setPhoneNum(phoneNum)
            dialogLoading.dismiss()
            // The OTP flow reports the request id and the entered code, and its own dialog is
            // closed before the confirmation request starts.
            mOTPFlow.setListener { reqId, otpCode ->
                mOTPFlow.dissmiss()
                changePwdConfirm(pwd, authMethod.toString(), otpCode, reqId)
            }.onStart(cifCode, phoneNum, token)
            Handler().postDelayed({

                dialogLoading.dismiss()
            }, 2000)
        }
        else if (authMethod == AppConst.AUTH_METHOD_MTOKEN) {
            // When the token SDK reports the app as not activated, the user is warned instead.
            // Confirming the warning opens token registration rather than changing the password.
            if (!SdkNative.getInstance().checkAppActivated()) {
                val dialogMessage = DialogMessage(
                    this,
                    resources.getString(R.string.Warning),
                    resources.getString(R.string.mobile_token_inactive_warning),
                    null
                )
                dialogMessage.setListener {
                    openMobileTokenRegister()
                }

                dialogLoading.dismiss()
                dialogMessage.show()
                Handler().postDelayed({
                    dialogLoading.dismiss()
                }, 1000)
            }
            else {
                dialogLoading.dismiss()

                // The token flow's responseCode fills the otpCode argument, so it travels in the
                // TRANPWD field just as an SMS OTP would.
                GetSHBTokenFlow.getInstance(this, "INSIDE")
                    .setListener { requestId, responseCode ->
                        changePwdConfirm(pwd, authMethod.toString(), responseCode, requestId)
                    }
                    .onStart()
                Handler(Looper.getMainLooper()).postDelayed({
                    dialogLoading.dismiss()
                }, 1000)
            }
        }
    }

    /**
     * Sends one '|'-separated command made of KEY#value pairs. The token and CIF come from
     * Preference here, while typeOtp is the auth method as text. Exceptions thrown while building
     * or launching the request are only printed.
     */
    private fun changePwdConfirm(
        newPassword: String,
        typeOtp: String,
        otpCode: String,
        reqId: String
    ) {
        dialogLoading.show()
        try {
            val token = Preference.getInstance(this).getString(Preference.KEY_TOKEN)
            val cifCode = Preference.getInstance(this).getString(Preference.KEY_CIF_CODE)
            val mStrMessage =
                "CMD#CHANGE_PWD_TO_ENROLL_SAHA|CIF_NO#$cifCode|NEW_PWD#$newPassword|TOKEN#$token|TYPE_OTP#$typeOtp|TRANPWD#$otpCode|REQUEST_ID#$reqId"

            // executeOnExecutor passes mStrMessage to the worker's inherited background step,
            // which runs on the application's gPool.
            ChangePwdConfirmWorker(this, "").executeOnExecutor(
                SHBApplication.getInstance().gPool,
                mStrMessage
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The background request is inherited from QueryAsyncTask; this subclass only handles the
     * result on the UI thread.
     */
    inner class ChangePwdConfirmWorker(context: Context?, fileNameAsset: String?) : QueryAsyncTask(
        context, fileNameAsset, true
    ) {
        override fun onPreExecute() {
            super.onPreExecute()
        }

        override fun onPostExecute(o: Any?) {
            // Expects a non-null String, because the cast throws on null.
            val response = o as String
            super.onPostExecute(response)

            val context = context
            dialogLoading.dismiss()
            // Connectivity is checked after the request returns. With no network, only a warning
            // is shown and the response is not read.
            if (!UiUtils.isNetworkAvailable(context)) {
                DialogMessage(
                    context,
                    resources.getString(R.string.dialogTitle_warning),
                    resources.getString(
                        R.string.alert_NoConnect
                    ),
                    null
                ).show()
            }
            else {
                // Loads the response into the inherited message so that ERR_CODE can be read from
                // it.
                message.putToHash(response)
                // "00" opens the success screen and finishes this one, so Back does not return to
                // the form. "98" and every other code show the same error dialog.
                if (message.getValue("ERR_CODE") == "00") {
                    val intent = Intent(this@ChangePasswordActivity, ChangePasswordSuccessActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                else if (message.getValue("ERR_CODE") == "98") {
                    DialogError(
                        this@ChangePasswordActivity,
                        getString(R.string.saha_error_change_password),
                        getString(R.string.saha_error_change_password)
                    ).show()
                }
                else {
                    DialogError(
                        this@ChangePasswordActivity,
                        getString(R.string.saha_error_change_password),
                        getString(R.string.saha_error_change_password)
                    ).show()
                }
            }
        }
    }


    companion object {
        // The screen's callbacks as the callback pools call them (ChangePasswordClickListener,
        // ChangePasswordRunnable, ImageAnalyzerAdapter).
        @JvmStatic
        fun onFirstButtonClick(activity: ChangePasswordActivity, view: View) = activity.finish()

        /**
         * Proceeds only when both fields are non-empty. Validity is enforced by the disabled
         * button and is not checked again here.
         */
        @JvmStatic
        fun onSecondButtonClick(activity: ChangePasswordActivity, view: View) {
            if (activity.binding.edReenterPassword.text.toString()
                    .isNotEmpty() && activity.binding.edPassword.text.toString().isNotEmpty()
            ) {
                activity.dialogLoading.show()
                activity.clickButton()
            }
        }

        @JvmStatic
        fun dismissLoadingDialogOnCancel(activity: ChangePasswordActivity) = activity.dialogLoading.dismiss()

        @JvmStatic
        fun dismissLoadingDialogOnError(activity: ChangePasswordActivity) = activity.dialogLoading.dismiss()

        @JvmStatic
        fun dismissLoadingDialog(activity: ChangePasswordActivity) = activity.dialogLoading.dismiss()

        @JvmStatic
        fun openMobileTokenRegister(activity: ChangePasswordActivity) = activity.openMobileTokenRegister()
    }

    private fun openMobileTokenRegister() {
        val intent = Intent(this, MobileTokenRegisterActivity::class.java)
        // Tags the launch with POSITION "INSIDE", the same value passed to GetSHBTokenFlow.
        intent.putExtra("POSITION", "INSIDE")
        startActivity(intent)
    }
}
