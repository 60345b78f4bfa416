/*
 * Wraps a single flight lookup: BaseFlightEntity's fields plus data, which holds a tracking id and
 * one FlightDetailInfoEntity read from the trackingID and flightInfo keys.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;

public class FlightDetailInfoResponse extends BaseFlightEntity {
    @SerializedName("data")
    public FlightDetaiInfoData data;

    public static class FlightDetaiInfoData {
        @SerializedName("trackingID")
        public String trackingID;
        @SerializedName("flightInfo")
        public FlightDetailInfoEntity flightInfo;
    }
}
