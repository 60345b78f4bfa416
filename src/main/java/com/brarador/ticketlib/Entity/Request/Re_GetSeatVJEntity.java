/*
 * Requests seats for a set of flights within one booking; the fields are private with no
 * accessors, so only reflection such as Gson's serializer reads them, and the list appears under
 * the key flight_ids.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Re_GetSeatVJEntity extends Re_FlightThamSoEntity {
    @Expose
    private String rq_id;
    @Expose
    private long pnrRequestId;
    @Expose
    private ArrayList<String> flight_ids;

    public Re_GetSeatVJEntity(String rq_id, long pnrRequestId, ArrayList<String> listFlight) {
        this.rq_id = rq_id;
        this.pnrRequestId = pnrRequestId;
        this.flight_ids = listFlight;
    }

}
