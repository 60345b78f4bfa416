package vn.cyrorel.mbanking.activity.biometric2345.fptSDK

import android.app.Activity
import android.nfc.NfcAdapter

/**
 * Whether the chip of the ID card can be read on this device.
 */
object NFCUtils {
    /**
     * True when the device has an NFC reader and it is switched on.
     */
    @JvmStatic
    fun isNFCAvailable(activity: Activity): Boolean {
        // getDefaultAdapter returns null on devices without NFC, which counts as unavailable.
        val adapter = NfcAdapter.getDefaultAdapter(activity) ?: return false
        return adapter.isEnabled
    }
}
