/*
 * Holds one passenger's data in a Gson-mapped form with snake_case keys, plus fields that only
 * code fills. Two cloneData overloads copy values into an existing instance, one from another
 * entity of this type and one from a Passenger, and each covers a different subset of fields.
 * Transient view and seat references are skipped by Gson.
 */
package com.brarador.ticketlib.Entity;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.gson.annotations.SerializedName;

public class VNAPassengerEntity {
    @SerializedName("pax_index")
    public long pax_index;
    @SerializedName("first_name")
    public String first_name;
    @SerializedName("last_name")
    public String last_name;
    @SerializedName("pax_type")
    public String pax_type;
    @SerializedName("gender")
    public String gender;
    public String customerType;
    public boolean isChoose ;

    @SerializedName("STT")
    public int STT;

    @SerializedName("full_name")
    public String full_name;
    public String ticket_no;

    public String seatNumber;
    public VNAPassengerEntity() { }

    /**
     * Copies seven fields, including seatNumber and customerType; STT, full_name, ticket_no,
     * isChoose and every transient field keep their current values.
     */
    public void cloneData(VNAPassengerEntity entity) {
        this.pax_index = entity.pax_index;
        this.first_name = entity.first_name;
        this.last_name = entity.last_name;
        this.pax_type = entity.pax_type;
        this.gender = entity.gender;
        this.customerType = entity.customerType;
        this.seatNumber = entity.seatNumber;
    }

    /**
     * The int paxId is widened into the long pax_index.
     */
    public VNAPassengerEntity(int paxId, String fName, String lName, String PaxType, String Gender, String CustomerType) {
        this.pax_index = paxId;
        this.first_name = fName;
        this.last_name = lName;
        this.pax_type = PaxType;
        this.gender = Gender;
        this.customerType = CustomerType;
    }

    /**
     * Joins first_name, the setAdult("") result and last_name; a null part becomes the text null.
     */
    public String getDisplayName() {
        return first_name + LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult("") + last_name;
    }

    public transient int index;
    public transient TextView tvSelectIndex;
    public transient FrameLayout frCurrent;
    public transient AppCompatImageView imageView;
    public transient SeatObj seatObj;
    public transient String seat_id;


    /**
     * Fills pax_index, pax_type, full_name and ticket_no from the Passenger getters; first_name,
     * last_name and gender are left as they were.
     */
    public void cloneData(Passenger passenger) {
        this.pax_index = passenger.getPaxId();
        this.pax_type = passenger.getType();
        this.full_name = passenger.getFullName();
        this.ticket_no = passenger.getTicketNo();
    }
}
