/*
 * Models the reply listing the user's booked films. Each entry gives the booking query id, film
 * and cinema names, room, duration, ticket code, session time, amount, poster, banner and the
 * booked seats, and each seat has a code, an area name and a type name.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MyFilmResponse extends BaseResponse {
    @SerializedName("data")
    public MyFilmListData data;

    public static class MyFilmListData {
        @SerializedName("tETAG")
        public String eTag;

        @SerializedName("myFilm")
        public ArrayList<MyFilm> myFilms;
    }

    public static class MyFilm {
        @SerializedName("query_id")
        public String queryId;

        @SerializedName("film_name")
        public String filmName;

        @SerializedName("cinema_name")
        public String cinemaName;

        /**
         * Keys here mix snake_case, camelCase and lower case ("query_id", "roomName",
         * "ticketcode"), so each annotation must match the server's key exactly or the field stays
         * null.
         */
        @SerializedName("roomName")
        public String roomName;

        @SerializedName("duration")
        public String duration;

        @SerializedName("ticketcode")
        public String ticketCode;

        @SerializedName("session_time")
        public String sessionTime;

        @SerializedName("amount")
        public String amount;

        /**
         * poster and banner come from the "filmPoster" and "filmBanner" keys.
         */
        @SerializedName("filmPoster")
        public String poster;

        @SerializedName("filmBanner")
        public String banner;

        @SerializedName("seats")
        public ArrayList<MySeat> seats;

        public static class MySeat {
            @SerializedName("seat_code")
            public String seatCode;

            @SerializedName("area_name")
            public String areaName;

            @SerializedName("type_name")
            public String typeName;
        }
    }
}
