/*
 * Models the PNR response payload that Gson fills from JSON. VJPnrResult passes its nested DataPnr
 * to ResponseEntity. DataPnr carries permission flags, contact, flight, passenger,
 * purchased-ancillary and seat-selection lists, the PNR code, a request id and a menu type enum.
 * Accessors only read and write these fields, and the int setter for the request id widens into
 * the long field.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.VJAncillaryPurchase;
import com.brarador.ticketlib.Entity.VJAncillarySeat;
import com.brarador.ticketlib.Entity.VJContact;
import com.brarador.ticketlib.Entity.VJFlight;
import com.brarador.ticketlib.Entity.VJPassenger;
import com.brarador.ticketlib.Utils.Enums;

import java.util.List;

public class VJPnrResult extends ResponseEntity<VJPnrResult.DataPnr> {

    public class DataPnr {

        /**
         * Boolean flags default to false when their keys are absent, so a missing
         * allowBuyAncillary, allowSplitBooking or promo reads the same as an explicit false.
         */
        @SerializedName("allowBuyAncillary")
        private boolean allowBuyAncillary;
        @SerializedName("allowSplitBooking")
        private boolean allowSplitBooking;
        /**
         * The list fields stay null when their keys are missing. ancillaryPurchases and
         * seatSelections are separate lists filled from separate keys.
         */
        @SerializedName("ancillaryPurchases")
        private List<VJAncillaryPurchase> ancillaryPurchases = null;
        @SerializedName("contact")
        private VJContact contact;
        @SerializedName("flights")
        private List<VJFlight> flights = null;
        @SerializedName("passengers")
        private List<VJPassenger> passengers = null;
        @SerializedName("pnrCode")
        private String pnrCode;
        /**
         * pnrRequestId is a long field with a long getter, but its setter takes an int.
         */
        @SerializedName("pnrRequestId")
        private long pnrRequestId;
        @SerializedName("promo")
        private boolean promo;
        @SerializedName("response_date")
        private String responseDate;
        @SerializedName("seatSelections")
        private List<VJAncillarySeat> seatSelections = null;
        /**
         * Gson maps the type string to an Enums.MENUS constant. A value that matches no constant
         * leaves type null, so callers must handle null.
         */
        @SerializedName("type")
        private Enums.MENUS type;

        /**
         * The boolean getters are not named alike: this one uses the get prefix, while
         * allowBuyAncillary and promo use is.
         */
        public boolean getAllowSplitBooking() {
            return allowSplitBooking;
        }

        public List<VJAncillaryPurchase> getAncillaryPurchases() {
            return ancillaryPurchases;
        }

        public VJContact getContact() {
            return contact;
        }

        public List<VJFlight> getFlights() {
            return flights;
        }

        public List<VJPassenger> getPassengers() {
            return passengers;
        }

        public String getPnrCode() {
            return pnrCode;
        }

        public long getPnrRequestId() {
            return pnrRequestId;
        }

        public String getResponseDate() {
            return responseDate;
        }

        public List<VJAncillarySeat> getSeatSelections() {
            return seatSelections;
        }

        public Enums.MENUS getType() {
            return type;
        }

        public boolean isAllowBuyAncillary() {
            return allowBuyAncillary;
        }

        public boolean isPromo() {
            return promo;
        }

        public void setAllowBuyAncillary(boolean allowBuyAncillary) {
            this.allowBuyAncillary = allowBuyAncillary;
        }

        public void setAllowSplitBooking(boolean allowSplitBooking) {
            this.allowSplitBooking = allowSplitBooking;
        }

        public void setAncillaryPurchases(List<VJAncillaryPurchase> ancillaryPurchases) {
            this.ancillaryPurchases = ancillaryPurchases;
        }

        public void setContact(VJContact contact) {
            this.contact = contact;
        }

        public void setFlights(List<VJFlight> flights) {
            this.flights = flights;
        }

        public void setPassengers(List<VJPassenger> passengers) {
            this.passengers = passengers;
        }

        public void setPnrCode(String pnrCode) {
            this.pnrCode = pnrCode;
        }

        /**
         * The int argument widens, so 12345 is stored as 12345L. Only JSON parsing can set an id
         * past int range.
         */
        public void setPnrRequestId(int pnrRequestId) {
            this.pnrRequestId = pnrRequestId;
        }

        public void setPromo(boolean promo) {
            this.promo = promo;
        }

        public void setResponseDate(String responseDate) {
            this.responseDate = responseDate;
        }

        public void setSeatSelections(List<VJAncillarySeat> seatSelections) {
            this.seatSelections = seatSelections;
        }

        public void setType(Enums.MENUS type) {
            this.type = type;
        }

    }
}
