package com.ralleza.network;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brarador.vexemphim.config.ServerConfig;
import com.ralleza.config.NetworkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/** The hotel and movie libraries' HTTP clients: which TLS sessions their host checks let through. */
@RunWith(RobolectricTestRunner.class)
public class HttpClientProviderTest {

    // a certificate issued for other.example (and only for it)
    private static final String OTHER_EXAMPLE_CERT = "-----BEGIN CERTIFICATE-----\n"
            + "MIIBZTCCAQqgAwIBAgIJAMujdMDheU9mMAoGCCqGSM49BAMCMBgxFjAUBgNVBAMT\n"
            + "DW90aGVyLmV4YW1wbGUwIBcNMjYxMjE3MDEyMDU1WhgPMjEyNjExMjMwMTIwNTVa\n"
            + "MBgxFjAUBgNVBAMTDW90aGVyLmV4YW1wbGUwWTATBgcqhkjOPQIBBggqhkjOPQMB\n"
            + "BwNCAARmSJ+2ly3vcTNzQ3CMsyOxtdCVYYb8yxfUnS6u6N/W9JPKxzRshXpYiLcE\n"
            + "cqQFsf53uTs7xCP3SqjO9KfDDAGxozswOTAdBgNVHQ4EFgQUEwJPbua/ojd53xof\n"
            + "eSNiKSX51m4wGAYDVR0RBBEwD4INb3RoZXIuZXhhbXBsZTAKBggqhkjOPQQDAgNJ\n"
            + "ADBGAiEA0c5c8ZOQ9X1/L88AwzoZtVvw2JQIrpVjD6piqKz8pRsCIQCTFMhabwcW\n"
            + "QcL9tM3buhVpv4rkHGU8tGBfwq2C35MXKw==\n"
            + "-----END CERTIFICATE-----\n";

    /** A TLS session whose server showed the certificate of other.example. */
    private static SSLSession otherExampleSession() throws Exception {
        Certificate cert = CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(OTHER_EXAMPLE_CERT.getBytes("US-ASCII")));
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(),
                new Class<?>[]{SSLSession.class}, (proxy, method, args) ->
                        "getPeerCertificates".equals(method.getName()) ? new Certificate[]{cert} : null);
    }

    @Test
    public void theHotelHostIsTrustedOnlyWithACertificateNamingIt() throws Exception {
        SSLSession session = otherExampleSession();
        String before = NetworkConfig.getHostName();
        try {
            NetworkConfig.setHostName("other.example");
            HostnameVerifier verifier = new HttpClientProvider().getClient().hostnameVerifier();
            assertTrue(verifier.verify("other.example", session));

            // the configured host, but the server shows another host's certificate
            NetworkConfig.setHostName("bank.example");
            verifier = new HttpClientProvider().getClient().hostnameVerifier();
            assertFalse(verifier.verify("bank.example", session));
        } finally {
            NetworkConfig.setHostName(before);
        }
    }

    @Test
    public void theMovieHostIsTrustedOnlyWithACertificateNamingIt() throws Exception {
        SSLSession session = otherExampleSession();
        String before = ServerConfig.getHost();
        try {
            ServerConfig.setHostName("other.example");
            HostnameVerifier verifier = new com.brarador.vexemphim.network.http.HttpClientProvider().getClient().hostnameVerifier();
            assertTrue(verifier.verify("other.example", session));

            // the configured host, but the server shows another host's certificate
            ServerConfig.setHostName("bank.example");
            verifier = new com.brarador.vexemphim.network.http.HttpClientProvider().getClient().hostnameVerifier();
            assertFalse(verifier.verify("bank.example", session));
        } finally {
            ServerConfig.setHostName(before);
        }
    }
}
