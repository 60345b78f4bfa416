/*
 * Holds what Gson reads from one identity-card recognition response: extracted text values such as
 * name, birth day, card number, issue and valid dates, each next to a float confidence, plus type
 * codes, warnings and a nested Tampering object. @SerializedName binds each field to its
 * snake_case JSON key, so fields and accessors can be renamed freely but the annotation strings
 * must match the response. Every float confidence, id_probs, issue_date_probs and tampering carry
 * @Expose. A Gson built with excludeFieldsWithoutExposeAnnotation fills only those and leaves the
 * others null or 0, while a default Gson fills all of them.
 */
package com.telviren.idg.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class IdentityCard {
    /**
     * Like every float confidence here, it stays 0.0 when its key is missing, so a score of 0 and
     * an absent score look the same.
     */
    @Expose
    @SerializedName("citizen_id_prob")
    private float citizenIdProb;
    /**
     * An int code; a missing key leaves 0, and a non-numeric value makes Gson fail the whole parse
     * with a JsonSyntaxException.
     */
    @SerializedName("back_type_id")
    private int backTypeId;
    /**
     * Fields named in snake_case keep that spelling in their accessors, so callers use
     * getBack_expire_warning, not a camel-case form.
     */
    @SerializedName("back_expire_warning")
    private String back_expire_warning;
    /**
     * Dates arrive as raw strings; nothing here parses them or checks their format.
     */
    @SerializedName("birth_day")
    private String birthDay;
    @Expose
    @SerializedName("birth_day_prob")
    private float birthDayProb;
    @SerializedName("card_type")
    private String cardType;
    @SerializedName("expire_warning")
    private String expire_warning;
    @SerializedName("gender")
    private String gender;
    /**
     * Held as a String, which keeps any leading zeros in the number that an int would drop.
     */
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("id_fake_prob")
    private float idFakeProb;
    @SerializedName("origin_location")
    private String originLocation;
    @Expose
    @SerializedName("origin_location_prob")
    private float originLocationProb;
    @SerializedName("recent_location")
    private String recentLocation;
    @Expose
    @SerializedName("recent_location_prob")
    private float recentLocationProb;
    /**
     * Gson builds this from the nested tampering object; it is null when that key is absent, so
     * check it before calling getIsLegal.
     */
    @Expose
    @SerializedName("tampering")
    private Tampering tampering;
    @Expose
    @SerializedName("gender_prob")
    private float genderProb;
    /**
     * Unlike issue_date_probs, which is parsed into a List<Float>, this stays one String for
     * callers to split; a JSON array under this key would make Gson fail.
     */
    @Expose
    @SerializedName("id_probs")
    private String idProbs;
    @SerializedName("issue_date")
    private String issueDate;
    @Expose
    @SerializedName("issue_date_prob")
    private float issueDateProb;
    @SerializedName("issue_place")
    private String issuePlace;
    @Expose
    @SerializedName("issue_place_prob")
    private float issuePlaceProb;
    /**
     * The JSON key msg lands in a field called message, read through getMessage; Passport keeps
     * the same key under the name msg.
     */
    @SerializedName("msg")
    private String message;
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("name_prob")
    private float nameProb;
    @SerializedName("nationality")
    private String nationality;
    @Expose
    @SerializedName("nationality_prob")
    private float nationalityProb;
    /**
     * The explicit null matches Java's default; Gson puts a list here only when the key is
     * present, so getIssueDateProbs may return null.
     */
    @Expose
    @SerializedName("issue_date_probs")
    private List<Float> issueDateProbs = null;
    /**
     * An int, whereas Passport maps the same type_id key to a String, so code handling both card
     * kinds must convert.
     */
    @SerializedName("type_id")
    private int typeId;
    @SerializedName("valid_date")
    private String validDate;
    @Expose
    @SerializedName("valid_date_prob")
    private float validDateProb;
    /**
     * Null rather than an empty list when the key is absent.
     */
    @SerializedName("warning_msg")
    private List<String> warning_msg;


    public int getBackTypeId() {
        return backTypeId;
    }

    public String getBack_expire_warning() {
        return back_expire_warning;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public float getBirthDayProb() {
        return birthDayProb;
    }

    public String getCardType() {
        return cardType;
    }

    public float getCitizenIdProb() {
        return citizenIdProb;
    }

    public String getExpire_warning() {
        return expire_warning;
    }

    public String getGender() {
        return gender;
    }

    public float getGenderProb() {
        return genderProb;
    }

    public String getId() {
        return id;
    }

    public float getIdFakeProb() {
        return idFakeProb;
    }

    public String getIdProbs() {
        return idProbs;
    }

    public String getIssueDate() {
        return issueDate;
    }

    public float getIssueDateProb() {
        return issueDateProb;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<Float> getIssueDateProbs() {
        return issueDateProbs;
    }

    public String getIssuePlace() {
        return issuePlace;
    }

    public float getIssuePlaceProb() {
        return issuePlaceProb;
    }

    public String getOriginLocation() {
        return originLocation;
    }

    public float getOriginLocationProb() {
        return originLocationProb;
    }

    public String getRecentLocation() {
        return recentLocation;
    }

    public float getRecentLocationProb() {
        return recentLocationProb;
    }

    public String getMessage() {
        return this.message;
    }

    public String getName() {
        return name;
    }

    public float getNameProb() {
        return nameProb;
    }

    public String getNationality() {
        return nationality;
    }

    public float getNationalityProb() {
        return nationalityProb;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValidDate() {
        return validDate;
    }

    public float getValidDateProb() {
        return validDateProb;
    }

    public void setBackTypeId(int backTypeId) {
        this.backTypeId = backTypeId;
    }

    public Tampering getTampering() {
        return tampering;
    }

    public void setTampering(Tampering tampering) {
        this.tampering = tampering;
    }

    public List<String> getWarning_msg() {
        return warning_msg;
    }

    /**
     * Stores the given list itself without copying; later changes to that list are seen through
     * getWarning_msg.
     */
    public void setWarning_msg(List<String> warning_msg) {
        this.warning_msg = warning_msg;
    }

    public void setBack_expire_warning(String back_expire_warning) {
        this.back_expire_warning = back_expire_warning;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthDayProb(float birthDayProb) {
        this.birthDayProb = birthDayProb;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCitizenIdProb(float citizenIdProb) {
        this.citizenIdProb = citizenIdProb;
    }

    public void setExpire_warning(String expire_warning) {
        this.expire_warning = expire_warning;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setGenderProb(float genderProb) {
        this.genderProb = genderProb;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIdFakeProb(float idFakeProb) {
        this.idFakeProb = idFakeProb;
    }

    public void setIdProbs(String idProbs) {
        this.idProbs = idProbs;
    }

    public void setIssueDate(String issueDate) {
        this.issueDate = issueDate;
    }

    public void setIssueDateProb(float issueDateProb) {
        this.issueDateProb = issueDateProb;
    }

    public void setIssueDateProbs(List<Float> issueDateProbs) {
        this.issueDateProbs = issueDateProbs;
    }

    public void setIssuePlace(String issuePlace) {
        this.issuePlace = issuePlace;
    }

    public void setIssuePlaceProb(float issuePlaceProb) {
        this.issuePlaceProb = issuePlaceProb;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameProb(float nameProb) {
        this.nameProb = nameProb;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setNationalityProb(float nationalityProb) {
        this.nationalityProb = nationalityProb;
    }

    public void setOriginLocation(String originLocation) {
        this.originLocation = originLocation;
    }

    public void setOriginLocationProb(float originLocationProb) {
        this.originLocationProb = originLocationProb;
    }

    public void setRecentLocation(String recentLocation) {
        this.recentLocation = recentLocation;
    }

    public void setRecentLocationProb(float recentLocationProb) {
        this.recentLocationProb = recentLocationProb;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setValidDateProb(float validDateProb) {
        this.validDateProb = validDateProb;
    }
}
