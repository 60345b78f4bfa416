/*
 * Hashes of the card front, card rear and portrait images, stamped with the date the object was
 * built, ready to send as JSON. toJSON builds an org.json object by hand instead of going through
 * Gson. It writes date, hash_front and hash_portrait even when they are null, and writes hash_rear
 * only when it is non-empty.
 */
package com.telviren.idg.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.telviren.idg.sdk.StringUtils;
import com.telviren.idg.sdk.ViewUtils;

import java.util.Date;

import org.json.JSONObject;

public class ExtraInfoObject {

    /**
     * Final, with no setter, and set once when the object is built by formatting the current time
     * through ViewUtils.formatDate, so it records creation time, not send time.
     */
    @Expose
    @SerializedName("date")
    private final String date = ViewUtils.formatDate(new Date());
    @Expose
    @SerializedName("hash_front")
    private String hash_front;
    @Expose
    @SerializedName("hash_rear")
    private String hash_rear;
    @Expose
    @SerializedName("hash_portrait")
    private String hash_portrait;

    public String getHash_front() {
        return hash_front;
    }

    public String getHash_portrait() {
        return hash_portrait;
    }

    public String getHash_rear() {
        return hash_rear;
    }

    public void setHash_front(String hash_front) {
        this.hash_front = hash_front;
    }

    public void setHash_portrait(String hash_portrait) {
        this.hash_portrait = hash_portrait;
    }

    public void setHash_rear(String hash_rear) {
        this.hash_rear = hash_rear;
    }

    /**
     * Null fields become JSONObject.NULL, so their keys still appear with a JSON null instead of
     * being dropped.
     */
    public JSONObject toJSON() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("date", date == null ? JSONObject.NULL : date);
            jsonObject.put("hash_front", hash_front == null ? JSONObject.NULL : hash_front);
            // hash_rear is written only when StringUtils.isEmpty reports it non-empty, so a
            // request with no rear hash has no hash_rear key at all.
            if (!StringUtils.isEmpty(hash_rear)) {
                jsonObject.put("hash_rear", hash_rear == null ? JSONObject.NULL : hash_rear);
            }
            jsonObject.put("hash_portrait", hash_portrait == null ? JSONObject.NULL : hash_portrait);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
