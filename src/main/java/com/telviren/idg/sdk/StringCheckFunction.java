/*
 * Adapts one of three String methods of the held detector to a single-method interface. Kind 0
 * calls c, kind 1 calls a and any other kind calls b, always with the input cast to String.
 */
package com.telviren.idg.sdk;

public final class StringCheckFunction implements icu.nullptr.applistdetector.a_2.a_3 {
    public final int kind;
    public final icu.nullptr.applistdetector.e detector;

    public StringCheckFunction(icu.nullptr.applistdetector.e detector, int kind) {
        this.kind = kind;
        this.detector = detector;
    }

    @Override
    public final Object a(Object input) {
        // An input that is not a String throws ClassCastException here before the detector is
        // called.
        switch (this.kind) {
            case 0:
                return this.detector.c((String) input);
            case 1:
                return this.detector.a((String) input);
            default:
                return this.detector.b((String) input);
        }
    }
}
