package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

/**
 * The eKYC features the bank switches on, from the flag of api/ekyc/fpt/ekyc-flag (kept in
 * Preference.KEY_EKYC_FLAG): a list of feature names separated by commas, e.g. "FPT" or
 * "FPT,SHBMOBILE". FPT opens accounts with the chip ID and face (FPT SDK), VNPT with the card
 * photos (IDG SDK), SHBMOBILE lets a customer register for SHB Mobile with the chip ID.
 */
class FeatureConfig(flag: String?) {
    /**
     * A null or empty flag gives no features. Names are trimmed and uppercased, so " fpt , vnpt"
     * enables both; empty entries are dropped.
     */
    private val features: Set<String> =
        (flag ?: "").split(',').map { it.trim().uppercase() }.filter { it.isNotEmpty() }.toSet()

    fun isFPTBiometricOpenAccountEnabled(): Boolean = "FPT" in features

    fun isVNPTOpenAccountEnabled(): Boolean = "VNPT" in features

    fun isSHBMobileRegistrationEnabled(): Boolean = "SHBMOBILE" in features
}
