/*
 * Holds three strings, rq_id, pnrRequestId and flight_id, all set by the constructor and written
 * when serialized.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

/**
 * Gia chi tiet vietnam jet
 */
public class Re_DetailPriceVJ extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String rq_id;

	/**
	 * pnrRequestId and flight_id are strings here, whereas Re_ConfirmSeatEntity sends pnrRequestId
	 * as a long and Re_AncillaryItem holds flight_id as an int.
	 */
	@Expose(deserialize = false, serialize = true)
	public String pnrRequestId;

	@Expose(deserialize = false, serialize = true)
	public String flight_id;

	public Re_DetailPriceVJ(String rq_id, String pnrRequestId, String flight_id) {
		super();
		this.rq_id = rq_id;
		this.pnrRequestId = pnrRequestId;
		this.flight_id = flight_id;
	}
}
