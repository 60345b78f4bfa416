/*
 * Gathers six string values for a face verification request, set by chained calls because each
 * setter returns the same instance.
 */
package com.telviren.idg.sdk.model;

public class VerifyFaceParam {
    /**
     * All six start null and nothing checks them, so any left unset reach callers of the getters
     * as null.
     */
    private String verify_face_url;
    private String hash_face;
    private String client_session;
    private String card_id;
    private String uuid_unit;
    private String uuid_customer;

    public String getCard_id() {
        return card_id;
    }

    public String getClient_session() {
        return client_session;
    }

    public String getHash_face() {
        return hash_face;
    }

    public String getUuid_customer() {
        return uuid_customer;
    }

    public String getUuid_unit() {
        return uuid_unit;
    }

    public String getVerify_face_url() {
        return verify_face_url;
    }

    /**
     * Chaining example: new VerifyFaceParam().setVerify_face_url(u).setCard_id(c) returns one
     * object with those two fields set and the other four still null.
     */
    public VerifyFaceParam setCard_id(String card_id) {
        this.card_id = card_id;
        return this;
    }

    public VerifyFaceParam setClient_session(String client_session) {
        this.client_session = client_session;
        return this;
    }

    public VerifyFaceParam setHash_face(String hash_face) {
        this.hash_face = hash_face;
        return this;
    }

    public VerifyFaceParam setUuid_customer(String uuid_customer) {
        this.uuid_customer = uuid_customer;
        return this;
    }

    public VerifyFaceParam setUuid_unit(String uuid_unit) {
        this.uuid_unit = uuid_unit;
        return this;
    }

    public VerifyFaceParam setVerify_face_url(String verify_face_url) {
        this.verify_face_url = verify_face_url;
        return this;
    }
}
