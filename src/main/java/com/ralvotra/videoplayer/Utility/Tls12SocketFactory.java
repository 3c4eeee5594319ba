/*
 * Wraps the socket factory of an SSLContext for TLSv1.2 and passes every createSocket overload
 * through EnableTls12, so each socket it hands out has exactly TLS 1.2 enabled. Queries for cipher
 * suites go straight to the wrapped factory.
 */
package com.ralvotra.videoplayer.Utility;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Hands out the sockets of a TLS 1.2 context with TLS 1.2 turned on, which older devices leave off.
 */
public class Tls12SocketFactory extends SSLSocketFactory
{
    /**
     * This is the only protocol enabled, so these sockets negotiate neither TLS 1.3 nor any
     * version below 1.2.
     */
    private static final String[] TLS_V12 = { "TLSv1.2" };
    private final SSLSocketFactory delegate;

    public Tls12SocketFactory() throws GeneralSecurityException
    {
        // Throws NoSuchAlgorithmException, which is a GeneralSecurityException, when the platform
        // offers no TLSv1.2 context.
        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
        // The null arguments select the default key managers, trust managers and secure random
        // source.
        sslContext.init(null, null, null);
        delegate = sslContext.getSocketFactory();
    }

    @Override
    public String[] getDefaultCipherSuites()
    {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites()
    {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException
    {
        // Layers TLS over a socket that is already connected; autoClose decides whether closing
        // the TLS socket also closes that one.
        return EnableTls12(delegate.createSocket(socket, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException
    {
        return EnableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException
    {
        return EnableTls12(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException
    {
        return EnableTls12(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException
    {
        return EnableTls12(delegate.createSocket(address, port, localAddress, localPort));
    }

    private Socket EnableTls12(Socket socket)
    {
        // Sockets that are not SSL sockets come back unchanged instead of failing the cast.
        if (socket instanceof SSLSocket)
            ((SSLSocket) socket).setEnabledProtocols(TLS_V12);

        return socket;
    }
}
