/*
 * Holds one electricity bill entry: bill code, name, period, date, amount, paid amount and a
 * selection flag. Amounts are int and default to 0, while the date and period stay as unparsed
 * strings.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class ElectricInfo implements Serializable {
    private int amount;
    private String billCode;
    private String date;
    /**
     * The selection flag is read with isChoose() and written with setChoose(). It defaults to
     * false.
     */
    private boolean isChoose;
    private String name;
    /**
     * paidAmount is stored separately from amount, and nothing here keeps the two consistent.
     */
    private int paidAmount;
    private String period;

    public int getAmount() {
        return this.amount;
    }

    public String getBillCode() {
        return this.billCode;
    }

    public String getDate() {
        return this.date;
    }

    public String getName() {
        return this.name;
    }

    public int getPaidAmount() {
        return this.paidAmount;
    }

    public String getPeriod() {
        return this.period;
    }

    public boolean isChoose() {
        return this.isChoose;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public void setChoose(boolean choose) {
        this.isChoose = choose;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPaidAmount(int paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPeriod(String period) {
        this.period = period;
    }
}
