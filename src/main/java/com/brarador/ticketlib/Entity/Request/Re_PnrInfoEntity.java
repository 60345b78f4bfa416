/*
 * Serialize-only request body with eleven exposed fields and the inherited tETAG, all filled by
 * the constructor. Every field is deserialize false, so a Gson that requires Expose writes them
 * but never fills them from JSON.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

public class Re_PnrInfoEntity extends Re_FlightThamSoEntity {
    @Expose(serialize = true, deserialize = false)
    public String rq_id;
    @Expose(serialize = true, deserialize = false)
    public String book_code;
    @Expose(serialize = true, deserialize = false)
    public String airline_code;
	@Expose(serialize = true, deserialize = false)
	public String original;
    @Expose(serialize = true, deserialize = false)
    public String last_name;
    @Expose(serialize = true, deserialize = false)
    public String first_name;
    @Expose(serialize = true, deserialize = false)
    public String email;
    @Expose(serialize = true, deserialize = false)
    public String depart_date;
    @Expose(serialize = true, deserialize = false)
    public String ticket_no;
    @Expose(serialize = true, deserialize = false)
    public String ffp_number;
    @Expose(serialize = true, deserialize = false)
    public int ckin_type;

    /**
     * Ten String parameters come before the int. Swapping two neighbours such as last_name and
     * first_name still compiles and sends each value under the wrong key.
     */
    public Re_PnrInfoEntity(
            String tETAG,
            String rq_id,
            String book_code,
            String airline_code,
            String original,
            String last_name,
            String first_name,
            String email,
            String depart_date,
            String ticket_no,
            String ffp_number,
            int ckin_type) {
        this.tETAG = tETAG;
        this.rq_id = rq_id;
        this.book_code = book_code;
        this.airline_code = airline_code;
        this.original = original;
        this.last_name = last_name;
        this.first_name = first_name;
        this.email = email;
        this.depart_date = depart_date;
        this.ticket_no = ticket_no;
        this.ffp_number = ffp_number;
        this.ckin_type = ckin_type;
    }
}
