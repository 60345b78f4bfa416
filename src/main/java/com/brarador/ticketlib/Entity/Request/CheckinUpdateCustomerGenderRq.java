/*
 * Holds a list of pax_id and gender pairs plus two numeric ids and a string rq_id. When Gson
 * honors @Expose, every field is written to JSON and ignored when JSON is read.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class CheckinUpdateCustomerGenderRq extends Re_FlightThamSoEntity {

	/**
	 * Stores the given list itself, not a copy, so entries added to it later still appear when the
	 * object is serialized.
	 */
	public CheckinUpdateCustomerGenderRq(long ckin_req_id, long mb_checkin_id, String rq_id,
			ArrayList<CutomerEntity> pax_gender) {
		super();
		this.ckin_req_id = ckin_req_id;
		this.pax_gender = pax_gender;
		this.mb_checkin_id = mb_checkin_id;
		this.rq_id = rq_id;
	}

	@Expose(deserialize = false, serialize = true)
	public long ckin_req_id;

	@Expose(deserialize = false, serialize = true)
	public long mb_checkin_id;

	@Expose(deserialize = false, serialize = true)
	public String rq_id;

	@Expose(deserialize = false, serialize = true)
	public ArrayList<CutomerEntity> pax_gender;

	/**
	 * Static nested, so an entry can be built without an enclosing request; each one becomes an
	 * element of pax_gender.
	 */
	public static class CutomerEntity {
		public CutomerEntity(String gender, String pax_id) {
			super();
			this.gender = gender;
			this.pax_id = pax_id;
		}

		@Expose(deserialize = false, serialize = true)
		public String pax_id;

		@Expose(deserialize = false, serialize = true)
		public String gender;

	}
}
