/*
 * Decrypts a string with BaseEidActivity.encryptionIv and parses the result as an integer array,
 * giving an empty array when parsing yields null.
 */
@file:JvmName("EncryptUtilsKt")

package com.zenrador.ekyc.eid.preference

import com.telviren.idg.sdk.fromJson2

fun String.decryptCheckIds(): Array<Int> {
    return fromJson2(
            EncryptUtils.decryptIV(this@decryptCheckIds, BaseEidActivity.encryptionIv),
            Array<Int>::class.java) as Array<Int>? ?: emptyArray()
}
