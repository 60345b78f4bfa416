/*
 * Stores integrity-check results on FptSdkManager for the liveness flow: the codes joined as
 * errorCodeParam, the matching types as typeCheckParam, and lv1 as lv1Root.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import androidx.appcompat.app.AppCompatActivity

import com.zenrador.ekyc.eid.preference.IntegrityCheckListener

class LivenessCheckedListener : IntegrityCheckListener {
    override fun onChecked(lv1: Array<Int>, lv2: Array<Int>, activity: AppCompatActivity) {
        // Each lv1 code is typed 1, each lv2 code is typed 0
        val listRequest = lv1.map {
            1
        }
        val listRequestError = lv2.map {
            0
        }
        val list = lv1 + lv2
        val ls2 = listRequest + listRequestError
        // With lv1 [2] and lv2 [4,6], the types become "1,0,0" and the codes "2,4,6", aligned by
        // index.
        val lstErrorCode = ls2.joinToString(",")
        val errorCode = list.joinToString(",")
        FptSdkManager.typeCheckParam = lstErrorCode
        FptSdkManager.errorCodeParam = errorCode
        FptSdkManager.lv1Root = lv1
    }

}
