/*
 * Gathers one ticket booking into public fields: film, duration, showtime, cinema, price, chosen
 * seats, payment code, bill flag and customer contact. Gson maps these fields to and from JSON
 * using the key names held in the nested TicketInfoKeys class. Amounts, durations and times stay
 * as raw strings next to separate display strings, and nothing here derives one from the other.
 */
package com.brarador.vexemphim.data;

import com.google.gson.annotations.SerializedName;
import com.brarador.vexemphim.data.showtime.SeatItem;

import java.util.ArrayList;

public class TicketInfo {

    public static class TicketInfoKeys {
        public static final String QUERY_ID = "queryId";
        public static final String FILM_NAME = "filmName";
        public static final String FILM_DURATION = "filmDuration";
        public static final String FILM_DURATION_DISPLAY = "filmDurationDisplay";
        public static final String FILM_DATE_TIME = "filmDateTime";
        public static final String FILM_CINEMA_NAME = "filmCinemaName";
        public static final String FILM_CINEMA_ADDRESS = "filmCinemaAddress";
        public static final String FILM_MONEY = "filmMoney";
        public static final String FILM_MONEY_DISPLAY = "filmMoneyDisplay";
        public static final String FILM_SEATS = "filmSeats";
        public static final String PAYMENT_CODE = "paymentCode";
        /**
         * The key is "isExportBill" while the field it labels is exportBill, so code that matches
         * on the JSON must use this constant, not the field name.
         */
        public static final String EXPORT_BILL = "isExportBill";
        public static final String CUSTOMER_NAME = "customerName";
        public static final String CUSTOMER_EMAIL = "customerEmail";
        public static final String CUSTOMER_PHONE = "customerPhone";

    }

    @SerializedName(TicketInfoKeys.QUERY_ID)
    public String queryId;

    @SerializedName(TicketInfoKeys.FILM_NAME)
    public String filmName;

    @SerializedName(TicketInfoKeys.FILM_DURATION)
    public String filmDuration;

    @SerializedName(TicketInfoKeys.FILM_DURATION_DISPLAY)
    public String filmDurationDisplay;

    @SerializedName(TicketInfoKeys.FILM_DATE_TIME)
    public String filmDateTime;

    @SerializedName(TicketInfoKeys.FILM_CINEMA_NAME)
    public String filmCinemaName;

    @SerializedName(TicketInfoKeys.FILM_CINEMA_ADDRESS)
    public String filmCinemaAddress;

    /**
     * Both the money and money-display pair and the duration pair are stored independently, so
     * setting one never updates the other.
     */
    @SerializedName(TicketInfoKeys.FILM_MONEY)
    public String filmMoney;

    @SerializedName(TicketInfoKeys.FILM_MONEY_DISPLAY)
    public String filmMoneyDisplay;

    /**
     * Serialised as a JSON array of objects, each with seatId and code from SeatItem.
     */
    @SerializedName(TicketInfoKeys.FILM_SEATS)
    public ArrayList<SeatItem> filmSeats;

    @SerializedName(TicketInfoKeys.PAYMENT_CODE)
    public String paymentCode;

    /**
     * Held as a string rather than a boolean, so whatever text the JSON carries is kept unchanged.
     */
    @SerializedName(TicketInfoKeys.EXPORT_BILL)
    public String exportBill;


    @SerializedName(TicketInfoKeys.CUSTOMER_NAME)
    public String customerName;

    @SerializedName(TicketInfoKeys.CUSTOMER_EMAIL)
    public String customerEmail;

    @SerializedName(TicketInfoKeys.CUSTOMER_PHONE)
    public String customerPhone;

    /**
     * Gson calls this no-argument constructor, so when the JSON omits filmSeats the list stays
     * empty rather than null, and seats can be added to a new instance straight away.
     */
    public TicketInfo(){
        filmSeats = new ArrayList<>();
    }
}
