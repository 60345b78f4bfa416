/*
 * Sets only the inherited phone and ottToken and declares no fields of its own.
 */
package com.brarador.ticketlib.Entity.Request;

public class Re_getPassengerEntity extends Re_FlightThamSoEntity {
    public Re_getPassengerEntity(String phone, String token) {
        this.phone = phone;
        this.ottToken = token;
    }
}
