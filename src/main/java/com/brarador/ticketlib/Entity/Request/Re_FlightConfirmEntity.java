/*
 * Holds a sid, departure and return flight ids each with a matching Lug id, five contact strings,
 * and adult, child and infant passenger lists. It resembles Re_BookFlight but has no meal, payment
 * or invoice fields, and it uses Re_PassengersEntity rather than PassengerEntity.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Re_FlightConfirmEntity extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String sid;

	@Expose(deserialize = false, serialize = true)
	public String fDeptId;

	/**
	 * One String per leg, where Re_BookFlight keeps separate bag and meal id strings.
	 */
	@Expose(deserialize = false, serialize = true)
	public String fDeptLugId;

	@Expose(deserialize = false, serialize = true)
	public String fRetId;

	@Expose(deserialize = false, serialize = true)
	public String fRetLugId;

	@Expose(deserialize = false, serialize = true)
	public String cFullName;

	@Expose(deserialize = false, serialize = true)
	public String cEmail;

	@Expose(deserialize = false, serialize = true)
	public String cMobile;

	@Expose(deserialize = false, serialize = true)
	public String cAddress;

	@Expose(deserialize = false, serialize = true)
	public String cNote;

	@Expose(deserialize = false, serialize = true)
	public ArrayList<Re_PassengersEntity> adult;

	@Expose(deserialize = false, serialize = true)
	public ArrayList<Re_PassengersEntity> child;

	@Expose(deserialize = false, serialize = true)
	public ArrayList<Re_PassengersEntity> infant;

	/**
	 * Thirteen positional parameters, ten of them Strings, so misordered strings still compile.
	 * They follow field declaration order: sid, fDeptId, fDeptLugId, fRetId and fRetLugId come
	 * first, so the sixth argument is cFullName.
	 */
	public Re_FlightConfirmEntity(String sid, String fDeptId, String fDeptLugId, String fRetId, String fRetLugId,
			String cFullName, String cEmail, String cMobile, String cAddress, String cNote,
			ArrayList<Re_PassengersEntity> adult,
			ArrayList<Re_PassengersEntity> child, ArrayList<Re_PassengersEntity> infant) {
		// Lists are kept by reference, and a null list is stored as null.
		super();
		this.sid = sid;
		this.fDeptId = fDeptId;
		this.fDeptLugId = fDeptLugId;
		this.fRetId = fRetId;
		this.fRetLugId = fRetLugId;
		this.cFullName = cFullName;
		this.cEmail = cEmail;
		this.cMobile = cMobile;
		this.cAddress = cAddress;
		this.cNote = cNote;
		this.adult = adult;
		this.child = child;
		this.infant = infant;
	}
}
