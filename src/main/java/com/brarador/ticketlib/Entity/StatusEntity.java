/*
 * Holds a position as a list index, an item index and an Enums.CHIEU value, set together through
 * the constructor and changeable later through setters.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;
import com.brarador.ticketlib.Utils.Enums;

public class StatusEntity {
    @SerializedName("indexList")
    public int indexList;

    @SerializedName("chieu")
    public Enums.CHIEU chieu;
    @SerializedName("indexItem")
    public int indexItem;

    /**
     * There is no no-argument constructor, so code that builds this object must supply all three
     * values at once.
     */
    public StatusEntity(int indexList, Enums.CHIEU chieu, int indexItem) {
        this.indexList = indexList;
        this.chieu = chieu;
        this.indexItem = indexItem;
    }

    public Enums.CHIEU getChieu() {
        return chieu;
    }

    public int getIndexItem() {
        return indexItem;
    }

    public int getIndexList() {
        return indexList;
    }

    public void setChieu(Enums.CHIEU chieu) {
        this.chieu = chieu;
    }

    public void setIndexItem(int indexItem) {
        this.indexItem = indexItem;
    }

    public void setIndexList(int indexList) {
        this.indexList = indexList;
    }
}
