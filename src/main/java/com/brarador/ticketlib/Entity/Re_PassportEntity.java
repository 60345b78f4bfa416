/*
 * Extends Re_FlightThamSoEntity with several request ids and a list of per-passenger
 * PassportEntity records, forming one outgoing request body. The four fields are serialize-only,
 * and inherited state comes from the parent's no-argument constructor, which is called implicitly.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.brarador.ticketlib.Entity.Request.Re_FlightThamSoEntity;

import java.util.ArrayList;

public class Re_PassportEntity extends Re_FlightThamSoEntity {
    @Expose(deserialize = false, serialize = true)
    public long mb_checkin_id;
    @Expose(deserialize = false, serialize = true)
    public String rq_id;
    @Expose(deserialize = false, serialize = true)
    public long ckin_req_id;
    @Expose(deserialize = false, serialize = true)
    public ArrayList<PassportEntity> pax_passport;

    /**
     * The parameter order is ckin_req_id, pax_passport, mb_checkin_id, rq_id; the two long ids sit
     * apart, so swapping them compiles without error.
     */
    public Re_PassportEntity(long ckin_req_id, ArrayList<PassportEntity> pax_passport, long mb_checkin_id, String rq_id) {
        this.ckin_req_id = ckin_req_id;
        this.pax_passport = pax_passport;
        this.mb_checkin_id = mb_checkin_id;
        this.rq_id = rq_id;
    }
}
