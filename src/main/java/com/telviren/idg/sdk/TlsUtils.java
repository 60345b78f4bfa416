package com.telviren.idg.sdk;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public final class TlsUtils {

    /**
     * SSLSockets accepts only sockets from the platform provider.
     */
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
