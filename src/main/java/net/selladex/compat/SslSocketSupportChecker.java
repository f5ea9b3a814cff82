/*
 * Static wrapper over Android's SSLSockets.isSupportedSocket, telling whether SSLSockets calls
 * accept the given socket.
 */
package net.selladex.compat;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslSocketSupportChecker {

    public static boolean isSocketSupported(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

}
