package com.zenrador.ekyc.eid.preference

import android.content.Context
import android.util.Base64
import com.zenrador.ekyc.eid.R
import java.security.KeyFactory
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Wraps the per-payload AES key for the eKYC partner: RSA (PKCS#1 v1.5) under the partner's public
 * key, shipped as raw/public1 (PEM or bare base64 of the X.509 key).
 */
class RSAEncrypt(private val context: Context) {

    /**
     * length random hex digits (upper case, as the base16 decoding of the key expects), e.g. 32
     * digits for a 16-byte AES key.
     */
    fun generateRandomHexString(length: Int): String {
        val random = SecureRandom()
        val sb = StringBuilder()
        while (sb.length < length) {
            // Each loop adds one digit from 0..15, so the result has exactly length digits; a
            // length of 0 or less gives empty text.
            sb.append(Integer.toHexString(random.nextInt(16)).uppercase())
        }
        return sb.toString()
    }

    /**
     * The text encrypted with the partner key, base64 without line breaks.
     */
    fun encryptPublicKeyPartner(text: String): String {
        val pem = context.resources.openRawResource(R.raw.public1).bufferedReader().use { it.readText() }
        // Strips the PEM armor lines and all whitespace, so the bare base64 form passes through
        // unchanged.
        val body = pem.replace(Regex("-----[A-Z ]+-----"), "").replace(Regex("\\s"), "")
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        // PKCS#1 v1.5 limits the plaintext to the key size in bytes minus 11; a 2048-bit key takes
        // at most 245 bytes.
        return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }
}
