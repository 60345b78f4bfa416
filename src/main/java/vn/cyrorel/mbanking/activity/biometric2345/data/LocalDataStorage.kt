/*
 * Holds one process-wide flag, reset to false by clearShowNotPerCache.
 */
package vn.cyrorel.mbanking.activity.biometric2345.data

object LocalDataStorage {
    var isShowNotPer = false

    fun clearShowNotPerCache() {
        isShowNotPer = false
    }
}
