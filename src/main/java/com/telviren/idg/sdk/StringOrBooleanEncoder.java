/*
 * Firebase value encoder that writes the value into the ValueEncoderContext as a String when kind
 * is 0, or as an unboxed boolean for any other kind.
 */
package com.telviren.idg.sdk;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

import java.io.IOException;

public final class StringOrBooleanEncoder implements ValueEncoder {
    public final int kind;

    public StringOrBooleanEncoder(int kind){
        this.kind = kind;
    }

    @Override
    public void encode(Object value, Object valueEncoderContext) throws IOException {
        // A null value under a non-zero kind throws NullPointerException when it is unboxed, and a
        // value of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                ((ValueEncoderContext) valueEncoderContext).add((String) value);
                break;
            default:
                ((ValueEncoderContext) valueEncoderContext).add(((Boolean) value).booleanValue());
                break;
        }
    }
}
