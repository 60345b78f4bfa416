/*
 * Models the booking-detail response payload that Gson fills from JSON. VJDetailHistoryResult
 * passes its nested DataDetailHis class to ResponseEntity as the type argument. DataDetailHis
 * holds one booking's amounts, date strings, status strings, an old and a current passenger list,
 * three flight objects and seat add-ons. @SerializedName binds each field to one JSON key. The
 * getters and setters only read and write those fields, with no checks or conversions except
 * widening int amounts to double.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.VJAncillarySeat;
import com.brarador.ticketlib.Entity.VJDepartureFlight;
import com.brarador.ticketlib.Entity.VJMapChangeNameEntity;
import com.brarador.ticketlib.Entity.VJPassenger;

import java.util.ArrayList;
import java.util.List;

public class VJDetailHistoryResult extends ResponseEntity<VJDetailHistoryResult.DataDetailHis> {

    /**
     * This is a non-static inner class with no declared constructor, so code outside must create
     * it through an outer instance (outer.new DataDetailHis()), and its fields start at Java
     * defaults.
     */
    public class DataDetailHis {
        /**
         * Amounts are read as double, so a JSON integer such as 150000 becomes 150000.0. A missing
         * key leaves 0.0, which cannot be told apart from a real zero.
         */
        @SerializedName("amount")
        private double amount;
        @SerializedName("ancillarySeats")
        private List<VJAncillarySeat> ancillarySeats = null;
        @SerializedName("bookAmount")
        private double bookAmount;
        /**
         * Keys mix snake_case (book_date, expire_date, pay_code, promo_amount, req_date,
         * response_date, rp_id) with camelCase. Each string must match the server's key exactly,
         * or the field is left at its default without error. Dates stay as raw strings and are
         * never parsed here.
         */
        @SerializedName("book_date")
        private String bookDate;
        @SerializedName("bookPromo")
        private double bookPromo;
        @SerializedName("bookStatus")
        private String bookStatus;
        /**
         * departureFlights, newFlight and returnFlights share the VJDepartureFlight type but are
         * filled independently, so any one of them is null when its key is absent.
         */
        @SerializedName("departureFlights")
        private VJDepartureFlight departureFlights;
        @SerializedName("expire_date")
        private String expireDate;
        /**
         * Declared as ArrayList rather than List, so setMapChangeNames accepts only an ArrayList.
         */
        @SerializedName("mapChangeNames")
        private ArrayList<VJMapChangeNameEntity> mapChangeNames;
        @SerializedName("newFlight")
        private VJDepartureFlight newFlight;
        @SerializedName("oldPassengers")
        private List<VJPassenger> oldPassengers = null;
        @SerializedName("passengers")
        private List<VJPassenger> passengers = null;
        @SerializedName("pay_code")
        private String payCode;
        @SerializedName("pnrCode")
        private String pnrCode;
        /**
         * promo_amount and bookPromo are separate keys and separate fields. Nothing in this class
         * derives one from the other, or from amount or bookAmount.
         */
        @SerializedName("promo_amount")
        private double promoAmount;
        @SerializedName("req_date")
        private String reqDate;
        @SerializedName("response_date")
        private String responseDate;
        @SerializedName("returnFlights")
        private VJDepartureFlight returnFlights;
        /**
         * rp_id is read as an int, so a JSON value with a fraction or beyond int range makes Gson
         * fail the parse rather than truncate it.
         */
        @SerializedName("rp_id")
        private int rpId;
        @SerializedName("status")
        private String status;

        /**
         * Overloaded with the double setter below. An int argument such as 150000 picks this
         * version and is stored as 150000.0, while a long or float argument picks the double
         * version.
         */
        public void setBookAmount(int bookAmount) {
            this.bookAmount = bookAmount;
        }

        /**
         * Widens int to double in the same way as setBookAmount(int). amount and bookPromo have
         * only double setters.
         */
        public void setPromoAmount(int promoAmount) {
            this.promoAmount = promoAmount;
        }

        public void setBookAmount(double bookAmount) {
            this.bookAmount = bookAmount;
        }

        public void setPromoAmount(double promoAmount) {
            this.promoAmount = promoAmount;
        }

        public double getAmount() {
            return amount;
        }

        public List<VJAncillarySeat> getAncillarySeats() {
            return ancillarySeats;
        }

        public double getBookAmount() {
            return bookAmount;
        }

        public String getBookDate() {
            return bookDate;
        }

        public double getBookPromo() {
            return bookPromo;
        }

        public String getBookStatus() {
            return bookStatus;
        }

        public VJDepartureFlight getDepartureFlights() {
            return departureFlights;
        }

        public String getExpireDate() {
            return expireDate;
        }

        public ArrayList<VJMapChangeNameEntity> getMapChangeNames() {
            return mapChangeNames;
        }

        public VJDepartureFlight getNewFlight() {
            return newFlight;
        }

        public List<VJPassenger> getOldPassengers() {
            return oldPassengers;
        }

        public List<VJPassenger> getPassengers() {
            return passengers;
        }

        public String getPayCode() {
            return payCode;
        }

        public String getPnrCode() {
            return pnrCode;
        }

        public double getPromoAmount() {
            return promoAmount;
        }

        public String getReqDate() {
            return reqDate;
        }

        public String getResponseDate() {
            return responseDate;
        }

        public VJDepartureFlight getReturnFlights() {
            return returnFlights;
        }

        public int getRpId() {
            return rpId;
        }

        public String getStatus() {
            return status;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAncillarySeats(List<VJAncillarySeat> ancillarySeats) {
            this.ancillarySeats = ancillarySeats;
        }

        public void setBookDate(String bookDate) {
            this.bookDate = bookDate;
        }

        public void setBookPromo(double bookPromo) {
            this.bookPromo = bookPromo;
        }

        public void setBookStatus(String bookStatus) {
            this.bookStatus = bookStatus;
        }

        public void setDepartureFlights(VJDepartureFlight departureFlights) {
            this.departureFlights = departureFlights;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setMapChangeNames(ArrayList<VJMapChangeNameEntity> mapChangeNames) {
            this.mapChangeNames = mapChangeNames;
        }

        public void setNewFlight(VJDepartureFlight newFlight) {
            this.newFlight = newFlight;
        }

        public void setOldPassengers(List<VJPassenger> oldPassengers) {
            this.oldPassengers = oldPassengers;
        }

        public void setPassengers(List<VJPassenger> passengers) {
            this.passengers = passengers;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public void setPnrCode(String pnrCode) {
            this.pnrCode = pnrCode;
        }

        public void setReqDate(String reqDate) {
            this.reqDate = reqDate;
        }

        public void setResponseDate(String responseDate) {
            this.responseDate = responseDate;
        }

        public void setReturnFlights(VJDepartureFlight returnFlights) {
            this.returnFlights = returnFlights;
        }

        public void setRpId(int rpId) {
            this.rpId = rpId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

     }
}
