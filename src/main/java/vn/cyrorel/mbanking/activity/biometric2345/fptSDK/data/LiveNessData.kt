/*
 * Wraps one untyped value so it can travel as Serializable; equality, hashing and the text form
 * all defer to that value alone.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class LiveNessData(
    val data : Any
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveNessData) return false

        val that = other as LiveNessData?

        if (this.data != that!!.data) return false

        return true
    }

    /**
     * Matches equals, so equal wrappers always hash alike.
     */
    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "LiveNessData(data=$data)"
    }
}
