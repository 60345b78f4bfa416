/*
 * Carries booking state from a flight search through to checkout as one JSON-mappable object: sid,
 * chosen flights, passengers in three lists, contact data, airline and airway parameters, place
 * and time details, and money strings. The counts Adult, Child and Infant are separate fields, and
 * nothing here keeps them equal to the list sizes.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InformationEntity {
    @SerializedName("sid")
    public String sid;

    @SerializedName("listtypeflights")
    public ArrayList<DetailEntity> listtypeflights;

    /**
     * These three lists and flightEntities start empty, so an instance made with new has no null
     * lists there.
     */
    @SerializedName("NguoiLon")
    public ArrayList<PersonEntity> NguoiLon = new ArrayList<PersonEntity>();
    @SerializedName("TreEm")
    public ArrayList<PersonEntity> TreEm = new ArrayList<PersonEntity>();
    @SerializedName("EmBe")
    public ArrayList<PersonEntity> EmBe = new ArrayList<PersonEntity>();

    @SerializedName("flightEntities")
    public ArrayList<ListFlightEntity.dataFlight.flightEntity> flightEntities = new ArrayList<>();

    @SerializedName("infoContactEntity")
    public InfoContactEntity infoContactEntity;

    @SerializedName("airways")
    public ArrayList<ThamSoEntity.Data.airwayEntity> airways;

    @SerializedName("Adult")
    public int Adult;

    @SerializedName("Infant")
    public int Infant;

    @SerializedName("Child")
    public int Child;

    @SerializedName("diaDiemString")
    public DetailEntity diaDiemString;

    @SerializedName("payNowType_chieudi")
    public int payNowType_chieudi;
    @SerializedName("payNowType_chieuve")
    public int payNowType_chieuve;

    @SerializedName("airlineEntities")
    public ArrayList<ThamSoEntity.Data.airlineEntity> airlineEntities;

    @SerializedName("diaDiemCode")
    public DetailEntity diaDiemCode;

    /**
     * The total and fee below are kept as strings, so any arithmetic needs parsing first.
     */
    @SerializedName("tongSoTien")
    public String tongSoTien;

    @SerializedName("Thoigian")
    public DetailEntity Thoigian;

    @SerializedName("fee")
    public String fee;
}
