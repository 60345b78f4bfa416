/*
 * Holds one saved prepay target as twelve public string fields, each with a plain getter and
 * setter. The class does not implement Serializable, unlike the other model classes here.
 */
package vn.cyrorel.mbanking.model;

public class Prepay {
    /**
     * The fields are public, so the accessors below are a convenience and do not guard anything.
     * Code may read or write a field directly and bypass them.
     */
    public String serviceID, categoryID, acctNo, acctName, bankBranch, bankCity, bankCode, bankName, defaultTxDesc, tranType, acctNick, cardMd5;

    public String getAcctName() {
        return acctName;
    }

    public String getAcctNick() {
        return acctNick;
    }

    public String getAcctNo() {
        return acctNo;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankCity() {
        return bankCity;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCardMd5() {
        return cardMd5;
    }

    public String getCategoryID() {
        return categoryID;
    }

    /**
     * This accessor pair is named with the spelling Defualt but reads and writes defaultTxDesc.
     * Tools that derive property names from accessors therefore see defualtTxDesc, while
     * field-based mapping sees defaultTxDesc.
     */
    public String getDefualtTxDesc() {
        return defaultTxDesc;
    }

    public String getServiceID() {
        return serviceID;
    }

    public String getTranType() {
        return tranType;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public void setAcctNick(String acctNick) {
        this.acctNick = acctNick;
    }

    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setBankCity(String bankCity) {
        this.bankCity = bankCity;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCardMd5(String cardMd5) {
        this.cardMd5 = cardMd5;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public void setDefualtTxDesc(String defualtTxDesc) {
        this.defaultTxDesc = defualtTxDesc;
    }

    public void setServiceID(String serviceID) {
        this.serviceID = serviceID;
    }

    public void setTranType(String tranType) {
        this.tranType = tranType;
    }

}
