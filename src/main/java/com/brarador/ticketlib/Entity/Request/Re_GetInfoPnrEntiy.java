/*
 * Looks up a booking by its code together with service type and contact details; the constructor
 * sets every field declared here and leaves inherited session fields for the caller.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_GetInfoPnrEntiy extends Re_FlightThamSoEntity {
    @Expose(serialize = true, deserialize = false)
    public long rq_id;
    @Expose(serialize = true, deserialize = false)
    public String pnrCode;
    @Expose(serialize = true, deserialize = false)
    public String serviceType;
    @Expose(serialize = true, deserialize = false)
    public String contactEmail;
    @Expose(serialize = true, deserialize = false)
    public String contactMobile;

    public Re_GetInfoPnrEntiy(long rq_id, String pnrCode, String serviceType, String contactEmail,
                              String contactMobile) {
        this.rq_id = rq_id;
        this.pnrCode = pnrCode;
        this.serviceType = serviceType;
        this.contactEmail = contactEmail;
        this.contactMobile = contactMobile;
    }

}
