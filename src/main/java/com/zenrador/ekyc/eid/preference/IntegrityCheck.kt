/*
 * Runs the device integrity checks in the activity's lifecycle scope. It reports to the shared
 * listener which flagged checks are allowed and which are not.
 */
package com.zenrador.ekyc.eid.preference

import androidx.lifecycle.lifecycleScope
import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.tsp.DeviceIntegrityCheck
import kotlinx.coroutines.launch

fun BaseEidActivity.checkDeviceIntegrity() {
    val check = DeviceIntegrityCheck(this)
    lifecycleScope.launch {
        val checkList = check.invoke()
        val allowItem = BaseEidActivity.encryption.decryptCheckIds()
        val successList = ArrayList<Int>()
        val failList = ArrayList<Int>()
        // Positions are reported 1-based
        checkList.forEachIndexed { index, b ->
            if (b) {
                (index + 1).let {
                    // Example: results [true, false, true] with allowed ids {1} give success [1]
                    // and fail [3]; checks that are not flagged are dropped.
                    if (allowItem.contains(it)) {
                        successList.add(it)
                    } else {
                        failList.add(it)
                    }
                }
            }
        }

        BaseEidActivity.listener?.onChecked(successList.toTypedArray(), failList.toTypedArray(), this@checkDeviceIntegrity)
    }
}
