/*
 * Holds two strings read from the JSON keys e and m.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class TicketResEntity {

    @SerializedName("e")
    public String e;
    @SerializedName("m")
    public String m;
}
