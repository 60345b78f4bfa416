/*
 * Holds one flight's tracking details as read from JSON through Gson @SerializedName keys:
 * identity, airports, terminals and gates, scheduled, estimated and actual times, live position
 * and a list of track positions. Display helpers build a title from airline code, flight number
 * and airline name, and pass the scheduled dates through Utils_Date.reverseDate while the stored
 * fields stay as received.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;
import com.telviren.idg.sdk.StringHelpers;

import java.util.ArrayList;

public class FlightDetailInfoEntity {

    @SerializedName("flightInfoID")
    public String flightInfoID;
    @SerializedName("flightNumber")
    public String flightNumber;
    @SerializedName("airlineCode")
    public String airlineCode;
    /**
     * isFollow arrives as a long number rather than a boolean, so any follow check has to compare
     * its value.
     */
    @SerializedName("isFollow")
    public long isFollow;
    /**
     * Extra coordinates and UTC times of both airports, mapped into the nested ExtraFlightEntity.
     */
    @SerializedName("otherData")
    public ExtraFlightEntity otherData;
    @SerializedName("totalMinByscheduled")
    public long totalMinByscheduled;
    @SerializedName("departDateUTC")
    public String departDateUTC;
    @SerializedName("arrivalDateUTC")
    public String arrivalDateUTC;
    @SerializedName("departCode")
    public String departCode;
    @SerializedName("departName")
    public String departName;

    /**
     * Builds the display title. With no airlineName it delegates to
     * StringHelpers.appendTwoStrings, passing a builder that already holds airlineCode and then
     * flightNumber. Otherwise it joins airlineCode, flightNumber, a separator string from setAdult
     * and airlineName, and passes the result through Utils_String.fixStringSize. A null
     * airlineCode or flightNumber shows up as the text "null" in that concatenation.
     */
    public String getFlightTitle() {
        if(airlineName==null){
            return StringHelpers.appendTwoStrings(new StringBuilder().append(airlineCode), flightNumber, "");
        }
        return Utils_String.fixStringSize(airlineCode+flightNumber+LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("")+airlineName);
    }

    @SerializedName("arrivalCode")
    public String arrivalCode;
    @SerializedName("arrivalName")
    public String arrivalName;
    @SerializedName("airlineName")
    public String airlineName;
    @SerializedName("airlineImage")
    public String airlineImage;
    @SerializedName("departTerminal")
    public String departTerminal;
    @SerializedName("departGate")
    public String departGate;
    @SerializedName("arrivalTerminal")
    public String arrivalTerminal;
    @SerializedName("arrivalGate")
    public String arrivalGate;
    @SerializedName("aircraftCode")
    public String aircraftCode;
    @SerializedName("aircraftName")
    public String aircraftName;
    @SerializedName("departAirportName")
    public String departAirportName;
    @SerializedName("arrivalAirportName")
    public String arrivalAirportName;
    @SerializedName("departDate")
    public String departDate;
    @SerializedName("arrivalDate")
    public String arrivalDate;
    @SerializedName("departEstimatedDate")
    public String departEstimatedDate;
    @SerializedName("arrivalEstimatedDate")
    public String arrivalEstimatedDate;
    @SerializedName("departActualDate")
    public String departActualDate;
    @SerializedName("arrivalActualDate")
    public String arrivalActualDate;
    @SerializedName("currentLatitude")
    public String currentLatitude;
    @SerializedName("currentLongitude")
    public String currentLongitude;
    @SerializedName("currentAltitude")
    public String currentAltitude;
    @SerializedName("speedHorizontal")
    public String speedHorizontal;
    @SerializedName("flightStatus")
    public String flightStatus;
    /**
     * Track points for the flight; Gson leaves this null when the positions key is missing, so
     * callers check it before iterating.
     */
    @SerializedName("positions")
    public ArrayList<PositionEntity> positions;

    public static class ExtraFlightEntity {
        @SerializedName("departureLatitude")
        public String departureLatitude;
        @SerializedName("departureLongitude")
        public String departureLongitude;
        @SerializedName("departureUtc")
        public String departureUtc;
        @SerializedName("arrivalLatitude")
        public String arrivalLatitude;
        @SerializedName("arrivalLongitude")
        public String arrivalLongitude;
        @SerializedName("arrivalUtc")
        public String arrivalUtc;
    }

    /**
     * Returns arrivalDate as reshaped by Utils_Date.reverseDate; the field itself is not
     * reassigned, so code that needs the raw value reads arrivalDate directly.
     */
    public String getArrivalDate(){
        return Utils_Date.reverseDate(arrivalDate);
    }
    /**
     * Same as getArrivalDate but for departDate, which also stays unchanged.
     */
    public String getDepartDate(){
        return Utils_Date.reverseDate(departDate);
    }
}
