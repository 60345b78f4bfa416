/*
 * Holds an id and two name strings read from the name and name_vi keys.
 */
package com.ralleza.model;

import com.google.gson.annotations.SerializedName;

public class LocalizedName {

    @SerializedName("id")
    public String id;

    @SerializedName("name_vi")
    public String nameVi;

    @SerializedName("name")
    public String name;
}
