/*
 * Gathers seven values for a face search request and returns the same instance from every setter
 * so calls can be chained; it holds no logic beyond storing them.
 */
package com.telviren.idg.sdk.model;

public class SearchFaceParam {
    private String search_face_url;
    private String hash_face;
    private String client_session;
    private String uuid_unit;
    /**
     * Unset numbers stay 0 and threshold stays 0.0f; nothing here rejects negative or out-of-range
     * values.
     */
    private int max_result;
    private int step_id;
    private float threshold;

    public String getClient_session() {
        return client_session;
    }

    public String getHash_face() {
        return hash_face;
    }

    public int getMax_result() {
        return max_result;
    }

    public String getSearch_face_url() {
        return search_face_url;
    }

    public int getStep_id() {
        return step_id;
    }

    public float getThreshold() {
        return threshold;
    }

    public String getUuid_unit() {
        return uuid_unit;
    }

    /**
     * Chaining example: new
     * SearchFaceParam().setSearch_face_url(u).setMax_result(5).setThreshold(0.8f) yields one
     * object with those three set and the other four still null or 0.
     */
    public SearchFaceParam setClient_session(String client_session) {
        this.client_session = client_session;
        return this;
    }

    public SearchFaceParam setHash_face(String hash_face) {
        this.hash_face = hash_face;
        return this;
    }

    public SearchFaceParam setMax_result(int max_result) {
        this.max_result = max_result;
        return this;
    }

    public SearchFaceParam setSearch_face_url(String url) {
        this.search_face_url = url;
        return this;
    }

    public SearchFaceParam setStep_id(int step_id) {
        this.step_id = step_id;
        return this;
    }

    public SearchFaceParam setThreshold(float threshold) {
        this.threshold = threshold;
        return this;
    }

    public SearchFaceParam setUuid_unit(String uuid_unit) {
        this.uuid_unit = uuid_unit;
        return this;
    }
}
