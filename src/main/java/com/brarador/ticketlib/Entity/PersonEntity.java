/*
 * Holds a set of string values, including ho, tenDem, birthday, gioiTinh, giaVe, phiVaThue and the
 * hanhLy and meal fields, together with a card number and airline data. All values come in through
 * the single constructor, and @SerializedName fixes each JSON key so Gson output keeps these names
 * even if a field is renamed. Most fields are public, while cardNo, airlineCode and airlineName
 * are private and reached only through their getters and setters.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class PersonEntity {
    @SerializedName("ho")
    public String ho;
    @SerializedName("tenDem")
    public String tenDem;

    public String getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(String airlineCode) {
        this.airlineCode = airlineCode;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public void setAirlineName(String airlineName) {
        this.airlineName = airlineName;
    }

    @SerializedName("birthday")
    public String birthday;
    @SerializedName("gioiTinh")
    public String gioiTinh;
    @SerializedName("giaVe")
    public String giaVe;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    @SerializedName("phiVaThue")

    public String phiVaThue;

    @SerializedName("cardNo")
    private String cardNo;

    @SerializedName("airlineCode")
    private String airlineCode;
    @SerializedName("airlineName")
    private String airlineName;

    @SerializedName("hanhLyChieuDiName")
    public String hanhLyChieuDiName;
    @SerializedName("hanhLyChieuDiCode")
    public String hanhLyChieuDiCode;
    @SerializedName("hanhLyChieuVeName")
    public String hanhLyChieuVeName;
    @SerializedName("hanhLyChieuVeCode")
    public String hanhLyChieuVeCode;

    /**
     * Not set by the constructor, so it starts false and changes only by direct assignment or from
     * JSON.
     */
    @SerializedName("isExpand")

    public boolean isExpand;

    @SerializedName("isChange")
    public boolean isChange;

    /**
     * isChange is also public, so this getter, setChange and direct access all touch the same
     * field.
     */
    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    @SerializedName("mealIdChieudi")
    public String mealIdChieudi;
    @SerializedName("mealNameChieudi")
    public String mealNameChieudi;
    @SerializedName("mealIdChieuve")
    public String mealIdChieuve;
    @SerializedName("mealNameChieuve")
    public String mealNameChieuve;
    /**
     * Unlike the other keys, this JSON key starts with a capital letter, matching the field name.
     */
    @SerializedName("PhiVaThueDaiLy")
    public String PhiVaThueDaiLy;

    public String getPhiVaThueDaiLy() {
        return PhiVaThueDaiLy;
    }

    public void setPhiVaThueDaiLy(String phiVaThueDaiLy) {
        PhiVaThueDaiLy = phiVaThueDaiLy;
    }

    /**
     * Takes 19 arguments in a fixed order that differs from the field declarations, so callers
     * must match the parameter list exactly.
     */
    public PersonEntity(String ho, String tenDem, String birthday, String gioiTinh, String giaVe, String phiVaThue, String hanhLyChieuDiName, String hanhLyChieuDiCode, String hanhLyChieuVeName, String hanhLyChieuVeCode, String cardNo, String airlineCode, String remark, boolean isChange, String mealIdChieudi, String mealNameChieudi, String mealIdChieuve, String mealNameChieuve, String phiVaThueDaiLy) {
        this.ho = ho;
        this.tenDem = tenDem;
        this.birthday = birthday;
        this.gioiTinh = gioiTinh;
        this.giaVe = giaVe;
        this.phiVaThue = phiVaThue;
        this.hanhLyChieuDiName = hanhLyChieuDiName;
        this.hanhLyChieuDiCode = hanhLyChieuDiCode;
        this.hanhLyChieuVeName = hanhLyChieuVeName;
        this.hanhLyChieuVeCode = hanhLyChieuVeCode;
        this.cardNo = cardNo;
        this.airlineCode = airlineCode;
        // The remark argument lands in airlineName, since there is no separate remark field;
        // getAirlineName returns whatever was passed as remark.
        this.airlineName = remark;
        this.isChange = isChange;
        this.mealIdChieudi = mealIdChieudi;
        this.mealNameChieudi = mealNameChieudi;
        this.mealIdChieuve = mealIdChieuve;
        this.mealNameChieuve = mealNameChieuve;
        this.PhiVaThueDaiLy = phiVaThueDaiLy;

    }

}
