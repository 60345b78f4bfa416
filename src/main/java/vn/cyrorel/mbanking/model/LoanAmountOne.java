/*
 * Holds seven values read from JSON by Gson. Each is stored as a nullable String, including
 * maxRatio and the loan value limits, with plain getters and setters over the public fields.
 */
package vn.cyrorel.mbanking.model;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class LoanAmountOne {
    /**
     * Each SerializedName string matches its field name, so the JSON keys are fixed by these
     * literals, and renaming a field in Java leaves the key unchanged.
     */
    @SerializedName("minimumMargin") @Nullable
    public String minimumMargin;
    @SerializedName("maxRatio") @Nullable
    public String maxRatio;
    @SerializedName("minimumLoanValue") @Nullable
    public String minimumLoanValue;
    @SerializedName("maxOnlineTideLoanValue") @Nullable
    public String maxOnlineTideLoanValue;
    @SerializedName("maxBrcTideLoanValue") @Nullable
    public String maxBrcTideLoanValue;
    @SerializedName("minimumInterestValue") @Nullable
    public String minimumInterestValue;
    /**
     * The SerializedName literal must match the incoming key character for character; an unmatched
     * key leaves the field null.
     */
    @SerializedName("lastestPaymentTime") @Nullable
    public String lastestPaymentTime;

    /**
     * Getters return the raw strings, so callers parse numbers themselves and must handle null and
     * non-numeric text, which makes Double.parseDouble throw, before using them as limits.
     */
    @Nullable
    public String getMinimumMargin() {
        return minimumMargin;
    }

    @Nullable
    public String getMaxRatio() {
        return maxRatio;
    }

    @Nullable
    public String getMinimumLoanValue() {
        return minimumLoanValue;
    }

    @Nullable
    public String getMaxOnlineTideLoanValue() {
        return maxOnlineTideLoanValue;
    }

    @Nullable
    public String getMaxBrcTideLoanValue() {
        return maxBrcTideLoanValue;
    }

    @Nullable
    public String getMinimumInterestValue() {
        return minimumInterestValue;
    }

    @Nullable
    public String getLastestPaymentTime() {
        return lastestPaymentTime;
    }

    public void setMinimumMargin(@Nullable String minimumMargin) {
        this.minimumMargin = minimumMargin;
    }

    public void setMaxRatio(@Nullable String maxRatio) {
        this.maxRatio = maxRatio;
    }

    public void setMinimumLoanValue(@Nullable String minimumLoanValue) {
        this.minimumLoanValue = minimumLoanValue;
    }

    public void setMaxOnlineTideLoanValue(@Nullable String maxOnlineTideLoanValue) {
        this.maxOnlineTideLoanValue = maxOnlineTideLoanValue;
    }

    public void setMaxBrcTideLoanValue(@Nullable String maxBrcTideLoanValue) {
        this.maxBrcTideLoanValue = maxBrcTideLoanValue;
    }

    public void setMinimumInterestValue(@Nullable String minimumInterestValue) {
        this.minimumInterestValue = minimumInterestValue;
    }

    public void setLastestPaymentTime(@Nullable String lastestPaymentTime) {
        this.lastestPaymentTime = lastestPaymentTime;
    }
}
