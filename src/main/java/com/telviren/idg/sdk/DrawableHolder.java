package com.telviren.idg.sdk;

import android.graphics.drawable.Drawable;

/**
 * A drawable with no rotation of its own; {@link RotationHolder} never equals one.
 */
public final class DrawableHolder {
    public final Drawable drawable;

    /**
     * The drawable is kept as given; null is not rejected.
     */
    public DrawableHolder(Drawable drawable) {
        this.drawable = drawable;
    }
}
