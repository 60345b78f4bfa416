/*
 * An envelope whose data holds the airlines list, an ArrayList of CarrierEntity that stays null if
 * the JSON has no airlines key.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.CarrierEntity;

import java.util.ArrayList;

public class GetCarrierResult extends ResponseEntity<GetCarrierResult.DataCarrier> {

    public class DataCarrier {
        @SerializedName("airlines")
        private ArrayList<CarrierEntity> airlines;

        public ArrayList<CarrierEntity> getAirlines() {
            return airlines;
        }

        public void setAirlines(ArrayList<CarrierEntity> airlines) {
            this.airlines = airlines;
        }
    }
}
