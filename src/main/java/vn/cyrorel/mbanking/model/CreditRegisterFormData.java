/*
 * Collects the inputs of a credit card registration form: the chosen account and address, card and
 * contract identifiers, limit, rate, billing schedule, repayment method, and the candidate
 * accounts and offer amounts. All fields are public, and the accessors store and return values
 * unchanged. Nested objects and lists are held by reference, so changes made through a getter's
 * result show up in this object.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;
import java.util.ArrayList;

public class CreditRegisterFormData implements Serializable {
    public CreditRegisterAccount account;
    public CreditRegisterAddress address;
    public Double billDay;
    /**
     * cardName starts as "Mastercard Cashback" and keeps that value until setCardName or a direct
     * field write replaces it.
     */
    public String cardName = "Mastercard Cashback";
    public String confType;
    public String contractId;
    public String cusName;
    public Double debitLimit;
    public CreditMethod debitMethod;
    public Double interestPerYear;
    /**
     * This flag is read with isCheckPolicy() and written with setCheckPolicy(). isPreApprove has
     * no accessor and is reachable only as a public field. Both default to false.
     */
    public boolean isCheckPolicy;
    public boolean isPreApprove;
    /**
     * Both lists are null until assigned, because nothing in this class creates them. Callers must
     * check for null before iterating.
     */
    public ArrayList<CreditRegisterAccount> listAccounts;
    public ArrayList<Double> listOfferAmount;
    public String messageId;
    public Double paymentDay;
    public Double validityMonth;

    public CreditRegisterAccount getAccount() {
        return this.account;
    }

    public CreditRegisterAddress getAddress() {
        return this.address;
    }

    public Double getBillDay() {
        return this.billDay;
    }

    public String getCardName() {
        return this.cardName;
    }

    public String getConfType() {
        return this.confType;
    }

    public String getContractId() {
        return this.contractId;
    }

    public String getCusName() {
        return this.cusName;
    }

    public Double getDebitLimit() {
        return this.debitLimit;
    }

    public CreditMethod getDebitMethod() {
        return this.debitMethod;
    }

    public Double getInterestPerYear() {
        return this.interestPerYear;
    }

    /**
     * Returns the stored list itself, so adding to the result changes this form's list.
     */
    public ArrayList<CreditRegisterAccount> getListAccounts() {
        return this.listAccounts;
    }

    public ArrayList<Double> getListOfferAmount() {
        return this.listOfferAmount;
    }

    public String getMessageId() {
        return this.messageId;
    }

    public Double getPaymentDay() {
        return this.paymentDay;
    }

    public Double getValidityMonth() {
        return this.validityMonth;
    }

    public boolean isCheckPolicy() {
        return this.isCheckPolicy;
    }

    public void setAccount(CreditRegisterAccount creditRegisterAccount) {
        this.account = creditRegisterAccount;
    }

    public void setAddress(CreditRegisterAddress creditRegisterAddress) {
        this.address = creditRegisterAddress;
    }

    public void setBillDay(Double billDay) {
        this.billDay = billDay;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCheckPolicy(boolean checkPolicy) {
        this.isCheckPolicy = checkPolicy;
    }

    public void setConfType(String confType) {
        this.confType = confType;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public void setDebitLimit(Double debitLimit) {
        this.debitLimit = debitLimit;
    }

    public void setDebitMethod(CreditMethod creditMethod) {
        this.debitMethod = creditMethod;
    }

    public void setInterestPerYear(Double interestPerYear) {
        this.interestPerYear = interestPerYear;
    }

    public void setListAccounts(ArrayList<CreditRegisterAccount> listAccounts) {
        this.listAccounts = listAccounts;
    }

    public void setListOfferAmount(ArrayList<Double> listOfferAmount) {
        this.listOfferAmount = listOfferAmount;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setPaymentDay(Double paymentDay) {
        this.paymentDay = paymentDay;
    }

    public void setValidityMonth(Double validityMonth) {
        this.validityMonth = validityMonth;
    }
}
