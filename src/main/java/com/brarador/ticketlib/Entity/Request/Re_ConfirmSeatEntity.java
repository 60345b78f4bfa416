/*
 * Carries a string request id, a numeric pnrRequestId and a list of Re_SeatItemEntity entries,
 * each written to JSON only.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Re_ConfirmSeatEntity extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String rq_id;

	@Expose(deserialize = false, serialize = true)
	public long pnrRequestId;

	/**
	 * Stored by reference as passed; each element is nested under the changeSeatReqDetails key.
	 */
	@Expose(deserialize = false, serialize = true)
	public ArrayList<Re_SeatItemEntity> changeSeatReqDetails;

	public Re_ConfirmSeatEntity(String rq_id, long pnrRequestId, ArrayList<Re_SeatItemEntity> changeSeatReqDetails) {
		super();
		this.rq_id = rq_id;
		this.pnrRequestId = pnrRequestId;
		this.changeSeatReqDetails = changeSeatReqDetails;
	}

}
