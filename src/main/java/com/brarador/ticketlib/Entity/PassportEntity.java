/*
 * Groups a passenger id with that passenger's document list and emergency contact list for an
 * outgoing request. The fields are serialize-only, and the constructor stores the given lists by
 * reference.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class PassportEntity {
    @Expose(deserialize = false, serialize = true)
    public long pax_id;
    @Expose(deserialize = false, serialize = true)
    public ArrayList<DocumentRq> documents;
    @Expose(deserialize = false, serialize = true)
    public ArrayList<EmergencyContact> emergencyContacts;

    public PassportEntity(long pax_id, ArrayList<DocumentRq> documents, ArrayList<EmergencyContact> emergencyContacts) {
        this.pax_id = pax_id;
        this.documents = documents;
        this.emergencyContacts = emergencyContacts;
    }
}
