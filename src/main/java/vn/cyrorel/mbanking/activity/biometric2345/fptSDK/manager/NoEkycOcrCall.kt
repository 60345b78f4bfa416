/*
 * Builds an unsent Retrofit OCR call from the request body, or returns null while
 * FptSdkManager.apiService is unset.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import retrofit2.Call
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.OcrBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.OcrResponse

suspend fun noEkycOcrCall(mUserRequest: OcrBody): Call<OcrResponse>? {
    return FptSdkManager.apiService?.ocr(mUserRequest)
}
