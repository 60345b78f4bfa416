/*
 * Holds a single passengerId as a String, set by the constructor and sent only in serialized
 * output.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_FlightDeleteEntity extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String passengerId;

	public Re_FlightDeleteEntity(String passengerId) {
		super();
		this.passengerId = passengerId;
	}
}
