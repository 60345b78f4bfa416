/*
 * Models the seat-map response payload. VJListSeatResult passes its nested DataSeat to
 * ResponseEntity, and DataSeat carries a list of CabinVJ entries, a request id and a response date
 * string.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.CabinVJ;

import java.util.List;

public class VJListSeatResult extends ResponseEntity<VJListSeatResult.DataSeat>{

    public class DataSeat{
        @SerializedName("cabins")
        private List<CabinVJ> cabins = null;
        /**
         * Read as an int, so a value past int range or with a fraction makes parsing fail instead
         * of being truncated.
         */
        @SerializedName("pnrRequestId")
        private int pnrRequestId;
        @SerializedName("response_date")
        private String responseDate;

        public List<CabinVJ> getCabins() {
            return cabins;
        }

        public int getPnrRequestId() {
            return pnrRequestId;
        }

        public String getResponseDate() {
            return responseDate;
        }

        public void setCabins(List<CabinVJ> cabins) {
            this.cabins = cabins;
        }

        public void setPnrRequestId(int pnrRequestId) {
            this.pnrRequestId = pnrRequestId;
        }

        public void setResponseDate(String responseDate) {
            this.responseDate = responseDate;
        }

    }
}
