/*
 * Bank branch record mapped from JSON by Gson. Each SerializedName key matches its field name
 * exactly, so renaming a Java field does not change which JSON key fills it. Gson leaves a field
 * null when its key is missing from the JSON.
 */
package vn.cyrorel.mbanking.model;

import com.google.gson.annotations.SerializedName;

import javax.annotation.Nullable;

public class BranchInfo {

    /**
     * Renaming this field is safe for parsing only because the SerializedName key stays fixed.
     */
    @SerializedName("branchCode")
    private String branchCode;

    /**
     * Province identifier kept as a string, so leading zeros are preserved.
     */
    @SerializedName("provinceID")
    private String provinceID;

    /**
     * District identifier kept as a string, in the same way as provinceID.
     */
    @SerializedName("districtID")
    private String districtID;

    @SerializedName("provinceName")
    private String provinceName;

    @SerializedName("districtName")
    private String districtName;

    @SerializedName("branchName")
    private String branchName;

    /**
     * Full address text as sent in the JSON.
     */
    @SerializedName("branchAddress")
    private String branchAddress;

    /**
     * Marked Nullable because the JSON may omit it, so callers must check for null before showing
     * or dialing it.
     */
    @Nullable
    @SerializedName("phone1")
    private String phone1;

    /**
     * Second contact number, which may also be null.
     */
    @Nullable
    @SerializedName("phone2")
    private String phone2;

    /**
     * Marked Nullable; a separate field from phone1, and either one may be absent.
     */
    @Nullable
    @SerializedName("phoneCall1")
    private String phoneCall1;

    /**
     * Marked Nullable like the other phone fields.
     */
    @Nullable
    @SerializedName("phoneCall2")
    private String phoneCall2;

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBranchCode() {
        return this.branchCode;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getDistrictID() {
        return districtID;
    }

    public void setDistrictID(String districtID) {
        this.districtID = districtID;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getProvinceName() {
        return this.provinceName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getDistrictName() {
        return this.districtName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getBranchName() {
        return this.branchName;
    }

    public String getBranchAddress() {
        return branchAddress;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public String getPhone1() {
        return phone1;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public String getPhoneCall1() {
        return phoneCall1;
    }

    public void setPhoneCall1(String phoneCall1) {
        this.phoneCall1 = phoneCall1;
    }

    public String getPhoneCall2() {
        return phoneCall2;
    }

    public void setPhoneCall2(String phoneCall2) {
        this.phoneCall2 = phoneCall2;
    }
}
