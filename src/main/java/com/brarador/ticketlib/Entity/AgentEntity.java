/*
 * Describes one airline: its code, its ICAO code and its name, read from snake_case JSON keys,
 * with plain getters and setters. DataAgent holds a list of these under its "airlines" key.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentEntity {
    @Expose
    @SerializedName("airline_code")
    private String airline_code;
    @Expose
    @SerializedName("airline_code_icao")
    private String airline_code_icao;
    @Expose
    @SerializedName("airline_name")
    private String airline_name;

    /**
     * The getters and setters read and write the private fields one to one, with no checks.
     */
    public String getAirline_code() {
        return airline_code;
    }

    public String getAirline_code_icao() {
        return airline_code_icao;
    }

    public String getAirline_name() {
        return airline_name;
    }

    public void setAirline_code(String airline_code) {
        this.airline_code = airline_code;
    }

    public void setAirline_code_icao(String airline_code_icao) {
        this.airline_code_icao = airline_code_icao;
    }

    public void setAirline_name(String airline_name) {
        this.airline_name = airline_name;
    }
}
