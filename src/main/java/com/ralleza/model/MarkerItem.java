/*
 * Carries a title, a description, an untyped payload and an integer position behind getters and
 * setters, with the JSON keys des and object for the description and payload.
 */
package com.ralleza.model;

import com.google.gson.annotations.SerializedName;

public class MarkerItem {

    @SerializedName("title")
    private String title;

    @SerializedName("des")
    private String description;

    /**
     * When Gson reads this Object field, it yields generic maps, lists, strings, numbers or
     * booleans rather than the class that was written.
     */
    @SerializedName("object")
    private Object payload;

    @SerializedName("position")
    private int position;


    public MarkerItem() {

    }

    /**
     * Fills the three values through the setters and leaves position at 0 until setPosition is
     * called.
     */
    public MarkerItem(String theTitle, String theDescription, Object thePayload) {
        setTitle(theTitle);
        setDescription(theDescription);
        setPayload(thePayload);
    }

    public String getTitle() {
        return title;
    }

    public void setPosition(int value) {
        this.position = value;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getPayload() {
        return payload;
    }

    public String getDescription() {
        return description;
    }
}
