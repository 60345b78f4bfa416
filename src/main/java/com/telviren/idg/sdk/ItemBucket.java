package com.telviren.idg.sdk;

import java.util.ArrayList;

/**
 * The two lists start empty. Limit is fixed at construction, while size stays writable.
 */
public class ItemBucket {
    public ArrayList<FrameSize> primaryItems = new ArrayList<>();
    public ArrayList<FrameSize> secondaryItems = new ArrayList<>();
    public final int limit;
    public int size;

    public ItemBucket(int size, int limit) {
        this.size = size;
        this.limit = limit;
    }
}
