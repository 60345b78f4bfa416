/*
 * Per-language card features for comparison. Most values are display text, while the two policy
 * flags use Boolean objects so that a missing value stays null instead of becoming false. The
 * class is serializable so it can travel inside CardCompareData.
 */
package vn.cyrorel.mbanking.model;

import java.io.Serializable;

public class CardCompareDataDetails implements Serializable {
    private String firstAnnualFeeContent;

    private String interestFreeDay;

    private String interestPerMonthContent;

    /**
     * Boxed Boolean: null means the value was not given, so unboxing it to a boolean without a
     * check throws.
     */
    private Boolean cashbackPolicy;

    /**
     * Boxed Boolean with the same three states as cashbackPolicy: true, false or null.
     */
    private Boolean globalTravelInsurance;

    /**
     * Kept as display text, not a number, so it is shown without any formatting or conversion.
     */
    private String minCreditLimitContent;

    private String maxCreditLimitContent;

    public void setFirstAnnualFeeContent(String firstAnnualFeeContent) {
        this.firstAnnualFeeContent = firstAnnualFeeContent;
    }

    public String getFirstAnnualFeeContent() {
        return this.firstAnnualFeeContent;
    }

    public void setInterestFreeDay(String interestFreeDay) {
        this.interestFreeDay = interestFreeDay;
    }

    public String getInterestFreeDay() {
        return this.interestFreeDay;
    }

    public void setInterestPerMonthContent(String interestPerMonthContent) {
        this.interestPerMonthContent = interestPerMonthContent;
    }

    public String getInterestPerMonthContent() {
        return this.interestPerMonthContent;
    }

    public void setCashbackPolicy(Boolean cashbackPolicy) {
        this.cashbackPolicy = cashbackPolicy;
    }

    public Boolean getCashbackPolicy() {
        return this.cashbackPolicy;
    }

    public void setGlobalTravelInsurance(Boolean globalTravelInsurance) {
        this.globalTravelInsurance = globalTravelInsurance;
    }

    public Boolean getGlobalTravelInsurance() {
        return this.globalTravelInsurance;
    }

    public void setMinCreditLimitContent(String minCreditLimitContent) {
        this.minCreditLimitContent = minCreditLimitContent;
    }

    public String getMinCreditLimitContent() {
        return this.minCreditLimitContent;
    }

    public void setMaxCreditLimitContent(String maxCreditLimitContent) {
        this.maxCreditLimitContent = maxCreditLimitContent;
    }

    public String getMaxCreditLimitContent() {
        return this.maxCreditLimitContent;
    }

}
