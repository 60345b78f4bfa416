package com.zenrador.ekyc.eid.build_in.bouncycastle.asn1;

/**
 * The SDK's built-in copy of Bouncy Castle's DER-encoded SEQUENCE, built from a vector.
 */
public class DERSequence extends ASN1Sequence {
    /**
     * Copies the vector's elements, so the vector may be reused afterwards.
     */
    public DERSequence(ASN1EncodableVector elementVector) {
        super(elementVector);
    }
}
