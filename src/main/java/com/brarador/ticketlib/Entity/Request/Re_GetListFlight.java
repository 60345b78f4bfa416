/*
 * Asks for flights for a booking's passengers on a given route and departure date; the constructor
 * sets every declared field, while inherited token and session fields remain for the caller to
 * fill.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Re_GetListFlight extends Re_FlightThamSoEntity {
    @Expose(serialize = true, deserialize = false)
    public String rq_id;
    @Expose(serialize = true, deserialize = false)
    public long pnrRequestId;
    @Expose(serialize = true, deserialize = false)
    public long flight_id;
    @Expose(serialize = true, deserialize = false)
    public String original;
    @Expose(serialize = true, deserialize = false)
    public String destination;
    @Expose(serialize = true, deserialize = false)
    public String depart_date;
    /**
     * Passenger ids go out as strings here, unlike the Long list in the fee-change request, and
     * the list is kept by reference rather than copied.
     */
    @Expose(serialize = true, deserialize = false)
    public ArrayList<String> passengerIds;

    public Re_GetListFlight(String rq_id, long pnrRequestId, long flight_id, String original, String destination, String depart_date
    ,ArrayList<String> passengerIds) {
        this.rq_id = rq_id;
        this.pnrRequestId = pnrRequestId;
        this.flight_id = flight_id;
        this.original = original;
        this.destination = destination;
        this.depart_date = depart_date;
        this.passengerIds = passengerIds;
    }


}
