/*
 * Contract for platform-specific SSLSocket helpers: socket support, protocol selection and setup,
 * and availability.
 */
package net.selladex.compat;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SslSocketAdapter {

    boolean supportsSocket(SSLSocket sslSocket);

    String getSelectedProtocol(SSLSocket sslSocket);

    void configureProtocols(SSLSocket sslSocket, String host, List protocols);

    boolean isSupported();

}
