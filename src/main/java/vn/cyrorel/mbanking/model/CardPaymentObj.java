/*
 * Mutable carrier for a card payment: card and account identifiers, the holder name, a contract
 * id, a source account, a description and the amount soTien. Each value is exposed both as a
 * public field and through a getter and setter. soTien is the only numeric field and stays 0.0
 * until it is set.
 */
package vn.cyrorel.mbanking.model;

public class CardPaymentObj {
    public String cardNo, accountNo, cardNoMask, cardHolderName, contractID, fromAccountNo, desc;
    /**
     * Because this is a double, toString prints it through Double.toString: 1500000.0 prints as
     * 1500000.0, but 15000000.0 prints as 1.5E7.
     */
    public double soTien;

    /**
     * Strings print inside quotes and soTien prints unquoted; a null string shows as the word null
     * inside quotes.
     */
    @Override
    public String toString() {
        return "CardPaymentObj{" +
                "cardNo='" + cardNo + '\'' +
                ", accountNo='" + accountNo + '\'' +
                ", cardNoMask='" + cardNoMask + '\'' +
                ", cardHolderName='" + cardHolderName + '\'' +
                ", soTien=" + soTien +
                ", fromAccountNo='" + fromAccountNo + '\'' +
                ", desc='" + desc + '\'' +
                '}';
    }

    public String getAccountNo() {
        return accountNo;
    }

    public String getCardHolderName() {
        return cardHolderName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public String getCardNoMask() {
        return cardNoMask;
    }

    public String getContractID() {
        return contractID;
    }

    public String getDesc() {
        return desc;
    }

    public String getFromAccountNo() {
        return fromAccountNo;
    }

    public double getSoTien() {
        return soTien;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setCardHolderName(String cardHolderName) {
        this.cardHolderName = cardHolderName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setCardNoMask(String cardNoMask) {
        this.cardNoMask = cardNoMask;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFromAccountNo(String fromAccountNo) {
        this.fromAccountNo = fromAccountNo;
    }

    public void setSoTien(double soTien) {
        this.soTien = soTien;
    }
}
