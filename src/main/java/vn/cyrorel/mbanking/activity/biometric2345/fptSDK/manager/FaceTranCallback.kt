/*
 * Handles the Volley reply for creating a face transaction. It always dismisses the loading dialog
 * first, then parses the JSON with Gson and reports either the parsed data or a code and a
 * language-specific message to the listener.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.content.Context
import com.android.volley.VolleyError
import com.google.gson.Gson
import org.json.JSONObject
import vn.cyrorel.mbanking.R
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.CreateFaceTranDataResponse
import vn.cyrorel.mbanking.activity.ekyc.IEkyc
import vn.cyrorel.mbanking.dialog.DialogLoading

class FaceTranCallback(
    private val loading: DialogLoading,
    private val listener: FptSdkManager.BcaListener,
    private val context: Context
) : IEkyc {
    override fun onError(error: VolleyError) {
        loading.dismiss()
        // Transport errors carry no code, so an empty code and the generic system error text are
        // reported.
        listener.onFailed("", context.getString(R.string.system_error_message))
    }

    override fun onSuccess(response: JSONObject) {
        loading.dismiss()
        val result = Gson().fromJson(
            response.toString(),
            CreateFaceTranDataResponse::class.java
        )
        if (result?.isSuccess() == true) {
            listener.onSuccess(result)
        } else {
            // A null description becomes the text null through toString, so the ifEmpty fallback
            // covers only an empty description.
            val codeMessage =
                if (FptSdkManager.isLanguageVN(context)) result.statusDetail?.respDescVn.toString() else
                    result.statusDetail?.respDescEn.toString()
            val code = result.statusDetail?.respCode.toString()
            listener.onFailed(
                code,
                codeMessage.ifEmpty { context.getString(R.string.system_error_message) })
        }
    }
}
