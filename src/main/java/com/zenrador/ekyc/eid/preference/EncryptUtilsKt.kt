@file:JvmName("EncryptUtilsKt")

package com.zenrador.ekyc.eid.preference

import com.telviren.idg.sdk.n8

fun String.decryptCheckIds(): Array<Int> {
    return n8.g(
            EncryptUtils.decryptIV(this@decryptCheckIds, BaseEidActivity.encryptionIv),
            Array<Int>::class.java) as Array<Int>? ?: emptyArray()
}
