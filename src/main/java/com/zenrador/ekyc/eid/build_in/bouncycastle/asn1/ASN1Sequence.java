package com.zenrador.ekyc.eid.build_in.bouncycastle.asn1;

/**
 * The SDK's built-in copy of Bouncy Castle's ASN.1 SEQUENCE: an ordered list of elements.
 */
public abstract class ASN1Sequence {
    private final Object[] elements;

    protected ASN1Sequence(ASN1EncodableVector elementVector) {
        // Elements are copied out of the vector, so adding to the vector afterwards leaves this
        // sequence unchanged.
        elements = new Object[elementVector.size()];
        for (int i = 0; i < elements.length; i++) {
            elements[i] = elementVector.get(i);
        }
    }

    public Object getObjectAt(int index) {
        return elements[index];
    }

    public int size() {
        return elements.length;
    }
}
