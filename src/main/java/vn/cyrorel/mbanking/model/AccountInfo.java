/*
 * Mutable record for an account, or for the bank, service and bill details of a transaction,
 * passed between screens as a Parcelable. Most data sits in public fields, which callers may set
 * directly or through the matching getters and setters. Two objects are equal when their AccountNo
 * values match ignoring case, and the hash also comes from AccountNo, so AccountNo must be set
 * before an object is compared, hashed or stored in a hash-based collection. writeToParcel and the
 * Parcel constructor must keep the same field order, because a parcel is read back by position,
 * not by name.
 */
package vn.cyrorel.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AccountInfo implements Parcelable {

    /**
     * Defaults to "CASA" on every new object; it is neither written to the parcel nor cleared by
     * reset, so a rebuilt copy always starts with "CASA".
     */
    public String infoType = "CASA";
    public String getInfoType() {
        return infoType;
    }

    public void setInfoType(String infoType) {
        this.infoType = infoType;
    }
    /**
     * Text fields start as null and go back to null in reset; they are parcelled in the order
     * declared here.
     */
    public String AccountNo,
            AccountName,
            AccountAlias,
            BankName,
            BankNameEn,
            BankCode,
            BranchName,
            BranchCode,
            BankCodeFull,
            CategoryId,
            CategoryCode,
            ServiceId,
            ServiceCode,
            ServicePriceType,
            PartnerId,
            CityName,
            CityCode;
    /**
     * Amounts are held as double and go back to 0 in reset.
     */
    public double Balance,
            AvaiBalance,
            Fee;
    /**
     * Transaction and bill description fields, also parcelled in the order declared here.
     */
    public String TxDesc,
            TransType,
            Currency,
            ServiceName,
            CategoryName,
            BillId,
            BillName,
            BillDes;

    public String getCardToken() {
        return cardToken;
    }

    public void setCardToken(String cardToken) {
        this.cardToken = cardToken;
    }

    /**
     * Card token is not written to the parcel, so a copy rebuilt from a parcel has it null.
     */
    public String cardToken;

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    /**
     * Card name is not written to the parcel either, so a rebuilt copy has it null.
     */
    public String cardName;

    /**
     * Compares only AccountNo, ignoring case, so "abc" and "ABC" count as equal. This object's
     * AccountNo must be non-null or a NullPointerException is thrown; a non-AccountInfo argument,
     * or null, gives false.
     */
    public boolean equals(Object obj) {
        if (obj instanceof AccountInfo) {
            AccountInfo acctInfor = (AccountInfo) obj;
            return this.AccountNo.equalsIgnoreCase(acctInfor.AccountNo);

        }
        return false;
    }

    /**
     * Written to the parcel as a single byte, 1 for true and 0 for false.
     */
    public boolean isFastTransfer;
    /**
     * Amount held as text rather than as a number.
     */
    public String moneyTransfer;

    public AccountInfo() {

    }

    /**
     * Returns every parcelled field to null, 0 or false so the object can be reused. infoType,
     * cardToken and cardName keep their current values.
     */
    public void reset() {
        AccountNo = null;
        AccountName = null;
        AccountAlias = null;
        BankName = null;
        BankNameEn = null;
        BankCode = null;
        BranchName = null;
        BranchCode = null;
        BankCodeFull = null;
        CategoryId = null;
        CategoryCode = null;
        ServiceId = null;
        ServiceCode = null;
        ServicePriceType = null;
        PartnerId = null;
        CityName = null;
        CityCode = null;

        Balance = 0;
        AvaiBalance = 0;
        Fee = 0;

        TxDesc = null;
        TransType = null;
        Currency = null;
        ServiceName = null;
        CategoryName = null;
        BillId = null;
        BillName = null;
        BillDes = null;

        isFastTransfer = false;
        moneyTransfer = null;
    }

    /**
     * Uses the case-sensitive String hash of AccountNo and throws if AccountNo is null.
     */
    @Override
    public int hashCode() {
        return AccountNo.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 17 strings, then 3 doubles, then 8 strings, a byte for isFastTransfer and a final
     * string; any added field must go at the same place in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.AccountNo);
        dest.writeString(this.AccountName);
        dest.writeString(this.AccountAlias);
        dest.writeString(this.BankName);
        dest.writeString(this.BankNameEn);
        dest.writeString(this.BankCode);
        dest.writeString(this.BranchName);
        dest.writeString(this.BranchCode);
        dest.writeString(this.BankCodeFull);
        dest.writeString(this.CategoryId);
        dest.writeString(this.CategoryCode);
        dest.writeString(this.ServiceId);
        dest.writeString(this.ServiceCode);
        dest.writeString(this.ServicePriceType);
        dest.writeString(this.PartnerId);
        dest.writeString(this.CityName);
        dest.writeString(this.CityCode);
        dest.writeDouble(this.Balance);
        dest.writeDouble(this.AvaiBalance);
        dest.writeDouble(this.Fee);
        dest.writeString(this.TxDesc);
        dest.writeString(this.TransType);
        dest.writeString(this.Currency);
        dest.writeString(this.ServiceName);
        dest.writeString(this.CategoryName);
        dest.writeString(this.BillId);
        dest.writeString(this.BillName);
        dest.writeString(this.BillDes);
        dest.writeByte((byte) (this.isFastTransfer ? 1 : 0));
        dest.writeString(this.moneyTransfer);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; reading one out of
     * order shifts every later value.
     */
    public AccountInfo(Parcel in) {
        this.AccountNo = in.readString();
        // The name is read back exactly as written, including null.
        this.AccountName = in.readString();
        this.AccountAlias = in.readString();
        this.BankName = in.readString();
        this.BankNameEn = in.readString();
        this.BankCode = in.readString();
        this.BranchName = in.readString();
        this.BranchCode = in.readString();
        this.BankCodeFull = in.readString();
        this.CategoryId = in.readString();
        this.CategoryCode = in.readString();
        this.ServiceId = in.readString();
        this.ServiceCode = in.readString();
        this.ServicePriceType = in.readString();
        this.PartnerId = in.readString();
        this.CityName = in.readString();
        this.CityCode = in.readString();
        this.Balance = in.readDouble();
        this.AvaiBalance = in.readDouble();
        this.Fee = in.readDouble();
        this.TxDesc = in.readString();
        this.TransType = in.readString();
        this.Currency = in.readString();
        this.ServiceName = in.readString();
        this.CategoryName = in.readString();
        this.BillId = in.readString();
        this.BillName = in.readString();
        this.BillDes = in.readString();
        // Any nonzero byte becomes true, matching the 1 written for true.
        this.isFastTransfer = in.readByte() != 0;
        this.moneyTransfer = in.readString();
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getBankName() {
        return BankName;
    }

    public String getBankNameEn() {
        return BankNameEn;
    }

    public void setBankNameEn(String bankNameEn) {
        BankNameEn = bankNameEn;
    }
    public String getBankCode() {
        return BankCode;
    }

    public void setBankCode(String BankCode) {
        this.BankCode = BankCode;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String BranchName) {
        this.BranchName = BranchName;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String BranchCode) {
        this.BranchCode = BranchCode;
    }

    public String getCurrency() {
        return Currency;
    }

    public void setCurrency(String Currency) {
        this.Currency = Currency;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public void setServiceName(String ServiceName) {
        this.ServiceName = ServiceName;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String CategoryName) {
        this.CategoryName = CategoryName;
    }

    public String getTxDesc() {
        return TxDesc;
    }

    public void setTxDesc(String TxDesc) {
        this.TxDesc = TxDesc;
    }

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String TransType) {
        this.TransType = TransType;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String CategoryCode) {
        this.CategoryCode = CategoryCode;
    }

    public String getServiceId() {
        return ServiceId;
    }

    public void setServiceId(String ServiceId) {
        this.ServiceId = ServiceId;
    }

    public String getServiceCode() {
        return ServiceCode;
    }

    public void setServiceCode(String ServiceCode) {
        this.ServiceCode = ServiceCode;
    }

    public String getServicePriceType() {
        return ServicePriceType;
    }

    public void setServicePriceType(String ServicePriceType) {
        this.ServicePriceType = ServicePriceType;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public void setPartnerId(String PartnerId) {
        this.PartnerId = PartnerId;
    }

    public String getBankCodeFull() {
        return BankCodeFull;
    }

    public void setBankCodeFull(String BankCodeFull) {
        this.BankCodeFull = BankCodeFull;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public double getFee() {
        return Fee;
    }

    public void setFee(double Fee) {
        this.Fee = Fee;
    }

    public String getBillId() {
        return BillId;
    }

    public void setBillId(String BillId) {
        this.BillId = BillId;
    }

    public String getBillName() {
        return BillName;
    }

    public void setBillName(String BillName) {
        this.BillName = BillName;
    }

    public String getBillDes() {
        return BillDes;
    }

    public void setBillDes(String BillDes) {
        this.BillDes = BillDes;
    }

    public String getAccountNo() {
        return AccountNo;
    }

    public void setAccountNo(String AccountNo) {
        this.AccountNo = AccountNo;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getAccountAlias() {
        return AccountAlias;
    }

    public void setAccountAlias(String AccountAlias) {
        this.AccountAlias = AccountAlias;
    }

    public double getBalance() {
        return Balance;
    }

    public void setBalance(double Balance) {
        this.Balance = Balance;
    }

    public double getAvaiBalance() {
        return AvaiBalance;
    }

    public void setAvaiBalance(double AvaiBalance) {
        this.AvaiBalance = AvaiBalance;
    }

    public boolean isFastTransfer() {
        return isFastTransfer;
    }

    public void setFastTransfer(boolean fastTransfer) {
        isFastTransfer = fastTransfer;
    }

    /**
     * Parcelable factory that Android looks up by the name CREATOR to rebuild objects from a
     * parcel.
     */
    public static final Creator<AccountInfo> CREATOR = new Creator<AccountInfo>() {
        @Override
        public AccountInfo createFromParcel(Parcel in) {
            return new AccountInfo(in);
        }

        @Override
        public AccountInfo[] newArray(int size) {
            return new AccountInfo[size];
        }
    };

    /**
     * Static accessor returning the same CREATOR instance.
     */
    public static Creator<AccountInfo> getCREATOR() {
        return CREATOR;
    }

}
