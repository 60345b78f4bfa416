package com.zenrador.ekyc.eid.build_in.bouncycastle.asn1;

/**
 * The SDK's built-in copy of Bouncy Castle's OCTET STRING: the octets it holds.
 */
public class ASN1OctetString {
    private final byte[] string;

    public ASN1OctetString(byte[] string) {
        if (string == null) {
            throw new NullPointerException("'string' cannot be null");
        }
        // Kept as given, not copied, so later changes to the caller's array show through
        // getOctets.
        this.string = string;
    }

    /**
     * The object as an octet string; anything else is refused.
     */
    public static ASN1OctetString getInstance(Object obj) {
        // Null passes through as null instead of throwing.
        if (obj == null || obj instanceof ASN1OctetString) {
            return (ASN1OctetString) obj;
        }
        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    public byte[] getOctets() {
        return string;
    }
}
