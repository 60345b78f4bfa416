/*
 * Holds the result of a flexible saving operation: parent account and deposit numbers, parent and
 * child interest amounts, child original amount, parent and successful-child counts, tenure and
 * its unit, maturity, value and transaction dates, and two transaction identifiers. Every field,
 * counts and amounts included, is a String stored exactly as set. Callers must parse numbers and
 * dates themselves and handle null for any field never set.
 */
package vn.cyrorel.mbanking.model;

public class FlexSavingResp {
    private String accountNoParentTide;
    private String depositNoParentTide;
    private String interestAmountChild;
    private String interestAmountParent;
    private String matDate;
    /**
     * The counts are strings, so comparing them as text puts "10" before "9". Parse them before
     * comparing or doing arithmetic.
     */
    private String numOfChildSuccess;
    private String numOfParentTide;
    private String orgAmountChild;
    private String resTransId;
    private String tenure;
    private String tenureUnit;
    private String transDate;
    /**
     * transId and resTransId are separate fields with independent setters, so setting one leaves
     * the other unchanged.
     */
    private String transId;
    private String valDate;

    public String getAccountNoParentTide() {
        return this.accountNoParentTide;
    }

    public String getDepositNoParentTide() {
        return this.depositNoParentTide;
    }

    public String getInterestAmountChild() {
        return this.interestAmountChild;
    }

    public String getInterestAmountParent() {
        return this.interestAmountParent;
    }

    public String getMatDate() {
        return this.matDate;
    }

    public String getNumOfChildSuccess() {
        return this.numOfChildSuccess;
    }

    public String getNumOfParentTide() {
        return this.numOfParentTide;
    }

    public String getOrgAmountChild() {
        return this.orgAmountChild;
    }

    public String getResTransId() {
        return this.resTransId;
    }

    public String getTenure() {
        return this.tenure;
    }

    public String getTenureUnit() {
        return this.tenureUnit;
    }

    public String getTransDate() {
        return this.transDate;
    }

    public String getTransId() {
        return this.transId;
    }

    public String getValDate() {
        return this.valDate;
    }

    public void setAccountNoParentTide(String accountNoParentTide) {
        this.accountNoParentTide = accountNoParentTide;
    }

    public void setDepositNoParentTide(String depositNoParentTide) {
        this.depositNoParentTide = depositNoParentTide;
    }

    public void setInterestAmountChild(String interestAmountChild) {
        this.interestAmountChild = interestAmountChild;
    }

    public void setInterestAmountParent(String interestAmountParent) {
        this.interestAmountParent = interestAmountParent;
    }

    public void setMatDate(String matDate) {
        this.matDate = matDate;
    }

    public void setNumOfChildSuccess(String numOfChildSuccess) {
        this.numOfChildSuccess = numOfChildSuccess;
    }

    public void setNumOfParentTide(String numOfParentTide) {
        this.numOfParentTide = numOfParentTide;
    }

    public void setOrgAmountChild(String orgAmountChild) {
        this.orgAmountChild = orgAmountChild;
    }

    public void setResTransId(String resTransId) {
        this.resTransId = resTransId;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public void setTenureUnit(String tenureUnit) {
        this.tenureUnit = tenureUnit;
    }

    public void setTransDate(String transDate) {
        this.transDate = transDate;
    }

    public void setTransId(String transId) {
        this.transId = transId;
    }

    public void setValDate(String valDate) {
        this.valDate = valDate;
    }
}
