/*
 * Serialize-only item of three ids. It does not extend Re_FlightThamSoEntity, so it has no tETAG.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_SeatItemEntity {
    @Expose(serialize = true, deserialize = false)
    private long passengerId;
    @Expose(serialize = true, deserialize = false)
    private int flight_id;
    @Expose(serialize = true, deserialize = false)
    private int seatId;
    public Re_SeatItemEntity(long passengerId, int flight_id, int seatId) {
        this.passengerId = passengerId;
        this.flight_id = flight_id;
        this.seatId = seatId;
    }
}
