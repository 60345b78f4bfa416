package com.zenrador.ekyc.eid.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The eID SDK's payload rules that the eKYC server relies on: a capture is sealed with a fresh
 * AES-GCM key under the UUID IV, the key travels wrapped with the partner's RSA key, and only the
 * partner's private key opens it; the local passphrase cipher round-trips and refuses without it.
 */
@RunWith(RobolectricTestRunner.class)
public class EncryptUtilsTest {

    @Test
    public void payloadOpensWithThePartnerKeyOnly() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String iv = SecuredSharedPref.INSTANCE.getUUIDRandom();
        String[] sealed = EncryptUtils.INSTANCE.encryptIV("{\"challenge\":\"q1\"}", iv, context);
        String wrappedKey = new RSAEncrypt(context).encryptPublicKeyPartner(sealed[0]);

        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, partnerPrivateKey());
        String hexKey = new String(rsa.doFinal(Base64.decode(wrappedKey, Base64.DEFAULT)), StandardCharsets.UTF_8);
        assertEquals(sealed[0], hexKey);

        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        gcm.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hex(hexKey), "AES"),
                new GCMParameterSpec(128, iv.getBytes(StandardCharsets.UTF_8)));
        assertEquals("{\"challenge\":\"q1\"}",
                new String(gcm.doFinal(Base64.decode(sealed[1], Base64.DEFAULT)), StandardCharsets.UTF_8));
    }

    @Test
    public void localCipherNeedsTheSessionPassphrase() {
        SecuredSharedPref.INSTANCE.createPref(RuntimeEnvironment.getApplication());
        String sealed = EncryptUtils.INSTANCE.encrypt("dg1-cache");
        assertEquals("Salted__", new String(Base64.decode(sealed, Base64.DEFAULT), 0, 8, StandardCharsets.US_ASCII));
        assertEquals("dg1-cache", EncryptUtils.INSTANCE.decrypt(sealed));

        SecuredSharedPref.INSTANCE.clear();
        assertNull(EncryptUtils.INSTANCE.decrypt(sealed));
    }

    private static PrivateKey partnerPrivateKey() throws Exception {
        File pem = null;
        for (File dir = new File(System.getProperty("user.dir")).getAbsoluteFile(); dir != null && pem == null; dir = dir.getParentFile()) {
            File f = new File(dir, "stubs/fpt-partner-key/private.pem");
            pem = f.isFile() ? f : null;
        }
        String body = new String(Files.readAllBytes(pem.toPath()), StandardCharsets.US_ASCII)
                .replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(body, Base64.DEFAULT)));
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }
}
