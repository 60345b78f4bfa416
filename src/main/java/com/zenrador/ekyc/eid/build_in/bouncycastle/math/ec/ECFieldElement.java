package com.zenrador.ekyc.eid.build_in.bouncycastle.math.ec;

/**
 * The SDK's built-in copy of Bouncy Castle's element of an elliptic curve's field.
 */
public abstract class ECFieldElement {
    /**
     * Each field kind implements its own arithmetic.
     */
    public abstract ECFieldElement add(ECFieldElement b);

    public abstract ECFieldElement square();
}
