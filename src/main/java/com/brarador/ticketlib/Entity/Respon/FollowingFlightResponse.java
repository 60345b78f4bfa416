/*
 * Holds a list of followed flights under data.flights, each a FollowingFlightEntity of raw strings
 * as decoded by Gson. The entity adds derived views on top of those strings. It builds a title by
 * joining the airline code and the flight number. It also passes both dates through
 * Utils_Date.reverseDate, so callers get converted values without touching the raw fields.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Utils.Utils_Date;

import java.util.ArrayList;

public class FollowingFlightResponse extends BaseFlightEntity {
    @SerializedName("data")
    public FollowingFlightList data;

    public static class FollowingFlightList {
        @SerializedName("flights")
        public ArrayList<FollowingFlightEntity> flights;

        public static class FollowingFlightEntity {
            @SerializedName("followID")
            public int followID;
            @SerializedName("flightNumber")
            public String flightNumber;
            @SerializedName("departureDate")
            public String departureDate;
            @SerializedName("arrivalDate")
            public String arrivalDate;
            @SerializedName("duration")
            public String duration;
            @SerializedName("airlineCode")
            public String airlineCode;
            @SerializedName("departureCode")
            public String departureCode;
            @SerializedName("arrivalCode")
            public String arrivalCode;
            @SerializedName("airlineImage")
            public String airlineImage;
            @SerializedName("trackingId")
            public String trackingId;
            @SerializedName("flightID")
            public String flightID;

            /**
             * Plain concatenation with no separator: airlineCode "XX" and flightNumber "123" give
             * "XX123". A null part appears as the text "null".
             */
            public String getFlightTitle() { return airlineCode + flightNumber;}

            /**
             * Computes the converted value on each call and leaves arrivalDate unchanged.
             */
            public String getArrivalDate() {
                return Utils_Date.reverseDate(arrivalDate);
            }

            public String getDepartDate() {
                return Utils_Date.reverseDate(departureDate);
            }
        }
    }
}
