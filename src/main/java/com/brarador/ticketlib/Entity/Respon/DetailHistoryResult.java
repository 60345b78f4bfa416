/*
 * Holds the decoded detail of one booking: the mid, code, desc and data envelope inherited from
 * ResponseEntity, with data typed as DetailHisData. Gson fills DetailHisData from the annotated
 * JSON keys. Callers read the values back through plain getters, and each setter only overwrites
 * its one field.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.VJLstFlight;
import com.brarador.ticketlib.Entity.VJLstPerson;

import java.util.List;

/**
 * Binds the envelope's type parameter to DetailHisData, so deserializing into this class yields a
 * DetailHisData under the data key.
 */
public class DetailHistoryResult extends ResponseEntity<DetailHistoryResult.DetailHisData> {

   /**
    * Non-static inner class, so creating one directly in Java needs an enclosing
    * DetailHistoryResult. Fields missing from the JSON keep their defaults: 0.0 for the amounts
    * and null for the strings and lists.
    */
   public class DetailHisData {
        /**
         * The amounts are doubles, while every date stays an unparsed string exactly as the JSON
         * carries it.
         */
        @SerializedName("amount")
        private double amount;
        @SerializedName("bookCode")
        private String bookCode;
        @SerializedName("bookDate")
        private String bookDate;
        @SerializedName("expireDate")
        private String expireDate;
        @SerializedName("promotionAmount")
        private double promotionAmount;
        @SerializedName("promotionCode")
        private String promotionCode;
        @SerializedName("promotionStatus")
        private String promotionStatus;
        @SerializedName("requestDate")
        private String requestDate;
        @SerializedName("status")
        private String status;
        /**
         * Both lists stay null, not empty, when the JSON omits them or sends null, so callers must
         * check before iterating.
         */
        @SerializedName("lstPersons")
        private List<VJLstPerson> lstPersons = null;
        @SerializedName("lstFlights")
        private List<VJLstFlight> lstFlights = null;

        public double getAmount() {
            return amount;
        }

        public String getBookCode() {
            return bookCode;
        }

        public String getBookDate() {
            return bookDate;
        }

        public String getExpireDate() {
            return expireDate;
        }

        /**
         * Returns the stored list itself, so a caller's changes to it show up in this object.
         */
        public List<VJLstFlight> getLstFlights() {
            return lstFlights;
        }

        public List<VJLstPerson> getLstPersons() {
            return lstPersons;
        }

        public double getPromotionAmount() {
            return promotionAmount;
        }

        public String getPromotionCode() {
            return promotionCode;
        }

        public String getPromotionStatus() {
            return promotionStatus;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public String getStatus() {
            return status;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setBookCode(String bookCode) {
            this.bookCode = bookCode;
        }

        public void setBookDate(String bookDate) {
            this.bookDate = bookDate;
        }

        public void setExpireDate(String expireDate) {
            this.expireDate = expireDate;
        }

        public void setLstFlights(List<VJLstFlight> lstFlights) {
            this.lstFlights = lstFlights;
        }

        public void setLstPersons(List<VJLstPerson> lstPersons) {
            this.lstPersons = lstPersons;
        }

        public void setPromotionAmount(double promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public void setPromotionCode(String promotionCode) {
            this.promotionCode = promotionCode;
        }

        public void setPromotionStatus(String promotionStatus) {
            this.promotionStatus = promotionStatus;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
