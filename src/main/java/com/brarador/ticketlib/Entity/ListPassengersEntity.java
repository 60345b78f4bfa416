/*
 * Maps a passenger list response through Gson: data holds the passengers, each with id, gender,
 * name parts, birthday, card and airline card fields, and a type. Two helpers shape a passenger
 * for display. convertBirthday reparses birthday from one pattern into another via
 * Utils_Date.convertformDate, and FullName joins the name parts.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils_Date;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ListPassengersEntity extends BaseFlightEntity {
    @SerializedName("data")
    public PassengerData data;

    public class PassengerData {
        @SerializedName("passengers")
        public ArrayList<passengersEntity> passengers;

        public class passengersEntity {
            @SerializedName("passengerId")
            public int passengerId;
            @SerializedName("gender")
            public String gender;
            @SerializedName("surName")
            public String surName;
            @SerializedName("lastName")
            public String lastName;
            @SerializedName("birthday")
            public String birthday;
            @SerializedName("card")
            public String card;
            @SerializedName("cardAirlineCode")
            public String cardAirlineCode;
            @SerializedName("cardAirlineName")
            public String cardAirlineName;
            @SerializedName("type")
            public String type;


            /**
             * Both patterns come from setAdult("") calls. Any exception, including a null
             * birthday, is logged with LogTicket.d and yields an empty string.
             */
            public String convertBirthday() {
                String datebirth;
                DateFormat convertedformat = new SimpleDateFormat(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                try {
                    Date convertedDate = convertedformat.parse(birthday);
                    datebirth = Utils_Date.convertformDate(convertedDate, LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                } catch (Exception e) {
                    datebirth = "";
                    LogTicket.d(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""), e.toString());
                }
                return datebirth;
            }

            /**
             * Plain concatenation with no separator; a null part appears as the text "null".
             */
            public String FullName() {
                return surName + lastName;
            }

        }
    }
}
