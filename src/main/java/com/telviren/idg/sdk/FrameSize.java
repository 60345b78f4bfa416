package com.telviren.idg.sdk;

import androidx.annotation.NonNull;

/**
 * Represents a size with width and height.
 */
public final class FrameSize {
    public final int width;
    public final int height;

    /**
     * Creates a new FrameSize object.
     * @param width The width of the frame.
     * @param height The height of the frame.
     */
    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if ((obj instanceof FrameSize) && this.width == ((FrameSize) obj).width && this.height == ((FrameSize) obj).height) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Width is rotated by 16 bits, then XORed with height; 640x480 gives 0x028001E0. Equal
        // sizes always give equal hashes, as equals requires.
        return this.height ^ (this.width >>> 16 | this.width << 16);
    }

    @Override
    @NonNull
    public String toString() {
        // Width first, for example "640x480".
        return this.width + "x" + this.height;
    }
}
