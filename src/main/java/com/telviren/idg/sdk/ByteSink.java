package com.telviren.idg.sdk;

/**
 * Sink for byte ranges: write receives the bytes from start, length bytes long. downstream starts
 * as null.
 */
public abstract class ByteSink {
    public Marker2 downstream = null;
    public abstract void write(byte[] msg, int start, int length);
}
