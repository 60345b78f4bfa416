/*
 * Holds a source account number, currency and two balances, and passes them between Android
 * components as a Parcelable. Identity rests on the account number alone.
 */
package vn.cyrorel.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SourceAccountInfo implements Parcelable {
    public String AccountNumber;
    public String Currency;
    public double AvailableBalance;
    public double CurrentBalance;

    @Override
    public boolean equals(Object obj) {
        // Equality ignores case and looks only at AccountNumber, so entries with different
        // currencies or balances still match, for example in List.contains or indexOf.
        if(obj instanceof SourceAccountInfo){
            SourceAccountInfo model = (SourceAccountInfo) obj;

            return AccountNumber.equalsIgnoreCase(model.AccountNumber);
        }

        return false;
    }

    public SourceAccountInfo(){

    }

    /**
     * Reads in exactly the order writeToParcel writes: two strings, then two doubles. Changing one
     * side without the other scrambles the values.
     */
    public SourceAccountInfo(Parcel in) {
        AccountNumber = in.readString();
        Currency = in.readString();
        AvailableBalance = in.readDouble();
        CurrentBalance = in.readDouble();
    }

    public static final Creator<SourceAccountInfo> CREATOR = new Creator<SourceAccountInfo>() {
        @Override
        public SourceAccountInfo createFromParcel(Parcel in) {
            return new SourceAccountInfo(in);
        }

        @Override
        public SourceAccountInfo[] newArray(int size) {
            return new SourceAccountInfo[size];
        }
    };

    @Override
    public int hashCode() {
        // Uses AccountNumber only, so Currency and the balances never affect the hash.
        return AccountNumber.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(AccountNumber);
        dest.writeString(Currency);
        dest.writeDouble(AvailableBalance);
        dest.writeDouble(CurrentBalance);
    }
}
