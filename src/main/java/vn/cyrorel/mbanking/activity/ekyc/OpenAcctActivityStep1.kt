package vn.cyrorel.mbanking.activity.ekyc

import android.content.Intent
import android.os.Bundle
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.BaseActivity
import vn.cyrorel.mbanking.databinding.ActivityOpenAcctStep1Binding
import vn.cyrorel.mbanking.dialog.DialogMessage
import vn.cyrorel.mbanking.type.ActionBarMode
import vn.cyrorel.mbanking.utility.BusinessUtils

/**
 * First step of opening an account online: the customer enters the phone number the new account
 * is registered to. A partner value passed as KEY_INTENT_PARTNER_EKYC is carried on unchanged.
 */
class OpenAcctActivityStep1 : BaseActivity() {
    private lateinit var binding: ActivityOpenAcctStep1Binding
    private var partnerEkyc: String? = null

    override fun getTitleForActionBar(): String = getString(R.string.title_open_acct_ekyc)

    override fun getMode(): ActionBarMode = ActionBarMode.LEFT

    override fun setMode(mode: ActionBarMode) {}

    /**
     * These four labels fill the step progress bar. Their order must match its states.
     */
    var descriptionData = arrayOf("Thông tin\nsố điện thoại", "Tài khoản", "Nhận diện\nkhách hàng", "Thông tin\ncá nhân")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenAcctStep1Binding.inflate(layoutInflater)
        setContentView(binding.root)

        // This is null when the caller passed no partner, and then the key is left out of the next
        // bundle.
        partnerEkyc = intent.extras?.getString("KEY_INTENT_PARTNER_EKYC")
        binding.PBState.setStateDescriptionData(descriptionData)
        binding.txtNext.setOnClickListener {
            onNextClick()
        }
    }

    override fun onBackClick() {
        finish()
    }

    override fun onNextClick() {
        // Trimmed so surrounding spaces neither fail the check nor reach the next screen.
        val phone = binding.edtPhone.text.toString().trim()
        // Only a mobile number (0 then 9 or 10 digits) goes on; anything else shows a warning.
        if (!BusinessUtils.isMobilePhone(phone)) {
            val title = resources.getString(R.string.Warning)
            DialogMessage(this@OpenAcctActivityStep1, title, "Số điện thoại không hợp lệ", null).show()
            return
        }
        val bundle = Bundle()
        // The next screen reads the number from KEY_PHONE_NUM.
        bundle.putString("KEY_PHONE_NUM", phone)
        partnerEkyc?.let { bundle.putString("KEY_INTENT_PARTNER_EKYC", it) }
        val intent = Intent(this@OpenAcctActivityStep1, OpenAcctActivityStep3::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
