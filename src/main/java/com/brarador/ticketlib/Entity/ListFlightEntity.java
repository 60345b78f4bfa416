/*
 * Holds a flight search result mapped by Gson: data carries a sid and a list of flight entries
 * with airline, times, dates, duration and amount. Each entry's helpers derive values from those
 * fields: an hour-and-minute label from duration, a formatted amount, and deptTime as a minute
 * count. They also give the departure as a Date and the whole hours left until departure. The date
 * helpers build a SimpleDateFormat on every call, with a pattern from
 * LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""), and log parse
 * errors through LogTicket.d instead of throwing.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Extends BaseFlightEntity; data is null when the JSON lacks it.
 */
public class ListFlightEntity extends BaseFlightEntity {
    @SerializedName("data")
    public dataFlight data;

    public static class dataFlight {
        @SerializedName("sid")
        public String sid;
        @SerializedName("flight")
        public ArrayList<flightEntity> flight;

        public static class flightEntity {
            @SerializedName("airlineCode")
            public String airlineCode;
            @SerializedName("airlinePlaneName")
            public String airlinePlaneName;
            @SerializedName("url")
            public String url;
            @SerializedName("flightNo")
            public String flightNo;
            @SerializedName("deptTime")
            public String deptTime;
            @SerializedName("arriveTime")
            public String arriveTime;
            @SerializedName("dtDept")
            public String dtDept;
            @SerializedName("dtArrival")
            public String dtArrival;
            /**
             * Split by 60 into hour and minute parts in getHourMinute; it reads 0 when absent,
             * which that method treats as no duration.
             */
            @SerializedName("duration")
            public long duration;
            @SerializedName("segmentSize")
            public int segmentSize;
            @SerializedName("isReturn")
            public String isReturn;
            @SerializedName("amount")
            public String amount;
            @SerializedName("flightId")
            public String flightId;
            @SerializedName("plane")
            public String plane;
            @SerializedName("fclass")
            public String fclass;

            public ArrayList<segmentsEntity> segments;


            /**
             * For example, duration 135 gives hour 2 and minute 15, each followed by a
             * setAdult("") string. A duration of 0 yields an empty string.
             */
            public String getHourMinute() {
                if (duration != 0) {
                    long hour = duration / 60;
                    long minute = duration % 60;
                    return hour + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + minute + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                }
                return "";
            }

            public String getAmount() {
                if (!Utils_String.isNullOrEmpty(amount)) {
                    return Utils.formatCurrency(amount) + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                } else {
                    return "";
                }
            }

            /**
             * Splits deptTime and returns first piece × 60 + second piece, so pieces "08" and "30"
             * give 510. It returns 0 when deptTime is missing or gives fewer than two pieces.
             * Integer.parseInt throws on a non-numeric piece.
             */
            public int getMinute() {
                String[] array;
                int minute = 0;
                if (!Utils_String.isNullOrEmpty(deptTime)) {
                    array = deptTime.split(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    if (array != null && array.length > 1) {
                        minute = Integer.parseInt(array[0]) * 60 + Integer.parseInt(array[1]);
                        return minute;
                    }
                }
                return minute;
            }

            /**
             * A failed parse returns the current time rather than null, because convertedDate is
             * set to new Date() before the try. A null dtDept or deptTime is concatenated as
             * "null" and ends in that case.
             */
            public Date getDate() {
                Date convertedDate = new Date();
                String date;
                String hour;
                DateFormat convertedformat = new SimpleDateFormat(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                try {
                    date = dtDept + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    hour = deptTime;
                    convertedDate = convertedformat.parse(date + hour);
                } catch (Exception e) {
                    LogTicket.d(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""), e.toString());
                }
                return convertedDate;
            }

            /**
             * Whole hours from now until the departure parsed from dtDept and deptTime. Days × 24
             * plus remaining hours equals the millisecond difference over 3,600,000, truncated
             * toward zero: 26.5 hours ahead gives 1 × 24 + 2 = 26. A past departure gives a
             * negative value, and a missing dtDept or a parse failure gives 0.
             */
            public long getdiffdate() {
                if (!Utils_String.isNullOrEmpty(dtDept)) {
                    long days = 0, hours = 0;
                    SimpleDateFormat myFormat = new SimpleDateFormat(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    SimpleDateFormat monthFormatter = new SimpleDateFormat(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    final Date now = new Date();
                    final Date dateSpecified = new Date();
                    try {
                        final Date s = myFormat.parse(dtDept + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + deptTime);
                        final long diff = s.getTime() - dateSpecified.getTime();
                        days = diff / (24 * 60 * 60 * 1000);
                        hours = (diff / (60 * 60 * 1000) % 24);
                        return days * 24 + hours;
                    } catch (Exception e) {
                        LogTicket.d(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""), e.toString());
                        return 0;
                    }
                }
                return 0;
            }
        }

    }

}
