/*
 * Collects the string settings for one order-style request: partner and client ids, order and
 * transaction ids, amount, currency, order info and type, return and notify URLs, client IP, bank
 * code, language, template and a secret key. Every field starts from an initializer and is read
 * and written through a getter and setter pair. No setter validates or normalises its input.
 */
package com.brarador.vexemphim.data;

import com.brarador.vexemphim.common.VXPConstants;

public class ConfigParams {
    /**
     * Starts as "VXP". Every other field below except secretKey, language and template starts as
     * an empty string, so a getter returns null only after its setter has been given null.
     */
    private String partnerCode ="VXP";
    private String orderId = "";
    private String transactionId = "";
    private String  returnUrl="";
    private String  ipAddress="";
    private String  secretKey="YOUR_SECRET_KEY";
    /**
     * Language and template take their defaults from VXPConstants enum values when the object is
     * built, so changing those constants changes what a fresh ConfigParams reports.
     */
    private String  language= VXPConstants.LANGUAGE.VN.getValue();
    private String  template=VXPConstants.TEMPLATE.TEMPLATE01.getValue();
    private String  bankCode="";
    private String orderInfo = "";
    private String orderType = "";
    private String currency = "";
    /**
     * Amount is held as text and is never parsed or range-checked here, so its numeric format is
     * whatever the caller sets.
     */
    private String amount = "";
    private String clientId ="";

    private String notifyUrl = "";

    /**
     * Leaves every field at its initializer; callers fill in the rest through the setters before
     * use.
     */
    public ConfigParams(){}

    public String getPartnerCode() {
        return partnerCode;
    }

    public void setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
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

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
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

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }
}
