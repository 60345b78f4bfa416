/*
 * Mutable request parameters for adding identity-card information: personal fields read from a
 * card, card identifiers, customer and session ids, a target URL and front and back image URLs.
 * Setters store a value and return the same instance for chaining; getters return the stored value
 * unchanged. Nothing here validates, trims or formats the strings, so any date or id format is up
 * to the caller.
 */
package com.telviren.idg.sdk.model;

public class AddInformationParam {
    /**
     * The eight fields with an "" initializer (full_name, dob, gender, recent_location,
     * issue_date, issue_place, valid_date, origin_location) read as empty strings until set.
     */
    private String full_name = "";
    private String dob = "";
    private String gender = "";
    private String recent_location = "";
    private String issue_date = "";
    private String issue_place = "";
    /**
     * From here on, fields without an initializer read as null until set. That includes
     * card_category_id, card_id and client_session, whereas AddFaceParam starts its client_session
     * at "".
     */
    private String card_category_id;
    private String card_id;
    private String valid_date = "";
    private String origin_location = "";
    private String client_session;
    private String add_information_url;
    private String uuid_customer;
    /**
     * The two image fields hold URLs, not image bytes; the setters store the strings as given.
     */
    private String image_front_url;
    private String image_back_url;

    /**
     * Getters return the raw field, so a caller can tell an untouched null field from one of the
     * "" defaulted fields.
     */
    public String getAdd_information_url() {
        return add_information_url;
    }

    public String getCard_category_id() {
        return card_category_id;
    }

    public String getCard_id() {
        return card_id;
    }

    public String getClient_session() {
        return client_session;
    }

    public String getDob() {
        return dob;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getGender() {
        return gender;
    }

    public String getImage_back_url() {
        return image_back_url;
    }

    public String getImage_front_url() {
        return image_front_url;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public String getIssue_place() {
        return issue_place;
    }

    public String getOrigin_location() {
        return origin_location;
    }

    public String getRecent_location() {
        return recent_location;
    }

    public String getUuid_customer() {
        return uuid_customer;
    }

    public String getValid_date() {
        return valid_date;
    }

    /**
     * Every setter returns this, so calls chain in any order, and a later call to the same setter
     * overwrites the earlier value.
     */
    public AddInformationParam setAdd_information_url(String add_information_url) {
        this.add_information_url = add_information_url;
        return this;
    }

    public AddInformationParam setCard_category_id(String card_category_id) {
        this.card_category_id = card_category_id;
        return this;
    }

    public AddInformationParam setCard_id(String card_id) {
        this.card_id = card_id;
        return this;
    }

    public AddInformationParam setClient_session(String client_session) {
        this.client_session = client_session;
        return this;
    }

    /**
     * The date is stored as a plain string; no parsing or format check happens here.
     */
    public AddInformationParam setDob(String dob) {
        this.dob = dob;
        return this;
    }

    public AddInformationParam setFull_name(String full_name) {
        this.full_name = full_name;
        return this;
    }

    public AddInformationParam setGender(String gender) {
        this.gender = gender;
        return this;
    }

    public AddInformationParam setImage_back_url(String image_back_url) {
        this.image_back_url = image_back_url;
        return this;
    }

    public AddInformationParam setImage_front_url(String image_front_url) {
        this.image_front_url = image_front_url;
        return this;
    }

    public AddInformationParam setIssue_date(String issue_date) {
        this.issue_date = issue_date;
        return this;
    }

    public AddInformationParam setIssue_place(String issue_place) {
        this.issue_place = issue_place;
        return this;
    }

    public AddInformationParam setOrigin_location(String origin_location) {
        this.origin_location = origin_location;
        return this;
    }

    public AddInformationParam setRecent_location(String recent_location) {
        this.recent_location = recent_location;
        return this;
    }

    public AddInformationParam setUuid_customer(String uuid_customer) {
        this.uuid_customer = uuid_customer;
        return this;
    }

    public AddInformationParam setValid_date(String valid_date) {
        this.valid_date = valid_date;
        return this;
    }
}
