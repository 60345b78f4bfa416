/*
 * Holds a response code with Vietnamese and English descriptions. Each SerializedName repeats its
 * field name, so the JSON key survives a field rename.
 */
package vn.cyrorel.mbanking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoStatusDetail implements Serializable {
    @SerializedName("respCode")
    public String respCode;
    @SerializedName("respDescVn")
    public String respDescVn;
    @SerializedName("respDescEn")
    public String respDescEn;
}
