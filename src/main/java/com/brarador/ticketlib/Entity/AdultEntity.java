/*
 * Holds one adult passenger's booking details: surname, middle name, gender, fare, fee, and the
 * outbound and return baggage choices, each as a name and a code. Gson reads and writes the public
 * fields through their @SerializedName keys, and the getters and setters expose the same fields.
 * All values are strings, so any formatting or parsing of amounts is left to the caller.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class AdultEntity {

    /**
     * Assigns all nine fields in the order given. Every parameter is a String, so swapping two
     * arguments still compiles; check the order against the call site. The class has no
     * no-argument constructor, so Gson does not run this constructor when it builds an instance
     * from JSON. Fields missing from the JSON therefore stay null.
     */
    public AdultEntity(String ho, String tenDem, String gioiTinh, String giaVe, String phi, String hanhLyChieuDiName, String hanhLyChieuDiCode, String hanhLyChieuVeName, String hanhLyChieuVeCode) {
        this.ho = ho;
        this.tenDem = tenDem;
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
     * The getters return the public fields unchanged and do no conversion, so a null from JSON or
     * the constructor comes back as null.
     */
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

    public String getTenDem() {
        return tenDem;
    }

    /**
     * The setters overwrite the public fields directly without validation. Writing a field
     * directly has the same effect.
     */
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

    public void setTenDem(String tenDem) {
        this.tenDem = tenDem;
    }
}
