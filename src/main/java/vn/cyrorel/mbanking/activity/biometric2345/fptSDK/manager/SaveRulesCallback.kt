/*
 * Retrofit callback for save-rule requests whose onResponse and onFailure bodies are empty, so the
 * outcome of the call is not acted on.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTSaveRuleResp

class SaveRulesCallback : Callback<FPTSaveRuleResp> {
    override fun onFailure(call: Call<FPTSaveRuleResp>, t: Throwable) {

    }

    override fun onResponse(
        c: Call<FPTSaveRuleResp>,
        resp: Response<FPTSaveRuleResp>
    ) {

    }

}
