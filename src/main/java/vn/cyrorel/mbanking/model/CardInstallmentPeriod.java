/*
 * Mutable record of one installment option: ten String values covering monthly amounts, fees, a
 * rate, period bounds, a total and an id, each behind a getter and setter. No value is parsed or
 * cross-checked, so amountMonth, amountMonthEnd and totalAmount need not agree arithmetically
 * here; callers convert the values and do the arithmetic.
 */
package vn.cyrorel.mbanking.model;

public class CardInstallmentPeriod {

    /**
     * conversionFee and conversationFeeAmount are separate fields with their own accessors, and
     * setting one never changes the other.
     */
    private String amountMonth, amountMonthEnd, conversionFee, interestRate, installmentPeriod, installmentPeriodStart, installmentPeriodEnd, totalAmount, periodId,conversationFeeAmount;

    /**
     * Prints totalAmount, periodId and installmentPeriod first and then the other fields, so the
     * output order differs from the declaration order; a null prints as the word null inside
     * quotes.
     */
    @Override
    public String toString() {
        return "CardInstallmentPeriod{" +
                "totalAmount='" + totalAmount + '\'' +
                ", periodId='" + periodId + '\'' +
                ", installmentPeriod='" + installmentPeriod + '\'' +
                ", amountMonth='" + amountMonth + '\'' +
                ", amountMonthEnd='" + amountMonthEnd + '\'' +
                ", conversionFee='" + conversionFee + '\'' +
                ", interestRate='" + interestRate + '\'' +
                ", installmentPeriodStart='" + installmentPeriodStart + '\'' +
                ", installmentPeriodEnd='" + installmentPeriodEnd + '\'' +
                '}';
    }

    public String getAmountMonth() {
        return amountMonth;
    }

    public String getAmountMonthEnd() {
        return amountMonthEnd;
    }

    public String getConversationFeeAmount() {
        return conversationFeeAmount;
    }

    public String getConversionFee() {
        return conversionFee;
    }

    /**
     * installmentPeriod, installmentPeriodStart and installmentPeriodEnd are independent strings,
     * and nothing derives the start or end from the period.
     */
    public String getInstallmentPeriod() {
        return installmentPeriod;
    }

    public String getInstallmentPeriodEnd() {
        return installmentPeriodEnd;
    }

    public String getInstallmentPeriodStart() {
        return installmentPeriodStart;
    }

    public String getInterestRate() {
        return interestRate;
    }

    public String getPeriodId() {
        return periodId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setAmountMonth(String amountMonth) {
        this.amountMonth = amountMonth;
    }

    public void setAmountMonthEnd(String amountMonthEnd) {
        this.amountMonthEnd = amountMonthEnd;
    }

    public void setConversationFeeAmount(String conversationFeeAmount) {
        this.conversationFeeAmount = conversationFeeAmount;
    }

    public void setConversionFee(String conversionFee) {
        this.conversionFee = conversionFee;
    }

    public void setInstallmentPeriod(String installmentPeriod) {
        this.installmentPeriod = installmentPeriod;
    }

    public void setInstallmentPeriodEnd(String installmentPeriodEnd) {
        this.installmentPeriodEnd = installmentPeriodEnd;
    }

    public void setInstallmentPeriodStart(String installmentPeriodStart) {
        this.installmentPeriodStart = installmentPeriodStart;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
