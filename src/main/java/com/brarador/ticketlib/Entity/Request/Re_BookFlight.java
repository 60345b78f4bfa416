/*
 * Collects one booking submission: a sid, departure and return flight ids each with bag and meal
 * id strings, contact details, payment and invoice fields, a contact gender, a promotion code and
 * three passenger lists. All twenty-seven values come through one positional constructor and are
 * output-only under @Expose.
 */
package com.brarador.ticketlib.Entity.Request;

import com.google.gson.annotations.Expose;
import com.brarador.ticketlib.Entity.PassengerEntity;

import java.util.ArrayList;

public class Re_BookFlight extends Re_FlightThamSoEntity {

	@Expose(deserialize = false, serialize = true)
	public String sid;

	@Expose(deserialize = false, serialize = true)
	public String fDeptId;

	@Expose(deserialize = false, serialize = true)
	public String deptBagIds;

	@Expose(deserialize = false, serialize = true)
	public String deptMealIds;

	/**
	 * Return-leg fields; under Gson's default settings a null here drops the key from the JSON
	 * instead of writing null.
	 */
	@Expose(deserialize = false, serialize = true)
	public String fRetId;

	@Expose(deserialize = false, serialize = true)
	public String retBagIds;

	@Expose(deserialize = false, serialize = true)
	public String retMealIds;

	@Expose(deserialize = false, serialize = true)
	public String cFullName;

	@Expose(deserialize = false, serialize = true)
	public String cEmail;

	@Expose(deserialize = false, serialize = true)
	public String cMobile;

	@Expose(deserialize = false, serialize = true)
	public String cAddress;

	@Expose(deserialize = false, serialize = true)
	public String cNote;

	@Expose(deserialize = false, serialize = true)
	public String payNowType;

	@Expose(deserialize = false, serialize = true)
	public String exportBill;

	@Expose(deserialize = false, serialize = true)
	public String compName;

	@Expose(deserialize = false, serialize = true)
	public String compTaxCode;

	@Expose(deserialize = false, serialize = true)
	public String compAddress;

	@Expose(deserialize = false, serialize = true)
	public String billMethod;

	@Expose(deserialize = false, serialize = true)
	public String billAddress;

	@Expose(deserialize = false, serialize = true)
	public String billPhone;

	@Expose(deserialize = false, serialize = true)
	public String billReceiver;

	@Expose(deserialize = false, serialize = true)
	public String billEmail;

	/**
	 * Passenger lists use PassengerEntity from the parent Entity package, whereas
	 * Re_FlightConfirmEntity uses Re_PassengersEntity.
	 */
	@Expose(deserialize = false, serialize = true)
	public ArrayList<PassengerEntity> adult;

	@Expose(deserialize = false, serialize = true)
	public ArrayList<PassengerEntity> child;

	@Expose(deserialize = false, serialize = true)
	public ArrayList<PassengerEntity> infant;

	/**
	 * cGender and promotionCode come after the passenger lists, and they are also the last two
	 * constructor arguments.
	 */
	@Expose(deserialize = false, serialize = true)
	public String cGender;

	@Expose(deserialize = false, serialize = true)
	public String promotionCode;

	/**
	 * Twenty-seven parameters, twenty-four of them String, so swapping two adjacent strings still
	 * compiles. Argument order matches field declaration order exactly: the first seven are sid
	 * through retMealIds, so the eighth argument is cFullName.
	 */
	public Re_BookFlight(String sid, String fDeptId, String deptBagIds, String deptMealIds, String fRetId,
			String retBagIds, String retMealIds, String cFullName, String cEmail, String cMobile, String cAddress,
			String cNote, String payNowType, String exportBill, String compName, String compTaxCode,
			String compAddress,
			String billMethod, String billAddress, String billPhone, String billReceiver,
			String billEmail, ArrayList<PassengerEntity> adult, ArrayList<PassengerEntity> child,
			ArrayList<PassengerEntity> infant, String cGender, String promotionCode) {
		// The three lists are stored by reference, so later changes the caller makes to them show
		// up in the serialized output.
		super();
		this.sid = sid;
		this.fDeptId = fDeptId;
		this.deptBagIds = deptBagIds;
		this.deptMealIds = deptMealIds;
		this.fRetId = fRetId;
		this.retBagIds = retBagIds;
		this.retMealIds = retMealIds;
		this.cFullName = cFullName;
		this.cEmail = cEmail;
		this.cMobile = cMobile;
		this.cAddress = cAddress;
		this.cNote = cNote;
		this.payNowType = payNowType;
		this.exportBill = exportBill;
		this.compName = compName;
		this.compTaxCode = compTaxCode;
		this.compAddress = compAddress;
		this.billMethod = billMethod;
		this.billAddress = billAddress;
		this.billPhone = billPhone;
		this.billReceiver = billReceiver;
		this.billEmail = billEmail;
		this.adult = adult;
		this.child = child;
		this.infant = infant;
		this.cGender = cGender;
		this.promotionCode = promotionCode;
	}
}
