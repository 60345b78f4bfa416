/*
 * Describes a saving deposit read from JSON through Gson: amounts and rates are Double, flags are
 * Boolean and dates stay as strings. Each field carries a @SerializedName equal to its own name,
 * so the JSON keys stay fixed even if a Java field is renamed. Gson writes the fields
 * reflectively, bypassing the setters. Every field type is String, Double or Boolean, so an
 * instance can also pass through Java serialization.
 */
package vn.cyrorel.mbanking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SavingDrop implements Serializable {
    /**
     * Fields have no access modifier, so any class in this package can read or write them without
     * the accessors. allowForLoan is a String, unlike online and roll, so its JSON text is kept as
     * is rather than read as a boolean.
     */
    @SerializedName("allowForLoan")
    String allowForLoan;
    /**
     * Numeric fields are boxed Double, so a key missing from the JSON leaves null, and unboxing
     * that into a double throws NullPointerException.
     */
    @SerializedName("collateralUsedAmount")
    Double collateralUsedAmount;
    @SerializedName("coreDate")
    String coreDate;
    @SerializedName("custId")
    String custId;
    @SerializedName("intRate")
    Double intRate;
    @SerializedName("interestAmount")
    Double interestAmount;
    /**
     * maturityDate, maxPledgeDate, coreDate and validDate are strings in whatever format the JSON
     * supplies; nothing here parses or orders them.
     */
    @SerializedName("maturityDate")
    String maturityDate;
    @SerializedName("maxPledgeDate")
    String maxPledgeDate;
    /**
     * online and roll stay null when absent, so if (getOnline()) throws on null, while
     * Boolean.TRUE.equals(getOnline()) treats null as false.
     */
    @SerializedName("online")
    Boolean online;
    @SerializedName("paymentAccount")
    String paymentAccount;
    @SerializedName("pledgeValue")
    Double pledgeValue;
    @SerializedName("posCode")
    String posCode;
    @SerializedName("posDesc")
    String posDesc;
    @SerializedName("principalAmount")
    Double principalAmount;
    @SerializedName("productCode")
    String productCode;
    @SerializedName("productDesc")
    String productDesc;
    @SerializedName("roll")
    Boolean roll;
    @SerializedName("tideStatus")
    String tideStatus;
    @SerializedName("validDate")
    String validDate;
    /**
     * value is a Double separate from principalAmount, pledgeValue and interestAmount; nothing
     * here derives one from another.
     */
    @SerializedName("value")
    Double value;
    @SerializedName("accountNo")
    String accountNo;

    /**
     * Getters hand back the stored object, which for the Double and Boolean fields may be null.
     */
    public String getAccountNo() {
        return accountNo;
    }

    public String getAllowForLoan() {
        return allowForLoan;
    }

    public Double getCollateralUsedAmount() {
        return collateralUsedAmount;
    }

    public String getCoreDate() {
        return coreDate;
    }

    public String getCustId() {
        return custId;
    }

    public Double getIntRate() {
        return intRate;
    }

    public Double getInterestAmount() {
        return interestAmount;
    }

    public String getMaturityDate() {
        return maturityDate;
    }

    public String getMaxPledgeDate() {
        return maxPledgeDate;
    }

    public Boolean getOnline() {
        return online;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public Double getPledgeValue() {
        return pledgeValue;
    }

    public String getPosCode() {
        return posCode;
    }

    public String getPosDesc() {
        return posDesc;
    }

    public Double getPrincipalAmount() {
        return principalAmount;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public Boolean getRoll() {
        return roll;
    }

    public String getTideStatus() {
        return tideStatus;
    }

    public String getValidDate() {
        return validDate;
    }

    public Double getValue() {
        return value;
    }

    /**
     * Setters store the argument as given, and passing null clears the field.
     */
    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setAllowForLoan(String allowForLoan) {
        this.allowForLoan = allowForLoan;
    }

    public void setCollateralUsedAmount(Double collateralUsedAmount) {
        this.collateralUsedAmount = collateralUsedAmount;
    }

    public void setCoreDate(String coreDate) {
        this.coreDate = coreDate;
    }

    public void setCustId(String custId) {
        this.custId = custId;
    }

    public void setIntRate(Double intRate) {
        this.intRate = intRate;
    }

    public void setInterestAmount(Double interestAmount) {
        this.interestAmount = interestAmount;
    }

    public void setMaturityDate(String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setMaxPledgeDate(String maxPledgeDate) {
        this.maxPledgeDate = maxPledgeDate;
    }

    public void setOnline(Boolean online) {
        this.online = online;
    }

    public void setPaymentAccount(String paymentAccount) {
        this.paymentAccount = paymentAccount;
    }

    public void setPledgeValue(Double pledgeValue) {
        this.pledgeValue = pledgeValue;
    }

    public void setPosCode(String posCode) {
        this.posCode = posCode;
    }

    public void setPosDesc(String posDesc) {
        this.posDesc = posDesc;
    }

    public void setPrincipalAmount(Double principalAmount) {
        this.principalAmount = principalAmount;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public void setRoll(Boolean roll) {
        this.roll = roll;
    }

    public void setTideStatus(String tideStatus) {
        this.tideStatus = tideStatus;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
