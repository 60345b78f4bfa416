/*
 * Mutable bean describing one voucher, with a getter and setter per field and no logic linking
 * them. Amounts, percentages and dates are kept as strings. Any caller comparing a transfer amount
 * with minTransAmount or maxTransAmount must therefore parse them first and handle null or
 * non-numeric text.
 */
package vn.cyrorel.mbanking.model;

public class Voucher {

    /**
     * All of these start as null; voucherId and voucherCode are declared here, but their accessors
     * sit at the end of the class.
     */
    private String voucherId, voucherCode, maxTransAmount, descriptionEn, valueType, serialNum, pinNum,
            minTransAmount, effectiveDate, descriptionVn, expireDate, amountVal, percentVal, realAmount;

    /**
     * Both counts default to 0. Nothing here keeps remainQuantity at or below maxQuantity or stops
     * either count from going negative.
     */
    private int maxQuantity, remainQuantity;

    /**
     * Defaults to false and is exposed as the bean property eligible through isEligible and
     * setEligible.
     */
    private boolean isEligible;

    public String getAmountVal() {
        return amountVal;
    }

    public String getDescriptionEn() {
        return descriptionEn;
    }

    public String getDescriptionVn() {
        return descriptionVn;
    }

    public String getEffectiveDate() {
        return effectiveDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    public String getMaxTransAmount() {
        return maxTransAmount;
    }

    public String getMinTransAmount() {
        return minTransAmount;
    }

    public String getPercentVal() {
        return percentVal;
    }

    public String getPinNum() {
        return pinNum;
    }

    /**
     * realAmount is separate from amountVal and percentVal, and nothing here derives it from them,
     * so it holds whatever string was last set.
     */
    public String getRealAmount() {
        return realAmount;
    }

    public int getRemainQuantity() {
        return remainQuantity;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public String getValueType() {
        return valueType;
    }

    /**
     * Reads the field directly; a voucher never passed through setEligible reports false.
     */
    public boolean isEligible() {
        return isEligible;
    }

    public void setAmountVal(String amountVal) {
        this.amountVal = amountVal;
    }

    public void setDescriptionEn(String descriptionEn) {
        this.descriptionEn = descriptionEn;
    }

    public void setDescriptionVn(String descriptionVn) {
        this.descriptionVn = descriptionVn;
    }

    public void setEffectiveDate(String effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEligible(boolean eligible) {
        isEligible = eligible;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setMaxTransAmount(String maxTransAmount) {
        this.maxTransAmount = maxTransAmount;
    }

    public void setMinTransAmount(String minTransAmount) {
        this.minTransAmount = minTransAmount;
    }

    public void setPercentVal(String percentVal) {
        this.percentVal = percentVal;
    }

    public void setPinNum(String pinNum) {
        this.pinNum = pinNum;
    }

    public void setRealAmount(String realAmount) {
        this.realAmount = realAmount;
    }

    public void setRemainQuantity(int remainQuantity) {
        this.remainQuantity = remainQuantity;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

	public String getVoucherId() {
		return voucherId;
	}

	/**
	 * Stores any string, including null, as given; the same holds for setVoucherCode.
	 */
	public void setVoucherId(String voucherId) {
		this.voucherId = voucherId;
	}

	public String getVoucherCode() {
		return voucherCode;
	}

	public void setVoucherCode(String voucherCode) {
		this.voucherCode = voucherCode;
	}
	
	
}
