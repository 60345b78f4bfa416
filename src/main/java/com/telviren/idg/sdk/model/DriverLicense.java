/*
 * Gson-mapped result of reading a driver's license. Most text fields, such as name, birth day,
 * citizen id, issue date and place, and origin and recent location, are paired with a float *_prob
 * field holding a per-field score. Beside these are card type, nationality, rank, a type id, a
 * nested tampering object, an id fake score and warning messages. Each @SerializedName gives the
 * snake_case JSON key a camelCase field. Nothing here checks or combines the values; callers read
 * the getters and apply their own thresholds.
 */
package com.telviren.idg.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DriverLicense {
    @Expose
    @SerializedName("birth_day")
    private String birthDay;

    /**
     * The float score fields are primitives, so a score missing from the JSON reads as 0.0 and
     * cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("birth_day_prob")
    private float birthDayProb;

    @Expose
    @SerializedName("card_type")
    private String cardType;

    @Expose
    @SerializedName("citizen_id")
    private String citizenId;

    @Expose
    @SerializedName("citizen_id_prob")
    private float citizenIdProb;

    /**
     * Keeps its snake_case name and has only a getter, so this value can be filled only by
     * deserialization, not through a setter.
     */
    @Expose
    @SerializedName("expire_warning")
    private String expire_warning;

    @Expose
    @SerializedName("gender")
    private String gender;

    @Expose
    @SerializedName("gender_prob")
    private float genderProb;

    @Expose
    @SerializedName("id")
    private String id;

    /**
     * Unlike the other *_prob fields, this score is not paired with a text field.
     */
    @Expose
    @SerializedName("id_fake_prob")
    private float idFakeProb;

    @Expose
    @SerializedName("id_prob")
    private float idProb;

    /**
     * Unlike the other scores, id_probs is a String and is kept as received, with no parsing.
     */
    @Expose
    @SerializedName("id_probs")
    private String idProbs;

    @Expose
    @SerializedName("issue_date")
    private String issueDate;

    @Expose
    @SerializedName("issue_date_prob")
    private float issueDateProb;

    @Expose
    @SerializedName("issue_place")
    private String issuePlace;

    @Expose
    @SerializedName("issue_place_prob")
    private float issuePlaceProb;

    @Expose
    @SerializedName("msg")
    private String msg;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("name_prob")
    private float nameProb;

    @Expose
    @SerializedName("nation_policy")
    private String nationPolicy;

    @Expose
    @SerializedName("nation_slogan")
    private String nationSlogan;

    @Expose
    @SerializedName("nationality")
    private String nationality;

    @Expose
    @SerializedName("origin_location")
    private String originLocation;

    @Expose
    @SerializedName("origin_location_prob")
    private float originLocationProb;

    @Expose
    @SerializedName("rank")
    private String rank;

    @Expose
    @SerializedName("recent_location")
    private String recentLocation;

    @Expose
    @SerializedName("recent_location_prob")
    private float recentLocationProb;

    /**
     * Gson builds this nested Tampering object from the "tampering" key, and it stays null when
     * that key is absent.
     */
    @Expose
    @SerializedName("tampering")
    private Tampering tampering;

    @SerializedName("warning_msg")
    private List<String> warning_msg;

    /**
     * A primitive int, so a missing type_id reads as 0.
     */
    @Expose
    @SerializedName("type_id")
    private int typeId;

    @Expose
    @SerializedName("valid_date")
    private String validDate;

    public String getBirthDay() {
        return birthDay;
    }

    public float getBirthDayProb() {
        return birthDayProb;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCitizenId() {
        return citizenId;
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

    public float getIdProb() {
        return idProb;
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

    public String getIssuePlace() {
        return issuePlace;
    }

    public float getIssuePlaceProb() {
        return issuePlaceProb;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public float getNameProb() {
        return nameProb;
    }

    public String getNationPolicy() {
        return nationPolicy;
    }

    public String getNationSlogan() {
        return nationSlogan;
    }

    public String getNationality() {
        return nationality;
    }

    public String getOriginLocation() {
        return originLocation;
    }

    public float getOriginLocationProb() {
        return originLocationProb;
    }

    public String getRank() {
        return rank;
    }

    public String getRecentLocation() {
        return recentLocation;
    }

    public float getRecentLocationProb() {
        return recentLocationProb;
    }

    public Tampering getTampering() {
        return tampering;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getValidDate() {
        return validDate;
    }

    public List<String> getWarning_msg() {
        return warning_msg;
    }

    /**
     * The setters return void and only assign, so they cannot be chained the way the request
     * parameter classes can.
     */
    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setBirthDayProb(float birthDayProb) {
        this.birthDayProb = birthDayProb;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCitizenId(String citizenId) {
        this.citizenId = citizenId;
    }

    public void setCitizenIdProb(float citizenIdProb) {
        this.citizenIdProb = citizenIdProb;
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

    public void setIdProb(float idProb) {
        this.idProb = idProb;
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

    public void setIssuePlace(String issuePlace) {
        this.issuePlace = issuePlace;
    }

    public void setIssuePlaceProb(float issuePlaceProb) {
        this.issuePlaceProb = issuePlaceProb;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameProb(float nameProb) {
        this.nameProb = nameProb;
    }

    public void setNationPolicy(String nationPolicy) {
        this.nationPolicy = nationPolicy;
    }

    public void setNationSlogan(String nationSlogan) {
        this.nationSlogan = nationSlogan;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setOriginLocation(String originLocation) {
        this.originLocation = originLocation;
    }

    public void setOriginLocationProb(float originLocationProb) {
        this.originLocationProb = originLocationProb;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRecentLocation(String recentLocation) {
        this.recentLocation = recentLocation;
    }

    public void setRecentLocationProb(float recentLocationProb) {
        this.recentLocationProb = recentLocationProb;
    }

    public void setTampering(Tampering tampering) {
        this.tampering = tampering;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public void setWarning_msg(List<String> warning_msg) {
        this.warning_msg = warning_msg;
    }
}
