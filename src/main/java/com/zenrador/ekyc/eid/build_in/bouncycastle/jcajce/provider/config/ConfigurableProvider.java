package com.zenrador.ekyc.eid.build_in.bouncycastle.jcajce.provider.config;

import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * The SDK's built-in copy of Bouncy Castle's configurable provider: where algorithm entries are
 * registered.
 */
public interface ConfigurableProvider {
    void addAlgorithm(String key, String value);

    /**
     * The OID form of addAlgorithm: the class is registered by type and identifier instead of a
     * plain key.
     */
    void addAlgorithm(String type, ASN1ObjectIdentifier oid, String className);
}
