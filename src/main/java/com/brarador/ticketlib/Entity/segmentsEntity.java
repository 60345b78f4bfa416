/*
 * Holds one segment's dtDept, origCode and origName values, filled by Gson from JSON keys of the
 * same names.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class segmentsEntity {
    public segmentsEntity() {
    }

    @SerializedName("dtDept")
    public String dtDept;
    @SerializedName("origCode")
    public String origCode;
    @SerializedName("origName")
    public String origName;
}
