/*
 * Lazily builds and caches one OkHttpClient for flight requests: TLS backed by the platform
 * default trust manager, 120-second connect, write and read timeouts, and a
 * VMB20BasicAuthInterceptor given the user name and password read from CommonData when the client
 * is built. The first call that finds the field null builds the client and later calls reuse it.
 * If building throws, the error is logged and null is returned, so the next call tries again.
 */
package com.brarador.ticketlib.Network;

import com.brarador.ticketlib.Utils.CommonData;
import com.brarador.ticketlib.Utils.LogTicket;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class VMB20OkRequestFlight {
    private OkHttpClient okClient;
    /**
     * Applied in seconds to each of the connect, write and read timeouts.
     */
    private static int TIME_OUT = 120;

    public OkHttpClient getOkClientFlightInstance(){
        try {
            if (okClient == null) {

                // Platform default trust store; server certificates and host names are verified
                final TrustManagerFactory trustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory fall back to the platform's default trust
                // store.
                trustManagerFactory.init((KeyStore) null);
                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

                final SSLContext sc = SSLContext.getInstance(AesStringDecoder.run(""
                ));
                sc.init(null, trustManagers, new SecureRandom());
                final SSLSocketFactory sslSocketFactory = sc.getSocketFactory();
                okClient = new OkHttpClient.Builder().connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0])
                        .addInterceptor(new VMB20BasicAuthInterceptor(CommonData.getUserName(), CommonData.getPassWord())
                        )
                        .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                        .build();


            }
        } catch (Exception e) {
            // okClient stays null here, so this call returns null.
            LogTicket.d(AesStringDecoder.run(""),AesStringDecoder.run("") + e.getMessage());
        }
        return okClient;
    }
}
