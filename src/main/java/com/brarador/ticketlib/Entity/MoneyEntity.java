/*
 * Holds a money value and its currency code as strings, which Gson serializes under the keys value
 * and ccy. getText joins the formatted value, a decrypted constant and the currency.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Utils;

public class MoneyEntity {
	@SerializedName("ccy")
	private String ccy = StringCipher.decrypt("");

	@SerializedName("value")
	private String value;

	public MoneyEntity(String value) {
		this.value = value;
	}

	public MoneyEntity(String value, String ccy) {
		this.value = value;
		this.ccy = ccy;
	}

	
	public String getCcy() {
		return ccy;
	}

	public String getText() {
		return Utils.formatCurrency(getValue()) + StringCipher.decrypt("") + getCcy();
	}

	public String getValue() {
		return value;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
