/*
 * Models the ancillary-search response payload. VJSearchAncillaryResult passes its nested
 * DataSearchAncillary to ResponseEntity. DataSearchAncillary carries the list of VJAncillary
 * offers, an int request id, a response date string and a fee amount, each bound to one JSON key.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.VJAncillary;

import java.util.List;

public class VJSearchAncillaryResult extends ResponseEntity<VJSearchAncillaryResult.DataSearchAncillary>{

    public class DataSearchAncillary {
        /**
         * ancillaries stays null when the key is missing, so check it before iterating.
         */
        @SerializedName("ancillaries")
        private List<VJAncillary> ancillaries = null;
        /**
         * Unlike VJListFlight and VJPnrResult, this reads pnrRequestId as an int, so a value past
         * int range fails the parse.
         */
        @SerializedName("pnrRequestId")
        private int pnrRequestId;
        @SerializedName("response_date")
        private String responseDate;
        /**
         * vnpayFee is a double read straight from the response, and a missing key leaves 0.0.
         * Nothing here adds it to ancillary prices.
         */
        @SerializedName("vnpayFee")
        private double vnpayFee;

        public List<VJAncillary> getAncillaries() {
            return ancillaries;
        }

        public int getPnrRequestId() {
            return pnrRequestId;
        }

        public String getResponseDate() {
            return responseDate;
        }

        public double getVnpayFee() {
            return vnpayFee;
        }

        public void setAncillaries(List<VJAncillary> ancillaries) {
            this.ancillaries = ancillaries;
        }

        public void setPnrRequestId(int pnrRequestId) {
            this.pnrRequestId = pnrRequestId;
        }

        public void setResponseDate(String responseDate) {
            this.responseDate = responseDate;
        }

        public void setVnpayFee(double vnpayFee) {
            this.vnpayFee = vnpayFee;
        }

    }
}
