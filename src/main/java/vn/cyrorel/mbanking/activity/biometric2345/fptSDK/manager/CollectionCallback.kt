/*
 * Handles collection replies like the C06 variant, but reports to OnCollectionSuccessListener. A
 * successful body is stored on the application instance before the listener sees it. An is400 body
 * triggers saveCallIsCollection.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.content.Context

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.cyrorel.mbanking.SHBApplication
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsCollectionResponse

class CollectionCallback(
    private val listener: FptSdkManager.OnCollectionSuccessListener,
    private val context: Context
) : Callback<IsCollectionResponse> {

    override fun onResponse(
        call: Call<IsCollectionResponse>,
        response: Response<IsCollectionResponse>
    ) {
        // A null body skips both branches. The two checks are independent, so a body that passes
        // both does both.
        response.body()?.let { data ->
            if (data.isSuccess()) {
                SHBApplication.getInstance().setCollectionResponse(data)
                listener.onSuccess(data)
            }
            if (data.is400()) {
                FptSdkManager.saveCallIsCollection(context)
            }

        }
    }

    override fun onFailure(call: Call<IsCollectionResponse>, t: Throwable) {}
}
