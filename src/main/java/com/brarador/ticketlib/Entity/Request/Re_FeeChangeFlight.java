/*
 * Gathers a long rq_id, a long pnrRequestId, an old and a new flight id, and a list of passenger
 * id strings, all set by one constructor.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * Lay gia doi ve
 */
public class Re_FeeChangeFlight extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public long rq_id;

	@Expose(deserialize = false, serialize = true)
	public long pnrRequestId;

	/**
	 * The two flight ids differ in type: old_flight_id is a String and new_flight_id a long, so
	 * the same value 42 comes out as "42" and 42 in the JSON.
	 */
	@Expose(deserialize = false, serialize = true)
	public String old_flight_id;

	@Expose(deserialize = false, serialize = true)
	public long new_flight_id;

	/**
	 * Passenger ids are Strings here, unlike the Long lists in the check-in requests.
	 */
	@Expose(deserialize = false, serialize = true)
	public ArrayList<String> passengerIds;

	public Re_FeeChangeFlight(long rq_id, long pnrRequestId, String old_flight_id, long new_flight_id,
			ArrayList<String> passengerIds) {
		super();
		this.rq_id = rq_id;
		this.pnrRequestId = pnrRequestId;
		this.old_flight_id = old_flight_id;
		this.new_flight_id = new_flight_id;
		this.passengerIds = passengerIds;
	}
}
