/*
 * Describes one entry of the lists held by LoanAmountResponse, shaped for Gson. Annotated fields
 * bind to the keys in their SerializedName, and each field has a getter and setter that pass it
 * through with no conversion or defaulting. Every numeric and flag field is boxed, so a missing
 * value stays null rather than becoming zero or false. Without a declared serialVersionUID, Java
 * derives one from the class shape, so adding or removing fields makes earlier serialized copies
 * unreadable.
 */
package vn.cyrorel.mbanking.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import javax.annotation.Nullable;

public class LoanAmount implements Serializable {

    /**
     * The only constructor sets just title and typeCheck, leaving every other field null until a
     * setter or direct assignment fills it; there is no no-argument constructor.
     */
    public LoanAmount(String title, Integer typeCheck) {
        this.title = title;
        this.typeCheck = typeCheck;
    }

    /**
     * javax.annotation.Nullable only marks the field for readers and analysis tools. Nothing
     * checks it at runtime, and it does not change how the field is serialized.
     */
    @SerializedName("title")
    @Nullable
    public String title;
    /**
     * revisedInterest is a Double while netInterestRate further down is a String, so the two need
     * different handling before any comparison.
     */
    @SerializedName("revisedInterest")
    @Nullable
    public Double revisedInterest;
    @SerializedName("overdraft")
    @Nullable
    public Boolean overdraft;
    @SerializedName("product")
    @Nullable
    public String product;
    /**
     * productCode has no SerializedName, so its JSON key comes from whatever naming policy the
     * Gson instance uses, and renaming the Java field can change that key.
     */
    public String productCode;
    /**
     * coreDate, dueDate, maturityDate and bookingDate are kept as raw strings; this class does no
     * parsing, so their format is whatever the source supplied.
     */
    @SerializedName("coreDate")
    @Nullable
    public String coreDate;
    /**
     * Like productCode, odVatFee, debitInterestAccount, odCloseFlg and odFee carry no annotations;
     * the fee fields are boxed Doubles and may be null.
     */
    public Double odVatFee;
    public String debitInterestAccount;
    public String odCloseFlg;
    public Double odFee;
    @SerializedName("dueDate")
    @Nullable
    public String dueDate;
    @SerializedName("maturityDate")
    @Nullable
    public String maturityDate;
    @SerializedName("accountNo")
    @Nullable
    public String accountNo;
    @SerializedName("legacyAc")
    @Nullable
    public String legacyAc;
    @SerializedName("disbursedAc")
    @Nullable
    public String disbursedAc;
    @SerializedName("tideNo")
    @Nullable
    public String tideNo;
    @SerializedName("branch")
    @Nullable
    public String branch;
    @SerializedName("co")
    @Nullable
    public String co;
    @SerializedName("bookingDate")
    @Nullable
    public String bookingDate;
    @SerializedName("posCode")
    @Nullable
    public String posCode;
    @SerializedName("currency")
    @Nullable
    public String currency;
    @SerializedName("netInterestRate")
    @Nullable
    public String netInterestRate;
    /**
     * Unboxing any of these Double amounts in arithmetic throws NullPointerException when the
     * value is absent, so callers check for null first.
     */
    @SerializedName("currentBalance")
    @Nullable
    public Double currentBalance;
    @SerializedName("prinOS")
    @Nullable
    public Double prinOS;
    @SerializedName("loanAmount")
    @Nullable
    public Double loanAmount;
    @SerializedName("totalDays")
    @Nullable
    public Integer totalDays;
    /**
     * typeCheck is the only Integer the constructor receives; a null argument is stored as is.
     */
    @SerializedName("typeCheck")
    @Nullable
    public Integer typeCheck;
    @SerializedName("revisedPrincipal")
    @Nullable
    public Double revisedPrincipal;
    @SerializedName("revisedPrincipalToday")
    @Nullable
    public Double revisedPrincipalToday;
    @SerializedName("totalPayment")
    @Nullable
    public Double totalPayment;
    /**
     * fromOnlineTide and overdraft are boxed Booleans with three states: true, false, and null
     * when unset, so a test like if (getOverdraft()) throws on null.
     */
    @SerializedName("fromOnlineTide")
    @Nullable
    public Boolean fromOnlineTide;
    /**
     * overDraftLimit and overdureIntAmt are unannotated boxed Doubles whose JSON keys follow the
     * Gson naming policy, as with productCode.
     */
    public Double overDraftLimit;
    public Double overdureIntAmt;

    /**
     * Getters hand back the stored field unchanged, including null; unlike
     * GetNotifyDetailResponse.getSendType, none substitutes a default.
     */
    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public Boolean getOverdraft() {
        return overdraft;
    }

    @Nullable
    public String getProduct() {
        return product;
    }

    /**
     * getProductCode through getOdFee carry no Nullable mark, yet each can still return null,
     * since none of their fields is initialized.
     */
    public String getProductCode() {
        return productCode;
    }

    public String getCoreDate() {
        return coreDate;
    }

    public Double getOdVatFee() {
        return odVatFee;
    }

    public String getDebitInterestAccount() {
        return debitInterestAccount;
    }

    public String getOdCloseFlg() {
        return odCloseFlg;
    }

    public Double getOdFee() {
        return odFee;
    }

    @Nullable
    public String getMaturityDate() {
        return maturityDate;
    }

    @Nullable
    public String getAccountNo() {
        return accountNo;
    }

    @Nullable
    public String getLegacyAc() {
        return legacyAc;
    }

    @Nullable
    public String getDisbursedAc() {
        return disbursedAc;
    }

    @Nullable
    public String getTideNo() {
        return tideNo;
    }

    @Nullable
    public String getBranch() {
        return branch;
    }

    @Nullable
    public String getCo() {
        return co;
    }

    @Nullable
    public String getBookingDate() {
        return bookingDate;
    }

    @Nullable
    public String getPosCode() {
        return posCode;
    }

    @Nullable
    public String getCurrency() {
        return currency;
    }

    @Nullable
    public String getNetInterestRate() {
        return netInterestRate;
    }

    @Nullable
    public Double getCurrentBalance() {
        return currentBalance;
    }

    @Nullable
    public Double getPrinOS() {
        return prinOS;
    }

    @Nullable
    public Double getLoanAmount() {
        return loanAmount;
    }

    @Nullable
    public Integer getTotalDays() {
        return totalDays;
    }

    @Nullable
    public Integer getTypeCheck() {
        return typeCheck;
    }

    @Nullable
    public Double getRevisedPrincipal() {
        return revisedPrincipal;
    }

    @Nullable
    public Double getRevisedInterest() {
        return revisedInterest;
    }

    @Nullable
    public Double getRevisedPrincipalToday() {
        return revisedPrincipalToday;
    }

    @Nullable
    public Double getTotalPayment() {
        return totalPayment;
    }

    @Nullable
    public Boolean getFromOnlineTide() {
        return fromOnlineTide;
    }

    /**
     * Setters store the argument as given, without validation or trimming; passing null clears the
     * field.
     */
    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    public void setOverdraft(@Nullable Boolean overdraft) {
        this.overdraft = overdraft;
    }

    public void setProduct(@Nullable String product) {
        this.product = product;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCoreDate(String coreDate) {
        this.coreDate = coreDate;
    }

    public void setOdVatFee(Double odVatFee) {
        this.odVatFee = odVatFee;
    }

    public void setDebitInterestAccount(String debitInterestAccount) {
        this.debitInterestAccount = debitInterestAccount;
    }

    public void setOdCloseFlg(String odCloseFlg) {
        this.odCloseFlg = odCloseFlg;
    }

    public void setOdFee(Double odFee) {
        this.odFee = odFee;
    }

    /**
     * getDueDate and setDueDate sit apart from the other accessors but behave the same way.
     */
    @Nullable
    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(@Nullable String dueDate) {
        this.dueDate = dueDate;
    }

    public void setMaturityDate(@Nullable String maturityDate) {
        this.maturityDate = maturityDate;
    }

    public void setAccountNo(@Nullable String accountNo) {
        this.accountNo = accountNo;
    }

    public void setLegacyAc(@Nullable String legacyAc) {
        this.legacyAc = legacyAc;
    }

    public void setDisbursedAc(@Nullable String disbursedAc) {
        this.disbursedAc = disbursedAc;
    }

    public void setTideNo(@Nullable String tideNo) {
        this.tideNo = tideNo;
    }

    public void setBranch(@Nullable String branch) {
        this.branch = branch;
    }

    public void setCo(@Nullable String co) {
        this.co = co;
    }

    public void setBookingDate(@Nullable String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public void setPosCode(@Nullable String posCode) {
        this.posCode = posCode;
    }

    public void setCurrency(@Nullable String currency) {
        this.currency = currency;
    }

    public void setNetInterestRate(@Nullable String netInterestRate) {
        this.netInterestRate = netInterestRate;
    }

    public void setCurrentBalance(@Nullable Double currentBalance) {
        this.currentBalance = currentBalance;
    }

    public void setPrinOS(@Nullable Double prinOS) {
        this.prinOS = prinOS;
    }

    public void setLoanAmount(@Nullable Double loanAmount) {
        this.loanAmount = loanAmount;
    }

    public void setTotalDays(@Nullable Integer totalDays) {
        this.totalDays = totalDays;
    }

    public void setTypeCheck(@Nullable Integer typeCheck) {
        this.typeCheck = typeCheck;
    }

    public void setRevisedPrincipal(@Nullable Double revisedPrincipal) {
        this.revisedPrincipal = revisedPrincipal;
    }

    public void setRevisedInterest(@Nullable Double revisedInterest) {
        this.revisedInterest = revisedInterest;
    }

    public void setRevisedPrincipalToday(@Nullable Double revisedPrincipalToday) {
        this.revisedPrincipalToday = revisedPrincipalToday;
    }

    public void setTotalPayment(@Nullable Double totalPayment) {
        this.totalPayment = totalPayment;
    }

    public void setFromOnlineTide(@Nullable Boolean fromOnlineTide) {
        this.fromOnlineTide = fromOnlineTide;
    }

    /**
     * The last two accessor pairs also lack Nullable marks and may return null.
     */
    public Double getOverDraftLimit() {
        return overDraftLimit;
    }

    public void setOverDraftLimit(Double overDraftLimit) {
        this.overDraftLimit = overDraftLimit;
    }

    public Double getOverdureIntAmt() {
        return overdureIntAmt;
    }

    public void setOverdureIntAmt(Double overdureIntAmt) {
        this.overdureIntAmt = overdureIntAmt;
    }
}
