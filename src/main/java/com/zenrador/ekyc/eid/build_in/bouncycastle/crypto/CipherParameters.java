package com.zenrador.ekyc.eid.build_in.bouncycastle.crypto;

/**
 * The SDK's built-in copy of Bouncy Castle's marker for cipher parameters.
 */
public interface CipherParameters {
}
