/*
 * Maps a booking reply. Its "data" object carries the booking code, the expiry and the payment
 * amounts, next to the status fields inherited from BaseFlightEntity.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;

public class BookFlightRespon extends BaseFlightEntity {

    @SerializedName("data")
    public DataObj data;

    /**
     * Amounts and dates are kept as the strings the JSON gives, so callers parse them before any
     * arithmetic. An absent key leaves its field null.
     */
    public class DataObj {
        @SerializedName("totalAmountPayment")
        public String totalAmountPayment;
        @SerializedName("expireDate")
        public String expireDate;
        @SerializedName("bookCode")
        public String bookCode;
        @SerializedName("totalAmount")
        public String totalAmount;
        @SerializedName("payNowType")
        public String payNowType;
        @SerializedName("promotionAmount")
        public String promotionAmount;
    }

}
