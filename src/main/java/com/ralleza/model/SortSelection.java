/*
 * Bundles the sort_by and sort_mode strings with a string resource id; the single constructor sets
 * all three and there is no no-arg constructor.
 */
package com.ralleza.model;

import androidx.annotation.StringRes;

import com.google.gson.annotations.SerializedName;

public class SortSelection {

    @SerializedName("string_res_id")
    @StringRes
    public int stringResId;

    @SerializedName("sort_by")
    public String sortBy;

    @SerializedName("sort_mode")
    public String sortMode;

    public SortSelection(String by, String mode, @StringRes int stringResId) {
        this.sortBy = by;
        this.sortMode = mode;
        this.stringResId = stringResId;
    }

}
