/*
 * Adds a type string and an order value, read from the order key into sortOrder, to LocalizedName.
 */
package com.ralleza.model;

import com.google.gson.annotations.SerializedName;

public class SortedLocalizedName extends LocalizedName {

    @SerializedName("type")
    public String type;

    @SerializedName("order")
    public String sortOrder;
}
