/*
 * Wraps the list of AgentEntity airlines read from the "airlines" key.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataAgent {

    /**
     * Starts as null, and stays null when the key is missing.
     */
    @Expose
    @SerializedName("airlines")
    private List<AgentEntity> airlines = null;

    /**
     * getAgents and setAgents read and write the airlines field by reference, with no copy.
     */
    public List<AgentEntity> getAgents() {
        return airlines;
    }

    public void setAgents(List<AgentEntity> airlines) {
        this.airlines = airlines;
    }
}
