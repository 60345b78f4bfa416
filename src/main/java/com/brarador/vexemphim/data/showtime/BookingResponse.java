package com.brarador.vexemphim.data.showtime;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of create_order (mid 9).
 */
public class BookingResponse extends BaseResponse {

    // what the order says about payment and the e-invoice
    public static class ExportBillResponse {
        @SerializedName("paymentCode")
        public String paymentCode;

        /**
         * isExportBill is read as text, not as a boolean.
         */
        @SerializedName("isExportBill")
        public String exportBill;
    }
}
