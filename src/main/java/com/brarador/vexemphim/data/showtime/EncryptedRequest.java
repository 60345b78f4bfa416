/*
 * Carries an encrypted payload under the JSON key "e" and its MAC under "m".
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

public class EncryptedRequest {
    @SerializedName("e")
    public String encrypted;

    @SerializedName("m")
    public String mac;
}
