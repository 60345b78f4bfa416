/*
 * Models the cinema list reply: the shared envelope plus a data object carrying a tETAG value and
 * an array of cinemas, each with an id, name and description.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CinemaListResponse extends BaseResponse {
    @SerializedName("data")
    public CinemaListData data;

    public static class CinemaListData {
        @SerializedName("tETAG")
        public String eTag;

        /**
         * Neither nested class initialises its fields, so this list is null when the reply has no
         * "cinema" key.
         */
        @SerializedName("cinema")
        public ArrayList<CinemaItem> cinemas;
    }

    public static class CinemaItem {
        @SerializedName("id")
        public String cinemaId;

        @SerializedName("name")
        public String cinemaName;

        @SerializedName("des")
        public String description;
    }
}
