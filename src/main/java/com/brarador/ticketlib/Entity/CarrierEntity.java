/*
 * Holds one airline's code and name, mapped from snake_case JSON keys.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class CarrierEntity {
    @SerializedName("airline_code")

    public String airline_code;


    @SerializedName("airline_name")

    public String airline_name;
}
