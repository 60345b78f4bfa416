/*
 * Runs the identity-capture step of account opening. It reads account and token data from the
 * launching intent, labels a four-stage progress bar, and uses a stored flag to pick one of two
 * capture paths. With the flag on, the continue button (enabled only while the terms box is
 * checked) hands off to FptSdkManager OCR and then the NFC intro screen. Otherwise the card button
 * launches VnptIdentityActivity for a result, whose images are re-encoded and signed in
 * onActivityResult. uploadBitmap then posts them, and its callbacks unlock the window and either
 * open step four or show a message.
 */
package vn.cyrorel.mbanking.activity.ekyc

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.security.identity.ResultData
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.VolleyError
import com.android.volley.toolbox.Volley
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.kofigyan.stateprogressbar.StateProgressBar
import com.telviren.idg.sdk.activity.VnptIdentityActivity
import com.telviren.idg.sdk.utils.SDKEnum
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.file.Files
import java.security.NoSuchAlgorithmException
import java.util.regex.Pattern
import javax.net.ssl.SSLContext
import org.json.JSONException
import org.json.JSONObject
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.BaseActivity
import vn.cyrorel.mbanking.activity.biometric2345.IntroScanNFCActivity
import vn.cyrorel.mbanking.activity.biometric2345.dialog.DialogTerm
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FeatureConfig
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager.FptSdkManager
import vn.cyrorel.mbanking.activity.utility.visibleWhenTrue
import vn.cyrorel.mbanking.config.Key
import vn.cyrorel.mbanking.constants.AppConst
import vn.cyrorel.mbanking.dialog.DialogMessage
import vn.cyrorel.mbanking.model.DataPartInfo
import vn.cyrorel.mbanking.model.EKYCAcctInfo
import vn.cyrorel.mbanking.networking.VolleyMultipartRequest
import vn.cyrorel.mbanking.type.ActionBarMode
import vn.cyrorel.mbanking.utility.AES256
import vn.cyrorel.mbanking.utility.Preference
import vn.cyrorel.mbanking.utility.UiUtils

class OpenAcctActivityStep3 : BaseActivity() {
    /**
     * token, tokenID and tokenKey are copied from Key constants in onCreate and sent as extras by
     * openFaceVerify, which shows a no-connection dialog instead when token is null.
     */
    var token: String? = null
    var tokenID: String? = null
    var tokenKey: String? = null
    /**
     * Filled from the KEY_JWT_TOKEN extra (empty string when that extra is absent), sent as the
     * x-api-key header and forwarded to both the NFC screen and step four.
     */
    internal var jwtToken: String? = null
    private var phoneNumber: String? = null
    /**
     * When this stays 0, onCreate never reads the fee, account number or account object, so they
     * keep 0, null and null, and onVolleyResponse leaves out KEY_OBJECT_ACCT.
     */
    private var typeAcct: Int = 0
    private var feeAcct: Int = 0 // Phí mở tài khoản
    private var progressBar: ProgressBar? = null
    private var numberAcct: String? = null
    private var ekycAcctInfo: EKYCAcctInfo? = null
    private var adjustTempId: String? = null
    private var currentDocumentTypeId: String? = null
    private var faceAdvanceData: ResultData? = null
    private var orcFrontData: ResultData? = null
    private var orcBackData: ResultData? = null
    private var ocr: ResultData? = null
    /**
     * Set to "2" only by the card button; getParams unwraps it with !!, so an upload needs that
     * button path to have run first.
     */
    internal var docType: String? = null
    /**
     * Filled from the CROP_PARAM result extra in onActivityResult before uploadBitmap is called,
     * and likewise unwrapped with !! in getParams.
     */
    internal var cropParams: String? = null
    private var isCheckLivenessOnline: Boolean = false

    override fun getTitleForActionBar(): String = getString(R.string.title_open_acct_ekyc)

    override fun getMode(): ActionBarMode = ActionBarMode.LEFT

    override fun setMode(mode: ActionBarMode) {}

    /**
     * Labels for the four stages of the StateProgressBar, given to it in onCreate; the embedded
     * newlines split each label over two lines.
     */
    var descriptionData = arrayOf("Thông tin\nsố điện thoại", "Tài khoản", "Nhận diện\nkhách hàng", "Thông tin\ncá nhân")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_open_acct_step3)

        token = Key.KEY_SDK_TOKEN
        tokenID = Key.KEY_SDK_TOKEN_ID
        tokenKey = Key.KEY_SDK_TOKEN_KEY

        val viewFpt = findViewById<LinearLayoutCompat>(R.id.viewFPT)
        val mTvTerm = findViewById<AppCompatTextView>(R.id.tvTerm)
        val mCbTerm = findViewById<AppCompatCheckBox>(R.id.checkBoxTerm)
        val btnCccd = findViewById<RelativeLayout>(R.id.btnCccd)
        progressBar = findViewById(R.id.progressBar)
        val btnContinue = findViewById<Button>(R.id.btnContinue)
        btnContinue.setOnClickListener {
            onActionContinue()
        }

        // Without extras every read below is skipped and all fields keep their declared defaults.
        val intentExtra = intent.extras
        if (intentExtra != null) {
            typeAcct = intentExtra.getInt("ACCT_KEY_TYPE", 0)
            jwtToken = intentExtra.getString("KEY_JWT_TOKEN", "")
            phoneNumber =
                intentExtra.getString("KEY_PHONE_NUM", "")
            adjustTempId =
                intentExtra.getString("Key_ADJUST_TEMP_ID", "")
            if (typeAcct != 0) {
                feeAcct = intentExtra.getInt("KEY_FEE_ACCT", 0)
                numberAcct = intentExtra.getString("KEY_NUMBER_ACCT", "")
                // The cast is to a nullable type, so a missing KEY_OBJECT_ACCT extra leaves
                // ekycAcctInfo null.
                ekycAcctInfo = intent.getSerializableExtra("KEY_OBJECT_ACCT") as EKYCAcctInfo?
            }
        }

        val mProgressBar = findViewById<StateProgressBar>(R.id.PBState)
        mProgressBar.setStateDescriptionData(descriptionData)

        btnCccd.setOnClickListener {
            // add event
            AppConst.logEventWithAdjustTempID(this, "ms66mw", adjustTempId)
            currentDocumentTypeId = "0"
            docType = "2"
            openFaceVerify()
        }

        // The same flag check gives the card button and the viewFPT block opposite visibility
        // values, so the flag decides which capture path the user is offered.
        val fptSdkEnabled = Preference.getInstance(this).getString(Preference.KEY_EKYC_FLAG, "")
        val featureConfig = FeatureConfig(fptSdkEnabled)
        btnCccd.visibleWhenTrue(!featureConfig.isFPTBiometricOpenAccountEnabled())
        viewFpt.visibleWhenTrue(featureConfig.isFPTBiometricOpenAccountEnabled())
        prepareViewTerm(mTvTerm)
        // The continue button's enabled state tracks the terms checkbox on every change; its state
        // before the first change comes from the layout.
        mCbTerm.setOnCheckedChangeListener { button, b ->
            btnContinue.isEnabled = b
        }
    }

    /**
     * Re-reads the flag at click time, so the stored value at that moment, not the one seen in
     * onCreate, decides isUsingFPTEkyc. The NFC callback forwards the OCR response together with
     * this step's account, phone and fee data, and the device id doubles as the session id.
     */
    private fun onActionContinue() {
        val preferenceManager = Preference.getInstance(this@OpenAcctActivityStep3)
        val flag = preferenceManager.getString(Preference.KEY_EKYC_FLAG, "")
        val featureConfig = FeatureConfig(flag)
        val deviceRule = preferenceManager.getString(Preference.KEY_EKYC_RULE)
        val deviceId: String? = AppConst.getDeviceId(this@OpenAcctActivityStep3)
        val jwtToken: String? = jwtToken
        val appLangCode: String? = null
        val isUsingFPTEkyc: Boolean = featureConfig.isFPTBiometricOpenAccountEnabled()
        FptSdkManager.ocrScanCCCD(
            this@OpenAcctActivityStep3,
            false,
            jwtToken,
            deviceRule,
            isUsingFPTEkyc,
            onNextNFCScreen = { ocrResponse, ocrActivity ->
                startActivity(
                    IntroScanNFCActivity.intent(
                        this@OpenAcctActivityStep3,
                        ocrResponse,
                        ekycAcctInfo,
                        phoneNumber,
                        typeAcct,
                        feeAcct,
                        deviceId,
                        jwt = this@OpenAcctActivityStep3.jwtToken,
                        isEKyc = featureConfig.isFPTBiometricOpenAccountEnabled(),
                    )
                )
            },
            sessionId = deviceId
        )
    }

    /**
     * Uses request code 1, which is the only code onActivityResult acts on; the extras configure
     * the capture SDK for a chip identity card, front camera, liveness checks and Vietnamese
     * language.
     */
    private fun openFaceVerify() {
        val intent = Intent(this, VnptIdentityActivity::class.java)
        if (token != null) {
            intent.putExtra("ACCESS_TOKEN", token)
            intent.putExtra("TOKEN_ID", tokenID)
            intent.putExtra("TOKEN_KEY", tokenKey)
            intent.putExtra("DOCUMENT_TYPE", SDKEnum.DocumentTypeEnum.IDENTITY_CARD_CHIP.value)
            intent.putExtra("VERSION_SDK", SDKEnum.VersionSDKEnum.ADVANCED.value)
            intent.putExtra("CHALLENGE_CODE", "INNOVATIONCENTER")
            intent.putExtra("LANGUAGE_SDK", SDKEnum.LanguageEnum.VIETNAMESE.value)
            intent.putExtra("IS_SHOW_TUTORIAL", false)
            intent.putExtra("IS_ENABLE_GOT_IT", true)
            intent.putExtra("CAMERA_POSITION_FOR_PORTRAIT", SDKEnum.CameraTypeEnum.FRONT.value)
            intent.putExtra("IS_CHECK_LIVENESS_CARD", true)
            intent.putExtra("IS_ADD_METADATA_IMAGE", true)
            intent.putExtra("IS_ENABLE_WATERMARK", true)
            intent.putExtra("IS_TURN_OFF_CALL_SERVICE", true)
            intent.putExtra("TYPE_VALIDATE_DOCUMENT", SDKEnum.TypeValidateDocument.Basic.value)
            startActivityForResult(intent, 1)
        } else {
            val dialogThongBao = DialogMessage(this, resources.getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null)
            dialogThongBao.show()
        }
    }

    /**
     * Builds the terms text with one clickable range covering the rendered <em> section of the
     * HTML string.
     */
    private fun prepareViewTerm(mTvTerm: AppCompatTextView) {
        val htmlAsString = getString(R.string.register_policy_nice_acct)
        val htmlAsSpanned = HtmlCompat.fromHtml(htmlAsString, FROM_HTML_MODE_LEGACY)
        val sb = SpannableStringBuilder(htmlAsSpanned)
        val startIndexOfLink: Int?
        val endIndexOfLink: Int?
        val matcher = Pattern.compile("(<em>.*</em>)").matcher(htmlAsString)
        if (matcher.find()) {
            val toProcessString = matcher.group(1)!!
            val htmlToProcessSpanned = HtmlCompat.fromHtml(toProcessString, FROM_HTML_MODE_LEGACY)
            startIndexOfLink = htmlAsSpanned.toString().indexOf(htmlToProcessSpanned.toString(), 0)
            endIndexOfLink = startIndexOfLink + htmlToProcessSpanned.toString().length
        } else {
            startIndexOfLink = null
            endIndexOfLink = null
        }
        val clickable = object : ClickableSpan() {

            override fun onClick(v: View) {
                showDialogTerm()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true // set to false to remove underline
                ds.color = Color.BLUE
            }
        }

        // With no <em> match the text is still shown, just without a clickable range.
        if (startIndexOfLink != null && endIndexOfLink != null)
            sb.setSpan(clickable, startIndexOfLink, endIndexOfLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // ClickableSpan only gets taps when the TextView has a LinkMovementMethod.
        mTvTerm.movementMethod = LinkMovementMethod.getInstance()
        mTvTerm.text = sb
    }

    /**
     * The tag check stops repeated taps from stacking more than one terms dialog.
     */
    private fun showDialogTerm() {
        val dialogTerm = DialogTerm.Build().build()
        if (!isDialogShowing("DialogTerm")) {
            dialogTerm.show(supportFragmentManager, "DialogTerm")
        }
    }

    /**
     * Shows the spinner and sets FLAG_NOT_TOUCHABLE, which blocks all touches until
     * onVolleyResponse or onVolleyError clears it. The endpoint depends on whether a deep-link
     * phone number is stored.
     */
    private fun uploadBitmap(frontPic: File, backPic: File?, face: File, sign: String) {
        if (UiUtils.isNetworkAvailable(this)) {
            progressBar!!.visibility = View.VISIBLE
            val window = window
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            val phoneNumberFromDeepLink: String = Preference.getInstance(this@OpenAcctActivityStep3).getString(Preference.KEY_VNPT_DEEP_LINK_PHONE, "")
            val url: String = if (phoneNumberFromDeepLink.isNotEmpty()) {
                "https://apigw.bank.example/external_ekyc/v1/api/ekyc/do_ekycVinaPhone"
            } else {
                "https://apigw.bank.example/external_ekyc/v1/api/ekyc/do_ekyc"
            }

            //our custom volley request
            val multipartRequest = object : VolleyMultipartRequest(
                Request.Method.POST,
                url,
                { response: NetworkResponse -> onVolleyResponse(response) },
                { error: VolleyError -> onVolleyError(error) }
            ) {
                @Throws(AuthFailureError::class)
                override fun getParams(): Map<String, String> {
                    // The form fields are docType, cropParams and the signature. vnpName is added
                    // only when a deep-link name is stored, as the Base64 of its UTF-8 bytes with
                    // newlines removed, because Base64.DEFAULT wraps its output.
                    val params = HashMap<String, String>()
                    params["docType"] = docType!!
                    params["params"] = cropParams!!
                    params["signature"] = sign
                    val strDeepLinkVNP: String = Preference.getInstance(this@OpenAcctActivityStep3).getString(Preference.KEY_VNPT_DEEP_LINK_NAME, "")
                    if (strDeepLinkVNP.length != 0) {
                        val vnpName = Preference.getInstance(this@OpenAcctActivityStep3).getString(Preference.KEY_VNPT_DEEP_LINK_NAME, "")
                        val data = vnpName.toByteArray(Charsets.UTF_8)
                        val encodedEncryptedNameString = Base64.encodeToString(data, Base64.DEFAULT).replace("\n", "")
                        params["vnpName"] = encodedEncryptedNameString
                    }

                    return params
                }

                @Throws(AuthFailureError::class)
                override fun getHeaders(): Map<String, String> {
                    // The x-api-key header carries jwtToken read at send time through
                    // String.format.
                    val params = HashMap<String, String>()
                    params["Authorization"] = String.format("Bearer %s", "YOUR_API_GATEWAY_TOKEN")
                    params["x-api-key"] = String.format("%s", jwtToken)
                    return params
                }

                // The parts frontSide, backSide and faceImage share one millisecond timestamp,
                // e.g. 12345 gives front_12345.jpg, back_12345.jpg and face_12345.jpg.
                // Files.readAllBytes needs API 26, so on older devices the map stays empty.
                override val byteData: Map<String, DataPartInfo>
                    @Throws(AuthFailureError::class)
                    get() {
                        val params = HashMap<String, DataPartInfo>()
                        // Any read failure returns the parts added so far, e.g. only frontSide if
                        // reading the back file throws.
                        try {
                            val name = System.currentTimeMillis()
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                params["frontSide"] = DataPartInfo("front_$name.jpg", Files.readAllBytes(frontPic.toPath()))
                            }
                            if (backPic != null) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    params["backSide"] = DataPartInfo("back_$name.jpg", Files.readAllBytes(backPic.toPath()))
                                }
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                params["faceImage"] = DataPartInfo("face_$name.jpg", Files.readAllBytes(face.toPath()))
                            }
                            return params
                        } catch (e: Exception) {
                            return params
                        }

                    }

                @Throws(AuthFailureError::class)
                override fun getBody(): ByteArray {
                    return super.getBody()
                }
            }
            // Allows 5 * 60 * 1000 = 300000 ms per attempt, with Volley's default retry count and
            // backoff multiplier.
            multipartRequest.retryPolicy = DefaultRetryPolicy(
                5 * 60 * 1000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
            )
            // Runs before the queue is created so any provider update from Play services is in
            // place for the HTTPS request.
            initializeSSLContext(this)
            //adding the request to volley
            val requestQueue = Volley.newRequestQueue(this)
            requestQueue.add(multipartRequest)

        } else {
            val dialogThongBao = DialogMessage(this, resources.getString(R.string.dialogTitle_warning), getString(R.string.alert_NoConnect), null)
            dialogThongBao.show()
        }
    }

    /**
     * Unlocks the screen first, so it is usable even when parsing fails. Status "0" means success;
     * anything else shows the server message in a dialog.
     */
    private fun onVolleyResponse(response: NetworkResponse) {
        progressBar!!.visibility = View.GONE
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)

        val jsonString = String(response.data, Charsets.UTF_8)
        try {
            JSONObject(jsonString).apply {
                val status = getString("status")
                // The message is read before the status check, so a response lacking both
                // statusDetail.respDescVn and error throws JSONException, even with status "0",
                // and ends in the catch with no screen change.
                val message = if (has("statusDetail")) {
                    getJSONObject("statusDetail").getString("respDescVn")
                } else {
                    getString("error")
                }
                if (status == "0") {
                    //create the intent
                    val bundle = Bundle()
                    bundle.putInt("ACCT_KEY_TYPE", typeAcct)
                    bundle.putString("KEY_JWT_TOKEN", jwtToken)
                    // Step four receives the whole raw response text as well as the individual
                    // values.
                    bundle.putString("KEY_DO_EKYC", jsonString)
                    bundle.putInt("KEY_FEE_ACCT", feeAcct)
                    bundle.putString("KEY_NUMBER_ACCT", numberAcct)
                    // promo must be present and Base64; it is decoded to UTF-8 text before being
                    // passed on as key_promo_ekyc.
                    val data = getString("promo").let { Base64.decode(it, Base64.DEFAULT) }
                    val text = String(data, Charsets.UTF_8)
                    bundle.putString("key_promo_ekyc", text)
                    bundle.putString("Key_ADJUST_TEMP_ID", adjustTempId)

                    val intent = Intent(this@OpenAcctActivityStep3, OpenAcctActivityStep4::class.java)
                    // Mirrors onCreate: the account object is forwarded only for a non-zero
                    // typeAcct.
                    if (typeAcct != 0) {
                        intent.putExtra("KEY_OBJECT_ACCT", ekycAcctInfo)
                    }
                    intent.putExtras(bundle)
                    AppConst.logEventWithAdjustTempID(this@OpenAcctActivityStep3, "9221q0", adjustTempId)
                    startActivity(intent)
                } else {
                    val title = resources.getString(R.string.Warning)
                    val thongBao = DialogMessage(this@OpenAcctActivityStep3, title, message, null)
                    thongBao.show()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Every Volley failure, whatever its cause, ends with the screen unlocked and the same generic
     * warning.
     */
    private fun onVolleyError(error: VolleyError) {
        progressBar!!.visibility = View.GONE
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val thongBao = DialogMessage(this, resources.getString(R.string.Warning), "Xảy ra lỗi trong quá trình thực hiện", null)
        thongBao.show()
    }

    // convert from bitmap to byte array
    fun bmpToByteArray(bmp: Bitmap): ByteArray {

        // PNG is lossless, so the quality argument of 100 has no effect. These bytes feed only the
        // signature input, while uploadBitmap sends the original files from disk.
        val byteArrayBitmapStream = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream)
        val b = byteArrayBitmapStream.toByteArray()
        try {
            byteArrayBitmapStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return b
    }

    /**
     * Compresses the bitmap as JPEG at the highest quality and returns the encoded bytes.
     */
    fun getFileDataFromDrawable(bitmap: Bitmap): ByteArray {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
        return byteArrayOutputStream.toByteArray()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the capture started with request code 1 and a RESULT_OK result is handled;
        // cancellations and other codes do nothing.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // With RESULT_OK the result intent is unwrapped with !!, so its presence is
                // assumed.
                val frontPath = data!!.getStringExtra("FRONT_IMAGE_FULL")
                cropParams = data.getStringExtra("CROP_PARAM")
                val backPath = data.getStringExtra("REAR_IMAGE_FULL")
                val faceFarPath = data.getStringExtra("PORTRAIT_FAR_IMAGE")
                var frontPic: File? = null
                if (frontPath != null) {
                    frontPic = File(frontPath)
                }
                var backPic: File? = null
                if (backPath != null) {
                    backPic = File(backPath)
                }
                var facePic: File? = null
                if (faceFarPath != null) {
                    facePic = File(faceFarPath)
                }
                // The front and face images must decode, because bmpToByteArray takes a non-null
                // Bitmap. The back image is optional.
                // decodeFile gives null for a missing path or an unreadable file.
                val myBitmapFront = BitmapFactory.decodeFile(frontPath)
                val myBitmapBack = BitmapFactory.decodeFile(backPath)
                val myBitmapface = BitmapFactory.decodeFile(faceFarPath, BitmapFactory.Options())

                val faceByteArray = bmpToByteArray(myBitmapface)
                val fontByteArray = bmpToByteArray(myBitmapFront)
                val backByteArray = myBitmapBack?.let { bmpToByteArray(it) }


                val faceEncode = Base64.encodeToString(faceByteArray, Base64.NO_WRAP)
                // NO_WRAP keeps each Base64 value on one line. The signed text has the form
                // font=<front>&back=<back>&face=<face>, and with no back image it reads
                // font=...&back=&face=..., with the keys spelled as they stand.
                val inputSignature = "font=${Base64.encodeToString(fontByteArray, Base64.NO_WRAP)}&back=${backByteArray?.let { Base64.encodeToString(it, Base64.NO_WRAP) } ?: ""}&face=$faceEncode"
                // This value travels as the signature form field in getParams.
                val signature = AES256.signHmacSHA256V2(inputSignature, "YOUR_SIGNATURE_KEY")
                // The upload needs both the front and face paths; the back image is optional and
                // passes through as null.
                if (frontPic != null && facePic != null) {
                    uploadBitmap(frontPic, backPic, facePic, signature)
                }
            }
        }
    }

    /**
     * True whenever a fragment with this tag is attached to the manager, whether or not its dialog
     * is currently visible.
     */
    private fun isDialogShowing(tag: String): Boolean {
        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentByTag(tag)
        return fragment != null
    }

    /**
     * Back simply closes this step and returns to the previous screen.
     */
    override fun onBackClick() {
        finish()
    }

    override fun onNextClick() {

    }

    companion object {

        // Entry points for OpenAcctResponseListener, the upload request's two listeners.
        @JvmStatic
        fun onVolleyResponse(activity: OpenAcctActivityStep3, response: NetworkResponse) = activity.onVolleyResponse(response)

        @JvmStatic
        fun onVolleyError(activity: OpenAcctActivityStep3, error: VolleyError) = activity.onVolleyError(error)

        /**
         * Both steps only log their failures, so the upload continues either way;
         * ProviderInstaller.installIfNeeded asks Google Play services to bring the security
         * provider up to date.
         */
        fun initializeSSLContext(mContext: Context) {
            try {
                SSLContext.getInstance("TLSv1.2")
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }

            try {
                ProviderInstaller.installIfNeeded(mContext.applicationContext)
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            }

        }
    }
}
