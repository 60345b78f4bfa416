/*
 * Holds a notification detail reply that Gson fills from JSON, each annotated field bound to the
 * key in its SerializedName. Only getSendType adds logic; every other accessor reads or writes its
 * field directly.
 */
package vn.cyrorel.mbanking.model;

import com.google.gson.annotations.SerializedName;

public class GetNotifyDetailResponse {
    /**
     * These fields have package-private access, so code in other packages must go through the
     * accessors; the SerializedName strings, not the Java names, decide which JSON keys are read.
     */
    @SerializedName("status") String status;
    @SerializedName("error") String error;
    @SerializedName("statusDetail") PromoStatusDetail statusDetail;

    @SerializedName("notifyUrl") String notifyUrl;
    @SerializedName("imageUrl") String imageUrl;
    @SerializedName("content") String content;
    @SerializedName("dateFormat") String dateFormat;
    @SerializedName("id") String id;
    /**
     * The empty-string initializer holds only until something assigns the field; setSendType(null)
     * still stores null.
     */
    @SerializedName("sendType") String sendType = "";
    @SerializedName("refId") String refId;
    @SerializedName("title") String title;
    @SerializedName("payload") String payload;

    /**
     * Unlike the other fields, it is public and has no SerializedName, so it is set directly or
     * through setCardNumMask.
     */
    public String cardNumMask;

    /**
     * Replaces a stored null with an empty string before returning, so the result never needs a
     * null check and the field stays non-null afterwards.
     */
    public String getSendType() {
        if(sendType == null) {
            sendType = "";
        }
        return sendType;
    }

    public String getCardNumMask() {
        return cardNumMask;
    }

    public String getContent() {
        return content;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public String getError() {
        return error;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNotifyUrl() {
        return notifyUrl;
    }

    public String getPayload() {
        return payload;
    }

    public String getRefId() {
        return refId;
    }

    public String getStatus() {
        return status;
    }

    public PromoStatusDetail getStatusDetail() {
        return statusDetail;
    }

    public String getTitle() {
        return title;
    }

    public void setCardNumMask(String cardNumMask) {
        this.cardNumMask = cardNumMask;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNotifyUrl(String notifyUrl) {
        this.notifyUrl = notifyUrl;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setSendType(String sendType) {
        this.sendType = sendType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDetail(PromoStatusDetail statusDetail) {
        this.statusDetail = statusDetail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
