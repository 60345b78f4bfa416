package ai.icenter.face3d.native_lib;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * The eKYC server's RSA key that wraps the one-time key of each 3D face scan. The key is given as
 * base64 of its X.509 encoding; the sources carry none, so until one is set the scan cannot be
 * wrapped and get3DScan returns null.
 */
final class Face3DEncryption {
    static String publicKeyBase64 = "";

    private Face3DEncryption() {
    }

    static PublicKey getPublicKey() throws Exception {
        // An empty key gives null rather than a parse error, so every caller must treat null as
        // "no key set".
        if (publicKeyBase64.isEmpty()) {
            return null;
        }
        // The text must be base64 of the DER X.509 key; a malformed key throws from decode or
        // generatePublic.
        byte[] der = Base64.decode(publicKeyBase64, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }
}
