/*
 * Holds the details of a prepay card transaction as public fields with getter and setter pairs.
 * Most values are strings, including balances and limits. amountPay is the only numeric field and
 * NotSave the only flag.
 */
package vn.cyrorel.mbanking.model;

public class PrepayDetail {
    /**
     * avalBalance and topupLimitAmount are stored as text, so any arithmetic on them needs parsing
     * by the caller.
     */
    public String cardNum, emBossName,
            cardTypeCode, cardTypeDesc,
            cardStatus, avalBalance,
            currency, topupLimitAmount,
            cardMd5, tranDate,
            prepayDescription, nameMemory,
            tranID, tranType, benName,
            bm1, bm2,
            bm3, bm4, bm5;

    /**
     * This field is capitalized. Field-based JSON mapping such as Gson uses the key NotSave, while
     * the isNotSave/setNotSave pair gives the bean property notSave.
     */
    public boolean NotSave;
    /**
     * amountPay is a primitive double, so it is 0.0 until it is set and can never be null.
     */
    public double amountPay;

    public double getAmountPay() {
        return amountPay;
    }

    public String getAvalBalance() {
        return avalBalance;
    }

    /**
     * The BM accessors keep the uppercase prefix. Java bean introspection leaves a name whose
     * first two letters are capitals unchanged, so the property is BM1, while the field is bm1.
     */
    public String getBM1() {
        return bm1;
    }

    public String getBM2() {
        return bm2;
    }

    public String getBM3() {
        return bm3;
    }

    public String getBM4() {
        return bm4;
    }

    public String getBM5() {
        return bm5;
    }

    public String getBenName() {
        return benName;
    }

    public String getCardMd5() {
        return cardMd5;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getCardTypeCode() {
        return cardTypeCode;
    }

    public String getCardTypeDesc() {
        return cardTypeDesc;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEmBossName() {
        return emBossName;
    }

    public String getNameMemory() {
        return nameMemory;
    }

    /**
     * Uses the is-prefix because the field is a primitive boolean. This makes the bean property
     * notSave.
     */
    public boolean isNotSave() {
        return NotSave;
    }

    public String getPrepayDescription() {
        return prepayDescription;
    }

    public String getTopupLimitAmount() {
        return topupLimitAmount;
    }

    public String getTranDate() {
        return tranDate;
    }

    public String getTranID() {
        return tranID;
    }

    public String getTranType() {
        return tranType;
    }

    /**
     * Overwrites the amount without any check, so negative values or NaN are stored as given.
     */
    public void setAmountPay(double amountPay) {
        this.amountPay = amountPay;
    }

    public void setAvalBalance(String avalBalance) {
        this.avalBalance = avalBalance;
    }

    public void setBM1(String bm1) {
        this.bm1 = bm1;
    }

    public void setBM2(String bm2) {
        this.bm2 = bm2;
    }

    public void setBM3(String bm3) {
        this.bm3 = bm3;
    }

    public void setBM4(String bm4) {
        this.bm4 = bm4;
    }

    public void setBM5(String bm5) {
        this.bm5 = bm5;
    }

    public void setBenName(String benName) {
        this.benName = benName;
    }

    public void setCardMd5(String cardMd5) {
        this.cardMd5 = cardMd5;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardTypeCode(String cardTypeCode) {
        this.cardTypeCode = cardTypeCode;
    }

    public void setCardTypeDesc(String cardTypeDesc) {
        this.cardTypeDesc = cardTypeDesc;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEmBossName(String emBossName) {
        this.emBossName = emBossName;
    }

    public void setNameMemory(String nameMemory) {
        this.nameMemory = nameMemory;
    }

    /**
     * Sets the capitalized NotSave field. The parameter is lowercase, so no this-qualifier is
     * needed.
     */
    public void setNotSave(boolean notSave) {
        NotSave = notSave;
    }

    public void setPrepayDescription(String prepayDescription) {
        this.prepayDescription = prepayDescription;
    }

    public void setTopupLimitAmount(String topupLimitAmount) {
        this.topupLimitAmount = topupLimitAmount;
    }

    public void setTranDate(String tranDate) {
        this.tranDate = tranDate;
    }

    public void setTranID(String tranID) {
        this.tranID = tranID;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

}
