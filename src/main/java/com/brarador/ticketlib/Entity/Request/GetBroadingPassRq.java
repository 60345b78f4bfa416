/*
 * Carries the three identifiers ckin_req_id, mb_checkin_id and rq_id, set by the constructor and
 * marked for serialization only.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class GetBroadingPassRq extends Re_FlightThamSoEntity {

	/**
	 * Argument order differs from field order: rq_id comes second here, before mb_checkin_id.
	 */
	public GetBroadingPassRq(long ckin_req_id, String rq_id, long mb_checkin_id) {
		super();
		this.ckin_req_id = ckin_req_id;
		this.rq_id = rq_id;
		this.mb_checkin_id = mb_checkin_id;
	}

	@Expose(deserialize = false, serialize = true)
	public long ckin_req_id;

	@Expose(deserialize = false, serialize = true)
	public long mb_checkin_id;

	@Expose(deserialize = false, serialize = true)
	public String rq_id;

}
