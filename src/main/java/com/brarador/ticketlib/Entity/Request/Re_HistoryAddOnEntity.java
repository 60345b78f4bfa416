/*
 * Holds a numeric request id and a page index for a paged history query; both are private and set
 * only through the constructor.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_HistoryAddOnEntity extends Re_FlightThamSoEntity {
    @Expose(serialize = true, deserialize = false)
    private long rq_id;
    @Expose(serialize = true, deserialize = false)
    private int page_index;

    public Re_HistoryAddOnEntity(long rq_id, int page_index) {
        this.rq_id = rq_id;
        this.page_index = page_index;
    }
}
