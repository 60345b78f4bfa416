package com.zenrador.ekyc.eid.preference

import android.content.Context
import android.content.SharedPreferences
import java.security.SecureRandom
import java.util.UUID

/**
 * The SDK's secured store for one capture session: createPref opens it (and throws where the
 * device cannot keep it, which the screens report as DEVICE_NOT_SATISFIED), clear drops it. It
 * holds the install's local passphrase (localPassphrase, for EncryptUtils.encrypt/decrypt) and the
 * AES key of the server's rule list (ruleListKey, for EncryptUtils.decryptIV), both kept as hex.
 */
object SecuredSharedPref {
    const val algorithm = "AES"
    const val transformation = "AES/GCM/NoPadding"
    private const val PREF_NAME = "eid_secured_pref"

    var localPassphrase: String = ""
    var ruleListKey: String = ""
    private var prefs: SharedPreferences? = null

    fun createPref(context: Context) {
        val p = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        localPassphrase = p.getString("messup", null) ?: randomHex(32).also { p.edit().putString("messup", it).apply() }
        ruleListKey = p.getString("messdown", null) ?: randomHex(16).also { p.edit().putString("messdown", it).apply() }
        prefs = p
    }

    fun clear() {
        localPassphrase = ""
        ruleListKey = ""
        prefs = null
    }

    /**
     * A fresh random UUID text; its UTF-8 bytes are the IV of one AES-GCM payload.
     */
    fun getUUIDRandom(): String = UUID.randomUUID().toString()

    private fun randomHex(bytes: Int): String {
        val b = ByteArray(bytes)
        SecureRandom().nextBytes(b)
        return b.joinToString("") { "%02x".format(it) }
    }
}
