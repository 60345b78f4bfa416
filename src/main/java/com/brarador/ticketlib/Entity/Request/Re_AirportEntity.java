/*
 * Sets the inherited serviceSessionId, phone, token and tETAG fields and its own rq_id, all from
 * constructor arguments.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

/**
 * Danh sach Phi truong
 */
public class Re_AirportEntity extends Re_FlightThamSoEntity {

	@Expose
	public String rq_id;

	public Re_AirportEntity(String serviceSessionId, String phone, String token, String tETAG, String rq_id) {
		super();
		this.serviceSessionId = serviceSessionId;
		this.phone = phone;
		this.token = token;
		this.tETAG = tETAG;
		this.rq_id = rq_id;
	}
}
