/*
 * Carries the fields of a debit card registration request, mostly as public fields. address and
 * listAccount start as empty objects, while every other reference field starts null.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DebitRegisterRequest implements Serializable {
    public DebitRegisterCasaAccount account;
    /**
     * Created eagerly, so callers can fill in address fields without a null check.
     */
    public CreditRegisterAddress address = new CreditRegisterAddress();
    public Double billDay;
    public String cardName;
    public String cardType;
    public String confType;
    public String contractId;
    public String cusName;
    public Double debitLimit;
    public CreditMethod debitMethod;
    public Double interestPerYear;
    public boolean isPreApprove;
    public ArrayList<DebitRegisterCasaAccount> listAccount = new ArrayList<>();
    public ArrayList<Double> listOfferAmount;
    public String messageId;
    public Double paymentDay;
    public String screenNumber;
    public Double validityMonth;

    public void setScreenNumber(String screenNumber) {
        this.screenNumber = screenNumber;
    }

    /**
     * Replaces a null screenNumber with an empty string and stores it. After the first call the
     * field stays non-null until setScreenNumber(null) or a direct write resets it, so this getter
     * changes state.
     */
    public String getScreenNumber() {
        if (this.screenNumber == null) {
            this.screenNumber = "";
        }
        return this.screenNumber;
    }

    public void setAccount(DebitRegisterCasaAccount debitRegisterCasaAccount) {
        this.account = debitRegisterCasaAccount;
    }
}
