/*
 * Key and value pair that can travel in a Parcel, written and read back in the order key then
 * value. Its identity rests on the key alone.
 */
package vn.cyrorel.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KeyValueDisplay implements Parcelable {
    public String key;
    public String value;

    public KeyValueDisplay() {
    }

    /**
     * Compares keys ignoring case and ignores value, so ("Id","1") equals ("ID","2"). This
     * object's key must be non-null, or a NullPointerException follows.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof KeyValueDisplay) {
            KeyValueDisplay other = (KeyValueDisplay) obj;
            return key.equalsIgnoreCase(other.key);
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public KeyValueDisplay(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public KeyValueDisplay(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Creator<KeyValueDisplay> CREATOR = new Creator<KeyValueDisplay>() {
        @Override
        public KeyValueDisplay createFromParcel(Parcel source) {
            return new KeyValueDisplay(source);
        }

        @Override
        public KeyValueDisplay[] newArray(int size) {
            return new KeyValueDisplay[size];
        }
    };

    /**
     * Folds each character through upper then lower case before the usual 31-based hash, so keys
     * that equalsIgnoreCase treats as equal hash alike: "Ab" and "aB" both give 31*97+98 = 3105. A
     * null key throws here too.
     */
    @Override
    public int hashCode() {
        int h = 0;
        for (int i = 0; i < key.length(); i++) {
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(key.charAt(i)));
        }
        return h;
    }
}
