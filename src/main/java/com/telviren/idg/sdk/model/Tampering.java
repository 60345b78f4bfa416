/*
 * Holds the nested tampering object of a card response, with is_legal as a String and warning as a
 * list of strings, both marked @Expose so an Expose-only Gson fills them too.
 */
package com.telviren.idg.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Tampering {
    @Expose
    @SerializedName("is_legal")
    private String is_legal;
    /**
     * Null, not empty, when the warning key is absent.
     */
    @Expose
    @SerializedName("warning")
    private List<String> warning = null;

    public String getIsLegal() {
        return is_legal;
    }

    public List<String> getWarning() {
        return warning;
    }

    public void setIsLegal(String is_legal) {
        this.is_legal = is_legal;
    }

    public void setWarning(List<String> warning) {
        this.warning = warning;
    }
}
