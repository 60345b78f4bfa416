/*
 * Reads and writes 32-bit ints as four bytes, low byte first, over in-memory byte streams. The int
 * constructor sets up only the write side and the byte-array constructor only the read side, so
 * each instance works in one direction; close releases whichever streams exist.
 */
package com.telviren.idg.sdk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class IntStreamBuffer {
    public DataOutputStream dataOut = null;
    public DataInputStream dataIn = null;
    public ByteArrayOutputStream byteOut = null;
    public ByteArrayInputStream byteIn = null;
    public int pointer = 0;

    public IntStreamBuffer(int bufSize) {
        byteOut = new ByteArrayOutputStream(bufSize);
        dataOut = new DataOutputStream(byteOut);
    }

    /**
     * Writes val shifted right by 0, 8, 16 and 24; write keeps only the low 8 bits, so 0x01020304
     * becomes bytes 04 03 02 01. An exception ends the loop silently, possibly after some bytes
     * were written.
     */
    public void writeInt(int val) {
        int v = 0;
        while (true) {
            try {
                if (v < 4) {
                    this.dataOut.write(val >> (v * 8));
                    v++;
                } else {
                    return;
                }
            } catch (Exception e) {
                return;
            }
        }
    }

    public IntStreamBuffer(byte[] data) {
        this.byteIn = new ByteArrayInputStream(data);
        this.dataIn = new DataInputStream(this.byteIn);
        this.pointer = 0;
    }

    /**
     * Rebuilds the int by ORing each byte into its place, so bytes 04 03 02 01 give back
     * 0x01020304, and pointer grows by one per byte read. On an exception, useException chooses
     * between throwing and returning 0.
     */
    public int readInt(boolean useException) {
        int val = 0;
        int v = 0;
        while (true) {
            if (v >= 4) {
                break;
            }
            try {
                val |= this.dataIn.read() << (v * 8);
                this.pointer++;
                v++;
            } catch (Exception e) {
                if (useException) {
                    throw new RuntimeException("read int32 error", e);
                }
                return 0;
            }
        }
        return val;
    }

    /**
     * Each stream is closed in its own try, so one failure is logged without skipping the rest;
     * each stream that closes is nulled so later calls skip it.
     */
    public void close() {
        try {
            if (this.byteIn != null) {
                this.byteIn.close();
                this.byteIn = null;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
        try {
            InputStream in = this.dataIn;
            if (in != null) {
                in.close();
                this.dataIn = null;
            }
        } catch (Exception e2) {
            Logger.error(e2);
        }
        try {
            if (this.byteOut != null) {
                this.byteOut.close();
                this.byteOut = null;
            }
        } catch (Exception e3) {
            Logger.error(e3);
        }
        try {
            OutputStream out = this.dataOut;
            if (out != null) {
                out.close();
                this.dataOut = null;
            }
        } catch (Exception e4) {
            Logger.error(e4);
        }
    }
}
