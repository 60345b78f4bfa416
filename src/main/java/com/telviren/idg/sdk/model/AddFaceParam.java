/*
 * Mutable request parameters for adding a face, filled through setters that each return the same
 * instance so calls chain, and read back through plain getters. No method checks or converts a
 * value; what a caller stores is exactly what the getters return.
 */
package com.telviren.idg.sdk.model;

public class AddFaceParam {
    /**
     * The string fields with an initializer start as empty strings, so their getters return ""
     * until set; passing null to a setter still stores null.
     */
    private String uuid_unit = "";
    private String hash_face = "";
    private String full_name = "";
    private String phone = "";
    private String email = "";
    /**
     * Both int fields default to 0 when never set.
     */
    private int status;
    private String client_session = "";
    private int threshold_optional;
    /**
     * This field has no initializer, so getAdd_face_url returns null until setAdd_face_url is
     * called.
     */
    private String add_face_url;

    public String getAdd_face_url() {
        return add_face_url;
    }

    public String getClient_session() {
        return client_session;
    }

    public String getEmail() {
        return email;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getHash_face() {
        return hash_face;
    }

    public String getPhone() {
        return phone;
    }

    public int getStatus() {
        return status;
    }

    public int getThreshold_optional() {
        return threshold_optional;
    }

    public String getUuid_unit() {
        return uuid_unit;
    }

    /**
     * Each setter returns this, so a request builds in one expression, for example new
     * AddFaceParam().setUuid_unit(u).setHash_face(h).setStatus(1).
     */
    public AddFaceParam setAdd_face_url(String add_face_url) {
        this.add_face_url = add_face_url;
        return this;
    }

    public AddFaceParam setClient_session(String client_session) {
        this.client_session = client_session;
        return this;
    }

    public AddFaceParam setEmail(String email) {
        this.email = email;
        return this;
    }

    public AddFaceParam setFull_name(String full_name) {
        this.full_name = full_name;
        return this;
    }

    public AddFaceParam setHash_face(String hash_face) {
        this.hash_face = hash_face;
        return this;
    }

    public AddFaceParam setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public AddFaceParam setStatus(int status) {
        this.status = status;
        return this;
    }

    public AddFaceParam setThreshold_optional(int threshold_optional) {
        this.threshold_optional = threshold_optional;
        return this;
    }

    public AddFaceParam setUuid_unit(String uuid_unit) {
        this.uuid_unit = uuid_unit;
        return this;
    }
}
