/*
 * Static wrapper over Android's SSLSockets.setUseSessionTickets, turning session tickets on or off
 * for one socket.
 */
package net.selladex.compat;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslSocketSessionTickets {

    public static void setSessionTicketsEnabled(SSLSocket sslSocket, boolean enable) {
        SSLSockets.setUseSessionTickets(sslSocket, enable);
    }

}
