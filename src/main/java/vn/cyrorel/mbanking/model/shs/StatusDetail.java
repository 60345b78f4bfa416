/*
 * Holds a response code with English and Vietnamese descriptions. Gson reads it from JSON, and it
 * is also passed between Android components as a Parcelable.
 */
package vn.cyrorel.mbanking.model.shs;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class StatusDetail implements Parcelable {
    @SerializedName("respCode")
    public String respCode;

    @SerializedName("respDescEn")
    public String respDescEn;

    @SerializedName("respDescVn")
    public String respDescVn;


    /**
     * Reads the three strings in the order writeToParcel writes them. Changing the order in one
     * method without the other would swap the values on the receiving side.
     */
    public StatusDetail(Parcel in) {
        respCode = in.readString();
        respDescEn = in.readString();
        respDescVn = in.readString();
    }

    /**
     * CREATOR lets Android rebuild instances from a Parcel through the Parcel constructor and
     * allocate typed arrays.
     */
    public static final Creator<StatusDetail> CREATOR = new Creator<StatusDetail>() {
        @Override
        public StatusDetail createFromParcel(Parcel in) {
            return new StatusDetail(in);
        }

        @Override
        public StatusDetail[] newArray(int size) {
            return new StatusDetail[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written to the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(respCode);
        dest.writeString(respDescEn);
        dest.writeString(respDescVn);
    }

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespDescEn() {
        return respDescEn;
    }

    public void setRespDescEn(String respDescEn) {
        this.respDescEn = respDescEn;
    }

    public String getRespDescVn() {
        return respDescVn;
    }

    public void setRespDescVn(String respDescVn) {
        this.respDescVn = respDescVn;
    }
}
