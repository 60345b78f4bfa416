package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

/**
 * Contact of a Vietjet booking (the PNR's contact).
 */
public class VJContact {
    /**
     * Filled only by Gson; any field the reply leaves out reads back as null.
     */
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("contactEmail")
    private String contactEmail;
    @SerializedName("phone")
    private String phone;

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getPhone() {
        return phone;
    }
}
