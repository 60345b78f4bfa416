/*
 * Carries a check-in request id, a format string, a customer email, a list of passenger ids and
 * two further ids, all set once through the constructor. Each field is output-only under Gson's
 * @Expose handling.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ConfirmSendMailRq extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public long ckin_req_id;

	@Expose(deserialize = false, serialize = true)
	public String format;

	@Expose(deserialize = false, serialize = true)
	public String customer_email;

	/**
	 * Holds the list passed in, not a copy.
	 */
	@Expose(deserialize = false, serialize = true)
	public ArrayList<Long> listPax;

	@Expose(deserialize = false, serialize = true)
	public String rq_id;

	@Expose(deserialize = false, serialize = true)
	public long mb_checkin_id;

	public ConfirmSendMailRq(long ckin_req_id, String format, String customer_email, ArrayList<Long> listPax,
			String rq_id, long mb_checkin_id) {
		super();
		this.ckin_req_id = ckin_req_id;
		this.format = format;
		this.customer_email = customer_email;
		this.listPax = listPax;
		this.rq_id = rq_id;
		this.mb_checkin_id = mb_checkin_id;
	}
}
