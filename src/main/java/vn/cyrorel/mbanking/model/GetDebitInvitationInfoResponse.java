/*
 * Carries a reply made of a status, an error, a StatusDetail and a list of CreditCardPromoDetail
 * entries. It can cross Android component boundaries either through Java serialization or as a
 * Parcel. The Parcel constructor and writeToParcel must handle the four fields in the same order,
 * because a Parcel is read back by position, not by name.
 */
package vn.cyrorel.mbanking.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

import vn.cyrorel.mbanking.model.shs.StatusDetail;

public class GetDebitInvitationInfoResponse implements Serializable, Parcelable {

    public String status;
    public String error;
    public StatusDetail statusDetail;
    public ArrayList<CreditCardPromoDetail> cardInvitationInfos;


    /**
     * Mirrors writeToParcel step for step. The StatusDetail class loader lets readParcelable find
     * the nested type.
     */
    public GetDebitInvitationInfoResponse(Parcel in) {
        this.status=in.readString();
        this.error=in.readString();
        this.statusDetail=in.readParcelable(StatusDetail.class.getClassLoader());
        this.cardInvitationInfos=in.createTypedArrayList(CreditCardPromoDetail.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.error);
        dest.writeParcelable(this.statusDetail,flags);
        dest.writeTypedList(this.cardInvitationInfos);
    }

    /**
     * Android unparcels through this static field, which hands each Parcel to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GetDebitInvitationInfoResponse> CREATOR = new Parcelable.Creator<GetDebitInvitationInfoResponse>() {
        @Override
        public GetDebitInvitationInfoResponse createFromParcel(Parcel source) {
            return new GetDebitInvitationInfoResponse(source);
        }

        @Override
        public GetDebitInvitationInfoResponse[] newArray(int size) {
            return new GetDebitInvitationInfoResponse[size];
        }
    };
}
