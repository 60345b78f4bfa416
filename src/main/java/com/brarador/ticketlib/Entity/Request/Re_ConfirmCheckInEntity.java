/*
 * Holds two numeric check-in ids, a list of passenger ids and a string request id, all output-only
 * JSON fields.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Re_ConfirmCheckInEntity extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public long ckin_req_id;

	@Expose(deserialize = false, serialize = true)
	public long mb_checkin_id;

	/**
	 * The fully qualified java.lang.Long is the same type as a plain Long, so the entries
	 * serialize as JSON numbers.
	 */
	@Expose(deserialize = false, serialize = true)
	public ArrayList<java.lang.Long> listPax;

	@Expose(deserialize = false, serialize = true)
	public String rq_id;

	/**
	 * Constructor order is ckin_req_id, mb_checkin_id, listPax, rq_id; the list is stored by
	 * reference.
	 */
	public Re_ConfirmCheckInEntity(long ckin_req_id, long mb_checkin_id, ArrayList<java.lang.Long> listPax,
			String rq_id) {
		super();
		this.ckin_req_id = ckin_req_id;
		this.listPax = listPax;
		this.mb_checkin_id = mb_checkin_id;
		this.rq_id = rq_id;
	}

}
