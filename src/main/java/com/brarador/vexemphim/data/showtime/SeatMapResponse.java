/*
 * Models a room's seat map: data gives the query id, room name and a grid of seats. Each seat
 * carries id, area, code, type, status, price, row index and room name as strings, plus a selected
 * flag.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SeatMapResponse extends BaseResponse {
    @SerializedName("data")
    public SeatMapData data;

    public static class SeatMapData {
        @SerializedName("queryId")
        public String queryId;

        @SerializedName("roomName")
        public String roomName;

        /**
         * The outer list holds the rows and each inner list holds the seats of one row, read from
         * a JSON array of arrays under "seats".
         */
        @SerializedName("seats")
        public ArrayList<ArrayList<Seat>> rows;
    }

    public class Seat {
        @SerializedName("seatId")
        public String seatId;

        @SerializedName("area_id")
        public String areaId;

        @SerializedName("code")
        public String code;

        @SerializedName("type")
        public String seatType;

        @SerializedName("status")
        public String seatStatus;

        @SerializedName("price")
        public String price;

        @SerializedName("arrRowIndex")
        public String rowIndex;

        @SerializedName("roomName")
        public String roomName;

        /**
         * Has no annotation, so Gson uses the key "selected"; it starts false unless the JSON sets
         * it.
         */
        public boolean selected;
    }
}
