/*
 * Holds flight search criteria: airline, flight number, departure and arrival codes, a date, a pay
 * code, an int type and a request id.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_FlightSearchConditionEntity extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String airlineCode;

	@Expose(deserialize = false, serialize = true)
	public String flightNumber;

	@Expose(deserialize = false, serialize = true)
	public String departureCode;

	@Expose(deserialize = false, serialize = true)
	public String departureDate;

	/**
	 * Primitive int, so it is always present in the JSON, as 0 when the caller passes 0, while
	 * null string fields are dropped under Gson's default settings.
	 */
	@Expose(deserialize = false, serialize = true)
	public int type;

	@Expose(deserialize = false, serialize = true)
	public String arrivedCode;

	@Expose(deserialize = false, serialize = true)
	public String payCode;

	@Expose(deserialize = false, serialize = true)
	public String rq_id;

	/**
	 * Eight positional parameters in which only type is not a String, so mixing up two of the
	 * seven string arguments still compiles.
	 */
	public Re_FlightSearchConditionEntity(String airlineCode, String flightNumber, String departureCode,
			String departureDate,
			int type, String arrivedCode, String payCode, String rq_id) {
		super();
		this.airlineCode = airlineCode;
		this.flightNumber = flightNumber;
		this.departureCode = departureCode;
		this.departureDate = departureDate;
		this.type = type;
		this.arrivedCode = arrivedCode;
		this.payCode = payCode;
		this.rq_id = rq_id;
	}
}
