/*
 * Holds a booking summary as read from JSON: codes, amounts in several forms, promotion data,
 * supplier and service ids, the list of flights and the list of persons. The flights list holds
 * the nested FlightEntity type. Passenger is a separate nested shape with its own string fields.
 * Amounts are strings, so they reach the caller as they were sent.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The two list fields start as empty ArrayLists, so a response with no "flights" or "persons" key
 * still gives lists that can be iterated. An explicit JSON null replaces them with null. The int
 * fields supplierId and typeService default to 0.
 */
public class BookInformationEntity {

    /**
     * Keyhistory
     */
    @SerializedName("Keyhistory")

    public String Keyhistory;
    /**
     * amount
     */
    @SerializedName("amount")

    public String amount;
    /**
     * bookCode
     */
    @SerializedName("bookCode")

    public String bookCode;
    /**
     * expireDate
     */
    @SerializedName("expireDate")

    public String expireDate;
    /**
     * promotionAmount
     */
    @SerializedName("promotionAmount")

    public String promotionAmount;
    /**
     * promotionCode
     */
    @SerializedName("promotionCode")

    public String promotionCode;
    /**
     * promotionStatus
     */
    @SerializedName("promotionStatus")

    public String promotionStatus;
    /**
     * providerCode
     */
    @SerializedName("providerCode")

    public String providerCode;
    /**
     * serviceCode
     */
    @SerializedName("serviceCode")

    public String serviceCode;
    /**
     * status
     */
    @SerializedName("status")

    public String status;
    /**
     * supplierId
     */
    @SerializedName("supplierId")

    public int supplierId;
    /**
     * supplierName
     */
    @SerializedName("supplierName")

    public String supplierName;
    /**
     * totalAmount
     */
    @SerializedName("totalAmount")

    public String totalAmount;
    /**
     * totalAmountNotFormat
     */
    @SerializedName("totalAmountNotFormat")

    public String totalAmountNotFormat;
    /**
     * totalAmountPayment
     */
    @SerializedName("totalAmountPayment")

    public String totalAmountPayment;
    /**
     * typeService
     */
    @SerializedName("typeService")

    public int typeService;
    /**
     * flights
     */
    @SerializedName("flights")

    public ArrayList<FlightEntity> flights = new ArrayList<>();
    /**
     * persons
     */
    @SerializedName("persons")

    public ArrayList<String> persons = new ArrayList<>();

    /**
     * Static nested class, so Gson and callers can create it without an outer
     * BookInformationEntity. It holds one flight leg's airline, times, date, duration, airport
     * codes and names, and flight number.
     */
    public static class FlightEntity {

        /**
         * airlineCode
         */
        @SerializedName("airlineCode")

        public String airlineCode;
        /**
         * airlinePlaneName
         */
        @SerializedName("airlinePlaneName")

        public String airlinePlaneName;
        /**
         * arriveTime
         */
        @SerializedName("arriveTime")

        public String arriveTime;
        /**
         * dateOfDepartment
         */
        @SerializedName("dateOfDepartment")

        public String dateOfDepartment;
        /**
         * dateOfDepartmentNotformat
         */
        @SerializedName("dateOfDepartmentNotformat")

        public String dateOfDepartmentNotformat;

        /**
         * Unlike its neighbours, this field has no Javadoc. Like them, it is a raw string.
         */
        @SerializedName("deptTime")

        public String deptTime;
        /**
         * duration
         */
        @SerializedName("duration")

        public long duration;
        /**
         * flightArriveCode
         */
        @SerializedName("flightArriveCode")

        public String flightArriveCode;
        /**
         * flightArriveName
         */
        @SerializedName("flightArriveName")

        public String flightArriveName;
        /**
         * flightDepartureCode
         */
        @SerializedName("flightDepartureCode")

        public String flightDepartureCode;
        /**
         * flightDepartureName
         */
        @SerializedName("flightDepartureName")

        public String flightDepartureName;
        /**
         * flightNo
         */
        @SerializedName("flightNo")

        public String flightNo;
        /**
         * timeArrive
         */
        @SerializedName("timeArrive")

        public String timeArrive;
        /**
         * timeDeparture
         */
        @SerializedName("timeDeparture")

        public String timeDeparture;

    }

    /**
     * Static nested passenger record. Every field starts as "", so keys left out of the JSON read
     * as empty rather than null.
     */
    public static class Passenger {

        /**
         * Birthday stays a plain string, and no date format is enforced here.
         */
        @SerializedName("birthday")
        public String birthday = "";

        @SerializedName("price")
        public String price = "";

        @SerializedName("gender")
        public String gender = "";

        /**
         * Outbound baggage uses a code and name pair. retLugCode and retLugName hold the
         * return-trip pair in the same way.
         */
        @SerializedName("deptLugCode")
        public String deptLugCode = "";

        @SerializedName("deptLugName")
        public String deptLugName = "";

        @SerializedName("retLugCode")
        public String retLugCode = "";

        @SerializedName("retLugName")
        public String retLugName = "";

        @SerializedName("surName")
        public String surName = "";

        @SerializedName("lastName")
        public String lastName = "";

        /**
         * The combined fee and tax amount is kept as a string, like price.
         */
        @SerializedName("feeAndTax")
        public String feeAndTax = "";
    }
}
