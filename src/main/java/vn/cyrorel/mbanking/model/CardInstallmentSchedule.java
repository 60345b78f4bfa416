/*
 * Mutable row of an installment schedule: four String values (outstanding principal, payment
 * amount, payment date and period id) with getters and setters and no parsing or validation. The
 * amounts and the date stay as text, so any sum, comparison or date ordering must be done by the
 * caller after parsing.
 */
package vn.cyrorel.mbanking.model;

public class CardInstallmentSchedule {
    private String outstandingPrincipal, paymentAmount, paymentDate, periodId;

    public String getOutstandingPrincipal() {
        return outstandingPrincipal;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public String getPeriodId() {
        return periodId;
    }

    public void setOutstandingPrincipal(String outstandingPrincipal) {
        this.outstandingPrincipal = outstandingPrincipal;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public void setPeriodId(String periodId) {
        this.periodId = periodId;
    }
}
