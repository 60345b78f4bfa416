/*
 * Groups one passenger's ancillary baggage options: it stores the passenger's name and id, a flat
 * list of VJAncillarySeat items, a template type and an optional precomputed map. getHashMap
 * builds a fresh map keyed by bag type from the flat list on each call. hasMapData is a separate
 * field filled only by its setter or from JSON, so the two are not kept in step.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.LogTicket;
import com.brarador.ticketlib.Utils.Utils_String;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupBaggageEntity {
    @SerializedName("fullName")
    private String fullName;

    @SerializedName("passengerId")
    private long passengerId;

    @SerializedName("listBaggage")
    private ArrayList<VJAncillarySeat> listBaggage;

    @SerializedName("typeTemplate")
    private int typeTemplate;

    @SerializedName("hasMapData")
    private HashMap<String, ArrayList<VJAncillarySeat>> hasMapData;

    /**
     * Buckets listBaggage by getBagType in list order, skipping null items and items whose bag
     * type is null or empty; types A, B, A give {A=[first, third], B=[second]}. A null or empty
     * list returns an empty map. Any exception is logged and the map built so far is returned. The
     * map is not stored, so later edits to it do not touch the entity.
     */
    public HashMap<String, ArrayList<VJAncillarySeat>> getHashMap() {
        HashMap<String, ArrayList<VJAncillarySeat>> hashMap = new HashMap<>();
        try {
            if (listBaggage == null || listBaggage.size() <= 0) {
                return hashMap;
            } else {
                for (VJAncillarySeat airway : listBaggage) {
                    if (airway != null && !Utils_String.isNullOrEmpty(airway.getBagType())) {
                        if (!hashMap.containsKey(airway.getBagType())) {
                            ArrayList<VJAncillarySeat> arrayList = new ArrayList<>();
                            arrayList.add(airway);
                            hashMap.put(airway.getBagType(), arrayList);
                        } else {
                            hashMap.get(airway.getBagType()).add(airway);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            LogTicket.d(LuggageEntity$ListPassengersEntity$PassengerData$passengersEntity.setAdult(""), ex.toString());
        }
        return hashMap;
    }

    public int getTypeTemplate() {
        return typeTemplate;
    }

    public void setTypeTemplate(int typeTemplate) {
        this.typeTemplate = typeTemplate;
    }

    public String getFullName() {
        return fullName;
    }

    /**
     * Leaves typeTemplate at its default of 0; the four-argument constructor sets it explicitly.
     */
    public GroupBaggageEntity(String fullName, long passengerId, ArrayList<VJAncillarySeat> baggageItems) {
        this.fullName = fullName;
        this.passengerId = passengerId;
        this.listBaggage = baggageItems;
    }
    public GroupBaggageEntity(String fullName, long passengerId, ArrayList<VJAncillarySeat> baggageItems, int typeTemplate) {
        this.fullName = fullName;
        this.passengerId = passengerId;
        this.listBaggage = baggageItems;
        this.typeTemplate=typeTemplate;
    }
    public HashMap<String, ArrayList<VJAncillarySeat>> getHasMapData() {
        return hasMapData;
    }

    public void setHasMapData(HashMap<String, ArrayList<VJAncillarySeat>> hasMapData) {
        this.hasMapData = hasMapData;
    }

    /**
     * Takes an int although the field is a long, so ids beyond Integer.MAX_VALUE can only be set
     * through a constructor.
     */
    public void setPassengerId(int passengerId) {
        this.passengerId = passengerId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setListBaggage(ArrayList<VJAncillarySeat> listBaggage) {
        this.listBaggage = listBaggage;
    }

    public long getPassengerId() {
        return passengerId;
    }

    public ArrayList<VJAncillarySeat> getListBaggage() {
        return listBaggage;
    }
}
