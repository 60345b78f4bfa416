/*
 * Shared base for the request entities, holding origin, session and token fields that each
 * subclass inherits; with a Gson built to honour @Expose, they are written out with the subclass's
 * fields but skipped when parsing JSON.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_FlightThamSoEntity {
    @Expose(serialize = true, deserialize = false)
    public String origin;
    @Expose(serialize = true, deserialize = false)
    public String ottToken;
    /**
     * Starts as an empty string rather than null, so Gson still writes it by default even when no
     * constructor overwrites it.
     */
    @Expose(serialize = true, deserialize = false)
    public String tETAG = "";
    @Expose(serialize = true, deserialize = false)
    public String serviceSessionId;
    @Expose(serialize = true, deserialize = false)
    public String bankToken;
    @Expose(serialize = true, deserialize = false)
    public String phone;
    @Expose(serialize = true, deserialize = false)
    public String token;

}
