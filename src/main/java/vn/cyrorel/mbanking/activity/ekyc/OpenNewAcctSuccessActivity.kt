/*
 * Final screen of the account-opening flow. It reads three serializable extras: the registration
 * response, the OCR response and the phone number. From these it shows the fee, the monthly limit,
 * the account number and the login name. The companion intent() adds no extras, so callers must
 * put KEY_REGISTER_EKYC_RESPONSE, KEY_OBJECT_OCR_RESP and KEY_PHONE_NUM themselves. The login
 * button clears the task and returns to Login.
 */
package vn.cyrorel.mbanking.activity.ekyc

import android.content.Context
import android.content.Intent
import android.os.Build
import vn.cyrorel.mbanking.activity.Login
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.OcrResponse
import vn.cyrorel.mbanking.databinding.ActivityOpenAcctSuccessNewBinding
import java.math.BigDecimal

class OpenNewAcctSuccessActivity : BaseCustomActivity<ActivityOpenAcctSuccessNewBinding>(
    ActivityOpenAcctSuccessNewBinding::inflate
) {
    companion object {
        @JvmStatic
        fun intent(context: Context) = Intent(context, OpenNewAcctSuccessActivity::class.java)
    }

    override fun initView() {
        intent?.apply {
            val response = registerEKYCResponse()
            binding.run {
                // discountAmt goes through toString into BigDecimal. A missing response or amount
                // falls back to zero, which is shown as "0 VND".
                tvFeeValue.formatAmount(
                    response?.accountNice?.discountAmt?.let { BigDecimal(it.toString()) } ?: BigDecimal.ZERO
                )
                val ocrResponse = ocrResponse()
                val formatLimit = formatAmount(ocrResponse?.limitEkyc?.let { BigDecimal(it) } ?: BigDecimal.ZERO)
                tvLimitTranIn.text = "Tối đa $formatLimit/tháng"
                tvAccountNoValue.text = response?.accountNo
                // A null phone number is rendered by the string template as the text "null".
                tvLoginName.text = "Tên đăng nhập: ${phoneNumber()}"
            }
        }
    }

    override fun initListener() {
        binding.btnLoginNow.setOnClickListener {
            backToLoginScreen()
        }
    }

    override fun initObserve() {

    }

    private fun backToLoginScreen() {
        // Both extras are boolean values for Login. finishAffinity then closes this activity and
        // those below it that share its affinity.
        val intent = Intent(this@OpenNewAcctSuccessActivity, Login::class.java).apply {
            flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            putExtra("KEY_IS_CHECK_PROMO", true)
            putExtra("KEY_DONT_SHOW_TOUCH_ID", true)
        }
        startActivity(intent)
        finishAffinity()
    }

    private fun ocrResponse(): OcrResponse? {
        // From API 33 the typed getSerializableExtra overload is used. Older releases use the
        // untyped one with a safe cast, so a value of the wrong type yields null.
        val ocrResponse = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "KEY_OBJECT_OCR_RESP", OcrResponse::class.java
            )
        } else intent.getSerializableExtra("KEY_OBJECT_OCR_RESP") as? OcrResponse

        return ocrResponse
    }

    private fun phoneNumber(): String? {
        val phoneNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("KEY_PHONE_NUM", String::class.java)
        } else intent.getSerializableExtra("KEY_PHONE_NUM") as? String

        return phoneNumber
    }

    private fun registerEKYCResponse(): RegisterEKYCResponse? {
        val response = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "KEY_REGISTER_EKYC_RESPONSE", RegisterEKYCResponse::class.java
            )
        } else intent.getSerializableExtra("KEY_REGISTER_EKYC_RESPONSE") as? RegisterEKYCResponse

        return response
    }
}
