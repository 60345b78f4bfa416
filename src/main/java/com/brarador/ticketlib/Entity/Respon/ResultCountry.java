/*
 * Wraps a country list. data.countryList is read from the JSON key countries, not from the field
 * name, and stays null when that key is absent.
 */
package com.brarador.ticketlib.Entity.Respon;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.BaseFlightEntity;
import com.brarador.ticketlib.Entity.CountryEntity;

import java.util.ArrayList;

public class ResultCountry extends BaseFlightEntity {

    @SerializedName("data")
    private DataCountry data;

    public DataCountry getData() {
        return data;
    }

    public void setData(DataCountry data) {
        this.data = data;
    }

    public class DataCountry {
        @SerializedName("countries")
        public ArrayList<CountryEntity> countryList;
    }
}
