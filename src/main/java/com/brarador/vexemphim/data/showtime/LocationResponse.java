/*
 * Models the location list reply: data carries a tETAG value and an array of locations, each with
 * an id, a name and a longlat string.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocationResponse extends BaseResponse {
    @SerializedName("data")
    public LocationListData data;

    public static class Location2 {
        @SerializedName("id")
        public String locationId;

        @SerializedName("name")
        public String locationName;

        @SerializedName("longlat")
        public String longLat;

        /**
         * Builds a location in code from an id and a name only, so longLat stays null.
         */
        public Location2(String locationId, String locationName) {
            this.locationId = locationId;
            this.locationName = locationName;
        }
    }

    public static class LocationListData {
        @SerializedName("tETAG")
        public String eTag;

        @SerializedName("location")
        public ArrayList<Location2> locations;
    }
}
