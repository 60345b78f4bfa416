/*
 * Carries a string rq_id and pnrRequestId plus a list of Re_ChangeEntity items, each pairing a
 * passengerId with a newFullName.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class Re_FeeRenameEntity extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String rq_id;

	@Expose(deserialize = false, serialize = true)
	public String pnrRequestId;

	/**
	 * Each Re_ChangeEntity also extends Re_FlightThamSoEntity, so every element serializes its
	 * inherited exposed fields as well as its own two.
	 */
	@Expose(deserialize = false, serialize = true)
	public ArrayList<Re_ChangeEntity> reqChangeNames;

	public Re_FeeRenameEntity(String rq_id, String pnrRequestId, ArrayList<Re_ChangeEntity> reqChangeNames) {
		super();
		this.rq_id = rq_id;
		this.pnrRequestId = pnrRequestId;
		this.reqChangeNames = reqChangeNames;
	}
}
