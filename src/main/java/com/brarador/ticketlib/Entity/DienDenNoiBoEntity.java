/*
 * Mirrors a JSON reply: top-level mid, code and desc strings and a data object whose airways list
 * holds entries with cityName, code and isDomestic. isDomestic is a String, so no boolean parsing
 * happens here.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DienDenNoiBoEntity
{
    @SerializedName("data")
    public DataDiemDenNoBo data;

    @SerializedName("mid")
    public String mid;

    @SerializedName("code")
    public String code;

    @SerializedName("desc")
    public String desc;

    public class DataDiemDenNoBo
    {
        @SerializedName("airways")
        public ArrayList<airwaysEntity> airways;

        public class airwaysEntity
        {
            @SerializedName("cityName")
            public String cityName;

            @SerializedName("code")
            public String code;

            @SerializedName("isDomestic")
            public String isDomestic;
        }
    }

}
