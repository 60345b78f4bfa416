/*
 * Keeps recent LocationEntity lists as Gson JSON text in a MySharedPreferences store, read and
 * rewritten whole on every call. Each add method loads the stored list if its key exists, drops
 * the first entry whose name and value match the new item, puts the item at the front and saves
 * the list back, so the newest pick comes first and an entry never appears twice after being
 * re-added. Each getAll method only loads and returns the list. Every key is fetched by calling
 * getWidth("") at the point of use, and the fields are not read by any method.
 */
package com.brarador.ticketlib.Utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarador.ticketlib.Entity.LocationEntity;

import java.util.ArrayList;

public class RecentLocationControler {

    /**
     * Key fields set here from getWidth("") and set again the same way in the constructor; the add
     * and getAll methods call getWidth("") themselves instead of reading these.
     */
    private String KEY_RECENT_LOCATION_DEPARTURE_INLAND = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    private String KEY_RECENT_LOCATION_ARRIVE_INLAND = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    private String KEY_RECENT_LOCATION_DEPARTURE_INTERNATIONAL = IScreen$CircleProgressBar$OvalShadow.getWidth("");
    private String KEY_RECENT_LOCATION_ARRIVE_INTERNATIONAL = IScreen$CircleProgressBar$OvalShadow.getWidth("");

    /**
     * Backing store passed in by the caller; every method reads and writes through it, so two
     * instances sharing one store see each other's changes.
     */
    private MySharedPreferences mySharedPreferences;
    /**
     * Does no reading or writing of stored lists; it only keeps the store reference after
     * resetting the key fields.
     */
    public RecentLocationControler(MySharedPreferences mySharedPreferences) {
        super();
        KEY_RECENT_LOCATION_DEPARTURE_INLAND = IScreen$CircleProgressBar$OvalShadow.getWidth("");
        KEY_RECENT_LOCATION_ARRIVE_INLAND = IScreen$CircleProgressBar$OvalShadow.getWidth("");
        KEY_RECENT_LOCATION_DEPARTURE_INTERNATIONAL = IScreen$CircleProgressBar$OvalShadow.getWidth("");
        KEY_RECENT_LOCATION_ARRIVE_INTERNATIONAL = IScreen$CircleProgressBar$OvalShadow.getWidth("");
        this.mySharedPreferences = mySharedPreferences;
    }

    public void addDepartureInland(LocationEntity item) {
        ArrayList<LocationEntity> locationEntities = new ArrayList<>();
        // With no stored key the list starts empty, so the first add saves a one-element list.
        if (this.mySharedPreferences.checkKey(IScreen$CircleProgressBar$OvalShadow.getWidth(""))) {
            Gson gson = new Gson();
            String json = this.mySharedPreferences.getString(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
            // Gson needs the TypeToken so the elements come back as LocationEntity rather than
            // generic maps; if the stored text is empty Gson yields null and the loop below
            // throws.
            locationEntities = gson.fromJson(json, new TypeToken<ArrayList<LocationEntity>>() {}.getType());
            for (LocationEntity temp : locationEntities) {
                // Both name and value must compare equal (compareTo returning 0); a null name or
                // value in a stored entry throws NullPointerException here.
                if ( temp.name.compareTo(item.name) == 0 &&
                        temp.value.compareTo(item.value) == 0) {
                    // The break right after the removal ends the for-each loop before its iterator
                    // moves on, which would otherwise throw ConcurrentModificationException; only
                    // the first match is removed.
                    locationEntities.remove(temp);
                    break;
                }
            }
        }
        // Index 0 makes the list newest-first, e.g. stored [A, B, C] plus B gives [B, A, C], then
        // D gives [D, B, A, C]; there is no size limit, so the list grows with each new location.
        locationEntities.add(0, item);
        Gson gson2 = new Gson();
        String json2 = gson2.toJson(locationEntities);
        // Writes the whole list back, replacing the earlier JSON under that key.
        this.mySharedPreferences.setString(IScreen$CircleProgressBar$OvalShadow.getWidth(""), json2);
    }
    /**
     * Same load, de-duplicate, prepend and save steps as addDepartureInland, with its key also
     * taken from getWidth("").
     */
    public void addDepartureInternational(LocationEntity item) {
        ArrayList<LocationEntity> locationEntities = new ArrayList<>();
        if (this.mySharedPreferences.checkKey(IScreen$CircleProgressBar$OvalShadow.getWidth(""))) {
            Gson gson = new Gson();
            String json = this.mySharedPreferences.getString(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
            locationEntities = gson.fromJson(json, new TypeToken<ArrayList<LocationEntity>>() {}.getType());
            for (LocationEntity temp : locationEntities) {
                if ( temp.name.compareTo(item.name) == 0 &&
                        temp.value.compareTo(item.value) == 0) {
                    locationEntities.remove(temp);
                    break;
                }
            }
        }
        locationEntities.add(0, item);
        Gson gson2 = new Gson();
        String json2 = gson2.toJson(locationEntities);
        this.mySharedPreferences.setString(IScreen$CircleProgressBar$OvalShadow.getWidth(""), json2);
    }
    /**
     * Same steps as addDepartureInland: remove the first name and value match, insert at index 0,
     * save.
     */
    public void addArriveInland(LocationEntity item) {
        ArrayList<LocationEntity> locationEntities = new ArrayList<>();
        if (this.mySharedPreferences.checkKey(IScreen$CircleProgressBar$OvalShadow.getWidth(""))) {
            Gson gson = new Gson();
            String json = this.mySharedPreferences.getString(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
            locationEntities = gson.fromJson(json, new TypeToken<ArrayList<LocationEntity>>() {}.getType());
            for (LocationEntity temp : locationEntities) {
                if ( temp.name.compareTo(item.name) == 0 &&
                        temp.value.compareTo(item.value) == 0) {
                    locationEntities.remove(temp);
                    break;
                }
            }
        }
        locationEntities.add(0, item);
        Gson gson2 = new Gson();
        String json2 = gson2.toJson(locationEntities);
        this.mySharedPreferences.setString(IScreen$CircleProgressBar$OvalShadow.getWidth(""), json2);
    }
    /**
     * Same steps as addDepartureInland, ending with a full rewrite of the stored JSON.
     */
    public void addArriveInternational(LocationEntity item) {
        ArrayList<LocationEntity> locationEntities = new ArrayList<>();
        if (this.mySharedPreferences.checkKey(IScreen$CircleProgressBar$OvalShadow.getWidth(""))) {
            Gson gson = new Gson();
            String json = this.mySharedPreferences.getString(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
            locationEntities = gson.fromJson(json, new TypeToken<ArrayList<LocationEntity>>() {}.getType());
            for (LocationEntity temp : locationEntities) {
                if ( temp.name.compareTo(item.name) == 0 &&
                        temp.value.compareTo(item.value) == 0) {
                    locationEntities.remove(temp);
                    break;
                }
            }
        }
        locationEntities.add(0, item);
        Gson gson2 = new Gson();
        String json2 = gson2.toJson(locationEntities);
        this.mySharedPreferences.setString(IScreen$CircleProgressBar$OvalShadow.getWidth(""), json2);
    }

    /**
     * Returns a new list each call, deserialized from the stored JSON, so changing it does not
     * alter the store until an add method saves.
     */
    public ArrayList<LocationEntity> getAllDepartureInland() {
        ArrayList<LocationEntity> locationEntities = new ArrayList<>();
        if (this.mySharedPreferences.checkKey(IScreen$CircleProgressBar$OvalShadow.getWidth(""))) {
            Gson gson = new Gson();
            String json = this.mySharedPreferences.getString(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
            // Order is whatever was saved, which the add methods keep newest-first; empty stored
            // text gives null here instead of a list.
            locationEntities = gson.fromJson(json, new TypeToken<ArrayList<LocationEntity>>() {}.getType());
        }
        // With no key stored this is the empty ArrayList made above, not null.
        return locationEntities;
    }
    /**
     * Same lookup as getAllDepartureInland, empty list when the key is missing.
     */
    public ArrayList<LocationEntity> getAllDepartureInternational() {
        ArrayList<LocationEntity> locationEntities = new ArrayList<>();
        if (this.mySharedPreferences.checkKey(IScreen$CircleProgressBar$OvalShadow.getWidth(""))) {
            Gson gson = new Gson();
            String json = this.mySharedPreferences.getString(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
            locationEntities = gson.fromJson(json, new TypeToken<ArrayList<LocationEntity>>() {}.getType());
        }
        return locationEntities;
    }
    /**
     * Same lookup as getAllDepartureInland, parsed with the same TypeToken.
     */
    public ArrayList<LocationEntity> getAllArriveInland() {
        ArrayList<LocationEntity> locationEntities = new ArrayList<>();
        if (this.mySharedPreferences.checkKey(IScreen$CircleProgressBar$OvalShadow.getWidth(""))) {
            Gson gson = new Gson();
            String json = this.mySharedPreferences.getString(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
            locationEntities = gson.fromJson(json, new TypeToken<ArrayList<LocationEntity>>() {}.getType());
        }
        return locationEntities;
    }
    /**
     * Same lookup as getAllDepartureInland; the result is newest-first when written by the add
     * methods.
     */
    public ArrayList<LocationEntity> getAllArriveInternational() {
        ArrayList<LocationEntity> locationEntities = new ArrayList<>();
        if (this.mySharedPreferences.checkKey(IScreen$CircleProgressBar$OvalShadow.getWidth(""))) {
            Gson gson = new Gson();
            String json = this.mySharedPreferences.getString(IScreen$CircleProgressBar$OvalShadow.getWidth(""));
            locationEntities = gson.fromJson(json, new TypeToken<ArrayList<LocationEntity>>() {}.getType());
        }
        return locationEntities;
    }
}
