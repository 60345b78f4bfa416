package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.manager

import androidx.appcompat.app.AppCompatActivity
import com.zenrador.ekyc.eid.preference.IntegrityCheckListener

/**
 * IntegrityCheckListener whose onChecked ignores both arrays and the activity.
 */
class NoOpIntegrityCheckListener : IntegrityCheckListener {
    override fun onChecked(lv1: Array<Int>, lv2: Array<Int>, activity: AppCompatActivity) {
        // Nothing to check.
    }
}
