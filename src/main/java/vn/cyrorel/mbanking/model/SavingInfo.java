/*
 * Carries one saving book plus its list of SavingDeposit records, using two field sets that never
 * touch each other. One set is private lower-camel fields held as text; the other is public
 * capitalised fields, some typed double or int. Similar accessor pairs such as getAutoRenno and
 * getAutoRenNo, or setTenure(String) and setTenure(int), reach different fields. Nothing copies
 * values between the sets, so a caller must use the accessor matching the field that was filled.
 * Every String starts null, numbers start at zero and the deposit list starts empty.
 */
package vn.cyrorel.mbanking.model;

import java.util.ArrayList;
import java.util.List;

public class SavingInfo {
    /**
     * Starts as an empty ArrayList, so getListSavingDeposits returns a list rather than null
     * unless setListSavingDeposits(null) is called.
     */
    private List<SavingDeposit> listSavingDeposits = new ArrayList<>();
    /**
     * autoRenno is separate from the public AutoRenNo below: getAutoRenno and setAutoRenno use
     * this one, getAutoRenNo and setAutoRenNo use the other.
     */
    private String autoRenno;
    /**
     * checkBlockadeBook and titleBook are public; titleBook has no getter or setter, so it is read
     * and written only as a field.
     */
    public String checkBlockadeBook;
    /**
     * currency is independent of the public CurrencyType, and intAmount of the double
     * InterestAmount; each field has its own accessors.
     */
    private String currency;
    private String instruction;
    private String intAmount;
    private String intRate;
    private String isParent;
    private String matAmount;
    private String matDate;
    private String parentAccountNo;
    private String parentDepositNo;
    private String posCD;
    private String posDesc;
    private String primaryAmt;
    private String savingNo;
    /**
     * tenure holds text and is the field getTenure returns; the int Tenure further down has a
     * setter but no getter.
     */
    private String tenure;
    public String titleBook;
    private String totalInterestAmountOrg;
    private String totalInterestAmountRemain;
    private String totalPrincipAmountRemain;
    private String totalPrincipleAmountOrg;
    /**
     * getUnitTenure and setUnitTenure use this field. The public UnitTenure has no accessors, and
     * unitTenureEN and unitTenureVN are filled separately.
     */
    private String unitTenure;
    private String unitTenureEN;
    private String unitTenureVN;
    private String valDate;
    public String AccountNo;
    public String AutoRenNo;
    public String CurrencyType;
    public String DepositNo;
    /**
     * The double and int fields default to 0, so their getters cannot tell an unset value from a
     * real zero.
     */
    public double InterestAmount;
    public String OpeningDate;
    public double OriginalAmount;
    public int ProductCode;
    public String ProductName;
    /**
     * Tenure is reachable only through the public field or setTenure(int).
     */
    public int Tenure;
    public String UnitTenure;
    public double TotalInterest;
    public String Interest;
    public String ExpiredDate;

    /**
     * Overloaded with setTenure(int): setTenure("12") and setTenure(null) land here and fill the
     * text field, while setTenure(12) fills the int Tenure. getTenure reads only the text field,
     * so after setTenure(12) it still returns its earlier value.
     */
    public void setTenure(String tenure) {
        this.tenure = tenure;
    }

    public void setTenure(int tenure) {
        this.Tenure = tenure;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public String getAutoRenNo() {
        return AutoRenNo;
    }

    public String getAutoRenno() {
        return autoRenno;
    }

    public String getCheckBlockadeBook() {
        return checkBlockadeBook;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencyType() {
        return CurrencyType;
    }

    public String getDepositNo() {
        return DepositNo;
    }

    public String getExpiredDate() {
        return ExpiredDate;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getIntAmount() {
        return intAmount;
    }

    public String getIntRate() {
        return intRate;
    }

    public String getInterest() {
        return Interest;
    }

    public double getInterestAmount() {
        return InterestAmount;
    }

    public String getIsParent() {
        return isParent;
    }

    /**
     * Returns the live list, not a copy, so adding or removing items changes this object.
     */
    public List<SavingDeposit> getListSavingDeposits() {
        return listSavingDeposits;
    }

    public String getMatAmount() {
        return matAmount;
    }

    public String getMatDate() {
        return matDate;
    }

    public String getOpeningDate() {
        return OpeningDate;
    }

    public double getOriginalAmount() {
        return OriginalAmount;
    }

    public String getParentAccountNo() {
        return parentAccountNo;
    }

    public String getParentDepositNo() {
        return parentDepositNo;
    }

    public String getPosCD() {
        return posCD;
    }

    public String getPosDesc() {
        return posDesc;
    }

    public String getPrimaryAmt() {
        return primaryAmt;
    }

    public int getProductCode() {
        return ProductCode;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getSavingNo() {
        return savingNo;
    }

    public String getTenure() {
        return tenure;
    }

    public double getTotalInterest() {
        return TotalInterest;
    }

    public String getTotalInterestAmountOrg() {
        return totalInterestAmountOrg;
    }

    public String getTotalInterestAmountRemain() {
        return totalInterestAmountRemain;
    }

    public String getTotalPrincipAmountRemain() {
        return totalPrincipAmountRemain;
    }

    public String getTotalPrincipleAmountOrg() {
        return totalPrincipleAmountOrg;
    }

    public String getUnitTenure() {
        return unitTenure;
    }

    public String getUnitTenureEN() {
        return unitTenureEN;
    }

    public String getUnitTenureVN() {
        return unitTenureVN;
    }

    public String getValDate() {
        return valDate;
    }

    public void setAccountNo(String accountNo) {
        this.AccountNo = accountNo;
    }

    public void setAutoRenNo(String autoRenNo) {
        this.AutoRenNo = autoRenNo;
    }

    public void setAutoRenno(String autoRenno) {
        this.autoRenno = autoRenno;
    }

    public void setCheckBlockadeBook(String checkBlockadeBook) {
        this.checkBlockadeBook = checkBlockadeBook;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencyType(String currencyType) {
        this.CurrencyType = currencyType;
    }

    public void setDepositNo(String depositNo) {
        this.DepositNo = depositNo;
    }

    public void setExpiredDate(String expiredDate) {
        this.ExpiredDate = expiredDate;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public void setIntAmount(String intAmount) {
        this.intAmount = intAmount;
    }

    public void setIntRate(String intRate) {
        this.intRate = intRate;
    }

    public void setInterest(String interest) {
        this.Interest = interest;
    }

    public void setInterestAmount(double interestAmount) {
        this.InterestAmount = interestAmount;
    }

    public void setIsParent(String isParent) {
        this.isParent = isParent;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up here; passing null
     * makes the getter return null.
     */
    public void setListSavingDeposits(List<SavingDeposit> listSavingDeposits) {
        this.listSavingDeposits = listSavingDeposits;
    }

    public void setMatAmount(String matAmount) {
        this.matAmount = matAmount;
    }

    public void setMatDate(String matDate) {
        this.matDate = matDate;
    }

    public void setOpeningDate(String openingDate) {
        this.OpeningDate = openingDate;
    }

    public void setOriginalAmount(double originalAmount) {
        this.OriginalAmount = originalAmount;
    }

    public void setParentAccountNo(String parentAccountNo) {
        this.parentAccountNo = parentAccountNo;
    }

    public void setParentDepositNo(String parentDepositNo) {
        this.parentDepositNo = parentDepositNo;
    }

    public void setPosCD(String posCD) {
        this.posCD = posCD;
    }

    public void setPosDesc(String posDesc) {
        this.posDesc = posDesc;
    }

    public void setPrimaryAmt(String primaryAmt) {
        this.primaryAmt = primaryAmt;
    }

    /**
     * ProductCode is an int, so a code with leading zeros or letters cannot be held here.
     */
    public void setProductCode(int productCode) {
        this.ProductCode = productCode;
    }

    public void setProductName(String productName) {
        this.ProductName = productName;
    }

    public void setSavingNo(String savingNo) {
        this.savingNo = savingNo;
    }

    public void setTotalInterest(double totalInterest) {
        this.TotalInterest = totalInterest;
    }

    public void setTotalInterestAmountOrg(String totalInterestAmountOrg) {
        this.totalInterestAmountOrg = totalInterestAmountOrg;
    }

    public void setTotalInterestAmountRemain(String totalInterestAmountRemain) {
        this.totalInterestAmountRemain = totalInterestAmountRemain;
    }

    public void setTotalPrincipAmountRemain(String totalPrincipAmountRemain) {
        this.totalPrincipAmountRemain = totalPrincipAmountRemain;
    }

    public void setTotalPrincipleAmountOrg(String totalPrincipleAmountOrg) {
        this.totalPrincipleAmountOrg = totalPrincipleAmountOrg;
    }

    public void setUnitTenure(String unitTenure) {
        this.unitTenure = unitTenure;
    }

    public void setUnitTenureEN(String unitTenureEN) {
        this.unitTenureEN = unitTenureEN;
    }

    public void setUnitTenureVN(String unitTenureVN) {
        this.unitTenureVN = unitTenureVN;
    }

    public void setValDate(String valDate) {
        this.valDate = valDate;
    }
}
