package vn.cyrorel.mbanking.service.MKService.data;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the token's user list (getUserListInJson), as far as the token flows read it: the
 * SDK's result code for the entry ("0" ok, "89"/"90" blocked or expired) and the token serial.
 */
public class UserSDK {
    /**
     * SerializedName fixes the JSON keys, so renaming the fields does not change parsing.
     */
    @SerializedName("responseCode")
    private String responseCode;
    @SerializedName("tokenSN")
    private String tokenSN;

    public String getResponseCode() {
        return responseCode;
    }

    public String getTokenSN() {
        return tokenSN;
    }
}
