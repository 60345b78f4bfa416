/*
 * Wraps two lists of DescriptionLanguage entries and passes them through a Parcel; Serializable is
 * also declared. The only constructor reads from a Parcel, so instances come from CREATOR or that
 * constructor.
 */
package vn.cyrorel.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public class TitleDetail implements Serializable, Parcelable {

    public ArrayList<DescriptionLanguage> descriptionsVn;
    public ArrayList<DescriptionLanguage> en;

    /**
     * Reads descriptionsVn before en, the same order writeToParcel writes them; a list written as
     * null comes back as null.
     */
    public TitleDetail(Parcel in) {
        descriptionsVn = in.createTypedArrayList(DescriptionLanguage.CREATOR);
        en = in.createTypedArrayList(DescriptionLanguage.CREATOR);
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeTypedList(descriptionsVn);
        dest.writeTypedList(en);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TitleDetail> CREATOR = new Creator<TitleDetail>() {
        @Override
        public TitleDetail createFromParcel(Parcel in) {
            return new TitleDetail(in);
        }

        @Override
        public TitleDetail[] newArray(int size) {
            return new TitleDetail[size];
        }
    };
}
