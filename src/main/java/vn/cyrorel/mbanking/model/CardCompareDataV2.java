/*
 * Pairs a Vietnamese and an English description and can be sent both as a Parcelable and through
 * Java serialization. The parcel stores vn first and then en, and the constructor reads them in
 * that order.
 */
package vn.cyrorel.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class CardCompareDataV2 implements Serializable, Parcelable {

    public DescriptionLanguage vn;

    public DescriptionLanguage en;

    /**
     * Reads vn and then en with the DescriptionLanguage class loader; swapping the order would
     * swap the two languages.
     */
    public CardCompareDataV2(Parcel in) {
        vn = in.readParcelable(DescriptionLanguage.class.getClassLoader());
        en = in.readParcelable(DescriptionLanguage.class.getClassLoader());
    }

    public static final Creator<CardCompareDataV2> CREATOR = new Creator<CardCompareDataV2>() {
        @Override
        public CardCompareDataV2 createFromParcel(Parcel in) {
            return new CardCompareDataV2(in);
        }

        @Override
        public CardCompareDataV2[] newArray(int size) {
            return new CardCompareDataV2[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the constructor; a null language is written as
     * null and read back as null.
     */
    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeParcelable(vn, i);
        parcel.writeParcelable(en, i);
    }
}
