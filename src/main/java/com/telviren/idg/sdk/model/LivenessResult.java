/*
 * Holds Gson's reading of one liveness-check response, with blur_face, is_eye_open, liveness and
 * liveness_msg as strings and face_swapping and fake_liveness as booleans. Every field has
 * @Expose, so even a Gson that keeps only exposed fields fills all six.
 */
package com.telviren.idg.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LivenessResult {
    @Expose
    @SerializedName("blur_face")
    private String blur_face;

    public String getBlur_face() {
        return blur_face;
    }

    public String getIs_eye_open() {
        return is_eye_open;
    }

    public String getLiveness() {
        return liveness;
    }

    public String getLiveness_msg() {
        return liveness_msg;
    }

    public boolean isFace_swapping() {
        return face_swapping;
    }

    public boolean isFake_liveness() {
        return fake_liveness;
    }

    /**
     * is_eye_open is a String, not a boolean, so callers compare its text rather than test it
     * directly.
     */
    @Expose
    @SerializedName("is_eye_open")
    private String is_eye_open;
    @Expose
    @SerializedName("liveness")
    private String liveness;
    @Expose
    @SerializedName("liveness_msg")
    private String liveness_msg;
    /**
     * A missing boolean key leaves false, which reads the same as an explicit false result.
     */
    @Expose
    @SerializedName("face_swapping")
    private boolean face_swapping;
    @Expose
    @SerializedName("fake_liveness")
    private boolean fake_liveness;

    public void setBlur_face(String blur_face) {
        this.blur_face = blur_face;
    }

    public void setFace_swapping(boolean face_swapping) {
        this.face_swapping = face_swapping;
    }

    public void setFake_liveness(boolean fake_liveness) {
        this.fake_liveness = fake_liveness;
    }

    public void setIs_eye_open(String is_eye_open) {
        this.is_eye_open = is_eye_open;
    }

    public void setLiveness(String liveness) {
        this.liveness = liveness;
    }

    public void setLiveness_msg(String liveness_msg) {
        this.liveness_msg = liveness_msg;
    }
}
