/*
 * Bundles a passenger index with route, departure date and seat id for an outgoing request. All
 * five fields are serialize-only and are written under their snake_case Java names.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;

public class PassengerRqEntity {
    @Expose(deserialize = false, serialize = true)
    public long pax_index;
    @Expose(deserialize = false, serialize = true)
    public String departure_date;
    @Expose(deserialize = false, serialize = true)
    public String original;
    @Expose(deserialize = false, serialize = true)
    public String destination;
    @Expose(deserialize = false, serialize = true)
    public String seat_id;

    /**
     * Takes original and destination before departure_date, an order different from the field
     * declarations, so callers must follow the parameter list.
     */
    public PassengerRqEntity(long pax_index, String original, String destination, String departure_date, String seat_id) {
        this.pax_index = pax_index;
        this.original = original;
        this.destination = destination;
        this.departure_date = departure_date;
        this.seat_id = seat_id;
    }
}
