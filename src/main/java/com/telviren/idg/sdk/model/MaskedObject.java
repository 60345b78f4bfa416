/*
 * Wraps the single masked string from a response; it stays null when Gson finds no such key.
 */
package com.telviren.idg.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaskedObject {
    @Expose
    @SerializedName("masked")
    private String masked;

    public String getMasked() {
        return masked;
    }

    public void setMasked(String masked) {
        this.masked = masked;
    }
}
