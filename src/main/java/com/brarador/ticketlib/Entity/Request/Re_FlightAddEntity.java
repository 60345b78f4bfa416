/*
 * Wraps a list of Re_PassengersEntity under the passengers key; the constructor stores the
 * caller's list without copying.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Re_FlightAddEntity extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public ArrayList<Re_PassengersEntity> passengers;

	public Re_FlightAddEntity(ArrayList<Re_PassengersEntity> passengers) {
		super();
		this.passengers = passengers;
	}
}
