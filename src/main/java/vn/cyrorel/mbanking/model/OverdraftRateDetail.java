/*
 * Holds one dated row of interest amount and current balance, both nullable Doubles.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class OverdraftRateDetail implements Serializable {
    public String date;
    public Double intAmount;
    public Double curBal;

    public OverdraftRateDetail(String date, Double intAmount, Double curBal){
        this.date = date;
        this.intAmount = intAmount;
        this.curBal = curBal;
    }

    /**
     * The no-arg constructor leaves all three fields null, for callers or parsers that fill fields
     * one by one.
     */
    public OverdraftRateDetail(){

    }
}
