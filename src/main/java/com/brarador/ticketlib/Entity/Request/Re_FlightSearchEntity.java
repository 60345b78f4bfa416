/*
 * Carries the parameters of a flight search as a Gson request body: the constructor fills the
 * inherited origin plus the route, passenger counts, dates and airline and class preferences
 * declared here. Every value is a String, so counts and dates go out exactly as the caller formats
 * them, with no numeric checking.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_FlightSearchEntity extends Re_FlightThamSoEntity {
    @Expose(serialize = true, deserialize = false)
    public String dest;
    @Expose(serialize = true, deserialize = false)
    public String isOneWay;
    @Expose(serialize = true, deserialize = false)
    public String adult;
    @Expose(serialize = true, deserialize = false)
    public String child;
    @Expose(serialize = true, deserialize = false)
    public String infant;
    @Expose(serialize = true, deserialize = false)
    public String dtDepart;
    @Expose(serialize = true, deserialize = false)
    public String dtReturn;
    @Expose(serialize = true, deserialize = false)
    public String preferAirline;
    @Expose(serialize = true, deserialize = false)
    public String preferClassify;

    /**
     * Base-class fields other than origin are not touched here, so tETAG keeps its empty default
     * and the session and token fields stay null until the caller sets them.
     */
    public Re_FlightSearchEntity(String origin, String dest, String isOneWay, String adult, String child, String infant, String dtDepart, String dtReturn, String preferAirline, String preferClassify){
        this.origin = origin;
        this.dest = dest;
        this.isOneWay = isOneWay;
        this.adult = adult;
        this.child = child;
        this.infant = infant;
        this.dtDepart = dtDepart;
        this.dtReturn = dtReturn;
        this.preferAirline = preferAirline;
        this.preferClassify = preferClassify;
    }

}
