package com.zenrador.ekyc.eid.build_in.bouncycastle.asn1;

import java.util.ArrayList;

/**
 * The SDK's built-in copy of Bouncy Castle's encodable vector: the elements gathered, in order,
 * for a sequence to be built from.
 */
public class ASN1EncodableVector {
    private final ArrayList<Object> elements = new ArrayList<>();

    /**
     * Null is refused here, so every element a sequence is built from is non-null.
     */
    public void add(Object element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        elements.add(element);
    }

    public Object get(int i) {
        return elements.get(i);
    }

    public int size() {
        return elements.size();
    }
}
