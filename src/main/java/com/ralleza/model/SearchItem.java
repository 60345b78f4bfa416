/*
 * Tags an untyped value with a search item kind; readers cast value according to itemType, and
 * Gson writes the enum by its name.
 */
package com.ralleza.model;

import com.ralleza.common.VNPConstants;
import com.google.gson.annotations.SerializedName;

public class SearchItem {

    @SerializedName("key")
    public VNPConstants.SEARCH_ITEM_TYPE itemType;

    @SerializedName("data")
    public Object value;

    public SearchItem(VNPConstants.SEARCH_ITEM_TYPE key, Object data) {
        this.itemType = key;
        this.value = data;
    }
}
