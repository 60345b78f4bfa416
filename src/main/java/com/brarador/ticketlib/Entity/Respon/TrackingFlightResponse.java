/*
 * Holds a tracking id and a list of FlightDetailInfoEntity under data. Unlike in
 * FlightDetailInfoResponse, flightInfo here is an ArrayList, so the JSON must send an array.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.FlightDetailInfoEntity;

import java.util.ArrayList;

public class TrackingFlightResponse extends BaseFlightEntity {
    @SerializedName("data")
    public TrackingFlightList data;

    public static class TrackingFlightList {
        @SerializedName("trackingID")
        public String trackingID;
        @SerializedName("flightInfo")
        public ArrayList<FlightDetailInfoEntity> flightInfo;
    }
}
