/*
 * Serializable record of public fields for one account, read and written directly with no
 * accessors.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class TypeAccount implements Serializable {

	public String ProductCode;
	public String TypeCurrency;
	public String AccountNumber;
	public String comboPackage;

	public String Description;
	public String svn;
	public double Amount;
	public String openDate;
	public double curMonth;
	public double lastMonth;

	public String labelLastMonth;
	public String labelCurMonth;

	//od
	public String odType;
	public String odOutDate;
	public String odDebitAccount;

	/**
	 * These od values are boxed Doubles that stay null when unset, so unboxing one throws
	 * NullPointerException; Amount, curMonth and lastMonth instead default to 0.0.
	 */
	public Double overdureIntAmt;
	public String odCloseFlg;
	public Double odLimit; //số tiền gốc
	public String odRate; //lãi suất
	public Double odFee;
	public Double odVatFee; //phí vv
	public Double odExpectRateMoney; // tiền lãi dự kiến
}
