/*
 * Keeps one shared in-memory copy of an ID card's data groups, its SOD, and the previously seen ID
 * and issue date, all held in companion-object fields. The save methods write values to the
 * preferences returned by dgPreferences: byte arrays go in as Base64 text and the two strings go
 * in unchanged. load reads every key back into the fields. isSame compares the loaded ID and issue
 * date with the values in NFCConfigManager, so load has to run first.
 */
package com.zenrador.ekyc.eid.preference

import android.app.Activity
import com.zenrador.ekyc.eid.activity.nfc.NFCConfigManager
import com.zenrador.ekyc.eid.build_in.bouncycastle.util.encoders.Base64

class Cache {
    companion object {
        //region KEYs
        val SP_N_DG_SOD = "SP_N_DG_SOD"
        val SP_N_DG_P_I = "SP_N_DG_P_I"
        val SP_N_DG_P_D = "SP_N_DG_P_D"
        val SP_N_DG_P_D1 = "SP_N_DG_P_D1"
        val SP_N_DG_P_D2 = "SP_N_DG_P_D2"
        val SP_N_DG_P_D4 = "SP_N_DG_P_D4"
        val SP_N_DG_P_D5 = "SP_N_DG_P_D5"
        val SP_N_DG_P_D13 = "SP_N_DG_P_D13"
        val SP_N_DG_P_D14 = "SP_N_DG_P_D14"
        val SP_N_DG_P_D15 = "SP_N_DG_P_D15"
        //endregion

        //region Data
        var SOD : ByteArray? = null
        /**
         * Only load sets this field, and isSame compares it with NFCConfigManager.issueDate.
         */
        var previousIssueDate: String? = null
        var previousID: String? = null
        var dg1: ByteArray? = null
        var dg2: ByteArray? = null
        var dg4: ByteArray? = null
        var dg5: ByteArray? = null
        var dg13: ByteArray? = null
        var dg14: ByteArray? = null
        var dg15 : ByteArray? = null
        //endregion

        fun load(activity: Activity) {
            // Each key is read from preferences again here. The save methods write only to
            // preferences and leave these fields as they are, so the fields show only what the
            // last load found.
            previousID = getData(dgPreferences(activity), SP_N_DG_P_I)
            previousIssueDate = getData(dgPreferences(activity), SP_N_DG_P_D)

            // Byte-array entries are stored as Base64 text, so each one is decoded back here. The
            // ID and the issue date above are plain strings and are not decoded.
            dg1 = Base64.decode(getData(dgPreferences(activity), SP_N_DG_P_D1))
            SOD = Base64.decode(getData(dgPreferences(activity), SP_N_DG_SOD))
            dg2 = Base64.decode(getData(dgPreferences(activity), SP_N_DG_P_D2))
            dg4 = Base64.decode(getData(dgPreferences(activity), SP_N_DG_P_D4))
            dg5 = Base64.decode(getData(dgPreferences(activity), SP_N_DG_P_D5))
            dg13 = Base64.decode(getData(dgPreferences(activity), SP_N_DG_P_D13))
            dg14 = Base64.decode(getData(dgPreferences(activity), SP_N_DG_P_D14))
            dg15 = Base64.decode(getData(dgPreferences(activity), SP_N_DG_P_D15))
        }

        /**
         * Encodes the bytes as Base64 before writing them. The matching decode happens in load.
         */
        fun saveDG1(data: ByteArray, activity: Activity) {
            saveSharedPref(dgPreferences(activity), SP_N_DG_P_D1, Base64.toBase64String(data))
        }

        fun saveDG13(data: ByteArray, activity: Activity) {
            saveSharedPref(dgPreferences(activity), SP_N_DG_P_D13, Base64.toBase64String(data))
        }

        fun saveDG14(data: ByteArray, activity: Activity) {
            saveSharedPref(dgPreferences(activity), SP_N_DG_P_D14, Base64.toBase64String(data))
        }

        fun saveDG15(data: ByteArray, activity: Activity) {
            saveSharedPref(dgPreferences(activity), SP_N_DG_P_D15, Base64.toBase64String(data))
        }

        fun saveDG2(data: ByteArray, activity: Activity) {
            saveSharedPref(dgPreferences(activity), SP_N_DG_P_D2, Base64.toBase64String(data))
        }

        fun saveDG4(data: ByteArray, activity: Activity) {
            saveSharedPref(dgPreferences(activity), SP_N_DG_P_D4, Base64.toBase64String(data))
        }

        fun saveDG5(data: ByteArray, activity: Activity) {
            saveSharedPref(dgPreferences(activity), SP_N_DG_P_D5, Base64.toBase64String(data))
        }

        /**
         * Stored as given, with no Base64, which matches the plain read in load.
         */
        fun savePreviousID(idCard: String, activity: Activity) {
            saveSharedPref(dgPreferences(activity), SP_N_DG_P_I, idCard)
        }

        fun savePreviousIssueDate(issueDate: String, activity: Activity) {
            saveSharedPref(dgPreferences(activity), SP_N_DG_P_D, issueDate)
        }

        fun saveSOD(data: ByteArray, activity: Activity) {
            saveSharedPref(dgPreferences(activity), SP_N_DG_SOD, Base64.toBase64String(data))
        }


        /**
         * Returns true only when both the issue date and the ID card number match the values from
         * the last load. Before any load both previous values are null, so a non-null value in
         * NFCConfigManager gives false.
         */
        fun isSame(): Boolean {
            return NFCConfigManager.issueDate == previousIssueDate && NFCConfigManager.idCard == previousID
        }
    }
}
