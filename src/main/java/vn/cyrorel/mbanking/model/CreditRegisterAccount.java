/*
 * Pairs an account number with an optional available balance.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class CreditRegisterAccount implements Serializable {
    public String AccountNo;
    public Double AvaiBalance;

    /**
     * Leaves AvaiBalance null, unlike the two-argument constructor.
     */
    public CreditRegisterAccount(String accountNo) {
        this.AccountNo = accountNo;
    }

    /**
     * The primitive balance is autoboxed into the Double field.
     */
    public CreditRegisterAccount(String accountNo, double avaiBalance) {
        this.AccountNo = accountNo;
        this.AvaiBalance = avaiBalance;
    }
}
