/*
 * Carries a member profile, either created empty for later field assignment or copied from a
 * GetMobifoneMemberResult. The profile is meant to be written out as JSON. The @Expose markings
 * only matter when Gson is built to exclude fields without @Expose. In that case most fields are
 * written but never read back, while DoBDisplay travels in both directions.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Entity.Respon.GetMobifoneMemberResult;

public class MemberModelEntity {
	/**
	 * Output-only under an Expose-aware Gson: a matching key in incoming JSON is ignored, and the
	 * field keeps its Java default. The same holds for every field marked this way.
	 */
	@Expose(serialize = true, deserialize = false)
	public String Tier;

	@Expose(serialize = true, deserialize = false)
	public String Address;

	@Expose(serialize = true, deserialize = false)
	public String ExpiredDateMiles;

	@Expose(serialize = true, deserialize = false)
	public String MemberName;

	@Expose(serialize = true, deserialize = false)
	public String MemberNumber;

	@Expose(serialize = true, deserialize = false)
	public String PhoneNumber;

	@Expose(serialize = true, deserialize = false)
	public String CountryCode;

	@Expose(serialize = true, deserialize = false)
	public String Email;

	@Expose(serialize = true, deserialize = false)
	public String Passport;

	@Expose(serialize = true, deserialize = false)
	public String Dob;

	/**
	 * This is the only field that is read from JSON as well as written, and it uses its own name
	 * through SerializedName.
	 */
	@Expose
	@SerializedName("DoBDisplay")
	public String DoBDisplay;

	@Expose(serialize = true, deserialize = false)
	public String OtherEmail;

	@Expose(serialize = true, deserialize = false)
	public String OtherPhoneNumber;

	@Expose(serialize = true, deserialize = false)
	public double ExpiryAmount;

	@Expose(serialize = true, deserialize = false)
	public double AvailableRedeemMiles;

	public MemberModelEntity() {
		super();

	}

	/**
	 * Requires a non-null result whose getData() is non-null. Some source names differ: MemberName
	 * comes from EmbossName, MemberNumber from IdNumber, and OtherEmail from OtherMail. Address is
	 * not copied and stays null.
	 */
	public MemberModelEntity(GetMobifoneMemberResult result) {
		this.AvailableRedeemMiles = result.getData().AvailableRedeemMiles;
		this.ExpiredDateMiles = result.getData().ExpiredDateMiles;
		this.Tier = result.getData().Tier;
		this.Dob = result.getData().Dob;
		this.Email = result.getData().Email;
		this.OtherEmail = result.getData().OtherMail;
		this.OtherPhoneNumber = result.getData().OtherPhoneNumber;
		this.MemberName = result.getData().EmbossName;
		this.MemberNumber = result.getData().IdNumber;
		this.ExpiryAmount = result.getData().ExpiryAmount;
		this.PhoneNumber = result.getData().PhoneNumber;
		this.CountryCode = result.getData().CountryCode;
		this.DoBDisplay = result.getData().DoBDisplay;
	}

}
