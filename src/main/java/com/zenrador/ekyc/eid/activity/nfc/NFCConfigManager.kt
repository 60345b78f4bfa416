package com.zenrador.ekyc.eid.activity.nfc

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

/**
 * Entry point of the chip read. config keeps the access data printed on the card (ID number, dates
 * of birth, expiry and issue, yyMMdd), the rule string and the host's callbacks; start opens the
 * reader screen, which reports through the session's listener and closes within the timeout.
 */
object NFCConfigManager {
    var language: String = Locale.getDefault().language
    var timeOutSeconds: Int = 60
    var idCard: String = ""
    var dateOfBirth: String = ""
    var dateOfExpiry: String = ""
    var issueDate: String = ""
    var encryption: String = ""
    var buildType: String = ""
    var closeListener: NFCConfigListener.OnCloseNFC? = null
    var responseListener: NFCConfigListener.OnGetNFCResponse? = null

    @JvmStatic
    fun setAppLanguage(appLanguage: String) {
        language = appLanguage
    }

    @JvmStatic
    fun setTimeOutInSecond(seconds: Int) {
        timeOutSeconds = seconds
    }

    @JvmStatic
    fun config(
        idCard: String,
        dateOfBirth: String,
        dateOfExpiry: String,
        issueDate: String,
        encryption: String,
        onClose: NFCConfigListener.OnCloseNFC,
        buildType: String,
        onResponse: NFCConfigListener.OnGetNFCResponse
    ): NFCConfigManager {
        this.idCard = idCard
        this.dateOfBirth = dateOfBirth
        this.dateOfExpiry = dateOfExpiry
        this.issueDate = issueDate
        this.encryption = encryption
        this.buildType = buildType
        closeListener = onClose
        responseListener = onResponse
        return this
    }

    fun start(activity: AppCompatActivity) {
        com.zenrador.ekyc.eid.preference.BaseEidActivity.encryption = encryption
        activity.startActivity(Intent(activity, NFCStepActivity::class.java))
    }
}
