package com.telviren.idg.sdk;

import android.graphics.Rect;

/**
 * One decoded barcode: its text and where its corner points lie in the frame.
 */
public final class DecodeResult {
    public final String text;
    public final Rect bounds;

    /**
     * The Rect is stored as given, not copied, so later changes to it show here.
     */
    public DecodeResult(String text, Rect bounds) {
        this.text = text;
        this.bounds = bounds;
    }
}
