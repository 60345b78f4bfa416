/*
 * Keeps a public key, a private key and its password in static fields; each construction
 * overwrites all three, and the static getters return the latest values, or null before any
 * construction.
 */
package vn.mk.config;

public final class TlsConfiguration {



    private static String publicKey = null;
    private static String privateKey = null;
    private static String privateKeyPassword = null;

    public TlsConfiguration(String publicKey, String privateKey, String privateKeyPassword){
        TlsConfiguration.publicKey = publicKey;
        TlsConfiguration.privateKey = privateKey;
        TlsConfiguration.privateKeyPassword = privateKeyPassword;
    }



    public static String getPrivateKey(){
        return privateKey;
    }

    public static String getPrivateKeyPassword() {
        return privateKeyPassword;
    }

    public static String getPublicKey() {
        return publicKey;
    }
}
