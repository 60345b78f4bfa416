/*
 * Maps a round-trip search response: data carries sid and a list of priced flights, each pairing
 * an outbound leg (DepartEntity in fDepart) with a return leg (fRetEntity in fRet). Unlike the
 * one-way model, url and segments sit on each leg rather than on the flight itself. The outbound
 * leg has the full set of time helpers, while the return leg only formats its duration. The nested
 * types are inner, non-static classes, and every format pattern, separator and log tag comes from
 * LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_Date;
import com.brarador.ticketlib.Utils.Utils_String;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FlightRoundTripEntity {
    @SerializedName("data")
    public RoundTripInternationalEntity data;

    public class RoundTripInternationalEntity {
        public class flightsRoundTripEntity {
            @SerializedName("amount")
            public String amount;

            /**
             * Total price shared by both legs: formatted by Utils.formatCurrency with a setAdult
             * suffix, or an empty string when amount is null or empty.
             */
            public String getAmount() {
                if (!Utils_String.isNullOrEmpty(amount)) {
                    return Utils.formatCurrency(amount) + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                }
                return "";
            }

            public class DepartEntity {
                @SerializedName("url")
                public String url;
                @SerializedName("flightId")
                public String flightId;
                @SerializedName("airlineName")
                public String airlineName;
                @SerializedName("airlineCode")
                public String airlineCode;
                @SerializedName("flightNo")
                public String flightNo;
                @SerializedName("fclass")
                public String fclass;
                @SerializedName("plane")
                public String plane;
                /**
                 * segmentSize comes from the JSON and is not compared with the segments list
                 * below.
                 */
                @SerializedName("segmentSize")
                public int segmentSize;
                @SerializedName("dtArrival")
                public String dtArrival;
                @SerializedName("arriveTime")
                public String arriveTime;
                @SerializedName("deptTime")
                public String deptTime;
                @SerializedName("duration")
                public long duration;
                @SerializedName("segments")
                public ArrayList<segmentsEntity> segments;

                /**
                 * Integer-divides duration by 60 and keeps the remainder, so 95 yields 1 and 35
                 * joined by setAdult strings; zero returns an empty string.
                 */
                public String getHourMinute() {
                    if (duration != 0)
                        return duration / 60 + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + duration
                                % 60 + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    return "";
                }

                // Hours part (mod 24) of the time left until departure
                public long getdiffdate() {
                    long diffHours = 0;
                    if (!Utils_String.isNullOrEmpty(this.deptTime)) {
                        SimpleDateFormat sdf = new SimpleDateFormat(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                        SimpleDateFormat sdf1 = new SimpleDateFormat(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                        Date date = new Date();
                        Date endDate = new Date();
                        try {
                            // The difference turns negative after departure: 3 hours 10 minutes
                            // past is -11,400,000 ms, which truncates to -3 hours, and -3 % 24
                            // stays -3.
                            long startTime = sdf.parse(this.deptTime).getTime();
                            long endTime = endDate.getTime();
                            long diffTime = startTime - endTime;
                            long diffDays = diffTime / (1000 * 60 * 60 * 24);
                            diffHours = diffTime / (60 * 60 * 1000) % 24;
                        } catch (Exception ex) {
                            LogTicket.d(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""), ex.toString());
                        }
                    }
                    return diffHours;
                }

                /**
                 * Parses deptTime with a setAdult pattern; if parsing throws, the current time set
                 * beforehand is returned after logging, never null.
                 */
                public Date getDate() {
                    SimpleDateFormat sdf = new SimpleDateFormat(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                    Date date = new Date();
                    try {
                        date = sdf.parse(this.deptTime);
                    } catch (Exception ex) {
                        LogTicket.d(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""), ex.toString());
                    }
                    return date;
                }

                /**
                 * Reformats deptTime, splits it on a setAdult separator and returns hour * 60 +
                 * minute, so 23 and 05 give 1385. It returns 0 for an empty deptTime or fewer than
                 * two parts; non-numeric parts throw NumberFormatException out of the method.
                 */
                public int getMinute() {
                    if (!Utils_String.isNullOrEmpty(this.deptTime)) {
                        String s = Utils_Date.getDate(this.deptTime, LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""), LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                        String[] s1 = s.split(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
                        if (s1 != null && s1.length > 1) {
                            int hour = Integer.parseInt(s1[0]);
                            int min = Integer.parseInt(s1[1]);
                            return hour * 60 + min;
                        }
                    }
                    return 0;
                }
            }

            public class fRetEntity {
                @SerializedName("url")
                public String url;
                @SerializedName("flightId")
                public String flightId;
                @SerializedName("airlineName")
                public String airlineName;
                @SerializedName("airlineCode")
                public String airlineCode;
                @SerializedName("flightNo")
                public String flightNo;
                @SerializedName("fclass")
                public String fclass;
                @SerializedName("plane")
                public String plane;
                @SerializedName("segmentSize")
                public int segmentSize;
                @SerializedName("dtArrival")
                public String dtArrival;
                @SerializedName("arriveTime")
                public String arriveTime;
                @SerializedName("deptTime")
                public String deptTime;
                @SerializedName("duration")
                public long duration;
                /**
                 * Segments of the return leg, held separately from the outbound leg's list.
                 */
                @SerializedName("segments")
                public ArrayList<segmentsEntity> segments;

                /**
                 * Same hours-and-remainder split as the outbound leg, and the only helper on the
                 * return leg, so its time fields are read as raw strings.
                 */
                public String getHourMinute() {
                    if (duration != 0)
                        return duration / 60 + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + duration
                                % 60 + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("");
                    return "";
                }
            }

            /**
             * Outbound leg, carrying its own url, segments and time helpers.
             */
            @SerializedName("fDepart")
            public DepartEntity fDepart;
            /**
             * Return leg, with the same fields as DepartEntity but no date helpers.
             */
            @SerializedName("")
            public fRetEntity fRet;
        }
        @SerializedName("flights")
        public ArrayList<flightsRoundTripEntity> flights;
        @SerializedName("sid")
        public String sid;
    }
}
