/*
 * Wraps a VJFlightDataEntity together with a request id and a response date as Gson reads them
 * from JSON, with plain accessors and no logic.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class VJDataFlight {
    @SerializedName("flightData")
    private VJFlightDataEntity flightData;
    @SerializedName("")
    private long pnrRequestId;
    /**
     * responseDate stays a raw string; nothing here parses or checks its format.
     */
    @SerializedName("response_date")
    private String responseDate;

    public VJFlightDataEntity getFlightData() {
        return flightData;
    }

    public long getPnrRequestId() {
        return pnrRequestId;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public void setFlightData(VJFlightDataEntity flightData) {
        this.flightData = flightData;
    }

    public void setPnrRequestId(long pnrRequestId) {
        this.pnrRequestId = pnrRequestId;
    }

    public void setResponseDate(String responseDate) {
        this.responseDate = responseDate;
    }
}
