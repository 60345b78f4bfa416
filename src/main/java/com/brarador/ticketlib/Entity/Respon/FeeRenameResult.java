/*
 * Carries a decoded fee and fare breakdown: the ResponseEntity envelope with data typed as
 * DataRename. DataRename groups passenger counts, fare and fee figures per passenger type, a set
 * of vnpay fee figures, two charge lists and request metadata. Gson fills all of them from the
 * matching JSON keys. No method computes anything; every getter returns its stored field and every
 * setter replaces one.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.VJCharge;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixes the envelope's data type to DataRename, so Gson knows which class to build under the data
 * key.
 */
public class FeeRenameResult extends ResponseEntity<FeeRenameResult.DataRename> {

    /**
     * Non-static inner class, so direct creation in Java requires an enclosing FeeRenameResult
     * instance. Fields absent from the JSON stay 0 for numbers and null for objects.
     */
    public class DataRename {
        /**
         * adult, child and infant are integer counts, so a JSON value with a fractional part makes
         * Gson fail to parse rather than round.
         */
        @SerializedName("adult")
        private int adult;
        @SerializedName("child")
        private int child;
        /**
         * Money figures are doubles, so sums of them can pick up binary rounding; for example, 0.1
         * + 0.2 gives 0.30000000000000004.
         */
        @SerializedName("discount")
        private double discount;
        @SerializedName("fareAdult")
        private double fareAdult;
        @SerializedName("fareChild")
        private double fareChild;
        @SerializedName("fareInfant")
        private double fareInfant;
        @SerializedName("feeAdult")
        private double feeAdult;
        @SerializedName("feeChild")
        private double feeChild;
        /**
         * The Fa and Md fee fields each come in ADT, CHD and INF variants, alongside the three
         * count fields.
         */
        @SerializedName("feeFaADT")
        private double feeFaADT;
        @SerializedName("feeFaCHD")
        private double feeFaCHD;
        @SerializedName("feeFaINF")
        private double feeFaINF;
        @SerializedName("feeInfant")
        private double feeInfant;
        @SerializedName("feeMdADT")
        private double feeMdADT;
        @SerializedName("feeMdCHD")
        private double feeMdCHD;
        @SerializedName("feeMdINF")
        private double feeMdINF;
        @SerializedName("infant")
        private int infant;
        /**
         * listDiff is declared as ArrayList while charges is a List. Gson builds an ArrayList for
         * either one, and both stay null when their key is missing.
         */
        @SerializedName("listDiff")
        private ArrayList<VJCharge> listDiff;
        /**
         * An int, so an id above 2147483647 in the JSON does not fit and parsing fails.
         */
        @SerializedName("pnrRequestId")
        private int pnrRequestId;
        /**
         * The Java field is camelCase while the JSON key uses an underscore, and only the
         * annotation links the two.
         */
        @SerializedName("response_date")
        private String responseDate;
        /**
         * Stays a String, unlike the double amount fields, so callers must parse it before doing
         * arithmetic with the other figures.
         */
        @SerializedName("totalAmount")
        private String totalAmount;
        /**
         * A single vnpayFee total plus ADT, CHD and INF variants; nothing here checks that the
         * parts add up to the total.
         */
        @SerializedName("vnpayFee")
        private double vnpayFee;
        @SerializedName("vnpayFeeADT")
        private double vnpayFeeADT;
        @SerializedName("vnpayFeeCHD")
        private double vnpayFeeCHD;
        @SerializedName("vnpayFeeINF")
        private double vnpayFeeINF;
        @SerializedName("charges")
        private List<VJCharge> charges = null;

        public int getAdult() {
            return adult;
        }

        /**
         * Returns the live charges list, which is null when the JSON had none.
         */
        public List<VJCharge> getCharges() {
            return charges;
        }

        public int getChild() {
            return child;
        }

        public double getDiscount() {
            return discount;
        }

        public double getFareAdult() {
            return fareAdult;
        }

        public double getFareChild() {
            return fareChild;
        }

        public double getFareInfant() {
            return fareInfant;
        }

        public double getFeeAdult() {
            return feeAdult;
        }

        public double getFeeChild() {
            return feeChild;
        }

        public double getFeeFaADT() {
            return feeFaADT;
        }

        public double getFeeFaCHD() {
            return feeFaCHD;
        }

        public double getFeeFaINF() {
            return feeFaINF;
        }

        public double getFeeInfant() {
            return feeInfant;
        }

        public double getFeeMdADT() {
            return feeMdADT;
        }

        public double getFeeMdCHD() {
            return feeMdCHD;
        }

        public double getFeeMdINF() {
            return feeMdINF;
        }

        public int getInfant() {
            return infant;
        }

        /**
         * Returns the stored list itself, so a caller's edits change this object.
         */
        public ArrayList<VJCharge> getListDiff() {
            return listDiff;
        }

        public int getPnrRequestId() {
            return pnrRequestId;
        }

        public String getResponseDate() {
            return responseDate;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public double getVnpayFee() {
            return vnpayFee;
        }

        public double getVnpayFeeADT() {
            return vnpayFeeADT;
        }

        public double getVnpayFeeCHD() {
            return vnpayFeeCHD;
        }

        public double getVnpayFeeINF() {
            return vnpayFeeINF;
        }

        public void setAdult(int adult) {
            this.adult = adult;
        }

        public void setCharges(List<VJCharge> charges) {
            this.charges = charges;
        }

        public void setChild(int child) {
            this.child = child;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public void setFareAdult(double fareAdult) {
            this.fareAdult = fareAdult;
        }

        public void setFareChild(double fareChild) {
            this.fareChild = fareChild;
        }

        public void setFareInfant(double fareInfant) {
            this.fareInfant = fareInfant;
        }

        public void setFeeAdult(double feeAdult) {
            this.feeAdult = feeAdult;
        }

        public void setFeeChild(double feeChild) {
            this.feeChild = feeChild;
        }

        public void setFeeFaADT(double feeFaADT) {
            this.feeFaADT = feeFaADT;
        }

        public void setFeeFaCHD(double feeFaCHD) {
            this.feeFaCHD = feeFaCHD;
        }

        public void setFeeFaINF(double feeFaINF) {
            this.feeFaINF = feeFaINF;
        }

        public void setFeeInfant(double feeInfant) {
            this.feeInfant = feeInfant;
        }

        public void setFeeMdADT(double feeMdADT) {
            this.feeMdADT = feeMdADT;
        }

        public void setFeeMdCHD(double feeMdCHD) {
            this.feeMdCHD = feeMdCHD;
        }

        public void setFeeMdINF(double feeMdINF) {
            this.feeMdINF = feeMdINF;
        }

        public void setInfant(int infant) {
            this.infant = infant;
        }

        public void setListDiff(ArrayList<VJCharge> listDiff) {
            this.listDiff = listDiff;
        }

        public void setPnrRequestId(int pnrRequestId) {
            this.pnrRequestId = pnrRequestId;
        }

        public void setResponseDate(String responseDate) {
            this.responseDate = responseDate;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setVnpayFee(double vnpayFee) {
            this.vnpayFee = vnpayFee;
        }

        public void setVnpayFeeADT(double vnpayFeeADT) {
            this.vnpayFeeADT = vnpayFeeADT;
        }

        public void setVnpayFeeCHD(double vnpayFeeCHD) {
            this.vnpayFeeCHD = vnpayFeeCHD;
        }

        public void setVnpayFeeINF(double vnpayFeeINF) {
            this.vnpayFeeINF = vnpayFeeINF;
        }
    }

}
