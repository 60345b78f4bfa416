/*
 * Gson-mapped result of a face comparison: a message, a result string, a float probability and a
 * multiple_faces flag.
 */
package com.telviren.idg.sdk.model;

import com.google.gson.annotations.SerializedName;

public class CompareFaceObject {
    @SerializedName("msg")
    private String msg;
    /**
     * JSON keys are snake_case while fields are camelCase. A missing multiple_faces reads as false
     * and a missing prob as 0.0, so absence cannot be told from a real false or 0.
     */
    @SerializedName("multiple_faces")
    private boolean multipleFaces;
    @SerializedName("prob")
    private float prob;
    @SerializedName("result")
    private String result;

    public String getMsg() {
        return msg;
    }

    public float getProb() {
        return prob;
    }

    public String getResult() {
        return result;
    }

    public boolean isMultipleFaces() {
        return multipleFaces;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMultipleFaces(boolean multipleFaces) {
        this.multipleFaces = multipleFaces;
    }

    public void setProb(float prob) {
        this.prob = prob;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
