/*
 * Fills four inherited fields (serviceSessionId, phone, token, tETAG) and its own rq_id in one
 * constructor.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

/**
 * Danh sach hang hang không
 */
public class Re_AirlineAgentEntity extends Re_FlightThamSoEntity {

	@Expose
	public String rq_id;

	public Re_AirlineAgentEntity(String serviceSessionId, String phone, String token, String tETAG, String rq_id) {
		super();
		this.serviceSessionId = serviceSessionId;
		this.phone = phone;
		this.token = token;
		this.tETAG = tETAG;
		this.rq_id = rq_id;
	}

}
