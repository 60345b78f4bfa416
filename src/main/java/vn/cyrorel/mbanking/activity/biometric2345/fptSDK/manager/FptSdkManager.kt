/*
 * Runs an identity check through three SDK scans (ID-card OCR, NFC chip read, liveness face
 * capture), posts each scan's encrypted data, iv and secretKey to a backend, and turns each reply
 * into navigation or an error sheet. The isEKyc2345 argument and BuildConfig.FPT_SDK together
 * choose between two kinds of endpoint. eKyc endpoints rely on jwtTk, messageId and ocrId stored
 * by an earlier step; logged-in endpoints send cif code and token, and a non-null deviceId picks
 * their device-change variant. getFPTFlag stores the rule string that later scans use as
 * encryption, and per-stage counters are mirrored into Preference.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenrador.ekyc.eid.activity.liveness.LivenessScaleActivity
import com.zenrador.ekyc.eid.activity.nfc.NFCConfigListener
import com.zenrador.ekyc.eid.activity.nfc.NFCConfigManager
import com.zenrador.ekyc.eid.activity.ocr.OCRActivity
import com.zenrador.ekyc.eid.model.liveness.LivenessSDKResponse
import com.zenrador.ekyc.eid.model.nfc.NFCResponse
import com.zenrador.ekyc.eid.model.ocr.OCRSDKResponse
import com.zenrador.ekyc.eid.preference.LivenessConfigListener
import com.zenrador.ekyc.eid.preference.LivenessConfigManager
import com.zenrador.ekyc.eid.preference.OcrConfigListener
import com.zenrador.ekyc.eid.preference.OcrConfigManager
import com.google.gson.GsonBuilder
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import vn.cyrorel.mbanking.BuildConfig
import vn.cyrorel.mbanking.Home
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.Login
import vn.cyrorel.mbanking.activity.biometric2345.bottomsheet.BottomSheetBioError
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.CreateFaceTranDataResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.CreateFaceTranResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.EKYCLiveNessBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.EKYCNfcBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.EKYCOcrBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTFlagBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTFlagResp
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTRuleBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTRuleResp
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTSaveRuleBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTSaveRuleResp
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FaceAuthenticationResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsBodyC06
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsCollectionResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.LiveNessBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.LiveNessResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.NFCAPIResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.NFCData
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.NfcBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.OcrBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.OcrResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.service.ApiService
import vn.cyrorel.mbanking.activity.ekyc.Networking
import vn.cyrorel.mbanking.config.ServerHost
import vn.cyrorel.mbanking.constants.AppConst
import vn.cyrorel.mbanking.dialog.DialogLoading
import vn.cyrorel.mbanking.dialog.DialogMessage
import vn.cyrorel.mbanking.utility.ActivityUtils
import vn.cyrorel.mbanking.utility.BusinessUtils
import vn.cyrorel.mbanking.utility.Preference
import vn.cyrorel.mbanking.utility.UiUtils

object FptSdkManager {

    val TAG: String = "FptSdkManager"

    /**
     * Every call site uses a safe call on this field, so while it is null each request yields a
     * null Call and none of that request's callbacks run.
     */
    var apiService: ApiService? = null

    /**
     * Filled only from a flag response with statusCode 0 in getFPTFlag and sent back by saveRules;
     * until then both are empty strings.
     */
    var typeCheckParam = ""
    var errorCodeParam = ""
    /**
     * Correlation values from the latest OCR or liveness SDK result. callNfcEkycApi and ekyC2345
     * copy them into their request bodies, so the scan that sets them must finish first. A null
     * from the SDK is stored as an empty string.
     */
    var messageId = ""
    var ocrId = ""
    /**
     * Sent as the x-api-key header on every Retrofit request. The interceptor reads it when each
     * request is made, so assigning it (done on OCR success) affects all calls made afterwards.
     */
    var jwtTk = ""


    /**
     * Kotlin runs property initializers and init blocks in textual order, so apiService must stay
     * declared above this block; a declaration below it would reset the client built by apiManager
     * back to null.
     */
    init {
        apiManager()
    }

    /**
     * isDeviceRoot treats any non-null, non-empty array as a rooted device; null and empty both
     * count as not rooted.
     */
    var lv1Root: Array<Int>? = null

    /**
     * Matched in ekycAction against the response's respCode string, not the numeric
     * kssResponseCode. A match only marks biometrics as collected instead of going home.
     */
    val errorCodeNFCNotShow =
        arrayListOf(
            "ERROR_TIME_OUT",
            "ERROR_CODE_USER_CANCELED"
        )
    /**
     * Attempt counters for each scan stage. Close handlers compare them with 3, and the reset
     * functions zero them and write the value to Preference as a string, so a reset is also
     * persisted.
     */
    var ocrCall = 0
    var nfcCall = 0
    var liveNessCall = 0
    /**
     * Liveness codes that get a retry label in textActionLiveNess. Inside the liveness error
     * action, a code here retries only if it is also in errorCodeLineNessRetryAction; otherwise it
     * goes home.
     */
    val exitCodeLN = arrayListOf(310, 311, 312, 314, 315, 316, 317, 318, 319)

    /**
     * Face-authentication response codes for which handlerError labels the button Close and
     * returns to the confirm page, instead of logging out or going home.
     */
    fun authenCodes() = listOf(1900, 500, 25)
    /**
     * Builds a new list on each call. Any code here sends the user straight to Home with no error
     * sheet, for SDK liveness results and for eKyc liveness replies alike. 226 is listed twice,
     * which contains ignores.
     */
    fun exitCodeBackHome() = arrayListOf(
        93,
        94,
        95,
        96,
        97,
        98,
        99,
        313,
        500,
        403,
        226,
        210,
        211,
        213,
        214,
        215,
        216,
        217,
        219,
        220,
        221,
        226,
        228
    )

    /**
     * OCR codes for which ekycAction keeps the OCR screen open and offers a retry instead of
     * closing it. A null code, from a missing or non-numeric kssResponseCode, is never in the
     * list.
     */
    fun exitCodeOcrRetryAction() = arrayListOf(
        210,
        211,
        213,
        214,
        215,
        216,
        217,
        219,
        220,
        226,
        228,
        230,
        231,
        212,
        218,
        301,
        302
    )

    /**
     * Each of these codes is also in exitCodeLN, which the liveness error action checks first. For
     * example 312 is in both, so the button reads retry and the action calls retry() on the
     * liveness screen.
     */
    fun errorCodeLineNessRetryAction() = arrayListOf(
        314,
        315,
        317,
        318,
        312
    )

    /**
     * Builds the shared Retrofit service with 100-second connect, write and read timeouts, request
     * logging at BASIC level, and an interceptor that adds the auth headers to every request.
     */
    private fun apiManager() {
        val logging = HttpLoggingInterceptor()
        // set your desired log level
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC)

        val builder = OkHttpClient.Builder()
            .connectTimeout(100, TimeUnit.SECONDS)
            .writeTimeout(100, TimeUnit.SECONDS)
            .readTimeout(100, TimeUnit.SECONDS)

        builder.addInterceptor(logging)
        // Rebuilds each outgoing request with the Authorization and x-api-key headers, keeping the
        // original method and body; header() replaces any existing value of the same name.
        builder.addInterceptor { chain ->
            val original = chain.request()
            val requestBuilder = original.newBuilder()
                .header("Authorization", String.format("Bearer %s", "YOUR_EKYC_API_TOKEN"))
                .header("x-api-key", String.format("%s", jwtTk))
                .method(original.method, original.body)

            chain.proceed(requestBuilder.build())
        }
        val okClient = builder.build()

        // Because callbacks are posted to the main looper, every onResponse and onFailure below
        // can dismiss dialogs, show bottom sheets and start activities directly. Gson converts
        // both request and response bodies.
        val retrofit = Retrofit.Builder()
            .baseUrl(ServerHost.of("https://apigw.example/external_ekyc/v1/"))
            .client(okClient)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) } // main thread, as Retrofit does on a device
            .build()

        apiService = retrofit.create(ApiService::class.java)
    }

    /* ****************************** Code for 2345 SDK **********************************/
    fun ocrScanCCCD(
        activityParent: AppCompatActivity,
        isConfirm: Boolean,
        jTk: String? = "",
        encryption: String = "",
        isEKyc2345: Boolean = false,
        onHomePage: (() -> Unit)? = null,
        onNextNFCScreen: (OcrResponse, OCRActivity) -> Unit,
        deviceId: String? = null,
        sessionId: String? = null,
    ) {
        // The language must be set before startOCR so the OCR screen opens in the stored app
        // language.
        OcrConfigManager.setAppLanguage(getLanguage(activityParent))
        OcrConfigManager.startOCR(
            activityParent,
            encryption,
            object : OcrConfigListener.OnCloseOCR {
                // Once nfcCall has reached 3, closing the OCR screen resets the OCR counter and
                // returns to Home. Below 3 it only finishes the OCR screen, leaving the caller's
                // screen in front.
                override fun closeOCR(activity: OCRActivity) {
                    if (nfcCall >= 3) {
                        resetOcrCount(activity)
                        backHomePage(activity)
                    } else {
                        activity.finish()
                    }
                }
            },
            object : OcrConfigListener.OnGetResultOCRSuccess {
                override fun onGetResultOCRSuccess(
                    ocrActivity: OCRActivity,
                    result: OCRSDKResponse,
                ) {
                    // These assignments must precede the API call. The eKyc requests read jwtTk
                    // through the interceptor, and the NFC and liveness eKyc bodies later read
                    // messageId and ocrId. A null token becomes an empty header value.
                    jwtTk = jTk ?: ""
                    messageId = result.messageId ?: ""
                    ocrId = result.ocrId ?: ""
                    val isFPTSdkVersion: Boolean = BuildConfig.FPT_SDK
                    // The eKyc path needs both the caller's isEKyc2345 and the build flag; if
                    // either is false, the logged-in OCR endpoint is used. Both paths receive a
                    // loading dialog that is already showing and dismiss it in their callbacks.
                    if (isEKyc2345 && isFPTSdkVersion) {
                        ekycAction(
                            ocrActivity,
                            result,
                            onNextNFCScreen,
                            activityParent,
                            DialogLoading(activityParent).apply { show() }
                        )
                    } else {
                        noEkycAction(
                            ocrActivity,
                            result,
                            deviceId,
                            sessionId,
                            onNextNFCScreen,
                            activityParent,
                            isConfirm,
                            onHomePage,
                            DialogLoading(activityParent).apply { show() }
                        )
                    }
                }
            })
    }

    fun nfcConfig(
        activity: AppCompatActivity,
        idCardNumber: String,
        birthDate: String,
        expiredDate: String,
        issueDate: String,
        encryption: String = "",
        onSuccess: (NFCResponse) -> Unit,
        onFail: (String) -> Unit,
    ) {
        // Starts the NFC chip read with the card number and dates taken from OCR and a 60-second
        // timeout; results arrive through onSuccess or onFail. An exception while configuring is
        // only printed, so neither callback runs then.
        try {
            NFCConfigManager.setAppLanguage(getLanguage(activity))
            NFCConfigManager.setTimeOutInSecond(60)

            NFCConfigManager.config(
                idCardNumber,
                birthDate,
                expiredDate,
                issueDate,
                encryption,
                object : NFCConfigListener.OnCloseNFC {
                    // Closing only finishes the NFC screen; the caller's screen stays.
                    override fun closeNFC(activity: AppCompatActivity?) {
                        activity?.finish()
                    }
                },
                "BUILD_PRODUCT",
                object : NFCConfigListener.OnGetNFCResponse {
                    // The SDK's loading notifications are ignored; the loading dialog appears only
                    // once the result is posted.
                    override fun onLoading() {}

                    override fun onStopLoading() {}

                    override fun onSuccess(result: NFCResponse) {
                        onSuccess(result)
                    }

                    override fun onFail(error: String) {
                        onFail(error)
                    }
                }).start(activity)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun handleCallNFCAPI(
        activity: AppCompatActivity,
        isEKyc2345: Boolean? = false,
        resultSDK: NFCResponse,
        onSuccess: (NFCData) -> Unit,
        onFailed: (Int, String) -> Unit,
        deviceId: String? = null,
        sessionId: String? = null,
    ) {
        // Without a network a warning dialog is shown and neither onSuccess nor onFailed is
        // invoked. Only isEKyc2345 == true selects the eKyc endpoint; null counts as false.
        if (isCheckNetworkAvailable(activity)) {
            if (isEKyc2345 == true) {
                callNfcEkycApi(activity, resultSDK, onSuccess, onFailed)
            } else {
                callNfcApi(activity, resultSDK, onSuccess, onFailed, deviceId, sessionId)
            }
        }
    }

    private fun callNfcApi(
        activity: AppCompatActivity,
        resultSDK: NFCResponse,
        onSuccess: (NFCData) -> Unit,
        onFailed: (Int, String) -> Unit,
        deviceId: String?,
        sessionId: String?,
    ) {
        try {
            val loadingDialog = DialogLoading(activity)
            loadingDialog.show()
            val data = resultSDK.data.toString()
            val iv = resultSDK.iv
            val secretKey = resultSDK.secretKey
            val cifCode = BusinessUtils.getCifCode(activity)
            val token = BusinessUtils.getToken(activity)
            val body = NfcBody(cifCode, token, data, secretKey, iv, deviceId, sessionId)
            // A non-null deviceId selects the device-change endpoint; a null deviceId falls
            // through the elvis to the regular endpoint.
            val call: Call<NFCAPIResponse>? = deviceId?.let {
                apiService?.nfcDeviceChange(body)
            } ?: runBlocking {
                apiService?.nfc(body)
            }
            // nfcCallback dismisses this loading dialog on every response and on failure.
            call?.enqueue(nfcCallback(onSuccess, activity, loadingDialog, onFailed))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun callNfcEkycApi(
        activity: AppCompatActivity,
        resultSDK: NFCResponse,
        onSuccess: (NFCData) -> Unit,
        onFailed: (Int, String) -> Unit,
    ) {
        try {
            val loadingDialog = DialogLoading(activity)
            loadingDialog.show()
            val data = resultSDK.data.toString()
            val iv = resultSDK.iv
            val secretKey = resultSDK.secretKey
            // Unlike callNfcApi, this body carries no cif code or token. It carries the messageId
            // and ocrId stored by the last OCR or liveness result, so it depends on that step
            // having run in this process.
            val body = EKYCNfcBody(data, secretKey, iv, messageId, ocrId)
            val call: Call<NFCAPIResponse>? = apiService?.eKycNfc(body)
            call?.enqueue(nfcCallback(onSuccess, activity, loadingDialog, onFailed))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shared by both NFC paths. Only a 200 with a non-null data field reaches onSuccess. Any other
     * status, or a 200 whose body or data is null, reaches onFailed with the HTTP code and a
     * generic localized message.
     */
    private fun nfcCallback(
        onSuccess: (NFCData) -> Unit,
        activity: AppCompatActivity,
        loadingDialog: DialogLoading,
        onFailed: (Int, String) -> Unit,
    ) = object : Callback<NFCAPIResponse> {
        override fun onResponse(
            call: Call<NFCAPIResponse>,
            response: Response<NFCAPIResponse>,
        ) {
            loadingDialog.dismiss()
            val nfcData = response.body()?.data
            if (response.code() == 200 && nfcData != null) {
                onSuccess(nfcData)
            } else {
                onFailed(response.code(), activity.getString(R.string.ErrorTransfer))
            }
        }

        // A transport failure does not call onFailed. It shows the session-expired dialog, whose
        // button sends the user to Login.
        override fun onFailure(call: Call<NFCAPIResponse>, t: Throwable) {
            loadingDialog.dismiss()
            showSessionExpireDialog(activity)
        }
    }

    fun liveNessScanFaceID(
        parent: AppCompatActivity,
        isEKyc2345: Boolean? = false,
        frontSideCaptured: String,
        onHomePage: () -> Unit,
        onNextStep4EKYC: (LivenessSDKResponse) -> Unit,
        deviceId: String? = null,
        sessionId: String? = null,
    ) {
        // The encryption argument is the rule JSON stored by getFPTFlag under KEY_EKYC_RULE; if
        // none was stored, an empty string is passed.
        val encryption = Preference.getInstance(parent).getStringNormal(Preference.KEY_EKYC_RULE, "").ifEmpty { "" }

        // Read once here and captured by the callbacks below, so a later change to
        // KEY_ADD_BIOMETRIC does not affect this scan.
        val confirm: Boolean = getConfirmValue(parent)
        LivenessConfigManager.appLanguage = getLanguage(parent)
        LivenessConfigManager.startLivenessScale(
            parent,
            encryption,
            object : LivenessConfigListener.OnCloseLivenessScale {

                // After three or more liveness attempts, closing the scan goes through
                // backConfirmPage, which also resets the counter; fewer attempts just finish the
                // scan screen.
                override fun closeLivenessScale(activity: LivenessScaleActivity) {
                    if (liveNessCall >= 3) {
                        backConfirmPage(activity)
                    } else {
                        activity.finish()
                    }
                }

                // The overload that receives an exit code does nothing; only the single-argument
                // close is handled.
                override fun closeLivenessScale(activity: LivenessScaleActivity?, exitCode: Long) {}
            },
            100, frontSideCaptured,
            object : LivenessConfigListener.OnGetResultLivenessScale {
                override fun onResultLivenessScale(
                    activity: LivenessScaleActivity?,
                    liveNessRequest: LivenessSDKResponse?,
                    errCode: Long,
                    errMessage: String,
                ) {
                    // Overwritten on every result, failures included. A later eKyc NFC or liveness
                    // call therefore uses these liveness values, or empty strings if the SDK
                    // returned null.
                    messageId = liveNessRequest?.messageId ?: ""
                    ocrId = liveNessRequest?.ocrId ?: ""

                    // Code 200 is the SDK's success, and liveNessRequest and activity are then
                    // asserted non-null. The biometric-collected flag is saved before the server
                    // check, so it is set even if the server later rejects the data.
                    if (errCode.toInt() == 200) {
                        saveCallIsCollection(parent)

                        val isFPTSdkVersion: Boolean = BuildConfig.FPT_SDK
                        if (isEKyc2345 == true && isFPTSdkVersion)
                            ekyC2345(
                                parent,
                                liveNessRequest!!,
                                activity!!,
                                onNextStep4EKYC,
                                uiUtils.showLoadingDialog(activity)
                            )
                        else
                            noEKYC2345(
                                parent,
                                liveNessRequest!!,
                                deviceId,
                                sessionId,
                                activity!!,
                                confirm,
                                uiUtils.showLoadingDialog(activity)
                            )
                    } else if (errCode.toInt() == 309) {
                        // 309 resets the OCR counter and shows the logout dialog, whose button
                        // leads to backLoginScreen.
                        resetOcrCount(parent)
                        showDialogLogout(parent)
                    } else {
                        when {
                            // Other codes first check the back-home list, which sends the user to
                            // Home without any sheet.
                            exitCodeBackHome().contains(errCode.toInt()) -> backHomePage(parent)
                            errCode.toInt() == 99 -> backLoginScreen(parent)
                            else -> {
                                // The remaining codes show a non-cancelable sheet.
                                // textActionLiveNess labels its button Close in confirm mode,
                                // retry for codes in exitCodeLN, and back to home otherwise.
                                showDialogError(
                                    parent,
                                    errMessage,
                                    errCode.toInt(),
                                    "LN",
                                    textActionLiveNess(parent, confirm, errCode.toInt())
                                ) {
                                    // In confirm mode the button always returns to the confirm
                                    // page, whatever the code. Otherwise, for example, 314 is in
                                    // exitCodeLN and in the retry list, so the scan restarts;
                                    // codes outside exitCodeLN go home.
                                    when {
                                        confirm -> backConfirmPage(activity!!)
                                        errCode.toInt() == 99 -> backLoginScreen(parent)
                                        exitCodeLN.contains(errCode.toInt()) -> {
                                            if (errorCodeLineNessRetryAction().contains(errCode.toInt())) {
                                                activity!!.retry()
                                            } else {
                                                backHomePage(parent)
                                            }
                                        }
                                        else -> {
                                            backHomePage(parent)
                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            })
    }

    fun ekyC2345(
        activityParent: AppCompatActivity,
        liveNessRequest: LivenessSDKResponse,
        lnActivity: LivenessScaleActivity,
        onNextStep4EKYC: (LivenessSDKResponse) -> Unit,
        loadingDialog: View,
    ) {

        val data = liveNessRequest.data.toString()
        val iv = liveNessRequest.iv
        val secretKey = liveNessRequest.secretKey
        // The eKyc body omits cif code and token. It uses the messageId and ocrId just assigned
        // from this same liveness result, plus a fixed version field V2.
        val body = EKYCLiveNessBody(data, secretKey, iv, messageId, ocrId, "V2")

        val call: Call<LiveNessResponse>? = apiService?.eKycLiveNess(body)
        call?.enqueue(object : Callback<LiveNessResponse> {
            override fun onFailure(call: Call<LiveNessResponse>, t: Throwable) {
                uiUtils.hideLoadingDialog(lnActivity, loadingDialog)
                showSessionExpireDialog(lnActivity)
            }

            override fun onResponse(
                call: Call<LiveNessResponse>,
                response: Response<LiveNessResponse>,
            ) {
                uiUtils.hideLoadingDialog(lnActivity, loadingDialog)
                val liveNessResponse: LiveNessResponse? = response.body()
                // Success needs status 200 and a parsed body. Only then is the scan screen closed,
                // and the next step is handed the original SDK response, not the server reply.
                if (response.code() == 200 && liveNessResponse != null) {
                    lnActivity.finish()
                    onNextStep4EKYC.invoke(liveNessRequest)
                } else {
                    if (response.code() == 401) {
                        showSessionExpireDialog(lnActivity)
                    } else {
                        // A missing or non-numeric respCode yields a null errCode, which is in
                        // neither list, so it ends in the error sheet with no code. The message
                        // uses the Vietnamese or English description according to the stored
                        // language.
                        val errCode = liveNessResponse?.statusDetail?.respCode?.toIntOrNull()
                        val statusDetail = liveNessResponse?.statusDetail
                        val errMessage = (if (isLanguageVN(activityParent)) statusDetail?.respDescVn
                        else statusDetail?.respDescEn).toString()
                        // The liveness screen is closed before any routing, and the
                        // biometric-collected flag is saved even though this is a failure.
                        lnActivity.finish()

                        saveCallIsCollection(activityParent)

                        if (exitCodeBackHome().contains(errCode)) {
                            backHomePage(activityParent)
                        } else if (errCode == 99) {
                            backLoginScreen(activityParent)
                        } else {
                            showDialogError(
                                activityParent,
                                errMessage,
                                errCode,
                                "LN",
                                textActionLiveNess(activityParent, false, errCode)
                            ) {
                                // Whatever label the sheet shows, its button returns to Home in
                                // this path.
                                backHomePage(activityParent)
                            }
                        }
                    }
                }
            }

        })
    }

    fun noEKYC2345(
        activityParent: AppCompatActivity,
        liveNessRequest: LivenessSDKResponse,
        deviceId: String?,
        sessionId: String?,
        liveNessActivity: LivenessScaleActivity,
        isConfirm: Boolean, loadingDialog: View,
    ) {
        // Records which endpoint was chosen so the success handler can tell a device-change
        // transaction from a regular one.
        var isDeviceTran = false
        val cifCode = BusinessUtils.getCifCode(activityParent)
        val token = BusinessUtils.getToken(activityParent)
        val data = liveNessRequest.data.toString()
        val iv = liveNessRequest.iv
        val secretKey = liveNessRequest.secretKey
        val body: LiveNessBody =
            LiveNessBody(cifCode, token, data, secretKey, iv, deviceId, sessionId, "V2")
        // A non-null deviceId selects the device-change liveness endpoint and sets isDeviceTran;
        // otherwise the regular endpoint runs with isDeviceTran false. The flag is set before
        // enqueue, so the callbacks see the final value.
        val call: Call<LiveNessResponse>? = deviceId?.let {
            isDeviceTran = true
            apiService?.liveNessDeviceChange(body)
        } ?: runBlocking {
            isDeviceTran = false
            apiService?.liveNess(body)
        }
        call?.enqueue(object : Callback<LiveNessResponse> {
            override fun onFailure(call: Call<LiveNessResponse>, t: Throwable) {
                uiUtils.hideLoadingDialog(liveNessActivity, loadingDialog)
                showSessionExpireDialog(liveNessActivity)
            }

            override fun onResponse(
                call: Call<LiveNessResponse>,
                response: Response<LiveNessResponse>,
            ) {
                uiUtils.hideLoadingDialog(liveNessActivity, loadingDialog)
                val liveNessResponse = response.body()
                if (response.code() == 200 && liveNessResponse != null) {
                    // Success handling is delegated to NoEkyc2345LivenessCallback with the same
                    // call and response; the device flag travels in a BooleanRef holding the value
                    // chosen above.
                    NoEkyc2345LivenessCallback(activityParent, liveNessActivity, isConfirm, loadingDialog,
                        kotlin.jvm.internal.Ref.BooleanRef().apply { element = isDeviceTran }).onResponse(call, response)
                } else {
                    when (response.code()) {
                        401 -> {
                            showSessionExpireDialog(liveNessActivity)
                        }
                        // These three statuses reset the liveness counter and force logout through
                        // the logout dialog.
                        449, 588, 590 -> {
                            resetLiveNessCount(activityParent)
                            showDialogLogout(activityParent)
                        }
                        // This branch is reached only when the status is 200 but no body was
                        // parsed, because a 200 with a body took the success branch; errCode is
                        // therefore null here.
                        200 -> {
                            val errCode = liveNessResponse?.statusDetail?.respCode?.toIntOrNull()
                            val statusDetail = liveNessResponse?.statusDetail
                            val errMessage = (if (isLanguageVN(activityParent)) statusDetail?.respDescVn
                            else statusDetail?.respDescEn).toString()

                            liveNessActivity.finish()
                            saveCallIsCollection(activityParent)

                            showDialogError(
                                activityParent,
                                errMessage,
                                errCode,
                                "LN",
                                textAction(activityParent, isConfirm, !isConfirm)
                            ) {
                                // textAction above labels the button Close in confirm mode and
                                // back to home otherwise, matching the two targets here.
                                if (isConfirm) {
                                    backConfirmPage(liveNessActivity)
                                } else {
                                    backHomePage(activityParent)
                                }
                            }
                        }
                        else -> {
                            // Any other status, 5xx included, is handled like an expired session.
                            showSessionExpireDialog(liveNessActivity)
                        }
                    }
                }

            }

        })
    }

    /* ****************************** Code for BIO SDK **********************************/
    fun getFPTFlag(context: Context, callback: OnGetFlagListener) {
        // Fetches the eKyc flag without user data. The callback gets an empty string when the call
        // fails, or when a non-200 reply has no body.
        val call: Call<FPTFlagResp>? = apiService?.eKycFlag(FPTFlagBody)
        call?.enqueue(object : Callback<FPTFlagResp> {
            override fun onResponse(
                call: Call<FPTFlagResp>, response: Response<FPTFlagResp>,
            ) {
                val flagResp: FPTFlagResp? = response.body()
                val mResponse = response ?: return
                // Uses && so that a non-200 response that still has a body falls through. With
                // statusCode != 0 nothing is stored, but the flag is still passed to the callback.
                if (mResponse.code() != 200 && flagResp == null) {
                    callback.onSuccess("")
                    return
                }
                // Only statusCode 0 stores anything. It stores typeCheck and errorCode for
                // saveRules, the rule JSON that liveness scans pass as encryption, and the flag
                // itself under KEY_EKYC_FLAG.
                if (flagResp?.statusCode == 0) {
                    typeCheckParam = flagResp.typeCheck ?: ""
                    errorCodeParam = flagResp.errorCode ?: ""
                    Preference.getInstance(context).setStringNormal(
                        Preference.KEY_EKYC_RULE, flagResp.jsonStr
                    )
                    Preference.getInstance(context).setString(Preference.KEY_EKYC_FLAG, flagResp.flag)
                }
                callback.onSuccess(flagResp?.flag ?: "")
            }

            override fun onFailure(call: Call<FPTFlagResp>, t: Throwable) {
                callback.onSuccess("")
            }
        })
    }

    fun createFaceTran(
        context: Context,
        tokenKeypass: String,
        callback: BcaListener,
    ) {
        // Posts the keypass token to create a face transaction. The dialog is created before the
        // try so the outer catch can dismiss it. Without a network only the warning appears and
        // callback is not called.
        val loadingDialog = DialogLoading(context)
        if (isCheckNetworkAvailable(context)) try {
            loadingDialog.show()
            val requestData = HashMap<String, Any>()
            requestData["tokenKeypass"] = tokenKeypass

            Networking.callApiPostDateBilling(context,
                "https://apigw.example/external_nhs_billing/v1/api/nologin/create-face-tran",
                JSONObject(requestData),
                object : WSCallback() {
                    override fun onSuccess(code: Int, body: String) {
                        super.onSuccess(code, body)
                        try {
                            loadingDialog.dismiss()
                            val gson = GsonBuilder().disableHtmlEscaping().create()
                            // JSONObject throws on a body that is not a JSON object; the catch
                            // below prints it and no callback runs.
                            val responseObj = JSONObject(body)
                            val responseParsed = gson.fromJson(
                                responseObj.toString(),
                                CreateFaceTranResponse::class.java
                            )
                            // code is the first value WSCallback passes to onSuccess. Code 0 is
                            // routed to onFailed with codeStatus and the description in the stored
                            // language; any other code hands dataResponse to onSuccess.
                            if (code == 0) {
                                if (isLanguageVN(context)) {
                                    callback.onFailed(
                                        responseParsed.codeStatus ?: "", responseParsed
                                            .statusDetail?.respDescVn ?: ""
                                    )
                                } else {
                                    callback.onFailed(
                                        responseParsed.codeStatus ?: "", responseParsed
                                            .statusDetail?.respDescEn ?: ""
                                    )
                                }
                            } else {
                                if (responseParsed != null && callback != null) {
                                    callback.onSuccess(responseParsed.dataResponse)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        code: Int,
                        body: String,
                        e: Throwable,
                    ) {
                        loadingDialog.dismiss()
                        try {
                            // onFailed with 999 and the generic message runs first for every
                            // failure. Code 401 then also shows the session dialog when the
                            // context is an activity, and codes 501 to 509 send a second onFailed
                            // with the token-error text.
                            callback.onFailed("999", context.getString(R.string.login_Desc001))
                            if (code == 401) {
                                if (context is AppCompatActivity) showSessionExpireDialog(context)
                            } else if ((code > 500) && (code < 510)) {
                                callback.onFailed(
                                    "999",
                                    context.getString(R.string.authenticateTransfer_TokenError)
                                )
                            } else if (code == 504) {
                                callback.onFailed("999", context.getString(R.string.Time_out))
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        // A non-empty error body that parses adds one more onFailed, with its own
                        // codeStatus and the Vietnamese description regardless of the stored
                        // language. A single failure can therefore produce up to three onFailed
                        // calls.
                        if (!TextUtils.isEmpty(body)) {
                            try {
                                val gson = GsonBuilder().disableHtmlEscaping().create()
                                val responseObj = JSONObject(body)
                                val responseParsed = gson.fromJson(
                                    responseObj.toString(),
                                    CreateFaceTranResponse::class.java
                                )
                                if (responseParsed != null && callback != null) {
                                    callback.onFailed(
                                        responseParsed.codeStatus ?: "", responseParsed
                                            .statusDetail?.respDescVn ?: ""
                                    )
                                }
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            loadingDialog.dismiss()
            e.printStackTrace()
        }
    }

    fun apiFaceAuthenticationInApp(
        activity: AppCompatActivity,
        data: LivenessSDKResponse,
        otpReqId: String,
        callback: OnFaceAuthListener,
        app: String = "IN",
        deviceId: String? = null,
        sessionId: String? = null,
        changeDeviceTranId: String? = null,
        callbackError: (() -> Unit)? = null,
    ) {
        // Unlike the other posting helpers there is no network check here. The dialog is shown
        // first and dismissed in both callbacks and in the catch.
        val loadingDialog = DialogLoading(activity)
        loadingDialog.show()
        try {
            var url = ""
            val gson = GsonBuilder().disableHtmlEscaping().create()
            val cifCode = BusinessUtils.getCifCode(activity)
            val requestData = HashMap<String, Any?>()
            requestData["cifNo"] = cifCode
            requestData["ebToken"] = BusinessUtils.getToken(activity)
            requestData["data"] = data.data
            requestData["iv"] = data.iv
            requestData["secretKey"] = data.secretKey
            requestData["version"] = "V2"

            // A non-null deviceId switches to the device-change request. It adds deviceId,
            // changeDeviceTranId and sessionId with app DEVICE and the face-device path, and sends
            // no otpReqId. Otherwise otpReqId and the caller's app value, IN by default, go to
            // AppConst.FACE_AUTHEN.
            deviceId?.let {
                requestData["deviceId"] = it
                requestData["app"] = "DEVICE"
                requestData["changeDeviceTranId"] = changeDeviceTranId
                requestData["sessionId"] = sessionId
                url = "external_nhs_billing/v1/api/nologin/face-device"
            } ?: runBlocking {
                requestData["otpReqId"] = otpReqId
                requestData["app"] = app
                url = AppConst.FACE_AUTHEN
            }

            Networking.callApiPostDateBilling(activity, "https://apigw.example/" + url, JSONObject(requestData),
                object : WSCallback() {
                    override fun onSuccess(code: Int, body: String) {
                        super.onSuccess(code, body)
                        try {
                            loadingDialog.dismiss()
                            val responseObj = JSONObject(body)
                            val responseParsed = gson.fromJson(
                                responseObj.toString(), FaceAuthenticationResponse::class.java
                            )
                            // codeStatus "0" is success. callbackError runs before onSuccess here
                            // too, so it acts as a hook on both outcomes, not only on errors.
                            if (responseParsed.codeStatus == "0") {
                                callbackError?.invoke()
                                callback.onSuccess()
                            } else {
                                // Any other codeStatus goes to handlerError, which invokes
                                // callbackError when the sheet's button is pressed.
                                handlerError(activity, responseParsed, callbackError)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFailure(
                        code: Int,
                        body: String,
                        e: Throwable,
                    ) {
                        // Every transport or HTTP failure is shown as an expired session; neither
                        // callback nor callbackError is called.
                        loadingDialog.dismiss()
                        showSessionExpireDialog(activity)
                    }
                })
        } catch (e: Exception) {
            loadingDialog.dismiss()
            e.printStackTrace()
        }
    }

    interface OnFaceAuthListener {
        fun onSuccess()
    }

    private fun handlerError(
        activity: AppCompatActivity,
        response: FaceAuthenticationResponse,
        callbackError: (() -> Unit)? = null,
    ) {
        // toString() on a null description gives the text "null", so the fallback below applies
        // only when the server sent an empty description.
        var error = when {
            isLanguageVN(activity) -> response.statusDetail?.respDescVn.toString()
            else -> response.statusDetail?.respDescEn.toString()
        }
        if (error.isEmpty()) {
            error = activity.getString(R.string.ErrorTransfer)
        }
        val respCode = response.statusDetail?.respCode
        showDialogError(
            activity,
            error,
            respCode?.toIntOrNull(),
            "LN",
            getLNActionName(respCode?.toIntOrNull(), activity)
        ) {
            callbackError?.invoke()
            // Routing follows the numeric respCode. For example, 500 is in authenCodes, so the
            // button reads Close and the user returns to the confirm page. 451 and 452 force
            // logout, and anything else, null included, resets the liveness count and goes home.
            when (respCode?.toIntOrNull()) {
                in authenCodes() -> {
                    // The cast requires the passed activity to be the liveness screen for these
                    // codes; any other type makes it throw ClassCastException.
                    backConfirmPage(activity as LivenessScaleActivity)
                }
                452, 451 -> {
                    resetLiveNessCount(activity)
                    showDialogLogout(activity)
                }
                else -> {
                    resetLiveNessCount(activity)
                    backHomePage(activity)
                }
            }
        }
    }

    /**
     * Mirrors handlerError's first case: codes in authenCodes get Close, and every other code,
     * null included, gets retry.
     */
    private fun getLNActionName(errorCode: Int?, activity: AppCompatActivity): String {
        return if (errorCode in authenCodes()) activity.getString(R.string.close)
        else activity.getString(R.string.retry_action)
    }

    // Button of the out-of-app confirmation's message dialogs: the dialog closes by itself.
    @JvmStatic
    fun onViewClick(view: View) {
    }

    fun apiFaceAuthenticationOutApp(
        context: AppCompatActivity,
        data: LivenessSDKResponse,
        secretData: String, callback: OnFaceAuthListener,
    ) {
        // Posts liveness data with the caller's secretData to confirm a face transaction without
        // cif code or token. Without a network nothing is posted and callback is not called.
        if (isCheckNetworkAvailable(context)) {
            val loadingDialog = DialogLoading(context)
            loadingDialog.show()
            try {
                val requestData = HashMap<String, Any?>()
                requestData["data"] = data.data
                requestData["iv"] = data.iv
                requestData["secretKey"] = data.secretKey
                requestData["secretData"] = secretData
                requestData["version"] = "V2"

                Networking.callApiPostDateBilling(context,
                    "https://apigw.example/external_nhs_billing/v1/api/nologin/confirm-face-tran",
                    JSONObject(requestData),
                    object : WSCallback() {
                        override fun onSuccess(code: Int, body: String) {
                            super.onSuccess(code, body)
                            try {
                                loadingDialog.dismiss()
                                val gson = GsonBuilder().disableHtmlEscaping().create()
                                val responseObj = JSONObject(body)
                                val responseParsed = gson.fromJson(
                                    responseObj.toString(),
                                    FaceAuthenticationResponse::class.java
                                )
                                if (responseParsed.codeStatus == "0") {
                                    callback.onSuccess()
                                } else {
                                    // A non-zero codeStatus only shows a message dialog in the
                                    // stored language; callback is not called.
                                    if (isLanguageVN(context)) uiUtils.showMessageDialog(
                                        context,
                                        context.getString(R.string.txt_ekyc_error_fail),
                                        responseParsed?.statusDetail?.respDescVn.toString(),
                                        context.getString(R.string.close)
                                    )
                                    else uiUtils.showMessageDialog(
                                        context,
                                        context.getString(R.string.txt_ekyc_error_fail),
                                        responseParsed?.statusDetail?.respDescEn.toString(),
                                        context.getString(R.string.close)
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onFailure(
                            code: Int,
                            body: String,
                            e: Throwable,
                        ) {
                            // Dismissal is skipped once the activity is finishing; the same guard
                            // is used in the outer catch.
                            if (!context.isFinishing) {
                                loadingDialog.dismiss()
                            }
                            try {
                                // The generic message is shown for every failure; 401 adds the
                                // session dialog and 504 adds a second, timeout message on top.
                                uiUtils.showMessageDialog(
                                    context,
                                    context.resources.getString(R.string.app_name), context
                                        .resources.getString(R.string.login_Desc001),
                                    context.resources.getString(R.string.ok)
                                )
                                if (code == 401) {
                                    showSessionExpireDialog(context)
                                } else if (code == 504) {
                                    uiUtils.showMessageDialog(
                                        context,
                                        context.resources.getString(R.string.app_name), context
                                            .resources.getString(R.string.Time_out),
                                        context.resources.getString(R.string.ok)
                                    )
                                }
                            } catch (e2: Exception) {
                                e2.printStackTrace()
                            }
                        }
                    })
            } catch (e: Exception) {
                if (!context.isFinishing) {
                    loadingDialog.dismiss()
                }
                e.printStackTrace()
            }
        }
    }

    /**
     * onSuccess receives the parsed body for a 200 with a body, and null for any other status or a
     * transport failure, so null covers both kinds of error. Without a network no callback runs.
     */
    fun isCollection(activity: Context, callback: OnCollectionSuccessListener) {
        if (isCheckNetworkAvailable(activity)) try {
            val cifCode = BusinessUtils.getCifCode(activity)
            val token = BusinessUtils.getToken(activity)

            val body: IsBody = IsBody(cifCode, token)

            val call: Call<IsCollectionResponse>? = apiService?.isCollection(body)
            call?.enqueue(object :
                Callback<IsCollectionResponse> {
                override fun onResponse(
                    call: Call<IsCollectionResponse>,
                    response: Response<IsCollectionResponse>,
                ) {
                    val isResponse = response.body()
                    if (response.code() == 200 && isResponse != null) {
                        callback.onSuccess(isResponse)
                    } else {
                        callback.onSuccess(null)
                    }
                }

                override fun onFailure(call: Call<IsCollectionResponse>, t: Throwable) {
                    callback.onSuccess(null)
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface OnCollectionSuccessListener {
        fun onSuccess(result: IsCollectionResponse?)
    }

    fun isCollectionC06(activity: Context, callback: OnCollectionC06SuccessListener) {
        if (isCheckNetworkAvailable(activity)) try {
            val cifCode = BusinessUtils.getCifCode(activity)
            val token = BusinessUtils.getToken(activity)

            // Same contract as isCollection, but it posts to the C06 endpoint with a fixed third
            // field of "0".
            val body: IsBodyC06 = IsBodyC06(cifCode, token, "0")

            val call: Call<IsCollectionResponse>? = apiService?.isCollectionC06(body)
            call?.enqueue(object : Callback<IsCollectionResponse> {
                override fun onResponse(
                    call: Call<IsCollectionResponse>,
                    response: Response<IsCollectionResponse>,
                ) {
                    val isResponse = response.body()
                    if (response.code() == 200 && isResponse != null) {
                        callback.onSuccess(isResponse)
                    } else {
                        callback.onSuccess(null)
                    }
                }

                override fun onFailure(call: Call<IsCollectionResponse>, t: Throwable) {
                    callback.onSuccess(null)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun checkRules(context: Context) {
        val call: Call<FPTRuleResp>? = apiService?.eKycRuleCheck(FPTRuleBody)
        call?.enqueue(object : Callback<FPTRuleResp> {
            override fun onResponse(
                call: Call<FPTRuleResp>, response: Response<FPTRuleResp>,
            ) {
                val ruleResp: FPTRuleResp? = response.body()
                val mResponse = response ?: return
                if (mResponse.code() != 200 || ruleResp == null) {
                    return
                }
            }

            override fun onFailure(call: Call<FPTRuleResp>, t: Throwable) {}

        })
    }

    fun faceAuthenticationFPTSDK(activity1: Context, callback: OnFaceAuthenticationListener) {
        // Starts a liveness scan for face authentication with no front-side image and the stored
        // rule as encryption; both close events are ignored.
        val encryption = Preference.getInstance(activity1).getStringNormal(Preference.KEY_EKYC_RULE, "").ifEmpty { "" }

        LivenessConfigManager.appLanguage = getLanguage(activity1)
        LivenessConfigManager.startLivenessScale(activity1, encryption,
            object : LivenessConfigListener.OnCloseLivenessScale {
                override fun closeLivenessScale(activity: LivenessScaleActivity?) {}
                override fun closeLivenessScale(activity: LivenessScaleActivity?, exitCode: Long) {}
            }, 100, "",
            object : LivenessConfigListener.OnGetResultLivenessScale {
                override fun onResultLivenessScale(
                    activity: LivenessScaleActivity?,
                    liveNessRequest: LivenessSDKResponse?,
                    errCode: Long,
                    errMessage: String?,
                ) {
                    // Only SDK code 200 reaches the callback, and other codes produce nothing
                    // here. The casts require a non-null activity that is an AppCompatActivity and
                    // a non-null response.
                    if (errCode == 200.toLong()) {
                        callback.onSuccess(
                            activity as AppCompatActivity,
                            liveNessRequest as LivenessSDKResponse
                        )
                    }
                }
            })
    }

    interface OnFaceAuthenticationListener {
        fun onSuccess(activity: AppCompatActivity, liveNessData: LivenessSDKResponse)
    }

    /**
     * Resets and persists the liveness counter, then closes only the liveness screen so the screen
     * beneath it is shown again.
     */
    fun backConfirmPage(activity: LivenessScaleActivity) {
        resetLiveNessCount(activity)
        activity.finish()
    }

    /**
     * Resets the liveness counter, asks the SDK to close its liveness screen, opens Home and
     * finishes the given activity; the OCR and NFC counters are left as they are.
     */
    fun backHomePage(activity: AppCompatActivity) {
        resetLiveNessCount(activity)
        LivenessConfigManager.closeLiveness()
        ActivityUtils.nextActivity(activity, Home::class.java)
        activity.finish()
    }

    /**
     * Clears the stored password and its expiry date before opening Login. finishAffinity then
     * finishes the calling activity and those below it in the same task.
     */
    fun backLoginScreen(activity: AppCompatActivity) {
        resetLiveNessCount(activity)
        Preference.getInstance(activity).setString(Preference.KEY_PASSWORD, null)
        Preference.getInstance(activity).setString(Preference.KEY_EXP_PWD_DATE, null)
        val intent = Intent(activity, Login::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        activity.startActivity(intent)
        activity.finishAffinity()
    }

    /**
     * Label for the OCR error sheet: retry when the code allows a retry, Close otherwise.
     */
    fun textEKYCOcrAction(context: AppCompatActivity, isOcrRetryAction: Boolean) =
        context.getString(if (isOcrRetryAction) R.string.retry_action else R.string.close)

    /**
     * Confirm mode takes priority over the code: with isConfirm true the label is Close even for a
     * code in exitCodeLN, and a null code gives back to home.
     */
    fun textActionLiveNess(
        activity: AppCompatActivity,
        isConfirm: Boolean,
        exitCode: Int?,
    ) = activity.getString(
        when {
            isConfirm -> R.string.close
            exitCode in exitCodeLN -> R.string.retry_action
            else -> R.string.back_to_home
        }
    )

    /**
     * The stored language value is passed to all three SDKs as their UI language and compared with
     * "vi" by isLanguageVN.
     */
    private fun getLanguage(activity: Context): String = Preference.getInstance(activity)
        .getString(Preference.KEY_SETTING_LANG)

    private fun getConfirmValue(activityParent: AppCompatActivity) = Preference.getInstance(
        activityParent
    ).getBoolean(Preference.KEY_ADD_BIOMETRIC, false)

    /**
     * isConfirm takes precedence, then isBackHome; with both false the label is retry.
     */
    fun textAction(
        activity: AppCompatActivity,
        isConfirm: Boolean,
        isBackHome: Boolean,
    ): String {
        return activity.getString(if (isConfirm) R.string.close else if (isBackHome) R.string.back_to_home else R.string.retry_action)
    }

    /**
     * Reports the rule check with the transaction code plus the typeCheck and errorCode captured
     * by getFPTFlag, so getFPTFlag must run first for these to be non-empty.
     */
    private fun saveRules(codeTranParam: String) {
        val body = FPTSaveRuleBody(codeTranParam, typeCheckParam, errorCodeParam)
        val call: Call<FPTSaveRuleResp>? = apiService?.eKycSaveRule(body)
        call?.enqueue(object : Callback<FPTSaveRuleResp> {
            override fun onResponse(
                call: Call<FPTSaveRuleResp>,
                response: Response<FPTSaveRuleResp>,
            ) {

            }

            override fun onFailure(
                call: Call<FPTSaveRuleResp>, t: Throwable,
            ) {
            }
        })
    }

    fun noEkycAction(
        ocrActivity: OCRActivity,
        ocrSDKResponse: OCRSDKResponse,
        deviceId: String?, sessionId: String?,
        onNextNFCScreen: (OcrResponse, OCRActivity) -> Unit,
        activityParent: AppCompatActivity, isConfirm: Boolean,
        onHomePage: (() -> Unit)?, loadingDialog: Dialog,
    ) {
        val cifCode = BusinessUtils.getCifCode(ocrActivity)
        val token = BusinessUtils.getToken(ocrActivity)
        val data = ocrSDKResponse.data.toString()
        val iv = ocrSDKResponse.iv
        val secretKey = ocrSDKResponse.secretKey

        val body: OcrBody =
            OcrBody(cifCode, token, data, secretKey, iv, deviceId, sessionId)

        // Logged-in OCR endpoint with cif code and token taken from the OCR activity. A non-null
        // deviceId selects the device-change variant; null selects the regular one.
        val call: Call<OcrResponse>? = deviceId?.let {
            apiService?.ocrDeviceChange(body)
        } ?: runBlocking {
            apiService?.ocr(body)
        }
        call?.enqueue(object : Callback<OcrResponse> {
            override fun onFailure(call: Call<OcrResponse>, t: Throwable) {
                loadingDialog.dismiss()
                showSessionExpireDialog(ocrActivity)
            }

            override fun onResponse(
                call: Call<OcrResponse>,
                response: Response<OcrResponse>,
            ) {
                loadingDialog.dismiss()
                val ocrResponse = response.body()
                // A 200 with a body resets the OCR counter, closes the OCR screen and hands the
                // server reply, not the SDK result, to onNextNFCScreen.
                if (response.code() == 200 && ocrResponse != null) {
                    resetOcrCount(activityParent)
                    ocrActivity.finish()
                    onNextNFCScreen.invoke(ocrResponse, ocrActivity)
                } else {
                    when (response.code()) {
                        401 -> {
                            showSessionExpireDialog(ocrActivity)
                        }
                        449, 588, 590 -> {
                            resetOcrCount(activityParent)
                            showDialogLogout(activityParent)
                        }
                        // Reached only for a 200 without a parsed body, since a 200 with a body is
                        // handled above, so errCode is null here.
                        200 -> {
                            val errCode = ocrResponse?.statusDetail?.kssResponseCode?.toIntOrNull()
                            val statusDetail = ocrResponse?.statusDetail
                            val errMessage = (if (isLanguageVN(activityParent)) statusDetail?.respDescVn
                            else statusDetail?.respDescEn).toString()
                            if (isConfirm) {
                                ocrActivity.finish()
                                saveCallIsCollection(activityParent)

                                // In confirm mode the OCR screen is closed first and the sheet is
                                // hosted on the parent. Its OK button resets the OCR counter,
                                // finishes the parent, shows a loading message and refreshes user
                                // info.
                                showDialogError(
                                    activityParent, errMessage, errCode,
                                    "OCR", "OK"
                                ) {
                                    resetOcrCount(activityParent)
                                    activityParent.finish()
                                    UiUtils.showTitleLoading(
                                        activityParent,
                                        activityParent.getString(R.string.progress_wc39),
                                        null,
                                        false
                                    )
                                    (activityParent as? vn.cyrorel.mbanking.MainActivity)?.refreshUserInfo(
                                        true
                                    ) {
                                        UiUtils.hideLoading(activityParent)
                                        // The refresh and its callback run only when the parent is
                                        // a MainActivity. onHomePage then runs only for a result
                                        // other than -1, after saving the collected flag.
                                        if (it != -1) {
                                            saveCallIsCollection(activityParent)
                                            onHomePage?.invoke()
                                        }
                                    }
                                }
                            } else {
                                // Outside confirm mode the OCR screen stays open and restarts
                                // capture.
                                ocrActivity.retry()
                            }
                        }
                        else -> {
                            showSessionExpireDialog(ocrActivity)
                        }
                    }
                }
            }
        })
    }

    fun ekycAction(
        ocrActivity: OCRActivity,
        ocrSDKResponse: OCRSDKResponse,
        onNextNFCScreen: (OcrResponse, OCRActivity) -> Unit,
        context: AppCompatActivity,
        loadingDialog: Dialog,
    ) {
        val data = ocrSDKResponse.data.toString()
        val iv = ocrSDKResponse.iv
        val secretKey = ocrSDKResponse.secretKey
        // The eKyc OCR body sends a device id instead of cif code and token; the jwtTk header
        // assigned just before this call accompanies it.
        val deviceId = AppConst.getDeviceId(ocrActivity)
        val body = EKYCOcrBody(data, secretKey, deviceId, iv)
        val call: Call<OcrResponse>? = apiService?.eKycOcr(body)
        call?.enqueue(object : Callback<OcrResponse> {
            override fun onFailure(call: Call<OcrResponse>, t: Throwable) {
                loadingDialog.dismiss()
                showSessionExpireDialog(ocrActivity)
            }

            override fun onResponse(
                call: Call<OcrResponse>,
                response: Response<OcrResponse>,
            ) {
                loadingDialog.dismiss()
                val ocrResponse = response.body()

                if (response.code() == 200 && ocrResponse != null) {
                    resetOcrCount(context)
                    ocrActivity.finish()
                    onNextNFCScreen.invoke(ocrResponse, ocrActivity)
                } else {
                    if (response.code() == 401) {
                        showSessionExpireDialog(ocrActivity)
                    } else {
                        val errCode = ocrResponse?.statusDetail?.kssResponseCode?.toIntOrNull()
                        val statusDetail = ocrResponse?.statusDetail
                        val errMessage = (if (isLanguageVN(context)) statusDetail?.respDescVn
                        else statusDetail?.respDescEn).toString()
                        // The button label is fixed before the OCR screen may close, so the dialog
                        // text matches the branch that onAction takes. A retry keeps the OCR
                        // screen open so capture can restart in place.
                        val isOcrRetryAction = errCode in exitCodeOcrRetryAction()
                        val action = textEKYCOcrAction(context, isOcrRetryAction)

                        if (!isOcrRetryAction) ocrActivity.finish()
                        // The sheet needs a live host. For a retry the OCR screen is still open
                        // and hosts it; otherwise the OCR screen was just finished, so the parent
                        // hosts it.
                        showDialogError(
                            if (isOcrRetryAction) ocrActivity else context, errMessage, errCode,
                            "OCR", action
                        ) {
                            if (isOcrRetryAction) {
                                ocrActivity.retry()
                            } else if (errorCodeNFCNotShow.contains(ocrResponse?.statusDetail?.respCode)) {
                                saveCallIsCollection(context)
                            } else {
                                backHomePage(context)
                            }
                        }
                    }
                }
            }

        })
    }

    /**
     * Counters are stored as strings, and an unset key reads as "1", not "0".
     */
    fun getOcrCallCount(activity: AppCompatActivity) = Preference.getInstance(activity).getString(
        Preference.KEY_OCR_CALL, "1"
    )

    fun getNFCCallCount(activity: AppCompatActivity): String? = Preference.getInstance(activity).getString(
        Preference.KEY_NFC_CALL, "1"
    )

    fun getLiveNessCallCount(activity: AppCompatActivity) =
        Preference.getInstance(activity).getString(Preference.KEY_LIVENESS_CALL, "1")

    /**
     * Turns dd/MM/yyyy text into yyMMdd, dropping the century. Unparseable text returns an empty
     * string after the error is printed, and only ParseException is caught. SimpleDateFormat is
     * lenient by default, so day 32 of month 01 rolls over to day 01 of month 02 instead of
     * failing.
     */
    fun convertDateFormat(inputDate: String?): String {
        val inputFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        val outputFormat: DateFormat = SimpleDateFormat("yyMMdd", Locale.getDefault())
        var date = ""
        try {
            val parsedDate = inputFormat.parse(inputDate)
            date = outputFormat.format(parsedDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return date
    }

    /**
     * Each reset zeroes the in-memory counter and persists it, so both copies agree afterwards.
     */
    fun resetOcrCount(context: AppCompatActivity) {
        ocrCall = 0
        saveOcrCallCount(context)
    }

    fun resetNFCCount(activity: AppCompatActivity) {
        nfcCall = 0
        saveNFCCallCount(activity)
    }

    private fun resetLiveNessCount(activity: AppCompatActivity) {
        liveNessCall = 0
        saveLiveNessCallCount(activity)
    }

    fun saveOcrCallCount(activity: AppCompatActivity) {
        Preference.getInstance(activity)
            .setString(Preference.KEY_OCR_CALL, ocrCall.toString())
    }

    fun saveNFCCallCount(activity: AppCompatActivity) {
        Preference.getInstance(activity)
            .setString(Preference.KEY_NFC_CALL, nfcCall.toString())
    }

    fun saveLiveNessCallCount(activity: AppCompatActivity) {
        Preference.getInstance(activity)
            .setString(Preference.KEY_LIVENESS_CALL, liveNessCall.toString())
    }

    /**
     * Sets KEY_BIOMETRIC_ADDED to "TRUE"; nothing in this object clears it.
     */
    fun saveCallIsCollection(context: Context) = Preference.getInstance(context)
        .setString(Preference.KEY_BIOMETRIC_ADDED, "TRUE")

    /**
     * Offline, it shows a no-connection warning and returns false. Callers skip their request
     * entirely, so their callbacks do not fire.
     */
    fun isCheckNetworkAvailable(activity: Context): Boolean =
        if (!UiUtils.isNetworkAvailable(activity)) {
            DialogMessage(
                activity, activity.getString(R.string.dialogTitle_warning),
                activity.getString(R.string.alert_NoConnect), null
            ).show()
            false
        } else true

    /**
     * saveRules runs on both outcomes. A non-empty lv1Root also shows the integrity warning, which
     * leads into the logout dialog, and the method returns true.
     */
    fun isDeviceRoot(context: AppCompatActivity, codeTran: String): Boolean {
        return if (!lv1Root.isNullOrEmpty()) {
            showDialogWarningDeviceRoot(context)
            saveRules(codeTran)
            true
        } else {
            saveRules(codeTran)
            false
        }
    }

    /**
     * Only the exact stored value "vi" counts as Vietnamese; a missing value selects the English
     * texts.
     */
    fun isLanguageVN(activity: Context): Boolean =
        (Preference.getInstance(activity).getString(Preference.KEY_SETTING_LANG)
            .equals("vi"))

    /**
     * Popup list
     */

    private fun showSessionExpireDialog(context: AppCompatActivity) {
        val message = context.getString(R.string.transferConfirmDialog_txtErrInvalidToken)
        // The dialog's button opens Login in a new, cleared task, then finishes this activity and
        // those below it in its task.
        val dialog = DialogMessage(
            context,
            "Bank",
            message
        ) {
            val intent = Intent(context, Login::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
            context.finishAffinity()
        }
        dialog.show()
    }

    /**
     * Same message as the session dialog, but its button runs backLoginScreen, which also clears
     * the stored password and its expiry date.
     */
    fun showDialogLogout(activity: AppCompatActivity) {
        val message = activity.getString(R.string.transferConfirmDialog_txtErrInvalidToken)
        val dialog = DialogMessage(
            activity,
            "Bank",
            message
        ) {
            backLoginScreen(activity)
        }
        dialog.show()
    }

    /**
     * The fixed Vietnamese message is shown whatever the stored language, and pressing Close
     * chains into the logout dialog.
     */
    fun showDialogWarningDeviceRoot(activity: AppCompatActivity) {
        val message = "Không xác minh được tính toàn vẹn của thiết bị"
        val btTitle = activity.getString(R.string.close)
        showDialogError(
            activity, message, null,
            "LN", btTitle
        ) { showDialogLogout(activity) }
    }

    fun showDialogError(
        activity: AppCompatActivity,
        error: String, errorCode: Int?, fromType: String,
        tvAction: String, onAction: () -> Unit,
    ) {
        val fragment = BottomSheetBioError.Build(
            error,
            errorCode,
            fromType,
            tvAction,
            onAction
        ).build()
        // Non-cancelable, so the sheet can be left only through its action button, and onAction is
        // how each caller's flow continues.
        fragment.isCancelable = false
        fragment.show(activity.supportFragmentManager, "BottomSheetBioError")
    }

    /**
     * Failure also arrives through onSuccess, as an empty string.
     */
    interface OnGetFlagListener {
        fun onSuccess(flag: String)
    }

    /**
     * createFaceTran may call onFailed several times for one request, and onSuccess can receive a
     * null dataResponse.
     */
    interface BcaListener {
        fun onFailed(respCode: String, error: String)
        fun onSuccess(data: CreateFaceTranDataResponse?)
    }

    interface OnCollectionC06SuccessListener {
        fun onSuccess(result: IsCollectionResponse?)
    }

}
