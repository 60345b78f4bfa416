/*
 * Holds one generic row of data whose fields Gson maps by the JSON keys in each @SerializedName.
 * Each constructor fills a different subset and leaves the rest at Java defaults (null strings,
 * zero ints, false flags), so the constructor a caller picks decides which fields carry meaning.
 */
package com.brarador.ticketlib.Entity;

import com.google.gson.annotations.SerializedName;

public class DataCommonEntity {
    @SerializedName("name")
    public String name;

    @SerializedName("isSeat")
    public boolean isSeat;

    @SerializedName("value")
    public String value;

    @SerializedName("minute")
    public int minute;

    @SerializedName("checked")
    public boolean checked;

    @SerializedName("icLeft")
    public int icLeft;

    @SerializedName("icRight")
    public int icRight;

    /**
     * priceBase and price stay Strings; nothing here parses or formats them, so any numeric
     * handling happens wherever they are read.
     */
    @SerializedName("priceBase")
    public String priceBase;

    @SerializedName("price")
    public String price;

    @SerializedName("template")
    public int template;

    @SerializedName("count")
    public int count;

    public DataCommonEntity(String name, String value, boolean checked, int template) {
        this.name = name;
        this.value = value;
        this.checked = checked;
        this.template = template;
    }

    public DataCommonEntity(String name, String value, int minute, boolean checked, int template) {
        this.name = name;
        this.value = value;
        this.checked = checked;
        this.template = template;
        this.minute = minute;
    }

    public DataCommonEntity(String name, int icLeft, int icRight, int template) {
        this.name = name;
        this.icLeft = icLeft;
        this.icRight = icRight;
        this.template = template;
    }

    /**
     * Unlike most constructors here, this one never sets template, so it stays 0, along with
     * minute, count, priceBase and price.
     */
    public DataCommonEntity(String name, String value, int icLeft, int icRight, boolean checked) {
        this.name = name;
        this.icLeft = icLeft;
        this.icRight = icRight;
        this.checked = checked;
        this.value = value;
    }

    public DataCommonEntity(String name, String priceBase, String price, int template) {
        this.name = name;
        this.priceBase = priceBase;
        this.price = price;
        this.template = template;
    }

    public DataCommonEntity(String name, int count, String price, int template, boolean isSeat) {
        this.name = name;
        this.count = count;
        this.price = price;
        this.template = template;
        this.isSeat = isSeat;
    }

    /**
     * Only name is set here; template stays 0 and every other field keeps its default.
     */
    public DataCommonEntity(String name) {
        this.name = name;
    }

    public DataCommonEntity() {

    }
}
