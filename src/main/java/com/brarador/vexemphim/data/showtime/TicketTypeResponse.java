/*
 * Models the ticket-type reply for a query: each type gives its area, type id, area name, price,
 * type name and maximum as strings, plus quantity and countSeatSelected as ints.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TicketTypeResponse extends BaseResponse {
    @SerializedName("data")
    public TicketTypeData data;

    public static class TicketTypeData {
        @SerializedName("queryId")
        public String queryId;

        @SerializedName("tETAG")
        public String eTag;

        @SerializedName("ticketTypes")
        public ArrayList<TicketType> ticketTypes;
    }

    public static class TicketType {
        @SerializedName("area_id")
        public String areaId;

        @SerializedName("ticketTypeId")
        public String ticketTypeId;

        @SerializedName("area_name")
        public String areaName;

        @SerializedName("type_price")
        public String typePrice;

        @SerializedName("type_name")
        public String typeName;

        @SerializedName("type_max")
        public String typeMax;

        /**
         * As ints, quantity and countSeatSelected read 0 when the JSON omits them, while the
         * string fields read null.
         */
        @SerializedName("quantity")
        public int quantity;

        @SerializedName("countSeatSelected")
        public int countSeatSelected;

        /**
         * Builds a type in code from area, counts and price only, so ticketTypeId, areaName,
         * typeName and typeMax stay null.
         */
        public TicketType(String areaId, int quantity, int countSeatSelected, String typePrice) {
            this.areaId = areaId;
            this.quantity = quantity;
            this.typePrice = typePrice;
            this.countSeatSelected = countSeatSelected;
        }
    }
}
