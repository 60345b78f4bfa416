/*
 * Plain data holder for a region record that Gson reads from or writes as JSON, with each string
 * field bound to the key in its @SerializedName, such as "province_id" to provinceId.
 */
package com.brarador.qr;

import com.google.gson.annotations.SerializedName;

public class RegionEntity {

    @SerializedName("id")
    private String id;

    @SerializedName("district")
    private String district;

    /**
     * The JSON key stays in snake case while the Java field uses camel case. Renaming the field
     * keeps parsing working, but changing the annotation value breaks parsing of data that uses
     * the old key.
     */
    @SerializedName("province_id")
    private String provinceId;

    @SerializedName("province")
    private String province;

    @SerializedName("status")
    private String status;

    public String getDistrict() {
        return district;
    }

    public String getId() {
        return id;
    }

    public String getProvince() {
        return province;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getStatus() {
        return status;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
