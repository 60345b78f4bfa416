package vn.cyrorel.mbanking.activity.ekyc

import android.os.Bundle
import android.widget.CompoundButton
import com.telviren.idg.sdk.CheckedChangeListener
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.BaseActivity
import vn.cyrorel.mbanking.databinding.ActivityOpenAcctStep4Binding
import vn.cyrorel.mbanking.model.EKYCAcctInfo
import vn.cyrorel.mbanking.type.ActionBarMode

/**
 * Last step of opening an account online: the customer's personal details. It is opened by step 3
 * (VNPT flow, with the do_ekyc answer) or by IntroScanNFCActivity (FPT flow, with the OCR data).
 */
class OpenAcctActivityStep4 : BaseActivity() {
    private lateinit var binding: ActivityOpenAcctStep4Binding
    internal var jwtToken: String? = null
    private var typeAcct: Int = 0
    private var feeAcct: Int = 0 // Phí mở tài khoản
    private var phoneNumber: String? = null
    private var numberAcct: String? = null
    private var doEkycData: String? = null
    private var promo: String? = null
    private var adjustTempId: String? = null
    private var ekycAcctInfo: EKYCAcctInfo? = null

    override fun getTitleForActionBar(): String = getString(R.string.title_open_acct_ekyc)

    override fun getMode(): ActionBarMode = ActionBarMode.LEFT

    override fun setMode(mode: ActionBarMode) {}

    /**
     * These four labels fill the step progress bar. Their order must match its states.
     */
    var descriptionData = arrayOf("Thông tin\nsố điện thoại", "Tài khoản", "Nhận diện\nkhách hàng", "Thông tin\ncá nhân")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenAcctStep4Binding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let { intentExtra ->
            typeAcct = intentExtra.getInt("ACCT_KEY_TYPE", 0)
            jwtToken = intentExtra.getString("KEY_JWT_TOKEN", "")
            feeAcct = intentExtra.getInt("KEY_FEE_ACCT", 0)
            phoneNumber = intentExtra.getString("KEY_PHONE_NUM", "")
            numberAcct = intentExtra.getString("KEY_NUMBER_ACCT", "")
            doEkycData = intentExtra.getString("KEY_DO_EKYC")
            promo = intentExtra.getString("key_promo_ekyc")
            adjustTempId = intentExtra.getString("Key_ADJUST_TEMP_ID", "")
            ekycAcctInfo = intent.getSerializableExtra("KEY_OBJECT_ACCT") as EKYCAcctInfo?
        }

        binding.PBState.setStateDescriptionData(descriptionData)
        // Next stays disabled until the customer accepts the terms.
        binding.txtNext.isEnabled = binding.cbPolicy.isChecked
        binding.cbPolicy.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
    }

    override fun onBackClick() {
        finish()
    }

    override fun onNextClick() {

    }

    companion object {

        /**
         * Called through CheckedChangeListener when the terms checkbox changes: Next is enabled
         * only while it is checked.
         */
        @JvmStatic
        fun onAgreementCheckChanged(activity: OpenAcctActivityStep4, compoundButton: CompoundButton, isChecked: Boolean) {
            activity.binding.txtNext.isEnabled = isChecked
        }
    }
}
