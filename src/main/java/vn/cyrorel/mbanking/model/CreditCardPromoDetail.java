/*
 * Parcelable and Serializable description of one credit card offer: identifiers, limits, fees,
 * rates, flags, image addresses, and nested description, title, content and compare objects. It is
 * built only from a Parcel. writeToParcel and the Parcel constructor share one fixed field order
 * that is not the declaration order, so the two must be edited together. getCardType replaces a
 * null cardType with an empty string and keeps it.
 */
package vn.cyrorel.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

public class CreditCardPromoDetail implements Serializable, Parcelable {
    public String contractId, binCard, cardName, cardCode, cardImageUrl;
    /**
     * Day values and rates are doubles, while limits, fees, offerAmount and interestFreeDays are
     * ints; each is written and read with the matching Parcel call.
     */
    public double billDay, paymentDay, interestPerMonth, interestPerYear;
    public int minCreditLimit, maxCreditLimit, annualFeeAmount, offerAmount, interestFreeDays;
    /**
     * Booleans travel as one byte each: true is written as 1, and any non-zero byte reads back as
     * true. For example, firstAnnualFree true gives byte 1, and 1 != 0 yields true.
     */
    public boolean firstAnnualFree, cashbackPolicy, globalTravelInsurance, existCard, defaultCard;
    public double validityMonth;

    public String cardType;
    public String imageUrl;
    public String cardImageCompareUrl;
    /**
     * These nested objects are written with writeParcelable, which records their class, and read
     * with that type's own class loader so the class can be found; a null field arrives as null.
     */
    public Description description;
    public TitleDetail titleDetail, popupTitle;
    public ContentDetail popupContent, contentDetail;
    public CardCompareDataV2 cardCompareData;

    public String getCardType() {
        if (cardType == null)
            cardType = "";
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: strings, numbers and flags
     * first, then the six nested objects, then existCard, defaultCard and cardType. A type
     * mismatch or a skipped read misaligns every later value.
     */
    public CreditCardPromoDetail(Parcel in) {
        contractId = in.readString();
        binCard = in.readString();
        cardName = in.readString();
        cardCode = in.readString();
        billDay = in.readDouble();
        paymentDay = in.readDouble();
        minCreditLimit = in.readInt();
        maxCreditLimit = in.readInt();
        annualFeeAmount = in.readInt();
        firstAnnualFree = in.readByte() != 0;
        interestPerMonth = in.readDouble();
        interestPerYear = in.readDouble();
        interestFreeDays = in.readInt();
        cashbackPolicy = in.readByte() != 0;
        globalTravelInsurance = in.readByte() != 0;
        cardImageUrl = in.readString();
        imageUrl = in.readString();
        cardImageCompareUrl = in.readString();
        offerAmount = in.readInt();
        validityMonth = in.readDouble();
        description = in.readParcelable(Description.class.getClassLoader());
        titleDetail = in.readParcelable(TitleDetail.class.getClassLoader());
        popupTitle = in.readParcelable(TitleDetail.class.getClassLoader());
        popupContent = in.readParcelable(ContentDetail.class.getClassLoader());
        contentDetail = in.readParcelable(ContentDetail.class.getClassLoader());
        cardCompareData = in.readParcelable(CardCompareDataV2.class.getClassLoader());
        existCard = in.readByte() != 0;
        defaultCard = in.readByte() != 0;
        cardType = in.readString();
    }

    public static final Creator<CreditCardPromoDetail> CREATOR = new Creator<CreditCardPromoDetail>() {
        @Override
        public CreditCardPromoDetail createFromParcel(Parcel in) {
            return new CreditCardPromoDetail(in);
        }

        @Override
        public CreditCardPromoDetail[] newArray(int size) {
            return new CreditCardPromoDetail[size];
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
     * Must mirror the Parcel constructor step for step. cardType is written last, straight from
     * the field, so a value set through setCardType survives the round trip, while a null left
     * unread by getCardType arrives as null.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(contractId);
        dest.writeString(binCard);
        dest.writeString(cardName);
        dest.writeString(cardCode);
        dest.writeDouble(billDay);
        dest.writeDouble(paymentDay);
        dest.writeInt(minCreditLimit);
        dest.writeInt(maxCreditLimit);
        dest.writeInt(annualFeeAmount);
        dest.writeByte((byte) (firstAnnualFree ? 1 : 0));
        dest.writeDouble(interestPerMonth);
        dest.writeDouble(interestPerYear);
        dest.writeInt(interestFreeDays);
        dest.writeByte((byte) (cashbackPolicy ? 1 : 0));
        dest.writeByte((byte) (globalTravelInsurance ? 1 : 0));
        dest.writeString(cardImageUrl);
        dest.writeString(imageUrl);
        dest.writeString(cardImageCompareUrl);
        dest.writeInt(offerAmount);
        dest.writeDouble(validityMonth);
        dest.writeParcelable(description, flags);
        dest.writeParcelable(titleDetail, flags);
        dest.writeParcelable(popupTitle, flags);
        dest.writeParcelable(popupContent, flags);
        dest.writeParcelable(contentDetail, flags);
        dest.writeParcelable(cardCompareData, flags);
        dest.writeByte((byte) (existCard ? 1 : 0));
        dest.writeByte((byte) (defaultCard ? 1 : 0));
        dest.writeString(cardType);
    }
}
