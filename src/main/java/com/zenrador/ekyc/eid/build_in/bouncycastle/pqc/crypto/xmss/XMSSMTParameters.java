package com.zenrador.ekyc.eid.build_in.bouncycastle.pqc.crypto.xmss;

import com.zenrador.ekyc.eid.build_in.bouncycastle.asn1.ASN1ObjectIdentifier;

/**
 * The SDK's built-in copy of Bouncy Castle's XMSS^MT parameter set: the total tree height, the
 * number of layers (which must divide the height) and the tree digest.
 */
public final class XMSSMTParameters {
    private final int height;
    private final int layers;
    private final ASN1ObjectIdentifier treeDigest;

    public XMSSMTParameters(int height, int layers, ASN1ObjectIdentifier treeDigest) {
        // Each layer's tree height is height / layers and must be at least 2. For example, height
        // 20 with 4 layers gives 5, while height 4 with 4 layers is refused.
        if (height < 2 || layers < 1 || height % layers != 0 || height / layers == 1) {
            throw new IllegalArgumentException("height / layers must be a whole number above 1");
        }
        this.height = height;
        this.layers = layers;
        this.treeDigest = treeDigest;
    }
}
