/*
 * Turns integrity-check results into three values on FptSdkManager: the comma-joined codes, a
 * parallel comma-joined list of types, and the raw lv1 array.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import androidx.appcompat.app.AppCompatActivity

import com.zenrador.ekyc.eid.preference.IntegrityCheckListener

class FaceAuthCheckedListener : IntegrityCheckListener {
    override fun onChecked(
        lv1: Array<Int>,
        lv2: Array<Int>,
        activity: AppCompatActivity
    ) {
        // Each lv1 code is typed 1, each lv2 code is typed 0
        val listRequest = lv1.map {
            1
        }
        val listRequestError = lv2.map {
            0
        }
        val list = lv1 + lv2
        val ls2 = listRequest + listRequestError
        // For example, lv1 [3,5] and lv2 [7] give typeCheckParam "1,1,0" and errorCodeParam
        // "3,5,7". Positions line up because both lists put lv1 first.
        val lstErrorCode =
            ls2.joinToString(",")
        val errorCode = list.joinToString(",")
        FptSdkManager.typeCheckParam = lstErrorCode
        FptSdkManager.errorCodeParam = errorCode
        FptSdkManager.lv1Root = lv1
    }
}
