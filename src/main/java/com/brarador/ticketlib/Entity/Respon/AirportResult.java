/*
 * Gson-mapped reply that pairs the inherited code, desc and mid status fields with a DataAirport
 * payload read from the JSON "data" key. The accessors only read and write those fields.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.DataAirport;

public class AirportResult extends BaseFlightEntity {
    @Expose
    @SerializedName("data")
    private DataAirport data;

    public String getCode() {
        return code;
    }

    public DataAirport getData() {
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

    public void setData(DataAirport data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
