/*
 * Fetches the eKYC flag. On success, the flag is saved to preferences under KEY_EKYC_FLAG and then
 * given to the listener. An unsuccessful or null body shows a message dialog instead, and the
 * listener is not called.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.content.Context

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.FPTFlagResp
import vn.cyrorel.mbanking.dialog.DialogMessage
import vn.cyrorel.mbanking.utility.Preference

class FptFlagCallback(
    private val context: Context,
    private val listener: FptSdkManager.OnGetFlagListener
) : Callback<FPTFlagResp> {

    override fun onResponse(call: Call<FPTFlagResp>, response: Response<FPTFlagResp>) {
        val resp = response.body()
        if (resp?.isSuccess() == true) {
            // The flag is written to preferences before the listener runs, so the stored value is
            // already updated when onSuccess is called.
            Preference.getInstance(context).setString(Preference.KEY_EKYC_FLAG, resp.flag)
            listener.onSuccess(resp.flag)
        } else {
            DialogMessage(context, "SHB", context.getString(R.string.ekyc_flag_msg), null).show()
        }
    }

    /**
     * Network failures show the same dialog as an unsuccessful response.
     */
    override fun onFailure(call: Call<FPTFlagResp>, t: Throwable) {
        DialogMessage(context, "SHB", context.getString(R.string.ekyc_flag_msg), null).show()
    }
}
