/*
 * Holds amount, date, count and rate values as public fields that are also reachable through
 * getters and setters, so both paths touch the same storage. Amounts and interest are boxed
 * Doubles, the rate a boxed Float, the count an Integer and the dates Strings, and any of them may
 * be null.
 */
package vn.cyrorel.mbanking.model;

public class LoanDetails {
    public Double minimumValue;
    public Double desiredMoneyValue;
    public String desiredDate;
    public Integer numberOfLoanDate;
    public String coreDate;
    public Double interest;
    public String maxDate;
    /**
     * intRate is a Float while interest is a Double, so combining them widens the Float and
     * exposes its rounding: 0.1f becomes 0.10000000149011612.
     */
    public Float intRate;

    public Float getIntRate() {
        return intRate;
    }

    public void setIntRate(Float intRate) {
        this.intRate = intRate;
    }

    /**
     * getCodeDate and setCodeDate are the accessors for the coreDate field; there is no
     * getCoreDate here.
     */
    public String getCodeDate() {
        return coreDate;
    }

    public void setCodeDate(String coreDate) {
        this.coreDate = coreDate;
    }

    public Double getInterest() {
        return interest;
    }

    public void setInterest(Double interest) {
        this.interest = interest;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
    }

    public Double getMinimumValue() {
        return minimumValue;
    }

    public void setMinimumValue(Double minimumValue) {
        this.minimumValue = minimumValue;
    }

    public Double getDesiredMoneyValue() {
        return desiredMoneyValue;
    }

    public void setDesiredMoneyValue(Double desiredMoneyValue) {
        this.desiredMoneyValue = desiredMoneyValue;
    }

    public String getDesiredDate() {
        return desiredDate;
    }

    public void setDesiredDate(String desiredDate) {
        this.desiredDate = desiredDate;
    }

    public Integer getNumberOfLoanDate() {
        return numberOfLoanDate;
    }

    public void setNumberOfLoanDate(Integer numberOfLoanDate) {
        this.numberOfLoanDate = numberOfLoanDate;
    }
}
