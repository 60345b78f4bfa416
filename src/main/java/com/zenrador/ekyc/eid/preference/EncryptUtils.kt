/*
 * Encrypts and decrypts strings in two ways. The first is passphrase-based AES-CBC with a random
 * salt, laid out as a "Salted__" header, then the salt, then the ciphertext, all Base64 encoded.
 * The second is AES-GCM with a string nonce. encrypt and decrypt both derive their key and IV
 * through GenerateKeyAndIV from SecuredSharedPref.localPassphrase and the salt, so they stay
 * compatible only while that passphrase is the same. encryptIV makes a fresh key for each call and
 * returns it with the ciphertext. decryptIV takes its key from SecuredSharedPref.ruleListKey.
 * Failures give null, an empty array or an empty string rather than exceptions.
 */
package com.zenrador.ekyc.eid.preference

import android.content.Context
import android.util.Base64
import com.google.common.io.BaseEncoding
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.DigestException
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.apache.commons.codec.binary.Hex

object EncryptUtils {
    fun encrypt(plainText: String): String {
        val passphrase = SecuredSharedPref.localPassphrase
        val salt = getNextSalt()
        val md = MessageDigest.getInstance("MD5")
        // Uses a 32-byte key and a 16-byte IV from one MD5 pass. decrypt must use the same 32, 16,
        // 1 and MD5 to get the same values back.
        val keyAndIV = GenerateKeyAndIV(32, 16, 1, salt, passphrase.toByteArray(StandardCharsets.UTF_8), md)

        val ivSpec = IvParameterSpec(keyAndIV[1])
        val secretKeyED = SecretKeySpec(keyAndIV[0], SecuredSharedPref.algorithm)

        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.ENCRYPT_MODE, secretKeyED, ivSpec)

        val encryptedData = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))

        val sr = "Salted__"

        val srInHex = sr.toByteArray(StandardCharsets.US_ASCII)

        // Layout: 8 header bytes, then 8 salt bytes, then the ciphertext. decrypt depends on the
        // salt being at offsets 8 to 16 and the data starting at 16.
        val cryptedData = ByteArray(srInHex.size + salt.size + encryptedData.size)

        System.arraycopy(srInHex, 0, cryptedData, 0, srInHex.size)
        System.arraycopy(salt, 0, cryptedData, srInHex.size, salt.size)
        System.arraycopy(encryptedData, 0, cryptedData, srInHex.size + salt.size, encryptedData.size)
        return Base64.encodeToString(cryptedData, Base64.NO_WRAP)
    }

    /**
     * Salt value is used to combine with the password (secret key) for extra security
     */
    fun getNextSalt(): ByteArray {
        // Eight bytes, because GenerateKeyAndIV reads exactly 8 salt bytes.
        val salt = ByteArray(8)
        SecureRandom().nextBytes(salt)
        return salt
    }

    /**
     * @param cipherText Base64 text: "Salted__" prefix, 8-byte salt, then the encrypted data
     * @return the plain text, or null on failure
     */
    fun decrypt(cipherText: String?) : String? {
        try {

            val passphrase = SecuredSharedPref.localPassphrase
            // An empty passphrase is turned into an exception here, so the catch below returns
            // null.
            if (passphrase.isEmpty()) {
                throw NullPointerException()
            }
            val ctBytes = Base64.decode(cipherText, Base64.DEFAULT)
            // Skips the 8-byte "Salted__" header without checking it.
            val saltBytes = Arrays.copyOfRange(ctBytes, 8, 16)
            val md = MessageDigest.getInstance("MD5")
            val keyAndIV = GenerateKeyAndIV(32, 16, 1, saltBytes, passphrase.toByteArray(StandardCharsets.UTF_8), md)

            val iv = IvParameterSpec(keyAndIV[1])
            val secretKeyDC = SecretKeySpec(keyAndIV[0], SecuredSharedPref.algorithm)

            val dataBytes = Arrays.copyOfRange(ctBytes, 16, ctBytes.size)

            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, secretKeyDC, iv)

            val plainTextBytes = cipher.doFinal(dataBytes)

            val plainText = String(plainTextBytes, StandardCharsets.UTF_8)

            return plainText
        } catch (ex : Exception) {
            ex.toString()
            // Any failure gives null, including bad Base64, short input and a padding or key
            // mismatch.
            return null
        }
    }

    /**
     * Derives a key and an IV from the password and salt by repeated digesting
     * (OpenSSL EVP_BytesToKey style).
     *
     * @return the key at index 0 and the IV (if ivLength > 0) at index 1
     */
    fun GenerateKeyAndIV(keyLength: Int, ivLength: Int, iterations: Int, salt: ByteArray?, password: ByteArray?, md: MessageDigest): Array<ByteArray?> {
        val digestLength = md.digestLength
        // Rounds up to whole digests. For example, 32 + 16 bytes with MD5's 16-byte digest gives
        // (48 + 15) / 16 * 16 = 48, which is three rounds.
        val requiredLength = (keyLength + ivLength + digestLength - 1) / digestLength * digestLength
        val generatedData = ByteArray(requiredLength)
        var generatedLength = 0
        return try {
            md.reset()
            while (generatedLength < keyLength + ivLength) {
                if (generatedLength > 0)
                    // After the first round, each round starts with the previous digest. So with
                    // MD5, D1 = MD5(pass + salt), D2 = MD5(D1 + pass + salt), and so on.
                    md.update(generatedData, generatedLength - digestLength, digestLength)
                md.update(password)
                if (salt != null)
                    // Reads the first 8 salt bytes, so a salt shorter than 8 bytes makes update
                    // throw.
                    md.update(salt, 0, 8)
                md.digest(generatedData, generatedLength, digestLength)
                run {
                    var i = 1
                    // With iterations = 1, as every caller here passes, each block is hashed once.
                    while (i < iterations) {
                        md.update(generatedData, generatedLength, digestLength)
                        md.digest(generatedData, generatedLength, digestLength)
                        i++
                    }
                }
                generatedLength += digestLength
            }
            val result = arrayOfNulls<ByteArray>(2)
            // In the 48-byte example, bytes 0 to 31 become the key and bytes 32 to 47 become the
            // IV. result[1] stays null when ivLength is 0.
            result[0] = Arrays.copyOfRange(generatedData, 0, keyLength)

            if (ivLength > 0)
                result[1] = Arrays.copyOfRange(generatedData, keyLength, keyLength + ivLength)

            result
        } catch (e: DigestException) {
            throw RuntimeException(e)
        } finally {
            // Wipes the working buffer. This is safe for the results because copyOfRange already
            // made separate arrays.
            Arrays.fill(generatedData, 0.toByte())
        }
    }

    fun encryptIV(value: String, iv: String, context: Context) : Array<String> {
        return try {
            //Generate String random
            val xRandom = RSAEncrypt(context).generateRandomHexString(32)
            // The random hex string is decoded into the raw AES key. It is also returned so that a
            // caller can decrypt.
            val key = BaseEncoding.base16().decode(xRandom)

            val secretKeySpecLocal = SecretKeySpec(key, SecuredSharedPref.algorithm)
            val cipher = Cipher.getInstance(SecuredSharedPref.transformation)
            val tLen = 128 // bit
            // The tag is 128 bits, and the UTF-8 bytes of iv are the GCM nonce. The same iv has to
            // be given when decrypting.
            val gcm = GCMParameterSpec(tLen, iv.toByteArray(Charsets.UTF_8))
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpecLocal, gcm)
            val cipherText = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
            val x = Base64.encodeToString(cipherText,Base64.NO_WRAP)
            // Index 0 holds the hex key and index 1 holds the Base64 ciphertext. On any failure
            // the result is an empty array, so callers must check the size before indexing.
            arrayOf(xRandom, x)
        } catch (e: Exception) {
            e.printStackTrace()
            arrayOf()
        }
    }

    fun decryptIV(encrypted: String?, iv: String): String {
        try {
            // Spaces are removed before hex decoding, so the stored key may contain spaces.
            val t = SecuredSharedPref.ruleListKey.replace(" ", "")
            val key: ByteArray = Hex.decodeHex(t.toCharArray())
            val secretKeySpecLocal = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            val tLen = 128 // bit
            val gcm = GCMParameterSpec(tLen, iv.toByteArray())
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpecLocal, gcm)
            val decode:ByteArray = Base64.decode(encrypted, Base64.DEFAULT)
            val encoded = cipher.doFinal(decode)
            return String(encoded, Charset.forName("UTF-8"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after an exception, so an empty result means decryption failed.
        return ""
    }
}
