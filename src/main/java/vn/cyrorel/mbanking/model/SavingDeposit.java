/*
 * Holds one deposit record as 24 private String fields, each with its own getter and setter. Every
 * value is kept as raw text with no parsing, validation or defaults, including amounts, rates and
 * dates. A field therefore reads null until its setter runs. SavingInfo keeps a list of these
 * records, so one SavingInfo can carry several deposits. Unlike SavingDrop, the class has no
 * serialization annotations and does not implement Serializable.
 */
package vn.cyrorel.mbanking.model;

public class SavingDeposit {
    private String autoRenNo;
    private String instruction;
    /**
     * intAmt, intRate and the amount fields further down are text, so any sum or comparison must
     * parse them first. A null or non-numeric value reaches the caller unchanged.
     */
    private String intAmt;
    private String intRate;
    private String matDt;
    /**
     * numOfTideOrg and numOfTideRemain are independent strings; nothing here keeps the remaining
     * value consistent with the original one.
     */
    private String numOfTideOrg;
    private String numOfTideRemain;
    /**
     * parentDepositNo is not checked against depositNo or against any other record; the code that
     * fills them has to keep the two linked.
     */
    private String parentDepositNo;
    private String posCd;
    private String posDesc;
    private String prodCd;
    private String prodDesc;
    private String tenure;
    /**
     * unitTenure, unitTenureEn and unitTenureVn are three separate slots, and setting one leaves
     * the others untouched. A screen that reads the En or Vn variant needs that variant set
     * explicitly.
     */
    private String unitTenure;
    private String unitTenureEn;
    private String unitTenureVn;
    private String valDt;
    private String custName;
    private String ccycd;
    private String acctNo;
    private String depositNo;
    private String amountOfTideOrg;
    private String currPrinAmt;
    private String currMatAmt;

    /**
     * Getters return the stored reference directly. There is no constructor and no field
     * initializer, so any field never set comes back as null.
     */
    public String getAcctNo() {
        return acctNo;
    }

    public String getAmountOfTideOrg() {
        return amountOfTideOrg;
    }

    public String getAutoRenNo() {
        return autoRenNo;
    }

    public String getCcycd() {
        return ccycd;
    }

    public String getCurrMatAmt() {
        return currMatAmt;
    }

    public String getCurrPrinAmt() {
        return currPrinAmt;
    }

    public String getCustName() {
        return custName;
    }

    public String getDepositNo() {
        return depositNo;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getIntAmt() {
        return intAmt;
    }

    public String getIntRate() {
        return intRate;
    }

    public String getMatDt() {
        return matDt;
    }

    public String getNumOfTideOrg() {
        return numOfTideOrg;
    }

    public String getNumOfTideRemain() {
        return numOfTideRemain;
    }

    public String getParentDepositNo() {
        return parentDepositNo;
    }

    public String getPosCd() {
        return posCd;
    }

    public String getPosDesc() {
        return posDesc;
    }

    public String getProdCd() {
        return prodCd;
    }

    public String getProdDesc() {
        return prodDesc;
    }

    public String getTenure() {
        return tenure;
    }

    public String getUnitTenure() {
        return unitTenure;
    }

    public String getUnitTenureEn() {
        return unitTenureEn;
    }

    public String getUnitTenureVn() {
        return unitTenureVn;
    }

    public String getValDt() {
        return valDt;
    }

    /**
     * Setters assign the argument as given, null and empty strings included, with no trimming or
     * format check.
     */
    public void setAcctNo(String acctNo) {
        this.acctNo = acctNo;
    }

    public void setAmountOfTideOrg(String amountOfTideOrg) {
        this.amountOfTideOrg = amountOfTideOrg;
    }

    public void setAutoRenNo(String autoRenNo) {
        this.autoRenNo = autoRenNo;
    }

    public void setCcycd(String ccycd) {
        this.ccycd = ccycd;
    }

    public void setCurrMatAmt(String currMatAmt) {
        this.currMatAmt = currMatAmt;
    }

    public void setCurrPrinAmt(String currPrinAmt) {
        this.currPrinAmt = currPrinAmt;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public void setDepositNo(String depositNo) {
        this.depositNo = depositNo;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setIntAmt(String intAmt) {
        this.intAmt = intAmt;
    }

    public void setIntRate(String intRate) {
        this.intRate = intRate;
    }

    public void setMatDt(String matDt) {
        this.matDt = matDt;
    }

    public void setNumOfTideOrg(String numOfTideOrg) {
        this.numOfTideOrg = numOfTideOrg;
    }

    public void setNumOfTideRemain(String numOfTideRemain) {
        this.numOfTideRemain = numOfTideRemain;
    }

    public void setParentDepositNo(String parentDepositNo) {
        this.parentDepositNo = parentDepositNo;
    }

    public void setPosCd(String posCd) {
        this.posCd = posCd;
    }

    public void setPosDesc(String posDesc) {
        this.posDesc = posDesc;
    }

    public void setProdCd(String prodCd) {
        this.prodCd = prodCd;
    }

    public void setProdDesc(String prodDesc) {
        this.prodDesc = prodDesc;
    }

    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public void setUnitTenure(String unitTenure) {
        this.unitTenure = unitTenure;
    }

    public void setUnitTenureEn(String unitTenureEn) {
        this.unitTenureEn = unitTenureEn;
    }

    public void setUnitTenureVn(String unitTenureVn) {
        this.unitTenureVn = unitTenureVn;
    }

    public void setValDt(String valDt) {
        this.valDt = valDt;
    }
}
