/*
 * Holds the reply envelope fields shared by the showtime response classes. Each field defaults to
 * an empty string, so a key absent from the JSON reads as "" rather than null.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("code")
    public String code = "";

    @SerializedName("errorCode")
    public String errorCode = "";

    @SerializedName("errorMessage")
    public String errorMessage = "";

    @SerializedName("mid")
    public String mid = "";

    @SerializedName("requestId")
    public String requestId = "";

    @SerializedName("status")
    public String status = "";

    /**
     * "des" and "desc" are separate keys, mapped to shortDescription and description respectively.
     */
    @SerializedName("des")
    public String shortDescription = "";

    @SerializedName("desc")
    public String description = "";
}
