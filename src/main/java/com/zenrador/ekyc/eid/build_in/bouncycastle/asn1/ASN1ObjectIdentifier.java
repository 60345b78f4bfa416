package com.zenrador.ekyc.eid.build_in.bouncycastle.asn1;

/**
 * The SDK's built-in copy of Bouncy Castle's object identifier: a dotted OID such as
 * "2.16.840.1.101.3.4.2.1" (SHA-256). Only the members the SDK calls.
 */
public class ASN1ObjectIdentifier {
    private final String identifier;

    public ASN1ObjectIdentifier(String identifier) {
        // The first arc must be 0, 1 or 2, and at least two arcs are needed: "1.2" passes, "1" and
        // "3.1" throw. A null identifier throws NullPointerException.
        if (!identifier.matches("[0-2](\\.\\d+)+")) {
            throw new IllegalArgumentException("string " + identifier + " not an OID");
        }
        this.identifier = identifier;
    }

    public String getId() {
        return identifier;
    }

    /**
     * One shared instance per identifier: the first one interned stands for all equal ones.
     */
    public ASN1ObjectIdentifier intern() {
        // putIfAbsent is atomic, so threads interning equal identifiers at once all get the same
        // instance.
        ASN1ObjectIdentifier oid = POOL.putIfAbsent(identifier, this);
        return oid == null ? this : oid;
    }

    private static final java.util.concurrent.ConcurrentMap<String, ASN1ObjectIdentifier> POOL =
            new java.util.concurrent.ConcurrentHashMap<>();

    @Override
    public boolean equals(Object o) {
        // Equality and hash use only the identifier text, so an interned instance and a fresh one
        // with the same text are equal.
        return o instanceof ASN1ObjectIdentifier && ((ASN1ObjectIdentifier) o).identifier.equals(identifier);
    }

    @Override
    public int hashCode() {
        return identifier.hashCode();
    }

    @Override
    public String toString() {
        return identifier;
    }
}
