/*
 * Holds the values collected for one transfer or payment in a mutable object, with one getter and
 * one setter per field. Each setter only stores its argument, except setFromCardToken, which also
 * raises the credit-card flag. That makes the token and that flag the only fields that depend on
 * each other. No setter validates or converts input, so nulls, negative amounts and mismatched
 * codes pass through unchanged, and any checks are left to callers. The selected voucher is kept
 * by reference, not copied.
 */
package vn.cyrorel.mbanking.model;

public class TransferObj {

    /**
     * Each of these strings starts as null and stays null until its setter runs, so readers must
     * allow for null on any field the current flow never filled.
     */
    private String fromName, fromAccount, toName, toAccount, bankCode, bankCodeFull, bankName, bankNameEn,
            desc, saveBenlist, toAliasName, branchCode, branchName, serviceCode, serviceId,
            partnerId, categoryId, categoryCode,
            categoryName, feeTransferCollectionMethod;

    /**
     * Plain doubles that default to 0.0. Nothing here ties amount, fee and avaiAmount together, so
     * an amount of 500.0 with an avaiAmount of 100.0 is stored without complaint.
     */
    private double amount, avaiAmount, fee;

    /**
     * Both default to 0, which a reader cannot tell apart from an explicit 0 passed to the setter.
     */
    private int dateAuto, transType;

    private String phoneNum;

    private String transTypeStr;

    /**
     * Both flags start false and are independent of each other: setQrPay leaves isCreditCardPay
     * alone, so both can be true at once.
     */
    private boolean isCreditCardPay = false, isQrPay = false;

    private String fromCardToken;

    private String cityCode, cityName;

    /**
     * Starts as null and holds whatever Voucher object was last passed in, so later edits to that
     * object show through getVoucherSelected.
     */
    private Voucher voucherSelected;

    /**
     * Unlike the other strings, these start as empty strings, so their getters return a non-null
     * value until a setter replaces it; passing null to the setter still makes them null.
     */
    private String licensePlate = "", vetcAccountNo = "";

    public double getAmount() {
        return amount;
    }

    public double getAvaiAmount() {
        return avaiAmount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankCodeFull() {
        return bankCodeFull;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNameEn() {
        return bankNameEn;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public int getDateAuto() {
        return dateAuto;
    }

    public String getDesc() {
        return desc;
    }

    public double getFee() {
        return fee;
    }

    public String getFeeTransferCollectionMethod() {
        return feeTransferCollectionMethod;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    /**
     * Returns null until setFromCardToken runs; a set token does not by itself mean
     * isCreditCardPay is true, because setCreditCardPay(false) may have run afterwards.
     */
    public String getFromCardToken() {
        return fromCardToken;
    }

    public String getFromName() {
        return fromName;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getSaveBenlist() {
        return saveBenlist;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getToAccount() {
        return toAccount;
    }

    public String getToAliasName() {
        return toAliasName;
    }

    public String getToName() {
        return toName;
    }

    public int getTransType() {
        return transType;
    }

    public String getTransTypeStr() {
        return transTypeStr;
    }

    public String getVetcAccountNo() {
        return vetcAccountNo;
    }

    public Voucher getVoucherSelected() {
        return voucherSelected;
    }

    /**
     * Reflects whichever of setCreditCardPay and setFromCardToken ran last, since both write this
     * flag.
     */
    public boolean isCreditCardPay() {
        return isCreditCardPay;
    }

    public boolean isQrPay() {
        return isQrPay;
    }

    /**
     * Stored as given, with no rounding or sign check.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAvaiAmount(double avaiAmount) {
        this.avaiAmount = avaiAmount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankCodeFull(String bankCodeFull) {
        this.bankCodeFull = bankCodeFull;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNameEn(String bankNameEn) {
        this.bankNameEn = bankNameEn;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * Calling this with false after setFromCardToken clears the flag but leaves the token in
     * place, so the order of these two calls decides the final flag.
     */
    public void setCreditCardPay(boolean creditCardPay) {
        isCreditCardPay = creditCardPay;
    }

    public void setDateAuto(int dateAuto) {
        this.dateAuto = dateAuto;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setFeeTransferCollectionMethod(String feeTransferCollectionMethod) {
        this.feeTransferCollectionMethod = feeTransferCollectionMethod;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    //set cho giao dịch chuyển tiền bằng thẻ
    public void setFromCardToken(String fromCardToken) {
        this.fromCardToken = fromCardToken;
        // Runs even when the token is null or empty, so the flag records that this setter was
        // called, not that a usable token exists.
        isCreditCardPay = true;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public void setLicensePlate(String licensePlate) {
        this.licensePlate = licensePlate;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    /**
     * Touches only the QR flag; a transfer already marked as a card payment stays marked.
     */
    public void setQrPay(boolean qrPay) {
        isQrPay = qrPay;
    }

    public void setSaveBenlist(String saveBenlist) {
        this.saveBenlist = saveBenlist;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public void setToAliasName(String toAliasName) {
        this.toAliasName = toAliasName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public void setTransType(int transType) {
        this.transType = transType;
    }

    public void setTransTypeStr(String transTypeStr) {
        this.transTypeStr = transTypeStr;
    }

    public void setVetcAccountNo(String vetcAccountNo) {
        this.vetcAccountNo = vetcAccountNo;
    }

    /**
     * Only the reference is kept; passing null clears the selection.
     */
    public void setVoucherSelected(Voucher voucherSelected) {
        this.voucherSelected = voucherSelected;
    }
}
