/*
 * Wraps a Data payload of reference lists read from JSON and turns parts of it into DetailEntity
 * lists for screens. getAirportsEntity derives airport entries from airways once and caches them
 * in airlineEntities. setAirlinesEntity narrows airline to one airway's airlines and remembers
 * that code in airportCodeValue. processAirLine then builds from whatever airline holds, so
 * calling these two in that order lists only that airway's airlines. filterAirLineClass uses the
 * language saved in shared preferences to choose between local and English class names.
 */
package com.brarador.ticketlib.Entity;

import android.app.Activity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.R;
import com.brarador.ticketlib.Utils.Enums;
import com.brarador.ticketlib.Utils.MySharedPreferences;
import com.brarador.ticketlib.Utils.Utils_String;

import java.util.ArrayList;

public class ThamSoEntity extends BaseFlightEntity {

    @SerializedName("data")
    public Data data;

    public class Data {
        @SerializedName("tETAG")
        public String tETAG;
        @SerializedName("supplier")
        public ArrayList<SupplierEntity> supplier;
        @SerializedName("airport")
        public ArrayList<airportEntity> airport;
        @SerializedName("airways")
        public ArrayList<airwayEntity> airways;
        /**
         * Despite its name, this list holds airportEntity values and serves as the cache that
         * getAirportsEntity fills.
         */
        @SerializedName("airlineEntities")
        public ArrayList<airportEntity> airlineEntities;
        @SerializedName("airlineClass")
        ArrayList<airlineClassEntity> airlineClass;


        @SerializedName("luggage")
        public ArrayList<LuggageEntity> luggage;

        @SerializedName("airline")
        public ArrayList<airlineEntity> airline;

        /**
         * Transient, so Gson skips it; it records the airway code that the current airline list
         * came from.
         */
        @SerializedName("airportCodeValue")
        transient String airportCodeValue = "";

        public Data() {

        }

        /**
         * airlineClass must be non-null, and each element needs a non-null airlineCode, or the
         * loop throws NullPointerException. The label is className when the saved language equals
         * the string resource vmb20_vi_Flight, and classNameEn otherwise.
         */
        public ArrayList<DetailEntity> filterAirLineClass(Activity activity, String airlineCode) {
            ArrayList<DetailEntity> flights = new ArrayList<>();
            String savedLanguage = new MySharedPreferences(activity)
                    .getString(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""));
            for (airlineClassEntity item : airlineClass) {
                if (item.airlineCode.equals(airlineCode)) {
                    DetailEntity entity = new DetailEntity.builder(savedLanguage.equals(activity.getString(R.string.vmb20_vi_Flight)) ? item.className : item.classNameEn)
                            .value(item.classCode)
                            .desc(item.airlineCode)
                            .build();
                    flights.add(entity);
                }
            }
            // For the code returned by the setAdult call, when two or more classes match and the
            // first one's value equals the second setAdult result, the first two entries swap: [A,
            // B, C] becomes [B, A, C], and subList(2, size) keeps the rest in order.
            if (!Utils_String.isNullOrEmpty(airlineCode)
                    && airlineCode.equals(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""))) {
                if (flights.size() > 1) {
                    DetailEntity entity = flights.get(0);

                    ArrayList<DetailEntity> filterTemp = new ArrayList<>();
                    if (entity != null && !Utils_String.isNullOrEmpty(entity.value)
                            && entity.value.equals(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""))) {
                        filterTemp.add(flights.get(1));
                        filterTemp.add(flights.get(0));
                        filterTemp.addAll(flights.subList(2, flights.size()));

                        if (filterTemp.size() > 0) {
                            flights = new ArrayList<>();
                            if (filterTemp.size() > 0) {
                                flights.addAll(filterTemp);
                            }

                        }

                    }
                }
            }
            return flights;
        }

        public class airlineClassEntity {
            @SerializedName("airlineCode")
            public String airlineCode;

            @SerializedName("classCode")
            public String classCode;
            @SerializedName("className")
            public String className;

            @SerializedName("classNameEn")
            public String classNameEn;

            private airlineClassEntity() {}
        }

        public class airlineEntity {
            @SerializedName("code")
            public String code;
            @SerializedName("name")
            public String name;
            @SerializedName("termEn")
            public String termEn;
            @SerializedName("termVi")
            public String termVi;
            @SerializedName("url")
            public String url;
            @SerializedName("hasFrequenceCard")
            public boolean hasFrequenceCard;
        }

        /**
         * airline must be non-null, so this throws if setAirlinesEntity last found no matching
         * airway code.
         */
        public ArrayList<DetailEntity> processAirLine(Activity activity) {

            ArrayList<DetailEntity> flights = new ArrayList<>();
            for (airlineEntity item : airline) {
                DetailEntity entity = new DetailEntity.builder(item.name)
                        .value(item.code)
                        .typeRecycle(Enums.TYPERECYCLE.bodyCheckBox).build();
                flights.add(entity);
            }

            // Moves the first entry whose name equals the HANGBAY constant's text to the end, so
            // [J, X, Y] becomes [X, Y, J]; the break matters because changing the list while the
            // for-each continues throws ConcurrentModificationException.
            for (DetailEntity entity : flights) {
                if (entity.name.equals(Enums.HANGBAY.Jetstar.toString(activity))) {
                    flights.remove(flights.indexOf(entity));
                    flights.add(entity);
                    break;
                }
            }

            return flights;
        }

        public class airwayEntity {
            @SerializedName("cityName")
            public String cityName;
            @SerializedName("code")
            public String code;

            @SerializedName("isDomestic")
            public boolean isDomestic;

            @SerializedName("airlines")
            public ArrayList<airlineEntity> airlines;
        }

        public class airportEntity {

            @SerializedName("cityName")
            public String cityName;

            @SerializedName("cityNameEn")
            public String cityNameEn;

            @SerializedName("code")
            public String code;

            @SerializedName("isDomestic")
            public boolean isDomestic;
        }

        /**
         * Builds the list only while it is null, copying cityName into both name fields; later
         * calls, or a list already present in the JSON, return that same list without reading
         * airways.
         */
        public ArrayList<airportEntity> getAirportsEntity() {

            if (airlineEntities == null) {
                airlineEntities = new ArrayList<>();
                for (airwayEntity item : airways) {
                    airportEntity entity = new airportEntity();
                    entity.code = item.code;
                    entity.cityName = entity.cityNameEn = item.cityName;
                    entity.isDomestic = item.isDomestic;
                    airlineEntities.add(entity);
                }

            }
            return airlineEntities;
        }

        /**
         * A new or different code clears airline so that it is looked up again. The matching
         * airway's own list is assigned, not copied, so edits to one show in the other. When no
         * airway matches, airline stays null.
         */
        public void setAirlinesEntity(String airCode) {

            if (airportCodeValue == null || !airportCodeValue.equals(airCode)) {
                airportCodeValue = airCode;
                airline = null;

            }
            if (airline == null) {
                for (airwayEntity item :
                        airways) {
                    if (item.code.equals(airCode)) {
                        airline = item.airlines;
                        break;
                    }
                }

            }
        }
    }
}
