/*
 * Holds a single txnId string taken from the constructor; it is written to JSON and skipped when
 * parsing JSON.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_BookHistoryDetails extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String txnId;

	public Re_BookHistoryDetails(String txnId) {
		super();
		this.txnId = txnId;
	}
}
