/*
 * Typed reply for confirming add-ons. DataConfirm is the data type plugged into ResponseEntity and
 * is filled with the amount to pay, the pay code, the request id and the response date.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;

public class ConfirmAddOnResult  extends ResponseEntity<ConfirmAddOnResult.DataConfirm> {
    public class DataConfirm{
        /**
         * Primitive fields default to 0 when the key is absent, so a zero amount and a missing one
         * read the same.
         */
        @SerializedName("amountNeedToPay")
        private double amountNeedToPay;

        @SerializedName("payCode")
        private String payCode;

        @SerializedName("pnrRequestId")
        private long pnrRequestId;

        /**
         * Kept as a String here, whereas ChangeFlightResult reads the same key as a long, so the
         * two classes accept different JSON shapes for it.
         */
        @SerializedName("response_date")
        private String response_date;

        public double getAmountNeedToPay() {
            return amountNeedToPay;
        }

        public String getPayCode() {
            return payCode;
        }

        public long getPnrRequestId() {
            return pnrRequestId;
        }

        public String getResponse_date() {
            return response_date;
        }

        public void setAmountNeedToPay(double amountNeedToPay) {
            this.amountNeedToPay = amountNeedToPay;
        }

        public void setPayCode(String payCode) {
            this.payCode = payCode;
        }

        public void setPnrRequestId(long pnrRequestId) {
            this.pnrRequestId = pnrRequestId;
        }

        public void setResponse_date(String response_date) {
            this.response_date = response_date;
        }
    }
}
