/*
 * Wraps the reply to an info update: data holds ckin_req_id as a String and the passenger list,
 * both read by their JSON keys.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.Passenger;

import java.util.ArrayList;

public class UpdateFFPInfoResult extends BaseFlightEntity {

    @SerializedName("data")
    private DataFFPCard data;

    public DataFFPCard getData() {
        return data;
    }

    public void setData(DataFFPCard data) {
        this.data = data;
    }

    /**
     * Non-static inner class, and a missing passengers key leaves the list null.
     */
    public class DataFFPCard{
        @SerializedName("ckin_req_id")
        public String ckin_req_id;

        @SerializedName("passengers")
        public ArrayList<Passenger> passengers;

    }
}
