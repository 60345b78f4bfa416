/*
 * Holds a check-in lookup result: the code, desc and mid fields from BaseFlightEntity, plus a
 * DataPnrInfo under data. DataPnrInfo carries ids, status strings, a domestic flag and the
 * passenger and flight lists. The getters and setters only read and write those fields, and Gson
 * fills them from the annotated keys.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.FlightCheckInEntity;
import com.brarador.ticketlib.Entity.Passenger;

import java.util.List;

public class PnrInfoResult extends BaseFlightEntity {


    @Expose
    @SerializedName("data")
    private DataPnrInfo data;

    /**
     * code, desc and mid are inherited fields, and these accessors expose them under the same
     * names.
     */
    public String getCode() {
        return code;
    }

    public DataPnrInfo getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getMid() {
        return mid;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataPnrInfo data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    /**
     * Non-static inner class, so direct construction needs a PnrInfoResult instance. Missing keys
     * leave the ids at 0 and everything else null.
     */
    public class DataPnrInfo {

        @Expose
        @SerializedName("mb_checkin_id")
        private long mbCheckinId;
        @Expose
        @SerializedName("ckin_req_id")
        private long ckinReqId;
        @Expose
        @SerializedName("checkin_status")
        private String checkinStatus;
        @Expose
        @SerializedName("checkin_type")
        private String checkinType;
        @Expose
        @SerializedName("checkin_value")
        private String checkinValue;
        /**
         * A boxed Integer, so a missing key gives null rather than 0, and callers must check it
         * before unboxing.
         */
        @Expose
        @SerializedName("is_domestic")
        private Integer isDomestic;
        @Expose
        @SerializedName("passengers")
        private List<Passenger> passengers = null;
        @Expose
        @SerializedName("flights")
        private List<FlightCheckInEntity> flights = null;

        public String getCheckinStatus() {
            return checkinStatus;
        }

        public String getCheckinType() {
            return checkinType;
        }

        public String getCheckinValue() {
            return checkinValue;
        }

        public long getCkinReqId() {
            return ckinReqId;
        }

        public List<FlightCheckInEntity> getFlights() {
            return flights;
        }

        public Integer getIsDomestic() {
            return isDomestic;
        }

        public long getMbCheckinId() {
            return mbCheckinId;
        }

        public List<Passenger> getPassengers() {
            return passengers;
        }

        public void setCheckinStatus(String checkinStatus) {
            this.checkinStatus = checkinStatus;
        }

        public void setCheckinType(String checkinType) {
            this.checkinType = checkinType;
        }

        public void setCheckinValue(String checkinValue) {
            this.checkinValue = checkinValue;
        }

        /**
         * Takes an Integer for a long field, so the value is unboxed and widened. A null argument
         * throws NullPointerException, and ids beyond the int range cannot be set this way.
         */
        public void setCkinReqId(Integer ckinReqId) {
            this.ckinReqId = ckinReqId;
        }

        public void setFlights(List<FlightCheckInEntity> flights) {
            this.flights = flights;
        }

        public void setIsDomestic(Integer isDomestic) {
            this.isDomestic = isDomestic;
        }

        public void setMbCheckinId(Integer mbCheckinId) {
            this.mbCheckinId = mbCheckinId;
        }

        public void setPassengers(List<Passenger> passengers) {
            this.passengers = passengers;
        }
    }
}
