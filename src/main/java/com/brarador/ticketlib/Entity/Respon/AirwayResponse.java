/*
 * Gson shape for a reply whose "data" object holds an "airways" array, read into a list of
 * AirwayEntity. The status fields come from BaseFlightEntity.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.AirwayEntity;
import com.brarador.ticketlib.Entity.BaseFlightEntity;

import java.util.ArrayList;

public class AirwayResponse extends BaseFlightEntity {
    @SerializedName("data")
    public Airway data;

    public static class Airway {
        @SerializedName("airways")
        public ArrayList<AirwayEntity> airways;
    }
}
