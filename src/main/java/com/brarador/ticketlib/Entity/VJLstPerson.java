package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * A passenger of a booking in the history details (lstPersons).
 */
public class VJLstPerson {
    @SerializedName("fullName")
    private String fullName;
    /**
     * The text is kept as the server writes it; unlike most entities here, both fields can be
     * rewritten.
     */
    @SerializedName("type")
    private String type;

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
