/*
 * Serialize-only pair of a long pax_id and a list of LoyaltyAccountEntity, which Gson writes as a
 * JSON array. The constructor stores the list reference as given.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class UpdateFFPEntity extends Re_FlightThamSoEntity {
	@Expose(serialize = true, deserialize = false)
	public long pax_id;
	@Expose(serialize = true, deserialize = false)
	public ArrayList<LoyaltyAccountEntity> loyaltyAccounts;

	public UpdateFFPEntity(long pax_id, ArrayList<LoyaltyAccountEntity> loyaltyAccounts) {
		this.pax_id = pax_id;
		this.loyaltyAccounts = loyaltyAccounts;
	}
}
