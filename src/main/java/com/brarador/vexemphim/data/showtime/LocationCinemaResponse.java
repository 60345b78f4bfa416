/*
 * Models the reply listing cinema groups for one location: data gives the location id and name, a
 * tETAG value and an array of groups. Each group carries its own cinemas with id, name,
 * description, address, phone, logo and group id.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class LocationCinemaResponse extends BaseResponse {
    @SerializedName("data")
    public CinemaLocationData data;

    public static class CinemaLocationData {
        @SerializedName("locationId")
        public String locationId;

        @SerializedName("locationName")
        public String locationName;

        @SerializedName("tETAG")
        public String eTag;

        @SerializedName("cinema_group")
        public ArrayList<CinemaGroup> cinemaGroups;
    }

    public static class CinemaGroup {
        @SerializedName("id")
        public String groupId;

        @SerializedName("name")
        public String groupName;

        @SerializedName("logo")
        public String logo;

        /**
         * The constructor creates this list empty, and Gson uses that constructor, so a group
         * whose JSON lacks lstCinema still iterates without a null check.
         */
        @SerializedName("lstCinema")
        public ArrayList<GroupCinema> cinemas;

        public boolean selected;

        public CinemaGroup() {
            this.cinemas = new ArrayList<>();
        }

        public static class GroupCinema {
            @SerializedName("id")
            public String cinemaId;

            @SerializedName("name")
            public String cinemaName;

            @SerializedName("des")
            public String description;

            @SerializedName("address")
            public String address;

            @SerializedName("phone")
            public String phone;

            @SerializedName("logo")
            public String logo;

            /**
             * Repeats the owning group's id as sent by the server; nothing here checks that it
             * matches groupId.
             */
            @SerializedName("group_id")
            public String groupId;
        }
    }
}
