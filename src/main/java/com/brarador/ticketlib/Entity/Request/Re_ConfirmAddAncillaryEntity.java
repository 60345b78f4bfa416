/*
 * Bundles a string request id, a numeric pnrRequestId and a list of Re_AncillaryItem entries into
 * one request.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * Xac nhan dich vu ngoai
 */
public class Re_ConfirmAddAncillaryEntity extends Re_FlightThamSoEntity {

	@Expose
	private String rq_id;

	@Expose
	private long pnrRequestId;

	@Expose
	private ArrayList<Re_AncillaryItem> ancillaryReqDetails;

	public Re_ConfirmAddAncillaryEntity(String rq_id, long pnrRequestId,
			ArrayList<Re_AncillaryItem> ancillaryReqDetails) {
		super();
		this.rq_id = rq_id;
		this.pnrRequestId = pnrRequestId;
		this.ancillaryReqDetails = ancillaryReqDetails;
	}
}
