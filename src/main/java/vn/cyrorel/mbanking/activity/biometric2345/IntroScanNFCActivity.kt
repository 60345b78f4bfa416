/*
 * Reads an identity card's chip over NFC using the card number and dates from an earlier OCR step,
 * then runs a face liveness check and routes the user onward. initView copies the intent extras
 * into fields, and the accept button then starts scanNFC. A chip read goes to handleCallNFCApi,
 * whose success stores nfcData and calls nextToLiveNess. Liveness success opens Home; its other
 * callback forwards the stored fields to OpenAcctActivityStep4. Failures show a bottom sheet whose
 * label and action depend on isEKyc, the error code and the SDK's NFC call count, except code 14,
 * which shows a logout dialog.
 */
package vn.cyrorel.mbanking.activity.biometric2345

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.zenrador.ekyc.eid.model.nfc.NFCResponse
import com.google.gson.Gson
import vn.cyrorel.mbanking.Home
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.SHBApplication
import vn.cyrorel.mbanking.activity.Login
import vn.cyrorel.mbanking.activity.base.BaseCustomActivity
import vn.cyrorel.mbanking.activity.biometric2345.bottomsheet.BottomSheetBioError
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.NFCData
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.OcrResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager
import vn.cyrorel.mbanking.activity.ekyc.OpenAcctActivityStep4
import vn.cyrorel.mbanking.databinding.ActivityIntroScanNfcBinding
import vn.cyrorel.mbanking.dialog.DialogMessage
import vn.cyrorel.mbanking.model.EKYCAcctInfo
import vn.cyrorel.mbanking.utility.ActivityUtils
import vn.cyrorel.mbanking.utility.Preference
import vn.cyrorel.mbanking.utility.QueryAsyncTask

/**
 * IntroScanNFCActivity
 * Trang chuẩn bị đọc NFC
 * User phải quét trước CCCD và bấm Accept để đi tiếp
 */

class IntroScanNFCActivity :
    BaseCustomActivity<ActivityIntroScanNfcBinding>(ActivityIntroScanNfcBinding::inflate) {
    private var deviceId: String? = null
    private var sessionId: String? = null
    /**
     * Starts at 0, but initView replaces it with null when the extra is missing, so nextToLiveNess
     * falls back to 0 with the elvis operator.
     */
    private var typeAcct: Int? = 0
    private var feeAcct: Int? = 0
    private var phoneNumber: String? = null
    private var ekycAcctInfo: EKYCAcctInfo? = null
    private var ocrData: OcrResponse? = null
    private var nfcData: NFCData? = null
    private var jwtTK: String? = null
    /**
     * Only the value true selects the eKYC branches in textAction and backAction, so null behaves
     * like false.
     */
    private var isEKyc: Boolean? = false

    /**
     * These keys are shared by intent() and initView, so writing and reading an extra must use the
     * same constant.
     */
    companion object {
        private const val DEVICE_ID = "DEVICE_ID"
        private const val SESSION_ID = "SESSION_ID"
        private const val OCR_DATA = "OCR_DATA"
        private const val EKYC_ACCT = "EKYC_ACCT"
        private const val PHONE_NUMBER = "PHONE_NUMBER"
        private const val TYPE_ACCT = "TYPE_ACCT"
        private const val FEE_ACCT = "FEE_ACCT"
        private const val JWT = "JWT"
        private const val IS_EKYC = "IS_EKYC"

        /**
         * Build the intent that opens this screen
         */

        @JvmStatic
        fun intent(
            context: Context,
            ocrDataResponse: OcrResponse? = null,
            ekycAcctInfo: EKYCAcctInfo? = null,
            phoneNumber: String? = null,
            typeAcct: Int? = null,
            feeAcct: Int? = null,
            deviceId: String? = null,
            sessionId: String? = null,
            jwt: String? = null,
            isEKyc: Boolean? = false,
        ): Intent {
            // Null arguments are stored as null extras, and initView reads them back as null.
            val intent = Intent(context, IntroScanNFCActivity::class.java)
            intent.putExtra(OCR_DATA, ocrDataResponse)
            intent.putExtra(EKYC_ACCT, ekycAcctInfo)
            intent.putExtra(TYPE_ACCT, typeAcct)
            intent.putExtra(PHONE_NUMBER, phoneNumber)
            intent.putExtra(FEE_ACCT, feeAcct)
            intent.putExtra(DEVICE_ID, deviceId)
            intent.putExtra(SESSION_ID, sessionId)
            intent.putExtra(JWT, jwt)
            intent.putExtra(IS_EKYC, isEKyc)
            return intent
        }
    }

    /**
     * Init listener
     */
    override fun initListener() {
        // Handle header back
        binding.ivBack.setOnClickListener { finish() }
        // Every press starts a fresh NFC configuration and read, so a retry can also be started
        // here.
        binding.btnAccept.setOnClickListener { scanNFC() }
    }

    /**
     * Init view
     */
    override fun initView() {
        deviceId = intent.getStringExtra(DEVICE_ID)
        sessionId = intent.getStringExtra(SESSION_ID)
        // Int::class.javaObjectType is the boxed java.lang.Integer class; Int::class.java would be
        // the primitive int class. The as? cast yields null when the extra is missing or has
        // another type.
        typeAcct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(TYPE_ACCT, Int::class.javaObjectType) as? Int else intent.getSerializableExtra(TYPE_ACCT) as? Int
        feeAcct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(FEE_ACCT, Int::class.javaObjectType) as? Int else intent.getSerializableExtra(FEE_ACCT) as? Int
        phoneNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(PHONE_NUMBER, String::class.java) as? String else intent.getSerializableExtra(PHONE_NUMBER) as? String
        ocrData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(OCR_DATA, OcrResponse::class.java) as? OcrResponse else intent.getSerializableExtra(OCR_DATA) as? OcrResponse
        ekycAcctInfo =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(EKYC_ACCT, EKYCAcctInfo::class.java) as? EKYCAcctInfo else intent.getSerializableExtra(EKYC_ACCT) as? EKYCAcctInfo
        // An intent not built with intent() leaves this null, which the eKYC checks treat as
        // false.
        isEKyc = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(IS_EKYC, Boolean::class.javaObjectType) as? Boolean else intent.getSerializableExtra(IS_EKYC) as? Boolean
        jwtTK = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(JWT, String::class.java) as? String else intent.getSerializableExtra(JWT) as? String
    }

    override fun initObserve() {
    }

    private fun scanNFC() {
        // The chip read needs the OCR card number and dates, so without OCR data only the error
        // sheet is shown.
        if (ocrData != null){
            FptSdkManager.nfcConfig(
                activity = this,
                idCardNumber = ocrData?.data?.idNumber.toString(),
                birthDate =  FptSdkManager.convertDateFormat(ocrData?.data?.dateOfBirth),
                expiredDate =  FptSdkManager.convertDateFormat(ocrData?.data?.expiredDate),
                issueDate =  FptSdkManager.convertDateFormat(ocrData?.data?.issuedDate),
                onSuccess = { nfcData->
                handleCallNFCApi(nfcData)
            }) {
                // The trailing lambda is the SDK's error callback and shows its description with a
                // plain close action.
                errorDes->
                showBottomSheetError(errorDes)
            }
        }else {
            showBottomSheetError("Thiếu dữ liệu để scan NFC")
        }
    }

    private fun handleCallNFCApi(result: NFCResponse) {
        // The flag is read once per chip result and passed to textAction and backAction as
        // isConfirm, choosing the non-eKYC label.
        val isAddBiometric: Boolean = Preference.getInstance(this).getBoolean(
            Preference.KEY_ADD_BIOMETRIC, false
        )

        FptSdkManager.handleCallNFCAPI(
            this, isEKyc, result, { mNFCData ->
                nfcData = mNFCData
                nextToLiveNess()
            }, { errCode, errMsg ->
                System.out.println("NFC onFailure" + Gson().toJson(errMsg))

                run {
                    // Code 14 skips the bottom sheet and goes straight to the logout dialog.
                    if (errCode == 14) {// Token invalid
                        showDialogLogout()
                    }else{
                        // The label from textAction and the action from backAction branch on the
                        // same inputs, so any change to the retry rule must be made in both.
                        showDialogError(errMsg, errCode, textAction(errCode, isAddBiometric)
                        ){
                            backAction(errCode, isAddBiometric)
                        }
                    }
                }
            }, deviceId, sessionId = sessionId
        )
    }

    private fun nextToLiveNess() {
        // The chip photo from the NFC result is passed as the face reference for liveness.
        FptSdkManager.liveNessScanFaceID(this, isEKyc, nfcData?.photoBase64.toString(), {
            ActivityUtils.nextActivity(this, Home::class.java)
            finish()
        }, { responseBody ->
            println("OCR DATA:::: " + (ocrData != null))

            val intent =  Intent(this, OpenAcctActivityStep4::class.java)
            // Without OCR data this callback neither navigates nor finishes, so the screen stays
            // open.
            if (ocrData!= null){
                val bundle = Bundle()
                // These bundle keys carry the token, OCR and account data to
                // OpenAcctActivityStep4, with 0 and an empty string replacing null values.
                bundle.putString("KEY_JWT_TOKEN", jwtTK)
                bundle.putSerializable("KEY_OBJECT_OCR_RESP", ocrData)
                bundle.putSerializable("KEY_OBJECT_ACCT", ekycAcctInfo)
                bundle.putInt("ACCT_KEY_TYPE", typeAcct ?: 0)
                bundle.putString("KEY_PHONE_NUM", phoneNumber ?: "")
                bundle.putInt("KEY_FEE_ACCT", feeAcct ?: 0)
                intent.putExtras(bundle)
                startActivity(intent)
                finish()
            }
        }, deviceId, sessionId = sessionId)
    }

    private fun backLoginScreen(){
        // The SDK's NFC counter is reset before the user leaves, so a later flow does not start at
        // the retry limit.
        FptSdkManager.resetNFCCount(this)
        val newIntent = Intent(this, Login::class.java)
        // NEW_TASK together with CLEAR_TASK makes Login the only activity, and finishAffinity ends
        // this task's activities.
        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(newIntent)
        finishAffinity()
    }

    private fun backAction(errCode: Int, isConfirm : Boolean){
        if (isEKyc == true){
            // Đọc NFC từ app ekyc
            val callCount =  FptSdkManager.getNFCCallCount(this)
            // Retry rule: an error code in the list with a count below 5 rescans, while a count of
            // 5 or more, or any other code, returns to Login. For example, code 120 with count 3
            // rescans, and code 120 with count 5 returns to Login.
            val _codeArr : ArrayList<Int> = exitCodeNFCRetryScan()
            if (_codeArr.contains(errCode)){
                // A null count is treated as 0 and therefore allows a retry.
                if ((callCount?.toInt() ?: 0) < 5){
                    scanNFC()
                }else {
                    backLoginScreen() // gọi dc 5 lần => ra ngoài luôn
                }
            }
            else backLoginScreen()
        }else{
            // Outside eKYC the button ("close" when KEY_ADD_BIOMETRIC is set, else "back to home")
            // closes the screen either way.
            finish()
        }
    }

    /**
     * These are the error codes that allow another scan, shared by backAction and textAction.
     */
    private fun exitCodeNFCRetryScan() : ArrayList<Int>{
        return arrayListOf(110,120,160)
    }

    private fun textAction(errCode: Int, isConfirm : Boolean) : String{
        if (isEKyc == true){
            // Đọc NFC từ app ekyc
            val callCount =  FptSdkManager.getNFCCallCount(this)
            val _codeArr : ArrayList<Int> = exitCodeNFCRetryScan()
            if (_codeArr.contains(errCode)){
                // This mirrors backAction: count 4 shows the retry label, and count 5 shows close
                // because that press returns to Login.
                return if ((callCount?.toInt() ?: 0) < 5){
                    getString(R.string.retry_action)
                }else {
                    getString(R.string.close)
                }
            }
            else return getString(R.string.close)
        }else{
            // Outside eKYC the KEY_ADD_BIOMETRIC flag only chooses between the close and
            // back-to-home labels.
            return if (isConfirm){
                getString(R.string.close)
            }else{
                getString(R.string.back_to_home)
            }
        }
    }

    private fun showBottomSheetError(errorDes: String) {
        // No error code is passed, and the action lambda is empty.
        showDialogError(errorDes, null, getString(R.string.close)
        ){

        }
    }

    private fun showDialogError(error: String?, errorCode: Int?, tvAction:String, onAction : () -> Unit) {
        val bottomSheetDialog = BottomSheetBioError.Build(
            errDes = error ?: "",
            errorCode = errorCode,
            fromType = "NFC",
            tvAction = tvAction,
            onAction = onAction,
        ).build()

        // With isCancelable false, back and outside touches do not dismiss the sheet, so its
        // action button is the way onward.
        bottomSheetDialog.isCancelable = false
        bottomSheetDialog.show(supportFragmentManager, "BottomSheetBioError")
    }

    private fun showDialogLogout(){
        val dialogMessage: DialogMessage = DialogMessage(
            this, "SHB",
            getString(R.string.transferConfirmDialog_txtErrInvalidToken),
            View.OnClickListener {
                // The worker is created with an empty asset name.
                val logoutWS = LogoutWorker(
                    this,
                    ""
                )
                SHBApplication.getInstance().gPool.let {
                    // The pipe-separated command carries the stored CIF code and session token
                    // from Preference.
                    val cmd = String.format(
                        "CMD#LOGOUT|CIF_NO#%s|TOKEN#%s",
                        Preference.getInstance(this).getString(Preference.KEY_CIF_CODE),
                        Preference.getInstance(this).getString(Preference.KEY_TOKEN)
                    )

                    // The logout request runs on the application's pool. Navigation to Login
                    // follows at once, without waiting for the result, after the stored password
                    // and its expiry date are cleared.
                    logoutWS.executeOnExecutor(it, cmd)
                    Preference.getInstance(this).setString(Preference.KEY_PASSWORD, null)
                    Preference.getInstance(this).setString(Preference.KEY_EXP_PWD_DATE, null)

                    val newIntent = Intent(this, Login::class.java)
                    newIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    // These extras are read by Login.
                    newIntent.putExtra("KEY_IS_CHECK_PROMO", true)
                    newIntent.putExtra("KEY_DONT_SHOW_TOUCH_ID", true)
                    startActivity(newIntent)
                    finish()
                }
            }
        )
        dialogMessage.show()
    }

    /**
     * Passes true as the fixed third argument to QueryAsyncTask and adds nothing else.
     */
    class LogoutWorker(context: Context?, fileNameAsset: String?) : QueryAsyncTask(context, fileNameAsset, true)
}
