/*
 * Holds BaseFlightEntity's fields plus data.serviceSessionId, a string read from the key of the
 * same name.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;

public class SessionRespon extends BaseFlightEntity {
    @SerializedName("data")
    public DataObj data;

    public class DataObj{
        @SerializedName("serviceSessionId")
        public String serviceSessionId;
    }
}
