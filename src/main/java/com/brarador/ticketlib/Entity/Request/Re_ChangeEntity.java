/*
 * Pairs a passengerId with a newFullName; Re_FeeRenameEntity sends lists of these as
 * reqChangeNames. Both values are Strings.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_ChangeEntity extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String passengerId;

	@Expose(deserialize = false, serialize = true)
	public String newFullName;

	public Re_ChangeEntity(String passengerId, String newFullName) {
		super();
		this.passengerId = passengerId;
		this.newFullName = newFullName;
	}

}
