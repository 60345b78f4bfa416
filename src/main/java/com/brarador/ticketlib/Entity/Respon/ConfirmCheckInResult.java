/*
 * Maps the reply to a check-in confirmation. Besides the inherited status fields, the nested
 * "data" object carries the check-in status, two numeric request and check-in ids, a domestic
 * flag, and the lists of checked-in flights and passengers. Gson fills the fields through their
 * @SerializedName keys, which keep the server's snake_case spelling. The accessors only read and
 * write these fields and add no checks or conversion.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.FlightCheckInEntity;
import com.brarador.ticketlib.Entity.Passenger;

import java.util.ArrayList;

public class ConfirmCheckInResult extends BaseFlightEntity {
    /**
     * Null when the reply has no "data" object, so callers check it before reaching the nested
     * getters.
     */
    @SerializedName("data")
    private DataConfirmCheckIn data;

    public DataConfirmCheckIn getData() {
        return data;
    }

    public void setData(DataConfirmCheckIn data) {
        this.data = data;
    }

    public class DataConfirmCheckIn {
        /**
         * Kept as the raw string the server sends; this class does not interpret its values.
         */
        @SerializedName("checkin_status")
        private String checkin_status;

        @SerializedName("ckin_req_id")
        private long ckin_req_id;

        /**
         * Null if the key is absent. The getter returns this same list object, so a caller that
         * edits the list also changes this object.
         */
        @SerializedName("flights")
        private ArrayList<FlightCheckInEntity> flights;

        /**
         * A number rather than a boolean, so callers compare it numerically. An absent key leaves
         * it at 0.
         */
        @SerializedName("is_domestic")
        private long is_domestic;

        @SerializedName("mb_checkin_id")
        private long mb_checkin_id;

        /**
         * Same rules as flights: null when the key is absent, and the list is shared with anyone
         * who calls the getter.
         */
        @SerializedName("passengers")
        private ArrayList<Passenger> passengers;

        public String getCheckin_status() {
            return checkin_status;
        }

        public long getCkin_req_id() {
            return ckin_req_id;
        }

        public ArrayList<FlightCheckInEntity> getFlights() {
            return flights;
        }

        public long getIs_domestic() {
            return is_domestic;
        }

        public long getMb_checkin_id() {
            return mb_checkin_id;
        }

        public ArrayList<Passenger> getPassengers() {
            return passengers;
        }

        public void setCheckin_status(String checkin_status) {
            this.checkin_status = checkin_status;
        }

        public void setCkin_req_id(long ckin_req_id) {
            this.ckin_req_id = ckin_req_id;
        }

        public void setFlights(ArrayList<FlightCheckInEntity> flights) {
            this.flights = flights;
        }

        public void setIs_domestic(long is_domestic) {
            this.is_domestic = is_domestic;
        }

        public void setMb_checkin_id(long mb_checkin_id) {
            this.mb_checkin_id = mb_checkin_id;
        }

        public void setPassengers(ArrayList<Passenger> passengers) {
            this.passengers = passengers;
        }
    }
}
