/*
 * Describes one flight lookup with tracking, airline, departure, flight number and arrival values,
 * all strings. It has two constructors: an empty one, and one that fills every field this class
 * declares plus the inherited tETAG.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_FlightDetailInfo extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String rq_id;

	@Expose(deserialize = false, serialize = true)
	public String trackingID;

	@Expose(deserialize = false, serialize = true)
	public String airlineCode;

	@Expose(deserialize = false, serialize = true)
	public String departureCode;

	@Expose(deserialize = false, serialize = true)
	public String departureDate;

	@Expose(deserialize = false, serialize = true)
	public String flightNumber;

	@Expose(deserialize = false, serialize = true)
	public String flightInfoID;

	@Expose(deserialize = false, serialize = true)
	public String arrivalDate;

	/**
	 * Leaves every field this class declares null; the public fields can then be assigned one at a
	 * time.
	 */
	public Re_FlightDetailInfo() {
		super();
	}

	public Re_FlightDetailInfo(String tETAG, String rq_id, String trackingID, String airlineCode, String departureCode,
			String departureDate, String flightNumber, String flightInfoID, String arrivalDate) {
		super();
		// tETAG is inherited from Re_FlightThamSoEntity and is the only parent field this
		// constructor sets.
		this.tETAG = tETAG;
		this.rq_id = rq_id;
		this.trackingID = trackingID;
		this.airlineCode = airlineCode;
		this.departureCode = departureCode;
		this.departureDate = departureDate;
		this.flightNumber = flightNumber;
		this.flightInfoID = flightInfoID;
		this.arrivalDate = arrivalDate;
	}
}
