/*
 * Pairs a Farebasis string with an ItineraryCode, both set by the constructor and mapped by Gson
 * to capitalised JSON keys that match the field names.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FareBasisModel {

    @SerializedName("Farebasis")
    @Expose
    public String Farebasis;
    @SerializedName("ItineraryCode")
    @Expose
    public String ItineraryCode;

    public FareBasisModel(String farebasis, String itineraryCode) {
        Farebasis = farebasis;
        ItineraryCode = itineraryCode;
    }
}
