/*
 * Holds one language's text for a card description: slogan, subtitle, promo lines, fee, interest,
 * interest-free-day and limit texts, plus two feature flags. As a Parcelable, writeToParcel writes
 * the fields in a fixed sequence, and the Parcel constructor reads them back in that same
 * sequence.
 */
package vn.cyrorel.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;

public class DescriptionLanguage implements Serializable, Parcelable {
    public static final Parcelable.Creator<DescriptionLanguage> CREATOR = new Parcelable.Creator<DescriptionLanguage>() {
        @Override // android.os.Parcelable.Creator
        public DescriptionLanguage createFromParcel(Parcel parcel) {
            return new DescriptionLanguage(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public DescriptionLanguage[] newArray(int size) {
            return new DescriptionLanguage[size];
        }
    };
    /**
     * The two boolean flags travel through the Parcel as single bytes, because Parcel has no
     * boolean write used here.
     */
    public boolean cashbackPolicy;
    public String firstAnnualFeeContent;
    public boolean globalTravelInsurance;
    public String interestFreeDay;
    public String interestPerMonthContent;
    public ArrayList<String> listPromo;
    public String maxCreditLimitContent;
    public String minCreditLimitContent;
    public String slogan;
    public String subTitle;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Each read must match writeToParcel field by field. Parcel values are positional, so a
     * reordered or missing read shifts every later value.
     */
    public DescriptionLanguage(Parcel parcel) {
        this.slogan = parcel.readString();
        this.subTitle = parcel.readString();
        // createStringArrayList pairs with writeStringList, so a list written as null comes back
        // as null.
        this.listPromo = parcel.createStringArrayList();
        this.firstAnnualFeeContent = parcel.readString();
        this.interestPerMonthContent = parcel.readString();
        this.interestFreeDay = parcel.readString();
        // Any nonzero byte reads as true. The writer only emits 1 or 0.
        this.cashbackPolicy = parcel.readByte() != 0;
        this.globalTravelInsurance = parcel.readByte() != 0;
        this.minCreditLimitContent = parcel.readString();
        this.maxCreditLimitContent = parcel.readString();
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NonNull Parcel parcel, int flags) {
        parcel.writeString(this.slogan);
        parcel.writeString(this.subTitle);
        parcel.writeStringList(this.listPromo);
        parcel.writeString(this.firstAnnualFeeContent);
        parcel.writeString(this.interestPerMonthContent);
        parcel.writeString(this.interestFreeDay);
        parcel.writeByte(this.cashbackPolicy ? (byte) 1 : 0);
        parcel.writeByte(this.globalTravelInsurance ? (byte) 1 : 0);
        parcel.writeString(this.minCreditLimitContent);
        parcel.writeString(this.maxCreditLimitContent);
    }
}
