/*
 * Sends a numeric rq_id together with a string responseId.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_DetailHisAddOnEntity extends Re_FlightThamSoEntity {

	/**
	 * Declared long here, so it serializes as a JSON number such as 15, while most sibling
	 * requests send rq_id as a string.
	 */
	@Expose(deserialize = false, serialize = true)
	public long rq_id;

	@Expose(deserialize = false, serialize = true)
	public String responseId;

	public Re_DetailHisAddOnEntity(long rq_id, String responseId) {
		super();
		this.rq_id = rq_id;
		this.responseId = responseId;
	}
}
