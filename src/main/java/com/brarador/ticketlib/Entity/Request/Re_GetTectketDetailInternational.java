/*
 * Requests international ticket details for a departure and return flight id within a session id;
 * the constructor also sets the inherited phone and ottToken, leaving the other base fields at
 * their defaults.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_GetTectketDetailInternational extends Re_FlightThamSoEntity {
    @Expose(serialize = true, deserialize = false)
    private String fDeptId;
    @Expose(serialize = true, deserialize = false)
    private String fRetId;
    @Expose(serialize = true, deserialize = false)
    private String sid;


    public Re_GetTectketDetailInternational(String fDeptId, String fRetId, String sid, String phone, String ottToken) {
        this.fDeptId  = fDeptId;
        this.fRetId  = fRetId;
        this.sid  = sid;
        this.phone = phone;
        this.ottToken = ottToken;
    }
}
