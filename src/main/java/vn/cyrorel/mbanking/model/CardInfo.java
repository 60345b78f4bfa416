/*
 * Parcelable snapshot of one card's data, held almost entirely as public Strings so it can be
 * passed between Android components. writeToParcel and the Parcel constructor must handle the same
 * 24 strings in the same order, and CREATOR is how Android reaches that constructor. Identity for
 * equals and hashCode rests on CardNo alone. The description and imageUrl getters replace a null
 * with an empty string.
 */
package vn.cyrorel.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CardInfo implements Parcelable {
    /**
     * All 22 values here are public, unparsed text, including balances and dates, so any
     * arithmetic or formatting happens outside this class.
     */
    public String CardNo, CardNoMask, CardHolderName, OpenDate, ExpDate,
            Status, AcctNo, AvailBal, CardType, ProductName, CanAction, StatusVn, StatusEn,
            ExceedLimit, PurchaseDebit, OutStandingBalance, Tad, Mad, cashBackMethod, contracId,
            cardCheckDate, cardPromo;
    public String description;
    public String imageUrl;
    public String autoDebitState;



    /**
     * Matches only another CardInfo whose CardNo equals this one ignoring case; every other field
     * is ignored. this.CardNo must be non-null, because equalsIgnoreCase is called on it.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CardInfo) {
            CardInfo info = (CardInfo) obj;
            return this.CardNo.equalsIgnoreCase(info.CardNo);
        }
        return false;
    }

    /**
     * Stores "" in place of null, so after one call the field itself is non-null and writeToParcel
     * writes "" rather than null; getImageUrl below works the same way.
     */
    public String getDescription() {
        if (description == null) {
            description = "";
        }
        return description;
    }

    public String getImageUrl() {
        if (imageUrl == null) {
            imageUrl = "";
        }
        return imageUrl;
    }

    /**
     * The write order is the wire format. The Parcel constructor reads strings back by position,
     * so adding, removing or reordering a field here without the same change there shifts every
     * later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.CardNo);
        dest.writeString(this.CardNoMask);
        dest.writeString(this.CardHolderName);
        dest.writeString(this.OpenDate);
        dest.writeString(this.ExpDate);
        dest.writeString(this.Status);
        dest.writeString(this.AcctNo);
        dest.writeString(this.AvailBal);
        dest.writeString(this.CardType);
        dest.writeString(this.ProductName);
        dest.writeString(this.CanAction);
        dest.writeString(this.StatusVn);
        dest.writeString(this.StatusEn);
        dest.writeString(this.ExceedLimit);
        dest.writeString(this.PurchaseDebit);
        dest.writeString(this.OutStandingBalance);
        dest.writeString(this.Tad);
        dest.writeString(this.Mad);
        dest.writeString(this.cashBackMethod);
        dest.writeString(this.contracId);
        dest.writeString(this.cardCheckDate);
        dest.writeString(this.cardPromo);
        dest.writeString(this.description);
        dest.writeString(this.imageUrl);
    }

    /**
     * Leaves every field null; callers fill the public fields directly.
     */
    public CardInfo() {
    }

    public CardInfo(Parcel in) {
        this.CardNo = in.readString();
        this.CardNoMask = in.readString();
        this.CardHolderName = in.readString();
        this.OpenDate = in.readString();
        this.ExpDate = in.readString();
        this.Status = in.readString();
        this.AcctNo = in.readString();
        this.AvailBal = in.readString();
        this.CardType = in.readString();
        this.ProductName = in.readString();
        this.CanAction = in.readString();
        this.StatusVn = in.readString();
        this.StatusEn = in.readString();
        this.ExceedLimit = in.readString();
        this.PurchaseDebit = in.readString();
        this.OutStandingBalance = in.readString();
        this.Tad = in.readString();
        this.Mad = in.readString();
        this.cashBackMethod = in.readString();
        this.contracId = in.readString();
        this.cardCheckDate = in.readString();
        this.cardPromo = in.readString();
        this.description = in.readString();
        this.imageUrl = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls of the requested size.
     */
    public static final Creator<CardInfo> CREATOR = new Creator<CardInfo>() {
        @Override
        public CardInfo createFromParcel(Parcel source) {
            return new CardInfo(source);
        }

        @Override
        public CardInfo[] newArray(int size) {
            return new CardInfo[size];
        }
    };

    /**
     * Returns zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Hashes the CardNo string only, so this also needs CardNo to be non-null.
     */
    @Override
    public int hashCode() {
        return this.CardNo.hashCode();
    }

    public void setDescription(String description) {
        this.description = description;
    }



    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
