/*
 * Represents a passenger whose itinerary tickets and sectors come from JSON, plus runtime flags
 * and a transient VNAPassengerExcessBaggageAdapter.ViewHolder. It is built either empty or copied
 * from a PassengerChangeVoucherEntity. getSectors filters Sectors down to the checked entries.
 * setCheckSector copies each sector's Checked flag onto the ticket at the same index, so Sectors
 * and ListItineraryTicket must line up position by position.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Adapter.VNAPassengerExcessBaggageAdapter;

import java.util.ArrayList;

public class PassengerObj {
    @Expose
    @SerializedName("PassengerId")
    public String passengerId;
    @Expose
    @SerializedName("PassengerType")
    public String passengerType;
    @Expose
    @SerializedName("IsYourSelf")
    public boolean IsYourSelf;
    @Expose
    @SerializedName("IsOther")
    public boolean IsOther;
    @Expose
    @SerializedName("PassengerName")
    public String passengerName;
    @Expose
    @SerializedName("ExcessBaggageAward")
    public long ExcessBaggageAward;
    @Expose
    @SerializedName("RedeemMiles")
    public double RedeemMiles;
    @Expose
    @SerializedName("NomineeDoB")
    public String NomineeDoB;
    @Expose
    @SerializedName("NomineeId")
    public String NomineeId;
    @Expose
    @SerializedName("NomineeName")
    public String NomineeName;
    @Expose
    @SerializedName("EconomyTicketNumber")
    public String EconomyTicketNumber;
    @Expose
    @SerializedName("ListItineraryTicket")
    public ArrayList<UpgradeInfoSegmentEntity> ListItineraryTicket;
    @Expose
    @SerializedName("FareBasisModels")
    public ArrayList<FareBasisModel> FareBasisModels;
    @Expose
    @SerializedName("Sectors")
    public ArrayList<UpgradeSectorEntity> Sectors;
    @Expose
    @SerializedName("Checked")
    public boolean Checked;
    @Expose
    @SerializedName("Pack")
    public long Pack;
    @Expose
    @SerializedName("ExcessBaggageAwardDisplay")
    public String ExcessBaggageAwardDisplay;

    @Expose
    @SerializedName("NomineeDoBDisplay")
    public String NomineeDoBDisplay;

    public transient VNAPassengerExcessBaggageAdapter.ViewHolder viewHolder;
    /**
     * Transient like viewHolder, so Gson skips it and it lives only in memory.
     */
    public transient ArrayList<DetailEntity> lstHanhTrinh;


    public boolean isCheckTicket = false;
    public boolean isNotExistBene = false;

    /**
     * Builds a new list on each call holding only the sectors with Checked true, in their original
     * order. For example, sectors A checked, B unchecked and C checked give A and C. Sectors must
     * be non-null or the loop throws NullPointerException, and changing the returned list leaves
     * Sectors as it was.
     */
    public ArrayList<UpgradeSectorEntity> getSectors() {
        ArrayList<UpgradeSectorEntity> lst = new ArrayList<>();
        for (UpgradeSectorEntity i:
                Sectors) {
            if(i.Checked)
                lst.add(i);
        }
        return lst;
    }

    /**
     * Does nothing when Sectors is null. Otherwise ListItineraryTicket must be non-null and at
     * least as long as Sectors, or get(i) throws.
     */
    public void setCheckSector(){
        if(Sectors!=null){
            for (int i =0; i<Sectors.size(); i++){

                ListItineraryTicket.get(i).checked = Sectors.get(i).Checked;



            }
        }
    }

    /**
     * RedeemMiles widens from long to double, and ListItineraryTicket shares the source list.
     * Sectors and FareBasisModels stay null, so getSectors throws until Sectors is set.
     */
    public PassengerObj(PassengerChangeVoucherEntity mPassengerEntity) {
        IsOther = mPassengerEntity.isOther;
        IsYourSelf= mPassengerEntity.isYourSelf;
        passengerId = mPassengerEntity.passengerId;
        passengerName = mPassengerEntity.passengerName;
        passengerType = mPassengerEntity.passengerType;

        ExcessBaggageAward = mPassengerEntity.excessBaggageAward;
        RedeemMiles = mPassengerEntity.redeemMiles;
        NomineeDoB = mPassengerEntity.nomineeDoB;
        NomineeId = mPassengerEntity.nomineeId;
        NomineeName = mPassengerEntity.nomineeName;

        EconomyTicketNumber = mPassengerEntity.economyTicketNumber;
        ListItineraryTicket = mPassengerEntity.listItineraryTicket;
        Checked= mPassengerEntity.checked;
        ExcessBaggageAwardDisplay= mPassengerEntity.ExcessBaggageAwardDisplay;
        NomineeDoBDisplay= mPassengerEntity.NomineeDoBDisplay;
    }

    /**
     * Lets Gson and callers create an empty instance; running a constructor also applies the false
     * initializers of isCheckTicket and isNotExistBene.
     */
    public PassengerObj() {
    }
}
