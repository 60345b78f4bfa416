/*
 * Holds six passenger detail strings set once in the constructor. Every field is marked
 * serialize-only, so a Gson that honours @Expose writes them under their Java field names, such as
 * surName and cardAirlineCode, and never reads them back from JSON.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;

public class PassengerEntity {
    @Expose(deserialize = false, serialize = true)
    public String gender;
    @Expose(deserialize = false, serialize = true)
    public String surName;
    @Expose(deserialize = false, serialize = true)
    public String lastName;
    @Expose(deserialize = false, serialize = true)
    public String birthday;
    @Expose(deserialize = false, serialize = true)
    public String cardAirlineCode;
    @Expose(deserialize = false, serialize = true)
    public String card;

    public PassengerEntity(String gender, String surName, String lastName, String birthday, String cardAirlineCode, String card) {
        this.gender = gender;
        this.surName = surName;
        this.lastName = lastName;
        this.birthday = birthday;
        this.cardAirlineCode = cardAirlineCode;
        this.card = card;
    }
}
