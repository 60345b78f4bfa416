/*
 * Models the booking-history response payload. VJHistoryResult passes its nested DataHistory to
 * ResponseEntity, and DataHistory carries a list of VJBook entries plus a total count.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.VJBook;

import java.util.List;

public class VJHistoryResult extends ResponseEntity<VJHistoryResult.DataHistory> {

    public class DataHistory{
        @SerializedName("books")
        private List<VJBook> books = null;
        /**
         * This payload uses the camelCase key totalRecord, unlike the total_record key read by
         * VJHistoryChangeResult.
         */
        @SerializedName("totalRecord")
        private int totalRecord;

        public List<VJBook> getBooks() {
            return books;
        }

        public int getTotalRecord() {
            return totalRecord;
        }

        public void setBooks(List<VJBook> books) {
            this.books = books;
        }

        public void setTotalRecord(int totalRecord) {
            this.totalRecord = totalRecord;
        }


    }
}
