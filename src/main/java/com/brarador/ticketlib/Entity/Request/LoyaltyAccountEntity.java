/*
 * Holds an airline code string and a member id string, both written to JSON and ignored when JSON
 * is read.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

/**
 * Móc khóa khách hàng
 */
public class LoyaltyAccountEntity extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String memberAirline;

	@Expose(deserialize = false, serialize = true)
	public String memberId;

	/**
	 * Both values are stored as given, with no check for null or empty strings.
	 */
	public LoyaltyAccountEntity(String memberAirline, String memberId) {
		super();
		this.memberAirline = memberAirline;
		this.memberId = memberId;
	}
}
