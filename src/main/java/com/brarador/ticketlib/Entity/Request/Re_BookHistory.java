/*
 * Carries one pageIndex kept as a String, so it serializes as JSON text such as "2" rather than
 * the number 2.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_BookHistory extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String pageIndex;

	public Re_BookHistory(String pageIndex) {
		super();
		this.pageIndex = pageIndex;
	}

}
