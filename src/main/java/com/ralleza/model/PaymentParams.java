/*
 * Collects the string fields of a payment request behind getters and setters, with no validation
 * in either direction. Every field starts as a non-null value, so a getter returns null only if a
 * caller stored null. Amounts, dates, codes and addresses are all text, so formatting them is the
 * caller's job before setting.
 */
package com.ralleza.model;

import com.ralleza.common.VNPConstants;

public class PaymentParams {

	/**
	 * version and apiKey start as fixed literals and stay that way until a caller overwrites them.
	 */
	private String version = "VNP";
	private String command = "";
	private String merchantCode = "";
	/**
	 * Held as a string; no unit or decimal format is applied here, so the caller decides it.
	 */
	private String amount = "";
	private String currencyCode = "";
	private String txnRef = "";
	private String apiKey = "YOUR_API_KEY";
	/**
	 * Evaluated per instance at construction from the VN constant, so every new object starts with
	 * that locale until setLocale changes it.
	 */
	private String locale = VNPConstants.LANGUAGE.VN.getValue();
	private String bankCode = "";
	private String orderInfo = "";
	private String orderType = "";
	/**
	 * Stored as given; no URL parsing or encoding is done.
	 */
	private String returnUrl = "";
	private String ipAddress = "";
	/**
	 * Both dates are free-form strings; nothing here checks their format or that expireDate
	 * follows createDate.
	 */
	private String createDate = "";
	private String expireDate = "";
	private String billMobile = "";
	private String billEmail = "";
	private String billFullName = "";
	private String billAddress = "";

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	public String getMerchantCode() {
		return merchantCode;
	}

	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public String getTxnRef() {
		return txnRef;
	}

	public void setTxnRef(String txnRef) {
		this.txnRef = txnRef;
	}

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getLocale() {
		return locale;
	}

	public void setLocale(String locale) {
		this.locale = locale;
	}

	public String getBankCode() {
		return bankCode;
	}

	public void setBankCode(String bankCode) {
		this.bankCode = bankCode;
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType1) {
		this.orderType = orderType1;
	}

	public String getReturnUrl() {
		return returnUrl;
	}

	public void setReturnUrl(String returnUrl) {
		this.returnUrl = returnUrl;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(String expireDate) {
		this.expireDate = expireDate;
	}

	public String getBillMobile() {
		return billMobile;
	}

	public void setBillMobile(String billMobile) {
		this.billMobile = billMobile;
	}

	public String getBillEmail() {
		return billEmail;
	}

	public void setBillEmail(String billEmail) {
		this.billEmail = billEmail;
	}

	public String getBillFullName() {
		return billFullName;
	}

	public void setBillFullName(String billFullName) {
		this.billFullName = billFullName;
	}

	public String getBillAddress() {
		return billAddress;
	}

	public void setBillAddress(String billAddress) {
		this.billAddress = billAddress;
	}
}
