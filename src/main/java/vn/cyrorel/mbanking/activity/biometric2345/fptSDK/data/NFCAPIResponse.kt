/*
 * Carries an NFC reply of status, messages and an NFCData payload, with equality and hashing over
 * all six fields, and turns an error code name into the Int description of the matching NFCError.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class NFCAPIResponse(
    val status: Int,
    val message: String,
    val messageEn: String,
    val exitCode: Int,
    val exitCodeMessage: String,
    val data: NFCData
) : Serializable {
    /**
     * Success depends on exitCode alone; 0 means success even when status holds another value.
     */
    val isSuccess: Boolean
        get() = exitCode == 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NFCAPIResponse) return false

        val that = other as NFCAPIResponse?

        if (this.status != that!!.status) return false
        if (this.message != that.message) return false
        if (this.messageEn != that.messageEn) return false
        if (this.exitCode != that.exitCode) return false
        if (this.exitCodeMessage != that.exitCodeMessage) return false
        if (this.data != that.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status
        result = 31 * result + message.hashCode()
        result = 31 * result + messageEn.hashCode()
        result = 31 * result + exitCode
        result = 31 * result + exitCodeMessage.hashCode()
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "NFCAPIResponse(status=$status, message=$message, messageEn=$messageEn, exitCode=$exitCode, exitCodeMessage=$exitCodeMessage, data=$data)"
    }
}

/**
 * Looks up NFCError by exact, case-sensitive constant name; an unmatched code, such as a lowercase
 * spelling, falls back to UNKNOWN, so bad input never makes the call fail.
 */
fun getNFCErrorDes(errCode: String): Int {
    val err = NFCError.values().firstOrNull { errCode == it.name } ?: NFCError.UNKNOWN
    return err.errorDes
}
