/*
 * Groups a passenger id, a flight id and an ancillary id into one entry;
 * Re_ConfirmAddAncillaryEntity sends a list of these.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_AncillaryItem {

	/**
	 * Private with no getters, so outside this class the values are read only by reflection, as
	 * Gson does when serializing.
	 */
	@Expose
	private long passengerId;

	@Expose
	private int flight_id;

	@Expose
	private long ancillaryId;

	public Re_AncillaryItem(long passengerId, int flight_id, long ancillaryId) {
		super();
		this.passengerId = passengerId;
		this.flight_id = flight_id;
		this.ancillaryId = ancillaryId;
	}
}
