/*
 * Models the change-history response payload. VJHistoryChangeResult passes its nested
 * VJDataHistory to ResponseEntity, and VJDataHistory holds a list of VJHistory entries, a response
 * date string and a record count read from JSON through @SerializedName.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.VJHistory;

import java.util.List;

public class VJHistoryChangeResult extends ResponseEntity<VJHistoryChangeResult.VJDataHistory> {

    public class VJDataHistory {
        /**
         * data stays null when the key is missing, so check it before iterating.
         */
        @SerializedName("data")
        private List<VJHistory> data = null;
        @SerializedName("response_date")
        private String responseDate;
        /**
         * total_record is read from its own key. Nothing here ties it to data.size().
         */
        @SerializedName("total_record")
        private int totalRecord;

        public List<VJHistory> getData() {
            return data;
        }

        public String getResponseDate() {
            return responseDate;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setData(List<VJHistory> data) {
            this.data = data;
        }

        public void setResponseDate(String responseDate) {
            this.responseDate = responseDate;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }

    }
}
