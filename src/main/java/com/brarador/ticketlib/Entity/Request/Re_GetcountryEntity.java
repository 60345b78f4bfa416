/*
 * Requests countries for a request id, copying the passed token into the inherited tETAG.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_GetcountryEntity extends Re_FlightThamSoEntity {
    @Expose(serialize = true, deserialize = false)
    public String rq_id;
    public Re_GetcountryEntity(String p_token, String rq_id) {
        this.tETAG = p_token;
        this.rq_id = rq_id;
    }
}
