/*
 * Typed reply for a flight change. DataChangeFlight is plugged into the generic ResponseEntity as
 * its data type, so the reply's payload is read into it: the amount still to pay, the pay code,
 * the request id and a response time.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;

public class ChangeFlightResult extends ResponseEntity<ChangeFlightResult.DataChangeFlight> {

    public class DataChangeFlight {
        /**
         * These fields are primitives, so an absent key leaves them at 0, and a real zero cannot
         * be told apart from a missing value.
         */
        @SerializedName("amountNeedToPay")
        private double amountNeedToPay;

        @SerializedName("payCode")
        private String payCode;

        @SerializedName("pnrRequestId")
        private long pnrRequestId;

        /**
         * Declared long, so the JSON value must be numeric here, unlike the String response_date
         * in ConfirmAddOnResult.
         */
        @SerializedName("response_date")
        private long response_date;

        public double getAmountNeedToPay() {
            return amountNeedToPay;
        }

        public String getPayCode() {
            return payCode;
        }

        public long getPnrRequestId() {
            return pnrRequestId;
        }

        public long getResponse_date() {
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

        public void setResponse_date(long response_date) {
            this.response_date = response_date;
        }
    }
}
