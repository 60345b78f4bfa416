/*
 * Serialize-only request that nests a list of UpdateFFPEntity, each written with its own exposed
 * fields, beside two long ids and rq_id. The constructor keeps the given list reference and,
 * unlike Re_List_followEntity, does not set tETAG.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class UpdateFFPInfoRq extends Re_FlightThamSoEntity {
	@Expose(serialize = true, deserialize = false)
	public long ckin_req_id;
	@Expose(serialize = true, deserialize = false)
	public ArrayList<UpdateFFPEntity> ffps;
	@Expose(serialize = true, deserialize = false)
	public String rq_id;
	@Expose(serialize = true, deserialize = false)
	public long mb_checkin_id;

	public UpdateFFPInfoRq(long ckin_req_id, ArrayList<UpdateFFPEntity> ffps, String rq_id, long mb_checkin_id) {
		this.ckin_req_id = ckin_req_id;
		this.ffps = ffps;
		this.rq_id = rq_id;
		this.mb_checkin_id = mb_checkin_id;
	}

}
