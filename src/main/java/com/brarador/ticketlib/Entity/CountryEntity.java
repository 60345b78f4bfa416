/*
 * Holds one country's code and name, plus a selection flag stored alongside them.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class CountryEntity {

    /**
     * Defaults to false. It is serialized under "isSelected", so a selection state set in code is
     * written out with the country.
     */
    @SerializedName("isSelected")

    public boolean isSelected;

    /**
     * nation_code
     */
    @SerializedName("nation_code")

    public String nation_code;
    /**
     * nation_name
     */
    @SerializedName("nation_name")

    public String nation_name;
}
