/*
 * Holds one item's data as Gson-mapped fields: a code and label, name parts ho, tendem and
 * fullName, birthday and sex text, Enums.NGUOI and Enums.KIEUDICHUYEN values, luggage and meal id,
 * name and amount in _chieudi and _chieuve pairs, flight type and code, passengerId, cardNo and
 * several boolean flags. Four constructors each fill a different subset and every other field
 * keeps its Java default, so code that reads an item must know which constructor or JSON produced
 * it. Most fields are private behind getters and setters, but the meal fields, passengerId and
 * isDropDown are also public.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Enums;

public class DataItemEntity {

    @SerializedName("code")
    private int code;

    @SerializedName("label")
    private String label;

    @SerializedName("ho")
    private String ho;

    @SerializedName("tendem")
    private String tendem;

    @SerializedName("birthdayName")
    private String birthdayName;

    /**
     * isbirthday is reachable only through isbirthday() and setIsbirthday; no constructor sets it,
     * so it is false unless a setter or the JSON supplies it.
     */
    @SerializedName("isbirthday")
    private boolean isbirthday;

    /**
     * sex is a String, yet its getter is named isSex() and returns that String, not a boolean.
     */
    @SerializedName("sex")
    private String sex;

    /**
     * The accessors for isChange are isChange() and setChange(boolean); neither this flag nor
     * isExpand is set by any constructor.
     */
    @SerializedName("isChange")
    private boolean isChange;


    @SerializedName("isExpand")
    private boolean isExpand;

    /**
     * birthDay and birthdayName are both plain Strings; only birthDay is set by a constructor, and
     * neither is parsed as a date here.
     */
    @SerializedName("birthDay")
    private String birthDay;

    @SerializedName("fullName")
    private String fullName;

    @SerializedName("kieudichuyen")
    private Enums.KIEUDICHUYEN kieudichuyen;

    @SerializedName("nguoi")
    private Enums.NGUOI nguoi;

    /**
     * checked has the accessors isChecked() and setChecked(); only the JSON or the setter changes
     * it from false.
     */
    @SerializedName("checked")
    private boolean checked;

    /**
     * Public with no getter or setter and set by no constructor; it is read and written directly
     * and defaults to false.
     */
    @SerializedName("isDropDown")
    public boolean isDropDown;

    /**
     * typeFlightName and typeFlightCode are separate Strings that only the longest constructor
     * sets together; nothing keeps them consistent.
     */
    @SerializedName("typeFlightName")
    private String typeFlightName;

    @SerializedName("typeFlightCode")
    private String typeFlightCode;

    /**
     * flightCode is set only by the (label, flightCode) constructor or its setter.
     */
    @SerializedName("flightCode")
    private String flightCode;

    //luggage
    @SerializedName("luggageName_chieudi")
    private String luggageName_chieudi;

    @SerializedName("luggageId_chieudi")
    private String luggageId_chieudi;

    /**
     * Luggage and meal amounts are Strings stored as given; nothing here parses them, so empty or
     * non-numeric text passes through.
     */
    @SerializedName("amount_hanhly_chieudi")
    private String amount_hanhly_chieudi;

    @SerializedName("luggageName_chieuve")
    private String luggageName_chieuve;

    @SerializedName("luggageId_chieuve")
    private String luggageId_chieuve;

    @SerializedName("amount_hanhly_chieuve")
    private String amount_hanhly_chieuve;

    /**
     * Public fields whose names begin with a capital letter; the JSON keys match those names
     * exactly, capital included.
     */
    @SerializedName("MealAmountChieudi")
    public String MealAmountChieudi;

    @SerializedName("MealAmountChieuve")
    public String MealAmountChieuve;

    //food
    @SerializedName("MealIdChieudi")
    public String MealIdChieudi;

    @SerializedName("MealNameChieudi")
    public String MealNameChieudi;

    @SerializedName("MealIdChieuve")
    public String MealIdChieuve;

    @SerializedName("MealNameChieuve")
    public String MealNameChieuve;

    /**
     * Public and also covered by getPassengerId and setPassengerId; no constructor sets it.
     */
    @SerializedName("passengerId")
    public String passengerId;

    /**
     * cardNo is stored and returned as given, with no format check.
     */
    @SerializedName("cardNo")
    private String cardNo;

    public String getAmount_hanhly_chieudi() {
        return amount_hanhly_chieudi;
    }

    public String getAmount_hanhly_chieuve() {
        return amount_hanhly_chieuve;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getBirthdayName() {
        return birthdayName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public int getCode() {
        return code;
    }

    public String getFlightCode() {
        return flightCode;
    }

    public String getFullName() {
        return fullName;
    }

    public String getHo() {
        return ho;
    }

    public Enums.KIEUDICHUYEN getKieudichuyen() {
        return kieudichuyen;
    }

    public String getLabel() {
        return label;
    }

    public String getLuggageId_chieudi() {
        return luggageId_chieudi;
    }

    public String getLuggageId_chieuve() {
        return luggageId_chieuve;
    }

    public String getLuggageName_chieudi() {
        return luggageName_chieudi;
    }

    public String getLuggageName_chieuve() {
        return luggageName_chieuve;
    }

    public String getMealAmountChieudi() {
        return MealAmountChieudi;
    }

    public String getMealAmountChieuve() {
        return MealAmountChieuve;
    }

    public String getMealIdChieudi() {
        return MealIdChieudi;
    }

    public String getMealIdChieuve() {
        return MealIdChieuve;
    }

    public String getMealNameChieudi() {
        return MealNameChieudi;
    }

    public String getMealNameChieuve() {
        return MealNameChieuve;
    }

    public Enums.NGUOI getNguoi() {
        return nguoi;
    }

    public String getPassengerId() {
        return passengerId;
    }

    public String getTendem() {
        return tendem;
    }

    public String getTypeFlightCode() {
        return typeFlightCode;
    }

    public String getTypeFlightName() {
        return typeFlightName;
    }

    public boolean isChange() {
        return isChange;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public String isSex() {
        return sex;
    }

    public boolean isbirthday() {
        return isbirthday;
    }

    public void setAmount_hanhly_chieudi(String amount_hanhly_chieudi) {
        this.amount_hanhly_chieudi = amount_hanhly_chieudi;
    }

    public void setAmount_hanhly_chieuve(String amount_hanhly_chieuve) {
        this.amount_hanhly_chieuve = amount_hanhly_chieuve;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthdayName(String birthdayName) {
        this.birthdayName = birthdayName;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public void setFlightCode(String flightCode) {
        this.flightCode = flightCode;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHo(String ho) {
        this.ho = ho;
    }

    public void setIsbirthday(boolean isbirthday) {
        this.isbirthday = isbirthday;
    }

    public void setKieudichuyen(Enums.KIEUDICHUYEN kieudichuyen) {
        this.kieudichuyen = kieudichuyen;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLuggageId_chieudi(String luggageId_chieudi) {
        this.luggageId_chieudi = luggageId_chieudi;
    }

    public void setLuggageId_chieuve(String luggageId_chieuve) {
        this.luggageId_chieuve = luggageId_chieuve;
    }

    public void setLuggageName_chieudi(String luggageName_chieudi) {
        this.luggageName_chieudi = luggageName_chieudi;
    }

    public void setLuggageName_chieuve(String luggageName_chieuve) {
        this.luggageName_chieuve = luggageName_chieuve;
    }

    public void setMealAmountChieudi(String mealAmountChieudi) {
        MealAmountChieudi = mealAmountChieudi;
    }

    public void setMealAmountChieuve(String mealAmountChieuve) {
        MealAmountChieuve = mealAmountChieuve;
    }

    public void setMealIdChieudi(String mealIdChieudi) {
        MealIdChieudi = mealIdChieudi;
    }

    public void setMealIdChieuve(String mealIdChieuve) {
        MealIdChieuve = mealIdChieuve;
    }

    public void setMealNameChieudi(String mealNameChieudi) {
        MealNameChieudi = mealNameChieudi;
    }

    public void setMealNameChieuve(String mealNameChieuve) {
        MealNameChieuve = mealNameChieuve;
    }

    public void setNguoi(Enums.NGUOI nguoi) {
        this.nguoi = nguoi;
    }

    public void setPassengerId(String passengerId) {
        this.passengerId = passengerId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTendem(String tendem) {
        this.tendem = tendem;
    }

    public void setTypeFlightCode(String typeFlightCode) {
        this.typeFlightCode = typeFlightCode;
    }

    public void setTypeFlightName(String typeFlightName) {
        this.typeFlightName = typeFlightName;
    }

    /**
     * Sets every field except birthdayName, isbirthday, isChange, isExpand, kieudichuyen, checked,
     * isDropDown, flightCode and passengerId. Each luggage id comes before its name, the _chieudi
     * group comes before _chieuve, and the meal values run id, name, amount. Nearly all parameters
     * are Strings, so a swapped argument still compiles.
     */
    public DataItemEntity(int code, String label, String sex, String birthDay, String fullName, String luggageId_chieudi, String luggageName_chieudi, String luggageId_chieuve, String luggageName_chieuve, Enums.NGUOI nguoi, String amount_hanhly_chieudi, String amount_hanhly_chieuve, String ho, String tendem, String typeFlightName, String typeFlightCode, String cardNo, String MealIdChieudi, String MealNameChieudi, String MealAmountChieudi, String MealIdChieuve, String MealNameChieuve, String MealAmountChieuve) {
        this.code = code;
        this.label = label;
        this.sex = sex;
        this.birthDay = birthDay;
        this.fullName = fullName;
        this.luggageId_chieudi = luggageId_chieudi;
        this.luggageName_chieudi = luggageName_chieudi;
        this.luggageId_chieuve = luggageId_chieuve;
        this.luggageName_chieuve = luggageName_chieuve;
        this.nguoi = nguoi;
        this.amount_hanhly_chieudi = amount_hanhly_chieudi;
        this.amount_hanhly_chieuve = amount_hanhly_chieuve;
        this.ho = ho;
        this.tendem = tendem;
        this.typeFlightName = typeFlightName;
        this.typeFlightCode = typeFlightCode;
        this.cardNo = cardNo;
        this.MealIdChieudi = MealIdChieudi;
        this.MealNameChieudi = MealNameChieudi;
        this.MealAmountChieudi = MealAmountChieudi;
        this.MealIdChieuve = MealIdChieuve;
        this.MealNameChieuve = MealNameChieuve;
        this.MealAmountChieuve = MealAmountChieuve;
    }

    /**
     * Fills only code, label, nguoi and the four amount fields, leaving names, ids and flags at
     * null or false.
     */
    public DataItemEntity(int code, String label, Enums.NGUOI nguoi, String amount_hanhly_chieudi, String amount_hanhly_chieuve, String MealAmountChieudi, String MealAmountChieuve) {
        this.code = code;
        this.label = label;
        this.nguoi = nguoi;
        this.amount_hanhly_chieudi = amount_hanhly_chieudi;
        this.amount_hanhly_chieuve = amount_hanhly_chieuve;
        this.MealAmountChieudi = MealAmountChieudi;
        this.MealAmountChieuve = MealAmountChieuve;
    }

    /**
     * Sets only label and flightCode; code stays 0 and nguoi stays null.
     */
    public DataItemEntity(String label, String flightCode) {
        this.label = label;
        this.flightCode = flightCode;
    }

    /**
     * The smallest form: just code and label, with every other field at its default.
     */
    public DataItemEntity(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
