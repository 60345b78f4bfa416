/*
 * Requests ticket details for a departure and return flight, each paired with its class, under a
 * session id. The fields are private and set only by the constructor; inherited token fields stay
 * unset, so the caller fills them before serialization.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_GetTicketDetailEntity extends Re_FlightThamSoEntity {
    @Expose(serialize = true, deserialize = false)
    private String fDeptId;
    @Expose(serialize = true, deserialize = false)
    private String fDeptClass;
    @Expose(serialize = true, deserialize = false)
    private String fRetId;
    @Expose(serialize = true, deserialize = false)
    private String fRetClass;
    @Expose(serialize = true, deserialize = false)
    private String sid;


    public Re_GetTicketDetailEntity(String fDeptId, String fDeptClass, String fRetId, String fRetClass, String sid) {
        this.fDeptId  = fDeptId;
        this.fDeptClass  = fDeptClass;
        this.fRetId  = fRetId;
        this.fRetClass  = fRetClass;
        this.sid  = sid;
    }
}
