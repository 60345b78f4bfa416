/*
 * Supplies an IntegrityCheckListener for the NFC flow whose onChecked receives the lv1 and lv2
 * arrays and records nothing.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import androidx.appcompat.app.AppCompatActivity

import com.zenrador.ekyc.eid.preference.IntegrityCheckListener

class NfcCheckedListener: IntegrityCheckListener {
    override fun onChecked(lv1: Array<Int>, lv2: Array<Int>, activity: AppCompatActivity) {
    }
}
