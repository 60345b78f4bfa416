/*
 * Requests the fee for moving passengers of a booking from one flight to another, all identified
 * by numeric ids; every value is set once by the constructor and written out by Gson.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Re_GetFeeChangeFlightEntity extends Re_FlightThamSoEntity{
    @Expose(serialize = true, deserialize = false)
    public long rq_id;
    @Expose(serialize = true, deserialize = false)
    public long pnrRequestId;
    @Expose(serialize = true, deserialize = false)
    public long old_flight_id;
    @Expose(serialize = true, deserialize = false)
    public long new_flight_id;
    @Expose(serialize = true, deserialize = false)
    public ArrayList<Long> passengerIds;

    public Re_GetFeeChangeFlightEntity(long rq_id, long pnrRequestId, long old_flight_id, long new_flight_id,
                                       ArrayList<Long> passengerIds) {
        this.rq_id = rq_id;
        this.pnrRequestId = pnrRequestId;
        this.old_flight_id = old_flight_id;
        this.new_flight_id = new_flight_id;
        // The list is stored by reference, so changes the caller makes to it after construction
        // show up when the object is serialized.
        this.passengerIds = passengerIds;
    }
}
