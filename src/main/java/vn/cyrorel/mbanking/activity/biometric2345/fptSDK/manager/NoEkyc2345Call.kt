/*
 * Clears the shared result flag, then builds an unsent Retrofit liveness call, or returns null
 * while FptSdkManager.apiService is unset.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import kotlin.jvm.internal.Ref
import retrofit2.Call
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.LiveNessBody
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.LiveNessResponse

suspend fun noEkyc2345Call(resultFlag: Ref.BooleanRef, mUserRequest: LiveNessBody): Call<LiveNessResponse>? {
    resultFlag.element = false
    return FptSdkManager.apiService?.liveNess(mUserRequest)
}
