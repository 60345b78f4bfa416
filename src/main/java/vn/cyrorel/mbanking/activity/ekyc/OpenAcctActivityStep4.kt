package vn.cyrorel.mbanking.activity.ekyc

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.android.volley.VolleyError
import com.telviren.idg.sdk.CheckedChangeListener
import org.json.JSONObject
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.BaseActivity
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.OcrResponse
import vn.cyrorel.mbanking.databinding.ActivityOpenAcctStep4Binding
import vn.cyrorel.mbanking.dialog.DialogMessage
import vn.cyrorel.mbanking.model.EKYCAcctInfo
import vn.cyrorel.mbanking.model.ekyc.Branch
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
    private var ocrResponse: OcrResponse? = null
    private var branch: Branch? = null // Đơn vị quản lý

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
            // When extras exist, a missing token becomes "". It stays null only when there are no
            // extras at all.
            jwtToken = intentExtra.getString("KEY_JWT_TOKEN", "")
            feeAcct = intentExtra.getInt("KEY_FEE_ACCT", 0)
            phoneNumber = intentExtra.getString("KEY_PHONE_NUM", "")
            numberAcct = intentExtra.getString("KEY_NUMBER_ACCT", "")
            doEkycData = intentExtra.getString("KEY_DO_EKYC")
            promo = intentExtra.getString("key_promo_ekyc")
            adjustTempId = intentExtra.getString("Key_ADJUST_TEMP_ID", "")
            // A wrong type here throws ClassCastException. The OCR extra below uses a safe cast
            // and becomes null instead.
            ekycAcctInfo = intent.getSerializableExtra("KEY_OBJECT_ACCT") as EKYCAcctInfo?
            ocrResponse = intent.getSerializableExtra("KEY_OBJECT_OCR_RESP") as? OcrResponse
        }

        // The card's details as read by the OCR (FPT flow); only the address and e-mail can be changed.
        ocrResponse?.data?.let {
            binding.txtFullName.text = it.fullName
            binding.txtId.text = it.idNumber
            binding.txtBirthday.text = it.dateOfBirth
            binding.txtNation.text = it.nationality
            // The address is the only OCR value put in an editable field. The body sends whatever
            // it holds at submit time.
            binding.edtAddress.setText(it.address)
        }
        binding.llBranch.setOnClickListener {
            // Each pick replaces the branch. Until one is made, Next only warns.
            LocationBottomSheetDialog("", jwtToken, false, false) { selected ->
                branch = selected
                binding.txtBranch.text = selected.branchName1
            }.show(supportFragmentManager, "LocationBottomSheetDialog")
        }
        binding.txtNext.setOnClickListener {
            onNextClick()
        }

        binding.PBState.setStateDescriptionData(descriptionData)
        // Next stays disabled until the customer accepts the terms.
        binding.txtNext.isEnabled = binding.cbPolicy.isChecked
        binding.cbPolicy.setOnCheckedChangeListener(CheckedChangeListener(this, 1))
    }

    override fun onBackClick() {
        finish()
    }

    /**
     * Sends the personal details with the chosen branch to do_ekyc, which opens the account; its
     * answer goes to the success screen.
     */
    override fun onNextClick() {
        val branchPos = branch?.branchPos
        // A branch without branchPos counts as none chosen.
        if (branchPos == null) {
            DialogMessage(this, resources.getString(R.string.Warning), "Vui lòng chọn đơn vị quản lý", null).show()
            return
        }
        val ocr = ocrResponse?.data
        val body = JSONObject().apply {
            // JSONObject.put with null removes the key, so a null phone number is left out of the
            // body.
            put("phoneNumber", phoneNumber)
            put("messageId", ocrResponse?.messageId ?: "")
            // Without OCR data these identity fields go as empty strings.
            put("idNumber", ocr?.idNumber ?: "")
            put("fullName", ocr?.fullName ?: "")
            put("address", binding.edtAddress.text.toString().trim())
            put("email", binding.edtEmail.text.toString().trim())
            put("referralCode", binding.edtCode.text.toString().trim())
            put("branchPos", branchPos)
            put("accountNo", numberAcct ?: "")
            put("groupType", ekycAcctInfo?.groupType ?: "")
        }
        // Shown before the call and hidden in both callbacks.
        binding.progressBar.visibility = View.VISIBLE
        Networking.callApiPostWithTokenBranch(this, "https://apigw.bank.example/external_ekyc/v1/api/ekyc/do_ekyc", body, jwtToken, object : IEkyc {
            override fun onSuccess(jsonObject: JSONObject) {
                binding.progressBar.visibility = View.GONE
                val response = JsonMapper().mapResponseToEntity(jsonObject)
                // Only status "0" counts as opened. Any other status shows the Vietnamese
                // description, or the raw error when there is none.
                if (response.status == "0") {
                    // The success screen gets the reply, the OCR data and the phone number. This
                    // screen is not finished.
                    val intent = OpenNewAcctSuccessActivity.intent(this@OpenAcctActivityStep4)
                    intent.putExtra("KEY_REGISTER_EKYC_RESPONSE", response)
                    intent.putExtra("KEY_OBJECT_OCR_RESP", ocrResponse)
                    intent.putExtra("KEY_PHONE_NUM", phoneNumber)
                    startActivity(intent)
                } else {
                    DialogMessage(this@OpenAcctActivityStep4, resources.getString(R.string.Warning), response.statusDetail?.respDescVn ?: response.error, null).show()
                }
            }

            override fun onError(error: VolleyError) {
                binding.progressBar.visibility = View.GONE
                DialogMessage(this@OpenAcctActivityStep4, resources.getString(R.string.Warning), "Xảy ra lỗi trong quá trình thực hiện", null).show()
            }
        })
    }

    companion object {

        /**
         * Called through CheckedChangeListener when the terms checkbox changes: Next is enabled
         * only while it is checked.
         */
        @JvmStatic
        fun onAgreementCheckChanged(activity: OpenAcctActivityStep4, compoundButton: CompoundButton, isChecked: Boolean) {
            // Reads binding, so it must not run before onCreate has inflated it.
            activity.binding.txtNext.isEnabled = isChecked
        }
    }
}
