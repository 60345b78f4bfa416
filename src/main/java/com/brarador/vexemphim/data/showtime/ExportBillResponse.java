/*
 * Models the bill-export reply, whose data holds a bookInfo with query id, invoice number, amount,
 * expiry date, pay code and bill flag. toJsonBody reduces the reply to a smaller JSON object with
 * code, des, paymentCode and isExportBill.
 */
package com.brarador.vexemphim.data.showtime;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class ExportBillResponse extends BaseResponse {
    @SerializedName("data")
    public BookInfoData data;

    public static class BookInfoData{
        @SerializedName("bookInfo")
        public BookInfo bookInfo;
    }

    public class BookInfo {
        @SerializedName("queryId")
        public String queryId;

        @SerializedName("invoiceNo")
        public String invoiceNo;

        @SerializedName("amount")
        public String amount;

        @SerializedName("expireDate")
        public String expireDate;

        @SerializedName("payCode")
        public String payCode;

        @SerializedName("isExportBill")
        public String exportBill;
    };

    /**
     * Dereferences data, so data must be non-null. When bookInfo is null, paymentCode and
     * isExportBill keep their "" defaults. Example: code "00" and payCode "P1" give paymentCode
     * "P1", and a null exportBill is left out of the output because Gson skips null fields by
     * default.
     */
    public String toJsonBody(){
        ExportBillRequest _this = new ExportBillRequest();
        _this.code =this.code;
        // The description read from the "desc" key is written out under "des".
        _this.description = this.description;
        BookInfo _bookInfo = this.data.bookInfo;
        if(_bookInfo != null){
            _this.paymentCode = _bookInfo.payCode;
            _this.exportBill = _bookInfo.exportBill;
        }
        return new Gson().toJson(_this);
    }
    public class ExportBillRequest{
        @SerializedName("isExportBill")
        public String exportBill = "";

        @SerializedName("paymentCode")
        public String paymentCode = "";

        @SerializedName("code")
        public String code= "";

        @SerializedName("des")
        public String description ="";
    }

}
