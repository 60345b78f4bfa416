package com.ralleza.model;

import com.google.gson.annotations.SerializedName;

/**
 * A hotel type of the search filter (hotel, resort, ...), in both languages; selected while it
 * filters the results.
 */
public class HotelTypeOption {
    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private String name;

    @SerializedName("name_en")
    private String nameEn;

    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
