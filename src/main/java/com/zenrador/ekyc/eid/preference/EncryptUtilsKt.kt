@file:JvmName("EncryptUtilsKt")

package com.zenrador.ekyc.eid.preference

import com.telviren.idg.sdk.ViewHelpers

fun String.from(): Array<Int> {
    return ViewHelpers.fromJson2(
            EncryptUtils.decryptIV(this@from, AppCompatActivity.ui),
            Array<Int>::class.java) ?: emptyArray()
}
