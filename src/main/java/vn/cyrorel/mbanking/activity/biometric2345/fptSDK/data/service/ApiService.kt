/*
 * Declares the Retrofit POST endpoints for the OCR, liveness, NFC and rule steps. Each method only
 * builds a Call, which sends nothing until the caller executes or enqueues it. Paths are relative
 * and are joined to the Retrofit base URL. Calls under api/fpt/out mirror their api/fpt twins with
 * the same body and reply types. The api/ekyc/fpt group takes its own EKYC or FPT body types but
 * reuses OcrResponse, NFCAPIResponse and LiveNessResponse.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.service

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.EKYCLiveNessBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.EKYCNfcBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.EKYCOcrBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTFlagBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTFlagResp
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTRuleBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTRuleResp
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTSaveRuleBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTSaveRuleResp
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsBodyC06
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsCollectionResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.LiveNessBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.LiveNessResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.NFCAPIResponse
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.NfcBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.OcrBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.OcrResponse

interface ApiService{

    /**
     * This shares its path with isCollectionC06; only the serialized body type differs, and both
     * replies parse as IsCollectionResponse.
     */
    @POST("api/fpt/is-collection")
    fun isCollection(@Body isBody: IsBody): Call<IsCollectionResponse>

    @POST("api/fpt/is-collection")
    fun isCollectionC06(@Body isBody: IsBodyC06): Call<IsCollectionResponse>

    @POST("api/fpt/eid-ocr")
    fun ocr(@Body ocrBody: OcrBody): Call<OcrResponse>

    /**
     * This takes the same OcrBody and returns the same OcrResponse as ocr, but posts under the out
     * prefix.
     */
    @POST("api/fpt/out/eid-ocr")
    fun ocrDeviceChange(@Body ocrBody: OcrBody): Call<OcrResponse>

    @POST("api/fpt/eid-liveness")
    fun liveNess(@Body liveNessBody: LiveNessBody): Call<LiveNessResponse>

    @POST("api/fpt/out/eid-liveness")
    fun liveNessDeviceChange(@Body liveNessBody: LiveNessBody): Call<LiveNessResponse>

    @POST("api/fpt/eid-nfc")
    fun nfc(@Body nfcBody: NfcBody): Call<NFCAPIResponse>

    @POST("api/fpt/out/eid-nfc")
    fun nfcDeviceChange(@Body nfcBody: NfcBody): Call<NFCAPIResponse>

    @POST("api/ekyc/fpt/rule-check")
    fun eKycRuleCheck(@Body fptRuleBody: FPTRuleBody): Call<FPTRuleResp>

    @POST("api/ekyc/fpt/save-rule")
    fun eKycSaveRule(@Body fptSaveRuleBody: FPTSaveRuleBody): Call<FPTSaveRuleResp>

    /**
     * This parses into the same OcrResponse as ocr, so isSuccess judges both replies the same way.
     */
    @POST("api/ekyc/fpt/eid-ocr")
    fun eKycOcr(@Body ekycOcrBody: EKYCOcrBody): Call<OcrResponse>

    @POST("api/ekyc/fpt/eid-nfc")
    fun eKycNfc(@Body ekycNfcBody: EKYCNfcBody): Call<NFCAPIResponse>

    @POST("api/ekyc/fpt/eid-liveness")
    fun eKycLiveNess(@Body ekycLiveNessBody: EKYCLiveNessBody): Call<LiveNessResponse>

    @POST("api/ekyc/fpt/ekyc-flag")
    fun eKycFlag(@Body body: FPTFlagBody): Call<FPTFlagResp>
}
