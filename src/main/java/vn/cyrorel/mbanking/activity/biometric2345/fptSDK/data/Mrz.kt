/*
 * Holds six strings for one Mrz record, including its raw text; equality compares all six, one by
 * one.
 */
package vn.cyrorel.mbanking.activity.biometric2345.fptSDK.data

import java.io.Serializable

data class Mrz(
    val dateOfBirth: String,
    val expiredDate: String,
    val fullName: String,
    val gender: String,
    val idCard: String,
    val raw: String
) : Serializable {
    /**
     * hashCode is left to the data class, which hashes the same six properties, so it stays
     * consistent with this equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is Mrz) return false;
        if (this.dateOfBirth != other.dateOfBirth) return false;
        if (this.expiredDate != other.expiredDate) return false;
        if (this.fullName != other.fullName) return false;
        if (this.gender != other.gender) return false;
        if (this.idCard != other.idCard) return false;
        if (this.raw != other.raw) return false;
        return true
    }
}
