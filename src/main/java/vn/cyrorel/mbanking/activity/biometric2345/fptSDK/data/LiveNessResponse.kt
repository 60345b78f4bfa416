/*
 * Holds a parsed liveness reply: status codes, messages and a LiveNessData payload, plus an
 * optional statusDetail read from the JSON key of that name. Success hinges on exitCode, and the
 * hand-written equals, hashCode and toString cover the six constructor fields only.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import vn.cyrorel.mbanking.model.StatusDetail

data class LiveNessResponse(
    val status: Int,
    val message: String,
    val exitCode: Int,
    val exitCodeMessage: String,
    val messageEn : String? = null,
    val data: LiveNessData
) : Serializable {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString; two replies that
     * differ only here compare equal.
     */
    @SerializedName("statusDetail")
    val statusDetail: StatusDetail? = null

    /**
     * Looks only at exitCode: a reply with exitCode 0 counts as success whatever status holds.
     */
    val isSuccess: Boolean
        get() = this.exitCode == 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveNessResponse) return false

        val that = other as LiveNessResponse?

        if (this.status != that!!.status) return false
        if (this.message != that.message) return false
        if (this.exitCode != that.exitCode) return false
        if (this.exitCodeMessage != that.exitCodeMessage) return false
        if (this.messageEn != that.messageEn) return false
        if (this.data != that.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status
        result = 31 * result + message.hashCode()
        result = 31 * result + exitCode
        result = 31 * result + exitCodeMessage.hashCode()
        // A null messageEn contributes 0 instead of throwing.
        result = 31 * result + (messageEn?.hashCode() ?: 0)
        result = 31 * result + data.hashCode()
        return result
    }

    override fun toString(): String {
        return "LiveNessResponse(status=$status, message=$message, exitCode=$exitCode, exitCodeMessage=$exitCodeMessage, messageEn=$messageEn, data=$data)"
    }
}
