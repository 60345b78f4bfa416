/*
 * Parcelable and Serializable pair of DescriptionLanguage lists, vn and en. It can only be rebuilt
 * from a Parcel, because that is its sole constructor. writeToParcel writes vn then en, and the
 * Parcel constructor reads them back in that order through DescriptionLanguage.CREATOR.
 */
package vn.cyrorel.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public class ContentDetail implements Serializable, Parcelable {
    public ArrayList<DescriptionLanguage> vn;

    public ArrayList<DescriptionLanguage> en;

    public ContentDetail(Parcel in) {
        vn = in.createTypedArrayList(DescriptionLanguage.CREATOR);
        en = in.createTypedArrayList(DescriptionLanguage.CREATOR);
    }

    /**
     * A null list is written as a null marker, and createTypedArrayList then returns null rather
     * than an empty list.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeTypedList(vn);
        dest.writeTypedList(en);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ContentDetail> CREATOR = new Creator<ContentDetail>() {
        @Override
        public ContentDetail createFromParcel(Parcel in) {
            return new ContentDetail(in);
        }

        @Override
        public ContentDetail[] newArray(int size) {
            return new ContentDetail[size];
        }
    };
}
