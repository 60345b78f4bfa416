/*
 * Holds one child passenger's booking details: surname, middle name, given name, birthday, gender,
 * fare, fee, and outbound and return baggage names and codes. Gson reads and writes the public
 * fields by key. The getters and setters expose the same fields, and every value is a string.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class ChildEntity {

    /**
     * Takes ten strings. birthday comes third, between tenDem and gioiTinh, so argument order
     * differs from AdultEntity's constructor. The field ten is not a parameter, so it stays null
     * until setTen or a direct assignment sets it. Because there is no no-argument constructor,
     * Gson skips this constructor when it deserializes, and absent keys leave fields null.
     */
    public ChildEntity(String ho, String tenDem, String birthday, String gioiTinh, String giaVe, String phi, String hanhLyChieuDiName, String hanhLyChieuDiCode, String hanhLyChieuVeName, String hanhLyChieuVeCode) {
        this.ho = ho;
        this.tenDem = tenDem;
        this.birthday = birthday;
        this.gioiTinh = gioiTinh;
        this.giaVe = giaVe;
        this.phi = phi;
        this.hanhLyChieuDiName = hanhLyChieuDiName;
        this.hanhLyChieuDiCode = hanhLyChieuDiCode;
        this.hanhLyChieuVeName = hanhLyChieuVeName;
        this.hanhLyChieuVeCode = hanhLyChieuVeCode;
    }
    /**
     * ho
     */
    @SerializedName("ho")

    public String ho;
    /**
     * tenDem
     */
    @SerializedName("tenDem")

    public String tenDem;
    /**
     * ten
     */
    @SerializedName("ten")

    public String ten;
    /**
     * birthday
     */
    @SerializedName("birthday")

    public String birthday;
    /**
     * gioiTinh
     */
    @SerializedName("gioiTinh")

    public String gioiTinh;
    /**
     * giaVe
     */
    @SerializedName("giaVe")

    public String giaVe;
    /**
     * phi
     */
    @SerializedName("phi")

    public String phi;
    /**
     * hanhLyChieuDiName
     */
    @SerializedName("hanhLyChieuDiName")

    public String hanhLyChieuDiName;
    /**
     * hanhLyChieuDiCode
     */
    @SerializedName("hanhLyChieuDiCode")

    public String hanhLyChieuDiCode;
    /**
     * hanhLyChieuVeName
     */
    @SerializedName("hanhLyChieuVeName")

    public String hanhLyChieuVeName;
    /**
     * hanhLyChieuVeCode
     */
    @SerializedName("hanhLyChieuVeCode")

    public String hanhLyChieuVeCode;
    /**
     * The getters return the public fields as stored and perform no null substitution.
     */
    public String getBirthday() {
        return birthday;
    }

    public String getGiaVe() {
        return giaVe;
    }

    public String getGioiTinh() {
        return gioiTinh;
    }

    public String getHanhLyChieuDiCode() {
        return hanhLyChieuDiCode;
    }

    public String getHanhLyChieuDiName() {
        return hanhLyChieuDiName;
    }

    public String getHanhLyChieuVeCode() {
        return hanhLyChieuVeCode;
    }

    public String getHanhLyChieuVeName() {
        return hanhLyChieuVeName;
    }

    public String getHo() {
        return ho;
    }

    public String getPhi() {
        return phi;
    }

    /**
     * Returns null for any instance built only through the constructor and never given a value.
     */
    public String getTen() {
        return ten;
    }

    public String getTenDem() {
        return tenDem;
    }

    /**
     * The setters overwrite the fields with no validation, the same as assigning the public fields
     * directly.
     */
    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGiaVe(String giaVe) {
        this.giaVe = giaVe;
    }

    public void setGioiTinh(String gioiTinh) {
        this.gioiTinh = gioiTinh;
    }

    public void setHanhLyChieuDiCode(String hanhLyChieuDiCode) {
        this.hanhLyChieuDiCode = hanhLyChieuDiCode;
    }

    public void setHanhLyChieuDiName(String hanhLyChieuDiName) {
        this.hanhLyChieuDiName = hanhLyChieuDiName;
    }

    public void setHanhLyChieuVeCode(String hanhLyChieuVeCode) {
        this.hanhLyChieuVeCode = hanhLyChieuVeCode;
    }

    public void setHanhLyChieuVeName(String hanhLyChieuVeName) {
        this.hanhLyChieuVeName = hanhLyChieuVeName;
    }

    public void setHo(String ho) {
        this.ho = ho;
    }

    public void setPhi(String phi) {
        this.phi = phi;
    }

    /**
     * The only method in the class that writes ten.
     */
    public void setTen(String ten) {
        this.ten = ten;
    }

    public void setTenDem(String tenDem) {
        this.tenDem = tenDem;
    }
}
