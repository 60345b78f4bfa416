/*
 * Gson-mapped reply that pairs the status fields inherited from BaseFlightEntity (code, desc, mid)
 * with a DataAgent payload read from the JSON "data" key. The accessors only read and write those
 * fields.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.DataAgent;

public class AirlineAgentResult extends BaseFlightEntity {
    @Expose
    @SerializedName("data")
    private DataAgent data;

    public String getCode() {
        return code;
    }

    public DataAgent getData() {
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

    public void setData(DataAgent data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }
}
