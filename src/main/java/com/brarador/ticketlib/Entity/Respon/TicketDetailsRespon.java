/*
 * Carries a booking's details under data as raw strings: amounts, codes, dates and status, plus a
 * flight list and a person list. FlightObj and PersonObj are nested inner classes that Gson fills.
 * Nothing here parses or checks the values.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;

import java.util.ArrayList;

public class TicketDetailsRespon extends BaseFlightEntity {
    @SerializedName("data")
    public DataObj data;

    public class DataObj {
        /**
         * The amounts are Strings here, so callers must parse them before arithmetic. reqDate and
         * requestDate are separate keys, and both are kept.
         */
        @SerializedName("amount")
        public String amount;
        @SerializedName("bookCode")
        public String bookCode;
        @SerializedName("expireDate")
        public String expireDate;
        @SerializedName("lstFlights")
        public ArrayList<FlightObj> lstFlights;
        @SerializedName("lstPersons")
        public ArrayList<PersonObj> lstPersons;
        @SerializedName("promotionAmount")
        public String promotionAmount;
        @SerializedName("promotionCode")
        public String promotionCode;
        @SerializedName("promotionStatus")
        public String promotionStatus;
        @SerializedName("reqDate")
        public String reqDate;
        @SerializedName("requestDate")
        public String requestDate;
        @SerializedName("status")
        public String status;
        @SerializedName("totalAmount")
        public String totalAmount;

        /**
         * Inner class of DataObj, so direct creation needs a DataObj instance; times stay as
         * strings.
         */
        public class FlightObj {
            @SerializedName("airlineCode")
            public String airlineCode;
            @SerializedName("airlinePlaneName")
            public String airlinePlaneName;
            @SerializedName("arriveTime")
            public String arriveTime;
            @SerializedName("deptTime")
            public String deptTime;
            @SerializedName("destCode")
            public String destCode;
            @SerializedName("destName")
            public String destName;
            /**
             * The only numeric field. A missing key leaves it at 0, and a fractional JSON value
             * makes Gson fail.
             */
            @SerializedName("duration")
            public long duration;
            @SerializedName("flightNo")
            public String flightNo;
            @SerializedName("origCode")
            public String origCode;
            @SerializedName("origName")
            public String origName;
        }

        public class PersonObj {
            @SerializedName("fullName")
            public String fullName;
            @SerializedName("gender")
            public String gender;
            @SerializedName("type")
            public String type;
        }
    }
}
