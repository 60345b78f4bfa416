/*
 * Pairs an account number with an optional available balance.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OverDraftAccount implements Serializable {
    public Double AvaiBalance;
    public String AccountNo;

    /**
     * The primitive double argument is autoboxed into the Double field, so AvaiBalance is never
     * null after this constructor.
     */
    public OverDraftAccount(String accountNo, double avaiBalance) {
        AccountNo = accountNo;
        AvaiBalance = avaiBalance;
    }

    /**
     * Leaves AvaiBalance null, so callers must check it before unboxing or they get a
     * NullPointerException.
     */
    public OverDraftAccount(String accountNo) {
        AccountNo = accountNo;
    }
}
