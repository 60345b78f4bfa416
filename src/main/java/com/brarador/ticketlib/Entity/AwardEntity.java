/*
 * Carries an award type's id and its names, and maps the string id to a small integer category.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Utils_String;

public class AwardEntity {

    /**
     * AwardTypeId
     */
    @SerializedName("AwardTypeId")


    public String AwardTypeId;
    /**
     * AwardTypeName
     */
    @SerializedName("AwardTypeName")


    public String AwardTypeName;
    /**
     * AwardTypeNameVi
     */
    @SerializedName("AwardTypeNameVi")


    public String AwardTypeNameVi;

    /**
     * Returns -1 when Utils_String.isNullOrEmpty reports AwardTypeId as null or empty. Otherwise
     * it compares the id against the value returned by each setAdult("") call in turn. The first
     * match returns 0, 1 or 2, and if none match it returns 3. The order of the checks decides the
     * result, because the first equal comparison wins.
     */
    public int getAwardType() {
        if (Utils_String.isNullOrEmpty(AwardTypeId)) {
            return -1;
        }
        if (AwardTypeId.equals(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""))) {
            return 0;
        } else if (AwardTypeId.equals(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""))) {
            return 1;
        } else if (AwardTypeId.equals(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""))) {
            return 2;
        }
        return 3;
    }
}
