/*
 * Pairs an account number with a boxed balance that stays null until assigned.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class DebitRegisterCasaAccount implements Serializable {
    public String accountNo;
    public Double avaiableBalance;
}
