/*
 * Gson target for a one-way response: data holds a total price string, a hasFee flag and a list of
 * per-flight FeeItemOneWay records. Each record keeps amounts, fees and service fees for adult,
 * child and infant as raw strings, plus identifier fields and a list of baggage entries. No method
 * formats or parses these values, so callers get the strings exactly as received and must convert
 * them themselves.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FeeQuocteOneWayEntity {
    @SerializedName("data")
    public Objectdata data;

    public class Objectdata {
        @SerializedName("totalPrice")
        public String totalPrice;
        @SerializedName("hasFee")
        public boolean hasFee;
        @SerializedName("flight")
        public ArrayList<FeeItemOneWay> flight;

        public class FeeItemOneWay{
            @SerializedName("amountAdult")
            public String amountAdult;
            @SerializedName("amountChild")
            public String amountChild;
            @SerializedName("amountInfant")
            public String amountInfant;

            @SerializedName("feeAdult")
            public String feeAdult;
            @SerializedName("feeChild")
            public String feeChild;
            @SerializedName("feeInfant")
            public String feeInfant;

            @SerializedName("feeAdultService")
            public String feeAdultService;
            @SerializedName("feeChildService")
            public String feeChildService;
            @SerializedName("feeInfantService")
            public String feeInfantService;

            @SerializedName("dkv")
            public String dkv;
            @SerializedName("dkvAirline")
            public String dkvAirline;
            /**
             * Filled only when the JSON uses the exact key spelling flighId.
             */
            @SerializedName("flighId")
            public String flighId;

            @SerializedName("baggages")
            public ArrayList<baggagesEntity> baggages;

            public class baggagesEntity {
                /**
                 * The only numeric field here; an absent key leaves 0 and a non-integer value
                 * makes Gson throw JsonSyntaxException.
                 */
                @SerializedName("weight")
                public int weight;
                @SerializedName("amount")
                public String amount;
            }
        }
    }
}
