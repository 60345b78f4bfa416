/*
 * Handles the Retrofit reply to a collection request. A successful body is cached on the
 * application instance and then passed to the C06 success listener. A body whose is400 check holds
 * makes FptSdkManager record the call through saveCallIsCollection.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import android.content.Context

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import vn.cyrorel.mbanking.SHBApplication
import vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data.IsCollectionResponse

class CollectionC06Callback(
    private val listener: FptSdkManager.OnCollectionC06SuccessListener,
    private val context: Context
) : Callback<IsCollectionResponse> {

    override fun onResponse(call: Call<IsCollectionResponse>, response: Response<IsCollectionResponse>) {
        val data = response.body()
        // A null body fails both checks, so nothing happens.
        if (data?.isSuccess() == true) {
            SHBApplication.getInstance().setCollectionResponse(data)
            listener.onSuccess(data)
        }
        if (data?.is400() == true) {
            FptSdkManager.saveCallIsCollection(context)
        }
    }

    override fun onFailure(call: Call<IsCollectionResponse>, t: Throwable) {}
}
