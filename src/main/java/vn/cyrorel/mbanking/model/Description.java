/*
 * Holds a description in two languages, vn and en, each a DescriptionLanguage. It can be passed
 * between Android components as a Parcelable or written as Serializable.
 */
package vn.cyrorel.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class Description implements Serializable, Parcelable {
    /**
     * Android finds CREATOR by name to rebuild instances from a Parcel. Both of its methods hand
     * off to the Parcel constructor or plain array allocation.
     */
    public static final Parcelable.Creator<Description> CREATOR = new Parcelable.Creator<Description>() {
        @Override // android.os.Parcelable.Creator
        public Description createFromParcel(Parcel parcel) {
            return new Description(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Description[] newArray(int size) {
            return new Description[size];
        }
    };
    public DescriptionLanguage vn, en;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Reads vn and then en, the same order writeToParcel writes them. Swapping the order on only
     * one side would swap the two languages.
     */
    public Description(Parcel parcel) {
        vn = parcel.readParcelable(DescriptionLanguage.class.getClassLoader());
        en = parcel.readParcelable(DescriptionLanguage.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeParcelable(vn, flags);
        parcel.writeParcelable(en, flags);
    }
}
