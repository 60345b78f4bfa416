/*
 * Maps a booking-history reply. "data" holds a total count and a "books" array, and each entry has
 * a transaction id, status, amount, booking code and request date, all kept as strings.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;

import java.util.ArrayList;

public class BookHistoryRespon extends BaseFlightEntity {
    @SerializedName("data")
    public DataObj data;

    public class DataObj {
        @SerializedName("totalRecord")
        public String totalRecord;
        /**
         * Null when the JSON has no "books" key. totalRecord is a string, so it must be parsed
         * before it is compared with the list size.
         */
        @SerializedName("books")
        public ArrayList<BookObj> books;

        public class BookObj {
            @SerializedName("txnId")
            public String txnId;
            @SerializedName("status")
            public String status;
            @SerializedName("amount")
            public String amount;
            @SerializedName("bookCode")
            public String bookCode;
            @SerializedName("requestDate")
            public String requestDate;

        }
    }

}
