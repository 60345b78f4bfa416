/*
 * Caches the eKYC rule: a successful reply's data is written to preferences under the eKYC rule
 * key, while an unsuccessful reply or a transport failure leaves any previously stored value
 * untouched.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.content.Context
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTRuleResp
import vn.cyrorel.mbanking.utility.Preference

class RuleCheckCallback(private val context: Context) : Callback<FPTRuleResp> {
    override fun onResponse(call: Call<FPTRuleResp>, response: Response<FPTRuleResp>) {
        val result = response.body()
        if (result?.isSuccess() == true) {
            Preference.getInstance(context).setString(Preference.KEY_EKYC_RULE, result.data)
        }
    }

    override fun onFailure(call: Call<FPTRuleResp>, t: Throwable) {}
}
