/*
 * Models the flight-list response payload. VJListFlight passes its nested DataFLight to
 * ResponseEntity, and DataFLight carries one VJFlightDataEntity, a request id and a response date
 * string bound to JSON keys.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.VJFlightDataEntity;

public class VJListFlight extends ResponseEntity<VJListFlight.DataFLight>{

    public class DataFLight {

        @SerializedName("flightData")
        private VJFlightDataEntity flightData;
        /**
         * pnrRequestId is a long here, while the seat and ancillary result classes read the same
         * key into an int. Only this class and VJPnrResult can hold ids beyond int range.
         */
        @SerializedName("pnrRequestId")
        private long pnrRequestId;
        @SerializedName("response_date")
        private String responseDate;

        public VJFlightDataEntity getFlightData() {
            return flightData;
        }

        public long getPnrRequestId() {
            return pnrRequestId;
        }

        public String getResponseDate() {
            return responseDate;
        }

        public void setFlightData(VJFlightDataEntity flightData) {
            this.flightData = flightData;
        }

        public void setPnrRequestId(long pnrRequestId) {
            this.pnrRequestId = pnrRequestId;
        }

        public void setResponseDate(String responseDate) {
            this.responseDate = responseDate;
        }

    }
}
