/*
 * Generic response envelope that Gson maps from a server reply: the @SerializedName keys bind JSON
 * fields, and the type parameter sets the class of the nested "object" payload. It also carries a
 * message, an error list, a log id, challenge and signature strings, and a Base64 data string. Its
 * setters return void rather than this.
 */
package com.telviren.idg.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The type argument decides how Gson reads "object", so it must be supplied at parse time, for
 * example through a TypeToken, or the payload type is lost to erasure.
 */
public class BaseResultResponse<Data> {
    @SerializedName("challengeCode")
    private String challengeCode;

    @SerializedName("dataSign")
    private String dataSign;

    @SerializedName("dataBase64")
    private String dataBase64;

    @Expose
    @SerializedName("errors")
    private List<String> errors;

    @SerializedName("logID")
    private String logID;

    @SerializedName("message")
    private String message;

    /**
     * Parsed as the Data type; stays null when the reply has no "object" key.
     */
    @SerializedName("object")
    private Data object;

    @Expose
    @SerializedName("server_version")
    private String server_version;

    public String getChallengeCode() {
        return challengeCode;
    }

    public String getDataBase64() {
        return dataBase64;
    }

    public String getDataSign() {
        return dataSign;
    }

    public List<String> getErrors() {
        return errors;
    }

    public String getLogID() {
        return logID;
    }

    public String getMessage() {
        return message;
    }

    public Data getObject() {
        return object;
    }

    public String getServer_version() {
        return server_version;
    }

    public void setChallengeCode(String challengeCode) {
        this.challengeCode = challengeCode;
    }

    public void setDataBase64(String dataBase64) {
        this.dataBase64 = dataBase64;
    }

    public void setDataSign(String dataSign) {
        this.dataSign = dataSign;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public void setLogID(String logID) {
        this.logID = logID;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(Data object) {
        this.object = object;
    }

    public void setServer_version(String server_version) {
        this.server_version = server_version;
    }
}
