/*
 * Pairs an old and a new full name with a display flag and a type string, built either through the
 * two-name constructor or by Gson from the annotated keys.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class VJMapChangeNameEntity {
    @SerializedName("oldFullName")
    private String oldFullName;
    @SerializedName("newFullName")
    private String newFullName;
    @SerializedName("showTitle")
    private int showTitle;
    @SerializedName("type")
    private String type;

    /**
     * Sets only the two names, leaving showTitle 0 and type null until their setters run. With no
     * no-argument constructor here, Gson allocates instances without calling this one.
     */
    public VJMapChangeNameEntity(String oldFullName, String newFullName) {
        this.oldFullName = oldFullName;
        this.newFullName = newFullName;
    }

    public String getNewFullName() {
        return newFullName;
    }

    public String getOldFullName() {
        return oldFullName;
    }

    public int getShowTitle() {
        return showTitle;
    }

    public String getType() {
        return type;
    }

    public void setNewFullName(String newFullName) {
        this.newFullName = newFullName;
    }

    public void setOldFullName(String oldFullName) {
        this.oldFullName = oldFullName;
    }

    public void setShowTitle(int showTitle) {
        this.showTitle = showTitle;
    }

    public void setType(String type) {
        this.type = type;
    }
}
