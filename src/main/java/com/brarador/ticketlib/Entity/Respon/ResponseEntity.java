/*
 * A generic envelope of mid, code, desc and data; each subclass fixes T so Gson can resolve which
 * class to build for data.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;

public class ResponseEntity<T> {
    @SerializedName("mid")
    public String mid;
    @SerializedName("code")
    public String code;
    @SerializedName("desc")
    public String desc;
    @SerializedName("data")
    public T data;
}
