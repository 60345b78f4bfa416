/*
 * Wraps a single bookCode string, supplied by the constructor, written to JSON and never read
 * back.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_BookDetails extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String bookCode;

	public Re_BookDetails(String bookCode) {
		super();
		this.bookCode = bookCode;
	}

}
