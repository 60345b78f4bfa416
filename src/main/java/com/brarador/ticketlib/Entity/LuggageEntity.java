/*
 * Holds one luggage option that Gson fills from JSON keys named like the fields, with every value
 * kept as a string. getAmount turns the raw amount into display text.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Utils;
import com.brarador.ticketlib.Utils.Utils_String;

public class LuggageEntity {
	@SerializedName("airlineCode")
	public String airlineCode;

	@SerializedName("airlineName")
	public String airlineName;

	@SerializedName("amount")
	public String amount;

	@SerializedName("code")
	public String code;

	@SerializedName("nameEn")
	public String nameEn;

	@SerializedName("name")
	public String name;

	@SerializedName("luggageId")
	public String luggageId;

	@SerializedName("quantity")
	public String quantity;

	public String getAmount() {
		// A null or empty amount never reaches Utils.formatCurrency. It returns only the decrypted
		// constant.
		if (!Utils_String.isNullOrEmpty(amount))
			return Utils.formatCurrency(amount) + StringCipher.decrypt("");
		else
			return StringCipher.decrypt("");
	}
}
