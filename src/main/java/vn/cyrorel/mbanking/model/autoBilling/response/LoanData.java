/*
 * Three boolean flags parsed by Gson; each starts false and stays false when the JSON lacks its
 * key.
 */
package vn.cyrorel.mbanking.model.autoBilling.response;

import com.google.gson.annotations.SerializedName;

public class LoanData {
    @SerializedName("xac_minh")
    public boolean xac_minh = false;
    @SerializedName("cam_co")
    public boolean cam_co = false;
    @SerializedName("thau_chi")
    public boolean thau_chi = false;
}
