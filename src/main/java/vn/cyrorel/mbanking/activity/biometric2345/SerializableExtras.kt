/*
 * Reads Serializable values from Bundle and Intent extras, using the typed getter on API 33
 * (TIRAMISU) and later.
 */
package vn.cyrorel.mbanking.activity.biometric2345

import android.content.Intent
import android.os.Build
import android.os.Bundle
import java.io.Serializable

/**
 * Below API 33, a missing key and a value of another type both give null through the as? cast.
 */
internal inline fun <reified T : Serializable> Bundle.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializable(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializable(key) as? T
}

internal inline fun <reified T : Serializable> Intent.serializable(key: String): T? = when {
    Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> getSerializableExtra(key, T::class.java)
    else -> @Suppress("DEPRECATION") getSerializableExtra(key) as? T
}
