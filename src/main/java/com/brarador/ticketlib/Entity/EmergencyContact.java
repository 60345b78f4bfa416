/*
 * Contact record sent out as JSON: four strings set together by the constructor, each marked so
 * that a Gson honouring @Expose writes it but skips it when parsing.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;

public class EmergencyContact {
    @Expose(serialize = true, deserialize = false)
    public String name;
    @Expose(serialize = true, deserialize = false)
    public String relationship;
    @Expose(serialize = true, deserialize = false)
    public String contactDetails;
    @Expose(serialize = true, deserialize = false)
    public String countryCode;

    public EmergencyContact(String name, String relationship, String contactDetails, String countryCode) {
        this.name = name;
        this.relationship = relationship;
        this.contactDetails = contactDetails;
        this.countryCode = countryCode;
    }
}
