package com.zenrador.ekyc.eid.build_in.bouncycastle.asn1;

/**
 * The SDK's built-in copy of Bouncy Castle's tagged object: only its tag number is read.
 */
public abstract class ASN1TaggedObject {
    private final int tagNo;

    /**
     * Fixed at construction; subclasses supply the number.
     */
    protected ASN1TaggedObject(int tagNo) {
        this.tagNo = tagNo;
    }

    public int getTagNo() {
        return tagNo;
    }
}
