/*
 * Holds a coordinate and four place-name strings, all non-null by default so a fresh instance
 * reads without null checks.
 */
package com.ralleza.model;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

public class GeoAddress {

    /**
     * A missing location reads as 0,0, not null.
     */
    @SerializedName("location")
    public LatLng location = new LatLng(0,0);

    @SerializedName("locality")
    public String locality = "";

    @SerializedName("subAdministrativeArea")
    public String subAdminArea = "";

    @SerializedName("administrativeArea")
    public String adminArea = "";

    @SerializedName("country")
    public String country = "";
}
